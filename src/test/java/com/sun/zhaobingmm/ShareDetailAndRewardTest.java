/*
 * Tests a share's detail page, opened from the feed's "more comments" row, and rewards paid to a
 * share's author from the feed's like row. It also tests loading of the feed's next page. Helpers
 * drive the UI as a user would: comment types one reply through the feed's comment box,
 * detailWithFiveReplies builds a share with five replies and opens its detail, rewardDialog and
 * pay open and fill the reward dialog. Checks then read the server's store of shares, users and
 * orders. Reward tests publish as the author, log out, then log in as a second seeker.
 */
package com.sun.zhaobingmm;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.ShareDetailsActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.HomeMoreCommentHolder;
import com.sun.zhaobingmm.holder.HomeMoreLoadingHolder;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import apiserver.Store;

import static com.sun.zhaobingmm.HomeFeedTest.firstLikeRow;
import static com.sun.zhaobingmm.HomeFeedTest.focus;
import static com.sun.zhaobingmm.HomeFeedTest.home;
import static com.sun.zhaobingmm.HomeFeedTest.logout;
import static com.sun.zhaobingmm.HomeFeedTest.refreshUntilTop;
import static com.sun.zhaobingmm.HomeFeedTest.row;
import static com.sun.zhaobingmm.HomeFeedTest.seeker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A share's detail page, rewards to its author and the feed's further pages. */
public class ShareDetailAndRewardTest extends AppTestBase {

    /**
     * Kept only to call publish, which is used on an instance; other feed helpers are imported
     * statically.
     */
    private final HomeFeedTest feed = new HomeFeedTest();

    /** Comments on the newest share through the home feed's comment box. */
    private static void comment(MainActivity main, HomeFragment f, Store.Share s, String text) {
        // The reply count is taken first, so the wait below can require exactly one new reply.
        int before = s.replies.size();
        // Tapping the comment count on the newest share's like row opens the comment box;
        // executing pending transactions on the framework fragment manager makes its views
        // findable at once.
        firstLikeRow(f).itemView.findViewById(R.id.item_home_like_comment_num_textView).performClick();
        main.getFragmentManager().executePendingTransactions();
        EditText box = main.findViewById(R.id.edit_comment_editText);
        focus(main, box);
        box.setText(text);
        main.findViewById(R.id.edit_comment_send_button).performClick();
        // The wait needs both the stored reply and the send button gone, so each call starts with
        // no comment box open.
        waitFor("reply", () -> s.replies.size() == before + 1
                && main.findViewById(R.id.edit_comment_send_button) == null);
    }

    /** A new seeker publishes a share, replies to it five times and opens its detail page from "more comments". */
    private ShareDetailsActivity detailWithFiveReplies(String phone, String name, String text) {
        Store.User u = seeker(phone, name);
        MainActivity main = login(u.phone, u.password, "1");
        feed.publish(main, text);
        HomeFragment f = home(main);
        refreshUntilTop(f, text);
        Store.Share s = server.store().shares().get(0);
        for (int i = 1; i <= 5; i++) {
            comment(main, f, s, "c" + i);
        }
        // Row 1 is the share, row 2 its like row, rows 3 to 6 the first four replies, so row 7 is
        // "more comments".
        row(f, 7, HomeMoreCommentHolder.class).itemView.performClick();
        ShareDetailsActivity detail = next(ShareDetailsActivity.class);
        // The like view in the detail header appears only once the detail has loaded.
        waitFor("detail", () -> detail.findViewById(R.id.header_share_details_textView_like) != null);
        return detail;
    }

    @Test
    public void detailFromMoreCommentsLikesAndTheFeedFollows() {
        Store.User u = seeker("13909000011", "乙一");
        MainActivity main = login(u.phone, u.password, "1");
        feed.publish(main, "detail me");
        HomeFragment f = home(main);
        refreshUntilTop(f, "detail me");
        Store.Share s = server.store().shares().get(0);
        for (int i = 1; i <= 5; i++) {
            comment(main, f, s, "第" + i + "条");
        }
        // share, like row, the first four of five comments, then "more comments"
        row(f, 7, HomeMoreCommentHolder.class).itemView.performClick();
        // peek leaves the intent for next(); it is kept to pass back as the request intent when
        // the detail's result is delivered below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShareDetailsActivity detail = next(ShareDetailsActivity.class);
        waitFor("detail", () -> detail.findViewById(R.id.header_share_details_textView_like) != null);
        assertEquals("detail me", text(detail, R.id.header_share_details_textView_context));
        // The comment count reads "5" for the five replies made through the feed.
        assertEquals("5", text(detail, R.id.header_share_details_textView_comment));

        detail.findViewById(R.id.header_share_details_textView_like).performClick();
        // The like must show both in the store's likes for this user and as "1" on the page.
        waitFor("liked", () -> s.likes.contains(u.id) && "1".equals(text(detail, R.id.header_share_details_textView_like)));
        // a reply written on the detail page
        EditText box = detail.findViewById(R.id.edit_comment_editText);
        box.setText("详情页回复");
        // onSend is called directly with the box, as the send button would.
        detail.onSend(box);
        // Six replies: five from the feed plus the one just sent from the detail page.
        waitFor("reply", () -> s.replies.size() == 6 && "6".equals(text(detail, R.id.header_share_details_textView_comment)));

        detail.finish();
        // The detail's result code and intent are handed to main with the original intent, as
        // returning from the detail would; the feed's first share must then show liked, 6 replies
        // and a like count of 1.
        shadowOf(main).receiveResult(started, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        CustomerShareDTO shown = f.getHomeAdapter().getHomePageIndexData().getCustomerShareDTOs().get(0);
        assertEquals("1", shown.getIsLike());
        assertEquals("6", shown.getReplyNum());
        assertEquals("1", ((TextView) firstLikeRow(f).itemView.findViewById(R.id.item_home_like_approval_num_textView)).getText().toString());
    }

    @Test
    public void emptyReplyOnTheDetailPageIsRefused() {
        ShareDetailsActivity detail = detailWithFiveReplies("13909000012", "乙二", "no empty replies");
        Store.Share s = server.store().shares().get(0);
        // Sending the empty box is refused with a toast, and the store keeps its five replies.
        detail.onSend(detail.findViewById(R.id.edit_comment_editText));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(5, s.replies.size());
    }

    @Test
    public void tappingOneselfOnTheDetailPageStillCommentsOnTheShare() {
        ShareDetailsActivity detail = detailWithFiveReplies("13909000016", "乙六", "not to myself");
        Store.Share s = server.store().shares().get(0);
        ListView list = detail.findViewById(R.id.activity_share_details_listView);
        // All five replies are the user's own, so tapping the first reply row taps oneself.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        EditText box = detail.findViewById(R.id.edit_comment_editText);
        box.setText("c6");
        detail.onSend(box);
        waitFor("reply", () -> s.replies.size() == 6);
        // The sixth reply (index 5) has a null toUserId, so it went to the share and was not
        // addressed to the user.
        assertNull(s.replies.get(5).toUserId);
    }

    /** Opens the reward dialog on the newest share of the feed. */
    private static Dialog rewardDialog(HomeFragment f) {
        // Tapping the reward view on the newest share's like row opens the reward dialog, taken as
        // the latest dialog.
        firstLikeRow(f).itemView.findViewById(R.id.item_home_like_approval_textView_reward).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * way is the view id of a payment option; pay selects it, types the amount and confirms.
     */
    private static void pay(Dialog d, int way, String amount) {
        d.findViewById(way).performClick();
        ((EditText) d.findViewById(R.id.dialog_reward_payEt)).setText(amount);
        d.findViewById(R.id.dialog_reward_sure).performClick();
    }

    @Test
    public void rewardFromTheBalanceAndAboveIt() {
        Store.User author = seeker("13909000013", "乙三");
        MainActivity first = login(author.phone, author.password, "1");
        feed.publish(first, "reward me");
        logout(first);
        Store.Share s = server.store().shares().get(0);
        Store.User fan = seeker("13909000014", "乙四");
        // The fan starts with 50.00; the author's balance is not set here.
        fan.balance = new BigDecimal("50.00");
        MainActivity main = login(fan.phone, fan.password, "1");
        HomeFragment f = home(main);
        refreshUntilTop(f, "reward me");

        Dialog d = rewardDialog(f);
        // The dialog names the share's author.
        assertEquals("乙三", ((TextView) d.findViewById(R.id.dialog_reward_textView_people)).getText().toString());
        // An empty amount is refused with a toast before anything is sent.
        pay(d, R.id.dialog_reward_pay3, "");
        assertEquals("请输入要打赏的金额", ShadowToast.getTextOfLatestToast());

        // 80 is above the 50.00 balance, so it is refused with "余额不足", the balance is unchanged
        // and the dialog stays open.
        pay(d, R.id.dialog_reward_pay3, "80");
        waitFor("refused", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("50.00"), fan.balance);
        assertTrue(d.isShowing());

        // 5 is paid from the balance: the fan goes from 50.00 to 45.00, and the author and the
        // share's rewards each reach 5.00. BigDecimal.equals also compares scale, so the values
        // must carry two decimals.
        pay(d, R.id.dialog_reward_pay3, "5");
        waitFor("paid", () -> !d.isShowing());
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("45.00"), fan.balance);
        assertEquals(new BigDecimal("5.00"), author.balance);
        assertEquals(new BigDecimal("5.00"), s.rewards);
    }

    @Test
    public void rewardByAlipayOrWechatStaysUnpaid() {
        Store.User author = seeker("13909000015", "乙五");
        MainActivity first = login(author.phone, author.password, "1");
        feed.publish(first, "reward me by app");
        logout(first);
        Store.Share s = server.store().shares().get(0);
        Store.User fan = seeker("13909000016", "乙六");
        MainActivity main = login(fan.phone, fan.password, "1");
        HomeFragment f = home(main);
        refreshUntilTop(f, "reward me by app");

        Dialog d = rewardDialog(f);
        // The two other payment options are each tried once with an amount of 3.
        for (int way : new int[]{R.id.dialog_reward_pay1, R.id.dialog_reward_pay2}) {
            int orders = server.store().orders().size();
            pay(d, way, "3");
            // The latest dialog after confirming is the progress dialog shown while the payment is
            // pending.
            Dialog progress = ShadowDialog.getLatestDialog();
            // the payment answers unpaid, which only closes the progress dialog
            waitFor("unpaid answer", () -> !progress.isShowing());
            // Each try adds one order for the fan, read at the old count's index, and it stays
            // unpaid.
            assertEquals(orders + 1, server.store().orders().size());
            Store.Order o = server.store().orders().get(orders);
            assertEquals(fan.id, o.userId);
            assertFalse(o.paid);
        }
        // The reward dialog stays open and nothing moves: the author's balance and the share's
        // rewards stay at 0.00, zero at scale 2.
        assertTrue(d.isShowing());
        assertEquals(BigDecimal.ZERO.setScale(2), author.balance);
        assertEquals(BigDecimal.ZERO.setScale(2), s.rewards);
    }

    @Test
    public void moreSharesLoadAtTheEndOfTheFeed() {
        Store.User u = seeker("13909000017", "乙七");
        MainActivity main = login(u.phone, u.password, "1");
        // Publishing runs from the store's current size up to 12, so at least 12 shares exist
        // whatever was there before; with 3 already stored, shares 3 to 11 add 9 more.
        for (int i = server.store().shares().size(); i < 12; i++) {
            feed.publish(main, "page filler " + i);
        }
        HomeFragment f = home(main);
        // Store index 0 holds the newest share, so the feed is refreshed until that share is on
        // top.
        refreshUntilTop(f, server.store().shares().get(0).content);
        List<CustomerShareDTO> shares = f.getHomeAdapter().getHomePageIndexData().getCustomerShareDTOs();
        // The first page holds 10 shares.
        assertEquals(10, shares.size());
        int last = f.getHomeAdapter().getItemCount() - 1;
        // The last adapter item must be the loading row; after it is reached, the test waits for
        // the list to grow past 10.
        row(f, last, HomeMoreLoadingHolder.class);
        waitFor("next page", () -> shares.size() > 10);
        // The 11th shown share must be the store's share at index 10, so the next page continues
        // in store order.
        assertEquals(server.store().shares().get(10).content, shares.get(10).getShareContent());
    }
}
