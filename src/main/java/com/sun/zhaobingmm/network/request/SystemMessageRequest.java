/*
 * Sends a paged POST query to a push-listing path, carrying paging values together with userId,
 * ssid, customer type and pageTime. Unlike the other requests here, the paging fields are ints
 * that GetParameters turns into strings. Every value in the map is therefore a string or null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SystemMessageResponse;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageRequest extends ZbmmHttpJsonRequest<SystemMessageResponse> {

    private final static String APIPATH = "/activitygroup/v1/findByPageOfPush";

    private String customerType;
    private String userId;
    private String pageTime;
    /**
     * The int fields default to 0, so an unset page or count is sent as "0" rather than being left
     * out or null.
     */
    private int currentnum;
    private int currentpage;
    private String ssid;
    private String app = "2";

    public SystemMessageRequest(Response.Listener<SystemMessageResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<SystemMessageResponse> getResponseClass() {
        return SystemMessageResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("customerType", customerType);
        // String.valueOf turns the int into its decimal text; for example, currentpage 3 becomes
        // "3" and -1 becomes "-1". No range check is made.
        paramsMap.put("currentnum", String.valueOf(currentnum));
        paramsMap.put("currentpage", String.valueOf(currentpage));
        paramsMap.put("userId", userId);
        paramsMap.put("ssid", ssid);
        paramsMap.put("app", app);
        // pageTime is a string passed through unchanged, and it is null until setPageTime runs.
        paramsMap.put("pageTime", pageTime);
        return paramsMap;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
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
}
