package com.sun.zhaobingmm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sun.zhaobingmm.activity.ConversationActivity;
import com.sun.zhaobingmm.activity.BusinessInfoActivity;
import com.sun.zhaobingmm.activity.EventDetailsActivity;
import com.prinedex.im.activity.SendLocationActivity;
import com.prinedex.im.activity.ShowLocationActivity;
import com.sun.zhaobingmm.activity.GroupInfoActivity;
import com.sun.zhaobingmm.activity.MessageWorkJobActivity;
import com.sun.zhaobingmm.activity.SystemMessageActivity;
import com.sun.zhaobingmm.activity.SystemMessageDetialsActivity;
import com.sun.zhaobingmm.activity.GroupMembersActivity;
import com.sun.zhaobingmm.activity.GroupMembersPaySalaryActivity;
import com.sun.zhaobingmm.activity.PaySalarySuccessActivity;
import com.sun.zhaobingmm.activity.MessageFriendsActivity;
import com.sun.zhaobingmm.activity.SingleChatActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: work groups, group chat, messages and one-to-one chat (J54-J65). */
public class GroupsAndChatTest extends AppTestBase {

    private static int counter;

    /** A new phone number of this issue. */
    private static String phone() {
        return "13913" + String.format("%06d", ++counter + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** Posts to the API server stand-in as the app would and returns its data. */
    private static JSONObject post(String path, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JSONObject answer = JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            assertEquals(path + ": " + answer.getString("msg"), "0", answer.getString("status"));
            return answer.getJSONObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String ssid(Store.User u) {
        JSONObject body = new JSONObject();
        body.put("cellphone", u.phone);
        body.put("password", u.password);
        body.put("customerType", u.customerType);
        return post("/customeruser/v1_1/login", body).getString("ssid");
    }

    /** A work group as the server makes it: a company publishes a job and hires the seekers. */
    private static Store.Group group(Store.User company, Store.User seeker, String title, Store.User... more) {
        String companySsid = ssid(company);
        JSONObject job = new JSONObject();
        job.put("ssid", companySsid);
        job.put("activityTitle", title);
        post("/recruitmentinfo/v1/publishJob", job);
        Store.Recruitment rec = server.store().recruitments().get(0);
        assertEquals(title, rec.get("activityTitle"));
        java.util.List<Store.User> hired = new java.util.ArrayList<>(java.util.Arrays.asList(more));
        hired.add(0, seeker);
        for (Store.User u : hired) {
            JSONObject enroll = new JSONObject();
            enroll.put("ssid", ssid(u));
            enroll.put("recruitmentId", rec.id);
            post("/customerenroll/v1/enroll", enroll);
            JSONObject hire = new JSONObject();
            hire.put("ssid", companySsid);
            hire.put("recruitId", rec.id);
            hire.put("applyUserId", u.id);
            hire.put("requestType", "2");
            post("/customerenroll/v1/hire", hire);
        }
        return server.store().groupOfRecruitment(rec.id);
    }

    /**
     * Makes a text message from a peer arrive at the receiver (the user logged into the app), with the attributes the
     * peer's app puts on it: the hub stamps the sender when the message is made and delivers it when the receiver
     * sends it. A group message (groupName not null) goes to the group id "to".
     */
    private static void receive(Store.User from, String to, Store.User receiver, String text, String groupName) {
        hubLogin(from.id);
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        if (groupName != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("Ext_Group_GroupName", groupName);
        }
        message.setAttribute("Ext_Personal_CustomerName", from.displayName());
        message.setAttribute("Ext_Personal_HeadpicUrl", "");
        hubLogin(receiver.id);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static void hubLogin(String user) {
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }


    private static Store.User user(String type, String name) {
        Store.User u = server.store().addUser(phone(), "pw13", type);
        u.profile.put(type.equals("2") ? "companyName" : "customerName", name);
        u.profile.put("customerName", name);
        return u;
    }

    /** Joins a user to a group in the chat hub, as the chat service knows its members. */
    private static void hubJoin(Store.User u, Store.Group g) {
        hubLogin(u.id);
        EMClient.getInstance().chatManager().getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, true);
    }

    /** Makes two users friends through the server: the first asks, the second accepts. */
    private static void friends(Store.User asker, Store.User accepter) {
        JSONObject apply = new JSONObject();
        apply.put("ssid", ssid(asker));
        apply.put("friendId", accepter.id);
        post("/customerfriendinfo/v3/apply", apply);
        JSONObject confirm = new JSONObject();
        confirm.put("ssid", ssid(accepter));
        confirm.put("id", server.store().friendApplies().get(0).id);
        confirm.put("type", "1");
        post("/customerfriendinfo/v3/confirm", confirm);
    }

    private static void apply(Store.User asker, Store.User to) {
        JSONObject apply = new JSONObject();
        apply.put("ssid", ssid(asker));
        apply.put("friendId", to.id);
        post("/customerfriendinfo/v3/apply", apply);
    }

    private static Store.FriendApply applyOf(Store.User from, Store.User to) {
        for (Store.FriendApply f : server.store().friendApplies()) {
            if (f.fromUserId.equals(from.id) && f.toUserId.equals(to.id)) {
                return f;
            }
        }
        return null;
    }

    private static EMConversation single(String peer) {
        return EMClient.getInstance().chatManager().getConversation(peer, EMConversation.EMConversationType.Chat, false);
    }

    /** A company opens its work group from the Messages tab, where a member's message has arrived. */
    private ConversationActivity companyOpensGroup(Store.User company, Store.User seeker, Store.Group g) {
        MainActivity main = login(company.phone, company.password, "2");
        hubJoin(company, g);
        receive(seeker, g.easemobGroupId, company, "报到", g.name);
        messagesTab(main);
        waitFor("the group row", () -> shows(content(main), g.name));
        clickText(content(main), g.name);
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("the chat", () -> chat.findViewById(R.id.fragment_im_editText) != null);
        return chat;
    }

    private static void menu(ConversationActivity chat, String item) {
        clickText(content(chat), "菜单");
        assertTrue(clickText(latestDialog(), item));
    }

    /** The screen the app started last, not built. */
    private static android.content.Intent started() {
        waitFor("a new screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View latestDialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The home tab shown after login has its answer (a user sees it before leaving it: an answer arriving after
     * the tab is left crashes in HomeInitListener, outside this issue).
     */
    private static void homeLoaded(MainActivity main) {
        waitFor("the home tab", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null);
    }

    /** The Messages tab of the main screen. */
    private static void messagesTab(MainActivity main) {
        homeLoaded(main);
        main.findViewById(R.id.rl_news).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /** Whether some TextView under the root shows this text. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Opens the work-group tab of a logged-in seeker and taps the group named so. */
    private ConversationActivity openGroup(Store.User seeker, String title) {
        MainActivity main = login(seeker.phone, seeker.password, "1");
        homeLoaded(main);
        main.findViewById(R.id.rl_skill).performClick();
        waitFor("the group list", () -> shows(content(main), title));
        clickText(content(main), title);
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("the chat", () -> chat.findViewById(R.id.fragment_im_editText) != null);
        return chat;
    }

    /** The list row (the child of a RecyclerView) that shows this text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView
                || v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.fragment_im_editText)).setText(text);
        chat.findViewById(R.id.fragment_im_send_textView).performClick();
    }

    private static String lastText(EMConversation conversation) {
        return ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage();
    }

    // ---------------------------------------------------------------- J54, J55

    @Test
    public void workGroupListOpensTheGroupChatAndSendsToTheGroup() {
        Store.User company = server.store().addUser(phone(), "pw1354", "2");
        Store.User seeker = server.store().addUser(phone(), "pw1354", "1");
        Store.Group g = group(company, seeker, "J54 搬运工");
        ConversationActivity chat = openGroup(seeker, "J54 搬运工");
        assertEquals("J54 搬运工", text(chat, R.id.head_title));
        send(chat, "大家好");
        waitFor("the message", () -> shows(content(chat), "大家好"));
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, false);
        assertEquals("大家好", lastText(conversation));
        assertEquals(seeker.id, conversation.getLastMessage().getFrom());
    }

    @Test
    public void groupChatShowsLiveMessagesOfItsOwnGroupOnly() {
        Store.User company = user("2", "J55公司");
        Store.User seeker = user("1", "J55求职者");
        Store.Group g = group(company, seeker, "J55 服务员");
        Store.Group other = group(company, seeker, "J55 收银员");
        ConversationActivity chat = openGroup(seeker, "J55 服务员");
        hubJoin(seeker, other);
        receive(company, other.easemobGroupId, seeker, "别的群的话", "J55 收银员");
        receive(company, seeker.id, seeker, "单聊的话", null);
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
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, false);
        assertTrue(conversation.getAllMessages().isEmpty());
    }

    // ---------------------------------------------------------------- J59, J55 menu

    @Test
    public void companySeesTheGroupInMessagesWithItsUnreadCountAndRenamesIt() {
        Store.User company = user("2", "J59公司");
        Store.User seeker = user("1", "J59求职者");
        Store.Group g = group(company, seeker, "J59 促销员");
        MainActivity main = login(company.phone, company.password, "2");
        hubJoin(company, g);
        receive(seeker, g.easemobGroupId, company, "我到了", "J59 促销员");
        messagesTab(main);
        waitFor("the group row", () -> shows(content(main), "我到了"));
        assertTrue(shows(content(main), "J59 促销员"));
        assertEquals("1", text(main, R.id.item_message_chat_num_textView));
        assertEquals("1", text(main, R.id.iv_news_num_textView));
        clickText(content(main), "J59 促销员");
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("the chat", () -> shows(content(chat), "我到了"));
        clickText(content(chat), "菜单");
        assertTrue(clickText(latestDialog(), "群资料"));
        GroupInfoActivity info = next(GroupInfoActivity.class);
        ((EditText) info.findViewById(R.id.edit_group_name)).setText("J59 新群名");
        clickText(content(info), "保存");
        waitFor("the rename", () -> info.isFinishing());
        assertEquals("J59 新群名", g.name);
    }

    // ---------------------------------------------------------------- J60

    @Test
    public void singleChatFromTheMessageListSendsReceivesEvaluatesAndShowsTheProfile() {
        Store.User seeker = user("1", "J60求职者");
        Store.User company = user("2", "J60公司");
        MainActivity main = login(seeker.phone, seeker.password, "1");
        receive(company, seeker.id, seeker, "你好，在吗", null);
        messagesTab(main);
        waitFor("the chat row", () -> shows(content(main), "你好，在吗"));
        assertTrue(shows(content(main), "J60公司"));
        clickText(content(main), "J60公司");
        SingleChatActivity chat = next(SingleChatActivity.class);
        assertEquals("J60公司", text(chat, R.id.head_title));
        waitFor("the history", () -> shows(content(chat), "你好，在吗"));
        assertEquals(0, single(company.id).getUnreadMsgCount());
        send(chat, "在的");
        waitFor("the reply", () -> shows(content(chat), "在的"));
        assertEquals("在的", lastText(single(company.id)));
        assertEquals(company.id, single(company.id).getLastMessage().getTo());
        receive(company, seeker.id, seeker, "明天来面试", null);
        waitFor("the live message", () -> shows(content(chat), "明天来面试"));
        chat.findViewById(R.id.fragment_im_imageView_more).performClick();
        chat.findViewById(R.id.fragment_im_imageView_more_evaluation).performClick();
        next(WaitEvaluationActivity.class);
        clickText(content(chat), "资料");
        waitFor("the profile", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(company.id, next(BusinessInfoActivity.class).getIntent().getStringExtra("userId"));
    }

    // ---------------------------------------------------------------- J62

    @Test
    public void friendRequestsAreAcceptedOrRefused() {
        Store.User seeker = user("1", "J62求职者");
        Store.User company = user("2", "J62公司");
        Store.User other = user("1", "J62路人");
        apply(company, seeker);
        apply(other, seeker);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the fixed rows", () -> shows(content(main), "好友申请"));
        clickText(content(main), "好友申请");
        MessageFriendsActivity friends = next(MessageFriendsActivity.class);
        waitFor("the requests", () -> shows(content(friends), "J62路人"));
        assertTrue(shows(row(content(friends), "J62公司"), "该企业想与你联系"));
        assertTrue(shows(row(content(friends), "J62路人"), "该用户想加你为好友"));
        clickText(row(content(friends), "J62公司"), "同意");
        waitFor("the acceptance", () -> shows(row(content(friends), "J62公司"), "已添加"));
        clickText(row(content(friends), "J62路人"), "拒绝");
        waitFor("the refusal", () -> shows(row(content(friends), "J62路人"), "已拒绝"));
        assertEquals("1", applyOf(company, seeker).status);
        assertEquals("2", applyOf(other, seeker).status);
        assertTrue(server.store().areFriends(seeker.id, company.id));
    }

    // ---------------------------------------------------------------- J63

    @Test
    public void seekerOpensAChatFromTheFriendList() {
        Store.User seeker = user("1", "J63求职者");
        Store.User friend = user("1", "J63好友");
        friends(friend, seeker);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the friend", () -> shows(content(main), "J63好友"));
        clickText(content(main), "J63好友");
        SingleChatActivity chat = next(SingleChatActivity.class);
        assertEquals("J63好友", text(chat, R.id.head_title));
        assertEquals(friend.id, chat.getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void companyOpensAChatOnlyWithAContactWhoAccepted() {
        Store.User company = user("2", "J63公司");
        Store.User accepted = user("1", "J63应聘者");
        Store.User waiting = user("1", "J63未回复");
        friends(company, accepted);
        apply(company, waiting);
        MainActivity main = login(company.phone, company.password, "2");
        messagesTab(main);
        waitFor("the contacts", () -> shows(content(main), "J63未回复"));
        assertTrue(shows(row(content(main), "J63未回复"), "等待对方回复中"));
        clickText(content(main), "J63未回复");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(shows(row(content(main), "J63应聘者"), "发起会话"));
        clickText(content(main), "J63应聘者");
        SingleChatActivity chat = next(SingleChatActivity.class);
        assertEquals(accepted.id, chat.getIntent().getStringExtra("conversationId"));
    }

    // ---------------------------------------------------------------- J56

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
        clickText(row, seeker.phone);
        android.content.Intent call = started();
        assertEquals(android.content.Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + seeker.phone, call.getDataString());
        row.findViewById(R.id.avatar).performClick();
        assertEquals(seeker.id, started().getStringExtra("queryUserId"));
        clickText(row, "开除");
        waitFor("the dismissal", () -> !shows(content(members), "J56求职者"));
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
        assertFalse(shows(latestDialog(), "群资料"));
        assertTrue(clickText(latestDialog(), "查看群成员"));
        GroupMembersActivity members = next(GroupMembersActivity.class);
        waitFor("the members", () -> shows(content(members), "J56B求职者"));
        assertEquals(View.GONE, row(content(members), "J56B求职者").findViewById(R.id.btn_fire).getVisibility());
        assertTrue(g.members.contains(seeker.id));
    }

    // ---------------------------------------------------------------- J57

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
        payOne(pay, "J57求职者", "120", 2);
        waitFor("the success screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PaySalarySuccessActivity success = next(PaySalarySuccessActivity.class);
        assertEquals("恭喜您，开资成功！", text(success, R.id.message));
        assertEquals("钱包余额", text(success, R.id.payType));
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
        payOne(pay, "J57B求职者", "100", 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        payOne(pay, "J57B求职者", "100", 1);
        waitFor("the WeChat order", () -> server.store().orders().stream()
                .filter(o -> o.userId.equals(company.id)).count() == 2);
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

    // ---------------------------------------------------------------- J58

    @Test
    public void eventDetailsFromTheGroupShowCommentsAndLeadBackToTheGroup() {
        Store.User company = user("2", "J58公司");
        Store.User seeker = user("1", "J58求职者");
        Store.Group g = group(company, seeker, "J58 理货员");
        JSONObject share = new JSONObject();
        share.put("ssid", ssid(seeker));
        share.put("shareContent", "活动很好");
        share.put("recruitmentId", g.recruitmentId);
        post("/customershare/v1_1/save", share);
        ConversationActivity chat = openGroup(seeker, "J58 理货员");
        menu(chat, "查看招聘详情");
        EventDetailsActivity details = next(EventDetailsActivity.class);
        waitFor("the details", () -> shows(content(details), "J58 理货员"));
        waitFor("the comments", () -> shows(content(details), "活动很好"));
        clickText(content(details), "活动群");
        ConversationActivity again = next(ConversationActivity.class);
        assertEquals(g.easemobGroupId, again.getIntent().getStringExtra("Ext_Group_GroupIMID"));
    }

    // ---------------------------------------------------------------- J61

    @Test
    public void locationIsPickedOnTheMapSentAndShown() {
        Store.User seeker = user("1", "J61求职者");
        Store.User friend = user("1", "J61好友");
        friends(friend, seeker);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the friend", () -> shows(content(main), "J61好友"));
        clickText(content(main), "J61好友");
        SingleChatActivity chat = next(SingleChatActivity.class);
        chat.findViewById(R.id.fragment_im_imageView_more).performClick();
        chat.findViewById(R.id.fragment_im_imageView_more_position).performClick();
        android.content.Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SendLocationActivity map = next(SendLocationActivity.class);
        String here = "41.809796, 123.352659";
        waitFor("the place", () -> shows(content(map), here));
        clickText(content(map), "发送");
        assertTrue(map.isFinishing());
        shadowOf(chat).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        waitFor("the location message", () -> shows(content(chat), here));
        EMMessage sent = single(friend.id).getLastMessage();
        assertEquals(EMMessage.Type.LOCATION, sent.getType());
        assertEquals(friend.id, sent.getTo());
        clickText(content(chat), here);
        ShowLocationActivity shown = next(ShowLocationActivity.class);
        assertEquals(here, shown.getIntent().getStringExtra("address"));
    }

    // ---------------------------------------------------------------- J64

    @Test
    public void jobApplicationsShowTheirStatus() {
        Store.User company = user("2", "J64公司");
        Store.User seeker = user("1", "J64求职者");
        group(company, seeker, "J64 录用的活");
        String companySsid = ssid(company);
        String seekerSsid = ssid(seeker);
        for (String title : new String[]{"J64 等待的活", "J64 拒绝的活"}) {
            JSONObject job = new JSONObject();
            job.put("ssid", companySsid);
            job.put("activityTitle", title);
            post("/recruitmentinfo/v1/publishJob", job);
            JSONObject enroll = new JSONObject();
            enroll.put("ssid", seekerSsid);
            enroll.put("recruitmentId", server.store().recruitments().get(0).id);
            post("/customerenroll/v1/enroll", enroll);
        }
        JSONObject refuse = new JSONObject();
        refuse.put("ssid", companySsid);
        refuse.put("recruitId", server.store().recruitments().get(0).id);
        refuse.put("applyUserId", seeker.id);
        refuse.put("requestType", "3");
        post("/customerenroll/v1/hire", refuse);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the fixed rows", () -> shows(content(main), "工作申请"));
        clickText(content(main), "工作申请");
        MessageWorkJobActivity jobs = next(MessageWorkJobActivity.class);
        waitFor("the applications", () -> shows(content(jobs), "J64 等待的活"));
        assertTrue(shows(row(content(jobs), "J64 拒绝的活"), "拒绝"));
        assertTrue(shows(row(content(jobs), "J64 等待的活"), "处理中"));
        ((android.support.v7.widget.RecyclerView) jobs.findViewById(R.id.activity_recycler_recyclerView)).scrollToPosition(2);
        waitFor("the hired one", () -> shows(content(jobs), "J64 录用的活"));
        assertTrue(shows(row(content(jobs), "J64 录用的活"), "录用"));
    }

    // ---------------------------------------------------------------- J65

    @Test
    public void systemMessagesListAndOpenTheirPage() {
        Store.User company = user("2", "J65公司");
        Store.User seeker = user("1", "J65求职者");
        Store.Group g = group(company, seeker, "J65 快递员");
        JSONObject dismiss = new JSONObject();
        dismiss.put("ssid", ssid(company));
        dismiss.put("recruitmentId", g.recruitmentId);
        dismiss.put("dismissUserId", seeker.id);
        post("/customerenroll/v1/dismiss", dismiss);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the fixed rows", () -> shows(content(main), "系统消息"));
        clickText(content(main), "系统消息");
        SystemMessageActivity messages = next(SystemMessageActivity.class);
        waitFor("the messages", () -> shows(content(messages), "恭喜，您已被录用：J65 快递员"));
        assertTrue(shows(row(content(messages), "您已被解雇：J65 快递员"), "开除信息"));
        assertTrue(shows(row(content(messages), "恭喜，您已被录用：J65 快递员"), "系统消息"));
        clickText(content(messages), "恭喜，您已被录用：J65 快递员");
        SystemMessageDetialsActivity page = next(SystemMessageDetialsActivity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.fileUrl() + "/page/push/"));
    }
}
