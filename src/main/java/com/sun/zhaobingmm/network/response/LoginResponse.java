/*
 * Carries the UserInfo returned by login as data, on top of whatever ZbmmHttpResponse holds.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.UserInfo;

/**
 * 登录
 */
public class LoginResponse extends ZbmmHttpResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
