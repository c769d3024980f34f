/*
 * Row adapter whose convert binds nothing, so each row shows its layout unchanged.
 */
package com.sun.zhaobingmm.adapter;

import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

public class TransactionAdapter extends CommonAdapter<String>{

    public TransactionAdapter(BaseActivity activity, List<String> data, int layoutId) {
        super(activity, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String model) {


    }
}
