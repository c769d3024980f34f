/*
 * Wraps a RedBean from the app's model package as the data of a response.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.RedBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class RedResponse extends ZbmmHttpResponse {
    private RedBean data;

    public RedBean getData() {
        return data;
    }

    public void setData(RedBean data) {
        this.data = data;
    }
}
