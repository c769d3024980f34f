/*
 * One page of skill-training results: paging fields as strings plus the TrainsBean list for that
 * page.
 */
package com.sun.zhaobingmm.model;

import java.util.List;

/**
 * 技能培训列表的一页；数字都以字符串返回
 */
public class SkillAndTrainsData {
    public static final String TAG = "SkillAndTrainsData";

    private String pageTime;
    /**
     * Paging numbers arrive as strings, so parse them before comparing currentpage with totalpage;
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String currentpage;
    private String totalpage;
    private String totalnum;
    /**
     * Null until set; the getter returns the stored list.
     */
    private List<TrainsBean> info;

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<TrainsBean> getInfo() {
        return info;
    }

    public void setInfo(List<TrainsBean> info) {
        this.info = info;
    }
}
