/*
 * Holds a large set of string and list values, covering account, school, company, third-party
 * codes and session ids, in one mutable bean that Android can pass between components as a
 * Parcelable. Getters and setters only read or assign fields. writeToParcel writes every field in
 * a fixed sequence, and the Parcel constructor reads them back in exactly that sequence, so the
 * two lists of calls must stay aligned one for one. CREATOR connects that constructor to the
 * Parcelable machinery, and the four dictionary lists depend on
 * SubscribeDictionaryInfoBean.CREATOR to rebuild their elements.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;

import java.util.List;

public class RegisterBean implements Parcelable {
    /**
     * Static, so it is not part of the instance state and is never written to or read from the
     * Parcel.
     */
    public static final String TAG = "RegisterBean";

    /**
     * registerType : 1
     * password : demo
     * customerType : 1
     * inviteCode : 1234
     * customerSex : 1
     * schoolLocationId : 60d43961-4d1c-4eb9-b435-2719f9db4a3d
     * schoolYear : 2014
     * studentNumber : 201306
     * schoolAttendance : 良
     * headPic : xxxxxxxxxxxxx.png
     * manifesto : xxxxxxxxxxx
     * idcardPicFront : xxxxxxxxxxxxx.png
     * idcardPicBack : xxxxxxxxxxxxx.png
     * companyLocationId : 60d43961-4d1c-4eb9-b435-2719f9db4a3d
     * companyLocationName : 北京市
     * companyLocationDistrictId : 70d43961-4d1c-4eb9-b435-2719f9db4a3d
     * companyLocationDistrictName : :昌平区
     * companyType : 3
     * id : ee5e9f59-d580-4be5-a4a1-639e0df3c546
     * name : 摄影师
     * parttime_bis_list : [{"id":"1","name":"第一"}]
     * practice_bis_list : null
     * outsource_bis_list : null
     * enlistpartner_bis_list : null
     * leaderTalk : xxxxxxxxxxxxxxx
     * licensePhotos : ["xxxxxxxxxxxxx.png","xxxxxxxxxxxxx.png","xxxxxxxxxxxxx.png"]
     * cpNatureId : 13
     * cpJobId : 3
     * cpSizeId : 4
     * cpEntice : xxxxxxxxxxxxx.png
     * certHonors : ["xxxxxxxxxxxxx.png","xxxxxxxxxxxxx.png","xxxxxxxxxxxxx.png"]
     * userId : 4
     * ssid : 123456
     * 代理自己加的
     * cpNatureName : 公企
     * cpJobName : 教育
     * cpSizeName : 51~100人
     */
    //加了变量需要在Parcel添加
    private String username;//账号
    //注册方式设置为默认手机
    private String registerType = "1";
    private String password;//密码
    private String customerType;//用户类型
    private String inviteCode;//邀请码
    private String customerName;//真实姓名
    private String customerSex;//性别
    private String schoolLocationId;//选择学校或机构id
    private String schoolLocationName;//学校或机构名
    private String schoolYear;//毕业时间
    private String studentNumber;//学号
    private String schoolAttendance;//成绩
    private String headPic;//头像地址
    private String manifesto;//个人宣言
    private String idcardPicFront;//身份证正面
    private String idcardPicBack;//身份证背面
    private String companyLocationId;//工作地址id
    private String companyLocationName;//工作地址多余
    private String companyLocationDistrictId;//区域id
    private String companyLocationDistrictName;//区域名称
    private String companyName;//公司名称
    private String companyAddress;//公司地址
    private String contactName;//公司简称
    private String companyAbout;//公司简介
    private String companyType;//可以不要
    private String id;//兼职
    private String name;//兼职和代理


    /**
     * Like every list field here, this holds whatever reference the setter received; null is
     * allowed and comes back as null after a Parcel round trip.
     */
    private List<String> scenePhotos;//公司环境

    /**
     * Returns the live list, not a copy, so adding to it changes what writeToParcel will later
     * write.
     */
    public List<String> getScenePhotos() {
        return scenePhotos;
    }

    public void setScenePhotos(List<String> scenePhotos) {
        this.scenePhotos = scenePhotos;
    }

    /**
     * The four *_bis_list accessors are declared before their fields; each getter returns the
     * stored list itself, and each setter stores the caller's list without copying it.
     */
    public List<SubscribeDictionaryInfoBean> getParttime_bis_list() {
        return parttime_bis_list;
    }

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

    /**
     * The element type must stay Parcelable with a public CREATOR, because writeToParcel writes
     * these lists with writeTypedList and the Parcel constructor rebuilds them through
     * SubscribeDictionaryInfoBean.CREATOR.
     */
    private List<SubscribeDictionaryInfoBean>parttime_bis_list;//兼职
    private List<SubscribeDictionaryInfoBean>practice_bis_list;//实习
    private List<SubscribeDictionaryInfoBean>outsource_bis_list;//外包
    private List<SubscribeDictionaryInfoBean>enlistpartner_bis_list;//招人



    /***第三方************************************************/
    private String qqCode;
    /**
     * The third-party and push codes are plain strings with no format check; in both parcel
     * methods they form one block that comes right after the four dictionary lists.
     */
    private String wechatCode;
    private String sinaCode;
    private String pushCode;
    private String pushTag;
    /***手机端特需******************************************/
    private String logo;//logo
    /**
     * cpNet sits between logo and leaderTalk in both the write order and the read order, so moving
     * it means moving both calls.
     */
    private String cpNet;
    private String leaderTalk;
    private List<String> licensePhotos;//三证齐全
    private String cpNatureId;
    private String cpJobId;
    private String cpSizeId;
    private String cpEntice;//公司官网
    /**
     * Written with writeStringList and read with createStringArrayList, so the rebuilt value is a
     * new list holding equal strings, not the original object.
     */
    private List<String>certHonors;
    /*********保存登录信息*******************/
    private String userId;
    /**
     * userId and ssid travel in the Parcel along with everything else; no method here clears or
     * hides them.
     */
    private String ssid;

    /*********新加的仅仅是代理******************/
    private String cpNatureName;
    /**
     * The three *Name fields are the last values written and read, so a new field appended after
     * them in both methods leaves every earlier position unchanged.
     */
    private String cpJobName;
    private String cpSizeName;

    public String getCpNatureName() {
        return cpNatureName;
    }

    public void setCpNatureName(String cpNatureName) {
        this.cpNatureName = cpNatureName;
    }

    public String getCpJobName() {
        return cpJobName;
    }

    public void setCpJobName(String cpJobName) {
        this.cpJobName = cpJobName;
    }

    public String getCpSizeName() {
        return cpSizeName;
    }

    public void setCpSizeName(String cpSizeName) {
        this.cpSizeName = cpSizeName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns "1" for a bean built with the no-argument constructor until setRegisterType changes
     * it; a bean rebuilt from a Parcel returns whatever was written, which may be null.
     */
    public String getRegisterType() {
        return registerType;
    }

    /**
     * Replaces the default "1"; null is accepted here and is written to the Parcel as null.
     */
    public void setRegisterType(String registerType) {
        this.registerType = registerType;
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

    public String getQqCode() {
        return qqCode;
    }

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

    /**
     * Rebuilds a bean by reading values in the same order that writeToParcel wrote them. A Parcel
     * stores no field names, so a read that falls out of step puts one field's value into another,
     * or misreads a list length and shifts everything after it. Field initializers run before this
     * body, so registerType is first "1" and is then replaced by the value that was read. The
     * constructor is protected, so code outside the class and package goes through CREATOR.
     */
    protected RegisterBean(Parcel in) {
        username = in.readString();
        registerType = in.readString();
        password = in.readString();
        customerType = in.readString();
        inviteCode = in.readString();
        customerName = in.readString();
        customerSex = in.readString();
        schoolLocationId = in.readString();
        schoolLocationName = in.readString();
        schoolYear = in.readString();
        studentNumber = in.readString();
        schoolAttendance = in.readString();
        headPic = in.readString();
        manifesto = in.readString();
        idcardPicFront = in.readString();
        idcardPicBack = in.readString();
        companyLocationId = in.readString();
        companyLocationName = in.readString();
        companyLocationDistrictId = in.readString();
        companyLocationDistrictName = in.readString();
        companyName = in.readString();
        companyAddress = in.readString();
        contactName = in.readString();
        companyAbout = in.readString();
        companyType = in.readString();
        id = in.readString();
        name = in.readString();
        // Returns null if a null list was written; otherwise it returns a newly built list of the
        // same strings.
        scenePhotos = in.createStringArrayList();
        // Each dictionary list is rebuilt element by element through the element class's CREATOR;
        // the order parttime, practice, outsource, enlistpartner must match the writes exactly.
        parttime_bis_list = in.createTypedArrayList(SubscribeDictionaryInfoBean.CREATOR);
        practice_bis_list = in.createTypedArrayList(SubscribeDictionaryInfoBean.CREATOR);
        outsource_bis_list = in.createTypedArrayList(SubscribeDictionaryInfoBean.CREATOR);
        enlistpartner_bis_list =  in.createTypedArrayList(SubscribeDictionaryInfoBean.CREATOR);
        // Plain string reads resume here; if the lists above consumed a different number of values
        // than were written, every field from this point on is wrong.
        qqCode = in.readString();
        wechatCode = in.readString();
        sinaCode = in.readString();
        pushCode = in.readString();
        pushTag = in.readString();
        logo = in.readString();
        cpNet = in.readString();
        leaderTalk = in.readString();
        licensePhotos = in.createStringArrayList();
        cpNatureId = in.readString();
        cpJobId = in.readString();
        cpSizeId = in.readString();
        cpEntice = in.readString();
        certHonors = in.createStringArrayList();
        userId = in.readString();
        ssid = in.readString();
        cpNatureName = in.readString();
        cpJobName = in.readString();
        cpSizeName = in.readString();
    }

    public static final Creator<RegisterBean> CREATOR = new Creator<RegisterBean>() {
        @Override
        public RegisterBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads exactly the values this class
            // wrote.
            return new RegisterBean(in);
        }

        @Override
        public RegisterBean[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new RegisterBean[size];
        }
    };

    /**
     * Leaves every field null except registerType, which keeps its initializer value "1"; the list
     * fields are null, not empty.
     */
    public RegisterBean() {

    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors; the fields here are strings,
        // string lists and lists of SubscribeDictionaryInfoBean.
        return 0;
    }

    /**
     * flags is ignored. Every field is written unconditionally, nulls included, and Parcel marks a
     * null string so that readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: the Parcel constructor must read the same
        // fields in the same sequence, and a field added to the class must be added to both
        // methods at matching positions.
        dest.writeString(username);
        dest.writeString(registerType);
        dest.writeString(password);
        dest.writeString(customerType);
        dest.writeString(inviteCode);
        dest.writeString(customerName);
        dest.writeString(customerSex);
        dest.writeString(schoolLocationId);
        dest.writeString(schoolLocationName);
        dest.writeString(schoolYear);
        dest.writeString(studentNumber);
        dest.writeString(schoolAttendance);
        dest.writeString(headPic);
        dest.writeString(manifesto);
        dest.writeString(idcardPicFront);
        dest.writeString(idcardPicBack);
        dest.writeString(companyLocationId);
        dest.writeString(companyLocationName);
        dest.writeString(companyLocationDistrictId);
        dest.writeString(companyLocationDistrictName);
        dest.writeString(companyName);
        dest.writeString(companyAddress);
        dest.writeString(contactName);
        dest.writeString(companyAbout);
        dest.writeString(companyType);
        dest.writeString(id);
        dest.writeString(name);
        // Parcel writes a length before the items, so a null list or an empty list still takes its
        // slot and keeps the later fields aligned.
        dest.writeStringList(scenePhotos);
        // writeTypedList calls writeToParcel on each SubscribeDictionaryInfoBean in the list, so
        // those elements must also write and read their own fields in matching order.
        dest.writeTypedList(parttime_bis_list);
        dest.writeTypedList(practice_bis_list);
        dest.writeTypedList(outsource_bis_list);
        dest.writeTypedList(enlistpartner_bis_list);
        dest.writeString(qqCode);
        dest.writeString(wechatCode);
        dest.writeString(sinaCode);
        dest.writeString(pushCode);
        dest.writeString(pushTag);
        dest.writeString(logo);
        dest.writeString(cpNet);
        dest.writeString(leaderTalk);
        dest.writeStringList(licensePhotos);
        dest.writeString(cpNatureId);
        dest.writeString(cpJobId);
        dest.writeString(cpSizeId);
        dest.writeString(cpEntice);
        dest.writeStringList(certHonors);
        dest.writeString(userId);
        dest.writeString(ssid);
        dest.writeString(cpNatureName);
        dest.writeString(cpJobName);
        // This is the last write and matches the last read in the Parcel constructor.
        dest.writeString(cpSizeName);
    }
}
