/*
 * Holds one saved template record as fifteen nullable strings and lets it travel through Android's
 * Parcel mechanism. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads them back in that same order. The
 * fields are a header of id, tname and createTime, followed by three parallel groups, jr1 to jr3,
 * each with an Id, Name, SjNum and PxNum value. No field is checked or derived; the getters and
 * setters only read and replace the stored references.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义招聘模板
 */
public class CustomJobTemplateMode implements Parcelable {

    /**
     * Every field is a String, including the SjNum and PxNum ones, so a caller that needs a number
     * must parse it and handle null or non-numeric text itself.
     */
    private String id;
    private String tname;
    private String createTime;
    private String jr1Id;
    private String jr1Name;
    private String jr1SjNum;
    private String jr1PxNum;
    private String jr2Id;
    private String jr2Name;
    private String jr2SjNum;
    private String jr2PxNum;
    private String jr3Id;
    private String jr3Name;
    private String jr3SjNum;
    private String jr3PxNum;


    /**
     * Leaves all fifteen fields null, for callers that fill the template through the setters
     * instead of reading it from a Parcel.
     */
    public CustomJobTemplateMode(){

    }

    /**
     * Reads strings strictly by position, so this sequence must mirror writeToParcel one for one,
     * because a Parcel stores no field names. A field added to only one of the two methods shifts
     * every later value: jr2Name would then receive what was written as jr1PxNum.
     */
    protected CustomJobTemplateMode(Parcel in) {
        id = in.readString();
        tname = in.readString();
        createTime = in.readString();
        jr1Id = in.readString();
        jr1Name = in.readString();
        jr1SjNum = in.readString();
        jr1PxNum = in.readString();
        jr2Id = in.readString();
        jr2Name = in.readString();
        jr2SjNum = in.readString();
        jr2PxNum = in.readString();
        jr3Id = in.readString();
        jr3Name = in.readString();
        jr3SjNum = in.readString();
        jr3PxNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and comes back as null from readString, so a
        // partly filled template survives the round trip.
        dest.writeString(id);
        dest.writeString(tname);
        dest.writeString(createTime);
        dest.writeString(jr1Id);
        dest.writeString(jr1Name);
        dest.writeString(jr1SjNum);
        dest.writeString(jr1PxNum);
        dest.writeString(jr2Id);
        dest.writeString(jr2Name);
        dest.writeString(jr2SjNum);
        dest.writeString(jr2PxNum);
        dest.writeString(jr3Id);
        dest.writeString(jr3Name);
        dest.writeString(jr3SjNum);
        dest.writeString(jr3PxNum);
    }

    /**
     * Zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this factory up by the exact name CREATOR, so it must stay public, static and
     * final under that name; newArray only allocates an array of the requested size with null
     * slots.
     */
    public static final Creator<CustomJobTemplateMode> CREATOR = new Creator<CustomJobTemplateMode>() {
        @Override
        public CustomJobTemplateMode createFromParcel(Parcel in) {
            return new CustomJobTemplateMode(in);
        }

        @Override
        public CustomJobTemplateMode[] newArray(int size) {
            return new CustomJobTemplateMode[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getJr1Id() {
        return jr1Id;
    }

    public void setJr1Id(String jr1Id) {
        this.jr1Id = jr1Id;
    }

    public String getJr1Name() {
        return jr1Name;
    }

    public void setJr1Name(String jr1Name) {
        this.jr1Name = jr1Name;
    }

    public String getJr1SjNum() {
        return jr1SjNum;
    }

    public void setJr1SjNum(String jr1SjNum) {
        this.jr1SjNum = jr1SjNum;
    }

    public String getJr1PxNum() {
        return jr1PxNum;
    }

    public void setJr1PxNum(String jr1PxNum) {
        this.jr1PxNum = jr1PxNum;
    }

    public String getJr2Id() {
        return jr2Id;
    }

    public void setJr2Id(String jr2Id) {
        this.jr2Id = jr2Id;
    }

    public String getJr2Name() {
        return jr2Name;
    }

    public void setJr2Name(String jr2Name) {
        this.jr2Name = jr2Name;
    }

    public String getJr2SjNum() {
        return jr2SjNum;
    }

    public void setJr2SjNum(String jr2SjNum) {
        this.jr2SjNum = jr2SjNum;
    }

    public String getJr2PxNum() {
        return jr2PxNum;
    }

    public void setJr2PxNum(String jr2PxNum) {
        this.jr2PxNum = jr2PxNum;
    }

    public String getJr3Id() {
        return jr3Id;
    }

    public void setJr3Id(String jr3Id) {
        this.jr3Id = jr3Id;
    }

    public String getJr3Name() {
        return jr3Name;
    }

    public void setJr3Name(String jr3Name) {
        this.jr3Name = jr3Name;
    }

    public String getJr3SjNum() {
        return jr3SjNum;
    }

    public void setJr3SjNum(String jr3SjNum) {
        this.jr3SjNum = jr3SjNum;
    }

    public String getJr3PxNum() {
        return jr3PxNum;
    }

    public void setJr3PxNum(String jr3PxNum) {
        this.jr3PxNum = jr3PxNum;
    }

    /**
     * The tname accessors sit apart from the rest, but method order has no effect; only the order
     * inside the two parcel methods matters.
     */
    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }
}
