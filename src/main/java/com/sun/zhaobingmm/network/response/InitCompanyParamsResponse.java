/*
 * Holds one InitCompanyParamsData in data; getData returns null until setData is called, and after
 * that returns the stored object itself.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.InitCompanyParamsData;

/**
 * 发布招聘:初始化招聘参数
 *
 */
public class InitCompanyParamsResponse extends ZbmmHttpResponse {

	public static final String TAG = "InitCompanyParamsResponse";

	private InitCompanyParamsData data;

	public InitCompanyParamsData getData() {
		return data;
	}

	public void setData(InitCompanyParamsData data) {
		this.data = data;
	}

}
