/*
 * Models one stored bookmark and is the element type of BookMarkListBean. It combines the position
 * fields that BookMarkParam also carries with an id, a mark type, tenant fields, and creation and
 * update audit fields. Every field is a public String, so numbers and dates arrive as text, and no
 * accessor converts, checks or defaults them.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * 书签实体
 */

public class BookMarkBean implements Serializable {
    /**
     * contentIndex, courseId, courseIndexPath, coursewareId, ext5 and ext8 have the same names and
     * types as the fields of BookMarkParam, so one object can be filled from the other field by
     * field.
     */
    public String contentIndex;
    public String courseId;
    public String courseIndexPath;
    public String coursewareId;
    public String createdBy;
    /**
     * creationDate and lastUpdateDate are plain strings, so ordering bookmarks by date needs
     * parsing. String order matches time order only when the text uses a fixed-width format.
     */
    public String creationDate;
    public String ext5;
    public String ext8;
    /**
     * id is only stored. Two bookmarks with the same id are not equal, because equals and hashCode
     * are inherited from Object.
     */
    public String id;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    /**
     * markType is free text, and no fixed set of values is enforced here.
     */
    public String markType;
    public String tenantId;
    public String tenantType;

    public String getContentIndex() {
        return contentIndex;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseIndexPath() {
        return courseIndexPath;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExt5() {
        return ext5;
    }

    public String getExt8() {
        return ext8;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getMarkType() {
        return markType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setContentIndex(String contentIndex) {
        this.contentIndex = contentIndex;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseIndexPath(String courseIndexPath) {
        this.courseIndexPath = courseIndexPath;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }
}
