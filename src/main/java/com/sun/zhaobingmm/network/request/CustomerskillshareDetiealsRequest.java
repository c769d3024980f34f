/*
 * Loads one skill-share entry by id with a POST to the customerskillshare findById path, naming
 * CustomerskillshareDetialsResponse as the reply type. The caller sets customerType, userId, ssid
 * and the entry id. GetParameters places these and app "2" into a new map on each call, with null
 * for any unset field.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CustomerskillshareDetialsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 技能分享详情
 */
public class CustomerskillshareDetiealsRequest extends ZbmmHttpJsonRequest<CustomerskillshareDetialsResponse> {

    private static final String APIPATH = "/customerskillshare/v2/findById";

    private String customerType;
    private String userId;
    private String ssid;
    /**
     * The id of the entry being looked up, sent separately from userId under the key "id".
     */
    private String id;
    private String app = "2";

    public CustomerskillshareDetiealsRequest(Response.Listener<CustomerskillshareDetialsResponse> listener, Response.ErrorListener errorListener) {
        // Method.POST and APIPATH are passed to the base class here, and GetApiPath returns the
        // same constant.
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
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("id", id);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<CustomerskillshareDetialsResponse> getResponseClass() {
        return CustomerskillshareDetialsResponse.class;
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

    public void setId(String id) {
        this.id = id;
    }
}
