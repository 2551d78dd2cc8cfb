/*
 * Holds one training-certificate record. It carries trainee, plan, certificate, location, period
 * and tenant details, plus status and flag fields. Every field is a public String, so dates, flags
 * and numbers all arrive and leave as text. No method parses, checks or links fields. Unlike the
 * neighbouring beans it is not Serializable, so it cannot go through Java serialization as is.
 */
package hw.code.learningcloud.pojo;

public class CerList {
	public String location;
	public String  dataSubject;
	public String  status;
	public String  createdBy;
	public String  trainPlanId;
	public String  trainingContent;
	public String  signTime;
	public String  lastUpdateDate;
	public String  traineeName;
	public String  trainPlanName;
	public String  traineeNo;
	public String  certificateNumber;
	public String  dataOwner;
	public String  tenantId;
	public String  remark;
	public String  creationDate;
	public String  tenantType;
	public String  objectId;
	public String  traineeCertificateId;
	public String  attachmentId;
	/**
	 * endDate and startDate are independent strings. Nothing ensures the end is after the start or
	 * that either parses as a date.
	 */
	public String  endDate;
	public String  startDate;
	/**
	 * nonFlag, isDisable and delFlag are strings, not booleans. Tests on them must compare text
	 * exactly, and a null flag is different from any set value.
	 */
	public String  nonFlag;
	public String  userId;
	public String  isDisable;
	public String  certificateTypeId;
	/**
	 * trainPlanCode and trainPlanId are kept separately. Nothing checks that they describe the
	 * same plan.
	 */
	public String  trainPlanCode;
	public String  delFlag;
	public String  lastUpdatedBy;
	
	/**
	 * trainee and jsonData are set apart from the other fields but behave the same way: plain
	 * strings stored and returned unchanged.
	 */
	public String trainee;
	/**
	 * Only the raw text is held. The class never parses this value, so any JSON structure inside
	 * is up to the caller.
	 */
	public String jsonData;

	


	/**
	 * Every getter returns its field directly with no default, so an unset field yields null
	 * rather than "".
	 */
	public String getAttachmentId() {
		return attachmentId;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public String getCertificateTypeId() {
		return certificateTypeId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getDataOwner() {
		return dataOwner;
	}

	public String getDataSubject() {
		return dataSubject;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getIsDisable() {
		return isDisable;
	}

	public String getJsonData() {
		return jsonData;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public String getLocation() {
		return location;
	}

	public String getNonFlag() {
		return nonFlag;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getRemark() {
		return remark;
	}

	public String getSignTime() {
		return signTime;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStatus() {
		return status;
	}

	public String getTenantId() {
		return tenantId;
	}

	public String getTenantType() {
		return tenantType;
	}

	public String getTrainPlanCode() {
		return trainPlanCode;
	}
	

	public String getTrainPlanId() {
		return trainPlanId;
	}

	public String getTrainPlanName() {
		return trainPlanName;
	}

	public String getTrainee() {
		return trainee;
	}

	public String getTraineeCertificateId() {
		return traineeCertificateId;
	}

	public String getTraineeName() {
		return traineeName;
	}

	public String getTraineeNo() {
		return traineeNo;
	}

	public String getTrainingContent() {
		return trainingContent;
	}

	public String getUserId() {
		return userId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	/**
	 * Most setters name their parameter s and assign it straight to the field, with no trimming or
	 * validation. Passing null clears the field.
	 */
	public void setCertificateNumber(String s) {
		this.certificateNumber = s;
	}

	public void setCertificateTypeId(String s) {
		this.certificateTypeId = s;
	}

	public void setCreatedBy(String s) {
		this.createdBy = s;
	}

	public void setCreationDate(String s) {
		this.creationDate = s;
	}

	public void setDataOwner(String s) {
		this.dataOwner = s;
	}

	public void setDataSubject(String s) {
		this.dataSubject = s;
	}

	public void setDelFlag(String s) {
		this.delFlag = s;
	}

	public void setEndDate(String s) {
		this.endDate = s;
	}

	public void setIsDisable(String s) {
		this.isDisable = s;
	} 

	public void setJsonData(String s) {
		this.jsonData = s;
	}

	public void setLastUpdateDate(String s) {
		this.lastUpdateDate = s;
	}

	public void setLastUpdatedBy(String s) {
		this.lastUpdatedBy = s;
	}

	public void setLocation(String s) {
		this.location = s;
	}

	public void setNonFlag(String s) {
		this.nonFlag = s;
	}

	public void setObjectId(String s) {
		this.objectId = s;
	}

	public void setRemark(String s) {
		this.remark = s;
	}

	public void setSignTime(String s) {
		this.signTime = s;
	}

	public void setStartDate(String s) {
		this.startDate = s;
	}

	public void setStatus(String s) {
		this.status = s;
	}

	public void setTenantId(String s) {
		this.tenantId = s;
	}

	public void setTenantType(String s) {
		this.tenantType = s;
	}

	public void setTrainPlanCode(String s) {
		this.trainPlanCode = s;
	}
	

	/**
	 * setTrainPlanId and setAttachmentId use the field name as the parameter, which is why they
	 * write this. to reach the field.
	 */
	public void setTrainPlanId(String trainPlanId) {
		this.trainPlanId = trainPlanId;
	}

	public void setTrainPlanName(String s) {
		this.trainPlanName = s;
	}

	public void setTrainee(String s) {
		this.trainee = s;
	}

	public void setTraineeCertificateId(String s) {
		this.traineeCertificateId = s;
	}

	public void setTraineeName(String s) {
		this.traineeName = s;
	}

	public void setTraineeNo(String s) {
		this.traineeNo = s;
	}

	public void setTrainingContent(String s) {
		this.trainingContent = s;
	}

	/**
	 * Like the other setters, it overwrites any earlier value and checks nothing against traineeNo
	 * or traineeName.
	 */
	public void setUserId(String s) {
		this.userId = s;
	}	
}
