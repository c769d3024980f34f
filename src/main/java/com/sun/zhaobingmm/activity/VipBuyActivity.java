/*
 * Lets the user pick a VIP purchase option and place an order for it. The option list is fetched
 * once in onCreate, and onResponse groups the returned entries by month count into MonthBean
 * records and fills monthNameList. The month dialog's choice is stored as the level button's tag.
 * The level dialog reads that tag and stores the chosen VipInfoBean as the price label's tag,
 * which onOrder reads to build the order request. Both dialogs report back through end, so each
 * list's order must match its dialog's item order.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.VipOrderListener;
import com.sun.zhaobingmm.model.SelectEnd;
import com.sun.zhaobingmm.model.SelectVipDialogCallBack;
import com.sun.zhaobingmm.model.VipInfoBean;
import com.sun.zhaobingmm.network.request.BuyVipRequest;
import com.sun.zhaobingmm.network.request.VipOrderRequest;
import com.sun.zhaobingmm.network.response.BuyVipResponse;

import java.util.ArrayList;
import java.util.List;

/*-----------------------------------------------
 * 购买vip
 */
public class VipBuyActivity extends BaseActivity implements Response.Listener<BuyVipResponse>,SelectEnd {

    public static final String TAG = "VipBuyActivity";

    private Button levelButton, monthButton;
    private TextView vipTextView, vipContextTextView;
    /**
     * One entry per distinct month count, in first-seen order; its indexes match monthNameList,
     * which end relies on when mapping a month choice back to a bean.
     */
    private List<MonthBean> monthBeanList;
    /**
     * Last option list received; it stays null until then, which makes onMonth and onLevel ignore
     * taps.
     */
    private BuyVipResponse response;
    /**
     * Holds the "startSource" extra; getStringExtra gives null when the extra is absent, so later
     * checks must tolerate null.
     */
    private String startSource = "";
    private List<String> monthNameList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        levelButton = (Button) findViewById(R.id.activity_vip_buy_select_level_button);
        monthButton = (Button) findViewById(R.id.activity_vip_buy_select_month_button);
        vipTextView = (TextView) findViewById(R.id.activity_vip_buy_textView5);
        vipContextTextView = (TextView) findViewById(R.id.activity_vip_buy_textView1);
        startSource = getIntent().getStringExtra("startSource");
        findViewById(android.R.id.content).setBackgroundColor(Color.parseColor("#ecedee"));

        //vip购买列表请求
        BuyVipRequest request = new BuyVipRequest(this,new CommonErrorCallback(this));
        // The option list request carries session id, user id and customer type; its result
        // arrives in onResponse because this activity is the listener.
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);
    }

    public void onMonth(View v){

        // Nothing can be chosen before the option list has loaded.
        if(response==null){
            return;

        }
        // Items are the month names, and the callback gets this button, so in end the index which
        // refers to monthBeanList.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("请选择购买月份")
                .items(monthNameList)
                .itemsCallback(new SelectVipDialogCallBack(monthNameList,monthButton,VipBuyActivity.this))
                .show();

    }

    public void onLevel(View v){

        if(response==null){
            return;

        }

        // The level button's tag is the MonthBean set in end after a month choice; without it the
        // user is asked to pick a duration first.
        if(v.getTag()==null){
            Toast.makeText(this,"请选择期限",Toast.LENGTH_SHORT).show();
            return;
        }

        MonthBean monthBean = (MonthBean) v.getTag();

        // Level names come from that MonthBean in the same order as its VipInfoBean list, so the
        // chosen index selects the matching entry in end.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("请选择购买期限")
                .items(monthBean.getVipLevelNameList())
                .itemsCallback(new SelectVipDialogCallBack(monthBean.getVipLevelNameList(),levelButton,VipBuyActivity.this))
                .show();

    }

    @Override
    public void onResponse(BuyVipResponse response) {

        this.response = response;

        // The server message is rendered as HTML into the description label.
        vipContextTextView.setText(Html.fromHtml(response.getMsg()));

        // Builds one MonthBean per distinct buyMonths using a linear search; entries (12, VIP1),
        // (0, VIP1), (12, VIP2) give two beans: month 12 with levels VIP1 and VIP2, then month 0
        // with VIP1.
        monthBeanList = new ArrayList<>();
        //以月份数拆分成几类
        for(VipInfoBean vipInfoBean : response.getData()){
            MonthBean monthBean = null;
            for(MonthBean bean : monthBeanList){
                if(bean.getMonth()==vipInfoBean.getBuyMonths()){
                    monthBean = bean;
                    break;
                }
            }
            if(monthBean==null){
                monthBean = new MonthBean();
                monthBean.setMonth(vipInfoBean.getBuyMonths());
                // Counts of 12 and 0 each get their own label; any other count is shown as the
                // number followed by the months suffix.
                if (12 == vipInfoBean.getBuyMonths()){
                    monthBean.setMonthName(vipInfoBean.getBuyMonths() + "个月(买10个月赠两个月)");
                }else if (vipInfoBean.getBuyMonths() == 0){
                    monthBean.setMonthName("永久");
                }else{
                    monthBean.setMonthName(vipInfoBean.getBuyMonths() + "个月");
                }

                monthBean.setVipInfoBeanList(new ArrayList<VipInfoBean>());
                monthBean.setVipLevelNameList(new ArrayList<String>());
                monthBeanList.add(monthBean);
            }
            // Both lists grow together, keeping each level name at the same index as its
            // VipInfoBean.
            monthBean.getVipInfoBeanList().add(vipInfoBean);
            monthBean.getVipLevelNameList().add("VIP" + vipInfoBean.getVipLevel());

        }

        for (MonthBean monthBean:monthBeanList) {
            monthNameList.add(monthBean.getMonthName());
        }

    }

    @Override
    public void end(int which, View view) {
        // A month choice stores its MonthBean on the level button and clears the chosen option and
        // the level text, since a level picked under another duration no longer applies.
        if(view.getId()==monthButton.getId()){
            levelButton.setTag(monthBeanList.get(which));
            vipTextView.setTag(null);
            levelButton.setText("");

        }else if(view.getId()==levelButton.getId()){
            // A level choice takes the VipInfoBean at the same index in the current MonthBean,
            // shows its price after the label string and keeps it as the price label's tag for
            // onOrder.
            MonthBean monthBean = (MonthBean) levelButton.getTag();
            VipInfoBean vipInfoBean = monthBean.getVipInfoBeanList().get(which);
            vipTextView.setText(String.format("%s%s元", getString(R.string.activity_vip_buy_textView5), vipInfoBean.getBuyPrice()));
            vipTextView.setTag(vipInfoBean);

        }
    }
    public void onOrder(View v){
        // This tag is set only by a level choice and cleared by each month choice, so null means
        // the selection is incomplete.
        VipInfoBean vipInfoBean = (VipInfoBean) vipTextView.getTag();
        if(vipInfoBean==null){
            Toast.makeText(getApplicationContext(), "请选择vip或月份", Toast.LENGTH_LONG).show();
            return;
        }
        //vip购买订单请求
        VipOrderRequest request = new VipOrderRequest(new VipOrderListener(this,vipInfoBean.getBuyPrice(),vipInfoBean.getVipLevel(),startSource),
                new CommonErrorCallback(this));
        // The order sends the chosen setting's id; price, level and startSource go to the listener
        // that handles the reply.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setVipBuySettingId(vipInfoBean.getId());

        VolleyManager.addToQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result closes this screen with result code 300; when startSource is "2" the
        // result intent is also aimed at ArchivesActivity.
        Intent intent = new Intent();
        if (startSource != null && startSource.equals("2")) {
            intent.setClass(this, ArchivesActivity.class);
        }
        setResult(300, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Intent intent = new Intent();
        // Comparing from the constant side keeps a null startSource from throwing.
        if("2".equals(startSource)){
            intent.setClass(this, ArchivesActivity.class);

            setResult(300, intent);
            finish();

        }
        finish();

    }

    /**
     * Groups every VipInfoBean sharing one month count, with a parallel list of their level
     * display names.
     */
    public static class MonthBean{
        private int month;
        private String monthName;
        private List<VipInfoBean> vipInfoBeanList;
        private List<String> vipLevelNameList;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getMonthName() {
            return monthName;
        }

        public void setMonthName(String monthName) {
            this.monthName = monthName;
        }

        public List<VipInfoBean> getVipInfoBeanList() {
            return vipInfoBeanList;
        }

        public void setVipInfoBeanList(List<VipInfoBean> vipInfoBeanList) {
            this.vipInfoBeanList = vipInfoBeanList;
        }

        public List<String> getVipLevelNameList() {
            return vipLevelNameList;
        }

        public void setVipLevelNameList(List<String> vipLevelNameList) {
            this.vipLevelNameList = vipLevelNameList;
        }
    }
}
