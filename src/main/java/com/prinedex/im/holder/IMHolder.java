/*
 * Base view holder for every chat list row; the adapter passes each row its info bean, and this
 * default binding does nothing.
 */
package com.prinedex.im.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinedex.im.bean.IMMessageInfoBean;

public class IMHolder extends RecyclerView.ViewHolder{

    public static final String TAG = "IMHolder";

    public IMHolder(View itemView) {
        super(itemView);
    }

    public String toString() {
        return getClass().getName();
    }

    public void setInfoBean(IMMessageInfoBean infoBean){}
}
