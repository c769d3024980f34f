/*
 * Holds one application record as plain text values, with a getter and setter per field and no
 * logic linking any two fields. There is no explicit constructor, validation or derived value, so
 * an instance reports exactly what was last set and null for anything never set. Unlike
 * ApplierBean it does not implement Parcelable, so none of its state can be written to a Parcel
 * through this class.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 申请人对象
 */
public class Applier {

    /**
     * certificationstatus : null
     * customerSex : 0
     * enrollTime : 2.8
     * customerBalance : 0.00
     * requireContent :
     * type : 0
     * recruitId : 1ac5d13eca79e3371bab0f4c778eb294
     * vipLevel : -1
     * headPic : null
     * activityTitle : 测试就业
     * vipStatus : -1
     */

    private String certificationStatus;
    /**
     * Every field is a String, even values that look numeric such as a sex code or a balance;
     * callers must parse them, and parsing null or an empty string throws NumberFormatException.
     */
    private String customerSex;
    private String enrollTime;
    private String customerBalance;
    private String requireContent;
    private String type;
    private String recruitId;
    private String vipLevel;
    private String headPic;
    private String activityTitle;
    /**
     * applyUserId, customerName and easemobGroupId are not among the sample keys listed above, so
     * the format of their values is not shown there.
     */
    private String applyUserId;
    private String vipStatus;
    private String customerName;
    private String easemobGroupId;

    /**
     * A second group of identifiers and contact details; like the rest they are independent
     * Strings with no check on format or presence.
     */
    private String customerEnrollId;
    private String id;
    private String cellphone;
    private String userId;
    private String schoolName;

    /**
     * Returns the stored value as set, or null if it was never set; nothing here creates or looks
     * it up.
     */
    public String getEasemobGroupId() {
        return easemobGroupId;
    }

    public void setEasemobGroupId(String easemobGroupId) {
        this.easemobGroupId = easemobGroupId;
    }

    public String getCustomerEnrollId() {
        return customerEnrollId;
    }

    public void setCustomerEnrollId(String customerEnrollId) {
        this.customerEnrollId = customerEnrollId;
    }

    /**
     * Each setter stores its argument as given, null and empty included, and overwrites any
     * earlier value without touching other fields.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCustomerBalance(String customerBalance) {
        this.customerBalance = customerBalance;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public void setEnrollTime(String enrollTime) {
        this.enrollTime = enrollTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public void setRequireContent(String requireContent) {
        this.requireContent = requireContent;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Getters return the current field as is; no default replaces a null.
     */
    public String getType() {
        return type;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getCustomerBalance() {
        return customerBalance;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public String getEnrollTime() {
        return enrollTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public String getRequireContent() {
        return requireContent;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * id and userId are separate fields, so setting one leaves the other unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
