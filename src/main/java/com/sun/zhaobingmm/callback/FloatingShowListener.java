/*
 * Hides the floating action menu button while the list scrolls toward later items, and shows it
 * again when the list scrolls back.
 */
package com.sun.zhaobingmm.callback;

import android.support.v7.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;

/**
 * 列表上滑（内容向下看）时隐藏悬浮菜单按钮，下滑时再显示
 */
public class FloatingShowListener extends RecyclerView.OnScrollListener {

    private FloatingActionMenu floatingActionMenu;

    public FloatingShowListener(FloatingActionMenu floatingActionMenu) {
        this.floatingActionMenu = floatingActionMenu;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when the content moves up, and a dy of zero leaves the button as it is.
        // The true argument animates the change.
        if (dy > 0) {
            floatingActionMenu.hideMenuButton(true);
        } else if (dy < 0) {
            floatingActionMenu.showMenuButton(true);
        }
    }
}
