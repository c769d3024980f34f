/*
 * Adds a red circular count badge to a text view, painted after the normal text, above and to the
 * right of centre; unlike the image version it starts at zero. setNumber stores the count, shows
 * the badge only for positive values, shows 99+ above 99 and asks for a redraw.
 */
package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class RedTextView extends TextView {

    public static final String TAG = "RedRadioButton";

    private float radius = 8;
    private float cx_offset;
    private float cy_offset;
    private float textSize = 10;//sp

    private float density;
    private Paint paint;
    private TextPaint textPaint;
    private int num = 0;
    private String number = "0";
    private int backgroundColor;
    private int numColor;

    private boolean isDraw;

    public RedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        numColor = Color.WHITE;
        backgroundColor = Color.RED;
        textSize = Math.round((12*density));

        cx_offset = 25*density;
        // At density 3 the badge centre sits 75 px right of and 84 px above the view centre, and
        // draw turns radius 8 into 24 px; the text is 36 px.
        cy_offset = -28*density;

        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = density;
        textPaint.setColor(numColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // The badge is painted after super.draw so it lies over the text and background.
        super.draw(canvas);
        if (isDraw) {
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            float cx = getWidth()/2+cx_offset;
            float cy = getHeight()/2+cy_offset;
            canvas.drawCircle(cx, cy, radius*density, paint);
            int baseline = getTextBaseline(Math.round(cy - textSize / 2), Math.round(cy + textSize / 2), fontMetrics);
            canvas.drawText(number, cx, baseline, textPaint);
        }
    }
    /**
     * Shifts top by half the height left over once the glyph box is fitted, then by
     * -fontMetrics.top, which is negative because it lies above the baseline.
     */
    public static int getTextBaseline(int top, int bottom, Paint.FontMetricsInt fontMetrics) {
        return top + ((bottom - top) - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
    }

    public void setNumber(int number){
        this.num = number;
        isDraw = number>0;
        // For example, 5 shows "5" and 100 shows "99+"; -3 sets the text to "-3" but hides the
        // badge.
        if(number>99){
            this.number = "99+";
        }else{
            this.number = ""+number;
        }
        invalidate();
    }

    public void add(int n){
        setNumber(num+n);
    }
    public void clean(){
        setNumber(0);
    }

    public int getNumber() {
        return this.num;
    }

}
