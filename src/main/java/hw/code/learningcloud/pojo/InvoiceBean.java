/*
 * Holds one invoice record as a serializable bean: buyer details, bank and tax data, the linked
 * order, the paid amount, status codes and audit fields, each a public field with a direct getter
 * and setter. No value is checked, converted or derived from another, so payPrice is not tied to
 * orderId and invoiceUrl is not built from invoiceNo. Dates stay strings, and flags and types stay
 * raw ints.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

    /**
     * Buyer contact and bank fields are free strings; phone, email and bankAcount are kept as
     * text, so leading zeros survive and no format check runs.
     */
    public String address;
    public String bankAcount;
    public String createdBy;
    public String creationDate;
    public String customeName;
    public String dataOwner;
    public String dataSubject;
    /**
     * delFlag and disableFlag are ints here, while the plan detail bean holds delFlag as a
     * boolean.
     */
    public int delFlag;
    public String depositBank;
    public int disableFlag;
    public String email;
    /**
     * ext0 to ext9 are spare string slots with no meaning assigned here.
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
    public String invoiceContent;
    /**
     * invoiceNo and orderId are independent strings; setting one never changes the other.
     */
    public String invoiceNo;
    /**
     * invoiceObject, invoiceType, isOver2 and status are int codes; when never set they read 0,
     * which cannot be told apart from an explicit 0.
     */
    public int invoiceObject;
    public int invoiceType;
    /**
     * invoiceUrl is stored as a plain string; nothing here checks that it is a well-formed
     * address.
     */
    public String invoiceUrl;
    /**
     * isOver2 is kept under that exact name; its getter is getIsOver2 because the field is an int,
     * not a boolean.
     */
    public int isOver2;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String orderId;
    /**
     * Held as a double, so an amount such as 0.1 is stored as a binary approximation; summing many
     * prices can drift in the last digits, and display code must round.
     */
    public double payPrice;
    public String phone;
    public String remark;
    /**
     * status has no range check; any int, including a negative one, is kept.
     */
    public int status;
    /**
     * taxRegistrationNo is text, not a number, so its digits and letters are kept exactly.
     */
    public String taxRegistrationNo;
    public String tenantId;
    public String tenantType;

    /**
     * Getters return the stored reference or value unchanged; String fields may be null if never
     * set.
     */
    public String getAddress() {
        return address;
    }

    public String getBankAcount() {
        return bankAcount;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCustomeName() {
        return customeName;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public String getEmail() {
        return email;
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

    public String getId() {
        return id;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public int getInvoiceObject() {
        return invoiceObject;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public int getIsOver2() {
        return isOver2;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the raw double; after setPayPrice(19.9) it returns the nearest double to 19.9, which
     * Double.toString prints as 19.9.
     */
    public double getPayPrice() {
        return payPrice;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTaxRegistrationNo() {
        return taxRegistrationNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    /**
     * Setters overwrite without validation; passing null clears a String field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAcount(String bankAcount) {
        this.bankAcount = bankAcount;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomeName(String customeName) {
        this.customeName = customeName;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceObject(int invoiceObject) {
        this.invoiceObject = invoiceObject;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setIsOver2(int isOver2) {
        this.isOver2 = isOver2;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Accepts any double, including negative, NaN or infinite values, without complaint.
     */
    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxRegistrationNo(String taxRegistrationNo) {
        this.taxRegistrationNo = taxRegistrationNo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }
}
