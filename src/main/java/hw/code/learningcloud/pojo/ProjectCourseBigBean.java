/*
 * Wraps a list of ProjectCourseBean in one courses field; the list is stored and returned by
 * reference, never copied.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class ProjectCourseBigBean implements Serializable {
    public List<ProjectCourseBean> courses;

    public List<ProjectCourseBean> getCourses() {
        return courses;
    }

    public void setCourses(List<ProjectCourseBean> courses) {
        this.courses = courses;
    }
}
