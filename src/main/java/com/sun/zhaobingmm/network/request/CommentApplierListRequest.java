/*
 * Pages through the users listed for a given id by posting to the customer enrollment service, and
 * parses the reply into CommentApplierListResponse. Paging is driven by currentpage and currentnum
 * together with pageTime. The caller sets these through setters before the request runs, and
 * GetParameters reads them when the body is built.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CommentApplierListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看被评论用户列表
 */
public class CommentApplierListRequest extends ZbmmHttpJsonRequest<CommentApplierListResponse> {

    private static final String APIPATH = "/customerenroll/v1/findBeCommentUsersByPage";
    private String customerType;
    private int currentnum;  //	每页记录数
    private int currentpage;  //	当前页号
    private String id;
    private String userId;
    private String ssid;
    /**
     * Default app value, replaceable with setApp.
     */
    private String app = "2";
    private String pageTime;

    public CommentApplierListRequest(Response.Listener<CommentApplierListResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        // The two int fields are converted to text, so page 3 with 20 per page goes out as "3" and
        // "20", and unset values go out as "0". The String fields are put as they are and stay
        // null if unset.
        params.put("currentnum", String.valueOf(currentnum));
        params.put("currentpage", String.valueOf(currentpage));
        params.put("id", id);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        // pageTime is passed through unchanged and is null when not set.
        params.put("pageTime", pageTime);
        return params;
    }

    @Override
    public Class<CommentApplierListResponse> getResponseClass() {
        return CommentApplierListResponse.class;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
