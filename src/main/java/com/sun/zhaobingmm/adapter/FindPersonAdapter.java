/*
 * Shows the selected work categories as tags. Each tag is a plain TextView built in code, with no
 * layout file. Every tag uses the same selected background and selected font color, with padding
 * only at the top and bottom.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;

import java.util.List;

/**
 * 找人页已选的工作类别标签，只做展示
 */
public class FindPersonAdapter extends BaseAdapter {

    private Context context;
    private List<SubscribeDictionaryInfoBean> datas;

    public FindPersonAdapter(Context context, List<SubscribeDictionaryInfoBean> datas) {
        this.context = context;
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
        // Every row this adapter returns is a TextView, so a recycled view can be cast directly.
        TextView textView = (TextView) convertView;
        // Styling is applied once, when the view is created. Recycled views keep that styling and
        // only get new text.
        if (textView == null) {
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.subscribe_normal_selected);
            textView.setTextColor(context.getResources().getColor(R.color.font_selected));
            // getDimension gives pixels as a float, and the cast truncates it; for example, 10.5
            // becomes 10.
            int padding = (int) context.getResources().getDimension(R.dimen.tag_padding_top_bottom);
            textView.setPadding(0, padding, 0, padding);
        }
        // Text is set for new and recycled views alike, so a reused tag never shows the previous
        // name.
        textView.setText(datas.get(position).getName());
        return textView;
    }
}
