/*
 * One item of the home page's scrolling headline: its id, a recruitment type id and the title
 * text, all stored as plain strings with no checks.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 首页滚动信息
 */
public class HomePageRollingTitleDTO {

    private String id;
    private String recruitmentTypeId;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
