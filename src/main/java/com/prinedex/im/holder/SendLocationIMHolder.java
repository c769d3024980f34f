/*
 * Location row inflated from the sent-location layout; binding comes from LocationIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class SendLocationIMHolder extends LocationIMHolder {
    public SendLocationIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_send_location), fragment);
    }
}
