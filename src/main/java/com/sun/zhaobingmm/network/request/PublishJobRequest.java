/*
 * Builds the full job-posting request by extending PostJobRequest. The base class carries the
 * shared fields, and this class adds the job details. These include title, pay, settlement and
 * charge types, dates and times, headcount, sex and level limits, location, labels, contact,
 * pinning, team ids and version. GetParameters takes the parent's map and adds thirty-five more
 * keys, so one map holds both field sets. Callers create the request and set fields through the
 * setters, and the three overrides supply the map, ZbmmHttpResponse and the fixed publishJob path.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;
import java.util.Map;

/**
 * <基本招聘信息发布接口>
 */
public class PublishJobRequest extends PostJobRequest {

	/**
	 * <接口api请求路径>
	 */
	private final static String APIPATH = "/recruitmentinfo/v1/publishJob";

	/**
	 * <招聘标题>
	 */
	private String activityTitle;

	/**
	 * <工资>
	 */
	private String workPay;

	/**
	 * <工资状态(1：开 0：关)>
	 */
	private String workPayStatus;

	/**
	 * <结算类型id >
	 */
	private String balanceTypeId;

	/**
	 * <结算类型名称>
	 */
	private String balanceTypeName;

	/**
	 * <工作开始日期>
	 */
	private String workStartDate;

	/**
	 * <工作结束日期>
	 */
	private String workEndDate;

	/**
	 * <工作开始时间>
	 */
	private String workStartTime;

	/**
	 * <工作结束时间>
	 */
	private String workEndTime;

	/**
	 * <报名截止时间>
	 */
	private String deadlineTime;

	/**
	 * <招聘状态(1：正常，2：日结)>
	 */
	private String recruitmentStatus;

	/**
	 * <招聘人数>
	 */
	private String recruitmentNumber;

	/**
	 * <招聘性别（1 男 2 女 0不限）>
	 */
	private String recruitmentSexCode;

	/**
	 * <门槛最低等级>
	 */
	private String vipLevelMin;

	/**
	 * <门槛最高等级>
	 */
	private String vipLevelMax;

	/**
	 * <区域id>
	 */
	private String workAreaId;

	/**
	 * <区域名称>
	 */
	private String workAreaName;

	/**
	 * <招聘信息>
	 */
	private String requireContent;

	/**
	 * <标签(Key)列表>
	 */
	private List<String> labelIds;

	/**
	 * <咨询电话>
	 */
	private String consultPhone;

	/**
	 * <咨询联系人>
	 */
	private String consultLinkman;

	/**
	 * <置顶状态(0不置顶  1置顶)>
	 */
	private String topStatus;

	/**
	 * <招聘工作地址>
	 */
	private String workAddress;

	/**
	 * <计算单位id >
	 */
	private String payUnitId;

	/**
	 * <计算单位名称>
	 */
	private String payUnitName;

	/**
	 * <收费类型id>
	 */
	private String chargeTypeId;
	/**
	 * <收费类型名称>
	 */
	private String chargeTypeName;

	/**
	 * <招聘工作所在省份id>
	 */
	private String workProvinceId;

	/**
	 * <招聘工作所在省份名称>
	 */
	private String workProvinceName;

	/**
	 * <招聘工作所在城市id>
	 */
	private String workCityId;
	/**
	 * <招聘工作所在城市名称>
	 */
	private String workCityName;

	/**
	 * <所属第一知名组工团队id>
	 */
	private String jr1Id;

	/**
	 * <所属第两知名组工团队id>
	 */
	private String jr2Id;

	/**
	 * <所属第三知名组工团队id>
	 */
	private String jr3Id;

	/**
	 * <1.1为老版2.2为V2版3.3为L版本>
	 */
	private String version;

	/**
	 * Province, city and area each have an id and a name that are set separately. GetParameters
	 * sends both exactly as stored, so callers must keep each pair matching.
	 */
	public String getWorkCityId() {
		return workCityId;
	}

	public void setWorkCityId(String workCityId) {
		this.workCityId = workCityId;
	}

	public String getWorkCityName() {
		return workCityName;
	}

	public void setWorkCityName(String workCityName) {
		this.workCityName = workCityName;
	}

	public String getWorkProvinceName() {
		return workProvinceName;
	}

	public void setWorkProvinceName(String workProvinceName) {
		this.workProvinceName = workProvinceName;
	}

	public String getWorkProvinceId() {
		return workProvinceId;
	}

	public void setWorkProvinceId(String workProvinceId) {
		this.workProvinceId = workProvinceId;
	}

	public String getChargeTypeName() {
		return chargeTypeName;
	}

	public void setChargeTypeName(String chargeTypeName) {
		this.chargeTypeName = chargeTypeName;
	}

	public String getChargeTypeId() {
		return chargeTypeId;
	}

	public void setChargeTypeId(String chargeTypeId) {
		this.chargeTypeId = chargeTypeId;
	}

	public String getPayUnitName() {
		return payUnitName;
	}

	public void setPayUnitName(String payUnitName) {
		this.payUnitName = payUnitName;
	}

	public String getPayUnitId() {
		return payUnitId;
	}

	public void setPayUnitId(String payUnitId) {
		this.payUnitId = payUnitId;
	}

	/**
	 * The three team ids and version have setters only, so their values can be read back only
	 * through the map from GetParameters.
	 */
	public void setJr1Id(String jr1Id) {
		this.jr1Id = jr1Id;
	}

	public void setJr2Id(String jr2Id) {
		this.jr2Id = jr2Id;
	}

	public void setJr3Id(String jr3Id) {
		this.jr3Id = jr3Id;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * <构造函数>
	 *
	 * @param listener
	 * @param errorListener
	 */
	public PublishJobRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
		// Delegates to the url constructor with APIPATH, so a request built this way targets
		// publishJob. The url travels through PostJobRequest unchanged to ZbmmHttpJsonRequest.
		this(APIPATH, listener, errorListener);
	}

	/**
	 * <构造函数>
	 *
	 * @param url
	 * @param listener
	 * @param errorListener
	 */
	public PublishJobRequest(String url, Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
		// Lets a caller give another url, but GetApiPath still returns APIPATH whatever url was
		// passed here.
		super(url, listener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		// Starting from the parent's map keeps its twelve base keys: customer type, balance,
		// service types, user, ssid, app, coordinates and company id. None of the keys added below
		// repeats one of them, so no base value is overwritten and the result has forty-seven
		// entries.
		Map<String, Object> params = super.GetParameters();

		// Every value is stored without validation or conversion, so workPay and recruitmentNumber
		// stay strings and fields never set appear with null values.
		params.put("activityTitle", activityTitle);
		params.put("workPay", workPay);
		params.put("workPayStatus", workPayStatus);
		params.put("balanceTypeId", balanceTypeId);
		params.put("balanceTypeName", balanceTypeName);
		params.put("workStartDate", workStartDate);
		params.put("workEndDate", workEndDate);
		params.put("workStartTime", workStartTime);
		params.put("workEndTime", workEndTime);
		params.put("deadlineTime", deadlineTime);
		params.put("recruitmentStatus", recruitmentStatus);
		params.put("recruitmentNumber", recruitmentNumber);
		params.put("recruitmentSexCode", recruitmentSexCode);
		params.put("vipLevelMin", vipLevelMin);
		params.put("vipLevelMax", vipLevelMax);
		params.put("workAreaId", workAreaId);
		params.put("workAreaName", workAreaName);
		params.put("requireContent", requireContent);
		params.put("consultPhone", consultPhone);
		params.put("consultLinkman", consultLinkman);
		params.put("topStatus", topStatus);
		params.put("workAddress", workAddress);
		params.put("payUnitId", payUnitId);
		params.put("payUnitName", payUnitName);
		params.put("chargeTypeId", chargeTypeId);
		params.put("chargeTypeName", chargeTypeName);
		params.put("workProvinceId", workProvinceId);
		params.put("workProvinceName", workProvinceName);
		params.put("workCityId", workCityId);
		params.put("workCityName", workCityName);

		// labelIds is the one value that is not a String. The list reference itself goes into the
		// map, so later changes to that list show through the map.
		params.put("labelIds", labelIds);
		params.put("jr1Id", jr1Id);
		params.put("jr2Id", jr2Id);
		params.put("jr3Id", jr3Id);
		params.put("version", version);

		return params;
	}

	@Override
	public Class<ZbmmHttpResponse> getResponseClass() {
		// Replaces the parent's null with the generic ZbmmHttpResponse.
		return ZbmmHttpResponse.class;
	}

	@Override
	public String GetApiPath() {
		// Replaces the parent's null path with the fixed publishJob path, whichever constructor
		// was used.
		return APIPATH;
	}

	public String getWorkAddress() {
		return workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getActivityTitle() {
		return activityTitle;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public String getWorkPay() {
		return workPay;
	}

	public void setWorkPay(String workPay) {
		this.workPay = workPay;
	}

	public String getWorkPayStatus() {
		return workPayStatus;
	}

	/**
	 * workPayStatus is a switch sent as text. GetParameters does not tie it to workPay, which is
	 * sent whether the switch is on or off.
	 */
	public void setWorkPayStatus(String workPayStatus) {
		this.workPayStatus = workPayStatus;
	}

	public String getBalanceTypeId() {
		return balanceTypeId;
	}

	public void setBalanceTypeId(String balanceTypeId) {
		this.balanceTypeId = balanceTypeId;
	}

	public String getBalanceTypeName() {
		return balanceTypeName;
	}

	public void setBalanceTypeName(String balanceTypeName) {
		this.balanceTypeName = balanceTypeName;
	}

	public String getWorkStartDate() {
		return workStartDate;
	}

	public void setWorkStartDate(String workStartDate) {
		this.workStartDate = workStartDate;
	}

	public String getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(String workEndDate) {
		this.workEndDate = workEndDate;
	}

	public String getWorkStartTime() {
		return workStartTime;
	}

	public void setWorkStartTime(String workStartTime) {
		this.workStartTime = workStartTime;
	}

	public String getWorkEndTime() {
		return workEndTime;
	}

	public void setWorkEndTime(String workEndTime) {
		this.workEndTime = workEndTime;
	}

	public String getDeadlineTime() {
		return deadlineTime;
	}

	/**
	 * deadlineTime is sent as a plain string, and nothing here compares it with workStartDate or
	 * workEndDate.
	 */
	public void setDeadlineTime(String deadlineTime) {
		this.deadlineTime = deadlineTime;
	}

	public String getRecruitmentStatus() {
		return recruitmentStatus;
	}

	public void setRecruitmentStatus(String recruitmentStatus) {
		this.recruitmentStatus = recruitmentStatus;
	}

	public String getRecruitmentNumber() {
		return recruitmentNumber;
	}

	public void setRecruitmentNumber(String recruitmentNumber) {
		this.recruitmentNumber = recruitmentNumber;
	}

	public String getRecruitmentSexCode() {
		return recruitmentSexCode;
	}

	public void setRecruitmentSexCode(String recruitmentSexCode) {
		this.recruitmentSexCode = recruitmentSexCode;
	}

	public String getVipLevelMin() {
		return vipLevelMin;
	}

	/**
	 * The minimum and maximum levels are independent strings, and nothing here checks that
	 * vipLevelMin is not above vipLevelMax.
	 */
	public void setVipLevelMin(String vipLevelMin) {
		this.vipLevelMin = vipLevelMin;
	}

	public String getVipLevelMax() {
		return vipLevelMax;
	}

	public void setVipLevelMax(String vipLevelMax) {
		this.vipLevelMax = vipLevelMax;
	}

	public String getWorkAreaId() {
		return workAreaId;
	}

	public void setWorkAreaId(String workAreaId) {
		this.workAreaId = workAreaId;
	}

	public String getWorkAreaName() {
		return workAreaName;
	}

	public void setWorkAreaName(String workAreaName) {
		this.workAreaName = workAreaName;
	}

	public String getRequireContent() {
		return requireContent;
	}

	public void setRequireContent(String requireContent) {
		this.requireContent = requireContent;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it also change what
	 * GetParameters sends.
	 */
	public List<String> getLabelIds() {
		return labelIds;
	}

	/**
	 * Stores the caller's list reference, and a null list is sent as a null value under
	 * "labelIds".
	 */
	public void setLabelIds(List<String> labelIds) {
		this.labelIds = labelIds;
	}

	public String getConsultPhone() {
		return consultPhone;
	}

	public void setConsultPhone(String consultPhone) {
		this.consultPhone = consultPhone;
	}

	public String getConsultLinkman() {
		return consultLinkman;
	}

	public void setConsultLinkman(String consultLinkman) {
		this.consultLinkman = consultLinkman;
	}

	public String getTopStatus() {
		return topStatus;
	}

	/**
	 * topStatus is passed through as text, and nothing here limits it to the two states named on
	 * the field.
	 */
	public void setTopStatus(String topStatus) {
		this.topStatus = topStatus;
	}
}
