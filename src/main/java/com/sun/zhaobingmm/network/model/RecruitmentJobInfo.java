/*
 * Carries a job summary of six strings and can pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two must stay in step, because a Parcel holds
 * values by position, not by name. The no-argument constructor builds an empty instance to be
 * filled through setters.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecruitmentJobInfo implements Parcelable {

    private String id;
    private String jobTitle; //标题
    private String releaseTime;
    private String jobType;
    private String recruitmentTypeId;
    private String recruitmentSecondTypeId;

    /**
     * Reads strings in exactly the order writeToParcel wrote them; a new field must be added at
     * the same position in both, or every later field shifts.
     */
    protected RecruitmentJobInfo(Parcel in) {
        id = in.readString();
        jobTitle = in.readString();
        releaseTime = in.readString();
        jobType = in.readString();
        recruitmentTypeId = in.readString();
        recruitmentSecondTypeId = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR when unparceling; newArray
     * returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<RecruitmentJobInfo> CREATOR = new Parcelable.Creator<RecruitmentJobInfo>() {
        @Override
        public RecruitmentJobInfo createFromParcel(Parcel in) {
            return new RecruitmentJobInfo(in);
        }

        @Override
        public RecruitmentJobInfo[] newArray(int size) {
            return new RecruitmentJobInfo[size];
        }
    };


    /**
     * Leaves every field null; writeString and readString carry null values too, so an unfilled
     * instance still round-trips.
     */
    public RecruitmentJobInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getRecruitmentTypeId() {
        return recruitmentTypeId;
    }

    public void setRecruitmentTypeId(String recruitmentTypeId) {
        this.recruitmentTypeId = recruitmentTypeId;
    }

    public String getRecruitmentSecondTypeId() {
        return recruitmentSecondTypeId;
    }

    public void setRecruitmentSecondTypeId(String recruitmentSecondTypeId) {
        this.recruitmentSecondTypeId = recruitmentSecondTypeId;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored, and every field is written the same way whatever flags are
     * passed.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(jobTitle);
        parcel.writeString(releaseTime);
        parcel.writeString(jobType);
        parcel.writeString(recruitmentTypeId);
        parcel.writeString(recruitmentSecondTypeId);
    }
}
