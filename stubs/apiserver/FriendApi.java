// Stand-in for the app's API server (see ApiServer): friends. A seeker's friend requests (applyType
// "1") and a company's requests to contact a seeker ("2"), their answers, and the friend list.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.ApiServer.Auth.USER;

final class FriendApi {

    private FriendApi() {
    }

    static void register(ApiServer s) {
        s.on("/customerfriendinfo/v3/apply", USER, FriendApi::apply);
        s.on("/customerfriendinfo/v3/isFriend", USER, FriendApi::isFriend);
        s.on("/customerfriendinfo/v3/findByPageOfApply", USER, FriendApi::applies);
        s.on("/customerfriendinfo/v3/confirm", USER, FriendApi::confirm);
        s.on("/customerfriendinfo/v3/findAllFriends", USER, FriendApi::friends);
    }

    private static Object apply(Req r) {
        Store.User me = r.me();
        Store.User to = r.store.user(r.need("friendId", "对方"));
        if (to == null || to == me) {
            throw Req.fail("不能添加该用户");
        }
        if (r.store.areFriends(me.id, to.id)) {
            throw Req.fail("你们已经是好友了");
        }
        Store.FriendApply waiting = Store.find(r.store.friendApplies,
                f -> f.fromUserId.equals(me.id) && f.toUserId.equals(to.id) && "0".equals(f.status));
        if (waiting != null) {
            return Req.okMsg("已发送申请，请等待对方回复");
        }
        String type = me.isCompany() ? "2" : "1";
        r.store.friendApplies.add(0, new Store.FriendApply(r.store.newId(), me.id, to.id, type));
        return Req.okMsg("2".equals(type) ? "已申请联系，请等待对方回复" : "好友申请已发送");
    }

    /** Answers in msg: "true" or "false". */
    private static Object isFriend(Req r) {
        return Req.okMsg(String.valueOf(r.store.areFriends(r.me().id, r.need("friendId", "对方"))));
    }

    /** type "9": requests sent to the caller; "6": the caller's own requests (a company's contacts). */
    private static Object applies(Req r) {
        boolean sent = "6".equals(r.str("type"));
        String me = r.me().id;
        List<Store.FriendApply> found = Store.filter(r.store.friendApplies,
                f -> sent ? f.fromUserId.equals(me) : f.toUserId.equals(me));
        return ApiServer.page(r, found, f -> {
            Store.User other = r.store.user(sent ? f.toUserId : f.fromUserId);
            JSONObject o = AccountApi.card(r.store, other);
            o.put("id", f.id);
            o.put("userId", other.id);
            o.put("friendId", other.id);
            o.put("applyType", f.applyType);
            o.put("applyStatus", f.status);
            return o;
        });
    }

    /** type "1" accepts, "2" refuses a request sent to the caller. */
    private static Object confirm(Req r) {
        String id = r.need("id", "申请");
        Store.FriendApply f = Store.find(r.store.friendApplies, x -> x.id.equals(id) && x.toUserId.equals(r.me().id));
        if (f == null) {
            throw Req.fail("申请不存在");
        }
        if (!"0".equals(f.status)) {
            throw Req.fail("该申请已处理");
        }
        boolean pass = "1".equals(r.str("type"));
        f.status = pass ? "1" : "2";
        return Req.okMsg(pass ? "已同意" : "已拒绝");
    }

    private static Object friends(Req r) {
        String me = r.me().id;
        List<Object> out = new ArrayList<>();
        for (Store.FriendApply f : r.store.friendApplies) {
            if ("1".equals(f.status) && (f.fromUserId.equals(me) || f.toUserId.equals(me))) {
                out.add(AccountApi.card(r.store, r.store.user(f.fromUserId.equals(me) ? f.toUserId : f.fromUserId)));
            }
        }
        return out;
    }
}
