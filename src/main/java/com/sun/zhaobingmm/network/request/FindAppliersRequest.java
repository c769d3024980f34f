/*
 * Builds the POST request that asks the server for a page of applier records. Callers fill the
 * fields through the setters, then the base request class calls GetApiPath and GetParameters to
 * form the call and parses the reply as FindAppliersResponse. GetParameters reads the fields at
 * the moment it runs, so every setter must be called before the request is sent.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.FindAppliersResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询报名     企业发布
 */
public class FindAppliersRequest extends ZbmmHttpJsonRequest<FindAppliersResponse> {

    /**
     * Relative endpoint path. The same constant goes to the super constructor and is returned by
     * GetApiPath, so editing it changes both.
     */
    private static final String APIPATH = "/customerenroll/v1_1/findAppliersByPage";

    private String customerType;
    /**
     * Page size and page number both default to 0 when no setter is called, and both are sent as
     * decimal strings.
     */
    private int currentnum;
    private int currentpage;
    private String type;
    private String userId;
    private String ssid;
    private String pageTime;
    /**
     * Sent on every call and has no setter, so it stays "2".
     */
    private String app = "2";

    public FindAppliersRequest(Response.Listener<FindAppliersResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on each call, so it reflects the field values at that moment. Unset
        // String fields go in as null values, which HashMap accepts.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        // String.valueOf turns the int into text, so a currentnum of 10 becomes "10".
        params.put("currentnum", String.valueOf(currentnum));
        params.put("currentpage", String.valueOf(currentpage));
        params.put("type", type);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("pageTime", pageTime);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<FindAppliersResponse> getResponseClass() {
        return FindAppliersResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    /**
     * The only getter here. It returns the page last set, or 0 if none was set.
     */
    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }
}
