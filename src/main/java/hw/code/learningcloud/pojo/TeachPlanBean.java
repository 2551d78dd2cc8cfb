/*
 * Holds one teaching-plan record with course data, begin and end times, location labels, status
 * values, ten spare ext String slots and a double average, and orders records by beginTime through
 * a raw Comparable compareTo. TeachPlanData carries lists of these, and sorting such a list with
 * Collections.sort uses that compareTo. The null handling differs from TaskPlanBean: here a null
 * beginTime sorts first, there it sorts last. Every field is public, so callers may bypass the
 * accessors.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

public class TeachPlanBean implements Serializable, Comparable {
    /**
     * A double that reads 0.0 until set; no range is enforced.
     */
    public double average;
    /**
     * Sort key for compareTo, compared as a String, so ordering follows characters rather than
     * time values.
     */
    public String beginTime;
    public String classTimeTypeId;
    public String clazz;
    public String courseCode;
    public String courseName;
    /**
     * Kept as a String, so numeric use requires parsing by the caller.
     */
    public String creditPoint;
    /**
     * The list reference is stored and returned as given, never copied.
     */
    public List<String> customerNames;
    /**
     * A String here, whereas ShoppingCarBean keeps its delFlag as an int; code moving values
     * between them must convert.
     */
    public String delFlag;
    /**
     * A String with no unit field beside it; it is not parsed in this class.
     */
    public String duration;
    public String endTime;
    /**
     * The ten slots ext0 to ext9 are generic Strings with no meaning assigned in this class; each
     * has its own plain getter and setter.
     */
    public String ext0;
    public String ext1;
    public String ext2;
    public String ext3;
    public String ext4;
    public String ext5;
    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;
    /**
     * A String, not a boolean, read through getIsDisable; no values are checked here.
     */
    public String isDisable;
    public String location;
    /**
     * Two location labels are kept side by side with location; nothing here picks one.
     */
    public String locationNameCn;
    public String locationNameEn;
    public String planDes;
    public String planItemCode;
    public String planLevel;
    public String planStatusId;
    public String remark;
    public String source;
    public String sourceId;
    /**
     * A primitive int that reads 0 until set, unlike TaskPlanBean's teachingPlanStatus, which is a
     * nullable Integer.
     */
    public int status;
    public String taskTypeId;
    public String teachingMethodsId;
    public String teachingPlanId;
    public String timePeriod;
    /**
     * An int defaulting to 0 with no bound enforced.
     */
    public int traineeQuota;
    public String trainerId;
    public String travelFlag;

    public double getAverage() {
        return average;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getClassTimeTypeId() {
        return classTimeTypeId;
    }

    public String getClazz() {
        return clazz;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public List<String> getCustomerNames() {
        return customerNames;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExt0() {
        return ext0;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public String getExt8() {
        return ext8;
    }

    public String getExt9() {
        return ext9;
    }

    public String getIsDisable() {
        return isDisable;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public String getPlanDes() {
        return planDes;
    }

    public String getPlanItemCode() {
        return planItemCode;
    }

    public String getPlanLevel() {
        return planLevel;
    }

    public String getPlanStatusId() {
        return planStatusId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public String getTeachingMethodsId() {
        return teachingMethodsId;
    }

    public String getTeachingPlanId() {
        return teachingPlanId;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getTraineeQuota() {
        return traineeQuota;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTravelFlag() {
        return travelFlag;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setClassTimeTypeId(String classTimeTypeId) {
        this.classTimeTypeId = classTimeTypeId;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setCustomerNames(List<String> customerNames) {
        this.customerNames = customerNames;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public void setPlanDes(String planDes) {
        this.planDes = planDes;
    }

    public void setPlanItemCode(String planItemCode) {
        this.planItemCode = planItemCode;
    }

    public void setPlanLevel(String planLevel) {
        this.planLevel = planLevel;
    }

    public void setPlanStatusId(String planStatusId) {
        this.planStatusId = planStatusId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setTeachingMethodsId(String teachingMethodsId) {
        this.teachingMethodsId = teachingMethodsId;
    }

    public void setTeachingPlanId(String teachingPlanId) {
        this.teachingPlanId = teachingPlanId;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTraineeQuota(int traineeQuota) {
        this.traineeQuota = traineeQuota;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTravelFlag(String travelFlag) {
        this.travelFlag = travelFlag;
    }

    @Override
    public int compareTo(Object object) {
        try {
            // A null argument or any other type fails instanceof and reaches the final -1.
            if (object instanceof TeachPlanBean) {
                TeachPlanBean temp = (TeachPlanBean) object;
                if (this.getBeginTime() != null) {
                    // A null beginTime on the other item sorts before this one.
                    if (temp.getBeginTime() == null) {
                        return 1;
                    }
                    // Lexicographic comparison: "09:30" against "10:00" returns a negative value
                    // because '0' precedes '1'.
                    return this.getBeginTime().compareTo(temp.getBeginTime());
                }
                // Reached only when this beginTime is null; two nulls compare equal.
                if (temp.getBeginTime() == null) {
                    return 0;
                }
            }
        } catch (Exception e) {
            // Logs under the tag exception and falls through to -1.
            Log.e("exception", e.toString());
        }
        // Also the result when this beginTime is null and the other is set, which places null
        // beginTimes first.
        return -1;
    }
}
