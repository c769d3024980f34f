/*
 * Carries a PostJobParameterDataBean holding the posting option lists as its data, read and set
 * through plain accessors.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class PublishParameterInitResponse extends ZbmmHttpResponse {
    private PostJobParameterDataBean data;

    public PostJobParameterDataBean getData() {
        return data;
    }

    public void setData(PostJobParameterDataBean data) {
        this.data = data;
    }
}
