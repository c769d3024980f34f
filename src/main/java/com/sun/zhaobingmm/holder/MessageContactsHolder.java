/*
 * Binds one row of a contact-application list: avatar, name with a sex icon drawn after it, school
 * text, VIP level and the application's state. Only an accepted application, status "1", makes the
 * row open a single chat with that friend.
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
import com.sun.zhaobingmm.network.model.ApplyHistoryBean;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;

public class MessageContactsHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "MessageContactsHolder";

    private BaseActivity activity;

    private ImageView imageView;

    private TextView nameTextView;

    private TextView contextTextView;

    private TextView vipTextView;

    private TextView resultTextView;

    public MessageContactsHolder(View itemView,BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        imageView = (ImageView) itemView.findViewById(R.id.item_message_contacts_imageView);
        nameTextView = (TextView) itemView.findViewById(R.id.item_message_contacts_textView_name);
        contextTextView = (TextView) itemView.findViewById(R.id.item_message_contacts_textView_context);
        resultTextView = (TextView) itemView.findViewById(R.id.item_message_contacts_result_textView);
        vipTextView = (TextView) itemView.findViewById(R.id.item_message_contacts_textView_vip);
    }

    /**
     * Every branch of the status check sets both the label and the click listener. A recycled row
     * therefore never keeps the previous applicant's chat action.
     */
    public void setApplyHistoryBean(ApplyHistoryBean applyHistoryBean)
    {
        Key.loadImage(applyHistoryBean.getHeadPic(),imageView, R.drawable.default_avatar);
        nameTextView.setText(applyHistoryBean.getCustomerName());
        // The sex is "1" for the male icon, and any other value, including null, gives the female
        // icon.
        BitmapDrawable drawable = (BitmapDrawable) nameTextView.getResources().getDrawable("1".equals(applyHistoryBean.getCustomerSex()) ? R.drawable.male : R.drawable.female);
        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have zero size. The bounds are set to the bitmap's pixel size.
        drawable.setBounds(0, 0, drawable.getBitmap().getWidth(), drawable.getBitmap().getHeight());
        nameTextView.setCompoundDrawables(null, null, drawable, null);
        contextTextView.setText(applyHistoryBean.getSchoolAttendance());
        // An empty VIP level is shown as 0. The number is filled into the tag_VIP_level format
        // string.
        vipTextView.setText(String.format(vipTextView.getResources().getString(R.string.tag_VIP_level),Integer.parseInt(StringUtils.isEmpty(applyHistoryBean.getVipLevel()) ? "0" : applyHistoryBean.getVipLevel())));

        // Status "0" means waiting for a reply, "1" means accepted, and any other value is shown
        // as refused.
        if("0".equals(applyHistoryBean.getApplyStatus()))
        {
            resultTextView.setText("等待对方回复中");
            itemView.setOnClickListener(null);
        }
        else if("1".equals(applyHistoryBean.getApplyStatus()))
        {
            resultTextView.setText("发起会话");
            itemView.setOnClickListener(new SingleChatStartListener(activity,applyHistoryBean.getFriendId(),applyHistoryBean.getCustomerName(),applyHistoryBean.getHeadPic()));
        }
        else
        {
            itemView.setOnClickListener(null);
            resultTextView.setText("已拒绝");
        }
    }
}
