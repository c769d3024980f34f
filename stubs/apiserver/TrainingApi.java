// Stand-in for the app's API server (see ApiServer): skill shares and trainings the platform offers
// (data.json), their readers, and sign-ups, which a training's VIP range limits (10010_013).
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.ApiServer.Auth.OPEN;
import static apiserver.ApiServer.Auth.USER;

final class TrainingApi {

    private TrainingApi() {
    }

    static void register(ApiServer s) {
        s.on("/customerskillshare/v3/findByPageOfSkillAndTraining", OPEN, TrainingApi::list);
        s.on("/customerskillshare/v2/findById", OPEN, r -> item(r, training(r)));
        s.on("/customerskillshare/v1/read", OPEN, TrainingApi::read);
        s.on("/customerskillshare/v2/enrollOrNO", USER, TrainingApi::signUp);
        s.on("/customerskillshare/v2/findByPageOfApplyTrainingUser", OPEN, TrainingApi::applicants);
    }

    private static Store.Training training(Req r) {
        Store.Training t = r.store.training(r.need("id", "实训"));
        if (t == null) {
            throw Req.fail("该实训不存在");
        }
        return t;
    }

    /** type "1": trainings; "2": everything (the skills showcase); "4": what the caller signed up for. */
    private static Object list(Req r) {
        String type = r.str("type", "2");
        List<Store.Training> found = new ArrayList<>();
        for (Store.Training t : r.store.trainings) {
            if ("2".equals(type) || ("1".equals(type) && !"1".equals(t.get("shareType")))
                    || ("4".equals(type) && r.user != null && t.applicants.contains(r.user.id))) {
                found.add(t);
            }
        }
        JSONObject page = ApiServer.page(r, found, t -> item(r, t));
        page.put("currentpage", String.valueOf(page.get("currentpage")));
        page.put("totalpage", String.valueOf(page.get("totalpage")));
        return page;
    }

    private static JSONObject item(Req r, Store.Training t) {
        JSONObject o = new JSONObject(true);
        o.putAll(t.fields);
        o.remove("kind");
        o.put("coverImgPath", HomeApi.url(r, t.get("coverImgPath")));
        o.put("pageView", String.valueOf(t.pageView));
        o.put("trainingApplyStatus", r.user != null && t.applicants.contains(r.user.id) ? "1" : "2");
        return o;
    }

    private static Object read(Req r) {
        Store.Training t = training(r);
        t.pageView++;
        if (r.str("userId") != null) {
            t.readers.add(r.str("userId"));
        }
        return null;
    }

    /** type "1" signs up, "2" cancels (after which the training can't be signed up for again). */
    private static Object signUp(Req r) {
        Store.User me = r.me();
        Store.Training t = training(r);
        if ("2".equals(r.str("type"))) {
            if (!t.applicants.remove(me.id)) {
                throw Req.fail("您没有报名该实训");
            }
            t.cancelled.add(me.id);
            return Req.okMsg("已取消报名");
        }
        if (me.isCompany()) {
            throw Req.fail("企业用户不能报名实训");
        }
        if (!"2".equals(t.get("trainingStatus"))) {
            throw Req.fail("该实训不在报名时间内");
        }
        if (t.applicants.contains(me.id)) {
            throw Req.fail("您已报名该实训");
        }
        if (t.cancelled.contains(me.id)) {
            throw Req.fail("取消报名后不能再次报名");
        }
        int min = Store.parse(t.get("trainingMinVipLevel"));
        int max = Store.parse(t.get("trainingMaxVipLevel"));
        if (!"0".equals(t.get("trainingLimit")) && (me.vip() < min || (max > 0 && me.vip() > max))) {
            throw new Req.Fail(ApiServer.VIP_ERROR, "该实训仅限VIP" + min + (max > 0 ? "至VIP" + max : "及以上") + "会员报名");
        }
        int most = Store.parse(t.get("trainingMaxPeople"));
        if (most > 0 && t.applicants.size() >= most) {
            throw Req.fail("报名人数已满");
        }
        t.applicants.add(me.id);
        return Req.okMsg("报名成功");
    }

    private static Object applicants(Req r) {
        Store.Training t = training(r);
        List<String> ids = new ArrayList<>(t.applicants);
        JSONObject page = ApiServer.page(r, ids, id -> AccountApi.card(r.store, r.store.user(id)));
        for (String key : new String[]{"currentpage", "totalpage", "totalnum"}) {
            page.put(key, String.valueOf(page.get(key)));
        }
        return page;
    }
}
