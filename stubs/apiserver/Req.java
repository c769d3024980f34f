// Stand-in for the app's API server (see ApiServer): one incoming call, its JSON body (the request
// class's GetParameters() map) and the logged-in caller, with small readers for the body's values.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Req {

    /** A refusal: answered as {status, msg}. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    final ApiServer server;
    final Store store;
    final String path;
    final JSONObject body;
    /** The logged-in caller, or null for a guest. */
    final Store.User user;

    Req(ApiServer server, Store store, String path, JSONObject body, Store.User user) {
        this.server = server;
        this.store = store;
        this.path = path;
        this.body = body;
        this.user = user;
    }

    static Fail fail(String msg) {
        return new Fail(ApiServer.FAIL, msg);
    }

    /** The caller, who must be logged in (paths registered as Auth.USER always have one). */
    Store.User me() {
        if (user == null) {
            throw new Fail(ApiServer.TOKEN_INVALID, "请先登录");
        }
        return user;
    }

    /** A value as text; null for a missing, empty or "null" value (String.valueOf(null) sends "null"). */
    String str(String key) {
        Object v = body.get(key);
        if (v == null) {
            return null;
        }
        return clean(v instanceof String ? (String) v : JSON.toJSONString(v));
    }

    String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** A value that must be there. */
    String need(String key, String what) {
        String v = str(key);
        if (v == null) {
            throw fail(what + "不能为空");
        }
        return v;
    }

    int intOf(String key, int def) {
        String v = str(key);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    BigDecimal money(String key) {
        String v = str(key);
        if (v == null) {
            return null;
        }
        try {
            return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw fail("金额不正确");
        }
    }

    /** A list of strings, sent as a JSON array, a JSON text of one, or comma-separated text. */
    List<String> strings(String key) {
        Object v = body.get(key);
        if (v == null) {
            return Collections.emptyList();
        }
        JSONArray array = null;
        if (v instanceof JSONArray) {
            array = (JSONArray) v;
        } else if (v instanceof String && ((String) v).trim().startsWith("[")) {
            array = JSON.parseArray((String) v);
        }
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                if (o instanceof JSONObject) {
                    String id = ((JSONObject) o).getString("id");
                    if (id != null) {
                        out.add(id);
                    }
                } else if (o != null && clean(o.toString()) != null) {
                    out.add(o.toString());
                }
            }
        } else {
            for (String s : v.toString().split(",")) {
                if (clean(s.trim()) != null) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** A list of objects (e.g. labels), sent as a JSON array or its text. */
    List<JSONObject> objects(String key) {
        Object v = body.get(key);
        JSONArray array = v instanceof JSONArray ? (JSONArray) v
                : v instanceof String && ((String) v).trim().startsWith("[") ? JSON.parseArray((String) v) : null;
        List<JSONObject> out = new ArrayList<>();
        if (array != null) {
            for (Object o : array) {
                if (o instanceof JSONObject) {
                    out.add((JSONObject) o);
                }
            }
        }
        return out;
    }

    static String clean(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() || "null".equals(t) ? null : t;
    }

    /** {status:"0", msg} with no data: for paths whose answer the app reads from msg. */
    static JSONObject okMsg(String msg) {
        return ApiServer.answer(ApiServer.OK, msg, null);
    }
}
