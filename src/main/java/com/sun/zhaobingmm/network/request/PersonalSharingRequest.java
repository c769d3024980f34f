/*
 * Sends a paged POST query for one user's shares. The fields hold the query state, and the setters
 * fill it in before sending. GetParameters turns that state into a key-to-value map each time it
 * is called. The constructor hands the fixed path and the two listeners to the parent, and
 * getResponseClass names PersonalSharingResponse as the reply type. Paging and code fields are
 * sent as text, while userId, ssid, pageTime and queryUserId go in unchanged and may be null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.PersonalSharingResponse;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class PersonalSharingRequest extends ZbmmHttpJsonRequest<PersonalSharingResponse> {

    private final static String APIPATH = "/customershare/v1/findUserShareByPage";
    public static final String TAG = "PersonalSharingRequest";

    private String userId;
    private String ssid;
    private String customerType = "1"; //用户类型1：普通用户，2：招聘会企业3：招聘会中介
    private String app = "2";//应用渠道（1=找兼职H5版，2=找兼职安卓版，3=找兼职IOS版，4=找兼职公众号）
    /**
     * With these defaults the first request asks for page 0 with 20 entries, and callers move to
     * other pages with setCurrentpage.
     */
    private int currentnum = 20;//每页大小
    private int currentpage = 0;//当前页
    private String pageTime;//分页时间
    private String queryUserId;//查看用户的uid

    public PersonalSharingRequest(Response.Listener<PersonalSharingResponse> listener, Response.ErrorListener errorListener){
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters(){
        // Concatenating with "" turns each value into a string, so currentnum 20 is sent as "20";
        // a customerType or app set to null becomes the text "null" rather than a null entry.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", ""+customerType);
        params.put("app", ""+app);
        params.put("currentnum", ""+currentnum);
        params.put("currentpage", ""+currentpage);
        params.put("pageTime", pageTime);
        params.put("queryUserId", queryUserId);
        return params;
    }

    @Override
    public Class<PersonalSharingResponse> getResponseClass(){
        return PersonalSharingResponse.class;
    }

    @Override
    public String GetApiPath(){
        return APIPATH;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setSsid(String ssid){
        this.ssid = ssid;
    }

    public void setCustomerType(String customerType){
        this.customerType = customerType;
    }

    public void setCurrentnum(int currentnum){
        this.currentnum = currentnum;
    }

    public void setCurrentpage(int currentpage){
        this.currentpage = currentpage;
    }

    public void setPageTime(String pageTime){
        this.pageTime = pageTime;
    }

    public void setQueryUserId(String queryUserId){
        this.queryUserId = queryUserId;
    }

    public String getUserId(){
        return userId;
    }

    public String getSsid(){
        return ssid;
    }

    public String getCustomerType(){
        return customerType;
    }

    public int getCurrentnum(){
        return currentnum;
    }

    public int getCurrentpage(){
        return currentpage;
    }

    public String getPageTime(){
        return pageTime;
    }

    public String getQueryUserId(){
        return queryUserId;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
