package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One menu entry of the "Me" page: its picture, its name and a count shown with it.
 */
public class UserCenterData implements Serializable {
    public int imgId;
    public String name;
    public int count;

    public UserCenterData(int imgId, String name, int count) {
        this.imgId = imgId;
        this.name = name;
        this.count = count;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }
}
