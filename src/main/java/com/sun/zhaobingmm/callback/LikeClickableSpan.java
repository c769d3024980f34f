/*
 * Makes a name in text clickable, so that a tap opens that user's personal sharing page after a
 * login check; the span leaves the text's drawing unchanged.
 */
package com.sun.zhaobingmm.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.base.BaseActivity;

/**
 * 姓名的点击事件
 */
public class LikeClickableSpan extends ClickableSpan {

    public static final String TAG = LikeClickableSpan.class.getSimpleName();

    //姓名的userId;
    private String userId;
    private BaseActivity activity;
    private String backTitle;

    public LikeClickableSpan(String id, BaseActivity base, String title) {
        this.userId = id;
        this.activity = base;
        this.backTitle = title;
    }

    @Override
    public void onClick(View view) {
        // A null userId makes the span do nothing on click.
        if (userId == null) {
            return;
        }

        if (LoginActivity.isLoginAndToLogin(activity)) {
            // backTitle is passed through unchanged as the title to show on the opened page.
            PersonalSharingActivity.startPersonal(userId, backTitle, activity);
        }
    }

    /**
     * The empty override skips ClickableSpan's default styling, so the name gets no underline or
     * link color.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
