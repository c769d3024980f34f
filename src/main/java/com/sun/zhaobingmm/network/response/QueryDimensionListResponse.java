/*
 * Holds the queried dimensions as an ArrayList of JobDimensionMode. The public field and its
 * accessors share the same reference, so either path sees the same list.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.JobDimensionMode;

import java.util.ArrayList;

/**
 * 查询维度
 */
public class QueryDimensionListResponse extends ZbmmHttpResponse {
    public ArrayList<JobDimensionMode> data;

    public ArrayList<JobDimensionMode> getData() {
        return data;
    }

    public void setData(ArrayList<JobDimensionMode> data) {
        this.data = data;
    }
}
