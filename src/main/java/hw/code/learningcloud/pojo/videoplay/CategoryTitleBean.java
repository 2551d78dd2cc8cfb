/*
 * Groups a titled list of CatagoryBean sections under an id, with an optional chapterId. The
 * constructor and the setter keep the caller's list itself rather than a copy.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

/**
 * 录播目录外层大实体，标题实体
 */

public class CategoryTitleBean implements Serializable{
    public String id;
    public String title;
    public List<CatagoryBean> sections;
    public String chapterId;

    public String getChapterId() {
        return chapterId;
    }

    public String getId() {
        return id;
    }

    public List<CatagoryBean> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSections(List<CatagoryBean> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only id, title and sections. chapterId stays null until setChapterId is called.
     */
    public CategoryTitleBean(String id, String title, List<CatagoryBean> sections) {
        this.id = id;
        this.title = title;
        this.sections = sections;
    }

    /**
     * Declaring the three-argument constructor removes Java's implicit no-argument one, so this
     * constructor keeps it possible to create an empty instance.
     */
    public CategoryTitleBean() {
    }
}
