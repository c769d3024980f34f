// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuItem): one menu entry, kept as it is set.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Stores each setter's value in a package-private field; the title color starts as black.
 */
public class SwipeMenuItem {
    private final Context context;
    Drawable background;
    int width;
    String title;
    int titleColor = Color.BLACK;
    int titleSize;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }
}
