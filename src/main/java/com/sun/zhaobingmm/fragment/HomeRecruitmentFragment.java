/*
 * Shows a paged, pull-to-refresh list of job postings, filtered through a four-slot filter bar. On
 * first view creation it builds the sort and area options locally, then requests publish
 * parameters. When those arrive it builds the balance-type options, wires the filter bar to four
 * section adapters and loads the first page. A filter change, classification result or city change
 * resets paging through loadPage(2) and sends a new request. That request carries the current
 * sort, balance type, area, city, classification ids, the stored location and the login details.
 * The selected-item fields are shared between the filter callbacks and the request builder, so a
 * selection takes effect on the next load.
 */
package com.sun.zhaobingmm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.ClassifyActivity;
import com.sun.zhaobingmm.activity.JobBaseActivity;
import com.sun.zhaobingmm.adapter.RecruitmentAdapter;
import com.sun.zhaobingmm.adapter.SectionAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.model.Recruitment;
import com.sun.zhaobingmm.network.request.PublishParameterInitRequest;
import com.sun.zhaobingmm.network.request.RecruitmentListRequest;
import com.sun.zhaobingmm.network.response.PostJobParameterDataBean;
import com.sun.zhaobingmm.network.response.PublishParameterInitResponse;
import com.sun.zhaobingmm.network.response.RecruitmentListResponse;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;
import com.sun.zhaobingmm.view.CustomToolBar;
import com.sun.zhaobingmm.view.FilterSection;

import java.util.ArrayList;
import java.util.List;

public class HomeRecruitmentFragment extends BaseFragment {
    private PullToRefreshListView listView;
    private FilterSection filterSection;
    private RecruitmentAdapter recruitmentAdapter;
    /**
     * Option lists for the dropdowns. Index n in each list is row n of its dropdown, which is why
     * the selection callback can use get(i) directly.
     */
    private List<PostJobParameterBean> soft = new ArrayList<>();
    private List<PostJobParameterBean> balanceTypes = new ArrayList<>();
    private List<PostJobParameterBean> areas = new ArrayList<>();
    private PostJobParameterBean softItem;
    private PostJobParameterBean balanceTypeItem;
    private PostJobParameterBean areaItem;
    private CityBean cityItem;
    /**
     * Index n is the adapter for filter slot n. Slot 0 is a click slot and never shows a list, so
     * it reuses the sort list only to keep slots 1 to 3 on indexes 1 to 3.
     */
    private ArrayList<SectionAdapter> adapters = new ArrayList<>();
    private PostJobParameterDataBean parameterInitData;
    /**
     * Null until a classification is picked, and sent as is in every request.
     */
    private String firstClassifyId;
    private String secondClassifyId;
    private List<Recruitment> datas = new ArrayList<>();
    /**
     * Reset to null on every refresh, so a reset request carries no page time.
     */
    private String pageTime;
    private boolean isVIP;
    private boolean isLeftBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every call, even when the cached view is returned. If the application's
        // city differs from the one the areas were built for, the areas are rebuilt, slot 3's
        // label goes back to "全部", and the list reloads. filterSection and areaItem are set here
        // only because cityItem is non-null after a first creation.
        if (null != cityItem && !cityItem.getId().equals(getZbmmApplication().getCity().getId())) {
            fillArea();
            filterSection.setFilterText(3, areaItem.getName());
            loadPage(2);
        }

        if (view == null) {
            view = inflater.inflate(R.layout.activity_recruitment_info, container, false);
            toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
            initToorbar();
            initToolBarClick();
            filterSection = (FilterSection) view.findViewById(R.id.filter_section);
            listView = (PullToRefreshListView) view.findViewById(R.id.listView);
            fillArea();
            fillSoft();
            // setLeftBack(true) must happen before the first creation, because the flag is read
            // only here.
            if (!isLeftBack) {
                toolBar.hideLeftImage();
            }
            initPullToRefresh(listView);
            recruitmentAdapter = new RecruitmentAdapter((BaseActivity) getActivity(), datas, R.layout.adapter_recruitment);
            listView.setAdapter(recruitmentAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The pull-to-refresh list puts a header row at position 0, so the clicked row
                    // is position - 1 in datas.
                    Recruitment recruitment = datas.get(position - 1);
                    ClassificationBean bean = DBOperator.getInstance().querySingleClassification(recruitment.getRecruitmentFirstTypeId());
                    Intent intent = new Intent(getActivity(), JobBaseActivity.class);
                    intent.putExtra("recruitment_ID", recruitment.getId());
                    // The classification id is added only when the database lookup found a bean
                    // with an id. Otherwise the job screen gets just the recruitment id.
                    if (null != bean && null != bean.getId())
                        intent.putExtra("JobInfo_id", bean.getId());
                    startActivity(intent);
                }
            });
            // The order inside the callback matters. Balance types and the four adapters need
            // parameterInitData, displayView needs those adapters, and the first page load comes
            // last.
            PublishParameterInitRequest publishParameterInitRequest = new PublishParameterInitRequest(new Response.Listener<PublishParameterInitResponse>() {
                @Override
                public void onResponse(PublishParameterInitResponse response) {
                    parameterInitData = response.getData();
                    initNetworkData();
                    displayView();
                    getPage(2);
                }
            }, new CommonErrorCallback(getBaseActivity()));
            publishParameterInitRequest.setCustomerType(getZbmmApplication().getCustomerType());
            publishParameterInitRequest.setType(1);
            VolleyManager.addToQueue(publishParameterInitRequest);

        }
        return view;
    }

    /**
     * Read on every load, so a change applies to the next request. true sends search type "3",
     * false sends "1".
     */
    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    /**
     * Copies id and name from each server item. A "全部" entry with an empty id is then put at index
     * 0 and selected by default, even when no parameter data arrived. The four section adapters
     * are built here, so displayView must run after this.
     */
    private void fillBalanceTypes() {
        if (null != parameterInitData) {
            for (PostJobParameterBean item : parameterInitData.getBalanceTypes()) {
                PostJobParameterBean bean = new PostJobParameterBean();
                bean.setId(item.getId());
                bean.setName(item.getName());
                balanceTypes.add(bean);
            }
        }
        PostJobParameterBean bean = new PostJobParameterBean();
        bean.setId("");
        bean.setName("全部");
        balanceTypes.add(0, bean);
        balanceTypeItem = balanceTypes.get(0);
        try {
            adapters.add(new SectionAdapter((BaseActivity) getActivity(), soft, R.layout.adapter_section));
            adapters.add(new SectionAdapter((BaseActivity) getActivity(), soft, R.layout.adapter_section));
            adapters.add(new SectionAdapter((BaseActivity) getActivity(), balanceTypes, R.layout.adapter_section));
            adapters.add(new SectionAdapter((BaseActivity) getActivity(), areas, R.layout.adapter_section));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLeftBack(boolean leftBack) {
        isLeftBack = leftBack;
    }

    /**
     * Code 10002 is the one itemClick uses. Because that request was started from the activity,
     * the result reaches the activity, which has to pass it here. A null secondName shows "全部招聘",
     * and any accepted result reloads from page 0.
     */
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            firstClassifyId = data.getStringExtra("firstId");
            secondClassifyId = data.getStringExtra("secondId");
            filterSection.setFilterText(0,
                    null == data.getStringExtra("secondName")?
                            "全部招聘":data.getStringExtra("secondName"));
            // Both ids are replaced by the returned extras, null included, before the reload.
            loadPage(2);
        }
    }

    @Override
    public void leftButtonClick() {
        getActivity().finish();
    }

    /**
     * Two fixed sort options. Id "1" is selected by default, and the selected id is sent as the
     * recruit sort.
     */
    private void fillSoft() {
        soft.clear();
        PostJobParameterBean bean = new PostJobParameterBean();
        bean.setId("1");
        bean.setName("最近发布");
        soft.add(bean);
        softItem = bean;

        bean = new PostJobParameterBean();
        bean.setId("2");
        bean.setName("离我最近");
        soft.add(bean);
    }

    /**
     * Records the current city, which is the value the city-change check in onCreateView compares
     * against. Its child areas come from the local database by parent id. The list is cleared in
     * place, "全部" with an empty id is put first, and the area selection resets to it.
     */
    private void fillArea() {
        cityItem = ((ZbmmApplication) getActivity().getApplication()).getCity();
        List<CityBean> items = DBOperator.getInstance().queryCityByPid(cityItem.getId());
        areas.clear();
        if (null != items) {
            for (CityBean item : items) {
                PostJobParameterBean bean = new PostJobParameterBean();
                bean.setId(item.getId());
                bean.setName(item.getName());
                areas.add(bean);
            }
        }
        PostJobParameterBean bean = new PostJobParameterBean();
        bean.setId("");
        bean.setName("全部");
        areas.add(0, bean);
        areaItem = areas.get(0);
    }

    private void initNetworkData() {
        fillBalanceTypes();
    }

    /**
     * The base class decides whether this page may load. When it refuses, no request is sent and
     * false is returned.
     */
    @Override
    protected boolean getPage(int i) {
        if (!super.getPage(i))
            return false;
        loadPage(i);
        return true;
    }

    /**
     * i == 2 means a full reset. The page counter goes to 0, the shown rows are cleared and the
     * adapter notified so the list empties at once, and the page time is dropped. Any other value
     * appends the next page to the existing rows.
     */
    private void loadPage(int i) {
        if (2 == i) {
            curPage = 0;
            datas.clear();
            if (null != recruitmentAdapter)
                recruitmentAdapter.notifyDataSetChanged();
            pageTime = null;
        }
        RecruitmentListRequest recruitmentListRequest = new RecruitmentListRequest(new Response.Listener<RecruitmentListResponse>() {
            @Override
            public void onResponse(RecruitmentListResponse response) {
                // Rows are appended in arrival order. Errors go to PullToRefreshError, which gets
                // the same refresh view and adapter.
                plv_refresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                // The adapter can be null when a load answers before onCreateView has built it. In
                // that case it is created here around the same datas list.
                if (null == recruitmentAdapter) {
                    recruitmentAdapter = new RecruitmentAdapter((BaseActivity) getActivity(), datas, R.layout.adapter_recruitment);
                    listView.setAdapter(recruitmentAdapter);
                } else {
                    recruitmentAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(getBaseActivity(), plv_refresh, recruitmentAdapter)
        );
        recruitmentListRequest.setLatitude(SharedPreferencesUtil.getFromFile(getActivity(), "latitude"));
        recruitmentListRequest.setLongitude(SharedPreferencesUtil.getFromFile(getActivity(), "longitude"));
        // A null selection is sent as an empty string. The "全部" entries send an empty id in the
        // same way.
        recruitmentListRequest.setAreaId(null == areaItem ? "" : areaItem.getId());
        recruitmentListRequest.setCityId(cityItem.getId());
        recruitmentListRequest.setBalanceTypeId(null == balanceTypeItem ? "" : balanceTypeItem.getId());
        // Page size is 15 rows, and the page number comes from the base class counter.
        recruitmentListRequest.setCurrentnum(15);
        recruitmentListRequest.setCurrentpage(getCurPage());
        recruitmentListRequest.setCustomerType(getZbmmApplication().getCustomerType());
        recruitmentListRequest.setRecruitFirstTypeId(firstClassifyId);
        recruitmentListRequest.setRecruitSecondTypeId(secondClassifyId);
        recruitmentListRequest.setPageTime(pageTime);
        recruitmentListRequest.setSearchType(isVIP ? "3" : "1");

        // Anonymous requests carry pass "n". Logged-in requests carry the user id and session id
        // instead.
        if(!getZbmmApplication().isLogin()){
            recruitmentListRequest.setPass("n");
        }else{
            recruitmentListRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
            recruitmentListRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }

        recruitmentListRequest.setRecruitSort(softItem.getId());
        VolleyManager.addToQueue(recruitmentListRequest);
    }

    /**
     * getResources throws once the fragment is detached, and this runs from a network callback, so
     * the resource calls are guarded by isAdded.
     */
    private void displayView() {

        if (isAdded()) {
            String[] titles = getResources().getStringArray(R.array.filter_recruitment_titles);
            // Slot 0 is a click slot that opens the classification picker. Slots 1 to 3 show the
            // sort, balance type and area lists from adapters.
            filterSection.initialization(titles.length,
                    new FilterSection.Type[]{
                            FilterSection.Type.CLICK,
                            FilterSection.Type.LIST,
                            FilterSection.Type.LIST,
                            FilterSection.Type.LIST},
                    titles, adapters);
        }
        filterSection.setOnItemSelectedListener(new FilterSection.OnItemSelectedListener() {

            @Override
            public void itemListSelected(int position, View menu, int i) {
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        softItem = soft.get(i);
                        break;
                    case 2:
                        balanceTypeItem = balanceTypes.get(i);
                        break;
                    case 3:
                        areaItem = areas.get(i);
                        break;
                }
                getPage(2);
            }

            @Override
            public void itemClick(int positoin, View menu) {
                // Started through the activity with code 10002, so the pick comes back through
                // onFragmentActivityResult. The "from" and "selectType" extras tell the picker
                // where it was opened from and which selection mode to use.
                Intent intent = new Intent();
                intent.setClass(getActivity(), ClassifyActivity.class);
                intent.putExtra("from", "HomeRecruitmentInfoFragment");
                intent.putExtra("selectType", "addAll");
                getActivity().startActivityForResult(intent, 10002);
            }
        });
        initPullToRefresh(listView);
        // Reads a color resource, so it is guarded by isAdded like the titles above.
        if (isAdded())
            listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
    }
}
