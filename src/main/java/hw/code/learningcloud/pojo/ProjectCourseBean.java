/*
 * Describes one course as seven String fields with plain getters and setters and no validation;
 * ProjectCourseBigBean groups these in its courses list.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ProjectCourseBean implements Serializable {

    public String content;
    /**
     * Stored as a plain String; no format check is made on the identifier.
     */
    public String courseUUID;
    /**
     * A String read together with durationUnit; nothing here parses or converts it, so any
     * arithmetic on it must parse it first and handle null or non-numeric text.
     */
    public String duration;
    public String durationUnit;
    /**
     * Language is a String here, whereas ProjectJZTimeBean keeps its language as an int.
     */
    public String language;
    public String teachingMethods;
    public String title;

    public String getContent() {
        return content;
    }

    public String getCourseUUID() {
        return courseUUID;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public String getLanguage() {
        return language;
    }

    public String getTeachingMethods() {
        return teachingMethods;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseUUID(String courseUUID) {
        this.courseUUID = courseUUID;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTeachingMethods(String teachingMethods) {
        this.teachingMethods = teachingMethods;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
