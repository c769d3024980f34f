/*
 * One page of part-time job templates with its page time and total count.
 */
package com.sun.zhaobingmm.network.model;

import java.util.ArrayList;

/**
 * 兼职模板分页数据
 */
public class CustomJobTemplateInfo {

    /**
     * Declared as ArrayList rather than List, so callers get an ArrayList directly.
     */
    private ArrayList<CustomJobTemplateMode> info;
    private String pageTime;
    /**
     * The total count is a string and must be parsed before numeric use.
     */
    private String totalnum;

    public ArrayList<CustomJobTemplateMode> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<CustomJobTemplateMode> info) {
        this.info = info;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }
}
