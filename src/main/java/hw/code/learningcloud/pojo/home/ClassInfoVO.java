/*
 * Holds one class's record as a flat set of public fields, each with a plain getter and setter
 * that neither checks nor converts the value. Dates, times, statuses and flags are all kept as
 * text; the duration and the two quotas are doubles; the invitation, manager and receptionist
 * details are nested InvitationBean and TeacherInfo objects. ClassItemBean wraps one instance and
 * sorts lists of items by this record's trainStartTime text. Nothing here links one field to
 * another, so any consistency between related fields has to be kept by whoever fills the object.
 * Examples are the two quota counts, or the start and end times.
 */
package hw.code.learningcloud.pojo.home;

import hw.code.learningcloud.pojo.InvitationBean;
import hw.code.learningcloud.pojo.TeacherInfo;

import java.io.Serializable;

/**
 * Java serialization writes every non-static, non-transient field, including the nested
 * InvitationBean and both TeacherInfo objects. If any object actually held there is not
 * serializable, writing fails with NotSerializableException. No serialVersionUID is declared, so
 * the runtime derives one from the class's shape. Adding, removing or retyping a field therefore
 * makes copies serialized before the change unreadable.
 */
public class ClassInfoVO implements Serializable {




    /**
     * Every String field starts as null and stays null until it is set, so any reader of these
     * fields, or of the getters below, must handle null.
     */
    public String   archiveTime;
    public String   archivedBy;
    public String   classCode;
    /**
     * Stored as a double with no unit given here. When it was never set it reads 0.0, which cannot
     * be told apart from a duration that was set to zero.
     */
    public double   classDuration;
    public String   classId;
    /**
     * The four status fields are free text with no allowed set enforced here:
     * classImplementationStatus, classPreparationStatus, classStatus and classSummaryStatus. Code
     * that branches on them must compare strings and handle null and unknown values.
     */
    public String   classImplementationStatus;
    public String   classManagerId;
    public String   className;
    public String   classPreparationStatus;
    public String   classSeq;
    public String   classStatus;
    public String   classSummaryId;
    public String   classSummaryStatus;
    public String   classType;
    public String   classroom;
    public String   classroomCode;
    public String   coverMap;
    public String   createdBy;
    public String   creationDate;
    public String   culturalExperienceCourse;
    public String   dataOwner;
    public String   dataSubject;
    public String   deliveryMode;
    public String   deliveryScenario;
    public String   description;
    public String   dimension;
    /**
     * The ten fields ext0 through ext9 carry no meaning or rule in this class. Each getter and
     * setter passes the value through untouched.
     */
    public String   ext0;
    public String   ext1;
    public String   ext2;
    public String   ext3;
    public String   ext4;
    public String   ext5;
    public String   ext6;
    public String   ext7;
    public String   ext8;
    public String   ext9;
    /**
     * The setter stores the very object it is given and the getter returns that same object, not a
     * copy. A change made through either reference therefore shows up in both places. The same
     * holds for managerInfo and receptionistInfo.
     */
    public InvitationBean invitationInfor;
    /**
     * isDisable and isPublish are text rather than boolean. Any test on them must compare strings
     * and treat null, meaning never set, as its own case.
     */
    public String   isDisable;
    public String   isPublish;
    public String   lastUpdateDate;
    public String   lastUpdatedBy;
    public String   lectureMangeId;
    public String   locationNameCn;//本班级的开班地点
    public String   locationNameEn;//本班级的开班地点
    /**
     * Nothing in this class links classManagerId to managerInfo, or receptionistId to
     * receptionistInfo. Each is set on its own, so one of a pair can be filled while the other is
     * still null.
     */
    public TeacherInfo managerInfo;
    public String   productDomain;
    public String   productPackage;
    public String   receptionistId;
    public TeacherInfo receptionistInfo;
    /**
     * Kept as a double rather than a whole count, so callers showing it as a number of people must
     * convert it. Both quota fields default to 0.0, and nothing here keeps registeredQuota at or
     * below traineeQuota.
     */
    public double   registeredQuota; //已被参训人数
    public String   remark;
    public String   seriallyClassCode;
    public String   seriallyClassFlag;
    public String   settlementFlag;
    public String   settlementId;
    public String   settlementMethodId;
    public String   settlementStatus;
    public String   source;
    public String   standardAcitvitySubcode;
    public String   tenantId;
    public String   tenantType;
    public String   trainClassPlanId;
    /**
     * Nothing checks that trainEndTime comes after trainStartTime, and neither string has a format
     * enforced.
     */
    public String   trainEndTime;
    public String   trainLocationId;
    public String   trainPrepareId;
    /**
     * ClassItemBean.compareTo orders items by comparing this text character by character. The
     * order is chronological only when every value uses the same zero-padded layout. For example,
     * "2021-10-01" sorts before "2021-9-30" because the character '1' is less than '9'.
     */
    public String   trainStartTime;
    public double   traineeQuota; // 可被参训人数


    public String getArchiveTime() {
        return archiveTime;
    }

    public String getArchivedBy() {
        return archivedBy;
    }

    public String getClassCode() {
        return classCode;
    }

    /**
     * Returns 0.0 for a record whose duration was never set.
     */
    public double getClassDuration() {
        return classDuration;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassImplementationStatus() {
        return classImplementationStatus;
    }

    public String getClassManagerId() {
        return classManagerId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassPreparationStatus() {
        return classPreparationStatus;
    }

    public String getClassSeq() {
        return classSeq;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public String getClassSummaryId() {
        return classSummaryId;
    }

    public String getClassSummaryStatus() {
        return classSummaryStatus;
    }

    public String getClassType() {
        return classType;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getClassroomCode() {
        return classroomCode;
    }

    public String getCoverMap() {
        return coverMap;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCulturalExperienceCourse() {
        return culturalExperienceCourse;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryScenario() {
        return deliveryScenario;
    }

    public String getDescription() {
        return description;
    }

    public String getDimension() {
        return dimension;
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

    /**
     * Returns null when no invitation was set, so callers must check before reading its fields.
     */
    public InvitationBean getInvitationInfor() {
        return invitationInfor;
    }

    public String getIsDisable() {
        return isDisable;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLectureMangeId() {
        return lectureMangeId;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public TeacherInfo getManagerInfo() {
        return managerInfo;
    }

    public String getProductDomain() {
        return productDomain;
    }

    public String getProductPackage() {
        return productPackage;
    }

    public String getReceptionistId() {
        return receptionistId;
    }

    public TeacherInfo getReceptionistInfo() {
        return receptionistInfo;
    }

    /**
     * Returns the stored double as is; no rounding or bounds are applied.
     */
    public double getRegisteredQuota() {
        return registeredQuota;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeriallyClassCode() {
        return seriallyClassCode;
    }

    public String getSeriallyClassFlag() {
        return seriallyClassFlag;
    }

    public String getSettlementFlag() {
        return settlementFlag;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public String getSettlementMethodId() {
        return settlementMethodId;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public String getSource() {
        return source;
    }

    public String getStandardAcitvitySubcode() {
        return standardAcitvitySubcode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getTrainClassPlanId() {
        return trainClassPlanId;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public String getTrainLocationId() {
        return trainLocationId;
    }

    public String getTrainPrepareId() {
        return trainPrepareId;
    }

    /**
     * ClassItemBean.compareTo calls this on both items being compared. A null result counts as
     * having no start time, and such items sort before items that have one.
     */
    public String getTrainStartTime() {
        return trainStartTime;
    }

    public double getTraineeQuota() {
        return traineeQuota;
    }

    /**
     * Each setter below stores its argument exactly as given, null included, with no checking,
     * trimming or copying.
     */
    public void setArchiveTime(String archiveTime) {
        this.archiveTime = archiveTime;
    }

    public void setArchivedBy(String archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setClassDuration(double classDuration) {
        this.classDuration = classDuration;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassImplementationStatus(String classImplementationStatus) {
        this.classImplementationStatus = classImplementationStatus;
    }

    public void setClassManagerId(String classManagerId) {
        this.classManagerId = classManagerId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassPreparationStatus(String classPreparationStatus) {
        this.classPreparationStatus = classPreparationStatus;
    }

    public void setClassSeq(String classSeq) {
        this.classSeq = classSeq;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public void setClassSummaryId(String classSummaryId) {
        this.classSummaryId = classSummaryId;
    }

    public void setClassSummaryStatus(String classSummaryStatus) {
        this.classSummaryStatus = classSummaryStatus;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    public void setCoverMap(String coverMap) {
        this.coverMap = coverMap;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCulturalExperienceCourse(String culturalExperienceCourse) {
        this.culturalExperienceCourse = culturalExperienceCourse;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryScenario(String deliveryScenario) {
        this.deliveryScenario = deliveryScenario;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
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

    /**
     * Keeps the caller's object itself, so later changes the caller makes to it are visible
     * through this record.
     */
    public void setInvitationInfor(InvitationBean invitationInfor) {
        this.invitationInfor = invitationInfor;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLectureMangeId(String lectureMangeId) {
        this.lectureMangeId = lectureMangeId;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public void setManagerInfo(TeacherInfo managerInfo) {
        this.managerInfo = managerInfo;
    }

    public void setProductDomain(String productDomain) {
        this.productDomain = productDomain;
    }

    public void setProductPackage(String productPackage) {
        this.productPackage = productPackage;
    }

    public void setReceptionistId(String receptionistId) {
        this.receptionistId = receptionistId;
    }

    public void setReceptionistInfo(TeacherInfo receptionistInfo) {
        this.receptionistInfo = receptionistInfo;
    }

    /**
     * Accepts any value; nothing compares it with traineeQuota.
     */
    public void setRegisteredQuota(double registeredQuota) {
        this.registeredQuota = registeredQuota;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeriallyClassCode(String seriallyClassCode) {
        this.seriallyClassCode = seriallyClassCode;
    }

    public void setSeriallyClassFlag(String seriallyClassFlag) {
        this.seriallyClassFlag = seriallyClassFlag;
    }

    public void setSettlementFlag(String settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    public void setSettlementMethodId(String settlementMethodId) {
        this.settlementMethodId = settlementMethodId;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStandardAcitvitySubcode(String standardAcitvitySubcode) {
        this.standardAcitvitySubcode = standardAcitvitySubcode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setTrainClassPlanId(String trainClassPlanId) {
        this.trainClassPlanId = trainClassPlanId;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public void setTrainLocationId(String trainLocationId) {
        this.trainLocationId = trainLocationId;
    }

    public void setTrainPrepareId(String trainPrepareId) {
        this.trainPrepareId = trainPrepareId;
    }

    /**
     * Changing the start time of an item already in a sorted list of ClassItemBean does not
     * re-sort that list. The new value only affects comparisons made afterwards.
     */
    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    /**
     * Accepts any double with no check against registeredQuota.
     */
    public void setTraineeQuota(double traineeQuota) {
        this.traineeQuota = traineeQuota;
    }
}
