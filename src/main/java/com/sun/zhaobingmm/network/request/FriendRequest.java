/*
 * Builds a POST request for the current user's friend list, sending five form values and expecting
 * a FriendsResponse. The setters must be called before GetParameters runs, because it copies the
 * fields at that time.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.FriendsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 朋友列表
 */
public class FriendRequest extends ZbmmHttpJsonRequest<FriendsResponse> {

    private static final String APIPATH = "/customerfriendinfo/v3/findAllFriends";

    private String customerType;
    private String userId;
    private String ssid;
    private String type;
    /**
     * Fixed value with no setter, sent as "2" on every call.
     */
    private String app = "2";

    public FriendRequest(Response.Listener<FriendsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A fresh map is built per call, and any field left unset goes in as a null value.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("type", type);
        params.put("app", app);
        return params;
    }

    /**
     * Must agree with the generic type FriendsResponse named in the class header.
     */
    @Override
    public Class<FriendsResponse> getResponseClass() {
        return FriendsResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
