/*
 * Exercises the city picker and the home banner's click targets. Tests open CityListActivity from
 * a screen, choose a city from the hot grid, the sorted list or a search, and replay the picker's
 * result into the caller through Robolectric's activity shadows, comparing names with the server's
 * divisions dictionary. Banner tests find banners by wheelPicType, bring the wanted page on
 * screen, click it and check which activity and extras were started. HomeFeedTest's home, row and
 * seeker helpers are reused, so the home page must be loaded before any banner view is touched.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sun.zhaobingmm.activity.CityListActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.PublishNoticeActivity;
import com.sun.zhaobingmm.activity.TrainingDetialsActivity;
import com.sun.zhaobingmm.activity.WebViewActivity;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.HomeHeaderHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

import static com.sun.zhaobingmm.HomeFeedTest.home;
import static com.sun.zhaobingmm.HomeFeedTest.row;
import static com.sun.zhaobingmm.HomeFeedTest.seeker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page's city choice and banner links. */
public class HomeLinksTest extends AppTestBase {

    private static String cityName(String id) {
        // Looks up the display name for a division id in the server's divisions dictionary, so
        // expectations follow the seeded data; an unknown id fails the test instead of returning
        // null.
        for (Object o : server.store().dict("divisions")) {
            // Each entry is cast to a fastjson object; any other element type throws
            // ClassCastException.
            com.alibaba.fastjson.JSONObject d = (com.alibaba.fastjson.JSONObject) o;
            if (id.equals(d.getString("id"))) {
                return d.getString("divisionName");
            }
        }
        throw new AssertionError("no division " + id);
    }

    /** Opens the city list from a caller's view and waits for the server's hot cities. */
    private CityListActivity openCities(View from) {
        from.performClick();
        CityListActivity cities = next(CityListActivity.class);
        GridView hot = cities.findViewById(R.id.gv_hot_city);
        // The first id of the server's hotCities array is the value the grid's first item must
        // carry.
        String firstHot = (String) server.store().data().getJSONArray("hotCities").get(0);
        // Waiting until item 0 matches the server's first hot city makes later clicks by position
        // refer to the server's list.
        waitFor("hot cities", () -> firstHot.equals(((CityBean) hot.getAdapter().getItem(0)).getId()));
        return cities;
    }

    /** Hands the city list's answer back to the screen that asked for it. */
    private static void answer(Activity caller, Intent request, CityListActivity cities) {
        // The picker must have finished itself; receiveResult then replays its result code and
        // intent into the caller's onActivityResult for the given request.
        assertEquals(true, cities.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    @Test
    public void chooseAHotCityForTheHomePage() {
        MainActivity main = launch();
        HomeFragment f = home(main);
        CityListActivity cities = openCities(main.findViewById(R.id.fragment_main_home_city_textView));
        // The request intent is kept so receiveResult can match it with the caller's request code.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        GridView hot = cities.findViewById(R.id.gv_hot_city);
        // Position 2 is the third hot city; the expected id is read from the same index of
        // hotCities.
        hot.performItemClick(null, 2, 0);
        answer(main, request, cities);
        String id = (String) server.store().data().getJSONArray("hotCities").get(2);
        assertEquals(cityName(id), text(main, R.id.fragment_main_home_city_textView));
        // The choice is stored on the application object, not only shown in the label.
        assertEquals(id, main.getZbmmApplication().getCity().getId());
    }

    @Test
    public void chooseFromTheSortedListAndBySearch() {
        MainActivity main = launch();
        home(main);
        String name = cityName("210200");
        // The city search reads the local city database, so the test waits until the name can be
        // found there.
        waitFor("city database", () -> !DBOperator.getInstance().searchCityName(name, "2").isEmpty());

        CityListActivity cities = openCities(main.findViewById(R.id.fragment_main_home_city_textView));
        ListView list = cities.findViewById(R.id.country_lvcountry);
        // More than two entries are needed so that position 1, taken and clicked next, exists.
        waitFor("sorted list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        CityBean first = (CityBean) list.getAdapter().getItem(1);
        list.performItemClick(null, 1, 0);
        // The result carries a parcelable CityBean under SELECTCITY, whose id must be the clicked
        // row's.
        assertEquals(first.getId(), ((CityBean) shadowOf(cities).getResultIntent().getParcelableExtra("SELECTCITY")).getId());

        // A second, fresh picker covers the search path.
        cities = openCities(main.findViewById(R.id.fragment_main_home_city_textView));
        EditText search = cities.findViewById(R.id.et_city_search);
        search.setText(name);
        // The search runs on the keyboard's search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = cities.findViewById(R.id.lv_search);
        // The first search hit must be the division named for id 210200.
        assertEquals(name, ((CityBean) found.getAdapter().getItem(0)).getDivisionName());
        found.performItemClick(null, 0, 0);
        assertEquals("210200", ((CityBean) shadowOf(cities).getResultIntent().getParcelableExtra("SELECTCITY")).getId());
    }

    @Test
    public void groupNoticeTakesTheChosenCity() {
        Store.User company = server.store().addUser("13909000021", "pw21", "2");
        login(company.phone, company.password, "2");
        // The notice screen is built directly with the groupId and recruitmentId extras it is
        // given, after a company login.
        PublishNoticeActivity notice = Robolectric.buildActivity(PublishNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishNoticeActivity.class)
                        .putExtra("groupId", "g1").putExtra("recruitmentId", "r1")).setup().get();
        CityListActivity cities = openCities(notice.findViewById(R.id.check_in_select));
        // The picker was started for a result by the notice screen, so the request is taken from
        // its shadow rather than the main activity's.
        Intent request = shadowOf(notice).getNextStartedActivityForResult().intent;
        ((GridView) cities.findViewById(R.id.gv_hot_city)).performItemClick(null, 1, 0);
        answer(notice, request, cities);
        String id = (String) server.store().data().getJSONArray("hotCities").get(1);
        // Here the chosen city appears in check_in_label instead of the home city text.
        assertEquals(cityName(id), text(notice, R.id.check_in_label));
    }

    /** The banner page of the given index, clicked. */
    private static void banner(HomeFragment f, int index) {
        ViewPager pager = row(f, 0, HomeHeaderHolder.class).itemView.findViewById(R.id.item_home_header_viewpager);
        // setCurrentItem without smooth scrolling jumps at once, so no animation has to run before
        // the click.
        pager.setCurrentItem(index, false);
        // Measure and layout at 1080x400 give each page child its final left edge and the pager
        // its scroll offset.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The visible page is the child whose left edge equals the pager's scroll; with
            // full-width pages and index 2, scrollX is 2160 and the child at left 2160 is chosen.
            if (child.getLeft() - pager.getScrollX() == 0) {
                page = child;
            }
        }
        // Fails, naming the index, when no child lines up with the scroll offset.
        assertNotNull("banner page " + index, page);
        page.performClick();
    }

    @Test
    public void bannersOpenTheirPagesAndGuestsMustLogInForTraining() {
        MainActivity main = launch();
        HomeFragment f = home(main);
        java.util.List<com.sun.zhaobingmm.model.WheelPicsDTO> banners = f.getHomeAdapter().getHomePageIndexData().getWheelPicsDTOs();
        // Each type keeps the last matching index; -1 remains when no banner has that type.
        int html = -1, web = -1, training = -1;
        for (int i = 0; i < banners.size(); i++) {
            String type = banners.get(i).getWheelPicType();
            // Type 2 is expected to open WebViewActivity with the banner's HTML in the context
            // extra.
            if ("2".equals(type)) html = i;
            // Type 4 is expected to open WebViewActivity with the banner's id as webId.
            if ("4".equals(type)) web = i;
            // Type 5 is the training banner, which sends a guest to login and a user to the
            // training detail.
            if ("5".equals(type)) training = i;
        }
        banner(f, html);
        // The HTML banner's intent is inspected without building the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(banners.get(html).getHtmlContent(), intent.getStringExtra("context"));
        banner(f, web);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(banners.get(web).getId(), page.getIntent().getStringExtra("webId"));
        // The page fetches its content after start, so pending work is settled before reading what
        // the WebView loaded.
        settle();
        // The WebView must receive the matching training's shareContent through
        // loadDataWithBaseURL.
        assertEquals(server.store().training(banners.get(web).getId()).get("shareContent"),
                shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data);
        banner(f, training);
        // A guest clicking a training banner lands on the login screen.
        next(LoginActivity.class);
    }

    @Test
    public void trainingBannerForAUser() {
        Store.User u = seeker("13909000022", "丙二");
        MainActivity main = login(u.phone, u.password, "1");
        HomeFragment f = home(main);
        java.util.List<com.sun.zhaobingmm.model.WheelPicsDTO> banners = f.getHomeAdapter().getHomePageIndexData().getWheelPicsDTOs();
        // Every type-5 banner is clicked and checked, not only the first.
        for (int i = 0; i < banners.size(); i++) {
            if ("5".equals(banners.get(i).getWheelPicType())) {
                banner(f, i);
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(TrainingDetialsActivity.class.getName(), intent.getComponent().getClassName());
                // The training detail receives the banner's id as trainId.
                assertEquals(banners.get(i).getId(), intent.getStringExtra("trainId"));
            }
        }
    }
}
