/*
 * Builds the POST body for publishing a partner listing. Setters fill the fields, then
 * GetParameters takes the map from PostJobRequest and adds one entry per field, each under a key
 * equal to the field name. Compared with the outsourced-project request, it carries project text,
 * partner expectations and a list of label ids, and has no pay, charge or address fields. Replies
 * are parsed as the base ZbmmHttpResponse, and GetApiPath at the end reports the fixed
 * publishPartner path. Unset fields remain null and are passed to put as null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;
import java.util.Map;

/**
 * 发布合伙人
 */
public class PublishPartnerRequest extends PostJobRequest {
    /**
     * 发布合伙人请求APIPATH
     */
    private static final String APIPATH = "/recruitmentinfo/v1/publishPartner";

    /**
     * 项目简介
     */
    private String projectContent;

    /**
     * 招聘的年龄状态
     */
    private String recruitmentStatus;

    /**
     * 招聘性别
     */
    private String recruitmentSex;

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
     * 职位发布标题
     */
    private String recruitmentTitle;

    /**
     * 是否要求会员
     */
    private String memberLevel;

    /**
     * 信誉等级id
     */
    private String scoreLevelId;

    /**
     * 信誉等级名字
     */
    private String scoreLevelName;

    /**
     * 合伙人的要求
     */
    private String expectThisYou;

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
     * 工作区域id
     */
    private String workAreaId;

    /**
     * 工作区域名字
     */
    private String workAreaName;

    /**
     * 截图
     */
    private List<String> screenPhotos;

    /**
     * 合伙人拥有标签
     */
    private List<String> labelIds;

    /**
     * 机构等级
     */
    private String jr1Id;
    /**
     * Set only through setJr1Id to setJr3Id, and GetParameters is their sole reader.
     */
    private String jr2Id;
    private String jr3Id;

    /**
     * 版本
     */
    private String version;

    /**
     * Chains to the second constructor with the fixed publishPartner path.
     */
    public PublishPartnerRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        this(APIPATH, listener, errorListener);
    }

    /**
     * Hands apiPath to PostJobRequest unchanged; GetApiPath still returns the constant, whatever
     * path was given here.
     */
    public PublishPartnerRequest(String apiPath, Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(apiPath, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Starts from the base map, so the entries PostJobRequest adds go out together with these.
        // Because Map.put overwrites, a base entry under the same key as one below is replaced by
        // this class's value.
        Map<String, Object> param = super.GetParameters();

        // projectContent, expectThisYou and labelIds are sent only by this request; every other
        // key here also appears in the outsourced-project body.
        param.put("projectContent", projectContent);

        param.put("recruitmentStatus", recruitmentStatus);
        param.put("recruitmentSex", recruitmentSex);
        param.put("requireContent", requireContent);
        param.put("consultPhone", consultPhone);
        param.put("consultLinkman", consultLinkman);
        param.put("topStatus", topStatus);
        param.put("recruitmentTitle", recruitmentTitle);
        param.put("memberLevel", memberLevel);
        param.put("scoreLevelId", scoreLevelId);

        param.put("scoreLevelName", scoreLevelName);
        param.put("expectThisYou", expectThisYou);
        param.put("workProvinceId", workProvinceId);
        param.put("workProvinceName", workProvinceName);
        param.put("workCityId", workCityId);
        param.put("workCityName", workCityName);
        param.put("workAreaId", workAreaId);
        param.put("workAreaName", workAreaName);
        // screenPhotos and labelIds are stored as the caller's list objects, not copies, so edits
        // to those lists before the map is used change what is sent. A null list goes in as null.
        param.put("screenPhotos", screenPhotos);
        param.put("labelIds", labelIds);
        param.put("jr1Id", jr1Id);
        param.put("jr2Id", jr2Id);
        param.put("jr3Id", jr3Id);
        param.put("version", version);
        return param;
    }

    /**
     * No dedicated response type is used; the reply is read as the base ZbmmHttpResponse.
     */
    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }


    /**
     * The accessors below store and return values exactly as given, with no trimming, checks or
     * conversion.
     */
    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public List<String> getLabelIds() {
        return labelIds;
    }

    /**
     * Keeps the reference passed in; an empty list stays empty and is sent as an empty list.
     */
    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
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

    public String getExpectThisYou() {
        return expectThisYou;
    }

    public void setExpectThisYou(String expectThisYou) {
        this.expectThisYou = expectThisYou;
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

    public List<String> getScreenPhotos() {
        return screenPhotos;
    }

    public void setScreenPhotos(List<String> screenPhotos) {
        this.screenPhotos = screenPhotos;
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
     * Calling one of these setters again replaces the earlier value, and none of these four fields
     * can be read back from outside.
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
     * Returns the constant, so an instance built through the second constructor with another path
     * still reports the publishPartner path here.
     */
    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
