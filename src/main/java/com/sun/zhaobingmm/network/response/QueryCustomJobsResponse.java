/*
 * Wraps a CustomJobsData payload in the shared response type and exposes it through getData and
 * setData without any checks.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomJobsData;

public class QueryCustomJobsResponse extends ZbmmHttpResponse {
    private CustomJobsData data;

    public CustomJobsData getData() {
        return data;
    }

    public void setData(CustomJobsData data) {
        this.data = data;
    }
}
