package com.sun.zhaobingmm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sun.zhaobingmm.activity.ConversationActivity;
import com.sun.zhaobingmm.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the work-group and chat tests share: server fixtures, the chat hub and finding views. */
public abstract class ChatTestBase extends AppTestBase {

    private static int counter;

    /** A new phone number for these tests. */
    protected static String phone() {
        return "13913" + String.format("%06d", ++counter + (int) (System.nanoTime() % 1000) * 1000);
    }

    /** Posts to the API server stand-in as the app would and returns its data. */
    protected static JSONObject post(String path, JSONObject body) {
        return postToServer(path, body).getJSONObject("data");
    }

    protected static String ssid(Store.User u) {
        JSONObject body = new JSONObject();
        body.put("cellphone", u.phone);
        body.put("password", u.password);
        body.put("customerType", u.customerType);
        return post("/customeruser/v1_1/login", body).getString("ssid");
    }

    /** A work group as the server makes it: a company publishes a job and hires the seekers. */
    protected static Store.Group group(Store.User company, Store.User seeker, String title, Store.User... more) {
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
    protected static void receive(Store.User from, String to, Store.User receiver, String text, String groupName) {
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

    protected static void hubLogin(String user) {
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

    protected static Store.User user(String type, String name) {
        Store.User u = server.store().addUser(phone(), "pw13", type);
        u.profile.put(type.equals("2") ? "companyName" : "customerName", name);
        u.profile.put("customerName", name);
        return u;
    }

    /** Joins a user to a group in the chat hub, as the chat service knows its members. */
    protected static void hubJoin(Store.User u, Store.Group g) {
        hubLogin(u.id);
        EMClient.getInstance().chatManager().getConversation(g.easemobGroupId, EMConversation.EMConversationType.GroupChat, true);
    }

    /** Makes two users friends through the server: the first asks, the second accepts. */
    protected static void friends(Store.User asker, Store.User accepter) {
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

    protected static void apply(Store.User asker, Store.User to) {
        JSONObject apply = new JSONObject();
        apply.put("ssid", ssid(asker));
        apply.put("friendId", to.id);
        post("/customerfriendinfo/v3/apply", apply);
    }

    protected static Store.FriendApply applyOf(Store.User from, Store.User to) {
        for (Store.FriendApply f : server.store().friendApplies()) {
            if (f.fromUserId.equals(from.id) && f.toUserId.equals(to.id)) {
                return f;
            }
        }
        return null;
    }

    protected static EMConversation single(String peer) {
        return EMClient.getInstance().chatManager().getConversation(peer, EMConversation.EMConversationType.Chat, false);
    }

    /** A company opens its work group from the Messages tab, where a member's message has arrived. */
    protected ConversationActivity companyOpensGroup(Store.User company, Store.User seeker, Store.Group g) {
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

    protected static void menu(ConversationActivity chat, String item) {
        clickText(content(chat), "菜单");
        assertTrue(clickText(latestDialog(), item));
    }

    /** The screen the app started last, not built. */
    protected static android.content.Intent started() {
        waitFor("a new screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static View latestDialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The home tab shown after login has its answer (a user sees it before leaving it: an answer arriving after
     * the tab is left crashes in HomeInitListener, outside these tests).
     */
    protected static void homeLoaded(MainActivity main) {
        waitFor("the home tab", () -> main.findViewById(R.id.fragment_main_home_floating_action_menu) != null);
    }

    /** The Messages tab of the main screen. */
    protected static void messagesTab(MainActivity main) {
        homeLoaded(main);
        main.findViewById(R.id.rl_news).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /** Whether some TextView under the root shows this text. */
    protected static boolean shows(View root, String text) {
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

    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Opens the work-group tab of a logged-in seeker and taps the group named so. */
    protected ConversationActivity openGroup(Store.User seeker, String title) {
        MainActivity main = login(seeker.phone, seeker.password, "1");
        homeLoaded(main);
        main.findViewById(R.id.rl_skill).performClick();
        waitFor("the group list", () -> shows(content(main), title));
        clickText(content(main), title);
        ConversationActivity chat = next(ConversationActivity.class);
        waitFor("the chat", () -> chat.findViewById(R.id.fragment_im_editText) != null);
        return chat;
    }

    /** The list row (the child of a RecyclerView or a ListView) that shows this text. */
    protected static View row(View root, String text) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView
                || v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static boolean clickText(View root, String text) {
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

    protected static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.fragment_im_editText)).setText(text);
        chat.findViewById(R.id.fragment_im_send_textView).performClick();
    }

    protected static String lastText(EMConversation conversation) {
        return ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage();
    }
}
