/*
 * Pairs a feedback type name with a selection flag. Both have setters, so a list of these can be
 * toggled in place.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A feedback type the user can pick.
 */
public class MianShowSuggestBean implements Serializable {
    public String name;
    /**
     * Defaults to false until setSelected is called.
     */
    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
