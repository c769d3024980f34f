/*
 * Carries one listing entry of thirty-two fields and moves it between Android components through a
 * Parcel. writeToParcel flattens the fields in declaration order, and the protected constructor,
 * reached through CREATOR, reads them back in that identical order. These two sequences are the
 * only link between the written values and the fields, so they must change together. Every field
 * except completePercent is a nullable string; completePercent is a double that reads 0.0 until
 * set. The accessors only store and return values, with no checks, parsing or derived state.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomJobsInfo implements Parcelable {
    /**
     * The identifier fields id, uid, cpid, erid and clid are strings, so comparing two entries
     * needs equals rather than ==, and any of them is null when the entry was built with the
     * no-argument constructor.
     */
    private String id;
    private String uid;
    private String cpid;
    private String erid;
    private String clid;
    private String cpName;
    private String cpLogo;
    private String jname;
    private String cityName;
    /**
     * The recruitment start and end dates are raw strings; nothing here checks their format or
     * that the start comes before the end.
     */
    private String recruitStartDate;
    private String recruitEndDate;
    private String salaryRangeName;
    private String cpNatureName;
    private String cpJobName;
    private String educationName;
    private String cpSizeName;
    /**
     * The three jr*Name values are separate fields, not a list, so code that shows them must
     * handle each of the three slots, and any of them may be null.
     */
    private String jr1Name;
    private String jr2Name;
    private String jr3Name;
    private String createTime;
    /**
     * Status fields such as releaseStatus, passStatus, resumeStatus and erStatus are stored
     * exactly as given; this class gives none of them a meaning, so their values are interpreted
     * only by callers.
     */
    private String releaseStatus;
    private String pageView;
    private String passStatus;
    private String resumeStatus;
    private String ivTime;
    private String ivPlace;
    private String ivTele;
    private String intro;
    private String jobType;
    private String remark;
    /**
     * The only non-string field. Because it is a primitive it can never be null and reads 0.0
     * until set; the setter enforces no range, and the parcel methods move it with writeDouble and
     * readDouble.
     */
    private double completePercent;
    private String erStatus;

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

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getErid() {
        return erid;
    }

    public void setErid(String erid) {
        this.erid = erid;
    }

    public String getClid() {
        return clid;
    }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getCpLogo() {
        return cpLogo;
    }

    public void setCpLogo(String cpLogo) {
        this.cpLogo = cpLogo;
    }

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRecruitStartDate() {
        return recruitStartDate;
    }

    public void setRecruitStartDate(String recruitStartDate) {
        this.recruitStartDate = recruitStartDate;
    }

    public String getRecruitEndDate() {
        return recruitEndDate;
    }

    public void setRecruitEndDate(String recruitEndDate) {
        this.recruitEndDate = recruitEndDate;
    }

    public String getSalaryRangeName() {
        return salaryRangeName;
    }

    public void setSalaryRangeName(String salaryRangeName) {
        this.salaryRangeName = salaryRangeName;
    }

    public String getCpNatureName() {
        return cpNatureName;
    }

    public void setCpNatureName(String cpNatureName) {
        this.cpNatureName = cpNatureName;
    }

    public String getCpJobName() {
        return cpJobName;
    }

    public void setCpJobName(String cpJobName) {
        this.cpJobName = cpJobName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getCpSizeName() {
        return cpSizeName;
    }

    public void setCpSizeName(String cpSizeName) {
        this.cpSizeName = cpSizeName;
    }

    public String getJr1Name() {
        return jr1Name;
    }

    public void setJr1Name(String jr1Name) {
        this.jr1Name = jr1Name;
    }

    public String getJr2Name() {
        return jr2Name;
    }

    public void setJr2Name(String jr2Name) {
        this.jr2Name = jr2Name;
    }

    public String getJr3Name() {
        return jr3Name;
    }

    public void setJr3Name(String jr3Name) {
        this.jr3Name = jr3Name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(String releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public String getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public String getIvTime() {
        return ivTime;
    }

    public void setIvTime(String ivTime) {
        this.ivTime = ivTime;
    }

    public String getIvPlace() {
        return ivPlace;
    }

    public void setIvPlace(String ivPlace) {
        this.ivPlace = ivPlace;
    }

    public String getIvTele() {
        return ivTele;
    }

    public void setIvTele(String ivTele) {
        this.ivTele = ivTele;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(double completePercent) {
        this.completePercent = completePercent;
    }

    public String getErStatus() {
        return erStatus;
    }

    public void setErStatus(String erStatus) {
        this.erStatus = erStatus;
    }

    /**
     * Writes thirty-one strings and one double in a fixed order, with completePercent
     * thirty-first, just before erStatus. writeString accepts null, and readString later returns
     * it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.cpid);
        dest.writeString(this.erid);
        dest.writeString(this.clid);
        dest.writeString(this.cpName);
        dest.writeString(this.cpLogo);
        dest.writeString(this.jname);
        dest.writeString(this.cityName);
        dest.writeString(this.recruitStartDate);
        dest.writeString(this.recruitEndDate);
        dest.writeString(this.salaryRangeName);
        dest.writeString(this.cpNatureName);
        dest.writeString(this.cpJobName);
        dest.writeString(this.educationName);
        dest.writeString(this.cpSizeName);
        dest.writeString(this.jr1Name);
        dest.writeString(this.jr2Name);
        dest.writeString(this.jr3Name);
        dest.writeString(this.createTime);
        dest.writeString(this.releaseStatus);
        dest.writeString(this.pageView);
        dest.writeString(this.passStatus);
        dest.writeString(this.resumeStatus);
        dest.writeString(this.ivTime);
        dest.writeString(this.ivPlace);
        dest.writeString(this.ivTele);
        dest.writeString(this.intro);
        dest.writeString(this.jobType);
        dest.writeString(this.remark);
        dest.writeDouble(this.completePercent);
        dest.writeString(this.erStatus);
    }

    /**
     * Leaves every string null and completePercent at 0.0, for callers that fill the entry through
     * the setters.
     */
    public CustomJobsInfo() {
    }

    /**
     * Must read exactly the sequence writeToParcel wrote. Reading completePercent with readString,
     * or moving it after erStatus, would break the alignment: erStatus would be decoded from the
     * bytes of the double instead of its own string.
     */
    protected CustomJobsInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.cpid = in.readString();
        this.erid = in.readString();
        this.clid = in.readString();
        this.cpName = in.readString();
        this.cpLogo = in.readString();
        this.jname = in.readString();
        this.cityName = in.readString();
        this.recruitStartDate = in.readString();
        this.recruitEndDate = in.readString();
        this.salaryRangeName = in.readString();
        this.cpNatureName = in.readString();
        this.cpJobName = in.readString();
        this.educationName = in.readString();
        this.cpSizeName = in.readString();
        this.jr1Name = in.readString();
        this.jr2Name = in.readString();
        this.jr3Name = in.readString();
        this.createTime = in.readString();
        this.releaseStatus = in.readString();
        this.pageView = in.readString();
        this.passStatus = in.readString();
        this.resumeStatus = in.readString();
        this.ivTime = in.readString();
        this.ivPlace = in.readString();
        this.ivTele = in.readString();
        this.intro = in.readString();
        this.jobType = in.readString();
        this.remark = in.readString();
        // Read as a double at the same position where it was written, between remark and erStatus.
        this.completePercent = in.readDouble();
        this.erStatus = in.readString();
    }

    /**
     * Android finds this factory by the public static field named CREATOR when unparcelling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the given length with null slots.
     */
    public static final Creator<CustomJobsInfo> CREATOR = new Creator<CustomJobsInfo>() {
        @Override
        public CustomJobsInfo createFromParcel(Parcel source) {
            return new CustomJobsInfo(source);
        }

        @Override
        public CustomJobsInfo[] newArray(int size) {
            return new CustomJobsInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
