/*
 * Links an activity group id to a recruitment id. Both are plain strings with bare accessors and
 * no checks.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 活动组
 */
public class GroupBean {

    private String groupId;
    private String recruitmentId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRecruitmentId() {
        return recruitmentId;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }
}
