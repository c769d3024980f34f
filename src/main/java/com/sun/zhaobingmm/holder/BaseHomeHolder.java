/*
 * Base row holder for home list items that keeps the hosting HomeFragment; subclasses bind their
 * typed item by overriding setData, which does nothing here.
 */
package com.sun.zhaobingmm.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.zhaobingmm.fragment.HomeFragment;

public class BaseHomeHolder<T> extends RecyclerView.ViewHolder {

    public static final String TAG = "BaseHomeHolder";

    protected HomeFragment homeFragment;

    public BaseHomeHolder(View itemView, HomeFragment homeFragment) {
        super(itemView);
        this.homeFragment = homeFragment;
    }

    public void setData(T t) {
    }
}
