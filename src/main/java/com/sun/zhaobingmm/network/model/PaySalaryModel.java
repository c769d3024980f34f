/*
 * Holds fourteen string values and a selected flag, and can cross Android component boundaries as
 * a Parcel. writeToParcel writes the flag first and then the strings from recruitmentId to
 * totalSalary. The Parcel constructor reads the same sequence back, and CREATOR lets the platform
 * invoke that constructor. Because the flag is parcelled too, a rebuilt copy keeps whether it was
 * selected. The setters are grouped before the getters, and select has its own pair after them.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySalaryModel implements Parcelable {

    /**
     * Starts false and only setSelect changes it; it is written as the first value in the Parcel.
     */
    private boolean select;
    private String recruitmentId;
    private String groupId;
    private String userType;
    private String userId;
    private String headPic;
    private String customerName;
    private String customerSex;
    /**
     * certificationStatus, vipLevel and vipStatus are strings here even though OnlineTalkBean
     * keeps fields of the same names as ints, so any numeric check needs parsing first.
     */
    private String certificationStatus;
    private String vipLevel;
    private String vipStatus;
    private String schoolName;
    private String cellphone;
    private String balanceTypeName;
    /**
     * totalSalary is a string, so arithmetic on it needs parsing first, and malformed text would
     * fail at that parse rather than in this class.
     */
    private String totalSalary;

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getRecruitmentId() {
        return recruitmentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as byte 1 for true and 0 for false, and it must stay ahead of the strings to
        // match the constructor's first read.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.recruitmentId);
        dest.writeString(this.groupId);
        dest.writeString(this.userType);
        dest.writeString(this.userId);
        dest.writeString(this.headPic);
        dest.writeString(this.customerName);
        dest.writeString(this.customerSex);
        dest.writeString(this.certificationStatus);
        dest.writeString(this.vipLevel);
        dest.writeString(this.vipStatus);
        dest.writeString(this.schoolName);
        dest.writeString(this.cellphone);
        dest.writeString(this.balanceTypeName);
        dest.writeString(this.totalSalary);
    }

    public PaySalaryModel() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: the flag byte, then the fourteen strings. If a
     * string were added to writeToParcel but not here, every value after it would land in the
     * wrong field.
     */
    protected PaySalaryModel(Parcel in) {
        this.select = in.readByte() != 0;
        this.recruitmentId = in.readString();
        this.groupId = in.readString();
        this.userType = in.readString();
        this.userId = in.readString();
        this.headPic = in.readString();
        this.customerName = in.readString();
        this.customerSex = in.readString();
        this.certificationStatus = in.readString();
        this.vipLevel = in.readString();
        this.vipStatus = in.readString();
        this.schoolName = in.readString();
        this.cellphone = in.readString();
        this.balanceTypeName = in.readString();
        this.totalSalary = in.readString();
    }

    /**
     * Static and named CREATOR so the platform can find it when unparcelling; newArray returns a
     * sized array of nulls.
     */
    public static final Creator<PaySalaryModel> CREATOR = new Creator<PaySalaryModel>() {
        @Override
        public PaySalaryModel createFromParcel(Parcel source) {
            return new PaySalaryModel(source);
        }

        @Override
        public PaySalaryModel[] newArray(int size) {
            return new PaySalaryModel[size];
        }
    };
}
