/*
 * A Serializable holder for the phone, password and invitation code handed from one registration
 * page to the next.
 */
package com.sun.zhaobingmm.model;

import java.io.Serializable;

/**
 * 注册信息，在个人资料和企业资料页之间传递
 */
public class RegisterInfoModel implements Serializable {
    public static final String TAG = "RegisterInfoModel";
    /**
     * A fixed serial version keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String phone;
    private String pwd;
    private String invitationCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
