/*
 * Binds a text message: converts the body text to a Spannable through EaseSmileUtils, shows it,
 * and sets the sender name from a message attribute.
 */
package com.prinedex.im.holder;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.prinedex.im.EaseSmileUtils;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class TextIMHolder extends IMMessageHolder {

    public static final String TAG = "TextIMHolder";

    protected TextView textView;
    /**
     * Hides the inherited userName but looks up the same view id, so both fields refer to one
     * view.
     */
    protected TextView userName;

    public TextIMHolder(View itemView, IMFragment fragment) {
        super(itemView, fragment);
        textView =  (TextView) itemView.findViewById(R.id.item_text_textView);
        userName = (TextView) itemView.findViewById(R.id.user_name);
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        // A non-text body or a missing name attribute throws; the exception is logged and later
        // steps are skipped.
        try{
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            Spannable span = EaseSmileUtils.getSmiledText(fragment.getActivity().getApplicationContext(), txtBody.getMessage());
            // 设置内容到TextView
            textView.setText(span, TextView.BufferType.SPANNABLE);
            userName.setText(message.getStringAttribute("Ext_Personal_CustomerName"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
