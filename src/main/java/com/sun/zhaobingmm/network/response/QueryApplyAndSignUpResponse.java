/*
 * Wraps an ApplierData payload in the shared response type; getData returns null until setData has
 * stored one.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.ApplierData;

public class QueryApplyAndSignUpResponse extends ZbmmHttpResponse {
    private ApplierData data;

    public ApplierData getData() {
        return data;
    }

    public void setData(ApplierData data) {
        this.data = data;
    }
}
