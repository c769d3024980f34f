/*
 * Carries a RegisterV5Model as its data payload, held in a private field behind a plain getter and
 * setter.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.RegisterV5Model;

public class RegisterV5Response extends ZbmmHttpResponse {
    private RegisterV5Model data;

    public RegisterV5Model getData() {
        return data;
    }

    public void setData(RegisterV5Model data) {
        this.data = data;
    }
}
