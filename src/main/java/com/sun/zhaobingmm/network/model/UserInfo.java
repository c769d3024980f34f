/*
 * Holds one user's account and profile data as the network layer passes it around. Session id,
 * verification and membership state sit next to two groups of profile fields in one flat object:
 * school-related details and company-related details. Each field has a plain getter and setter
 * with no validation, defaulting or derived logic, so whatever a caller or deserializer writes
 * comes back unchanged. Nearly every code, id, count and timestamp is kept as a String; only three
 * education fields are ints and two local flags are booleans. The class implements Serializable,
 * so its field set and serialVersionUID govern whether stored or passed instances can be read
 * back.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    public static final String TAG = "UserInfo";

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * earlier serialized copies fail with InvalidClassException; adding or removing fields while
     * keeping it lets old data load, with new fields left at their defaults.
     */
    private static final long serialVersionUID = 6339486538879117288L;

    private String userId;                      //用户ID
    private String phone;                       //手机号码
    private String ssid;                        //登录ssid
    /**
     * Status codes here and in the other status fields are Strings, so checks must compare text,
     * for example "1".equals(getCertificationStatus()), rather than compare numbers; nothing in
     * this class limits the value to the listed codes.
     */
    private String certificationStatus;         //实名认证状态 0-待审核 1-已通过 2-已驳回（初始）
    private String vipLevel;                    //vip等级
    /**
     * Any string is accepted, so a value outside 0 to 3 passes through unchanged and callers must
     * handle the unknown case themselves.
     */
    private String vipStatus;                   //vip状态 0. 没有会员1. 开通会员 2. 开通会员待审核 3. 企业会员续费待审核
    /**
     * The millisecond timestamp is stored as text, so date arithmetic needs Long.parseLong first,
     * and a null or non-numeric value makes that call throw NumberFormatException.
     */
    private String registerTime;                //注册时间（时间戳毫秒）
    /**
     * The grade code is a String, not an int, so ordering grades needs parsing: "10" sorts before
     * "2" as text, although only 0 to 8 are listed.
     */
    private String generalGrade;                //最终等级 0=v0 集众向前行，1=v1 初行者，2=v2 谨行者，3=v3 慧行者，4=v4 智行者，5=v5 行动家，6=v6 行者之翼，7=v7 行者之盾，8=v8 领行者
    private String idcardPicFront;              //用户身份证正面照片
    private String customerName;                //用户姓名
    private String customerSex;                 //用户性别
    private String schoolId;                    //学校Id
    private String schoolName;                  //学校名称
    private String schoolLocationId;            //学校所在地id
    private String schoolLocationName;          //院校所在地name
    private String schoolYear;                  //学年
    private String studentNumber;               //学号
    private String schoolAttendance;            //在校天数
    private String headPic;                     //用户头像
    private String manifesto;                   //用户宣言
    private String companyId;                   //企业信息ID
    private String companyLocationId;           //职位所在地ID（地市级别的id）
    private String companyLocationName;         //职位所在地name
    private String companyLocationDistrictId;   //区县id
    private String companyLocationDistrictName; //区县Name
    private String companyName;                 //企业名称
    private String companyAddress;              //企业地址
    private String contactName;                 //联系人
    private String companyAbout;                //企业简介
    private String companyType;                 //企业类型（1:基地级别、2:园区级别、3:产业级别、4:行业级别）
    /**
     * Like the other type and status codes, this is accepted as any string; "0", "1" and "2" are
     * the documented values, and an absent value stays null.
     */
    private String customerType;                //用户类型：0:待验证、1-学生、2-企业
    /**
     * Declared as the List interface, so Java serialization of the whole object succeeds only if
     * the actual list instance is itself serializable, as ArrayList is; the same holds for
     * licensePhotos and certHonors.
     */
    private List<String> scenePhotos;           //现场图片
    private String easemobPassword;             //环信密码
    private String enterpriseStatus;            //企业认证状态 0-待审核 1-已通过 2-已驳回 （初始）
    private String entityStatus;                //是否企业 是：认证审批通过 否：认证审批没通过
    /**
     * Points arrive as text, so adding or comparing them needs parsing first, and an empty or null
     * value must be handled before Integer.parseInt or Long.parseLong.
     */
    private String customerIntegral;            //当前用户的积分
    private String logo;                        //企业logo
    private String cpNet;                       //企业网址
    private String leaderTalk;                  //负责人说点啥
    private List<String> licensePhotos;         //营业执照
    private String cpNatureId;                  //企业性质ID
    private String cpNatureName;                //企业性质名字
    private String cpJobId;                     //企业行业ID
    private String cpJobName;                   //企业行业名字
    private String cpSizeId;                    //企业规模ID
    private String cpSizeName;                  //企业规模名字
    private String cpEntice;                    //企业招聘焦点词
    private List<String> certHonors;            //企业资质荣誉认证
    private String shareBackgroundPicUrl;       //分享后台图片地址

    private String birthday;                    //生日
    /**
     * The three int fields default to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value by reading the field alone.
     */
    private int highestEducation;               //学历
    /**
     * The graduated flag is an int rather than a boolean, so any number is accepted; callers must
     * decide how values other than 0 and 1 are treated.
     */
    private int isGraduate;                     //是否毕业
    private int schoolClass;                    //班级
    /**
     * Kept as a String even though the related education fields are ints, so it stays null rather
     * than 0 when absent.
     */
    private String graduateYear;                //毕业年份
    private String residentCityId;              //居住地Id
    private String residentCityName;            //居住地name
    private String hometownCityId;              //籍贯Id
    private String hometownCityName;            //籍贯Name
    private String firstJoinWork;               //第一份工作

    //本地跳转特定页面
    private boolean checkUserComplete;          //查看用户是否完善信息
    /**
     * This flag and checkUserComplete above default to false until a setter runs; they are grouped
     * under the local-navigation note rather than with the server-side profile fields.
     */
    private boolean isIntracompanySales;        //是否是企业内部小编

    /**
     * Every accessor from here to the end of the class reads or writes exactly one field, with no
     * checks, copying or side effects.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns whatever session id was last stored, or null if none was set; a caller needing a
     * logged-in state must check for null itself.
     */
    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getGeneralGrade() {
        return generalGrade;
    }

    public void setGeneralGrade(String generalGrade) {
        this.generalGrade = generalGrade;
    }

    public String getIdcardPicFront() {
        return idcardPicFront;
    }

    public void setIdcardPicFront(String idcardPicFront) {
        this.idcardPicFront = idcardPicFront;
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

    public String getManifesto() {
        return manifesto;
    }

    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes a caller makes to it are
     * visible through this object; it is null if never set.
     */
    public List<String> getScenePhotos() {
        return scenePhotos;
    }

    /**
     * Keeps the caller's list reference as is, so the caller and this object share one list
     * afterwards; the same applies to setLicensePhotos and setCertHonors.
     */
    public void setScenePhotos(List<String> scenePhotos) {
        this.scenePhotos = scenePhotos;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }

    public String getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public void setEnterpriseStatus(String enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public String getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(String entityStatus) {
        this.entityStatus = entityStatus;
    }

    public String getCustomerIntegral() {
        return customerIntegral;
    }

    public void setCustomerIntegral(String customerIntegral) {
        this.customerIntegral = customerIntegral;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCpNatureName() {
        return cpNatureName;
    }

    public void setCpNatureName(String cpNatureName) {
        this.cpNatureName = cpNatureName;
    }

    public String getCpJobId() {
        return cpJobId;
    }

    public void setCpJobId(String cpJobId) {
        this.cpJobId = cpJobId;
    }

    public String getCpJobName() {
        return cpJobName;
    }

    public void setCpJobName(String cpJobName) {
        this.cpJobName = cpJobName;
    }

    public String getCpSizeId() {
        return cpSizeId;
    }

    public void setCpSizeId(String cpSizeId) {
        this.cpSizeId = cpSizeId;
    }

    public String getCpSizeName() {
        return cpSizeName;
    }

    public void setCpSizeName(String cpSizeName) {
        this.cpSizeName = cpSizeName;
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

    public String getShareBackgroundPicUrl() {
        return shareBackgroundPicUrl;
    }

    public void setShareBackgroundPicUrl(String shareBackgroundPicUrl) {
        this.shareBackgroundPicUrl = shareBackgroundPicUrl;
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

    public void setHighestEducation(int highestEducation) {
        this.highestEducation = highestEducation;
    }

    /**
     * The getter keeps the is prefix inside a get-style name because the field itself is named
     * isGraduate and returns an int, not a boolean.
     */
    public int getIsGraduate() {
        return isGraduate;
    }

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

    /**
     * Boolean accessors here use the is prefix, so bean-style tools see a property named
     * checkUserComplete.
     */
    public boolean isCheckUserComplete() {
        return checkUserComplete;
    }

    public void setCheckUserComplete(boolean checkUserComplete) {
        this.checkUserComplete = checkUserComplete;
    }

    /**
     * The getter and setter name the property intracompanySales while the field keeps the is
     * prefix, so tools that map by field see isIntracompanySales and tools that map by accessor
     * see intracompanySales.
     */
    public boolean isIntracompanySales() {
        return isIntracompanySales;
    }

    /**
     * The parameter name drops the is prefix, so the plain assignment targets the field without
     * needing this.
     */
    public void setIntracompanySales(boolean intracompanySales) {
        isIntracompanySales = intracompanySales;
    }
}
