/*
 * Wraps one base64-encoded image upload as a JSON request against a base URL that the caller
 * supplies. The caller sets fileUsage and base64File, and GetParameters combines them with
 * constant upload settings. Replies are parsed into UploadFileResponse.
 */
package com.sun.zhaobingmm.network.request;

import android.util.Log;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.UploadFileResponse;

import java.util.HashMap;
import java.util.Map;

public class UploadFileRequest extends
		ZbmmHttpJsonRequest<UploadFileResponse> {

	private static final String APIPATH = "/mobi/file/upload";
	private String uploadType;
	private String fileType;
	private String fileUsage;
	private String fileSuffix;
	private String base64File;
	private String remark;
	private String appKey;
	private String fileSource;

	@Override
	public String GetApiPath() {
		return "/mobi/file/upload";
	}

	/**
	 * Takes the base URL as an extra argument and passes it after the path, using a different
	 * superclass constructor from the one that takes only a path and the listeners.
	 */
	public UploadFileRequest(String baseurl,
			Response.Listener<UploadFileResponse> listener,
			Response.ErrorListener errorListener) {
		super(APIPATH, baseurl, listener, errorListener);
		// The logged address is plain concatenation with no separator added, so a baseurl ending
		// in "/" shows up with a doubled slash.
		Log.e("UploadFileRequest--->",baseurl+APIPATH);
	}

	@Override
	public Map<String, Object> GetParameters() {
		// Upload settings are fixed; only usage and file content vary
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uploadType", "1");
		params.put("fileType", "image");
		params.put("appKey", "zbmm");
		params.put("fileSource", "android");
		params.put("fileSuffix", "jpg");
		// fileUsage and base64File are the only values taken from fields, and either one left
		// unset is put in as null.
		params.put("fileUsage", fileUsage);
		params.put("base64File", base64File);
		return params;

	}

	@Override
	public Class<UploadFileResponse> getResponseClass() {
		return UploadFileResponse.class;
	}

	public String getFileSource() {
		return fileSource;
	}

	public void setFileSource(String fileSource) {
		this.fileSource = fileSource;
	}

	public String getUploadType() {
		return uploadType;
	}

	public void setUploadType(String uploadType) {
		this.uploadType = uploadType;
	}

	public String getFileUsage() {
		return fileUsage;
	}

	public void setFileUsage(String fileUsage) {
		this.fileUsage = fileUsage;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}

	public void setFileSuffix(String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}

	public String getBase64File() {
		return base64File;
	}

	public void setBase64File(String base64File) {
		this.base64File = base64File;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

}
