/*
 * Shows or hides an add-friend TextView based on a server reply, acting only when the reply
 * message is the string "false"; any other message leaves the view untouched.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 是否可加为好友的ui显示
 */
public class IsFriendListener implements Response.Listener<ZbmmHttpResponse> {

    public static final String TAG = IsFriendListener.class.getSimpleName();

    private BaseActivity activity;
    private String userId;
    private TextView textView;

    public IsFriendListener(BaseActivity base, String userId, TextView tv) {
        this.activity = base;
        this.userId = userId;
        this.textView = tv;

    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        if ("false".equals(response.getMsg())) {
            // Customer type "1" gets a visible "加为好友" button wired to AddFriendListener for this
            // user. Any other type gets the view made invisible, which keeps its layout space,
            // though its text is still set.
            if ("1".equals(activity.getZbmmApplication().getCustomerType())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("加为好友");
                //监听加为好友的点击事件
                textView.setOnClickListener(new AddFriendListener(activity, textView, userId));
            } else {
                textView.setVisibility(View.INVISIBLE);
                textView.setText("申请联系");
            }
        }
    }
}
