// Stand-in for the app's API server (see ApiServer): feedback, reports, and the career archive
// (档案) built from a seeker's finished work, evaluations, shares and trainings.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static apiserver.ApiServer.Auth.USER;

final class MiscApi {

    private MiscApi() {
    }

    static void register(ApiServer s) {
        s.on("/customerfeedbackinfo/v1/save", USER, MiscApi::feedback);
        s.on("/customerfeedbackinfo/v3/findByPageOfFeedback", USER, MiscApi::feedbacks);
        s.on("/customeruser/v1/report", USER, MiscApi::report);
        s.on("/professionalarchives/v4/generateArchives", USER, MiscApi::archives);
        s.on("/professionalarchives/v2/exportArchives", USER, MiscApi::export);
    }

    private static Object feedback(Req r) {
        Store.Note n = new Store.Note(r.store.newId(), r.me().id, "feedback");
        n.fields.put("opinionContent", r.need("opinionContent", "反馈内容"));
        r.store.notes.add(0, n);
        return Req.okMsg("感谢您的反馈");
    }

    private static Object feedbacks(Req r) {
        List<Store.Note> mine = Store.filter(r.store.notes, n -> "feedback".equals(n.kind) && n.userId.equals(r.me().id));
        return ApiServer.page(r, mine, n -> {
            JSONObject o = new JSONObject(true);
            o.put("opinionContent", n.fields.getString("opinionContent"));
            o.put("opinionTime", Store.time(n.time));
            return o;
        });
    }

    private static Object report(Req r) {
        Store.Note n = new Store.Note(r.store.newId(), r.me().id, "report");
        n.fields.put("reportId", r.need("reportId", "举报对象"));
        n.fields.put("reportType", r.str("reportType"));
        n.fields.put("reportReason", r.need("reportReason", "举报原因"));
        r.store.notes.add(0, n);
        return Req.okMsg("举报成功，我们会尽快处理");
    }

    /** type "1" shows the archive; "2" (update) is for VIP members only. */
    private static Object archives(Req r) {
        Store.User me = r.me();
        if ("2".equals(r.str("type")) && me.vip() == 0) {
            throw new Req.Fail(ApiServer.VIP_ERROR, "更新档案需要开通VIP会员");
        }
        Store.User u = r.store.user(r.str("queryUserId", me.id));
        if (u == null) {
            throw Req.fail("用户不存在");
        }
        JSONObject o = AccountApi.card(r.store, u);
        for (String key : new String[]{"schoolLocationName", "schoolYear", "studentNumber", "manifesto"}) {
            o.put(key, u.get(key));
        }
        List<Object> work = new ArrayList<>();
        for (Store.Enroll e : r.store.enrolls) {
            Store.Recruitment rec = r.store.recruitment(e.recruitmentId);
            if (!e.userId.equals(u.id) || rec == null || !RecruitApi.done(r.store, e)) {
                continue;
            }
            JSONObject w = RecruitApi.listItem(r, rec);
            w.put("workAreaName", rec.get("workAreaName"));
            Store.Comment c = Store.find(r.store.comments, x -> !x.ofCompany && x.toUserId.equals(u.id) && x.recruitmentId.equals(rec.id));
            if (c != null) {
                w.put("commentTime", Store.time(c.time));
                w.put("commentContent", c.content);
            }
            w.put("commentLabelDTOs", c != null ? c.contentLabels : new ArrayList<>());
            w.put("professionalArchivesOfWorkSummarizeDTOs", shares(r, u, s -> rec.id.equals(s.recruitmentId)));
            work.add(w);
        }
        o.put("professionalArchivesOfWorkShareDTOs", work);
        o.put("professionalArchivesOfWorkSummarizeDTOs", shares(r, u, s -> s.type == 3));
        List<Object> trainings = new ArrayList<>();
        List<Object> companyTrainings = new ArrayList<>();
        for (Store.Training t : r.store.trainings) {
            if (t.applicants.contains(u.id)) {
                JSONObject d = new JSONObject(true);
                for (String key : new String[]{"skillTitle", "trainingTime", "trainingLocation", "trainingTeacher"}) {
                    d.put(key, t.get(key));
                }
                boolean company = "training".equals(t.get("kind"));
                d.put("professionalArchivesOfWorkSummarizeDTOs", shares(r, u, s -> s.type == (company ? 5 : 4)));
                (company ? companyTrainings : trainings).add(d);
            }
        }
        o.put("professionalArchivesOfTrainDTOs", trainings);
        o.put("companyProfessionalArchivesOfTrainDTOs", companyTrainings);
        o.put("companyAttitudeForArchiveVideoes", new ArrayList<>());
        return o;
    }

    private static List<Object> shares(Req r, Store.User u, Predicate<Store.Share> which) {
        List<Object> out = new ArrayList<>();
        for (Store.Share s : r.store.shares) {
            if (s.userId.equals(u.id) && which.test(s)) {
                JSONObject o = new JSONObject(true);
                o.put("shareContent", s.content);
                o.put("sharePics", s.pics);
                o.put("shareTime", Store.time(s.time));
                o.put("textType", String.valueOf(s.textType));
                out.add(o);
            }
        }
        return out;
    }

    /** VIP members only. Mail can't be sent here: the request is kept, and msg says where it goes. */
    private static Object export(Req r) {
        if (r.me().vip() == 0) {
            throw new Req.Fail(ApiServer.VIP_ERROR, "导出档案需要开通VIP会员");
        }
        String email = r.need("email", "邮箱");
        Store.Note n = new Store.Note(r.store.newId(), r.me().id, "export");
        n.fields.put("email", email);
        r.store.notes.add(0, n);
        return Req.okMsg("档案将发送至 " + email);
    }
}
