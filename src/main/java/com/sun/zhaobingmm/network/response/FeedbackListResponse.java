/*
 * Carries the complaint and suggestion list as one FeedbackListInfoBean in data, null until
 * setData is called.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FeedbackListInfoBean;

/**
 * 我的投诉和建议界面
 *
 */
public class FeedbackListResponse extends ZbmmHttpResponse {
    
    public static final String TAG = "FeedbackListResponse";
    private FeedbackListInfoBean data;

    public FeedbackListInfoBean getData() {
        return data;
    }

    public void setData(FeedbackListInfoBean data) {
        this.data = data;
    }
    
    
}
