/*
 * Binds one friend or contact request row in a RecyclerView: avatar, name with a gender icon, a
 * status line, and accept and refuse buttons. The constructor looks up the row's views once and
 * keeps the hosting activity and adapter. setApplyHistoryBean later hands both to
 * MessageFriendPassListener so that an accept or refuse tap can act on the adapter. Every view,
 * visibility and listener is reset from the bean on each bind, so a recycled row shows nothing of
 * its previous request.
 */
package com.sun.zhaobingmm.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.MessageFriendsAdapter;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MessageFriendPassListener;
import com.sun.zhaobingmm.callback.StartBusinessActivityListener;
import com.sun.zhaobingmm.callback.StartShareListener;
import com.sun.zhaobingmm.network.model.ApplyHistoryBean;
import com.sun.zhaobingmm.util.Key;

public class MessageFriendsHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "MessageFriendsHolder";

    private BaseActivity activity;
    private MessageFriendsAdapter messageFriendsAdapter;
    private TextView nameTextView;
    private TextView contextTextView;
    private TextView passTextView;
    private TextView refuseTextView;
    private ImageView imageView;

    public MessageFriendsHolder(View itemView, BaseActivity activity, MessageFriendsAdapter messageFriendsAdapter) {
        super(itemView);
        this.activity = activity;
        this.messageFriendsAdapter = messageFriendsAdapter;
        nameTextView = (TextView) itemView.findViewById(R.id.item_message_friends_textView_name);
        contextTextView = (TextView) itemView.findViewById(R.id.item_message_friends_textView_context);
        passTextView = (TextView) itemView.findViewById(R.id.item_message_friends_textView_pass);
        refuseTextView = (TextView) itemView.findViewById(R.id.item_message_friends_textView_refuse);
        imageView = (ImageView) itemView.findViewById(R.id.item_message_friends_imageView);
    }

    public void setApplyHistoryBean(ApplyHistoryBean applyHistoryBean) {
        Key.loadImage(applyHistoryBean.getHeadPic(),imageView,R.drawable.default_avatar);
        nameTextView.setText(applyHistoryBean.getCustomerName());
        // Sex "1" picks the male icon and any other value, null included, picks the female one.
        // The cast to BitmapDrawable is what lets the next line read the bitmap's size.
        BitmapDrawable sexDrawable = (BitmapDrawable) nameTextView.getResources().getDrawable("1".equals(applyHistoryBean.getCustomerSex()) ? R.drawable.male : R.drawable.female);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the bitmap's pixel width and height.
        sexDrawable.setBounds(0, 0, sexDrawable.getBitmap().getWidth(), sexDrawable.getBitmap().getHeight());
        nameTextView.setCompoundDrawables(null, null, sexDrawable, null);
        // Status "0" is a pending request: both buttons show, and the text depends on apply type
        // ("1" says a user wants to add you as a friend, otherwise a company wants to contact
        // you). Any other status hides the buttons, with "1" shown as added and everything else as
        // refused.
        if ("0".equals(applyHistoryBean.getApplyStatus())) {
            contextTextView.setText("1".equals(applyHistoryBean.getApplyType()) ? "该用户想加你为好友" : "该企业想与你联系");
            passTextView.setVisibility(View.VISIBLE);
            refuseTextView.setVisibility(View.VISIBLE);
        } else {
            contextTextView.setText("1".equals(applyHistoryBean.getApplyStatus()) ? "已添加" : "已拒绝");
            passTextView.setVisibility(View.GONE);
            refuseTextView.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so that a recycled row never acts on an older bean;
        // true marks the accept button and false the refuse button.
        passTextView.setOnClickListener(new MessageFriendPassListener(activity, messageFriendsAdapter, applyHistoryBean, true));
        refuseTextView.setOnClickListener(new MessageFriendPassListener(activity, messageFriendsAdapter, applyHistoryBean, false));
        // Apply type "1" makes an avatar tap use StartShareListener, and any other type uses
        // StartBusinessActivityListener; both get the applicant's user id.
        imageView.setOnClickListener("1".equals(applyHistoryBean.getApplyType()) ? new StartShareListener(activity, applyHistoryBean.getUserId(), "好友申请") : new StartBusinessActivityListener(activity,applyHistoryBean.getUserId(),true));
    }
}
