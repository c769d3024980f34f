/*
 * Text row inflated from the received text layout; binding comes entirely from TextIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class ReceiveTextIMHolder extends TextIMHolder {

    public static final String TAG = "ReceiveTextIMHolder";

    public ReceiveTextIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_receive_text), fragment);
    }
}
