/*
 * Row cache used by CommonAdapter. get either inflates a new row and tags it with a fresh holder,
 * or pulls the holder back out of a recycled row's tag and updates its position. getView finds a
 * widget by id the first time it is asked for and keeps it in mViews for later binds.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter的行缓存：行布局只填充一次，存在convertView的tag里，控件按id查找后缓存
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private int mPosition;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what lets get recover the holder when the row is recycled.
        mConvertView.setTag(this);
    }

    /**
     * 复用的行沿用原来的ViewHolder，只更新位置
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // The convertView must be a row made by this class; otherwise its tag is not a ViewHolder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // Looked up once per id; later binds of the recycled row reuse the cached widget.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The caller chooses T, so a wrong type fails with a ClassCastException where the result
        // is used.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        // Returns the holder so several setText calls can be chained.
        return this;
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
