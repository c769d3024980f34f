/*
 * Binds system-message entities into RecyclerView rows, one SystemMessageHolder per inflated item
 * layout, each given the owning activity.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.holder.SystemMessageHolder;
import com.sun.zhaobingmm.network.model.InfoEntity;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageHolder> {

    public static final String TAG = "SystemMessageAdapter1";
    private List<InfoEntity> infoEntityList;

    private BaseActivity activity;

    public SystemMessageAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public SystemMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_system_message,
                parent, false);
        return new SystemMessageHolder(view, activity);
    }

    @Override
    public void onBindViewHolder(SystemMessageHolder holder, int position) {
        holder.setInfoEntity(infoEntityList.get(position));
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so binding is never attempted before data
        // arrives.
        return infoEntityList == null ? 0 : infoEntityList.size();
    }

    public List<InfoEntity> getInfoEntityList() {
        return infoEntityList;
    }

    /**
     * Stores the caller's list reference as is and sends no change notification; the RecyclerView
     * only redraws once it is notified elsewhere.
     */
    public void setInfoEntityList(List<InfoEntity> infoEntityList) {
        this.infoEntityList = infoEntityList;

    }
}
