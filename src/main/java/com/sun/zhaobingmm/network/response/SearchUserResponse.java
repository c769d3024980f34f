package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户的响应
 * 
 * @category SearchUserResponse
 */
public class SearchUserResponse extends ZbmmHttpResponse implements Serializable {

	/**
	 * Fixed serial version that keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = 2132117880456570106L;

	/**
	 * Null until the response fills it.
	 */
	public SearchUserData data;

	/**
	 * Serializable like its enclosing response, so the whole result can be serialized. Its paging
	 * counters are strings.
	 */
	public static class SearchUserData implements Serializable {

		private static final long serialVersionUID = -600126048870921725L;

		/** 当前页数 **/
		public String currentpage;
		/** 页码时间 **/
		public String pageTime;
		/** 总共条数 **/
		public String totalnum;
		/** 总共页数 **/
		public String totalpage;

		/** 响应的基本信息 **/
		public List<SearchUserInfo> info = new ArrayList<SearchUserInfo>();
	}

	/**
	 * Serializable so that each user entry can be passed around on its own.
	 */
	public static class SearchUserInfo implements Serializable {

		private static final long serialVersionUID = 53185545346869768L;

		/**
		 * 用户的认证状态 1 求职者未认证 2求职者认证中 3求职者 已经认证 4求职者审核未通过 5 招聘者未认证 6招聘者认证中 7招聘者已经认证 8
		 * 招聘者审核未通过 9 求职者和招聘者未认证 10 求职者和招聘者已经认证
		 */
		public String certificationStatus;
		/**
		 * Raw name, sex code and sex display name exactly as the response gives them.
		 */
		public String customerName;
		public String customerSex;
		public String customerSexName;
		/**
		 * 用户的头像
		 */
		public String headPic;
		/**
		 * 学校的名字
		 */
		public String schoolName;
		/**
		 * 用户的id
		 */
		public String userId;
		/**
		 * 用户的会员等级
		 */
		public String vipLevel;
		/**
		 * 是否是会员 1 不是会员  2 是会员
		 */
		public String vipStatus;
	}

}
