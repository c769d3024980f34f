package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.sun.zhaobingmm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的字母索引条：字母由setIndexText给出，按下或滑到某个字母时回调该字母
 */
public class SideBar extends View {

    private List<String> indexText = new ArrayList<>();
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexText(List<String> indexText) {
        this.indexText = indexText;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexText.isEmpty()) {
            return;
        }
        float singleHeight = (float) getHeight() / indexText.size();
        for (int i = 0; i < indexText.size(); i++) {
            paint.setColor(i == choose ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#666666"));
            canvas.drawText(indexText.get(i), getWidth() / 2f, singleHeight * i + singleHeight / 2 + paint.getTextSize() / 2, paint);
        }
    }

    /**
     * 按下和滑动时按触点高度算出字母，换了字母才回调；抬起后取消高亮
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexText.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int index = (int) (event.getY() / getHeight() * indexText.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < indexText.size()) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(indexText.get(index));
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
