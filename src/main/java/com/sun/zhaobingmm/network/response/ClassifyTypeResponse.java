/*
 * Holds the reply for classification types, carrying ClassificationBean entries directly in data
 * without the nested Data wrapper that the evaluation list reply uses.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;

/**
 * 分类类型
 */
public class ClassifyTypeResponse extends ZbmmHttpResponse {

    private List<ClassificationBean> data;

    public List<ClassificationBean> getData() {
        return data;
    }

    public void setData(List<ClassificationBean> data) {
        this.data = data;
    }
}
