/*
 * Drives the app's home tab under Robolectric against a local API server whose Store the tests
 * seed and then inspect. Each test logs in or launches as a guest, acts through real views, and
 * checks both the screen and the server-side records. The static helpers seeker, home and row are
 * also imported by HomeLinksTest, so their signatures matter beyond this class. home must run
 * before row or any adapter access because it waits until the home page data is present.
 * refreshUntilTop ends with settle so that later row lookups do not meet a feed that is still
 * rebinding.
 */
package com.sun.zhaobingmm;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.content.Intent;

import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.RecruitmentInfoActivity;
import com.sun.zhaobingmm.holder.HomeHeaderHolder;
import com.sun.zhaobingmm.view.RedTextView;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PublishActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.HomeLikeHolder;
import com.sun.zhaobingmm.holder.HomeMoreLoadingHolder;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's share feed: loading, posting, likes, comments. */
public class HomeFeedTest extends AppTestBase {

    /** A job seeker whose profile is complete (the FAB needs that), logged in on the home tab. */
    static Store.User seeker(String phone, String name) {
        // Customer type "1" is the job-seeker role here and "2" the company role; the password is
        // built from the phone, so phone 13909000002 gets pw13909000002.
        Store.User u = server.store().addUser(phone, "pw" + phone, "1");
        // Name and sex are both written to the Store before login, so the profile the app fetches
        // is already filled in when the home tab builds its FAB.
        u.profile.put("customerName", name);
        u.profile.put("customerSex", "1");
        return u;
    }

    static HomeFragment home(MainActivity main) {
        // The home tab's fragment lives in the fl_content container; the cast throws
        // ClassCastException if another tab's fragment is there.
        HomeFragment f = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The index data is null until the home request has answered, and every later
        // getHomePageIndexData() call in these tests relies on this wait.
        waitFor("the home page", () -> f.getHomeAdapter().getHomePageIndexData() != null);
        return f;
    }

    /** Lays the feed out around the given row and returns its holder. */
    static <T> T row(HomeFragment f, int position, Class<T> type) {
        RecyclerView rv = f.getRecyclerView();
        // Scrolling only records the target position; the explicit measure and layout at a
        // 1080x1920 size make the RecyclerView create and bind holders around it without a real
        // frame.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null when the row is not laid out, and Class.cast
        // passes null through, so callers get null; a holder of another class throws
        // ClassCastException.
        return type.cast(rv.findViewHolderForAdapterPosition(position));
    }

    /** Posts a share through the job seeker's FAB ("心情", button 4) and the publish screen. */
    void publish(MainActivity main, String text) {
        HomeFragment f = home(main);
        // Button 4 belongs to the job seeker's floating menu (a company's menu uses recruitment
        // ids), so publish() is meant for seekers.
        f.getBaseView().findViewById(R.id.menu_home_job_floating_button4).performClick();
        PublishActivity publish = next(PublishActivity.class);
        ((EditText) publish.findViewById(R.id.edit_content)).setText(text);
        // The title bar's right text acts as the send button.
        publish.findViewById(R.id.tv_right_text).performClick();
        // Callers read server.store().shares() straight after publish(), relying on the screen
        // having finished.
        waitFor("publishing", publish::isFinishing);
    }

    /** Logs out as the app does, leaving the login screen it opens unbuilt. */
    static void logout(MainActivity main) {
        // After this call the app has started the login screen.
        LoginActivity.doLogout(main, true);
        // Taking the started intent off the queue without building it keeps it from being picked
        // up by a later next() or getNextStartedActivity() in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user taps into a field (Robolectric's activity keeps its own record of the focus). */
    static void focus(android.app.Activity activity, View field) {
        field.requestFocus();
        // requestFocus alone does not update Robolectric's activity record, so app code reading
        // getCurrentFocus() would still see no focused view without this line.
        shadowOf(activity).setCurrentFocus(field);
    }

    /** Pulls the feed down until the newest share is the one with this text. */
    static void refreshUntilTop(HomeFragment f, String text) {
        // Calls the swipe-refresh callback directly instead of simulating a pull gesture.
        f.onRefresh();
        waitFor("refresh", () -> {
            List<CustomerShareDTO> shares = f.getHomeAdapter().getHomePageIndexData().getCustomerShareDTOs();
            // The emptiness check comes first so get(0) never runs on an empty list; the wait
            // keeps polling until the first share's content matches.
            return !shares.isEmpty() && text.equals(shares.get(0).getShareContent());
        });
        settle(); // a home load still under way would bind the rows anew later
    }

    /** The like row of the newest share (the first in the feed, without pictures). */
    static HomeLikeHolder firstLikeRow(HomeFragment f) {
        // Position 2 is the like row only when the newest share is text-only, which callers
        // arrange by publishing a plain share just before.
        return row(f, 2, HomeLikeHolder.class);
    }

    @Test
    public void guestSeesBannerAndFeedButNoFab() {
        MainActivity main = launch();
        HomeFragment f = home(main);
        // At least three banner pictures are required because the timing check at the end reasons
        // about turns through three or more pages.
        assertTrue(f.getHomeAdapter().getHomePageIndexData().getWheelPicsDTOs().size() >= 3);
        // The first page shows at most ten shares: with 25 stored the feed holds 10, with 4 stored
        // it holds 4.
        assertEquals(Math.min(10, server.store().shares().size()),
                f.getHomeAdapter().getHomePageIndexData().getCustomerShareDTOs().size());
        // A guest's home view has no floating action menu at all, so the lookup returns null.
        assertNull(f.getBaseView().findViewById(R.id.fragment_main_home_floating_action_menu));
        // the banner turns by itself, and stops once its screen is destroyed
        ViewPager pager = row(f, 0, HomeHeaderHolder.class).itemView.findViewById(R.id.item_home_header_viewpager);
        int first = pager.getCurrentItem();
        // Advancing the main looper's clock by 4 s runs the banner's scheduled turns without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(first != pager.getCurrentItem());
        // recreate destroys this activity; idling lets the destruction complete, and the pager
        // kept from it is then checked for turns.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isDestroyed());
        // it turns every 2 s through 3 or more pages: one or two more turns would show
        int last = pager.getCurrentItem();
        // 2.1 s covers one 2 s period, so a timer still running would have moved the page at least
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(last, pager.getCurrentItem());
    }

    @Test
    public void companyGetsItsFabAndPushedRedDotsClearOnClick() {
        Store.User c = server.store().addUser("13909000005", "pw05", "2");
        // Customer type "2" signs in as a company.
        MainActivity main = login(c.phone, c.password, "2");
        HomeFragment f = home(main);
        // Companies see 找人 in the place where guests see 订阅, as HomeListsTest checks.
        assertEquals("找人", text(main, R.id.fragment_main_home_find_textView));
        assertNotNull(f.getBaseView().findViewById(R.id.menu_home_recruitment_floating_button6));

        // The partTimeNum of 2 sits in a JSON string nested inside the EXTRA value's json field,
        // hence the double escaping.
        Intent push = new Intent().putExtra("cn.jpush.android.EXTRA", "{\"json\":\"{\\\"partTimeNum\\\":\\\"2\\\"}\"}");
        // Handing the push to callback is what sets the header badge read next.
        main.callback(main, push);
        RedTextView partTime = row(f, 0, HomeHeaderHolder.class).itemView.findViewById(R.id.item_home_header_textView1);
        assertEquals(2, partTime.getNumber());
        // Tapping the badge opens the part-time list and resets its count to 0.
        partTime.performClick();
        next(RecruitmentInfoActivity.class);
        assertEquals(0, partTime.getNumber());
    }

    @Test
    public void postMoodShareFromTheFab() {
        Store.User u = seeker("13909000002", "甲二");
        MainActivity main = login(u.phone, u.password, "1");
        publish(main, "今天很开心");
        // The newest share is at index 0 of the store's list.
        Store.Share s = server.store().shares().get(0);
        assertEquals(u.id, s.userId);
        assertEquals("今天很开心", s.content);
        // type 2 and textType 1 are what the server records for a text-only share posted from this
        // path.
        assertEquals(2, s.type);
        assertEquals(1, s.textType);
        // pull to refresh shows it at the top of the feed
        HomeFragment f = home(main);
        refreshUntilTop(f, "今天很开心");
    }

    @Test
    public void postShareWithAPictureUploadsIt() throws Exception {
        Store.User u = seeker("13909000020", "甲廿");
        MainActivity main = login(u.phone, u.password, "1");
        // The FAB path is repeated by hand here, instead of calling publish(), so a picture can be
        // added before sending.
        home(main).getBaseView().findViewById(R.id.menu_home_job_floating_button4).performClick();
        PublishActivity publish = next(PublishActivity.class);
        ((EditText) publish.findViewById(R.id.edit_content)).setText("带图的心情");
        ViewGroup pictures = (ViewGroup) publish.findViewById(R.id.activity_publish_imageListLayout);
        // Slot 0 of the picture list receives the picked image.
        pickImage(publish, pictures.getChildAt(0));
        // More than two children means the picked picture has been put into the list.
        waitFor("the picture in its slot", () -> pictures.getChildCount() > 2);
        publish.findViewById(R.id.tv_right_text).performClick();
        waitFor("publishing", publish::isFinishing);
        // Filters by author rather than taking get(0), so the check does not depend on store
        // order.
        Store.Share s = server.store().shares().stream().filter(x -> x.userId.equals(u.id)).findFirst().get();
        assertEquals(1, s.pics.size());
        // The stored path points into the server's /Sfile/ upload area, showing the picture was
        // uploaded and not sent as a local path.
        assertTrue(s.pics.get(0).contains("/Sfile/"));
    }

    @Test
    public void feedPagesFromTheStartAgainAfterARefresh() {
        Store.User u = seeker("13909000023", "甲廿三");
        MainActivity main = login(u.phone, u.password, "1");
        // Tops the store up to 21 shares, two full pages of ten plus one on a third; starting from
        // 5 shares it posts 16 more.
        for (int i = server.store().shares().size(); i < 21; i++) {
            publish(main, "three pages " + i);
        }
        logout(main);
        // Logging out and launching again loads the home page afresh as a guest, with all 21
        // shares on the server.
        HomeFragment f = home(launch()); // the app started anew, with the shares there
        // Two pulls check that a refresh restarts paging at page one instead of appending
        // duplicates to the pages already loaded.
        for (int pull = 0; pull < 2; pull++) {
            refreshUntilTop(f, server.store().shares().get(0).content);
            // each layout of the footer row asks for the next page, until the footer goes
            for (int page = 0; page <= server.store().shares().size() / 10
                    && row(f, f.getHomeAdapter().getItemCount() - 1, Object.class) instanceof HomeMoreLoadingHolder; page++) {
                settle();
            }
            List<CustomerShareDTO> shares = f.getHomeAdapter().getHomePageIndexData().getCustomerShareDTOs();
            // Distinct ids equal to the store's count means no page was loaded twice; the size
            // check after it also catches a share that was missed.
            assertEquals(server.store().shares().size(), shares.stream().map(CustomerShareDTO::getId).distinct().count());
            assertEquals(server.store().shares().size(), shares.size());
        }
    }

    @Test
    public void likeAndUnlikeAShare() {
        Store.User u = seeker("13909000003", "甲三");
        MainActivity main = login(u.phone, u.password, "1");
        publish(main, "like me");
        HomeFragment f = home(main);
        refreshUntilTop(f, "like me");
        Store.Share s = server.store().shares().get(0);

        TextView likes = firstLikeRow(f).itemView.findViewById(R.id.item_home_like_approval_num_textView);
        // Clicking the like count sends the like; the store's likes set shows the outcome
        // directly.
        likes.performClick();
        waitFor("like", () -> s.likes.contains(u.id));
        settle(); // the answer is handled while the row clicked still shows this share
        // Each read fetches firstLikeRow again because rebinding can hand the row to a new holder.
        waitFor("like shown", () -> "1".equals(((TextView) firstLikeRow(f).itemView
                .findViewById(R.id.item_home_like_approval_num_textView)).getText().toString()));
        // The liker's name appears in the row's list of names.
        assertEquals("甲三", ((TextView) firstLikeRow(f).itemView.findViewById(R.id.item_home_like_set_name_textView)).getText().toString());

        // A second click on the same count removes the like.
        firstLikeRow(f).itemView.findViewById(R.id.item_home_like_approval_num_textView).performClick();
        waitFor("unlike", () -> !s.likes.contains(u.id));
        settle();
        waitFor("unlike shown", () -> "0".equals(((TextView) firstLikeRow(f).itemView
                .findViewById(R.id.item_home_like_approval_num_textView)).getText().toString()));
    }

    @Test
    public void commentOnAShareAndEmptyCommentIsRefused() {
        Store.User u = seeker("13909000004", "甲四");
        MainActivity main = login(u.phone, u.password, "1");
        publish(main, "comment me");
        HomeFragment f = home(main);
        refreshUntilTop(f, "comment me");
        Store.Share s = server.store().shares().get(0);

        // The comment count opens the comment box through the framework FragmentManager, so its
        // pending transaction must run before the box's views exist.
        firstLikeRow(f).itemView.findViewById(R.id.item_home_like_comment_num_textView).performClick();
        main.getFragmentManager().executePendingTransactions();
        View send = main.findViewById(R.id.edit_comment_send_button);
        assertNotNull("comment box", send);
        // Sending an empty box shows the toast and stores no reply.
        send.performClick();
        assertEquals("请输入评论内容，再尝试提交", ShadowToast.getTextOfLatestToast());
        assertEquals(0, s.replies.size());

        EditText box = main.findViewById(R.id.edit_comment_editText);
        // Focus is given first, as a user tapping in would; the next test covers sending with no
        // focus.
        focus(main, box);
        box.setText("写得好");
        send.performClick();
        waitFor("reply", () -> s.replies.size() == 1);
        assertEquals("写得好", s.replies.get(0).content);
        // The box counts as closed once its send button can no longer be found in the activity.
        waitFor("box closed", () -> main.findViewById(R.id.edit_comment_send_button) == null);
        assertEquals("1", ((TextView) firstLikeRow(f).itemView.findViewById(R.id.item_home_like_comment_num_textView)).getText().toString());
        List<CustomerShareDTO> shares = f.getHomeAdapter().getHomePageIndexData().getCustomerShareDTOs();
        // The reply is also added to the adapter's copy of the share, not only to the count label.
        assertEquals("写得好", shares.get(0).getCustomerReplyDTOs().get(0).getReplyContent());
    }

    @Test
    public void commentSentBeforeTheBoxHasFocusClosesTheBox() {
        Store.User u = seeker("13909000006", "甲六");
        MainActivity main = login(u.phone, u.password, "1");
        publish(main, "quick comment");
        HomeFragment f = home(main);
        refreshUntilTop(f, "quick comment");
        Store.Share s = server.store().shares().get(0);

        firstLikeRow(f).itemView.findViewById(R.id.item_home_like_comment_num_textView).performClick();
        main.getFragmentManager().executePendingTransactions();
        // typed and sent without tapping into the box first, so no view holds the focus
        ((EditText) main.findViewById(R.id.edit_comment_editText)).setText("不用点输入框");
        main.findViewById(R.id.edit_comment_send_button).performClick();
        waitFor("reply", () -> s.replies.size() == 1);
        waitFor("box closed", () -> main.findViewById(R.id.edit_comment_send_button) == null);
        // The count shown on the row must still reach 1 in this path.
        assertEquals("1", ((TextView) firstLikeRow(f).itemView.findViewById(R.id.item_home_like_comment_num_textView)).getText().toString());
    }
}
