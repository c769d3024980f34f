/*
 * Contract every request type fulfils: the API path, the parameter map, the class the reply is
 * parsed into and the full URL, plus shared timeout and retry defaults.
 */
package com.sun.zhaobingmm.network;

import java.util.Map;

/**
 * http base
 * <p/>
 */
public interface ZbmmHttpBase<T> {

    /**
     * Same value as the private NO_DATA in ZbmmHttpJsonRequest, whose errors are created with the
     * toast flag off.
     */
    String NETWORK_NODATA = "10010_002";

    /**
     * 默认请求超时时间
     */
    public int mCurrentTimeoutMs = 10 * 1000;

    /**
     * 默认重试次数
     */
    public float mMaxNumRetries = 1.0f;

    /**
     * 获取请求路径
     */
    public String GetApiPath();

    /**
     * 获取请求参数
     */
    public Map<String, Object> GetParameters();

    /**
     * 转换成bean类
     */
    public Class<T> getResponseClass();

    /**
     * 请求url
     */
    public String requestUrl();
}
