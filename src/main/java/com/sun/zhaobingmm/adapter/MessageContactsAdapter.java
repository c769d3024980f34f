/*
 * Supplies a RecyclerView with one row per ApplyHistoryBean. Each row inflates
 * item_message_contacts and is handed to a MessageContactsHolder, which also receives the
 * activity. The list is set from outside through setApplyHistoryBeanList, and until then the
 * adapter reports no rows.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.holder.MessageContactsHolder;
import com.sun.zhaobingmm.network.model.ApplyHistoryBean;

import java.util.List;

public class MessageContactsAdapter extends RecyclerView.Adapter<MessageContactsHolder> {


    public static final String TAG = "MessageContactsAdapter";
    /**
     * Passed to every holder this adapter creates, so each holder can reach the hosting activity.
     */
    private BaseActivity activity;

    /**
     * The caller's list is kept by reference, not copied; null means zero rows.
     */
    private List<ApplyHistoryBean> applyHistoryBeanList;

    public MessageContactsAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public MessageContactsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_contacts, parent, false);
        return new MessageContactsHolder(view, activity);
    }

    @Override
    public void onBindViewHolder(MessageContactsHolder holder, int position) {
        // The RecyclerView only asks for positions below getItemCount, so a null list never
        // reaches this get.
        holder.setApplyHistoryBean(applyHistoryBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return applyHistoryBeanList == null ? 0 : applyHistoryBeanList.size();
    }

    public List<ApplyHistoryBean> getApplyHistoryBeanList() {
        return applyHistoryBeanList;
    }

    public void setApplyHistoryBeanList(List<ApplyHistoryBean> applyHistoryBeanList) {
        this.applyHistoryBeanList = applyHistoryBeanList;
    }
}
