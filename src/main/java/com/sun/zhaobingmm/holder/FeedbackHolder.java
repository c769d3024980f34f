/*
 * Row holder for a feedback entry: the caller fills the exposed time and title views and hands
 * over the bean, and a tap on the row opens FeedBackActivity with that bean.
 */
package com.sun.zhaobingmm.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.FeedBackActivity;
import com.sun.zhaobingmm.network.model.FeedbackBean;

public class FeedbackHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final String TAG = "FeedbackHolder";

    private Activity activity;

    private TextView timeTextView;

    private TextView titleTextView;

    private FeedbackBean feedbackBean;

    public FeedbackHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        timeTextView = (TextView) itemView.findViewById(R.id.item_feedback_time_textView);
        titleTextView = (TextView) itemView.findViewById(R.id.item_feedback_title_textView);
        itemView.setOnClickListener(this);
    }

    public TextView getTimeTextView() {
        return timeTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setFeedbackBean(FeedbackBean feedbackBean) {
        this.feedbackBean = feedbackBean;
    }

    @Override
    public void onClick(View v) {
        // A tap before setFeedbackBean has been called does nothing.
        if (feedbackBean == null) {
            return;
        }
        Intent intent = new Intent(activity, FeedBackActivity.class);
        // The bean travels as an Intent extra under the key "FeedbackBean", so FeedbackBean must
        // be Serializable or Parcelable for this putExtra call to compile.
        intent.putExtra("FeedbackBean", feedbackBean);
        activity.startActivity(intent);
    }
}
