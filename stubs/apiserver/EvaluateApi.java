// Stand-in for the app's API server (see ApiServer): evaluations after finished work. A job seeker
// rates the company, a company rates each person it hired; each evaluation brings the evaluator
// a red packet. Also the lists of what is waiting to be evaluated and a seeker's past ratings.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.ApiServer.Auth.USER;

final class EvaluateApi {

    private EvaluateApi() {
    }

    static void register(ApiServer s) {
        s.on("/customerenroll/v1/findCommentsByPage", USER, EvaluateApi::waiting);
        s.on("/customerenroll/v1/findBeCommentUsersByPage", USER, EvaluateApi::waitingUsers);
        s.on("/customercommentcompanyinfo/v1/initCommentPage", USER, EvaluateApi::initCompany);
        s.on("/customercommentcompanyinfo/v1/commentCompany", USER, EvaluateApi::commentCompany);
        s.on("/companycommentcustomerinfo/v1/initCommentPage", USER, EvaluateApi::initApplier);
        s.on("/companycommentcustomerinfo/v1/commentApplyUser", USER, EvaluateApi::commentApplier);
        s.on("/companycommentcustomerinfo/v2/findByPageOfApplyUserHistoryComment", USER, EvaluateApi::history);
    }

    private static Store.Comment commentOf(Store store, String from, String to, String recruitmentId) {
        return Store.find(store.comments, c -> c.fromUserId.equals(from) && c.toUserId.equals(to) && c.recruitmentId.equals(recruitmentId));
    }

    /** Hired people whose work is over and whom the company has not rated yet. */
    private static List<Store.Enroll> unrated(Store store, Store.Recruitment rec) {
        return Store.filter(store.enrolls, e -> e.recruitmentId.equals(rec.id) && RecruitApi.done(store, e)
                && commentOf(store, rec.companyUserId, e.userId, rec.id) == null);
    }

    /** Recruitments waiting for the caller's evaluation (a seeker's of the company, a company's of its people). */
    private static Object waiting(Req r) {
        Store.User me = r.me();
        List<Store.Recruitment> found = new ArrayList<>();
        for (Store.Recruitment rec : r.store.recruitments) {
            if (me.isCompany() ? rec.companyUserId.equals(me.id) && !unrated(r.store, rec).isEmpty()
                    : r.store.enrollOf(rec.id, me.id) != null && RecruitApi.done(r.store, r.store.enrollOf(rec.id, me.id))
                    && commentOf(r.store, me.id, rec.companyUserId, rec.id) == null) {
                found.add(rec);
            }
        }
        return ApiServer.page(r, found, rec -> RecruitApi.listItem(r, rec));
    }

    private static Object waitingUsers(Req r) {
        Store.Recruitment rec = RecruitApi.ownRecruitment(r, r.need("id", "招聘信息"));
        return ApiServer.page(r, unrated(r.store, rec), e -> RecruitApi.applier(r, e));
    }

    private static List<Object> ratings(Req r, String dict) {
        List<Object> out = new ArrayList<>();
        for (Object name : r.store.data().getJSONArray(dict)) {
            JSONObject o = new JSONObject(true);
            o.put("labelName", name);
            o.put("value", "5");
            out.add(o);
        }
        return out;
    }

    private static List<Object> impressions(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : r.store.dict("impressLabels")) {
            if (out.size() < 6) {
                JSONObject l = new JSONObject(true);
                l.put("labelId", ((JSONObject) o).getString("id"));
                l.put("labelName", ((JSONObject) o).getString("name"));
                out.add(l);
            }
        }
        return out;
    }

    private static Object initCompany(Req r) {
        Store.Recruitment rec = RecruitApi.recruitment(r, r.need("recruitId", "招聘信息"));
        Store.User c = r.store.user(rec.companyUserId);
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"companyAbout", "companyAddress", "companyLocationDistrictName", "companyLocationName",
                "companyName", "contactName"}) {
            o.put(key, c.get(key));
        }
        o.put("companyId", c.companyId);
        o.put("companyUserId", c.id);
        o.put("recruitId", rec.id);
        o.put("screenPhotos", c.profile.get("scenePhotos"));
        o.put("contentLabels", ratings(r, "ratingLabelsOfCompany"));
        o.put("impressLabels", impressions(r));
        return o;
    }

    private static Object initApplier(Req r) {
        Store.Recruitment rec = RecruitApi.ownRecruitment(r, r.need("recruitId", "招聘信息"));
        Store.User u = r.store.user(r.need("beUserId", "被评价人"));
        if (u == null) {
            throw Req.fail("用户不存在");
        }
        JSONObject o = AccountApi.card(r.store, u);
        o.put("type", "2");
        o.put("companyId", r.me().companyId);
        o.put("companyUserId", r.me().id);
        o.put("recruitId", rec.id);
        o.put("contentLabels", ratings(r, "ratingLabelsOfApplier"));
        o.put("impressLabels", impressions(r));
        return o;
    }

    private static Object commentCompany(Req r) {
        Store.Recruitment rec = RecruitApi.recruitment(r, r.need("recruitId", "招聘信息"));
        Store.Enroll e = r.store.enrollOf(rec.id, r.me().id);
        if (e == null || !RecruitApi.done(r.store, e)) {
            throw Req.fail("工作完成后才能评价");
        }
        return save(r, rec, r.me().id, rec.companyUserId, true);
    }

    private static Object commentApplier(Req r) {
        Store.Recruitment rec = RecruitApi.ownRecruitment(r, r.need("recruitId", "招聘信息"));
        String to = r.need("beUserId", "被评价人");
        Store.Enroll e = r.store.enrollOf(rec.id, to);
        if (e == null || !RecruitApi.done(r.store, e)) {
            throw Req.fail("工作完成后才能评价");
        }
        return save(r, rec, r.me().id, to, false);
    }

    /** Keeps the evaluation and answers with the evaluator's red packet (RedBean). */
    private static Object save(Req r, Store.Recruitment rec, String from, String to, boolean ofCompany) {
        if (commentOf(r.store, from, to, rec.id) != null) {
            throw Req.fail("您已评价过了");
        }
        Store.Comment c = new Store.Comment(r.store.newId(), from, to, rec.id, ofCompany);
        c.content = r.need("commentContent", "评价内容");
        c.contentLabels = r.objects("contentLabels");
        c.impressLabels = r.objects("impressLabels");
        c.pics = r.strings("commentPics");
        r.store.comments.add(0, c);
        Store.RedPacket p = RecruitApi.redPacket(r.store, from, "comment");
        JSONObject red = new JSONObject(true);
        red.put("id", p.id);
        red.put("backStatus", "0");
        red.put("redPacketMoney", Store.money(p.money));
        return red;
    }

    /** What companies said about a seeker. */
    private static Object history(Req r) {
        String id = r.need("queryUserId", "用户");
        List<Store.Comment> about = Store.filter(r.store.comments, c -> !c.ofCompany && c.toUserId.equals(id));
        return ApiServer.page(r, about, c -> {
            Store.Recruitment rec = r.store.recruitment(c.recruitmentId);
            JSONObject o = rec == null ? new JSONObject(true) : RecruitApi.listItem(r, rec);
            o.put("commentContent", c.content);
            o.put("commentTime", Store.time(c.time));
            o.put("commentLabelDTOs", c.contentLabels);
            return o;
        });
    }
}
