/*
 * One friend-request record: ids for the request, the user and the friend, the other party's
 * display data, and the request's type and status codes, all as strings.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 好友申请
 */
public class ApplyHistoryBean {

    /**
     * id identifies the request itself and is separate from userId and friendId.
     */
    private String id;
    private String userId;
    private String friendId;
    private String customerName;
    private String customerSex;
    /**
     * Avatar address as sent; it is not validated here.
     */
    private String headPic;
    private String schoolAttendance;
    /**
     * VIP level is a string code, so comparing levels needs parsing or string equality, not
     * numeric order.
     */
    private String vipLevel;
    /**
     * applyType and applyStatus are string codes that this class does not interpret, so callers
     * compare them as strings.
     */
    private String applyType;
    private String applyStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSchoolAttendance() {
        return schoolAttendance;
    }

    public void setSchoolAttendance(String schoolAttendance) {
        this.schoolAttendance = schoolAttendance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
