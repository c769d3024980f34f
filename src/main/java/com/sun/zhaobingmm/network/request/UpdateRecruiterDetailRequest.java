/*
 * Carries the fields of a recruiter's company profile update and hands them to the shared JSON
 * request base as a POST to a fixed API path. Callers create it with success and error listeners
 * and then fill in the fields through setters. The overridden GetApiPath, GetParameters and
 * getResponseClass supply the path, the parameter map and the reply type to that base. Each
 * instance holds its own state, and the path constant is the only static member.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a mutable holder. Every field except app stays null until its setter is called, so a
 * request is built by setting only the wanted fields before GetParameters is read.
 */
public class UpdateRecruiterDetailRequest extends
		ZbmmHttpJsonRequest<ZbmmHttpResponse> {

	/**
	 * The same constant goes to the superclass constructor and is returned by GetApiPath, so both
	 * always name the same endpoint.
	 */
	private static final String APIPATH = "/customeruser/v4/updateRecruiterDetail";
	private String customerType;
	private String companyLocationId;
	private String companyLocationName;
	private String companyLocationDistrictId;
	private String companyLocationDistrictName;
	private String companyName;
	private String companyAddress;
	private String contactName;
	private String companyAbout;
	private String idcardPicFront;
	private String idcardPicBack;
	private String userId;
	private String ssid;
	/**
	 * Defaults to "2". setApp can replace it, and whatever value it holds when GetParameters runs
	 * is what goes into the map under the key app.
	 */
	private String app = "2";
	/**
	 * Both photo lists go into the parameter map as List objects, not as joined strings. An unset
	 * list goes in as a null value.
	 */
	private List<String> delScenePhotos;
	private List<String> newScenePhotos;

	private String type;
	private String headPic;
	private String logo;
	private String cpNet;
	private String leaderTalk;
	private String cpNatureId;
	private String cpJobId;
	private String cpSizeId;
	private String cpEntice;
	/**
	 * Like the scene photo lists, this is put into the map as a List object and is null until
	 * setLicensePhotos is called.
	 */
	private List<String> licensePhotos;
	private String companyType;
	private String cpNatureName;
	private String cpSizeName;
	private String cpJobName;

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	public UpdateRecruiterDetailRequest(Response.Listener<ZbmmHttpResponse> listener,
			Response.ErrorListener errorListener) {
		// Passes Method.POST explicitly along with the path and both listeners. No field is set
		// here, so every parameter comes from setters called afterwards.
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerType", customerType);
		params.put("companyLocationId", companyLocationId);
		params.put("companyLocationName", companyLocationName);
		params.put("companyLocationDistrictId", companyLocationDistrictId);
		params.put("companyLocationDistrictName", companyLocationDistrictName);
		params.put("companyName", companyName);
		params.put("companyAddress", companyAddress);
		params.put("contactName", contactName);
		params.put("companyAbout", companyAbout);
		params.put("idcardPicFront", idcardPicFront);
		params.put("idcardPicBack", idcardPicBack);
		params.put("userId", userId);
		params.put("ssid", ssid);
		params.put("app", app);
		params.put("delScenePhotos", delScenePhotos);
		params.put("newScenePhotos", newScenePhotos);
		params.put("type", type);
		params.put("headPic", headPic);
		params.put("logo", logo);
		params.put("cpNet", cpNet);
		params.put("leaderTalk", leaderTalk);
		params.put("cpNatureId", cpNatureId);
		params.put("cpJobId", cpJobId);
		params.put("cpSizeId", cpSizeId);
		params.put("cpEntice", cpEntice);
		params.put("licensePhotos", licensePhotos);
		params.put("companyType", companyType);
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

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getCompanyLocationId() {
		return companyLocationId;
	}

	public void setCompanyLocationId(String companyLocationId) {
		this.companyLocationId = companyLocationId;
	}

	public String getCompanyLocationName() {
		return companyLocationName;
	}

	public void setCompanyLocationName(String companyLocationName) {
		this.companyLocationName = companyLocationName;
	}

	public String getCompanyLocationDistrictId() {
		return companyLocationDistrictId;
	}

	public void setCompanyLocationDistrictId(String companyLocationDistrictId) {
		this.companyLocationDistrictId = companyLocationDistrictId;
	}

	public String getCompanyLocationDistrictName() {
		return companyLocationDistrictName;
	}

	public void setCompanyLocationDistrictName(
			String companyLocationDistrictName) {
		this.companyLocationDistrictName = companyLocationDistrictName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getCompanyAbout() {
		return companyAbout;
	}

	public void setCompanyAbout(String companyAbout) {
		this.companyAbout = companyAbout;
	}

	public String getIdcardPicFront() {
		return idcardPicFront;
	}

	public void setIdcardPicFront(String idcardPicFront) {
		this.idcardPicFront = idcardPicFront;
	}

	public String getIdcardPicBack() {
		return idcardPicBack;
	}

	public void setIdcardPicBack(String idcardPicBack) {
		this.idcardPicBack = idcardPicBack;
	}

	public List<String> getDelScenePhotos() {
		return delScenePhotos;
	}

	/**
	 * Stores the caller's list itself, so changes the caller makes to that list before
	 * GetParameters runs show up in the map.
	 */
	public void setDelScenePhotos(List<String> delScenePhotos) {
		this.delScenePhotos = delScenePhotos;
	}

	public List<String> getNewScenePhotos() {
		return newScenePhotos;
	}

	/**
	 * Same as the delete list: the reference is kept, so later edits by the caller are seen.
	 */
	public void setNewScenePhotos(List<String> newScenePhotos) {
		this.newScenePhotos = newScenePhotos;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getCpNet() {
		return cpNet;
	}

	public void setCpNet(String cpNet) {
		this.cpNet = cpNet;
	}

	public String getLeaderTalk() {
		return leaderTalk;
	}

	public void setLeaderTalk(String leaderTalk) {
		this.leaderTalk = leaderTalk;
	}

	public String getCpNatureId() {
		return cpNatureId;
	}

	public void setCpNatureId(String cpNatureId) {
		this.cpNatureId = cpNatureId;
	}

	public String getCpJobId() {
		return cpJobId;
	}

	public void setCpJobId(String cpJobId) {
		this.cpJobId = cpJobId;
	}

	public String getCpSizeId() {
		return cpSizeId;
	}

	public void setCpSizeId(String cpSizeId) {
		this.cpSizeId = cpSizeId;
	}

	public String getCpEntice() {
		return cpEntice;
	}

	public void setCpEntice(String cpEntice) {
		this.cpEntice = cpEntice;
	}

	public List<String> getLicensePhotos() {
		return licensePhotos;
	}

	/**
	 * The list reference is kept as given. A null argument makes licensePhotos go into the map as
	 * null.
	 */
	public void setLicensePhotos(List<String> licensePhotos) {
		this.licensePhotos = licensePhotos;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getCpNatureName() {
		return cpNatureName;
	}

	public void setCpNatureName(String cpNatureName) {
		this.cpNatureName = cpNatureName;
	}

	public String getCpSizeName() {
		return cpSizeName;
	}

	public void setCpSizeName(String cpSizeName) {
		this.cpSizeName = cpSizeName;
	}

	public String getCpJobName() {
		return cpJobName;
	}

	public void setCpJobName(String cpJobName) {
		this.cpJobName = cpJobName;
	}

}
