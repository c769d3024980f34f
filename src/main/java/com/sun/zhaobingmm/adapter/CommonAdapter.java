/*
 * Base list adapter that reuses rows through ViewHolder. getView gets or creates the holder for
 * the row, convert binds the item, and the holder's root view is returned. Subclasses implement
 * only convert and reach the row's widgets through holder.getView or setText.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

/**
 * 通用列表适配器：每行用layoutId填充，由ViewHolder缓存控件，子类只需在convert中绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected BaseActivity activity;
    protected List<T> mDatas;
    private int layoutId;

    /**
     * Keeps the caller's list object itself, so edits to that list appear after
     * notifyDataSetChanged.
     */
    public CommonAdapter(BaseActivity activity, List<T> mDatas, int layoutId) {
        this.activity = activity;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * 只替换数据，刷新由调用方notifyDataSetChanged
     */
    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All rows share layoutId, so any recycled convertView carries a holder that this adapter
        // made.
        ViewHolder holder = ViewHolder.get(activity, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getmConvertView();
    }

    /**
     * 绑定一行的数据
     *
     * @param holder 该行控件的缓存
     * @param item   该行的数据
     */
    public abstract void convert(ViewHolder holder, T item);
}
