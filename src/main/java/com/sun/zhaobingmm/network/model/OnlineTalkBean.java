/*
 * Holds a flat set of twenty-nine values, sixteen ints and thirteen strings, each read and written
 * through its own getter and setter. It implements no serialization interface, unlike the
 * Parcelable models in this package, so it cannot be put into an Intent extra as is. It declares
 * no constructor, so the implicit one leaves every int at 0 and every string at null until a
 * setter runs.
 */
package com.sun.zhaobingmm.network.model;

/**
 * Description：员工环信登陆成功的模型
 */

public class OnlineTalkBean {

    /**
     * Every int field here starts at 0, so a value that was never set reads the same as a real 0,
     * and these getters cannot tell the two apart.
     */
    private int blackListState;
    private int certHonorNum;
    private int certificationStatus;
    private int consumeIntegral;
    /**
     * Held as an int like the other numeric fields, so a value with a fraction must be converted
     * before setCustomerBalance is called.
     */
    private int customerBalance;
    private int customerIntegral;
    /**
     * String fields start as null, so callers that read them before a setter runs get null.
     */
    private String customerName;
    private String customerType;
    /**
     * Stored and returned exactly as given; neither the setter nor the getter transforms it, and
     * the same holds for password.
     */
    private String easemobPassword;
    private int enterpriseStatus;
    private int entityStatus;
    private int generalGrade;
    private String headPic;
    /**
     * The id is a String here, so comparing it with ids from other models needs equals rather than
     * ==.
     */
    private String id;
    private String idcardPicFront;
    private String inviteCode;
    /**
     * Held as an int rather than a boolean, so getIsDefaultSales returns the raw number and
     * callers decide which values count as set; the same holds for isIntracompanySales.
     */
    private int isDefaultSales;
    private int isIntracompanySales;
    /**
     * optTime and registerTime are plain strings, and the setters do no parsing or format check,
     * so any text is accepted.
     */
    private String optTime;
    private String password;
    private String pushCode;
    private String registerTime;
    private String ssid;
    private int status;
    private int userLevel;
    private int userSource;
    private String username;
    private int vipLevel;
    /**
     * vipLevel and vipStatus are ints here, while PaySalaryModel keeps fields of the same names as
     * strings, so copying between the two needs a conversion.
     */
    private int vipStatus;

    /**
     * Getters for the int fields come first and those for the strings follow, an order that
     * differs from the field declarations; no getter has side effects.
     */
    public int getBlackListState() {
        return blackListState;
    }

    public void setBlackListState(int blackListState) {
        this.blackListState = blackListState;
    }

    public int getCertHonorNum() {
        return certHonorNum;
    }

    public void setCertHonorNum(int certHonorNum) {
        this.certHonorNum = certHonorNum;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public int getConsumeIntegral() {
        return consumeIntegral;
    }

    public void setConsumeIntegral(int consumeIntegral) {
        this.consumeIntegral = consumeIntegral;
    }

    public int getCustomerBalance() {
        return customerBalance;
    }

    public void setCustomerBalance(int customerBalance) {
        this.customerBalance = customerBalance;
    }

    public int getCustomerIntegral() {
        return customerIntegral;
    }

    public void setCustomerIntegral(int customerIntegral) {
        this.customerIntegral = customerIntegral;
    }

    public int getEnterpriseStatus() {
        return enterpriseStatus;
    }

    public void setEnterpriseStatus(int enterpriseStatus) {
        this.enterpriseStatus = enterpriseStatus;
    }

    public int getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(int entityStatus) {
        this.entityStatus = entityStatus;
    }

    public int getGeneralGrade() {
        return generalGrade;
    }

    public void setGeneralGrade(int generalGrade) {
        this.generalGrade = generalGrade;
    }

    public int getIsDefaultSales() {
        return isDefaultSales;
    }

    public void setIsDefaultSales(int isDefaultSales) {
        this.isDefaultSales = isDefaultSales;
    }

    public int getIsIntracompanySales() {
        return isIntracompanySales;
    }

    public void setIsIntracompanySales(int isIntracompanySales) {
        this.isIntracompanySales = isIntracompanySales;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserSource() {
        return userSource;
    }

    public void setUserSource(int userSource) {
        this.userSource = userSource;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdcardPicFront() {
        return idcardPicFront;
    }

    public void setIdcardPicFront(String idcardPicFront) {
        this.idcardPicFront = idcardPicFront;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
