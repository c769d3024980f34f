package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索可培训的学生
 */
public class TrainningUserResponse extends ZbmmHttpResponse {
	/**
	 * Null until the response fills it.
	 */
	public TrainningUser data;

	public static class TrainningUser {
		/**
		 * 当前页数
		 */
		public String currentpage;
		/**
		 * 页码时间
		 */
		public String pageTime;
		/**
		 * 总数量
		 */
		public String totalnum;
		/**
		 * 总页数
		 */
		public String totalpage;
		/**
		 * Starts as an empty list, so iterating it is fine while the field stays non-null.
		 */
		public List<TrainningUserDetials> info = new ArrayList<TrainningUserResponse.TrainningUser.TrainningUserDetials>();

		/**
		 * 获取页数（比服务器返回值小一）
		 */
		public String getCurrentpage(){
			// Parses the server's page value and subtracts one, so a server value of "3" yields
			// "2". A null or non-numeric currentpage throws NumberFormatException.
			return String.valueOf(Integer.parseInt(currentpage)-1);
		}
		public static class TrainningUserDetials {
			/**
			 * 学生认证状态 
			 * 1求职者未认证 2求职者认证中 3求职者已经认证 4求职者审核未通过 5
			 * 招聘者未认证 6招聘者认证中 7招聘者已经认证 8 
			 * 招聘者审核未通过 9 求职者和招聘者未认证 10 求职者和招聘者已经认证
			 */
			public String certificationStatus;
			/**
			 * 学生名字
			 */
			public String customerName;
			/**
			 * 学生性别
			 */
			public String customerSex;
			/**
			 * 学生头像
			 */
			public String headPic;
			/**
			 * 学生就学的学校
			 */
			public String schoolName;
			/**
			 * 学生id
			 */
			public String userId;
			/**
			 * 学生vip等级
			 */
			public String vipLevel;
			/**
			 * 学生会员状态 1：非会员 2：会员
			 */
			public String vipStatus;
		}
	}
}
