/*
 * One past evaluation of an applier: the activity and recruitment it refers to, the balance-type
 * and second-level type names, the comment text and time, and a list of rating labels as
 * RatingModel. All scalar fields are strings passed through without parsing.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

/**
 * 报名者历史评价
 */
public class ApplierWordModel {

    private String activityTitle;
    private String balanceTypeName;
    private String commentContent;
    /**
     * Null until set; the getter hands back the stored list, not a copy.
     */
    private List<RatingModel> commentLabelDTOs;
    /**
     * A string as sent; no date parsing happens here.
     */
    private String commentTime;
    /**
     * Holds names, not ids, so this model cannot be joined back to classification records by these
     * fields alone.
     */
    private String recruitmentSecondTypeName;
    private String recruitmentTitle;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<RatingModel> getCommentLabelDTOs() {
        return commentLabelDTOs;
    }

    public void setCommentLabelDTOs(List<RatingModel> commentLabelDTOs) {
        this.commentLabelDTOs = commentLabelDTOs;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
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
}
