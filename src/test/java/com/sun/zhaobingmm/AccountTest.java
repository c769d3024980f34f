/*
 * Drives the account flows end to end in Robolectric against the test API server set up by
 * AppTestBase. Each test seeds users through server.store(), clicks through the real screens and
 * waits for server answers with waitFor. It then checks both the stored user on the server and the
 * application's login state. next() checks which screen was started last and builds it, so each
 * step relies on the step before having started exactly that screen. Check-code buttons are
 * collected during a test and detached from their screens after it.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.zhaobingmm.activity.AddCertificateAcitivity;
import com.sun.zhaobingmm.activity.CityListActivity;
import com.sun.zhaobingmm.activity.CompanyInformationActivity;
import com.sun.zhaobingmm.activity.CompanyInformationNextActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PersonalInformationActivity;
import com.sun.zhaobingmm.activity.RegisterActivity;
import com.sun.zhaobingmm.activity.ReleaseJobListActivity;
import com.sun.zhaobingmm.activity.RetrievePasswordConfirmActivity;
import com.sun.zhaobingmm.activity.RetrievePasswordVerificationActivity;
import com.sun.zhaobingmm.activity.SubscribeActivity;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.view.WheelViewWithItem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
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

    /**
     * The tests read login state, user info and the chat client from this application object.
     */
    private static ZbmmApplication app() {
        return (ZbmmApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the text directly, with no focus or key events; the id must name an EditText or the
     * cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * On the login screen this opens the role dialog for registering. On the register,
     * information, verification and subscribe screens it submits the form.
     */
    private static void rightText(Activity activity) {
        activity.findViewById(R.id.tv_right_text).performClick();
    }

    /**
     * Only peeks, so the started intent stays queued for the next() call that follows.
     */
    private static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login screen, reached from the first tab as a guest. */
    private LoginActivity loginScreen() {
        // As a guest, clicking the first tab starts the login screen, which next() checks and
        // builds.
        launch().findViewById(R.id.rl_skill).performClick();
        return next(LoginActivity.class);
    }

    /** Picks the seeker ("1") or company row of the role dialog the login screen shows. */
    private static void pickRole(String customerType) {
        // The role dialog is taken to be the latest dialog shown. "1" clicks the seeker row, and
        // any other value clicks the company row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById("1".equals(customerType) ? R.id.ll_job : R.id.ll_commpany).performClick();
    }

    /** Code buttons whose countdown thread outlives the test: taken off their screens afterwards. */
    private final List<View> countdowns = new ArrayList<>();

    /**
     * JUnit makes a new test instance for each method, so this list holds only the buttons of the
     * test that just ran.
     */
    @After
    public void detachCountdowns() {
        for (View button : countdowns) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }

    /** Asks for a check code on a register or password screen and returns the code the server sent. */
    private String sendCode(Activity screen, String phone) {
        // The button is recorded before the click, so it is still detached if the wait below times
        // out.
        View button = screen.findViewById(R.id.get_verification_code);
        countdowns.add(button);
        button.performClick();
        // Polls the main looper until the server has recorded a code for this phone, then reads
        // that code again to return it.
        waitFor("check code", () -> ApiServer.lastCheckCode(phone) != null);
        return ApiServer.lastCheckCode(phone);
    }

    /** Fills the register screen for the role and presses Next. */
    private RegisterActivity register(String phone, String pwd, String customerType, boolean rightCode) {
        // The phone is typed before the code is requested, because sendCode waits for a code
        // recorded under that phone. With rightCode false, one extra character is appended to the
        // sent code, so it cannot match. The method returns right after pressing Next, and callers
        // wait for a started screen or a toast.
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

    /**
     * Commits the fragment switch a tab click has queued; without this the lookup could still find
     * the fragment shown before.
     */
    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Opens the Mine tab and presses its right toolbar text (log out). */
    private static void logoutFromMine(MainActivity main) {
        // The toolbar text is searched within the Mine fragment's own view.
        main.findViewById(R.id.rl_mine).performClick();
        shown(main).getView().findViewById(R.id.tv_right_text).performClick();
    }

    // ---------------------------------------------------------------- log in

    @Test
    public void loginSavesUserAndLogsIntoChat() {
        // No role switch is made on the login screen, so this logs in as a seeker, matching the
        // "1" stored here.
        Store.User u = server.store().addUser("13980000001", "pass801", "1");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phone, "13980000001");
        type(login, R.id.et_login_pwd, "pass801");
        login.findViewById(R.id.tv_login).performClick();
        // Waits for any started screen, then next() asserts that it is the main screen.
        waitFor("login", AccountTest::started);
        next(MainActivity.class);
        assertEquals(u.id, app().getUserInfo().getUserId());
        assertEquals("1", app().getCustomerType());
        assertTrue(app().getIm().isLogin());
    }

    @Test
    public void loginAsCompanyThroughRoleSwitch() {
        // The base login helper presses the role switch and idles a second whenever the role is
        // "2".
        Store.User u = server.store().addUser("13980000002", "pass802", "2");
        login("13980000002", "pass802", "2");
        assertEquals(u.id, app().getUserInfo().getUserId());
        assertEquals("2", app().getCustomerType());
    }

    @Test
    public void wrongPasswordOrEmptyFieldGetsItsMessageAndStaysOut() {
        // The empty-field toasts are asserted right after the click with no wait, so these checks
        // happen on the device before any request is sent.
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
        // The wrong password is only rejected by the server, so this waits for its toast.
        waitFor("answer", () -> "密码错误".equals(toast()));
        assertFalse(started());
        assertFalse(app().isLogin());
    }

    // ---------------------------------------------------------------- register

    @Test
    public void registerSeekerOpensPersonalInformationWithNewAccount() {
        // Registering as a seeker must store the account with its password on the server and start
        // the personal information screen. That screen's "id" and "ssid" extras must name the new
        // user and one of its sessions.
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
        // Registering as a company leads to the company information screen instead, and the stored
        // user has role "2".
        register("13980000012", "pass812", "2", true);
        waitFor("register", AccountTest::started);
        next(CompanyInformationActivity.class);
        assertEquals("2", server.store().userByPhone("13980000012", null).customerType);
    }

    @Test
    public void wrongCheckCodeRegistersNobody() {
        // A wrong code draws the server's toast, starts no screen and stores no user for the
        // phone.
        register("13980000013", "pass813", "1", false);
        waitFor("answer", () -> "请先验证手机号".equals(toast()));
        assertFalse(started());
        assertNull(server.store().userByPhone("13980000013", null));
    }

    // ---------------------------------------------------------------- onboarding: pickers as a user works them

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks the root itself before its children and returns the first
        // match, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a wheel picker, turns it down by the given rows and confirms. */
    private static void pickWheel(View field, int rows) {
        // Idling the main looper lets the click show the dialog before it is looked up.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WheelViewWithItem<?> wheel = find(dialog.getWindow().getDecorView(), WheelViewWithItem.class);
        // Scrolls by rows times the measured height of one item. For example, 2 rows of 48 px
        // scroll to y = 96.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight() * rows);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens a picker dialog (date, options) and confirms what it shows. */
    private static void confirmDialog(View field) {
        // Accepts whatever value the dialog opens with; the latest dialog must be an
        // android.app.AlertDialog, or the cast fails.
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the city list from a field, picks the first hot city, and hands the result back. */
    private void pickCity(Activity screen, View field) {
        // The click starts the city list for a result, and that screen is built here from the same
        // intent.
        field.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, request.intent).setup().get();
        GridView hot = cities.findViewById(R.id.gv_hot_city);
        // Clicks the first hot city, which must make the city list finish with a result.
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        assertTrue(cities.isFinishing());
        // Hands the city list's result code and intent back to the calling screen, as the system
        // would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // Clears the started list, so started() and next() afterward see only later screens.
        forgetStarted();
    }

    @Test
    public void seekerOnboardingEndsInAutomaticLogin() throws IOException {
        // Seeker onboarding runs through personal information, certificates and subscriptions. The
        // server answer at the end must log the app in with a complete profile.
        register("13980000021", "pass821", "1", true);
        waitFor("register", AccountTest::started);
        PersonalInformationActivity info = next(PersonalInformationActivity.class);
        View avatar = info.findViewById(R.id.avatar);
        pickImage(info, avatar);
        // Waits until the avatar carries a tag under key -10 after the picked picture is handled.
        waitFor("avatar", () -> avatar.getTag(-10) != null);
        type(info, R.id.actual_name, "T8 Seeker");
        // Wheel offsets are chosen per field; gender moved by 1 row is later asserted as
        // customerSex "1".
        pickWheel(info.findViewById(R.id.gender), 1);
        confirmDialog(info.findViewById(R.id.birthday));
        pickWheel(info.findViewById(R.id.top_graduate), 6);
        // The school dialog is confirmed with the first value it shows, which is later asserted as
        // schoolName.
        confirmDialog(info.findViewById(R.id.graduated_school));
        pickWheel(info.findViewById(R.id.school_class), 2);
        pickCity(info, info.findViewById(R.id.city));
        pickCity(info, info.findViewById(R.id.account_address));
        View idPhoto = info.findViewById(R.id.tack_photo);
        pickImage(info, idPhoto);
        waitFor("ID photo", () -> idPhoto.getTag(-10) != null);
        rightText(info);
        // The latest toast is the failure message, so a validation toast explains why no screen
        // started.
        assertTrue(toast(), started());

        AddCertificateAcitivity certificates = next(AddCertificateAcitivity.class);
        ListView certificateList = certificates.findViewById(R.id.listview);
        pickImage(certificates, certificates.findViewById(R.id.add_btn));
        // One picked picture must add exactly one row to the certificate list.
        waitFor("certificate", () -> certificateList.getAdapter().getCount() == 1);
        certificates.findViewById(R.id.head_right).performClick();
        waitFor("profile", AccountTest::started);
        SubscribeActivity subscribe = next(SubscribeActivity.class);
        ListView lists = subscribe.findViewById(R.id.listView);
        // The category list has no adapter until the server's categories arrive.
        waitFor("categories", () -> lists.getAdapter() != null);
        // Builds the first row and its first tag straight from the adapters rather than from the
        // laid-out list.
        View row = lists.getAdapter().getView(0, null, lists);
        GridView tags = row.findViewById(R.id.gridView);
        View firstTag = tags.getAdapter().getView(0, null, tags);
        firstTag.performClick();
        rightText(subscribe);
        // Submitting subscriptions logs in automatically, which starts the main screen.
        waitFor("login", AccountTest::started);
        next(MainActivity.class);

        Store.User u = server.store().userByPhone("13980000021", "1");
        assertEquals(u.id, app().getUserInfo().getUserId());
        assertEquals("T8 Seeker", u.get("customerName"));
        assertEquals("1", u.get("customerSex"));
        assertEquals("示例理工大学", u.get("schoolName"));
        assertTrue(u.get("headPic").startsWith("http"));
        assertTrue(u.get("idcardPicFront").startsWith("http"));
        assertEquals(1, u.profile.getJSONArray("certHonors").size());
        assertEquals(1, u.subscriptions.get("parttime_bis_list").size());
        // The single tag clicked shows up as one entry in the stored subscriptions.
        assertTrue(app().getUserInfo().isCheckUserComplete());
    }

    /** Fills one photo list with a picked picture. */
    private static void pickInto(Activity screen, int listId) throws IOException {
        // Each photo list's first child is the image slot that opens the picker.
        ImageView slot = (ImageView) ((ViewGroup) screen.findViewById(listId)).getChildAt(0);
        pickImage(screen, slot);
        waitFor("photo", () -> slot.getTag(-10) != null);
    }

    @Test
    public void companyOnboardingEndsInAutomaticLogin() throws IOException {
        // Company onboarding runs through company details and photos, and it too ends in an
        // automatic login.
        register("13980000031", "pass831", "2", true);
        waitFor("register", AccountTest::started);
        CompanyInformationActivity company = next(CompanyInformationActivity.class);
        ImageView logo = company.findViewById(R.id.activity_company_information_imageView1);
        // The picker is opened from option1, but the picture shows on imageView1, which is what
        // the wait checks.
        pickImage(company, company.findViewById(R.id.activity_company_information_option1));
        waitFor("logo", () -> logo.getTag(-10) != null);
        pickCity(company, company.findViewById(R.id.activity_company_information_option2));
        type(company, R.id.activity_company_information_edit3, "T8 Company");
        type(company, R.id.activity_company_information_edit6, "T8 Road 1");
        type(company, R.id.activity_company_information_edit7, "T8 Contact");
        // Waits for all requests in flight, so the nature list has its options before it is
        // opened.
        settle(); // the company parameters the picker lists
        company.findViewById(R.id.activity_company_information_option4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog natures = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The item at position 1 is the nature later asserted as the stored cpNatureName.
        natures.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The Next control is found by its shown text rather than by an id.
        findText(company.getWindow().getDecorView(), "下一步").performClick();

        CompanyInformationNextActivity photos = next(CompanyInformationNextActivity.class);
        pickInto(photos, R.id.activity_company_information_next_imageListLayout1);
        pickInto(photos, R.id.activity_company_information_next_imageListLayout2);
        pickInto(photos, R.id.activity_company_information_next_imageListLayout3);
        photos.findViewById(R.id.head_right).performClick();
        waitFor("login", AccountTest::started);
        next(MainActivity.class);

        Store.User u = server.store().userByPhone("13980000031", "2");
        assertEquals(u.id, app().getUserInfo().getUserId());
        assertEquals("T8 Company", u.get("companyName"));
        assertEquals("国有企业", u.get("cpNatureName"));
        assertTrue(u.get("logo").startsWith("http"));
        assertEquals(1, u.profile.getJSONArray("licensePhotos").size());
        // Three photo lists are filled, but only the license photos are counted on the server.
        assertTrue(app().getUserInfo().isCheckUserComplete());
    }

    // ---------------------------------------------------------------- profile-completeness gate

    @Test
    public void incompleteSeekerGetsGateAndGoesToComplete() {
        // A user added with no profile fields counts as incomplete, so the home action must show
        // the gate dialog.
        server.store().addUser("13980000041", "pass841", "1");
        MainActivity main = login("13980000041", "pass841", "1");
        // The floating home menu appears only after the server's answers have been handled, so the
        // test waits for it.
        waitFor("home menu", () -> main.findViewById(R.id.menu_home_job_floating_button1) != null);
        main.findViewById(R.id.menu_home_job_floating_button1).performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gate.isShowing());
        assertEquals("请补全信息，再办理业务", shadowOf(gate).getMessage().toString());
        // On this gate the negative button leads to the personal information screen.
        gate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(PersonalInformationActivity.class);
    }

    @Test
    public void incompleteCompanyGateOffersLogout() {
        // For a company the gate's positive button logs out and returns to the login screen.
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
    public void incompleteCompanyWithoutCityMustPickOne() throws IOException {
        // Choosing to complete the profile opens the company screen. Pressing Next there with a
        // logo but no city gives a local toast, asserted without waiting.
        server.store().addUser("13980000044", "pass844", "2");
        MainActivity main = login("13980000044", "pass844", "2");
        main.findViewById(R.id.rl_mine).performClick();
        shown(main).getView().findViewById(R.id.release_job).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        CompanyInformationActivity company = next(CompanyInformationActivity.class);
        ImageView logo = company.findViewById(R.id.activity_company_information_imageView1);
        pickImage(company, company.findViewById(R.id.activity_company_information_option1));
        waitFor("logo", () -> logo.getTag(-10) != null);
        findText(company.getWindow().getDecorView(), "下一步").performClick();
        assertEquals("请选择城市", toast());
    }

    @Test
    public void completeProfilePassesGate() {
        // Setting companyName and companyLocationId is enough here for the release-job screen to
        // open directly, with no gate.
        Store.User u = server.store().addUser("13980000043", "pass843", "2");
        u.profile.put("companyName", "T8 Co");
        u.profile.put("companyLocationId", "210100");
        MainActivity main = login("13980000043", "pass843", "2");
        main.findViewById(R.id.rl_mine).performClick();
        shown(main).getView().findViewById(R.id.release_job).performClick();
        next(ReleaseJobListActivity.class);
    }

    // ---------------------------------------------------------------- forgot / change password

    @Test
    public void forgotPasswordThenOnlyNewPasswordLogsIn() {
        // The password is reset through verification and confirmation screens. Afterward the old
        // password must be refused and the new one accepted.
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
        // The same store user object seeded above holds the new password once the reset has
        // returned to the login screen.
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
        // A code one character longer than the one sent is refused with a toast, no screen starts,
        // and the stored password stays the same.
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

    // ---------------------------------------------------------------- log out

    @Test
    public void logoutFromMineKeepsRememberedLoginAndBackGoesToMain() {
        // Logging out must end both the app login and the chat login while keeping the phone and
        // password filled in on the login screen.
        server.store().addUser("13980000061", "pass861", "1");
        MainActivity main = login("13980000061", "pass861", "1");
        logoutFromMine(main);
        // The logout toast is asserted with no wait.
        assertEquals("注销成功", toast());
        assertFalse(app().isLogin());
        assertFalse(app().getIm().isLogin());
        LoginActivity login = next(LoginActivity.class);
        assertEquals("13980000061", text(login, R.id.et_login_phone));
        assertEquals("pass861", text(login, R.id.et_login_pwd));
        // Backing out of the login screen after logout returns to the main screen.
        login.onBackPressed();
        next(MainActivity.class);
    }

    @Test
    public void companyLogsOutFromMine() {
        // A company logs out through the same Mine tab control and lands on the login screen.
        server.store().addUser("13980000062", "pass862", "2");
        logoutFromMine(login("13980000062", "pass862", "2"));
        next(LoginActivity.class);
        assertFalse(app().isLogin());
    }

    @Test
    public void companyLoginIsRestoredUnderTheCompanyRole() {
        // Clears remembered settings, so the only login to restore is the company one made below.
        com.sun.zhaobingmm.util.PreferencesService.getInstance(app()).clear(); // no earlier seeker login remembered
        server.store().addUser("13980000064", "pass864", "2");
        logoutFromMine(login("13980000064", "pass864", "2"));
        LoginActivity login = next(LoginActivity.class);
        // Switching to the company role and idling a second lets the screen fill in that role's
        // remembered phone and password.
        login.findViewById(R.id.tv_left_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("13980000064", text(login, R.id.et_login_phone));
        assertEquals("pass864", text(login, R.id.et_login_pwd));
    }

    @Test
    public void expiredTokenDialogLogsOut() {
        // Saves a session id the server never issued and relaunches. The app's next request is
        // refused, and the dialog shown for that must log out through its positive button.
        server.store().addUser("13980000063", "pass863", "1");
        login("13980000063", "pass863", "1");
        UserInfo saved = app().getUserInfo();
        saved.setSsid("expired863");
        app().saveLoginInfo(saved);
        launch();
        // The latest alert dialog must exist and also be showing.
        waitFor("token dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户登录已失效,请重新登录", shadowOf(expired).getMessage().toString());
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        assertFalse(app().isLogin());
    }
}
