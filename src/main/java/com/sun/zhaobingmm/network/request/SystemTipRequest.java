/*
 * Builds the parameters for a call to the system-introduction endpoint, whose reply is parsed as
 * the generic ZbmmHttpResponse. Callers set type, customerType and app through the setters or the
 * public fields before the parameters are read. GetParameters reads those three fields on each
 * call and adds a fixed pass value of "n".
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class SystemTipRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    public static String APIPATH = "/index/v4/initSystemIntroduces";
    public String customerType;
    public String app;


    public String type;

    public SystemTipRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH,listener,errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on every call, so setter changes made before this runs are picked up.
        // A field that was never set goes in as a null entry, which HashMap allows.
        Map<String,Object> params = new HashMap<>();
        params.put("pass","n");
        params.put("customerType",customerType);
        params.put("app",app);
        params.put("type",type);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setApp(String app) {
        this.app = app;
    }



}
