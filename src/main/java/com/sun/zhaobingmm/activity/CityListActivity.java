/*
 * Lets the user pick a city and return it to the caller. onCreate reads the type "2" city list
 * from the local database on a background thread, and mHandler turns it into a pinyin-sorted,
 * letter-indexed list. The list header holds the located-city label, a retry link that starts
 * location, and a hot-city grid: it first shows a built-in list, which the HotCityRequest response
 * later replaces in onResponse. A keyboard search swaps the container's content for a result list,
 * and clearing the text swaps the city list back. Every pick ends in setActivityResult. A
 * "com.zbmm.location" broadcast updates the located-city label.
 */
package com.sun.zhaobingmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.CommonAdapter;
import com.sun.zhaobingmm.adapter.SortAdapter;
import com.sun.zhaobingmm.adapter.ViewHolder;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.request.HotCityRequest;
import com.sun.zhaobingmm.network.response.HotCityResponse;
import com.sun.zhaobingmm.util.CharacterParser;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.LocationToggle;
import com.sun.zhaobingmm.util.NetworkManager;
import com.sun.zhaobingmm.util.PinyinComparator;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomGridView;
import com.sun.zhaobingmm.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity itself is the success listener for HotCityRequest; onResponse receives the hot-city
 * list.
 */
public class CityListActivity extends BaseActivity implements Response.Listener<HotCityResponse> {
    private ListView sortListView;
    private SideBar sideBar;
    private SortAdapter adapter;
    private TextView tv_location_city;
    private TextView tv_location_fail;

    /**
     * Written first by the background thread with the raw query result, then replaced on the main
     * thread by the lettered, sorted copy.
     */
    private List<CityBean> SourceDateList;
    private LocationReceiver receiver;
    private CharacterParser characterParser;
    private LinearLayout ll_wrap_city_list;
    private FrameLayout fl_citylist;
    private EditText et_city_search;
    private ListView lv_search;
    private View resultView;
    /**
     * Current search results; the result list's click listener indexes into this field at click
     * time.
     */
    private List<CityBean> lists;
    private NetworkManager networkManager;
    private CustomGridView gv_hot_city;
    /**
     * Assigned later in onCreate, after the grid's click listener is attached; that listener reads
     * the field only when tapped.
     */
    private CommonAdapter<CityBean> hotListAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        fl_citylist = (FrameLayout) findViewById(R.id.fl_citylist);
        et_city_search = (EditText) findViewById(R.id.et_city_search);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        ll_wrap_city_list = (LinearLayout) findViewById(R.id.ll_wrap_city_list);

        toolBar.setMainTextColor(getResources().getColor(R.color.white));
        characterParser = CharacterParser.getInstance();
        // Closed by mHandler once the sorted list adapter is in place.
        Utils.showProgressDialog(this);

        // The database query runs off the main thread. Its result reaches the views only through
        // mHandler, carried in the message object.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 从数据库中查询城市列表
                SourceDateList = DBOperator.getInstance().queryCityByType("2");

                Message message = Message.obtain();
                message.obj = SourceDateList;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }).start();
        receiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zbmm.location");
        // Registered here and unregistered in onDestroy.
        registerReceiver(receiver, filter);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // The header takes list position 0, so the list positions and the SortAdapter's indices
        // differ by one everywhere below. The header is added before any adapter is set, since the
        // adapter is only created later in mHandler.
        sortListView.addHeaderView(initHeadView());

        et_city_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the field's current text rather than s. When the field becomes empty,
                // the full city list replaces the search results.
                if (TextUtils.isEmpty(et_city_search.getText().toString())) {
                    ll_wrap_city_list.removeAllViews();
                    ll_wrap_city_list.addView(fl_citylist);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 城市搜索结果
        resultView = inflater.inflate(R.layout.view_city_list_result, null);
        lv_search = (ListView) resultView.findViewById(R.id.lv_search);
        et_city_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning true consumes it, and
                // other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Key.closeKeybord(et_city_search, CityListActivity.this);
                    showCitySearchResult();
                    return true;
                }
                return false;
            }
        });
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no city starts with that letter, so the list does not move. The +1
                // skips the header: a letter first found at adapter index 5 selects list position
                // 6.
                if (position != -1) {
                    sortListView.setSelection(position+1);
                }

            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < sortListView.getHeaderViewsCount())
                    return;
                // Subtracting one maps the list position to the adapter index past the header.
                CityBean cityBean = (CityBean) adapter.getItem(position-1);
                setActivityResult(cityBean);
            }
        });
        // gv_hot_city is non-null here because initHeadView already ran inside addHeaderView
        // above.
        gv_hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean cityBean = (CityBean) hotListAdapter.getmDatas().get(position);
                setActivityResult(cityBean);
            }
        });

        // A built-in hot-city list is parsed into CityBean objects with fastjson. It is shown
        // until onResponse replaces it with the server's list.
        hotListAdapter = new CommonAdapter<CityBean>(this, JSON.parseArray("[ { \"type\": \"hotCityDTO\", \"id\": \"110000\", \"divisionName\": \"\u5317\u4eac\u5e02\", \"divisionType\": 2, \"pid\": \"86110000\" }, { \"type\": \"hotCityDTO\", \"id\": \"210100\", \"divisionName\": \"\u6c88\u9633\u5e02\", \"divisionType\": 2, \"pid\": \"210000\" }, { \"type\": \"hotCityDTO\", \"id\": \"210200\", \"divisionName\": \"\u5927\u8fde\u5e02\", \"divisionType\": 2, \"pid\": \"210000\" }, { \"type\": \"hotCityDTO\", \"id\": \"210700\", \"divisionName\": \"\u9526\u5dde\u5e02\", \"divisionType\": 2, \"pid\": \"210000\" }, { \"type\": \"hotCityDTO\", \"id\": \"220100\", \"divisionName\": \"\u957f\u6625\u5e02\", \"divisionType\": 2, \"pid\": \"220000\" }, { \"type\": \"hotCityDTO\", \"id\": \"230100\", \"divisionName\": \"\u54c8\u5c14\u6ee8\u5e02\", \"divisionType\": 2, \"pid\": \"230000\" } ]",
                CityBean.class),R.layout.item_hot_city) {
            @Override
            public void convert(ViewHolder holder, CityBean cityBean) {
                TextView tv = (TextView) holder.getView(R.id.btn_city_item);
                tv.setText(cityBean.getDivisionName().trim());
            }
        };
        gv_hot_city.setAdapter(hotListAdapter);
        //联网获取热门城市列表
        HotCityRequest request = new HotCityRequest(CityListActivity.this, new CommonErrorCallback(CityListActivity.this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);
    }

    /**
     * All selection paths end here. The chosen city is returned under "SELECTCITY" with result
     * code 20001, and the activity finishes, so the caller must check for that code.
     */
    private void setActivityResult(CityBean cityBean) {
        Intent intent = new Intent();
        intent.putExtra("SELECTCITY", cityBean);
        setResult(20001, intent);
        finish();
    }

    private void showCitySearchResult() {
        String cityName = et_city_search.getText().toString().trim();
        // An empty name shows a toast, but the search below still runs with the empty string.
        if (TextUtils.isEmpty(cityName)) {
            Utils.makeToastAndShow(getApplicationContext(), "");
        }
        if (lists != null && lists.size() > 0)
            lists.clear();
        // Searches by name among type "2" cities only, the same type used for the full list.
        lists = DBOperator.getInstance().searchCityName(cityName, "2");
        // 设置搜索结果适配器
        CommonAdapter<CityBean> commonAdapter = new CommonAdapter<CityBean>(this, lists, R.layout.item_select_city) {
            @Override
            public void convert(ViewHolder holder, CityBean cityBean) {
                holder.setText(R.id.tv_city_name, cityBean.getDivisionName());
                holder.getView(R.id.tv_catagory).setVisibility(View.GONE);
            }
        };
        lv_search.setAdapter(commonAdapter);
        // The search results replace the city list in the container until the text field is
        // cleared again.
        ll_wrap_city_list.removeAllViews();
        ll_wrap_city_list.addView(resultView);

        // The listener reads lists when tapped, so it always indexes the results of the latest
        // search.
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setActivityResult(lists.get(position));
            }
        });
    }

    /**
     * @return ListView头部布局
     */
    private View initHeadView() {
        // The "cityname" extra sets the header's initial state. When it is empty, the failure link
        // is shown and a default city name fills the label; otherwise the given name is shown and
        // the link hidden.
        String cityName = getIntent().getStringExtra("cityname");
        View headView = getLayoutInflater().inflate(R.layout.item_list_head, null);
        gv_hot_city = (CustomGridView) headView.findViewById(R.id.gv_hot_city);
        tv_location_city = (TextView) headView.findViewById(R.id.tv_location_city);
        tv_location_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tv_location_city.getText().toString();
                // Looks the label's text up among type "2" cities and returns the first match;
                // with no match, the tap does nothing.
                List<CityBean> cityBeen = DBOperator.getInstance().searchCityName(text, "2");
                if (cityBeen != null && cityBeen.size() > 0)
                    setActivityResult(cityBeen.get(0));
            }
        });
        tv_location_fail = (TextView) headView.findViewById(R.id.tv_location_fail);
        if (StringUtils.isEmpty(cityName)) {
            tv_location_fail.setVisibility(View.VISIBLE);
            tv_location_city.setText("沈阳市");
        } else {
            tv_location_fail.setVisibility(View.GONE);
            tv_location_city.setText(cityName);
        }

        tv_location_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否定位功能是否打开，提示开启定位功能
                if (networkManager != null)
                    networkManager.destoryReciver();
                networkManager = new NetworkManager(CityListActivity.this, new LocationToggle(getZbmmApplication()));
                // Location is not started on an x86 CPU.
                if (!Utils.isX86CPU()) {
                    startLoc();
                }
            }
        });
        return headView;
    }

    /**
     * Configures the application's shared LocationClient before starting it: GPS on, bd09ll
     * coordinates, a 1000 ms scan span, and the address included in results.
     */
    private void startLoc() {
        LocationClient mLocClient = getZbmmApplication().mLocClient;
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 填充排序首字母，并设置右侧字母索引
     *
     * @param date 城市列表
     * @return 带排序首字母的城市列表
     */
    private List<CityBean> filledData(List<CityBean> date) {
        List<CityBean> mSortList = new ArrayList<>();
        List<String> sortLetters = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            CityBean sortModel = new CityBean();
            sortModel.setDivisionName(date.get(i).getDivisionName());
            sortModel.setId(date.get(i).getId());
            String pinyin = characterParser.getSelling(date.get(i).getDivisionName()); //getSelling() 获取汉字的拼音
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // A pinyin beginning with "zhongqing" is filed under C instead of Z, both on the
                // city and in the side bar's letter set.
                if (pinyin.startsWith("zhongqing")) {
                    sortModel.setSortLetters("C");
                    sortString = "C";
                } else
                    sortModel.setSortLetters(sortString.toUpperCase());

                // Letters are collected once each, so the side bar shows no duplicates.
                if (!sortLetters.contains(sortString))
                    sortLetters.add(sortString);
            }
            mSortList.add(sortModel);
        }
        Collections.sort(sortLetters);
        sideBar.setIndexText(sortLetters);
        return mSortList;

    }

    @Override
    public void onResponse(HotCityResponse response) {
        // Replaces the built-in hot cities with the server's list.
        hotListAdapter.setmDatas(response.getData());
        hotListAdapter.notifyDataSetChanged();
        // The main list adapter stays null until mHandler has run, so this refresh is skipped if
        // the database load has not finished yet.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * An empty city name in the broadcast shows the failure link again; otherwise the link is
     * hidden and the name is shown.
     */
    private class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cityName = intent.getStringExtra("cityName");
            if (StringUtils.isEmpty(cityName)) {
                tv_location_fail.setVisibility(View.VISIBLE);
                tv_location_city.setText("沈阳市");
            } else {
                tv_location_fail.setVisibility(View.GONE);
                tv_location_city.setText(cityName);
            }
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. It does not check msg.what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // filledData copies the cities and adds their sort letters; the copy is then ordered
            // with PinyinComparator.
            SourceDateList = filledData((List<CityBean>) msg.obj);
            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, new PinyinComparator());
            adapter = new SortAdapter(CityListActivity.this, SourceDateList);
            sortListView.setAdapter(adapter);
            Utils.closeDialog();// 关闭等待框
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // networkManager exists only if the location-retry link was tapped.
        if (networkManager != null)
            networkManager.destoryReciver();
        if (receiver != null) {
            // 注销广播接收者
            unregisterReceiver(receiver);
            // Cleared after unregistering so a second pass cannot unregister the receiver again.
            receiver=null;
        }
    }
}
