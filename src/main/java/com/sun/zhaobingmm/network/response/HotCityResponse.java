/*
 * Carries the hot cities as a bare list of CityBean from the db package, with no paging.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;

/**
 * 热门城市
 */
public class HotCityResponse extends ZbmmHttpResponse {

    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }
}
