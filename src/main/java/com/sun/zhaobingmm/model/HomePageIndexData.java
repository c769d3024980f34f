/*
 * Carries the data for the home page: a request time, rolling title entries, carousel picture
 * entries, two version strings and a list of share entries. Only the share list starts as an empty
 * ArrayList. The other lists and strings are null until set.
 */
package com.sun.zhaobingmm.model;

import com.sun.zhaobingmm.network.model.CustomerShareDTO;
import com.sun.zhaobingmm.network.model.HomePageRollingTitleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，（城市版／高校版）,banner信息
 */
public class HomePageIndexData {
    public static final String TAG = "HomePageIndexData";

    /**
     * Stored as a plain string, with no time parsing in this class.
     */
    private String pageTime; //请求时间

    private List<HomePageRollingTitleDTO> homePageRollingTitleDTOs; //首页滚动信息

    private List<WheelPicsDTO> wheelPicsDTOs;//首页轮播信息

    private String cityVersion;//城市版
    private String collegeVersion;//高校版

    /**
     * Initialised empty, so getCustomerShareDTOs returns a non-null list until a setter replaces
     * it. Passing null to the setter removes that guarantee.
     */
    private List<CustomerShareDTO> customerShareDTOs = new ArrayList<CustomerShareDTO>();//分享


    public List<CustomerShareDTO> getCustomerShareDTOs() {
        return customerShareDTOs;
    }

    public void setCustomerShareDTOs(List<CustomerShareDTO> customerShareDTOs) {
        this.customerShareDTOs = customerShareDTOs;
    }

    public List<HomePageRollingTitleDTO> getHomePageRollingTitleDTOs() {
        return homePageRollingTitleDTOs;
    }

    public void setHomePageRollingTitleDTOs(List<HomePageRollingTitleDTO> homePageRollingTitleDTOs) {
        this.homePageRollingTitleDTOs = homePageRollingTitleDTOs;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    /**
     * Returns null if no carousel list was ever set.
     */
    public List<WheelPicsDTO> getWheelPicsDTOs() {
        return wheelPicsDTOs;
    }

    public void setWheelPicsDTOs(List<WheelPicsDTO> wheelPicsDTOs) {
        this.wheelPicsDTOs = wheelPicsDTOs;
    }

    public String getCityVersion() {
        return cityVersion;
    }

    public void setCityVersion(String cityVersion) {
        this.cityVersion = cityVersion;
    }

    public String getCollegeVersion() {
        return collegeVersion;
    }

    public void setCollegeVersion(String collegeVersion) {
        this.collegeVersion = collegeVersion;
    }
}
