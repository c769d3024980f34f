/*
 * Holds one app-wide Volley RequestQueue behind static methods. init must run before addToQueue or
 * cancel, because they use the field directly. Only getRequestQueue checks for a missing queue and
 * throws IllegalStateException.
 */
package com.sun.zhaobingmm.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.network.ZbmmHttpBase;
import com.sun.zhaobingmm.util.StringUtils;

public class VolleyManager {

    private static RequestQueue mRequestQueue;

    /**
     * This is package-private and is called from ZbmmApplication.initApp.
     */
    static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public static <T> void addToQueue(Request<T> request) {
        if (request instanceof ZbmmHttpBase) {
            ZbmmHttpBase r = (ZbmmHttpBase) request;
            // For the app's own request type, this logs the URL followed by its parameters as
            // JSON.
            Logger.d("VolleyManager", "addToQueue-->" + r.requestUrl() + "?" + JSON.toJSONString(r.GetParameters()));
        }
        mRequestQueue.add(request);
    }

    public static <T> void addToQueue(Request<T> request,String tag) {
        if (request instanceof ZbmmHttpBase) {
            ZbmmHttpBase r = (ZbmmHttpBase) request;
            Logger.d("VolleyManager", "addToQueue-->" + r.requestUrl() + "?" + JSON.toJSONString(r.GetParameters()));
        }
        // An empty tag falls back to the ZbmmHttpBase class name, so calling cancel with that name
        // drops every request queued this way with no tag.
        request.setTag(StringUtils.isEmpty(tag)? ZbmmHttpBase.class.getSimpleName():tag);
        mRequestQueue.add(request);
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static void cancel(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

}
