/*
 * Holds one report record tied to a course: its own id, the course id, a report type and the
 * report body. All four are public strings with no checks.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * 学习报告第二个数据页，获取期末报告页实体
 */

public class LearnReportBean implements Serializable{

    public String courseId;
    public String id;
    /**
     * reportData is kept as raw text. Nothing here parses it, so any structure inside it is left
     * to whoever reads it.
     */
    public String reportData;
    public String reportType;

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getReportData() {
        return reportData;
    }

    public String getReportType() {
        return reportType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
