/*
 * One page of friend requests together with its paging counters.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

/**
 * 好友申请列表分页数据
 */
public class ApplyHistoryData {

    /**
     * Here the paging counts are ints, so a missing value reads as 0 instead of null.
     */
    private int currentpage;
    private List<ApplyHistoryBean> info;
    private String pageTime;
    private int totalnum;
    private int totalpage;

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    /**
     * info is null when not set, so check it before iterating; the getter returns the stored list.
     */
    public List<ApplyHistoryBean> getInfo() {
        return info;
    }

    public void setInfo(List<ApplyHistoryBean> info) {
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
