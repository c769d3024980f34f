/*
 * Wraps one page of applicant results: paging counters kept as Strings and the ApplierBean list
 * for that page. Setters store references as given, and getters return them unchanged, null
 * included.
 */
package com.sun.zhaobingmm.network.model;

import java.util.ArrayList;

/**
 * 申请列表集合对象
 */
public class ApplierData {
    private String pageTime ; //="810"
    private String totalnum;//="17"
    private String totalpage;//="2"
    private  String  currentpage;//="1"
    private ArrayList<ApplierBean> info;

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setInfo(ArrayList<ApplierBean> info) {
        this.info = info;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getPageTime() {
        return pageTime;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes to it are seen through this
     * object.
     */
    public ArrayList<ApplierBean> getInfo() {
        return info;
    }
}
