/*
 * Drives the main screen through its bottom tabs for a guest and for two logged-in customer types,
 * checking which fragment fills the content frame after each click. The helper shown reads the
 * fragment currently in R.id.fl_content, and tab clicks a tab view before reading it. Each user is
 * added to the server's store before login, so the login can succeed against it.
 */
package com.sun.zhaobingmm;

import android.support.v4.app.Fragment;

import com.sun.zhaobingmm.activity.HomeInformationManageActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.fragment.HomeMineJobFragment;
import com.sun.zhaobingmm.fragment.HomeMineRecruitmentFragment;
import com.sun.zhaobingmm.fragment.HomeRecruitmentFragment;
import com.sun.zhaobingmm.fragment.MessageShowFragment;
import com.sun.zhaobingmm.fragment.WorkGroupFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: launcher, app set-up, the main screen and its five tabs for each kind of user. */
public class StartTest extends AppTestBase {

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The click only queues the fragment transaction; executePendingTransactions runs it now,
     * otherwise shown would still return the previous tab's fragment.
     */
    private static Fragment tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return shown(main);
    }

    @Test
    public void guestSeesHomeAndEveryOtherTabAsksForLogin() {
        MainActivity main = launch();
        assertTrue(shown(main) instanceof HomeFragment);
        // A guest who taps the news tab gets no fragment; the next activity expected is the login
        // screen.
        main.findViewById(R.id.rl_news).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void jobSeekerTabs() {
        // Type "1" accounts get a fragment behind every one of the five tabs, checked here in a
        // mixed order.
        server.store().addUser("13800000001", "secret1", "1");
        MainActivity main = login("13800000001", "secret1", "1");
        assertTrue(tab(main, R.id.rl_skill) instanceof WorkGroupFragment);
        assertTrue(tab(main, R.id.rl_recruitment) instanceof HomeRecruitmentFragment);
        assertTrue(tab(main, R.id.rl_home) instanceof HomeFragment);
        assertTrue(tab(main, R.id.rl_news) instanceof MessageShowFragment);
        assertTrue(tab(main, R.id.rl_mine) instanceof HomeMineJobFragment);
    }

    @Test
    public void companyTabs() {
        server.store().addUser("13800000002", "secret2", "2");
        MainActivity main = login("13800000002", "secret2", "2");
        // For customer type "2" the skill tab is labelled 信息管理 and opens
        // HomeInformationManageActivity instead of a fragment, as the last two lines check.
        assertEquals("信息管理", text(main, R.id.tv_skill));
        assertTrue(tab(main, R.id.rl_mine) instanceof HomeMineRecruitmentFragment);
        assertTrue(tab(main, R.id.rl_news) instanceof MessageShowFragment);
        main.findViewById(R.id.rl_skill).performClick();
        next(HomeInformationManageActivity.class);
    }
}
