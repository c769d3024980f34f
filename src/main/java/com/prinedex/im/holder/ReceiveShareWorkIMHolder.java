/*
 * Shared job row inflated from the received layout; binding is inherited from ShareWorkIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class ReceiveShareWorkIMHolder extends ShareWorkIMHolder {
    public ReceiveShareWorkIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_receive_text_work_share), fragment);
    }
}
