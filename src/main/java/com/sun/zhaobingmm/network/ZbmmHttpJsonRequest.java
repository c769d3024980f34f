/*
 * Base class for JSON requests, POST unless a method is passed; subclasses supply the API path, a
 * parameter map and the response class. getBody serializes the map as UTF-8 JSON. When the reply
 * arrives, parseNetworkResponse decodes it and doAnalyse reads its status field, turning a
 * token-invalid status, a VIP status or any non-"0" status into a Volley error, and otherwise
 * parsing the whole reply with fastjson. An optional NetWorkResponseListener sees every status
 * value, and "404" on connection failure or timeout. The showToast, handleCustomErr and translator
 * setters only affect a reply parsed after they are called.
 */
package com.sun.zhaobingmm.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.network.exception.CustomResponseError;
import com.sun.zhaobingmm.network.exception.TokenInvalid;
import com.sun.zhaobingmm.network.exception.VipError;
import com.sun.zhaobingmm.network.util.DefaultTranslateErrorToCn;
import com.sun.zhaobingmm.network.util.TranslateErrorToCn;
import com.sun.zhaobingmm.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http request
 * <p/>
 */
public abstract  class ZbmmHttpJsonRequest<T extends ZbmmHttpResponse> extends JsonRequest<T> implements ZbmmHttpBase<T>, ZbmmHttpError {

    public static final String APP_TYPE = "2";
    public static final String PASS_TYPE = "n";

    /**
     * 默认返回字节格式
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Server status meaning no data; its CustomResponseError is created with the toast flag off.
     */
    private static final String NO_DATA = "10010_002";
    /**
     * Status that makes doAnalyse return TokenInvalid, checked whether or not handleCustomErr is
     * on.
     */
    private static final String TOKENINVALID = "10010_004";
    private static final String VIP_ERROR = "10010_013";
    /**
     * Only this status counts as success when handleCustomErr is on.
     */
    private static final String RESPONSE_SUCCESS = "0";
    /**
     * When false, every CustomResponseError is created with the toast flag off.
     */
    private boolean showToast = true;
    /**
     * When false, non-success statuses other than the token and VIP codes are parsed as normal
     * replies.
     */
    private boolean handleCustomErr = true;
    protected RetryPolicy retryPolicy;
    private TranslateErrorToCn translateErrorToCn ;
    private NetWorkResponseListener netWorkResponseListener;

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request {@link Method} to use
     * @param url           URL to fetch the string at
     * @param requestBody   ignored; the body is built by {@link #getBody()}
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     * @param shortReTry    true for no retry, false for one retry
     */
    public ZbmmHttpJsonRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                               Response.ErrorListener errorListener,boolean shortReTry) {
        // The body passed up is null because getBody is overridden to build the body from
        // GetParameters.
        super(method, url, null, listener, errorListener);
        //shortReTry 时不重试，否则重试一次
        if(shortReTry){
            // DefaultRetryPolicy takes (timeout, retry count, backoff multiplier): here 0 retries,
            // so there is a single 10 000 ms attempt, and mMaxNumRetries fills the multiplier
            // slot.
            retryPolicy = new DefaultRetryPolicy(mCurrentTimeoutMs, 0, mMaxNumRetries);
        }else{
            // One retry; with multiplier 1.0 Volley adds the timeout to itself, so the retry waits
            // 20 000 ms.
            retryPolicy = new DefaultRetryPolicy(mCurrentTimeoutMs, 1, mMaxNumRetries);
        }
        setRetryPolicy(retryPolicy);
        translateErrorToCn = new DefaultTranslateErrorToCn();
        // Kept in this class's own field because deliverResponse reads it.
        this.mListener =  listener;
    }

    public ZbmmHttpJsonRequest(String temp, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The base address comes from the zbmm.api.url system property, with a fixed fallback, and
        // the path is appended as given; one retry.
        this(Method.POST, System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+temp, null , listener, errorListener,false);
    }

    public ZbmmHttpJsonRequest(String temp, String serverUrl, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.POST,  serverUrl + temp, null , listener, errorListener,false);
        // Logs the full URL at error level each time this constructor runs.
        Log.e("TAG--->", serverUrl + temp);
    }

    public ZbmmHttpJsonRequest(String temp, Response.Listener<T> listener, Response.ErrorListener errorListener,boolean isShortTime) {
        this(Method.POST, System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+temp, null , listener, errorListener,isShortTime);
    }

    public ZbmmHttpJsonRequest(int method, String afterUrl, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method,  System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+afterUrl, null, listener, errorListener,false);
    }

    public ZbmmHttpJsonRequest(int method,String afterUrl, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean shortReTry) {
        this(method,  System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+afterUrl, null,listener, errorListener, shortReTry);
    }

    /**
     * 获取处理参数
     */
    public abstract  String GetApiPath();

    /**
     * 获取请求参数
     */
    public abstract  Map<String, Object> GetParameters();

    /**
     * 转换成bean类
     */
    public abstract  Class<T> getResponseClass();


    /**
     * Returns null because getBody builds the body itself, so Volley's form-parameter encoding is
     * not used.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    @Override
    public String requestUrl() {
        // Always uses the property-based base, so for requests built with an explicit serverUrl
        // this differs from the URL actually fetched; here it only feeds the log line.
        return  System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+GetApiPath();
    }

    private final Response.Listener<T> mListener;

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Logs the URL and body; any exception here or in the next steps becomes a ParseError.
            Logger.d("ZbmmHttpJsonRequest",requestUrl() + "?" + new String(getBody(),PROTOCOL_CHARSET));
            // The charset comes from the Content-Type header; Volley falls back to ISO-8859-1 when
            // none is given.
            String jsonString =new String(response.data,HttpHeaderParser.parseCharset(response.headers));
            Logger.dl("ZbmmHttpJsonRequest",StringUtils.unicodeToChinese(jsonString));
            return doAnalyse(jsonString,response);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }

    }

    /**
     * Checks run in a fixed order: the listener hears any status first, then 10010_004 and
     * 10010_013 win regardless of handleCustomErr, and then other non-"0" statuses fail. For
     * example, status "10010_002" with msg "x" gives CustomResponseError("x", false, "10010_002"),
     * while status "7" with showToast on gives the flag true. A reply with no status field is
     * parsed as success.
     */
    private Response<T> doAnalyse(String jsonString, NetworkResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if(jsonObject.has("status")){
                if(netWorkResponseListener!=null){
                    netWorkResponseListener.processResponseStatus(jsonObject.getString("status"));
                }
            }
            if(jsonObject.has("status") && TOKENINVALID.equals(jsonObject.getString("status")))
                return Response.error(new TokenInvalid());
            // getString throws if msg is absent, which ends in a ParseError instead of a VipError.
            if(jsonObject.has("status") && VIP_ERROR.equals(jsonObject.getString("status")))
                return Response.error(new VipError(jsonObject.getString("msg")));
            // The toast flag is false when the status is the no-data code or showToast is off; a
            // missing msg falls back to a fixed server-error text.
            if(handleCustomErr && (jsonObject.has("status") && !RESPONSE_SUCCESS.equals(jsonObject.getString("status"))))
                return Response.error(new CustomResponseError(jsonObject.has("msg")?jsonObject.getString("msg"):"服务器错误",NO_DATA.equals(jsonObject.getString("status")) || !showToast?false:true,jsonObject.getString("status")));
        } catch (JSONException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
        // Reached only for status "0", no status, or handleCustomErr off; the whole reply string
        // is parsed into getResponseClass and cache headers come from the response.
        return Response.success(JSON.parseObject(jsonString,getResponseClass()), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        // Runs after the error listener has been called; only connection and timeout failures are
        // reported, as the status "404".
        if(netWorkResponseListener!=null && (error instanceof NoConnectionError || error instanceof TimeoutError)){
            netWorkResponseListener.processResponseStatus("404");
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // Serializes the parameter map to JSON in UTF-8; a null map serializes as the text
            // null.
            return JSON.toJSONString(GetParameters()).getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 默认将errorcode转换成中文提示
     * @param errorCode
     */
    @Override
    public String translateErrorToCn(int errorCode) {
        // Creates a default translator when the field is null, so a null passed to
        // setTranslateErrorToCn falls back to DefaultTranslateErrorToCn.
        if(translateErrorToCn == null){
            translateErrorToCn =  new DefaultTranslateErrorToCn();
            return translateErrorToCn.translateErrorToCn(errorCode);
        }
        return translateErrorToCn.translateErrorToCn(errorCode);
    }


    /**
     * to show the toast
     */
    public boolean isShowToast() {
        return showToast;
    }

    /**
     * to show the toast
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public boolean isHandleCustomErr() {
        return handleCustomErr;
    }

    public void setHandleCustomErr(boolean handleCustomErr) {
        this.handleCustomErr = handleCustomErr;
    }

    public TranslateErrorToCn getTranslateErrorToCn() {
        return translateErrorToCn;
    }

    public void setTranslateErrorToCn(TranslateErrorToCn translateErrorToCn) {
        this.translateErrorToCn = translateErrorToCn;
    }

    public void setNetWorkResponseListener(NetWorkResponseListener netWorkResponseListener) {
        this.netWorkResponseListener = netWorkResponseListener;
    }
}
