// Stand-in for the app's API server (see ApiServer): custom-made jobs (定制岗位). A company's
// templates (three job ranges, each with a number of practices and trainings), the jobs it
// releases on them, collections, and applications whose completion is counted from the
// applicant's finished work and trainings.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.Auth.USER;

final class CustomJobApi {

    private CustomJobApi() {
    }

    static void register(ApiServer s) {
        s.on("/custommadejobtemplete/v4/findByPage", USER, CustomJobApi::templates);
        s.on("/custommadejobtemplete/v4/findByID", USER, r -> template(r, ownTemplate(r)));
        s.on("/custommadejobtemplete/v4/saveOrUpdate", USER, CustomJobApi::saveTemplate);
        s.on("/custommadejobtemplete/v4/del", USER, CustomJobApi::deleteTemplate);
        s.on("/custommadejobmaster/v4/initBisParams", USER, CustomJobApi::params);
        s.on("/custommadejobmaster/v4/saveOrUpdate", USER, CustomJobApi::saveJob);
        s.on("/custommadejobmaster/v4/findByPage", USER, CustomJobApi::jobs);
        s.on("/custommadejobmaster/v4/findByID", USER, CustomJobApi::detail);
        s.on("/custommadejobmaster/v4/del", USER, CustomJobApi::deleteJob);
        s.on("/custommadejobcollect/v4/collect", USER, CustomJobApi::collect);
        s.on("/custommadejobcollect/v4/unCollect", USER, CustomJobApi::unCollect);
        s.on("/custommadejobenroll/v4/modifyEnroll", USER, CustomJobApi::modifyEnroll);
        s.on("/custommadejobenroll/v4/findByPage", USER, CustomJobApi::applicants);
        s.on("/custommadejobenroll/v4/modifyEmploy", USER, CustomJobApi::modifyEmploy);
    }

    // ---------------------------------------------------------------- templates

    private static Object templates(Req r) {
        List<Store.Template> mine = Store.filter(r.store.templates, t -> t.uid.equals(r.me().id));
        JSONObject page = ApiServer.page(r, mine, t -> template(r, t));
        page.put("totalnum", String.valueOf(mine.size()));
        return page;
    }

    private static JSONObject template(Req r, Store.Template t) {
        JSONObject o = new JSONObject(true);
        o.putAll(t.fields);
        o.put("id", t.id);
        o.put("createTime", Store.time(t.time));
        for (int i = 1; i <= 3; i++) {
            o.put("jr" + i + "Name", RecruitApi.jobRangeName(r.store, t.fields.getString("jr" + i + "Id")));
        }
        return o;
    }

    private static Store.Template ownTemplate(Req r) {
        String id = r.need("id", "模板");
        Store.Template t = Store.find(r.store.templates, x -> x.id.equals(id) && x.uid.equals(r.me().id));
        if (t == null) {
            throw Req.fail("模板不存在");
        }
        return t;
    }

    private static Object saveTemplate(Req r) {
        Store.User me = RecruitApi.company(r);
        Store.Template t = r.str("id") == null ? new Store.Template(r.store.newId(), me.id) : ownTemplate(r);
        t.fields.put("tname", r.need("tname", "模板名称"));
        for (int i = 1; i <= 3; i++) {
            for (String key : new String[]{"jr" + i + "Id", "jr" + i + "SjNum", "jr" + i + "PxNum"}) {
                t.fields.put(key, r.str(key));
            }
        }
        if (r.str("jr1Id") == null) {
            throw Req.fail("请至少选择一个职业方向");
        }
        if (!r.store.templates.contains(t)) {
            r.store.templates.add(0, t);
        }
        return Req.okMsg("保存成功");
    }

    private static Object deleteTemplate(Req r) {
        Store.Template t = ownTemplate(r);
        for (Store.CustomJob job : r.store.customJobs) {
            if (t.id.equals(job.get("jtId"))) {
                throw Req.fail("该模板已用于发布职位，不能删除");
            }
        }
        r.store.templates.remove(t);
        return Req.okMsg("删除成功");
    }

    // ---------------------------------------------------------------- jobs

    /** What the release form needs; a company without complete details gets 10010_001. */
    private static Object params(Req r) {
        Store.User me = RecruitApi.company(r);
        if (!AccountApi.complete(me)) {
            return ApiServer.answer("10010_001", "请先完善企业信息", null);
        }
        JSONObject dict = r.store.data().getJSONObject("customJobParams");
        JSONObject o = new JSONObject(true);
        o.put("cpCompleteStatus", 1);
        List<Object> templates = new ArrayList<>();
        for (Store.Template t : r.store.templates) {
            if (t.uid.equals(me.id)) {
                JSONObject b = new JSONObject(true);
                b.put("id", t.id);
                b.put("name", t.fields.getString("tname"));
                templates.add(b);
            }
        }
        o.put("jobTempletes", templates);
        o.put("salaryRanges", dict.get("salaryRanges"));
        o.put("educations", dict.get("educations"));
        o.put("entices", dict.get("entices"));
        return o;
    }

    private static Object saveJob(Req r) {
        Store.User me = RecruitApi.company(r);
        Store.CustomJob job;
        if (r.str("id") == null) {
            job = new Store.CustomJob(r.store.newId(), me.id);
        } else {
            job = ownJob(r, r.str("id"));
        }
        String jtId = r.need("jtId", "职位模板");
        Store.Template t = Store.find(r.store.templates, x -> x.id.equals(jtId) && x.uid.equals(me.id));
        if (t == null) {
            throw Req.fail("职位模板不存在");
        }
        r.need("jname", "职位名称");
        String errandsOrder = r.str("errandsOrderId");
        if (errandsOrder != null) {
            Store.Order o = r.store.order(errandsOrder);
            if (o == null || !o.paid || !o.userId.equals(me.id)) {
                throw Req.fail("跑腿费未支付");
            }
        }
        for (Map.Entry<String, Object> e : r.body.entrySet()) {
            if (!e.getKey().equals("ssid") && !e.getKey().equals("userId") && !e.getKey().equals("id") && e.getValue() != null) {
                job.fields.put(e.getKey(), e.getValue());
            }
        }
        job.fields.putAll(t.fields);
        job.fields.put("jtName", t.fields.getString("tname"));
        if (!r.store.customJobs.contains(job)) {
            r.store.customJobs.add(0, job);
        }
        return Req.okMsg("发布成功");
    }

    private static Store.CustomJob job(Req r, String id) {
        Store.CustomJob job = r.store.customJob(id);
        if (job == null) {
            throw Req.fail("该职位不存在或已删除");
        }
        return job;
    }

    private static Store.CustomJob ownJob(Req r, String id) {
        Store.CustomJob job = job(r, id);
        if (!job.uid.equals(r.me().id)) {
            throw Req.fail("无权操作该职位");
        }
        return job;
    }

    private static Object deleteJob(Req r) {
        Store.CustomJob job = ownJob(r, r.need("id", "职位"));
        r.store.customJobs.remove(job);
        r.store.collects.removeIf(c -> c.jid.equals(job.id));
        r.store.customEnrolls.removeIf(e -> e.jid.equals(job.id));
        return Req.okMsg("删除成功");
    }

    /** queryType 1 all jobs, 2 collected, 3 interviews invited to, 4 applied, 5 the company's own. */
    private static Object jobs(Req r) {
        Store.User me = r.me();
        int type = r.intOf("queryType", 1);
        String words = r.str("searchName");
        String city = r.str("cityId");
        String salary = r.str("salaryRangeId");
        String nature = r.str("cpNatureId");
        String range = r.str("jrid");
        List<Store.CustomJob> found = new ArrayList<>();
        for (Store.CustomJob job : r.store.customJobs) {
            Store.CustomEnroll e = enrollOf(r.store, job.id, me.id);
            boolean pick = type == 5 ? job.uid.equals(me.id)
                    : type == 2 ? collectOf(r.store, job.id, me.id) != null
                    : type == 3 ? e != null && ("2".equals(e.erStatus) || "5".equals(e.erStatus) || "9".equals(e.erStatus))
                    : type == 4 ? e != null && !"0".equals(e.erStatus)
                    : true;
            Store.User c = r.store.user(job.uid);
            if (pick && (words == null || job.get("jname").contains(words) || c.displayName().contains(words))
                    && (city == null || city.equals(job.get("cityId")))
                    && (salary == null || salary.equals(job.get("salaryRangeId")))
                    && (nature == null || nature.equals(c.get("cpNatureId")))
                    && (range == null || range.equals(job.get("jr1Id")) || range.equals(job.get("jr2Id")) || range.equals(job.get("jr3Id")))) {
                found.add(job);
            }
        }
        JSONObject page = ApiServer.page(r, found, job -> item(r, job));
        page.put("totalnum", String.valueOf(found.size()));
        return page;
    }

    /** A custom job as its lists show it (CustomJobsInfo), with the caller's own state. */
    private static JSONObject item(Req r, Store.CustomJob job) {
        Store.User c = r.store.user(job.uid);
        JSONObject dict = r.store.data().getJSONObject("customJobParams");
        Store.CustomEnroll e = enrollOf(r.store, job.id, r.me().id);
        Store.Collect col = collectOf(r.store, job.id, r.me().id);
        JSONObject o = new JSONObject(true);
        o.put("id", job.id);
        o.put("uid", job.uid);
        o.put("cpid", c.companyId);
        o.put("erid", e == null ? null : e.id);
        o.put("clid", col == null ? null : col.id);
        o.put("cpName", c.displayName());
        o.put("cpLogo", c.get("logo"));
        o.put("cpNatureName", c.get("cpNatureName"));
        o.put("cpJobName", c.get("cpJobName"));
        o.put("cpSizeName", c.get("cpSizeName"));
        o.put("jname", job.get("jname"));
        o.put("cityName", job.get("cityName"));
        o.put("recruitStartDate", job.get("recruitStartDate"));
        o.put("recruitEndDate", job.get("recruitEndDate"));
        o.put("salaryRangeName", HomeApi.name(dict.getJSONArray("salaryRanges"), job.get("salaryRangeId")));
        o.put("educationName", HomeApi.name(dict.getJSONArray("educations"), job.get("educationId")));
        for (int i = 1; i <= 3; i++) {
            o.put("jr" + i + "Name", RecruitApi.jobRangeName(r.store, job.get("jr" + i + "Id")));
        }
        o.put("createTime", Store.time(job.time));
        o.put("releaseStatus", "1");
        o.put("passStatus", "2");
        o.put("pageView", String.valueOf(job.pageView));
        o.put("intro", job.get("intro"));
        o.put("jobType", job.get("jobType"));
        o.put("remark", job.get("intro"));
        o.put("resumeStatus", e == null ? "1" : e.resumeStatus);
        o.put("erStatus", e == null ? "0" : e.erStatus);
        o.put("completePercent", percent(r.store, job, r.me()));
        return o;
    }

    private static Object detail(Req r) {
        Store.CustomJob job = job(r, r.need("id", "职位"));
        if (!job.uid.equals(r.me().id)) {
            job.pageView++;
        }
        JSONObject o = item(r, job);
        o.putAll(job.fields);
        o.put("id", job.id);
        Store.CustomEnroll e = enrollOf(r.store, job.id, r.me().id);
        o.put("collectStatus", collectOf(r.store, job.id, r.me().id) == null ? "1" : "2");
        o.put("enrollStatus", e == null || "0".equals(e.erStatus) ? "1" : "2");
        o.put("jobTypeName", HomeApi.name(r.store.data().getJSONObject("customJobParams").getJSONArray("jobTypes"), job.get("jobType")));
        int[][] done = doneCounts(r.store, job, r.me());
        for (int i = 1; i <= 3; i++) {
            o.put("finishJr" + i + "SjNum", String.valueOf(done[i - 1][0]));
            o.put("finishJr" + i + "PxNum", String.valueOf(done[i - 1][1]));
        }
        return o;
    }

    // ---------------------------------------------------------------- completion

    /** Per job range: the applicant's finished work in it and trainings on it, up to what is asked. */
    private static int[][] doneCounts(Store store, Store.CustomJob job, Store.User u) {
        int[][] done = new int[3][2];
        for (int i = 1; i <= 3; i++) {
            String range = job.get("jr" + i + "Id");
            if (range == null) {
                continue;
            }
            String name = RecruitApi.jobRangeName(store, range);
            int work = 0;
            for (Store.Enroll e : store.enrolls) {
                Store.Recruitment rec = store.recruitment(e.recruitmentId);
                if (e.userId.equals(u.id) && RecruitApi.done(store, e) && rec != null
                        && (range.equals(rec.get("jr1Id")) || range.equals(rec.get("jr2Id")) || range.equals(rec.get("jr3Id")))) {
                    work++;
                }
            }
            int train = 0;
            for (Store.Training t : store.trainings) {
                if (t.applicants.contains(u.id) && name != null
                        && (name.equals(t.get("jr1Name")) || name.equals(t.get("jr2Name")) || name.equals(t.get("jr3Name")))) {
                    train++;
                }
            }
            done[i - 1][0] = Math.min(work, Store.parse(job.get("jr" + i + "SjNum")));
            done[i - 1][1] = Math.min(train, Store.parse(job.get("jr" + i + "PxNum")));
        }
        return done;
    }

    /** How much of what the job asks the user has done, 0 to 1. */
    static double percent(Store store, Store.CustomJob job, Store.User u) {
        int[][] done = doneCounts(store, job, u);
        int asked = 0;
        int have = 0;
        for (int i = 1; i <= 3; i++) {
            asked += Store.parse(job.get("jr" + i + "SjNum")) + Store.parse(job.get("jr" + i + "PxNum"));
            have += done[i - 1][0] + done[i - 1][1];
        }
        return asked == 0 ? 1.0 : (double) have / asked;
    }

    // ---------------------------------------------------------------- collections and applications

    private static Store.CustomEnroll enrollOf(Store store, String jid, String uid) {
        return Store.find(store.customEnrolls, e -> e.jid.equals(jid) && e.uid.equals(uid));
    }

    private static Store.Collect collectOf(Store store, String jid, String uid) {
        return Store.find(store.collects, c -> c.jid.equals(jid) && c.uid.equals(uid));
    }

    private static Object collect(Req r) {
        Store.CustomJob job = job(r, r.need("jid", "职位"));
        if (collectOf(r.store, job.id, r.me().id) != null) {
            throw Req.fail("已收藏");
        }
        r.store.collects.add(0, new Store.Collect(r.store.newId(), job.id, r.me().id));
        return Req.okMsg("收藏成功");
    }

    private static Object unCollect(Req r) {
        String id = r.need("id", "收藏");
        if (!r.store.collects.removeIf(c -> c.id.equals(id) && c.uid.equals(r.me().id))) {
            throw Req.fail("未收藏该职位");
        }
        return Req.okMsg("已取消收藏");
    }

    /** stuType "1" applies, "2" cancels, "3" sends the resume, applying first if need be (only with everything the job asks done). */
    private static Object modifyEnroll(Req r) {
        Store.User me = r.me();
        if (me.isCompany()) {
            throw Req.fail("企业用户不能报名");
        }
        Store.CustomJob job = job(r, r.need("jid", "职位"));
        Store.CustomEnroll e = enrollOf(r.store, job.id, me.id);
        switch (r.str("stuType", "1")) {
            case "1":
                if (e != null && !"0".equals(e.erStatus)) {
                    throw Req.fail("您已报名该职位");
                }
                boolean withResume = "100".equals(job.get("personNum"));
                if (withResume && percent(r.store, job, me) < 1.0) {
                    throw Req.fail("完成度未达到100%，暂不能投递简历");
                }
                if (e == null) {
                    e = new Store.CustomEnroll(r.store.newId(), job.id, me.id);
                    r.store.customEnrolls.add(0, e);
                }
                e.erStatus = "1";
                if (withResume) {
                    e.resumeStatus = "2";
                    return Req.okMsg("报名并投递简历成功");
                }
                return Req.okMsg("报名成功");
            case "2":
                if (e == null || "0".equals(e.erStatus)) {
                    throw Req.fail("您没有报名该职位");
                }
                e.erStatus = "0";
                e.resumeStatus = "1";
                return Req.okMsg("已取消报名");
            default:
                // the detail screen's "报名并投递简历" sends this before any application: it applies too
                boolean applied = e != null && !"0".equals(e.erStatus);
                if (percent(r.store, job, me) < 1.0) {
                    throw Req.fail("完成度未达到100%，暂不能投递简历");
                }
                if (e == null) {
                    e = new Store.CustomEnroll(r.store.newId(), job.id, me.id);
                    r.store.customEnrolls.add(0, e);
                }
                e.erStatus = applied ? e.erStatus : "1";
                sendResume(r, job, e);
                return Req.okMsg(applied ? "简历投递成功" : "报名并投递简历成功");
        }
    }

    private static void sendResume(Req r, Store.CustomJob job, Store.CustomEnroll e) {
        if (percent(r.store, job, r.me()) < 1.0) {
            throw Req.fail("完成度未达到100%，暂不能投递简历");
        }
        e.resumeStatus = "2";
    }

    /** queryType 1: applications to handle (applied or forwarded); 2: those forwarded, to agree or refuse. */
    private static Object applicants(Req r) {
        Store.CustomJob job = ownJob(r, r.need("jid", "职位"));
        boolean passed = "2".equals(r.str("queryType"));
        List<Store.CustomEnroll> found = Store.filter(r.store.customEnrolls, e -> e.jid.equals(job.id)
                && (passed ? "2".equals(e.erStatus) : "1".equals(e.erStatus) || "2".equals(e.erStatus)));
        JSONObject page = ApiServer.page(r, found, e -> {
            Store.User u = r.store.user(e.uid);
            JSONObject o = AccountApi.card(r.store, u);
            o.put("id", e.id);
            o.put("uid", u.id);
            o.put("erStatus", e.erStatus);
            o.put("resumeStatus", e.resumeStatus);
            o.put("schoolLocationName", u.get("schoolLocationName"));
            o.put("schoolYear", u.get("schoolYear"));
            o.put("percent", percent(r.store, job, u));
            return o;
        });
        page.put("totalnum", String.valueOf(found.size()));
        return page;
    }

    /** cpType 1 passes (invites to interview), 2 forwards, 3 refuses. */
    private static Object modifyEmploy(Req r) {
        String id = r.need("id", "报名");
        Store.CustomEnroll e = Store.find(r.store.customEnrolls, x -> x.id.equals(id));
        if (e == null) {
            throw Req.fail("报名不存在");
        }
        Store.CustomJob job = ownJob(r, e.jid);
        String type = r.str("cpType", "1");
        if ("2".equals(type) && !"1".equals(e.erStatus)) {
            throw Req.fail("只有新报名可以转发");
        }
        e.erStatus = "1".equals(type) ? "5" : "2".equals(type) ? "2" : "9";
        if (!"2".equals(type)) {
            r.store.push(e.uid, "3", "1", "定制职位", ("1".equals(type) ? "恭喜，您已通过：" : "很遗憾，您未通过：") + job.get("jname"));
        }
        return Req.okMsg("操作成功");
    }
}
