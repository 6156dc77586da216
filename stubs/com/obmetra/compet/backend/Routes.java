package com.obmetra.compet.backend;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Handler;
import com.obmetra.compet.backend.BackendServer.Raw;
import com.obmetra.compet.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the backend replacement (stands in for the app's server): the endpoints and their
 * handlers. BASE_API_URL and BASE_EDU_URL paths answer code 0, BASE_APIV4_URL paths 200.
 */
final class Routes {

    static final int API = 0;
    static final int V4 = 200;
    static final int NOT_LOGGED_IN = 1001;

    private Routes() {
    }

    static Store db() {
        return BackendServer.store();
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in user: a valid md5 token for uid, else saikr_api_token, else X-Auth-Token. */
    static JsonObject user(Req r) {
        Store s = db();
        String uid = r.query.get("uid");
        String token = r.query.get("token");
        String time = r.query.get("time");
        if (uid != null && token != null && time != null) {
            JsonObject u = s.user(uid);
            if (u != null && u.has("utoken")
                    && token.equals(Store.md5("1004" + Store.SALT + time + uid + u.get("utoken").getAsString()))) {
                return u;
            }
        }
        JsonObject u = s.userBy("saikr_api_token", r.p("saikr_api_token"));
        if (u == null) {
            u = s.userBy("edu_token", r.header("X-Auth-Token"));
        }
        return u;
    }

    static JsonObject me(Req r) throws Fail {
        JsonObject u = user(r);
        if (u == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    static String uid(JsonObject u) {
        return u == null ? "0" : u.get("uid").getAsString();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
            }
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static List<JsonObject> all(String table) {
        return db().find(table, o -> true);
    }

    /** Rows whose text fields contain the keyword (kw, keywords, keyword, word, content). */
    static Predicate<JsonObject> matching(Req r, String... fields) {
        String kw = r.p("", "kw", "keywords", "keyword", "word", "key");
        return o -> {
            if (kw.isEmpty()) {
                return true;
            }
            for (String f : fields) {
                if (str(o, f).contains(kw)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** A page of items by page+limit (or start+limit), with the totals the list beans read. */
    static JsonObject page(Req r, String listKey, List<JsonObject> items) {
        int limit = Math.max(1, r.i("limit", r.i("pageSize", r.i("page_size", 10))));
        int from;
        int page;
        if (r.p("start") != null && r.p("page") == null) {
            from = Math.max(0, r.i("start", 0));
            page = from / limit + 1;
        } else {
            page = Math.max(1, r.i("page", 1));
            from = (page - 1) * limit;
        }
        List<JsonObject> slice = items.subList(Math.min(from, items.size()), Math.min(from + limit, items.size()));
        int totalPage = (items.size() + limit - 1) / limit;
        JsonObject d = new JsonObject();
        d.add(listKey, arr(new ArrayList<>(slice)));
        d.addProperty("total_page", totalPage);
        d.addProperty("total", items.size());
        d.addProperty("total_num", items.size());
        d.addProperty("pagination", totalPage);
        d.addProperty("page", page);
        d.addProperty("is_last", from + limit >= items.size() ? 1 : 0);
        d.addProperty("is_login", user(r) != null);
        return d;
    }

    /** A user as list rows and authors show them, with is_follow for the viewer. */
    static JsonObject card(JsonObject u, JsonObject viewer) {
        JsonObject c = new JsonObject();
        if (u == null) {
            return c;
        }
        for (String k : new String[]{"uid", "avatar", "real_name", "nick_name", "sex", "univs_id", "univs_name", "major",
                "level", "level_name", "vip_level", "show_energy", "signature", "influence", "role_id"}) {
            if (u.has(k)) {
                c.add(k, u.get(k));
            }
        }
        String id = uid(u);
        c.addProperty("user_id", id);
        c.addProperty("to_uid", id);
        c.addProperty("create_uid", id);
        c.addProperty("user_avatar", str(u, "avatar"));
        c.addProperty("is_follow", viewer != null && db().has("follow", uid(viewer), id) ? 1 : 0);
        c.addProperty("is_focus", viewer != null && db().has("follow", uid(viewer), id) ? 1 : 0);
        c.addProperty("fans", db().count("follow", id));
        c.addProperty("follows", db().targets("follow", id).size());
        return c;
    }

    /** A row with its author's fields, and the viewer's vote/collect state and counts. */
    static JsonObject withAuthor(JsonObject row, String authorKey, String voteKind, JsonObject viewer) {
        JsonObject o = row.deepCopy();
        JsonObject author = db().user(str(row, authorKey));
        for (java.util.Map.Entry<String, JsonElement> e : card(author, viewer).entrySet()) {
            if (!o.has(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        if (voteKind != null) {
            String id = str(row, "id");
            int votes = db().count(voteKind, id);
            boolean mine = viewer != null && db().has(voteKind, uid(viewer), id);
            o.addProperty("vote_count", votes);
            o.addProperty("has_vote", mine ? 1 : 0);
            o.addProperty("is_vote", mine ? 1 : 0);
            o.addProperty("is_digg", mine ? 1 : 0);
            o.addProperty("digg_count", votes);
            o.addProperty("like_count", votes);
            o.addProperty("is_like", mine ? 1 : 0);
        }
        return o;
    }

    /** Stores a toggle from the request's target parameter; answers 1001 when nobody is signed in. */
    static Handler toggle(String kind, boolean on, String... idKeys) {
        return r -> {
            JsonObject u = me(r);
            String id = r.p(null, idKeys);
            if (id == null) {
                throw new Fail(1, "参数错误");
            }
            db().toggle(kind, uid(u), id, on);
            return obj("status", on ? 1 : 0, "count", db().count(kind, id), "is_follow", on ? 1 : 0);
        };
    }

    /** A success answer whose msg is what the screen shows for the action. */
    static BackendServer.Done done(String msg, Object data) {
        return new BackendServer.Done(msg, data);
    }

    static JsonObject seedObj(String name) {
        return db().config(name).deepCopy();
    }

    // ---------------------------------------------------------------- registration

    static void register() {
        Account.register();
        Home.register();
        Community.register();
        College.register();
        Files.register();
        Misc.register();
        Services.register();
        Legacy.register();
    }

    /** Parses a JSON text that may be absent. */
    static JsonObject parse(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    static Raw raw(Object o) {
        return Raw.json(o);
    }
}
