/*
 * Builds a paged POST request for the skill and training list, filtered by type and customer type
 * and tied to the caller's session. Paging state lives in the int fields currentnum, currentpage
 * and totalnum, plus the pageTime string. The caller sets these before the parameters are read,
 * and getCurrentpage returns the stored page number.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SkillAndTrainsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 技能与培训列表
 */
public class SkillAndTrainsRequest extends ZbmmHttpJsonRequest<SkillAndTrainsResponse> {

    private static final String APIPATH = "/customerskillshare/v3/findByPageOfSkillAndTraining";

    private String type;
    private String customerType;
    /**
     * The int paging fields default to 0, so an unset value is sent as "0" rather than left out.
     */
    private int currentnum;
    private int currentpage;
    private String pageTime;
    private int totalnum;
    private String ssid;
    private String userId;
    private String app = "2";

    public SkillAndTrainsRequest(Response.Listener<SkillAndTrainsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("customerType", customerType);
        // Ints are turned into Strings here, so the map holds only String values; for example,
        // currentpage 3 becomes "3".
        params.put("currentnum", String.valueOf(currentnum));
        params.put("currentpage", String.valueOf(currentpage));
        params.put("pageTime", pageTime);
        params.put("totalnum", String.valueOf(totalnum));
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<SkillAndTrainsResponse> getResponseClass() {
        return SkillAndTrainsResponse.class;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    /**
     * Returns the stored value unchanged; nothing in this class moves the page forward.
     */
    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
