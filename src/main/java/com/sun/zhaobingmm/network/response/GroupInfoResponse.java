/*
 * Carries one GroupBean payload in data; it is null until setData is called, and getData returns
 * the stored object itself.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.GroupBean;

public class GroupInfoResponse extends ZbmmHttpResponse {

	public static final String TAG = "GroupInfoResponse";
	private GroupBean data;

	public GroupBean getData() {
		return data;
	}

	public void setData(GroupBean data) {
		this.data = data;
	}

}
