/*
 * Builds the POST body for publishing an outsourced project. Callers fill the fields through the
 * setters, then GetParameters takes the map from PostJobRequest and adds one entry per field, each
 * under a key equal to the field name. Replies are parsed as the base ZbmmHttpResponse, and
 * GetApiPath reports the fixed publishOutSource path. Fields start as null and nothing here checks
 * them, so any value a caller leaves unset is passed to put as null. The setters only store
 * values, so they must all run before GetParameters is called for their values to be sent.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;
import java.util.Map;

/**
 * 外包项目
 */
public class PublishOutSourceRequest extends PostJobRequest {
    /**
     * 外包项目发布接口地址
     */
    private static final String APIPATH = "/recruitmentinfo/v1/publishOutSource";

    /**
     * 工价
     */
    private String workPay;

    /**
     * 工作截至时间
     */
    private String workEndTime;

    /**
     * 招聘的年龄状态
     */
    private String recruitmentStatus;

    /**
     * 招聘性别
     */
    private String recruitmentSex;

    /**
     * 工作区域
     */
    private String workAreaId;
    /**
     * Name that goes with workAreaId. Both are sent side by side and nothing here keeps them in
     * step, so a caller changing one needs to set the other as well.
     */
    private String workAreaName;

    /**
     * 要求内容
     */
    private String requireContent;

    /**
     * 联系电话
     */
    private String consultPhone;

    /**
     * 联系人
     */
    private String consultLinkman;

    /**
     * 是否置顶
     */
    private String topStatus;

    /**
     * 工作地点
     */
    private String workAddress;

    /**
     * 职位发布标题
     */
    private String recruitmentTitle;

    /**
     * 是否要求会员
     */
    private String memberLevel;

    /**
     * 计价单位id
     */
    private String payUnitId;

    /**
     * 计价单位名字
     */
    private String payUnitName;

    /**
     * 收费类型
     */
    private String chargeTypeId;
    /**
     * Display name paired with chargeTypeId, sent under the key chargeTypeName.
     */
    private String chargeTypeName;

    /**
     * 信誉等级id
     */
    private String scoreLevelId;

    /**
     * 信誉等级名字
     */
    private String scoreLevelName;

    /**
     * 会员要求
     */
    private String memberRequirement;

    /**
     * 工作省份id
     */
    private String workProvinceId;

    /**
     * 工作省份名字
     */
    private String workProvinceName;

    /**
     * 工作城市Id
     */
    private String workCityId;

    /**
     * 工作城市名字
     */
    private String workCityName;

    /**
     * 图片集合
     */
    private List<String> screenPhotos;

    /**
     * 机构等级
     */
    private String jr1Id;
    /**
     * jr1Id, jr2Id and jr3Id have setters but no getters, so GetParameters is their only reader.
     */
    private String jr2Id;
    private String jr3Id;

    /**
     * 版本
     */
    private String version;

    /**
     * Chains to the second constructor with the fixed publishOutSource path, so both constructors
     * end in the same base constructor call.
     */
    public PublishOutSourceRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        this(APIPATH, listener, errorListener);
    }

    /**
     * Passes apiPath on to PostJobRequest unchanged; see GetApiPath for the path this class itself
     * reports.
     */
    public PublishOutSourceRequest(String apiPath, Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(apiPath, listener, errorListener);
    }

    /**
     * Extends the base class's parameter map instead of building a new one, so whatever entries
     * PostJobRequest puts in travel in the same body.
     */
    @Override
    public Map<String, Object> GetParameters() {
        // Map.put replaces an existing value, so a base entry under any of the keys below is
        // overwritten by this class's value.
        Map<String, Object> param = super.GetParameters();

        // Each key string is what is actually sent, so renaming a field leaves the body unchanged
        // but editing a key string changes it.
        param.put("workPay", workPay);
        param.put("workEndTime", workEndTime);
        param.put("recruitmentStatus", recruitmentStatus);
        param.put("recruitmentSex", recruitmentSex);
        param.put("workAreaId", workAreaId);
        param.put("workAreaName", workAreaName);
        param.put("requireContent", requireContent);
        param.put("consultPhone", consultPhone);
        param.put("consultLinkman", consultLinkman);
        param.put("topStatus", topStatus);
        param.put("workAddress", workAddress);
        param.put("recruitmentTitle", recruitmentTitle);
        param.put("memberLevel", memberLevel);
        param.put("payUnitId", payUnitId);
        param.put("payUnitName", payUnitName);
        param.put("chargeTypeId", chargeTypeId);
        param.put("chargeTypeName", chargeTypeName);
        param.put("scoreLevelId", scoreLevelId);
        param.put("scoreLevelName", scoreLevelName);
        param.put("memberRequirement", memberRequirement);
        param.put("workProvinceId", workProvinceId);
        param.put("workProvinceName", workProvinceName);
        param.put("workCityId", workCityId);
        param.put("workCityName", workCityName);
        // The list object itself goes into the map, not a copy, so a caller that edits the list
        // after setScreenPhotos but before the map is used changes what is sent.
        param.put("screenPhotos", screenPhotos);
        param.put("jr1Id", jr1Id);
        param.put("jr2Id", jr2Id);
        param.put("jr3Id", jr3Id);
        // version goes in last; like jr1Id to jr3Id, it can be set from outside but not read back.
        param.put("version", version);
        return param;
    }

    /**
     * Replies are parsed into the base ZbmmHttpResponse type rather than a dedicated subclass.
     */
    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    /**
     * Always returns the constant publishOutSource path, so two instances built with different
     * apiPath values still report the same path here.
     */
    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    /**
     * The getters and setters from here on are plain field access with no checks or conversion; an
     * empty string is kept as an empty string, not turned into null.
     */
    public String getPayUnitId() {
        return payUnitId;
    }

    public void setPayUnitId(String payUnitId) {
        this.payUnitId = payUnitId;
    }

    public String getPayUnitName() {
        return payUnitName;
    }

    public void setPayUnitName(String payUnitName) {
        this.payUnitName = payUnitName;
    }

    public String getChargeTypeId() {
        return chargeTypeId;
    }

    public void setChargeTypeId(String chargeTypeId) {
        this.chargeTypeId = chargeTypeId;
    }

    public String getChargeTypeName() {
        return chargeTypeName;
    }

    public void setChargeTypeName(String chargeTypeName) {
        this.chargeTypeName = chargeTypeName;
    }

    public String getScoreLevelId() {
        return scoreLevelId;
    }

    public void setScoreLevelId(String scoreLevelId) {
        this.scoreLevelId = scoreLevelId;
    }

    public String getScoreLevelName() {
        return scoreLevelName;
    }

    public void setScoreLevelName(String scoreLevelName) {
        this.scoreLevelName = scoreLevelName;
    }

    public String getMemberRequirement() {
        return memberRequirement;
    }

    public void setMemberRequirement(String memberRequirement) {
        this.memberRequirement = memberRequirement;
    }

    public String getWorkProvinceId() {
        return workProvinceId;
    }

    public void setWorkProvinceId(String workProvinceId) {
        this.workProvinceId = workProvinceId;
    }

    public String getWorkProvinceName() {
        return workProvinceName;
    }

    public void setWorkProvinceName(String workProvinceName) {
        this.workProvinceName = workProvinceName;
    }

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

    public String getRecruitmentTitle() {
        return recruitmentTitle;
    }

    public void setRecruitmentTitle(String recruitmentTitle) {
        this.recruitmentTitle = recruitmentTitle;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public List<String> getScreenPhotos() {
        return screenPhotos;
    }

    /**
     * Stores the caller's list reference as it is; a null list is stored and later put into the
     * map as null.
     */
    public void setScreenPhotos(List<String> screenPhotos) {
        this.screenPhotos = screenPhotos;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkPay() {
        return workPay;
    }

    public void setWorkPay(String workPay) {
        this.workPay = workPay;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getRecruitmentStatus() {
        return recruitmentStatus;
    }

    public void setRecruitmentStatus(String recruitmentStatus) {
        this.recruitmentStatus = recruitmentStatus;
    }

    public String getRecruitmentSex() {
        return recruitmentSex;
    }

    public void setRecruitmentSex(String recruitmentSex) {
        this.recruitmentSex = recruitmentSex;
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

    public void setTopStatus(String topStatus) {
        this.topStatus = topStatus;
    }

    /**
     * The three jr setters and setVersion are the only way to fill those fields, and each call
     * replaces the earlier value.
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
}
