/*
 * Carries the school list as a bare list of UniversityBean; DBUpdate hands a non-empty one to
 * DBOperator together with the college version.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.db.UniversityBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;

/**
 * 学校列表
 */
public class UniversitiesResponse extends ZbmmHttpResponse {

    private List<UniversityBean> data;

    public List<UniversityBean> getData() {
        return data;
    }

    public void setData(List<UniversityBean> data) {
        this.data = data;
    }
}
