/*
 * Wraps one page of listing results: paging values plus a list of CustomJobsInfo entries, with
 * plain getters and setters and no Parcelable support.
 */
package com.sun.zhaobingmm.network.model;

import java.util.ArrayList;

/**
 * 自定义招聘信息数据
 */
public class CustomJobsData {
    private String pageTime;
    private String totalnum;
    private String totalpage;
    /**
     * Only currentpage is an int and reads 0 until set, while totalnum and totalpage stay strings
     * that must be parsed before any numeric comparison with it.
     */
    private int currentpage;
    /**
     * Null until setInfo runs; getInfo returns the same list object, so changes made through it
     * alter this object's contents.
     */
    private ArrayList<CustomJobsInfo> info;

    public String getPageTime() {
        return pageTime;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setInfo(ArrayList<CustomJobsInfo> info) {
        this.info = info;
    }

    public ArrayList<CustomJobsInfo> getInfo() {
        return info;
    }
}
