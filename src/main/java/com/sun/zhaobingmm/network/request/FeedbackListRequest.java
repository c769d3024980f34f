/*
 * Fetches one page of the user's feedback with a POST to findByPageOfFeedback, naming
 * FeedbackListResponse as the reply type. The caller sets the identity fields and paging values,
 * then queues the request. GetParameters builds a new map at call time, converting currentpage and
 * totalnum to strings and adding app "2". The paging fields share their names with
 * FeedbackListInfoBean, so values from one page's result can be copied into the next request.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.FeedbackListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈列表
 */
public class FeedbackListRequest extends ZbmmHttpJsonRequest<FeedbackListResponse> {

    private static final String APIPATH = "/customerfeedbackinfo/v3/findByPageOfFeedback";

    private String customerType;
    private String ssid;
    private String userId;
    /**
     * If left unset, it is sent as "0" by String.valueOf rather than omitted. For example,
     * currentpage 2 and totalnum 35 go out as "2" and "35".
     */
    private int currentpage;
    private String currentnum;
    private String pageTime;
    private int totalnum;
    private String app = "2";

    public FeedbackListRequest(Response.Listener<FeedbackListResponse> listener, Response.ErrorListener errorListener) {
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
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("currentpage", String.valueOf(currentpage));
        params.put("currentnum", currentnum);
        params.put("pageTime", pageTime);
        params.put("totalnum", String.valueOf(totalnum));
        params.put("app", app);
        return params;
    }

    @Override
    public Class<FeedbackListResponse> getResponseClass() {
        return FeedbackListResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Readable so a caller can advance the page, for example with setCurrentpage(getCurrentpage()
     * + 1).
     */
    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }
}
