/*
 * Asks the initUniversities endpoint for its list, passing the POST method explicitly, and parses
 * the reply as UniversitiesResponse. Only customerType lacks a default: pass starts as "n" and app
 * as "2". A caller can read or replace all three through the getters and setters before
 * GetParameters copies them into a new map.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.UniversitiesResponse;

import java.util.HashMap;
import java.util.Map;

public class UniversitiesRequest extends ZbmmHttpJsonRequest<UniversitiesResponse>{
    private final static String APIPATH = "/index/v1/initUniversities";
    private String customerType;
    /**
     * These initializers are what gets sent when the setters are not called. Setting pass or app
     * to null puts a null entry under that key.
     */
    private String pass="n";
    private String app = "2";

    public UniversitiesRequest(Response.Listener<UniversitiesResponse> responseListener, Response.ErrorListener errorListener) {
        super(Method.POST,APIPATH,responseListener,errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // There are three keys in all; customerType is null unless setCustomerType ran first.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("customerType",this.customerType);
        params.put("pass",this.pass);
        params.put("app",this.app);
        return params;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<UniversitiesResponse> getResponseClass() {
        return UniversitiesResponse.class;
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
}
