// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): the map behind a MapView, with no rendering. It keeps
// its status (animateMapStatus sets it at once), tells the loaded callback once the view is attached (through
// View.post), and hands the touches of its MapView to the touch listener.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView mapView;
    private MapStatus mapStatus;
    private boolean myLocationEnabled;
    private OnMapTouchListener touchListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapView.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    OnMapTouchListener getTouchListener() {
        return touchListener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        this.mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
