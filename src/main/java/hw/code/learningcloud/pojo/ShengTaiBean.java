/*
 * Holds one partner entry as four public String fields with read-only getters and no logic.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An ecological partner entry; type is "we", "enterprise" or "personal".
 */
public class ShengTaiBean implements Serializable {
    /**
     * type is free text, so a value outside the three listed, or null, is not rejected here.
     */
    public String type;
    public String title;
    public String content;
    public String pictureUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
