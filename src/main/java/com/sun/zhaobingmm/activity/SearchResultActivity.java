/*
 * Shows search results for the keyword passed in the keyWord extra: it queues a
 * SearchRecruitRequest with the app's customer type, current city id and keyword, then lists the
 * returned entries. Tapping an entry turns it into a SearchInitModel carrying the keyword and the
 * entry's type ids, name and count, and opens RecruitmentInfoActivity with it under searchItem,
 * the same extra SearchActivity uses for hot items.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SearchListAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.SearchInitModel;
import com.sun.zhaobingmm.network.request.SearchRecruitRequest;
import com.sun.zhaobingmm.network.response.SearchRecruitResponse;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class SearchResultActivity extends BaseActivity {

    private ListView listSearchResults;
    private SearchListAdapter searchListAdapter;
    private String keyWord;
    /**
     * Result list from the response; row positions in the click listener index into it.
     */
    private List<SearchRecruitResponse.SearchRecruit> mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        listSearchResults = (ListView) findViewById(R.id.list_search_results);
        keyWord = getIntent().getStringExtra("keyWord");
        // The title reads 搜索结果 followed by a space and the keyword.
        toolBar.setTitle("搜索结果 " + keyWord);

        SearchRecruitRequest searchRecruitRequest = new SearchRecruitRequest(new Response.Listener<SearchRecruitResponse>() {
            @Override
            public void onResponse(SearchRecruitResponse response) {
                mData = response.data;
                // A null data list leaves the list without an adapter and shows the server's msg
                // as a toast instead.
                if (mData != null) {
                    searchListAdapter = new SearchListAdapter(SearchResultActivity.this
                            , mData, R.layout.adapter_search_recent);
                    listSearchResults.setAdapter(searchListAdapter);
                } else {
                    Utils.makeToastAndShow(getApplicationContext(), response.getMsg());
                }

                listSearchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SearchRecruitResponse.SearchRecruit result = mData.get(position);
                        SearchInitModel searchInitModel = new SearchInitModel();
                        // The model combines the chosen row with the searched keyword, so the next
                        // screen gets both the selected category and the original query.
                        searchInitModel.setKeyWord(keyWord);
                        searchInitModel.setFirstId(result.recruitFirstTypeId);
                        searchInitModel.setSecondId(result.recruitSecondTypeId);
                        searchInitModel.setSecondName(result.recruitSecondTypeName);
                        searchInitModel.setTotalNum(result.totalNum);
                        Intent intent = new Intent();
                        intent.putExtra("searchItem", searchInitModel);
                        intent.setClass(SearchResultActivity.this, RecruitmentInfoActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }, new CommonErrorCallback(this));
        searchRecruitRequest.setCustomerType(getZbmmApplication().getCustomerType());
        // The request carries the current city's id from the application object, read when the
        // request is built.
        searchRecruitRequest.setCityId(getZbmmApplication().getCity().getId());
        searchRecruitRequest.setSearchContent(keyWord);
        VolleyManager.addToQueue(searchRecruitRequest);
    }
}
