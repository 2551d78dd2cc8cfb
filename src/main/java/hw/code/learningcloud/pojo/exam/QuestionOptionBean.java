/*
 * Describes one option by its value and content and records the user's pick in selected, a plain
 * boolean that is false on a new instance until it is set.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * One option of a question and whether the user picked it.
 */
public class QuestionOptionBean implements Serializable {
    public String optionValue;
    public String optionContent;
    public boolean selected;

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
