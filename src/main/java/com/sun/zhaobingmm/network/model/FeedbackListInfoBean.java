/*
 * Holds one page of feedback results: the FeedbackBean items plus paging counters. The
 * currentpage, pageTime and totalnum fields share their names with parameters that
 * FeedbackListRequest sends, so a caller can copy them into the next request. Unset int counters
 * read as 0, and info stays null until it is set.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

/**
 * 投诉和建议分页数据
 */
public class FeedbackListInfoBean {

    private int currentpage;
    private List<FeedbackBean> info;
    private String pageTime;
    private int totalnum;
    private int totalpage;

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public List<FeedbackBean> getInfo() {
        return info;
    }

    public void setInfo(List<FeedbackBean> info) {
        this.info = info;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }
}
