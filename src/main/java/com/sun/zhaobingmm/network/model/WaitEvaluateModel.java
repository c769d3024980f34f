/*
 * Carries one job entry's display data: title, area, company, pay, pay status, work dates and
 * short labels. The fields are filled through setters and read back through getters, with no logic
 * between them. Every value except the label list is a String, and unlike UserInfo the class is
 * not Serializable, so it cannot go through Java object serialization as is.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

public class WaitEvaluateModel {
    private String type;                                    //类型
    private String activityTitle;                           //职位名称
    private String areaName;                                //区域名字
    private String balanceTypeName;                         //发薪方式名字
    private String companyId;                               //公司id
    private String companyName;                             //公司名字
    private String companyUserId;                           //企业用户id
    /**
     * The job's own id, kept separate from companyId and companyUserId, which identify the company
     * and its user account.
     */
    private String id;                                      //职位id
    private String payUnit;                                 //发薪单位
    private String recruitmentFirstTypeId;                  //职位一级类目id
    private String recruitmentSecondTypeName;               //职位二级类目名字
    /**
     * Status values are Strings, so callers compare them as text; no set of allowed codes is
     * enforced here.
     */
    private String recruitmentStatus;                       //发布状态
    /**
     * Dates are plain Strings with no enforced format, so ordering or computing durations needs
     * the caller to parse them first.
     */
    private String workEndDate;                             //工作结束时间
    /**
     * Amount and unit are separate fields, so showing a pay figure means combining workPay with
     * payUnit in the caller.
     */
    private String workPay;                                 //发薪
    private String workPayStatus;                           //发薪状态
    private String workStartDate;                           //工作开始时间
    /**
     * Null until setLabelShortNames is called, so callers iterating it must check for null.
     */
    private List<String> labelShortNames;                   //职位标签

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

    public void setId(String id) {
        this.id = id;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }

    public void setRecruitmentFirstTypeId(String recruitmentFirstTypeId) {
        this.recruitmentFirstTypeId = recruitmentFirstTypeId;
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
     * Stores the given list reference without copying, so later changes by the caller show up
     * through getLabelShortNames.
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

    public String getId() {
        return id;
    }

    public String getPayUnit() {
        return payUnit;
    }

    public String getRecruitmentFirstTypeId() {
        return recruitmentFirstTypeId;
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

    public List<String> getLabelShortNames() {
        return labelShortNames;
    }
}
