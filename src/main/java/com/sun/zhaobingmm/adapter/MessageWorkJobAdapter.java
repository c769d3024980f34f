/*
 * Lists RecruitmentStatus entries in a RecyclerView using the adapter_recruitment layout, with one
 * MessageWorkJobHolder per row. It needs no activity: each holder is built from the inflated view
 * alone, and the list comes in through setRecruitmentStatusList.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.holder.MessageWorkJobHolder;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;

import java.util.List;

public class MessageWorkJobAdapter extends RecyclerView.Adapter<MessageWorkJobHolder> {
    public final static String TAG = "MessageWorkJobAdapter";

    /**
     * This stays null until it is set; getItemCount then reports zero rows, so onBindViewHolder is
     * never reached.
     */
    private List<RecruitmentStatus> recruitmentStatusList;

    @Override
    public MessageWorkJobHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recruitment, parent, false);
        return new MessageWorkJobHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MessageWorkJobHolder holder, int position) {
        holder.setRecruitmentStatus(recruitmentStatusList.get(position));
    }

    @Override
    public int getItemCount() {
        return recruitmentStatusList == null ? 0 : recruitmentStatusList.size();
    }

    public List<RecruitmentStatus> getRecruitmentStatusList() {
        return recruitmentStatusList;
    }

    public void setRecruitmentStatusList(List<RecruitmentStatus> recruitmentStatusList) {
        // Stores the caller's list itself, and changes appear on screen only after the
        // RecyclerView is notified.
        this.recruitmentStatusList = recruitmentStatusList;
    }
}
