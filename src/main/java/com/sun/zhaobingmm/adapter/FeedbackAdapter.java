/*
 * Binds feedback entries to a RecyclerView. Each entry's time and content go into the holder's
 * text views, and the entry itself is handed to the holder, which also receives the activity when
 * it is created.
 */
package com.sun.zhaobingmm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.holder.FeedbackHolder;
import com.sun.zhaobingmm.network.model.FeedbackBean;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackHolder> {
    public static final String TAG = FeedbackAdapter.class.getSimpleName();
    /**
     * Null until setFeedbackBeanList is called. Until then getItemCount reports 0, so
     * onBindViewHolder never reads the null list.
     */
    private List<FeedbackBean> feedbackBeanList;
    private Activity activity;

    public FeedbackAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback,parent,false);
        return new FeedbackHolder(view,activity);
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, int position) {
        FeedbackBean feedbackBean = feedbackBeanList.get(position);

        holder.getTimeTextView().setText(feedbackBean.getOpinionTime());
        holder.getTitleTextView().setText(feedbackBean.getOpinionContent());

        holder.setFeedbackBean(feedbackBean);
    }

    @Override public int getItemCount() {
        return feedbackBeanList == null ? 0 : feedbackBeanList.size();
    }

    public List<FeedbackBean> getFeedbackBeanList() {
        return feedbackBeanList;
    }

    /**
     * Only stores the reference. The caller must notify the adapter before the RecyclerView shows
     * the new entries.
     */
    public void setFeedbackBeanList(List<FeedbackBean> feedbackBeanList) {
        this.feedbackBeanList = feedbackBeanList;
    }
}
