package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：每次显示三行，中间一行为选中项，停下时对齐到最近的一项。
 * 上下各补一行空白，所以回调的位置比列表下标大1：第一项是1，第二项是2
 */
public class WheelViewWithItem<T extends WheelItemBase> extends ScrollView {

    /**
     * 选中行上下各显示的行数
     */
    private static final int OFFSET = 1;

    private LinearLayout views;
    private List<T> items = new ArrayList<>();
    private int selectedIndex = OFFSET;
    private int itemHeight;
    private OnWheelViewListener<T> onWheelViewListener;

    /**
     * 手指抬起后每隔一段时间看一次，滚动停下才对齐
     */
    private int lastScrollY;
    private Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else if (itemHeight > 0) {
                smoothScrollTo(0, (selectedIndex - OFFSET) * itemHeight);
            }
        }
    };

    public WheelViewWithItem(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setItems(List<T> items) {
        this.items = items;
        views.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createView(""));
        }
        for (T item : items) {
            views.addView(createView(item.getName()));
        }
        for (int i = 0; i < OFFSET; i++) {
            views.addView(createView(""));
        }
        selectedIndex = OFFSET;
        scrollTo(0, 0);
        refreshItemView();
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener<T> onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * 把当前选中项报给监听
     */
    public void onSelected() {
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex - OFFSET));
        }
    }

    private TextView createView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setGravity(Gravity.CENTER);
        int padding = Math.round(getResources().getDisplayMetrics().density * 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        // 所有行一样高，量第一行即可
        if (itemHeight == 0) {
            textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = textView.getMeasuredHeight();
        }
        return textView;
    }

    /**
     * 高度固定为显示的行数
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            selectedIndex = Math.round((float) t / itemHeight) + OFFSET;
            refreshItemView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 选中行用主题色，其余为灰色
     */
    private void refreshItemView() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView textView = (TextView) views.getChildAt(i);
            textView.setTextColor(i == selectedIndex ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#BBBBBB"));
        }
    }

    public interface OnWheelViewListener<T extends WheelItemBase> {
        void onSelected(int position, T item);
    }
}
