/*
 * Drives a wallet screen: it loads and shows the balance, switches between income and payment
 * tabs, and runs withdrawal and recharge flows through dialogs. A recharge goes in steps: the
 * server creates an order, then Alipay or WeChat Pay runs, then a confirmation request goes out
 * and the balance is reloaded. The fields orderNo, money and payType carry one recharge from step
 * to step. Alipay reports back through the AlipayStausListener callbacks. WeChat results arrive as
 * a broadcast whose code is stored in weiPayCode and acted on in the next onResume.
 */
package com.sun.zhaobingmm.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.BuildingAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.fragment.IncomeFragment;
import com.sun.zhaobingmm.fragment.PayforFragment;
import com.sun.zhaobingmm.model.WxOrderModel;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.CreateWalletRechargeRequest;
import com.sun.zhaobingmm.network.request.MyWalletRequest;
import com.sun.zhaobingmm.network.request.RechargeForWalletRequest;
import com.sun.zhaobingmm.network.request.WalletWithdrawRequest;
import com.sun.zhaobingmm.network.request.WeiChatPaysAllRequest;
import com.sun.zhaobingmm.network.response.MyWalletResponse;
import com.sun.zhaobingmm.util.AlipayUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.util.WxPayUtils;
import com.sun.zhaobingmm.view.AlertDialog;
import com.sun.zhaobingmm.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the Alipay result listener and as the click listener for the recharge text, so both the
 * payment callbacks and the dialog entry point live in this class.
 */
public class BuildingActivity extends BaseActivity implements AlipayUtil.AlipayStausListener, View.OnClickListener {


    public static final String TAG = "BuildingActivity";

    private TextView currentMoney;
    private TextView drawMoney;
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private BuildingAdapter adapter;
    private RadioButton incomeRadioBtn;
    private RadioButton payforRadioBtn;

    /**
     * Latest wallet data from MyWalletRequest; it stays null until the first response arrives, and
     * initData reads it.
     */
    private MyWalletResponse.Info mDatas;

    /**
     * Set only from the wallet response, true when bindAlipayStatus equals "1"; it decides whether
     * tapping withdraw opens the amount dialog or the bind prompt.
     */
    private boolean isBinded = false;//是否已经绑定支付平台的标志

    /**
     * Amount parsed from the recharge dialog; it is sent as the order sum and reused as the
     * payment amount, so it must not change between order creation and payment.
     */
    private float money = 0;
    /**
     * Read by createWalletRecharge to pick the payment path and sent by reCharge as the
     * confirmation type; the dialog rows and onResume overwrite it.
     */
    private int payType = 2; //1, Alipay; 2 WxPay
    private MyBroadcastReciver mReciver;
    /**
     * Written by the broadcast receiver and read once in onResume; any value other than 0, -1 or
     * -2, including the default, means no pending result to act on.
     */
    private int weiPayCode = -4;  //默认为 -4;0 成功; -1 失败  -2取消微信支付
    /**
     * Order id returned by the server when a recharge order is created; the Alipay call, the
     * WeChat request and the confirmation request all reuse it.
     */
    private String orderNo;

    private IncomeFragment incomeFragment;
    /**
     * Holds the radio button's own colour list so a tab can get its selected styling back after
     * being set to plain black.
     */
    private ColorStateList selectedTextColors;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building);
        currentMoney = (TextView) findViewById(R.id.tv_building_current_money);
        drawMoney = (TextView) findViewById(R.id.tv_building_current_draw);
        viewPager = (ViewPager) findViewById(R.id.viewPager_building);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_building);
        CustomToolBar customToolBar = (CustomToolBar) findViewById(R.id.toolbar);
        incomeRadioBtn = (RadioButton) findViewById(R.id.radioBtn_building_income);
        payforRadioBtn = (RadioButton) findViewById(R.id.radioBtn_building_payfor);
        // The activity itself is the listener here, so its onClick opens the recharge dialog.
        findViewById(R.id.tv_building_current_rechange).setOnClickListener(this);
        customToolBar.setTitle(getIntent().getStringExtra("title"));
        List<Fragment> fragmentList = new ArrayList<>();
        incomeFragment = new IncomeFragment();
        PayforFragment payforFragment = new PayforFragment();
        fragmentList.add(incomeFragment);
        fragmentList.add(payforFragment);
        adapter = new BuildingAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The pager and the radio group start together on the income tab, index 0.
        viewPager.setCurrentItem(0);
        incomeRadioBtn.setChecked(true);
        // Read after setChecked(true) and before initListener, so it captures the income button's
        // colours as they stand in its checked state.
        selectedTextColors = incomeRadioBtn.getTextColors();
        // The receiver listens for the action that carries WeChat Pay results; registering in
        // onCreate pairs with unregistering in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.abel.action.broadcast");
        mReciver = new MyBroadcastReciver();
        registerReceiver(mReciver, intentFilter);

        initListener();
        // Runs after the listeners are attached, because its response handler may update views and
        // isBinded at any time after this.
        initRequest();
    }

    /**
     * Loads the wallet asynchronously. The response stores mDatas, derives isBinded and shows the
     * balance. Recharge confirmation, withdrawal, and return from the bind screen all call it
     * again to refresh.
     */
    protected void initRequest() {
        MyWalletRequest myWalletRequest = new MyWalletRequest(new Response.Listener<MyWalletResponse>() {
            @Override
            public void onResponse(MyWalletResponse response) {
                mDatas = response.data;
                if (mDatas.bindAlipayStatus.equals("1")) {
                    isBinded = true;
                } else {
                    isBinded = false;
                }
                initData();
            }
        }, new CommonErrorCallback(this));
        myWalletRequest.setApp(2);
        myWalletRequest.setCustomerType(getZbmmApplication().getCustomerType());
        // Session id and user id are added only when logged in; otherwise the request goes out
        // with just the app and customer type.
        if (getZbmmApplication().isLogin()) {
            myWalletRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
            myWalletRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        }
        VolleyManager.addToQueue(myWalletRequest);
    }

    //支付完成后确认充值
    private void reCharge() {
        // Confirms a finished payment with the server using the current orderNo and payType, then
        // reloads the wallet so the new balance shows. It is called from Alipay's payOk and from
        // onResume when WeChat reported 0.
        RechargeForWalletRequest rechargeForWalletRequest = new RechargeForWalletRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                //请求钱
                initRequest();
            }
        }, new CommonErrorCallback(this));
        rechargeForWalletRequest.setId(orderNo);
        rechargeForWalletRequest.setType(String.valueOf(payType));
        rechargeForWalletRequest.setCustomerType(getZbmmApplication().getCustomerType());
        if (getZbmmApplication().isLogin()) {
            rechargeForWalletRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
            rechargeForWalletRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(rechargeForWalletRequest);
    }

    //支付宝支付
    private void payByAliPay() {
        AlipayUtil alipayUtil = new AlipayUtil(this, this);
        // orderNo fills the subject, the body and the trade number; the amount is the float as
        // text, for example 12.5 is sent as "12.5" and 10 as "10.0".
        alipayUtil.pay("zbmm " + orderNo, "salary  " + orderNo, String.valueOf(money), orderNo, AlipayUtil.notify_url);
    }

    //生成充值订单
    private void createWalletRecharge() {
        // First step of a recharge: the server creates an order for money, and its msg becomes
        // orderNo. payType then picks the payment path, 1 for Alipay and 2 for WeChat; any other
        // value starts no payment.
        CreateWalletRechargeRequest createWalletRechargeRequest = new CreateWalletRechargeRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                orderNo = response.getMsg();
                if (payType == 1) {
                    payByAliPay();
                } else if (payType == 2) {
                    wxPayRecharge();
                }
            }
        }, new CommonErrorCallback(this));
        createWalletRechargeRequest.setRechargeSum(money);
        // Unlike initRequest, there is no login check, so getUserInfo() is called unconditionally
        // here.
        createWalletRechargeRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        createWalletRechargeRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        createWalletRechargeRequest.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(createWalletRechargeRequest);
    }

    //微信支付总接口
    private void wxPayRecharge() {
        // Asks the server to prepare a WeChat payment for orderNo; the response msg is the prepay
        // id that is handed to WxPayUtils to start the payment.
        WeiChatPaysAllRequest allRequest = new WeiChatPaysAllRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                WxOrderModel orderModel = new WxOrderModel();
                orderModel.setPartnerid("YOUR_WX_PARTNER_ID");
                orderModel.setAppid("YOUR_WX_APP_ID");
                orderModel.setPrepayid(response.getMsg());
                orderModel.setType("");
                WxPayUtils.pay(BuildingActivity.this, orderModel);
            }
        }, new CommonErrorCallback(this));
        allRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        allRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        allRequest.setId(orderNo);
        allRequest.setCustomerType(getZbmmApplication().getCustomerType());
        // money + "" gives the same text as String.valueOf, for example 8.0 becomes "8.0".
        allRequest.setMoney(money + "");
        allRequest.setType(5);
        VolleyManager.addToQueue(allRequest);
    }

    /**
     * Sends a withdrawal for the given sum and type; on success it shows a toast and reloads the
     * wallet so the balance reflects the withdrawal.
     */
    private void createWalletWithdraw(float withdrawSum, int withdrawType) {
        WalletWithdrawRequest walletWithdrawRequest = new WalletWithdrawRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                Utils.makeToastAndShow(getApplicationContext(), "提现成功");
                initRequest();//更新余额
            }
        }, new CommonErrorCallback(this));
        walletWithdrawRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        walletWithdrawRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        walletWithdrawRequest.setCustomerType(getZbmmApplication().getCustomerType());
        walletWithdrawRequest.setWithdrawSum(withdrawSum);
        walletWithdrawRequest.setWithdrawType(withdrawType);
        VolleyManager.addToQueue(walletWithdrawRequest);
    }

    private void initData() {
        currentMoney.setText(mDatas.customerBalance);
    }


    private void initListener() {
        // Radio selection drives the pager here, and the page listener below drives the radio
        // selection, so swiping and tapping stay in step.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtn_building_income:
                        viewPager.setCurrentItem(0);
                        incomeRadioBtn.setTextColor(selectedTextColors);
                        payforRadioBtn.setTextColor(Color.BLACK);//设置未选中的颜色
                        break;
                    case R.id.radioBtn_building_payfor:
                        viewPager.setCurrentItem(1);
                        payforRadioBtn.setTextColor(selectedTextColors);
                        incomeRadioBtn.setTextColor(Color.BLACK);//设置未选中的颜色
                        break;
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist, matching the two fragments added in onCreate.
                if (position == 0) {
                    incomeRadioBtn.setChecked(true);
                } else if (position == 1) {
                    payforRadioBtn.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击提现
        drawMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBinded comes from the last wallet response, so before the first response it is
                // still false and the bind prompt shows.
                if (isBinded) {
                    showDrawDialog();
                } else {
                    showUnBindDialog();
                }
            }
        });
    }


    private void showDrawDialog() {
        final Dialog dialog = new Dialog(this, R.style.comment_dialog1);
        View view = getLayoutInflater().inflate(R.layout.dialog_withdraw_cash, null);
        EditText editText = (EditText) view.findViewById(R.id.payEt);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        dialog.setContentView(view);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the input is checked, so a bad amount means reopening
                // the dialog. An empty field shows one toast; text such as "abc" throws
                // NumberFormatException and shows the other.
                dialog.dismiss();
                if (!editText.getText().toString().equals("")) {
                    try {
                        // Withdraw type is always 1 from this dialog.
                        createWalletWithdraw(Float.parseFloat(editText.getText().toString()), 1);
                    } catch (NumberFormatException e) {
                        Utils.makeToastAndShow(getApplicationContext(), "请输入正确的提现金额");
                    }
                } else {
                    Utils.makeToastAndShow(getApplicationContext(), "提现金额不可为空");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Offers to open the bind screen; the negative button, labelled to go now, launches
     * WalletBindActivity with optType 1.
     */
    private void showUnBindDialog() {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle("未绑定支付平台")
                .setMessage("您还未绑定支付平台，请前往“钱包设置”界面进行绑定！")
                .setPositiveButtonClickListener("下次再去", view -> dialog.dismiss())
                .setNegativeButtonClickListener("立即前往", view -> {
                    Intent intent = new Intent();
                    intent.setClass(this, WalletBindActivity.class);
                    intent.putExtra("optType", 1);
                    // This request code is matched in onActivityResult to refresh the wallet and
                    // the income list after returning.
                    startActivityForResult(intent, 0x29a);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Collects the recharge amount and payment method. The two method rows only swap the check
     * icons and set payType; nothing is sent until the confirm button is pressed.
     */
    private void showReChargeDialog() {
        final Dialog dialog = new Dialog(this, R.style.comment_dialog1);
        View view = getLayoutInflater().inflate(R.layout.dialog_recharge, null);
        EditText editText = (EditText) view.findViewById(R.id.payEt);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        LinearLayout selectwx = (LinearLayout) view.findViewById(R.id.ll_weichat_pay);
        final ImageView isSelectWx = (ImageView) view.findViewById(R.id.yuan_weichatpay);
        LinearLayout aliPay = (LinearLayout) view.findViewById(R.id.ll_alipay);
        final ImageView isAliPay = (ImageView) view.findViewById(R.id.yuan_aliPay);
        dialog.setContentView(view);

        selectwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectWx.setImageResource(R.drawable.selected);
                isAliPay.setImageResource(R.drawable.no_select);
                payType = 2; //wx
            }
        });

        aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectWx.setImageResource(R.drawable.no_select);
                isAliPay.setImageResource(R.drawable.selected);
                payType = 1; //alipay
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a parse failure the method returns before dismiss, so the dialog stays open
                // for correction; only a valid float closes it and creates the order.
                if (editText.getText() != null && !editText.getText().toString().equals("")) {
                    try {
                        money = Float.parseFloat(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(BuildingActivity.this, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    createWalletRecharge();
                } else {
                    Toast.makeText(BuildingActivity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    //点击钱包设置
    @Override
    public void rightTextClick() {
        Intent intent = new Intent();
        intent.setClass(this, WalletSettingActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whatever the resultCode is, so backing out of the bind screen also reloads the
        // wallet.
        if (requestCode == 0x29a) {
            initRequest();
            incomeFragment.notifyData();//更新收支明细
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets the method to WeChat, so a later recharge uses WeChat unless Alipay
        // is tapped again in the dialog.
        payType = 2;
        // Code 0 is a WeChat success, so the order is confirmed; -1 shows a failure dialog and -2
        // a cancel toast.
        if (weiPayCode == 0) {
            reCharge();
        }
        if (-1 == weiPayCode) {
            final AlertDialog dialog = new AlertDialog(this);
            dialog.setTitle("支付失败").setMessage("请重新支付。").setNegativeButtonClickListener("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        if (-2 == weiPayCode) {
            Utils.makeToastAndShow(this, "取消了支付");
        }
        // Reset after handling, so a later resume without a new broadcast does not confirm or warn
        // again.
        weiPayCode = -4;//微信支付结果只处理一次
    }

    //广播接收者
    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.abel.action.broadcast")) {
                // A broadcast without errCode yields -4, which onResume ignores.
                weiPayCode = intent.getIntExtra("errCode", -4);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate; the receiver stays registered for the
        // activity's whole lifetime.
        unregisterReceiver(mReciver);
    }


    //支付宝支付回调
    @Override
    public void checkResult(boolean isCheckSuccess) {

    }

    @Override
    public void payOk() {
        // Alipay success confirms the recharge at once, without waiting for onResume as the WeChat
        // path does.
        reCharge();
    }

    @Override
    public void payFailed() {
        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void paying() {

    }

    @Override
    public void onClick(View v) {
        // No view check is made; any view using this listener opens the recharge dialog.
        showReChargeDialog();
    }

}
