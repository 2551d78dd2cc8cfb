/*
 * Holds one user's membership record: audit fields for who created and last updated it and when,
 * tenant and owner identifiers, delete and disable flags, and the VIP status, code, level, expiry
 * time and last reactivation time. Every accessor reads or writes a public field directly with no
 * validation, and all times are strings.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class MemberData implements Serializable {
    public String createdBy;

    public String creationDate;

    public String dataOwner;

    public String dataSubject;

    /**
     * delFlag and disableFlag are stored as ints rather than booleans; the values these two flags
     * take are not defined in this class.
     */
    public int delFlag;

    public int disableFlag;

    public String id;

    public String lastUpdateDate;

    public String lastUpdatedBy;

    /**
     * Free-text message field; nothing in this class sets or reads it apart from its accessors.
     */
    public String msg;

    public String remark;

    public String tenantId;

    public String tenantType;

    public String userId;

    public String userName;

    /**
     * The field is named isVip while its accessors are isVip() and setVip(), so JavaBeans
     * introspection reports a property called vip. A mapper that reads fields directly sees isVip
     * instead, so keep both names in mind when matching external data.
     */
    public boolean isVip;
    /**
     * 会员码
     */
    public String vipCode;

    /**
     * 会员失效时间
     */
    public String vipExpireDate;

    /**
     *会员续费后，激活会员的时间
     */
    public String vipLastActiveDate;

    /**
     * 会员级别
     */
    public int vipLevel;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Assigns without this. because the parameter is named vip and does not shadow the field.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getVipCode() {
        return vipCode;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    /**
     * Returned as the raw string, so parse it before comparing expiry against the current time.
     */
    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public String getVipLastActiveDate() {
        return vipLastActiveDate;
    }

    public void setVipLastActiveDate(String vipLastActiveDate) {
        this.vipLastActiveDate = vipLastActiveDate;
    }

    /**
     * A new instance reports level 0, the int default, until setVipLevel is called.
     */
    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
