/*
 * Holds the LabelsBean list returned on a label switch; getData returns the stored list itself, or
 * null if setData was never called.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.LabelsBean;

import java.util.List;

/**
 * 切换标签数据返回
 *
 */
public class ChangeLabelsResponse extends ZbmmHttpResponse {

    public static final String TAG = "ChangeLabelsResponse";
    
    private List<LabelsBean> data;

    public List<LabelsBean> getData() {
        return data;
    }

    public void setData(List<LabelsBean> data) {
        this.data = data;
    }
    
    
}
