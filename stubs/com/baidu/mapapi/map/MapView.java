// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): map rendering is a vendor service, so this is a plain
// FrameLayout that draws no map; it holds its BaiduMap, passes touches to the map's touch listener and lays out the
// views added to it like a FrameLayout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.getTouchListener() != null) {
            map.getTouchListener().onTouch(event);
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
