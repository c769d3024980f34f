/*
 * Lists group members still awaiting salary for a group and recruitment, lets the user pick some
 * or all of them, and pays them through a chosen payment method. Pages are fetched by initRequest
 * and accumulated in data, which the list adapter and the selection logic share. A payment runs in
 * order: createOrder copies the chosen members into processed and requests an order number,
 * prepareDialog collects the per-person amount and method, then Alipay, WeChat or wallet balance
 * is used. Success leads to payOk, which opens the success screen with processed, orderNo, paySum
 * and payType; WeChat results arrive by broadcast and are acted on in onResume.
 */
package com.sun.zhaobingmm.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.GroupMemberPaySalaryAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.model.WxOrderModel;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PaySalaryModel;
import com.sun.zhaobingmm.network.request.NeedPaySalaryListRequest;
import com.sun.zhaobingmm.network.request.PaySalaryOrderRequest;
import com.sun.zhaobingmm.network.request.PaySalarySuccessRequest;
import com.sun.zhaobingmm.network.request.WeiChatPaysAllRequest;
import com.sun.zhaobingmm.network.response.NeedPaySalaryListResponse;
import com.sun.zhaobingmm.util.AlipayUtil;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.util.WxPayUtils;
import com.sun.zhaobingmm.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 群开资
 */
public class GroupMembersPaySalaryActivity extends BaseActivity implements AlipayUtil.AlipayStausListener {
    private String groupId;
    private String recruitmentId;
    private PullToRefreshListView listView;
    /**
     * Row chosen in the payment dialog: 0 Alipay, 1 WeChat, 2 wallet balance; kept between
     * dialogs, so a new dialog starts on the last choice.
     */
    private int paymentIndex;
    /**
     * Every loaded row across pages, shared with GroupMemberPaySalaryAdapter, which is built on
     * this same list instance.
     */
    private List<PaySalaryModel> data = new ArrayList<>();
    private GroupMemberPaySalaryAdapter adapter;
    /**
     * Members in the current payment, rebuilt by each createOrder call and read by the dialog,
     * payByBalance and payOk.
     */
    private ArrayList<PaySalaryModel> processed = new ArrayList<>();
    private MyBroadcastReciver mReciver;
    /**
     * Last WeChat result code set by the broadcast receiver; -4 is both the starting value and the
     * fallback when the extra is missing, and it matches none of the codes onResume handles.
     */
    private int weiPayCode = -4;
    /**
     * Order number returned in the create-order response message; it is used by every payment
     * path.
     */
    private String orderNo;
    /**
     * Total charged: entered per-person amount times processed.size().
     */
    private float paySum = 0;
    /**
     * Method code sent to the server and the success screen: 1 Alipay, 2 WeChat, 3 balance.
     */
    private int payType = 1;
    private ImageView select;
    /**
     * Tracks whether every row is selected; kept in step by selectAll and doSelect.
     */
    private boolean selectAll;
    /**
     * Paging cursor from the last response; null marks a first-page load, which makes initRequest
     * clear data before adding rows.
     */
    private String pageTime;
    private String totalnum;
    private Dialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_pay_salary);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        select = (ImageView) findViewById(R.id.select);
        groupId = getIntent().getStringExtra("groupId");
        recruitmentId = getIntent().getStringExtra("recruitmentId");

        // The toolbar text and the select icon both toggle the whole selection.
        TextView tvRightSub = toolBar.getTvRightSub();
        tvRightSub.setText("全选");
        tvRightSub.setTextColor(Color.WHITE);
        tvRightSub.setVisibility(View.VISIBLE);
        tvRightSub.setBackgroundResource(R.drawable.corner_text_gray);
        tvRightSub.setPadding(10, 3, 10, 3);
        tvRightSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        // The action here must match the one checked in MyBroadcastReciver.onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.abel.action.broadcast");
        mReciver = new MyBroadcastReciver();
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReciver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReciver, intentFilter);
        }
        // Loads the first page; pageTime is still null, so the list starts empty.
        initRequest();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 0 opens the success screen, -1 shows a failure dialog, -2 shows a cancel toast; any
        // other value does nothing.
        if (weiPayCode == 0) {
            payOk();
        }
        if (-1 == weiPayCode) {
            final AlertDialog dialog = new AlertDialog(this);
            dialog.setTitle("支付失败").setMessage("请重新支付。").setNegativeButtonClickListener("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        if (-2 == weiPayCode) {
            Utils.makeToastAndShow(this,"取消了支付");
        }
    }

    /**
     * Sets every row to the opposite of the current selectAll, then flips the flag and the icon.
     * With no rows it returns without changing anything.
     */
    private void selectAll() {
        if (data == null || data.size() < 1) {
            return;
        }
        for (PaySalaryModel model : data) {
            model.setSelect(!selectAll);
        }
        selectAll = !selectAll;
        adapter.notifyDataSetChanged();
        if (selectAll) {
            select.setBackgroundResource(R.drawable.zbmm_select);
        } else {
            select.setBackgroundResource(R.drawable.zbmm_un_select);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(mReciver);
        super.onDestroy();
    }

    /**
     * Counts the selected rows and sets selectAll and the icon to match. On an empty list 0 equals
     * 0, so selectAll becomes true.
     */
    public void doSelect() {
        int i = 0;
        for (PaySalaryModel model : data) {
            if (model.isSelect()) {
                i++;
            }
        }
        if (i == data.size()) {
            selectAll = true;
            select.setBackgroundResource(R.drawable.zbmm_select);
        } else {
            selectAll = false;
            select.setBackgroundResource(R.drawable.zbmm_un_select);
        }
    }

    public void doPay(int pos) {
        createOrder(pos);
    }

    /**
     * A non-null, non-negative pos pays only that row; null (the toolbar action) pays every
     * selected row. If no member results, a toast is shown and no request is sent.
     */
    private void createOrder(Integer pos) {
        processed.clear();
        List<String> ids = new ArrayList<>();
        if (pos != null && pos >= 0) {
            // data.get(pos) is called with no range check, so pos must be a valid index into data.
            processed.add(data.get(pos));
            ids.add(data.get(pos).getUserId());
        } else {
            if (data == null || data.size() <= 0) {
                return;
            }
            for (PaySalaryModel d : data) {
                if (d.isSelect()) {
                    ids.add(d.getUserId());
                    processed.add(d);
                }
            }
        }
        if (ids.size() <= 0) {
            Utils.makeToastAndShow(getApplicationContext(), "无人员需要开资");
            return;
        }
        PaySalaryOrderRequest payWagesOrderRequest = new PaySalaryOrderRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                Utils.closeDialog();
                // The response message carries the order number that the payment calls use.
                orderNo = response.getMsg();
                prepareDialog();
            }
        }, new CommonErrorCallback(this));
        payWagesOrderRequest.setCustomerType(getZbmmApplication().getCustomerType());
        payWagesOrderRequest.setGroupId(groupId);
        payWagesOrderRequest.setRecruitmentId(recruitmentId);
        payWagesOrderRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        payWagesOrderRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        payWagesOrderRequest.setApplyUserIds(ids);
        VolleyManager.addToQueue(payWagesOrderRequest);
        Utils.showProgressDialog(this);
    }


    @Override
    public void rightTextClick() {
        createOrder(null);
    }


    private void prepareDialog() {
        dialog = new Dialog(this, R.style.comment_dialog1);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_paymnet, null);
        TextView people = (TextView) view.findViewById(R.id.dialog_paymnet_textView_people);
        // Joins names with commas and drops the trailing one, e.g. "A,B," becomes "A,B"; with no
        // names the text is left unset.
        StringBuilder peopleString = new StringBuilder();
        for (PaySalaryModel model : processed) {
            peopleString.append(model.getCustomerName()).append(",");
        }
        if (peopleString.length() != 0) {
            people.setText(peopleString.subSequence(0, peopleString.length() - 1));
        }
        ListView listView = (ListView) view.findViewById(R.id.listView);
        final EditText payEt = (EditText) view.findViewById(R.id.payEt);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        final PaymentAdapter adapter = new PaymentAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter redraws so only the tapped row shows the selected icon.
                paymentIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(payEt.getText().toString())) {
                    Utils.makeToastAndShow(getApplicationContext(), "请输入金额");
                    return;
                }
                try {
                    // The entered amount is per person, e.g. 150 for 3 members gives paySum 450.
                    // Text that does not parse shows the same toast as empty input.
                    paySum = Float.parseFloat(payEt.getText().toString()) * processed.size();
                } catch (NumberFormatException e) {
                    Utils.makeToastAndShow(getApplicationContext(), "请输入金额");
                    return;
                }
                // The cases follow the row order in PaymentAdapter; an index outside 0 to 2 leaves
                // the dialog open and pays nothing.
                switch (paymentIndex) {
                    case 0:
                        payType = 1;
                        AlipayUtil alipayUtil = new AlipayUtil(GroupMembersPaySalaryActivity.this, GroupMembersPaySalaryActivity.this);
                        alipayUtil.pay("zbmm " + orderNo, "salary  " + orderNo, String.valueOf(paySum), orderNo, AlipayUtil.notify_url);
                        dialog.dismiss();
                        break;
                    case 1:
                        payType = 2;
                        wxPayRecharge(paySum);
                        dialog.dismiss();
                        break;
                    case 2:
                        payType = 3;
                        dialog.dismiss();
                        payByBalance();
                        break;
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the amount so a dialog reopened after dismissal starts blank.
                payEt.setText("");
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Asks the server for a prepay id for the order and amount, then starts the WeChat payment.
     * The result comes back through the broadcast into weiPayCode and is acted on in onResume.
     */
    private void wxPayRecharge(float money) {
        WeiChatPaysAllRequest wxRequest = new WeiChatPaysAllRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                final WxOrderModel wxOrderModel = new WxOrderModel();
                wxOrderModel.setPartnerid("YOUR_WX_PARTNER_ID");
                wxOrderModel.setAppid("YOUR_WX_APP_ID");
                // The response message is used as the prepay id.
                wxOrderModel.setPrepayid(response.getMsg());
                wxOrderModel.setType("");
                WxPayUtils.pay(GroupMembersPaySalaryActivity.this, wxOrderModel);
            }
        }, new CommonErrorCallback(this));
        wxRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        wxRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        wxRequest.setId(orderNo);
        wxRequest.setCustomerType(getZbmmApplication().getCustomerType());
        wxRequest.setMoney(money + "");
        wxRequest.setType(1f);
        VolleyManager.addToQueue(wxRequest);
    }


    /**
     * Opens the success screen with the paid members, order number, total and method code.
     */
    @Override
    public void payOk() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("list", processed);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("paySum", paySum);
        intent.putExtra("payType", payType);
        intent.setClass(this, PaySalarySuccessActivity.class);
        startActivity(intent);
    }

    /**
     * Three fixed rows whose positions match the cases in the dialog's pay switch. Each row is
     * inflated new rather than recycled, and its icon shows whether it equals paymentIndex.
     */
    class PaymentAdapter extends BaseAdapter {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(GroupMembersPaySalaryActivity.this).inflate(R.layout.dialog_paymnet_adapter, null);
            ImageView select = (ImageView) view.findViewById(R.id.select);
            ImageView paymentImg = (ImageView) view.findViewById(R.id.paymentImg);
            TextView paymetText = (TextView) view.findViewById(R.id.paymentText);
            if (paymentIndex == position) {
                select.setBackgroundResource(R.drawable.zbmm_select);
            } else {
                select.setBackgroundResource(R.drawable.zbmm_un_select);
            }
            if (position == 0) {
                paymentImg.setBackgroundResource(R.drawable.alipay_solid);
                paymetText.setText("支付宝");
            } else if (position == 1) {
                paymentImg.setBackgroundResource(R.drawable.weichat_green);
                paymetText.setText("微信");
            } else if (position == 2) {
                paymentImg.setBackgroundResource(R.drawable.qianbao);
                paymetText.setText("钱包余额");
            }
            return view;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Requests one page of 15 rows, passing back pageTime and totalnum from the previous response.
     * Each reply appends its rows to data and ends the pull-to-refresh. The adapter is created on
     * the first reply and only notified after that.
     */
    protected void initRequest() {
        NeedPaySalaryListRequest requestModel = new NeedPaySalaryListRequest(new Response.Listener<NeedPaySalaryListResponse>() {
            @Override
            public void onResponse(NeedPaySalaryListResponse response) {
                // A null pageTime means a first-page load, so old rows are dropped before the new
                // ones are added.
                if (pageTime == null) {
                    data.clear();
                }
                pageTime = response.getData().getPageTime();
                totalnum = response.getData().getTotalnum();
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();
                data.addAll(response.getData().getInfo());
                if (adapter == null) {
                    adapter = new GroupMemberPaySalaryAdapter(GroupMembersPaySalaryActivity.this, data, R.layout.adapter_group_member_pay_salary);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, adapter));
        requestModel.setCustomerType(getZbmmApplication().getCustomerType());
        requestModel.setCurrentnum(15);
        requestModel.setCurrentpage(getCurPage());
        requestModel.setId(groupId);
        requestModel.setSsid(getZbmmApplication().getUserInfo().getSsid());
        requestModel.setUserId(getZbmmApplication().getUserInfo().getUserId());
        requestModel.setPageTime(pageTime);
        requestModel.setTotalnum(totalnum);
        requestModel.setType("1");
        requestModel.setSortType("2");
        VolleyManager.addToQueue(requestModel);

    }

    /**
     * Charges the wallet balance for the order; on success it goes straight to payOk. paySum is
     * sent as both the per-call and the total sum.
     */
    private void payByBalance() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < processed.size(); i++) {
            ids.add(processed.get(i).getUserId());
        }
        PaySalarySuccessRequest payByBalanceRequest = new PaySalarySuccessRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                payOk();

            }
        }, new CommonErrorCallback(this));
        payByBalanceRequest.setOrderId(orderNo);
        payByBalanceRequest.setApplyUserIds(ids);
        payByBalanceRequest.setPaySum(paySum);
        payByBalanceRequest.setPayTotalSum(paySum);
        payByBalanceRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        payByBalanceRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        payByBalanceRequest.setPayType(payType);
        payByBalanceRequest.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(payByBalanceRequest);

    }

    @Override
    public void checkResult(boolean isSuccess) {

    }

    @Override
    public void payFailed() {

    }

    @Override
    public void paying() {

    }


    /**
     * Copies errCode from matching broadcasts into weiPayCode; a missing extra gives -4. The code
     * is acted on in onResume.
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.abel.action.broadcast")) {
                weiPayCode = intent.getIntExtra("errCode", -4);
            }
        }
    }

    /**
     * If the base class rejects the page, nothing loads.
     */
    @Override
    protected boolean getPage(int page) {
        if (!super.getPage(page))
            return false;
        loadPage(page);
        return true;
    }

    private void loadPage(int page) {
        // A page value of 2 resets paging: curPage goes to 0, rows and cursors are cleared, and
        // the next request starts from a first-page load.
        if (page == 2) {
            curPage = 0;
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageTime = null;
            totalnum = null;
        }
        initRequest();
    }
}
