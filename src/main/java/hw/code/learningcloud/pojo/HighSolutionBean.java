/*
 * Holds one home-page solution entry as five public String fields. Each getter returns its field
 * unchanged, and any field left unset stays null.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A recommended training solution on the home page.
 */
public class HighSolutionBean implements Serializable {
    public String id;
    public String name;
    public String description;
    public String pictureUrl;
    /**
     * targetUrl is kept as plain text, and nothing here checks that it is a well-formed address.
     */
    public String targetUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
