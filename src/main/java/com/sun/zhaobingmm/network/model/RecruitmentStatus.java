/*
 * Holds one recruitment entry together with the enrollment and payment state attached to it, as a
 * mutable bean of private fields with public getters and setters. Each method only reads or
 * assigns a single field, so there is no validation, copying or shared state, and calls may come
 * in any order. A field that is never set stays null, except enrollStatus, which stays 0 because
 * it is the only primitive.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

public class RecruitmentStatus {


    /**
     * 招聘Id
     */
    private String id;
    /**
     * 企业名称
     */
    private String companyName;
    /**
     * 活动标题
     */
    private String activityTitle;
    /**
     * 招聘一级分类（报名状态）
     */
    private String type;
    /**
     * 活动区域
     */
    private String areaName;
    /**
     * 酬劳结算方式简称
     */
    private String balanceTypeName;
    /**
     * 工作开始时间
     */
    private String workStartDate;
    /**
     * 工作结束时间
     */
    private String workEndDate;
    /**
     * 酬劳
     */
    private String workPay;
    /**
     * 活动标签
     */
    private List<String> labelShortNames;
    /**
     * 项目工作类型
     */
    private String recruitmentSecondTypeName;
    /**
     * 酬劳单位
     */
    private String payUnit;
    /**
     * 招聘状态 1：未结束 2：活动取消 3：活动结束
     */
    private String recruitmentStatus;
    /**
     * 报名状态 值为dom_offer_state字典值 1报名，2.签收，3.开工， 4.完工，5.结算
     */
    private int enrollStatus;
    /**
     * 工酬状态 值为dom_payment_state字典值 21未酬劳结算，22. 企业意见中，23. 仲裁中，24.已酬劳结算，25. 挂起.
     */
    private String workPayStatus;

    /**
     * A separate value from id; nothing here links the two or checks either one for null or
     * emptiness.
     */
    private String enrollId;
    /**
     * These three name fields are independent of one another, each with its own getter and setter,
     * and none falls back to another when it is null.
     */
    private String jr1Name;
    private String jr2Name;
    private String jr3Name;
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


    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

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

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Because the field is an int, it cannot be null: an entry whose status was never set reads
     * back as 0, which is outside the 1 to 5 range listed in the field comment.
     */
    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }

    public void setRecruitmentSecondTypeName(String recruitmentSecondTypeName) {
        this.recruitmentSecondTypeName = recruitmentSecondTypeName;
    }

    /**
     * The status codes are held as strings, so callers must compare them as text, for example
     * "3".equals(getRecruitmentStatus()), not with == and not as numbers.
     */
    public void setRecruitmentStatus(String recruitmentStatus) {
        this.recruitmentStatus = recruitmentStatus;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    public void setWorkPay(String workPay) {
        this.workPay = workPay;
    }

    /**
     * This status is also a string, so a code such as 24 arrives and is compared as the text "24".
     */
    public void setWorkPayStatus(String workPayStatus) {
        this.workPayStatus = workPayStatus;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through getLabelShortNames; null is accepted.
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

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns 0 when setEnrollStatus was never called.
     */
    public int getEnrollStatus() {
        return enrollStatus;
    }

    public String getId() {
        return id;
    }

    public String getPayUnit() {
        return payUnit;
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
     * Returns the stored list or null, so a caller that iterates the labels needs a null check
     * first.
     */
    public List<String> getLabelShortNames() {
        return labelShortNames;
    }

    /**
     * Declared after the accessors, but where a field sits has no effect on behaviour; like the
     * other strings, it is null until set.
     */
    private String recruitmentFirstTypeId;

    public String getRecruitmentFirstTypeId() {
        return recruitmentFirstTypeId;
    }

    public void setRecruitmentFirstTypeId(String recruitmentFirstTypeId) {
        this.recruitmentFirstTypeId = recruitmentFirstTypeId;
    }
}
