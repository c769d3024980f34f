/*
 * Sends a POST search over users, built from paging values, level and grade ranges, school and sex
 * filters, four lists of dictionary beans, and the caller's userId and ssid. Each range comes as a
 * Min and Max string pair. Every value is a string except the four lists, which travel as List
 * objects inside the same Object-valued map. GetParameters reads all fields when the parent calls
 * it, so filters must be set before then. Getters and setters are plain field access with no
 * checks.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SearchUserResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserRequest extends ZbmmHttpJsonRequest<SearchUserResponse> {

    private final static String APIPATH = "/customeruser/v1/searchUser";

    private String customerType;
    private String app = "2";

    /**
     * Paging and filter values are kept as strings, so a caller holding numbers must convert them
     * first; for example, page 2 is set as "2".
     */
    private String currentnum;
    private String currentpage;
    private String pageTime;
    private String userLevelMin;
    private String userLevelMax;
    private String vipLevelMin;
    private String vipLevelMax;
    private String schoolName;
    private String generalGradeMin;
    private String generalGradeMax;
    private String sexLimit;
    private String totalNum;
    /**
     * The four lists hold SubscribeDictionaryInfoBean items. The setters keep the caller's list
     * reference, so any changes the caller makes to that list before the map is read are what gets
     * sent.
     */
    private List<SubscribeDictionaryInfoBean> parttimeBis;
    private List<SubscribeDictionaryInfoBean> practiceBis;
    private List<SubscribeDictionaryInfoBean> enlistpartnerBis;
    private List<SubscribeDictionaryInfoBean> outsourceBis;
    private String userId;
    private String ssid;

    public SearchUserRequest(Response.Listener<SearchUserResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<SearchUserResponse> getResponseClass() {
        return SearchUserResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new HashMap is built per call, keyed by the field names. Fields that were never set
        // appear with null values.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("customerType", customerType);
        paramsMap.put("currentnum", currentnum);
        paramsMap.put("currentpage", currentpage);

        paramsMap.put("customerType", customerType);
        // Each range is sent as its two ends separately. Nothing here checks that Min is at most
        // Max or that either value parses as a number.
        paramsMap.put("userLevelMin", userLevelMin);
        paramsMap.put("userLevelMax", userLevelMax);
        paramsMap.put("vipLevelMin", vipLevelMin);
        paramsMap.put("vipLevelMax", vipLevelMax);
        paramsMap.put("schoolName", schoolName);
        paramsMap.put("generalGradeMin", generalGradeMin);
        paramsMap.put("generalGradeMax", generalGradeMax);
        paramsMap.put("sexLimit", sexLimit);
        paramsMap.put("totalNum", totalNum);
        // userId and ssid are sent alongside the filters, and nothing here checks that they were
        // set.
        paramsMap.put("userId", userId);
        paramsMap.put("ssid", ssid);

        // app is "2" unless setApp changed it.
        paramsMap.put("app", app);

        // The lists are stored as list objects, not converted to strings here, so how they are
        // written out depends on the parent request type. A null list is put as a null value.
        paramsMap.put("parttimeBis", parttimeBis);
        paramsMap.put("practiceBis", practiceBis);
        paramsMap.put("outsourceBis", outsourceBis);
        paramsMap.put("enlistpartnerBis", enlistpartnerBis);

        return paramsMap;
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

    public String getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getUserLevelMin() {
        return userLevelMin;
    }

    public void setUserLevelMin(String userLevelMin) {
        this.userLevelMin = userLevelMin;
    }

    public String getUserLevelMax() {
        return userLevelMax;
    }

    public void setUserLevelMax(String userLevelMax) {
        this.userLevelMax = userLevelMax;
    }

    public String getVipLevelMin() {
        return vipLevelMin;
    }

    public void setVipLevelMin(String vipLevelMin) {
        this.vipLevelMin = vipLevelMin;
    }

    public String getVipLevelMax() {
        return vipLevelMax;
    }

    public void setVipLevelMax(String vipLevelMax) {
        this.vipLevelMax = vipLevelMax;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getGeneralGradeMin() {
        return generalGradeMin;
    }

    public void setGeneralGradeMin(String generalGradeMin) {
        this.generalGradeMin = generalGradeMin;
    }

    public String getGeneralGradeMax() {
        return generalGradeMax;
    }

    public void setGeneralGradeMax(String generalGradeMax) {
        this.generalGradeMax = generalGradeMax;
    }

    public String getSexLimit() {
        return sexLimit;
    }

    public void setSexLimit(String sexLimit) {
        this.sexLimit = sexLimit;
    }

    public List<SubscribeDictionaryInfoBean> getParttimeBis() {
        return parttimeBis;
    }

    public void setParttimeBis(List<SubscribeDictionaryInfoBean> parttimeBis) {
        this.parttimeBis = parttimeBis;
    }

    public List<SubscribeDictionaryInfoBean> getPracticeBis() {
        return practiceBis;
    }

    public void setPracticeBis(List<SubscribeDictionaryInfoBean> practiceBis) {
        this.practiceBis = practiceBis;
    }

    public List<SubscribeDictionaryInfoBean> getEnlistpartnerBis() {
        return enlistpartnerBis;
    }

    public void setEnlistpartnerBis(List<SubscribeDictionaryInfoBean> enlistpartnerBis) {
        this.enlistpartnerBis = enlistpartnerBis;
    }

    public List<SubscribeDictionaryInfoBean> getOutsourceBis() {
        return outsourceBis;
    }

    public void setOutsourceBis(List<SubscribeDictionaryInfoBean> outsourceBis) {
        this.outsourceBis = outsourceBis;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

}
