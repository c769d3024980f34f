/*
 * Sends a wallet-binding call that carries both Alipay and WeChat Pay account fields plus a check
 * code, and parses the reply into the shared generic response type. Callers set optType and
 * bindType along with whichever account fields apply. GetParameters puts all eleven entries into
 * the map regardless, so unset string fields go in as null and unset int fields as 0.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * /customerbindwallet/v2/bindWallet
 */
public class BindWalletRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/bindWallet";
    private String userId;
    private String ssid;
    private String customerType;
    /**
     * There is no getter or setter for app in this class, so every request built here sends "2".
     */
    private String app = "2";
    /**
     * Both int fields default to 0 when their setters are not called.
     */
    private int optType;           //操作类型
    private int bindType;          //绑定类型
    private String alipayUsername; //支付宝账号
    private String alipayRealname; //支付宝真实姓名
    private String wxpayName;      //微信真实姓名
    private String wxpayOpenid;    //微信OpenID
    private String checkCode;      //验证码
    
    public BindWalletRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", customerType);
        params.put("app", app);
        // optType and bindType are autoboxed to Integer, so unlike the other entries these two are
        // numbers in the map, not strings.
        params.put("optType", optType);
        params.put("bindType", bindType);
        params.put("alipayUsername", alipayUsername);
        params.put("alipayRealname", alipayRealname);
        params.put("wxpayName", wxpayName);
        params.put("wxpayOpenid", wxpayOpenid);
        params.put("checkCode", checkCode);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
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


    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getAlipayUsername() {
        return alipayUsername;
    }

    public void setAlipayUsername(String alipayUsername) {
        this.alipayUsername = alipayUsername;
    }

    public String getAlipayRealname() {
        return alipayRealname;
    }

    public void setAlipayRealname(String alipayRealname) {
        this.alipayRealname = alipayRealname;
    }

    public String getWxpayName() {
        return wxpayName;
    }

    public void setWxpayName(String wxpayName) {
        this.wxpayName = wxpayName;
    }

    public String getWxpayOpenid() {
        return wxpayOpenid;
    }

    public void setWxpayOpenid(String wxpayOpenid) {
        this.wxpayOpenid = wxpayOpenid;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
