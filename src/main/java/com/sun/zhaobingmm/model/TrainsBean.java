/*
 * Describes one training article or session: title, cover image, share data, view count, hot and
 * new flags, plus session details such as time, head-count range, level range, place, teacher,
 * statuses and paid total. It implements Serializable with a fixed serialVersionUID, and all its
 * fields are Strings, so whole objects can be written with Java serialization. Accessors only read
 * or replace single fields.
 */
package com.sun.zhaobingmm.model;

import java.io.Serializable;

/**
 * 培训
 */
public class TrainsBean implements Serializable {

    public static final String TAG = "TrainsBean";
    /**
     * Fixed, so that adding or removing String fields keeps older serialized forms readable.
     * Changing this number makes previously written objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1440751303967370264L;
    private String skillTitle; //培训标题
    private String coverImgPath; //培训封面图片
    private String shareTime; //分享时间
    private String shareContent; //分享内容
    /**
     * Counts and statuses are text. A view count like "1200" must be parsed before sorting, since
     * string order puts "1200" ahead of "300".
     */
    private String pageView; //浏览数
    private String hotStatus;//hotStatus热门
    private String newStatus; //newStatus最新
    private String id; //文章id

    private String trainingTime;//培训时间

    /**
     * The minimum and maximum are independent strings. Nothing here keeps min at or below max, and
     * comparing them as text would rank "10" below "9".
     */
    private String trainingMinPeople;//最少人数
    private String trainingMaxPeople;//最多人数

    private String trainingLimit;//报名限制

    /**
     * Level bounds follow the same rule as the head-count range: unchecked strings that need
     * parsing before a range test.
     */
    private String trainingMinVipLevel;//最小等级限制
    private String trainingMaxVipLevel;//最大等级限制

    private String trainingLocation;//地点

    private String trainingTeacher;//讲师

    /**
     * Training status and apply status are separate fields, updated through separate setters with
     * no link between them.
     */
    private String trainingStatus;//培训状态

    private String trainingApplyStatus;//申请状态

    /**
     * Kept as the text given to the setter, so decimal parsing or currency formatting is left to
     * the caller.
     */
    private String trainingPaySum;//当前报名总金额

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Declared after its accessors, and like every field here it starts null.
     */
    private String shareType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverImgPath() {
        return coverImgPath;
    }

    public void setCoverImgPath(String coverImgPath) {
        this.coverImgPath = coverImgPath;
    }

    public String getSkillTitle() {
        return skillTitle;
    }

    public void setSkillTitle(String skillTitle) {
        this.skillTitle = skillTitle;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    /**
     * Hot and new are separate flags, so an entry can carry both or neither. Their value format is
     * not fixed here.
     */
    public String getHotStatus() {
        return hotStatus;
    }

    public void setHotStatus(String hotStatus) {
        this.hotStatus = hotStatus;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }


    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getTrainingMinPeople() {
        return trainingMinPeople;
    }

    public void setTrainingMinPeople(String trainingMinPeople) {
        this.trainingMinPeople = trainingMinPeople;
    }

    public String getTrainingMaxPeople() {
        return trainingMaxPeople;
    }

    public void setTrainingMaxPeople(String trainingMaxPeople) {
        this.trainingMaxPeople = trainingMaxPeople;
    }

    public String getTrainingLimit() {
        return trainingLimit;
    }

    public void setTrainingLimit(String trainingLimit) {
        this.trainingLimit = trainingLimit;
    }

    public String getTrainingMinVipLevel() {
        return trainingMinVipLevel;
    }

    public void setTrainingMinVipLevel(String trainingMinVipLevel) {
        this.trainingMinVipLevel = trainingMinVipLevel;
    }

    public String getTrainingMaxVipLevel() {
        return trainingMaxVipLevel;
    }

    public void setTrainingMaxVipLevel(String trainingMaxVipLevel) {
        this.trainingMaxVipLevel = trainingMaxVipLevel;
    }

    public String getTrainingLocation() {
        return trainingLocation;
    }

    public void setTrainingLocation(String trainingLocation) {
        this.trainingLocation = trainingLocation;
    }

    public String getTrainingTeacher() {
        return trainingTeacher;
    }

    public void setTrainingTeacher(String trainingTeacher) {
        this.trainingTeacher = trainingTeacher;
    }

    public String getTrainingStatus() {
        return trainingStatus;
    }

    public void setTrainingStatus(String trainingStatus) {
        this.trainingStatus = trainingStatus;
    }

    public String getTrainingApplyStatus() {
        return trainingApplyStatus;
    }

    public void setTrainingApplyStatus(String trainingApplyStatus) {
        this.trainingApplyStatus = trainingApplyStatus;
    }

    public String getTrainingPaySum() {
        return trainingPaySum;
    }

    public void setTrainingPaySum(String trainingPaySum) {
        this.trainingPaySum = trainingPaySum;
    }

    /**
     * These three name fields are set and read independently, each null until its setter runs.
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
}
