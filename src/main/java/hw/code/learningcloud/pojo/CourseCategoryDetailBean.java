package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The course category dictionary (jsonData of the category base data).
 */
public class CourseCategoryDetailBean implements Serializable {
    public List<CourseCategoryTypeBean> itemList;

    public List<CourseCategoryTypeBean> getItemList() {
        return itemList;
    }
}
