/*
 * Builds a paged POST request to the find-by-page-of-spread endpoint for the given user id and
 * session. The setters store the page time, page number, page size and identity. GetParameters
 * turns them into a fresh map, converting the int entries to decimal Strings, so fields never set
 * become null or "0".
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SpreadResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询me的推广者
 */
public class SpreadRequest extends ZbmmHttpJsonRequest<SpreadResponse> {

    private static final String APIPATH = "/customeruser/v1/findByPageOfSpread";

    private String pageTime;
    /**
     * currentpage and currentnum are ints, so if the caller forgets to set them their default of 0
     * reaches the map as "0".
     */
    private int currentpage;
    private String userId;
    private String ssid;
    private int currentnum;
    private String customerType;
    private String app = "2";

    public SpreadRequest(Response.Listener<SpreadResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageTime", pageTime);
        // String.valueOf keeps every map value a String; for example, currentnum 20 is sent as
        // "20".
        params.put("currentpage", String.valueOf(currentpage));
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("currentnum", String.valueOf(currentnum));
        params.put("customerType", customerType);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<SpreadResponse> getResponseClass() {
        return SpreadResponse.class;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
