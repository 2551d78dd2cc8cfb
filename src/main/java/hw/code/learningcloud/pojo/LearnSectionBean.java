/*
 * Holds one learning section: its identifiers, resource, timing, progress, learning time and
 * credit fields, with plain accessors over public fields. compareTo orders sections only by their
 * startTime strings, so sorting a list of them, for example with Collections.sort, puts
 * lexicographically smaller start times first; order, title and every other field play no part. If
 * comparison throws, the error is logged under the tag exception and the result reached so far is
 * returned.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import java.io.Serializable;

/**
 * Implements the raw Comparable, so compareTo takes an Object and the compiler does not restrict
 * what a section is compared with.
 */
public class LearnSectionBean implements Serializable, Comparable {

    /**
     * adviseLearnTime, learnTimeCount and sectionLearnTime are separate ints; none is computed
     * from the others here.
     */
    public int adviseLearnTime;
    /**
     * allowExamTimes takes any int; 0 is also what it reads when never set.
     */
    public int allowExamTimes;
    public String courseIndexPath;
    public String creditPoint;
    public String endTime;
    public String id;
    public int learnTimeCount;
    public String obtainCreditPoint;
    /**
     * order is stored, but compareTo ignores it, so sorting by compareTo can leave sections out of
     * their order values.
     */
    public int order;
    public String resourceId;
    public String resourceType;
    /**
     * sectionCompleteFlag is an int code that reads 0 when never set.
     */
    public int sectionCompleteFlag;
    public String sectionExtensions;
    public String sectionId;
    /**
     * Position, maximum position and progress are doubles with no bounds or link between them;
     * nothing here keeps sectionLearnPosition at or below sectionMaxPosition.
     */
    public double sectionLearnPosition;
    public int sectionLearnTime;
    public double sectionMaxPosition;
    public double sectionProgress;
    public String startTime;
    public String title;
    // 作业  考试   总分数
    public String totalScore;
    public String type;

    @Override
    public int compareTo(Object o) {
        // The result stays -1 when o is not a LearnSectionBean.
        int result = -1;
        try {
            if (o instanceof LearnSectionBean) {
                LearnSectionBean tempCurriseBean = (LearnSectionBean) o;

                // A null start time sorts after any non-null one; two null start times are equal.
                if (this.getStartTime() == null) {
                    result = tempCurriseBean.getStartTime() == null ? 0 : 1;
                } else if (tempCurriseBean.getStartTime() == null) {
                    result = -1;
                } else {
                    // String.compareTo compares character by character, so times sort
                    // chronologically only when they share one fixed-width format: "08:30" sorts
                    // before "10:00", but "9:00" sorts after "10:00" because '9' is greater than
                    // '1'.
                    result = (this.getStartTime()).compareTo(tempCurriseBean.getStartTime());
                }
            }

        } catch (Exception e) {
            // On an exception the error is only logged, and result keeps the value it held before
            // the failure, which is -1 if nothing had been assigned.
            Log.e("exception", e.toString());
        }
        return result;

    }

    /**
     * Getters return stored values; string fields such as startTime may be null, and compareTo
     * accepts that.
     */
    public int getAdviseLearnTime() {
        return adviseLearnTime;
    }

    public int getAllowExamTimes() {
        return allowExamTimes;
    }

    public String getCourseIndexPath() {
        return courseIndexPath;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getLearnTimeCount() {
        return learnTimeCount;
    }

    public String getObtainCreditPoint() {
        return obtainCreditPoint;
    }

    public int getOrder() {
        return order;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getSectionCompleteFlag() {
        return sectionCompleteFlag;
    }

    public String getSectionExtensions() {
        return sectionExtensions;
    }

    public String getSectionId() {
        return sectionId;
    }

    public double getSectionLearnPosition() {
        return sectionLearnPosition;
    }

    public int getSectionLearnTime() {
        return sectionLearnTime;
    }

    public double getSectionMaxPosition() {
        return sectionMaxPosition;
    }

    public double getSectionProgress() {
        return sectionProgress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store values unchanged with no range checks, so negative times or counts are kept.
     */
    public void setAdviseLearnTime(int adviseLearnTime) {
        this.adviseLearnTime = adviseLearnTime;
    }

    public void setAllowExamTimes(int allowExamTimes) {
        this.allowExamTimes = allowExamTimes;
    }

    public void setCourseIndexPath(String courseIndexPath) {
        this.courseIndexPath = courseIndexPath;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnTimeCount(int learnTimeCount) {
        this.learnTimeCount = learnTimeCount;
    }

    public void setObtainCreditPoint(String obtainCreditPoint) {
        this.obtainCreditPoint = obtainCreditPoint;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSectionCompleteFlag(int sectionCompleteFlag) {
        this.sectionCompleteFlag = sectionCompleteFlag;
    }

    public void setSectionExtensions(String sectionExtensions) {
        this.sectionExtensions = sectionExtensions;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionLearnPosition(double sectionLearnPosition) {
        this.sectionLearnPosition = sectionLearnPosition;
    }

    public void setSectionLearnTime(int sectionLearnTime) {
        this.sectionLearnTime = sectionLearnTime;
    }

    public void setSectionMaxPosition(double sectionMaxPosition) {
        this.sectionMaxPosition = sectionMaxPosition;
    }

    public void setSectionProgress(double sectionProgress) {
        this.sectionProgress = sectionProgress;
    }

    /**
     * Changing startTime changes this section's place in any later sort, since compareTo reads
     * only startTime; a list that is already sorted is not reordered.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(String type) {
        this.type = type;
    }
}
