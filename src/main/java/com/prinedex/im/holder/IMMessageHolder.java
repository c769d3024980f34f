/*
 * Binds a chat message row. The constructor finds the avatar and name views that all message
 * layouts share. setInfoBean unwraps the bean's data as an EMMessage, passes it to the subclass's
 * setMessageInfo, then attaches an avatar click handler. When tapped, that handler opens a web
 * page for the conversation in WebActivity, but only if the current user is an internal sales user
 * and the bean type is in the listed range.
 */
package com.prinedex.im.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.prinedex.im.bean.IMMessageInfoBean;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.WebActivity;
import com.sun.zhaobingmm.base.BaseActivity;

public abstract class IMMessageHolder extends IMHolder{

    public static final String TAG = "IMHolder";

    protected IMFragment fragment;
    protected ImageView headImageView;
    protected TextView userName;

    public IMMessageHolder(View itemView, IMFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so each message row spans the
        // list and grows with its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        headImageView = (ImageView) itemView.findViewById(R.id.item_head_imageView);
        userName = (TextView) itemView.findViewById(R.id.user_name);
    }

    public abstract void setMessageInfo(EMMessage message);

    @Override
    public void setInfoBean(IMMessageInfoBean infoBean) {
        // The cast throws if the bean's data is anything other than an EMMessage.
        setMessageInfo((EMMessage) infoBean.getData());
        headImageView.setOnClickListener(v -> {
            // The user and bean type are checked at tap time, not at bind time.
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            // Message types 11..15 open the sender's resume for internal sales users
            if(activity.getZbmmApplication().getUserInfo().isIntracompanySales()
                    && (infoBean.getType() == 11
                    || infoBean.getType() == 12
                    || infoBean.getType() == 13
                    || infoBean.getType() == 14
                    || infoBean.getType() == 15)){
                Intent intent = new Intent();
                String id = fragment.getConversationId();
                intent.putExtra("url", String.format("http://resume-host.example:81/resume?id=%s&self=%s", id, "0"));
                intent.putExtra("title", "简历");
                intent.setClass(fragment.getActivity(), WebActivity.class);
                fragment.getActivity().startActivity(intent);
            }
        });
    }
}
