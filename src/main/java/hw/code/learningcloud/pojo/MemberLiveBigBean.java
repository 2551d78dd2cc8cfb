/*
 * Wraps the list of MemberCourseBean entries stored under biggieLiveLists; the accessor pair reads
 * and replaces that list reference with no copying.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class MemberLiveBigBean implements Serializable {

    public List<MemberCourseBean> biggieLiveLists;

    public List<MemberCourseBean> getBiggieLiveLists() {
        return biggieLiveLists;
    }

    public void setBiggieLiveLists(List<MemberCourseBean> biggieLiveLists) {
        this.biggieLiveLists = biggieLiveLists;
    }

}
