/*
 * Drives the messaging screens end to end under Robolectric. Each test seeds users, friendships,
 * applications or jobs on the test server, logs in through MainActivity, opens the messages tab
 * and clicks visible text to reach the chat, friend-request, job-application and system-message
 * screens; next then picks up the activity that was started. Lists and chat history fill in
 * asynchronously, so loaded content is awaited with waitFor before it is asserted. Results are
 * checked both on screen, narrowed to one list row with row, and in backing state: the chat SDK's
 * conversation found by single, and the server store. emoji is the one local helper, a recursive
 * view search used by the emoji test.
 */
package com.sun.zhaobingmm;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;
import com.sun.zhaobingmm.activity.BusinessInfoActivity;
import com.prinedex.im.activity.SendLocationActivity;
import com.prinedex.im.activity.ShowLocationActivity;
import com.sun.zhaobingmm.activity.MessageWorkJobActivity;
import com.sun.zhaobingmm.activity.SystemMessageActivity;
import com.sun.zhaobingmm.activity.SystemMessageDetialsActivity;
import com.sun.zhaobingmm.activity.MessageFriendsActivity;
import com.sun.zhaobingmm.activity.SingleChatActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one chat, friend requests and contacts, job applications and system messages. */
public class MessagesAndChatTest extends ChatTestBase {

    @Test
    public void singleChatFromTheMessageListSendsReceivesEvaluatesAndShowsTheProfile() {
        Store.User seeker = user("1", "J60求职者");
        Store.User company = user("2", "J60公司");
        MainActivity main = login(seeker.phone, seeker.password, "1");
        // The message is delivered before login, so the conversation should already be in the list
        // when the messages tab opens.
        receive(company, seeker.id, seeker, "你好，在吗", null);
        messagesTab(main);
        waitFor("the chat row", () -> shows(content(main), "你好，在吗"));
        assertTrue(shows(content(main), "J60公司"));
        clickText(content(main), "J60公司");
        SingleChatActivity chat = next(SingleChatActivity.class);
        assertEquals("J60公司", text(chat, R.id.head_title));
        waitFor("the history", () -> shows(content(chat), "你好，在吗"));
        // Opening the chat must mark the history read, so the conversation's unread count drops to
        // zero.
        assertEquals(0, single(company.id).getUnreadMsgCount());
        send(chat, "在的");
        waitFor("the reply", () -> shows(content(chat), "在的"));
        assertEquals("在的", lastText(single(company.id)));
        // Checks that the reply went to the company: the last message's recipient is the company's
        // id, the same id the conversation is looked up by.
        assertEquals(company.id, single(company.id).getLastMessage().getTo());
        // A message from a third user is injected just before the company's. The assertion waits
        // for the company's later message and then checks that the stranger's text is absent, so
        // the open chat must show only its own conversation.
        receive(user("1", "J60路人"), seeker.id, seeker, "路人的话", null);
        receive(company, seeker.id, seeker, "明天来面试", null);
        waitFor("the live message", () -> shows(content(chat), "明天来面试"));
        assertFalse(shows(content(chat), "路人的话"));
        // The evaluation button sits in the panel behind the more button, so the panel is opened
        // first.
        chat.findViewById(R.id.fragment_im_imageView_more).performClick();
        chat.findViewById(R.id.fragment_im_imageView_more_evaluation).performClick();
        next(WaitEvaluationActivity.class);
        clickText(content(chat), "资料");
        // The profile activity is started after the click is handled, so the test polls until a
        // started activity is queued before taking it with next.
        waitFor("the profile", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(company.id, next(BusinessInfoActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void galleryImageIsSentInSingleChat() throws Exception {
        Store.User seeker = user("1", "J60图求职者");
        Store.User friend = user("1", "J60图好友");
        friends(friend, seeker);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the friend", () -> shows(content(main), "J60图好友"));
        clickText(content(main), "J60图好友");
        SingleChatActivity chat = next(SingleChatActivity.class);
        // The storage permission is granted before the picture button is pressed, so it is already
        // held when the chat tries to open the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.fragment_im_imageView_more).performClick();
        chat.findViewById(R.id.fragment_im_imageView_more_picture).performClick();
        // getNextStartedActivity takes the picker intent off the queue. The same intent is then
        // used as the request when the picked file is returned.
        android.content.Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File picture = java.io.File.createTempFile("j60", ".png");
        // The picked image comes back as a file Uri of an empty temporary file. The assertion
        // below expects its path, unchanged, as the image body's local URL.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        waitFor("the image message", () -> single(friend.id) != null && single(friend.id).getLastMessage() != null);
        EMMessage sent = single(friend.id).getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertEquals(picture.getPath(), ((com.hyphenate.chat.EMImageMessageBody) sent.getBody()).getLocalUrl());
    }

    @Test
    public void emojiAndVoiceAreSentInSingleChat() {
        Store.User seeker = user("1", "J60声求职者");
        Store.User friend = user("1", "J60声好友");
        friends(friend, seeker);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the friend", () -> shows(content(main), "J60声好友"));
        clickText(content(main), "J60声好友");
        SingleChatActivity chat = next(SingleChatActivity.class);
        // The expression button opens the emoji pager. Its pages fill in later, hence the wait for
        // emoji to find something.
        chat.findViewById(R.id.fragment_im_imageView_expression).performClick();
        View pager = chat.findViewById(R.id.fragment_im_viewPager_expression);
        waitFor("the emoji", () -> emoji(pager) != null);
        View smile = emoji(pager);
        smile.performClick();
        EditText input = chat.findViewById(R.id.fragment_im_editText);
        // Clicking an emoji puts the text stored in its tag into the input field; that same text
        // is expected as the sent message.
        assertEquals(smile.getTag().toString(), input.getText().toString());
        chat.findViewById(R.id.fragment_im_send_textView).performClick();
        waitFor("the emoji message", () -> single(friend.id).getLastMessage() != null);
        assertEquals(smile.getTag().toString(), lastText(single(friend.id)));
        // The input button switches to voice mode, and the speak view must then be visible.
        chat.findViewById(R.id.fragment_im_imageView_input).performClick();
        View speak = chat.findViewById(R.id.fragment_im_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // The press starts at event time 0 and is released at 1000 ms on the same down time, so
        // the speak view sees a one-second hold.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor("the voice message", () -> single(friend.id).getLastMessage().getType() == EMMessage.Type.VOICE);
        assertEquals(friend.id, single(friend.id).getLastMessage().getTo());
    }

    /** The first emoji of the expression pages: an image carrying its text. */
    private static View emoji(View root) {
        // Depth-first, pre-order search: the first view that is an ImageView, carries a String tag
        // and is shown wins. Views that are not shown are skipped.
        if (root instanceof ImageView && root.getTag() instanceof String && root.isShown()) {
            return root;
        }
        // Children are searched in index order, and the first match in any subtree is returned at
        // once. If nothing matches, the result is null, which the waitFor in the emoji test polls
        // on.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = emoji(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void friendRequestsAreAcceptedOrRefused() {
        Store.User seeker = user("1", "J62求职者");
        Store.User company = user("2", "J62公司");
        Store.User other = user("1", "J62路人");
        // Two pending requests reach the seeker, one from a company and one from another seeker,
        // so both row texts and both outcomes are covered.
        apply(company, seeker);
        apply(other, seeker);
        MainActivity main = login(seeker.phone, seeker.password, "1");
        messagesTab(main);
        waitFor("the fixed rows", () -> shows(content(main), "好友申请"));
        clickText(content(main), "好友申请");
        MessageFriendsActivity friends = next(MessageFriendsActivity.class);
        waitFor("the requests", () -> shows(content(friends), "J62路人"));
        // row narrows the search to the list row that holds the given name, so each prompt is
        // checked against its own requester.
        assertTrue(shows(row(content(friends), "J62公司"), "该企业想与你联系"));
        assertTrue(shows(row(content(friends), "J62路人"), "该用户想加你为好友"));
        clickText(row(content(friends), "J62公司"), "同意");
        waitFor("the acceptance", () -> shows(row(content(friends), "J62公司"), "已添加"));
        clickText(row(content(friends), "J62路人"), "拒绝");
        waitFor("the refusal", () -> shows(row(content(friends), "J62路人"), "已拒绝"));
        // After the clicks, the stored application status is "1" for the accepted request and "2"
        // for the refused one. Only the accepted pair must end up as friends.
        assertEquals("1", applyOf(company, seeker).status);
        assertEquals("2", applyOf(other, seeker).status);
        assertTrue(server.store().areFriends(seeker.id, company.id));
    }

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
        // The chat is keyed by the friend's id, passed as the conversationId extra.
        assertEquals(friend.id, chat.getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void companyOpensAChatOnlyWithAContactWhoAccepted() {
        Store.User company = user("2", "J63公司");
        Store.User accepted = user("1", "J63应聘者");
        Store.User waiting = user("1", "J63未回复");
        friends(company, accepted);
        // One contact has accepted, shown through the friendship. The other has only a pending
        // request, so clicking its row must not open a chat.
        apply(company, waiting);
        MainActivity main = login(company.phone, company.password, "2");
        messagesTab(main);
        waitFor("the contacts", () -> shows(content(main), "J63未回复"));
        assertTrue(shows(row(content(main), "J63未回复"), "等待对方回复中"));
        clickText(content(main), "J63未回复");
        // No activity may be queued after clicking the waiting contact; the row only shows the
        // waiting prompt.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(shows(row(content(main), "J63应聘者"), "发起会话"));
        clickText(content(main), "J63应聘者");
        SingleChatActivity chat = next(SingleChatActivity.class);
        assertEquals(accepted.id, chat.getIntent().getStringExtra("conversationId"));
    }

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
        // The map request is only peeked, which leaves it queued. It is kept so the map's result
        // can later be delivered against this same request.
        android.content.Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SendLocationActivity map = next(SendLocationActivity.class);
        // This exact text is expected in the map picker, then in the sent chat bubble, and finally
        // as the address extra passed to the location viewer.
        String here = "41.809796, 123.352659";
        waitFor("the place", () -> shows(content(map), here));
        clickText(content(map), "发送");
        assertTrue(map.isFinishing());
        // receiveResult calls the chat's onActivityResult with the original request and the
        // finished map's result code and data; the message is then sent from that result.
        shadowOf(chat).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        waitFor("the location message", () -> shows(content(chat), here));
        EMMessage sent = single(friend.id).getLastMessage();
        assertEquals(EMMessage.Type.LOCATION, sent.getType());
        assertEquals(friend.id, sent.getTo());
        clickText(content(chat), here);
        ShowLocationActivity shown = next(ShowLocationActivity.class);
        assertEquals(here, shown.getIntent().getStringExtra("address"));
    }

    @Test
    public void jobApplicationsShowTheirStatus() {
        Store.User company = user("2", "J64公司");
        Store.User seeker = user("1", "J64求职者");
        // group sets up one hire for the seeker; the loop below adds two more applications, so the
        // list ends with three rows.
        group(company, seeker, "J64 录用的活");
        String companySsid = ssid(company);
        String seekerSsid = ssid(seeker);
        // Each pass publishes a job and enrolls the seeker in it by using index 0 of the store's
        // recruitment list. The refusal below also uses index 0 and is expected to hit the second
        // job, so the test counts on the newest job coming first.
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
        // This hire call, with requestType "3" against the job at index 0, is what gives that job
        // the refused status asserted on screen.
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

    @Test
    public void systemMessagesListAndOpenTheirPage() {
        Store.User company = user("2", "J65公司");
        Store.User seeker = user("1", "J65求职者");
        // group returns the group holding the recruitment id; the dismissal uses it so that the
        // seeker gets both a hired and a dismissed system message for the same job.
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
        // The dismissal is listed under its own type label, while the hiring message carries the
        // general system-message label.
        assertTrue(shows(row(content(messages), "您已被解雇：J65 快递员"), "开除信息"));
        assertTrue(shows(row(content(messages), "恭喜，您已被录用：J65 快递员"), "系统消息"));
        clickText(content(messages), "恭喜，您已被录用：J65 快递员");
        SystemMessageDetialsActivity page = next(SystemMessageDetialsActivity.class);
        // The details page loads its content into a WebView. The last URL it loaded must come from
        // the test server's push page path; the URL itself is the message if the assertion fails.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.fileUrl() + "/page/push/"));
    }
}
