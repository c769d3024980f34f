package com.sun.zhaobingmm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the Mine tab tests (MineTest, MineEvaluationTest). */
public abstract class MineTestBase extends AppTestBase {


    private static int counter;

    /** A new phone number for these tests. */
    static String phone() {
        return "13914" + String.format("%06d", ++counter + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** A registered user of the given type ("1" seeker, "2" company), logged in, on the Mine tab. */
    MainActivity mine(Store.User u) {
        MainActivity main = home(u);
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Logs the user in and waits until the home tab has its answer (and its buttons). */
    MainActivity home(Store.User u) {
        MainActivity main = login(u.phone, u.password, u.customerType);
        waitFor("home", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null);
        return main;
    }

    /** A registered user ("1" seeker, "2" company) whose profile passes the app's completeness check. */
    Store.User user(String type) {
        Store.User u = server.store().addUser(phone(), "pw14", type);
        if ("1".equals(type)) {
            u.profile.put("customerName", "张" + u.phone.substring(7));
            u.profile.put("customerSex", "2");
        } else {
            u.profile.put("companyName", "公司" + u.phone.substring(7));
            u.profile.put("companyLocationId", "1");
        }
        return u;
    }

    /** Clicks the Mine list row with the given title. */
    static void row(Activity main, int title) {
        ListView list = main.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        String want = main.getString(title);
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, list);
            if (want.equals(((TextView) v.findViewById(R.id.title)).getText().toString())) {
                list.performItemClick(v, i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + want);
    }

    /** The rows of a list, without the headers a pull-to-refresh list adds. */
    static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** A job the company publishes and the seeker applies for; hire makes the company take the seeker on. */
    static Store.Enroll applied(Store.User company, Store.User seeker, String title, boolean hire) {
        String companySsid = ssid(company);
        post("/recruitmentinfo/v1/publishJob", "ssid", companySsid, "userId", company.id,
                "recruitmentTitle", title, "activityTitle", title);
        Store.Recruitment rec = null;
        for (Store.Recruitment r : server.store().recruitments()) {
            if (title.equals(r.get("recruitmentTitle"))) {
                rec = r;
            }
        }
        post("/customerenroll/v1/enroll", "ssid", ssid(seeker), "recruitmentId", rec.id);
        if (hire) {
            post("/customerenroll/v1/hire", "ssid", companySsid, "recruitId", rec.id, "applyUserId", seeker.id,
                    "requestType", "2");
        }
        return server.store().enrollOf(rec.id, seeker.id);
    }

    /** The list inside a pull-to-refresh list view. */
    static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Waits until the list shows the text in one of its rows. */
    static void waitForRow(ListView list, String text) {
        waitFor("a row " + text, () -> {
            ListAdapter rows = rows(list);
            for (int i = 0; rows != null && i < rows.getCount(); i++) {
                if (shows(rows.getView(i, null, list), text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Whether a text view under the view shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return text.equals(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs out with the Mine tab's right text, as a user switching accounts does. */
    static void logout(MainActivity main) {
        main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView()
                .findViewById(R.id.tv_right_text).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static boolean nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** Posts to the API server stand-in as the app would and returns its data. */
    static JSONObject post(String path, Object... keyValues) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return postToServer(path, body).getJSONObject("data");
    }

    static String ssid(Store.User u) {
        return post("/customeruser/v1_1/login", "cellphone", u.phone, "password", u.password,
                "customerType", u.customerType).getString("ssid");
    }
}
