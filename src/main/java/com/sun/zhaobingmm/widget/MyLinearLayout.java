/*
 * On each touch-down inside this layout, checks whether the press lands on the EditText given
 * through setEditeText and whether that text can scroll up or down. If both hold, it tells the
 * parent ScrollView given through setParentScrollview not to intercept the gesture. Until both
 * setters have been called, touches pass through unchanged.
 */
package com.sun.zhaobingmm.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 放在ScrollView里、包着多行输入框的布局：按在输入框上且输入框内容能滚动时，
 * 外层ScrollView不拦截这次触摸，让输入框自己滚动
 */
public class MyLinearLayout extends LinearLayout {

    private ScrollView parentScrollview;
    private EditText editText;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollview(ScrollView parentScrollview) {
        this.parentScrollview = parentScrollview;
    }

    public void setEditeText(EditText editText) {
        this.editText = editText;
    }

    /**
     * 按下时判断；ScrollView每次按下都会清掉这个设置，所以一次触摸只管一次
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && parentScrollview != null && editText != null) {
            Rect rect = new Rect();
            editText.getGlobalVisibleRect(rect);
            boolean onEditText = rect.contains((int) ev.getRawX(), (int) ev.getRawY());
            // Direction 1 is downward and -1 upward, so the editor counts as scrollable if it can
            // move either way.
            boolean canScroll = editText.canScrollVertically(1) || editText.canScrollVertically(-1);
            // False is passed too, so a press off the editor, or on an editor with nothing to
            // scroll, lets the ScrollView intercept again.
            parentScrollview.requestDisallowInterceptTouchEvent(onEditText && canScroll);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
