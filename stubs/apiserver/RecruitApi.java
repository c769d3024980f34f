// Stand-in for the app's API server (see ApiServer): recruitments. Publishing and editing them,
// the job lists, search and detail, applications (with the VIP bound a recruitment sets),
// hiring, refusing and dismissing, and the lists built on applications.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.Auth.OPEN;
import static apiserver.ApiServer.Auth.USER;

final class RecruitApi {

    static final String PARTTIME = "402889815253b6d0015253c59ddc0002";
    static final String PRACTICE = "402889815253b6d0015253cb482d0004";

    /** Enroll states (Store.Enroll.status). */
    static final int APPLIED = 1, HIRED = 2, REFUSED = 3, DISMISSED = 4, CANCELLED = 5, FINISHED = 6;

    private RecruitApi() {
    }

    static void register(ApiServer s) {
        s.on("/recruitmentinfo/v1/publishJob", USER, r -> publish(r, "job"));
        s.on("/recruitmentinfo/v1/publishOutSource", USER, r -> publish(r, "outSource"));
        s.on("/recruitmentinfo/v1/publishPartner", USER, r -> publish(r, "partner"));
        s.on("/recruitmentinfo/v3/updateJob", USER, RecruitApi::update);
        s.on("/recruitmentinfo/v3/updateOutSource", USER, RecruitApi::update);
        s.on("/recruitmentinfo/v3/updatePartner", USER, RecruitApi::update);
        s.on("/recruitmentinfo/v3/release", USER, RecruitApi::release);
        s.on("/recruitmentinfo/v1/findByPage", OPEN, RecruitApi::list);
        s.on("/recruitmentinfo/v1/searchRecruit", OPEN, RecruitApi::search);
        s.on("/recruitmentinfo/v1_1/findByID", OPEN, RecruitApi::detail);
        s.on("/recruitmentinfo/v1_1/findActivityDetail", USER, RecruitApi::activityDetail);
        s.on("/customerenroll/v1/enroll", USER, RecruitApi::enroll);
        s.on("/customerenroll/v1/cancelApply", USER, RecruitApi::cancelApply);
        s.on("/customerenroll/v1/hire", USER, RecruitApi::hire);
        s.on("/customerenroll/v1/dismiss", USER, RecruitApi::dismiss);
        s.on("/customerenroll/v1/findByPageOfEnrollUser", USER, r -> appliers(r, ownRecruitment(r, r.str("id"))));
        s.on("/customerenroll/v1_1/findAppliersByPage", USER, r -> appliers(r, null));
        s.on("/customerenroll/v1/findApplyRecordsByPage", USER, RecruitApi::records);
        s.on("/customerenroll/v1/findByPageOfEnrollManage", USER, RecruitApi::manage);
    }

    // ---------------------------------------------------------------- publishing

    private static Object publish(Req r, String kind) {
        Store.User me = company(r);
        Store.Recruitment rec = new Store.Recruitment(r.store.newId(), me.id, kind);
        fill(r, rec);
        if (title(rec) == null) {
            throw Req.fail("请输入标题");
        }
        if ("1".equals(rec.get("topStatus"))) {
            int points = Store.parse(r.store.data().getJSONObject("publishParams").getString("deductPointsForTop"));
            if (me.integral < points) {
                throw Req.fail("积分不足，无法置顶");
            }
            me.integral -= points;
        }
        r.store.recruitments.add(0, rec);
        Store.Group g = new Store.Group(r.store.newId(), rec.id, me.id, "1" + String.format("%014d", Math.abs(r.store.random.nextLong() % 100000000000000L)));
        g.name = title(rec);
        g.members.add(me.id);
        r.store.groups.add(0, g);
        rec.groupId = g.id;
        return Req.okMsg("发布成功");
    }

    private static Object update(Req r) {
        Store.Recruitment rec = ownRecruitment(r, r.need("id", "招聘信息"));
        fill(r, rec);
        Store.Group g = r.store.group(rec.groupId);
        if (g != null) {
            g.name = title(rec);
        }
        return Req.okMsg("修改成功");
    }

    /** Keeps every value the publish request sent, and the names its ids stand for. */
    private static void fill(Req r, Store.Recruitment rec) {
        for (Map.Entry<String, Object> e : r.body.entrySet()) {
            if (!e.getKey().equals("ssid") && !e.getKey().equals("userId") && !e.getKey().equals("id") && e.getValue() != null) {
                rec.fields.put(e.getKey(), e.getValue());
            }
        }
        JSONObject params = r.store.data().getJSONObject("publishParams");
        rec.fields.put("recruitmentSex", HomeApi.name(params.getJSONArray("recruitmentSexes"),
                r.str("recruitmentSexCode", r.str("recruitmentSex", rec.get("recruitmentSexCode")))));
        List<String> labels = new ArrayList<>();
        for (String id : r.strings("labelIds")) {
            String name = HomeApi.name(params.getJSONArray("labels"), id);
            if (name != null) {
                labels.add(name);
            }
        }
        if (r.body.containsKey("labelIds")) {
            rec.fields.put("labelNames", labels);
        }
        rec.fields.put("workAreaName", r.str("workAreaName", HomeApi.divisionName(r.store, rec.get("workAreaId"))));
        rec.fields.put("workCityName", r.str("workCityName", HomeApi.divisionName(r.store, rec.get("workCityId"))));
        if (rec.get("recruitmentSecondTypeName") == null) {
            rec.fields.put("recruitmentSecondTypeName", HomeApi.categoryName(r.store, rec.get("recruitmentSecondTypeId")));
        }
    }

    /** type "1" puts it on the shelf, "2" takes it off, "3" deletes it. */
    private static Object release(Req r) {
        Store.Recruitment rec = ownRecruitment(r, r.need("id", "招聘信息"));
        String type = r.need("type", "操作");
        if ("3".equals(type)) {
            for (Store.Enroll e : r.store.enrolls) {
                if (e.recruitmentId.equals(rec.id) && e.status == HIRED && !done(r.store, e)) {
                    throw Req.fail("还有进行中的录用人员，不能删除");
                }
            }
            r.store.recruitments.remove(rec);
            return Req.okMsg("删除成功");
        }
        rec.releaseStatus = "1".equals(type) ? "1" : "2";
        return Req.okMsg("1".equals(type) ? "已上架" : "已下架");
    }

    // ---------------------------------------------------------------- lists, search, detail

    /** The recruitments on the shelf, newest first, those pinned to the top first. */
    static List<Store.Recruitment> open(Store store) {
        List<Store.Recruitment> out = Store.filter(store.recruitments, rec -> "1".equals(rec.releaseStatus));
        out.sort(Comparator.comparing((Store.Recruitment rec) -> !"1".equals(rec.get("topStatus"))));
        return out;
    }

    private static Object list(Req r) {
        String first = r.str("recruitFirstTypeId");
        String second = r.str("recruitSecondTypeId");
        String city = r.str("cityId");
        String area = r.str("areaId");
        String balance = r.str("balanceTypeId");
        String words = "2".equals(r.str("searchType")) ? r.str("searchContent") : null;
        boolean vipOnly = "3".equals(r.str("searchType"));
        List<Store.Recruitment> found = new ArrayList<>();
        for (Store.Recruitment rec : open(r.store)) {
            if ((first == null || first.equals(rec.get("recruitmentTypeId")))
                    && (second == null || second.equals(rec.get("recruitmentSecondTypeId")))
                    && (city == null || rec.get("workCityId") == null || city.equals(rec.get("workCityId")))
                    && (area == null || area.equals(rec.get("workAreaId")))
                    && (balance == null || balance.equals(rec.get("balanceTypeId")))
                    && (words == null || matches(rec, words))
                    && (!vipOnly || vipMin(rec) > 0)) {
                found.add(rec);
            }
        }
        if ("2".equals(r.str("recruitSort")) && r.str("latitude") != null && r.str("longitude") != null) {
            double lat = Double.parseDouble(r.str("latitude"));
            double lng = Double.parseDouble(r.str("longitude"));
            found.sort(Comparator.comparingDouble(rec -> distance(rec, lat, lng)));
        }
        return ApiServer.page(r, found, rec -> listItem(r, rec));
    }

    private static double distance(Store.Recruitment rec, double lat, double lng) {
        try {
            double dLat = Double.parseDouble(rec.get("latitude")) - lat;
            double dLng = Double.parseDouble(rec.get("longitude")) - lng;
            return dLat * dLat + dLng * dLng;
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static boolean matches(Store.Recruitment rec, String words) {
        for (String key : new String[]{"activityTitle", "recruitmentTitle", "requireContent", "projectContent",
                "recruitmentSecondTypeName", "recruitmentTypeName", "workAddress"}) {
            if (rec.get(key) != null && rec.get(key).contains(words)) {
                return true;
            }
        }
        return false;
    }

    /** Matches for a keyword in the city, grouped by second-level category. */
    private static Object search(Req r) {
        String words = r.need("searchContent", "搜索内容");
        String city = r.str("cityId");
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Store.Recruitment rec : open(r.store)) {
            if (!matches(rec, words) || (city != null && rec.get("workCityId") != null && !city.equals(rec.get("workCityId")))) {
                continue;
            }
            JSONObject g = groups.computeIfAbsent(String.valueOf(rec.get("recruitmentSecondTypeId")), k -> {
                JSONObject o = new JSONObject(true);
                o.put("recruitFirstTypeId", rec.get("recruitmentTypeId"));
                o.put("recruitSecondTypeId", rec.get("recruitmentSecondTypeId"));
                o.put("recruitSecondTypeName", rec.get("recruitmentSecondTypeName"));
                o.put("totalNum", "0");
                return o;
            });
            g.put("totalNum", String.valueOf(Store.parse(g.getString("totalNum")) + 1));
        }
        if (groups.isEmpty()) {
            JSONObject none = Req.okMsg("没有找到“" + words + "”相关的职位");
            none.put("data", null);
            return none;
        }
        return new ArrayList<>(groups.values());
    }

    private static Object detail(Req r) {
        Store.Recruitment rec = recruitment(r, r.need("id", "招聘信息"));
        if (r.user == null || !r.user.id.equals(rec.companyUserId)) {
            rec.pageView++;
        }
        Store.User c = r.store.user(rec.companyUserId);
        JSONObject o = new JSONObject(true);
        o.putAll(rec.fields);
        o.put("id", rec.id);
        o.put("userId", c.id);
        o.put("companyId", c.companyId);
        o.put("companyName", c.displayName());
        o.put("releaseTime", Store.time(rec.time));
        o.put("pageView", String.valueOf(rec.pageView));
        o.put("payUnit", payUnit(rec));
        o.put("balanceType", rec.get("chargeTypeName"));
        o.put("enrollNum", String.valueOf(count(r.store, rec, -1)));
        o.put("generalGrade", AccountApi.grade(r.store, c));
        o.put("applyStatus", applyStatus(r, rec));
        o.put("vipLevelMin", vipMin(rec) > 0 ? String.valueOf(vipMin(rec)) : null);
        o.put("vipLevelMax", vipMax(rec) > 0 ? String.valueOf(vipMax(rec)) : null);
        o.put("scoreLevelStatus", rec.get("scoreLevelId"));
        o.put("memberLevel", rec.get("memberLevel"));
        for (int i = 1; i <= 3; i++) {
            o.put("jr" + i + "Name", jobRangeName(r.store, rec.get("jr" + i + "Id")));
        }
        o.putIfAbsent("workPayStatus", "0");
        o.putIfAbsent("recruitmentStatus", "2");
        o.putIfAbsent("topStatus", "0");
        return o;
    }

    /** 1 may apply, 2 applied (may cancel), 3 hired, 4 refused or dismissed (may apply again). */
    private static String applyStatus(Req r, Store.Recruitment rec) {
        Store.Enroll e = r.user == null ? null : r.store.enrollOf(rec.id, r.user.id);
        if (e == null || e.status == CANCELLED) {
            return "1";
        }
        switch (e.status) {
            case APPLIED:
                return "2";
            case HIRED:
            case FINISHED:
                return "3";
            default:
                return "4";
        }
    }

    /** The work detail page (EventDetailsActivity): the recruitment, its group, notices and the shares about it. */
    private static Object activityDetail(Req r) {
        Store.Recruitment rec = recruitment(r, r.need("id", "活动"));
        Store.Group g = r.store.group(rec.groupId);
        JSONObject o = listItem(r, rec);
        o.put("recruitmentId", rec.id);
        o.put("applyUserId", r.me().id);
        o.put("requireContent", rec.get("requireContent"));
        o.put("projectContent", rec.get("projectContent"));
        o.put("recruitNum", rec.get("recruitmentNumber"));
        o.put("applyNum", String.valueOf(count(r.store, rec, -1)));
        o.put("employNum", String.valueOf(count(r.store, rec, HIRED) + count(r.store, rec, FINISHED)));
        o.put("applyStatus", r.me().id.equals(rec.companyUserId) ? "1" : applyStatus(r, rec));
        if (g != null) {
            o.put("groupId", g.id);
            o.put("groupName", g.name);
            o.put("easemobGroupId", g.easemobGroupId);
            o.put("groupUserNum", String.valueOf(g.members.size()));
            List<Object> notices = new ArrayList<>();
            for (Store.Notice n : r.store.notices) {
                if (n.groupId.equals(g.id)) {
                    JSONObject d = new JSONObject(true);
                    d.put("groupUserNum", String.valueOf(g.members.size()));
                    d.put("readNum", String.valueOf(n.readers.size()));
                    d.put("informTime", Store.time(n.time));
                    d.put("informContent", n.fields.getString("informContent"));
                    notices.add(d);
                }
            }
            o.put("activityGroupInformDTOs", notices);
        }
        List<Object> comments = new ArrayList<>();
        for (Store.Share s : r.store.shares) {
            if (rec.id.equals(s.recruitmentId)) {
                JSONObject d = AccountApi.card(r.store, r.store.user(s.userId));
                d.put("id", s.id);
                d.put("commentContent", s.content);
                d.put("commentTime", Store.time(s.time));
                d.put("appDeviceType", s.appDeviceType);
                d.put("commentPics", s.pics);
                comments.add(d);
            }
        }
        o.put("activityCommentDTOs", comments);
        return o;
    }

    // ---------------------------------------------------------------- applications

    /** A job seeker applies; a recruitment with a VIP range takes only members inside it (10010_013). */
    private static Object enroll(Req r) {
        Store.User me = r.me();
        if (me.isCompany()) {
            throw Req.fail("企业用户不能报名");
        }
        Store.Recruitment rec = recruitment(r, r.need("recruitmentId", "招聘信息"));
        if (!"1".equals(rec.releaseStatus)) {
            throw Req.fail("该招聘已下架");
        }
        int min = vipMin(rec);
        int max = vipMax(rec);
        if ((min > 0 && me.vip() < min) || (max > 0 && me.vip() > max)) {
            throw new Req.Fail(ApiServer.VIP_ERROR, max > 0 ? "该职位仅限VIP" + Math.max(min, 1) + "至VIP" + max + "会员报名"
                    : "该职位仅限VIP" + min + "及以上会员报名");
        }
        Store.Enroll e = r.store.enrollOf(rec.id, me.id);
        if (e != null && (e.status == APPLIED || e.status == HIRED || e.status == FINISHED)) {
            throw Req.fail(e.status == APPLIED ? "您已报名，请等待企业处理" : "您已被录用");
        }
        if (e != null) {
            r.store.enrolls.remove(e);
        }
        r.store.enrolls.add(0, new Store.Enroll(r.store.newId(), rec.id, me.id));
        return Req.okMsg("报名成功");
    }

    private static Object cancelApply(Req r) {
        Store.Enroll e = r.store.enrollOf(r.need("id", "招聘信息"), r.me().id);
        if (e == null || e.status != APPLIED) {
            throw Req.fail(e != null && e.status == HIRED ? "已被录用，不能取消报名" : "您没有报名该招聘");
        }
        e.status = CANCELLED;
        return Req.okMsg("取消成功");
    }

    /** requestType "2" hires (into the work group, with a red packet for the company), "3" refuses. */
    private static Object hire(Req r) {
        Store.Recruitment rec = ownRecruitment(r, r.need("recruitId", "招聘信息"));
        Store.Enroll e = r.store.enrollOf(rec.id, r.need("applyUserId", "报名者"));
        if (e == null || e.status != APPLIED) {
            throw Req.fail("该报名已处理");
        }
        boolean hire = "2".equals(r.str("requestType"));
        e.status = hire ? HIRED : REFUSED;
        r.store.push(e.userId, "3", "1", hire ? "录用通知" : "报名结果",
                (hire ? "恭喜，您已被录用：" : "很遗憾，您未被录用：") + title(rec));
        JSONObject red = new JSONObject(true);
        if (hire) {
            Store.Group g = r.store.group(rec.groupId);
            if (g != null) {
                g.members.add(e.userId);
            }
            Store.RedPacket p = redPacket(r.store, r.me().id, "hire");
            red.put("id", p.id);
            red.put("backStatus", "0");
            red.put("redPacketMoney", Store.money(p.money));
        }
        return red;
    }

    /** A red packet of the sample range in data.json, waiting to be unpacked. */
    static Store.RedPacket redPacket(Store store, String userId, String source) {
        JSONObject range = store.data().getJSONObject("redPacket");
        BigDecimal min = range.getBigDecimal("min");
        BigDecimal max = range.getBigDecimal("max");
        BigDecimal money = min.add(max.subtract(min).multiply(BigDecimal.valueOf(store.random.nextDouble())))
                .setScale(2, RoundingMode.HALF_UP);
        Store.RedPacket p = new Store.RedPacket(store.newId(), userId, money, source);
        store.redPackets.add(0, p);
        return p;
    }

    private static Object dismiss(Req r) {
        Store.Recruitment rec = ownRecruitment(r, r.need("recruitmentId", "招聘信息"));
        Store.Enroll e = r.store.enrollOf(rec.id, r.need("dismissUserId", "成员"));
        if (e == null || e.status != HIRED) {
            throw Req.fail("该成员不在工作中");
        }
        e.status = DISMISSED;
        e.dismissReason = r.str("dismissReason");
        Store.Group g = r.store.group(rec.groupId);
        if (g != null) {
            g.members.remove(e.userId);
        }
        r.store.push(e.userId, "3", "3", "解雇通知", "您已被解雇：" + title(rec)
                + (e.dismissReason == null ? "" : "（" + e.dismissReason + "）"));
        return Req.okMsg("操作成功");
    }

    /** Applications waiting for the company: for one recruitment, or (rec null) for all of its own. */
    private static Object appliers(Req r, Store.Recruitment only) {
        Store.User me = company(r);
        List<Store.Enroll> waiting = new ArrayList<>();
        for (Store.Enroll e : r.store.enrolls) {
            Store.Recruitment rec = r.store.recruitment(e.recruitmentId);
            if (e.status == APPLIED && rec != null && rec.companyUserId.equals(me.id) && (only == null || only == rec)) {
                waiting.add(e);
            }
        }
        return ApiServer.page(r, waiting, e -> applier(r, e));
    }

    /** An application as the company's lists show it (Applier). */
    static JSONObject applier(Req r, Store.Enroll e) {
        Store.Recruitment rec = r.store.recruitment(e.recruitmentId);
        Store.User u = r.store.user(e.userId);
        Store.Group g = r.store.group(rec.groupId);
        JSONObject o = AccountApi.card(r.store, u);
        o.put("id", e.id);
        o.put("customerEnrollId", e.id);
        o.put("applyUserId", u.id);
        o.put("recruitId", rec.id);
        o.put("activityTitle", title(rec));
        o.put("requireContent", rec.get("requireContent"));
        o.put("enrollTime", Store.time(e.time));
        o.put("easemobGroupId", g == null ? null : g.easemobGroupId);
        o.put("customerBalance", rec.get("customerBalance"));
        o.put("type", String.valueOf(e.status));
        return o;
    }

    /** A seeker's applications: type 1 waiting, 2 hired (working), 3 finished, 5 all. */
    private static Object records(Req r) {
        String type = r.str("type", "5");
        List<Store.Enroll> mine = new ArrayList<>();
        for (Store.Enroll e : r.store.enrolls) {
            if (!e.userId.equals(r.me().id) || e.status == CANCELLED || r.store.recruitment(e.recruitmentId) == null) {
                continue;
            }
            boolean done = done(r.store, e);
            if ("5".equals(type) || ("1".equals(type) && e.status == APPLIED)
                    || ("2".equals(type) && e.status == HIRED && !done) || ("3".equals(type) && done)) {
                mine.add(e);
            }
        }
        return ApiServer.page(r, mine, e -> {
            JSONObject o = listItem(r, r.store.recruitment(e.recruitmentId));
            o.put("enrollId", e.id);
            o.put("enrollStatus", e.status == APPLIED ? 1 : e.status == HIRED || e.status == FINISHED ? 2 : 3);
            return o;
        });
    }

    /** A company's recruitments: type 1 with applications to handle, 2 running, 3 finished, none: all. */
    private static Object manage(Req r) {
        Store.User me = company(r);
        String type = r.str("type");
        List<Store.Recruitment> mine = new ArrayList<>();
        for (Store.Recruitment rec : r.store.recruitments) {
            if (rec.companyUserId.equals(me.id) && (type == null || type.equals(String.valueOf(stage(r.store, rec) + 1)))) {
                mine.add(rec);
            }
        }
        return ApiServer.page(r, mine, rec -> {
            JSONObject o = listItem(r, rec);
            o.put("customerApplyStatus", String.valueOf(stage(r.store, rec)));
            o.put("applyUserId", me.id);
            return o;
        });
    }

    /** 0 applications waiting, 1 running, 2 finished. */
    private static int stage(Store store, Store.Recruitment rec) {
        if (ended(rec)) {
            return 2;
        }
        return count(store, rec, APPLIED) > 0 ? 0 : 1;
    }

    // ---------------------------------------------------------------- shared views and checks

    /** A recruitment as the job lists show it (Recruitment, PublishInfo, RecruitmentStatus...). */
    static JSONObject listItem(Req r, Store.Recruitment rec) {
        Store.User c = r.store.user(rec.companyUserId);
        Store.Group g = r.store.group(rec.groupId);
        JSONObject o = new JSONObject(true);
        o.put("id", rec.id);
        o.put("activityTitle", rec.get("activityTitle"));
        o.put("recruitmentTitle", rec.get("recruitmentTitle") != null ? rec.get("recruitmentTitle") : rec.get("activityTitle"));
        o.put("recruitmentFirstTypeId", rec.get("recruitmentTypeId"));
        o.put("recruitmentFirstTypeName", rec.get("recruitmentTypeName"));
        o.put("recruitmentSecondTypeName", rec.get("recruitmentSecondTypeName"));
        o.put("areaName", rec.get("workAreaName") != null ? rec.get("workAreaName") : rec.get("workCityName"));
        o.put("balanceTypeName", rec.get("balanceTypeName"));
        o.put("companyId", c.companyId);
        o.put("companyName", c.displayName());
        o.put("companyUserId", c.id);
        o.put("workPay", rec.get("workPay"));
        o.put("workPayStatus", rec.get("workPayStatus") == null ? "0" : rec.get("workPayStatus"));
        o.put("payUnit", payUnit(rec));
        o.put("workStartDate", rec.get("workStartDate"));
        o.put("workEndDate", rec.get("workEndDate"));
        o.put("recruitmentStatus", rec.get("recruitmentStatus"));
        o.put("labelShortNames", shortNames(rec));
        o.put("releaseStatus", rec.releaseStatus);
        o.put("releaseTime", Store.time(rec.time));
        o.put("vipLimitStatus", vipMin(rec) > 0 || vipMax(rec) > 0 ? "0" : "1");
        o.put("groupId", g == null ? null : g.id);
        o.put("groupName", g == null ? null : g.name);
        o.put("easemobGroupId", g == null ? null : g.easemobGroupId);
        for (int i = 1; i <= 3; i++) {
            o.put("jr" + i + "Name", jobRangeName(r.store, rec.get("jr" + i + "Id")));
        }
        return o;
    }

    private static List<String> shortNames(Store.Recruitment rec) {
        List<String> out = new ArrayList<>();
        JSONArray names = rec.fields.getJSONArray("labelNames");
        if (names != null) {
            for (Object n : names) {
                if (out.size() < 4 && n != null && !n.toString().isEmpty()) {
                    out.add(n.toString().substring(0, 1));
                }
            }
        }
        return out;
    }

    static String title(Store.Recruitment rec) {
        return rec.get("activityTitle") != null ? rec.get("activityTitle") : rec.get("recruitmentTitle");
    }

    private static String payUnit(Store.Recruitment rec) {
        return rec.get("payUnitName") != null ? rec.get("payUnitName") : rec.get("payUnit");
    }

    static String jobRangeName(Store store, String id) {
        if (id == null) {
            return null;
        }
        for (Object o : store.dict("jobRanges")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return ((JSONObject) o).getString("jname");
            }
        }
        return null;
    }

    static int vipMin(Store.Recruitment rec) {
        return Math.max(0, Store.parse(rec.get("vipLevelMin")));
    }

    static int vipMax(Store.Recruitment rec) {
        return Math.max(0, Store.parse(rec.get("vipLevelMax")));
    }

    /** Applications in a state (-1: every one but the cancelled). */
    static int count(Store store, Store.Recruitment rec, int status) {
        int n = 0;
        for (Store.Enroll e : store.enrolls) {
            if (e.recruitmentId.equals(rec.id) && (status == -1 ? e.status != CANCELLED : e.status == status)) {
                n++;
            }
        }
        return n;
    }

    /** The work's last day is past. */
    static boolean ended(Store.Recruitment rec) {
        String end = rec.get("workEndDate");
        return end != null && end.length() >= 10 && end.substring(0, 10).compareTo(Store.day(System.currentTimeMillis())) < 0;
    }

    /** A hired applicant whose work is over (salary paid, or the last day past). */
    static boolean done(Store store, Store.Enroll e) {
        if (e.status == FINISHED) {
            return true;
        }
        Store.Recruitment rec = store.recruitment(e.recruitmentId);
        return e.status == HIRED && rec != null && ended(rec);
    }

    static Store.Recruitment recruitment(Req r, String id) {
        Store.Recruitment rec = r.store.recruitment(id);
        if (rec == null) {
            throw Req.fail("该招聘信息不存在或已删除");
        }
        return rec;
    }

    static Store.Recruitment ownRecruitment(Req r, String id) {
        Store.Recruitment rec = recruitment(r, id);
        if (!rec.companyUserId.equals(r.me().id)) {
            throw Req.fail("无权操作该招聘信息");
        }
        return rec;
    }

    static Store.User company(Req r) {
        if (!r.me().isCompany()) {
            throw Req.fail("仅限企业用户");
        }
        return r.me();
    }
}
