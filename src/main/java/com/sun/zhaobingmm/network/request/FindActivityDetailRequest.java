/*
 * Loads an activity's details with a POST to the recruitmentinfo findActivityDetail path, naming
 * FindActivityDetailResponse as the reply type. The caller sets customerType, the activity id,
 * userId and ssid. GetParameters copies these and app "2" into a new map on each call, sending
 * null for any value left unset.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.FindActivityDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情
 */
public class FindActivityDetailRequest extends ZbmmHttpJsonRequest<FindActivityDetailResponse> {

    private static final String APIPATH = "/recruitmentinfo/v1_1/findActivityDetail";

    private String customerType;
    /**
     * Sent under the key "id", as a parameter distinct from userId.
     */
    private String id;
    private String userId;
    private String ssid;
    private String app = "2";

    public FindActivityDetailRequest(Response.Listener<FindActivityDetailResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    /**
     * The map keys are literal strings. Renaming a field leaves the key that is sent unchanged,
     * while editing a string here changes what is sent.
     */
    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("id", id);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<FindActivityDetailResponse> getResponseClass() {
        return FindActivityDetailResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
