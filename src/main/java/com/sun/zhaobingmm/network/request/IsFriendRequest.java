/*
 * Builds a POST request asking about friendId in relation to the user in userId, sending the
 * session and status fields. The reply is parsed as the plain ZbmmHttpResponse, so this class
 * defines no response fields of its own. The setters must run before GetParameters, which copies
 * the fields into a new map.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 是否是好友
 */
public class IsFriendRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerfriendinfo/v3/isFriend";

    private String ssid;
    private String userId;
    private String customerType;
    private String friendId;
    /**
     * Sent as given; this class neither checks nor fills in the value.
     */
    private String status;
    /**
     * No setter, so it is always "2".
     */
    private String app = "2";

    public IsFriendRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("customerType", customerType);
        params.put("friendId", friendId);
        params.put("status", status);
        params.put("app", app);
        return params;
    }

    /**
     * Base response type, matching the generic argument in the class header.
     */
    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
