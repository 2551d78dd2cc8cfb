/*
 * Holds one home-page online assessment as public fields with plain getters and no logic of its
 * own.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An online assessment (exam plan) shown on the home page.
 */
public class IndexOnlineEvalutionBean implements Serializable {
    public String id;
    public String name;
    public String description;
    public String pictureUrl;
    public String type;
    /**
     * scene is a primitive int, so an absent value reads as 0 rather than null, unlike the String
     * fields beside it.
     */
    public int scene;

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

    public String getType() {
        return type;
    }

    public int getScene() {
        return scene;
    }
}
