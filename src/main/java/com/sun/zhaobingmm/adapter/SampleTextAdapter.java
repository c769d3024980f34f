/*
 * Dropdown adapter that builds each entry as a TextView in code, showing the parameter's name.
 * getItem returns the PostJobParameterBean itself, so callers read the selected value from it.
 */
package com.sun.zhaobingmm.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sun.zhaobingmm.network.model.PostJobParameterBean;

import java.util.List;

/**
 * 下拉框的适配器，每项只显示参数的名称；选中项由getItem取出
 */
public class SampleTextAdapter extends BaseAdapter {

    private List<PostJobParameterBean> datas;

    public SampleTextAdapter(List<PostJobParameterBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view this adapter creates is a TextView, so a recycled one is cast directly.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 8 dp converted to pixels; at density 2, that is 16 px on each side.
            int padding = Math.round(parent.getResources().getDisplayMetrics().density * 8);
            textView.setPadding(padding, padding, padding, padding);
        }
        // Only the text changes on reuse; the size and padding stay as set at creation.
        textView.setText(datas.get(position).getName());
        return textView;
    }
}
