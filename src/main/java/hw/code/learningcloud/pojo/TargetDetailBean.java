package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The exam plan a self-assessment report is about; ext0 is its edition (0 standard, 1 enterprise).
 */
public class TargetDetailBean implements Serializable {
    public int scene;
    public String ext0;
    public String ext4;
    public String picture;

    public int getScene() {
        return scene;
    }

    public String getExt0() {
        return ext0;
    }

    public String getExt4() {
        return ext4;
    }

    public String getPicture() {
        return picture;
    }
}
