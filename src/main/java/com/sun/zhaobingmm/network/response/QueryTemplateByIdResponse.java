/*
 * Carries a single CustomJobTemplateMode as its data, stored and returned by reference through
 * plain accessors with no validation.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomJobTemplateMode;

public class QueryTemplateByIdResponse extends ZbmmHttpResponse {
    private CustomJobTemplateMode data;

    public CustomJobTemplateMode getData() {
        return data;
    }

    public void setData(CustomJobTemplateMode data) {
        this.data = data;
    }

}
