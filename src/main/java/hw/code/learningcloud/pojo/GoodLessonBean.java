package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The good-lessons file of the member centre.
 */
public class GoodLessonBean implements Serializable {
    public List<MemberCourseBean> learnGoodLessonLists;

    public List<MemberCourseBean> getLearnGoodLessonLists() {
        return learnGoodLessonLists;
    }
}
