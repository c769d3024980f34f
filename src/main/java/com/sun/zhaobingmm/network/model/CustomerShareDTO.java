/*
 * Holds one post in the friends-circle feed as plain data: the poster's profile fields, the post
 * content and pictures, and like and reply state. Every member is a bare getter or setter, and
 * nothing validates, converts or copies a value. Count fields such as replyNum and shareLikesNum
 * are kept as strings, so callers that do arithmetic must first parse them and handle a null or
 * non-numeric value. List fields stay null until set. The getters hand back the same list object
 * the DTO holds, so a change made through a returned list changes the DTO.
 */
package com.sun.zhaobingmm.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友圈分享
 */
public class CustomerShareDTO {

    /**
     * Identifier of the post itself, kept apart from shareUserId, which is a separate value sent
     * under its own name.
     */
    private String id;
    private String shareUserId;
    private String customerName;
    private String customerSex;
    private String headPic;
    /**
     * Stored as an int, unlike the string status fields around it, so an unset value reads as 0
     * rather than null.
     */
    private int isGraduate;
    private String schoolName;
    private String residentCityName;
    private String firstJoinWork;
    private String certificationStatus;
    private String vipStatus;
    private String vipLevel;
    private String shareType;
    private String shareContent;
    private String shareTime;
    private String appDeviceType;
    /**
     * Declared as List, while shareLikes and customerReplyDTOs are ArrayList, so the setters for
     * those two accept only ArrayList instances.
     */
    private List<String> sharePics;
    /**
     * Kept as a string. No accepted values are checked here, so any comparison is left to the
     * caller.
     */
    private String isLike;
    /**
     * Both counts are strings. For example, "12" must go through Integer.parseInt before it can be
     * incremented, and a null count would throw there.
     */
    private String replyNum;
    private String shareLikesNum;
    /**
     * Nothing here keeps this list's size in step with shareLikesNum, so the two can disagree.
     */
    private ArrayList<String> shareLikes;
    /**
     * Null until setCustomerReplyDTOs is called, so callers iterating replies must check for null
     * first.
     */
    private ArrayList<CustomerReplyDTO> customerReplyDTOs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getIsGraduate() {
        return isGraduate;
    }

    public void setIsGraduate(int isGraduate) {
        this.isGraduate = isGraduate;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getResidentCityName() {
        return residentCityName;
    }

    public void setResidentCityName(String residentCityName) {
        this.residentCityName = residentCityName;
    }

    public String getFirstJoinWork() {
        return firstJoinWork;
    }

    public void setFirstJoinWork(String firstJoinWork) {
        this.firstJoinWork = firstJoinWork;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getAppDeviceType() {
        return appDeviceType;
    }

    public void setAppDeviceType(String appDeviceType) {
        this.appDeviceType = appDeviceType;
    }

    public List<String> getSharePics() {
        return sharePics;
    }

    public void setSharePics(List<String> sharePics) {
        // Stores the caller's list reference rather than a copy, so later edits the caller makes
        // to that list show up here.
        this.sharePics = sharePics;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public String getShareLikesNum() {
        return shareLikesNum;
    }

    public void setShareLikesNum(String shareLikesNum) {
        this.shareLikesNum = shareLikesNum;
    }

    public ArrayList<String> getShareLikes() {
        return shareLikes;
    }

    public void setShareLikes(ArrayList<String> shareLikes) {
        this.shareLikes = shareLikes;
    }

    public ArrayList<CustomerReplyDTO> getCustomerReplyDTOs() {
        return customerReplyDTOs;
    }

    public void setCustomerReplyDTOs(ArrayList<CustomerReplyDTO> customerReplyDTOs) {
        this.customerReplyDTOs = customerReplyDTOs;
    }
}
