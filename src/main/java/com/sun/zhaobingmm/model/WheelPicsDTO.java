/*
 * Holds one home-page carousel entry: an image path, a web link, an id, a jump type id, an article
 * type and an html-content field, all kept as strings with no checks.
 */
package com.sun.zhaobingmm.model;

/**
 * 首页图片轮播
 */
public class WheelPicsDTO {
    public static final String TAG = "WheelPicsDTO";

    /**
     * This is a String, not a boolean, so its value is compared as text.
     */
    private String htmlContent;//是否存在html5内容
    private String id;//	图文ID
    private String recruitmentTypeId;//	跳转类型
    private String imagePath;//	图片 URL
    private String webLink;//	web网页链接
    private String wheelPicType;//	文章类型

    /**
     * Returns the path as stored, or null if the setter never ran.
     */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getWheelPicType() {
        return wheelPicType;
    }

    public void setWheelPicType(String wheelPicType) {
        this.wheelPicType = wheelPicType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecruitmentTypeId() {
        return recruitmentTypeId;
    }

    public void setRecruitmentTypeId(String recruitmentTypeId) {
        this.recruitmentTypeId = recruitmentTypeId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

}
