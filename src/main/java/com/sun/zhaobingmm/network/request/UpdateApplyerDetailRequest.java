/*
 * Carries a full applicant profile update, posted to the updateApplyerDetail endpoint with an
 * explicit POST and answered with the generic ZbmmHttpResponse. The class only holds values.
 * Callers fill the userId, ssid, customerType and app fields, the personal and school details, the
 * picture references, the hometown and resident cities, the education fields and four subscription
 * lists through setters. GetParameters then copies every field into one new map under a key equal
 * to its field name. Nothing is validated or converted here: strings, boxed ints and the lists
 * themselves go into the map as they are.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateApplyerDetailRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    private static final String APIPATH = "/customeruser/v5/updateApplyerDetail";

    /**
     * A field with no initializer starts as null and is sent as a null map entry if it is never
     * set.
     */
    private String customerType;
    private String customerName;
    private String customerSex;
    private String schoolId;
    private String schoolName;
    private String schoolLocationId;
    private String schoolLocationName;
    private String schoolYear;
    private String studentNumber;
    private String schoolAttendance;
    private String headPic;
    private String shareBackgroundPicUrl;
    private String idcardPicFront;
    private String idcardPicBack;
    private String manifesto;
    /**
     * type defaults to the empty string rather than null, so an unset type still puts a non-null
     * "" under "type".
     */
    private String type = "";
    private String userId;
    private String ssid;
    /**
     * app is preset to "2", like the other requests in this package that give it a default.
     */
    private String app = "2";
    private String birthday;
    private String hometownCityId;
    private String hometownCityName;
    private String residentCityId;
    private String residentCityName;
    /**
     * These three are primitive ints, so unset they are 0 rather than null; an untouched
     * isGraduate, for example, is sent as 0 and never as a missing value.
     */
    private int highestEducation;
    private int isGraduate;
    private int schoolClass;
    /**
     * graduateYear, firstJoinWork and birthday are plain Strings; no date parsing or format check
     * happens in this class.
     */
    private String graduateYear;
    private String firstJoinWork;
    /**
     * certHonors and the four lists below are stored by reference, so a caller's later changes to
     * a list it passed in show up when GetParameters runs.
     */
    private List<String> certHonors;

    /**
     * The map keys for these lists are separate string literals that match the field names, so
     * renaming a field does not change the key that is sent.
     */
    private List<SubscribeDictionaryInfoBean> parttime_bis_list;
    private List<SubscribeDictionaryInfoBean> practice_bis_list;
    private List<SubscribeDictionaryInfoBean> outsource_bis_list;
    private List<SubscribeDictionaryInfoBean> enlistpartner_bis_list;


    /**
     * Passes Method.POST explicitly, whereas requests built with the three-argument super
     * constructor leave the method to ZbmmHttpJsonRequest.
     */
    public UpdateApplyerDetailRequest(Response.Listener<ZbmmHttpResponse> responseListener, Response.ErrorListener errorListener) {
        super(Method.POST,APIPATH,responseListener,errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A fresh map is built on each call. HashMap iteration order does not follow the order of
        // these puts.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("customerType",this.customerType);
        params.put("customerName",this.customerName);
        params.put("customerSex",this.customerSex);
        params.put("schoolId",this.schoolId);
        params.put("schoolName",this.schoolName);
        params.put("schoolLocationId",this.schoolLocationId);
        params.put("schoolLocationName",this.schoolLocationName);
        params.put("schoolYear",this.schoolYear);
        params.put("studentNumber",this.studentNumber);
        params.put("schoolAttendance",this.schoolAttendance);
        // headPic, the two ID card pictures and shareBackgroundPicUrl go in as the strings held.
        // This method neither uploads nor checks them.
        params.put("headPic",this.headPic);
        params.put("manifesto",this.manifesto);
        params.put("idcardPicFront",this.idcardPicFront);
        params.put("idcardPicBack",this.idcardPicBack);
        params.put("type",this.type);
        params.put("userId",this.userId);
        params.put("ssid",this.ssid);
        params.put("app",this.app);
        params.put("shareBackgroundPicUrl",this.shareBackgroundPicUrl);
        // certHonors is put as the List object itself, not as a joined or JSON string, and as null
        // if it was never set.
        params.put("certHonors",this.certHonors);
        params.put("birthday",this.birthday);
        // Autoboxing turns these ints into Integer values, so the map holds 0 for any of them that
        // was left unset.
        params.put("highestEducation",this.highestEducation);
        params.put("isGraduate",this.isGraduate);
        params.put("schoolClass",this.schoolClass);
        params.put("graduateYear",this.graduateYear);
        params.put("residentCityId",this.residentCityId);
        params.put("residentCityName",this.residentCityName);
        params.put("hometownCityId",this.hometownCityId);
        params.put("hometownCityName",this.hometownCityName);
        params.put("firstJoinWork",this.firstJoinWork);
        // Each subscription list goes in as a List object, or null if never set; there is no
        // JSON.toJSONString step here.
        params.put("parttime_bis_list",parttime_bis_list);
        params.put("practice_bis_list",practice_bis_list);
        params.put("outsource_bis_list",outsource_bis_list);
        params.put("enlistpartner_bis_list",enlistpartner_bis_list);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Static accessor for the endpoint path, usable without an instance.
     */
    public static String getAPIPATH() {
        return APIPATH;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolLocationId() {
        return schoolLocationId;
    }

    public void setSchoolLocationId(String schoolLocationId) {
        this.schoolLocationId = schoolLocationId;
    }

    public String getSchoolLocationName() {
        return schoolLocationName;
    }

    public void setSchoolLocationName(String schoolLocationName) {
        this.schoolLocationName = schoolLocationName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getSchoolAttendance() {
        return schoolAttendance;
    }

    public void setSchoolAttendance(String schoolAttendance) {
        this.schoolAttendance = schoolAttendance;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIdcardPicFront() {
        return idcardPicFront;
    }

    public void setIdcardPicFront(String idcardPicFront) {
        this.idcardPicFront = idcardPicFront;
    }

    public String getIdcardPicBack() {
        return idcardPicBack;
    }

    public void setIdcardPicBack(String idcardPicBack) {
        this.idcardPicBack = idcardPicBack;
    }

    public String getManifesto() {
        return manifesto;
    }

    /**
     * Overwrites the "" default. Passing null here makes the type entry null.
     */
    public void setType(String type) {
        this.type = type;
    }
    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
    }
    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getShareBackgroundPicUrl() {
        return shareBackgroundPicUrl;
    }

    public void setShareBackgroundPicUrl(String shareBackgroundPicUrl) {
        this.shareBackgroundPicUrl = shareBackgroundPicUrl;
    }

    /**
     * Keeps the caller's list reference; the list is not copied.
     */
    public void setCertHonors(List<String> certHonors) {
        this.certHonors = certHonors;
    }

    public List<String> getCertHonors() {
        return certHonors;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHighestEducation() {
        return highestEducation;
    }

    /**
     * The int value is stored as given; this class puts no range limit on it.
     */
    public void setHighestEducation(int highestEducation) {
        this.highestEducation = highestEducation;
    }

    public int getIsGraduate() {
        return isGraduate;
    }

    /**
     * isGraduate is an int rather than a boolean, and whatever number is set is sent unchanged.
     */
    public void setIsGraduate(int isGraduate) {
        this.isGraduate = isGraduate;
    }

    public int getSchoolClass() {
        return schoolClass;
    }

    public void setSchoolClass(int schoolClass) {
        this.schoolClass = schoolClass;
    }

    public String getGraduateYear() {
        return graduateYear;
    }

    public void setGraduateYear(String graduateYear) {
        this.graduateYear = graduateYear;
    }

    public String getResidentCityId() {
        return residentCityId;
    }

    public void setResidentCityId(String residentCityId) {
        this.residentCityId = residentCityId;
    }

    public String getResidentCityName() {
        return residentCityName;
    }

    public void setResidentCityName(String residentCityName) {
        this.residentCityName = residentCityName;
    }

    public String getHometownCityId() {
        return hometownCityId;
    }

    public void setHometownCityId(String hometownCityId) {
        this.hometownCityId = hometownCityId;
    }

    public String getHometownCityName() {
        return hometownCityName;
    }

    public void setHometownCityName(String hometownCityName) {
        this.hometownCityName = hometownCityName;
    }

    public String getFirstJoinWork() {
        return firstJoinWork;
    }

    public void setFirstJoinWork(String firstJoinWork) {
        this.firstJoinWork = firstJoinWork;
    }

    public List<SubscribeDictionaryInfoBean> getParttime_bis_list() {
        return parttime_bis_list;
    }

    /**
     * Stores the list reference, so entries added afterwards are still sent.
     */
    public void setParttime_bis_list(List<SubscribeDictionaryInfoBean> parttime_bis_list) {
        this.parttime_bis_list = parttime_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getPractice_bis_list() {
        return practice_bis_list;
    }

    public void setPractice_bis_list(List<SubscribeDictionaryInfoBean> practice_bis_list) {
        this.practice_bis_list = practice_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getOutsource_bis_list() {
        return outsource_bis_list;
    }

    public void setOutsource_bis_list(List<SubscribeDictionaryInfoBean> outsource_bis_list) {
        this.outsource_bis_list = outsource_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getEnlistpartner_bis_list() {
        return enlistpartner_bis_list;
    }

    public void setEnlistpartner_bis_list(List<SubscribeDictionaryInfoBean> enlistpartner_bis_list) {
        this.enlistpartner_bis_list = enlistpartner_bis_list;
    }
}
