/*
 * Holds one page of CustomerShareDTO items with public paging fields; info starts as an empty list
 * rather than null.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;

import java.util.ArrayList;
import java.util.List;

public class HomePageShareResponse extends ZbmmHttpResponse {

	public HomePageShareData data;

	public static class HomePageShareData {
		public int currentpage;
		public String pageTime;
		public String totalnum;
		public int totalpage;
		public List<CustomerShareDTO> info = new ArrayList<>();

		/**
		 * Returns the int page as text, e.g. 3 becomes "3"; an unset page gives "0".
		 */
		public String getCurrentpage() {
			return String.valueOf(currentpage);
		}

	}
}
