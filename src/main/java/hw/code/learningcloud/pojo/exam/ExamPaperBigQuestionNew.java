package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * A big question (a group of questions): how many to draw, the candidates, the score of each, and
 * the questions picked for this sitting (questionListMoudel).
 */
public class ExamPaperBigQuestionNew implements Serializable {
    public String name;
    public int questionNum;
    public String score;
    public List<ExamPaperSmallQuestionNew> examinationQuestions;
    public List<ExamPaperSmallQuestionNew> questionListMoudel;

    public String getName() {
        return name;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getScore() {
        return score;
    }

    public List<ExamPaperSmallQuestionNew> getExaminationQuestions() {
        return examinationQuestions;
    }

    public List<ExamPaperSmallQuestionNew> getQuestionListMoudel() {
        return questionListMoudel;
    }

    public void setQuestionListMoudel(List<ExamPaperSmallQuestionNew> questionListMoudel) {
        this.questionListMoudel = questionListMoudel;
    }
}
