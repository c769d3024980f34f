/*
 * Sends one job posting to the saveOrUpdate job path and maps the reply to
 * ReleaseAndModifyCustomJobResponse. The caller fills the fields through write-only setters, and
 * then GetParameters copies all twenty-six into a new map under their own names. There are no
 * getters, so values cannot be read back from the request. Unset strings go in as null, while
 * jobType and the two coordinates go in boxed as 0 and 0.0 when unset.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ReleaseAndModifyCustomJobResponse;

import java.util.HashMap;
import java.util.Map;

public class ReleaseAndModifyCustomJobRequest extends
		ZbmmHttpJsonRequest<ReleaseAndModifyCustomJobResponse> {

	/** 发布或修改职位 */
	public static String APIPATH = "/custommadejobmaster/v4/saveOrUpdate";

	public ReleaseAndModifyCustomJobRequest(
			Response.Listener<ReleaseAndModifyCustomJobResponse> listener,
			Response.ErrorListener errorListener) {
		// APIPATH is public and not final, so the constructor uses its value at construction time
		// and GetApiPath reads it again on each call.
		super(APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, Object> GetParameters() {
		// There is no branching on jobType: errandsSum and errandsOrderId are put for every job
		// type, null unless set.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("ssid", ssid);
		params.put("customerType", customerType);
		params.put("app", app);
		params.put("uid", uid);
		params.put("id", id);
		params.put("jname", jname);
		params.put("jtId", jtId);
		params.put("cityId", cityId);
		params.put("cityName", cityName);
		// Both coordinates are floats boxed to Float here. A float keeps about seven significant
		// digits, so a longitude of 116.397128 is held only to roughly 116.39713.
		params.put("releaseLongitude", releaseLongitude);
		params.put("releaseLatitude", releaseLatitude);
		params.put("recruitStartDate", recruitStartDate);
		params.put("recruitEndDate", recruitEndDate);
		params.put("personNum", personNum);
		params.put("salaryRangeId", salaryRangeId);
		// Autoboxed to Integer; left unset it is 0, which is not among the 1 to 7 codes listed on
		// setJobType.
		params.put("jobType", jobType);
		params.put("educationId", educationId);
		params.put("intro", intro);
		params.put("errandsSum", errandsSum);
		params.put("errandsOrderId", errandsOrderId);
		// The five entice values travel as separate keys, entice1 through entice5, rather than as
		// one joined string like cpEntice in RegisterRequest.
		params.put("entice1", entice1);
		params.put("entice2", entice2);
		params.put("entice3", entice3);
		params.put("entice4", entice4);
		params.put("entice5", entice5);
		return params;
	}

	@Override
	public Class<ReleaseAndModifyCustomJobResponse> getResponseClass() {
		return ReleaseAndModifyCustomJobResponse.class;
	}

	/**
	 * All twenty-six fields are private and reachable only through the setters below; nothing
	 * clears them between sends.
	 */
	private String userId;
	private String ssid;
	private String customerType;
	private String app;
	private String uid;
	private String id;
	private String jname;
	private String jtId;
	private String cityId;
	private String cityName;
	/**
	 * personNum is a string, so nothing here checks that it holds a number.
	 */
	private String personNum;
	private int jobType;

	/**
	 * 发布时经度坐标
	 */
	private float releaseLongitude;
	/**
	 * 发布时纬度坐标
	 */
	private float releaseLatitude;
	/**
	 * 跑腿费（元） 发布跑腿类型时使用
	 */
	private String errandsSum;
	/**
	 * 开始时间
	 */
	private String recruitStartDate;
	/**
	 * 结束时间
	 */
	private String recruitEndDate;
	/**
	 * 薪资范围
	 */
	private String salaryRangeId;
	/** 学历 */
	private String educationId;
	/** 工作介绍 */
	private String intro;
	/** 工作诱惑一 */
	private String entice1;
	/** 工作诱惑二 */
	private String entice2;
	/** 工作诱惑三 */
	private String entice3;
	/** 工作诱惑四 */
	private String entice4;
	/** 工作诱惑五 */
	private String entice5;
	/**
	 * 跑腿订单ID，编辑跑腿信息时必填
	 */
	private String errandsOrderId;

	/**
	 * @param userId
	 *            登录ID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @param ssid
	 *            登录token
	 */
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	/**
	 * @param customerType
	 *            客户类型 1 个人， 2 公司
	 */
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	/**
	 * @param app
	 *            平台 1，ios，2，android，3，服务端 4,系统
	 */
	public void setApp(String app) {
		this.app = app;
	}

	/**
	 * @param uid
	 *            uid
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * @param id
	 *            id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param jname
	 *            岗位名称
	 */
	public void setJname(String jname) {
		this.jname = jname;
	}

	/**
	 * @param jtId
	 *            岗位性质id
	 */
	public void setJtId(String jtId) {
		this.jtId = jtId;
	}

	/**
	 * @param cityId
	 *            招聘地点 市
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @param cityName
	 *            招聘地点 市名称
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @param personNum
	 *            需要人数
	 */
	public void setPersonNum(String personNum) {
		this.personNum = personNum;
	}

	/**
	 * @param jobType
	 *            工作类型 1 跑腿， 2 兼职，3 实习，4 自由职业， 5下乡支教，6，入伍宣传，7 其他
	 */
	public void setJobType(int jobType) {
		// Stored as given; values outside the listed codes are not rejected.
		this.jobType = jobType;
	}

	/**
	 * @param releaseLongitude
	 *            发布时经度坐标
	 */
	public void setReleaseLongitude(float releaseLongitude) {
		// Takes a float, so a caller holding a double must cast it, which drops digits beyond
		// about seven significant ones.
		this.releaseLongitude = releaseLongitude;
	}

	/**
	 * @param releaseLatitude
	 *            发布时纬度坐标
	 */
	public void setReleaseLatitude(float releaseLatitude) {
		this.releaseLatitude = releaseLatitude;
	}

	/**
	 * @param errandsSum
	 *            跑腿费（元） 发布跑腿类型时使用
	 */
	public void setErrandsSum(String errandsSum) {
		this.errandsSum = errandsSum;
	}

	/**
	 * @param recruitStartDate
	 *            开始时间
	 */
	public void setRecruitStartDate(String recruitStartDate) {
		// Dates are plain strings passed through unparsed; their format is whatever the caller
		// supplies, and nothing compares the start date with the end date.
		this.recruitStartDate = recruitStartDate;
	}

	/**
	 * @param recruitEndDate
	 *            结束时间
	 */
	public void setRecruitEndDate(String recruitEndDate) {
		this.recruitEndDate = recruitEndDate;
	}

	/**
	 * @param salaryRangeId
	 *            薪资范围
	 */
	public void setSalaryRangeId(String salaryRangeId) {
		this.salaryRangeId = salaryRangeId;
	}

	/**
	 * @param educationId
	 *            学历
	 */
	public void setEducationId(String educationId) {
		this.educationId = educationId;
	}

	/**
	 * @param intro
	 *            工作介绍
	 */
	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * @param entice1
	 *            工作诱惑一
	 */
	public void setEntice1(String entice1) {
		this.entice1 = entice1;
	}

	/**
	 * @param entice2
	 *            工作诱惑二
	 */
	public void setEntice2(String entice2) {
		this.entice2 = entice2;
	}

	/**
	 * @param entice3
	 *            工作诱惑三
	 */
	public void setEntice3(String entice3) {
		this.entice3 = entice3;
	}

	/**
	 * @param entice4
	 *            工作诱惑四
	 */
	public void setEntice4(String entice4) {
		this.entice4 = entice4;
	}

	/**
	 * @param entice5
	 *            工作诱惑五
	 */
	public void setEntice5(String entice5) {
		this.entice5 = entice5;
	}

	/**
	 * @param errandsOrderId
	 *            跑腿订单ID，编辑跑腿信息时必填
	 */
	public void setErrandsOrderId(String errandsOrderId) {
		this.errandsOrderId = errandsOrderId;
	}

}
