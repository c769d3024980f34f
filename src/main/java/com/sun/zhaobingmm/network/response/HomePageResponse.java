/*
 * Carries the home page content as one HomePageIndexData in data, null until setData is called.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.HomePageIndexData;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class HomePageResponse extends ZbmmHttpResponse {
	private HomePageIndexData data;

	public HomePageIndexData getData() {
		return data;
	}

	public void setData(HomePageIndexData data) {
		this.data = data;
	}

}
