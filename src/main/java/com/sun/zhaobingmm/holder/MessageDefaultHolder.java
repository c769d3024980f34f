/*
 * Shows one fixed entry of the message list: work applications, friend applications or system
 * messages. Tapping it opens the matching activity. setType must be called before a tap, because
 * onClick chooses the target from the stored type.
 */
package com.sun.zhaobingmm.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.MessageFriendsActivity;
import com.sun.zhaobingmm.activity.MessageWorkJobActivity;
import com.sun.zhaobingmm.activity.MessageWorkRecruitmentActivity;
import com.sun.zhaobingmm.activity.SystemMessageActivity;
import com.sun.zhaobingmm.base.BaseActivity;

public class MessageDefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG = "MessageDefaultHolder";

    private BaseActivity activity;

    /**
     * 工作类型
     */
    public static final int TAPE_WORK = 1;
    /**
     * 好友类型
     */
    public static final int TAPE_FRIEND = 2;
    /**
     * 系统消息
     */
    public static final int TAPE_SYSTEM = 3;

    /**
     * One of the three TAPE_ values. It is 0 until setType is called.
     */
    private int type;

    private TextView textView;

    public MessageDefaultHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        textView = (TextView) itemView.findViewById(R.id.item_message_default_textView);
        itemView.setOnClickListener(this);
    }

    /**
     * Types other than the three constants leave the label unchanged.
     */
    public void setType(int type) {
        this.type = type;
        if (type == TAPE_WORK) {
            textView.setText("工作申请");
        } else if (type == TAPE_FRIEND) {
            textView.setText("好友申请");
        } else if (type == TAPE_SYSTEM) {
            textView.setText("系统消息");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (type == TAPE_WORK) {
            // For work applications, customer type "1" opens MessageWorkJobActivity, and any other
            // type opens MessageWorkRecruitmentActivity.
            intent.setClass(activity,activity.getZbmmApplication().getCustomerType().equals("1") ? MessageWorkJobActivity.class : MessageWorkRecruitmentActivity.class);
        } else if (type == TAPE_FRIEND) {
            intent.setClass(activity,MessageFriendsActivity.class);
        } else if (type == TAPE_SYSTEM) {
            intent.setClass(activity, SystemMessageActivity.class);
        }
        activity.startActivity(intent);
    }
}
