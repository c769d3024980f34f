/*
 * Holds a list of SearchInitModel entries as its data; the getter hands back the stored list
 * itself, so callers share it.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.SearchInitModel;

import java.util.List;

public class SearchInitResponse extends ZbmmHttpResponse {
    private List<SearchInitModel> data;

    public List<SearchInitModel> getData() {
        return data;
    }

    public void setData(List<SearchInitModel> data) {
        this.data = data;
    }

}
