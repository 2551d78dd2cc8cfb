/*
 * A single question-and-answer pair: ask holds the question text and answer holds the reply, both
 * plain strings.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class MemberQuestionBean implements Serializable {

    public String answer;
    public String ask;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }
}
