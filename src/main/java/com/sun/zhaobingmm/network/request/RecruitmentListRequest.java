/*
 * Builds the POST search request for a page of part-time job listings. It combines location
 * (latitude, longitude, areaId and cityId), filters (balance type, first and second category,
 * sort, search type and text), paging values and the session fields. GetParameters copies nineteen
 * values into a new map each time it runs, and the reply is typed as RecruitmentListResponse.
 * Fields keep their values between calls, so reusing one instance for a new search sends any
 * earlier filter that was not overwritten, while a filter never set goes out as null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.RecruitmentListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据企业查询兼职
 */
public class RecruitmentListRequest extends ZbmmHttpJsonRequest<RecruitmentListResponse> {

    private static final String APIPATH = "/recruitmentinfo/v1/findByPage";

    /**
     * Coordinates are kept and sent as strings, with no parsing or range check here.
     */
    private String latitude;
    private String longitude;
    private String areaId;
    private String cityId;
    private String balanceTypeId;
    /**
     * Page size and page number are ints defaulting to 0. GetParameters sends them as text, so a
     * currentnum of 20 becomes "20".
     */
    private int currentnum;
    private int currentpage;
    private String customerType;
    private String recruitFirstTypeId;
    private String recruitSecondTypeId;
    private String recruitSort;
    private String searchType;
    /**
     * Unlike currentnum, totalnum is already a String and is passed through as given.
     */
    private String totalnum;
    /**
     * Free text sent as it is; no trimming or length check is done here.
     */
    private String searchContent;
    /**
     * Sent unchanged alongside the paging values.
     */
    private String pageTime;
    private String pass;
    private String userId;
    private String ssid;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public RecruitmentListRequest(Response.Listener<RecruitmentListResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("areaId", areaId);
        params.put("cityId", cityId);
        params.put("balanceTypeId", balanceTypeId);
        // Because String.valueOf does the conversion, an unset page size is sent as "0" rather
        // than null.
        params.put("currentnum", String.valueOf(currentnum));
        params.put("currentpage", String.valueOf(currentpage));
        params.put("customerType", customerType);
        params.put("recruitFirstTypeId", recruitFirstTypeId);
        params.put("recruitSecondTypeId", recruitSecondTypeId);
        params.put("recruitSort", recruitSort);
        params.put("searchType", searchType);
        // No conversion is applied, so an unset totalnum goes in as null.
        params.put("totalnum", totalnum);
        params.put("searchContent", searchContent);
        params.put("pageTime", pageTime);
        params.put("pass", pass);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<RecruitmentListResponse> getResponseClass() {
        // Must agree with the generic type RecruitmentListResponse named in the class header.
        return RecruitmentListResponse.class;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setBalanceTypeId(String balanceTypeId) {
        this.balanceTypeId = balanceTypeId;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setRecruitFirstTypeId(String recruitFirstTypeId) {
        this.recruitFirstTypeId = recruitFirstTypeId;
    }

    public void setRecruitSecondTypeId(String recruitSecondTypeId) {
        this.recruitSecondTypeId = recruitSecondTypeId;
    }

    public void setRecruitSort(String recruitSort) {
        this.recruitSort = recruitSort;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
