/*
 * Holds the data of one group member as twelve string fields with plain setters and getters;
 * nothing is checked, derived or shared between instances.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 群成员数据
 */
public class GroupMemberModel {

    /**
     * Unlike GroupChat, this class does not implement Parcelable, so it cannot be written to a
     * Parcel as it stands. Every field is null until its setter runs.
     */
    private String type;
    private String cellphone;
    /**
     * Status and level values such as certificationStatus, vipLevel and vipStatus are strings, so
     * callers comparing them must use equals and allow for null.
     */
    private String certificationStatus;
    private String customerName;
    private String customerSex;
    private String groupId;
    private String headPic;
    /**
     * recruitId and groupId are plain strings; this class holds no reference to any group or
     * recruitment object and does not check that the ids exist.
     */
    private String recruitId;
    private String schoolName;
    private String userId;
    private String vipLevel;
    private String vipStatus;

    public void setType(String type) {
        this.type = type;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getType() {
        return type;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }
}
