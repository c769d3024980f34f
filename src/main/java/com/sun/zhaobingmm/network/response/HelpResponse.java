/*
 * Holds the help-screen entries as a HelpInfoBean list in data; the setter keeps the caller's list
 * reference, so later edits to that list show through getData.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.HelpInfoBean;

import java.util.List;

/**
 * 帮助 界面
 *
 */
public class HelpResponse extends ZbmmHttpResponse {

    public static final String TAG = "HelpResponse";
    
    private List<HelpInfoBean> data;

    public List<HelpInfoBean> getData() {
        return data;
    }

    public void setData(List<HelpInfoBean> data) {
        this.data = data;
    }
    
    
    
}
