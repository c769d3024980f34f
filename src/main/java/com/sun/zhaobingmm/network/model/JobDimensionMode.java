/*
 * Carries seven data fields plus a selection flag, and moves the whole record between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the hook the platform calls to run
 * that constructor. The selection flag travels with the data, so a copy rebuilt from a Parcel
 * keeps its selected state.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JobDimensionMode implements Parcelable {

    private String jname;
    private String createTime;
    private String hletter;
    private String jexplain;
    private int practiceNum;
    private int trainNum;
    private String id;

    /**
     * Not filled from the record fields; only setSelected changes it, and it is false on a new
     * instance.
     */
    private boolean isSelected;

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHletter() {
        return hletter;
    }

    public void setHletter(String hletter) {
        this.hletter = hletter;
    }

    public String getJexplain() {
        return jexplain;
    }

    public void setJexplain(String jexplain) {
        this.jexplain = jexplain;
    }

    public int getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }

    public int getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(int trainNum) {
        this.trainNum = trainNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public JobDimensionMode() {
    }

    /**
     * Reads values by position, so each read must match writeToParcel step for step; swapping the
     * practiceNum and trainNum reads, for example, would silently give each the other's value.
     */
    protected JobDimensionMode(Parcel in) {
        this.jname = in.readString();
        this.createTime = in.readString();
        this.hletter = in.readString();
        this.jexplain = in.readString();
        this.practiceNum = in.readInt();
        this.trainNum = in.readInt();
        this.id = in.readString();
        // A byte of 1 becomes true and 0 becomes false; any non-zero byte is read as true.
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<JobDimensionMode> CREATOR = new Creator<JobDimensionMode>() {
        @Override
        public JobDimensionMode createFromParcel(Parcel source) {
            return new JobDimensionMode(source);
        }

        @Override
        public JobDimensionMode[] newArray(int size) {
            return new JobDimensionMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jname);
        dest.writeString(this.createTime);
        dest.writeString(this.hletter);
        dest.writeString(this.jexplain);
        dest.writeInt(this.practiceNum);
        dest.writeInt(this.trainNum);
        dest.writeString(this.id);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }
}
