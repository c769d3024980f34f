package com.sun.zhaobingmm.model;

import android.view.View;

/**
 * Callback run after a choice has been made from a list.
 */
public interface SelectEnd {

    /**
     *
     * @param item 选择的item下标
     * @param view 显示所选内容的view
     */
    void end(int item, View view);
}
