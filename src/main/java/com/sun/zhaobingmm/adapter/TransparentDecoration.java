/*
 * Adds horizontal spacing around RecyclerView items, converting the gap from dp to pixels by
 * screen density.
 */
package com.sun.zhaobingmm.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * @描述： 透明Decoration， 补齐被item占用的真实view尺寸
 */
public class TransparentDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = "TransparentDecoration";
    private int gap;// 间距（dp）

    public TransparentDecoration(int gap) {
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        float ratio = parent.getContext().getResources().getDisplayMetrics().density;
        // Outer edges get the full gap and inner edges half, so neighbours meet at a full gap.
        // With gap 10 and density 2, ends get 20px and each inner side 10px. A lone item takes the
        // first branch, so its right side gets only half.
        if (itemPosition == 0) {
            // 第一个位置
            outRect.set(Math.round(gap * ratio), 0, Math.round(gap * ratio / 2), 0);
        } else if (parent.getAdapter().getItemCount() == itemPosition + 1) {
            // 最后一个位置
            outRect.set(Math.round(gap * ratio / 2), 0, Math.round(gap * ratio), 0);
        } else {
            // 其他位置
            outRect.set(Math.round(gap * ratio / 2), 0, Math.round(gap * ratio / 2), 0);
        }
    }
}
