/*
 * Wraps one CustomJobDetailInfo as the response data; getData returns the stored object itself, or
 * null when none was set.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomJobDetailInfo;

public class QueryJobDetailResponse extends ZbmmHttpResponse {
    private CustomJobDetailInfo data;

    public CustomJobDetailInfo getData() {
        return data;
    }

    public void setData(CustomJobDetailInfo data) {
        this.data = data;
    }
}
