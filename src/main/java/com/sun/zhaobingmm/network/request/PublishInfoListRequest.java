/*
 * Builds a POST request for one page of the user's published enrolment items, with the reply typed
 * as PublishInfoListResponse. Paging comes from currentnum, currentpage and pageTime, and the list
 * is chosen by type. GetParameters reads these fields when it runs, so set them before each send.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.PublishInfoListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询发布列表（审核中，已发布），一个接口，传的参数不同
 */
public class PublishInfoListRequest extends ZbmmHttpJsonRequest<PublishInfoListResponse> {

    private static final String APIPATH = "/customerenroll/v1/findByPageOfEnrollManage";

    private String customerType;
    /**
     * Page size and page number default to 0 and are sent as text, so a currentpage of 1 becomes
     * "1".
     */
    private int currentnum;
    private int currentpage;
    private String userId;
    private String ssid;
    /**
     * Sent unchanged as a string.
     */
    private String pageTime;
    /**
     * Has no default, so it stays null unless setType is called.
     */
    private String type;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public PublishInfoListRequest(Response.Listener<PublishInfoListResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on every call, and unset Strings are stored as null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("currentnum", String.valueOf(currentnum));
        params.put("currentpage", String.valueOf(currentpage));
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("pageTime", pageTime);
        params.put("type", type);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<PublishInfoListResponse> getResponseClass() {
        return PublishInfoListResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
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

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
