/*
 * Builds a POST request that posts a customer's review of a company, as the class header says, and
 * expects a RedResponse. The request can carry picture entries, rating labels and impression
 * labels. Fields are filled through setters after construction. GetParameters reads them into a
 * fresh map each time it runs, so the setters must come first. Three of the values are lists,
 * which the map holds by reference.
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
 *@ClassName CommentBusinessRequest
 *@Decription 点评商家
 */
public class CommentBusinessRequest extends ZbmmHttpJsonRequest<RedResponse> {
	/**
	 * Sent to the superclass constructor and returned again by GetApiPath.
	 */
	private static final String APIPATH = "/customercommentcompanyinfo/v1/commentCompany";
	private String customerType;
	private String recruitId;
	private String companyId;
	private String beCompanyUserId;
	private String commentContent;
	private String appDeviceType;
	/**
	 * List of strings sent under commentPics; it stays null unless setCommentPics is called, and a
	 * null list is stored as a null map value.
	 */
	private List<String> commentPics;
    private List<RatingModel> contentLabels;
    private List<ImpressLabelModel> impressLabels;
    private String userId;
    private String ssid;
    /**
     * Starts as "2" and is sent unchanged unless setApp replaces it.
     */
    private String app = "2";
	
	public CommentBusinessRequest(Response.Listener<RedResponse> successListener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("customerType", customerType);
		// String.valueOf maps each of these five fields to the text "null" when unset. recruitId,
		// companyId, beCompanyUserId, commentContent and appDeviceType are therefore always
		// non-null strings, while customerType, userId and ssid may be null.
		parameters.put("recruitId", String.valueOf(recruitId));
		parameters.put("companyId", String.valueOf(companyId));
		parameters.put("beCompanyUserId", String.valueOf(beCompanyUserId));
		parameters.put("commentContent", String.valueOf(commentContent));
		parameters.put("appDeviceType", String.valueOf(appDeviceType));
		parameters.put("userId", userId);
		parameters.put("ssid", ssid);
		parameters.put("app", app);
        // The label and picture lists go in without copying, so the map and this object share
        // them; a caller that edits a list after GetParameters returns also changes what the map
        // holds.
        parameters.put("contentLabels", contentLabels);
        parameters.put("impressLabels", impressLabels);
        parameters.put("commentPics", commentPics);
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

	public String getBeCompanyUserId() {
		return beCompanyUserId;
	}

	public void setBeCompanyUserId(String beCompanyUserId) {
		this.beCompanyUserId = beCompanyUserId;
	}

	public String getAppDeviceType() {
		return appDeviceType;
	}

	public void setAppDeviceType(String appDeviceType) {
		this.appDeviceType = appDeviceType;
	}

	public List<String> getCommentPics() {
		return commentPics;
	}

	public void setCommentPics(List<String> commentPics) {
		this.commentPics = commentPics;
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
