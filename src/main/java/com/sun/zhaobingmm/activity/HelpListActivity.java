/*
 * Loads help articles from the server and lists their titles. onCreate shows a progress dialog and
 * queues a HelpRequest with the activity as its listener. onResponse builds the adapter and closes
 * the dialog. The adapter also handles taps, opening HelpActivity with the chosen HelpInfoBean.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.HelpInfoBean;
import com.sun.zhaobingmm.network.request.HelpRequest;
import com.sun.zhaobingmm.network.response.HelpResponse;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class HelpListActivity extends BaseActivity implements Response.Listener<HelpResponse> {

    public static final String TAG = "HelpListActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_help);

        Utils.showProgressDialog(this);

        HelpRequest helpRequest = new HelpRequest(this, new CommonErrorCallback(this));
        helpRequest.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(helpRequest);
    }

    @Override
    public void onResponse(HelpResponse response) {
        // A new adapter is built for every response, replacing any earlier list.
        ListView listView = (ListView) findViewById(R.id.activity_list_help_listView);
        HelpAdapter helpAdapter = new HelpAdapter(response.getData());
        listView.setAdapter(helpAdapter);
        listView.setOnItemClickListener(helpAdapter);

        Utils.closeDialog();
    }

    /**
     * Holds the server's list and serves as both the adapter and the item click handler, so rows
     * and clicks use the same positions.
     */
    class HelpAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
        private List<HelpInfoBean> helpInfoBeanList;
        public HelpAdapter(List<HelpInfoBean> helpInfoBeanList){
            this.helpInfoBeanList = helpInfoBeanList;
        }

        @Override
        public int getCount() {
            // A null list shows as empty rather than failing.
            return helpInfoBeanList == null ? 0 : helpInfoBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A view is styled only when it is first created; recycled views keep that style and
            // only get new text.
            if (convertView == null){
                textView = new TextView(getApplicationContext());
                convertView = textView;
                textView.setTextColor(Color.parseColor("#212121"));
                textView.setTextSize(15);
                // Converts 10 dp to pixels, e.g. density 3.0 gives 30 px of vertical padding.
                int padding = Math.round(getResources().getDisplayMetrics().density * 10);
                textView.setPadding(0, padding, 0, padding);
                textView.setLayoutParams(new AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            }else{
                textView = (TextView) convertView;
            }
            textView.setText(helpInfoBeanList.get(position).getArtTitle());
            return textView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HelpInfoBean helpInfoBean = helpInfoBeanList.get(position);
            Intent intent = new Intent(HelpListActivity.this, HelpActivity.class);
            // The whole bean is passed under the key "HelpActivity", which HelpActivity must read
            // using the same key.
            intent.putExtra("HelpActivity", helpInfoBean);
            startActivity(intent);
        }
    }
}
