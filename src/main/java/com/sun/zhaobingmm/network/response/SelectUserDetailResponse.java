/*
 * Wraps a SelectUserDetailBean holding a user's detail data as the payload, exposed through
 * getData and setData and null until set.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.SelectUserDetailBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 点击搜索结果中的用户，查看用户详细资料的响应
 * 
 * @category SelectUserDetailResponse
 * @see SelectUserDetailBean
 */
public class SelectUserDetailResponse extends ZbmmHttpResponse {

	private SelectUserDetailBean data;

	public SelectUserDetailBean getData() {
		return data;
	}

	public void setData(SelectUserDetailBean data) {
		this.data = data;
	}

	
}
