/*
 * Carries the input values for a bookmark: the position, the course id, the course path and the
 * courseware id, plus ext5 and ext8. All of them are public strings with no validation, and each
 * setter stores whatever it receives.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * 书签参数实体
 */

public class BookMarkParam implements Serializable{
    /**
     * 针对视频是传时间点 单位秒/针对文档是传页码
     */
    public String contentIndex;
    public String courseId;
    public String courseIndexPath;
    public String coursewareId;
    public String ext5;
    public String ext8;

    /**
     * contentIndex is text, so a point 90 seconds into a video is set as "90" and page 3 of a
     * document as "3". The unit depends on which kind of courseware the bookmark belongs to.
     */
    public String getContentIndex() {
        return contentIndex;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseIndexPath() {
        return courseIndexPath;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getExt5() {
        return ext5;
    }

    public String getExt8() {
        return ext8;
    }

    /**
     * Nothing here rejects null or an empty string, so any field the receiver needs must be
     * checked before the object is sent.
     */
    public void setContentIndex(String contentIndex) {
        this.contentIndex = contentIndex;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseIndexPath(String courseIndexPath) {
        this.courseIndexPath = courseIndexPath;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }
}
