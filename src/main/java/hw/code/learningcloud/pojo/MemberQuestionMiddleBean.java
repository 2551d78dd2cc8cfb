/*
 * Groups a list of MemberQuestionBean pairs with a QR code key and its description text.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MemberQuestionMiddleBean implements Serializable {
    /**
     * The field begins with two capitals, so JavaBeans introspection keeps the property name as
     * QRcodeKey rather than lowercasing the first letter.
     */
    public String QRcodeKey;
    public String QRcodeKeyDes;
    public List<MemberQuestionBean> questionList;

    public String getQRcodeKey() {
        return QRcodeKey;
    }

    public void setQRcodeKey(String QRcodeKey) {
        this.QRcodeKey = QRcodeKey;
    }

    public String getQRcodeKeyDes() {
        return QRcodeKeyDes;
    }

    public void setQRcodeKeyDes(String QRcodeKeyDes) {
        this.QRcodeKeyDes = QRcodeKeyDes;
    }

    public List<MemberQuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<MemberQuestionBean> questionList) {
        this.questionList = questionList;
    }
}
