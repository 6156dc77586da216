package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.handlerOf;
import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.all;
import static com.obmetra.compet.backend.Routes.arr;
import static com.obmetra.compet.backend.Routes.card;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.page;
import static com.obmetra.compet.backend.Routes.str;
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Handler;
import com.obmetra.compet.backend.BackendServer.Raw;
import com.obmetra.compet.backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend replacement (stands in for the app's server): the older paths that the
 * HttpUtil/HttpAsyncTask screens call (code 0, data an object). Where an older path answers like a
 * newer one it runs the newer one's handler and adds the keys its screen reads. Registered last.
 */
final class Legacy {

    private Legacy() {
    }

    static void register() {
        registerComments();
        registerLists();
        registerProfile();
        registerDetails();
    }

    /** Runs a newer path's handler for an older path (the handlers read query and form alike). */
    private static void same(String method, String path, String targetMethod, String target) {
        route(method, path, API, handlerOf(targetMethod, target));
    }

    /** The request's keyword under the name the newer handlers read. */
    private static void keyword(Req r, String... keys) {
        r.query.put("kw", r.p("", keys));
    }

    private static JsonObject call(Handler h, Req r) throws Exception {
        return (JsonObject) h.handle(r);
    }

    private static void registerComments() {
        same("POST", "v4/c/a/thread", "GET", "v4/c/a/thread");
        same("POST", "v4/c/ccd", "GET", "v4/c/ccd");
        same("POST", "v4/c/dcc", "GET", "v4/c/dcc");
        same("POST", "v4/c/cdcc", "GET", "v4/c/cdcc");
        same("GET", "v4/c/l/active", "GET", "v5/c/l/active");
        same("POST", "v4/c/a/active", "POST", "v5/c/a/active");
        same("POST", "v4/c/d/active", "GET", "v4/c/d/active");
        same("POST", "v4/d/acco", "GET", "v4/d/acco");
        same("POST", "v4/d/cacco", "GET", "v4/d/cacco");
        same("POST", "v4/t/a", "POST", "v5/thread/pub");
        route("POST", "v4/j/a", API, r -> {
            JsonObject u = me(r);
            String title = r.p("", "title");
            String content = r.p("", "content");
            if (title.trim().isEmpty() || content.trim().isEmpty()) {
                throw new Fail(1, "标题和内容不能为空");
            }
            int id = db().newId();
            String summary = content.replaceAll("<[^>]*>", "");
            summary = summary.length() > 60 ? summary.substring(0, 60) : summary;
            db().add("articles", obj("journal_id", id, "id", id, "title", title, "journal_summary", summary, "content", content,
                    "create_uid", uid(u), "img_url", "", "look_count", 0, "collect_count", 0, "comment_count", 0,
                    "create_time", Store.now(), "group_id", r.p("", "group_id"), "tags", r.p("", "tags")));
            return obj("journal_id", id, "summary", summary, "title", title);
        });
    }

    private static void registerLists() {
        Handler search = handlerOf("GET", "api/v1/search/info");
        route("GET", "v5/search/info", API, search);
        route("GET", "v5/search/hotwd", API, r -> {
            JsonObject words = new JsonObject();
            words.add("contest", names("contests", "contest_name"));
            words.add("active", names("activities", "name"));
            words.add("thread", names("threads", "title"));
            words.add("journal", names("articles", "title"));
            words.add("user", names("users", "real_name"));
            JsonObject d = new JsonObject();
            d.add("hot_word", words);
            return d;
        });
        Handler contests = handlerOf("GET", "v51/ct/list");
        route("GET", "v4/ct/list", API, r -> {
            keyword(r, "name");
            JsonObject d = call(contests, r);
            d.add("list", d.get("contest_list"));
            return d;
        });
        Handler actives = handlerOf("GET", "v5/ac/lists");
        route("GET", "ac/lists", API, r -> {
            keyword(r, "search_name");
            return actives.handle(r);
        });
        route("GET", "ac/hot_search", API, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : all("activities")) {
                list.add(obj("name", str(a, "name")));
            }
            JsonObject d = new JsonObject();
            d.add("activitys", arr(list));
            return d;
        });
        Handler follows = handlerOf("GET", "v51/myc/fl");
        route("GET", "v4/myc/fol", API, r -> {
            JsonObject d = call(follows, r);
            JsonArray list = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("follow_contests")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("time_status", str(c, "status"));
                c.addProperty("time_name", str(c, "status_name"));
                list.add(c);
            }
            d.add("mycontests", list);
            return d;
        });
        Handler entered = handlerOf("GET", "v51/myc/et");
        route("GET", "v4/myc/cl", API, r -> {
            JsonObject u = me(r);
            JsonObject d = call(entered, r);
            for (JsonElement e : d.getAsJsonArray("enter_contests")) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("enter_name", str(u, "real_name"));
                c.addProperty("enter_status", 1);
                c.addProperty("bonus", str(c, "fee"));
            }
            return d;
        });
        route("GET", "v5/u/newuser", API, r -> {
            JsonObject viewer = user(r);
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> users = new ArrayList<>(all("users"));
            java.util.Collections.reverse(users);
            for (JsonObject x : users) {
                if (viewer == null || !uid(viewer).equals(uid(x))) {
                    JsonObject c = card(x, viewer);
                    c.addProperty("last_time", str(x, "begin_date"));
                    list.add(c);
                }
            }
            return page(r, "users_new", list);
        });
        // an activity's visitors, entrants and collectors
        route("GET", "ac/vil", API, r -> people(r, "visit_active", "visite_list"));
        route("GET", "myac/el", API, r -> people(r, "enter_active", "enter_list"));
        route("GET", "v4/col/active", API, r -> people(r, "collect_active", "collect_list"));
        route("GET", "c/nl", API, r -> {
            String c = r.p("", "c_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : db().find("contest_notices", n -> c.equals(str(n, "contest_id")))) {
                list.add(obj("notice_id", str(n, "notice_id"), "title", str(n, "title"), "create_time", str(n, "create_time")));
            }
            return page(r, "notices", list);
        });
    }

    private static JsonArray names(String table, String key) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all(table)) {
            if (a.size() < 8 && !str(o, key).isEmpty()) {
                a.add(str(o, key));
            }
        }
        return a;
    }

    private static JsonObject people(Req r, String kind, String key) throws Fail {
        JsonObject viewer = user(r);
        String id = r.p("", "a_id", "source_id");
        if (db().byId("activities", "active_id", id) == null) {
            throw new Fail(404, "活动不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (String who : db().sources(kind, id)) {
            JsonObject u = db().user(who);
            if (u != null) {
                JsonObject c = card(u, viewer);
                c.addProperty("last_time", "");
                list.add(c);
            }
        }
        return page(r, key, list);
    }

    private static void registerProfile() {
        route("GET", "v4/u/mci", API, r -> {
            JsonObject d = new JsonObject();
            d.add("myContestInfo", contestInfo(me(r)));
            return d;
        });
        route("POST", "v4/u/umci", API, r -> {
            JsonObject u = me(r);
            String key = r.p("", "key");
            if (!key.matches("sm([1-9]|1[0-3])")) {
                throw new Fail(1, "参数错误");
            }
            JsonObject info = contestInfo(u);
            info.addProperty(key, r.p("", "val"));
            u.add("contest_info", info);
            return new JsonObject();
        });
        Handler honors = handlerOf("GET", "api/v1/u/we");
        route("GET", "v5/u/we", API, r -> {
            JsonObject d = call(honors, r);
            d.add("honor_list", d.get("list"));
            return d;
        });
        Handler editHonor = handlerOf("POST", "api/v1/u/ewe");
        route("GET", "v5/u/ewe", API, r -> {
            for (String k : new String[]{"h_id", "contest_name", "contest_level", "ranking", "img_url"}) {
                if (r.query.containsKey(k)) {
                    r.form.put(k, r.query.get(k));
                }
            }
            return editHonor.handle(r);
        });
        same("GET", "v5/u/dwe", "POST", "api/v1/u/dwe");
        Handler schools = handlerOf("GET", "api/v1/search/school");
        route("GET", "school/get_univs", API, schools);
        route("GET", "school/reback_school", API, schools);
        route("GET", "school/get_college", API, r -> {
            String school = r.p("", "univs_id");
            String name = r.p("", "name");
            List<JsonObject> list = db().find("colleges", c -> school.equals(str(c, "univs_id"))
                    && str(c, "college_name").contains(name));
            JsonObject d = new JsonObject();
            d.add("college", arr(list));
            return d;
        });
        // schools nearest to "lng,lat" first
        route("GET", "thirdapi/bd_map", API, r -> {
            String[] at = r.p("0,0", "location").split(",");
            double lng = Double.parseDouble(at[0].trim());
            double lat = Double.parseDouble(at.length > 1 ? at[1].trim() : "0");
            List<JsonObject> list = new ArrayList<>(all("schools"));
            list.sort((a, b) -> Double.compare(distance(a, lng, lat), distance(b, lng, lat)));
            JsonObject d = new JsonObject();
            d.add("univs_list", arr(list));
            return d;
        });
        // a third-party account finished with a phone checked by SMS code
        route("GET", "u/tbp", API, r -> {
            String tel = r.p("", "phone");
            String issued = db().smsCodes.get(tel);
            if (issued == null || !issued.equals(r.p("", "code"))) {
                throw new Fail(1, "验证码错误");
            }
            db().smsCodes.remove(tel);
            JsonObject u = db().userBy("tel", tel);
            if (u == null) {
                JsonObject school = db().byId("schools", "univs_id", r.p("", "univs_id"));
                u = obj("uid", db().newId(), "tel", tel, "email", "", "password", r.p("", "password"),
                        "real_name", r.p("", "real_name"), "nick_name", r.p("", "real_name"), "sex", r.p("", "sex"),
                        "role_id", "", "univs_id", r.p("", "univs_id"), "univs_name", str(school, "univs_name"),
                        "major", "", "signature", "", "avatar", r.p("", "avatar"), "grade", r.p("", "grade"),
                        "level", "1", "level_name", "", "vip_level", "0", "my_vip_level", "0",
                        "my_vip_end_time", "0", "show_energy", "0", "coin", 0, "balance", "0.00", "reg_day", "0", "begin_date", Store.now());
                u.addProperty("userSig", "sig-" + uid(u));
                db().add("users", u);
            }
            u.addProperty("openid", r.p("", "openid"));
            db().newSession(u);
            return obj("uid", uid(u), "utoken", str(u, "utoken"), "avatar", str(u, "avatar"), "real_name", str(u, "real_name"),
                    "role_id", str(u, "role_id"), "edu_token", str(u, "edu_token"));
        });
    }

    private static double distance(JsonObject school, double lng, double lat) {
        double dx = Double.parseDouble(str(school, "lng").isEmpty() ? "0" : str(school, "lng")) - lng;
        double dy = Double.parseDouble(str(school, "lat").isEmpty() ? "0" : str(school, "lat")) - lat;
        return dx * dx + dy * dy;
    }

    /** The sign-up details (sm1 … sm13) a user keeps for contests, first filled from the profile. */
    private static JsonObject contestInfo(JsonObject u) {
        JsonObject info = u.has("contest_info") ? u.getAsJsonObject("contest_info").deepCopy() : new JsonObject();
        for (int i = 1; i <= 13; i++) {
            if (!info.has("sm" + i)) {
                info.addProperty("sm" + i, i == 1 ? str(u, "real_name") : i == 3 ? str(u, "univs_name")
                        : i == 8 ? str(u, "tel") : i == 9 ? str(u, "email") : "");
            }
        }
        return info;
    }

    private static void registerDetails() {
        route("GET", "v51/ct/detail", API, r -> {
            JsonObject c = contest(r);
            JsonObject author = db().user(str(c, "organiser_uid"));
            JsonObject detail = obj("contest_name", str(c, "contest_name"), "organiser", str(c, "organiser"),
                    "undertaker", str(c, "undertaker"), "regist_start_time", str(c, "regist_start_time"),
                    "regist_end_time", str(c, "regist_end_time"), "contest_start_time", str(c, "contest_start_time"),
                    "contest_end_time", str(c, "contest_end_time"), "is_contest_status", str(c, "contest_start_time").isEmpty() ? 0 : 1,
                    "contest_detail", str(c, "content"),
                    "notice_count", db().find("contest_notices", n -> str(c, "contest_id").equals(str(n, "contest_id"))).size());
            JsonObject u = user(r);
            String id = str(c, "contest_id");
            for (String k : new String[]{"contest_id", "pic_big", "contest_url", "button_name", "button_type", "button_url"}) {
                detail.addProperty(k, str(c, k));
            }
            detail.addProperty("old_url", str(c, "contest_url"));
            detail.addProperty("contest_url", BackendServer.base() + "v43/ct/content?c_id=" + id);
            detail.addProperty("button_red_num", "0");
            detail.addProperty("is_show_recommend", "0");
            detail.addProperty("is_follow", u != null && db().has("follow_contest", uid(u), id) ? "1" : "0");
            detail.addProperty("is_enter", Home.entered(u, id) ? "1" : "0");
            detail.add("author_info", obj("uid", uid(author), "avatar", str(author, "avatar"), "real_name", str(author, "real_name"),
                    "univs_name", str(author, "univs_name")));
            detail.add("attach", c.has("attach") ? c.get("attach").deepCopy() : new JsonArray());
            JsonObject d = new JsonObject();
            d.add("contest_detail", detail);
            return d;
        });
        Handler active = handlerOf("GET", "api/v1/active/detail/0");
        route("GET", "ac/detail_v49", API, r -> {
            String id = r.p("", "a_id", "source_id");
            r.vars.put("id", id);
            JsonObject d = call(active, r);
            JsonObject info = d.getAsJsonObject("active_info");
            info.addProperty("active_place", str(info, "address"));
            info.addProperty("look_count", str(info, "visit_count"));
            info.addProperty("member_num", db().sources("enter_active", id).size());
            info.addProperty("button_type", 1);
            info.addProperty("button_name", "我要报名");
            info.addProperty("button_url", str(info, "enter_url"));
            JsonObject u = user(r);
            if (u != null) {
                db().toggle("visit_active", uid(u), id, true);
            }
            return d;
        });
        route("GET", "myc/gau", API, r -> {
            JsonObject c = db().byId("contests", "contest_id", r.p("", "contest_id", "c_id"));
            if (c != null) {
                // the page opens this address as it is and appends "from=4&…": a full address ending in '&'
                return obj("apply_url", Home.abs(r, str(c, "button_url")) + "&");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : all("contests")) {
                list.add(obj("contest_id", str(x, "contest_id"), "contest_name", str(x, "contest_name")));
            }
            JsonObject d = new JsonObject();
            d.add("contests", arr(list));
            return d;
        });
        // the signed-in user's team in a contest and its fee (an unpaid fee stays unpaid)
        route("GET", "myc/mei", API, r -> {
            JsonObject u = me(r);
            JsonObject c = contest(r);
            String cid = str(c, "contest_id");
            JsonObject team = null;
            for (JsonObject t : db().find("teams", t -> cid.equals(str(t, "contest_id"))
                    && db().has("team_member", uid(u), str(t, "team_id")))) {
                team = t;
            }
            if (team == null) {
                throw new Fail(1, "你还没有报名该竞赛");
            }
            String fee = str(c, "fee").isEmpty() ? "0" : str(c, "fee");
            JsonObject d = obj("team_id", str(team, "team_id"), "team_number", String.valueOf(db().sources("team_member", str(team, "team_id")).size()),
                    "contest_id", cid, "fee", fee, "is_fee", "0", "is_app_pay", "1");
            d.add("order", obj("order_number", "", "team_id", str(team, "team_id"), "pay_fee", fee, "remark", str(c, "contest_name"),
                    "notice_url", ""));
            return d;
        });
        // pages the screens show in a web view
        route("GET", "ac/content", API, r -> {
            JsonObject a = db().byId("activities", "active_id", r.p("", "a_id"));
            if (a == null) {
                throw new Fail(404, "活动不存在");
            }
            return html(str(a, "name"), str(a, "content"));
        });
        route("GET", "v43/ct/content", API, r -> {
            JsonObject c = contest(r);
            return html(str(c, "contest_name"), str(c, "content"));
        });
        route("GET", "c/nd", API, r -> {
            JsonObject n = db().byId("contest_notices", "notice_id", r.p("", "notice_id"));
            if (n == null) {
                throw new Fail(404, "公告不存在");
            }
            return html(str(n, "title"), str(n, "content"));
        });
    }

    private static JsonObject contest(Req r) throws Fail {
        JsonObject c = db().byId("contests", "contest_id", r.p("", "c_id", "contest_id"));
        if (c == null) {
            throw new Fail(404, "竞赛不存在");
        }
        return c;
    }

    /** A page with a title and the stored content (already HTML). */
    static Raw html(String title, String body) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + t + "</title></head><body><h3>" + t + "</h3>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
