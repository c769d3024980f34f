/*
 * Holds one publish record as plain string fields plus a list of label short names, with no logic
 * beyond getters and setters. It implements Serializable, so an instance can go through Java
 * object serialization, which writes each field by name; renaming, removing or retyping a field
 * changes that serialized form. No constructor sets anything, so every field starts as null. No
 * setter checks its argument, so a caller must expect null from any getter. Dates, pay and
 * statuses stay as raw strings, and any parsing or comparison is left to the caller.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * Silences the IDE inspection that suggests narrowing the visibility of these public members.
 */
@SuppressWarnings("WeakerAccess")
public class PublishInfo implements Serializable {
    /**
     * Kept as a string, so comparing two ids must use equals rather than ==.
     */
    private String id;
    private String groupId;
    private String companyUserId;
    private String companyId;
    private String balanceTypeName; // 结算方式：周结，日结等
    private String customerApplyStatus; //求职者报名状态
    private String releaseTime; //发布时间
    private String releaseStatus; //发布状态
    /**
     * Java serialization of this object succeeds only if the list held here is serializable at
     * runtime, since the List interface itself does not require it.
     */
    private List<String> labelShortNames;
    private String recruitmentTitle;
    private String activityTitle;
    private String recruitmentSecondTypeName; // 第二层的分类名称
    private String companyName;
    private String areaName; // 地址
    /**
     * The amount is text with no unit of its own, and the unit is held separately in payUnit;
     * turning it into a number needs parsing, which fails on null or non-numeric text.
     */
    private String workPay;
    private String payUnit; // 薪资的单位
    private String workPayStatus;
    /**
     * Start and end dates are separate strings, and nothing here checks that either is set or that
     * the start comes before the end.
     */
    private String workStartDate;
    private String workEndDate;
    private String recruitmentStatus;
    private String applyUserId;
    /**
     * The id and name of the first-level type are set through separate setters, so nothing keeps
     * the pair consistent.
     */
    private String recruitmentFirstTypeId; // 一级岗位
    private String recruitmentFirstTypeName; // 一级岗位

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayUnit() {
        return payUnit;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setRecruitmentSecondTypeName(String recruitmentSecondTypeName) {
        this.recruitmentSecondTypeName = recruitmentSecondTypeName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setWorkPay(String workPay) {
        this.workPay = workPay;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    public void setRecruitmentStatus(String recruitmentStatus) {
        this.recruitmentStatus = recruitmentStatus;
    }

    public String getWorkPayStatus() {
        return workPayStatus;
    }

    public void setWorkPayStatus(String workPayStatus) {
        this.workPayStatus = workPayStatus;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCustomerApplyStatus(String customerApplyStatus) {
        this.customerApplyStatus = customerApplyStatus;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getLabelShortNames.
     */
    public void setLabelShortNames(List<String> labelShortNames) {
        this.labelShortNames = labelShortNames;
    }

    public String getId() {
        return id;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getRecruitmentSecondTypeName() {
        return recruitmentSecondTypeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getWorkPay() {
        return workPay;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    public String getWorkEndDate() {
        return workEndDate;
    }

    public String getRecruitmentStatus() {
        return recruitmentStatus;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getCompanyUserId() {
        return companyUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCustomerApplyStatus() {
        return customerApplyStatus;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so a caller that edits it
     * changes this object's state.
     */
    public List<String> getLabelShortNames() {
        return labelShortNames;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(String releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getRecruitmentFirstTypeId() {
        return recruitmentFirstTypeId;
    }

    public void setRecruitmentFirstTypeId(String recruitmentFirstTypeId) {
        this.recruitmentFirstTypeId = recruitmentFirstTypeId;
    }

    public String getRecruitmentFirstTypeName() {
        return recruitmentFirstTypeName;
    }

    public void setRecruitmentFirstTypeName(String recruitmentFirstTypeName) {
        this.recruitmentFirstTypeName = recruitmentFirstTypeName;
    }
}
