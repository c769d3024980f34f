/*
 * Shows four subscription categories as list rows, each with a logo, a title and a grid of tag
 * cells, and collects the tags the user selects. onCreate requests the category dictionary. Its
 * response stores the data, seeds the shared selectd map with beans already flagged click "1", and
 * only then installs the list adapter, so rows are built once data exists. Tapping a grid cell
 * flips its bean's click flag and adds the bean to, or removes it from, that category's list in
 * selectd. The right text action then reads selectd and either returns the lists to the caller or
 * posts them to the server.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.LoginCallback;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoBean;
import com.sun.zhaobingmm.model.SubscribeDictionaryInfoData;
import com.sun.zhaobingmm.network.request.LoginRequest;
import com.sun.zhaobingmm.network.request.SubscribeDictionaryInfoRequest;
import com.sun.zhaobingmm.network.request.UpdateApplyerDetailRequest;
import com.sun.zhaobingmm.network.request.UpdateBookRequest;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscribeActivity extends BaseActivity {
    private ListView listView;
    /**
     * getView indexes typeLogos and types by positions 0 to 3, so both need at least this many
     * entries.
     */
    private static final int FIRST_TYPE_SIZE = 4;
    public static final String TYPE = "type";
    /**
     * These keys name the entries of selectd and the result extras; submitSub, personInfoSubmit
     * and rightTextClick repeat them as literal strings, so a renamed key must change in all those
     * places.
     */
    public static String TYPE_PARTTIME_BIS_LIST="parttime_bis_list";
    public static String TYPE_PRACTICE_BIS_LIST="practice_bis_list";
    public static String TYPE_OUTSOURCE_BIS_LIST="outsource_bis_list";
    public static String TYPE_ENLISTPARTNER_BIS_LIST="enlistpartner_bis_list";

    /**
     * Row titles, loaded from resources inside the dictionary response just before the adapter is
     * set, so getView never reads them while still null.
     */
    private String[] types;
    /**
     * Row icons in the same order as the four category keys, matching positions 0 to 3 in getView.
     */
    private int[] typeLogos = {R.drawable.subscribe_part_time, R.drawable.subscribe_internship, R.drawable.subscribe_outsource, R.drawable.subscribe_partner};

    private SubscribeDictionaryInfoData mSubscribeDictionaryInfoData;
    /**
     * Ids of tags toggled on in the grids, added and removed by the cell click listener alongside
     * selectd.
     */
    private List<String>ids=new ArrayList<String>();
    /**
     * Selected beans per category key and the only input to every submit path. It is filled first
     * from beans the server marks with click "1" and then changed by taps. A key is absent when
     * its category list was empty, so get returns null and the request setters receive null for
     * that category.
     */
    private HashMap<String,List<SubscribeDictionaryInfoBean>>selectd=new HashMap<>();

    /**
     * Caller tag from the intent; rightTextClick branches on "find_person", "homePage" or anything
     * else, including null.
     */
    private String kindFrom;

    private String username;//登录短信时，如果跳过，则自动登陆
    /**
     * username and pwd come from intent extras and are used only to build the LoginRequest sent by
     * skip and after personInfoSubmit.
     */
    private String pwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        TextView rightTV=(TextView) findViewById(R.id.tv_right_sub);
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("跳过");
        // The lambda reads username and pwd when clicked, so it sees the values assigned from the
        // intent further down in onCreate.
        rightTV.setOnClickListener(v -> {
            LoginRequest loginRequest = new LoginRequest(new LoginCallback(username, pwd, SubscribeActivity.this, true), new CommonErrorCallback(SubscribeActivity.this));
            loginRequest.setCellphone(username);
            loginRequest.setPassword(pwd);
            // Customer type and type are fixed at "1" here, the same values personInfoSubmit
            // sends.
            loginRequest.setCustomerType("1");
            loginRequest.setType("1");
            VolleyManager.addToQueue(loginRequest);
        });

        listView = (ListView) findViewById(R.id.listView);
        kindFrom=getIntent().getStringExtra("kindFrom");
        username=getIntent().getStringExtra("username");
        pwd=getIntent().getStringExtra("pwd");

        // Dictionary type asked of the server; defaults to 1 when the caller passes no TYPE extra.
        int type=getIntent().getIntExtra(TYPE, 1);
        // This callback runs after the request completes. It loads titles, stores the data and
        // seeds selectd before creating the adapter, because getView and the grid cells read all
        // three.
        SubscribeDictionaryInfoRequest request = new SubscribeDictionaryInfoRequest(response -> {
            types = getResources().getStringArray(R.array.subscribe_type);
            mSubscribeDictionaryInfoData=response.getData();
            // A category is seeded only when its list is non-empty. A null data object skips all
            // four, and the list still shows four rows with no logo, title or grid bound.
            if (mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getParttime_bis_list().size() > 0) {
                setData(TYPE_PARTTIME_BIS_LIST, mSubscribeDictionaryInfoData.getParttime_bis_list());
            }
            if (mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getPractice_bis_list().size() > 0) {
                setData(TYPE_PRACTICE_BIS_LIST, mSubscribeDictionaryInfoData.getPractice_bis_list());
            }
            if (mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getOutsource_bis_list().size() > 0) {
                setData(TYPE_OUTSOURCE_BIS_LIST, mSubscribeDictionaryInfoData.getOutsource_bis_list());
            }
            if (mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getEnlistpartner_bis_list().size() > 0) {
                setData(TYPE_ENLISTPARTNER_BIS_LIST, mSubscribeDictionaryInfoData.getEnlistpartner_bis_list());
            }
            SubscribeAdapter adapter = new SubscribeAdapter();
            listView.setAdapter(adapter);
        }, new CommonErrorCallback(this));
        request.setType(type);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        // Logged-out users send pass "n" in place of a user id and ssid; logged-in users send
        // their session details.
        if(!getZbmmApplication().isLogin()){
            request.setPass("n");
        }else{
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);


    }
    /**
     * Posts the selections as the user's subscriptions. It shows a progress dialog and sends all
     * four lists from selectd, with null for any category never seeded. On success it closes the
     * dialog and finishes with RESULT_OK. User id and ssid come from the app's stored user info.
     */
    public void submitSub(){
        Utils.showProgressDialog(this);
        UpdateBookRequest request=new UpdateBookRequest(response ->{
            Utils.closeDialog();
            setResult(RESULT_OK);
            finish();
        },new CommonErrorCallback(this));

        request.setEnlistpartner_bis_list(selectd.get("enlistpartner_bis_list"));
        request.setOutsource_bis_list(selectd.get("outsource_bis_list"));
        request.setParttime_bis_list(selectd.get("parttime_bis_list"));
        request.setPractice_bis_list(selectd.get("practice_bis_list"));
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);
    }

    /**
     * Creates the list for a key on first use, then appends every bean whose click flag equals
     * "1". It is called once per non-empty category from the response; a second call for the same
     * key would append those beans again.
     */
    private void setData(String type,List<SubscribeDictionaryInfoBean>datas){
        if(selectd.get(type)==null){
            selectd.put(type, new ArrayList<>());
        }
        for(SubscribeDictionaryInfoBean bean:datas){
            if(bean.getClick().equals("1")){
                selectd.get(type).add(bean);
            }
        }
    }

    /**
     * Outer list with a fixed four rows, one per category. Rows hold no item objects, and each
     * row's content is chosen from its position alone.
     */
    class SubscribeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return SubscribeActivity.FIRST_TYPE_SIZE;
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

            // New rows are inflated once and their child views cached in a ViewHolder tag, so
            // recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(SubscribeActivity.this).inflate(R.layout.adapter_subscribe, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.logo.setBackgroundResource(0);
            viewHolder.titleLabel.setText("");
            viewHolder.gridView.setAdapter(null);

            // Each block binds one position, and only when that category's list is non-empty. A
            // new SubscribeGridAdapter is made on every bind and given the category key, so taps
            // update the matching selectd entry. Example: position 2 with an empty outsource list
            // matches no block and stays cleared.
            if(mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getParttime_bis_list().size() > 0 && position == 0){
                viewHolder.logo.setBackgroundResource(typeLogos[0]);
                viewHolder.titleLabel.setText(types[0]);
                SubscribeGridAdapter adapter = new SubscribeGridAdapter(mSubscribeDictionaryInfoData.getParttime_bis_list(),TYPE_PARTTIME_BIS_LIST);
                viewHolder.gridView.setAdapter(adapter);
            }
            if(mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getPractice_bis_list().size() > 0 && position == 1){
                viewHolder.logo.setBackgroundResource(typeLogos[1]);
                viewHolder.titleLabel.setText(types[1]);
                SubscribeGridAdapter adapter = new SubscribeGridAdapter(mSubscribeDictionaryInfoData.getPractice_bis_list(),TYPE_PRACTICE_BIS_LIST);
                viewHolder.gridView.setAdapter(adapter);
            }
            if(mSubscribeDictionaryInfoData != null &&  mSubscribeDictionaryInfoData.getOutsource_bis_list().size() > 0 && position == 2){
                viewHolder.logo.setBackgroundResource(typeLogos[2]);
                viewHolder.titleLabel.setText(types[2]);
                SubscribeGridAdapter adapter = new SubscribeGridAdapter(mSubscribeDictionaryInfoData.getOutsource_bis_list(),TYPE_OUTSOURCE_BIS_LIST);
                viewHolder.gridView.setAdapter(adapter);
            }
            if(mSubscribeDictionaryInfoData != null && mSubscribeDictionaryInfoData.getEnlistpartner_bis_list().size() > 0 && position == 3){
                viewHolder.logo.setBackgroundResource(typeLogos[3]);
                viewHolder.titleLabel.setText(types[3]);
                SubscribeGridAdapter adapter = new SubscribeGridAdapter(mSubscribeDictionaryInfoData.getEnlistpartner_bis_list(),TYPE_ENLISTPARTNER_BIS_LIST);
                viewHolder.gridView.setAdapter(adapter);
            }
            return convertView;
        }

        /**
         * Holds the row's logo, title and grid, found once per inflated row.
         */
        class ViewHolder {
            public ImageView logo;
            public TextView titleLabel;
            public CustomGridView gridView;

            ViewHolder(View convertView) {
                logo = (ImageView) convertView.findViewById(R.id.logo);
                titleLabel = (TextView) convertView.findViewById(R.id.title_label);
                gridView = (CustomGridView) convertView.findViewById(R.id.gridView);
            }
        }
    }

    /**
     * Grid of tag cells for one category. It changes the click flags of the beans it is given, and
     * getView colours each cell from that flag.
     */
    class SubscribeGridAdapter extends BaseAdapter {
        private List<SubscribeDictionaryInfoBean> datas;
        private String type;

        public SubscribeGridAdapter(List<SubscribeDictionaryInfoBean> datas,String type) {
            this.datas = datas;
            this.type=type;
        }

        @Override
        public int getCount() {
            // A null list gives zero cells, and getItem then returns null instead of indexing.
            return datas == null? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas == null? null : datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Cells are plain TextViews built in code, with 12sp centred text, top and bottom
            // padding from tag_padding_top_bottom, and the unselected style to start.
            if (convertView == null) {
                TextView textView = new TextView(getBaseContext());
                convertView = textView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.subscribe_normal);
                textView.setPadding(0, (int) getResources().getDimension(R.dimen.tag_padding_top_bottom), 0, (int) getResources().getDimension(R.dimen.tag_padding_top_bottom));

                textView.setTextColor(getResources().getColor(R.color.crop__button_text));
            }
            TextView v = (TextView) convertView;
            final TextView temp = v;
            // Colours come from the bean's click flag rather than from the view, so a recycled
            // cell shows the state of the bean now at its position.
            if(datas.get(position).getClick().equals("1")){
                convertView.setBackgroundResource(R.drawable.subscribe_normal_selected);
                temp.setTextColor(getResources().getColor(R.color.font_selected));
            }else{
                convertView.setBackgroundResource(R.drawable.subscribe_normal);
                temp.setTextColor(getResources().getColor(R.color.crop__button_text));
            }
            v.setText(datas.get(position).getName());
            // The listener captures this position and this adapter's type at bind time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The bean's click flag tells the state: a bean not chosen is selected by the
                    // tap, a chosen one (saved earlier or tapped) deselected. Selecting adds the bean
                    // to the category list and sets click to "1"; deselecting removes it and sets
                    // click to "0".
                    if (!"1".equals(datas.get(position).getClick())) {
                        temp.setBackgroundResource(R.drawable.subscribe_normal_selected);
                        temp.setTextColor(getResources().getColor(R.color.font_selected));
                        v.setTag(new Object());

                        ids.add(datas.get(position).getId());
                        List<SubscribeDictionaryInfoBean>selectedDatas=selectd.get(type);
                        // The key may be missing if setData never ran for this category, so the
                        // list is created on demand.
                        if (selectedDatas == null) {
                            selectedDatas = new ArrayList<SubscribeDictionaryInfoBean>();
                            selectd.put(type, selectedDatas);
                        }
                        selectedDatas.add(datas.get(position));
                        datas.get(position).setClick("1");
                    } else {
                        temp.setBackgroundResource(R.drawable.subscribe_normal);
                        temp.setTextColor(getResources().getColor(R.color.font_common_black));
                        v.setTag(null);
                        selectd.get(type).remove(datas.get(position));
                        // getId returns a String, because ids is a List<String> filled with it, so
                        // this calls remove(Object) and drops that id value, not an index.
                        ids.remove(datas.get(position).getId());
                        datas.get(position).setClick("0");
                    }

                }
            });
            return convertView;
        }
    }

    @Override
    public void rightTextClick() {
        if("find_person".equals(kindFrom)) {
            Intent intent = new Intent();
            // The cast checks only that the value is an ArrayList, which setData and the click
            // listener always create; a missing key stores a null extra.
            intent.putParcelableArrayListExtra("parttime_bis_list", (ArrayList<? extends Parcelable>) selectd.get("parttime_bis_list"));
            intent.putParcelableArrayListExtra("practice_bis_list", (ArrayList<? extends Parcelable>) selectd.get("practice_bis_list"));
            intent.putParcelableArrayListExtra("outsource_bis_list", (ArrayList<? extends Parcelable>) selectd.get("outsource_bis_list"));
            intent.putParcelableArrayListExtra("enlistpartner_bis_list", (ArrayList<? extends Parcelable>) selectd.get("enlistpartner_bis_list"));
            setResult(RESULT_OK,intent);
            finish();
        }else if("homePage".equals(kindFrom)){
            submitSub();
        }else{
            personInfoSubmit();
        }
    }

    /**
     * Saves the selections as applicant details. It uses the user id and ssid passed in the
     * intent, not the app's stored session. On success it logs in with the intent's username and
     * pwd, the same request the skip button sends.
     */
    public void personInfoSubmit() {
        UpdateApplyerDetailRequest request = new UpdateApplyerDetailRequest(doctorResponse -> {
            LoginRequest loginRequest = new LoginRequest(new LoginCallback(username, pwd, SubscribeActivity.this, true), new CommonErrorCallback(SubscribeActivity.this));
            loginRequest.setCellphone(username);
            loginRequest.setPassword(pwd);
            loginRequest.setCustomerType("1");
            loginRequest.setType("1");
            VolleyManager.addToQueue(loginRequest);
        }, new CommonErrorCallback(this));
        request.setCustomerType("1");
        request.setUserId(getIntent().getStringExtra("id"));
        request.setSsid(getIntent().getStringExtra("ssid"));

        request.setOutsource_bis_list(selectd.get("outsource_bis_list"));
        request.setParttime_bis_list(selectd.get("parttime_bis_list"));
        request.setPractice_bis_list(selectd.get("practice_bis_list"));
        request.setEnlistpartner_bis_list(selectd.get("enlistpartner_bis_list"));

        VolleyManager.addToQueue(request);
    }
}
