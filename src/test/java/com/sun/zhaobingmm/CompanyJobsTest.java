/*
 * Drives the company side of the app through Robolectric, tapping views and filling forms as a
 * user would, then checks the in-memory server store for what the app sent. company() creates the
 * user in the store first and only then logs in through the UI, waiting for the home menu and the
 * local database tables that the later forms read. call() logs another phone in straight against
 * the server, so job seekers can apply without a second app. The helpers row(), pick(),
 * clickable() and tap() find views that are drawn late, and giveResult() hands activity results
 * back by hand. Each step waits on a condition with waitFor before the next tap.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.sun.zhaobingmm.activity.ApplierWordActivity;
import com.sun.zhaobingmm.activity.DimensionListActivity;
import com.sun.zhaobingmm.activity.JobDimensionActivity;
import com.sun.zhaobingmm.activity.NewCompanyInformationActivity;
import com.sun.zhaobingmm.activity.NewJobTemplateActivity;
import com.sun.zhaobingmm.activity.PublishNoticeActivity;
import com.sun.zhaobingmm.activity.RecruitmentManageActivity;
import com.sun.zhaobingmm.activity.ReleaseJobDetailActivity;
import com.sun.zhaobingmm.activity.ReleaseJobListActivity;
import com.sun.zhaobingmm.activity.ApplyManageActivity;
import com.sun.zhaobingmm.view.InformationTipDialog;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.activity.MessageWorkRecruitmentActivity;
import com.sun.zhaobingmm.activity.CompanyInformationActivity;
import com.sun.zhaobingmm.activity.HomeInformationManageActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PostJobActivity;
import com.sun.zhaobingmm.db.DBOperator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company publishes recruitments, hires, keeps templates and its profile. */
public class CompanyJobsTest extends AppTestBase {

    /**
     * Parent id passed to queryClassificationByPid; loginCompany does not count the app as ready
     * until the local table holds classification rows under it.
     */
    private static final String PARTNER = "402889815253b6d0015253e6db91000c";

    /** A registered company with its name and city filled in, logged in on the home tab. */
    private MainActivity company(String phone) {
        // The user must exist in the store with a company name and a known city before login; with
        // an unknown city the post form sends the company to its profile instead (see
        // companyWithUnknownCityIsSentToCompanyInfo).
        newCompany(phone);
        return loginCompany(phone);
    }

    /**
     * Customer type "2" marks a company, and the password is always "pw" plus the phone, e.g.
     * 13912000001 gets pw13912000001; loginCompany and call() rebuild it the same way. City 210100
     * must match the getSingleCity check in loginCompany.
     */
    private static Store.User newCompany(String phone) {
        Store.User u = server.store().addUser(phone, "pw" + phone, "2");
        u.profile.put("companyName", "公司" + phone);
        u.profile.put("companyLocationId", "210100");
        u.profile.put("companyLocationName", "沈阳市");
        return u;
    }

    private MainActivity loginCompany(String phone) {
        MainActivity main = login(phone, "pw" + phone, "2");
        // Login is not done until all four checks hold: later forms read the classifications under
        // PARTNER and city 210100 from the local database, so tapping the menu earlier would find
        // empty tables.
        waitFor("home menu and local tables", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null
                && DBOperator.getInstance() != null
                && !DBOperator.getInstance().queryClassificationByPid(PARTNER).isEmpty()
                && DBOperator.getInstance().getSingleCity("210100") != null);
        return main;
    }

    /** Taps row `index` of the list dialog shown last. */
    private static void pick(int index) {
        // Assumes the latest dialog is a MaterialDialog showing a list; any other dialog makes the
        // cast fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = ((MaterialDialog) dialog).getRecyclerView();
        // Rows are laid out after the dialog shows, so this waits until at least index + 1 rows
        // exist; index 0 needs one row.
        waitFor("dialog rows", () -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /**
     * Linear scan that returns the first recruitment with this title, or null if none; each test
     * uses its own title, such as the 12A suffix, so matches stay unique across tests.
     */
    private Store.Recruitment recruitmentTitled(String title) {
        for (Store.Recruitment r : server.store().recruitments()) {
            if (title.equals(r.get("recruitmentTitle"))) {
                return r;
            }
        }
        return null;
    }

    /** Opens the partner form from the home menu (button 4, first kind) with its rows shown. */
    private PostJobActivity partnerForm(MainActivity main) {
        // Button 4 opens a kind chooser; picking its first row starts PostJobActivity, which
        // next() returns.
        main.findViewById(R.id.menu_home_recruitment_floating_button4).performClick();
        pick(0);
        PostJobActivity post = next(PostJobActivity.class);
        waitFor("form", () -> post.findViewById(R.id.fragment_partner_button) != null);
        // The partner button shows the partner fields, so it has to be tapped before anything is
        // typed into fragment_partner_editText1 to 5.
        post.findViewById(R.id.fragment_partner_button).performClick();
        return post;
    }

    /** Publishes a partner recruitment through the form and returns what the server stored. */
    private Store.Recruitment publishPartner(MainActivity main, String title) {
        // All five partner fields are filled; publishingWithoutTitleIsRefused shows that an empty
        // title alone is enough to block the submit.
        PostJobActivity post = partnerForm(main);
        View form = post.getWindow().getDecorView();
        type(form, R.id.fragment_partner_editText1, title);
        type(form, R.id.fragment_partner_editText2, "项目");
        type(form, R.id.fragment_partner_editText3, "资源");
        type(form, R.id.fragment_partner_editText4, "13900000000");
        type(form, R.id.fragment_partner_editText5, "张三");
        // head_post_job_button1 submits; on success the form finishes itself and shows the success
        // toast, and only then is the stored recruitment looked up by title.
        post.findViewById(R.id.head_post_job_button1).performClick();
        waitFor("published", post::isFinishing);
        assertEquals("信息发布成功", ShadowToast.getTextOfLatestToast());
        return recruitmentTitled(title);
    }

    /** Row `index` of a pull-to-refresh list once the server's answer filled it, as its adapter draws it. */
    private static View row(PullToRefreshListView list, int index) {
        // The pull-to-refresh list wraps an inner ListView whose adapter holds one view before and
        // one after the data rows. So count > index + 2 means the data row exists, and position
        // index + 1 skips the leading view; for index 0 the count must reach 3 and position 1 is
        // drawn. getView with a null convertView builds a new view, so the result is a snapshot
        // and must be fetched again after the data changes.
        ListView rows = list.getRefreshableView();
        waitFor("list rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > index + 2);
        return rows.getAdapter().getView(index + 1, null, rows);
    }

    @Test
    public void publishRecruitment() {
        // The recruitment takes its work city from the company's companyLocationId and is stored
        // with topStatus "0".
        Store.Recruitment rec = publishPartner(company("13912000001"), "合伙人12A");
        assertNotNull(rec);
        assertEquals("210100", rec.get("workCityId"));
        assertEquals("0", rec.get("topStatus"));
    }

    @Test
    public void publishingWithoutTitleIsRefused() {
        // Only the second field is filled, so the title check is the first thing that can fail.
        PostJobActivity post = partnerForm(company("13912000002"));
        View form = post.getWindow().getDecorView();
        type(form, R.id.fragment_partner_editText2, "项目12B");
        post.findViewById(R.id.head_post_job_button1).performClick();
        // A refused submit shows the title prompt and leaves the form open.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertTrue(!post.isFinishing());
    }

    @Test
    public void publishOutsourcingWithOneDimension() {
        MainActivity main = company("13912000011");
        // Button 3 opens the outsourcing form; settle() lets it lay out before its fields are
        // looked up.
        main.findViewById(R.id.menu_home_recruitment_floating_button3).performClick();
        pick(0);
        PostJobActivity post = next(PostJobActivity.class);
        settle();
        View form = post.getWindow().getDecorView();
        type(form, R.id.fragment_out_source_editText1, "外包12K");
        // textView9 opens a list dialog, and its first entry is chosen.
        post.findViewById(R.id.fragment_out_source_textView9).performClick();
        pick(0);
        type(form, R.id.fragment_out_source_editText2, "地址");
        // textView7 opens a date dialog and then a time dialog. Each pass idles the main looper so
        // the dialog is showing before its positive button is pressed; the time dialog appears
        // only after the date is confirmed.
        post.findViewById(R.id.fragment_out_source_textView7).performClick();
        for (int i = 0; i < 2; i++) { // the date, then the time
            shadowOf(Looper.getMainLooper()).idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.fragment_out_source_editText3, "要求");
        type(form, R.id.fragment_out_source_editText4, "13900000000");
        type(form, R.id.fragment_out_source_editText5, "张三");
        type(form, R.id.fragment_out_source_editText6, "100");
        // For outsourcing, the submit opens DimensionListActivity to choose work dimensions
        // instead of publishing at once.
        post.findViewById(R.id.head_post_job_button1).performClick();
        DimensionListActivity dimensions = next(DimensionListActivity.class);
        ListView list = (ListView) dimensions.findViewById(R.id.listview);
        waitFor("dimensions", () -> list.getChildCount() > 0);
        // The first dimension is selected and head_right confirms and finishes the list;
        // giveResult passes the choice back to the form, which then publishes.
        list.performItemClick(list.getChildAt(0), 0, 0);
        dimensions.findViewById(R.id.head_right).performClick();
        giveResult(post, dimensions);
        waitFor("published", post::isFinishing);
        // The stored jr1Id must equal the id of the first dimension shown in the list.
        assertEquals(((JobDimensionMode) list.getAdapter().getItem(0)).getId(), recruitmentTitled("外包12K").get("jr1Id"));
    }

    @Test
    public void companyWithUnknownCityIsSentToCompanyInfo() {
        // The location id 999999 is not in the local city table, and no location name is set.
        Store.User u = server.store().addUser("13912000003", "pw", "2");
        u.profile.put("companyName", "公司12C");
        u.profile.put("companyLocationId", "999999");
        MainActivity main = login("13912000003", "pw", "2");
        // Unlike loginCompany, this wait leaves out getSingleCity, because this city can never be
        // found.
        waitFor("home menu", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null
                && DBOperator.getInstance() != null
                && !DBOperator.getInstance().queryClassificationByPid(PARTNER).isEmpty());
        main.findViewById(R.id.menu_home_recruitment_floating_button4).performClick();
        pick(0);
        PostJobActivity post = next(PostJobActivity.class);
        // PostJobActivity finishes itself at once and starts the company profile screen instead.
        assertTrue(post.isFinishing());
        next(CompanyInformationActivity.class);
    }

    @Test
    public void manageRecruitments() {
        MainActivity main = company("13912000004");
        Store.Recruitment rec = publishPartner(main, "合伙人12D");
        // rl_skill opens the management list of this company's recruitments.
        main.findViewById(R.id.rl_skill).performClick();
        HomeInformationManageActivity manage = next(HomeInformationManageActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) manage.findViewById(R.id.listView);
        View row = row(list, 0);
        assertEquals("合伙人12D", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // button1 takes the recruitment off the shelf: the store's releaseStatus becomes "2", and
        // a freshly drawn row shows the put-back-on-shelf label. The earlier row view is a
        // snapshot, so row() is called again.
        row.findViewById(R.id.adapter_recruitment_button1).performClick();
        waitFor("taken off the shelf", () -> "2".equals(rec.releaseStatus));
        waitFor("row shows it", () -> "上架".equals(((TextView) row(list, 0).findViewById(R.id.adapter_recruitment_button1)).getText().toString()));

        // The second type is read before editing so the test can check that the edit keeps it.
        String secondType = rec.get("recruitmentSecondTypeId");
        row(list, 0).findViewById(R.id.adapter_recruitment_edit).performClick();
        PostJobActivity edit = next(PostJobActivity.class);
        waitFor("form filled", () -> edit.findViewById(R.id.fragment_partner_editText1) != null
                && "合伙人12D".equals(text(edit, R.id.fragment_partner_editText1)));
        ((EditText) edit.findViewById(R.id.fragment_partner_editText1)).setText("合伙人12D改");
        edit.findViewById(R.id.head_post_job_button1).performClick();
        waitFor("updated", edit::isFinishing);
        assertEquals("合伙人12D改", rec.get("recruitmentTitle"));
        assertEquals(secondType, rec.get("recruitmentSecondTypeId"));

        // button2 deletes the recruitment, which then disappears from the store.
        row(list, 0).findViewById(R.id.adapter_recruitment_button2).performClick();
        waitFor("deleted", () -> !server.store().recruitments().contains(rec));
    }

    /** Saves, as the company with this phone, a job template of one dimension (jr1: 2 practice, 1 training). */
    private static void saveTemplate(String phone, String name) {
        JSONObject template = new JSONObject();
        template.put("tname", name);
        template.put("jr1Id", "jr1");
        template.put("jr1SjNum", "2");
        template.put("jr1PxNum", "1");
        call(phone, "2", "/custommadejobtemplete/v4/saveOrUpdate", template);
    }

    /** Another user's phone: logs in and posts one call to the server, as the app does, returning its data. */
    private static JSONObject call(String phone, String customerType, String path, JSONObject body) {
        // Works only for users created with the "pw" plus phone password. The login answer's data
        // supplies ssid and userId, which are written into body together with customerType, and
        // then body is posted to path.
        JSONObject login = new JSONObject();
        login.put("cellphone", phone);
        login.put("password", "pw" + phone);
        login.put("customerType", customerType);
        JSONObject user = postToServer("/customeruser/v1_1/login", login).getJSONObject("data");
        // This changes the caller's body; releaseCustomJobAndForwardApplication posts the same
        // apply object for two users, and the second call overwrites the first user's ssid and
        // userId.
        body.put("ssid", user.getString("ssid"));
        body.put("userId", user.getString("userId"));
        body.put("customerType", customerType);
        return postToServer(path, body);
    }

    /** A registered job seeker who applies to the recruitment from their own phone. */
    private static Store.User applicant(String phone, String name, Store.Recruitment rec) {
        // Customer type "1" marks a job seeker; the name and sex set here are what the company's
        // screens later show.
        Store.User u = server.store().addUser(phone, "pw" + phone, "1");
        u.profile.put("customerName", name);
        u.profile.put("customerSex", "1");
        JSONObject body = new JSONObject();
        body.put("recruitmentId", rec.id);
        // Enrolls in the recruitment by its id from the seeker's own session, so the application
        // exists before the company opens its messages.
        call(phone, "1", "/customerenroll/v1/enroll", body);
        return u;
    }

    /** The clickable view that shows this text, searched from root. */
    private static View clickable(View root, String text) {
        // Depth-first search. When a TextView shows exactly this text, the search climbs to the
        // nearest ancestor with a click listener and returns it, or null if no ancestor has one.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        // Children are searched in order, and the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The applicant row showing this name in the company's work applications. */
    private static View applicantRow(Activity screen, String name) {
        // Waits for the name to be drawn, then climbs from its TextView to the item view that sits
        // directly in a RecyclerView, so buttons in that row can be found.
        waitFor("applicant " + name, () -> findText(screen.getWindow().getDecorView(), name) != null);
        View v = findText(screen.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private MessageWorkRecruitmentActivity workApplications(MainActivity main) {
        // rl_news switches to the messages fragment; executePendingTransactions builds its views
        // right away, so the work-applications entry can be searched for.
        main.findViewById(R.id.rl_news).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor("messages", () -> clickable(main.getWindow().getDecorView(), "工作申请") != null);
        clickable(main.getWindow().getDecorView(), "工作申请").performClick();
        return next(MessageWorkRecruitmentActivity.class);
    }

    @Test
    public void hireApplicantWithWelcomeAndRedPacket() {
        MainActivity main = company("13912000005");
        Store.Recruitment rec = publishPartner(main, "合伙人12E");
        // The seeker applies before the screen opens, so the first load already lists them.
        Store.User seeker = applicant("13912000105", "李四12E", rec);
        MessageWorkRecruitmentActivity screen = workApplications(main);
        View row = applicantRow(screen, "李四12E");

        // tag_word opens the applicant's word screen; the test only checks that it starts.
        row.findViewById(R.id.tag_word).performClick();
        next(ApplierWordActivity.class);

        // Hiring sends a welcome message to the recruitment's group chat, so the chat client must
        // be connected before btn_pass is tapped.
        waitFor("chat login", () -> EMClient.getInstance().isConnected());
        row.findViewById(R.id.btn_pass).performClick();
        // Enroll status 2 is the hired state in the store, and the seeker is added to the
        // recruitment's group.
        waitFor("hired", () -> server.store().enrollOf(rec.id, seeker.id).status == 2);
        Store.Group group = server.store().group(rec.groupId);
        assertTrue(group.members.contains(seeker.id));
        waitFor("welcome message", () -> EMClient.getInstance().chatManager().getAllConversations().get(group.easemobGroupId) != null);
        EMConversation chat = EMClient.getInstance().chatManager().getAllConversations().get(group.easemobGroupId);
        // The group's last chat message must contain the applicant's name.
        assertTrue(((EMTextMessageBody) chat.getLastMessage().getBody()).getMessage().contains("李四12E"));

        // After the hire a red packet view appears; opening it marks every red packet of this
        // company as unpacked in the store.
        waitFor("red packet", () -> screen.findViewById(R.id.fragment_red_imageView_open) != null);
        screen.findViewById(R.id.fragment_red_imageView_open).performClick();
        waitFor("unpacked", () -> text(screen, R.id.fragment_red_textView1).startsWith("收到红包"));
        Store.User me = server.store().userByPhone("13912000005", "2");
        assertTrue(server.store().redPackets().stream().filter(p -> p.userId.equals(me.id)).allMatch(p -> p.unpacked));
        // textView4 closes the red packet, after which the applicant's row is gone.
        screen.findViewById(R.id.fragment_red_textView4).performClick();
        waitFor("row removed", () -> findText(screen.getWindow().getDecorView(), "李四12E") == null);
    }

    @Test
    public void refuseApplicant() {
        MainActivity main = company("13912000006");
        Store.Recruitment rec = publishPartner(main, "合伙人12F");
        Store.User seeker = applicant("13912000106", "王五12F", rec);
        MessageWorkRecruitmentActivity screen = workApplications(main);
        applicantRow(screen, "王五12F").findViewById(R.id.btn_refuse).performClick();
        // Enroll status 3 is the refused state; the row leaves the list.
        waitFor("refused", () -> server.store().enrollOf(rec.id, seeker.id).status == 3);
        waitFor("row removed", () -> findText(screen.getWindow().getDecorView(), "王五12F") == null);
        // The group keeps a single member, and no red packet is offered.
        assertTrue(server.store().group(rec.groupId).members.size() == 1);
        assertNull(screen.findViewById(R.id.fragment_red_imageView_open));
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void giveResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Returns the first template of this user with the given name, or null if there is none.
     */
    private Store.Template template(String userId, String name) {
        for (Store.Template t : server.store().templates()) {
            if (t.uid.equals(userId) && name.equals(t.fields.getString("tname"))) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void customJobTemplates() {
        MainActivity main = company("13912000007");
        Store.User me = server.store().userByPhone("13912000007", "2");
        // The mine tab must be committed with executePendingTransactions before custom_made_job
        // can be found.
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.custom_made_job).performClick();
        JobDimensionActivity templates = next(JobDimensionActivity.class);

        templates.findViewById(R.id.create_new_job_template).performClick();
        NewJobTemplateActivity create = next(NewJobTemplateActivity.class);
        ((EditText) create.findViewById(R.id.job_name)).setText("模板12G");
        create.findViewById(R.id.head_right).performClick();
        // Saving a template without any dimension is refused with a toast.
        assertEquals("请至少选择一个工作维度", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.add_btn).performClick();
        DimensionListActivity dimensions = next(DimensionListActivity.class);
        ListView list = (ListView) dimensions.findViewById(R.id.listview);
        waitFor("dimensions", () -> list.getChildCount() > 0);
        String dimension = ((JobDimensionMode) list.getAdapter().getItem(0)).getJname();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Tapping a dimension opens a dialog with two counters; the values 2 and 3 typed here are
        // saved as jr1SjNum and jr1PxNum.
        Dialog times = ShadowDialog.getLatestDialog();
        ((EditText) times.findViewById(R.id.top_edit)).setText("2");
        ((EditText) times.findViewById(R.id.bottom_edit)).setText("3");
        times.findViewById(R.id.sure).performClick();
        // The chosen dimension is handed back before saving, because the save needs it.
        giveResult(create, dimensions);
        create.findViewById(R.id.head_right).performClick();
        waitFor("saved", create::isFinishing);
        Store.Template saved = template(me.id, "模板12G");
        assertNotNull(saved);
        assertEquals("2", saved.fields.getString("jr1SjNum"));
        assertEquals("3", saved.fields.getString("jr1PxNum"));
        // Giving the result to the template list makes it reload and show the new row.
        giveResult(templates, create);
        PullToRefreshListView rows = (PullToRefreshListView) templates.findViewById(R.id.ptr_listView);
        waitFor("template row", () -> findText(rows, "模板12G") != null);

        row(rows, 0).findViewById(R.id.edit_job).performClick();
        NewJobTemplateActivity edit = next(NewJobTemplateActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.job_name);
        // The edit form loads asynchronously; the wait covers both the name and the dimension row.
        waitFor("filled", () -> "模板12G".equals(name.getText().toString()) && findText(edit.getWindow().getDecorView(), dimension) != null);
        name.setText("模板12G改");
        edit.findViewById(R.id.head_right).performClick();
        waitFor("renamed", edit::isFinishing);
        assertEquals("模板12G改", saved.fields.getString("tname"));
        giveResult(templates, edit);
        waitFor("renamed row", () -> findText(rows, "模板12G改") != null);

        row(rows, 0).findViewById(R.id.delete_job).performClick();
        // In this confirmation dialog the negative button is the one that goes ahead with the
        // delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("deleted", () -> !server.store().templates().contains(saved));
        waitFor("row gone", () -> findText(rows, "模板12G改") == null);
    }

    @Test
    public void aTimeTypedIntoATemplateDimensionIsSaved() {
        MainActivity main = company("13912000012");
        Store.User me = server.store().userByPhone("13912000012", "2");
        saveTemplate("13912000012", "模板12T");
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.custom_made_job).performClick();
        JobDimensionActivity templates = next(JobDimensionActivity.class);
        PullToRefreshListView rows = (PullToRefreshListView) templates.findViewById(R.id.ptr_listView);
        waitFor("template row", () -> findText(rows, "模板12T") != null);

        row(rows, 0).findViewById(R.id.edit_job).performClick();
        NewJobTemplateActivity edit = next(NewJobTemplateActivity.class);
        ListView dimensions = (ListView) edit.findViewById(R.id.listview);
        waitFor("filled", () -> dimensions.getChildCount() > 0);
        ((EditText) dimensions.getChildAt(0).findViewById(R.id.practice_time)).setText("5");
        edit.findViewById(R.id.head_right).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("5", template(me.id, "模板12T").fields.getString("jr1SjNum"));
    }

    @Test
    public void dimensionCountersTakeAnEmptyFieldAsZero() {
        MainActivity main = company("13912000021");
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.custom_made_job).performClick();
        next(JobDimensionActivity.class).findViewById(R.id.create_new_job_template).performClick();
        next(NewJobTemplateActivity.class).findViewById(R.id.add_btn).performClick();
        DimensionListActivity dimensions = next(DimensionListActivity.class);
        ListView list = (ListView) dimensions.findViewById(R.id.listview);
        waitFor("dimensions", () -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog times = ShadowDialog.getLatestDialog();
        EditText top = (EditText) times.findViewById(R.id.top_edit);
        // With the top counter empty, the left button leaves it empty, while the right button
        // treats the empty field as 0 and shows 1.
        top.setText("");
        times.findViewById(R.id.top_left_btn).performClick();
        assertEquals("", top.getText().toString());
        times.findViewById(R.id.top_right_btn).performClick();
        assertEquals("1", top.getText().toString());
    }

    @Test
    public void editingAPartTimeJobRestoresItsVipLevelsAndChargeType() {
        MainActivity main = company("13912000022");
        // Publishes a part-time job straight through the API, with VIP levels 2 and 3 and named
        // balance and charge types, so the test can check what the edit form restores.
        JSONObject body = new JSONObject();
        body.put("activityTitle", "兼职12V");
        body.put("recruitmentTypeId", "402889815253b6d0015253c59ddc0002");
        body.put("recruitmentSecondTypeId", "c2a0000000000000000000000000a001");
        body.put("workCityId", "210100");
        body.put("workAreaId", "210102");
        body.put("consultPhone", "13900000000");
        body.put("requireContent", "认真负责");
        body.put("vipLevelMin", "2");
        body.put("vipLevelMax", "3");
        body.put("balanceTypeName", "周结");
        body.put("chargeTypeName", "按天计费");
        call("13912000022", "2", "/recruitmentinfo/v1/publishJob", body);
        main.findViewById(R.id.rl_skill).performClick();
        HomeInformationManageActivity manage = next(HomeInformationManageActivity.class);
        row((PullToRefreshListView) manage.findViewById(R.id.listView), 0).findViewById(R.id.adapter_recruitment_edit).performClick();
        PostJobActivity edit = next(PostJobActivity.class);
        waitFor("form filled", () -> edit.findViewById(R.id.fragment_part_editText1) != null
                && "兼职12V".equals(text(edit, R.id.fragment_part_editText1)));
        // The levels come back with an LV prefix, e.g. vipLevelMin "2" is shown as LV2.
        assertEquals("LV2", text(edit, R.id.fragment_part_textView19));
        assertEquals("LV3", text(edit, R.id.fragment_part_textView20));
        assertEquals("周结", text(edit, R.id.fragment_part_textView13));
        assertEquals("按天计费", text(edit, R.id.fragment_part_textView14));
    }

    @Test
    public void publishGroupNotice() {
        MainActivity main = company("13912000008");
        Store.Recruitment rec = publishPartner(main, "合伙人12H");
        // Button 5 opens the recruitment chooser for a group notice.
        main.findViewById(R.id.menu_home_recruitment_floating_button5).performClick();
        RecruitmentManageActivity choose = next(RecruitmentManageActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) choose.findViewById(R.id.listView);
        View row = row(list, 0);
        assertEquals("合伙人12H", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Position 1, not 0, because the inner list puts one view before the data rows (see
        // row()).
        list.getRefreshableView().performItemClick(row, 1, 0);
        PublishNoticeActivity notice = next(PublishNoticeActivity.class);

        ((EditText) notice.findViewById(R.id.edit_topic)).setText("集合12H");
        notice.findViewById(R.id.tv_right_text).performClick();
        // A topic without any content is refused with the content prompt.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.edit_detail)).setText("八点到门口");
        notice.findViewById(R.id.tv_right_text).performClick();
        waitFor("published", notice::isFinishing);
        // The test expects its notice to be the first one in the store.
        Store.Notice saved = server.store().notices().get(0);
        assertEquals(rec.groupId, saved.groupId);
        assertEquals("集合12H", saved.fields.getString("informTitle"));
        assertEquals("八点到门口", saved.fields.getString("informContent"));
        // The sign-in start time sent is the one shown in time_begin.
        assertEquals(text(notice, R.id.time_begin), saved.fields.getString("signInStartTime"));
    }

    @Test
    public void editCompanyInfo() {
        // The profile is filled as if registration were complete, with one picture as logo, ID
        // front, the first site photo and the licence, and a second site photo that should be
        // kept.
        Store.User me = newCompany("13912000009");
        // a company that has been through registration: logo, ID card, site and licence pictures
        String pic = server.fileUrl() + "/sample/company12.png";
        me.profile.put("logo", pic);
        me.profile.put("idcardPicFront", pic);
        String kept = server.fileUrl() + "/sample/company12b.png";
        me.profile.put("scenePhotos", java.util.Arrays.asList(pic, kept));
        me.profile.put("licensePhotos", java.util.Collections.singletonList(pic));
        me.profile.put("companyAddress", "旧地址");
        me.profile.put("contactName", "赵六");
        MainActivity main = loginCompany("13912000009");
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.main_info).performClick();
        NewCompanyInformationActivity info = next(NewCompanyInformationActivity.class);
        EditText name = (EditText) info.findViewById(R.id.activity_company_information_edit3);
        EditText address = (EditText) info.findViewById(R.id.activity_company_information_edit6);
        assertEquals("公司13912000009", name.getText().toString());
        assertEquals("旧地址", address.getText().toString());
        // The address field starts disabled.
        assertTrue(!address.isEnabled());

        // The first press of head_button1 comes before any edit; after the name is emptied, the
        // next press is refused with the name prompt.
        info.findViewById(R.id.head_button1).performClick();
        name.setText("");
        info.findViewById(R.id.head_button1).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        name.setText("新公司12I");
        address.setText("新地址12I");
        // one site photo is removed, and no new one is picked
        ViewGroup scenes = (ViewGroup) info.findViewById(R.id.activity_company_information_next_imageListLayout2);
        // After a long press on the first site photo and a tap on the second child, the save must
        // keep only the second photo.
        scenes.getChildAt(0).performLongClick();
        scenes.getChildAt(1).performClick();
        info.findViewById(R.id.head_button1).performClick();
        waitFor("saved", info::isFinishing);
        // The save sends the new name and address, keeps the logo and leaves scenePhotos holding
        // only the second picture.
        assertEquals("新公司12I", me.get("companyName"));
        assertEquals("新地址12I", me.get("companyAddress"));
        assertEquals(pic, me.get("logo"));
        assertEquals(java.util.Collections.singletonList(kept), me.profile.getJSONArray("scenePhotos"));
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 0 is January and 5 is June.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void releaseCustomJobAndForwardApplication() {
        MainActivity main = company("13912000010");
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // release_job opens the list of custom jobs.
        main.findViewById(R.id.release_job).performClick();
        ReleaseJobListActivity jobs = next(ReleaseJobListActivity.class);
        // without a job template the company is told to make one first
        jobs.findViewById(R.id.release_new_job).performClick();
        // While the company has no template, the release button only shows a tip dialog with
        // no_template_tip.
        waitFor("tip", () -> ShadowDialog.getLatestDialog() instanceof InformationTipDialog);
        assertEquals(jobs.getString(R.string.no_template_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_txt)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        saveTemplate("13912000010", "模板12J");
        jobs.findViewById(R.id.release_new_job).performClick();
        // The form starts only after the template check answers, so the test waits for a started
        // activity.
        waitFor("release form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReleaseJobDetailActivity form = next(ReleaseJobDetailActivity.class);
        ((EditText) form.findViewById(R.id.edit_job_name)).setText("销售助理12J");
        form.findViewById(R.id.job_template).performClick();
        // The template dropdown lists the template saved just before.
        pick(0);
        assertEquals("模板12J", text(form, R.id.job_template));
        form.findViewById(R.id.start_time).performClick();
        pickDate(2027, 0, 1);
        form.findViewById(R.id.end_time).performClick();
        pickDate(2027, 5, 1);
        ((TextView) form.findViewById(R.id.hire_num)).setText("3");
        form.findViewById(R.id.salary_month).performClick();
        pick(0);
        form.findViewById(R.id.category).performClick();
        pick(0);
        form.findViewById(R.id.education_bg).performClick();
        pick(0);
        form.findViewById(R.id.release_btn).performClick();
        // A release without any job perk label selected is refused with a toast.
        assertEquals("至少选择一个职位诱惑", ShadowToast.getTextOfLatestToast());
        RecyclerView labels = (RecyclerView) form.findViewById(R.id.recyclerview);
        waitFor("labels", () -> labels.getChildCount() > 0);
        labels.getChildAt(0).performClick();
        // the errand fee, paid from the balance
        server.store().userByPhone("13912000010", "2").balance = new java.math.BigDecimal("20.00");
        form.findViewById(R.id.fare).performClick();
        Dialog fee = ShadowDialog.getLatestDialog();
        fee.findViewById(R.id.dialog_reward_pay3).performClick();
        ((EditText) fee.findViewById(R.id.dialog_reward_payEt)).setText("10");
        // The fee dialog closes once the payment goes through, and the form then shows 10 in the
        // fare field.
        fee.findViewById(R.id.dialog_reward_sure).performClick();
        waitFor("fee paid", () -> !fee.isShowing());
        assertEquals("10", text(form, R.id.fare));
        form.findViewById(R.id.release_btn).performClick();
        waitFor("released", form::isFinishing);
        Store.CustomJob job = server.store().customJobs().stream()
                .filter(j -> "销售助理12J".equals(j.get("jname"))).findFirst().get();
        assertEquals("销售助理12J", job.get("jname"));
        assertEquals("模板12J", job.get("jtName"));
        // The stored job carries the name, the template name and the fee as errandsSum.
        assertEquals("10", job.get("errandsSum"));
        // Handing back the form's result makes the job list reload with the new row.
        giveResult(jobs, form);
        PullToRefreshListView list = (PullToRefreshListView) jobs.findViewById(R.id.ptr_listView);
        waitFor("job row", () -> findText(list, "销售助理12J") != null);
        row(list, 0).findViewById(R.id.release_edit_job).performClick();
        waitFor("edit form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReleaseJobDetailActivity edit = next(ReleaseJobDetailActivity.class);
        waitFor("edit form filled", () -> "销售助理12J".equals(text(edit, R.id.edit_job_name)));
        // saved again with the dates it was loaded with
        RecyclerView editLabels = (RecyclerView) edit.findViewById(R.id.recyclerview);
        // The labels must be loaded before saving again, because a release needs at least one
        // label.
        waitFor("labels", () -> editLabels.getChildCount() > 0);
        ((EditText) edit.findViewById(R.id.edit_job_name)).setText("销售助理12J改");
        edit.findViewById(R.id.release_btn).performClick();
        waitFor("edited", edit::isFinishing);
        assertEquals("销售助理12J改", job.get("jname"));

        // Two seekers apply to the job with stuType "1", reusing one body; call() overwrites its
        // session fields for the second user.
        Store.User seeker = server.store().addUser("13912000110", "pw13912000110", "1");
        seeker.profile.put("customerName", "孙七12J");
        seeker.profile.put("customerSex", "2");
        JSONObject apply = new JSONObject();
        apply.put("jid", job.id);
        apply.put("stuType", "1");
        call("13912000110", "1", "/custommadejobenroll/v4/modifyEnroll", apply);
        Store.User other = server.store().addUser("13912000111", "pw13912000111", "1");
        other.profile.put("customerName", "周八12J");
        call("13912000111", "1", "/custommadejobenroll/v4/modifyEnroll", apply);

        row(list, 0).findViewById(R.id.apply_manager).performClick();
        ApplyManageActivity applications = next(ApplyManageActivity.class);
        // Both applicants are forwarded; the first one's erStatus becomes "2".
        tap(applications, "孙七12J", R.id.forward_employ_btn);
        tap(applications, "周八12J", R.id.forward_employ_btn);
        assertEquals("2", erStatus(seeker));

        // forwarded applicants are agreed or refused on the 面试人员 tab
        row(list, 0).findViewById(R.id.apply_manager).performClick();
        ApplyManageActivity interviews = next(ApplyManageActivity.class);
        interviews.findViewById(R.id.apply_interview).performClick();
        tap(interviews, "孙七12J", R.id.employ_agree);
        // Agreeing sets erStatus "5" and refusing sets "9".
        assertEquals("5", erStatus(seeker));
        tap(interviews, "周八12J", R.id.employ_refuse);
        assertEquals("9", erStatus(other));
    }

    private static String erStatus(Store.User u) {
        // Reads the first custom enroll of this user; get() throws if the user has none.
        return server.store().customEnrolls().stream().filter(e -> e.uid.equals(u.id)).findFirst().get().erStatus;
    }

    /** The button `id` as shown in the list row of this applicant, or null. */
    private static View shownButton(View root, String name, int id) {
        // Any view whose parent is a ListView counts as a row. The button is returned only when
        // that row shows the name and the button is visible; otherwise the search goes on through
        // the children in order.
        if (root.getParent() instanceof ListView) {
            View button = root.findViewById(id);
            return findText(root, name) != null && button != null && button.isShown() ? button : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownButton(((ViewGroup) root).getChildAt(i), name, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button `id` in this applicant's row once the list shows it; done, the row leaves the list. */
    private static void tap(Activity screen, String name, int id) {
        // Waits for the button, taps it, then waits until the row no longer offers it, so the
        // status read right after a tap reflects the server's answer.
        View root = screen.getWindow().getDecorView();
        waitFor(name + " in the list", () -> shownButton(root, name, id) != null);
        shownButton(root, name, id).performClick();
        waitFor(name + " done", () -> shownButton(root, name, id) == null);
    }

    // ------------------------------------------------------------------ change avatar

    @Test
    public void companyChangesItsAvatarFromMine() throws Exception {
        // This company has its own password "pw53" and logs in without waiting for local tables,
        // since only the mine tab is used.
        Store.User company = server.store().addUser("13912053001", "pw53", "2");
        company.profile.put("companyName", "头像公司");
        company.profile.put("companyLocationId", "210100");
        company.profile.put("companyLocationName", "沈阳市");
        MainActivity main = login(company.phone, company.password, "2");
        main.findViewById(R.id.rl_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // pickImage hands an image to the avatar picker; the upload stores a headPic containing
        // /Sfile/, and after settle the save toast is the latest one.
        pickImage(main, main.findViewById(R.id.avatar));
        waitFor("the new avatar", () -> company.get("headPic") != null && company.get("headPic").contains("/Sfile/"));
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
