/*
 * Fetches one page of friend applications with a POST to the findByPageOfApply path. Callers set
 * the filter and paging fields through the setters and then hand the request to Volley.
 * GetParameters copies those fields into a new map each time it is called, and getResponseClass
 * names ApplyHistoryResponse as the reply type. Any field left unset goes into the map as null,
 * and the int paging fields go out as "0".
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ApplyHistoryResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 好友申请列表
 */
public class ApplyHistoryRequest extends ZbmmHttpJsonRequest<ApplyHistoryResponse> {

    private static final String APIPATH = "/customerfriendinfo/v3/findByPageOfApply";

    private String customerType;
    private String currentnum;
    /**
     * currentpage and totalnum are ints but are sent as strings through String.valueOf; for
     * example, page 3 becomes "3".
     */
    private int currentpage;
    private String type;
    private String userId;
    private String ssid;
    private String pageTime;
    private int totalnum;
    /**
     * Fixed at "2" with no setter, so every request of this class sends app=2.
     */
    private String app = "2";

    public ApplyHistoryRequest(Response.Listener<ApplyHistoryResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("currentnum", currentnum);
        params.put("currentpage", String.valueOf(currentpage));
        params.put("type", type);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("pageTime", pageTime);
        params.put("totalnum", String.valueOf(totalnum));
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ApplyHistoryResponse> getResponseClass() {
        return ApplyHistoryResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    /**
     * Only currentpage has a getter, so a caller can read it back and set currentpage + 1 to ask
     * for the next page.
     */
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

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }
}
