/*
 * Builds the POST request that publishes a personal share: the text content, optional pictures, a
 * linked recruitment id, city and coordinates, plus the session fields. GetParameters copies
 * fourteen values into a new map, mixing Strings, boxed ints and a list, and the reply is parsed
 * as the generic ZbmmHttpResponse. Every setter should run before the request is sent, because the
 * fields are read only then.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布个人分享
 */
public class PersonalSharePublishRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customershare/v1_1/save";

    private String customerType;
    private String appDeviceType;
    private String shareContent;
    /**
     * shareType and textType are ints, so they default to 0 and go into the map as Integer
     * objects, not as text.
     */
    private int shareType;
    private String userId;
    private String ssid;
    private String recruitmentId;
    private int textType;
    /**
     * Holds whatever list setSharePics was given, so the map carries that same list object.
     * Changes made to that list before sending show up in the request.
     */
    private List<String> sharePics;
    private String cityId;
    private String cityName;
    /**
     * Coordinates are kept as strings and sent as given; nothing here parses or range-checks them.
     */
    private String latitude;
    private String longitude;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public PersonalSharePublishRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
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
        params.put("appDeviceType", appDeviceType);
        params.put("shareContent", shareContent);
        // Boxed as an Integer here, unlike the paging requests that turn their ints into strings
        // with String.valueOf.
        params.put("shareType", shareType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("recruitmentId", recruitmentId);
        params.put("textType", textType);
        // Null if setSharePics was never called; an empty list goes in as an empty list.
        params.put("sharePics", sharePics);
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setAppDeviceType(String appDeviceType) {
        this.appDeviceType = appDeviceType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    /**
     * Stores the reference, not a copy.
     */
    public void setSharePics(List<String> sharePics) {
        this.sharePics = sharePics;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
