package hw.code.learningcloud.pojo.signup;

import java.io.Serializable;
import java.util.List;

/**
 * The user's sign-up records of a course.
 */
public class SignUpList implements Serializable {
    public List<CourseSignUpBean> list;

    public List<CourseSignUpBean> getList() {
        return list;
    }
}
