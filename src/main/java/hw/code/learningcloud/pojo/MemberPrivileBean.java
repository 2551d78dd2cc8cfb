/*
 * One membership privilege as shown: a title, a description in des and an image key, all plain
 * strings set and read through the accessors.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class MemberPrivileBean implements Serializable {

    public String des;
    public String imgKey;
    public String title;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
