/*
 * Login screen that handles two roles, job seeker and company, using the login button's own text
 * as the record of which role is active. The left toolbar text toggles the role after a short
 * delay, then reloads any remembered phone and password for that role from preferences. A valid
 * login sends a Volley request carrying the role's customer type and the push registration id.
 * Dialogs lead to registration or password recovery for a chosen role. Static helpers let other
 * screens check login state and profile completeness, and log out into a fresh task that returns
 * here.
 */
package com.sun.zhaobingmm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.push.PushHelper;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.LoginCallback;
import com.sun.zhaobingmm.network.request.LoginRequest;
import com.sun.zhaobingmm.network.response.LoginResponse;
import com.sun.zhaobingmm.util.PreferencesService;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.AlertDialog;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements OnClickListener {

    /**
     * Its text doubles as role state: "求职登录" means job seeker (customer type "1"); any other text,
     * set to "企业登录" here, means company ("2").
     */
    private TextView tv_login;
    private EditText et_login_phone;
    private EditText et_login_pwd;
    private CheckBox cb_rember_pwd;


    /**
     * initType must run before initData, because initData reads tv_login's text to pick which
     * remember flag applies.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        tv_login = (TextView) findViewById(R.id.tv_login);
        et_login_phone = (EditText) findViewById(R.id.et_login_phone);
        et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);
        cb_rember_pwd = (CheckBox) findViewById(R.id.cb_rember_pwd);

        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        toolBar.setBackgroundColor(getResources().getColor(R.color.barWhite));
        initType();
        initData();
    }

    private void initType() {
        toolBar.setTitle("求职登录");
        toolBar.setLeftText("切换角色");
        tv_login.setText("求职登录");
    }

    /**
     * Each role has its own remember flag but shares a single stored phone/pwd pair. For example,
     * in company mode with isRemberPwdSpZP true, the fields are filled from "phone" and "pwd";
     * with it false, they are emptied.
     */
    private void initData() {
        // 是否记住密码
        boolean isRemberPwdQZ = PreferencesService.getInstance(getApplicationContext()).getPreferencesBool("isRemberPwdQZ", false);
        boolean isRemberPwdSpZP = PreferencesService.getInstance(getApplicationContext()).getPreferencesBool("isRemberPwdSpZP", false);
        String phone = PreferencesService.getInstance(getApplicationContext()).getPreferences("phone");
        String pwd = PreferencesService.getInstance(getApplicationContext()).getPreferences("pwd");

        boolean isQZ = "求职登录".equals(tv_login.getText().toString());
        if (isQZ ? isRemberPwdQZ : isRemberPwdSpZP) {
            cb_rember_pwd.setChecked(true);
            et_login_phone.setText(phone);
            et_login_pwd.setText(pwd);
        } else {
            et_login_phone.setText("");
            et_login_pwd.setText("");
        }
        // After either branch the checkbox is checked, so the value passed to LoginCallback stays
        // true unless the user unchecks it.
        cb_rember_pwd.setChecked(true);
    }

    /**
     * The progress dialog opened here is closed in the onResponse override, after the superclass
     * has handled the response; failures go to CommonErrorCallback. Phone and password are trimmed
     * before being sent.
     */
    private void loginRequest() {
        Utils.showProgressDialog(this);
        final String phone = et_login_phone.getText().toString().trim(),
                pwd = et_login_pwd.getText().toString().trim();
        LoginRequest loginRequest = new LoginRequest(new LoginCallback(phone, pwd, this, cb_rember_pwd.isChecked()) {//关闭弹出框
            @Override
            public void onResponse(LoginResponse response) {
                super.onResponse(response);
                Utils.closeDialog();
            }
        }, new CommonErrorCallback(this));
        loginRequest.setCellphone(phone);
        loginRequest.setPassword(pwd);
        // Sends "1" when the button reads "求职登录" and "2" otherwise, matching the role codes used
        // by the register and recovery dialogs.
        loginRequest.setCustomerType(tv_login.getText().equals("求职登录") ? "1" : "2");
        loginRequest.setType("1");
        // The push registration id is sent with the login so the server can tie this device to the
        // account.
        loginRequest.setRegistrationId(PushHelper.getInstance().getId());
        VolleyManager.addToQueue(loginRequest);
    }

    @Override
    public void leftTextClick() {
        showDiffType();
    }

    /**
     * Shows a progress dialog, then after 1000 ms flips the role and closes it. The Handler is
     * created on the UI thread, so the runnable can safely touch views.
     */
    private void showDiffType() {
        Utils.showProgressDialog(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//切换状态
                if (tv_login.getText().equals("求职登录")) {
                    tv_login.setText("企业登录");
                    switchState("企业登录", "切换角色");
                } else {
                    tv_login.setText("求职登录");
                    switchState("求职登录", "切换角色");
                }
                Utils.closeDialog();
            }
        }, 1000);
    }

    /**
     * Clears both fields first; initData then refills them only if the new role's remember flag is
     * set.
     */
    private void switchState(String rightText, String leftText) {
        toolBar.setTitle(rightText);
        toolBar.setLeftText(leftText);
        et_login_phone.setText("");
        et_login_pwd.setText("");
        initData();
    }

    @Override
    public void rightTextClick() {
        showSelectDialog();
    }

    /**
     * The same dialog layout lets the user register as a job seeker ("1") or as a company ("2");
     * the choice is passed as the CustomerType extra, and the dialog is dismissed once the screen
     * is launched.
     */
    private void showSelectDialog() {
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.comment_dialog1);
        View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
        LinearLayout ll_job = (LinearLayout) view.findViewById(R.id.ll_job);
        LinearLayout ll_commpany = (LinearLayout) view.findViewById(R.id.ll_commpany);
        dialog.setContentView(view);
        ll_job.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            intent.putExtra("CustomerType", "1");
            startActivity(intent);
            dialog.dismiss();
        });
        ll_commpany.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            intent.putExtra("CustomerType", "2");
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Checks run in a fixed order, password empty, then phone empty, then phone format; the first
     * failure shows its toast and returns false, so only one message appears.
     */
    private boolean checkLoginData() {
        if (StringUtils.isEmpty(et_login_pwd.getText().toString().trim())) {
            Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(et_login_phone.getText().toString().trim())) {
            Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.checkPhoneNum(et_login_phone.getText().toString().trim())) {
            Toast.makeText(LoginActivity.this, "手机号不合法", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * When opened by doLogout, the task was cleared, so Back first starts MainActivity, leaving
     * the user somewhere to land instead of exiting the app.
     */
    @Override
    public void onBackPressed() {
        if ("logout".equals(getIntent().getStringExtra("from"))) {
            Utils.moveTo(this, MainActivity.class);
        }
        super.onBackPressed();
    }

    /**
     * Resets the title and button to job-seeker login unless company mode is active, so a company
     * choice survives the screen being paused and resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!"企业登录".equals(tv_login.getText().toString())) {
            initType();
        }
    }

    /**
     * 判断用户是否登录，未登录，跳转到登录页面
     *
     * @return 用户是否已经登录
     */
    public static boolean isLoginAndToLogin(BaseActivity context) {
        // Starts this screen and returns false when not logged in; callers should stop their
        // action on false.
        if (!context.getZbmmApplication().isLogin()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 判断用户是否已经补全信息，未补全信息，弹出提示框
     *
     * @return 用户是否已经补全信息
     */
    public static boolean isUserInfoComplete(BaseActivity context) {
        // This first call discards its result; the check below fetches the user info again.
        context.getZbmmApplication().getUserInfo();
        // For an incomplete profile, the dialog offers logout ("注销") or completion ("去补全");
        // completion opens the personal screen for customer type "1" and the company screen
        // otherwise, and false is returned at once without waiting for a choice.
        if (!context.getZbmmApplication().getUserInfo().isCheckUserComplete()) {
            AlertDialog pauseDialog = new AlertDialog(context);
            pauseDialog.setTitle("注意").setMessage("请补全信息，再办理业务").setPositiveButtonClickListener("注销", v -> {
                doLogout(context, true);
                pauseDialog.dismiss();

            }).setNegativeButtonClickListener("去补全", v -> {
                pauseDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(context, "1".equals(context.getZbmmApplication().getUserInfo()
                        .getCustomerType()) ? PersonalInformationActivity.class : CompanyInformationActivity.class);
                context.startActivity(intent);
            }).show();
            return false;
        }
        return true;
    }

    /**
     * 注销退出登录方法
     *
     * @param context  BaseActivity
     * @param isLogout true：注销  false：信息补全
     */
    public static void doLogout(BaseActivity context, boolean isLogout) {
        // Only the toast differs by flag; both paths clear the saved login, log out of the IM
        // session and restart this screen.
        if (isLogout) {
            Utils.makeToastAndShow(context.getApplicationContext(), "注销成功");
        } else {
            Utils.makeToastAndShow(context.getApplicationContext(), "更新信息成功");
        }
        context.getZbmmApplication().saveLoginInfo(null);
        context.getZbmmApplication().getIm().logout();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", "logout");
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back cannot return
        // to screens that needed the old login; the "from" extra lets onBackPressed handle this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A login request is sent only after checkLoginData passes, so nothing is sent with empty
        // or malformed input.
        if (v.getId() == R.id.tv_login) {
            if (checkLoginData()) {
                loginRequest();
            }
        } else if (v.getId() == R.id.tv_forget_pwd) {
            final Dialog dialog = new Dialog(LoginActivity.this, R.style.comment_dialog1);
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            LinearLayout ll_job = (LinearLayout) view.findViewById(R.id.ll_job);
            LinearLayout ll_commpany = (LinearLayout) view.findViewById(R.id.ll_commpany);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("请选择找回密码的方式");
            dialog.setContentView(view);
            ll_job.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LoginActivity.this, RetrievePasswordVerificationActivity.class);
                    intent.putExtra("CustomerType", "1");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            ll_commpany.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LoginActivity.this, RetrievePasswordVerificationActivity.class);
                    intent.putExtra("CustomerType", "2");
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
