/*
 * Row holder for a friend entry that fills avatar, name with a sex icon, school text and VIP level
 * from a FriendsBean, and makes the whole row open a single chat with that friend.
 */
package com.sun.zhaobingmm.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.SingleChatStartListener;
import com.sun.zhaobingmm.network.model.FriendsBean;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;

public class FriendHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "FriendHolder";

    private BaseActivity activity;

    private ImageView imageView;

    private TextView nameTextView;

    private TextView contextTextView;

    private TextView vipTextView;

    public FriendHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        imageView = (ImageView) itemView.findViewById(R.id.item_my_friends_imageView);
        nameTextView = (TextView) itemView.findViewById(R.id.item_my_friends_textView_name);
        contextTextView = (TextView) itemView.findViewById(R.id.item_my_friends_textView_context);
        vipTextView = (TextView) itemView.findViewById(R.id.item_my_friends_textView_vip);
    }

    public void setFriendsBean(FriendsBean friendsBean) {
        Key.loadImage(friendsBean.getHeadPic(), imageView, R.drawable.default_avatar);
        nameTextView.setText(friendsBean.getCustomerName());
        // Only a sex value of exactly "1" picks the male icon; any other value, including null,
        // picks the female one, and the constant-first equals avoids a null dereference.
        BitmapDrawable bitmapDrawable = (BitmapDrawable)
                nameTextView.getResources().getDrawable("1".equals(friendsBean.getCustomerSex()) ? R.drawable.male : R.drawable.female);
        // setCompoundDrawables draws nothing useful without bounds, so they are set to the
        // bitmap's pixel size, e.g. a 24x24 bitmap gets bounds 0,0,24,24.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getBitmap().getWidth(), bitmapDrawable.getBitmap().getHeight());
        // The icon sits at the right end of the name.
        nameTextView.setCompoundDrawables(null, null, bitmapDrawable, null);
        contextTextView.setText(friendsBean.getSchoolAttendance());
        // An empty VIP level shows as 0; a value such as "3" is parsed and formatted into the
        // string resource, while non-numeric text would throw NumberFormatException.
        vipTextView.setText(String.format(vipTextView.getResources().getString(R.string.tag_VIP_level),
                Integer.parseInt(StringUtils.isEmpty(friendsBean.getVipLevel()) ? "0" : friendsBean.getVipLevel())));
        // The listener is replaced on every bind, so a recycled row opens the chat for the friend
        // now shown, not the earlier one.
        itemView.setOnClickListener(new SingleChatStartListener(activity, friendsBean.getUserId(),
                friendsBean.getCustomerName(), friendsBean.getHeadPic()));
    }
}
