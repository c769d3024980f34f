/*
 * Tests the evaluation flows opened from the Mine tab and the home floating buttons, running real
 * activities against a local server whose store the tests set up and then read back. A seeker
 * rates a company: the job is marked with status 6, the waiting list is opened, a rating screen is
 * built from the captured request, and the test opens the red packet that follows. Other tests
 * cover changing impression labels, pull-to-refresh, and a company rating one applicant through
 * the applicant list. Robolectric only records started activities, so each test builds the next
 * screen from the captured intent and hands its result back with receiveResult.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sun.zhaobingmm.activity.CommentApplierListActivity;
import com.sun.zhaobingmm.activity.EvaluationToBusinessActivity;
import com.sun.zhaobingmm.activity.EvaluationToParticipantsActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluations from the Mine tab and the home buttons. */
public class MineEvaluationTest extends MineTestBase {

    // ------------------------------------------------------------------ evaluations

    /** Clicks the evaluate button of the first row of a waiting-evaluation list and returns the request. */
    static ShadowActivity.IntentForResult evaluate(Activity a, ListView list) {
        // getView with a null convertView has the adapter build a fresh first row, so the click
        // works even when the ListView has not laid out any children.
        rows(list).getView(0, null, list).findViewById(R.id.evaluation).performClick();
        // This consumes the recorded request. Robolectric does not launch it, so callers must
        // build the target activity from the returned intent themselves.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** The seeker's waiting-evaluation list, opened from Mine once the job with this title is finished. */
    WaitEvaluationActivity waitingList(Store.User company, Store.User seeker, String title) {
        // The record returned by applied gets status 6 before any screen loads, so the list
        // fetched next already sees it.
        applied(company, seeker, title, true).status = 6;
        row(mine(seeker), R.string.to_be_evaluated);
        WaitEvaluationActivity waiting = next(WaitEvaluationActivity.class);
        // The list loads asynchronously, so the test waits for the row with this title before
        // callers click anything.
        waitForRow(list(waiting, R.id.listView), title);
        return waiting;
    }

    /** Opens the red packet the screen shows, then closes it. */
    static void openRedPacket(Activity a) {
        // The red packet appears only after the submit's answer arrives, so the test polls for its
        // open button.
        waitFor("red packet", () -> a.findViewById(R.id.fragment_red_imageView_open) != null);
        a.findViewById(R.id.fragment_red_imageView_open).performClick();
        // A title that starts with this text is the sign that opening has finished. Closing
        // earlier would skip the unpack.
        waitFor("opened", () -> text(a, R.id.fragment_red_textView1).startsWith("收到红包"));
        a.findViewById(R.id.fragment_red_textView4).performClick();
        // Idling the main looper runs work that the close click posted, such as dismissing and
        // finishing, before callers check isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seekerRatesTheCompanyAndGetsARedPacket() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        WaitEvaluationActivity waiting = waitingList(company, seeker, "J70评价企业");
        ListView list = list(waiting, R.id.listView);
        ShadowActivity.IntentForResult asked = evaluate(waiting, list);
        // This test expects request code 10004 for the seeker-to-company rating. The company path
        // below expects 10005.
        assertEquals(10004, asked.requestCode);
        // The controller is kept rather than just the activity, because the test later calls
        // recreate on it.
        ActivityController<EvaluationToBusinessActivity> c =
                Robolectric.buildActivity(EvaluationToBusinessActivity.class, asked.intent).setup();
        EvaluationToBusinessActivity rate = c.get();
        // The company name loads asynchronously. Waiting for it makes sure the screen has its data
        // before submitting.
        waitFor("company", () -> !text(rate, R.id.recruiters).isEmpty());

        rate.findViewById(R.id.btn_bottom).performClick();
        // Empty content is refused with a toast. The later get(0) confirms that this attempt
        // stored no comment.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) rate.findViewById(R.id.evaluation_content)).setText("按时结算，氛围很好");
        rate.findViewById(R.id.btn_bottom).performClick();
        // the screen is recreated (turned) while the red packet shows
        waitFor("red packet", () -> rate.findViewById(R.id.fragment_red_imageView_open) != null);
        // recreate destroys and rebuilds the activity while the red packet shows. The packet must
        // still be there and must open on the new instance.
        EvaluationToBusinessActivity turned = c.recreate().get();
        openRedPacket(turned);
        assertTrue(turned.isFinishing());
        // Index 0 relies on this being the only comment in the store for this test.
        Store.Comment comment = server.store().comments().get(0);
        assertEquals(seeker.id, comment.fromUserId);
        assertEquals(company.id, comment.toUserId);
        assertEquals("按时结算，氛围很好", comment.content);
        Store.RedPacket packet = server.store().redPackets().get(0);
        assertEquals(seeker.id, packet.userId);
        assertTrue(packet.unpacked);

        assertEquals(20003, shadowOf(turned).getResultCode());
        // The rating screen's result goes back to the waiting list with the original request
        // intent. After handling result 20003 the list holds no rows.
        shadowOf(waiting).receiveResult(asked.intent, 20003, shadowOf(turned).getResultIntent());
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void labelPickedAfterChangingTheLabelsIsSent() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        WaitEvaluationActivity waiting = waitingList(company, seeker, "J70换标签");
        ListView list = list(waiting, R.id.listView);
        EvaluationToBusinessActivity rate = Robolectric.buildActivity(EvaluationToBusinessActivity.class,
                evaluate(waiting, list).intent).setup().get();
        GridView labels = rate.findViewById(R.id.impressGridView);
        waitFor("labels", () -> labels.getChildCount() > 0);
        // One label is picked before the change, then the change link swaps the label set.
        labels.getChildAt(0).performClick();
        rate.findViewById(R.id.activity_evaluation_bussiness_textView_change).performClick();
        settle();
        // Waiting until no layout is pending makes sure getChildAt(0) is a view bound to the new
        // labels, not a stale one.
        waitFor("labels bound again", () -> !labels.isLayoutRequested());
        labels.getChildAt(0).performClick();
        // The expected id is read from the adapter after the change. The size-1 check below then
        // shows that only the second pick was sent and the first was dropped.
        String picked = ((ImpressLabelModel) labels.getAdapter().getItem(0)).getLabelId();
        ((EditText) rate.findViewById(R.id.evaluation_content)).setText("结算及时");
        rate.findViewById(R.id.btn_bottom).performClick();
        settle();
        // The comment is found by its sender rather than by index, so the lookup does not depend
        // on the order of comments in the store.
        Store.Comment comment = server.store().comments().stream().filter(c -> seeker.id.equals(c.fromUserId)).findFirst().get();
        assertEquals(1, comment.impressLabels.size());
        assertEquals(picked, comment.impressLabels.get(0).getString("labelId"));
    }

    @Test
    public void pullingTheWaitingListDownLoadsItAgain() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        WaitEvaluationActivity waiting = waitingList(company, seeker, "J70刷新待评价");
        ListView list = list(waiting, R.id.listView);
        // A measured and laid-out size of 480 by 800 gives the list real dimensions before the
        // refresh is triggered.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The refresh callback is called directly with a null argument instead of simulating a
        // drag.
        waiting.onPullDownToRefresh(null);
        // the list lays out again before the answer comes, as when the pull lets go
        list.layout(0, 0, 480, 801);
        waitForRow(list, "J70刷新待评价");
        assertEquals(1, rows(list).getCount());
    }

    @Test
    public void companyRatesAnApplicantFromTheHomeButton() {
        Store.User company = user("2");
        Store.User seeker = user("1");
        applied(company, seeker, "J70评价学生", true).status = 6;
        // For a company, the home button opens the same waiting-evaluation screen the seeker
        // reaches from Mine.
        home(company).findViewById(R.id.menu_home_recruitment_floating_button6).performClick();
        WaitEvaluationActivity waiting = next(WaitEvaluationActivity.class);
        ListView list = list(waiting, R.id.listView);
        waitForRow(list, "J70评价学生");
        ShadowActivity.IntentForResult asked = evaluate(waiting, list);
        // On the company side the first evaluate click opens the applicant list rather than a
        // rating screen.
        assertEquals(CommentApplierListActivity.class.getName(), asked.intent.getComponent().getClassName());
        CommentApplierListActivity appliers = Robolectric.buildActivity(CommentApplierListActivity.class, asked.intent).setup().get();
        ListView people = list(appliers, R.id.listView);
        waitForRow(people, seeker.get("customerName"));
        // The same helper works here because applicant rows also carry an evaluation button.
        ShadowActivity.IntentForResult one = evaluate(appliers, people);
        assertEquals(10005, one.requestCode);
        EvaluationToParticipantsActivity rate =
                Robolectric.buildActivity(EvaluationToParticipantsActivity.class, one.intent).setup().get();
        // The name is compared with the seeker's customerName from the store, so the wait ends
        // only once the applicant has loaded.
        waitFor("applicant", () -> seeker.get("customerName").equals(text(rate, R.id.name)));
        ((EditText) rate.findViewById(R.id.evaluation_content)).setText("认真负责");
        rate.findViewById(R.id.btn_bottom).performClick();
        openRedPacket(rate);
        assertEquals(20004, shadowOf(rate).getResultCode());
        Store.Comment comment = server.store().comments().get(0);
        assertEquals(company.id, comment.fromUserId);
        assertEquals(seeker.id, comment.toUserId);
        assertEquals("认真负责", comment.content);

        // When 20004 comes back, the rated applicant leaves the list. Once the list is empty, the
        // applicant screen sets result 20003, the code the waiting list accepted in the first
        // test.
        shadowOf(appliers).receiveResult(one.intent, 20004, shadowOf(rate).getResultIntent());
        assertEquals(0, rows(people).getCount());
        assertEquals(20003, shadowOf(appliers).getResultCode());
    }
}
