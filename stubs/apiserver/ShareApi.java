// Stand-in for the app's API server (see ApiServer): the share feed (好友圈). Posting, paging,
// likes, replies, a user's share page, and rewards (打赏) to a share's author.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static apiserver.ApiServer.Auth.OPEN;
import static apiserver.ApiServer.Auth.USER;

final class ShareApi {

    private ShareApi() {
    }

    static void register(ApiServer s) {
        s.on("/customershare/v1_1/save", USER, ShareApi::save);
        s.on("/customershare/v1_2/findHomeShareByPage", OPEN,
                r -> ApiServer.page(r, r.store.shares, sh -> shareDTO(r, sh)));
        s.on("/customershare/v1/likeOrNo", USER, ShareApi::likeOrNo);
        s.on("/customershare/v1_2/shareReply", USER, ShareApi::reply);
        s.on("/customershare/v1_2/findByID", USER, r -> likeData(r, share(r, r.str("id")), true));
        s.on("/customershare/v1/initUserSharePage", OPEN, ShareApi::userSharePage);
        s.on("/customershare/v1/findUserShareByPage", OPEN,
                r -> ApiServer.pageAt(r, sharesOf(r), sh -> personal(r, sh)));
        s.on("/customerawardloginfo/v3/award", USER, ShareApi::award);
        s.on("/customerawardloginfo/v3/payForAward", USER, ShareApi::payForAward);
    }

    private static Object save(Req r) {
        Store.User me = r.me();
        String content = r.str("shareContent");
        List<String> pics = r.strings("sharePics");
        if (content == null && pics.isEmpty()) {
            throw Req.fail("分享内容不能为空");
        }
        Store.Share s = new Store.Share(r.store.newId(), me.id);
        s.content = content == null ? "" : content;
        s.pics = pics;
        s.type = r.intOf("shareType", 2);
        s.textType = r.intOf("textType", pics.isEmpty() ? 1 : 3);
        s.appDeviceType = r.str("appDeviceType");
        s.recruitmentId = r.str("recruitmentId");
        s.cityId = r.str("cityId");
        s.cityName = r.str("cityName");
        r.store.shares.add(0, s);
        return Req.okMsg("发布成功");
    }

    private static Store.Share share(Req r, String id) {
        Store.Share s = r.store.share(id);
        if (s == null) {
            throw Req.fail("该分享不存在或已删除");
        }
        return s;
    }

    /** type "1" likes, "2" takes the like back. */
    private static Object likeOrNo(Req r) {
        Store.Share s = share(r, r.str("id"));
        if ("2".equals(r.str("type"))) {
            s.likes.remove(r.me().id);
        } else {
            s.likes.add(r.me().id);
        }
        return likeData(r, s, false);
    }

    /** A reply to the share, or (replyUserInShareUserId) to one of its repliers. */
    private static Object reply(Req r) {
        Store.Share s = share(r, r.str("shareId"));
        String to = r.str("replyUserInShareUserId");
        if (to != null && r.store.user(to) == null) {
            throw Req.fail("回复的用户不存在");
        }
        s.replies.add(new Store.Reply(r.store.newId(), r.me().id, to, r.need("replyContent", "回复内容")));
        return likeData(r, s, false);
    }

    /** LikeOrNoData: the share's likes and replies; the detail page shows likers' pictures, the feed their names. */
    private static JSONObject likeData(Req r, Store.Share s, boolean pictures) {
        JSONObject o = new JSONObject(true);
        o.put("shareId", s.id);
        o.put("isLike", r.user != null && s.likes.contains(r.user.id) ? "1" : "0");
        o.put("shareLikesNum", String.valueOf(s.likes.size()));
        o.put("shareLikes", likers(r, s, pictures));
        o.put("replyNum", String.valueOf(s.replies.size()));
        o.put("customerReplyDTOs", replies(r, s));
        return o;
    }

    private static List<String> likers(Req r, Store.Share s, boolean pictures) {
        List<String> out = new ArrayList<>();
        for (String id : s.likes) {
            Store.User u = r.store.user(id);
            out.add(pictures ? u.get("headPic") : u.displayName());
        }
        return out;
    }

    private static List<Object> replies(Req r, Store.Share s) {
        List<Object> out = new ArrayList<>();
        for (Store.Reply reply : s.replies) {
            Store.User u = r.store.user(reply.userId);
            Store.User to = r.store.user(reply.toUserId);
            JSONObject o = new JSONObject(true);
            o.put("userId", u.id);
            o.put("userName", u.displayName());
            o.put("headPic", u.get("headPic"));
            o.put("replyContent", reply.content);
            o.put("replyTime", Store.time(reply.time));
            o.put("replyUserInShareUserId", to == null ? null : to.id);
            o.put("replyUserInShareUserName", to == null ? null : to.displayName());
            out.add(o);
        }
        return out;
    }

    /** A share as the home feed shows it (CustomerShareDTO). */
    static JSONObject shareDTO(Req r, Store.Share s) {
        Store.User u = r.store.user(s.userId);
        JSONObject o = likeData(r, s, false);
        o.remove("shareId");
        o.put("id", s.id);
        o.put("shareUserId", u.id);
        o.put("customerName", u.displayName());
        o.put("customerSex", u.get("customerSex"));
        o.put("headPic", u.isCompany() && u.get("logo") != null ? u.get("logo") : u.get("headPic"));
        o.put("isGraduate", Store.parse(u.get("isGraduate")));
        o.put("schoolName", u.get("schoolName"));
        o.put("residentCityName", u.get("residentCityName"));
        o.put("firstJoinWork", u.get("firstJoinWork"));
        o.put("certificationStatus", u.get("certificationStatus") == null ? "2" : u.get("certificationStatus"));
        o.put("vipStatus", u.vipStatus);
        o.put("vipLevel", u.vipLevel);
        o.put("shareType", typeName(r, s));
        o.put("shareContent", s.content);
        o.put("shareTime", Store.time(s.time));
        o.put("appDeviceType", s.appDeviceType);
        o.put("sharePics", s.pics);
        return o;
    }

    private static String typeName(Req r, Store.Share s) {
        String name = r.store.data().getJSONObject("shareTypeNames").getString(String.valueOf(s.type));
        return name == null ? "" : name;
    }

    /** A share as the personal share page lists it (PersonalSharingInfo). */
    private static Object personal(Req r, Store.Share s) {
        JSONObject o = new JSONObject(true);
        o.put("id", s.id);
        o.put("shareContent", s.content);
        o.put("shareTime", Store.time(s.time));
        o.put("shareTimeOfMsec", String.valueOf(s.time));
        o.put("shareTimeOfMonth", new SimpleDateFormat("M月").format(new Date(s.time)));
        o.put("shareTimeOfDay", new SimpleDateFormat("dd").format(new Date(s.time)));
        o.put("shareType", typeName(r, s));
        o.put("appDeviceType", s.appDeviceType);
        o.put("textType", String.valueOf(s.textType));
        o.put("sharePics", s.pics);
        return o;
    }

    /** The queried user's shares (type "2": only work shares, the filtered view). */
    private static List<Store.Share> sharesOf(Req r) {
        String id = r.str("queryUserId", r.user == null ? null : r.user.id);
        boolean onlyWork = "2".equals(r.str("type"));
        return Store.filter(r.store.shares, s -> s.userId.equals(id) && (!onlyWork || s.type == 1));
    }

    /** The head of a user's share page and its first page of shares. */
    private static Object userSharePage(Req r) {
        Store.User u = r.store.user(r.str("queryUserId", r.user == null ? null : r.user.id));
        if (u == null) {
            throw Req.fail("用户不存在");
        }
        JSONObject o = AccountApi.card(r.store, u);
        o.put("manifesto", u.get("manifesto"));
        o.put("shareBackgroundPicUrl", u.get("shareBackgroundPicUrl"));
        List<Store.Share> mine = sharesOf(r);
        List<Object> first = new ArrayList<>();
        int size = Math.max(1, r.intOf("currentnum", 15));
        for (Store.Share s : mine.subList(0, Math.min(size, mine.size()))) {
            first.add(personal(r, s));
        }
        o.put("currentpage", 0);
        o.put("totalpage", (mine.size() + size - 1) / size);
        o.put("pageTime", Store.now());
        o.put("customerSharePageDTOs", first);
        return o;
    }

    /**
     * A reward to a share's author. awardPayType "3" pays from the balance at once; any other way
     * makes an order (its id in msg) that payForAward completes once the payment is through.
     */
    private static Object award(Req r) {
        Store.User me = r.me();
        Store.User to = r.store.user(r.need("awardUserId", "打赏对象"));
        if (to == null) {
            throw Req.fail("打赏对象不存在");
        }
        BigDecimal money = r.money("awardMoney");
        if (money == null || money.signum() <= 0) {
            throw Req.fail("请输入正确的金额");
        }
        Store.Order order = new Store.Order(r.store.newId(), me.id, "award", money);
        order.fields.put("awardUserId", to.id);
        order.fields.put("awardShareId", r.str("awardShareId"));
        order.payType = r.str("awardPayType");
        if ("3".equals(order.payType)) {
            r.store.pay(me, money, false, "打赏支出");
            giveAward(r, order);
            r.store.orders.add(order);
            return Req.okMsg("打赏成功");
        }
        r.store.orders.add(order);
        return Req.okMsg(order.id);
    }

    private static Object payForAward(Req r) {
        Store.Order order = WalletApi.paidOrder(r, "award");
        if (order.fields.getBooleanValue("done")) {
            throw Req.fail("该订单已完成");
        }
        giveAward(r, order);
        return Req.okMsg("打赏成功");
    }

    private static void giveAward(Req r, Store.Order order) {
        order.paid = true;
        order.fields.put("done", true);
        r.store.pay(r.store.user(order.fields.getString("awardUserId")), order.amount, true, "打赏收入");
        Store.Share s = r.store.share(order.fields.getString("awardShareId"));
        if (s != null) {
            s.rewards = s.rewards.add(order.amount);
        }
    }
}
