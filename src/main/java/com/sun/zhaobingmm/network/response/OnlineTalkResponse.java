/*
 * Wraps one OnlineTalkBean as the response data, read through getData and replaced through
 * setData; it is null until set.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.OnlineTalkBean;

public class OnlineTalkResponse extends ZbmmHttpResponse {
    private OnlineTalkBean data;

    public OnlineTalkBean getData() {
        return data;
    }

    public void setData(OnlineTalkBean data) {
        this.data = data;
    }
}
