/*
 * Click handler for a POI entry whose action depends on the host activity. In LocationListActivity
 * it returns the PoiInfo as the activity result and closes; in SendLocationActivity it makes it
 * the current selection; in any other activity it does nothing.
 */
package com.prinedex.im.callback;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prinedex.im.activity.LocationListActivity;
import com.prinedex.im.activity.SendLocationActivity;
import com.sun.zhaobingmm.base.BaseActivity;

public class LocationListener implements View.OnClickListener {
    private PoiInfo poiInfo;
    private BaseActivity activity;

    public LocationListener(BaseActivity activity, PoiInfo poiInfo){
        this.activity = activity;
        this.poiInfo = poiInfo;
    }

    @Override
    public void onClick(View v) {
        if(activity instanceof LocationListActivity){
            Intent intent = new Intent();
            // The "PoiInfo" key must match the key the receiving activity reads from the result
            // intent.
            intent.putExtra("PoiInfo", poiInfo);
            // 20005 is the result code that the starting activity's onActivityResult receives with
            // this intent.
            activity.setResult(20005, intent);
            activity.finish();
        }else if(activity instanceof SendLocationActivity){
            ((SendLocationActivity)activity).setNowPoiInfo(poiInfo);
        }
    }
}
