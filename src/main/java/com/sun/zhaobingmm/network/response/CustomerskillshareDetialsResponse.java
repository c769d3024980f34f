/*
 * Holds skill-share details in a public DataInfo object whose fields are read directly, with no
 * accessors. Every value, including counts, limits, teacher levels and fees, is a String, so any
 * comparison or sum needs parsing first.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 技能分享详情返回
 *
 */
public class CustomerskillshareDetialsResponse extends ZbmmHttpResponse{
	/**
	 * Not initialized, so it stays null until assigned.
	 */
	public DataInfo data;

	/**
	 * A static nested class, so it can be created without a response instance.
	 */
	public static class DataInfo {
		public String id;
		public String shareType;
		/**标题*/
		public String skillTitle;
		/**分享封面*/
		public String coverImgPath;
		/**浏览数*/
		public String pageView;
		public String shareContent;
		public String shareTime;
		
		public String trainingStatus;
		public String trainingApplyStatus;
		public String jr1Name;
		public String jr2Name;
		public String jr3Name;
		/**最低老师等级*/
		public String trainingMinVipLevel;
		/**最高老师等级*/
		public String trainingMaxVipLevel;
		public String trainingLimit;
		/**最少报名人数*/
		public String trainingMinPeople;
		/**最多报名人数*/
		public String trainingMaxPeople;
		/**培训时间*/
		public String trainingTime;
		/**培训地点*/
		public String trainingLocation;
		/**培训老师*/
		public String trainingTeacher;
		/**培训总费用*/
		public String trainingPaySum;



	}
}
