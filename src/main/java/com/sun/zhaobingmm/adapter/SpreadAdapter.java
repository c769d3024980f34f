/*
 * Shows each spread record's registration time and a masked registrant phone number in a
 * CommonAdapter row.
 */
package com.sun.zhaobingmm.adapter;

import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.response.SpreadResponse;

import java.util.List;

public class SpreadAdapter extends CommonAdapter<SpreadResponse.Data.InfoData>{

    public SpreadAdapter(BaseActivity activity, List<SpreadResponse.Data.InfoData> data, int layoutId) {
        super(activity, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SpreadResponse.Data.InfoData model) {

        TextView promoterCode = (TextView) holder.getView(R.id.promoter_code);
        TextView time = (TextView) holder.getView(R.id.time);
        time.setText(model.registerTime);
        if (model.registerCellphone != null ) {
            // Keeps characters 0–2 and from 7 on around "****" and drops the rest, so the number needs
            // at least seven characters or substring throws.
            promoterCode.setText(model.registerCellphone.substring(0,3)+"****"+model.registerCellphone.substring(7));
        }
    }
}
