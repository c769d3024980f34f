/*
 * Describes a POST that pages through apply records for the user given by userId and ssid, and
 * parses the reply as FindAppliersRecordsResponse. Setters fill the eight parameters, and
 * GetParameters copies them into a new map whenever it runs. One constructor fixes POST and the
 * class path. The other passes a caller's method and url straight to the base class.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.FindAppliersRecordsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 忧乐圈-找工作
 */
public class FindAppliersRecordsRequest extends ZbmmHttpJsonRequest<FindAppliersRecordsResponse> {
    private static final String APIPATH = "/customerenroll/v1/findApplyRecordsByPage";
    private String customerType;
    private int currentnum;
    private int currentpage;
    private String type;
    private String userId;
    private String ssid;
    private String app = "2";
    private String pageTime;

    /**
     * Hands method and url to the base class unchanged. GetApiPath still returns APIPATH, whatever
     * url was given here.
     */
    public FindAppliersRecordsRequest(int method, String url, Response.Listener<FindAppliersRecordsResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public FindAppliersRecordsRequest(Response.Listener<FindAppliersRecordsResponse> listener, Response.ErrorListener errorListener) {
        // No default is set for type here, unlike in FindApplierListRequest, so type stays null
        // until setType is called.
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        // The int counters default to 0 and are sent as text. With currentnum 15 and currentpage
        // 2, the map holds "15" and "2".
        map.put("currentnum", String.valueOf(currentnum));
        map.put("currentpage", String.valueOf(currentpage));
        map.put("type", type);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);
        // pageTime is passed through unchanged and is null unless setPageTime has run.
        map.put("pageTime", pageTime);

        return map;
    }

    @Override
    public Class<FindAppliersRecordsResponse> getResponseClass() {
        return FindAppliersRecordsResponse.class;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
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
