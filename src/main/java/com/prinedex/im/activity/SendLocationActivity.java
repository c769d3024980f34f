/*
 * Lets the user choose a place to send. A map is centered on the last known position, and each
 * reverse geocode of a point fills the list with nearby places and sets nowPoiInfo, the place
 * onSend returns to the caller. Reverse geocodes start when the map loads, when a touch on the map
 * ends (using the map center), and after a place comes back from LocationListActivity.
 * resultPoiInfo carries a place picked in that search over to the next geocode reply, so the reply
 * keeps the pick instead of building a new entry. The chosen place goes back with RESULT_OK under
 * the "PoiInfo" extra.
 */
package com.prinedex.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prinedex.im.adapter.LocationResultAdapter;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.view.ColorLineDecoration;

/**
 * 发送位置
 */

public class SendLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener,BaiduMap.OnMapTouchListener {

    private GeoCoder geoCoder;
    private LocationResultAdapter adapter;
    private MapView mapView;
    /**
     * The place onSend returns; it is replaced by every reverse geocode reply and by
     * setNowPoiInfo.
     */
    private PoiInfo nowPoiInfo;
    /**
     * Set only in onActivityResult and cleared at the end of every reverse geocode reply, so it
     * affects just the next reply.
     */
    private PoiInfo resultPoiInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_location);
        mapView = (MapView) findViewById(R.id.activity_send_location_mapView);
        // geoCoder is assigned further down in onCreate; this callback reads the field only when
        // it fires, after the map has loaded.
        mapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                BDLocation bdLocation = getZbmmApplication().getBdLocation();
                LatLng latLng;
                // Without a known location the fixed coordinates are used, the same ones as the
                // camera fallback further down in onCreate.
                if (bdLocation == null){
                    latLng = new LatLng(41.809796,123.352659);
                }else {
                    latLng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());

                }
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });
        mapView.getMap().setOnMapTouchListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_send_location_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#bdbdbd"),10));
        adapter = new LocationResultAdapter(this);
        recyclerView.setAdapter(adapter);
        BDLocation bdLocation = getZbmmApplication().getBdLocation();
        LatLng latLng;
        if (bdLocation == null){
            latLng = new LatLng(41.809796,123.352659);
        }else {
            latLng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());

        }

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mapView.getMap().setMyLocationEnabled(true);
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

    }


    /**
     * Only stores the place and moves the camera; no geocode runs, so the list stays as it is.
     */
    public void setNowPoiInfo(PoiInfo nowPoiInfo) {
        this.nowPoiInfo = nowPoiInfo;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(nowPoiInfo.location).zoom(18.0f);
        mapView.getMap().setMyLocationEnabled(true);
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        geoCoder.destroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A failed reply keeps the current place and list; only a pending pick is still taken.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (resultPoiInfo != null) nowPoiInfo = resultPoiInfo;
            resultPoiInfo = null;
            return;
        }
        // Without a pending pick, a new entry named "[位置]" is built from the geocoded address and
        // point and inserted at index 0 of the nearby list, so it shows first and becomes the
        // default for onSend. If the reply has no list, the entry is still selected but not shown.
        if(resultPoiInfo == null){
            nowPoiInfo = new PoiInfo();
            nowPoiInfo.address = reverseGeoCodeResult.getAddress();
            nowPoiInfo.location = reverseGeoCodeResult.getLocation();
            nowPoiInfo.name = "[位置]";
            if(reverseGeoCodeResult.getPoiList() != null)
                reverseGeoCodeResult.getPoiList().add(0,nowPoiInfo);
        }else {
            // A pick from the search screen wins, and the list then shows only the places near it.
            nowPoiInfo= resultPoiInfo;
        }
        adapter.setPoiInfoList(reverseGeoCodeResult.getPoiList());
        adapter.notifyDataSetChanged();
        // Clearing here keeps later map-touch geocodes from reusing an old pick.
        resultPoiInfo = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10007 is the request code onSelect uses; 20005 is the only result code for which a
        // returned place is read.
        if(requestCode == 10007 && resultCode == 20005){
            PoiInfo info = data.getParcelableExtra("PoiInfo");
            resultPoiInfo = info;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(info.location));

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(info.location).zoom(18.0f);
            mapView.getMap().setMyLocationEnabled(true);
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Only the finger lift triggers a lookup, so a drag yields one geocode of where the map center
     * ends up rather than one per move.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapView.getMap().getMapStatus().target));
        }
    }

    public void onSend(View view){
        if (nowPoiInfo == null) return;
        Intent intent = new Intent();
        intent.putExtra("PoiInfo",nowPoiInfo);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void onSelect(View view){
        Intent intent = new Intent(this, LocationListActivity.class);
        startActivityForResult(intent,10007);
    }
}
