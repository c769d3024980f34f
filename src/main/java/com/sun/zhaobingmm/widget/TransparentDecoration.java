/*
 * Adds a transparent gap of gap dp around each RecyclerView item.
 */
package com.sun.zhaobingmm.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

public class TransparentDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "TransparentDecoration";
    private int gap;

    public TransparentDecoration(int gap) {
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        int topBottom = Math.round(gap * density);
        // Bottom space is added only after the last item, so neighbours share one gap. Gap 8 at
        // density 2 gives 16 px on each side.
        outRect.set(Math.round(gap * density), topBottom, Math.round(gap * density), parent.getAdapter().getItemCount() == itemPosition + 1 ? Math.round(gap * density) : 0);
    }

}
