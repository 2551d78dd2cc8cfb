package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Error reply of a rejected request, listing what was wrong with its parameters.
 */
public class FeiFaErrorBigBean implements Serializable {
    public List<FeiFaErrorBean> errorMessageParams;

    public List<FeiFaErrorBean> getErrorMessageParams() {
        return errorMessageParams;
    }
}
