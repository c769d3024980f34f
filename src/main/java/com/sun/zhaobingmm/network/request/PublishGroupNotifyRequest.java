/*
 * Sends an admission notice for a recruitment team as a POST to a fixed path. Callers set the
 * recruitment and group ids, title, content and sign-in rules, plus user, session and channel. The
 * sign-in rules cover the mode, address, coordinates and time window. GetParameters then copies
 * all fourteen fields into a new map each time it is called. getResponseClass reports
 * ZbmmHttpResponse, and GetApiPath returns the same APIPATH constant the constructor passes to the
 * parent, so the two stay in step.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * <职位管理录取通知接口>
 */
public class PublishGroupNotifyRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    /**
     * <接口api请求路径>
     */
    private final static String APIPATH = "/activitygroup/v1/saveGroupInform";

    /**
     * <用户id>
     */
    private String userId;

    /**
     * <登录唯一号>
     */
    private String ssid;

    /**
     * <渠道标识 (1=找兼职H5版，2=找兼职安卓版，3=找兼职IOS)>
     */
    private String app = "2";

    /**
     * <用户类型(1--普通用户 2--组工)>
     */
    private String customerType;

    /**
     * <招聘ID>
     */
    private String recruitmentId;

    /**
     * <团队ID>
     */
    private String groupId;

    /**
     * <内容>
     */
    private String informContent;

    /**
     * <标题>
     */
    private String informTitle;

    /**
     * <是否精准签到(1精准签到2反向签到)>
     */
    private String signAccurateAddressStatus;

    /**
     * <签到大致位置>
     */
    private String signInAddress;

    /**
     * <签到经度>
     */
    private String signInLongitude;

    /**
     * <签到纬度>
     */
    private String signInLatitude;

    /**
     * <签到开始时间(24小时)，格式：hh:mm，例:18:00>
     */
    private String signInStartTime;

    /**
     * <签到结束时间(24小时)，格式：hh:mm，例:22:00>
     */
    private String signInEndTime;


    public PublishGroupNotifyRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener){
        // Method resolves to Volley's Request.Method through inheritance, so Method.POST is the
        // same constant PersonalSharingRequest writes with the Request prefix.
        super(Method.POST, APIPATH, listener, errorListener);
    }

    /**
     * <实现父类GetParameters虚函数>
     * @return
     */
    @Override
    public Map<String, Object> GetParameters() {

        // Each value goes in exactly as stored, and unset fields appear as null values. Nothing
        // here checks the hh:mm format, that the start time comes before the end time, or that
        // coordinates are present for exact sign-in.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("recruitmentId", recruitmentId);
        params.put("groupId", groupId);
        params.put("customerType", customerType);
        params.put("informContent", informContent);
        params.put("informTitle", informTitle);
        params.put("signAccurateAddressStatus", signAccurateAddressStatus);
        params.put("signInAddress", signInAddress);
        params.put("signInLongitude", signInLongitude);
        params.put("signInLatitude", signInLatitude);
        params.put("signInStartTime", signInStartTime);
        params.put("signInEndTime", signInEndTime);
        params.put("userId", userId);
        params.put("ssid", ssid);
        // app defaults to "2", so without setter calls this is the only entry that is not null.
        params.put("app", app);

        return params;
    }

    /**
     * <响应类型>
     * @return
     */
    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        // Uses the generic ZbmmHttpResponse as the reply type rather than a dedicated response
        // class.
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType){
        this.customerType = customerType;
    }

    public void setRecruitmentId(String recruitmentId){
        this.recruitmentId = recruitmentId;
    }

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }

    public void setInformContent(String informContent){
        this.informContent = informContent;
    }

    public void setInformTitle(String informTitle){
        this.informTitle = informTitle;
    }

    /**
     * The status is kept as text, and no value outside the codes described on the field is
     * rejected here.
     */
    public void setSignAccurateAddressStatus(String signAccurateAddressStatus){
        this.signAccurateAddressStatus = signAccurateAddressStatus;
    }

    public void setSignInAddress(String signInAddress){
        this.signInAddress = signInAddress;
    }

    public void setSignInLongitude(String signInLongitude){
        this.signInLongitude = signInLongitude;
    }

    public void setSignInLatitude(String signInLatitude){
        this.signInLatitude = signInLatitude;
    }

    public void setSignInStartTime(String signInStartTime){
        this.signInStartTime = signInStartTime;
    }

    public void setSignInEndTime(String signInEndTime){
        this.signInEndTime = signInEndTime;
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

    public String getCustomerType(){
        return customerType;
    }

    public String getRecruitmentId(){
        return recruitmentId;
    }

    public String getGroupId(){
        return groupId;
    }

    public String getInformContent(){
        return informContent;
    }

    public String getInformTitle(){
        return informTitle;
    }

    public String getSignAccurateAddressStatus(){
        return signAccurateAddressStatus;
    }

    public String getSignInAddress(){
        return signInAddress;
    }

    public String getSignInLongitude(){
        return signInLongitude;
    }

    public String getSignInLatitude(){
        return signInLatitude;
    }

    public String getSignInStartTime(){
        return signInStartTime;
    }

    public String getSignInEndTime(){
        return signInEndTime;
    }

    @Override
    public String GetApiPath(){
        // Returns the same constant passed to the parent constructor, so changing APIPATH moves
        // both at once.
        return APIPATH;
    }

}
