/*
 * Holds one group-chat record as seven nullable strings and makes it Parcelable. writeToParcel
 * writes type and then the six described fields in declaration order, and CREATOR rebuilds the
 * object through the protected constructor, which reads them back in that same order. The setters
 * and getters only store and return references.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 社团、公益群(活动群)
 */
public class GroupChat implements Parcelable {

    /**
     * activityTitle : 活动的名称
     * easemobGroupId : 群的环信id
     * groupId : 群的id
     * groupName : 群名字
     * recruitmentId : 活动的id
     * requireContent : 需求
     */


    private String type;
    private String activityTitle;
    private String easemobGroupId;
    private String groupId;
    private String groupName;
    private String recruitmentId;
    private String requireContent;

    /**
     * type is set and read like the other fields and is the first value in the parcel, so it must
     * stay first in both the writer and the reader.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setEasemobGroupId(String easemobGroupId) {
        this.easemobGroupId = easemobGroupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public void setRequireContent(String requireContent) {
        this.requireContent = requireContent;
    }

    public String getType() {
        return type;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getEasemobGroupId() {
        return easemobGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRecruitmentId() {
        return recruitmentId;
    }

    public String getRequireContent() {
        return requireContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.activityTitle);
        dest.writeString(this.easemobGroupId);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.recruitmentId);
        dest.writeString(this.requireContent);
    }

    public GroupChat() {
    }

    /**
     * Reads by position. A new field has to be written and read at the same index; otherwise
     * groupId, for example, would pick up the value written for easemobGroupId.
     */
    protected GroupChat(Parcel in) {
        this.type = in.readString();
        this.activityTitle = in.readString();
        this.easemobGroupId = in.readString();
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.recruitmentId = in.readString();
        this.requireContent = in.readString();
    }

    /**
     * Must keep the exact name CREATOR and stay public and static, so that the platform can find
     * it when unparcelling.
     */
    public static final Creator<GroupChat> CREATOR = new Creator<GroupChat>() {
        @Override
        public GroupChat createFromParcel(Parcel source) {
            return new GroupChat(source);
        }

        @Override
        public GroupChat[] newArray(int size) {
            return new GroupChat[size];
        }
    };

    /**
     * Zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
