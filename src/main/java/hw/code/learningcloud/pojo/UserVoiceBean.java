package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A user's voice on the home page; imgType picks the picture frame it is shown in.
 */
public class UserVoiceBean implements Serializable {
    public String title;
    public String content;
    public String pictureUrl;
    public int imgType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
