/*
 * Builds a paged POST request for the users who applied to a training item, selected by id and
 * type. The page number and page size are ints converted to Strings, while totalnum and pageTime
 * are Strings passed through as given. The caller sets all of these before the parameters are
 * read, and the reply is parsed as TrainningUserResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.TrainningUserResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 报名用户
 */
public class TrainningUserRequest extends ZbmmHttpJsonRequest<TrainningUserResponse> {

    private static final String APIPATH = "/customerskillshare/v2/findByPageOfApplyTrainingUser";

    private String customerType;
    private int currentpage;
    private String type;
    private String id;
    private int currentnum;
    /**
     * Kept as a String, so an unset total is sent as null rather than "0"; callers pass the text
     * form, such as "40".
     */
    private String totalnum;
    private String pageTime;
    private String userId;
    private String ssid;
    private String app = "2";

    public TrainningUserRequest(Response.Listener<TrainningUserResponse> listener, Response.ErrorListener errorListener) {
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
        // currentpage and currentnum default to 0 and go out as "0" if not set; page 1 with a size
        // of 10 becomes "1" and "10".
        params.put("currentpage", String.valueOf(currentpage));
        params.put("type", type);
        params.put("id", id);
        params.put("currentnum", String.valueOf(currentnum));
        // Added unchanged, so it keeps whatever text setTotalnum supplied.
        params.put("totalnum", totalnum);
        params.put("pageTime", pageTime);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<TrainningUserResponse> getResponseClass() {
        return TrainningUserResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
