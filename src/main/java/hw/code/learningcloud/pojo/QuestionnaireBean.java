/*
 * Holds four String fields describing one questionnaire row, with plain getters and setters and no
 * validation of any of them.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class QuestionnaireBean implements Serializable {
    /**
     * Kept as raw text; no date parsing or formatting happens in this class.
     */
    public String faqiDate;
    public String faqiren;
    /**
     * Free text; no set of allowed state values is enforced here.
     */
    public String state;
    public String title;

    public String getFaqiDate() {
        return faqiDate;
    }

    public String getFaqiren() {
        return faqiren;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setFaqiDate(String faqiDate) {
        this.faqiDate = faqiDate;
    }

    public void setFaqiren(String faqiren) {
        this.faqiren = faqiren;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
