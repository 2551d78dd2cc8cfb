/*
 * Carries one home-page certification entry as four public String fields, each returned unchanged
 * by its getter. There are no setters, so values are written straight into the fields.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A certification shown on the home page.
 */
public class HuaWeiRenZhengBean implements Serializable {
    public String name;
    public String description;
    public String pictureUrl;
    public String targetUrl;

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
