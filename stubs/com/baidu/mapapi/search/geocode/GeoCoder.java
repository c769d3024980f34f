// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCoder). Geocoding is a vendor service: there
// is no address database, so geocode answers with no result (RESULT_NOT_FOUND), and reverseGeoCode answers with an
// address made from the coordinates it was given ("latitude, longitude", six decimals), that position and an empty
// place list. Answers go to the listener on the main looper; none after destroy().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        return handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String address = String.format(Locale.US, "%.6f, %.6f", option.location.latitude, option.location.longitude);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address,
                option.location, new ArrayList<PoiInfo>());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
