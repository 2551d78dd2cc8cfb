/*
 * Holds, for one question keyed by questionId, a description, the standard answer, the user's
 * answer and the user's score, all as Strings.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ShowAnswerBean implements Serializable {

    public String description;
    public String questionId;
    /**
     * Both answers are plain Strings; no comparison between them happens in this class.
     */
    public String standardAnswer;
    public String userAnswer;
    /**
     * A String rather than a number, so comparing or summing scores needs parsing first.
     */
    public String userScore;

    public String getDescription() {
        return description;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }
}
