/*
 * Drives the home search page, showing either the saved search history or, when none is stored, a
 * grid of hot search items fetched from the server. History lives in the searchContext
 * SharedPreferences file as a JSON array of strings under the searchContext key, newest first;
 * selectSearchResult reads it, insertSearchResult rewrites it and deleteSearchResult removes it.
 * Submitting the toolbar search field saves the keyword and opens SearchResultActivity, as does
 * tapping a history row, while tapping a hot item opens RecruitmentInfoActivity with that item.
 * Clearing history removes the saved list and loads the hot grid.
 */
package com.sun.zhaobingmm.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SearchResultListAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.SearchInitModel;
import com.sun.zhaobingmm.network.request.SearchInitRequest;
import com.sun.zhaobingmm.network.response.SearchInitResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;
import java.util.List;

// 首页 搜索页
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private GridView gridSearchHot;
    private LinearLayout defaultDisplayLl;
    private RelativeLayout searchHistory;
    private ListView listSearchHistory;
    private LayoutInflater inflater;
    /**
     * Hot search items from SearchInitRequest; GridAdapter reads them, and grid positions index
     * into this list when an item is opened.
     */
    private List<SearchInitModel> hotSearch = new ArrayList<>();
    /**
     * In-memory copy of the saved history with index 0 the most recent, kept in step with the
     * preferences by insertSearchResult and deleteSearchResult.
     */
    private List<String> searchResults;
    private SearchResultListAdapter searchListAdapter;
    private EditText etSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        gridSearchHot = (GridView) findViewById(R.id.grid_search_hot);
        defaultDisplayLl = (LinearLayout) findViewById(R.id.default_display_ll);
        listSearchHistory = (ListView) findViewById(R.id.list_search_history);
        searchHistory = (RelativeLayout) findViewById(R.id.search_history);
        findViewById(R.id.clear_history).setOnClickListener(this);
        toolBar.showSearchBar();
        inflater = LayoutInflater.from(getApplicationContext());
        // History is read here to pick the first view: a non-empty list shows the history rows, an
        // empty one queues the hot-search request.
        searchResults = selectSearchResult();
        if (searchResults != null && searchResults.size() > 0) {
            showRecent();
        } else {
            showDefault();
        }
        initSearchEdit();
    }

    private void initSearchEdit() {
        etSearch = toolBar.getEditTextSearchView();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action with non-empty text is consumed; other actions return
                // false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && checkSearchContent()) {
                    Key.closeKeybord(etSearch, SearchActivity.this);
                    // The trimmed keyword is saved to history before the result screen opens with
                    // the same trimmed text.
                    insertSearchResult(etSearch.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyWord", etSearch.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Focus is requested so the search field is active as soon as the page opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    private void showRecent() {
        defaultDisplayLl.setVisibility(View.GONE);
        searchHistory.setVisibility(View.VISIBLE);
        // The click listener below reads searchResults by position, so rows map to the list loaded
        // here.
        searchResults = selectSearchResult();
        // The adapter is built on first use; later calls only notify it of changes.
        if (searchListAdapter == null) {
            searchListAdapter = new SearchResultListAdapter(this, searchResults, R.layout.adapter_search_recent);
            listSearchHistory.setAdapter(searchListAdapter);
        } else {
            searchListAdapter.notifyDataSetChanged();
        }
        listSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("keyWord", searchResults.get(position));
                startActivity(intent);
            }
        });
    }

    private void showDefault() {
        SearchInitRequest searchInitRequest = new SearchInitRequest(new Response.Listener<SearchInitResponse>() {
            @Override
            public void onResponse(SearchInitResponse response) {
                Utils.closeDialog();
                // The returned items are added to hotSearch and a new GridAdapter is set, then the
                // grid is shown and the history block hidden.
                hotSearch.addAll(response.getData());
                gridAdapter = new GridAdapter();
                gridSearchHot.setAdapter(gridAdapter);
                gridSearchHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        searchRecruitment(hotSearch.get(position));
                    }
                });
                defaultDisplayLl.setVisibility(View.VISIBLE);
                searchHistory.setVisibility(View.GONE);
            }
        }, new CommonErrorCallback(this));
        searchInitRequest.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(searchInitRequest);
        // The progress dialog opens after the request is queued and is closed in the success
        // listener above.
        Utils.showProgressDialog(this);
    }

    private void searchRecruitment(SearchInitModel searchInitModel) {
        Intent intent = new Intent();
        intent.putExtra("searchItem", searchInitModel);
        intent.setClass(this, RecruitmentInfoActivity.class);
        startActivity(intent);
    }


    //查询搜索历史
    private List<String> selectSearchResult() {
        SharedPreferences sharedPreferences = getSharedPreferences("searchContext", Context.MODE_PRIVATE);
        // A missing key yields an empty list rather than null, so callers can use the result
        // directly.
        String dataJson = sharedPreferences.getString("searchContext", null);
        if (dataJson == null) {
            return new ArrayList<>();
        }
        List<String> historyList = JSON.parseArray(dataJson, String.class);
        return historyList;
    }

    //删除搜索历史
    private void deleteSearchResult() {
        // In SharedPreferences, putting null for a key removes it, so the next read returns an
        // empty list; the in-memory list is cleared to match.
        getSharedPreferences("searchContext", Context.MODE_PRIVATE).edit().putString("searchContext", null).apply();
        searchResults.clear();
    }

    // 保存当前搜索内容
    private void insertSearchResult(String searchContent) {
        // Removing any earlier copy and inserting at index 0 keeps entries unique and newest
        // first: history [a, b, c] plus a search for b becomes [b, a, c].
        if (searchResults.contains(searchContent)) {
            searchResults.remove(searchContent);
        }
        searchResults.add(0, searchContent);
        // The whole list is written back as one JSON array on each search; apply saves it
        // asynchronously.
        getSharedPreferences("searchContext", Context.MODE_PRIVATE).edit()
                .putString("searchContext", JSON.toJSONString(searchResults)).apply();
    }


    /**
     * Set anew each time the hot-search response arrives.
     */
    private GridAdapter gridAdapter;

    // 检查搜索内容
    private boolean checkSearchContent() {
        // Blocks the search with a toast when the toolbar search text is empty.
        if (TextUtils.isEmpty(toolBar.getEditTextSearch())) {
            Utils.makeToastAndShow(getApplicationContext(), "请输入要查找的内容");
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // Only the clear-history view uses this listener, so any click clears saved history and
        // switches to the hot-search grid.
        deleteSearchResult();
        showDefault();
    }


    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hotSearch.size();
        }

        @Override
        public Object getItem(int position) {
            return hotSearch.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused through convertView; each shows the item's second
            // name.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lv_city_result_item, null);
            }
            TextView tvLabel = (TextView) convertView.findViewById(R.id.tv_search_label);
            tvLabel.setText(hotSearch.get(position).getSecondName());
            return convertView;
        }
    }

    @Override
    public void rightTextClick() {
        // The toolbar's right action closes the page.
        finish();
    }

}
