/*
 * Groups the option lists used when publishing a job post, each a list of PostJobParameterBean,
 * together with the points deducted for pinning a post to the top. It is a plain holder with no
 * base class, and PublishParameterInitResponse carries it as its data payload. Each getter returns
 * the stored list itself, so callers share it and may change it. Every list is null until its
 * setter runs.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.model.PostJobParameterBean;

import java.util.List;

public class PostJobParameterDataBean {
    public static final String TAG = "PostJobParameterDataBean";
    private List<PostJobParameterBean> chargeTypes;//发布招聘平台服务费枚举
    private List<PostJobParameterBean> balanceTypes;//发布招聘保证金枚举
    /**
     * Has the same item type as balanceTypes but is a separate list; the two are set and read
     * independently of each other.
     */
    private List<PostJobParameterBean> customerBalances;//发布招聘保证金枚举
    private List<PostJobParameterBean> labels;//发布招聘标签枚举
    private List<PostJobParameterBean> payUnits;//发布招聘结算周期枚举
    private List<PostJobParameterBean> recruitmentSexes;//发布招聘性别限制枚举
    private List<PostJobParameterBean> recruitmentStatuses;//发布招聘上下线枚举
    private List<PostJobParameterBean> topStatuses;//发布招聘推荐towmatch枚举
    private List<PostJobParameterBean> vipLevels;//发布招聘认证状态枚举
    private List<PostJobParameterBean> memberLevels;//用户等级枚举
    private List<PostJobParameterBean> scoreLevels;//用户登记枚举
    private List<PostJobParameterBean> workPayStatuses;//发布招聘工资结算枚举
    /**
     * Kept as a string, so a caller that needs the number of points parses it first, and a null or
     * non-numeric value fails at that step.
     */
    private String  deductPointsForTop;//置顶时扣除积分
    private String  type;

    /**
     * Like every list getter here, returns the list held in the field rather than a copy, so
     * changes made by the caller are visible to later readers.
     */
    public List<PostJobParameterBean> getChargeTypes() {
        return chargeTypes;
    }

    /**
     * Like every setter here, stores the given reference as is; passing null clears the list, and
     * later getters then return null.
     */
    public void setChargeTypes(List<PostJobParameterBean> chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    public List<PostJobParameterBean> getBalanceTypes() {
        return balanceTypes;
    }

    public void setBalanceTypes(List<PostJobParameterBean> balanceTypes) {
        this.balanceTypes = balanceTypes;
    }

    public List<PostJobParameterBean> getCustomerBalances() {
        return customerBalances;
    }

    public void setCustomerBalances(List<PostJobParameterBean> customerBalances) {
        this.customerBalances = customerBalances;
    }

    public List<PostJobParameterBean> getLabels() {
        return labels;
    }

    public void setLabels(List<PostJobParameterBean> labels) {
        this.labels = labels;
    }

    public List<PostJobParameterBean> getPayUnits() {
        return payUnits;
    }

    public void setPayUnits(List<PostJobParameterBean> payUnits) {
        this.payUnits = payUnits;
    }

    public List<PostJobParameterBean> getRecruitmentSexes() {
        return recruitmentSexes;
    }

    public void setRecruitmentSexes(List<PostJobParameterBean> recruitmentSexes) {
        this.recruitmentSexes = recruitmentSexes;
    }

    public List<PostJobParameterBean> getRecruitmentStatuses() {
        return recruitmentStatuses;
    }

    public void setRecruitmentStatuses(List<PostJobParameterBean> recruitmentStatuses) {
        this.recruitmentStatuses = recruitmentStatuses;
    }

    public List<PostJobParameterBean> getTopStatuses() {
        return topStatuses;
    }

    public void setTopStatuses(List<PostJobParameterBean> topStatuses) {
        this.topStatuses = topStatuses;
    }

    public List<PostJobParameterBean> getVipLevels() {
        return vipLevels;
    }

    public void setVipLevels(List<PostJobParameterBean> vipLevels) {
        this.vipLevels = vipLevels;
    }

    public List<PostJobParameterBean> getMemberLevels() {
        return memberLevels;
    }

    public void setMemberLevels(List<PostJobParameterBean> memberLevels) {
        this.memberLevels = memberLevels;
    }

    public List<PostJobParameterBean> getScoreLevels() {
        return scoreLevels;
    }

    public void setScoreLevels(List<PostJobParameterBean> scoreLevels) {
        this.scoreLevels = scoreLevels;
    }

    public List<PostJobParameterBean> getWorkPayStatuses() {
        return workPayStatuses;
    }

    public void setWorkPayStatuses(List<PostJobParameterBean> workPayStatuses) {
        this.workPayStatuses = workPayStatuses;
    }

    /**
     * Returns the raw string as stored, with no parsing and no default when it was never set.
     */
    public String getDeductPointsForTop() {
        return deductPointsForTop;
    }

    public void setDeductPointsForTop(String deductPointsForTop) {
        this.deductPointsForTop = deductPointsForTop;
    }

}
