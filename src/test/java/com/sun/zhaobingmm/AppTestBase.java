package com.sun.zhaobingmm;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.zhaobingmm.activity.LauncherActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.db.DBOperator;

import com.yalantis.ucrop.UCrop;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
        // The app of the test before is gone: its answers still under way are dropped, not handed
        // to this one's main thread.
        try {
            VolleyManager.getRequestQueue().cancelAll(request -> true);
            VolleyManager.getRequestQueue().stop();
        } catch (IllegalStateException firstApp) {
            // no app started yet in this JVM
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Set<Request<?>> requests = ConcurrentHashMap.newKeySet();
        inFlight = requests;
        VolleyManager.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                requests.add(request);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                requests.remove(request);
            }
        });
        MainActivity main = next(MainActivity.class);
        settle();
        return main;
    }

    /** Requests of the app started last, not yet answered and handled. */
    private static Set<Request<?>> inFlight = ConcurrentHashMap.newKeySet();

    /** Lets the main thread run until every request sent to the server has been answered and handled. */
    protected static void settle() {
        waitFor("the server's answers", inFlight::isEmpty);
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
            // a frame's time passes too, so views the answer changed are laid out and bound again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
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

    /** Posts to the API server stand-in as another device would; the answer, returned whole, must be status 0. */
    protected static JSONObject postToServer(String path, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                assertEquals(path + ": " + answer.getString("msg"), "0", answer.getString("status"));
                return answer;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text view that shows this text, searched from root, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return ((TextView) view).getText().toString();
    }

    // ---------------------------------------------------------------- picking a picture (onboarding, avatar)

    /**
     * The device's media store as an app targeting SDK 28 finds it: it takes the camera file the picker
     * names (Robolectric's own media provider refuses the _data column, as it does for newer targets).
     */
    public static class MediaStoreForSdk28 extends ContentProvider {
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Plays the gallery and the crop screen for a picture the user picks from the picker opened by target. */
    protected static void pickImage(Activity screen, View target) throws IOException {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreForSdk28());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        target.performClick();
        screen.findViewById(R.id.pop_head_button1).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        File picked = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        forgetStarted();
    }

    /** Drops the picker screens the test played from the list of screens the app started. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the gallery, crop and city screens were answered above
        }
    }
}
