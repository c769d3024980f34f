/*
 * Robolectric tests that drive the job screens as a user would and check the results against the
 * in-process API server's store. Each test first sets up server data: it publishes jobs through a
 * Company, creates users with seeker() or addUser, and calls api() where other devices would act.
 * It then logs in through the real screens with loginAs, opens the jobs tab, and reads lists by
 * inflating adapter rows. Screen and server answers arrive asynchronously, so each step waits with
 * waitFor before asserting. The static counter next makes phone numbers and titles unique within
 * the run.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.activity.ApplierListToOperationActivity;
import com.sun.zhaobingmm.activity.BusinessInfoActivity;
import com.sun.zhaobingmm.activity.ClassifyActivity;
import com.sun.zhaobingmm.activity.ConversationActivity;
import com.sun.zhaobingmm.activity.CustomJobDeailActivity;
import com.sun.zhaobingmm.activity.InvitedJobMeetActivity;
import com.sun.zhaobingmm.activity.JobBaseActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.SingleChatActivity;
import com.sun.zhaobingmm.activity.WorkShareActivity;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.fragment.HomeRecruitmentFragment;
import com.sun.zhaobingmm.fragment.JobOutSourceFragment;
import com.sun.zhaobingmm.fragment.JobPartnerFragment;
import com.sun.zhaobingmm.network.model.CustomJobDetailInfo;
import com.sun.zhaobingmm.view.FilterSection;
import com.sun.zhaobingmm.view.InformationTipDialog1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs tab and job details. */
public class JobsTest extends AppTestBase {

    /**
     * First-level category id that publish() sends as recruitmentTypeId for the part-time jobs in
     * these tests.
     */
    private static final String PARTTIME = "402889815253b6d0015253c59ddc0002";
    /**
     * Second first-level category id, used only for the job that the category filter test expects
     * to keep.
     */
    private static final String PRACTICE = "402889815253b6d0015253cb482d0004";
    /**
     * Run-wide counter that phone() increments. Titles built with it right after a Company or
     * seeker is made stay distinct from jobs that other tests publish.
     */
    private static int next = 0;

    /** A fresh phone number for these tests. */
    private static String phone() {
        // Zero-pads the incremented counter to six digits, so the first call appends 000001 and
        // every number in the run differs.
        return "13911" + String.format("%06d", ++next);
    }

    /** Calls the API server as another device would (to set up what other users did). */
    private static JSONObject api(String path, Object... keyValues) {
        // The true flag gives fastjson an ordered map, so the request body keeps the keys in the
        // order the caller listed them.
        JSONObject body = new JSONObject(true);
        // Arguments alternate key, value. An odd count fails on keyValues[i + 1], and each key
        // must be a String or the cast throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return postToServer(path, body);
    }

    /** A logged-in company of its own, with its ssid. */
    private static final class Company {
        /**
         * The store's user record; tests read its id, phone and profile, and add profile fields
         * before pages load.
         */
        final Store.User user;
        /**
         * Session id from an API login, which every company-side api() call sends with userId.
         */
        final String ssid;

        Company(String name) {
            String phone = phone();
            // Customer type "2" marks a company here; seekers are added with "1".
            user = server.store().addUser(phone, "pw", "2");
            user.profile.put("companyName", name);
            // Same city code that publish() sends as workCityId.
            user.profile.put("companyLocationId", "210100");
            // Logs in over the API rather than the screens, so the company can act while a seeker
            // holds the app's login.
            ssid = api("/customeruser/v1_1/login", "cellphone", phone, "password", "pw", "customerType", "2")
                    .getJSONObject("data").getString("ssid");
        }

        /**
         * Publishes a part-time job or internship in Shenyang; returns what the server holds. Jobs with no
         * position (lat, lng null) come last when sorted by distance, out of the way of other tests.
         */
        Store.Recruitment publish(String title, String first, String second, String area, String lat, String lng,
                                  Object... more) {
            // Publishes through the part-time and internship endpoint; publishAt takes other
            // endpoints with the same fields.
            return publishAt("/recruitmentinfo/v1/publishJob", title, first, second, area, lat, lng, more);
        }

        Store.Recruitment publishAt(String path, String title, String first, String second, String area, String lat,
                                    String lng, Object... more) {
            // The counter in consultPhone was last bumped when this company was made, so each
            // company's jobs carry their own contact number, which the detail test compares with
            // the dial intent.
            List<Object> kv = new ArrayList<>(Arrays.asList("ssid", ssid, "userId", user.id, "activityTitle", title,
                    "recruitmentTypeId", first, "recruitmentSecondTypeId", second, "workCityId", "210100",
                    "workAreaId", area, "latitude", lat, "longitude", lng, "recruitmentStatus", "1",
                    "consultPhone", "024-1100" + next, "workPayStatus", "1", "requireContent", "认真负责"));
            // Extra key/value pairs such as a VIP range or work dates go after the defaults. With
            // fastjson's put, a repeated key replaces the earlier value.
            kv.addAll(List.of(more));
            api(path, kv.toArray());
            // Returns the store's first recruitment, which the tests take to be the one just
            // published.
            return server.store().recruitments().get(0);
        }
    }

    /** A job seeker with a complete profile. */
    private Store.User seeker() {
        // Customer type "1" is a job seeker. The name and sex below are the fields whose absence,
        // for a user made with addUser alone, brings up the complete-your-profile dialog in the
        // rules test.
        Store.User u = server.store().addUser(phone(), "pw", "1");
        u.profile.put("customerName", "求职者" + next);
        u.profile.put("customerSex", "1");
        return u;
    }

    /** Logs in through the real screens (logging out whoever this test logged in before), and waits for the home page. */
    private MainActivity loginAs(Store.User u) {
        // One application holds the session, so a second login in the same test has to clear the
        // first.
        ZbmmApplication app = (ZbmmApplication) RuntimeEnvironment.getApplication();
        if (app.isLogin()) {
            // Clearing the saved login info and the IM session makes login() start from the
            // logged-out screens.
            app.saveLoginInfo(null);
            app.getIm().logout();
        }
        MainActivity main = login(u.phone, u.password, u.customerType);
        // the home page's answer must arrive before another tab replaces it
        HomeFragment home = (HomeFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Polls until the home adapter holds its index data.
        waitFor("home page", () -> home.getHomeAdapter().getHomePageIndexData() != null);
        return main;
    }

    private static HomeRecruitmentFragment jobsTab(MainActivity main) {
        // Taps the jobs tab. Running pending transactions at once puts the new fragment in
        // fl_content before it is looked up.
        main.findViewById(R.id.rl_recruitment).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return (HomeRecruitmentFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static ListView list(HomeRecruitmentFragment tab) {
        // The pull-to-refresh wrapper holds the real ListView, whose adapter and header count the
        // other helpers need.
        return ((PullToRefreshListView) tab.getView().findViewById(R.id.listView)).getRefreshableView();
    }

    /** The titles the job list shows, top down. */
    private static List<String> titles(ListView list) {
        // Inflates each row afresh from the adapter instead of reading on-screen children, so rows
        // that are not laid out still count.
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView title = row.findViewById(R.id.title);
            // Rows without a title view are skipped, so the returned size counts only job rows.
            // The pagination test relies on this when it expects 15.
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** Picks an entry of one of the filter bar's lists, as a user taps it. */
    private static void pickFilter(HomeRecruitmentFragment tab, int section, String name) {
        // Sections are the bar's children by index: 0 opens the category screen, while 1 and 3
        // show a popup of options (sort order and area in these tests).
        FilterSection bar = tab.getView().findViewById(R.id.filter_section);
        bar.getChildAt(section).performClick();
        // The tap opens a popup; the latest one Robolectric recorded is the one just shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is a ViewFlipper whose current page is the option list for the
        // tapped section.
        ListView options = (ListView) ((ViewFlipper) popup.getContentView()).getCurrentView();
        // Finds the first row holding the exact text and clicks it, passing the position as the id
        // too.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            View row = options.getAdapter().getView(i, null, options);
            if (hasText(row, name)) {
                options.performItemClick(row, i, i);
                return;
            }
        }
        // No row matched the given text, so the test fails here.
        throw new AssertionError("no filter entry " + name);
    }

    static boolean hasText(View v, String text) {
        // Depth-first search for a TextView whose whole text equals the given string; substrings
        // do not match.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the job with this title from the list, as a user taps its row. */
    private JobBaseActivity open(ListView list, String title) {
        // The index comes from titles(), which counts only adapter rows. performItemClick counts
        // header rows, so the index is shifted below.
        List<String> shown = titles(list);
        int i = shown.indexOf(title);
        assertTrue(title + " not in " + shown, i >= 0);
        // the pull-to-refresh list has a header row at 0
        list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
        // Takes the activity the row click started, then waits until the header shows this title,
        // which means the detail request has answered.
        JobBaseActivity job = next(JobBaseActivity.class);
        waitFor("job detail", () -> title.equals(text(job, R.id.head_title)));
        return job;
    }

    private static View button(Activity a, String text) {
        // Searches the activity's whole window for a view with this text. The result can be null,
        // and the share test polls for that.
        return findText(a.getWindow().getDecorView(), text);
    }

    /** Taps the row a text lies in (the nearest view that listens for clicks). */
    private static void tap(View v) {
        // Climbs from the text view to the first ancestor with a click listener. One must exist
        // above it, or the climb runs past the root view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    // ---------------------------------------------------------------- browse the job list

    @Test
    public void jobListSortsByNewestOrNearestAndFiltersByCategoryAndArea() {
        // Publishes near before far, so sorting by newest puts far first, sorting by nearest puts
        // near first, the area filter keeps only far (area 210102), and the category pick keeps
        // only near.
        Company c = new Company("列表公司");
        String near = "近处实习" + next;
        String far = "远处兼职" + next;
        // far from where the other tests' jobs are, so these two come first when sorted by distance
        c.publish(near, PRACTICE, "c2a0000000000000000000000000b002", "210103", "30.01", "100.01");
        c.publish(far, PARTTIME, "c2a0000000000000000000000000a001", "210102", "31.00", "101.00");
        // These properties give the device location the nearest sort measures from. The finally
        // block clears them so later tests do not inherit it.
        System.setProperty("zbmm.location.lat", "30.00");
        System.setProperty("zbmm.location.lng", "100.00");
        try {
            MainActivity main = loginAs(seeker());
            HomeRecruitmentFragment tab = jobsTab(main);
            ListView list = list(tab);
            waitFor("job list", () -> titles(list).contains(near));
            List<String> newest = titles(list);
            // far was published later, so the default newest-first order lists it above near.
            assertTrue(newest.indexOf(far) < newest.indexOf(near));

            pickFilter(tab, 1, "离我最近");
            // Compares the two positions on each poll, and requires near to be present, because
            // the list reloads after the pick.
            waitFor("nearest first", () -> titles(list).indexOf(near) >= 0 && titles(list).indexOf(near) < titles(list).indexOf(far));

            pickFilter(tab, 3, "和平区");
            waitFor("area", () -> titles(list).contains(far) && !titles(list).contains(near));
            // Resets the area section so the category step works on the unfiltered list.
            pickFilter(tab, 3, "全部");
            settle(); // the whole list arrives before the category is picked

            // the category tab opens the classify screen; its answer comes back through MainActivity
            ((FilterSection) tab.getView().findViewById(R.id.filter_section)).getChildAt(0).performClick();
            // Peeks at the started intent before next() takes it, because receiveResult needs the
            // very intent the main activity sent.
            Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            ClassifyActivity classify = next(ClassifyActivity.class);
            ListView firsts = classify.findViewById(R.id.listView);
            waitFor("categories", () -> firsts.getAdapter() != null);
            // Picks first-level entry 1 and then second-level entry 1. The test expects this pair
            // to match the types near was published with, since near stays and far leaves.
            firsts.performItemClick(null, 1, 1); // 实习
            GridView seconds = classify.findViewById(R.id.gridView);
            seconds.performItemClick(null, 1, 1); // 技术实习
            // Picking the second-level entry finishes the classify screen with its result set.
            assertTrue(classify.isFinishing());
            // Hands the classify result to MainActivity as Android would, which passes the
            // category on to the jobs tab.
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(classify).getResultIntent());
            waitFor("category", () -> titles(list).contains(near) && !titles(list).contains(far));
            assertTrue(hasText(tab.getView().findViewById(R.id.filter_section), "技术实习"));
        } finally {
            System.clearProperty("zbmm.location.lat");
            System.clearProperty("zbmm.location.lng");
        }
    }

    /**
     * Publishes 16 jobs with no position in one area, so filtering by that area isolates them. The
     * first page shows the newest 15, with index 15 in and index 0 out.
     */
    @Test
    public void jobListLoadsFifteenAtATime() {
        Company c = new Company("翻页公司");
        List<String> mine = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            mine.add("翻页兼职" + next + "-" + i);
            c.publish(mine.get(i), PARTTIME, "c2a0000000000000000000000000a003", "210106", null, null);
        }
        MainActivity main = loginAs(seeker());
        HomeRecruitmentFragment tab = jobsTab(main);
        ListView list = list(tab);
        // The unfiltered list shows the newest job first.
        waitFor("job list", () -> titles(list).contains(mine.get(15)));
        pickFilter(tab, 3, "铁西区");
        waitFor("first page", () -> titles(list).contains(mine.get(15)) && !titles(list).contains(mine.get(0)));
        // With this test's 16 jobs alone in the area, the first page holds exactly 15 rows.
        assertEquals(15, titles(list).size());

        // pulling up the list asks for the next page, and after a short page there is no more
        PullToRefreshListView pull = tab.getView().findViewById(R.id.listView);
        // Calls the fragment's pull-up callback directly. The second page brings the remaining one
        // job, so the list then holds all 16.
        tab.onPullUpToRefresh(pull);
        waitFor("second page", () -> titles(list).containsAll(mine));
        // The second page was short, so another pull-up should fetch nothing more and show the
        // no-more-records toast.
        tab.onPullUpToRefresh(pull);
        // Runs the main looper three seconds ahead so delayed work, including the toast, runs
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("已经没有更多记录", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- job detail

    @Test
    public void eachCategoryHasItsDetailPageAndTheCompanyReachesItsApplicants() {
        // Publishes one job through the outsource endpoint and one through the partner endpoint,
        // then views both as their own company.
        Company c = new Company("外包公司" + next);
        String out = "外包项目" + next;
        Store.Recruitment outRec = c.publishAt("/recruitmentinfo/v1/publishOutSource", out, "402889815253b6d0015253e5301d000a",
                "c2a0000000000000000000000000c002", "210102", null, null);
        String partner = "合伙项目" + next;
        c.publishAt("/recruitmentinfo/v1/publishPartner", partner, "402889815253b6d0015253e6db91000c",
                "c2a0000000000000000000000000d002", "210102", null, null);
        // Logged in as the publishing company, the detail shows the owner's view: the applicant
        // button, with the second bottom bar hidden.
        MainActivity main = loginAs(c.user);
        ListView list = list(jobsTab(main));
        waitFor("job list", () -> titles(list).contains(partner));

        JobBaseActivity outJob = open(list, out);
        assertTrue(outJob.getFragmentManager().findFragmentById(R.id.activity_job_base)
                instanceof JobOutSourceFragment);
        assertEquals(View.GONE, outJob.findViewById(R.id.activity_job_base_bottom2).getVisibility());
        // The applicant list must be opened for this recruitment and this company, carried in the
        // recruitment_ID and userId extras.
        button(outJob, "报名名单").performClick();
        // Takes the started intent off the queue, so it is not handed to a later next().
        Intent applicants = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplierListToOperationActivity.class.getName(), applicants.getComponent().getClassName());
        assertEquals(outRec.id, applicants.getStringExtra("recruitment_ID"));
        assertEquals(c.user.id, applicants.getStringExtra("userId"));

        JobBaseActivity partnerJob = open(list, partner);
        assertTrue(partnerJob.getFragmentManager().findFragmentById(R.id.activity_job_base)
                instanceof JobPartnerFragment);
    }

    @Test
    public void jobDetailShowsTheJobCallsTheContactAndLeadsToTheCompany() {
        // Opens a part-time job as a seeker, checks the fields it shows, the view count, the dial
        // intent, the company link and the back button.
        Company c = new Company("详情公司");
        String title = "详情兼职" + next;
        Store.Recruitment rec = c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        MainActivity main = loginAs(seeker());
        ListView list = list(jobsTab(main));
        waitFor("job list", () -> titles(list).contains(title));
        JobBaseActivity job = open(list, title);

        assertEquals(title, text(job, R.id.title));
        assertEquals("详情公司", text(job, R.id.company));
        // The one detail open above must have raised the server's page-view count from zero to
        // one.
        assertEquals(1, server.store().recruitment(rec.id).pageView);

        job.findViewById(R.id.activity_job_base_button1).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The contact button opens the dialer with the published consult phone, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + rec.get("consultPhone"), dial.getDataString());

        job.findViewById(R.id.know_more).performClick();
        BusinessInfoActivity company = next(BusinessInfoActivity.class);
        // Waits for the company page's name to load, then returns to the job screen still held in
        // job.
        waitFor("company", () -> "详情公司".equals(text(company, R.id.companyName)));

        button(job, "返回").performClick();
        assertTrue(job.isFinishing());
    }

    // ---------------------------------------------------------------- apply for / cancel a recruitment, and its rules

    private static String ssid(Store.User u) {
        // Logs the user in over the API to get a session for calls made on their behalf, apart
        // from the app's own login.
        return api("/customeruser/v1_1/login", "cellphone", u.phone, "password", u.password, "customerType", u.customerType)
                .getJSONObject("data").getString("ssid");
    }

    private JobBaseActivity openFromList(Store.User who, String title) {
        // loginAs logs out any earlier user first, so a test can call this for several users in
        // turn.
        ListView list = list(jobsTab(loginAs(who)));
        waitFor("job list", () -> titles(list).contains(title));
        return open(list, title);
    }

    @Test
    public void seekerAppliesAndCancels() {
        // Applies and cancels through the same button, whose label flips with the enrollment
        // state. The store's status goes to 1 after applying and to 5 after cancelling.
        Company c = new Company("报名公司");
        String title = "报名兼职" + next;
        Store.Recruitment rec = c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        Store.User me = seeker();
        JobBaseActivity job = openFromList(me, title);
        TextView apply = job.findViewById(R.id.activity_job_base_button3);
        assertEquals("报名", apply.getText().toString());

        apply.performClick();
        waitFor("applied", () -> "取消报名".equals(apply.getText().toString()));
        assertEquals(1, server.store().enrollOf(rec.id, me.id).status);

        apply.performClick();
        waitFor("cancelled", () -> "报名".equals(apply.getText().toString()));
        assertEquals(5, server.store().enrollOf(rec.id, me.id).status);
    }

    @Test
    public void applyingTwiceOutsideTheVipRangeOrWithAnIncompleteProfileIsRefused() {
        // Checks three refusals: a second application from a stale screen, VIP levels outside a
        // job's 2 to 3 range, and a user without a complete profile.
        Company c = new Company("规则公司");
        String title = "规则兼职" + next;
        Store.Recruitment rec = c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        String vipTitle = "会员兼职" + next;
        Store.Recruitment vipRec = c.publish(vipTitle, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null,
                "vipLevelMin", "2", "vipLevelMax", "3");

        // the same job open twice: the second, stale screen applies again
        Store.User me = seeker();
        JobBaseActivity first = openFromList(me, title);
        // Copies the first screen's intent, so the second JobBaseActivity opens the same job with
        // the same extras.
        Intent again = new Intent(first.getIntent());
        JobBaseActivity second = Robolectric.buildActivity(JobBaseActivity.class, again).setup().get();
        waitFor("second detail", () -> title.equals(text(second, R.id.head_title)));
        first.findViewById(R.id.activity_job_base_button3).performClick();
        waitFor("applied", () -> "取消报名".equals(text(first, R.id.activity_job_base_button3)));
        // The second screen loaded before the first applied, so it still offers to apply. The
        // server's refusal comes back as a toast.
        second.findViewById(R.id.activity_job_base_button3).performClick();
        waitFor("refused", () -> "您已报名，请等待企业处理".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first application was stored for this recruitment.
        assertEquals(1, server.store().enrolls().stream().filter(e -> e.recruitmentId.equals(rec.id)).count());

        // a member below and one above the recruitment's VIP range
        Store.User low = seeker();
        Store.User high = seeker();
        high.vipLevel = "4";
        high.vipStatus = "1";
        for (Store.User u : List.of(low, high)) {
            JobBaseActivity job = openFromList(u, vipTitle);
            job.findViewById(R.id.activity_job_base_button3).performClick();
            waitFor("vip refusal", () -> ShadowDialog.getLatestDialog() != null
                    && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该职位仅限VIP2至VIP3会员报名"));
            assertNull(server.store().enrollOf(vipRec.id, u.id));
            // Closes the refusal dialog before the next user's screens open.
            ShadowDialog.getLatestDialog().dismiss();
        }

        // an incomplete profile is sent to complete it first
        Store.User bare = server.store().addUser(phone(), "pw", "1");
        JobBaseActivity job = openFromList(bare, title);
        job.findViewById(R.id.activity_job_base_button3).performClick();
        // Asserted right after the click without waiting, so this dialog must appear on the click
        // itself, and no enrollment reaches the server.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请补全信息，再办理业务"));
        assertNull(server.store().enrollOf(rec.id, bare.id));
    }

    // ---------------------------------------------------------------- view a company profile

    /** A custom job of this company that asks nothing done before the résumé (personNum 100: apply and send). */
    private static Store.CustomJob customJob(Company c, String name, String personNum) {
        // Saves a template first. The job then refers to it by jtId, taken as the store's first
        // template.
        api("/custommadejobtemplete/v4/saveOrUpdate", "ssid", c.ssid, "userId", c.user.id, "tname", "模板" + name,
                "jr1Id", "jr1", "jr1SjNum", "0", "jr1PxNum", "0");
        String template = server.store().templates().get(0).id;
        // The company creates the job from that template. personNum is the caller's value; the
        // one-step test passes 100 to get the apply-and-send button.
        api("/custommadejobmaster/v4/saveOrUpdate", "ssid", c.ssid, "userId", c.user.id, "jtId", template,
                "jname", name, "personNum", personNum, "salaryRangeId", "sr2", "jobType", "2", "intro", "岗位介绍" + name,
                "recruitStartDate", "2026-01-01", "recruitEndDate", "2027-12-31");
        // Returns the store's first custom job, taken as the one just saved.
        return server.store().customJobs().get(0);
    }

    /** The company's page as a seeker reaches it: job list, the job, "了解更多". */
    private BusinessInfoActivity companyPage(Store.User who, String jobTitle, String companyName) {
        // Enters through a published job's detail, whose know-more link leads to its company.
        JobBaseActivity job = openFromList(who, jobTitle);
        job.findViewById(R.id.know_more).performClick();
        BusinessInfoActivity page = next(BusinessInfoActivity.class);
        waitFor("company", () -> companyName.equals(text(page, R.id.companyName)));
        return page;
    }

    @Test
    public void companyProfileShowsItsJobsPhotosAndReviews() {
        // Gives the company two scene photos, a past job, a current job and a custom job. A seeker
        // who worked the past job leaves one review.
        Company c = new Company("主页公司" + next);
        c.user.profile.put("scenePhotos", List.of("scene1.png", "scene2.png"));
        String done = "往期兼职" + next;
        // Work dates in the past make this a finished job, which the company page still lists with
        // its current jobs.
        Store.Recruitment old = c.publish(done, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null,
                "workStartDate", "2020-01-01", "workEndDate", "2020-01-02");
        String title = "主页兼职" + next;
        c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        String custom = "主页定制" + next;
        customJob(c, custom, "1");
        // a seeker who did the old job and reviewed the company
        Store.User worker = seeker();
        String workerSsid = ssid(worker);
        api("/customerenroll/v1/enroll", "ssid", workerSsid, "userId", worker.id, "recruitmentId", old.id);
        // The company hires the worker with requestType 2. The review below is written for this
        // recruitment.
        api("/customerenroll/v1/hire", "ssid", c.ssid, "userId", c.user.id, "recruitId", old.id, "applyUserId", worker.id, "requestType", "2");
        api("/customercommentcompanyinfo/v1/commentCompany", "ssid", workerSsid, "userId", worker.id, "recruitId", old.id,
                "commentContent", "准时结算");

        BusinessInfoActivity page = companyPage(seeker(), title, c.user.get("companyName"));
        ViewGroup jobs = page.findViewById(R.id.recruit_jobs_list);
        assertTrue(hasText(jobs, done) && hasText(jobs, title) && hasText(jobs, custom));
        // The single review shows in the tab's count as 评价(1).
        assertEquals("评价(1)", text(page, R.id.evaluation_tag));

        // Tapping the photo strip opens a viewer with the scene photo names, in order, in the urls
        // extra.
        page.findViewById(R.id.horizontal_imgs).performClick();
        Intent photos = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List.of("scene1.png", "scene2.png"), photos.getStringArrayListExtra("urls"));

        // Taps the current job's row in the company's list, which must open its detail.
        tap(findText(jobs, title));
        JobBaseActivity job = next(JobBaseActivity.class);
        waitFor("job", () -> title.equals(text(job, R.id.head_title)));
    }

    // ---------------------------------------------------------------- custom-job detail

    @Test
    public void customJobCollectApplySendResumeAndChatWithService() {
        // Reaches a custom job through a company page, then collects and uncollects it, applies
        // and cancels, and opens customer service.
        Company c = new Company("定制公司" + next);
        String title = "定制入口" + next;
        c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        String name = "定制岗位" + next;
        Store.CustomJob job = customJob(c, name, "1");
        Store.User me = seeker();
        BusinessInfoActivity page = companyPage(me, title, c.user.get("companyName"));
        tap(findText(page.findViewById(R.id.recruit_jobs_list), name));
        CustomJobDeailActivity detail = next(CustomJobDeailActivity.class);
        // the first visit shows the tip
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof InformationTipDialog1);
        tip.findViewById(R.id.colse_btn).performClick();
        waitFor("custom job", () -> name.equals(text(detail, R.id.job_name)));

        TextView collect = detail.findViewById(R.id.collected_job);
        collect.performClick();
        waitFor("collected", () -> server.store().collects().stream().anyMatch(x -> x.jid.equals(job.id) && x.uid.equals(me.id)));
        // Polls the button label as well as the store, so the screen has taken in the collect
        // answer too.
        waitFor("uncollect offered", () -> !"收藏".equals(collect.getText().toString()));
        // the screen reloads the job quietly to learn the collection's id
        waitFor("reloaded", () -> loaded(detail).getClid() != null);
        // The uncollect request needs the collection id from the reload, so it waits for that
        // first.
        collect.performClick();
        waitFor("uncollected", () -> server.store().collects().stream().noneMatch(x -> x.jid.equals(job.id) && x.uid.equals(me.id)));

        TextView apply = detail.findViewById(R.id.applied_job);
        apply.performClick();
        waitFor("applied", () -> "取消报名".equals(apply.getText().toString()));
        // The custom enrollment's erStatus is "1" after applying, and becomes "0" after the cancel
        // below.
        assertEquals("1", enroll(job, me).erStatus);
        // reloaded quietly too, so the cancel carries the new enrollment's id
        waitFor("reloaded", () -> enroll(job, me).id.equals(loaded(detail).getErid()));
        apply.performClick();
        waitFor("cancelled", () -> "0".equals(enroll(job, me).erStatus) && "报名".equals(apply.getText().toString()));

        // customer service: the chat's "资料" shows the job's company, not the service account
        detail.findViewById(R.id.activity_custom_job_detail_kefu).performClick();
        // The chat opens only after an asynchronous step, so the test polls the start queue before
        // next() takes the activity.
        waitFor("chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SingleChatActivity chat = next(SingleChatActivity.class);
        chat.findViewById(R.id.head_right).performClick();
        // The chat header's right button opens a company page, and the test expects the job's
        // company there rather than the service account.
        waitFor("profile", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BusinessInfoActivity company = next(BusinessInfoActivity.class);
        waitFor("company", () -> c.user.get("companyName").equals(text(company, R.id.companyName)));
    }

    @Test
    public void customJobApplyAndSendResumeInOneStep() {
        // personNum 100 makes the detail offer apply-and-send in one button. The store then holds
        // erStatus "1" and resumeStatus "2".
        Company c = new Company("投递公司" + next);
        String title = "投递入口" + next;
        c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        String name = "投递岗位" + next;
        Store.CustomJob job = customJob(c, name, "100");
        Store.User me = seeker();
        BusinessInfoActivity page = companyPage(me, title, c.user.get("companyName"));
        tap(findText(page.findViewById(R.id.recruit_jobs_list), name));
        CustomJobDeailActivity detail = next(CustomJobDeailActivity.class);
        waitFor("custom job", () -> name.equals(text(detail, R.id.job_name)));
        TextView send = detail.findViewById(R.id.applied_and_send);
        assertEquals("报名并投递简历", send.getText().toString());
        send.performClick();
        waitFor("sent", () -> "报名并投递简历成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", enroll(job, me).erStatus);
        assertEquals("2", enroll(job, me).resumeStatus);
    }

    private static CustomJobDetailInfo loaded(Activity detail) {
        try {
            // Reads the private mInfo field declared on the activity's own class, where the screen
            // keeps the last loaded job.
            Field f = detail.getClass().getDeclaredField("mInfo");
            f.setAccessible(true);
            return (CustomJobDetailInfo) f.get(detail);
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test as an assertion rather than a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static Store.CustomEnroll enroll(Store.CustomJob job, Store.User u) {
        // Returns the first custom enrollment of this user for this job, or null when there is
        // none.
        return server.store().customEnrolls().stream().filter(e -> e.jid.equals(job.id) && e.uid.equals(u.id)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- share a job

    @Test
    public void shareJobIntoAWorkGroupAndOpenItFromTheCard() {
        // The seeker is hired on one job, which puts them in that job's work group. They then
        // share a second job into the group, and the card in the group chat opens it.
        Company c = new Company("分享公司" + next);
        String groupJob = "群工作" + next;
        Store.Recruitment worked = c.publish(groupJob, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        String title = "被分享兼职" + next;
        Store.Recruitment shared = c.publish(title, PARTTIME, "c2a0000000000000000000000000a001", "210102", null, null);
        Store.User me = seeker();
        String mySsid = ssid(me);
        api("/customerenroll/v1/enroll", "ssid", mySsid, "userId", me.id, "recruitmentId", worked.id);
        api("/customerenroll/v1/hire", "ssid", c.ssid, "userId", c.user.id, "recruitId", worked.id, "applyUserId", me.id, "requestType", "2");
        // The group belongs to the job the seeker was hired on. Its name is the text the share
        // screen and the group list show.
        Store.Group group = server.store().group(worked.groupId);

        MainActivity main = loginAs(me);
        ListView list = list(jobsTab(main));
        waitFor("job list", () -> titles(list).contains(title));
        JobBaseActivity job = open(list, title);
        button(job, "分享").performClick(); // the share sheet stand-in shows nothing
        // the intent its own "招兵买马" button builds (JobBaseActivity.onShare)
        Intent intent = new Intent(job, WorkShareActivity.class);
        // Copies the ids from the detail screen's own intent, so the share carries the same job
        // the screen shows.
        intent.putExtra("Ext_ShareWork_FristID", job.getIntent().getStringExtra("JobInfo_id"));
        intent.putExtra("Ext_ShareWork_FristTitle", "兼职");
        intent.putExtra("Ext_ShareWork_WorkID", job.getIntent().getStringExtra("recruitment_ID"));
        intent.putExtra("Ext_ShareWork_WorkTitle", title);
        WorkShareActivity share =
                Robolectric.buildActivity(WorkShareActivity.class, intent).setup().get();
        waitFor("my groups", () -> button(share, group.name) != null);
        tap(button(share, group.name));
        // Choosing a group shares at once, shows the success toast and closes the share screen.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // the card in the group chat opens the job again
        main.findViewById(R.id.rl_skill).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor("work groups", () -> button(main, group.name) != null);
        tap(button(main, group.name));
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("card", () -> button(chat, title) != null);
        tap(button(chat, title));
        // Peeks so the intent's recruitment_ID can be checked while next() still receives the
        // activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(shared.id, opened.getStringExtra("recruitment_ID"));
        JobBaseActivity again = next(JobBaseActivity.class);
        waitFor("job again", () -> title.equals(text(again, R.id.head_title)));
    }

    // ---------------------------------------------------------------- invited interviews

    @Test
    public void invitedInterviewsListWithSearch() {
        // The seeker applies to two custom jobs and the company accepts each, so both show as
        // invitations. The search narrows the list to one.
        Company c = new Company("约面公司" + next);
        Store.User me = seeker();
        String mySsid = ssid(me);
        List<String> names = new ArrayList<>();
        for (String kind : List.of("销售", "文员")) {
            String name = kind + "约面岗位" + next;
            Store.CustomJob job = customJob(c, name, "1");
            // stuType "1" is the seeker's enrollment. The company's modifyEmploy then refers to
            // that enrollment by the id found in the store.
            api("/custommadejobenroll/v4/modifyEnroll", "ssid", mySsid, "userId", me.id, "jid", job.id, "stuType", "1");
            api("/custommadejobenroll/v4/modifyEmploy", "ssid", c.ssid, "userId", c.user.id, "id", enroll(job, me).id, "cpType", "1");
            names.add(name);
        }

        MainActivity main = loginAs(me);
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.invited_job).performClick();
        InvitedJobMeetActivity invited = next(InvitedJobMeetActivity.class);
        ListView rows = ((PullToRefreshListView) invited.findViewById(R.id.listView)).getRefreshableView();
        // Besides both job names, some row must show the accepted state's text.
        waitFor("invitations", () -> shows(rows, names.get(0)) && shows(rows, names.get(1)) && shows(rows, "通过"));

        EditText search = invited.findViewById(R.id.search_edit);
        search.setText(names.get(1));
        invited.findViewById(R.id.search_btn).performClick();
        waitFor("search", () -> shows(rows, names.get(1)) && !shows(rows, names.get(0)));
        // clearing the search shows them all again
        search.setText("");
        waitFor("all again", () -> shows(rows, names.get(0)) && shows(rows, names.get(1)));
    }

    private static boolean shows(ListView list, String text) {
        // Like titles(), rows are inflated from the adapter. Null rows are skipped, and a match
        // anywhere inside a row counts.
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && hasText(row, text)) {
                return true;
            }
        }
        return false;
    }
}
