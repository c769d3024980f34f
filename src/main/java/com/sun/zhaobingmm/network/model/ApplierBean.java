/*
 * Describes one applicant and can cross Android process or component boundaries as a Parcel.
 * writeToParcel writes fifteen values in a fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence, because a Parcel holds no field names, only positions.
 * CREATOR is the entry point Android uses to rebuild an instance, and it delegates to that
 * constructor. Any field added or moved must change both methods at the same position, or every
 * later value lands in the wrong field.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplierBean implements Parcelable {
    private String id;
    private String uid;
    private String erStatus;
    private String customerName;
    private String customerSex;
    private String schoolName;
    private String schoolLocationName;
    private String schoolYear;
    private String headPic;
    private String certificationStatus;
    private String resumeStatus;
    /**
     * The only non-String field: it defaults to 0.0 rather than null and travels as a double in
     * the twelfth slot of the parcel.
     */
    private double percent;
    private String userLevel;
    private String vipLevel;
    private String vipStatus;

    /**
     * Reads in the exact order writeToParcel writes: eleven strings, then the double, then three
     * strings. For example, the fourth read fills customerName because the fourth write is
     * customerName.
     */
    protected ApplierBean(Parcel parcel) {
        id = parcel.readString();
        uid = parcel.readString();
        erStatus = parcel.readString();
        customerName = parcel.readString();
        customerSex = parcel.readString();
        schoolName = parcel.readString();
        schoolLocationName = parcel.readString();
        schoolYear = parcel.readString();
        headPic = parcel.readString();
        certificationStatus = parcel.readString();
        resumeStatus = parcel.readString();
        // This must stay readDouble to match writeDouble; reading a string here would consume the
        // wrong bytes and corrupt userLevel, vipLevel and vipStatus after it.
        percent = parcel.readDouble();
        userLevel = parcel.readString();
        vipLevel = parcel.readString();
        vipStatus = parcel.readString();
    }

    /**
     * Leaves every String null and percent at 0.0, for building an instance through setters
     * instead of from a parcel.
     */
    public ApplierBean() {
    }

    /**
     * Android finds this public static field by name when unparceling an ApplierBean.
     */
    public static final Creator<ApplierBean> CREATOR = new Creator<ApplierBean>() {
        @Override
        public ApplierBean createFromParcel(Parcel in) {
            return new ApplierBean(in);
        }

        @Override
        public ApplierBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the callers fill it.
            return new ApplierBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getErStatus() {
        return erStatus;
    }

    public void setErStatus(String erStatus) {
        this.erStatus = erStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolLocationName() {
        return schoolLocationName;
    }

    public void setSchoolLocationName(String schoolLocationName) {
        this.schoolLocationName = schoolLocationName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(uid);
        parcel.writeString(erStatus);
        parcel.writeString(customerName);
        parcel.writeString(customerSex);
        parcel.writeString(schoolName);
        parcel.writeString(schoolLocationName);
        parcel.writeString(schoolYear);
        parcel.writeString(headPic);
        parcel.writeString(certificationStatus);
        parcel.writeString(resumeStatus);
        parcel.writeDouble(percent);
        parcel.writeString(userLevel);
        parcel.writeString(vipLevel);
        parcel.writeString(vipStatus);
    }
}
