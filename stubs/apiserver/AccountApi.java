// Stand-in for the app's API server (see ApiServer): accounts. Check codes, registration, login
// (which hands out the token every other path checks), passwords, profiles, subscriptions and
// the user look-ups.
package apiserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static apiserver.ApiServer.Auth.NONE;
import static apiserver.ApiServer.Auth.OPEN;
import static apiserver.ApiServer.Auth.USER;

final class AccountApi {

    /** A check code is good for this long. */
    private static final long CODE_LIFE = 30 * 60 * 1000L;

    /** Subscription lists and the first-level category each one holds. */
    static final String[][] BIS_LISTS = {
            {"parttime_bis_list", "402889815253b6d0015253c59ddc0002"},
            {"practice_bis_list", "402889815253b6d0015253cb482d0004"},
            {"outsource_bis_list", "402889815253b6d0015253e5301d000a"},
            {"enlistpartner_bis_list", "402889815253b6d0015253e6db91000c"},
    };

    private static final List<String> SEEKER_TEXT = Arrays.asList("customerName", "customerSex", "schoolId",
            "schoolName", "schoolLocationId", "schoolLocationName", "schoolYear", "studentNumber", "schoolAttendance",
            "headPic", "manifesto", "idcardPicFront", "idcardPicBack", "shareBackgroundPicUrl", "birthday",
            "graduateYear", "residentCityId", "residentCityName", "hometownCityId", "hometownCityName", "firstJoinWork");
    private static final List<String> SEEKER_NUMBERS = Arrays.asList("highestEducation", "isGraduate", "schoolClass");
    private static final List<String> COMPANY_TEXT = Arrays.asList("companyLocationId", "companyLocationName",
            "companyLocationDistrictId", "companyLocationDistrictName", "companyName", "companyAddress", "contactName",
            "companyAbout", "idcardPicFront", "idcardPicBack", "headPic", "logo", "cpNet", "leaderTalk", "cpNatureId",
            "cpJobId", "cpSizeId", "cpEntice", "companyType", "customerName", "customerSex", "manifesto");

    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.on("/cascode/v1_1/sendCheckCode", NONE, AccountApi::sendCheckCode);
        s.on("/cascode/v1/validate", NONE, AccountApi::validate);
        s.on("/customeruser/v5/register", NONE, r -> registerUser(r, false));
        s.on("/customeruser/v4/register", NONE, r -> registerUser(r, true));
        s.on("/customeruser/v1_1/login", NONE, AccountApi::login);
        s.on("/cascode/v1/forgetPwd", NONE, AccountApi::forgetPwd);
        s.on("/customeruser/v5/checkUserComplete", USER, AccountApi::checkUserComplete);
        s.on("/customeruser/v5/updateApplyerDetail", USER, AccountApi::updateApplyerDetail);
        s.on("/customeruser/v4/updateRecruiterDetail", USER, AccountApi::updateRecruiterDetail);
        s.on("/customeruser/v1/updateBook", USER, AccountApi::updateBook);
        s.on("/index/v1/subscriptionInfo", OPEN, AccountApi::subscriptionInfo);
        s.on("/customeruser/v5/selectUserDetail", USER, AccountApi::selectUserDetail);
        s.on("/customeruser/v1/findCompany", OPEN, AccountApi::findCompany);
        s.on("/customeruser/v1/searchUser", USER, AccountApi::searchUser);
        s.on("/customeruser/v2/unbindPush", OPEN, AccountApi::bindPush);
        s.on("/customeruser/v1/findByPageOfSpread", USER, AccountApi::spread);
        s.on("/customeruser/v5/onlineTalk", USER, AccountApi::onlineTalk);
    }

    // ---------------------------------------------------------------- codes, register, login

    /** type 1 register, 2 forgotten password, 3 wallet binding. The SMS can't be sent: printed instead. */
    private static Object sendCheckCode(Req r) {
        String phone = r.need("cellphone", "手机号");
        String type = r.str("type", "1");
        if ("2".equals(type) && r.store.userByPhone(phone, null) == null) {
            throw Req.fail("该手机号未注册");
        }
        String code = r.store.newCheckCode(phone, type);
        ApiServer.rememberCheckCode(phone, code);
        System.out.println("[apiserver] check code for " + phone + " (type " + type + "): " + code);
        return Req.okMsg("验证码已发送");
    }

    private static Object validate(Req r) {
        String phone = r.need("cellphone", "手机号");
        String code = r.need("checkCode", "验证码");
        Store.CheckCode sent = r.store.checkCode(phone, r.str("type", "1"));
        if (sent == null || !sent.code.equals(code) || System.currentTimeMillis() - sent.time > CODE_LIFE) {
            throw Req.fail("验证码错误");
        }
        sent.validated = true;
        return Req.okMsg("验证成功");
    }

    /** Needs a check code validated for this phone (the register request itself carries none). */
    private static Object registerUser(Req r, boolean withProfile) {
        String phone = r.need("username", "手机号");
        String password = r.need("password", "密码");
        String type = r.str("customerType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw Req.fail("用户类型不正确");
        }
        Store.CheckCode code = r.store.checkCode(phone, "1");
        if (code == null || !code.validated || System.currentTimeMillis() - code.time > CODE_LIFE) {
            throw Req.fail("请先验证手机号");
        }
        Store.User same = r.store.userByPhone(phone, type);
        if (same != null && type.equals(same.customerType)) {
            throw Req.fail("该手机号已注册");
        }
        String invite = r.str("inviteCode");
        if (invite != null && r.store.userByPhone(invite, null) == null) {
            throw Req.fail("邀请码无效");
        }
        Store.User u = r.store.addUser(phone, password, type);
        u.invitedBy = invite;
        if (withProfile) {
            copyText(r, u, u.isCompany() ? COMPANY_TEXT : SEEKER_TEXT);
        }
        r.store.checkCodes.remove(phone + "|1");
        r.store.push(u.id, "3", "1", "欢迎加入", "注册成功，完善资料后即可使用全部功能。");
        if (withProfile) {
            return null;
        }
        JSONObject data = new JSONObject(true);
        data.put("id", u.id);
        data.put("ssid", r.store.login(u));
        return data;
    }

    /** Checks the registered phone and password and hands out a token (ssid). */
    private static Object login(Req r) {
        String phone = r.need("cellphone", "手机号");
        String password = r.need("password", "密码");
        Store.User u = null;
        for (Store.User candidate : r.store.users.values()) {
            if (candidate.phone.equals(phone) && candidate.password.equals(password)
                    && (u == null || candidate.customerType.equals(r.str("customerType")))) {
                u = candidate;
            }
        }
        if (u == null) {
            throw Req.fail(r.store.userByPhone(phone, null) == null ? "该手机号未注册" : "密码错误");
        }
        if (r.str("registrationId") != null) {
            u.registrationId = r.str("registrationId");
        }
        return userInfo(r.store, u, r.store.login(u));
    }

    private static Object forgetPwd(Req r) {
        String phone = r.need("cellphone", "手机号");
        String code = r.need("checkCode", "验证码");
        String password = r.need("newPassword", "新密码");
        Store.CheckCode sent = r.store.checkCode(phone, "2");
        if (sent == null || !sent.code.equals(code) || System.currentTimeMillis() - sent.time > CODE_LIFE) {
            throw Req.fail("验证码错误");
        }
        Store.User u = r.store.userByPhone(phone, r.str("customerType"));
        if (u == null) {
            throw Req.fail("该手机号未注册");
        }
        u.password = password;
        r.store.checkCodes.remove(phone + "|2");
        return Req.okMsg("密码修改成功，请重新登录");
    }

    private static Object checkUserComplete(Req r) {
        if (!complete(r.me())) {
            throw Req.fail("请完善个人资料");
        }
        return null;
    }

    static boolean complete(Store.User u) {
        return u.isCompany() ? u.get("companyName") != null && u.get("companyLocationId") != null
                : u.get("customerName") != null && u.get("customerSex") != null;
    }

    // ---------------------------------------------------------------- profiles

    /** type "0": the whole profile; "1": the head picture; "2": the share page background. */
    private static Object updateApplyerDetail(Req r) {
        Store.User u = r.me();
        copyText(r, u, SEEKER_TEXT);
        if ("0".equals(r.str("type"))) {
            for (String key : SEEKER_NUMBERS) {
                u.profile.put(key, r.intOf(key, 0));
            }
        }
        if (!r.strings("certHonors").isEmpty()) {
            u.profile.put("certHonors", r.strings("certHonors"));
        }
        if (r.str("idcardPicFront") != null && !"1".equals(u.get("certificationStatus"))) {
            u.profile.put("certificationStatus", "0");
        }
        // the last step of a seeker's registration sends the chosen subscriptions here
        return updateBook(r);
    }

    private static Object updateRecruiterDetail(Req r) {
        Store.User u = r.me();
        copyText(r, u, COMPANY_TEXT);
        nameOf(r, u, "cpNatureId", "cpNatureName", "cpNatures");
        nameOf(r, u, "cpJobId", "cpJobName", "cpJobs");
        nameOf(r, u, "cpSizeId", "cpSizeName", "cpSizes");
        List<String> photos = new ArrayList<>(u.profile.getJSONArray("scenePhotos") == null ? new ArrayList<>()
                : u.profile.getJSONArray("scenePhotos").toJavaList(String.class));
        photos.removeAll(r.strings("delScenePhotos"));
        photos.addAll(r.strings("newScenePhotos"));
        u.profile.put("scenePhotos", photos);
        if (!r.strings("licensePhotos").isEmpty()) {
            u.profile.put("licensePhotos", r.strings("licensePhotos"));
            u.profile.put("enterpriseStatus", "0");
        }
        return null;
    }

    private static void nameOf(Req r, Store.User u, String idKey, String nameKey, String dict) {
        String id = r.str(idKey);
        if (id != null) {
            for (Object o : r.store.dict(dict)) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    u.profile.put(nameKey, ((JSONObject) o).getString("name"));
                }
            }
        }
    }

    private static void copyText(Req r, Store.User u, List<String> keys) {
        for (String key : keys) {
            if (r.str(key) != null) {
                u.profile.put(key, r.str(key));
            }
        }
    }

    private static Object updateBook(Req r) {
        Store.User u = r.me();
        for (String[] list : BIS_LISTS) {
            if (r.body.containsKey(list[0])) {
                u.subscriptions.put(list[0], r.strings(list[0]));
            }
        }
        return null;
    }

    /** The four category lists, each entry flagged click "1" where the caller subscribed. */
    private static Object subscriptionInfo(Req r) {
        JSONObject data = new JSONObject(true);
        for (String[] list : BIS_LISTS) {
            List<String> mine = r.user == null ? null : r.user.subscriptions.get(list[0]);
            List<Object> beans = new ArrayList<>();
            for (JSONObject c : HomeApi.children(r.store, list[1])) {
                JSONObject bean = new JSONObject(true);
                bean.put("id", c.getString("id"));
                bean.put("name", c.getString("name"));
                bean.put("click", mine != null && mine.contains(c.getString("id")) ? "1" : "0");
                beans.add(bean);
            }
            data.put(list[0], beans);
        }
        return data;
    }

    // ---------------------------------------------------------------- look-ups

    private static Object selectUserDetail(Req r) {
        Store.User u = r.store.user(r.need("queryUserId", "用户"));
        if (u == null) {
            throw Req.fail("用户不存在");
        }
        return card(r.store, u);
    }

    /** type 1: by company id (the app's businessID); type 2: by the company user's id. */
    private static Object findCompany(Req r) {
        Store.User c = "2".equals(r.str("type")) ? r.store.user(r.str("queryUserId")) : r.store.userByCompany(r.str("id"));
        if (c == null || !c.isCompany()) {
            throw Req.fail("企业不存在");
        }
        JSONObject data = new JSONObject(true);
        for (String key : Arrays.asList("companyType", "companyName", "companyLocationName", "companyLocationDistrictName",
                "companyAddress", "contactName", "companyAbout", "logo", "cpNet", "leaderTalk", "cpNatureId", "cpNatureName",
                "cpJobId", "cpJobName", "cpSizeId", "cpSizeName", "cpEntice")) {
            data.put(key, c.get(key));
        }
        data.put("userId", c.id);
        data.put("companyId", c.companyId);
        data.put("screenPhotos", c.profile.get("scenePhotos"));
        List<Object> jobs = new ArrayList<>();
        for (Store.Recruitment rec : r.store.recruitments) {
            if (rec.companyUserId.equals(c.id) && !"3".equals(rec.releaseStatus)) {
                JSONObject j = new JSONObject(true);
                j.put("id", rec.id);
                j.put("jobTitle", RecruitApi.title(rec));
                j.put("releaseTime", Store.day(rec.time));
                j.put("jobType", "1");
                j.put("recruitmentTypeId", rec.get("recruitmentTypeId"));
                j.put("recruitmentSecondTypeId", rec.get("recruitmentSecondTypeId"));
                jobs.add(j);
            }
        }
        for (Store.CustomJob job : r.store.customJobs) {
            if (job.uid.equals(c.id)) {
                JSONObject j = new JSONObject(true);
                j.put("id", job.id);
                j.put("jobTitle", job.get("jname"));
                j.put("releaseTime", Store.day(job.time));
                j.put("jobType", "2");
                jobs.add(j);
            }
        }
        data.put("jobs", jobs);
        List<Object> comments = new ArrayList<>();
        for (Store.Comment cm : r.store.comments) {
            if (cm.ofCompany && cm.toUserId.equals(c.id)) {
                Store.User from = r.store.user(cm.fromUserId);
                JSONObject o = card(r.store, from);
                o.put("commentTime", Store.time(cm.time));
                o.put("commentContent", cm.content);
                comments.add(o);
            }
        }
        data.put("commentNum", String.valueOf(comments.size()));
        data.put("commentCompanyUserDTOs", comments);
        return data;
    }

    /** Job seekers matching the company's filters. */
    private static Object searchUser(Req r) {
        int vipMin = r.intOf("vipLevelMin", 0);
        int vipMax = upTo(r.intOf("vipLevelMax", 0));
        int gradeMin = r.intOf("generalGradeMin", 0);
        int gradeMax = upTo(r.intOf("generalGradeMax", 0));
        int levelMin = r.intOf("userLevelMin", 0);
        int levelMax = upTo(r.intOf("userLevelMax", 0));
        String sex = r.str("sexLimit");
        String school = r.str("schoolName");
        List<String> wanted = new ArrayList<>();
        for (String key : Arrays.asList("parttimeBis", "practiceBis", "outsourceBis", "enlistpartnerBis")) {
            wanted.addAll(r.strings(key));
        }
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.isCompany() || u.vip() < vipMin || u.vip() > vipMax) {
                continue;
            }
            // the user's grade is also the student level that the app shows (card's userLevel)
            int grade = Store.parse(grade(r.store, u));
            if (grade < gradeMin || grade > gradeMax || grade < levelMin || grade > levelMax) {
                continue;
            }
            if (sex != null && !"0".equals(sex) && !sex.equals(u.get("customerSex"))) {
                continue;
            }
            if (school != null && (u.get("schoolName") == null || !u.get("schoolName").contains(school))) {
                continue;
            }
            if (!wanted.isEmpty() && !subscribesAny(u, wanted)) {
                continue;
            }
            found.add(u);
        }
        return ApiServer.page(r, found, u -> {
            JSONObject o = card(r.store, u);
            o.put("customerSexName", "1".equals(u.get("customerSex")) ? "男" : "女");
            return o;
        });
    }

    /** An upper bound of 0 (or none) means no bound. */
    private static int upTo(int max) {
        return max <= 0 ? Integer.MAX_VALUE : max;
    }

    private static boolean subscribesAny(Store.User u, List<String> ids) {
        for (List<String> mine : u.subscriptions.values()) {
            for (String id : mine) {
                if (ids.contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object bindPush(Req r) {
        if (r.user != null) {
            r.user.registrationId = r.str("registrationId");
        }
        return null;
    }

    /** The users who registered with the caller's phone as invite code. */
    private static Object spread(Req r) {
        List<Store.User> invited = Store.filter(new ArrayList<>(r.store.users.values()), u -> r.me().phone.equals(u.invitedBy));
        return ApiServer.page(r, invited, u -> {
            JSONObject o = new JSONObject(true);
            o.put("registerCellphone", u.phone);
            o.put("registerTime", Store.time(u.registerTime));
            return o;
        });
    }

    /** The platform's customer-service account, to chat with. */
    private static Object onlineTalk(Req r) {
        Store.User sales = r.store.userByPhone(r.store.data().getJSONObject("salesUser").getString("phone"), null);
        JSONObject o = new JSONObject(true);
        o.put("id", sales.id);
        o.put("username", sales.phone);
        o.put("customerName", sales.displayName());
        o.put("customerType", sales.customerType);
        o.put("headPic", sales.get("headPic"));
        o.put("easemobPassword", sales.easemobPassword);
        o.put("isIntracompanySales", 1);
        o.put("isDefaultSales", 1);
        o.put("status", 1);
        o.put("registerTime", String.valueOf(sales.registerTime));
        // wrapped here: a bare object with a "status" would be taken for the whole answer
        return ApiServer.answer(ApiServer.OK, "", o);
    }

    // ---------------------------------------------------------------- views shared by the domains

    /** The logged-in user as UserInfo holds it. */
    static JSONObject userInfo(Store store, Store.User u, String ssid) {
        JSONObject o = new JSONObject(true);
        o.putAll(u.profile);
        o.put("userId", u.id);
        o.put("phone", u.phone);
        o.put("ssid", ssid);
        o.put("customerType", u.customerType);
        o.put("companyId", u.companyId);
        o.put("easemobPassword", u.easemobPassword);
        o.put("registerTime", String.valueOf(u.registerTime));
        o.put("vipLevel", u.vipLevel);
        o.put("vipStatus", u.vipStatus);
        o.put("customerIntegral", String.valueOf(u.integral));
        o.put("generalGrade", grade(store, u));
        o.putIfAbsent("certificationStatus", "2");
        o.putIfAbsent("enterpriseStatus", "2");
        o.putIfAbsent("certHonors", new ArrayList<>());
        o.put("entityStatus", "1".equals(u.get("enterpriseStatus")) ? "是" : "否");
        o.put("checkUserComplete", complete(u));
        o.put("intracompanySales", "1".equals(u.get("intracompanySales")));
        return o;
    }

    /** The public face of a user, as the many list items (members, applicants, friends...) read it. */
    static JSONObject card(Store store, Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("customerName", u.displayName());
        o.put("customerSex", u.get("customerSex") == null ? "1" : u.get("customerSex"));
        o.put("headPic", u.isCompany() && u.get("logo") != null ? u.get("logo") : u.get("headPic"));
        o.put("schoolName", u.get("schoolName"));
        o.put("schoolAttendance", u.get("schoolAttendance"));
        o.put("vipLevel", u.vipLevel);
        o.put("vipStatus", u.vipStatus);
        o.put("certificationStatus", u.get("certificationStatus") == null ? "2" : u.get("certificationStatus"));
        o.put("generalGrade", grade(store, u));
        o.put("userLevel", grade(store, u));
        o.put("cellphone", u.phone);
        o.put("customerType", u.customerType);
        o.put("companyId", u.companyId);
        o.put("companyName", u.get("companyName"));
        o.put("registerTime", Store.time(u.registerTime));
        return o;
    }

    /** A seeker's grade: one step for each job finished well, up to 8. */
    static String grade(Store store, Store.User u) {
        int done = 0;
        for (Store.Enroll e : store.enrolls) {
            if (e.userId.equals(u.id) && e.status == 6) {
                done++;
            }
        }
        return String.valueOf(Math.min(8, done));
    }
}
