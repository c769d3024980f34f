/*
 * Draws a line under each child currently laid out in a RecyclerView, over the items, inset at
 * both ends by the list's padding plus a margin given in dp.
 */
package com.sun.zhaobingmm.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.RecyclerView;

public class ColorLineDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "DashedLineDecoration";

    private Paint paint;
    int padding;

    public ColorLineDecoration(int color, int size) {
        this.padding = size;
        //初始化将要画分割线的画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        // Converts the dp margin to pixels on every draw, e.g. size 8 on a density 2.0 screen
        // gives 16 px, added to the padding on each side.
        int pad = Math.round(padding * parent.getContext().getResources().getDisplayMetrics().density);

        for (int i = 0; i < parent.getChildCount(); ++i) {

            Path path = new Path();
            path.moveTo(parent.getPaddingLeft() + pad, parent.getChildAt(i).getBottom());
            path.lineTo(parent.getWidth() - parent.getPaddingRight() - pad, parent.getChildAt(i).getBottom());

            canvas.drawPath(path, paint);
        }

    }

}
