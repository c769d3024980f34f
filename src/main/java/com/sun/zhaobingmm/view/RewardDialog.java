/*
 * Collects an amount and a payment method and runs one of two payment flows, chosen by whether
 * ptfCost is set. In reward mode it creates a reward order for a share and, after an external
 * payment succeeds, reports it with a second request. In the ptfCost mode it creates an order and
 * gives the amount and order id to the caller's paySuccess callback. Method 3 completes in the
 * first response, method 2 gets a WeChat prepay id and learns the outcome from a broadcast, and
 * method 1 goes through AlipayUtil and its status callbacks.
 */
package com.sun.zhaobingmm.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.model.WxOrderModel;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.CreatePTForderRequest;
import com.sun.zhaobingmm.network.request.OrderRewardRequest;
import com.sun.zhaobingmm.network.request.OtherRewardRequest;
import com.sun.zhaobingmm.network.request.WeiChatPaysAllRequest;
import com.sun.zhaobingmm.util.AlipayUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.util.WxPayUtils;

public class RewardDialog extends Dialog implements View.OnClickListener, AlipayUtil.AlipayStausListener {
    public static final String TAG = RewardDialog.class.getSimpleName();
    private BaseActivity activity;
    private String userId;
    private String shareId;
    private String name;
    private String ptfCost;
    private EditText editText;
    /**
     * Payment method code sent to the server: 1 for Alipay, 2 for WeChat, and 3, the default,
     * which the response handler completes at once.
     */
    private String selectPay = "3";
    private ImageView pay1CheckimageView, pay2CheckimageView, pay3CheckimageView;
    /**
     * Order id taken from the first response's message for methods 1 and 2; postService does
     * nothing while it is null.
     */
    private String orderId;
    /**
     * Implemented by callers of the ptfCost constructor; it receives the entered amount and the
     * order id once payment finishes.
     */
    public interface paySuccess {
        void getMoney(String payBill, String orderNumber);
    }

    private paySuccess callback;

    /**
     * Reward mode: ptfCost stays null, so every branch below takes the reward path and callback is
     * never used.
     */
    public RewardDialog(Context context, BaseActivity activity, String name, String userId, String shareId) {
        super(context, R.style.comment_dialog1);
        this.activity = activity;
        this.name = name;
        this.userId = userId;
        this.shareId = shareId;
    }

    /**
     * ptfCost mode: its value is only tested for emptiness and never sent. name stays null and its
     * label is hidden in onCreate.
     */
    public RewardDialog(Context context, BaseActivity activity, String ptfCost, paySuccess callback) {
        super(context, R.style.comment_dialog1);
        this.activity = activity;
        this.ptfCost = ptfCost;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);

        findViewById(R.id.dialog_reward_pay1).setOnClickListener(this);
        findViewById(R.id.dialog_reward_pay2).setOnClickListener(this);
        findViewById(R.id.dialog_reward_pay3).setOnClickListener(this);
        findViewById(R.id.dialog_reward_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_reward_sure).setOnClickListener(this);

        TextView textView = (TextView) findViewById(R.id.dialog_reward_textView_people);
        textView.setText(name);
        editText = (EditText) findViewById(R.id.dialog_reward_payEt);

        if (!TextUtils.isEmpty(ptfCost)) {
            editText.setHint("请输入金额");
            textView = (TextView) findViewById(R.id.dialog_reward_textView_people);
            ((TextView) findViewById(R.id.title)).setText("跑腿费");
            textView.setVisibility(View.GONE);
        }

        pay1CheckimageView = (ImageView) findViewById(R.id.dialog_reward_pay1_check);
        pay2CheckimageView = (ImageView) findViewById(R.id.dialog_reward_pay2_check);
        pay3CheckimageView = (ImageView) findViewById(R.id.dialog_reward_pay3_check);
        //注册广播
        IntentFilter filter = new IntentFilter();
        // The receiver stays registered until dismiss unregisters it. On API 33 and up it is
        // registered as not exported, so only this app's broadcasts reach it.
        filter.addAction("cn.abel.action.broadcast");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(wxBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(wxBroadcastReceiver, filter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_reward_pay1) { // 支付宝支付
            pay1CheckimageView.setImageResource(R.drawable.zbmm_select);
            pay2CheckimageView.setImageResource(R.drawable.zbmm_un_select);
            pay3CheckimageView.setImageResource(R.drawable.zbmm_un_select);
            selectPay = "1";

        } else if (v.getId() == R.id.dialog_reward_pay2) { // 微信支付
            pay2CheckimageView.setImageResource(R.drawable.zbmm_select);
            pay1CheckimageView.setImageResource(R.drawable.zbmm_un_select);
            pay3CheckimageView.setImageResource(R.drawable.zbmm_un_select);
            selectPay = "2";

        } else if (v.getId() == R.id.dialog_reward_pay3) {
            pay3CheckimageView.setImageResource(R.drawable.zbmm_select);
            pay1CheckimageView.setImageResource(R.drawable.zbmm_un_select);
            pay2CheckimageView.setImageResource(R.drawable.zbmm_un_select);
            selectPay = "3";

        } else if (v.getId() == R.id.dialog_reward_cancel) {
            this.dismiss();

        } else if (v.getId() == R.id.dialog_reward_sure) {
            // Only an empty field is rejected here; any other text goes to the server unchanged as
            // the amount.
            if (editText.getText().toString().equals("")) {
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(activity.getApplicationContext(), "请输入金额", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "请输入要打赏的金额", Toast.LENGTH_LONG).show();
                }
                return;
            }
            Utils.showProgressDialog(activity);
            // The ptfCost mode creates an order for the entered sum. Reward mode creates one tied
            // to shareId and userId, with award source 1 for customer type 1 and 2 for any other
            // type.
            if (!TextUtils.isEmpty(ptfCost)) {
                CreatePTForderRequest request = new CreatePTForderRequest(orderRewardListener,
                        new CommonErrorCallback(activity));
                request.setCustomerType(activity.getZbmmApplication().getCustomerType());
                request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
                request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
                request.setApp(2);
                request.setUid(activity.getZbmmApplication().getUserInfo().getUserId());
                request.setErrandsSum(editText.getText().toString());
                request.setPayType(selectPay);
                VolleyManager.addToQueue(request);
            } else {
                OrderRewardRequest request = new OrderRewardRequest(orderRewardListener,
                        new CommonErrorCallback(activity));
                request.setCustomerType(activity.getZbmmApplication().getCustomerType());
                request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
                request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
                request.setAwardShareId(shareId);
                request.setAwardUserId(userId);
                request.setAwardMoney(editText.getText().toString());
                request.setAwardPayType(selectPay);
                request.setAwardSource("1".equals(activity.getZbmmApplication().getCustomerType()) ? "1" : "2");
                VolleyManager.addToQueue(request);
            }
        }

    }

    /**
     * Handles the order-creation response in both modes. For methods 1 and 2 the message holds the
     * order id that every later step uses.
     */
    private Response.Listener<ZbmmHttpResponse> orderRewardListener = new Response.Listener<ZbmmHttpResponse>() {
        @Override
        public void onResponse(ZbmmHttpResponse data) {
            if ("3".equals(selectPay)) {
                Toast.makeText(activity, data.getMsg(), Toast.LENGTH_LONG).show();
                // A fee paid from the balance is done at once, so the caller learns it here.
                if (!TextUtils.isEmpty(ptfCost)) {
                    callback.getMoney(editText.getText().toString(), orderId);
                }
                Utils.closeDialog();
                RewardDialog.this.dismiss();
            } else {
                orderId = data.getMsg();
                if ("2".equals(selectPay)) {
                    WeiChatPaysAllRequest request = new WeiChatPaysAllRequest(weiChatPays,
                            new CommonErrorCallback(activity));
                    request.setId(orderId);
                    request.setCustomerType(activity.getZbmmApplication().getCustomerType());
                    request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
                    request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());

                    // The prepay request uses type 7 in the ptfCost flow and type 6 in the reward
                    // flow.
                    if (!TextUtils.isEmpty(ptfCost)) {
                        request.setType(7);
                    } else {
                        request.setType(6);
                    }
                    request.setMoney(editText.getText().toString());
                    VolleyManager.addToQueue(request);
                } else {
                    // AlipayUtil reports back through payOk or payFailed on this dialog. The order
                    // id is the suffix of both text fields and is also passed as the trade
                    // reference.
                    AlipayUtil alipayUtil = new AlipayUtil(RewardDialog.this, activity);
                    alipayUtil.pay("zbmm " + data.getMsg(), "salary  " + data.getMsg(),
                            editText.getText().toString(), data.getMsg(), AlipayUtil.notify_url);
                }

            }
        }
    };
    private Response.Listener<ZbmmHttpResponse> otherRewardListener = new Response.Listener<ZbmmHttpResponse>() {
        @Override
        public void onResponse(ZbmmHttpResponse data) {// other_reward
            Utils.closeDialog();
            Toast.makeText(activity.getApplicationContext(), "已收到你的赞赏激励，感谢，我会继续努力。", Toast.LENGTH_LONG).show();
            RewardDialog.this.dismiss();
        }
    };


    /**
     * Turns the prepay id in the response message into an order model and opens WeChat pay. The
     * outcome arrives later through wxBroadcastReceiver, not here.
     */
    private Response.Listener<ZbmmHttpResponse> weiChatPays = new Response.Listener<ZbmmHttpResponse>() {
        @Override
        public void onResponse(ZbmmHttpResponse int_data) {
            WxOrderModel wxOrderModel = new WxOrderModel();
            wxOrderModel.setPartnerid("YOUR_WX_PARTNER_ID");
            wxOrderModel.setAppid("YOUR_WX_APP_ID");
            wxOrderModel.setPrepayid(int_data.getMsg());
            wxOrderModel.setType("");

            WxPayUtils.pay(activity, wxOrderModel);
        }
    };

    /**
     * Every dismiss unregisters the receiver, and unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the dialog must not be dismissed twice.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        activity.unregisterReceiver(wxBroadcastReceiver);
    }

    /**
     * Reward mode only: tells the server the order was paid. The thanks toast and closing come
     * from otherRewardListener.
     */
    public void postService() {
        if (orderId == null) {
            return;
        }
        if (TextUtils.isEmpty(ptfCost)) {
            OtherRewardRequest request = new OtherRewardRequest(otherRewardListener,
                    new CommonErrorCallback(activity));
            request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
            request.setCustomerType(activity.getZbmmApplication().getCustomerType());
            request.setId(orderId);
            VolleyManager.addToQueue(request);
        }
    }


    @Override
    public void payOk() {
        if (!TextUtils.isEmpty(ptfCost)) {
            callback.getMoney(editText.getText().toString(), orderId);
            Utils.closeDialog();
            this.dismiss();
        } else {
            postService();
        }
    }

    @Override
    public void payFailed() {
        // The dialog stays open, so another method or amount can be tried.
        Utils.closeDialog();
    }

    /**
     * Nothing changes while a payment is in progress, and the progress dialog stays up.
     */
    @Override
    public void paying() {

    }

    @Override
    public void checkResult(boolean bl) {

    }

    /**
     * Receives the WeChat result. errCode 0 is success; a missing extra reads as -4 and counts as
     * failure. Success takes the same path as payOk.
     */
    private BroadcastReceiver wxBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.abel.action.broadcast")) {
                if (intent.getIntExtra("errCode", -4) == 0) {
                    if (!TextUtils.isEmpty(ptfCost)) {
                        callback.getMoney(editText.getText().toString(), orderId);
                        Utils.closeDialog();
                        RewardDialog.this.dismiss();
                    } else {
                        postService();
                    }
                } else {
                    Utils.closeDialog();
                }
            }
        }
    };
}
