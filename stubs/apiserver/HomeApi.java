// Stand-in for the app's API server (see ApiServer): the home page and the dictionaries the
// server owns (categories, divisions, universities, company parameters, publish parameters,
// search tags, labels, help and system texts), all from data.json.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static apiserver.ApiServer.Auth.NONE;
import static apiserver.ApiServer.Auth.OPEN;

final class HomeApi {

    private HomeApi() {
    }

    static void register(ApiServer s) {
        s.on("/index/v1_2/homePage", OPEN, HomeApi::homePage);
        s.on("/index/v1/hotCity", NONE, r -> hotCities(r.store));
        s.on("/index/v1/initDivisions", NONE, r -> r.store.dict("divisions"));
        s.on("/index/v1/initUniversities", NONE, r -> r.store.dict("universities"));
        s.on("/recruitmentinfo/v1/initRecruitmentTypeParams", NONE, r -> r.store.dict("categories"));
        s.on("/recruitmentinfo/v1/initBisParams", NONE, r -> r.store.data().getJSONObject("publishParams"));
        s.on("/index/v4/initCompanyParams", NONE, HomeApi::companyParams);
        s.on("/index/v1/initSearchRecruitType", NONE, HomeApi::searchTags);
        s.on("/index/v3/changeLotLabels", NONE, HomeApi::changeLabels);
        s.on("/index/v3/useHelp", NONE, r -> r.store.dict("help"));
        s.on("/index/v4/initSystemIntroduces", NONE,
                r -> Req.okMsg(r.store.data().getJSONObject("systemIntroduces").getString(r.str("type", "1"))));
        s.on("/customershare/v3/initSharePage", NONE,
                r -> Req.okMsg(r.store.data().getJSONObject("shareHints").getString(r.str("type", "2"))));
        s.on("/index/v4/getDicParams", NONE, HomeApi::dicParams);
        s.on("/index/v4/jobRange", NONE, r -> r.store.dict("jobRanges"));
    }

    /**
     * Banners, rolling titles (the newest recruitments of the city), the first page of the share
     * feed and the dictionary versions the app compares with its local database.
     */
    private static Object homePage(Req r) {
        JSONObject data = new JSONObject(true);
        List<Object> shares = new ArrayList<>();
        int size = r.intOf("currentnum", 10);
        for (Store.Share s : r.store.shares.subList(0, Math.min(size, r.store.shares.size()))) {
            shares.add(ShareApi.shareDTO(r, s));
        }
        data.put("customerShareDTOs", shares);
        List<Object> titles = new ArrayList<>();
        List<Object> banners = new ArrayList<>();
        String city = r.str("cityId");
        for (Store.Recruitment rec : RecruitApi.open(r.store)) {
            if (city != null && !city.equals(rec.get("workCityId"))) {
                continue;
            }
            if (titles.size() < 5) {
                JSONObject t = new JSONObject(true);
                t.put("id", rec.id);
                t.put("recruitmentTypeId", rec.get("recruitmentTypeId"));
                t.put("title", RecruitApi.title(rec));
                titles.add(t);
            }
            if ("1".equals(rec.get("topStatus")) && banners.isEmpty()) {
                JSONObject b = new JSONObject(true);
                b.put("id", rec.id);
                b.put("wheelPicType", "3");
                b.put("recruitmentTypeId", rec.get("recruitmentTypeId"));
                b.put("imagePath", url(r, "sample/top.png"));
                banners.add(b);
            }
        }
        for (Object o : r.store.dict("banners")) {
            JSONObject b = (JSONObject) ((JSONObject) o).clone();
            b.put("imagePath", url(r, b.getString("imagePath")));
            banners.add(b);
        }
        data.put("homePageRollingTitleDTOs", titles);
        data.put("wheelPicsDTOs", banners);
        data.put("pageTime", Store.now());
        data.put("cityVersion", r.store.data().getString("cityVersion"));
        data.put("collegeVersion", r.store.data().getString("collegeVersion"));
        return data;
    }

    private static Object hotCities(Store store) {
        List<Object> out = new ArrayList<>();
        for (Object id : store.data().getJSONArray("hotCities")) {
            out.add(division(store, (String) id));
        }
        return out;
    }

    static JSONObject division(Store store, String id) {
        for (Object o : store.dict("divisions")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static String divisionName(Store store, String id) {
        JSONObject d = id == null ? null : division(store, id);
        return d == null ? null : d.getString("divisionName");
    }

    private static Object companyParams(Req r) {
        JSONObject data = new JSONObject(true);
        data.put("cpNatures", r.store.dict("cpNatures"));
        data.put("cpJobs", r.store.dict("cpJobs"));
        data.put("cpSizes", r.store.dict("cpSizes"));
        return data;
    }

    /** Hot search tags: second-level categories, with how many open recruitments each has. */
    private static Object searchTags(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object id : r.store.data().getJSONArray("hotSearches")) {
            JSONObject c = category(r.store, (String) id);
            JSONObject t = new JSONObject(true);
            t.put("firstId", c.getString("pid"));
            t.put("secondId", c.getString("id"));
            t.put("secondName", c.getString("name"));
            int n = 0;
            for (Store.Recruitment rec : RecruitApi.open(r.store)) {
                if (c.getString("id").equals(rec.get("recruitmentSecondTypeId"))) {
                    n++;
                }
            }
            t.put("totalNum", String.valueOf(n));
            out.add(t);
        }
        return out;
    }

    /** "换一批": a fresh random batch of impression labels. */
    private static Object changeLabels(Req r) {
        List<Object> labels = new ArrayList<>(r.store.dict("impressLabels"));
        Collections.shuffle(labels, r.store.random);
        return labels.subList(0, Math.min(r.intOf("currentnum", 6), labels.size()));
    }

    /** type 1: company natures; any other: salary ranges (the custom-job filters). */
    private static Object dicParams(Req r) {
        return "1".equals(r.str("type")) ? r.store.dict("cpNatures")
                : r.store.data().getJSONObject("customJobParams").getJSONArray("salaryRanges");
    }

    // ---------------------------------------------------------------- shared look-ups

    static JSONObject category(Store store, String id) {
        for (Object o : store.dict("categories")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static String categoryName(Store store, String id) {
        JSONObject c = id == null ? null : category(store, id);
        return c == null ? null : c.getString("name");
    }

    static List<JSONObject> children(Store store, String pid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : store.dict("categories")) {
            if (pid.equals(((JSONObject) o).getString("pid"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The name of a dictionary entry (e.g. publishParams.balanceTypes) by id. */
    static String name(JSONArray dict, String id) {
        if (id == null || dict == null) {
            return null;
        }
        for (Object o : dict) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return ((JSONObject) o).getString("name");
            }
        }
        return null;
    }

    /** A file path of the server's own (sample art) as a URL on this server. */
    static String url(Req r, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return r.server.fileUrl() + "/" + path;
    }
}
