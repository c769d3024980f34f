/*
 * Tests a person's share page, reached by tapping a share's author row in the home feed.
 * authorPage does the shared setup: the author logs in and publishes a share, then logs out. The
 * viewer then logs in, refreshes the feed until that share is on top, taps its author row and
 * waits for the page to show the author's name. Each test then drives one action on the page,
 * checking what the page shows or which activity it starts, and reading the server's store to
 * confirm the effect. The actions are changing the background, paging through many shares, adding
 * a friend, reporting a share, and a company user's résumé and call actions.
 */
package com.sun.zhaobingmm;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.activity.ReportActivity;
import com.sun.zhaobingmm.activity.ShareDetailsActivity;
import com.sun.zhaobingmm.activity.WebActivity;
import com.sun.zhaobingmm.adapter.PersonalSharingAdapter;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.HomeShareHolder;
import com.sun.zhaobingmm.network.model.PersonalSharingInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.Store;

import static com.sun.zhaobingmm.HomeFeedTest.home;
import static com.sun.zhaobingmm.HomeFeedTest.logout;
import static com.sun.zhaobingmm.HomeFeedTest.refreshUntilTop;
import static com.sun.zhaobingmm.HomeFeedTest.row;
import static com.sun.zhaobingmm.HomeFeedTest.seeker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A person's share page, reached from the feed: friends, résumé, call, report. */
public class PersonalSharingTest extends AppTestBase {

    /**
     * Kept only to reach publish, which is called on an instance; the other feed helpers are
     * imported statically.
     */
    private final HomeFeedTest feed = new HomeFeedTest();

    /** The author posts a share; then the viewer logs in and opens the author's page from the feed. */
    private PersonalSharingActivity authorPage(Store.User author, String text, Store.User viewer, String viewerType) {
        // The author always logs in as type "1", so authorPage needs a seeker account as author
        // whatever viewerType is.
        MainActivity first = login(author.phone, author.password, "1");
        feed.publish(first, text);
        // The author logs out before the viewer logs in; viewer may be the same user, as in
        // ownerChangesThePageBackground.
        logout(first);
        MainActivity main = login(viewer.phone, viewer.password, viewerType);
        HomeFragment f = home(main);
        refreshUntilTop(f, text);
        // Row 1 of the feed is expected to hold the share just refreshed to the top; clicking its
        // item view opens its author's page.
        row(f, 1, HomeShareHolder.class).itemView.performClick();
        PersonalSharingActivity page = next(PersonalSharingActivity.class);
        // The wait ends only when the header shows the author's customerName from the store, so
        // the page has loaded the author's data and not just been created.
        waitFor("the page", () -> author.get("customerName").equals(text(page, R.id.header_personal_sharing_textView_name)));
        return page;
    }

    /**
     * The pull-to-refresh view wraps the real ListView; that inner list's adapter counts header
     * and footer views along with the rows.
     */
    private static ListView list(PersonalSharingActivity page) {
        return ((PullToRefreshListView) page.findViewById(R.id.activity_personal_sharing_listView)).getRefreshableView();
    }

    @Test
    public void ownerChangesThePageBackground() throws Exception {
        Store.User owner = seeker("13909000035", "丁五");
        PersonalSharingActivity page = authorPage(owner, "my background", owner, "1");
        // The background image view is handed to pickImage; the test then waits for the owner's
        // stored shareBackgroundPicUrl to hold a path containing "/Sfile/".
        pickImage(page, page.findViewById(R.id.header_personal_sharing_imageView_background));
        waitFor("the new background", () -> owner.get("shareBackgroundPicUrl") != null
                && owner.get("shareBackgroundPicUrl").contains("/Sfile/"));
    }

    /** The user scrolls the list to its top, drags it down and lets go. */
    private static void pull(PullToRefreshListView view) {
        // Scrolling back by the view's full height brings the list to its top, and the wait
        // confirms position 0 is first visible before the drag starts.
        view.getRefreshableView().scrollListBy(-view.getHeight());
        waitFor("the top of the list", () -> view.getRefreshableView().getFirstVisiblePosition() == 0);
        // Five touch points: down at y 100, moves to 120, 130 and 1000, up at 1000, with event
        // times i*10, i.e. 0, 10, 20, 30 and 40 ms.
        int[] ys = {100, 120, 130, 1000, 1000};
        for (int i = 0; i < ys.length; i++) {
            // The first event is ACTION_DOWN, the last ACTION_UP and the three in between
            // ACTION_MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 100, ys[i], 0));
        }
    }

    @Test
    public void pullsPageThroughFortyFiveSharesOnce() {
        Store.User author = seeker("13909000037", "丁七");
        MainActivity first = login(author.phone, author.password, "1");
        // i runs 1 to 44, so 44 shares are published here; authorPage publishes the 45th, "paged
        // 45".
        for (int i = 1; i < 45; i++) {
            feed.publish(first, "paged " + i);
        }
        logout(first);
        PersonalSharingActivity page = authorPage(author, "paged 45", author, "1");
        PullToRefreshListView pull = page.findViewById(R.id.activity_personal_sharing_listView);
        // Two pulls, each followed by settle so any answer is in before the next pull starts.
        for (int i = 0; i < 2; i++) {
            pull(pull);
            settle();
        }
        // The wrapped PersonalSharingAdapter's own list is read, so header and footer rows of the
        // HeaderViewListAdapter are not counted.
        List<PersonalSharingInfo> rows = ((PersonalSharingAdapter) ((HeaderViewListAdapter) list(page).getAdapter())
                .getWrappedAdapter()).getPersonalSharingInfoList();
        assertEquals(45, rows.size());
        // 45 rows with 45 distinct ids means each share appears exactly once, with no page loaded
        // twice by the two pulls.
        assertEquals(45, rows.stream().map(PersonalSharingInfo::getId).distinct().count());
        // Once all 45 are in, the test expects the view's pull mode to be DISABLED.
        assertEquals(PullToRefreshBase.Mode.DISABLED, pull.getMode());
    }

    @Test
    public void seekerSeesTheAuthorsSharesAndAddsAFriend() {
        Store.User author = seeker("13909000031", "丁一");
        Store.User viewer = seeker("13909000032", "丁二");
        PersonalSharingActivity page = authorPage(author, "my page", viewer, "1");
        // The phone is shown masked, keeping the first three and last four digits: 13909000031
        // becomes 139****0031.
        assertEquals("139****0031", text(page, R.id.header_personal_sharing_textView_phone));
        // A seeker viewer gets no résumé link; companySalesSeesTheResumeAndCanCall shows the
        // company case.
        assertEquals(View.GONE, page.findViewById(R.id.header_personal_sharing_textView_resume).getVisibility());
        ListView list = list(page);
        // Real rows are the adapter count minus header and footer views; 1 is the single share the
        // author published.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        View add = page.findViewById(R.id.header_personal_sharing_textView_user);
        // The click is made only once the button reads "加为好友", so it hits the add-friend state.
        waitFor("not friends yet", () -> "加为好友".equals(text(page, R.id.header_personal_sharing_textView_user)));
        add.performClick();
        // After the apply the button is hidden and a toast confirms it; the first stored friend
        // apply must run from viewer to author.
        waitFor("applied", () -> add.getVisibility() == View.GONE);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        Store.FriendApply apply = server.store().friendApplies().get(0);
        assertEquals(viewer.id, apply.fromUserId);
        assertEquals(author.id, apply.toUserId);

        // a share on the page opens its detail
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // Tapping the first row after the headers opens that share's detail, whose text must be
        // the published "my page".
        ShareDetailsActivity detail = next(ShareDetailsActivity.class);
        waitFor("detail", () -> detail.findViewById(R.id.header_share_details_textView_context) != null);
        assertEquals("my page", text(detail, R.id.header_share_details_textView_context));
    }

    @Test
    public void reportAShareOnlyWithAReason() {
        Store.User author = seeker("13909000033", "丁三");
        Store.User viewer = seeker("13909000034", "丁四");
        PersonalSharingActivity page = authorPage(author, "report me", viewer, "1");
        Store.Share s = server.store().shares().get(0);
        ListView list = list(page);
        // The long-click listener is called directly on the first share row with a null view, as a
        // long press would, and the dialog's positive button leads on to the report page.
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // peek leaves the intent in place for next(ReportActivity.class); its reportId must be the
        // share's id.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(s.id, intent.getStringExtra("reportId"));
        ReportActivity report = next(ReportActivity.class);

        // The note count is taken first, so the check below measures exactly one new note.
        int notes = server.store().notes().size();
        // Sending before any reason is picked is refused with a toast.
        report.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast());
        // Picking the second reason and sending again ends with the report activity finishing.
        report.findViewById(R.id.activity_report_textView2).performClick();
        report.findViewById(R.id.tv_right_text).performClick();
        waitFor("reported", report::isFinishing);
        assertEquals(notes + 1, server.store().notes().size());
        Store.Note n = server.store().notes().get(0);
        assertEquals("report", n.kind);
        assertEquals(s.id, n.fields.getString("reportId"));
        assertEquals("2", n.fields.getString("reportType"));
        // The stored reason must equal the label of the picked reason view, with reportType "2".
        assertEquals(text(report, R.id.activity_report_textView2), n.fields.getString("reportReason"));
    }

    @Test
    public void companySalesSeesTheResumeAndCanCall() {
        Store.User author = seeker("13909000035", "丁五");
        // A company account (type "2") whose profile holds a name, a location and
        // intracompanySales "1"; for this viewer the page is expected to offer the résumé and a
        // call.
        Store.User sales = server.store().addUser("13909000036", "pw36", "2");
        sales.profile.put("companyName", "丁公司");
        sales.profile.put("companyLocationId", "210100");
        sales.profile.put("intracompanySales", "1");
        PersonalSharingActivity page = authorPage(author, "hire me", sales, "2");

        page.findViewById(R.id.header_personal_sharing_textView_resume).performClick();
        // getNextStartedActivity consumes this intent, so the one read after the menu tap is the
        // dial intent.
        Intent resume = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), resume.getComponent().getClassName());
        // The résumé URL must carry the author's id and self=0.
        assertTrue(resume.getStringExtra("url").contains("id=" + author.id + "&self=0"));

        page.findViewById(R.id.header_personal_sharing_textView_more).performClick();
        // The "more" menu's list is looked up by the dialogplus_list id under the window's root
        // view, not the activity's content.
        ListView choices = (ListView) page.getWindow().getDecorView().getRootView()
                .findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // The first choice starts ACTION_DIAL with "tel:" plus the author's phone, which opens the
        // dialer rather than placing a call.
        choices.performItemClick(null, choices.getHeaderViewsCount(), 0);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + author.phone, dial.getDataString());
    }
}
