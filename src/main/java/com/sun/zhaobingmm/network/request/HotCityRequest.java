/*
 * Builds one POST request to the hot-city endpoint. The caller passes Volley success and error
 * listeners, may set customerType or override the pass and app defaults, and the base request
 * reads GetParameters and GetApiPath. Fields are read only when GetParameters runs, so any setter
 * must be called before then.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.HotCityResponse;

import java.util.HashMap;
import java.util.Map;

public class HotCityRequest extends ZbmmHttpJsonRequest<HotCityResponse> {

    private static final String APIPATH = "/index/v1/hotCity";

    private String pass = "n";
    private String app = "2";
    private String customerType;

    public HotCityRequest(Response.Listener<HotCityResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on every call from the current field values, so an unset customerType
        // goes in as a null value, which HashMap accepts.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pass", pass);
        map.put("app", app);
        map.put("customerType", customerType);

        return map;
    }

    @Override
    public Class<HotCityResponse> getResponseClass() {
        return HotCityResponse.class;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
