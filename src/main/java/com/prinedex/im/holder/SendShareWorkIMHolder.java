/*
 * Shared job row inflated from the sent layout; binding comes from ShareWorkIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class SendShareWorkIMHolder extends ShareWorkIMHolder {
    public SendShareWorkIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_send_text_work_share), fragment);
    }
}
