/*
 * Carries one work-experience entry of a professional archive: the activity and recruitment it
 * belonged to, the company, the area, the work period, and the summary comment with its time. It
 * nests two lists: merchant evaluation labels as ArchivesEvaluationBean and work shares as
 * ArchivesShareBean. Every scalar field, the dates included, is a plain string with no parsing or
 * validation.
 */
package com.sun.zhaobingmm.model;

import java.util.List;

/**
 * 档案中的一段工作经历，带分享、商家评价和岗位总结
 */
public class ArchivesExperienceBean {
    public static final String TAG = "ArchivesExperienceBean";

    private String activityTitle;  //活动主题
    private String recruitmentTitle;  //招聘主题
    private String companyName;
    private String workAreaName;
    /**
     * Start and end dates are stored as received; this class does not check that one comes before
     * the other.
     */
    private String workStartDate;
    private String workEndDate;
    private String commentTime;
    private String commentContent;  //岗位总结
    /**
     * Both lists stay null until set, so callers need a null check before iterating.
     */
    private List<ArchivesEvaluationBean> commentLabelDTOs;  //商家评价
    private List<ArchivesShareBean> professionalArchivesOfWorkSummarizeDTOs;  //工作分享

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public void setWorkAreaName(String workAreaName) {
        this.workAreaName = workAreaName;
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

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<ArchivesEvaluationBean> getCommentLabelDTOs() {
        return commentLabelDTOs;
    }

    public void setCommentLabelDTOs(List<ArchivesEvaluationBean> commentLabelDTOs) {
        this.commentLabelDTOs = commentLabelDTOs;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<ArchivesShareBean> getProfessionalArchivesOfWorkSummarizeDTOs() {
        return professionalArchivesOfWorkSummarizeDTOs;
    }

    public void setProfessionalArchivesOfWorkSummarizeDTOs(List<ArchivesShareBean> professionalArchivesOfWorkSummarizeDTOs) {
        this.professionalArchivesOfWorkSummarizeDTOs = professionalArchivesOfWorkSummarizeDTOs;
    }
}
