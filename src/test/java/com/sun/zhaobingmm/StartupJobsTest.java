/*
 * Checks what the app does without user input: restoring the saved city and user at launch,
 * joining chat, sending the push id, routing and counting pushes, taking a location fix, filling
 * local dictionary tables from the server, the daily update check, session expiry, server error
 * messages, the VIP gate and the crash log. Each test prepares state in the server's store or in
 * the app's "zbmm_data" preferences before launch or login, then polls with waitFor for results
 * that arrive asynchronously. Pushes are sent as broadcasts to the app's own package, and the main
 * looper is idled so receivers run before the test goes on.
 */
package com.sun.zhaobingmm;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.callback.LoginCallback;
import com.sun.zhaobingmm.activity.CityListActivity;
import com.sun.zhaobingmm.activity.HomeSkillActivity;
import com.sun.zhaobingmm.activity.JobBaseActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.SystemMessageDetialsActivity;
import com.sun.zhaobingmm.activity.TrainingDetialsActivity;
import com.sun.zhaobingmm.activity.VipBuyActivity;
import com.sun.zhaobingmm.callback.ExceptionHandler;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.fragment.MessageShowFragment;
import com.sun.zhaobingmm.model.TrainsBean;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.view.RedTextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up and the jobs that run by themselves. */
public class StartupJobsTest extends AppTestBase {

    /**
     * Category ids: PART_TIME is the parent id whose child categories must reach the local
     * database, and INTERNSHIP is the JobInfo_id a job notification carries in its intent.
     */
    private static final String PART_TIME = "402889815253b6d0015253c59ddc0002";
    private static final String INTERNSHIP = "402889815253b6d0015253cb482d0004";

    @Before
    public void outsideChat() {
        // The chat hub lives for the whole test JVM: each test starts with nobody logged in.
        EMClient.getInstance().logout(true);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the same preferences file the app writes its session, city and location to; null means
     * the key was never saved or has been removed.
     */
    private static String saved(String key) {
        return app().getSharedPreferences("zbmm_data", Context.MODE_PRIVATE).getString(key, null);
    }

    private static void save(String key, String value) {
        // commit writes synchronously, so the value is in place before the app is launched and
        // reads it.
        app().getSharedPreferences("zbmm_data", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Logs in on the server as an earlier run of the app did, returning the user it saved. */
    private static String sessionOf(String phone, String password, String customerType) {
        // The same fields the login screen sends; the "data" member of the answer is the user JSON
        // that the app keeps under "user_info".
        JSONObject login = new JSONObject();
        login.put("cellphone", phone);
        login.put("password", password);
        login.put("customerType", customerType);
        return postToServer("/customeruser/v1_1/login", login).getString("data");
    }

    /** A push as the push SDK broadcasts it: the extra holds a JSON document under "json". */
    private static void push(String action, String json) {
        // The JSON travels as a string inside another JSON object, so receivers have to parse it
        // twice.
        JSONObject extra = new JSONObject();
        extra.put("json", json);
        Intent intent = new Intent(action);
        intent.setPackage(app().getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra.toJSONString());
        app().sendBroadcast(intent);
        // Broadcast receivers run on the main looper; idling it delivers the push before push
        // returns, so assertions can follow straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- app bootstrap and IM session lifecycle

    @Test
    public void startRestoresCityAndSavedUserAndLogsThemIntoChatWithTheirUnreadCount() throws Exception {
        // A second chat account sends one message to the new user and logs out, which leaves
        // exactly one unread message; that is why the badge below must read "1".
        Store.User u = server.store().addUser("13970000001", "pw7001", "2");
        EMClient.getInstance().login("t7-friend", "pw", new LoginCallback());
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hello", u.id));
        EMClient.getInstance().logout(true);
        // Both values are saved before launch, so the app starts as a returning user in 大连市
        // instead of the default city.
        save("user_info", sessionOf("13970000001", "pw7001", "2"));
        save("cityInfo", "{\"divisionName\":\"大连市\",\"divisionType\":2,\"id\":\"210200\",\"pid\":\"210000\"}");

        MainActivity main = launch();

        assertEquals("大连市", text(main, R.id.fragment_main_home_city_textView));
        assertEquals("信息管理", text(main, R.id.tv_skill));
        assertEquals("找人", text(main, R.id.fragment_main_home_find_textView));
        // Chat login happens during start-up from the saved user alone, with no login screen
        // involved.
        assertTrue(main.getZbmmApplication().getIm().isLogin());
        // IM hears the chat client's connection events (a disconnect, a login elsewhere).
        Field listeners = EMClient.class.getDeclaredField("connectionListeners");
        listeners.setAccessible(true);
        assertTrue(((List<?>) listeners.get(EMClient.getInstance())).contains(main.getZbmmApplication().getIm()));
        assertEquals("1", text(main, R.id.iv_news_num_textView));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_news_num_textView).getVisibility());
    }

    @Test
    public void guestStartsInDefaultCityOutsideChat() {
        // With no saved city or user the app falls back to 沈阳市, stays out of chat and keeps the
        // unread badge invisible.
        MainActivity main = launch();
        assertEquals("沈阳市", text(main, R.id.fragment_main_home_city_textView));
        assertFalse(main.getZbmmApplication().getIm().isLogin());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_news_num_textView).getVisibility());
    }

    @Test
    public void loginSavesUserWithProfileCheckAndLogsIntoChat() {
        Store.User done = server.store().addUser("13970000002", "pw7002", "1");
        // Name and sex are filled in, so the profile check run after login can mark the saved user
        // as complete.
        done.profile.put("customerName", "七号");
        done.profile.put("customerSex", "1");
        MainActivity main = login("13970000002", "pw7002", "1");
        // The flag is read back from the saved "user_info" JSON, not from memory, and only turns
        // true after the check answer arrives, hence the polling.
        waitFor("profile check", () -> JSON.parseObject(saved("user_info"), UserInfo.class).isCheckUserComplete());
        assertTrue(main.getZbmmApplication().getIm().isLogin());
    }

    @Test
    public void incompleteProfileIsAskedToComplete() {
        // No profile fields are set, so the recruitment button meets the 请补全信息 alert instead of
        // opening anything.
        server.store().addUser("13970000003", "pw7003", "2");
        MainActivity main = login("13970000003", "pw7003", "2");
        waitFor("home menu", () -> main.findViewById(R.id.menu_home_recruitment_floating_button1) != null);
        main.findViewById(R.id.menu_home_recruitment_floating_button1).performClick();
        assertEquals("请补全信息，再办理业务", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // ---------------------------------------------------------------- push registration

    @Test
    public void pushRegistrationAndLoginSendThePushIdToTheServer() {
        Store.User u = server.store().addUser("13970000004", "pw7004", "1");
        login("13970000004", "pw7004", "1");
        // Login on its own already sends a registration id to the server, before any registration
        // broadcast.
        assertNotNull(u.registrationId);

        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(app().getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", "t7-registration");
        app().sendBroadcast(intent);
        // A later registration broadcast replaces the stored id; the server update is
        // asynchronous, so the test polls for the new value.
        waitFor("push id on the server", () -> "t7-registration".equals(u.registrationId));
    }

    // ---------------------------------------------------------------- open a push notification

    @Test
    public void openingNotificationRoutesByItsJson() {
        server.store().addUser("13970000005", "pw7005", "1");
        login("13970000005", "pw7005", "1");

        // messageType "1" reopens MainActivity on the messages tab.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"1\"}");
        MainActivity messages = next(MainActivity.class);
        assertTrue(messages.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MessageShowFragment);

        // messageType "4" with messageSecType "2" opens a job page carrying the notification's id
        // as recruitment_ID and INTERNSHIP as JobInfo_id.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"4\",\"messageSecType\":\"2\",\"id\":\"r7\"}");
        Intent job = shadowOf(app()).getNextStartedActivity();
        assertEquals(JobBaseActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("r7", job.getStringExtra("recruitment_ID"));
        assertEquals(INTERNSHIP, job.getStringExtra("JobInfo_id"));

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"3\",\"messageSecType\":\"1\",\"webLink\":\"about:blank\"}");
        // getNextStartedActivity removes each intent it returns, so every check reads only the
        // activity started by the push just sent.
        Intent system = shadowOf(app()).getNextStartedActivity();
        assertEquals(SystemMessageDetialsActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("系统消息", system.getStringExtra("title"));

        // messageType "3" with messageSecType "3" starts nothing; the null holds because earlier
        // intents were already taken off the queue.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"3\",\"messageSecType\":\"3\"}");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- live red-dot counters from push

    @Test
    public void customPushAddsToHomeRedDotsAndMessagesBadge() {
        server.store().addUser("13970000009", "pw7009", "1");
        MainActivity main = login("13970000009", "pw7009", "1");
        waitFor("home header", () -> main.findViewById(R.id.item_home_header_textView1) != null);

        // Counters add up across pushes: partTimeNum 2 + 1 gives 3, allRecruitmentNum appears once
        // and stays 5, the header field for textView2 gets nothing and shows 0, and messageNum 3 +
        // 98 = 101 is shown as "99+".
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"partTimeNum\":\"2\",\"allRecruitmentNum\":\"5\",\"messageNum\":\"3\"}");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"partTimeNum\":\"1\",\"messageNum\":\"98\"}");

        assertEquals(3, ((RedTextView) main.findViewById(R.id.item_home_header_textView1)).getNumber());
        assertEquals(5, ((RedTextView) main.findViewById(R.id.item_home_header_textView9)).getNumber());
        assertEquals(0, ((RedTextView) main.findViewById(R.id.item_home_header_textView2)).getNumber());
        assertEquals("99+", text(main, R.id.iv_news_num_textView));

        // Opening the news tab hides the messages badge again.
        main.findViewById(R.id.rl_news).performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_news_num_textView).getVisibility());
    }

    // ---------------------------------------------------------------- device location and local dictionary DB sync

    @Test
    public void locationFixIsStoredBroadcastAndPickedFromTheCityListFilledFromServer() {
        // The properties are set before launch and cleared in finally so that later tests in the
        // same JVM start without them; the assertions expect the app to report exactly these
        // coordinates and city.
        System.setProperty("zbmm.location.lat", "38.914");
        System.setProperty("zbmm.location.lng", "121.614");
        System.setProperty("zbmm.location.city", "大连市");
        try {
            MainActivity main = launch();
            waitFor("location fix", () -> "大连市".equals(main.cityName));
            // The fix is kept twice: as strings in the preferences and as fields on MainActivity.
            assertEquals("38.914", saved("latitude"));
            assertEquals("121.614", saved("longitude"));
            assertEquals(38.914, main.latitude, 1e-9);

            // The city table is filled from the server in the background, so the list screen is
            // opened only once 大连市 can be found in it.
            waitFor("city list from the server", () -> DBOperator.getInstance().searchCityName("大连市", "2").size() > 0);
            main.findViewById(R.id.fragment_main_home_city_textView).performClick();
            CityListActivity cities = next(CityListActivity.class);
            // More than two rows means the adapter holds server cities and not just its fixed
            // entries.
            waitFor("city list", () -> ((ListView) cities.findViewById(R.id.country_lvcountry)).getAdapter() != null
                    && ((ListView) cities.findViewById(R.id.country_lvcountry)).getAdapter().getCount() > 2);
            // The located-city label on the list screen is filled from this broadcast, not from
            // the fix taken earlier.
            app().sendBroadcast(new Intent("com.zbmm.location").putExtra("cityName", "大连市"));
            shadowOf(Looper.getMainLooper()).idle();
            TextView located = cities.findViewById(R.id.tv_location_city);
            assertEquals("大连市", located.getText().toString());
            located.performClick();
            assertTrue(cities.isFinishing());
            // Robolectric does not pass results between activities by itself; receiveResult hands
            // the finished list's result code and intent to MainActivity as onActivityResult would
            // get them.
            shadowOf(main).receiveResult(new Intent(main, CityListActivity.class), shadowOf(cities).getResultCode(),
                    shadowOf(cities).getResultIntent());
            assertEquals("大连市", text(main, R.id.fragment_main_home_city_textView));
            // Picking the name resolves to id 210200, the same id the saved cityInfo uses for 大连市
            // in the first test.
            assertEquals("210200", main.getZbmmApplication().getCity().getId());
        } finally {
            System.clearProperty("zbmm.location.lat");
            System.clearProperty("zbmm.location.lng");
            System.clearProperty("zbmm.location.city");
        }
    }

    @Test
    public void jobCategoryPickerReadsCategoriesFilledFromServer() {
        Store.User u = server.store().addUser("13970000006", "pw7006", "2");
        // Company fields are filled so the recruitment button opens the category picker, unlike
        // the bare type "2" user that gets the 请补全信息 alert.
        u.profile.put("companyName", "七号公司");
        u.profile.put("companyLocationId", "210100");
        MainActivity main = login("13970000006", "pw7006", "2");
        // The picker lists categories from the local database, so the test waits until the
        // children of PART_TIME have arrived from the server.
        waitFor("categories", () -> DBOperator.getInstance().queryClassificationByPid(PART_TIME).size() > 0);
        waitFor("home menu", () -> main.findViewById(R.id.menu_home_recruitment_floating_button1) != null);
        main.findViewById(R.id.menu_home_recruitment_floating_button1).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertTrue(picker.getItems().toString().contains("促销导购"));
    }

    // ---------------------------------------------------------------- auto-update check

    @Test
    public void updateIsCheckedOnceADay() {
        launch();
        // The preference stores the last day the update check ran, in yyyy-MM-dd form, so a launch
        // records today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, app().getSharedPreferences("AutoUpdate", 0).getString("AutoUpdate", null));
    }

    // ---------------------------------------------------------------- session expiry and error handling

    @Test
    public void expiredSessionAsksToLogInAgainAndLogsOut() throws Exception {
        server.store().addUser("13970000007", "pw7007", "1");
        JSONObject user = JSON.parseObject(sessionOf("13970000007", "pw7007", "1"));
        // Replacing ssid with a value the server does not know makes the first authenticated call
        // come back as expired.
        user.put("ssid", "t7-expired");
        save("user_info", user.toJSONString());

        MainActivity main = launch();
        // Chat login comes from the saved user alone and happens before the server has answered.
        assertTrue(main.getZbmmApplication().getIm().isLogin());
        waitFor("expiry dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "用户登录已失效,请重新登录".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        Button again = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("重新登录", again.getText().toString());
        // The positive button ends the session fully: login screen, "user_info" removed, and both
        // app and chat logged out.
        again.performClick();

        next(LoginActivity.class);
        assertNull(saved("user_info"));
        assertFalse(main.getZbmmApplication().isLogin());
        assertFalse(main.getZbmmApplication().getIm().isLogin());
    }

    @Test
    public void otherStatusShowsTheServersMessage() {
        server.store().addUser("13970000008", "pw7008", "1");
        MainActivity guest = launch();
        // The skill tab sends a guest to the login screen, where the wrong password is typed.
        guest.findViewById(R.id.rl_skill).performClick();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13970000008");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("wrong7");
        login.findViewById(R.id.tv_login).performClick();
        // The toast text is the server's own message, shown as it arrives.
        waitFor("error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.getZbmmApplication().isLogin());
    }

    @Test
    public void vipLimitAnsweredByServerOffersToJoinVip() {
        Store.User u = server.store().addUser("13970000010", "pw7010", "1");
        // Even with vipLevel "2", the server still answers the sign-up with its VIP-limit message,
        // which the app turns into an offer to join VIP.
        u.vipLevel = "2";
        MainActivity main = login("13970000010", "pw7010", "1");
        waitFor("home header", () -> main.findViewById(R.id.item_home_header_textView7) != null);
        main.findViewById(R.id.item_home_header_textView7).performClick();
        HomeSkillActivity skills = next(HomeSkillActivity.class);
        ListView list = ((PullToRefreshListView) skills.findViewById(R.id.plv_refresh)).getRefreshableView();
        waitFor("trainings", () -> positionOf(list, "t3") >= 0);
        list.performItemClick(null, positionOf(list, "t3"), 0);
        TrainingDetialsActivity training = next(TrainingDetialsActivity.class);
        waitFor("training", () -> text(training, R.id.tv_skill_detial_title).length() > 0);

        training.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        waitFor("VIP prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "该实训仅限VIP2至VIP3会员报名".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        Button join = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("加入VIP", join.getText().toString());
        join.performClick();
        // 加入VIP starts VipBuyActivity for a result, and the refused sign-up leaves the training's
        // applicants without this user.
        assertEquals(VipBuyActivity.class.getName(), shadowOf(training).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(server.store().training("t3").applicants.contains(u.id));
    }

    private static int positionOf(ListView list, String trainingId) {
        // Linear scan over the adapter; it returns -1 while the adapter is missing or the training
        // has not loaded, which is why the caller polls until it is 0 or more.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TrainsBean && trainingId.equals(((TrainsBean) item).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void crashesAreWrittenToTheBugList() throws Exception {
        launch();
        // Calling the default handler directly stands in for an uncaught crash; launch must have
        // installed ExceptionHandler first.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("t7 crash"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
        // Reports go into ZmbbBugList on external storage; any file there containing the message
        // counts, since the test does not rely on file names.
        File[] bugs = new File(Environment.getExternalStorageDirectory(), "ZmbbBugList").listFiles();
        assertNotNull(bugs);
        boolean found = false;
        for (File bug : bugs) {
            found |= new String(Files.readAllBytes(bug.toPath()), StandardCharsets.UTF_8).contains("t7 crash");
        }
        assertTrue(found);
    }
}
