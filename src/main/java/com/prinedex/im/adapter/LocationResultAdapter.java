/*
 * Lists map search results (Baidu PoiInfo) in a RecyclerView, with one item_location_address row
 * per entry, filled by LocationResultHolder. poiInfoList starts as null, and getItemCount reports
 * 0 until setPoiInfoList supplies a list.
 */
package com.prinedex.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prinedex.im.holder.LocationResultHolder;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

public class LocationResultAdapter extends RecyclerView.Adapter<LocationResultHolder> {

    private List<PoiInfo> poiInfoList;
    private BaseActivity activity;

    public LocationResultAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public LocationResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row the parent's layout params.
        return new LocationResultHolder(activity, LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_location_address, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationResultHolder holder, int position) {
        holder.setText(poiInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        return poiInfoList == null ? 0 : poiInfoList.size();
    }

    public List<PoiInfo> getPoiInfoList() {
        return poiInfoList;
    }

    /**
     * Stores the list without notifying the adapter, so the caller has to trigger a refresh before
     * new results appear.
     */
    public void setPoiInfoList(List<PoiInfo> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }
}
