/*
 * On click, opens a one-to-one chat with a user. The user's id is used as the conversation id and
 * their name as the conversation name, and the head picture address goes in an extra for the chat
 * screen to show.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.SingleChatActivity;
import com.sun.zhaobingmm.base.BaseActivity;

/**
 * Title: 跳转单人聊天<br>
 *
 */
public class SingleChatStartListener implements View.OnClickListener {

    public static final String TAG = "SingleChatStartListener";
    /**
     * userId
     */
    private String userId;
    /**
     * 名称
     */
    private String name;
    /**
     * 头像
     */
    private String headPic;
    /**
     * 当前activity
     */
    private BaseActivity activity;

    public SingleChatStartListener(BaseActivity activity, String userId, String name, String headPic) {
        this.activity = activity;
        this.userId = userId;
        this.name = name;
        this.headPic = headPic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SingleChatActivity.class);
        intent.putExtra("conversationName", name);
        intent.putExtra("conversationId", userId);
        //添加自定义属性,头像
        intent.putExtra("Ext_Personal_HeadpicUrl", headPic);
        activity.startActivity(intent);
    }
}
