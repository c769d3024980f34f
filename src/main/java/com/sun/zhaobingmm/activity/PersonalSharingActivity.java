/*
 * Shows one user's shared posts in a pull-to-refresh list, under a header whose back label can
 * come from the launching intent. onCreate builds the list, header and adapter, then hands them to
 * a PersonalSharingInitListener and queues a PersonalSharingInitRequest; the listener receives the
 * reply for the adapter, and PersonalSharingError gets the list and activity for failures. The two
 * startPersonal helpers put in the extras that onCreate reads. onItemClick maps a tapped row back
 * to the adapter's list and opens ShareDetailsActivity.
 */
package com.sun.zhaobingmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.PersonalSharingAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.FinishListener;
import com.sun.zhaobingmm.callback.PersonalSharingError;
import com.sun.zhaobingmm.callback.PersonalSharingInitListener;
import com.sun.zhaobingmm.network.model.PersonalSharingInfo;
import com.sun.zhaobingmm.network.request.PersonalSharingInitRequest;
import com.sun.zhaobingmm.util.Utils;

/**
 * 功能： 个人 分享贴
 */
public class PersonalSharingActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private PullToRefreshListView listView;
    private  PersonalSharingAdapter adapter ;
    public static final String TAG = "PersonalSharingActivity" ;

    /**
     * Built before the request because the request's constructor takes it; the request is then
     * given back to it through setRequest, so the two refer to each other.
     */
    private PersonalSharingInitListener personalSharingInitListener ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_sharing);

        listView =(PullToRefreshListView) findViewById(R.id.activity_personal_sharing_listView) ;
        adapter = new PersonalSharingAdapter();

        View viewHeader = LayoutInflater.from(listView.getContext()).inflate(R.layout.header_personal_sharing, listView, false) ;
        TextView textViewBack = (TextView) viewHeader.findViewById(R.id.header_personal_sharing_textView_back);
        // Falls back to the string resource when the caller passed no backTitle, for example when
        // startPersonal was called with a null title.
        textViewBack.setText(this.getIntent().getStringExtra("backTitle") == null?getString(R.string.header_personal_sharing_textView_back) : this.getIntent().getStringExtra("backTitle"));

        // The header was inflated without attaching to the list, so it gets list-item layout
        // params here: full width, height of its own content.
        AbsListView.LayoutParams layoutParamsListView = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        viewHeader.setLayoutParams(layoutParamsListView);
        // Added as not selectable and before setAdapter, so the ListView wraps the adapter in a
        // HeaderViewListAdapter; onItemClick depends on that wrapping to strip the header from
        // positions.
        listView.getRefreshableView().addHeaderView(viewHeader,null,false) ;
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnItemClickListener(this);

        viewHeader.findViewById(R.id.header_personal_sharing_textView_back).setOnClickListener(new FinishListener(this));

        personalSharingInitListener = new PersonalSharingInitListener(listView,adapter,this,viewHeader);
        PersonalSharingInitRequest request = new PersonalSharingInitRequest(personalSharingInitListener,new PersonalSharingError(this,listView)) ;
        personalSharingInitListener.setRequest(request);
        // The query user defaults to the logged-in user's id, so launching without "queryUserId"
        // lists the user's own posts.
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setQueryUserId(getIntent().getStringExtra("queryUserId")==null?getZbmmApplication().getUserInfo().getUserId():getIntent().getStringExtra("queryUserId"));
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        // Type is "1" unless the caller passed isFilter true, which gives "2"; the first
        // startPersonal never sets the extra, so it always sends "1".
        request.setType(!(getIntent().getBooleanExtra("isFilter",false)) ? "1":"2");
        VolleyManager.addToQueue(request);
        Utils.showProgressDialog(this);
    }



    public static void startPersonal(String queryUserId, String backTitle, Context context) {
        Intent intent = new Intent(context,PersonalSharingActivity.class) ;
        intent.putExtra("queryUserId",queryUserId) ;
        intent.putExtra("backTitle",backTitle) ;
        context.startActivity(intent);
    }

    public static void startPersonal(String queryUserId, String backTitle, Context context, boolean isFilter) {
        Intent intent = new Intent(context,PersonalSharingActivity.class) ;
        intent.putExtra("queryUserId",queryUserId) ;
        intent.putExtra("backTitle",backTitle) ;
        intent.putExtra("isFilter",isFilter) ;
        context.startActivity(intent);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions count header rows; with the single header here, tapping the first post gives
        // position 1, and 1 minus getHeadersCount 1 gives index 0 in the adapter's list.
        if (parent.getAdapter() instanceof HeaderViewListAdapter){
            position = position-((HeaderViewListAdapter)parent.getAdapter()).getHeadersCount();
        }

        // Customer name and head picture come from the adapter's stored response, while the post
        // comes from the list at the corrected index.
        ShareDetailsActivity.startShareDetailsActivity(
                adapter.getResponse().getData().getCustomerName(),
                adapter.getResponse().getData().getHeadPic(),
                (PersonalSharingInfo) adapter.getPersonalSharingInfoList().get(position),
                this
                );
    }
}
