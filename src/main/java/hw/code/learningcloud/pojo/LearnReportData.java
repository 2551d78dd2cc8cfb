/*
 * Holds learning statistics for one course: user counts, learning time and count, progress, credit
 * points and the course name. The constructor fills every field except courseId. Each getter and
 * setter reads or writes a public field directly, and nothing is computed from the other fields,
 * so completeUserNum is never checked against applyUserNum.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class LearnReportData implements Serializable {

    /**
     * creditPoint and obtainCreditPoint are strings, so comparing or summing them needs parsing
     * first, and none happens here.
     */
    public String creditPoint;
    public int completeUserNum;
    public int learnTotalTime;
    public int applyUserNum;
    public int learnTotalCount;
    public int obtainCertificateUserNum;
    /**
     * courseProgress is a double with no bounds, so this class does not fix whether it runs from 0
     * to 1 or from 0 to 100.
     */
    public double courseProgress;
    public int completeNum;
    public String courseName;
    /**
     * Not in the constructor: set only when the report is read from JSON (a course's own report).
     */
    public String courseId;
    public String obtainCreditPoint;

    /**
     * Arguments are positional, and five of them are adjacent ints (completeUserNum through
     * obtainCertificateUserNum), so swapping two of them still compiles. Declaring this
     * constructor also removes the implicit no-argument one.
     */
    public LearnReportData(String creditPoint, int completeUserNum, int learnTotalTime, int applyUserNum,
                           int learnTotalCount, int obtainCertificateUserNum, double courseProgress, int completeNum,
                           String courseName, String obtainCreditPoint) {
        this.creditPoint = creditPoint;
        this.completeUserNum = completeUserNum;
        this.learnTotalTime = learnTotalTime;
        this.applyUserNum = applyUserNum;
        this.learnTotalCount = learnTotalCount;
        this.obtainCertificateUserNum = obtainCertificateUserNum;
        this.courseProgress = courseProgress;
        this.completeNum = completeNum;
        this.courseName = courseName;
        this.obtainCreditPoint = obtainCreditPoint;
    }

    /**
     * Getters return the stored values; counts are raw ints and read 0 when given 0.
     */
    public int getApplyUserNum() {
        return applyUserNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getCompleteUserNum() {
        return completeUserNum;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public double getCourseProgress() {
        return courseProgress;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public int getLearnTotalCount() {
        return learnTotalCount;
    }

    public int getLearnTotalTime() {
        return learnTotalTime;
    }

    public int getObtainCertificateUserNum() {
        return obtainCertificateUserNum;
    }

    public String getObtainCreditPoint() {
        return obtainCreditPoint;
    }

    /**
     * Each setter overwrites one field with no validation, so negative counts are kept.
     */
    public void setApplyUserNum(int applyUserNum) {
        this.applyUserNum = applyUserNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setCompleteUserNum(int completeUserNum) {
        this.completeUserNum = completeUserNum;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseProgress(double courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setLearnTotalCount(int learnTotalCount) {
        this.learnTotalCount = learnTotalCount;
    }

    public void setLearnTotalTime(int learnTotalTime) {
        this.learnTotalTime = learnTotalTime;
    }

    public void setObtainCertificateUserNum(int obtainCertificateUserNum) {
        this.obtainCertificateUserNum = obtainCertificateUserNum;
    }

    public void setObtainCreditPoint(String obtainCreditPoint) {
        this.obtainCreditPoint = obtainCreditPoint;
    }
}
