/*
 * Drives a sign-up screen that collects a phone number, an SMS code, a password typed twice and an
 * invitation code. Tapping the code button checks the phone number, asks the server to send a code
 * and starts a worker thread that posts one countdown tick per second to a handler on the UI
 * thread. Tapping the toolbar's right text checks the fields locally, then sends a validation
 * request. Only when validation succeeds does it send the registration request, and only when
 * registration succeeds does it open a personal or company profile screen chosen by the customer
 * type.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.sun.zhaobingmm.network.request.RegisterV5Request;
import com.sun.zhaobingmm.network.request.SendCheckCodeRequest;
import com.sun.zhaobingmm.network.request.ValidateRequest;
import com.sun.zhaobingmm.network.response.RegisterV5Response;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

/**
 * Acts as both the handler callback that receives countdown ticks and the click listener for the
 * get-code button.
 */
public class RegisterActivity extends BaseActivity implements Handler.Callback,View.OnClickListener {
    private EditText et_phone;
    private EditText et_pwd;
    private EditText et_confirm_pwd;
    private EditText et_invitation_code;
    private EditText verification_code;
    private TextView get_verification_code;
    /**
     * Read from the intent extra "CustomerType"; the value "1" selects the personal screen after
     * registration, and any other value, null included, selects the company screen.
     */
    private String customerType;
    /**
     * Filled from the inputs only after validation succeeds, and passed on to the next screen as
     * username and password.
     */
    private String phone;
    private String pwd;
    private String invitationCode;
    /**
     * First countdown value in seconds; MyThread counts down from it to -1.
     */
    private int begin = 60;
    /**
     * 接受消息的handler
     */
    private Handler myHandler;
    /**
     * Set when the screen is destroyed so that MyThread stops sending countdown ticks.
     */
    private volatile boolean destroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Runs after setContentView, because the lookups in initView need the inflated layout.
        initView();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_pwd = findViewById(R.id.et_pwd);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        et_invitation_code = findViewById(R.id.et_invitation_code);
        verification_code = findViewById(R.id.verification_code);
        get_verification_code=findViewById(R.id.get_verification_code);
        // The get-code button is the only view with this listener, so onClick never checks which
        // view was clicked.
        findViewById(R.id.get_verification_code).setOnClickListener(this);
        // Taps on this toolbar text arrive in rightTextClick.
        toolBar.setRightText("下一步", R.drawable.common_right);
        // Built on the thread running onCreate, which is the main thread, so handleMessage runs
        // where the views may be changed, even though MyThread sends from a worker thread.
        myHandler = new Handler(this);
        toolBar.setBackgroundColor(getResources().getColor(R.color.barWhite));
        customerType=getIntent().getStringExtra("CustomerType");
    }

    @Override
    public void rightTextClick() {
        checkSmsCode();
    }

    /**
     * The checks run in order and stop at the first failure with a toast; only input that passes
     * them all reaches the two chained requests.
     */
    private void checkSmsCode() {
        if (checkPhone()) {
            if (StringUtils.isEmpty(verification_code.getText().toString())){
                Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
            }else if (StringUtils.isEmpty(et_pwd.getText().toString())){
                Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
            }else if (et_pwd.getText().toString().trim().length()<6||et_pwd.getText().toString().trim().length()>16){
                Toast.makeText(this,"密码长度为6-16",Toast.LENGTH_SHORT).show();
            }else if (StringUtils.isEmpty(et_confirm_pwd.getText().toString())){
                Toast.makeText(this,"确认密码不能为空",Toast.LENGTH_SHORT).show();
            }else if (!et_pwd.getText().toString().trim().equals(et_confirm_pwd.getText().toString().trim())){
                Toast.makeText(this, "密码与请再次输入密码不一致", Toast.LENGTH_SHORT).show();
            }else {
                Utils.showProgressDialog(this,"正在注册...");
                ValidateRequest validateRequest = new ValidateRequest(
                        new Response.Listener<ZbmmHttpResponse>() {
                            @Override
                            public void onResponse(ZbmmHttpResponse smsValidateResponse) {
                                Utils.closeDialog();

                                Key.closeKeybord(et_pwd, RegisterActivity.this);
                                Key.closeKeybord(et_phone, RegisterActivity.this);
                                Key.closeKeybord(et_confirm_pwd, RegisterActivity.this);
                                Key.closeKeybord(verification_code, RegisterActivity.this);
                                Key.closeKeybord(et_invitation_code, RegisterActivity.this);

                                phone = et_phone.getText().toString().trim();
                                pwd = et_pwd.getText().toString().trim();
                                invitationCode = et_invitation_code.getText().toString().trim();
                                RegisterV5Request registerV5Request = new RegisterV5Request(new Response.Listener<RegisterV5Response>() {
                                    @Override
                                    public void onResponse(RegisterV5Response registerV5Response) {
                                        Utils.closeDialog();
                                        Intent intent = new Intent();
                                        // The id and ssid from the registration reply travel with
                                        // the typed phone and password to the profile screen.
                                        intent.putExtra("id",registerV5Response.getData().getId());
                                        intent.putExtra("ssid",registerV5Response.getData().getSsid());
                                        intent.putExtra("username",phone);
                                        intent.putExtra("pwd",pwd);

                                        // Literal-first equals, so a null customerType falls
                                        // through to the company screen without throwing.
                                        if("1".equals(customerType)){
                                            intent.setClass(RegisterActivity.this,PersonalInformationActivity.class);
                                        }else{
                                            intent.setClass(RegisterActivity.this,CompanyInformationActivity.class);
                                        }
                                        startActivity(intent);

                                    }
                                },new CommonErrorCallback(RegisterActivity.this));
                                phone = et_phone.getText().toString().trim();
                                pwd = et_pwd.getText().toString().trim();
                                invitationCode = et_invitation_code.getText().toString().trim();
                                registerV5Request.setUsername(phone);
                                registerV5Request.setPassword(pwd);
                                registerV5Request.setCustomerType(customerType);
                                registerV5Request.setInviteCode(invitationCode);
                                // The registration type is always 1 on this screen.
                                registerV5Request.setRegisterType(1);
                                VolleyManager.addToQueue(registerV5Request);
                            }
                        }, new CommonErrorCallback(this));
                // The customer type here comes from the application object, while the registration
                // request uses the value from the intent extra.
                validateRequest.setCustomerType(getZbmmApplication().getCustomerType());
                // checkPhone has already rejected an empty phone field, and the value is trimmed
                // before it is sent.
                if (!StringUtils.isEmpty(et_phone.getText().toString().trim())) {
                    validateRequest.setCellphone(et_phone.getText().toString().trim());
                }
                validateRequest.setType("1");
                if (!StringUtils.isEmpty(verification_code.getText().toString().trim())) {
                    validateRequest.setCheckCode(verification_code.getText().toString().trim());
                }
                validateRequest.setHandleCustomErr(false);
                VolleyManager.addToQueue(validateRequest);
            }

        }
    }


    /**
     * Shared by both buttons; it returns true only when the raw text is non-empty and passes
     * Utils.checkPhoneNum, and it shows a toast for whichever check fails first.
     */
    private boolean checkPhone() {
        if (StringUtils.isEmpty(et_phone.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.checkPhoneNum(et_phone.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "手机号不合法", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 重新获取验证码的倒计时
     */
    public class MyThread extends Thread {
        @Override
        public void run() {

            // With begin at 60 this sends 62 messages about a second apart: 60 down to 0 are shown
            // as a countdown, and the final -1 re-enables the button. An interrupted sleep is only
            // printed, and the loop continues until the screen is destroyed.
            for (int i = begin; i >= -1 && !destroyed; i--) {
                Message msg = new Message();
                msg.what = i;
                myHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Parsing msg.what as a string gives back the same int. A value from 0 to 60 disables the
        // button and shows, for example, "42s", and -1 restores it with the resend label.
        if (-1 < Integer.parseInt(msg.what + "")) {
            get_verification_code.setEnabled(false);
            get_verification_code.setText(msg.what + "s");
        } else {
            get_verification_code.setEnabled(true);
            get_verification_code.setText("重新发送");
        }
        // Returning false means the message is not marked as consumed by this callback.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (checkPhone()) {
            // The countdown starts before the send request is queued and runs on whether or not
            // that request succeeds.
            new MyThread().start();
            Utils.showProgressDialog(RegisterActivity.this);
            SendCheckCodeRequest sendCheckCodeRequest = new SendCheckCodeRequest(
                    new Response.Listener<ZbmmHttpResponse>() {
                        @Override
                        public void onResponse(ZbmmHttpResponse smsIndetifyResponse) {
                            Utils.closeDialog();
                        }
                    }, new CommonErrorCallback(RegisterActivity.this));
            // The phone number is sent untrimmed here, while the validation request trims it.
            sendCheckCodeRequest.setCellphone(et_phone.getText().toString());
            sendCheckCodeRequest.setType("1");
            sendCheckCodeRequest.setCustomerType(getZbmmApplication().getCustomerType());
            VolleyManager.addToQueue(sendCheckCodeRequest);
        }

    }
}
