/*
 * Tests how a share's pictures show. In the feed, four pictures fill two image rows, and tapping
 * one opens the photo list at that picture's index. On the detail page, the picture pager is
 * expected to keep at most two page views after the user moves to the last picture and back to the
 * first. Each test publishes a share, sets its picture URLs in the store directly, then loads the
 * feed.
 */
package com.sun.zhaobingmm;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.activity.PhotoListActivity;
import com.sun.zhaobingmm.activity.ShareDetailsActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.HomeImageHolder;
import com.sun.zhaobingmm.holder.HomeLikeHolder;
import com.sun.zhaobingmm.holder.HomeShareHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.Store;

import static com.sun.zhaobingmm.HomeFeedTest.home;
import static com.sun.zhaobingmm.HomeFeedTest.refreshUntilTop;
import static com.sun.zhaobingmm.HomeFeedTest.row;
import static com.sun.zhaobingmm.HomeFeedTest.seeker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A share's pictures in the feed and the photo list they open. */
public class SharePicturesTest extends AppTestBase {

    @Test
    public void fourPicturesMakeTwoRowsAndOpenThePhotoListAtTheTappedOne() {
        Store.User u = seeker("13909000041", "戊一");
        MainActivity main = login(u.phone, u.password, "1");
        new HomeFeedTest().publish(main, "four pictures");
        Store.Share s = server.store().shares().get(0);
        // set up as if uploaded with the share (the picture picker's crop step can't run here)
        s.pics = new ArrayList<>();
        // Four URLs under the server's file address, pic1.png to pic4.png, in order.
        for (int i = 1; i <= 4; i++) {
            s.pics.add(server.fileUrl() + "/sample/pic" + i + ".png");
        }
        HomeFragment f = home(main);
        refreshUntilTop(f, "four pictures");
        // share, two rows of two pictures, then the like row
        assertNotNull(row(f, 4, HomeLikeHolder.class));
        // imageView2 of row 3 is the second picture of the second row, the fourth picture, index
        // 3.
        row(f, 3, HomeImageHolder.class).itemView.findViewById(R.id.item_home_image_imageView2).performClick();
        // peek leaves the intent for next(PhotoListActivity.class); it must carry all the URLs in
        // order and position 3.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        List<String> urls = intent.getStringArrayListExtra("urls");
        assertEquals(s.pics, urls);
        assertEquals(3, intent.getIntExtra("position", -1));
        next(PhotoListActivity.class);
    }

    @Test
    public void detailPagerKeepsOnlyThePagesNearTheCurrentOne() {
        Store.User u = seeker("13909000042", "戊二");
        MainActivity main = login(u.phone, u.password, "1");
        new HomeFeedTest().publish(main, "five pictures");
        Store.Share s = server.store().shares().get(0);
        s.pics = new ArrayList<>();
        // Five pictures, so the pager has five pages to move through.
        for (int i = 1; i <= 5; i++) {
            s.pics.add(server.fileUrl() + "/sample/pic" + i + ".png");
        }
        HomeFragment f = home(main);
        refreshUntilTop(f, "five pictures");
        // The detail is reached through the author's page: the share's author row opens it, and
        // its first share opens the detail.
        row(f, 1, HomeShareHolder.class).itemView.performClick();
        PersonalSharingActivity page = next(PersonalSharingActivity.class);
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.activity_personal_sharing_listView)).getRefreshableView();
        // The wait ends once the list has more items than its header and footer views, i.e. at
        // least one share row.
        waitFor("the shares", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ShareDetailsActivity detail = next(ShareDetailsActivity.class);
        waitFor("detail", () -> detail.findViewById(R.id.header_share_details_viewPager) != null);
        ViewPager pager = detail.findViewById(R.id.header_share_details_viewPager);
        // The pager has children only after its pictures have loaded.
        waitFor("pictures", () -> pager.getChildCount() > 0);
        // the user swipes to the last picture and back to the first
        for (int i = 1; i < 5; i++) {
            // setCurrentItem with smoothScroll false jumps straight to page i; settle runs after
            // each move.
            pager.setCurrentItem(i, false);
            settle();
        }
        for (int i = 3; i >= 0; i--) {
            pager.setCurrentItem(i, false);
            settle();
        }
        // After moving forward to page 4 and back through 3, 2, 1 to 0, the pager is on page 0;
        // the test expects at most two page views kept, e.g. page 0 and its neighbour.
        assertEquals(0, pager.getCurrentItem());
        assertTrue("pages kept: " + pager.getChildCount(), pager.getChildCount() <= 2);
    }
}
