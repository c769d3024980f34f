/*
 * Location row inflated from the received-location layout; all binding comes from
 * LocationIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class ReceiveLocationIMHolder extends LocationIMHolder{
    public ReceiveLocationIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_receive_location), fragment);
    }
}
