/*
 * Carries the configuration of one training plan as public fields of strings, int flags and
 * doubles, each with a getter and setter. Nothing here validates, converts or links the fields,
 * and each accessor only reads or writes its own field. Numeric fields default to 0 or 0.0 and
 * strings to null when never assigned. The class is Serializable and declares no serialVersionUID,
 * so its serialized form depends on the exact field set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TrainingPlanConfigEntity implements Serializable {

    public String pictureUrl;
    public String notice;
    public String trainType;
    /**
     * id is independent of libraryId, groupId, staticConcentId and certificateStrategyId, and none
     * of them is copied from another here.
     */
    public String id;
    public String catalogConfig;
    public String remark;
    public String description;
    public String trainClassify;
    /**
     * delFlag, enrollment and disableFlag are ints defaulting to 0, so an unset value reads the
     * same as an explicit 0.
     */
    public int delFlag;
    public int enrollment;
    public int disableFlag;
    /**
     * expenses is a binary double, so decimal amounts such as 0.1 are not stored exactly; sums of
     * many values can drift, and formatting or equality checks need rounding.
     */
    public double expenses;
    /**
     * activityQuantity is also a double, so a whole count read from it has to be converted by the
     * caller, and a value like 2.0 prints as "2.0".
     */
    public double activityQuantity;
    public String libraryId;
    public String regionType;
    /**
     * plannedPopulation is an int with no bound check here; enrollment is stored separately, and
     * nothing compares the two.
     */
    public int plannedPopulation;
    public String source;
    public String manageMethod;
    public String audienceType;
    /**
     * publishFlag and publishDate are stored independently, and setting one does not update the
     * other.
     */
    public int publishFlag;
    public String trainObjective;
    public String enrollCode;
    public String staticConcentId;
    public String groupId;
    /**
     * publishDate is a string, so its format is whatever the filling code supplies; no parsing
     * happens here.
     */
    public String publishDate;
    /**
     * timeZone is an int defaulting to 0, and nothing here applies it to publishDate or to any
     * other time string.
     */
    public int timeZone;
    public String certificateStrategyId;
    public String displayModule;
    /**
     * recommendedFlag and isAuditioning are ints, not booleans, so a value other than 0 or 1 is
     * stored exactly as given.
     */
    public int recommendedFlag;
    public int isAuditioning;
    public String planName;

    public double getActivityQuantity() {
        return activityQuantity;
    }

    public void setActivityQuantity(double activityQuantity) {
        this.activityQuantity = activityQuantity;
    }

    public String getAudienceType() {
        return audienceType;
    }

    public void setAudienceType(String audienceType) {
        this.audienceType = audienceType;
    }

    public String getCatalogConfig() {
        return catalogConfig;
    }

    public void setCatalogConfig(String catalogConfig) {
        this.catalogConfig = catalogConfig;
    }

    public String getCertificateStrategyId() {
        return certificateStrategyId;
    }

    public void setCertificateStrategyId(String certificateStrategyId) {
        this.certificateStrategyId = certificateStrategyId;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getDisplayModule() {
        return displayModule;
    }

    public void setDisplayModule(String displayModule) {
        this.displayModule = displayModule;
    }

    public String getEnrollCode() {
        return enrollCode;
    }

    public void setEnrollCode(String enrollCode) {
        this.enrollCode = enrollCode;
    }

    public int getEnrollment() {
        return enrollment;
    }

    public void setEnrollment(int enrollment) {
        this.enrollment = enrollment;
    }

    public double getExpenses() {
        return expenses;
    }

    public void setExpenses(double expenses) {
        this.expenses = expenses;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAuditioning() {
        return isAuditioning;
    }

    /**
     * The getter is getIsAuditioning rather than isIsAuditioning because the field is an int, and
     * JavaBeans uses an is-prefixed getter only for boolean.
     */
    public void setIsAuditioning(int isAuditioning) {
        this.isAuditioning = isAuditioning;
    }

    public String getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
    }

    public String getManageMethod() {
        return manageMethod;
    }

    public void setManageMethod(String manageMethod) {
        this.manageMethod = manageMethod;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * planCode is read here even though its field is declared at the end of the class; inside
     * methods, Java allows a field to be used before its declaration.
     */
    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlannedPopulation() {
        return plannedPopulation;
    }

    public void setPlannedPopulation(int plannedPopulation) {
        this.plannedPopulation = plannedPopulation;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public int getRecommendedFlag() {
        return recommendedFlag;
    }

    public void setRecommendedFlag(int recommendedFlag) {
        this.recommendedFlag = recommendedFlag;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStaticConcentId() {
        return staticConcentId;
    }

    public void setStaticConcentId(String staticConcentId) {
        this.staticConcentId = staticConcentId;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public String getTrainClassify() {
        return trainClassify;
    }

    public void setTrainClassify(String trainClassify) {
        this.trainClassify = trainClassify;
    }

    public String getTrainObjective() {
        return trainObjective;
    }

    public void setTrainObjective(String trainObjective) {
        this.trainObjective = trainObjective;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    /**
     * Declared after the accessors, but field order in the source has no effect on how getPlanCode
     * and setPlanCode behave.
     */
    public String planCode;

}
