/*
 * Requests, by POST, one page of the groups that belong to the user given by userId and ssid, and
 * parses the reply as GroupChatListResponse. The caller sets the page size, page number and
 * pageTime through setters. GetParameters turns these into a fresh map of seven keys on each call,
 * with the two int counters converted to text.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.GroupChatListResponse;

import java.util.HashMap;
import java.util.Map;

public class GroupChatListRequest extends ZbmmHttpJsonRequest<GroupChatListResponse> {
    private static final String APIPATH = "/activitygroup/v1/findByPageOfMyGroup";

    private String customerType;
    private String app = "2";
    /**
     * Both counters default to 0. With currentnum 20 and currentpage 2, the map holds "20" and
     * "2".
     */
    private int currentnum;
    private int currentpage;
    private String userId;
    private String ssid;
    /**
     * Passed through unchanged, and null unless setPageTime has run.
     */
    private String pageTime;

    public GroupChatListRequest(Response.Listener<GroupChatListResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        map.put("currentnum", String.valueOf(currentnum));
        map.put("currentpage", String.valueOf(currentpage));
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);
        map.put("pageTime", pageTime);
        return map;
    }

    @Override
    public Class<GroupChatListResponse> getResponseClass() {
        return GroupChatListResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
