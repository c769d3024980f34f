/*
 * Backspace for an input that holds emoji codes. If the text before the cursor ends with a code,
 * the whole code is removed; otherwise one character is. For example, "ab[em_3]" with the cursor
 * at 8 deletes 2..8 in one press.
 */
package com.prinedex.im.callback;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.prinedex.im.EaseSmileUtils;

/**
 * Delete key of the emoji panel: removes the emoji code or the character before the cursor.
 */
public class DeleteListener implements View.OnClickListener {
    public static final String TAG = DeleteListener.class.getSimpleName();

    private EditText editText;

    public DeleteListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        Editable editable = editText.getText();
        int end = editText.getSelectionStart();
        // A cursor at the very start leaves nothing to delete.
        if (end <= 0) {
            return;
        }
        String before = editable.subSequence(0, end).toString();
        int start = end - 1;
        // The first code in array order that matches wins.
        for (String text : EaseSmileUtils.texts) {
            if (before.endsWith(text)) {
                start = end - text.length();
                break;
            }
        }
        editable.delete(start, end);
    }
}
