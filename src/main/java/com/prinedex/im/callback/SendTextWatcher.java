/*
 * Switches the input bar between the more button and the send button, based on the text left after
 * each edit. An empty box shows only the more button and any text shows only the send button, so
 * the two are never visible together.
 */
package com.prinedex.im.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the send button while the input box has text, and the more button while it is empty.
 */
public class SendTextWatcher implements TextWatcher {
    public static final String TAG = SendTextWatcher.class.getSimpleName();

    private ImageView moreImageView;
    private TextView sendTextView;

    public SendTextWatcher(ImageView moreImageView, TextView sendTextView) {
        this.moreImageView = moreImageView;
        this.sendTextView = sendTextView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every change, including text set from code, so the buttons follow those changes
     * too. The other two callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s.length() == 0;
        moreImageView.setVisibility(empty ? View.VISIBLE : View.GONE);
        sendTextView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
