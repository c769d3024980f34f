/*
 * Extends PublishOutSourceRequest to update an existing recruitment entry. It replaces the
 * endpoint path with updateOutSource and adds the entry id on top of the parameters the parent
 * builds.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.Map;

public class UpdateOutSourceRequest extends PublishOutSourceRequest{
    private static final String APIPATH = "/recruitmentinfo/v3/updateOutSource";
    public static final String TAG = UpdateOutSourceRequest.class.getSimpleName();

    private String id;//招聘信息ID

    public UpdateOutSourceRequest(Response.Listener<ZbmmHttpResponse> responseListener, Response.ErrorListener errorListener) {
        // Hands the update path to the parent constructor; GetApiPath returns the same constant.
        super(APIPATH,responseListener,errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // The parent's map is extended in place. Because the id put comes last, it wins over any
        // "id" key already there, and a missing id is sent as null.
        Map<String,Object> params = super.GetParameters();
        params.put("id",this.id);
        return params;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
