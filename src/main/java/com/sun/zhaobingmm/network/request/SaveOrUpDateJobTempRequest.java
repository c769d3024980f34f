/*
 * Builds the parameters for a save-or-update call to a job template path and hands them to the
 * parent request type as a flat key-value map. A caller constructs it with success and error
 * listeners and fills the fields through setters. The parent then reads the path, the response
 * class and the map through the three overridden methods. GetParameters reads the fields when it
 * is called, so setters must run before that.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SaveOrUpDateJobTempResponse;

import java.util.HashMap;
import java.util.Map;

public class SaveOrUpDateJobTempRequest extends ZbmmHttpJsonRequest<SaveOrUpDateJobTempResponse> {

    public static String APIPATH = "/custommadejobtemplete/v4/saveOrUpdate";

    private String userId;
    private String ssid;
    private String customerType;
    private String app;
    private String uid;

    private String id;
    private String tname;
    private String jr1Id;
    private String jr1SjNum;
    private String jr1PxNum;
    private String jr2Id;
    private String jr2SjNum;
    private String jr2PxNum;
    private String jr3Id;
    private String jr3SjNum;
    private String jr3PxNum;

    /**
     * Passes no HTTP method, so the parent constructor chooses one, unlike the other requests
     * here, which pass POST.
     */
    public SaveOrUpDateJobTempRequest(Response.Listener<SaveOrUpDateJobTempResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<SaveOrUpDateJobTempResponse> getResponseClass() {
        return SaveOrUpDateJobTempResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A fresh map is built on each call. HashMap accepts null values, so a field no setter
        // touched still appears as a key mapped to null.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userId", userId);
        param.put("ssid", ssid);
        param.put("customerType", customerType);
        param.put("app", app);

        param.put("uid", uid);
        param.put("id", id);
        param.put("tname", tname);
        // Three numbered groups follow, jr1 to jr3, and each sends an Id, a SjNum and a PxNum as
        // strings. A group left unset is sent as three null entries.
        param.put("jr1Id", jr1Id);
        param.put("jr1SjNum", jr1SjNum);
        param.put("jr1PxNum", jr1PxNum);
        param.put("jr2Id", jr2Id);
        param.put("jr2SjNum", jr2SjNum);
        param.put("jr2PxNum", jr2PxNum);
        param.put("jr3Id", jr3Id);
        param.put("jr3SjNum", jr3SjNum);
        param.put("jr3PxNum", jr3PxNum);
        return param;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setJr1Id(String jr1Id) {
        this.jr1Id = jr1Id;
    }

    public void setJr1SjNum(String jr1SjNum) {
        this.jr1SjNum = jr1SjNum;
    }

    public void setJr1PxNum(String jr1PxNum) {
        this.jr1PxNum = jr1PxNum;
    }

    public void setJr2Id(String jr2Id) {
        this.jr2Id = jr2Id;
    }

    public void setJr2SjNum(String jr2SjNum) {
        this.jr2SjNum = jr2SjNum;
    }

    public void setJr2PxNum(String jr2PxNum) {
        this.jr2PxNum = jr2PxNum;
    }

    public void setJr3Id(String jr3Id) {
        this.jr3Id = jr3Id;
    }

    public void setJr3SjNum(String jr3SjNum) {
        this.jr3SjNum = jr3SjNum;
    }

    public void setJr3PxNum(String jr3PxNum) {
        this.jr3PxNum = jr3PxNum;
    }
}
