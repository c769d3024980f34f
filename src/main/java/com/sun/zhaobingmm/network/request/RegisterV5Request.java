/*
 * Builds the v5 registration request, a slimmer counterpart of RegisterRequest. It carries only
 * account, invite, platform and third-party login fields, names no request method when calling
 * super, and maps its reply to RegisterV5Response. Callers set fields through the setters, and
 * then GetParameters puts all twelve into a new map under their own names.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.RegisterV5Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterV5Request extends ZbmmHttpJsonRequest<RegisterV5Response> {
    /**
     * 注册api路径
     */
    private static final String APIPATH = "/customeruser/v5/register";

    /**
     * 手机号校验值，y通过，n不通过
     */
    private String pass = "n";

    /**
     * 账号
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 客户类型，1，个人，2，公司，必填
     */
    private String customerType;


    /**
     * 邀请码，选填
     */
    private String inviteCode;

    /**
     * 注册类型
     */
    private int registerType;


    /**
     * Defaults to "2", the same as in RegisterRequest, until setApp is called.
     */
    private String app = "2";



    /**
     * qq登录的授权码，第三方登录时，必填
     */

    private String qqCode;

    /**
     * 微信登录的授权码，第三方登录时，必填
     */

    private String wechatCode;

    /**
     * 新浪微博登录的授权码，第三方登录时，必填
     */
    private String sinaCode;

    /**
     *第三方登录返回的推送code
     */
    private String pushCode;

    /**
     *第三方登录返回的推送tag
     */
    private String pushTag;

    public RegisterV5Request(Response.Listener<RegisterV5Response> listener, Response.ErrorListener errorListener) {
        // Uses the three-argument super, so the request method is whatever the base class picks
        // for that form, not the explicit POST that RegisterRequest passes.
        super(APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> parms = new HashMap<String, Object>();
        // pass still defaults to "n" here, so this key is only null if setPass(null) is called.
        parms.put("pass", pass);
        parms.put("username", username);
        parms.put("password", password);
        parms.put("customerType", customerType);
        parms.put("inviteCode", inviteCode);
        parms.put("app", app);
        // registerType is an int with no initializer, so if setRegisterType is never called the
        // map gets Integer 0. That is neither null nor the "1" RegisterRequest defaults to; the
        // int is autoboxed on put.
        parms.put("registerType", registerType);
        parms.put("qqCode",qqCode);
        parms.put("wechatCode",wechatCode);
        parms.put("sinaCode",sinaCode);
        parms.put("pushCode",pushCode);
        parms.put("pushTag",pushTag);
        return parms;
    }

    @Override
    public Class<RegisterV5Response> getResponseClass() {
        return RegisterV5Response.class;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public int getRegisterType() {
        return registerType;
    }

    /**
     * Any int is accepted; nothing converts it to the string form RegisterRequest uses.
     */
    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getQqCode() {
        return qqCode;
    }

    public void setQqCode(String qqCode) {
        this.qqCode = qqCode;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getSinaCode() {
        return sinaCode;
    }

    public void setSinaCode(String sinaCode) {
        this.sinaCode = sinaCode;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getPushTag() {
        return pushTag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
