/*
 * Collects every field of a new account for the v4 register path and hands them over as a
 * parameter map, naming POST explicitly and reading the reply as the generic ZbmmHttpResponse. One
 * class serves personal, company and third-party sign-up. GetParameters does not branch on
 * customerType or on which login code is set, so all these fields go into the map, each keyed by
 * its own name and null when unset. Callers fill it through the setters, and the getters read
 * values back before sending.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    /**
     * 注册api路径
     */
    private static final String APIPATH = "/customeruser/v4/register";

    /**
     * 手机号校验值，y通过，n不通过
     */
    private String pass = "n";

    /**
     * 账号
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 客户类型，1，个人，2，公司，必填
     */
    private String customerType;


    /**
     * 邀请码，选填
     */
    private String inviteCode;

    /**
     * 注册类型，1，短信注册
     */
    private String registerType = "1";

    /**
     * 用户名，个人必填字段
     */
    private String customerName;

    /**
     * 用户性别，1，男，2，女，个人必填字段
     */
    private String customerSex;

    /**
     * 学校所在区域ID，个人必填字段
     */
    private String schoolLocationId;

    /**
     * 学校所在区域名称，个人必填字段
     */
    private String schoolLocationName;

    /**
     * 学校ID，个人非必填字段
     */
    private String schoolId;

    /**
     * 学制，个人非必填字段
     */
    private String schoolYear;

    /**
     * 学号，个人非必填字段
     */
    private String studentNumber;

    /**
     * 在校情况，个人非必填字段
     */
    private String schoolAttendance;

    /**
     * 头像相对路径，个人非必填字段
     */
    private String headPic;

    /**
     * 个人宣言，个人非必填字段
     */
    private String manifesto;

    /**
     * 身份证正面相对路径，个人非必填字段
     */
    private String idcardPicFront;

    /**
     * 身份证反面相对路径，个人非必填字段
     */
    private String idcardPicBack;

    /**
     * Defaults to "2", the code that the app parameter docs on the job requests in this package
     * list as android; setApp replaces it.
     */
    private String app = "2";

    /**
     * 公司所在区域id，公司必填字段
     */
    private String companyLocationId;

    /**
     * 公司所在区域名称，公司必填字段
     */
    private String companyLocationName;

    /**
     * 公司所在区县id，公司必填字段
     */
    private String companyLocationDistrictId;

    /**
     * 公司所在区县名称，公司必填字段
     */
    private String companyLocationDistrictName;

    /**
     * 公司名称，公司必填字段
     */
    private String companyName;

    /**
     * 公司地址，公司必填字段
     */
    private String companyAddress;

    /**
     * 联系人，公司必填字段
     */
    private String contactName;

    /**
     * 公司简介，公司必填字段
     */
    private String companyAbout;

    /**
     * Sent under companyType next to customerType; nothing here limits its values.
     */
    private String companyType;

    /**
     * Sent under the plain key "id"; this request sends no userId or ssid keys.
     */
    private String id;

    /**
     * Sent as "name", separate from customerName and companyName, which have their own keys.
     */
    private String name;
    /**
     * qq登录的授权码，第三方登录时，必填
     */

    private String qqCode;

    /**
     * 微信登录的授权码，第三方登录时，必填
     */

    private String wechatCode;

    /**
     * 新浪微博登录的授权码，第三方登录时，必填
     */
    private String sinaCode;

    /**
     *第三方登录返回的推送code
     */
    private String pushCode;

    /**
     *第三方登录返回的推送tag
     */
    private String pushTag;

    /**
     * This and the next two bean lists, plus enlistpartner_bis_list, hold
     * SubscribeDictionaryInfoBean items and are put into the map as List objects, not flattened
     * into strings.
     */
    private List<SubscribeDictionaryInfoBean> parttime_bis_list;

    private List<SubscribeDictionaryInfoBean> practice_bis_list;

    private List<SubscribeDictionaryInfoBean> outsource_bis_list;

    /**公司logo */
    private String logo;
    /**企业网址 */
    private String cpNet;
    /**总经理留言*/
    private String leaderTalk;
    /** 营业执照 list*/
    private List<String> licensePhotos;
    /** 公司性质 1-国企   2-民企 3-合资伙伴 4-外商独资
     5-事业单位  6-政府机关  7-外企代表处  8-无盈利机构
     */
    private String cpNatureId;
    /**行业类别*/
    private String cpJobId;
    /** 公司规模 1- 20人以下 2- 20人到99人 3- 100人到499人 4-500人到999人
     5-1000人到9999人  6-10000人以上
     */
    private String cpSizeId;
    /** 公司诱惑，多个选项，以英文,分开*/
    private String cpEntice;
    /**公司荣誉 list*/
    private List<String> certHonors;
    /**
     * Declared apart from the other three bean lists but handled the same way: one setter, one
     * getter and one map key with the field's own name.
     */
    private List<SubscribeDictionaryInfoBean> enlistpartner_bis_list;


    /**
     * schoolId's accessors sit above the constructor rather than with the others, but the field is
     * still sent under "schoolId".
     */
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * A list of strings put into the map unchanged under "scenePhotos"; it is null unless
     * setScenePhotos was called.
     */
    private List<String> scenePhotos;

    public RegisterRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {

        // The other requests in this package call the three-argument super, but this one passes
        // Volley's Request.Method.POST explicitly.
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // The map is built anew on each call, so every setter call made before this runs is
        // reflected. Every field is put unconditionally, one key per field.
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("username", username);
        parms.put("password", password);
        parms.put("customerType", customerType);
        // registerType starts at "1" and pass at "n", so without setters those two keys carry
        // these defaults rather than null.
        parms.put("registerType", registerType);
        parms.put("inviteCode", inviteCode);
        parms.put("customerName", customerName);
        parms.put("customerSex", customerSex);
        parms.put("schoolLocationId", schoolLocationId);
        parms.put("schoolLocationName", schoolLocationName);
        parms.put("schoolYear", schoolYear);
        parms.put("studentNumber", studentNumber);
        parms.put("schoolAttendance", schoolAttendance);
        parms.put("headPic", headPic);
        parms.put("manifesto", manifesto);
        parms.put("idcardPicFront", idcardPicFront);
        parms.put("idcardPicBack", idcardPicBack);
        parms.put("companyLocationId", companyLocationId);
        parms.put("companyLocationName", companyLocationName);
        parms.put("companyLocationDistrictId", companyLocationDistrictId);
        parms.put("companyLocationDistrictName", companyLocationDistrictName);
        parms.put("companyName", companyName);
        parms.put("companyAddress", companyAddress);
        parms.put("contactName", contactName);
        parms.put("companyAbout", companyAbout);
        parms.put("companyType", companyType);
        parms.put("app", app);
        parms.put("id", id);
        parms.put("name", name);
        // schoolId and pass are added after the company block rather than beside related keys. A
        // HashMap keeps no order, so the position of a put does not change the result.
        parms.put("schoolId",schoolId);
        parms.put("pass", pass);

        // The three third-party codes go in side by side; nothing here checks that only one of
        // them is set.
        parms.put("qqCode",qqCode);
        parms.put("wechatCode",wechatCode);
        parms.put("sinaCode",sinaCode);

        parms.put("pushCode",pushCode);
        parms.put("pushTag",pushTag);
        // Lists are stored by reference, so changes a caller makes to the list after
        // setScenePhotos, or after this call, show up in what the map holds.
        parms.put("scenePhotos",scenePhotos);

        parms.put("parttime_bis_list",parttime_bis_list);

        parms.put("practice_bis_list",practice_bis_list);

        parms.put("outsource_bis_list",outsource_bis_list);
        parms.put("enlistpartner_bis_list",enlistpartner_bis_list);
        parms.put("logo",logo);
        parms.put("cpNet",cpNet);
        parms.put("leaderTalk",leaderTalk);
        // licensePhotos and certHonors, like scenePhotos, are lists of strings placed in the map
        // unchanged.
        parms.put("licensePhotos",licensePhotos);
        parms.put("cpNatureId",cpNatureId);
        parms.put("cpJobId",cpJobId);
        parms.put("cpSizeId",cpSizeId);
        // cpEntice is a single string; two options A and B travel as the one value "A,B", and this
        // method does not split it.
        parms.put("cpEntice",cpEntice);
        parms.put("certHonors",certHonors);
        return parms;
    }

    public String getQqCode() {
        return qqCode;
    }

    /**
     * Setters only store the argument without validating or trimming it, so an empty string is
     * sent as empty rather than null.
     */
    public void setQqCode(String qqCode) {
        this.qqCode = qqCode;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getSinaCode() {
        return sinaCode;
    }

    public void setSinaCode(String sinaCode) {
        this.sinaCode = sinaCode;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getPushTag() {
        return pushTag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    /**
     * Returns "n" until setPass is called, the same default the map receives.
     */
    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Passed through as a string; "1" and "2" are the values its field comment names, but any
     * string is accepted and sent.
     */
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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

    public String getManifesto() {
        return manifesto;
    }

    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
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

    public String getCompanyLocationId() {
        return companyLocationId;
    }

    public void setCompanyLocationId(String companyLocationId) {
        this.companyLocationId = companyLocationId;
    }

    public String getCompanyLocationName() {
        return companyLocationName;
    }

    public void setCompanyLocationName(String companyLocationName) {
        this.companyLocationName = companyLocationName;
    }

    public String getCompanyLocationDistrictId() {
        return companyLocationDistrictId;
    }

    public void setCompanyLocationDistrictId(String companyLocationDistrictId) {
        this.companyLocationDistrictId = companyLocationDistrictId;
    }

    public String getCompanyLocationDistrictName() {
        return companyLocationDistrictName;
    }

    public void setCompanyLocationDistrictName(String companyLocationDistrictName) {
        this.companyLocationDistrictName = companyLocationDistrictName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCompanyAbout() {
        return companyAbout;
    }

    public void setCompanyAbout(String companyAbout) {
        this.companyAbout = companyAbout;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getApp() {
        return app;
    }

    /**
     * Overriding app replaces the "2" default, and passing null puts null under "app".
     */
    public void setApp(String app) {
        this.app = app;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getScenePhotos() {
        return scenePhotos;
    }

    public void setScenePhotos(List<String> scenePhotos) {
        this.scenePhotos = scenePhotos;
    }

    public List<SubscribeDictionaryInfoBean> getParttime_bis_list() {
        return parttime_bis_list;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear in the
     * next GetParameters.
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

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getCpNet() {
		return cpNet;
	}

	public void setCpNet(String cpNet) {
		this.cpNet = cpNet;
	}

	public String getLeaderTalk() {
		return leaderTalk;
	}

	public void setLeaderTalk(String leaderTalk) {
		this.leaderTalk = leaderTalk;
	}

	public List<String> getLicensePhotos() {
		return licensePhotos;
	}

	public void setLicensePhotos(List<String> licensePhotos) {
		this.licensePhotos = licensePhotos;
	}

	public String getCpNatureId() {
		return cpNatureId;
	}

	public void setCpNatureId(String cpNatureId) {
		this.cpNatureId = cpNatureId;
	}

	public String getCpJobId() {
		return cpJobId;
	}

	public void setCpJobId(String cpJobId) {
		this.cpJobId = cpJobId;
	}

	public String getCpSizeId() {
		return cpSizeId;
	}

	public void setCpSizeId(String cpSizeId) {
		this.cpSizeId = cpSizeId;
	}

	public String getCpEntice() {
		return cpEntice;
	}

	public void setCpEntice(String cpEntice) {
		this.cpEntice = cpEntice;
	}

	public List<String> getCertHonors() {
		return certHonors;
	}

	public void setCertHonors(List<String> certHonors) {
		this.certHonors = certHonors;
	}

	public List<SubscribeDictionaryInfoBean> getEnlistpartner_bis_list() {
		return enlistpartner_bis_list;
	}

	public void setEnlistpartner_bis_list(
			List<SubscribeDictionaryInfoBean> enlistpartner_bis_list) {
		this.enlistpartner_bis_list = enlistpartner_bis_list;
	}

	@Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    /**
     * Static, so callers can read the path without building a request; it is the same value passed
     * to super.
     */
    public static String getAPIPATH() {
        return APIPATH;
    }
}
