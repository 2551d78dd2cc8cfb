/*
 * Holds one question's answer-sheet state as plain fields. Each getter and setter only reads or
 * writes its field, with no checks, so any int can go into selectType or isCunYi, not just the
 * listed values.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * State of a question in the answer sheet: its number (index), its options (ext8), whether it is
 * marked as doubtful (isCunYi 1) and its grading (selectType 1 answered, 2 right, 3 wrong).
 */
public class QuestionBean implements Serializable {
    public String id;
    public String title;
    public String clsStructureId;
    /**
     * A String here, while ExamPaperSmallQuestionNew keeps its score as a double, so copying a
     * score between the two needs a conversion.
     */
    public String score;
    public int index;
    /**
     * A single int, so the answered code 1 and a grading code 2 or 3 cannot be stored together;
     * setting one replaces the other.
     */
    public int selectType;
    public int isCunYi;
    /**
     * The getter returns the stored list itself, so changing an option's selected flag through it
     * changes this bean.
     */
    public List<QuestionOptionBean> ext8;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClsStructureId() {
        return clsStructureId;
    }

    public void setClsStructureId(String clsStructureId) {
        this.clsStructureId = clsStructureId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public int getIsCunYi() {
        return isCunYi;
    }

    public void setIsCunYi(int isCunYi) {
        this.isCunYi = isCunYi;
    }

    public List<QuestionOptionBean> getExt8() {
        return ext8;
    }

    public void setExt8(List<QuestionOptionBean> ext8) {
        this.ext8 = ext8;
    }
}
