/*
 * Row for a message with no displayable content: reuses the received text layout and shows a fixed
 * string resource in place of the body, leaving the name view untouched.
 */
package com.prinedex.im.holder;

import com.hyphenate.chat.EMMessage;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class NoneTextIMHolder extends TextIMHolder {

    public static final String TAG = "NoneTextIMHolder";

    public NoneTextIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_receive_text), fragment);
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        textView.setText(R.string.none_message);
    }
}
