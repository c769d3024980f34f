/*
 * Wraps one page of GroupNotifyModel items in data, with the page number, a pageTime string, the
 * total count and the page count. DataEntity is a static nested class, so it can be made without a
 * response instance.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.GroupNotifyModel;

import java.util.List;

public class GroupNotifyListResponse extends ZbmmHttpResponse {

	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		/**
		 * The numeric paging fields default to 0 and info defaults to null; nothing checks that
		 * currentpage stays within totalpage.
		 */
		private int currentpage;
		private String pageTime;
		private int totalnum;
		private int totalpage;

		private List<GroupNotifyModel> info;

		public List<GroupNotifyModel> getInfo() {
			return info;
		}

		public void setInfo(List<GroupNotifyModel> info) {
			this.info = info;
		}

		public void setCurrentpage(int currentpage) {
			this.currentpage = currentpage;
		}

		public void setPageTime(String pageTime) {
			this.pageTime = pageTime;
		}

		public void setTotalnum(int totalnum) {
			this.totalnum = totalnum;
		}

		public void setTotalpage(int totalpage) {
			this.totalpage = totalpage;
		}

		public int getCurrentpage() {
			return currentpage;
		}

		public String getPageTime() {
			return pageTime;
		}

		public int getTotalnum() {
			return totalnum;
		}

		public int getTotalpage() {
			return totalpage;
		}
	}
}
