/*
 * Holds fourteen values, thirteen strings and one int status, and lets them pass between Android
 * components as a Parcel. writeToParcel and the Parcel constructor walk the fields in the same
 * fixed order, and CREATOR is what the platform calls to rebuild an instance. The public
 * no-argument constructor and the setters build one by hand instead. There is no logic beyond
 * storing and returning values.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JobInfoBean implements Parcelable {

    private String headUrl;
    private String jobName;
    private String company;
    private String location;
    private String education;
    private String time;
    private String lookTime;
    private String pay;
    /**
     * The only numeric field; it is written with writeInt rather than writeString, so its slot in
     * the Parcel has a different type from its neighbours.
     */
    private int status;
    private String remarkDesc;

    private String conPanyNature;
    private String conPanyPersons;
    private String workField;
    private String progressCount;

    /**
     * Must read exactly the order writeToParcel writes, from headUrl first down to progressCount
     * last, with status as an int in ninth place. A new field has to be added at the same position
     * in both methods, or every later field shifts.
     */
    protected JobInfoBean(Parcel in) {
        headUrl = in.readString();
        jobName = in.readString();
        company = in.readString();
        location = in.readString();
        education = in.readString();
        time = in.readString();
        lookTime = in.readString();
        pay = in.readString();
        // Read as an int between the pay and remarkDesc strings; reading it as a string here would
        // throw off every read after it.
        status = in.readInt();
        remarkDesc = in.readString();
        conPanyNature = in.readString();
        conPanyPersons = in.readString();
        workField = in.readString();
        progressCount = in.readString();
    }

    /**
     * The platform looks up this static field by name to unparcel the class; newArray returns an
     * array of nulls for the caller to fill.
     */
    public static final Creator<JobInfoBean> CREATOR = new Creator<JobInfoBean>() {
        @Override
        public JobInfoBean createFromParcel(Parcel in) {
            return new JobInfoBean(in);
        }

        @Override
        public JobInfoBean[] newArray(int size) {
            return new JobInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headUrl);
        dest.writeString(jobName);
        dest.writeString(company);
        dest.writeString(location);
        dest.writeString(education);
        dest.writeString(time);
        dest.writeString(lookTime);
        dest.writeString(pay);
        dest.writeInt(status);
        dest.writeString(remarkDesc);
        dest.writeString(conPanyNature);
        dest.writeString(conPanyPersons);
        dest.writeString(workField);
        dest.writeString(progressCount);
    }

    public JobInfoBean() {
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemarkDesc() {
        return remarkDesc;
    }

    public void setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
    }

    public String getConPanyNature() {
        return conPanyNature;
    }

    public void setConPanyNature(String conPanyNature) {
        this.conPanyNature = conPanyNature;
    }

    public String getConPanyPersons() {
        return conPanyPersons;
    }

    public void setConPanyPersons(String conPanyPersons) {
        this.conPanyPersons = conPanyPersons;
    }

    public String getWorkField() {
        return workField;
    }

    public void setWorkField(String workField) {
        this.workField = workField;
    }

    public String getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(String progressCount) {
        this.progressCount = progressCount;
    }
}
