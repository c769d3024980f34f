/*
 * Lets the user type a keyword and searches for matching points of interest inside the
 * application's current city through the Baidu PoiSearch service. onCreate builds the result list
 * and registers this activity as the search listener. onSearch starts a query and shows a progress
 * dialog, and onGetPoiResult closes that dialog and hands the returned places to
 * LocationResultAdapter. The PoiSearch instance lives as long as the activity and is released in
 * onDestroy.
 */
package com.prinedex.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.prinedex.im.adapter.LocationResultAdapter;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ColorLineDecoration;

/**
 * 搜索位置
 */

public class LocationListActivity extends BaseActivity implements OnGetPoiSearchResultListener{

    private LocationResultAdapter adapter;
    /**
     * Created once in onCreate and reused for every query; its results come back through
     * onGetPoiResult.
     */
    private PoiSearch mPoiSearch;
    private EditText editText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_list);
        editText = (EditText) findViewById(R.id.head_search);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_location_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#bdbdbd"),10));
        adapter = new LocationResultAdapter(this);
        recyclerView.setAdapter(adapter);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    /**
     * Only an exact empty string is rejected, so input made only of spaces is still sent as a
     * query. The city is the division name of the application's current city, so results are
     * limited to that city.
     */
    public void onSearch(View view){
        if (editText.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(),"请输入你关键字",Toast.LENGTH_LONG).show();
        }else {
            // The dialog stays up until onGetPoiResult calls closeDialog.
            Utils.showProgressDialog(this);
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(getZbmmApplication().getCity().getDivisionName())
                    .keyword(editText.getText().toString())
                        );
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPoiSearch.destroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        Utils.closeDialog();
        // A missing result or a null place list shows a toast and leaves the list from the
        // previous search on screen.
        if (poiResult == null || poiResult.getAllPoi() == null){
            Toast.makeText(getApplicationContext(),"没有搜索结果",Toast.LENGTH_LONG).show();
        }else {
            // The whole list is replaced, not appended, so each search shows only its own results.
            adapter.setPoiInfoList(poiResult.getAllPoi());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
