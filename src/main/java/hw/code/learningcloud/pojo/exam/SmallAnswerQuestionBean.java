package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * The graded answer of one question: the right answer, the user's answer and score, the analysis.
 */
public class SmallAnswerQuestionBean implements Serializable {
    public String questionCode;
    public String answer;
    public String userAnswer;
    public String userScore;
    public String resolves;

    public String getQuestionCode() {
        return questionCode;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getUserScore() {
        return userScore;
    }

    public String getResolves() {
        return resolves;
    }
}
