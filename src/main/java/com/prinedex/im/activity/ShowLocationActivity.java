/*
 * Shows a place received in the launching Intent. The "latitude", "longitude" and "address" extras
 * center the map, pin an icon at the point and start one reverse geocode. When the reply's first
 * nearby place has exactly the given address, its name and address fill the two text views;
 * otherwise a "[位置]" title with the given address is shown. onNavigation hands the point to the
 * Baidu Map app.
 */
package com.prinedex.im.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

/**
 * 显示位置信息
 */

public class ShowLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    /**
     * Both default to 0 when the extra is absent, which puts the map and the icon at 0,0.
     */
    private double latitude;
    private double longitude;
    private String address;
    private MapView mapView;
    private GeoCoder geoCoder;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        mapView = (MapView) findViewById(R.id.activity_show_location_mapView);
        ((TextView)findViewById(R.id.head_title)).setText("位置信息");

        // The bitmap's own pixel size sets the overlay size, so the icon is not scaled.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.center_location_icon);
        latitude = getIntent().getDoubleExtra("latitude",0d);
        longitude = getIntent().getDoubleExtra("longitude",0d);
        address = getIntent().getStringExtra("address");
        // mapMode ties the view to a geographic position, so the icon stays on the point when the
        // map is panned or zoomed.
        MapViewLayoutParams layoutParams = new MapViewLayoutParams.Builder().height(drawable.getBitmap().getHeight()).width(drawable.getBitmap().getWidth())
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(new LatLng(latitude,longitude)).build();
        ImageView imageView = new ImageView(getApplication());
        imageView.setImageDrawable(drawable);
        mapView.addView(imageView,layoutParams);
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mapView.getMap().setMyLocationEnabled(true);
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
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
        TextView title = (TextView) findViewById(R.id.activity_show_location_textView_title);
        TextView context = (TextView) findViewById(R.id.activity_show_location_textView_context);
        // Example: a passed address "X" whose first nearby place also has address "X" shows that
        // place's name; any other first address, or an empty or missing list, falls back to the
        // "[位置]" title and the passed address.
        if (reverseGeoCodeResult.getPoiList() == null || reverseGeoCodeResult.getPoiList().size() == 0
                ||!((PoiInfo) reverseGeoCodeResult.getPoiList().get(0)).address.equals(address)){
            title.setText("[位置]");
            context.setText(address);
        }else {
            title.setText(((PoiInfo) reverseGeoCodeResult.getPoiList().get(0)).name);
            context.setText(((PoiInfo) reverseGeoCodeResult.getPoiList().get(0)).address);
        }
    }

    public void onNavigation(View view){
        BDLocation bdLocation = getZbmmApplication().getBdLocation();
        double startLatitude = 0d;
        double startLongitude = 0d;
        if(bdLocation != null){
            startLatitude = bdLocation.getLatitude();
        }

        if(bdLocation != null){
            startLongitude = bdLocation.getLongitude();
        }
        // The URI is parsed into an Intent aimed at the com.baidu.BaiduMap package with the bdapp
        // scheme. When that app is not installed, startActivity throws, and the catch shows a
        // toast asking the user to install it and retry.
        try {
            Intent intent = Intent.getIntent("intent://map/marker?location="+this.latitude+","+this.longitude+"&title="+"位置"+"&content="+address+"&src=thirdapp.marker.yourCompanyName.yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"安装百度地图后重试",Toast.LENGTH_LONG).show();
        }
    }
}
