package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;

/**
 * An image captcha: the picture (base64) and the key to send back with the typed code.
 */
public class VerPicData implements Serializable {
    public String imageKey;
    public String imageCode;

    public String getImageKey() {
        return imageKey;
    }

    public String getImageCode() {
        return imageCode;
    }
}
