package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One parameter error of a rejected request.
 */
public class FeiFaErrorBean implements Serializable {
    public String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
