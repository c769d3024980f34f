/*
 * Shows or hides the soft keyboard for a given EditText through InputMethodManager.
 */
package com.sun.zhaobingmm.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class CommonUtils {
    public static final String TAG = "CommonUtils";

    public static void showSoftInput(Context context, EditText editText) {
        // The keyboard attaches to the focused view, so focus must move to the field first.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token; flag 0 sets no extra hide conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
