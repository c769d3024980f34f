/*
 * Runs the first step of password recovery: the user enters a phone number, asks for an SMS code,
 * then submits phone and code for server validation before moving on. Tapping the get-code view
 * checks the phone, starts a MyThread countdown and queues a SendCheckCodeRequest. The thread
 * posts one message per second to MyHandler on the main thread, which locks the view showing the
 * remaining seconds and unlocks it at the end. The next-step action calls checkCode, which queues
 * a ValidateRequest and on success passes phone, code and customer type to
 * RetrievePasswordConfirmActivity. onDestroy stops the countdown and drops its pending messages.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.SendCheckCodeRequest;
import com.sun.zhaobingmm.network.request.ValidateRequest;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

/**
 * 找回密码第一步填写短信验证
 */
public class RetrievePasswordVerificationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Customer type read from the launching intent's CustomerType extra; it is sent with both
     * requests and forwarded to the confirm screen.
     */
    private String type;
    private TextView getVerificationCode;
    private EditText phoneNumber;
    private EditText verificationCode;
    /**
     * Holds the msg field of the send-code response.
     */
    private String smsCode;
    /**
     * Countdown start in seconds; MyThread counts from this value down to -1, so the get-code view
     * stays locked for about 61 seconds.
     */
    private int begin = 60;
    /**
     * Created in onCreate on the main thread, so its messages are handled there and may update
     * views.
     */
    MyHandler myHandler;
    private MyThread myThread;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd_verification);
        type = this.getIntent().getStringExtra("CustomerType");
        String title = this.getIntent().getStringExtra("title");
        // The toolbar title changes only when the caller passes exactly 修改密码 as the title extra;
        // otherwise it is left unchanged.
        if (!TextUtils.isEmpty(title) && title.equals("修改密码")) {
            toolBar.setTitle("修改密码");
        }
        getVerificationCode = (TextView) findViewById(R.id.get_verification_code);
        phoneNumber = (EditText) findViewById(R.id.phone_number);
        verificationCode = (EditText) findViewById(R.id.verification_code);
        // Only this view has the activity as its click listener, so onClick does not check which
        // view was tapped.
        findViewById(R.id.get_verification_code).setOnClickListener(this);
        toolBar.setRightText(getString(R.string.next_step), R.drawable.common_right);
        toolBar.setBackgroundColor(getResources().getColor(R.color.barWhite));
        myHandler = new MyHandler();
    }

    @Override
    public void rightTextClick() {
        // Overrides BaseActivity's rightTextClick so the next-step action validates phone and code
        // through checkCode.
        checkCode();
    }

    @Override
    protected void onDestroy() {
        if (myThread != null) {
            // Interrupting makes the thread's sleep throw, which ends its loop; clearing the
            // handler then discards ticks already queued so they do not update views after
            // destroy.
            myThread.interrupt();
        }
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkCode() {
        if (checkPhone()) {
            // The code is trimmed before this empty check and before being sent, so surrounding
            // spaces are neither counted nor transmitted.
            if (StringUtils.isEmpty(verificationCode.getText().toString().trim())) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                ValidateRequest validateRequest = new ValidateRequest(new Response.Listener<ZbmmHttpResponse>() {
                    @Override
                    public void onResponse(ZbmmHttpResponse response) {
                        // Runs only when validation succeeds; failures go to CommonErrorCallback
                        // and the user stays on this screen.
                        Intent intent = new Intent(RetrievePasswordVerificationActivity.this, RetrievePasswordConfirmActivity.class);
                        intent.putExtra("phone", phoneNumber.getText().toString().trim());
                        intent.putExtra("checkcode", verificationCode.getText().toString().trim());
                        intent.putExtra("CustomerType", type);
                        startActivity(intent);
                    }
                }, new CommonErrorCallback(this));
                validateRequest.setCheckCode(verificationCode.getText().toString().trim());
                validateRequest.setCellphone(phoneNumber.getText().toString().trim());
                validateRequest.setCustomerType(type);
                // Type 2 matches the value sent with the send-code request in onClick.
                validateRequest.setType("2");
                VolleyManager.addToQueue(validateRequest);
            }
        }
    }

    private boolean checkPhone() {
        if (StringUtils.isEmpty(phoneNumber.getText().toString())) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.checkPhoneNum(phoneNumber.getText().toString())) {
            Toast.makeText(this, "手机号不合法", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean checkAll() {
        if (!checkPhone()) {
            return false;
        } else {
            if (StringUtils.isEmpty(verificationCode.getText().toString())) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!(verificationCode.getText().toString()).equals(smsCode)) {
                Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (checkPhone()) {
            // The countdown starts before the request is queued; from its first tick the view
            // stays disabled until the tick for -1.
            myThread = new MyThread();
            myThread.start();
            Utils.showProgressDialog(RetrievePasswordVerificationActivity.this);
            SendCheckCodeRequest request = new SendCheckCodeRequest(new Response.Listener<ZbmmHttpResponse>() {
                @Override
                public void onResponse(ZbmmHttpResponse response) {
                    // Closes the progress dialog opened above and keeps the response message in
                    // smsCode.
                    Utils.closeDialog();
                    smsCode = response.getMsg();
                }
            }, new CommonErrorCallback(this));
            request.setCellphone(phoneNumber.getText().toString());
            request.setType("2");
            request.setCustomerType(type);
            VolleyManager.addToQueue(request);
        }
    }

    public class MyThread extends Thread {
        @Override
        public void run() {
            // With begin at 60 this sends 62 messages, what = 60, 59 ... 0, -1, one second apart.
            for (int i = begin; i >= -1; i--) {
                Message msg = new Message();
                msg.what = i;
                myHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt during sleep, as from onDestroy, returns at once and sends no
                    // further ticks.
                    return;
                }
            }
        }
    }

    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The parse round-trip yields msg.what itself. Values 0 and above disable the view and
            // show for example 60s; -1, the last tick, re-enables it with the resend label.
            if (-1 < Integer.parseInt(msg.what + "")) {
                getVerificationCode.setEnabled(false);
                getVerificationCode.setText(msg.what + "s");
            } else {
                getVerificationCode.setEnabled(true);
                getVerificationCode.setText("重新发送");
            }
            super.handleMessage(msg);
        }
    }
}
