package hw.code.learningcloud.pojo.signup;

import java.io.Serializable;

/**
 * A sign-up record of a course.
 */
public class CourseSignUpBean implements Serializable {
}
