/*
 * Registration result: the new account's id and an ssid string, the same kinds of values the
 * request classes take through setUserId and setSsid.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 注册结果
 */
public class RegisterV5Model {

    private String id;
    private String ssid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
