package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.Map;

/**
 * A question file: its title and its options by option value.
 */
public class QuestionBeanNew2 implements Serializable {
    public String questionTitle;
    public Map<String, String> optionContents;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public Map<String, String> getOptionContents() {
        return optionContents;
    }
}
