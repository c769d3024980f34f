package com.prinedex.im;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap under the newest message, which is adapter position 0 in the reversed chat list.
 */
public class BottomDecoration extends RecyclerView.ItemDecoration {
    public static final String TAG = BottomDecoration.class.getSimpleName();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = Math.round(10 * view.getResources().getDisplayMetrics().density);
        }
    }
}
