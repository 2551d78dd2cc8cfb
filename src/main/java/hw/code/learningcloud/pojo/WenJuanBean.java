package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A questionnaire.
 */
public class WenJuanBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
