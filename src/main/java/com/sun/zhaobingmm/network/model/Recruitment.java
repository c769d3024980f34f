/*
 * Carries one recruitment listing as strings plus a list of label short names, with only getters
 * and setters and no other behaviour. Unlike PublishInfo it does not implement Serializable, so it
 * cannot go through Java object serialization as is. All fields begin as null, and the setters
 * accept any value, null included, without checks. Pay, dates and statuses stay in their received
 * text form, and callers convert them where they need numbers or dates.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

/**
 * Silences the IDE inspection that suggests narrowing the visibility of these public members.
 */
@SuppressWarnings("WeakerAccess")
public class Recruitment {

    private String id;
    /**
     * A free string; no set of allowed values is enforced here.
     */
    private String type;
    private String balanceTypeName;    // 结算方式：周结，日结等
    /**
     * Held by reference, so the list given to the setter and the list returned by the getter are
     * the same object.
     */
    private List<String> labelShortNames;
    private String companyId;
    private String companyName;
    private String areaName;         // 地址
    /**
     * Pay amount as text, with its unit in payUnit; arithmetic on it needs parsing, which fails on
     * null.
     */
    private String workPay;
    private String payUnit;             // 薪资的单位
    private String workPayStatus;
    /**
     * Start and end dates are independent strings with no ordering or presence check between them.
     */
    private String workStartDate;
    private String workEndDate;
    private String recruitmentStatus;
    private String recruitmentSecondTypeName;
    /**
     * The first-level type id and name are set separately, so either can be null while the other
     * is set.
     */
    private String recruitmentFirstTypeId; // 一级岗位
    private String recruitmentFirstTypeName; // 一级岗位
    private String recruitmentTitle;
    private String activityTitle;
    /**
     * Stored verbatim; its allowed values are neither listed nor checked here.
     */
    private String vipLimitStatus;

    /**
     * The three jr names are independent fields, so setting one never clears or updates the
     * others.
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

    public String getWorkPayStatus() {
        return workPayStatus;
    }

    public void setWorkPayStatus(String workPayStatus) {
        this.workPayStatus = workPayStatus;
    }

    public String getPayUnit() {
        return payUnit;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setId(String id) {
        this.id = id;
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

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show here.
     */
    public void setLabelShortNames(List<String> labelShortNames) {
        this.labelShortNames = labelShortNames;
    }

    public String getType() {
        return type;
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

    public String getId() {
        return id;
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

    public String getWorkStartDate() {
        return workStartDate;
    }

    public List<String> getLabelShortNames() {
        return labelShortNames;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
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

    public String getVipLimitStatus() {
        return vipLimitStatus;
    }

    public void setVipLimitStatus(String vipLimitStatus) {
        this.vipLimitStatus = vipLimitStatus;
    }
}
