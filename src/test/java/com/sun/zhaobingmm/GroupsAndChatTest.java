/*
 * Drives the work-group features from start to finish under Robolectric, against a local server
 * store and the chat hub. The covered flows are opening group chats, sending and receiving group
 * messages, and the group row in the messages tab. They also cover renaming a group, the member
 * list with calling, profile and dismissal, paying salary, event details and shared job cards.
 * Each test creates its users and a group in Store, acts through the UI, and then checks both the
 * screens and the store or EMClient state, such as g.members or company.balance. Inherited helpers
 * such as openGroup, receive, hubJoin and menu do the chat setup, while payScreen and payOne reach
 * and fill the salary dialog.
 */
package com.sun.zhaobingmm;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.sun.zhaobingmm.activity.ConversationActivity;
import com.sun.zhaobingmm.activity.EventDetailsActivity;
import com.sun.zhaobingmm.activity.GroupInfoActivity;
import com.sun.zhaobingmm.activity.JobBaseActivity;
import com.sun.zhaobingmm.activity.GroupMembersActivity;
import com.sun.zhaobingmm.activity.GroupMembersPaySalaryActivity;
import com.sun.zhaobingmm.activity.PaySalarySuccessActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work groups and group chat, the group row of the message list and job cards in chat. */
public class GroupsAndChatTest extends ChatTestBase {

    @Test
    public void workGroupListOpensTheGroupChatAndSendsToTheGroup() {
        // Role "2" is used for the company account and "1" for the job seeker, as in every test
        // here.
        Store.User company = server.store().addUser(phone(), "pw1354", "2");
        Store.User seeker = server.store().addUser(phone(), "pw1354", "1");
        // The group name is what openGroup clicks and what the chat title must then show.
        Store.Group g = group(company, seeker, "J54 搬运工");
        ConversationActivity chat = openGroup(seeker, "J54 搬运工");
        assertEquals("J54 搬运工", text(chat, R.id.head_title));
        send(chat, "大家好");
        waitFor("the message", () -> shows(content(chat), "大家好"));
        // The false argument asks for an existing conversation without creating one, so the
        // message must really have been stored under the group id.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, false);
        assertEquals("大家好", lastText(conversation));
        // The sender is the seeker's store id, so the chat account is keyed by user id.
        assertEquals(seeker.id, conversation.getLastMessage().getFrom());
    }

    @Test
    public void groupChatShowsLiveMessagesOfItsOwnGroupOnly() {
        Store.User company = user("2", "J55公司");
        Store.User seeker = user("1", "J55求职者");
        Store.Group g = group(company, seeker, "J55 服务员");
        Store.Group other = group(company, seeker, "J55 收银员");
        ConversationActivity chat = openGroup(seeker, "J55 服务员");
        // The seeker also joins a second group, so a message sent there is really delivered and
        // this chat must filter it out.
        hubJoin(seeker, other);
        receive(company, other.easemobGroupId, seeker, "别的群的话", "J55 收银员");
        // A one-to-one message to the seeker checks that private chat is kept out of the group
        // screen as well.
        receive(company, seeker.id, seeker, "单聊的话", null);
        // The group's own message goes last, so by the time it shows, the two earlier messages
        // have had their chance to appear.
        receive(company, g.easemobGroupId, seeker, "明天八点集合", "J55 服务员");
        waitFor("the group message", () -> shows(content(chat), "明天八点集合"));
        assertFalse(shows(content(chat), "别的群的话"));
        assertFalse(shows(content(chat), "单聊的话"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        Store.User company = user("2", "J55空公司");
        Store.User seeker = user("1", "J55空求职者");
        Store.Group g = group(company, seeker, "J55 保洁");
        ConversationActivity chat = openGroup(seeker, "J55 保洁");
        send(chat, "");
        // There is no condition to wait on for something that must not happen, so the main looper
        // is drained before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, false);
        assertTrue(conversation.getAllMessages().isEmpty());
    }

    @Test
    public void companySeesTheGroupInMessagesWithItsUnreadCountAndRenamesIt() {
        Store.User company = user("2", "J59公司");
        Store.User seeker = user("1", "J59求职者");
        Store.Group g = group(company, seeker, "J59 促销员");
        MainActivity main = login(company.phone, company.password, "2");
        // The company joins the hub group before the seeker writes, so the message reaches it
        // live.
        hubJoin(company, g);
        receive(seeker, g.easemobGroupId, company, "我到了", "J59 促销员");
        messagesTab(main);
        waitFor("the group row", () -> shows(content(main), "我到了"));
        assertTrue(shows(content(main), "J59 促销员"));
        // The row badge and the tab badge both count the one unread message.
        assertEquals("1", text(main, R.id.item_message_chat_num_textView));
        assertEquals("1", text(main, R.id.iv_news_num_textView));
        clickText(content(main), "J59 促销员");
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("the chat", () -> shows(content(chat), "我到了"));
        clickText(content(chat), "菜单");
        assertTrue(clickText(latestDialog(), "群资料"));
        GroupInfoActivity info = next(GroupInfoActivity.class);
        // The first save is refused with a toast and the stored name stays unchanged; only after a
        // name is typed does saving rename the group.
        clickText(content(info), "保存");
        assertEquals("请输入群组名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("J59 促销员", g.name);
        ((EditText) info.findViewById(R.id.edit_group_name)).setText("J59 新群名");
        clickText(content(info), "保存");
        // The info screen finishing marks the rename as done, and after that the store holds the
        // new name.
        waitFor("the rename", () -> info.isFinishing());
        assertEquals("J59 新群名", g.name);
    }

    @Test
    public void companyCallsViewsAndDismissesAGroupMember() {
        Store.User company = user("2", "J56公司");
        Store.User seeker = user("1", "J56求职者");
        Store.User stays = user("1", "J56留下的");
        Store.Group g = group(company, seeker, "J56 临时工", stays);
        ConversationActivity chat = companyOpensGroup(company, seeker, g);
        menu(chat, "查看群成员");
        GroupMembersActivity members = next(GroupMembersActivity.class);
        waitFor("the members", () -> shows(content(members), "J56求职者"));
        View row = row(content(members), "J56求职者");
        // Tapping the phone number starts an ACTION_DIAL intent with a tel: URI rather than
        // placing the call.
        clickText(row, seeker.phone);
        android.content.Intent call = started();
        assertEquals(android.content.Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + seeker.phone, call.getDataString());
        row.findViewById(R.id.avatar).performClick();
        assertEquals(seeker.id, started().getStringExtra("queryUserId"));
        clickText(row, "开除");
        // Waits for the dismissed member to vanish while the other member stays, so a list that
        // emptied completely would not pass.
        waitFor("the dismissal", () -> !shows(content(members), "J56求职者") && shows(content(members), "J56留下的"));
        assertTrue(shows(content(members), "J56留下的"));
        assertFalse(g.members.contains(seeker.id));
        assertTrue(g.members.contains(stays.id));
    }

    @Test
    public void seekerSeesMembersButCannotDismiss() {
        Store.User company = user("2", "J56B公司");
        Store.User seeker = user("1", "J56B求职者");
        Store.Group g = group(company, seeker, "J56B 临时工");
        ConversationActivity chat = openGroup(seeker, "J56B 临时工");
        clickText(content(chat), "菜单");
        // The seeker's menu lacks the group info entry, and in the member list its dismiss button
        // is GONE.
        assertFalse(shows(latestDialog(), "群资料"));
        assertTrue(clickText(latestDialog(), "查看群成员"));
        GroupMembersActivity members = next(GroupMembersActivity.class);
        waitFor("the members", () -> shows(content(members), "J56B求职者"));
        assertEquals(View.GONE, row(content(members), "J56B求职者").findViewById(R.id.btn_fire).getVisibility());
        assertTrue(g.members.contains(seeker.id));
    }

    /**
     * Walks from the company's group chat through the member list to the salary screen, and
     * returns that screen once the seeker is listed to be paid.
     */
    private GroupMembersPaySalaryActivity payScreen(Store.User company, Store.User seeker, Store.Group g) {
        ConversationActivity chat = companyOpensGroup(company, seeker, g);
        menu(chat, "查看群成员");
        GroupMembersActivity members = next(GroupMembersActivity.class);
        clickText(content(members), "开资");
        GroupMembersPaySalaryActivity pay = next(GroupMembersPaySalaryActivity.class);
        waitFor("the people to pay", () -> shows(content(pay), seeker.displayName()));
        return pay;
    }

    /** Pays one member from the pay dialog with the payment at this position (0 Alipay, 1 WeChat, 2 balance). */
    private static void payOne(GroupMembersPaySalaryActivity pay, String name, String amount, int payment) {
        clickText(row(content(pay), name), "开资");
        waitFor("the pay dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shows(latestDialog(), "发放工资"));
        View dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.payEt)).setText(amount);
        android.widget.ListView payments = dialog.findViewById(R.id.listView);
        // performItemClick takes the row view, its position and its id; the position stands in for
        // all three, so the list must already be laid out for getChildAt to find the row.
        payments.performItemClick(payments.getChildAt(payment), payment, payment);
        dialog.findViewById(R.id.sure).performClick();
    }

    @Test
    public void companyPaysAMemberFromItsBalance() {
        Store.User company = user("2", "J57公司");
        Store.User seeker = user("1", "J57求职者");
        company.balance = new java.math.BigDecimal("500.00");
        Store.Group g = group(company, seeker, "J57 发单员");
        GroupMembersPaySalaryActivity pay = payScreen(company, seeker, g);
        // Paying 120 from a balance of 500.00 leaves 500.00 − 120 = 380.00, and the seeker goes
        // from zero to 120.00.
        payOne(pay, "J57求职者", "120", 2);
        waitFor("the success screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PaySalarySuccessActivity success = next(PaySalarySuccessActivity.class);
        assertEquals("恭喜您，开资成功！", text(success, R.id.message));
        assertEquals("钱包余额", text(success, R.id.payType));
        // compareTo ignores scale, so 380.0 and 380.00 count as equal, which BigDecimal.equals
        // would not do.
        assertEquals(0, new java.math.BigDecimal("380.00").compareTo(company.balance));
        assertEquals(0, new java.math.BigDecimal("120.00").compareTo(seeker.balance));
    }

    @Test
    public void salaryByAlipayOrWeChatStaysUnpaid() {
        Store.User company = user("2", "J57B公司");
        Store.User seeker = user("1", "J57B求职者");
        company.balance = new java.math.BigDecimal("500.00");
        Store.Group g = group(company, seeker, "J57B 发单员");
        GroupMembersPaySalaryActivity pay = payScreen(company, seeker, g);
        // An empty amount is refused with a toast before any payment, and the dialog is cancelled
        // so the next payOne opens a fresh one.
        payOne(pay, "J57B求职者", "", 2);
        assertEquals("请输入金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        latestDialog().findViewById(R.id.cancel).performClick();
        // Alipay (0) is tried first, then WeChat (1); neither may start the success screen, mark
        // an order paid or move any balance.
        payOne(pay, "J57B求职者", "100", 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        payOne(pay, "J57B求职者", "100", 1);
        // The broadcast with this action is the sign that the WeChat attempt has answered, so the
        // checks below run only after it.
        waitFor("WeChat's answer", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "cn.abel.action.broadcast".equals(i.getAction())));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        for (Store.Order o : server.store().orders()) {
            if (o.userId.equals(company.id)) {
                assertFalse(o.paid);
            }
        }
        assertEquals(0, new java.math.BigDecimal("500.00").compareTo(company.balance));
        assertEquals(0, java.math.BigDecimal.ZERO.compareTo(seeker.balance));
    }

    @Test
    public void aLoneDotAsSalaryAsksForTheAmount() {
        Store.User company = user("2", "J57C公司");
        Store.User seeker = user("1", "J57C求职者");
        GroupMembersPaySalaryActivity pay = payScreen(company, seeker, group(company, seeker, "J57C 发单员"));
        // A lone dot counts as no amount and gets the same toast as an empty field.
        payOne(pay, "J57C求职者", ".", 2);
        assertEquals("请输入金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventDetailsFromTheGroupShowCommentsAndLeadBackToTheGroup() {
        Store.User company = user("2", "J58公司");
        Store.User seeker = user("1", "J58求职者");
        Store.Group g = group(company, seeker, "J58 理货员");
        // Gives the recruitment a type id so that the job link opened from the details screen can
        // be checked against it.
        server.store().recruitment(g.recruitmentId).fields.put("recruitmentTypeId", "402889815253b6d0015253cb482d0004"); // 实习
        JSONObject share = new JSONObject();
        share.put("ssid", ssid(seeker));
        share.put("shareContent", "活动很好");
        share.put("recruitmentId", g.recruitmentId);
        // A share posted through the API becomes the comment the details screen has to show.
        post("/customershare/v1_1/save", share);
        ConversationActivity chat = openGroup(seeker, "J58 理货员");
        menu(chat, "查看招聘详情");
        EventDetailsActivity details = next(EventDetailsActivity.class);
        waitFor("the details", () -> shows(content(details), "J58 理货员"));
        waitFor("the comments", () -> shows(content(details), "活动很好"));
        clickText(content(details), "J58 理货员");
        android.content.Intent job = started();
        assertEquals(JobBaseActivity.class.getName(), job.getComponent().getClassName());
        // The job link carries the type id set above as JobInfo_id.
        assertEquals("402889815253b6d0015253cb482d0004", job.getStringExtra("JobInfo_id"));
        clickText(content(details), "活动群");
        ConversationActivity again = next(ConversationActivity.class);
        // The 活动群 link reopens the chat for the same group id.
        assertEquals(g.easemobGroupId, again.getIntent().getStringExtra("Ext_Group_GroupIMID"));
    }

    @Test
    public void receivedJobCardOpensTheJobAndTheGroupEvaluationButtonWorks() {
        Store.User company = user("2", "J60卡公司");
        Store.User seeker = user("1", "J60卡求职者");
        Store.Group g = group(company, seeker, "J60 卡片");
        ConversationActivity chat = openGroup(seeker, "J60 卡片");
        // The card is built under the company's hub login and is then sent after switching the
        // login to the seeker.
        hubLogin(company.id);
        EMMessage card = EMMessage.createTxtSendMessage("工作分享", g.easemobGroupId);
        card.setChatType(EMMessage.ChatType.GroupChat);
        // These attributes mark the message as a shared job card; the chat shows the first title
        // (兼职) as the text to tap and passes the work id on as recruitment_ID.
        card.setAttribute("Ext_CustomeShareWorkMessage", true);
        card.setAttribute("Ext_ShareWork_FristID", "first-1");
        card.setAttribute("Ext_ShareWork_FristTitle", "兼职");
        card.setAttribute("Ext_ShareWork_WorkID", g.recruitmentId);
        card.setAttribute("Ext_ShareWork_WorkTitle", "J60 卡片");
        card.setAttribute("Ext_Personal_CustomerName", "J60卡公司");
        hubLogin(seeker.id);
        EMClient.getInstance().chatManager().sendMessage(card);
        waitFor("the job card", () -> shows(content(chat), "兼职"));
        clickText(content(chat), "兼职");
        android.content.Intent job = started();
        assertEquals(JobBaseActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(g.recruitmentId, job.getStringExtra("recruitment_ID"));
        // The evaluation button sits in the more panel, so the panel is opened first.
        chat.findViewById(R.id.fragment_im_imageView_more).performClick();
        chat.findViewById(R.id.fragment_im_imageView_more_evaluation).performClick();
        next(WaitEvaluationActivity.class);
    }

    @Test
    public void groupChatLogsIntoTheChatHubFirstWhenDisconnected() {
        Store.User company = user("2", "J55连公司");
        Store.User seeker = user("1", "J55连求职者");
        Store.Group g = group(company, seeker, "J55 断线");
        MainActivity main = login(seeker.phone, seeker.password, "1");
        homeLoaded(main);
        // rl_skill brings up the group list inside the main screen.
        main.findViewById(R.id.rl_skill).performClick();
        waitFor("the group list", () -> shows(content(main), "J55 断线"));
        // Logging out of the chat hub before opening the group makes the chat screen log back in
        // on its own, which isConnected then confirms.
        EMClient.getInstance().logout(true);
        clickText(content(main), "J55 断线");
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("the chat", () -> chat.findViewById(R.id.fragment_im_editText) != null);
        assertTrue(EMClient.getInstance().isConnected());
        send(chat, "重新连上了");
        waitFor("the message", () -> shows(content(chat), "重新连上了"));
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, false);
        // The message sent after reconnecting is still from the seeker's account.
        assertEquals(seeker.id, conversation.getLastMessage().getFrom());
    }
}
