/*
 * Builds a request to the errands order creation endpoint, sending the user session, a uid, an
 * amount and a pay type, and expects a plain ZbmmHttpResponse. It passes no method to the
 * superclass constructor, so the method is whatever that constructor chooses. The class exposes
 * setters only, and they must be called before GetParameters reads the fields.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class CreatePTForderRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/zbmmerrandsorder/v4/createOrder";
    private String userId;
    private String ssid;
    private String customerType;
    private String payType;
    /**
     * An int, so an unset app is sent as 0 rather than null, and the map stores it boxed as an
     * Integer.
     */
    private int app;
    private String uid;
    /**
     * Kept as text, so the format of the amount is entirely up to the caller.
     */
    private String errandsSum;

    public CreatePTForderRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("userId", userId);
        parameter.put("ssid", ssid);
        parameter.put("customerType", customerType);
        parameter.put("app", app);
        parameter.put("uid", uid);
        parameter.put("errandsSum", errandsSum);
        parameter.put("payType", payType);
        return parameter;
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

    public void setUid(String uid) {this.uid = uid;}

    public void setApp(int app) {this.app = app;}

    public void setErrandsSum(String errandsSum) {this.errandsSum = errandsSum;}

    public void setPayType(String payType) {this.payType = payType;}

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
