/*
 * Builds a POST request that submits a company's rating of a job applicant, as the class header
 * says, and expects a RedResponse back. Callers construct it with Volley success and error
 * listeners and then fill its fields through the setters. The base class reads the request through
 * GetParameters and GetApiPath. GetParameters copies the fields at the moment it runs, so every
 * setter has to be called before then. A fresh map is built on each call, and only the two label
 * lists are shared between this object and that map.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;
import com.sun.zhaobingmm.network.model.RatingModel;
import com.sun.zhaobingmm.network.response.RedResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@ClassName CommentApplierRequest
 *@Decription 商家评价应聘者
 */
public class CommentApplierRequest extends ZbmmHttpJsonRequest<RedResponse> {
	/**
	 * Given to the superclass constructor and also returned by GetApiPath, so both read the same
	 * path.
	 */
	private static final String APIPATH = "/companycommentcustomerinfo/v1/commentApplyUser";
	private String customerType;
	private String recruitId;
	private String companyId;
	private String beUserId;
	private String commentContent;
    private List<RatingModel> contentLabels; 
    private List<ImpressLabelModel> impressLabels;
    private String userId;
    private String ssid;
    /**
     * Starts as "2" and is sent unchanged unless setApp replaces it; the other fields start null.
     */
    private String app = "2";
	
	public CommentApplierRequest(Response.Listener<RedResponse> successListener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("customerType", customerType);
		// String.valueOf turns an unset field into the text "null" rather than a null entry,
		// whereas customerType, userId and ssid go in as they are and may be null values.
		parameters.put("recruitId", String.valueOf(recruitId));
		parameters.put("companyId", String.valueOf(companyId));
		parameters.put("beUserId", String.valueOf(beUserId));
		parameters.put("commentContent", String.valueOf(commentContent));
		parameters.put("userId", userId);
		parameters.put("ssid", ssid);
		parameters.put("app", app);
        // Both lists are put in by reference, not copied, so later edits to them through this
        // object also show through the returned map.
        parameters.put("contentLabels", contentLabels);
        parameters.put("impressLabels", impressLabels); 
		return parameters;
	}

	@Override
	public Class<RedResponse> getResponseClass() {
		return RedResponse.class;
	}
	
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getRecruitId() {
		return recruitId;
	}

	public void setRecruitId(String recruitId) {
		this.recruitId = recruitId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getBeUserId() {
		return beUserId;
	}

	public void setBeUserId(String beUserId) {
		this.beUserId = beUserId;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

    public List<RatingModel> getContentLabels() {
        return contentLabels;
    }

    public void setContentLabels(List<RatingModel> contentLabels) {
        this.contentLabels = contentLabels;
    }

    public List<ImpressLabelModel> getImpressLabels() {
        return impressLabels;
    }

    public void setImpressLabels(List<ImpressLabelModel> impressLabels) {
        this.impressLabels = impressLabels;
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
	

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

}
