/*
 * Acts as a plain ListView adapter for items of any type T, in a mode chosen by itemType. In
 * NEW_JOB_MODE_ITEM mode, rows look up the edit and delete views; for RELEASE_NEW_JOB_ITEM or any
 * other value, rows look up the release edit, release delete, apply-manage and apply-status views.
 * Row views are inflated once and reused through a holder stored as the view's tag. Filling each
 * row is delegated to the ShowDataView callback.
 */
package com.sun.zhaobingmm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.ShowDataView;

import java.util.ArrayList;
import java.util.List;

public class NewJobModeAdapter<T> extends BaseAdapter {

    private BaseActivity mActivity;
    private List<T> mDatas;
    private int mItemType;
    private int mLayoutId;
    /**
     * This callback fills a row; it receives the row view, the item and its position.
     */
    private ShowDataView<T> mShowDataView;
    public static final int NEW_JOB_MODE_ITEM = 0;
    public static final int RELEASE_NEW_JOB_ITEM = 1;

    public NewJobModeAdapter(BaseActivity activity, int layout_id, ArrayList<T> datas, int itemType, ShowDataView<T>  dataShowDataView) {
        mDatas = datas;
        mActivity = activity;
        mItemType = itemType;
        mLayoutId = layout_id;
        mShowDataView = dataShowDataView;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions passed here are below getCount, which is zero while the list is null.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewJobModeHolder newJobModeHolder;
        // A fresh row is inflated only when no view is offered for reuse. The holder then caches
        // its lookups in the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            newJobModeHolder = new NewJobModeHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(mLayoutId, parent, false);
            newJobModeHolder.jobName = (TextView)convertView.findViewById(R.id.job_name);
            newJobModeHolder.createTime = (TextView)convertView.findViewById(R.id.create_time);

            if (mItemType == NEW_JOB_MODE_ITEM) {
                newJobModeHolder.editJob = (TextView)convertView.findViewById(R.id.edit_job);
                newJobModeHolder.deleteJob = (TextView)convertView.findViewById(R.id.delete_job);
            } else {
                newJobModeHolder.editJob = (TextView)convertView.findViewById(R.id.release_edit_job);
                newJobModeHolder.deleteJob = (TextView)convertView.findViewById(R.id.release_delete_job);
                newJobModeHolder.applyManage = (TextView)convertView.findViewById(R.id.apply_manager);
                newJobModeHolder.applyStatus = (TextView)convertView.findViewById(R.id.apply_status);
            }
            convertView.setTag(newJobModeHolder);
        } else {
            newJobModeHolder = (NewJobModeHolder) convertView.getTag();
        }

        // This runs for new and recycled rows alike, so the callback must set every field it uses.
        mShowDataView.showDataView(convertView, mDatas.get(position), position);

        return convertView;
    }

    public void setmDatas(List<T> mDatas) {
        // Unlike the constructor, replacing the list here immediately asks the ListView to redraw.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    private class NewJobModeHolder {
        private TextView jobName;
        private TextView createTime;
        private TextView editJob;
        private TextView deleteJob;
        private TextView applyManage; //申请管理
        private TextView applyStatus; //投简历状态
    }
}
