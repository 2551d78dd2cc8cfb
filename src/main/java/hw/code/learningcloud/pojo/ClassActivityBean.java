/*
 * Serializable record linking one class to an activity. It holds an internal and an external
 * status, the caller-supplied activity type and sub-type code with names in two languages, and a
 * group of third-party identifier fields. All fields are public strings with plain accessors. No
 * logic ties any field to another.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ClassActivityBean implements Serializable {
    /**
     * Every status value here is a plain string, so comparisons with codes must match case
     * exactly; for example "Juniorpass" and "JuniorPass" differ.
     */
    public String acitvityStatus; //内部活动状态id
    public String acitvityStatusId; //【外】活动状态，可取值:PublishCourse-发布课程、Inpreparation-未发布课程、Toregister-未报名、Canceled-班次取消、Registered-已报名、Toarrange-未排入课表、Arranged-已排入课表、Learning-学习中、Cancelled-已取消、Juniorfail-不及格/学时未满、Juniorpass-及格/完成、UpdateClass-班次变更、Purchase-购买培训、Certified-已授证
    /**
     * The type id and the sub-type code are set on their own. The class does not keep the
     * one-to-one match the source describes.
     */
    public String activityTypeId; //调用方提供活动类型id，与STANDARD_ACITVITY_SUBCODE一一对应
    /**
     * Stored as given. No method on this class reads classId.
     */
    public String classId;//事物id
    public String standardAcitvitySubcode; //调用方提供活动子类型代码
    public String standardAcitvitySubnamecn; //调用方提供活动子类型名称中文
    public String standardAcitvitySubnameen; //调用方提供活动子类型名称英文
    public String thirdPartyHandler; //第三方对象标识处理器
    public String thirdPartyId1; //第三方对象标识1
    public String thirdPartyId2; //第三方对象标识2
    /**
     * Stored exactly as set. No method here derives it from thirdPartyId1 or thirdPartyId2, so
     * callers must keep the three fields consistent.
     */
    public String thirdPartyStatus; //第三方对象状态，由前面两个属性决定
    /**
     * Kept as a plain string, not checked for URL form.
     */
    public String thirdPartyUrl; //学习中心网址


    public String getAcitvityStatus() {
        return acitvityStatus;
    }

    public String getAcitvityStatusId() {
        return acitvityStatusId;
    }

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public String getClassId() {
        return classId;
    }

    public String getStandardAcitvitySubcode() {
        return standardAcitvitySubcode;
    }

    public String getStandardAcitvitySubnamecn() {
        return standardAcitvitySubnamecn;
    }

    public String getStandardAcitvitySubnameen() {
        return standardAcitvitySubnameen;
    }

    public String getThirdPartyHandler() {
        return thirdPartyHandler;
    }

    public String getThirdPartyId1() {
        return thirdPartyId1;
    }

    public String getThirdPartyId2() {
        return thirdPartyId2;
    }

    public String getThirdPartyStatus() {
        return thirdPartyStatus;
    }

    public String getThirdPartyUrl() {
        return thirdPartyUrl;
    }

    /**
     * Each setter overwrites its field. Setting one status field does not change the other.
     */
    public void setAcitvityStatus(String acitvityStatus) {
        this.acitvityStatus = acitvityStatus;
    }

    public void setAcitvityStatusId(String acitvityStatusId) {
        this.acitvityStatusId = acitvityStatusId;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStandardAcitvitySubcode(String standardAcitvitySubcode) {
        this.standardAcitvitySubcode = standardAcitvitySubcode;
    }

    public void setStandardAcitvitySubnamecn(String standardAcitvitySubnamecn) {
        this.standardAcitvitySubnamecn = standardAcitvitySubnamecn;
    }

    public void setStandardAcitvitySubnameen(String standardAcitvitySubnameen) {
        this.standardAcitvitySubnameen = standardAcitvitySubnameen;
    }

    public void setThirdPartyHandler(String thirdPartyHandler) {
        this.thirdPartyHandler = thirdPartyHandler;
    }

    public void setThirdPartyId1(String thirdPartyId1) {
        this.thirdPartyId1 = thirdPartyId1;
    }

    public void setThirdPartyId2(String thirdPartyId2) {
        this.thirdPartyId2 = thirdPartyId2;
    }

    public void setThirdPartyStatus(String thirdPartyStatus) {
        this.thirdPartyStatus = thirdPartyStatus;
    }

    public void setThirdPartyUrl(String thirdPartyUrl) {
        this.thirdPartyUrl = thirdPartyUrl;
    }
}
