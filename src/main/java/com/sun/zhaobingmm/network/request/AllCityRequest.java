/*
 * Requests the full division list from the index service with an explicit POST and has the reply
 * parsed into CityResponse. Only pass, customerType and app are sent. pass and app have defaults,
 * while customerType goes out as null unless the caller sets it.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CityResponse;

import java.util.HashMap;
import java.util.Map;

public class AllCityRequest extends ZbmmHttpJsonRequest<CityResponse> {
    private final static String APIPATH = "/index/v1/initDivisions";
    /**
     * Default pass value; setPass can replace it before the map is built.
     */
    private String pass = "n";
    private String customerType;
    private String app = "2";

    public AllCityRequest(Response.Listener<CityResponse> listener, Response.ErrorListener errorListener) {
        // Passes Volley's POST constant explicitly instead of relying on the base class default.
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pass", pass);
        params.put("customerType", customerType);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<CityResponse> getResponseClass() {
        return CityResponse.class;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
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

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
