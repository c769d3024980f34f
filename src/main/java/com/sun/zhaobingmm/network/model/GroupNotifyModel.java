/*
 * Holds one notice record about a group: twenty-one string fields covering the group, the company,
 * the recruitment, the inform text and the work period and pay, plus a list of short label names.
 * It is a plain holder with setters and getters only, without Parcelable support, checks or
 * derived values. Several fields, among them groupId, easemobGroupId, groupName, activityTitle and
 * recruitmentId, have the same names and String type as fields in GroupChat.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

public class GroupNotifyModel {

    /**
     * Every field except labelShortNames is a String and starts out null.
     */
    private String type;
    private String activityTitle;
    private String areaName;
    private String balanceTypeName;
    private String companyId;
    private String companyName;
    private String companyUserId;
    private String easemobGroupId;
    private String groupId;
    private String groupName;
    private String informContent;
    private String informId;
    private String informTitle;
    /**
     * recruitmentFirstTypeId holds an id while recruitmentSecondTypeName holds a name, so the two
     * type levels hold different kinds of value and cannot be compared with each other directly.
     */
    private String recruitmentFirstTypeId;
    private String recruitmentId;
    private String recruitmentSecondTypeName;
    private String recruitmentStatus;
    /**
     * The work start and end dates are raw strings that nothing here orders or parses, so a caller
     * comparing dates must parse both first.
     */
    private String workEndDate;
    /**
     * workPay is text, not a number, so arithmetic on it needs parsing; workPayStatus is stored
     * separately, and no link between the two is enforced.
     */
    private String workPay;
    private String workPayStatus;
    private String workStartDate;
    /**
     * Null until setLabelShortNames runs, so a caller must check for null before iterating it.
     */
    private List<String> labelShortNames;

    public void setType(String type) {
        this.type = type;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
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

    public void setInformContent(String informContent) {
        this.informContent = informContent;
    }

    public void setInformId(String informId) {
        this.informId = informId;
    }

    public void setInformTitle(String informTitle) {
        this.informTitle = informTitle;
    }

    public void setRecruitmentFirstTypeId(String recruitmentFirstTypeId) {
        this.recruitmentFirstTypeId = recruitmentFirstTypeId;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public void setRecruitmentSecondTypeName(String recruitmentSecondTypeName) {
        this.recruitmentSecondTypeName = recruitmentSecondTypeName;
    }

    public void setRecruitmentStatus(String recruitmentStatus) {
        this.recruitmentStatus = recruitmentStatus;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    public void setWorkPay(String workPay) {
        this.workPay = workPay;
    }

    public void setWorkPayStatus(String workPayStatus) {
        this.workPayStatus = workPayStatus;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getLabelShortNames, and the other way round.
     */
    public void setLabelShortNames(List<String> labelShortNames) {
        this.labelShortNames = labelShortNames;
    }

    public String getType() {
        return type;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUserId() {
        return companyUserId;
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

    public String getInformContent() {
        return informContent;
    }

    public String getInformId() {
        return informId;
    }

    public String getInformTitle() {
        return informTitle;
    }

    public String getRecruitmentFirstTypeId() {
        return recruitmentFirstTypeId;
    }

    public String getRecruitmentId() {
        return recruitmentId;
    }

    public String getRecruitmentSecondTypeName() {
        return recruitmentSecondTypeName;
    }

    public String getRecruitmentStatus() {
        return recruitmentStatus;
    }

    public String getWorkEndDate() {
        return workEndDate;
    }

    public String getWorkPay() {
        return workPay;
    }

    public String getWorkPayStatus() {
        return workPayStatus;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getLabelShortNames() {
        return labelShortNames;
    }
}
