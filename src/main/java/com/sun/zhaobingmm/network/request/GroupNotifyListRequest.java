/*
 * Pages through group notices for the user given by userId and ssid using a POST, and parses the
 * reply as GroupNotifyListResponse. It sends the same seven parameters as GroupChatListRequest and
 * differs only in path and response type, so equal field values give equal maps. GetParameters
 * builds that map anew on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.GroupNotifyListResponse;

import java.util.HashMap;
import java.util.Map;

public class GroupNotifyListRequest extends ZbmmHttpJsonRequest<GroupNotifyListResponse> {
    private static final String APIPATH = "/activitygroup/v1/findByPageOfGroupInform";
    private String customerType;
    private int currentnum;
    private int currentpage;
    private String userId;
    private String ssid;
    private String app = "2";
    private String pageTime;

    public GroupNotifyListRequest(Response.Listener<GroupNotifyListResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        // The int counters leave as text. Unset they are "0", and a currentnum of 10 becomes "10".
        map.put("currentnum", String.valueOf(currentnum));
        map.put("currentpage", String.valueOf(currentpage));
        map.put("userId", userId);
        map.put("ssid", ssid);
        // pageTime and app are put in a different order than in GroupChatListRequest, but HashMap
        // keeps no order, so the maps are the same.
        map.put("pageTime", pageTime);
        map.put("app", app);
        return map;
    }

    @Override
    public Class<GroupNotifyListResponse> getResponseClass() {
        return GroupNotifyListResponse.class;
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
