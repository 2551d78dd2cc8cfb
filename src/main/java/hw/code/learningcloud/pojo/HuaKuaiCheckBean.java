package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A slider captcha: the background with the hole, the piece, its key and the piece's top offset.
 */
public class HuaKuaiCheckBean implements Serializable {
    public String shadowIm;
    public String cutImage;
    public String imageCodeKey;
    public int pointY;

    public String getShadowIm() {
        return shadowIm;
    }

    public String getCutImage() {
        return cutImage;
    }

    public String getImageCodeKey() {
        return imageCodeKey;
    }

    public int getPointY() {
        return pointY;
    }
}
