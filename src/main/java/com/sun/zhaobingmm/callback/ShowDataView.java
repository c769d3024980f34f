package com.sun.zhaobingmm.callback;

import android.view.View;

/**
 * Title: 展示该Item的Data的数据View<br>
 *
 */
public interface ShowDataView<T> {
    /**
     * 加载数据
     *
     * @param convertView 填充的namber布局
     * @param data        namber对应的数据
     * @param position    position
     */
    public void showDataView(View convertView, T data, int position);
}
