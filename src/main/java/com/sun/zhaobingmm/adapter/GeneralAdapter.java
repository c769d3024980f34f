/*
 * List adapter whose rows come from one layout and whose binding is handed to a ShowDataView. When
 * a row is first inflated, the ids from getIds are looked up once. The found views are stored as a
 * SparseArray in the row's tag. showDataView can then take widgets from that tag instead of
 * searching the layout again.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sun.zhaobingmm.callback.ShowDataView;

import java.util.List;

/**
 * 通用列表适配器：行布局由layoutId给出，数据的显示交给ShowDataView
 */
public class GeneralAdapter<T> extends BaseAdapter {

    private int mLayoutId;
    private Context mContext;
    private List<T> mDatas;
    private ShowDataView<T> mShowDataView;
    /**
     * Ids of the widgets to fetch in advance. Null means no lookups and an empty map in the tag.
     */
    private int[] mIds;

    public GeneralAdapter(int layoutId, Context context, List<T> datas, ShowDataView<T> showDataView) {
        mLayoutId = layoutId;
        mContext = context;
        mDatas = datas;
        mShowDataView = showDataView;
    }

    /**
     * 行布局中要预先查找的控件id，子类可覆盖
     */
    public int[] getIds() {
        return mIds;
    }

    public void setIds(int[] ids) {
        mIds = ids;
    }

    /**
     * 替换数据并刷新列表
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        // Unlike CommonAdapter.setmDatas, this refreshes the list right away.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 新填充的行按getIds查找一次控件，缓存在行的tag里；复用的行不再查找
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            SparseArray<View> views = new SparseArray<>();
            // Read only when a row is inflated. Changing the ids later affects new rows only, and
            // recycled rows keep their old map.
            int[] ids = getIds();
            if (ids != null) {
                for (int id : ids) {
                    views.put(id, convertView.findViewById(id));
                }
            }
            convertView.setTag(views);
        }
        // Called for new and recycled rows alike, with the row view, the item and its position.
        mShowDataView.showDataView(convertView, mDatas.get(position), position);
        return convertView;
    }
}
