package com.sun.zhaobingmm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sun.zhaobingmm.activity.CompanyInformationActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PersonalInformationActivity;
import com.sun.zhaobingmm.activity.RegisterActivity;
import com.sun.zhaobingmm.activity.ReleaseJobListActivity;
import com.sun.zhaobingmm.activity.RetrievePasswordConfirmActivity;
import com.sun.zhaobingmm.activity.RetrievePasswordVerificationActivity;
import com.sun.zhaobingmm.app.ZbmmApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account: log in, register and onboarding by role, the completeness gate, password reset, log out. */
public class AccountTest extends AppTestBase {

    private static ZbmmApplication app() {
        return (ZbmmApplication) RuntimeEnvironment.getApplication();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void rightText(Activity activity) {
        activity.findViewById(R.id.tv_right_text).performClick();
    }

    private static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login screen, reached from the first tab as a guest. */
    private LoginActivity loginScreen() {
        launch().findViewById(R.id.rl_skill).performClick();
        return next(LoginActivity.class);
    }

    /** Picks the seeker ("1") or company row of the role dialog the login screen shows. */
    private static void pickRole(String customerType) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById("1".equals(customerType) ? R.id.ll_job : R.id.ll_commpany).performClick();
    }

    /** Code buttons whose countdown thread outlives the test: taken off their screens afterwards. */
    private final List<View> countdowns = new ArrayList<>();

    @After
    public void detachCountdowns() {
        for (View button : countdowns) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }

    /** Asks for a check code on a register or password screen and returns the code the server sent. */
    private String sendCode(Activity screen, String phone) {
        View button = screen.findViewById(R.id.get_verification_code);
        countdowns.add(button);
        button.performClick();
        waitFor("check code", () -> ApiServer.lastCheckCode(phone) != null);
        return ApiServer.lastCheckCode(phone);
    }

    /** Fills the register screen for the role and presses Next. */
    private RegisterActivity register(String phone, String pwd, String customerType, boolean rightCode) {
        LoginActivity login = loginScreen();
        rightText(login);
        pickRole(customerType);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        String code = sendCode(register, phone);
        type(register, R.id.verification_code, rightCode ? code : code + "1");
        type(register, R.id.et_pwd, pwd);
        type(register, R.id.et_confirm_pwd, pwd);
        rightText(register);
        return register;
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Opens the Mine tab and presses its right toolbar text (log out). */
    private static void logoutFromMine(MainActivity main) {
        main.findViewById(R.id.rl_mine).performClick();
        shown(main).getView().findViewById(R.id.tv_right_text).performClick();
    }

    // ---------------------------------------------------------------- J10

    @Test
    public void loginSavesUserAndLogsIntoChat() {
        Store.User u = server.store().addUser("13980000001", "pass801", "1");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, "13980000001");
        type(login, R.id.et_login_pwd, "pass801");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", AccountTest::started);
        next(MainActivity.class);
        assertEquals(u.id, app().getUserInfo().getUserId());
        assertEquals("1", app().getCustomerType());
        assertTrue(app().getIm().isLogin());
    }

    @Test
    public void loginAsCompanyThroughRoleSwitch() {
        Store.User u = server.store().addUser("13980000002", "pass802", "2");
        login("13980000002", "pass802", "2");
        assertEquals(u.id, app().getUserInfo().getUserId());
        assertEquals("2", app().getCustomerType());
    }

    @Test
    public void wrongPasswordOrEmptyFieldGetsItsMessageAndStaysOut() {
        server.store().addUser("13980000003", "pass803", "1");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, "13980000003");
        type(login, R.id.et_login_pwd, "");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_login_phone, "");
        type(login, R.id.et_login_pwd, "pass803");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不能为空", toast());

        type(login, R.id.et_login_phone, "13980000003");
        type(login, R.id.et_login_pwd, "wrong803");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("answer", () -> "密码错误".equals(toast()));
        assertFalse(started());
        assertFalse(app().isLogin());
    }

    // ---------------------------------------------------------------- J11

    @Test
    public void registerSeekerOpensPersonalInformationWithNewAccount() {
        register("13980000011", "pass811", "1", true);
        waitFor("register", AccountTest::started);
        PersonalInformationActivity info = next(PersonalInformationActivity.class);
        Store.User u = server.store().userByPhone("13980000011", "1");
        assertNotNull(u);
        assertEquals("pass811", u.password);
        assertEquals(u.id, info.getIntent().getStringExtra("id"));
        assertEquals(u, server.store().userBySession(info.getIntent().getStringExtra("ssid")));
    }

    @Test
    public void registerCompanyOpensCompanyInformation() {
        register("13980000012", "pass812", "2", true);
        waitFor("register", AccountTest::started);
        next(CompanyInformationActivity.class);
        assertEquals("2", server.store().userByPhone("13980000012", null).customerType);
    }

    @Test
    public void wrongCheckCodeRegistersNobody() {
        register("13980000013", "pass813", "1", false);
        waitFor("answer", () -> toast() != null);
        assertFalse(started());
        assertNull(server.store().userByPhone("13980000013", null));
    }

    // ---------------------------------------------------------------- J14

    @Test
    public void incompleteSeekerGetsGateAndGoesToComplete() {
        server.store().addUser("13980000041", "pass841", "1");
        MainActivity main = login("13980000041", "pass841", "1");
        waitFor("home menu", () -> main.findViewById(R.id.menu_home_job_floating_button1) != null);
        main.findViewById(R.id.menu_home_job_floating_button1).performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gate.isShowing());
        assertEquals("请补全信息，再办理业务", shadowOf(gate).getMessage().toString());
        gate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(PersonalInformationActivity.class);
    }

    @Test
    public void incompleteCompanyGateOffersLogout() {
        server.store().addUser("13980000042", "pass842", "2");
        MainActivity main = login("13980000042", "pass842", "2");
        main.findViewById(R.id.rl_mine).performClick();
        shown(main).getView().findViewById(R.id.release_job).performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        assertFalse(app().isLogin());
    }

    @Test
    public void completeProfilePassesGate() {
        Store.User u = server.store().addUser("13980000043", "pass843", "2");
        u.profile.put("companyName", "T8 Co");
        u.profile.put("companyLocationId", "210100");
        MainActivity main = login("13980000043", "pass843", "2");
        main.findViewById(R.id.rl_mine).performClick();
        shown(main).getView().findViewById(R.id.release_job).performClick();
        next(ReleaseJobListActivity.class);
    }

    // ---------------------------------------------------------------- J15

    @Test
    public void forgotPasswordThenOnlyNewPasswordLogsIn() {
        Store.User u = server.store().addUser("13980000051", "old851", "1");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        pickRole("1");
        RetrievePasswordVerificationActivity verify = next(RetrievePasswordVerificationActivity.class);
        type(verify, R.id.phone_number, "13980000051");
        type(verify, R.id.verification_code, sendCode(verify, "13980000051"));
        rightText(verify);
        waitFor("validate", AccountTest::started);
        RetrievePasswordConfirmActivity confirm = next(RetrievePasswordConfirmActivity.class);
        type(confirm, R.id.pwd, "new851");
        type(confirm, R.id.pwd_confirm, "new851");
        rightText(confirm);
        waitFor("reset", AccountTest::started);
        LoginActivity back = next(LoginActivity.class);
        assertEquals("new851", u.password);

        type(back, R.id.et_login_phone, "13980000051");
        type(back, R.id.et_login_pwd, "old851");
        back.findViewById(R.id.tv_login).performClick();
        waitFor("answer", () -> "密码错误".equals(toast()));
        type(back, R.id.et_login_pwd, "new851");
        back.findViewById(R.id.tv_login).performClick();
        waitFor("login", AccountTest::started);
        next(MainActivity.class);
    }

    @Test
    public void wrongCheckCodeKeepsOldPassword() {
        Store.User u = server.store().addUser("13980000052", "old852", "1");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        pickRole("1");
        RetrievePasswordVerificationActivity verify = next(RetrievePasswordVerificationActivity.class);
        type(verify, R.id.phone_number, "13980000052");
        type(verify, R.id.verification_code, sendCode(verify, "13980000052") + "1");
        rightText(verify);
        waitFor("answer", () -> "验证码错误".equals(toast()));
        assertFalse(started());
        assertEquals("old852", u.password);
    }

    // ---------------------------------------------------------------- J16

    @Test
    public void logoutFromMineKeepsRememberedLoginAndBackGoesToMain() {
        server.store().addUser("13980000061", "pass861", "1");
        MainActivity main = login("13980000061", "pass861", "1");
        logoutFromMine(main);
        assertEquals("注销成功", toast());
        assertFalse(app().isLogin());
        assertFalse(app().getIm().isLogin());
        LoginActivity login = next(LoginActivity.class);
        assertEquals("13980000061", text(login, R.id.et_login_phone));
        assertEquals("pass861", text(login, R.id.et_login_pwd));
        login.onBackPressed();
        next(MainActivity.class);
    }

    @Test
    public void companyLogsOutFromMine() {
        server.store().addUser("13980000062", "pass862", "2");
        logoutFromMine(login("13980000062", "pass862", "2"));
        next(LoginActivity.class);
        assertFalse(app().isLogin());
    }
}
