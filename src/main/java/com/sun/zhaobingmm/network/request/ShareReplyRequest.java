/*
 * Sends by POST to a share reply path: shareId, replyContent and replyUserInShareUserId, plus
 * userId and ssid, customer type and app. The reply is read as a LikeOrNoResponse. All fields are
 * set through setters before the parent reads the map built by GetParameters. Getters and setters
 * only read and store the fields, with no checks.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.LikeOrNoResponse;

import java.util.HashMap;
import java.util.Map;

public class ShareReplyRequest extends ZbmmHttpJsonRequest<LikeOrNoResponse> {

    private final static String APIPATH = "/customershare/v1_2/shareReply";

    private String customerType;
    private String replyUserInShareUserId;
    private String shareId;
    private String replyContent;
    private String ssid;
    private String userId;
    private String app = "2";

    public ShareReplyRequest(Response.Listener<LikeOrNoResponse> listener, Response.ErrorListener errorListener) {
        // Method.POST resolves through the inherited Request type. That is why no import of
        // Request is needed here, unlike the files that write Request.Method.POST.
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<LikeOrNoResponse> getResponseClass() {
        return LikeOrNoResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Each call builds a new map. replyContent is sent as given, with no length or empty
        // check, and unset fields become null values.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("replyUserInShareUserId", replyUserInShareUserId);
        paramsMap.put("shareId", shareId);
        paramsMap.put("replyContent", replyContent);
        paramsMap.put("customerType", customerType);

        paramsMap.put("userId", userId);
        paramsMap.put("ssid", ssid);
        // app defaults to "2"; setApp can replace it before the map is built.
        paramsMap.put("app", app);
        return paramsMap;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getReplyUserInShareUserId() {
        return replyUserInShareUserId;
    }

    public void setReplyUserInShareUserId(String replyUserInShareUserId) {
        this.replyUserInShareUserId = replyUserInShareUserId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
