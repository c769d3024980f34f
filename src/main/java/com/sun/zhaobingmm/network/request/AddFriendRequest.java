/*
 * Builds the parameter map for a friend application sent to the customer friend service, and names
 * the generic response type the reply is parsed into. Callers fill the fields through setters
 * before the request runs, since GetParameters reads them only when it is called. app starts at
 * "2", and every other field is null until its setter runs.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class AddFriendRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    public static final String TAG = "AddFriendRequest";
    private static final String APIPATH = "/customerfriendinfo/v3/apply";
    private String userId;
    private String ssid;

    private String customerType;
    /**
     * Sent as the app parameter unless setApp replaces it first.
     */
    private String app = "2";

    private String friendId;
    private String applyType;

    public AddFriendRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        // Uses the constructor overload that takes no method argument, so the HTTP method is
        // whatever the base class picks for that overload.
        super(APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on each call, so setter changes made before the call appear in it.
        // Fields that were never set are stored as null values, which HashMap accepts.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", customerType);
        params.put("app", app);
        params.put("friendId", friendId);
        params.put("applyType", applyType);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        // Tells the base class which type to parse the reply into; here it is the plain shared
        // response type.
        return ZbmmHttpResponse.class;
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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    @Override
    public String GetApiPath() {
        // Returns the same constant that was handed to the constructor.
        return APIPATH;
    }
}
