/*
 * Walks the user through binding an Alipay account in three steps. The next button dispatches on
 * step: at 0 the entered password is checked, and success moves to step 1. At 1 the code, account
 * and real name are checked locally, then the code is validated by the server, and only then is
 * the bind request sent; its success moves to step 2 and shows a summary. The toolbar's right text
 * then finishes the screen with result code 666. A countdown thread and handler disable the
 * get-code button for about a minute after each send.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.BindWalletRequest;
import com.sun.zhaobingmm.network.request.CheckPasswordRequest;
import com.sun.zhaobingmm.network.request.SendCheckCodeRequest;
import com.sun.zhaobingmm.network.request.ValidateRequest;
import com.sun.zhaobingmm.util.PreferencesService;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

/*-----------------------------------------------
 * 绑定钱包
 */
public class WalletBindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 步骤指示、下一步按钮，以及当前进行到第几步
     */
    private TextView step1, step2, step3, nextStep;
    /**
     * 0 for the password step, 1 for Alipay details, 2 after binding; it advances only in success
     * callbacks, so a failed request leaves the user on the same step.
     */
    private int step = 0;
    /**
     * Created in onCreate, so it runs on the UI thread and the countdown ticks can update the
     * button there.
     */
    private MyHandler myHandler;
    /**
     * At most one countdown runs, because each send interrupts the previous thread first.
     */
    private MyThread myThread;

    private LinearLayout firstStep, secondStep, threeStep;
    /**
     * Read from the "optType" extra, default 1, and sent unchanged with the bind request.
     */
    private int optType = 1;

    private EditText inputPsw, inputVerificationCode, inputRealName, inputAliPayAccount;
    private TextView inputPhoneNum, getcode, bindPhoneNumber, bindAccount, bindRealName;
    /**
     * 验证码
     */
    private String checkCode;
    /**
     * 用户手机号
     */
    private String phoneNumber;
    /**
     * 支付宝绑定信息
     */
    private String alipayUsername, alipayRealname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bind);

        step1 = (TextView) findViewById(R.id.step1);
        step2 = (TextView) findViewById(R.id.step2);
        step3 = (TextView) findViewById(R.id.step3);
        nextStep = (TextView) findViewById(R.id.next_step);

        firstStep = (LinearLayout) findViewById(R.id.ll_first);

        inputPsw = (EditText) findViewById(R.id.wallet_bind_input_psw);

        secondStep = (LinearLayout) findViewById(R.id.ll_step_two);

        inputPhoneNum = (TextView) findViewById(R.id.wallet_bind_input_info_phone);
        inputVerificationCode = (EditText) findViewById(R.id.wallet_bind_input_info_verification_code);
        getcode = (TextView) findViewById(R.id.wallet_bind_input_info_getcode);
        inputAliPayAccount = (EditText) findViewById(R.id.wallet_bind_input_info_account);
        inputRealName = (EditText) findViewById(R.id.wallet_bind_input_info_name);

        threeStep = (LinearLayout) findViewById(R.id.ll_step_three);
        bindPhoneNumber = (TextView) findViewById(R.id.wallet_bind_success_phone_number);
        bindAccount = (TextView) findViewById(R.id.wallet_bind_success_alipay_account);
        bindRealName = (TextView) findViewById(R.id.wallet_bind_success_alipay_name);
        findViewById(R.id.wallet_bind_input_info_getcode).setOnClickListener(this);
        findViewById(R.id.next_step).setOnClickListener(this);
        myHandler = new MyHandler();

        optType = getIntent().getIntExtra("optType", 1);

        // The phone number comes from stored preferences, not from input; it is shown read-only
        // and used both to send and to validate the code.
        phoneNumber = PreferencesService.getInstance(getApplicationContext())
                .getPreferences("phone");

        inputPhoneNum.setText(phoneNumber);

    }

    @Override
    protected void onDestroy() {
        // Stopping the thread and clearing queued ticks keeps the handler from updating views
        // after the screen is gone.
        if (myThread != null) {
            myThread.interrupt();
        }
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 绑定支付宝
     */
    private void bindAliPay() {
        //获取验证码
        checkCode = inputVerificationCode.getText().toString().trim();

        // Fields are checked in the order code, account, name, and only the first empty one is
        // reported.
        if (StringUtils.isEmpty(checkCode)) {

            Utils.makeToastAndShow(getApplicationContext(), "验证码不可为空");
            return;
        } else if (StringUtils.isEmpty(inputAliPayAccount.getText().toString().trim())) {
            Utils.makeToastAndShow(getApplicationContext(), "支付宝账号不可为空");
            return;
        } else if (StringUtils.isEmpty(inputRealName.getText().toString().trim())) {

            Utils.makeToastAndShow(getApplicationContext(), "真实姓名不可为空");
            return;
        }

        // Kept in fields because bindAliPayRequest and inputInformation read them after the
        // asynchronous validation.
        alipayRealname = inputRealName.getText().toString().trim();
        alipayUsername = inputAliPayAccount.getText().toString().trim();
        checkCode = inputVerificationCode.getText().toString().trim();

        // The bind request is not sent here; it follows only when the server accepts the code.
        checkCode();

    }

    /**
     * 绑定支付宝 post 请求
     */
    private void bindAliPayRequest() {
        // The progress dialog is shown before queueing and closed in the success callback.
        Utils.showProgressDialog(this,"正在绑定...");
        BindWalletRequest request = new BindWalletRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                Utils.closeDialog();
                inputInformation();
            }
        }, new CommonErrorCallback(this));
        // Session id and user id are added only for a logged-in user; customer type is always
        // sent.
        if (getZbmmApplication().isLogin()) {
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        }
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setAlipayRealname(alipayRealname);
        request.setAlipayUsername(alipayUsername);
        // Bind type is fixed at 1, while the operation type comes from the launching intent.
        request.setBindType(1);
        request.setOptType(optType);
        request.setCheckCode(checkCode);
        VolleyManager.addToQueue(request);

    }

    /**
     * 右边点击
     */
    @Override
    public void rightTextClick() {
        //绑定完成
        successBind();
    }

    /**
     * 设置密码
     */
    private void configPassword() {
        // Moves from step 0 to 1: the first indicator is marked done, the second selected, and the
        // password panel is replaced by the details panel.
        step++;
        step1.setBackgroundResource(R.drawable.step_first_complete);
        step2.setBackgroundResource(R.drawable.step_first_selected);
        firstStep.setVisibility(View.GONE);
        secondStep.setVisibility(View.VISIBLE);
        nextStep.setText("绑定支付宝");

    }

    /**
     * 输入信息
     */
    private void inputInformation() {
        // Moves from step 1 to 2 and hides the next button, so the only way forward is the
        // toolbar's right text set below.
        step++;
        //设置绑定信息
        bindPhoneNumber.setText(phoneNumber);
        bindAccount.setText(alipayUsername);
        bindRealName.setText(alipayRealname);

        step1.setBackgroundResource(R.color.common_title_sub_color);
        step2.setBackgroundResource(R.drawable.step_first_complete);
        step3.setBackgroundResource(R.color.bind_wallet_step3);

        secondStep.setVisibility(View.GONE);
        threeStep.setVisibility(View.VISIBLE);
        nextStep.setVisibility(View.GONE);
        toolBar.setRightText("完成");
    }

    /**
     * 绑定钱包结束
     */
    private void successBind() {
        //绑定成功，返回上一界面
        Toast.makeText(getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT).show();
        // Returns result code 666 to the caller before closing.
        setResult(666);
        finish();
    }

    /**
     * 验证账户信息 post
     */
    private void checkPassword() {
        // The password is sent as typed, without trimming; success calls configPassword.
        final String s = inputPsw.getText().toString();
        CheckPasswordRequest request = new CheckPasswordRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                configPassword();
            }
        }, new CommonErrorCallback(this));

        if (getZbmmApplication().isLogin()) {
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        }
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setPassword(s);
        VolleyManager.addToQueue(request);

    }

    private void checkCode() {

        ValidateRequest request = new ValidateRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                bindAliPayRequest();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new CommonErrorCallback(WalletBindActivity.this).onErrorResponse(error);
            }
        });

        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCellphone(phoneNumber);
        // Uses the same type "3" as sendCheckCode, and the same stored phone number.
        request.setType("3");
        // Called only from bindAliPay, which rejects an empty code, so on that path the code is
        // always set.
        if (!StringUtils.isEmpty(checkCode)) {
            request.setCheckCode(checkCode);
        }

        VolleyManager.addToQueue(request);
    }

    private void sendCheckCode() {
        // Interrupting makes the running countdown's sleep throw and end that thread before a new
        // 60-second count begins.
        if (myThread != null) {
            myThread.interrupt();
        }
        myThread = new MyThread();
        myThread.start();

        SendCheckCodeRequest request = new SendCheckCodeRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                // The reply message is stored in checkCode, but bindAliPay overwrites that field
                // with the typed code before validation.
                checkCode = response.getMsg();
            }
        }, new CommonErrorCallback(this));


        request.setCellphone(phoneNumber);
        request.setType("3");
        request.setCustomerType(getZbmmApplication().getCustomerType());

        VolleyManager.addToQueue(request);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_bind_input_info_getcode:
                sendCheckCode();
                break;
            case R.id.next_step:
                // Step 2 needs no action here because the next button is hidden by then.
                switch (step) {
                    case 0:
                        //查看密码
                        checkPassword();
                        break;
                    case 1:
                        //绑定支付宝
                        bindAliPay();
                        break;
                    case 2:
                        //绑定成功
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    //点击按钮后，开启线程倒计时
    public class MyThread extends Thread {

        @Override
        public void run() {
            // Posts 60 down to -1, one per second: 62 ticks over about 61 seconds, with -1 as the
            // signal to re-enable the button.
            for (int second = 60; second >= -1; second--) {
                Message msg = new Message();
                msg.what = second;
                myHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);  //睡眠一秒，也就是界面停留一秒钟
                } catch (InterruptedException e) {
                    // An interrupt ends the countdown at once without the -1 tick, so the button
                    // stays disabled until the next thread's ticks arrive.
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * 接收子线程发来的剩余秒数，更新获取验证码按钮
     **/
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A tick of 0 or more disables the button and shows the seconds left, so 42 shows
            // "42s" padded with spaces; -1 re-enables it with the resend text.
            if (-1 < Integer.parseInt("" + msg.what)){
                getcode.setEnabled(false); // 按钮不可用
                getcode.setText("       " + msg.what + "s       ");

            }else{
                getcode.setEnabled(true); // 按钮可用
                getcode.setText("重新发送");
            }
            super.handleMessage(msg);
        }
    }
}
