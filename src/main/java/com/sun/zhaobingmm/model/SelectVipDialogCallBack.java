/*
 * Shows the item picked in a MaterialDialog list in a TextView, then reports the index and the
 * view to a SelectEnd.
 */
package com.sun.zhaobingmm.model;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

//选择整个字段的回调
public class SelectVipDialogCallBack implements MaterialDialog.ListCallback {
    public static final String TAG = "SelectVipDialogCallBack";
    private List<String> items;
    private TextView textView;
    private SelectEnd selectEnd;

    public SelectVipDialogCallBack(List<String> items, TextView textView, SelectEnd selectEnd) {
        this.items = items;
        this.textView = textView;
        this.selectEnd = selectEnd;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Reads items by index rather than using the text argument, so which must be in range. The
        // text is set before end runs, so the callback already sees it.
        textView.setText(items.get(which));
        selectEnd.end(which,textView);
    }
}
