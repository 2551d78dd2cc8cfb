/*
 * Holds one implementation plan as a mutable, serializable bean. Every value is a public field
 * with a matching getter and setter that read or write it directly, with no validation, conversion
 * or derived state. Dates and times stay as the strings they were given, and numeric codes stay as
 * raw ints. Nothing here checks that fields agree with one another, for example that startTime
 * comes before endTime. Because the fields are public, code can change a value without calling its
 * setter.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * 实施方案详情
 */
public class ImplementPlanDetail implements Serializable {

    /**
     * Audit fields record who created and last updated the record, and when; the dates are kept as
     * strings in whatever format they arrived.
     */
    public String createdBy;
    public String creationDate;
    public String dataOwner;
    public String dataSubject;
    /**
     * A boolean here, while the invitation and invoice beans hold a field of the same name as an
     * int, so copying between them needs a conversion.
     */
    public boolean delFlag;
    public String description;

    /**
     * durationTime, startTime and endTime are unparsed strings, so no duration is computed from
     * the start and end times.
     */
    public String durationTime;
    public String endTime;
    /**
     * enterType and evaluationType are raw int codes; when never set they read 0, which cannot be
     * told apart from an explicit 0.
     */
    public int enterType;
    public String evaluationAddress;
    public String evaluationPeople;
    public int evaluationType;
    /**
     * Two separate plan identifiers; neither is derived from the other or from id.
     */
    public String examPlanId;
    public String evaluationPlanId;

    /**
     * Ten spare string slots, ext0 to ext9, each with its own accessor pair; this class gives them
     * no meaning.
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
    public String id;
    /**
     * The field keeps the is prefix, but the accessors are isNeedEnter() and setNeedEnter(), so
     * the bean property name and the field name differ.
     */
    public boolean isNeedEnter;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String name;
    /**
     * noticeType and reportPermission are strings, while resultPermission is an int; the setters
     * store whatever they receive, including null.
     */
    public String noticeType;
    /**
     * papers is a single string, not a list, and this class does no splitting of it into items.
     */
    public String papers;
    /**
     * progress is kept as a string, so no numeric range is enforced.
     */
    public String progress;
    public String reportPermission;
    public int resultPermission;

    public int sceneTimes;
    public String startTime;
    public String tenantId;
    public String tenantType;
    /**
     * terminal and type are raw int codes with no range check; with no setter call they read back
     * as 0.
     */
    public int terminal;
    /**
     * ticketType holds only true or false and is read through isTicketType() rather than a get
     * method.
     */
    public boolean ticketType;
    public int type;
    /**
     * Being an int, isOnline is read through getIsOnline() rather than an is method, so its
     * property name stays isOnline.
     */
    public int isOnline;

    /**
     * Getters return the field as stored; String fields may be null if they were never set.
     */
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

    public String getDescription() {
        return description;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEnterType() {
        return enterType;
    }

    public String getEvaluationAddress() {
        return evaluationAddress;
    }

    public String getEvaluationPeople() {
        return evaluationPeople;
    }

    public String getEvaluationPlanId() {
        return evaluationPlanId;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public String getExamPlanId() {
        return examPlanId;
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
     * id is whatever was last set; the class neither generates nor checks it, so two plans may
     * carry the same id.
     */
    public String getId() {
        return id;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getName() {
        return name;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPapers() {
        return papers;
    }

    public String getProgress() {
        return progress;
    }

    public String getReportPermission() {
        return reportPermission;
    }

    public int getResultPermission() {
        return resultPermission;
    }

    public int getSceneTimes() {
        return sceneTimes;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public int getTerminal() {
        return terminal;
    }

    public int getType() {
        return type;
    }

    /**
     * Boolean properties use is getters: isDelFlag, isNeedEnter and isTicketType.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public boolean isNeedEnter() {
        return isNeedEnter;
    }

    public boolean isTicketType() {
        return ticketType;
    }

    /**
     * Setters overwrite without checks; passing null clears a String field, and the previous value
     * is lost.
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setEvaluationAddress(String evaluationAddress) {
        this.evaluationAddress = evaluationAddress;
    }

    public void setEvaluationPeople(String evaluationPeople) {
        this.evaluationPeople = evaluationPeople;
    }

    public void setEvaluationPlanId(String evaluationPlanId) {
        this.evaluationPlanId = evaluationPlanId;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assigns the isNeedEnter field even though the method name drops the is prefix.
     */
    public void setNeedEnter(boolean needEnter) {
        isNeedEnter = needEnter;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPapers(String papers) {
        this.papers = papers;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setReportPermission(String reportPermission) {
        this.reportPermission = reportPermission;
    }

    public void setResultPermission(int resultPermission) {
        this.resultPermission = resultPermission;
    }

    public void setSceneTimes(int sceneTimes) {
        this.sceneTimes = sceneTimes;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTicketType(boolean ticketType) {
        this.ticketType = ticketType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
