/*
 * Holds the full detail of one recruitment as strings and two string lists, exposed only through
 * getters and setters. It carries more than the Recruitment listing, including schedule times,
 * limits, contact details, counts and a three-level set of jr name and id pairs. No constructor
 * sets anything, so every field starts as null, and no setter validates or relates one field to
 * another. Numbers such as counts and VIP levels are stored as text, so comparing or adding them
 * needs parsing first. The lists are stored and returned by reference, so edits made through
 * either side are shared.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

/**
 * Silences the IDE inspection that suggests narrowing the visibility of these public members.
 */
@SuppressWarnings("WeakerAccess")
public class RecruitmentDetailModel {
    /**
     * Public constant holding the class's simple name; renaming the class does not update this
     * string.
     */
    public static final String TAG = "RecruitmentDetailModel";

    /**
     * Kept as a string, so comparing two ids must use equals rather than ==.
     */
    private String id;
    private String recruitmentTypeName;
    private String recruitmentSecondTypeName; // 岗位名称
    private String recruitmentTitle;
    /**
     * Text as received; no date format is assumed or checked here.
     */
    private String releaseTime;         // 发布时间
    /**
     * Date and time of day are split across four strings, so a full start moment needs
     * workStartDate combined with workStartTime, and the end likewise.
     */
    private String workStartDate;       // 岗位开始日期
    private String workEndDate;         // 岗位结束日期
    private String workStartTime;       // 岗位开始时间
    private String workEndTime;         // 岗位结束时间
    private String balanceTypeName;     // 结算方式：周结，日结等
    private String workAreaName;        // 所在的地方
    private String activityTitle;
    private String payUnit;             // 薪资单位
    private String workPayStatus;
    /**
     * Set apart from balanceTypeName, so the code and its display name can disagree if only one is
     * updated.
     */
    private String balanceType;         // 工资结算方式
    /**
     * Not checked against workStartDate; a deadline after the start date is accepted as is.
     */
    private String deadlineTime;        // 报名截止时间
    private String recruitmentStatus;
    /**
     * Compared as text, "10" sorts before "3", because '1' is less than '3', so both this and
     * enrollNum must be parsed before checking whether places remain.
     */
    private String recruitmentNumber;   // 计划人数
    private String recruitmentSex;      // 性别限制
    private String workAddress;         // 工作地点
    private String requireContent;      // 要求内容
    private String consultPhone;        // 咨询电话
    private String consultLinkman;      // 咨询联系人
    /**
     * Minimum and maximum are separate strings with no check that min is not above max, and the
     * same text-ordering caveat applies when comparing them.
     */
    private String vipLevelMin;         // VIP最低等级
    private String vipLevelMax;         // VIP最高等级
    private String memberLevel;         // 会员等级
    private String scoreLevelStatus;
    private String projectContent;
    private String generalGrade;        // 总体评级
    /**
     * Count as text; incrementing it means parsing, adding and writing back a new string.
     */
    private String pageView;            // 页面浏览量
    private String workPay;
    /**
     * Another count held as text; null until set, so parsing it without a null check fails.
     */
    private String enrollNum;           // 报名总数
    private String companyName;         // 公司名称
    private String companyId;           // 公司id
    private String applyStatus;         // 报名状态
    /**
     * Stored by reference; null until set, so a caller iterating it must check for null first.
     */
    private List<String> labelNames; // 标签名称
    /**
     * Stored by reference like labelNames; its setter sits further down, after getUserId.
     */
    private List<String> screenPhotos;
    private String userId;              // 用户id
    /**
     * Area and city each come as an id and name pair, each field set separately, so a pair can be
     * left half filled.
     */
    private String workAreaId;
    private String workCityName;
    private String workCityId;
    private String topStatus;
    /**
     * Plain text; nothing here parses or enforces the requirement it describes.
     */
    private String memberRequirement;   // 量化数据要求
    private String expectThisYou;      // 期待你
    /**
     * The three jr levels each have a name and an id in separate fields, six in all, and none of
     * the setters keeps a pair in step.
     */
    private String jr1Name; // 一层岗位
    private String jr2Name;
    private String jr3Name;
    private String jr1Id;

    private String jr2Id;
    private String jr3Id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecruitmentTypeName() {
        return recruitmentTypeName;
    }

    public void setRecruitmentTypeName(String recruitmentTypeName) {
        this.recruitmentTypeName = recruitmentTypeName;
    }

    public String getRecruitmentSecondTypeName() {
        return recruitmentSecondTypeName;
    }

    public void setRecruitmentSecondTypeName(String recruitmentSecondTypeName) {
        this.recruitmentSecondTypeName = recruitmentSecondTypeName;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public String getWorkEndDate() {
        return workEndDate;
    }

    public void setWorkEndDate(String workEndDate) {
        this.workEndDate = workEndDate;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public void setWorkAreaName(String workAreaName) {
        this.workAreaName = workAreaName;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getPayUnit() {
        return payUnit;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }

    public String getWorkPayStatus() {
        return workPayStatus;
    }

    public void setWorkPayStatus(String workPayStatus) {
        this.workPayStatus = workPayStatus;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getRecruitmentStatus() {
        return recruitmentStatus;
    }

    public void setRecruitmentStatus(String recruitmentStatus) {
        this.recruitmentStatus = recruitmentStatus;
    }

    public String getRecruitmentNumber() {
        return recruitmentNumber;
    }

    public void setRecruitmentNumber(String recruitmentNumber) {
        this.recruitmentNumber = recruitmentNumber;
    }

    public String getRecruitmentSex() {
        return recruitmentSex;
    }

    public void setRecruitmentSex(String recruitmentSex) {
        this.recruitmentSex = recruitmentSex;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getRequireContent() {
        return requireContent;
    }

    public void setRequireContent(String requireContent) {
        this.requireContent = requireContent;
    }

    public String getConsultPhone() {
        return consultPhone;
    }

    public void setConsultPhone(String consultPhone) {
        this.consultPhone = consultPhone;
    }

    public String getConsultLinkman() {
        return consultLinkman;
    }

    public void setConsultLinkman(String consultLinkman) {
        this.consultLinkman = consultLinkman;
    }

    public String getVipLevelMin() {
        return vipLevelMin;
    }

    public void setVipLevelMin(String vipLevelMin) {
        this.vipLevelMin = vipLevelMin;
    }

    public String getVipLevelMax() {
        return vipLevelMax;
    }

    public void setVipLevelMax(String vipLevelMax) {
        this.vipLevelMax = vipLevelMax;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getScoreLevelStatus() {
        return scoreLevelStatus;
    }

    public void setScoreLevelStatus(String scoreLevelStatus) {
        this.scoreLevelStatus = scoreLevelStatus;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public String getGeneralGrade() {
        return generalGrade;
    }

    public void setGeneralGrade(String generalGrade) {
        this.generalGrade = generalGrade;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getWorkPay() {
        return workPay;
    }

    public void setWorkPay(String workPay) {
        this.workPay = workPay;
    }

    public String getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list are seen through getLabelNames.
     */
    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }

    /**
     * Returns the stored list itself, or null if never set.
     */
    public List<String> getScreenPhotos() {
        return screenPhotos;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setScreenPhotos(List<String> screenPhotos) {
        this.screenPhotos = screenPhotos;
    }

    public String getWorkAreaId() {
        return workAreaId;
    }

    public void setWorkAreaId(String workAreaId) {
        this.workAreaId = workAreaId;
    }

    public String getWorkCityId() {
        return workCityId;
    }

    public void setWorkCityId(String workCityId) {
        this.workCityId = workCityId;
    }

    public String getWorkCityName() {
        return workCityName;
    }

    public void setWorkCityName(String workCityName) {
        this.workCityName = workCityName;
    }

    public String getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(String topStatus) {
        this.topStatus = topStatus;
    }

    public String getMemberRequirement() {
        return memberRequirement;
    }

    public void setMemberRequirement(String memberRequirement) {
        this.memberRequirement = memberRequirement;
    }

    public String getExpectThisYou() {
        return expectThisYou;
    }

    public void setExpectThisYou(String expectThisYou) {
        this.expectThisYou = expectThisYou;
    }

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

    public String getJr1Id() {
        return jr1Id;
    }

    public void setJr1Id(String jr1Id) {
        this.jr1Id = jr1Id;
    }

    public String getJr2Id() {
        return jr2Id;
    }

    public void setJr2Id(String jr2Id) {
        this.jr2Id = jr2Id;
    }

    public String getJr3Id() {
        return jr3Id;
    }

    public void setJr3Id(String jr3Id) {
        this.jr3Id = jr3Id;
    }
}
