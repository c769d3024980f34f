/*
 * Holds search results as a public list of serializable SearchRecruit entries, each with type ids,
 * a type name and a count kept as strings.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索兼职
 */
public class SearchRecruitResponse extends ZbmmHttpResponse {

	/**
	 * Starts as an empty list, so reading it before any assignment gives no entries rather than
	 * null.
	 */
	public List<SearchRecruit> data = new ArrayList<>();

	public static class SearchRecruit implements Serializable{

		/**
		 * 一级兼职id
		 */
		public String recruitFirstTypeId;
		/**
		 * 二级兼职id
		 */
		public String recruitSecondTypeId;
		/**
		 * 二级兼职名称
		 */
		public String recruitSecondTypeName;
		/**
		 * 兼职总数
		 */
		public String totalNum;


	}
}
