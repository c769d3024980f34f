// Stand-in for the app's API server (see ApiServer): work groups (one per recruitment: the company
// and the people it hired), their names, members and notices, and the system messages.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.ApiServer.Auth.USER;

final class GroupApi {

    private GroupApi() {
    }

    static void register(ApiServer s) {
        s.on("/activitygroup/v1/findByPageOfMyGroup", USER, GroupApi::myGroups);
        s.on("/activitygroup/v3/findByID", USER, GroupApi::info);
        s.on("/activitygroup/v1/updateGroupName", USER, GroupApi::rename);
        s.on("/activitygroup/v1/findGroupUserByPage", USER, GroupApi::members);
        s.on("/activitygroup/v1/saveGroupInform", USER, GroupApi::saveNotice);
        s.on("/activitygroup/v1/findByPageOfGroupInform", USER, GroupApi::notices);
        s.on("/activitygroup/v1/findByPageOfPush", USER, GroupApi::pushes);
    }

    /** A group the caller belongs to (by the server's id or the chat group id). */
    static Store.Group myGroup(Req r, String id) {
        Store.Group g = r.store.group(id);
        if (g == null) {
            throw Req.fail("该群不存在");
        }
        if (!g.members.contains(r.me().id)) {
            throw Req.fail("您不在该群中");
        }
        return g;
    }

    private static Object myGroups(Req r) {
        List<Store.Group> mine = Store.filter(r.store.groups, g -> g.members.contains(r.me().id));
        return ApiServer.page(r, mine, g -> {
            Store.Recruitment rec = r.store.recruitment(g.recruitmentId);
            JSONObject o = new JSONObject(true);
            o.put("groupId", g.id);
            o.put("groupName", g.name);
            o.put("easemobGroupId", g.easemobGroupId);
            o.put("recruitmentId", g.recruitmentId);
            o.put("activityTitle", rec == null ? g.name : RecruitApi.title(rec));
            o.put("requireContent", rec == null ? null : rec.get("requireContent"));
            o.put("type", g.hostUserId.equals(r.me().id) ? "1" : "2");
            return o;
        });
    }

    private static Object info(Req r) {
        Store.Group g = myGroup(r, r.need("id", "群"));
        JSONObject o = new JSONObject(true);
        o.put("groupId", g.id);
        o.put("recruitmentId", g.recruitmentId);
        o.put("groupName", g.name);
        o.put("easemobGroupId", g.easemobGroupId);
        o.put("hostUserId", g.hostUserId);
        o.put("groupUserNum", String.valueOf(g.members.size()));
        return o;
    }

    private static Object rename(Req r) {
        Store.Group g = myGroup(r, r.need("id", "群"));
        if (!g.hostUserId.equals(r.me().id)) {
            throw Req.fail("只有群主可以修改群名称");
        }
        g.name = r.need("groupName", "群名称");
        return Req.okMsg("修改成功");
    }

    /** The people hired into the group (the company hosting it is not listed). */
    private static Object members(Req r) {
        Store.Group g = myGroup(r, r.need("id", "群"));
        List<String> ids = new ArrayList<>(g.members);
        ids.remove(g.hostUserId);
        return ApiServer.page(r, ids, id -> {
            JSONObject o = AccountApi.card(r.store, r.store.user(id));
            o.put("groupId", g.id);
            o.put("recruitId", g.recruitmentId);
            o.put("type", "2");
            return o;
        });
    }

    private static Object saveNotice(Req r) {
        Store.Group g = myGroup(r, r.need("groupId", "群"));
        if (!g.hostUserId.equals(r.me().id)) {
            throw Req.fail("只有群主可以发布公告");
        }
        Store.Notice n = new Store.Notice(r.store.newId(), g.id, r.me().id);
        for (String key : new String[]{"informTitle", "informContent", "signAccurateAddressStatus", "signInAddress",
                "signInLongitude", "signInLatitude", "signInStartTime", "signInEndTime"}) {
            n.fields.put(key, r.str(key));
        }
        if (n.fields.getString("informContent") == null) {
            throw Req.fail("公告内容不能为空");
        }
        n.readers.add(r.me().id);
        r.store.notices.add(0, n);
        for (String member : g.members) {
            if (!member.equals(r.me().id)) {
                Store.Push p = r.store.push(member, "3", "1", "群公告：" + g.name, n.fields.getString("informContent"));
                p.fields.put("groupId", g.id);
                p.fields.put("groupInformId", n.id);
                p.fields.put("recruitmentId", g.recruitmentId);
            }
        }
        return Req.okMsg("发布成功");
    }

    /** The notices of the caller's groups; listing them marks them read. */
    private static Object notices(Req r) {
        List<Store.Notice> mine = Store.filter(r.store.notices, n -> {
            Store.Group g = r.store.group(n.groupId);
            return g != null && g.members.contains(r.me().id);
        });
        return ApiServer.page(r, mine, n -> {
            n.readers.add(r.me().id);
            Store.Group g = r.store.group(n.groupId);
            Store.Recruitment rec = r.store.recruitment(g.recruitmentId);
            JSONObject o = rec == null ? new JSONObject(true) : RecruitApi.listItem(r, rec);
            o.putAll(n.fields);
            o.put("informId", n.id);
            o.put("groupId", g.id);
            o.put("groupName", g.name);
            o.put("easemobGroupId", g.easemobGroupId);
            o.put("recruitmentId", g.recruitmentId);
            return o;
        });
    }

    /** The caller's system messages (both the old and the new message model's names). */
    private static Object pushes(Req r) {
        List<Store.Push> mine = Store.filter(r.store.pushes, p -> p.userId.equals(r.me().id));
        return ApiServer.page(r, mine, p -> {
            JSONObject o = new JSONObject(true);
            o.putAll(p.fields);
            o.put("id", p.id);
            o.put("messageType", p.type);
            o.put("messageSecType", p.secType);
            o.put("content", p.content);
            o.put("html", r.server.fileUrl() + "/page/push/" + p.id);
            o.put("createTime", Store.time(p.time));
            o.put("pushTitle", p.title);
            o.put("pushContent", p.content);
            o.put("pushSecType", p.secType);
            return o;
        });
    }
}
