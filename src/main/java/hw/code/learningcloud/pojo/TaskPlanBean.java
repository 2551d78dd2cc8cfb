/*
 * Holds one task-plan row with begin, end and create times, course and trainee names, two location
 * labels, process and task identifiers and a quota, and orders rows by beginTime. It implements
 * raw Comparable, so compareTo takes any Object and checks the type itself.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

public class TaskPlanBean implements Serializable, Comparable {

    /**
     * Sort key for compareTo, kept as a String, so order follows characters rather than parsed
     * time values.
     */
    public String beginTime;
    public String courseCode;
    public String courseName;
    public String createTime;
    /**
     * The list reference is stored and returned as given, never copied.
     */
    public List<String> customerNames;
    public String endTime;
    /**
     * Two location labels are kept side by side; nothing here chooses between them.
     */
    public String locationNameCn;
    public String locationNameEn;
    public String processDefinitionId;
    public String processInstanceId;
    public String taskDefinitionKey;
    public String taskId;
    public String taskName;
    public String teachingPlanId;
    /**
     * A boxed Integer that may be null, unlike the int fields; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer teachingPlanStatus;
    public String timePeriod;
    /**
     * An int that reads 0 until set; no bound is enforced.
     */
    public int traineeQuota;
    public String traineesName;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getCustomerNames() {
        return customerNames;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTeachingPlanId() {
        return teachingPlanId;
    }

    public Integer getTeachingPlanStatus() {
        return teachingPlanStatus;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getTraineeQuota() {
        return traineeQuota;
    }

    public String getTraineesName() {
        return traineesName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerNames(List<String> customerNames) {
        this.customerNames = customerNames;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setTaskDefinitionKey(String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTeachingPlanId(String teachingPlanId) {
        this.teachingPlanId = teachingPlanId;
    }

    public void setTeachingPlanStatus(Integer teachingPlanStatus) {
        this.teachingPlanStatus = teachingPlanStatus;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTraineeQuota(int traineeQuota) {
        this.traineeQuota = traineeQuota;
    }

    public void setTraineesName(String traineesName) {
        this.traineesName = traineesName;
    }

    @Override
    public int compareTo(Object object) {
        try {
            // A null argument also fails instanceof and so drops to the final return.
            if (object instanceof TaskPlanBean) {
                TaskPlanBean temp = (TaskPlanBean) object;
                if (this.getBeginTime() == null || temp.getBeginTime() == null) {
                    // A null beginTime sorts after any non-null one; two null beginTimes are equal.
                    return this.getBeginTime() == null ? (temp.getBeginTime() == null ? 0 : 1) : -1;
                }
                // Lexicographic comparison: "8:00" against "10:00" returns a positive value
                // because '8' follows '1', so only times in one zero-padded format sort in time
                // order.
                return this.getBeginTime().compareTo(temp.getBeginTime());
            }
        } catch (Exception e) {
            // Logs under the tag exception and continues to the fallback return.
            Log.e("exception", e.toString());
        }
        // This point is reached for any argument type other than TaskPlanBean, or after a
        // logged exception.
        return -1;
    }
}
