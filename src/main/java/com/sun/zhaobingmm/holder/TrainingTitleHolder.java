/*
 * Header row of the training list: it inflates item_training_title through TrainingHolder, and
 * setTitle writes the caller's text into that row's single TextView.
 */
package com.sun.zhaobingmm.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

public class TrainingTitleHolder extends TrainingHolder {
    public static final String TAG = "TrainingTitleHolder";

    private TextView textView;

    public TrainingTitleHolder(ViewGroup parent, BaseActivity activity) {
        super(R.layout.item_training_title, parent, activity);
        textView = (TextView) itemView.findViewById(R.id.item_training_title_textView);
    }

    public void setTitle(String title, int position) {
        textView.setText(title);
    }
}
