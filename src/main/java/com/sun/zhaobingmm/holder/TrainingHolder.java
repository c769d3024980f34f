/*
 * Base holder for the training list rows: it inflates the given layout against the parent without
 * attaching it, and keeps the activity for subclasses.
 */
package com.sun.zhaobingmm.holder;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sun.zhaobingmm.base.BaseActivity;

public class TrainingHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "TrainingHolder";

    protected BaseActivity activity;

    public TrainingHolder(@LayoutRes int layout, ViewGroup parent, BaseActivity activity) {
        // Passing attachToRoot false leaves adding the view to RecyclerView, while the parent
        // still resolves the layout params.
        super(LayoutInflater.from(activity.getApplicationContext()).inflate(layout, parent, false));
        this.activity = activity;
    }
}
