/*
 * Holds the member question set in two language variants, an _en and a _zh
 * MemberQuestionMiddleBean.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class MemberQuestionBigBean implements Serializable {

    /**
     * Each variant is a separate object, and either stays null if only the other is set, so pick
     * one and check it before use.
     */
    public MemberQuestionMiddleBean askQuestionObject_en;
    public MemberQuestionMiddleBean askQuestionObject_zh;

    public MemberQuestionMiddleBean getAskQuestionObject_en() {
        return askQuestionObject_en;
    }

    public void setAskQuestionObject_en(MemberQuestionMiddleBean askQuestionObject_en) {
        this.askQuestionObject_en = askQuestionObject_en;
    }

    public MemberQuestionMiddleBean getAskQuestionObject_zh() {
        return askQuestionObject_zh;
    }

    public void setAskQuestionObject_zh(MemberQuestionMiddleBean askQuestionObject_zh) {
        this.askQuestionObject_zh = askQuestionObject_zh;
    }
}
