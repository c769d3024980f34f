/*
 * Shows the result screen after a payment. It reads the paid people, order number, amount, payment
 * method and success kind from the launching intent, then fills the labels and a list of names.
 * For salary payments or membership purchases it reports the payment to the server once, in
 * onCreate. The success kind is kept in a field and read again in finish to choose which screen
 * class the result intent names. Server replies are ignored, and failures go to the shared error
 * callback.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.CommonAdapter;
import com.sun.zhaobingmm.adapter.ViewHolder;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PaySalaryModel;
import com.sun.zhaobingmm.network.request.PayForVipRequest;
import com.sun.zhaobingmm.network.request.PaySalarySuccessRequest;

import java.util.ArrayList;
import java.util.List;

/*支付成功后跳转的界面*/
public class PaySalarySuccessActivity extends BaseActivity {

    private TextView payType;
    private TextView payAmount;
    private ListView listView;
    private TextView message;
    /**
     * Parcelable list from the "list" extra; it is null when the extra is absent, which each use
     * checks.
     */
    private ArrayList<PaySalaryModel> processed;
    private CommonAdapter adapter;
    private static final int PAY_SALARY = 1;
    private static final int PAY_WALLET = 2;
    private static final int PAY_BUYVIP = 3;
    /**
     * -1 marks that no "paySum" extra was passed; both server reports are skipped while it holds.
     */
    private float paySum = -1;
    /**
     * Payment method code from the "payType" extra: 1 and 2 select the first two labels and any
     * other value selects the wallet label; the code is also sent to the server as is.
     */
    private int paysType = PAY_SALARY;
    /**
     * Which success case this screen shows, from the "successType" extra; it defaults to salary
     * when absent.
     */
    private int source = PAY_SALARY;
    private String orderNo;
    private List<String> applyUserIds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_salary_success);

        payType = (TextView) findViewById(R.id.payType);
        payAmount = (TextView) findViewById(R.id.payAmount);
        listView = (ListView) findViewById(R.id.listView);
        message = (TextView) findViewById(R.id.message);
        Intent intent = getIntent();
        processed = intent.getParcelableArrayListExtra("list");
        orderNo = intent.getStringExtra("orderNo");
        // Using the field's current value as the default keeps -1 when the extra is missing.
        paySum = intent.getFloatExtra("paySum", paySum);
        paysType = intent.getIntExtra("payType", paysType);
        source = intent.getIntExtra("successType", PAY_SALARY);

        if (paysType == 1) {
            payType.setText("支付宝");
        } else if (paysType == 2) {
            payType.setText("微信支付");
        } else {
            payType.setText("钱包余额");
        }

        payAmount.setText(String.valueOf(paySum));

        // Built before the null check so the salary request always gets a non-null, possibly
        // empty, list of ids.
        applyUserIds = new ArrayList<String>();
        if (processed != null) {
            for (int i = 0; i < processed.size(); i++) {

                applyUserIds.add(processed.get(i).getUserId());
            }
        }
        if (processed != null && processed.size() > 0) {

            adapter = new CommonAdapter<PaySalaryModel>(this, processed, R.layout.adapter_pay_salary_success) {
                @Override
                public void convert(ViewHolder holder, PaySalaryModel paySalaryModel) {
                    TextView title = holder.getView(R.id.title);
                    TextView value = holder.getView(R.id.value);

                    // Only the row found at index 0 shows the heading, so the names read as one
                    // labelled block; indexOf scans the list on every bind.
                    if (processed.indexOf(paySalaryModel) == 0) {
                        title.setVisibility(View.VISIBLE);
                        title.setText("人员名单:");
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    value.setText(paySalaryModel.getCustomerName());
                }
            };
            listView.setAdapter(adapter);
        } else {

            payAmount.setText(String.valueOf(paySum));
        }

        // Example: successType 1, paySum 50.0 and payType 2 show the salary message and send the
        // salary report; with payType 3 the message still shows but nothing is sent.
        if (source == PAY_SALARY) {
            message.setText("恭喜您，开资成功！");
            /*网络请求*/
            if (paySum != -1 && paysType != PAY_BUYVIP) {
                paySalarySuccessRequest();
            }
        } else if (source == PAY_WALLET) {
            message.setText("恭喜您，充值成功！");
        } else if (source == PAY_BUYVIP) {
            message.setText("恭喜您，购买成功！");
            // Same guard as the salary branch; a wallet top-up (source 2) sends no report at all.
            if (paySum != -1 && paysType != PAY_BUYVIP) {
                BuyVipSuccessRequest();
            }
        }
    }

    private void BuyVipSuccessRequest() {

        // The empty listener means the success response is never read.
        PayForVipRequest payForVipRequest = new PayForVipRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
            }
        }, new CommonErrorCallback(this));
        payForVipRequest.setCustomerType(getZbmmApplication().getCustomerType());
        payForVipRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        payForVipRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        payForVipRequest.setId(orderNo);
        // The payment method is sent as its decimal string, so 2 becomes "2".
        payForVipRequest.setType(String.valueOf(paysType));
        VolleyManager.addToQueue(payForVipRequest);
    }

    private void paySalarySuccessRequest() {

        PaySalarySuccessRequest paySalarySuccessRequest = new PaySalarySuccessRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
            }
        }, new CommonErrorCallback(this));
        paySalarySuccessRequest.setOrderId(orderNo);
        paySalarySuccessRequest.setApplyUserIds(applyUserIds);
        paySalarySuccessRequest.setPaySum(paySum);
        // The same amount fills both the single and the total sum fields.
        paySalarySuccessRequest.setPayTotalSum(paySum);
        paySalarySuccessRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        paySalarySuccessRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        paySalarySuccessRequest.setPayType(paysType);
        paySalarySuccessRequest.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(paySalarySuccessRequest);
    }

    @Override
    public void finish() {
        // For the wallet case no class is set, so the result intent carries no target.
        Intent intent = new Intent();
        if (source == PAY_SALARY) {
            intent.setClass(this, GroupMembersPaySalaryActivity.class);
        } else if (source == PAY_BUYVIP) {
            intent.setClass(this, VipBuyActivity.class);
        }
        // Result code 300 is returned to the caller for every source before the activity closes.
        setResult(300, intent);
        super.finish();
    }
}
