/*
 * Shows a paged, filterable list of job postings for the current city. onCreate picks the starting
 * category either from a passed search model or from a category id looked up in the local
 * database, and builds the sort and area filter lists locally. It then asks the server for filter
 * parameters; only when that response arrives are the pay-type list and the four filter adapters
 * built, the filter bar wired, and the first page requested. Every filter change or category pick
 * calls getPage(2), which restarts paging and copies the current selections (softItem,
 * balanceTypeItem, areaItem, category ids) into a new list request whose rows are appended to the
 * shared datas list.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.RecruitmentAdapter;
import com.sun.zhaobingmm.adapter.SectionAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.model.Recruitment;
import com.sun.zhaobingmm.network.model.SearchInitModel;
import com.sun.zhaobingmm.network.request.PublishParameterInitRequest;
import com.sun.zhaobingmm.network.request.RecruitmentListRequest;
import com.sun.zhaobingmm.network.response.PostJobParameterDataBean;
import com.sun.zhaobingmm.network.response.PublishParameterInitResponse;
import com.sun.zhaobingmm.network.response.RecruitmentListResponse;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.view.FilterSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：招聘信息
 */
public class RecruitmentInfoActivity extends BaseActivity {

    /**
     * Request code for the category picker; onActivityResult acts only on results that carry this
     * code together with RESULT_OK.
     */
    private static final int SELECT_CLASSIFY = 335;
    private FilterSection filterSection;
    private PullToRefreshListView listView;
    /**
     * Sort options built locally by fillSoft; a position reported by filter section 1 indexes
     * straight into this list.
     */
    private List<PostJobParameterBean> soft = new ArrayList<>();
    private List<PostJobParameterBean> balanceTypes = new ArrayList<>();
    private List<PostJobParameterBean> areas = new ArrayList<>();
    /**
     * One adapter per filter section, indexed by section number; slot 0 holds null because section
     * 0 is a click section that opens the category picker instead of showing a list.
     */
    private ArrayList<SectionAdapter> adapters = new ArrayList<>();
    private RecruitmentAdapter recruitmentAdapter;
    private SearchInitModel searchInitModel;
    /**
     * Filled from the parameter-init response; fillBalanceTypes reads its pay types, so it must
     * not run before that response arrives.
     */
    private PostJobParameterDataBean parameterInitData;
    /** 选择后的 类别*/
    private PostJobParameterBean softItem;
    /**
     * Current pay-type choice; it starts at the leading "全部" entry, whose empty id is sent as the
     * filter value, meaning no pay filter.
     */
    private PostJobParameterBean balanceTypeItem;
    private PostJobParameterBean areaItem;
    /**  当前 获取到的 城市  */
    private CityBean cityItem;

    /** 时间戳记录 */
    private String pageTime;
    /**
     * Rows shown by recruitmentAdapter; the adapter gets this same list object, so it is cleared
     * and appended in place and never replaced.
     */
    private List<Recruitment> datas = new ArrayList<>();
    /**
     * Sent as the first-level category filter; it stays null when a non-empty incoming id is not
     * found in the local database.
     */
    private String firstClassifyId;
    private String firstTrueName;
    /**
     * Set only from a search model or from the category picker, so plain category browsing sends
     * it as null.
     */
    private String secondClassifyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_info);
        filterSection = (FilterSection) findViewById(R.id.filter_section);
        listView = (PullToRefreshListView) findViewById(R.id.listView);

        // Category id from the caller; it is used only when no search model came with the intent.
        String firstId = getIntent().getStringExtra("JobInfo_id");
        //是否 存在 搜索关键字
        searchInitModel = (SearchInitModel) getIntent().getSerializableExtra("searchItem");
        // A search model takes priority and supplies both category levels; otherwise only a
        // first-level category is resolved.
        if (searchInitModel!= null){
            firstClassifyId = searchInitModel.getFirstId();
            secondClassifyId = searchInitModel.getSecondId();
        }else {
            // No incoming id means no category filter: an empty first-level id labelled "全部招聘".
            if (StringUtils.isEmpty(firstId)) {
                firstClassifyId = "";
                firstTrueName = "全部招聘";
            }else {
                ClassificationBean classificationBean = DBOperator.getInstance().querySingleClassification(firstId, this);
                if (classificationBean!=null){
                    firstClassifyId = classificationBean.getId();
                    firstTrueName = classificationBean.getName();
                }
            }
        }

        // These run synchronously so that areaItem and softItem are set before displayView reads
        // their names; pay types must wait for the network response.
        fillArea();
        fillSoft();
        displayTitle();

        recruitmentAdapter = new RecruitmentAdapter(this, datas, R.layout.adapter_recruitment);
        listView.setAdapter(recruitmentAdapter);

                /* 点击 条目 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row as position 0, so tapping the
                // first posting gives position 1, which maps to datas index 0.
                Recruitment recruitment = datas.get(position - 1);
                ClassificationBean classificationBean = DBOperator.getInstance()
                        .querySingleClassification(recruitment.getRecruitmentFirstTypeId(), RecruitmentInfoActivity.this);
                Intent intent = new Intent(RecruitmentInfoActivity.this, JobBaseActivity.class);
                intent.putExtra("recruitment_ID", recruitment.getId());
                // The category id is forwarded only when the posting's first-level type exists in
                // the local database.
                if (classificationBean != null && classificationBean.getId()!= null){
                    intent.putExtra("JobInfo_id", classificationBean.getId());
                }
                startActivity(intent);
            }
        });

        //获取 筛选 参数
        PublishParameterInitRequest request = new PublishParameterInitRequest(new Response.Listener<PublishParameterInitResponse>() {
            @Override
            public void onResponse(PublishParameterInitResponse response) {
                // Order matters: adapters must be filled before displayView hands them to the
                // filter bar, and the filter bar must be set up before the first page load.
                parameterInitData = response.getData();
                // 初始化 数据
                initNetworkData();
                //初始化 界面
                displayView();
                //获取 第一页 数据
                getPage(2);
            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setType(1);
        VolleyManager.addToQueue(request);
    }

    private void fillBalanceTypes() {
        // Each server pay type is copied into a new bean; an "all" entry with an empty id is then
        // put at index 0 and selected, so the default is no pay filter.
        for (PostJobParameterBean p : parameterInitData.getBalanceTypes()) {
            PostJobParameterBean bean = new PostJobParameterBean();
            bean.setId(p.getId());
            bean.setName(p.getName());
            balanceTypes.add(bean);
        }
        PostJobParameterBean item = new PostJobParameterBean();
        item.setId("");
        item.setName("全部");
        balanceTypes.add(0, item);
        balanceTypeItem = balanceTypes.get(0);
        // Adapter order null, sort, pay, area matches the CLICK, LIST, LIST, LIST section types in
        // displayView; each call appends four more entries, so this runs once per parameter
        // response.
        adapters.add(null);
        adapters.add(new SectionAdapter(this, soft, R.layout.adapter_section));
        adapters.add(new SectionAdapter(this, balanceTypes, R.layout.adapter_section));
        adapters.add(new SectionAdapter(this, areas, R.layout.adapter_section));
    }

    private void fillSoft() {
        // Clearing first keeps repeat calls from duplicating options; ids "1" and "2" are what is
        // sent as the sort value, and the first option is selected by default.
        soft.clear();
        PostJobParameterBean a = new PostJobParameterBean();
        a.setId("1");
        a.setName("最近发布");
        soft.add(a);
        softItem = a;

        PostJobParameterBean b = new PostJobParameterBean();
        b.setId("2");
        b.setName("离我最近");
        soft.add(b);
    }

    private void fillArea() {
        // Areas are the child districts of the current city, found in the local database by using
        // the city id as parent id.
        cityItem = getZbmmApplication().getCity();
        List<CityBean> citys = DBOperator.getInstance().queryCityByPid(cityItem.getId());
        areas.clear();
        if (citys != null && citys.size() > 0) {
            for (CityBean city : citys) {
                PostJobParameterBean bean = new PostJobParameterBean();
                bean.setId(city.getId());
                bean.setName(city.getName());
                areas.add(bean);
            }
        }
        // The "all" entry is added even when no districts are found, so areas is never empty and
        // areaItem is never null after this method.
        PostJobParameterBean allArea = new PostJobParameterBean();
        allArea.setId("");
        allArea.setName("全部");
        areas.add(0, allArea);
        areaItem = areas.get(0);
    }

    /**
     *  创建 本地 网络数据
     */
    private void initNetworkData() {
        fillBalanceTypes();
    }

    @Override
    protected boolean getPage(int pageNum) {
        // The base class decides whether a load may start; only when it agrees is a request sent,
        // and the return value tells the caller whether one was.
        if (!super.getPage(pageNum)) {
            return false;
        }
        loadPage(pageNum);
        return true;
    }

    private void loadPage(int pageNum) {
        // Page number 2 means reload from the start: paging is reset, rows are dropped and the
        // saved page time is cleared before the request is built.
        if (pageNum == 2) {
            curPage = 0;
            datas.clear();
            recruitmentAdapter.notifyDataSetChanged();
            pageTime = null;
        }
        //创建 请求 列表 信息的 自定义 请求
        RecruitmentListRequest request = new RecruitmentListRequest(new Response.Listener<RecruitmentListResponse>() {
            @Override
            public void onResponse(RecruitmentListResponse response) {
                // The server's page time is kept for the next page request, and rows are appended,
                // not replaced, so later pages extend the list.
                pageTime = response.getData().getPageTime();
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                recruitmentAdapter.notifyDataSetChanged();
            }
        }, new PullToRefreshError(this, pullToRefresh, recruitmentAdapter));
        request.setLatitude(SharedPreferencesUtil.getFromFile(this,"latitude")); //  纬度
        request.setLongitude(SharedPreferencesUtil.getFromFile(this,"longitude")); //经度
        // Null selections are sent as empty strings, the same value as the "all" entries.
        request.setAreaId(areaItem == null ? "" : areaItem.getId());   //  县级  筛选
        request.setCityId(cityItem.getId());                                // 定位 城市
        request.setBalanceTypeId(balanceTypeItem == null ? "" : balanceTypeItem.getId());   //  工资 类型  筛选
        // Fifteen rows per page.
        request.setCurrentnum(15);
        request.setCurrentpage(getCurPage());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setRecruitFirstTypeId(firstClassifyId);         //  一级 类别 筛选
        request.setRecruitSecondTypeId(secondClassifyId);      // 二级 类别 筛选
        request.setRecruitSort(softItem == null ? "" : softItem.getId());      //  排序方式 筛选
        request.setSearchType(searchInitModel == null || StringUtils.isEmpty(searchInitModel.getKeyWord()) ? "1" : "2"); // 有搜索关键字时为 2，否则为 1
        // The total count is sent only together with a non-empty keyword, that is, only when
        // searchType is "2".
        request.setTotalnum(searchInitModel == null || StringUtils.isEmpty(searchInitModel.getKeyWord()) ? "" : searchInitModel.getTotalNum()); //搜索 关键字 返回的总数
        request.setSearchContent(searchInitModel == null ? "" : searchInitModel.getKeyWord());  //  关键字 key 输入的关键字内容

        request.setHandleCustomErr(true);
        request.setRecruitSort(softItem!=null?softItem.getId(): "");  //排序
        // 添加 请求时间   第一次请求 为 null
        request.setPageTime(pageTime);

        //  未登录 传 pass=n，已登录 传 用户信息
        if (!getZbmmApplication().isLogin()){
            request.setPass("n");
        }else{
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);
    }


    private void displayView() {
        // The number of titles sets the section count; the type array and adapters both have four
        // entries, so the titles array is read as four sections.
        String[] titles = getResources().getStringArray(R.array.filter_recruitment_titles);
        filterSection.initialization(titles.length, new FilterSection.Type[]{FilterSection.Type.CLICK, FilterSection.Type.LIST, FilterSection.Type.LIST, FilterSection.Type.LIST}, titles, adapters);
        filterSection.setOnItemSelectedListener(new FilterSection.OnItemSelectedListener() {
            @Override
            public void itemListSelected(int section, View contentView, int pos) {
                // pos indexes the list of the reporting section; any selection, even one in
                // section 0, reloads from the first page with the updated filters.
                switch (section) {
                    case 0:
                        break;
                    case 1:    //排序
                        softItem = soft.get(pos);
                        break;
                    case 2:    //工资 类型
                        balanceTypeItem = balanceTypes.get(pos);
                        break;
                    case 3:    //所有区域
                        areaItem = areas.get(pos);
                        break;
                }
                getPage(2);
            }

            @Override
            public void itemClick(int section, View contentView) {
                // The picker's result comes back through onActivityResult under SELECT_CLASSIFY.
                Intent intent = new Intent();
                intent.setClass(RecruitmentInfoActivity.this, ClassifyActivity.class);
                intent.putExtra("selectType", "addAll");
                startActivityForResult(intent, SELECT_CLASSIFY);
            }
        });
        initPullToRefresh(listView);
        // 放在默认值赋值的后面
        if (firstTrueName != null) {
            filterSection.setFilterText(0, firstTrueName);
        }
        filterSection.setFilterText(1, softItem.getName());
        filterSection.setFilterText(3, areaItem.getName());
        filterSection.setFilterText(2, balanceTypeItem.getName());
        listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
    }

    private void displayTitle() {
        toolBar.setTitle("招聘信息");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Choosing a category drops any search model, so the next request goes back to searchType
        // "1" with empty search content; the list then reloads from page one and section 0 shows
        // the second-level name.
        if (resultCode == RESULT_OK && requestCode == SELECT_CLASSIFY){
            searchInitModel = null; // 选择类别后 清除 搜索条件
            firstClassifyId = data.getStringExtra("firstId");
             secondClassifyId = data.getStringExtra("secondId");
            String firstTypeName = data.getStringExtra("firstName");
            String secondTypeName = data.getStringExtra("secondName");
            getPage(2);
            filterSection.setFilterText(0, secondTypeName);
            firstTrueName = firstTypeName;
        }
    }




}
