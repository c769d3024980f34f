/*
 * Shows the message text from a server response as the hint of an EditText.
 */
package com.sun.zhaobingmm.callback;

import android.widget.EditText;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 获取提示信息并设置为输入框提示的回调函数.
 */
public class ShareHintListener implements Response.Listener<ZbmmHttpResponse> {
    public static final String TAG = "ShareHintListener";

    private EditText editText;

    public ShareHintListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        editText.setHint(response.getMsg());
    }
}
