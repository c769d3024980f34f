/*
 * Asks, by POST, for a page of the latest shares, and parses the reply as HomePageShareResponse.
 * The counters are Strings. currentnum starts as "10" and is sent as that unless setCurrentnum
 * replaces it, while currentpage has no default and stays null until set. GetParameters builds a
 * new map with eight keys on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.HomePageShareResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 最新分享
 */
public class HomePageShareRequest extends ZbmmHttpJsonRequest<HomePageShareResponse> {
    private static final String APIPATH = "/customershare/v1_2/findHomeShareByPage";
    private String customerType;
    private String app = "2";
    private String currentpage;
    /**
     * The only default among the paging fields. A caller who sets just currentpage still sends
     * "10" here.
     */
    private String currentnum = "10";
    private String ssid;
    private String userId;
    /**
     * Has no default, unlike HelpRequest's "n", so it is sent as null unless setPass is called.
     */
    private String pass;
    private String pageTime;

    public HomePageShareRequest(Response.Listener<HomePageShareResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        // Strings go in as they are, with no String.valueOf step as in the int-based list
        // requests. For example, setCurrentpage("2") yields "2".
        map.put("currentpage", currentpage);
        map.put("currentnum", currentnum);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);
        map.put("pass", pass);
        map.put("pageTime", pageTime);
        return map;
    }

    @Override
    public Class<HomePageShareResponse> getResponseClass() {
        return HomePageShareResponse.class;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
