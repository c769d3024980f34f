/*
 * Shows Applier entries in a RecyclerView with the adapter_applier1 layout. Each
 * MessageWorkRecruitmentHolder is handed the view, the activity and this adapter. On binding, the
 * holder receives the applier at its position from the list set through setApplierList.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.holder.MessageWorkRecruitmentHolder;
import com.sun.zhaobingmm.network.model.Applier;

import java.util.List;

public class MessageWorkRecruitmentAdapter extends RecyclerView.Adapter<MessageWorkRecruitmentHolder> {
    public static final String TAG = "MessageWorkRecruitmentAdapter";

    private List<Applier> applierList;
    private BaseActivity activity;

    public MessageWorkRecruitmentAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public MessageWorkRecruitmentHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_applier1, parent, false);
        // All holders share this one adapter instance and therefore its current applier list.
        return new MessageWorkRecruitmentHolder(inflate, activity, this);
    }

    @Override
    public void onBindViewHolder(MessageWorkRecruitmentHolder messageWorkRecruitmentHolder, int i) {
        messageWorkRecruitmentHolder.setApplier(applierList.get(i));
    }

    public List<Applier> getApplierList() {
        return applierList;
    }

    public void setApplierList(List<Applier> applierList) {
        // The reference is kept as given, so edits made to the list elsewhere show up here. No
        // change notification is sent.
        this.applierList = applierList;
    }

    @Override
    public int getItemCount() {
        return applierList == null ? 0 : applierList.size();
    }
}
