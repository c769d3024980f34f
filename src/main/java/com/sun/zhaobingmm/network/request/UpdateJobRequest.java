/*
 * Reuses PublishJobRequest's parameters to update an existing recruitment entry. It swaps in the
 * updateJob path and adds the entry's id to the map that the parent's GetParameters returns.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.Map;

public class UpdateJobRequest extends PublishJobRequest{
    private static final String APIPATH = "/recruitmentinfo/v3/updateJob";
    public static final String TAG = UpdateJobRequest.class.getSimpleName();

    private String id;//招聘信息ID

    public UpdateJobRequest(Response.Listener<ZbmmHttpResponse> responseListener, Response.ErrorListener errorListener) {
        // The path goes to the parent's three-argument constructor; GetApiPath returns the same
        // constant.
        super(APIPATH,responseListener,errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // The id is put last, so it replaces any "id" the parent map held. If the id is unset,
        // null is sent.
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
