package com.sun.zhaobingmm;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.zhaobingmm.activity.CompanyInformationActivity;
import com.sun.zhaobingmm.activity.HomeInformationManageActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PostJobActivity;
import com.sun.zhaobingmm.db.DBOperator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 12 (J46-J53): a company publishes recruitments, hires, keeps templates and its profile. */
public class CompanyJobsTest extends AppTestBase {

    private static final String PARTNER = "402889815253b6d0015253e6db91000c";

    /** A registered company with its name and city filled in, logged in on the home tab. */
    private MainActivity company(String phone) {
        Store.User u = server.store().addUser(phone, "pw" + phone, "2");
        u.profile.put("companyName", "公司" + phone);
        u.profile.put("companyLocationId", "210100");
        u.profile.put("companyLocationName", "沈阳市");
        MainActivity main = login(phone, "pw" + phone, "2");
        waitFor("home menu and local tables", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null
                && DBOperator.getInstance() != null
                && !DBOperator.getInstance().queryClassificationByPid(PARTNER).isEmpty()
                && DBOperator.getInstance().getSingleCity("210100") != null);
        return main;
    }

    /** Taps row `index` of the list dialog shown last. */
    private static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = ((MaterialDialog) dialog).getRecyclerView();
        waitFor("dialog rows", () -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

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
        main.findViewById(R.id.menu_home_recruitment_floating_button4).performClick();
        pick(0);
        PostJobActivity post = next(PostJobActivity.class);
        waitFor("form", () -> post.findViewById(R.id.fragment_partner_button) != null);
        post.findViewById(R.id.fragment_partner_button).performClick();
        return post;
    }

    /** Publishes a partner recruitment through the form and returns what the server stored. */
    private Store.Recruitment publishPartner(MainActivity main, String title) {
        PostJobActivity post = partnerForm(main);
        View form = post.getWindow().getDecorView();
        type(form, R.id.fragment_partner_editText1, title);
        type(form, R.id.fragment_partner_editText2, "项目");
        type(form, R.id.fragment_partner_editText3, "资源");
        type(form, R.id.fragment_partner_editText4, "13900000000");
        type(form, R.id.fragment_partner_editText5, "张三");
        post.findViewById(R.id.head_post_job_button1).performClick();
        waitFor("published", post::isFinishing);
        assertEquals("信息发布成功", ShadowToast.getTextOfLatestToast());
        return recruitmentTitled(title);
    }

    /** Row `index` of a pull-to-refresh list once the server's answer filled it. */
    private static View row(PullToRefreshListView list, int index) {
        ListView rows = list.getRefreshableView();
        waitFor("list rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > index + 1
                && rows.getChildCount() > index + 1);
        return rows.getChildAt(index + 1);
    }

    @Test
    public void publishRecruitment() {
        Store.Recruitment rec = publishPartner(company("13912000001"), "合伙人12A");
        assertNotNull(rec);
        assertEquals("210100", rec.get("workCityId"));
        assertEquals("0", rec.get("topStatus"));
    }

    @Test
    public void publishingWithoutTitleIsRefused() {
        PostJobActivity post = partnerForm(company("13912000002"));
        View form = post.getWindow().getDecorView();
        type(form, R.id.fragment_partner_editText2, "项目12B");
        post.findViewById(R.id.head_post_job_button1).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertTrue(!post.isFinishing());
    }

    @Test
    public void companyWithUnknownCityIsSentToCompanyInfo() {
        Store.User u = server.store().addUser("13912000003", "pw", "2");
        u.profile.put("companyName", "公司12C");
        u.profile.put("companyLocationId", "999999");
        MainActivity main = login("13912000003", "pw", "2");
        waitFor("home menu", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null
                && DBOperator.getInstance() != null
                && !DBOperator.getInstance().queryClassificationByPid(PARTNER).isEmpty());
        main.findViewById(R.id.menu_home_recruitment_floating_button4).performClick();
        pick(0);
        PostJobActivity post = next(PostJobActivity.class);
        assertTrue(post.isFinishing());
        next(CompanyInformationActivity.class);
    }

    @Test
    public void manageRecruitments() {
        MainActivity main = company("13912000004");
        Store.Recruitment rec = publishPartner(main, "合伙人12D");
        main.findViewById(R.id.rl_skill).performClick();
        HomeInformationManageActivity manage = next(HomeInformationManageActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) manage.findViewById(R.id.listView);
        View row = row(list, 0);
        assertEquals("合伙人12D", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.findViewById(R.id.adapter_recruitment_button1).performClick();
        waitFor("taken off the shelf", () -> "2".equals(rec.releaseStatus));
        waitFor("row shows it", () -> "上架".equals(((TextView) row(list, 0).findViewById(R.id.adapter_recruitment_button1)).getText().toString()));

        row(list, 0).findViewById(R.id.adapter_recruitment_edit).performClick();
        PostJobActivity edit = next(PostJobActivity.class);
        EditText title = (EditText) edit.findViewById(R.id.fragment_partner_editText1);
        waitFor("form filled", () -> title != null && "合伙人12D".equals(title.getText().toString()));
        title.setText("合伙人12D改");
        edit.findViewById(R.id.head_post_job_button1).performClick();
        waitFor("updated", edit::isFinishing);
        assertEquals("合伙人12D改", rec.get("recruitmentTitle"));

        row(list, 0).findViewById(R.id.adapter_recruitment_button2).performClick();
        waitFor("deleted", () -> !server.store().recruitments().contains(rec));
    }
}
