/*
 * Buys VIP, recharges, withdraws and binds an Alipay account through the real screens, then checks
 * the outcome on both the server's user record and the app's saved user. Each test makes a type
 * "1" user with a set balance, logs in and opens the mine tab, then goes through VIP purchase or
 * the wallet screen. Payments that leave the app are completed or dropped by pausing and resuming
 * the order or wallet controller, which the app reads as a return from payment. Dialog rows and
 * buttons are found by position or visible text, so label changes in the app break these helpers.
 */
package com.sun.zhaobingmm;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.activity.BuildingActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.OrderActivity;
import com.sun.zhaobingmm.activity.PaySalarySuccessActivity;
import com.sun.zhaobingmm.activity.VipBuyActivity;
import com.sun.zhaobingmm.activity.WalletBindActivity;
import com.sun.zhaobingmm.activity.WalletSettingActivity;
import com.sun.zhaobingmm.fragment.PayforFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, recharge and withdrawal, buying VIP, and what VIP gates. */
public class WalletVipTest extends AppTestBase {

    /**
     * The password is "pw" plus the phone so later helpers can log in from the user record alone;
     * the balance is parsed from a string so the decimals stay exact.
     */
    private Store.User seeker(String phone, String balance) {
        Store.User user = server.store().addUser(phone, "pw" + phone, "1");
        user.balance = new BigDecimal(balance);
        return user;
    }

    private MainActivity mine(Store.User user) {
        MainActivity main = login(user.phone, user.password, "1");
        main.findViewById(R.id.rl_mine).performClick();
        // Flushes the tab switch so the mine fragment's views exist before callers search for
        // them.
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Picks a row of the list dialog that is showing. */
    private static void choose(int index) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        // The dialog's RecyclerView has no view holders until it has been measured and laid out,
        // so it is given an exact 480 by 800 box; without it findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Mine → 加入VIP → the first package → its order screen. */
    private ActivityController<OrderActivity> order(Store.User user) {
        MainActivity main = mine(user);
        main.findViewById(R.id.tag_VIP_level).performClick();
        VipBuyActivity buy = next(VipBuyActivity.class);
        // The package details arrive from the server; waiting for the first text view avoids
        // choosing from an empty list.
        waitFor("VIP packages", () -> text(buy, R.id.activity_vip_buy_textView1).length() > 0);
        buy.findViewById(R.id.activity_vip_buy_select_month_button).performClick();
        choose(0);
        buy.findViewById(R.id.activity_vip_buy_select_level_button).performClick();
        choose(0);
        // After choosing a month and a level the price field must end in 元, showing the choice was
        // applied.
        assertTrue(text(buy, R.id.activity_vip_buy_textView5).endsWith("元"));
        clickText(buy, "立即购买");
        // peek leaves the intent queued, so nextController can still take the OrderActivity it
        // starts.
        waitFor("the order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextController(OrderActivity.class);
    }

    private static void clickText(android.app.Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first matching view is clicked; a missing label makes found.get(0) throw.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void buyVipByBalanceMakesTheUserVip() {
        Store.User user = seeker("13915000001", "1000.00");
        OrderActivity order = order(user).get();
        ((RadioButton) order.findViewById(R.id.activity_order_radio3)).setChecked(true);
        clickText(order, "确认支付");
        waitFor("payment", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PaySalarySuccessActivity done = next(PaySalarySuccessActivity.class);
        assertEquals("恭喜您，购买成功！", text(done, R.id.message));
        assertEquals("1", user.vipStatus);
        // VIP status must change in the app's user info as well as on the server.
        assertEquals("1", done.getZbmmApplication().getUserInfo().getVipStatus());
        assertEquals(user.vipLevel, done.getZbmmApplication().getUserInfo().getVipLevel());
        assertTrue(user.balance.compareTo(new BigDecimal("1000.00")) < 0);
    }

    @Test
    public void unpaidOutsidePaymentLeavesTheUserAsBefore() {
        Store.User user = seeker("13915000002", "0.00");
        ActivityController<OrderActivity> controller = order(user);
        OrderActivity order = controller.get();
        ((RadioButton) order.findViewById(R.id.activity_order_radio1)).setChecked(true);
        clickText(order, "确认支付");
        settle();
        ((RadioButton) order.findViewById(R.id.activity_order_radio2)).setChecked(true);
        clickText(order, "确认支付");
        settle();
        // Pausing and resuming the order screen acts as coming back from the payment app without
        // paying, which yields 取消了支付, no new screen and vipStatus still "0".
        controller.pause().resume();
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("0", user.vipStatus);
    }

    /** Mine → 我的钱包. */
    private ActivityController<BuildingActivity> wallet(Store.User user) {
        MainActivity main = mine(user);
        ListView rows = (ListView) main.findViewById(R.id.listView);
        // The wallet row is found by its text rather than a fixed position; getView inflates a
        // fresh copy of each row only to read it, and that copy is passed to performItemClick.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, "我的钱包", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                rows.performItemClick(row, i, i);
                break;
            }
        }
        ActivityController<BuildingActivity> wallet = nextController(BuildingActivity.class);
        // The balance is loaded after the screen opens; a "." in the text means the server amount
        // has been shown.
        waitFor("the balance", () -> text(wallet.get(), R.id.tv_building_current_money).contains("."));
        return wallet;
    }

    private static void dialogInput(String value) {
        // The amount dialog is the latest dialog shown; it keeps its R.id.payEt field and
        // R.id.sure button between attempts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.payEt)).setText(value);
        dialog.findViewById(R.id.sure).performClick();
    }

    @Test
    public void walletWithdrawsToTheBoundAccountWithinTheBalance() {
        Store.User user = seeker("13915000003", "100.00");
        user.alipayUsername = "pay13915000003";
        BuildingActivity wallet = wallet(user).get();
        assertEquals("100.00", text(wallet, R.id.tv_building_current_money));

        wallet.findViewById(R.id.tv_building_current_draw).performClick();
        // 500 exceeds the 100.00 balance, so the server refuses with 余额不足 and the balance stays
        // 100.
        dialogInput("500");
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.balance.compareTo(new BigDecimal("100")));

        wallet.findViewById(R.id.tv_building_current_draw).performClick();
        // 30 is within the balance, so 100.00 - 30 leaves 70.00, shown once the wallet reloads.
        dialogInput("30");
        waitFor("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the new balance", () -> "70.00".equals(text(wallet, R.id.tv_building_current_money)));
    }

    @Test
    public void unpaidRechargeLeavesTheBalance() {
        Store.User user = seeker("13915000004", "20.00");
        ActivityController<BuildingActivity> controller = wallet(user);
        controller.get().findViewById(R.id.tv_building_current_rechange).performClick();
        // A lone "." is refused on the device with a toast before any request, and the same dialog
        // stays open for the next input.
        dialogInput(".");
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        dialogInput("50");
        settle();
        // A recharge order exists on the server, yet resuming without payment leaves the 20.00
        // balance unchanged.
        assertTrue(server.store().orders().stream().anyMatch(o -> o.userId.equals(user.id)));
        controller.pause().resume();
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.balance.compareTo(new BigDecimal("20")));
    }

    @Test
    public void bindAlipayAccountAfterPasswordAndCheckCode() {
        Store.User user = seeker("13915000005", "0.00");
        BuildingActivity wallet = wallet(user).get();
        wallet.findViewById(R.id.tv_right_text).performClick();
        WalletSettingActivity setting = next(WalletSettingActivity.class);
        // 请绑定 in the title bar means no account is bound yet.
        waitFor("the bound account", () -> "请绑定".equals(text(setting, R.id.tv_right_text)));
        setting.findViewById(R.id.tv_right_text).performClick();
        WalletBindActivity bind = next(WalletBindActivity.class);

        ((EditText) bind.findViewById(R.id.wallet_bind_input_psw)).setText("wrong");
        // Step one checks the login password with the server; a wrong one keeps the screen on step
        // one.
        bind.findViewById(R.id.next_step).performClick();
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) bind.findViewById(R.id.wallet_bind_input_psw)).setText(user.password);
        bind.findViewById(R.id.next_step).performClick();
        waitFor("step two", () -> bind.findViewById(R.id.ll_step_two).getVisibility() == View.VISIBLE);
        bind.findViewById(R.id.wallet_bind_input_info_getcode).performClick();
        // The code request is answered asynchronously; the test reads the code the server recorded
        // for this phone.
        waitFor("the check code", () -> ApiServer.lastCheckCode(user.phone) != null);
        settle(); // the app handles the answer to the code request before the user goes on
        ((EditText) bind.findViewById(R.id.wallet_bind_input_info_verification_code)).setText(ApiServer.lastCheckCode(user.phone));
        ((EditText) bind.findViewById(R.id.wallet_bind_input_info_account)).setText("pay13915000005");
        ((EditText) bind.findViewById(R.id.wallet_bind_input_info_name)).setText("张三");
        bind.findViewById(R.id.next_step).performClick();
        // Account and real name reach the server record only after password, check code and
        // details have all passed.
        waitFor("the binding", () -> "pay13915000005".equals(user.alipayUsername));
        assertEquals("张三", user.alipayRealname);
    }

    @Test
    public void expenseListShowsEveryWithdrawalOnReturn() {
        Store.User user = seeker("13915000006", "100.00");
        user.alipayUsername = "pay13915000006";
        ActivityController<BuildingActivity> controller = wallet(user);
        BuildingActivity wallet = controller.get();
        for (String sum : new String[]{"30", "20"}) {
            wallet.findViewById(R.id.tv_building_current_draw).performClick();
            dialogInput(sum);
            waitFor("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing toasts lets the next wait see the next withdrawal's toast rather than the
            // previous one.
            ShadowToast.reset();
            // Pause and resume reload the wallet, so each withdrawal must show up as the screen is
            // returned to.
            controller.pause().resume();
            settle();
        }
        PayforFragment expenses = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayforFragment) {
                expenses = (PayforFragment) f;
            }
        }
        ListView rows = ((PullToRefreshListView) expenses.getView().findViewById(R.id.fragment_income_listView)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter; counting the
        // wrapped adapter leaves out header rows, so the two withdrawals of 30 and 20 give exactly
        // 2.
        assertEquals(2, ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount());
    }
}
