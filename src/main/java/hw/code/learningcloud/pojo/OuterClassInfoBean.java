/*
 * Describes a class a user belongs to: its id, name and codes, the class degree value, training
 * start and end times and location, invitation details, manager and receptionist records,
 * activation codes and training plan configuration entries. All accessors read or write public
 * fields directly, and the list getters return the stored lists themselves.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class OuterClassInfoBean implements Serializable {

    /**
     * A list of code strings; this class does not check them for duplicates or format.
     */
    public List<String> activationCodes;

    /**
     * classCode and classroomCode are separate strings; nothing here ties one to the other or to
     * classId.
     */
    public String classCode;

    /**
     * Stored as a double, so a value such as 0.1 is held only approximately; round it before
     * display or equality checks.
     */
    public double classDagree;

    public String classId;

    public String className;

    public String classroomCode;

    public InvitationBean invitationInfor;

    /**
     * managerInfo and receptionistInfo share the TmsCommonInfoVo type but are independent
     * references, and either is null on a new instance.
     */
    public TmsCommonInfoVo managerInfo;

    public TmsCommonInfoVo receptionistInfo;

    /**
     * Start and end times are strings, so ordering them, or checking that the end follows the
     * start, needs parsing first.
     */
    public String trainEndTime;

    public String trainLocationName;

    public String trainStartTime;

    public List<TrainingPlanConfigEntity> trainingPlanConfigEntities;

    public List<String> getActivationCodes() {
        return activationCodes;
    }

    public void setActivationCodes(List<String> activationCodes) {
        this.activationCodes = activationCodes;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public double getClassDagree() {
        return classDagree;
    }

    public void setClassDagree(double classDagree) {
        this.classDagree = classDagree;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassroomCode() {
        return classroomCode;
    }

    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    public InvitationBean getInvitationInfor() {
        return invitationInfor;
    }

    public void setInvitationInfor(InvitationBean invitationInfor) {
        this.invitationInfor = invitationInfor;
    }

    public TmsCommonInfoVo getManagerInfo() {
        return managerInfo;
    }

    public void setManagerInfo(TmsCommonInfoVo managerInfo) {
        this.managerInfo = managerInfo;
    }

    public TmsCommonInfoVo getReceptionistInfo() {
        return receptionistInfo;
    }

    public void setReceptionistInfo(TmsCommonInfoVo receptionistInfo) {
        this.receptionistInfo = receptionistInfo;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getTrainLocationName() {
        return trainLocationName;
    }

    public void setTrainLocationName(String trainLocationName) {
        this.trainLocationName = trainLocationName;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public List<TrainingPlanConfigEntity> getTrainingPlanConfigEntities() {
        return trainingPlanConfigEntities;
    }

    public void setTrainingPlanConfigEntities(List<TrainingPlanConfigEntity> trainingPlanConfigEntities) {
        this.trainingPlanConfigEntities = trainingPlanConfigEntities;
    }
}
