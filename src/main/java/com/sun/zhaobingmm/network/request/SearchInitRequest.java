/*
 * Builds a POST request to a fixed search-type initialisation path, sending a customer type and
 * two preset values. The parent reads the path, response class and parameter map through the
 * overrides.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SearchInitResponse;

import java.util.HashMap;
import java.util.Map;

public class SearchInitRequest extends ZbmmHttpJsonRequest<SearchInitResponse> {

    private final static String APIPATH = "/index/v1/initSearchRecruitType";

    private String customerType;
    /**
     * pass defaults to "n" and app to "2". No setters exist for either, so every instance sends
     * these values.
     */
    private String pass = "n";
    private String app = "2";

    public SearchInitRequest(Response.Listener<SearchInitResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<SearchInitResponse> getResponseClass() {
        return SearchInitResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // customerType stays null unless setCustomerType runs first, and is then sent as a null
        // entry.
        paramsMap.put("customerType", customerType);
        paramsMap.put("pass", pass);
        paramsMap.put("app", app);

        return paramsMap;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

}
