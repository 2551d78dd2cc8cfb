package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One course category: its code and its name in Chinese and English.
 */
public class CourseCategoryTypeBean implements Serializable {
    public String itemCode;
    public LangBean item;

    public String getItemCode() {
        return itemCode;
    }

    public LangBean getItem() {
        return item;
    }
}
