/*
 * Shows the home feed: a pull-to-refresh RecyclerView filled by HomeAdapter, a city label, a
 * search button and a right-hand button whose label and icon depend on login state and customer
 * type. onCreateView builds the view once and then calls onRefresh. onRefresh sends a
 * HomePageRequest through VolleyManager, with HomeInitListener (given this fragment) and
 * SwipeRefreshError (given the refresh layout) as its callbacks. Results from child screens arrive
 * through onFragmentActivityResult: a like result patches the matching share in the adapter's
 * data, and a city choice is saved and starts a fresh request. addNewsNum and the getters let
 * other classes update header counts and reach the list, view and refresh layout.
 */
package com.sun.zhaobingmm.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.CityListActivity;
import com.sun.zhaobingmm.activity.FindPersonActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.SearchActivity;
import com.sun.zhaobingmm.activity.SubscribeActivity;
import com.sun.zhaobingmm.adapter.HomeAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.callback.HomeInitListener;
import com.sun.zhaobingmm.callback.SwipeRefreshError;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;
import com.sun.zhaobingmm.network.model.LikeOrNoData;
import com.sun.zhaobingmm.network.request.HomePageRequest;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;

public class HomeFragment extends BaseV4Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeFragment";

    /**
     * 页面布局
     */
    private View view;

    /**
     * 列表刷新
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * 内容列表
     */
    private RecyclerView recyclerView;

    /**
     * 适配器
     */
    private HomeAdapter homeAdapter;

    /**
     * 城市
     */
    private TextView cityTextView;

    /**
     * Right-hand header button. Its text and icon are set once in onCreateView, and onClick picks
     * its target by the same customer-type test.
     */
    private TextView rightTextView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView call returns the same
        // hierarchy; the listeners and the initial onRefresh do not run again.
        if (null == view) {

            view = inflater.inflate(R.layout.fragment_main_home, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.fragment_main_home_RecyclerView);
            refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_main_home_swipe_refresh);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            homeAdapter = new HomeAdapter(this);
            recyclerView.setAdapter(homeAdapter);

            cityTextView = (TextView) view.findViewById(R.id.fragment_main_home_city_textView);
            cityTextView.setOnClickListener(this);

            // The label starts from the application's saved city, and onFragmentActivityResult
            // rewrites it after a new city is saved.
            cityTextView.setText(getMainActivity().getZbmmApplication().getCity().getDivisionName());

            view.findViewById(R.id.fragment_main_home_search_button).setOnClickListener(this);

            rightTextView = (TextView) view.findViewById(R.id.fragment_main_home_find_textView);
            // Logged-out users and customer type "1" both get the subscribe label and icon; every
            // other type gets the find-person label and icon.
            if(!getZbmmApplication().isLogin()){
                rightTextView.setText("订阅");
                BitmapDrawable subscibe = (BitmapDrawable) getResources().getDrawable(R.drawable.subscibe);
                // setCompoundDrawables draws a drawable only inside its bounds, which start empty,
                // so the bounds are set to the bitmap's pixel size; without this the icon would
                // not show.
                subscibe.setBounds(0, 0, subscibe.getBitmap().getWidth(), subscibe.getBitmap().getHeight());
                rightTextView.setCompoundDrawables(null, subscibe, null, null);
            }else if(getZbmmApplication().getCustomerType().equals("1")){
                rightTextView.setText("订阅");
                BitmapDrawable subscibe = (BitmapDrawable) getResources().getDrawable(R.drawable.subscibe);
                subscibe.setBounds(0, 0, subscibe.getBitmap().getWidth(), subscibe.getBitmap().getHeight());
                rightTextView.setCompoundDrawables(null, subscibe, null, null);
            } else {
                rightTextView.setText("找人");
                BitmapDrawable employ = (BitmapDrawable) getResources().getDrawable(R.drawable.home_employ);
                employ.setBounds(0, 0, employ.getBitmap().getWidth(),employ. getBitmap().getHeight());
                rightTextView.setCompoundDrawables(null, employ, null, null);
            }
            rightTextView.setOnClickListener(this);

            refreshLayout.setColorSchemeResources(R.color.bar_bg);
			refreshLayout.setOnRefreshListener(this);

            // Loads the first page straight away; the spinner is not switched on here, unlike on
            // the city-change path.
            onRefresh();
        }
        return view;
    }

    /**
     * Inflates with a null parent, so layout_ attributes on the layout's root element are not
     * applied.
     */
    public View inflateView(@LayoutRes int resource) {
        return getActivity().getLayoutInflater().inflate(resource, null);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getBaseView() {
        return view;
    }

    /**
     * 接收子页面的 startActivityForResult
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        // 10000/20000 is a like result that carries a LikeOrNoData under "resultData". 10001/20001
        // is the city picker started in onClick, which carries a CityBean under "SELECTCITY".
        // Other code pairs are ignored.
        if (requestCode == 10000
                && resultCode == 20000) {
            LikeOrNoData likeOrNoData = (LikeOrNoData) data.getSerializableExtra("resultData");
            // Linear search by share id. Only the first match is patched, and if no share matches
            // nothing is redrawn. The adapter's dataRefresh runs before notifyDataSetChanged, so
            // its own step is done before the list rebinds.
            for (CustomerShareDTO customerShareDTO : homeAdapter.getHomePageIndexData().getCustomerShareDTOs()) {
                if (customerShareDTO.getId().equals(likeOrNoData.getShareId())) {
                    Key.globalPutLikeOrNoDatatoCustomerShareDTO(customerShareDTO, likeOrNoData);
                    homeAdapter.dataRefresh();
                    homeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (requestCode == 10001 && resultCode == 20001) {
            CityBean cityBean = data.getParcelableExtra("SELECTCITY");
            // The feed reloads only when saveCity returns true. onRefresh reads the city id from
            // the application, so the save must come first or the old city would be requested.
            // setRefreshing(true) is needed because calling onRefresh directly does not show the
            // spinner.
            if (getMainActivity().getZbmmApplication().saveCity(cityBean)) {
                //刷新主页面数据
                refreshLayout.setRefreshing(true);
                onRefresh();
                cityTextView.setText(cityBean.getDivisionName());
            }
        }
    }

    public HomeAdapter getHomeAdapter() {
        return homeAdapter;
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

 

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Started from the host activity rather than the fragment, with request code 10001, so
            // the result reaches the activity; the current label is passed as "cityname".
            case R.id.fragment_main_home_city_textView: {
                TextView tv = (TextView) v;
                Intent intent = new Intent();
                intent.putExtra("cityname", tv.getText());
                intent.setClass(getActivity(), CityListActivity.class);
                getActivity().startActivityForResult(intent, 10001);
            }
            break;

            case R.id.fragment_main_home_search_button: {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
            break;
            case R.id.fragment_main_home_find_textView: {
                // Nothing happens unless isLoginAndToLogin returns true. Type "1" opens
                // SubscribeActivity with request code 4444 from the fragment itself; any other
                // type opens FindPersonActivity.
                if (LoginActivity.isLoginAndToLogin(getBaseActivity())) {
                    if (getZbmmApplication().getCustomerType().equals("1")) {
                        Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                        intent.putExtra("kindFrom", "homePage");
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 4444);
                    } else {
                        Utils.moveTo(getActivity(), FindPersonActivity.class);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh asks for page "0" with "10" shares and "3" news items; all of these values
        // are sent as strings.
        HomePageRequest request = new HomePageRequest(
                new HomeInitListener(HomeFragment.this),
                new SwipeRefreshError(getBaseActivity(), refreshLayout));
        request.setCurrentnum("10");//分享信息条数 ,默认10条
        request.setNewsCurrentnum("3");//资讯最新量
        request.setCurrentpage("0");
        // Guests are sent as customer type "2" with pass "n" and no user id or ssid. Logged-in
        // users send their own type, userId and ssid. The city id is sent in both cases.
        if(!getZbmmApplication().isLogin()){
            request.setCustomerType("2");
            request.setPass("n");
        }else {
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        request.setCityId(getMainActivity().getZbmmApplication().getCity().getId());
        VolleyManager.addToQueue(request);
    }



    /**
     * Forwards each count to the header holder's add method of the same name. The parameter order
     * differs from the call order, but each value still reaches its matching method.
     */
    public void addNewsNum(int partTimeNum, int practiceNum, int outSourceNum, int partnerNum, int skillTrainingNum, int companyTrainingNum, int skillNum, int vipRecruitmentNum, int allRecruitmentNum) {
        homeAdapter.getHomeHeaderHolder().addPartTimeNum(partTimeNum);
        homeAdapter.getHomeHeaderHolder().addPartnerNum( partnerNum);
        homeAdapter.getHomeHeaderHolder().addOutSourceNum(outSourceNum);
        homeAdapter.getHomeHeaderHolder().addPracticeNum( practiceNum);
        homeAdapter.getHomeHeaderHolder().addSkillTrainingNum(skillTrainingNum);
        homeAdapter.getHomeHeaderHolder().addCompanyTrainingNum( companyTrainingNum);
        homeAdapter.getHomeHeaderHolder().addSkillNum( skillNum);
        homeAdapter.getHomeHeaderHolder().addVipRecruitmentNum( vipRecruitmentNum);
        homeAdapter.getHomeHeaderHolder().addAllRecruitmentNum( allRecruitmentNum);
    }
}
