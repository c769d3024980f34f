/*
 * Sends a caller's subscription choices as four SubscribeDictionaryInfoBean lists, keyed
 * parttime_bis_list, practice_bis_list, outsource_bis_list and enlistpartner_bis_list. They go
 * with userId, ssid, customerType and app to the updateBook endpoint, posted explicitly as POST
 * and answered with ZbmmHttpResponse. The setters store each list by reference, and GetParameters
 * reads the fields only when it is called, so a list filled in after its setter ran still reaches
 * the map. app defaults to "2"; every other field is null until set.
 */
package com.sun.zhaobingmm.network.request;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateBookRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    private static final String APIPATH = "/customeruser/v1/updateBook";
    private String customerType;

    /**
     * The field names match the map keys used in GetParameters, but those keys are separate
     * literals.
     */
    private List<SubscribeDictionaryInfoBean> parttime_bis_list;
    private List<SubscribeDictionaryInfoBean> practice_bis_list;
    private List<SubscribeDictionaryInfoBean> outsource_bis_list;
    private List<SubscribeDictionaryInfoBean> enlistpartner_bis_list;
    private String userId;
    private String ssid;
    /**
     * Preset so callers that never call setApp still send "2".
     */
    private String app = "2";



    /**
     * Method.POST is passed explicitly, along with the class's own path constant.
     */
    public UpdateBookRequest(Response.Listener<ZbmmHttpResponse> responseListener, Response.ErrorListener errorListener) {
        super(Method.POST,APIPATH,responseListener,errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A fresh map is built on each call. It finishes with eight keys: customerType, userId,
        // ssid, app and the four list keys.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("customerType",this.customerType);
        params.put("parttime_bis_list", JSON.toJSONString(parttime_bis_list));
        params.put("practice_bis_list",JSON.toJSONString(practice_bis_list));
        params.put("outsource_bis_list", JSON.toJSONString(outsource_bis_list));
        params.put("enlistpartner_bis_list", JSON.toJSONString(enlistpartner_bis_list));
        params.put("userId",this.userId);
        params.put("ssid",this.ssid);
        params.put("app",this.app);
        // the raw lists replace the JSON strings put above
        params.put("parttime_bis_list",parttime_bis_list);
        params.put("practice_bis_list",practice_bis_list);
        params.put("outsource_bis_list", outsource_bis_list);
        params.put("enlistpartner_bis_list", enlistpartner_bis_list);


        // A list that was never set is present as a null value under its key, not left out of the
        // map.
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public List<SubscribeDictionaryInfoBean> getParttime_bis_list() {
        return parttime_bis_list;
    }

    /**
     * Keeps the caller's reference, so the caller can keep adding beans until GetParameters runs.
     */
    public void setParttime_bis_list(List<SubscribeDictionaryInfoBean> parttime_bis_list) {
        this.parttime_bis_list = parttime_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getPractice_bis_list() {
        return practice_bis_list;
    }

    public void setPractice_bis_list(List<SubscribeDictionaryInfoBean> practice_bis_list) {
        this.practice_bis_list = practice_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getOutsource_bis_list() {
        return outsource_bis_list;
    }

    public void setOutsource_bis_list(List<SubscribeDictionaryInfoBean> outsource_bis_list) {
        this.outsource_bis_list = outsource_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getEnlistpartner_bis_list() {
        return enlistpartner_bis_list;
    }

    public void setEnlistpartner_bis_list(List<SubscribeDictionaryInfoBean> enlistpartner_bis_list) {
        this.enlistpartner_bis_list = enlistpartner_bis_list;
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

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
