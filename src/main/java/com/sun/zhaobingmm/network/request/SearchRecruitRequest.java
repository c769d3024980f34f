/*
 * Sends a POST search over recruitment entries, carrying a customer type, a city id and the search
 * text along with the preset pass and app values. GetParameters copies the current field values
 * into a new map each time the parent asks for it. The order is therefore: construct, set the
 * fields, then let the parent read the map.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SearchRecruitResponse;

import java.util.HashMap;
import java.util.Map;

public class SearchRecruitRequest extends ZbmmHttpJsonRequest<SearchRecruitResponse> {

    private final static String APIPATH = "/recruitmentinfo/v1/searchRecruit";

    /**
     * Both preset values can be replaced through setPass and setApp, unlike in SearchInitRequest,
     * where they are fixed.
     */
    private String pass = "n";
    private String customerType;
    private String cityId;
    private String searchContent;
    private String app = "2";

    public SearchRecruitRequest(Response.Listener<SearchRecruitResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<SearchRecruitResponse> getResponseClass() {
        return SearchRecruitResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Keys match the field names exactly. A null searchContent or cityId is still put into the
        // map as a null value.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("customerType", customerType);
        paramsMap.put("cityId", cityId);
        paramsMap.put("searchContent", searchContent);
        paramsMap.put("pass", pass);
        paramsMap.put("app", app);

        return paramsMap;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
