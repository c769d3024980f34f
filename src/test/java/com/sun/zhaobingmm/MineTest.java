/*
 * Tests the Mine tab for the two kinds of user: user("1") plays the seeker and user("2") the
 * company. Each test sets records in server.store() before opening a screen, drives the UI through
 * the base-class helpers, then checks either the screens shown or what the store holds afterwards.
 * Covered are the More page, rows that only show a toast, the points row, feedback, help articles,
 * promoter invitees with a poster link and a QR code, applications grouped by status, involved
 * training and work, the group web page and its JavaScript bridge, the career archive and its
 * reload after the VIP page, and profile editing. Started activities are read back through
 * next(...) or the application shadow, because Robolectric records launches without running them.
 */
package com.sun.zhaobingmm;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.zhaobingmm.activity.AddCertificateAcitivity;
import com.sun.zhaobingmm.activity.ArchivesActivity;
import com.sun.zhaobingmm.activity.EventDetailsActivity;
import com.sun.zhaobingmm.activity.FeedBackActivity;
import com.sun.zhaobingmm.activity.FeedbackListActivity;
import com.sun.zhaobingmm.activity.HelpActivity;
import com.sun.zhaobingmm.activity.HelpListActivity;
import com.sun.zhaobingmm.activity.JobListActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.MinePersonalInfoActivity;
import com.sun.zhaobingmm.activity.MoreActivity;
import com.sun.zhaobingmm.activity.MyInvolvedTrainActivity;
import com.sun.zhaobingmm.activity.MyInvolvedWorkActivity;
import com.sun.zhaobingmm.activity.MyPromoterActivity;
import com.sun.zhaobingmm.activity.PersonalInformationActivity;
import com.sun.zhaobingmm.activity.PromoterQrActivity;
import com.sun.zhaobingmm.activity.SingleChatActivity;
import com.sun.zhaobingmm.activity.TrainingDetialsActivity;
import com.sun.zhaobingmm.activity.VipBuyActivity;
import com.sun.zhaobingmm.activity.WebActivity;
import com.sun.zhaobingmm.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab. */
public class MineTest extends MineTestBase {

    // ------------------------------------------------------------------ "More" and placeholder rows

    @Test
    public void moreShowsTheVersionFromTheSeekerList() {
        // The expected text is built from BuildConfig, so the test follows whatever version the
        // build sets.
        row(mine(user("1")), R.string.more);
        assertEquals("当前版本 V" + BuildConfig.VERSION_NAME, text(next(MoreActivity.class), R.id.tv_version));
    }

    @Test
    public void moreShowsTheVersionFromTheCompanyList() {
        // Same check from the company's list, which reaches the same MoreActivity through its own
        // row.
        row(mine(user("2")), R.string.more);
        assertEquals("当前版本 V" + BuildConfig.VERSION_NAME, text(next(MoreActivity.class), R.id.tv_version));
    }

    @Test
    public void evaluationAndReportRowsOnlySayComingSoon() {
        MainActivity seeker = mine(user("1"));
        row(seeker, R.string.my_evaluation);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared between rows. Without this, the second check could pass on
        // the first row's toast.
        ShadowToast.reset();
        row(seeker, R.string.employment_report);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Both rows must leave the activity stack untouched as well as showing the toast.
        assertTrue(nothingStarted());
    }

    @Test
    public void companyScoreRowShowsPointsAndDoesNothing() {
        Store.User company = user("2");
        // The points are set before mine() loads the list, so the list row shows 37.
        company.integral = 37;
        MainActivity main = mine(company);
        // Toasts from opening the tab are cleared, so the null check covers only the score row's
        // click.
        ShadowToast.reset();
        row(main, R.string.my_score);
        assertTrue(nothingStarted());
        assertNull(ShadowToast.getLatestToast());
        // The value is found in the list's row text, not in a separate screen.
        waitForRow(main.findViewById(R.id.listView), "37");
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void companySendsFeedbackAndSeesItListed() {
        Store.User u = user("2");
        row(mine(u), R.string.feedback);
        FeedbackListActivity list = next(FeedbackListActivity.class);
        // head_right on the feedback list opens the writing screen.
        list.findViewById(R.id.head_right).performClick();
        FeedBackActivity write = next(FeedBackActivity.class);
        ((EditText) write.findViewById(R.id.content)).setText("列表加载太慢");
        write.findViewById(R.id.tv_right_text).performClick();
        // Saving is asynchronous. The writer finishes only after the server accepts it, and the
        // thank-you toast comes with that.
        waitFor("feedback saved", write::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Index 0 relies on this being the only note in the store. The text is kept under the
        // field opinionContent.
        Store.Note note = server.store().notes().get(0);
        assertEquals(u.id, note.userId);
        assertEquals("列表加载太慢", note.fields.getString("opinionContent"));

        // A new list is built directly, so the listing is loaded afresh from the server and must
        // include the new note.
        FeedbackListActivity again = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        View rv = again.findViewById(R.id.activity_list_feedback_recyclerView);
        waitFor("feedback listed", () -> shows(rv, "列表加载太慢"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        Store.User u = user("2");
        row(mine(u), R.string.feedback);
        next(FeedbackListActivity.class).findViewById(R.id.head_right).performClick();
        FeedBackActivity write = next(FeedBackActivity.class);
        // The note count is taken first, so the check below proves that the empty submit stored
        // nothing.
        int notes = server.store().notes().size();
        write.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        // An empty submit must leave the writer open as well as showing the toast.
        assertFalse(write.isFinishing());
        assertEquals(notes, server.store().notes().size());
    }

    // ------------------------------------------------------------------ help

    @Test
    public void helpListOpensAnArticle() {
        row(mine(user("1")), R.string.help);
        HelpListActivity help = next(HelpListActivity.class);
        ListView list = help.findViewById(R.id.activity_list_help_listView);
        // The adapter is set only after the help list answers, so both the null check and the
        // count check are needed.
        waitFor("help list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The expected title and content come from the server's help dictionary, not from
        // literals.
        JSONObject first = server.store().dict("help").getJSONObject(0);
        View item = list.getAdapter().getView(0, null, list);
        // Each help row is a bare TextView, hence the direct cast.
        assertEquals(first.getString("artTitle"), ((TextView) item).getText().toString());
        // Clicking position 0 opens the first article, whose body and title must match the same
        // dictionary entry.
        list.performItemClick(item, 0, 0);
        HelpActivity article = next(HelpActivity.class);
        assertEquals(first.getString("artContent"), text(article, R.id.help_content));
        assertEquals(first.getString("artTitle"), text(article, R.id.tv_title));
    }

    // ------------------------------------------------------------------ promoter / invite

    @Test
    public void companyPromoterListsInviteesAndShowsTheQrCode() throws Exception {
        Store.User u = user("2");
        Store.User invitee = user("1");
        // The invitee is linked by the promoter's phone, which also serves as the invite code
        // shown below.
        invitee.invitedBy = u.phone;
        row(mine(u), R.string.mine_promotion);
        MyPromoterActivity promoter = next(MyPromoterActivity.class);
        assertEquals(u.phone, text(promoter, R.id.promoter_code_content));
        ListView list = list(promoter, R.id.my_promoter_listView);
        // The list's adapter may not exist yet, hence the null check before counting.
        waitFor("invitees", () -> rows(list) != null && rows(list).getCount() > 0);
        View item = rows(list).getView(0, null, list);
        String p = invitee.phone;
        // The middle of the invitee's number is masked: the first three characters, four
        // asterisks, then everything from index 7, so 12345678901 shows as 123****8901.
        assertEquals(p.substring(0, 3) + "****" + p.substring(7), ((TextView) item.findViewById(R.id.promoter_code)).getText().toString());

        promoter.findViewById(R.id.promoter_haibao).performClick();
        // The poster page is read from the application's started activities, and its webLink must
        // carry customerType 2 and the promoter's phone as invite code.
        Intent poster = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("http://register.promoter.example/#/pages/poster?customerType=2&inviteCode=" + u.phone,
                poster.getStringExtra("webLink"));

        promoter.findViewById(R.id.promoter_qr).performClick();
        PromoterQrActivity qr = next(PromoterQrActivity.class);
        // The QR code's drawable is taken as a bitmap. Its first 300 by 300 pixels go into an int
        // array of the same size.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.activity_promoter_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        // ZXing decodes those pixels, so the test checks the encoded text itself, which must end
        // with the promoter's phone as invite code.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(300, 300, pixels)))).getText();
        assertEquals("http://register.example/#/pages/register?inviteCode=" + u.phone, read);
    }

    // ------------------------------------------------------------------ my applications by status

    @Test
    public void applicationsAreListedByStatus() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        // The last argument separates the two states. One application stays waiting, the other is
        // hired.
        applied(company, seeker, "J67等待录用", false);
        applied(company, seeker, "J67已录用", true);
        MainActivity main = mine(seeker);
        main.findViewById(R.id.waiting).performClick();
        JobListActivity waiting = next(JobListActivity.class);
        assertEquals(main.getString(R.string.wait_admit), text(waiting, R.id.tv_title));
        ListView list = list(waiting, R.id.listView);
        waitForRow(list, "J67等待录用");
        // Exactly one row in each list shows that each status screen leaves out the other
        // application.
        assertEquals(1, rows(list).getCount());

        main.findViewById(R.id.admit).performClick();
        JobListActivity admitted = next(JobListActivity.class);
        assertEquals(main.getString(R.string.already_admit), text(admitted, R.id.tv_title));
        ListView hired = list(admitted, R.id.listView);
        waitForRow(hired, "J67已录用");
        assertEquals(1, rows(hired).getCount());
    }

    // ------------------------------------------------------------------ my involved work / training

    @Test
    public void involvedTrainingListsWhatTheSeekerSignedUpFor() {
        Store.User seeker = user("1");
        Store.Training t = server.store().trainings().get(0);
        // Adding the seeker's id to the first training's applicants is all that makes it appear as
        // signed up.
        t.applicants.add(seeker.id);
        row(mine(seeker), R.string.my_involved_train);
        MyInvolvedTrainActivity trains = next(MyInvolvedTrainActivity.class);
        assertEquals("我参与的实训", text(trains, R.id.tv_title));
        ListView list = list(trains, R.id.my_involved_listView);
        waitForRow(list, t.get("skillTitle"));
        assertEquals(1, rows(list).getCount());
        // Position 1 is passed for the first data row, and the detail must open for training t,
        // identified by trainId.
        list.performItemClick(rows(list).getView(0, null, list), 1, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainingDetialsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(t.id, detail.getStringExtra("trainId"));
    }

    @Test
    public void involvedWorkFromTheHomeButtonPicksAHiredJobToShare() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        Store.Enroll e = applied(company, seeker, "J68参与的工作", true);
        // The seeker's first home floating button opens the involved-work list in a job-picking
        // mode.
        home(seeker).findViewById(R.id.menu_home_job_floating_button1).performClick();
        MyInvolvedWorkActivity work = next(MyInvolvedWorkActivity.class);
        assertEquals("请选择活动", text(work, R.id.tv_title));
        ListView list = list(work, R.id.listView);
        waitForRow(list, "J68参与的工作");
        list.performItemClick(rows(list).getView(0, null, list), 1, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(e.recruitmentId, detail.getStringExtra("id"));
        // The detail opens for the hired job's recruitment id with IS_SHARE set, not as a plain
        // detail page.
        assertTrue(detail.getBooleanExtra("IS_SHARE", false));
    }

    // ------------------------------------------------------------------ web pages: my group and my resume

    @Test
    public void groupPageOpensWithItsChatAndPhoneBridge() {
        Store.User seeker = user("1");
        MainActivity main = mine(seeker);
        row(main, R.string.mine_group);
        WebActivity web = next(WebActivity.class);
        assertEquals(main.getString(R.string.mine_group), text(web, R.id.head_title));
        WebView view = web.findViewById(R.id.activity_web_webView);
        // The page URL ends with the seeker's id, so each user loads their own group page.
        assertEquals("http://app.example:81/mygroup?id=" + seeker.id, shadowOf(view).getLastLoadedUrl());

        // The object registered under the JavaScript name zbmm is the activity itself. Calling its
        // methods directly does what the page would do through the bridge.
        WebActivity bridge = (WebActivity) shadowOf(view).getJavascriptInterface("zbmm");
        bridge.phone("13800138000");
        // phone starts a dial intent whose data is a tel: URI of the given number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
        // chat opens a single chat with the first argument as conversationId and the third as
        // conversationName. The empty second argument is not checked.
        bridge.chat("peer14", "", "群友");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("peer14", chat.getStringExtra("conversationId"));
        assertEquals("群友", chat.getStringExtra("conversationName"));
    }

    // ------------------------------------------------------------------ career archive / 档案

    /** The seeker's archive, generated from the Mine row. */
    ArchivesActivity archive(Store.User seeker) {
        row(mine(seeker), R.string.my_archives);
        ArchivesActivity page = next(ArchivesActivity.class);
        // Clicking archives_product generates the archive. Callers must then wait for ll_top to
        // become visible before reading the page.
        page.findViewById(R.id.archives_product).performClick();
        return page;
    }

    @Test
    public void archiveShowsFinishedWorkAndIsKeptPerUser() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        seeker.profile.put("manifesto", "踏实肯干");
        // A job with status 6 fills the work-experience section. A training with the seeker as
        // applicant fills the training list.
        applied(company, seeker, "J69已完成的工作", true).status = 6;
        server.store().training("t2").applicants.add(seeker.id);
        ArchivesActivity page = archive(seeker);
        waitFor("archive", () -> page.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        assertEquals("踏实肯干", text(page, R.id.word_content));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_work).getVisibility());
        ListView work = page.findViewById(R.id.listview_work_experience);
        assertTrue(shows(rows(work).getView(0, null, work), "J69已完成的工作"));
        // a training with no shares of it keeps an empty share list at no height
        ListView trainings = page.findViewById(R.id.listview_train);
        assertEquals(0, rows(trainings).getView(0, null, trainings).findViewById(R.id.listview_train_share).getLayoutParams().height);
        // The archives_product block is hidden once an archive exists.
        assertEquals(View.GONE, page.findViewById(R.id.rl_archives_product).getVisibility());
        // The generated archive is kept in the archives preferences under the seeker's id. The
        // stored text is the assertion message, which shows what was kept on failure.
        String kept = page.getSharedPreferences("archives", 0).getString(seeker.id, null);
        assertTrue(kept, kept.contains("J69已完成的工作"));
        page.findViewById(R.id.toolbar_export).performClick();
        // Export is not carried out. It only shows this toast.
        assertEquals("导出功能正在完善开发中，请坚持丰富你的档案。尽请期待！", ShadowToast.getTextOfLatestToast());
    }

    /** Back from the VIP page (request 200, result 300) as a VIP: the archive is fetched again. */
    @Test
    public void archiveReloadsAfterBecomingVip() {
        Store.User seeker = user("1");
        seeker.vipStatus = "1";
        seeker.vipLevel = "1";
        // The manifesto changes after the first load, so only a fresh request after the VIP page
        // can show the second text.
        seeker.profile.put("manifesto", "第一版");
        ArchivesActivity page = archive(seeker);
        waitFor("archive", () -> page.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        seeker.profile.put("manifesto", "第二版");
        returnFromVipPage(page);
        waitFor("reloaded archive", () -> "第二版".equals(text(page, R.id.word_content)));
        // For a VIP, the update and export buttons stay visible after the reload.
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar_update).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar_export).getVisibility());
    }

    /** A seeker who is still no VIP after the VIP page (payment never made) keeps the page as it was. */
    @Test
    public void nonVipArchiveIsNotReloaded() {
        Store.User seeker = user("1");
        seeker.profile.put("manifesto", "未开通");
        ArchivesActivity page = archive(seeker);
        waitFor("archive", () -> page.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        seeker.profile.put("manifesto", "不应出现");
        // The latest dialog is captured first. The check passes unless returning opens a new
        // progress dialog with the archive-generating message.
        Dialog before = ShadowDialog.getLatestDialog();
        returnFromVipPage(page);
        Dialog after = ShadowDialog.getLatestDialog();
        assertTrue("archive requested again", after == before || !(after instanceof ProgressDialog)
                || !"正在生成档案...".equals(shadowOf((ProgressDialog) after).getMessage().toString()));
        // Without a reload the page still shows the first manifesto, not the one set afterwards.
        assertEquals("未开通", text(page, R.id.word_content));
    }

    /** Opens the VIP page from the archive and leaves it, handing its result back to the archive. */
    void returnFromVipPage(ArchivesActivity page) {
        page.findViewById(R.id.toolbar_buyVip).performClick();
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(VipBuyActivity.class.getName(), request.getComponent().getClassName());
        // The VIP page is asked for with startSource 2, checked here before the page is built.
        assertEquals("2", request.getStringExtra("startSource"));
        ActivityController<VipBuyActivity> vip = Robolectric.buildActivity(VipBuyActivity.class, request).setup();
        // The page is torn down without paying. It must still end with result code 300.
        vip.pause().stop().destroy();
        assertEquals(300, shadowOf(vip.get()).getResultCode());
        // The result goes back with the same request intent, so the archive handles it as the
        // answer to its own request.
        shadowOf(page).receiveResult(request, shadowOf(vip.get()).getResultCode(), shadowOf(vip.get()).getResultIntent());
    }

    // ------------------------------------------------------------------ job-seeker profile view and edit

    @Test
    public void seekerEditsTheProfileAndTheServerKeepsIt() throws Exception {
        Store.User seeker = user("1");
        JSONObject p = seeker.profile;
        // The profile is filled in full first, so the info and edit screens open with these values
        // already shown.
        p.put("headPic", server.fileUrl() + "/head14.png");
        p.put("birthday", "2000-01-01");
        p.put("highestEducation", 3);
        p.put("schoolId", "s14");
        p.put("schoolName", "J66大学");
        p.put("isGraduate", 2);
        p.put("graduateYear", "2022");
        p.put("firstJoinWork", "2022-07");
        p.put("residentCityId", "c1");
        p.put("residentCityName", "常驻城");
        p.put("hometownCityId", "c2");
        p.put("hometownCityName", "户籍城");
        p.put("manifesto", "旧宣言");
        String saved = server.fileUrl() + "/cert14.png";
        // One certificate is stored already, so after adding one the list must hold two, with this
        // one kept first.
        p.put("certHonors", Collections.singletonList(saved));
        MainActivity main = mine(seeker);
        main.findViewById(R.id.main_info).performClick();
        MinePersonalInfoActivity info = next(MinePersonalInfoActivity.class);
        assertEquals("姓名： " + p.getString("customerName"), text(info, R.id.name));
        // The gender comes from the user fixture. It is not set in this test.
        assertEquals("女", text(info, R.id.gender));
        // a new avatar is uploaded, then saved once
        int toasts = ShadowToast.shownToastCount();
        pickImage(info, info.findViewById(R.id.avatar));
        // The new avatar is uploaded first. The profile's headPic changes only after the save, so
        // the test waits on it.
        waitFor("avatar saved", () -> !seeker.get("headPic").endsWith("/head14.png"));
        settle();
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        info.findViewById(R.id.tv_right_text).performClick();
        PersonalInformationActivity edit = next(PersonalInformationActivity.class);
        assertEquals("J66大学", text(edit, R.id.graduated_school));
        assertEquals("常驻城", text(edit, R.id.city));
        ((EditText) edit.findViewById(R.id.job_declaration)).setText("新宣言");
        edit.findViewById(R.id.tv_right_text).performClick();
        AddCertificateAcitivity certificates = next(AddCertificateAcitivity.class);
        // The certificate screen opened from editing carries updata_info as true.
        assertTrue(certificates.getIntent().getBooleanExtra("updata_info", false));
        ListView certificateList = certificates.findViewById(R.id.listview);
        pickImage(certificates, certificates.findViewById(R.id.add_btn));
        // pickImage adds a second certificate next to the stored one.
        waitFor("second certificate", () -> certificateList.getAdapter().getCount() == 2);
        certificates.findViewById(R.id.head_right).performClick();
        // head_right on the certificate screen saves the whole edit. The server's profile then
        // holds the new manifesto and keeps the school.
        waitFor("profile saved", () -> "新宣言".equals(seeker.get("manifesto")));
        assertEquals("J66大学", seeker.get("schoolName"));
        JSONArray certs = p.getJSONArray("certHonors");
        assertEquals(2, certs.size());
        assertEquals(saved, certs.get(0));
        // After saving, the app starts another activity, and the next call checks that it is
        // MainActivity.
        waitFor("back to the main screen", () -> !nothingStarted());
        next(MainActivity.class);
    }

    @Test
    public void aStudentsGradeIsKeptWhenTheProfileIsEdited() {
        Store.User seeker = user("1");
        JSONObject p = seeker.profile;
        p.put("headPic", server.fileUrl() + "/head14.png");
        p.put("birthday", "2003-01-01");
        p.put("highestEducation", 6);
        p.put("schoolId", "s14");
        p.put("schoolName", "J66大学");
        // isGraduate 1 with schoolClass 2 describes a current student. The edit screen must show
        // this as the grade text.
        p.put("isGraduate", 1);
        p.put("schoolClass", 2);
        p.put("residentCityId", "c1");
        p.put("residentCityName", "常驻城");
        p.put("hometownCityId", "c2");
        p.put("hometownCityName", "户籍城");
        MainActivity main = mine(seeker);
        main.findViewById(R.id.main_info).performClick();
        next(MinePersonalInfoActivity.class).findViewById(R.id.tv_right_text).performClick();
        PersonalInformationActivity edit = next(PersonalInformationActivity.class);
        assertEquals("在校二年级", text(edit, R.id.school_class));
        // Reaching AddCertificateAcitivity shows that the form accepted the grade as loaded,
        // without the user picking it again.
        edit.findViewById(R.id.tv_right_text).performClick();
        next(AddCertificateAcitivity.class);
    }
}
