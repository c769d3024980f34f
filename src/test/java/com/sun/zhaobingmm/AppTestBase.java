package com.sun.zhaobingmm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.zhaobingmm.activity.LauncherActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.db.DBOperator;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher in Robolectric against the API server stand-in (one per test JVM).
 */
@RunWith(ZbmmTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.startForApp();
        }
    }

    /** Starts the app as a user does: the launcher, then the screen it opens. */
    protected MainActivity launch() {
        // Each test's app is a new process: DBOperator, made once per process, is made anew on its
        // own (empty) database and settings.
        try {
            Field instance = DBOperator.class.getDeclaredField("dbOperator");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AtomicInteger requests = new AtomicInteger();
        inFlight = requests;
        VolleyManager.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                requests.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                requests.decrementAndGet();
            }
        });
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    /** Requests of the app started last, not yet answered and handled. */
    private static AtomicInteger inFlight = new AtomicInteger();

    /** Lets the main thread run until every request sent to the server has been answered and handled. */
    protected static void settle() {
        // below zero when a request sent during the app's set-up, before the count began, has finished
        waitFor("the server's answers", () -> inFlight.get() <= 0);
    }

    /** Builds the screen that the app started last, checking that it is the one expected. */
    protected <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** As {@link #next}, keeping the controller that pauses and resumes the screen. */
    protected <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Logs in through the login screen, reached from the first tab as a guest; customerType "1" is a
     * job seeker, "2" a company. Returns the main screen that login opens.
     */
    protected MainActivity login(String phone, String password, String customerType) {
        MainActivity guest = launch();
        guest.findViewById(R.id.rl_skill).performClick();
        LoginActivity login = next(LoginActivity.class);
        if ("2".equals(customerType)) {
            login.findViewById(R.id.tv_left_text).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    /** Lets the main thread run until the condition holds (answers from the server arrive there). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return ((TextView) view).getText().toString();
    }
}
