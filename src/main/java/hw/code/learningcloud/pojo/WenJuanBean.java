package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A questionnaire: its id and the row fields of QuestionnaireBean.
 */
public class WenJuanBean extends QuestionnaireBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
