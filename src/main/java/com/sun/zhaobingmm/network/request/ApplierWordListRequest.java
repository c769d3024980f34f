/*
 * Pages through history comments about an applying user by posting to the company comment service,
 * and parses the reply into ApplierWordListResponse. The caller sets the identity and paging
 * fields through setters, which have no matching getters here. GetParameters then turns the int
 * fields into strings when the request body is built.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ApplierWordListResponse;

import java.util.HashMap;
import java.util.Map;

public class ApplierWordListRequest extends ZbmmHttpJsonRequest<ApplierWordListResponse> {

    private static final String APIPATH = "/companycommentcustomerinfo/v2/findByPageOfApplyUserHistoryComment";
    private int totalnum;
    private String userId;
    private String ssid;
    private String customerType;
    private String app;
    private int currentpage;
    private int currentnum;
    private String queryUserId;
    private String pageTime;


    /**
     * Fixes POST and this class's path. The overload below lets a caller choose both method and
     * URL, while GetApiPath still reports the constant path.
     */
    public ApplierWordListRequest(Response.Listener<ApplierWordListResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    public ApplierWordListRequest(int method, String url, Response.Listener<ApplierWordListResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        // String.valueOf turns an unset int into "0" and a null String field into the text "null";
        // for example, currentpage 2 and currentnum 10 go out as "2" and "10".
        params.put("totalnum", String.valueOf(totalnum));
        params.put("userId", String.valueOf(userId));
        params.put("ssid", String.valueOf(ssid));
        params.put("customerType", String.valueOf(customerType));
        params.put("app", "2");
        params.put("currentpage", String.valueOf(currentpage));
        params.put("currentnum", String.valueOf(currentnum));
        // pageTime and queryUserId are put without conversion, so they stay real nulls when unset
        // rather than becoming text.
        params.put("pageTime", pageTime);
        params.put("queryUserId", queryUserId);

        return params;
    }

    @Override
    public Class<ApplierWordListResponse> getResponseClass() {
        return ApplierWordListResponse.class;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
