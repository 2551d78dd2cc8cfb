/*
 * Represents one cart entry with id, courseName, picUrl, an int delFlag and a boolean selection
 * flag that starts false.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ShoppingCarBean implements Serializable {

    public String courseName;
    public int delFlag;
    public String id;
    /**
     * The field is named isSelect while its accessors are isSelect() and setSelect(), so
     * JavaBeans-style property lookup names this property select.
     */
    public boolean isSelect;
    public String picUrl;

    public String getCourseName() {
        return courseName;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints all five fields; a null String shows as the word null through string concatenation.
     */
    @Override
    public String toString() {
        return "ShoppingCarBean{" +
                "id='" + id + '\'' +
                ", isSelect=" + isSelect +
                ", courseName='" + courseName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", delFlag=" + delFlag +
                '}';
    }
}
