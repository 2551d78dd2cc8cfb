/*
 * Holds one evaluation-report record from a list. It carries identifiers, creator and update
 * stamps, report name, type and status, and a progress value. The report bodies are plain strings,
 * and so are ids that come paired with a type, such as context and target. Every field is public
 * with a plain getter and setter, and no method validates, converts or links fields. The record is
 * Serializable, so it can be passed whole between components.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * 测评结果
 */

public class CePingReportBean implements Serializable {
    /**
     * This report body and learnReportData and studentReports are stored as opaque strings. The
     * class parses none of them, so readers must decode any structure themselves.
     */
    public String classSatisfactoryReportData;
    public String createdBy;
    /**
     * The creation and update stamps are strings. No format is checked, and nothing orders them
     * here.
     */
    public String creationDate;
    /**
     * Stored and returned as is; the class gives this field no meaning.
     */
    public String ext9;
    public String id;
    /**
     * contextId and contextType are separate strings. Nothing checks that the id matches the type.
     */
    public String contextId;
    public String contextType;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String learnReportData;
    /**
     * This is the only numeric field, a double that defaults to 0.0 when unset. The setter accepts
     * any value and enforces no range.
     */
    public double progress;
    public String relationId;
    public String reportName;
    public String reportType;
    /**
     * A free string. Code that tests it must match the exact text the source supplies, including
     * case.
     */
    public String status;
    public String studentReports;
    /**
     * targetId and targetType follow the same pattern as the context pair: two independent strings
     * with no cross-check.
     */
    public String targetId;
    public String targetType;
    public String tenantId;
    public String tenantType;

    public String getClassSatisfactoryReportData() {
        return classSatisfactoryReportData;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public String getContextId() {
        return contextId;
    }

    public String getContextType() {
        return contextType;
    }

    public String getExt9() {
        return ext9;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLearnReportData() {
        return learnReportData;
    }

    public double getProgress() {
        return progress;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentReports() {
        return studentReports;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setClassSatisfactoryReportData(String classSatisfactoryReportData) {
        this.classSatisfactoryReportData = classSatisfactoryReportData;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLearnReportData(String learnReportData) {
        this.learnReportData = learnReportData;
    }

    /**
     * Plain assignment. Negative values or values above any expected maximum are stored unchanged.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentReports(String studentReports) {
        this.studentReports = studentReports;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }


}
