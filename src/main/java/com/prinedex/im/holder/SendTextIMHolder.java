/*
 * Text row inflated from the sent text layout; binding comes entirely from TextIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class SendTextIMHolder extends TextIMHolder {

    public static final String TAG = "SendTextIMHolder";

    public SendTextIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_send_text), fragment);
    }
}
