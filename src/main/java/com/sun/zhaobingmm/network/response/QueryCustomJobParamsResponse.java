/*
 * Delivers a list of PostJobParameterBean as its data. The field is public, so it can be read or
 * replaced directly as well as through the accessors.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;

import java.util.List;

public class QueryCustomJobParamsResponse extends ZbmmHttpResponse {
    public List<PostJobParameterBean> data;

    public List<PostJobParameterBean> getData() {
        return data;
    }

    public void setData(List<PostJobParameterBean> data) {
        this.data = data;
    }
}
