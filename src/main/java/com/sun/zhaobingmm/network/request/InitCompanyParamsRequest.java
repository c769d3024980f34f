/*
 * Builds a POST request to the company-parameters endpoint with the same three parameters as
 * HotCityRequest. This class has no setters for pass and app, so they always go out as "n" and
 * "2", and only customerType can vary.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.InitCompanyParamsResponse;

import java.util.HashMap;
import java.util.Map;

public class InitCompanyParamsRequest extends ZbmmHttpJsonRequest<InitCompanyParamsResponse> {

    public static final String TAG = "InitCompanyParamsRequest";

    private static final String APIPATH = "/index/v4/initCompanyParams";

    private String pass = "n";
    private String app = "2";
    private String customerType;

    public InitCompanyParamsRequest(Response.Listener<InitCompanyParamsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        // The map is rebuilt from the fields on each call, so a customerType that was never set is
        // sent as a null entry.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("pass", pass);
        map.put("app", app);
        map.put("customerType", customerType);

        return map;
    }

    @Override
    public Class<InitCompanyParamsResponse> getResponseClass() {
        return InitCompanyParamsResponse.class;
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
