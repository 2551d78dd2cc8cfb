/*
 * Carries one drawn question through a sitting: the fields that identify and rank it, the
 * answer-sheet state in questionBean, its options, the user's answer, and the graded fields.
 * Fields are public, so callers may read or write them directly. The accessors cover only some of
 * them: name, title, score, query and options have setters but no getters, and questionBean has a
 * getter but no setter. The package types it holds, QuestionBean and QuestionOptionBean, also
 * implement Serializable.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * A question of a paper as drawn for a sitting, with the user's answer and, after hand-in, the
 * graded result.
 */
public class ExamPaperSmallQuestionNew implements Serializable {
    public String quesReferencedId;
    public int queRankNum;
    public String name;
    public String title;
    public String questionType;
    /**
     * Kept as a double, while userScore and resultUserScore are Strings, so comparing the
     * question's score with a user's score means parsing the String first.
     */
    public double score;
    public int tid;
    public boolean query;
    public QuestionBean questionBean;
    /**
     * The question keeps its own option list here, and QuestionBean keeps another in ext8. Nothing
     * in this class keeps the two in step.
     */
    public List<QuestionOptionBean> options;
    public String standardAnswer;
    public String userAnswer;
    public String userScore;
    public String description;
    public String resolves;
    /**
     * The result fields are separate from standardAnswer, userAnswer and userScore, so setting a
     * result field leaves the earlier value in place.
     */
    public String resultAnswer;
    public String resultUserAnswer;
    public String resultUserScore;

    public String getQuesReferencedId() {
        return quesReferencedId;
    }

    public int getQueRankNum() {
        return queRankNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setQuery(boolean query) {
        this.query = query;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setOptions(List<QuestionOptionBean> options) {
        this.options = options;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getUserScore() {
        return userScore;
    }

    public String getDescription() {
        return description;
    }

    public String getResolves() {
        return resolves;
    }

    public void setResolves(String resolves) {
        this.resolves = resolves;
    }

    public String getResultAnswer() {
        return resultAnswer;
    }

    public void setResultAnswer(String resultAnswer) {
        this.resultAnswer = resultAnswer;
    }

    public String getResultUserAnswer() {
        return resultUserAnswer;
    }

    public void setResultUserAnswer(String resultUserAnswer) {
        this.resultUserAnswer = resultUserAnswer;
    }

    public String getResultUserScore() {
        return resultUserScore;
    }

    public void setResultUserScore(String resultUserScore) {
        this.resultUserScore = resultUserScore;
    }
}
