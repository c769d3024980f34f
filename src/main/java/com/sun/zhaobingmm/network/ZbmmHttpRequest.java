/*
 * Plain Volley request base that parses the whole reply with fastjson into the subclass's response
 * class, with no status inspection. The URL is the property-based base address plus the given
 * path, or an explicit server address plus the path. The body is left to Volley's default. Any
 * exception while parsing becomes a ParseError.
 */
package com.sun.zhaobingmm.network;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.util.StringUtils;

import java.util.Map;

/**
 * http request
 * <p/>
 */
public abstract  class ZbmmHttpRequest<T extends ZbmmHttpResponse> extends Request<T> implements ZbmmHttpBase<T> {
    public ZbmmHttpRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Prefixes the base address from the zbmm.api.url system property, so url must be the
        // relative path.
        super(method, System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+url, errorListener);
        mListener = listener;
    }
    /**
     * Uses serverUrl instead of the property, but requestUrl still reports the property-based
     * address.
     */
    public ZbmmHttpRequest(int method, String serverUrl, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, serverUrl+url, errorListener);
        mListener = listener;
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


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    @Override
    public String requestUrl() {
        return  System.getProperty("zbmm.api.url", "http://api.zbmm.example/zbmm-api")+GetApiPath();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Delegates to Volley, which encodes getParams(); since that returns null, no body is
        // sent, and GetParameters reaches only the log line below.
        return super.getBody();
    }

    private final Response.Listener<T> mListener;

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            Logger.d("YbbHttpRequest",requestUrl() + "?" + JSON.toJSONString(GetParameters()));
            String jsonString =new String(response.data,HttpHeaderParser.parseCharset(response.headers));
            Logger.d("YbbHttpRequest", StringUtils.unicodeToChinese(jsonString));
            // Any status, including error codes, is returned as a success, so callers see error
            // codes only inside the parsed object.
            return Response.success(JSON.parseObject(jsonString,getResponseClass()), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    private String redrctUrl;
}
