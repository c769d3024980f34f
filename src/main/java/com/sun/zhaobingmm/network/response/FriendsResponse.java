/*
 * Carries the friend list as a bare list of FriendsBean in data, with no paging fields around it.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FriendsBean;

import java.util.List;

/**
 * 朋友列表
 */
public class FriendsResponse extends ZbmmHttpResponse {

    private List<FriendsBean> data;

    public List<FriendsBean> getData() {
        return data;
    }

    public void setData(List<FriendsBean> data) {
        this.data = data;
    }
}
