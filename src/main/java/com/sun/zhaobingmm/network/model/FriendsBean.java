/*
 * Plain data for one friend entry: id, name, sex, avatar, school attendance and VIP level, each
 * stored as a string with a bare getter and setter. Nothing is validated or converted, so any
 * field the server omits stays null, and callers that display these values must handle null.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 好友
 */
public class FriendsBean {

    private String userId;
    private String customerName;
    private String customerSex;
    private String headPic;
    private String schoolAttendance;
    /**
     * Held as a string, so ordering or comparing levels requires parsing it to a number first.
     */
    private String vipLevel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
