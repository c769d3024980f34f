/*
 * Covers the home header's entry points: job search, category subscriptions, company candidate
 * search, category job lists with filters and sorting, trainings with their sign-up rules, and the
 * custom-job screens. Fixtures are partly created through the server's HTTP API with account, job,
 * publishJob and withSession, so records have the shape the app itself would post, while users,
 * VIP fields and applicants are set on the Store directly. Each test then logs in, clicks a header
 * button, the search box or a list row, follows the started activity with next, and asserts on the
 * text gathered by rows and allText or on the Store's records. The helpers at the end read list
 * adapters directly, building row views outside the list.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.sun.zhaobingmm.activity.ClassifyActivity;
import com.sun.zhaobingmm.activity.CollectedJobActivity;
import com.sun.zhaobingmm.activity.CustomJobDeailActivity;
import com.sun.zhaobingmm.activity.EventDetailsActivity;
import com.sun.zhaobingmm.activity.FindPeopleActivity;
import com.sun.zhaobingmm.activity.FindPersonActivity;
import com.sun.zhaobingmm.activity.HomeInformationManageActivity;
import com.sun.zhaobingmm.activity.HomeRecruitmentActivity;
import com.sun.zhaobingmm.activity.HomeSkillActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.RecruitmentInfoActivity;
import com.sun.zhaobingmm.activity.SearchActivity;
import com.sun.zhaobingmm.activity.SearchResultActivity;
import com.sun.zhaobingmm.activity.SkillsTrainingActivity;
import com.sun.zhaobingmm.activity.SubscribeActivity;
import com.sun.zhaobingmm.activity.TrainingDetialsActivity;
import com.sun.zhaobingmm.activity.WebViewActivity;
import com.sun.zhaobingmm.fragment.HomeRecruitmentFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's search, subscriptions and lists. */
public class HomeListsTest extends AppTestBase {

    /**
     * Ids of the two first-level recruitment types used by the fixtures; PART_TIME is also passed
     * as firstId with the name 兼职 in the classify answers below.
     */
    private static final String PART_TIME = "402889815253b6d0015253c59ddc0002";
    private static final String PRACTICE = "402889815253b6d0015253cb482d0004";

    // ------------------------------------------------------------------ search jobs

    @Test
    public void searchByKeywordListsMatchesByCategoryAndKeepsHistory() throws Exception {
        JSONObject company = account("13910000001", "2");
        // The company posts one part-time job through the API with no balance type.
        publishJob(company, "t10甲 促销员", PART_TIME, "c2a0000000000000000000000000a001", null);
        server.store().addUser("13910000002", "pw", "1");
        MainActivity main = login("13910000002", "pw", "1");

        main.findViewById(R.id.fragment_main_home_search_button).performClick();
        SearchActivity search = next(SearchActivity.class);
        AdapterView<?> hot = (AdapterView<?>) search.findViewById(R.id.grid_search_hot);
        // The hot-tag grid is filled from the server, so the test waits for at least one tag.
        waitFor("hot tags", () -> hot.getCount() > 0);
        // The first tag's label is read by building its cell view directly from the adapter.
        assertEquals("促销导购", ((TextView) hot.getAdapter().getView(0, null, hot).findViewById(R.id.tv_search_label)).getText().toString());
        hot.performItemClick(null, 0, 0);
        // Clicking a tag opens the job list for it, which must include the company's job.
        RecruitmentInfoActivity tagged = next(RecruitmentInfoActivity.class);
        ListView taggedJobs = ((com.handmark.pulltorefresh.library.PullToRefreshListView) tagged.findViewById(R.id.listView)).getRefreshableView();
        waitFor("jobs of the hot tag", () -> rows(taggedJobs).contains("t10甲 促销员"));

        // The search screen stays under the tag list, so its box is still usable.
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("t10甲");
        // The search runs on the keyboard's search action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchResultActivity results = next(SearchResultActivity.class);
        ListView groups = (ListView) results.findViewById(R.id.list_search_results);
        waitFor("search results", () -> groups.getAdapter() != null);
        // Results are grouped by category: one group, for the job's second-level category.
        assertEquals(1, groups.getAdapter().getCount());
        assertTrue(rows(groups).contains("促销导购"));
        groups.performItemClick(null, 0, 0);

        // Clicking the group opens the job list for that category and keyword.
        RecruitmentInfoActivity list = next(RecruitmentInfoActivity.class);
        ListView jobs = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        waitFor("matching jobs", () -> rows(jobs).contains("t10甲 促销员"));

        main.findViewById(R.id.fragment_main_home_search_button).performClick();
        SearchActivity again = next(SearchActivity.class);
        // Reopening search shows the history section with exactly the last keyword; trim drops the
        // trailing space and newline rows() adds.
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_history).getVisibility());
        assertEquals("t10甲", rows((ListView) again.findViewById(R.id.list_search_history)).trim());
    }

    @Test
    public void searchThatFindsNothingSaysSoAndListsNothing() {
        MainActivity main = launch();
        main.findViewById(R.id.fragment_main_home_search_button).performClick();
        SearchActivity search = next(SearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword is refused with this toast.
        assertEquals("请输入要查找的内容", ShadowToast.getTextOfLatestToast());

        box.setText("t10无此职位");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = next(SearchResultActivity.class);
        // The result screen starts, and the wait is on the toast naming the keyword because that
        // answer comes back after start.
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast().contains("t10无此职位"));
        assertEquals("没有找到“t10无此职位”相关的职位", ShadowToast.getTextOfLatestToast());
        // With nothing found the result list never gets an adapter.
        assertEquals(null, ((ListView) results.findViewById(R.id.list_search_results)).getAdapter());
    }

    // ------------------------------------------------------------------ subscribe to categories

    @Test
    public void guestIsSentToLoginAndSeekerSubscribesToCategories() {
        MainActivity guest = launch();
        // A guest sees 订阅 on the find button, and tapping it goes to login.
        assertEquals("订阅", text(guest, R.id.fragment_main_home_find_textView));
        guest.findViewById(R.id.fragment_main_home_find_textView).performClick();
        next(LoginActivity.class);

        Store.User me = server.store().addUser("13910000003", "pw", "1");
        MainActivity main = login("13910000003", "pw", "1");
        main.findViewById(R.id.fragment_main_home_find_textView).performClick();
        SubscribeActivity subscribe = next(SubscribeActivity.class);
        ListView kinds = (ListView) subscribe.findViewById(R.id.listView);
        waitFor("categories", () -> kinds.getAdapter() != null);
        // Row 0 of the category list, built outside the list, holds the grid of the first kind's
        // categories.
        AdapterView<?> partTime = (AdapterView<?>) row(kinds, 0).findViewById(R.id.gridView);
        View first = partTime.getAdapter().getView(0, null, partTime);
        String name = ((TextView) first).getText().toString();
        // Each grid cell is a TextView that a click toggles.
        first.performClick();
        // The title bar's right text saves, and the screen finishes once the server has stored the
        // choice.
        subscribe.findViewById(R.id.tv_right_text).performClick();
        waitFor("saved", subscribe::isFinishing);

        // Maps a shown category name to its id in the server's categories dictionary; get() fails
        // the test when the name is missing.
        java.util.function.Function<String, String> idOf = n -> server.store().dict("categories").stream().map(c -> (JSONObject) c)
                .filter(c -> n.equals(c.getString("name"))).findFirst().get().getString("id");
        // Exactly that one id is saved under the key for this kind.
        assertEquals(java.util.Collections.singletonList(idOf.apply(name)), me.subscriptions.get("parttime_bis_list"));

        // a second visit drops the saved category and adds another
        main.findViewById(R.id.fragment_main_home_find_textView).performClick();
        SubscribeActivity again = next(SubscribeActivity.class);
        ListView kindsAgain = (ListView) again.findViewById(R.id.listView);
        waitFor("categories again", () -> kindsAgain.getAdapter() != null);
        AdapterView<?> grid = (AdapterView<?>) row(kindsAgain, 0).findViewById(R.id.gridView);
        // The first click deselects the category saved last time and the next selects cell 1, so
        // the saved list is replaced rather than added to.
        grid.getAdapter().getView(0, null, grid).performClick();
        TextView other = (TextView) grid.getAdapter().getView(1, null, grid);
        other.performClick();
        again.findViewById(R.id.tv_right_text).performClick();
        waitFor("saved again", again::isFinishing);
        assertEquals(java.util.Collections.singletonList(idOf.apply(other.getText().toString())), me.subscriptions.get("parttime_bis_list"));
    }

    // ------------------------------------------------------------------ find candidates

    @Test
    public void companyFindsCandidatesByFilterAndAddsOneAsFriend() {
        Store.User seeker = server.store().addUser("13910000004", "pw", "1");
        seeker.profile.put("customerName", "t10求职者乙");
        seeker.profile.put("schoolName", "t10示例大学");
        // The seeker is an active VIP at level 4 and matches the filter.
        seeker.vipLevel = "4";
        seeker.vipStatus = "1";
        Store.User vip1 = server.store().addUser("13910000021", "pw", "1");
        vip1.profile.put("schoolName", "t10示例大学");
        // vip1 shares the school but its level 1 is below LV3, so exactly one candidate is
        // expected.
        vip1.vipLevel = "1";
        vip1.vipStatus = "1";
        Store.User company = server.store().addUser("13910000005", "pw", "2");
        MainActivity main = login("13910000005", "pw", "2");
        assertEquals("找人", text(main, R.id.fragment_main_home_find_textView));
        main.findViewById(R.id.fragment_main_home_find_textView).performClick();

        FindPersonActivity filters = next(FindPersonActivity.class);
        ((EditText) filters.findViewById(R.id.et_school_name)).setText("t10示例大学");
        // Three and five rows down give LV3 and LV5, a range that takes in level 4 and leaves out
        // level 1.
        pickWheel(filters, R.id.tv_mem1, 3);
        pickWheel(filters, R.id.tv_mem2, 5);
        assertEquals("LV3~LV5", text(filters, R.id.tv_mem1) + "~" + text(filters, R.id.tv_mem2));
        filters.findViewById(R.id.tv_right_text).performClick();
        // The results screen starts only after the server has answered, so the test waits for a
        // started activity before calling next.
        waitFor("candidates", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        FindPeopleActivity people = next(FindPeopleActivity.class);
        ListView list = (ListView) people.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // The single row is built from the adapter so its child views can be clicked.
        View row = row(list, 0);
        assertEquals("t10求职者乙", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.avatar).performClick();
        // The avatar opens the seeker's sharing page with their user id as queryUserId.
        assertEquals(seeker.id, next(com.sun.zhaobingmm.activity.PersonalSharingActivity.class).getIntent().getStringExtra("queryUserId"));
        // The row's button sends a friend request, recorded in the Store from the company to the
        // seeker.
        row.findViewById(R.id.adapter_find_people_button).performClick();
        waitFor("friend request", () -> server.store().friendApplies().stream()
                .anyMatch(a -> a.fromUserId.equals(company.id) && a.toUserId.equals(seeker.id)));
    }

    // ------------------------------------------------------------------ category job lists

    @Test
    public void categoryListShowsItsJobsAndFiltersByPayTypeAreaAndCategory() throws Exception {
        JSONObject company = account("13910000006", "2");
        // Two part-time jobs with balance types bt1 and bt3, one job in the PRACTICE type, and one
        // part-time job placed in area 210102.
        publishJob(company, "t10丙 日结传单", PART_TIME, "c2a0000000000000000000000000a002", "bt1");
        publishJob(company, "t10丙 月结家教", PART_TIME, "c2a0000000000000000000000000a003", "bt3");
        publishJob(company, "t10丙 行政实习", PRACTICE, "c2a0000000000000000000000000b001", "bt3");
        JSONObject inArea = job("t10丙 和平区餐厅", PART_TIME, "c2a0000000000000000000000000a004", "bt3");
        inArea.put("workAreaId", "210102");
        // The area job is posted by hand because job() has no area field.
        postToServer("/recruitmentinfo/v1/publishJob", withSession(company, inArea));
        server.store().addUser("13910000007", "pw", "1");
        MainActivity main = login("13910000007", "pw", "1");

        // Header button 1 opens the part-time list.
        header(main, R.id.item_home_header_textView1);
        RecruitmentInfoActivity list = next(RecruitmentInfoActivity.class);
        ListView jobs = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        waitFor("part-time jobs", () -> rows(jobs).contains("t10丙 月结家教"));
        assertTrue(rows(jobs).contains("t10丙 日结传单"));
        // The PRACTICE job is absent because this list holds only the part-time type.
        assertFalse(rows(jobs).contains("t10丙 行政实习"));

        pick(list, 2, 1); // 工资类型: 日结
        // Pay option 1 keeps the bt1 job and drops the bt3 one.
        waitFor("daily-paid jobs", () -> !rows(jobs).contains("t10丙 月结家教") && rows(jobs).contains("t10丙 日结传单"));

        pick(list, 2, 0); // 全部
        waitFor("all pay types", () -> rows(jobs).contains("t10丙 月结家教"));
        pick(list, 3, 1); // 区域: 和平区
        // The area section's label takes the chosen area's name.
        assertEquals("和平区", ((TextView) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.filter_section)).getChildAt(3)).getChildAt(0)).getText().toString());
        // Only the job in area 210102 remains.
        waitFor("jobs in the area", () -> !rows(jobs).contains("t10丙 月结家教") && rows(jobs).contains("t10丙 和平区餐厅"));
        pick(list, 3, 0); // 全部
        waitFor("all again", () -> rows(jobs).contains("t10丙 月结家教"));
        ((ViewGroup) list.findViewById(R.id.filter_section)).getChildAt(0).performClick();
        // The first section opens ClassifyActivity for a result; the test answers it itself
        // instead of driving that screen.
        Intent classify = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ClassifyActivity.class.getName(), classify.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("firstId", PART_TIME).putExtra("firstName", "兼职")
                .putExtra("secondId", "c2a0000000000000000000000000a003").putExtra("secondName", "家教辅导");
        // With secondId ending a003 the list narrows to the tutoring job, and the job with another
        // second type drops out.
        shadowOf(list).receiveResult(classify, Activity.RESULT_OK, chosen);
        waitFor("tutoring jobs", () -> !rows(jobs).contains("t10丙 日结传单") && rows(jobs).contains("t10丙 月结家教"));
    }

    @Test
    public void nearestFirstSortOrdersJobsByDistanceFromTheLocatedPosition() throws Exception {
        JSONObject company = account("13910000019", "2");
        JSONObject near = job("t10庚 近处岗位", PART_TIME, "c2a0000000000000000000000000a002", null);
        // The near job sits at 41.80,123.43 and the far one at 38.91,121.61; far is posted second.
        near.put("latitude", "41.80");
        near.put("longitude", "123.43");
        postToServer("/recruitmentinfo/v1/publishJob", withSession(company, near));
        JSONObject far = job("t10庚 远处岗位", PART_TIME, "c2a0000000000000000000000000a002", null);
        far.put("latitude", "38.91");
        far.put("longitude", "121.61");
        postToServer("/recruitmentinfo/v1/publishJob", withSession(company, far));
        server.store().addUser("13910000020", "pw", "1");
        // The located position is set before login so it is in place when the list loads; the
        // finally block clears it for later tests.
        System.setProperty("zbmm.location.lat", "41.81");
        System.setProperty("zbmm.location.lng", "123.43");
        try {
            MainActivity main = login("13910000020", "pw", "1");
            header(main, R.id.item_home_header_textView1);
            RecruitmentInfoActivity list = next(RecruitmentInfoActivity.class);
            ListView jobs = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
            waitFor("newest first", () -> rows(jobs).contains("t10庚 近处岗位"));
            // The default order puts the later-posted far job first, so the list starts newest
            // first.
            assertTrue(rows(jobs).indexOf("t10庚 远处岗位") < rows(jobs).indexOf("t10庚 近处岗位"));
            // The located point 41.81,123.43 is 0.01 degree from the near job and about 3 degrees
            // from the far one, so nearest-first must put near ahead.
            pick(list, 1, 1); // 离我最近
            waitFor("nearest first", () -> rows(jobs).contains("t10庚 远处岗位")
                    && rows(jobs).indexOf("t10庚 近处岗位") < rows(jobs).indexOf("t10庚 远处岗位"));
        } finally {
            System.clearProperty("zbmm.location.lat");
            System.clearProperty("zbmm.location.lng");
        }
    }

    // ------------------------------------------------------------------ trainings

    @Test
    public void skillTrainingListOpensTrainingDetail() {
        server.store().addUser("13910000008", "pw", "1");
        MainActivity main = login("13910000008", "pw", "1");
        // Header button 5 opens the skills-training list.
        header(main, R.id.item_home_header_textView5);
        SkillsTrainingActivity trainings = next(SkillsTrainingActivity.class);
        assertEquals("技能实训", text(trainings, R.id.head_title));
        // The first training's name view exists only once the list is bound.
        waitFor("trainings", () -> trainings.findViewById(R.id.item_trains_textView_left_name) != null);
        assertEquals("门店促销实训（示例）", text(trainings, R.id.item_trains_textView_left_name));
        // allText gathers the whole recycler, so the status text can be in any item.
        assertTrue(allText(trainings.findViewById(R.id.activity_recycler_recyclerView)).contains("即将开始"));
        trainings.findViewById(R.id.item_trains_left).performClick();
        // Clicking the left item opens that training's detail, whose title arrives later.
        TrainingDetialsActivity detail = next(TrainingDetialsActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_skill_detial_title).length() > 0);
        assertEquals("门店促销实训（示例）", text(detail, R.id.tv_skill_detial_title));
    }

    @Test
    public void skillsShowcaseOpensSkillPagesAndTrainings() {
        server.store().addUser("13910000009", "pw", "1");
        MainActivity main = login("13910000009", "pw", "1");
        // Header button 7 opens the skills showcase.
        header(main, R.id.item_home_header_textView7);
        HomeSkillActivity showcase = next(HomeSkillActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) showcase.findViewById(R.id.plv_refresh)).getRefreshableView();
        waitFor("skills", () -> rows(list).contains("简历怎么写"));
        // Header views come before the data rows, so the first item's position equals the header
        // count.
        int headers = list.getHeaderViewsCount();
        list.performItemClick(null, headers, 0);
        // The first item opens a web page for id t1, the second a training detail for t2.
        assertEquals("t1", next(WebViewActivity.class).getIntent().getStringExtra("webId"));
        list.performItemClick(null, headers + 1, 0);
        TrainingDetialsActivity detail = next(TrainingDetialsActivity.class);
        assertEquals("t2", detail.getIntent().getStringExtra("trainId"));
        // taps and a pull before the details arrive do nothing
        detail.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        detail.findViewById(R.id.tv_skill_detial_look_all).performClick();
        detail.onPullUpToRefresh(detail.findViewById(R.id.signup_list));
        // The detail still loads after those early actions.
        waitFor("detail", () -> text(detail, R.id.tv_skill_detial_title).length() > 0);
    }

    @Test
    public void trainingDetailIsReadAndSignedUpForWithItsUsersShown() {
        Store.User me = server.store().addUser("13910000010", "pw", "1");
        Store.Training t4 = server.store().training("t4");
        // One other user is already signed up for t4.
        t4.applicants.add(server.store().addUser("13910000022", "pw", "1").id);
        int read = t4.pageView;
        MainActivity main = login("13910000010", "pw", "1");
        TrainingDetialsActivity detail = openTraining(main, "t4");
        // Opening the detail records the reader and raises pageView by exactly one, say from 7 to
        // 8.
        waitFor("read", () -> t4.readers.contains(me.id));
        assertEquals(read + 1, t4.pageView);
        assertEquals("我要报名", text(detail, R.id.tv_skill_detial_sign_up));
        // Pending loads finish before the sign-up click.
        settle();

        detail.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        // The button's text turns to 取消报名 once the sign-up succeeds.
        waitFor("signed up", () -> "取消报名".equals(text(detail, R.id.tv_skill_detial_sign_up)));
        assertTrue(t4.applicants.contains(me.id));
        ListView users = ((com.handmark.pulltorefresh.library.PullToRefreshListView) detail.findViewById(R.id.signup_list)).getRefreshableView();
        // Both the count label and the list's data rows (all rows minus headers and footers) must
        // equal the number of applicants, 2 after signing up.
        java.util.function.BooleanSupplier allShown = () -> String.valueOf(t4.applicants.size()).equals(text(detail, R.id.tv_sign_up_count))
                && users.getCount() - users.getHeaderViewsCount() - users.getFooterViewsCount() == t4.applicants.size();
        waitFor("sign-ups reloaded", allShown);
        // A third applicant is added on the server only; look-all must reload the list to show 3.
        t4.applicants.add(server.store().addUser("13910000023", "pw", "1").id);
        detail.findViewById(R.id.tv_skill_detial_look_all).performClick();
        waitFor("signed-up users", allShown);
    }

    @Test
    public void signUpUnderTheTrainingsVipLevelIsRefused() {
        Store.User me = server.store().addUser("13910000011", "pw", "1");
        MainActivity main = login("13910000011", "pw", "1");
        TrainingDetialsActivity detail = openTraining(main, "t3");
        // t3 is open to VIP2 to VIP3, shown with spaces that are stripped before comparing.
        assertEquals("VIP2~VIP3", text(detail, R.id.tv_vip_level).replace(" ", ""));
        detail.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        // A user with no VIP level is refused with a toast, the button keeps its text and no
        // applicant is stored.
        assertEquals("您不是Vip2会员，赶紧去升级会员吧", ShadowToast.getTextOfLatestToast());
        assertEquals("我要报名", text(detail, R.id.tv_skill_detial_sign_up));
        assertFalse(server.store().training("t3").applicants.contains(me.id));
    }

    @Test
    public void signUpAboveTheTrainingsTopVipLevelIsRefusedWithAnOfferToBuyVip() {
        Store.User vip4 = server.store().addUser("13910000018", "pw", "1");
        // An active VIP at level 4 is above t3's range.
        vip4.vipLevel = "4";
        vip4.vipStatus = "1";
        MainActivity again = login("13910000018", "pw", "1");
        TrainingDetialsActivity other = openTraining(again, "t3");
        other.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        // This refusal comes as a dialog rather than a toast, so the wait checks its message.
        waitFor("VIP refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "该实训仅限VIP2至VIP3会员报名".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(server.store().training("t3").applicants.contains(vip4.id));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 加入VIP
        // The dialog's positive button starts VIP purchase for a result.
        assertEquals(com.sun.zhaobingmm.activity.VipBuyActivity.class.getName(),
                shadowOf(other).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aCancelledSignUpCannotBeMadeAgain() {
        Store.User me = server.store().addUser("13910000017", "pw", "1");
        Store.Training t2 = server.store().training("t2");
        MainActivity main = login("13910000017", "pw", "1");
        TrainingDetialsActivity detail = openTraining(main, "t2");
        // Signing up for t2 first gives the state to cancel.
        detail.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        waitFor("signed up", () -> "取消报名".equals(text(detail, R.id.tv_skill_detial_sign_up)));

        detail.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        // The cancel asks for confirmation, and in this dialog the negative button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确认
        waitFor("cancelled", () -> "我要报名".equals(text(detail, R.id.tv_skill_detial_sign_up)));
        assertFalse(t2.applicants.contains(me.id));

        // After a cancel, signing up again is refused; the text and the store stay unchanged.
        detail.findViewById(R.id.tv_skill_detial_sign_up).performClick();
        waitFor("refusal", () -> "取消报名后不能再次报名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我要报名", text(detail, R.id.tv_skill_detial_sign_up));
        assertFalse(t2.applicants.contains(me.id));
    }

    // ------------------------------------------------------------------ custom-job (定制岗位) market

    @Test
    public void headerButton8OpensTheVipJobListWithABackButton() throws Exception {
        JSONObject company = account("13910000012", "2");
        publishJob(company, "t10丁 普通岗位", PART_TIME, "c2a0000000000000000000000000a004", null);
        JSONObject vip = job("t10丁 会员岗位", PART_TIME, "c2a0000000000000000000000000a004", null);
        // Only the job with vipLevelMin 1 belongs in the VIP market; the plain one must not
        // appear.
        vip.put("vipLevelMin", "1");
        postToServer("/recruitmentinfo/v1/publishJob", withSession(company, vip));
        server.store().addUser("13910000013", "pw", "1");
        MainActivity main = login("13910000013", "pw", "1");

        header(main, R.id.item_home_header_textView8);
        HomeRecruitmentActivity market = next(HomeRecruitmentActivity.class);
        // The market screen hosts HomeRecruitmentFragment as its first fragment.
        Fragment shown = market.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof HomeRecruitmentFragment);
        ListView jobs = ((com.handmark.pulltorefresh.library.PullToRefreshListView) market.findViewById(R.id.listView)).getRefreshableView();
        waitFor("VIP jobs", () -> rows(jobs).contains("t10丁 会员岗位"));
        assertFalse(rows(jobs).contains("t10丁 普通岗位"));

        // the category picker answers through this screen to its list
        ((ViewGroup) market.findViewById(R.id.filter_section)).getChildAt(0).performClick();
        // The classify request is started by the activity, so the result is delivered there and
        // must reach the fragment's list.
        Intent classify = shadowOf(market).getNextStartedActivityForResult().intent;
        assertEquals(ClassifyActivity.class.getName(), classify.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("firstId", PART_TIME).putExtra("firstName", "兼职")
                .putExtra("secondId", "c2a0000000000000000000000000a001").putExtra("secondName", "促销导购");
        // Choosing the promoter type (a001) drops the VIP job, whose second type is a004.
        shadowOf(market).receiveResult(classify, Activity.RESULT_OK, chosen);
        waitFor("no VIP promoter jobs", () -> !rows(jobs).contains("t10丁 会员岗位"));
        // The category section's label takes the chosen name.
        assertEquals("促销导购", ((TextView) ((ViewGroup) ((ViewGroup) market.findViewById(R.id.filter_section)).getChildAt(0)).getChildAt(0)).getText().toString());

        View back = market.findViewById(R.id.ib_left);
        // The market has a visible back button that finishes it.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(market.isFinishing());
    }

    // ------------------------------------------------------------------ all recruitment info

    @Test
    public void allRecruitmentInfoOpensTheWorkDetail() throws Exception {
        JSONObject company = account("13910000014", "2");
        publishJob(company, "t10戊 活动执行", PART_TIME, "c2a0000000000000000000000000a001", null);
        // The same company that posted logs in; header button 9 lists its own recruitments.
        MainActivity main = login("13910000014", "pw", "2");
        header(main, R.id.item_home_header_textView9);
        HomeInformationManageActivity manage = next(HomeInformationManageActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) manage.findViewById(R.id.listView)).getRefreshableView();
        waitFor("own recruitments", () -> rows(list).contains("t10戊 活动执行"));
        // The first data row sits after the header views.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        EventDetailsActivity detail = next(EventDetailsActivity.class);
        // The id is taken from the Store by title to check what the detail screen was given.
        String id = server.store().recruitments().stream().filter(r -> "t10戊 活动执行".equals(r.get("activityTitle")))
                .findFirst().get().id;
        assertEquals(id, detail.getIntent().getStringExtra("id"));
        ListView page = (ListView) detail.findViewById(R.id.lv_activty_share);
        waitFor("detail", () -> rows(page).contains("t10戊 活动执行"));
    }

    // ------------------------------------------------------------------ collected / applied / custom-made jobs

    @Test
    public void customJobsAreCollectedAndAppliedForThroughTheServer() throws Exception {
        JSONObject company = account("13910000015", "2");
        JSONObject template = new JSONObject();
        template.put("tname", "t10模板");
        // The template takes the first jobRanges id with zero counts.
        template.put("jr1Id", server.store().dict("jobRanges").getJSONObject(0).getString("id"));
        template.put("jr1SjNum", "0");
        template.put("jr1PxNum", "0");
        postToServer("/custommadejobtemplete/v4/saveOrUpdate", withSession(company, template));
        // The template's id is found in the Store by name because the job below must reference it
        // as jtId.
        String templateId = server.store().templates().stream().filter(t -> "t10模板".equals(t.fields.getString("tname")))
                .findFirst().get().id;
        JSONObject job = new JSONObject();
        job.put("jtId", templateId);
        job.put("jname", "t10己 定制岗位");
        postToServer("/custommadejobmaster/v4/saveOrUpdate", withSession(company, job));
        // The saved custom job, whose id the collect and enroll records must carry.
        Store.CustomJob saved = server.store().customJobs().stream().filter(j -> "t10己 定制岗位".equals(j.get("jname"))).findFirst().get();
        Store.User me = server.store().addUser("13910000016", "pw", "1");
        // Name and sex are filled in on the applicant's profile before login.
        me.profile.put("customerName", "t10求职者己");
        me.profile.put("customerSex", "1");
        MainActivity main = login("13910000016", "pw", "1");

        // Header button 10 opens the list of all custom jobs.
        header(main, R.id.item_home_header_textView10);
        CollectedJobActivity all = next(CollectedJobActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) all.findViewById(R.id.listView)).getRefreshableView();
        waitFor("custom jobs", () -> rows(list).contains("t10己 定制岗位"));
        // The row is found by its text, so other custom jobs before it do not matter.
        int at = position(list, "t10己 定制岗位");
        list.performItemClick(null, at, 0);
        CustomJobDeailActivity detail = next(CustomJobDeailActivity.class);
        waitFor("job detail", () -> text(detail, R.id.job_name).contains("t10己 定制岗位"));
        // Collecting and applying each create a Store record that links this job id and user id.
        detail.findViewById(R.id.collected_job).performClick();
        waitFor("collected", () -> server.store().collects().stream().anyMatch(c -> c.jid.equals(saved.id) && c.uid.equals(me.id)));
        detail.findViewById(R.id.applied_job).performClick();
        waitFor("applied", () -> server.store().customEnrolls().stream().anyMatch(e -> e.jid.equals(saved.id) && e.uid.equals(me.id)));

        // Clicking rl_mine shows the mine tab, and running the support transactions makes its
        // collected_job entry findable.
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.collected_job).performClick();
        CollectedJobActivity collected = next(CollectedJobActivity.class);
        ListView collectedList = ((com.handmark.pulltorefresh.library.PullToRefreshListView) collected.findViewById(R.id.listView)).getRefreshableView();
        waitFor("collected list", () -> rows(collectedList).contains("t10己 定制岗位"));

        // The mine tab stays under the collected list, so its applied_job entry can be clicked
        // directly.
        main.findViewById(R.id.applied_job).performClick();
        CollectedJobActivity applied = next(CollectedJobActivity.class);
        ListView appliedList = ((com.handmark.pulltorefresh.library.PullToRefreshListView) applied.findViewById(R.id.listView)).getRefreshableView();
        waitFor("applied list", () -> rows(appliedList).contains("t10己 定制岗位"));
        View row = row(appliedList, position(appliedList, "t10己 定制岗位"));
        // second_send on the applied row sends the resume, and the enroll record's resumeStatus
        // becomes 2.
        row.findViewById(R.id.second_send).performClick();
        Store.CustomEnroll enroll = server.store().customEnrolls().stream().filter(e -> e.jid.equals(saved.id) && e.uid.equals(me.id)).findFirst().get();
        waitFor("resume sent", () -> "2".equals(enroll.resumeStatus));
    }

    // ------------------------------------------------------------------ helpers

    private TrainingDetialsActivity openTraining(MainActivity main, String id) {
        // Finds the training's row on the showcase list by its skillTitle and waits for the
        // detail's title, so callers get a detail whose data has arrived.
        header(main, R.id.item_home_header_textView7);
        HomeSkillActivity showcase = next(HomeSkillActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) showcase.findViewById(R.id.plv_refresh)).getRefreshableView();
        waitFor("skills", () -> rows(list).contains(server.store().training(id).get("skillTitle")));
        list.performItemClick(null, position(list, server.store().training(id).get("skillTitle")), 0);
        TrainingDetialsActivity detail = next(TrainingDetialsActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_skill_detial_title).length() > 0);
        return detail;
    }

    /** Turns a wheel picker opened from the field down by the given rows and confirms. */
    private static void pickWheel(Activity screen, int field, int rows) {
        screen.findViewById(field).performClick();
        // Idling lets the wheel dialog show before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The wheel is the first child of the first child of the dialog's custom panel.
        ViewGroup wheel = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // Scrolling by rows times one item's height moves the selection; with 60 px items, 3 rows
        // scroll to 180.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight() * rows);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again after confirming lets the field show the picked value.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks one of the home header's buttons (the header is the first row of the home list). */
    private static void header(MainActivity main, int id) {
        // The header is the home list's first row and is absent until the home data is bound.
        waitFor("home header", () -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
    }

    /** Opens a list section of a screen's filter bar and picks the entry at the position. */
    private static void pick(Activity activity, int section, int position) {
        ((ViewGroup) activity.findViewById(R.id.filter_section)).getChildAt(section).performClick();
        // The section opens a popup whose ViewFlipper shows that section's list; the test clicks
        // inside the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) ((ViewFlipper) popup.getContentView()).getCurrentView();
        // The position is an index in the popup's list, with 0 the first entry.
        list.performItemClick(null, position, 0);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row with no convertView; clicks on it run whatever listeners getView
        // attached, but the row is not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    /** Everything the rows of a list show, one row a line. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        // A null adapter gives an empty string instead of failing, which lets waits poll before
        // the list is filled.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(allText(adapter.getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    private static int position(ListView list, String shown) {
        // Indexes run over the adapter the ListView returns, which includes header views when
        // there are any, so the index found fits performItemClick directly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (allText(row(list, i)).contains(shown)) {
                return i;
            }
        }
        // Fails the test instead of returning a sentinel when no row shows the text.
        throw new AssertionError("no row shows " + shown);
    }

    private static String allText(View view) {
        if (view == null) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView's text is taken with a trailing space; EditText and Button count as
            // TextViews, and their children are not visited.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        // Groups are walked depth first; views that are neither groups nor text views add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    // Set-up straight through the server's API, as another user of the app would have done it.

    private static JSONObject account(String phone, String customerType) throws Exception {
        // Adds the user with password pw and logs in through the API, so account and session only
        // work for users whose password is pw.
        server.store().addUser(phone, "pw", customerType);
        return session(phone, customerType);
    }

    private static JSONObject session(String phone, String customerType) throws Exception {
        JSONObject body = new JSONObject();
        body.put("cellphone", phone);
        body.put("password", "pw");
        body.put("customerType", customerType);
        // The data object of the login answer holds the userId and ssid that withSession copies.
        return postToServer("/customeruser/v1_1/login", body).getJSONObject("data");
    }

    private static JSONObject job(String title, String firstType, String secondType, String balanceType) {
        JSONObject body = new JSONObject();
        body.put("activityTitle", title);
        body.put("recruitmentTypeId", firstType);
        body.put("recruitmentSecondTypeId", secondType);
        body.put("balanceTypeId", balanceType);
        return body;
    }

    private static void publishJob(JSONObject company, String title, String firstType, String secondType, String balanceType) throws Exception {
        // Posts the job as the given company session.
        postToServer("/recruitmentinfo/v1/publishJob", withSession(company, job(title, firstType, secondType, balanceType)));
    }

    private static JSONObject withSession(JSONObject user, JSONObject body) {
        // Adds the session fields to the body in place and returns the same object; customerType
        // is always 2, so this is only for company sessions.
        body.put("userId", user.getString("userId"));
        body.put("ssid", user.getString("ssid"));
        body.put("customerType", "2");
        return body;
    }
}
