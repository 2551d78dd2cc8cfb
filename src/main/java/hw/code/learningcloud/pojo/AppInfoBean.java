/*
 * Holds one app version-update record: version number, update logs and descriptions in two
 * languages, the file and attachment ids, a size, a forced-update flag and a release flag. Fields
 * are public with plain accessors, and the only logic is compareTo, which orders records by their
 * lastUpdateDate string. The Comparable is raw, so compareTo accepts any Object and must handle
 * arguments of other types itself.
 */
package hw.code.learningcloud.pojo;

import android.util.Log;

import java.io.Serializable;

/**
 * 版本更新Bean
 */

public class AppInfoBean implements Serializable, Comparable {
    /**
     * A primitive boolean, so it reads false when the source never set it; the same holds for
     * releaseStatus.
     */
    public boolean constraintUpdate;
    public String createdBy;
    public String creationDate;
    public String appDescription;
    public String appDescriptionEn;
    public String appName;
    public String appDeveloper;
    public String attachmentId;
    public String fileName;
    public String id;
    /**
     * Kept as a string, so any ordering by this value is text ordering, not parsed time.
     */
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public boolean releaseStatus;
    /**
     * A long, so sizes beyond the int range fit; the class does not say or check the unit.
     */
    public long targetSize;
    public String updateLog;
    public String updateLogEn;
    public String versionNumber;

    /**
     * Ordering is String.compareTo on lastUpdateDate, compared character by character. It matches
     * time order only when every date uses the same fixed-width layout. For example "9" sorts
     * after "10" because '9' is greater than '1'. Equal strings give 0.
     */
    @Override
    public int compareTo(Object o) {
        try {
            if (o instanceof AppInfoBean) {
                AppInfoBean appBean = (AppInfoBean) o;
                // A null date sorts before any non-null date, and two null dates are equal.
                if (null == appBean.getLastUpdateDate()) {
                    return null == this.getLastUpdateDate() ? 0 : 1;
                }
                if (null != this.getLastUpdateDate()) {
                    return getLastUpdateDate().compareTo(appBean.getLastUpdateDate());
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        // Reached when the argument is not an AppInfoBean, when only this record's date is null,
        // or when the comparison threw. In each case this record reports itself as smaller than
        // the argument.
        return -1;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppDescriptionEn() {
        return appDescriptionEn;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppName() {
        return appName;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFileName() {
        return fileName;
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

    public long getTargetSize() {
        return targetSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUpdateLogEn() {
        return updateLogEn;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public boolean isConstraintUpdate() {
        return constraintUpdate;
    }

    public boolean isReleaseStatus() {
        return releaseStatus;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppDescriptionEn(String appDescriptionEn) {
        this.appDescriptionEn = appDescriptionEn;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setConstraintUpdate(boolean constraintUpdate) {
        this.constraintUpdate = constraintUpdate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public void setReleaseStatus(boolean releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public void setTargetSize(long targetSize) {
        this.targetSize = targetSize;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateLogEn(String updateLogEn) {
        this.updateLogEn = updateLogEn;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
