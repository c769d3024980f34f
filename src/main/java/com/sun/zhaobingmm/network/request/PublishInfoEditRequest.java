/*
 * Sends a change to one recruitment posting, chosen by id, along with a type code, customer type,
 * user, session and channel. The constructor gives only the path and listeners to the parent, and
 * GetParameters copies the six fields into a new map on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class PublishInfoEditRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
	
	public final static String TAG = "PublishInfoEditRequest";
	private final static String APIPATH = "/recruitmentinfo/v3/release";
	
	/**
	 * Public string codes "1", "2" and "3". GetParameters sends type exactly as setType stored it,
	 * with no check against any list.
	 */
	public final static String ADDED = "1";
	public final static String SHELVES = "2";
	public final static String DELECT = "3";
	
	private String customerType;
	private String type;
	private String userId;
	private String ssid;
	private String app = "2";
	
	//招聘id
	private String id;
	
	public PublishInfoEditRequest(
			Response.Listener<ZbmmHttpResponse> listener,
			Response.ErrorListener errorListener) {
		// Uses the three-argument parent constructor, the same form as PostJobRequest, so no HTTP
		// method is named here, unlike the POST given in PersonalSharingRequest.
		super(APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("type", type);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        params.put("id", id);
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
	
    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
