/*
 * On click, shares a job category to a chat group as a text message and then closes the activity.
 * The message body is fixed text; the job's first-level and second-level ids and titles travel as
 * extension attributes, along with a flag that marks the message as a work share and a push title.
 * A toast reports the share right after the send call, and then the activity finishes.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * Title: 分享到招兵买马工作群<br>
 *
 */
public class ShareZbmmWorkGroupCallback implements View.OnClickListener {
    /**
     * 选择的组的群ID
     */
    private String conversationId;
    /**
     * First-level job category id and title; workId and workTitle are the second-level pair.
     */
    private String firstId;
    private String firstTitle;
    private String workId;
    private String workTitle;

    private Activity activity;

    public ShareZbmmWorkGroupCallback(String conversationId, String firstId, String firstTitle, String workId, String workTitle, Activity activity) {
        this.conversationId = conversationId;
        this.firstId = firstId;
        this.firstTitle = firstTitle;
        this.workId = workId;
        this.workTitle = workTitle;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //创建文本类型的消息
        EMMessage message = EMMessage.createTxtSendMessage("工作分享", conversationId);
        //设置消息为聊天群
        message.setChatType(EMMessage.ChatType.GroupChat);
        //向群发送工作信息
        //标识为工作信息
        message.setAttribute("Ext_CustomeShareWorkMessage", true);
        //工作一级分类ID
        message.setAttribute("Ext_ShareWork_FristID", firstId);
        //工作一级分类Title
        message.setAttribute("Ext_ShareWork_FristTitle", firstTitle);
        //工作二级分类ID
        message.setAttribute("Ext_ShareWork_WorkID", workId);
        //工作二级分类Title
        message.setAttribute("Ext_ShareWork_WorkTitle", workTitle);
        //推送title
        message.setAttribute("em_push_title", "您有一条招兵买马聊天消息");


        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);

        //toast
        Toast.makeText(v.getContext(), "分享成功", Toast.LENGTH_LONG).show();
        // Finishing returns the user to the screen that opened this group picker.
        activity.finish();
    }
}
