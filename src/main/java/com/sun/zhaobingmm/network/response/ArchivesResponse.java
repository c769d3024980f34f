/*
 * Carries one ArchivesBean payload in data beside the base response fields, and fixes its
 * serialization version id.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.ArchivesBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 档案
 * 
 */
public class ArchivesResponse extends ZbmmHttpResponse {

	public static final String TAG = "ArchivesResponse";
	/**
	 * A fixed id keeps Java serialization of this class stable; changing it makes instances
	 * serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 5518892689341440783L;
	private ArchivesBean data;

	public ArchivesBean getData() {
		return data;
	}

	public void setData(ArchivesBean data) {
		this.data = data;
	}

}
