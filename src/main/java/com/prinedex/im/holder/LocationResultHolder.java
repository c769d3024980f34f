/*
 * Row for a map search result: shows the place's name and address and gives the row a click
 * listener built from the activity and the place. It extends the plain ViewHolder, not IMHolder,
 * so it is bound through setText rather than setInfoBean.
 */
package com.prinedex.im.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prinedex.im.callback.LocationListener;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

public class LocationResultHolder extends RecyclerView.ViewHolder{

    private TextView nameTextView;
    private TextView contextTextView;

    private BaseActivity activity;

    public LocationResultHolder(BaseActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        nameTextView = (TextView) itemView.findViewById(R.id.item_location_address_name);
        contextTextView = (TextView) itemView.findViewById(R.id.item_location_address_context);
    }

    public void setText(PoiInfo poiInfo){
        nameTextView.setText(poiInfo.name);
        contextTextView.setText(poiInfo.address);
        itemView.setOnClickListener(new LocationListener(activity, poiInfo));
    }

}
