package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.V4;
import static com.obmetra.compet.backend.Routes.all;
import static com.obmetra.compet.backend.Routes.arr;
import static com.obmetra.compet.backend.Routes.card;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.matching;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.page;
import static com.obmetra.compet.backend.Routes.parse;
import static com.obmetra.compet.backend.Routes.str;
import static com.obmetra.compet.backend.Routes.toggle;
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;
import static com.obmetra.compet.backend.Routes.withAuthor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stands in for the app's server): the community (square posts,
 * topics, Q&amp;A threads, short videos, drafts), every comment family, follows, fans, blacklist
 * and messages.
 */
final class Community {

    private Community() {
    }

    static void register() {
        registerComments();

        // square posts
        route("GET", "api/v1/square/trendsList", V4, r -> {
            JsonObject u = user(r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject s : newest("squares")) {
                if (!place(r, s)) {
                    continue;
                }
                JsonObject o = square(s, u);
                o.addProperty("type", "square");
                o.addProperty("title", str(s, "title"));
                o.addProperty("cover", "");
                o.addProperty("width", "");
                o.addProperty("height", "");
                o.addProperty("time_str", str(s, "create_time"));
                items.add(o);
            }
            // the square filters narrow the short videos (their author's school and major) and the course rows too
            for (JsonObject w : works(r, w -> place(r, w))) {
                w.addProperty("type", "video");
                w.addProperty("title", str(w, "introduction"));
                w.addProperty("content", str(w, "introduction"));
                w.addProperty("time_str", str(w, "create_time"));
                items.add(w);
            }
            for (JsonObject c : all("courses")) {
                // a micro-course opens its own page; a course with a video of its own plays it
                boolean micro = "video".equals(str(c, "type"));
                if (!micro && str(c, "media_key").isEmpty() || !place(r, c)) {
                    continue;
                }
                String files = Files.base(r) + "files/";
                items.add(obj("type", micro ? "videoCourse" : "course", "id", str(c, "courseId"), "courseSetId", str(c, "courseSetId"),
                        "media_id", micro ? "" : files + str(c, "media_key"), "title", str(c, "title"), "content", str(c, "title"),
                        "cover", str(c, "cover_key").isEmpty() ? str(c, "cover") : files + str(c, "cover_key"),
                        "avatar", str(c, "largeAvatar"), "real_name", str(c, "nickname"),
                        "time_str", "", "create_time", "", "has_vote", 0, "vote_count", str(c, "favoriteCount"),
                        "width", "", "height", "", "univs_name", "", "videoLiveStatus",
                        "1".equals(str(c, "courseLiveStatus")) ? "直播中" : "", "videoLabel", c.get("tags").deepCopy()));
            }
            items.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            JsonObject d = new JsonObject();
            d.add("trendas_list", page(r, "list", items));
            return d;
        });
        route("GET", "v1/square/list", API, r -> {
            JsonObject u = user(r);
            JsonObject d = new JsonObject();
            d.add("square_list", page(r, "list", squares(r, u, s -> true)));
            d.add("square_banner_list", new JsonArray());
            d.add("square_comm_list", new JsonArray());
            d.add("topic_list", db().table("topics").deepCopy());
            return d;
        });
        route("GET", "square/focus_list", API, r -> {
            JsonObject u = user(r);
            if (u == null) {
                // nobody to follow for: an empty feed that asks to log in
                return page(r, "list", new ArrayList<>());
            }
            List<String> follows = db().targets("follow", uid(u));
            List<String> topics = db().targets("topic_follow", uid(u));
            JsonObject d = page(r, "list", squares(r, u, s -> follows.contains(str(s, "uid")) || topics.contains(str(s, "topic_id"))));
            d.addProperty("is_login", true);
            return d;
        });
        route("GET", "square/my_square", API, r -> {
            JsonObject u = me(r);
            String who = r.p(uid(u), "user_id", "to_uid");
            return page(r, "list", squares(r, u, s -> who.equals(str(s, "uid"))));
        });
        route("GET", "square/detail", API, r -> {
            JsonObject u = user(r);
            if (u == null && r.p("uid") != null) {
                throw new Fail(502, "登录已失效，请重新登录");
            }
            JsonObject s = db().byId("squares", "id", r.p(null, "id", "square_id"));
            if (s == null) {
                throw new Fail(701, "内容已删除");
            }
            s.addProperty("look_count", (s.has("look_count") ? s.get("look_count").getAsInt() : 0) + 1);
            if (u != null && !uid(u).equals(str(s, "uid"))) {
                look(u, "1", str(s, "id"));
            }
            JsonObject o = square(s, u);
            o.addProperty("is_my_self", uid(u).equals(str(s, "uid")) ? 1 : 0);
            JsonArray list = new JsonArray();
            list.add(o);
            JsonObject d = o.deepCopy();
            d.add("list", list);
            return d;
        });
        route("POST", "square/create", API, r -> {
            JsonObject u = me(r);
            JsonObject in = body(r);
            int id = db().newId();
            JsonObject s = obj("id", id, "square_id", id, "uid", uid(u), "create_time", Store.now(), "share_count", 0);
            copy(in, s);
            if (!s.has("works_url")) {
                s.add("works_url", new JsonArray());
            }
            db().add("squares", s);
            JsonObject draft = db().byId("drafts", "id", str(in, "draft_id"));
            if (draft != null && uid(u).equals(str(draft, "uid"))) {
                db().table("drafts").remove(draft);
            }
            return page(r, "list", Collections.singletonList(square(s, u)));
        });
        route("POST", "api/v1/square/editSquare", V4, r -> {
            JsonObject u = me(r);
            JsonObject in = body(r);
            JsonObject s = db().byId("squares", "id", str(in, "id").isEmpty() ? str(in, "square_id") : str(in, "id"));
            if (s == null || !uid(u).equals(str(s, "uid"))) {
                throw new Fail(1, "无权编辑");
            }
            copy(in, s);
            return new JsonObject();
        });
        route("GET", "square/del", API, r -> {
            JsonObject u = me(r);
            JsonObject s = db().byId("squares", "id", r.p("id"));
            if (s == null || !uid(u).equals(str(s, "uid"))) {
                throw new Fail(1, "无权删除");
            }
            db().table("squares").remove(s);
            return new JsonObject();
        });
        route("GET", "square/vote", API, voteByType("vote_square"));
        route("GET", "square/share", API, r -> bump("squares", "id", r.p("id"), "share_count"));
        route("GET", "square/uninterested", API, r -> {
            JsonObject u = me(r);
            db().toggle("uninterested", uid(u), r.p("", "id"), true);
            return new JsonObject();
        });
        route("GET", "s/{id}", API, r -> {
            JsonObject s = db().byId("squares", "id", r.p("id"));
            if (s == null) {
                throw new Fail(701, "内容已删除");
            }
            String page = "<html><meta charset=\"utf-8\"><body><h3>" + str(s, "title") + "</h3><p>" + str(s, "content")
                    + "</p></body></html>";
            return new BackendServer.Raw(200, "text/html;charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        route("POST", "api/v1/square/addLookRecord", V4, r -> {
            JsonObject u = me(r);
            look(u, r.p("1", "type"), r.p("", "type_id", "id", "square_id"));
            if ("2".equals(r.p("1", "type"))) {
                // a short video watched: its views count
                bump("works", "id", r.p("", "type_id", "id"), "look_count");
            }
            return new JsonObject();
        });
        route("GET", "api/v1/square/showLooks", V4, r -> {
            JsonObject u = user(r);
            List<JsonObject> looks = new ArrayList<>();
            String kind = "look_" + r.p("1", "type");
            String target = r.p("", "type_id", "id", "square_id");
            for (String who : db().sources(kind, target)) {
                JsonObject c = card(db().user(who), u);
                JsonObject at = db().byId("look_times", "key", kind + ":" + who + ":" + target);
                c.addProperty("create_time", at == null ? 0 : at.get("time").getAsLong());
                looks.add(c);
            }
            JsonObject d = page(r, "list", looks);
            d.add("look_list", d.get("list"));
            return d;
        });

        // topics
        route("GET", "square/topic_list", API, r -> {
            JsonObject d = new JsonObject();
            d.add("topic_list", db().table("topics").deepCopy());
            d.add("list", db().table("topics").deepCopy());
            return d;
        });
        route("GET", "square/topic_new_list", API, r -> {
            JsonObject u = user(r);
            boolean followed = "1".equals(r.p("is_follow"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : all("topics")) {
                boolean mine = db().has("topic_follow", uid(u), str(t, "topic_id"));
                if (followed && !mine) {
                    continue;
                }
                JsonObject o = t.deepCopy();
                o.addProperty("is_follow", mine ? 1 : 0);
                JsonArray users = new JsonArray();
                for (String f : db().sources("topic_follow", str(t, "topic_id"))) {
                    users.add(obj("avatar", str(db().user(f), "avatar")));
                }
                o.add("user_list", users);
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("topic_list", page(r, "list", items));
            return d;
        });
        route("GET", "square/topic_follow", API, r -> {
            JsonObject u = me(r);
            db().toggle("topic_follow", uid(u), r.p("", "topic_id"), "1".equals(r.p("is_follow")));
            return new JsonObject();
        });
        route("GET", "square/topic", API, r -> {
            JsonObject u = user(r);
            String tid = r.p("", "topic_id");
            JsonObject t = db().byId("topics", "topic_id", tid);
            if (t == null) {
                throw new Fail(701, "话题不存在");
            }
            JsonObject info = t.deepCopy();
            info.addProperty("is_follow", db().has("topic_follow", uid(u), tid) ? 1 : 0);
            List<JsonObject> joined = db().find("squares", s -> tid.equals(str(s, "topic_id")));
            info.addProperty("join_count", joined.size());
            info.addProperty("look_count", joined.stream().mapToInt(s -> s.has("look_count") ? s.get("look_count").getAsInt() : 0).sum());
            info.addProperty("back_img", str(t, "banner_img"));
            info.addProperty("icon", str(t, "img_url"));
            info.addProperty("content", str(t, "desc"));
            JsonObject d = new JsonObject();
            d.add("topic_list", info);
            d.add("square_list", page(r, "list", squares(r, u, s -> tid.equals(str(s, "topic_id")))));
            d.addProperty("is_login", u != null);
            return d;
        });

        // Q&A threads
        route("GET", "v5/thread/list", API, r -> page(r, "thread_list", threads(r, user(r), t -> true)));
        route("GET", "v5/Thread/detail", API, r -> {
            JsonObject u = user(r);
            JsonObject t = db().byId("threads", "thread_id", r.p(null, "thread_id", "id"));
            if (t == null) {
                throw new Fail(701, "问题已删除");
            }
            t.addProperty("look_count", (t.has("look_count") ? t.get("look_count").getAsInt() : 0) + 1);
            JsonObject o = thread(t, u);
            o.add("uinfo", card(db().user(str(t, "create_uid")), u));
            JsonObject d = new JsonObject();
            d.add("threadDetail", o);
            return d;
        });
        route("POST", "v5/thread/pub", API, r -> {
            JsonObject u = me(r);
            int id = db().newId();
            db().add("threads", obj("thread_id", id, "id", id, "title", r.p("", "title"), "content", r.p("", "content"),
                    "create_uid", uid(u), "create_time", Store.now(), "group_id", r.p("", "group_id"), "look_count", 0,
                    "tags", r.p("", "tags")));
            return obj("thread_id", id);
        });
        route("GET", "v4/t/del", API, r -> {
            JsonObject u = me(r);
            JsonObject t = db().byId("threads", "thread_id", r.p(null, "thread_id", "id"));
            if (t == null || !uid(u).equals(str(t, "create_uid"))) {
                throw new Fail(1, "无权删除");
            }
            db().table("threads").remove(t);
            return Routes.done("删除成功", new JsonObject());
        });
        route("GET", "v4/mt/pl", API, r -> {
            JsonObject u = me(r);
            return page(r, "list", threads(r, u, t -> uid(u).equals(str(t, "create_uid"))));
        });
        route("GET", "v4/bm/a/thread", API, toggle("collect_thread", true, "thread_id", "id", "source_id"));
        route("GET", "v4/bm/c/thread", API, toggle("collect_thread", false, "thread_id", "id", "source_id"));
        route("GET", "v4/c/gf/thread", API, r -> {
            JsonObject u = me(r);
            List<String> ids = db().targets("collect_thread", uid(u));
            return page(r, "thread_list", threads(r, u, t -> ids.contains(str(t, "thread_id"))));
        });
        route("GET", "v4/Thread/getGroupList", API, r -> {
            JsonObject d = new JsonObject();
            d.add("groups", arr(Collections.singletonList(obj("group_id", 1, "id", 1, "group_name", "竞赛交流"))));
            return d;
        });
        // the contest category menu: 全部 (no second level), then the contests' subjects by class_id
        route("GET", "v4/c/gc", API, r -> {
            JsonArray subjects = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject c : all("contests")) {
                if (seen.add(str(c, "class_id"))) {
                    subjects.add(obj("id", str(c, "class_id"), "name", str(c, "subject")));
                }
            }
            JsonArray classes = new JsonArray();
            classes.add(obj("name", "全部", "class2", new JsonArray()));
            classes.add(obj("name", "学科", "class2", subjects));
            return obj("class_list", classes);
        });

        // short videos ("works")
        route("GET", "community/classify", API, r -> {
            JsonArray list = new JsonArray();
            list.add(obj("name", "推荐", "type", 1));
            list.add(obj("name", "最新", "type", 2));
            return list;
        });
        route("GET", "community/workList", API, r -> page(r, "list", works(r, w -> true)));
        route("GET", "community/hotWorkList", API, r -> page(r, "list", works(r, w -> true)));
        route("GET", "community/work", API, r -> page(r, "list", works(r, w -> str(w, "id").equals(r.p("", "id", "works_id")))));
        route("GET", "community/myWorkList", API, r -> {
            JsonObject u = user(r);
            String who = r.p(uid(u), "user_id");
            return page(r, "list", works(r, w -> who.equals(str(w, "uid"))));
        });
        route("GET", "community/myVoteList", API, r -> {
            JsonObject u = me(r);
            List<String> ids = db().targets("vote_work", uid(u));
            return page(r, "list", works(r, w -> ids.contains(str(w, "id"))));
        });
        route("GET", "community/saveWork", API, r -> {
            JsonObject u = me(r);
            String id = r.p("", "id");
            JsonObject w = id.isEmpty() || "0".equals(id) ? null : db().byId("works", "id", id);
            if (w == null) {
                int nid = db().newId();
                w = obj("id", nid, "uid", uid(u), "create_time", Store.now(), "share_count", 0, "look_count", 0, "is_valid", 1);
                db().add("works", w);
            }
            for (String k : new String[]{"introduction", "works_url", "type", "width", "height", "duration", "skip_url"}) {
                if (r.p(k) != null) {
                    w.addProperty(k, r.p(k));
                }
            }
            w.addProperty("cover", str(w, "works_url"));
            return new JsonObject();
        });
        route("GET", "community/delMyWork", API, r -> {
            JsonObject u = me(r);
            JsonObject w = db().byId("works", "id", r.p("", "id", "works_id"));
            if (w == null || !uid(u).equals(str(w, "uid"))) {
                throw new Fail(1, "无权删除");
            }
            db().table("works").remove(w);
            return new JsonObject();
        });
        route("GET", "community/vote", API, voteByType("vote_work"));
        route("GET", "community/share", API, r -> bump("works", "id", r.p("", "id", "works_id"), "share_count"));
        route("GET", "community/saveError", API, r -> {
            db().add("reports", obj("target", "video:" + r.p("", "id"), "reason", r.p("", "error", "content")));
            return new JsonObject();
        });
        route("POST", "v8/coin/support", API, r -> {
            JsonObject u = me(r);
            int coins = r.i("coin_amount", r.i("coin", r.i("num", 1)));
            int have = u.get("coin").getAsInt();
            if (coins <= 0 || coins > have) {
                throw new Fail(1, "氪币不足");
            }
            College.addCoins(u, -coins, "投币");
            String target = r.p("", "id", "works_id", "square_id");
            db().toggle("coin_work", uid(u), target, true);
            JsonObject row = db().byId("square".equals(r.p("type")) ? "squares" : "works", "id", target);
            if (row != null) {
                row.addProperty("coin_total", (row.has("coin_total") ? row.get("coin_total").getAsInt() : 0) + coins);
            }
            return new JsonObject();
        });

        // drafts
        route("GET", "api/v1/square/draftbox", V4, r -> {
            JsonObject u = me(r);
            return page(r, "list", db().find("drafts", x -> uid(u).equals(str(x, "uid"))));
        });
        route("GET", "api/v1/square/draftboxDetail/{id}", V4, r -> {
            JsonObject u = me(r);
            JsonObject x = db().byId("drafts", "id", r.p("id"));
            if (x == null || !uid(u).equals(str(x, "uid"))) {
                throw new Fail(404, "草稿不存在");
            }
            return x;
        });
        route("POST", "api/v1/square/draftboxAdd/{id}", V4, r -> {
            JsonObject u = me(r);
            JsonObject x = db().byId("drafts", "id", r.p("id"));
            if (x == null) {
                x = obj("id", db().newId(), "uid", uid(u));
                db().add("drafts", x);
            }
            copy(body(r), x);
            x.addProperty("update_time_str", Store.now());
            return obj("id", str(x, "id"), "update_time_str", str(x, "update_time_str"));
        });
        route("POST", "api/v1/square/draftboxDel/{id}", V4, r -> {
            JsonObject u = me(r);
            JsonObject x = db().byId("drafts", "id", r.p("id"));
            if (x != null && uid(u).equals(str(x, "uid"))) {
                db().table("drafts").remove(x);
            }
            return new JsonObject();
        });

        // follows, fans, blacklist, friends
        route("GET", "v5/fl/ua", API, r -> Routes.done("关注成功", follow(r, true)));
        route("GET", "v5/fl/ud", API, r -> Routes.done("取消关注成功", follow(r, false)));
        route("GET", "v5/fl/l", API, r -> people(r, "follow_list", true));
        route("GET", "v5/fn/l", API, r -> people(r, "fans_list", false));
        route("GET", "v5/u/newf", API, r -> {
            JsonObject u = me(r);
            JsonArray rec = new JsonArray();
            for (JsonObject x : all("users")) {
                if (!uid(x).equals(uid(u)) && !db().has("follow", uid(u), uid(x))) {
                    rec.add(card(x, u));
                }
            }
            JsonObject d = new JsonObject();
            d.add("rec_friends", rec);
            return d;
        });
        route("GET", "api/v1/userInfo/maybeKnowList", V4, r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : all("users")) {
                if (!uid(x).equals(uid(u)) && !db().has("follow", uid(u), uid(x))
                        && (str(x, "univs_id").equals(str(u, "univs_id")) || db().has("follow", uid(x), uid(u)))) {
                    list.add(card(x, u));
                }
            }
            return arr(list);
        });
        route("GET", "api/v1/userInfo/mutualFollowList", V4, r -> {
            JsonObject u = me(r);
            String who = r.p(uid(u), "uid", "user_id");
            List<JsonObject> list = new ArrayList<>();
            for (String f : db().targets("follow", who)) {
                if (db().has("follow", f, who)) {
                    list.add(card(db().user(f), u));
                }
            }
            return page(r, "list", list);
        });
        route("GET", "api/v1/userInfo/blackList", V4, r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            for (String b : db().targets("black", uid(u))) {
                list.add(card(db().user(b), u));
            }
            return page(r, "list", list);
        });
        route("POST", "api/v1/userInfo/black", V4, r -> {
            JsonObject u = me(r);
            String who = r.p("", "user_id");
            if (db().user(who) == null) {
                throw new Fail(1, "用户不存在");
            }
            boolean on = !"2".equals(r.p("type")) && !"0".equals(r.p("type"));
            db().toggle("black", uid(u), who, on);
            if (on) {
                db().toggle("follow", uid(u), who, false);
            }
            return new JsonObject();
        });

        // messages
        route("GET", "community/msgNotRead", API, r -> {
            JsonObject u = me(r);
            int votes = unread(u, "vote");
            int comments = unread(u, "comment");
            int follows = unread(u, "follow");
            int notices = unread(u, "notice");
            return obj("vote_msg", "", "vote_num", votes, "comment_msg", "", "comment_num", comments,
                    "user_follow_msg", "", "user_follow_num", follows, "notice_msg", "", "notice_num", notices,
                    "notice_time", "", "num", votes + comments + follows + notices);
        });
        route("GET", "community/voteList", API, r -> notices(r, "vote"));
        route("GET", "community/follow_notice_list", API, r -> notices(r, "follow"));
        route("GET", "community/comment_notice_list", API, r -> notices(r, "comment"));
        route("GET", "v43/notice/list", API, r -> {
            JsonObject d = notices(r, "notice");
            d.add("notice", d.get("list"));
            d.add("custom_info", obj("img", "", "remark", ""));
            d.addProperty("vip_custom_img_url", "");
            return d;
        });
        route("GET", "v4/notice/vn", API, r -> {
            JsonObject u = me(r);
            for (JsonObject n : db().find("notices", n -> uid(u).equals(str(n, "uid")) && str(n, "id").equals(r.p("id")))) {
                n.addProperty("is_view", 1);
            }
            return new JsonObject();
        });
        route("GET", "v4/notice/readall", API, r -> {
            JsonObject u = me(r);
            for (JsonObject n : db().find("notices", n -> uid(u).equals(str(n, "uid")))) {
                n.addProperty("is_view", 1);
            }
            return new JsonObject();
        });
        route("GET", "v4/notice/dn", API, r -> {
            JsonObject u = me(r);
            db().table("notices").remove(db().find("notices", n -> uid(u).equals(str(n, "uid"))
                    && str(n, "id").equals(r.p("id"))).stream().findFirst().orElse(null));
            return new JsonObject();
        });
        route("GET", "u/trend", API, r -> {
            JsonObject u = me(r);
            List<String> follows = db().targets("follow", uid(u));
            return page(r, "list", squares(r, u, s -> follows.contains(str(s, "uid"))));
        });
    }

    // ---------------------------------------------------------------- comments

    /** One comment family: add, list, delete, like and unlike on a target table. */
    private static void family(String name, String[] targetKeys, int okCode, String add, String addMethod, String list,
                               String delete, String like, String unlike) {
        route(addMethod, add, okCode, r -> {
            JsonObject u = me(r);
            String target = r.p(null, targetKeys);
            if (target == null) {
                throw new Fail(1, "参数错误");
            }
            String content = r.p("", "content");
            if (content.trim().isEmpty()) {
                throw new Fail(1, "评论内容不能为空");
            }
            String parent = r.p("0", "parent_id", "comment_id", "to_comment_id");
            JsonObject parentRow = db().byId("comments", "comment_id", parent);
            int id = db().newId();
            JsonObject c = obj("comment_id", id, "id", id, "family", name, "target_id", target, "create_uid", uid(u),
                    "content", content, "parent_id", parentRow == null ? "0" : parent,
                    "touid", parentRow == null ? r.p("0", "touid") : str(parentRow, "create_uid"),
                    "create_time", Store.now(), "is_top", 0);
            db().add("comments", c);
            notify(parentRow == null ? ownerOf(name, target) : str(parentRow, "create_uid"), u, "comment", content);
            JsonObject out = comment(c, u);
            JsonObject d = out.deepCopy();
            d.add("comment", out);
            d.addProperty("comment_count", comments(name, target).size());
            return d;
        });
        if (list != null) {
            route("GET", list, okCode, r -> {
                JsonObject u = user(r);
                String target = r.p("", targetKeys);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject c : comments(name, target)) {
                    if ("0".equals(str(c, "parent_id")) && !"1".equals(str(c, "blocked"))) {
                        items.add(comment(c, u));
                    }
                }
                items.sort((a, b) -> b.get("is_top").getAsInt() - a.get("is_top").getAsInt());
                JsonObject d = page(r, "comment", items);
                d.add("comments", d.get("comment"));
                d.add("list", d.get("comment"));
                d.addProperty("count", items.size());
                d.addProperty("start_comment_has_del", 0);
                d.addProperty("is_clock", 0);
                d.addProperty("is_manager", 0);
                return d;
            });
        }
        route("GET", delete, okCode, r -> Routes.done("删除成功", deleteComment(r)));
        route("GET", like, okCode, toggle("digg_comment", true, "comment_id", "source_id", "id"));
        route("GET", unlike, okCode, toggle("digg_comment", false, "comment_id", "source_id", "id"));
    }

    private static void registerComments() {
        family("contest", new String[]{"c_id", "contest_id"}, API, "v4/c/cca", "POST", "v4/c/ccl",
                "v4/c/ccd", "v4/c/dcc", "v4/c/cdcc");
        family("thread", new String[]{"source_id", "thread_id"}, API, "v4/c/a/thread", "GET", "v4/c/l/thread",
                "v4/c/d/thread", "v4/d/tc", "v4/d/ctc");
        family("journal", new String[]{"source_id", "journal_id"}, API, "v4/c/a/journal", "GET", "v4/co/l/journal",
                "v4/c/d/journal", "v4/d/jc", "v4/d/cjc");
        family("active", new String[]{"source_id", "a_id", "active_id"}, API, "v5/c/a/active", "POST", "v5/c/l/active",
                "v4/c/d/active", "v4/d/acco", "v4/d/cacco");
        family("course", new String[]{"instance_id", "c_id", "source_id", "course_id"}, API, "v4/course/cca", "POST", "v4/course/ccl",
                "v4/course/ccd", "v4/course/dcc", "v4/course/cdcc");
        family("square", new String[]{"square_id", "id"}, API, "square/create_comment", "POST", "square/comment_list",
                "square/delComment", "square/digg", "square/cancelDigg");
        // best comments, comment threads, and the contest organiser's removal
        route("GET", "v4/c/cbc", API, r -> best(r, "contest", "c_id"));
        route("GET", "v5/c/b/active", API, r -> best(r, "active", "a_id"));
        route("GET", "v4/c/ccde", API, r -> replies(r));
        route("GET", "v5/c/d/active", API, r -> replies(r));
        route("GET", "v4/c/ccdas", API, r -> deleteComment(r));
        // short-video comments
        route("GET", "api/v1/square/videoComments/{id}", V4, r -> {
            JsonObject u = user(r);
            // with top_id, the replies to that comment only
            String top = r.p("", "top_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : comments("video", r.p("id"))) {
                if (!"1".equals(str(c, "blocked")) && (top.isEmpty() || top.equals(str(c, "parent_id")))) {
                    items.add(videoComment(comment(c, u)));
                }
            }
            items.sort((a, b) -> b.get("is_top").getAsInt() - a.get("is_top").getAsInt());
            JsonObject d = page(r, "list", items);
            d.addProperty("count", items.size());
            d.addProperty("is_clock", 0);
            // the video's author manages its comments (pins, blocks)
            d.addProperty("is_manager", uid(u).equals(ownerOf("video", r.p("id"))) ? 1 : 0);
            return d;
        });
        route("POST", "api/v1/square/createVideoComment/{id}", V4, r -> {
            JsonObject u = me(r);
            String content = r.p("", "content");
            if (content.trim().isEmpty()) {
                throw new Fail(1, "评论内容不能为空");
            }
            JsonObject parent = db().byId("comments", "comment_id", r.p("to_comment_id"));
            int id = db().newId();
            JsonObject c = obj("comment_id", id, "id", id, "family", "video", "target_id", r.p("id"),
                    "create_uid", uid(u), "content", content, "parent_id", parent == null ? "0" : str(parent, "comment_id"),
                    "touid", parent == null ? "0" : str(parent, "create_uid"), "create_time", Store.now(), "is_top", 0);
            db().add("comments", c);
            return videoComment(comment(c, u));
        });
        route("POST", "api/v1/square/delComment/{id}", V4, r -> deleteComment(r));
        route("POST", "api/v1/square/topComment/{id}", V4, r -> setFlag(r, "is_top"));
        route("POST", "api/v1/square/blockComment/{id}", V4, r -> setFlag(r, "blocked"));
        route("POST", "api/v1/square/reportComment/{id}", V4, r -> {
            JsonObject u = me(r);
            db().add("reports", obj("uid", uid(u), "target", "comment:" + r.p("id"), "reason", r.p("", "reason", "content")));
            return new JsonObject();
        });
        route("POST", "api/v1/square/diggComment/{id}", V4, r -> {
            JsonObject u = me(r);
            boolean on = !"0".equals(r.p("is_digg"));
            db().toggle("digg_comment", uid(u), r.p("id"), on);
            return new JsonObject();
        });
    }

    /** Short-video comments (and their replies) carry their time as seconds since 1970. */
    private static JsonObject videoComment(JsonObject o) {
        o.addProperty("create_time", seconds(str(o, "create_time")));
        for (JsonElement reply : o.getAsJsonArray("l2_comment")) {
            reply.getAsJsonObject().addProperty("create_time", seconds(str(reply.getAsJsonObject(), "create_time")));
        }
        return o;
    }

    private static long seconds(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static JsonObject best(Req r, String family, String key) {
        JsonObject u = user(r);
        String target = r.p("", key, "source_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : comments(family, target)) {
            if ("0".equals(str(c, "parent_id"))) {
                items.add(comment(c, u));
            }
        }
        items.sort((a, b) -> b.get("digg_count").getAsInt() - a.get("digg_count").getAsInt());
        JsonObject d = page(r, "comment", items.subList(0, Math.min(3, items.size())));
        d.add("comments", d.get("comment"));
        return d;
    }

    private static JsonObject replies(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject c = db().byId("comments", "comment_id", r.p("comment_id"));
        if (c == null) {
            throw new Fail(701, "评论已删除");
        }
        JsonObject o = comment(c, u);
        JsonObject d = new JsonObject();
        d.add("comment", o);
        d.addProperty("total_num", o.getAsJsonArray("l2_comment").size());
        return d;
    }

    private static JsonObject deleteComment(Req r) throws Fail {
        JsonObject u = me(r);
        JsonObject c = db().byId("comments", "comment_id", r.p(null, "comment_id", "id", "c_id"));
        if (c == null) {
            throw new Fail(701, "评论已删除");
        }
        if (!uid(u).equals(str(c, "create_uid")) && !uid(u).equals(ownerOf(str(c, "family"), str(c, "target_id")))) {
            throw new Fail(1, "无权删除");
        }
        db().table("comments").remove(c);
        return new JsonObject();
    }

    private static JsonObject setFlag(Req r, String flag) throws Fail {
        me(r);
        JsonObject c = db().byId("comments", "comment_id", r.p("id"));
        if (c == null) {
            throw new Fail(701, "评论已删除");
        }
        c.addProperty(flag, "0".equals(r.p("is_top")) || "0".equals(r.p("status")) ? 0 : 1);
        return new JsonObject();
    }

    static List<JsonObject> comments(String family, String target) {
        return db().find("comments", c -> family.equals(str(c, "family")) && target.equals(str(c, "target_id")));
    }

    /** A comment with its author, the replied-to user, digg state and replies. */
    static JsonObject comment(JsonObject c, JsonObject viewer) {
        JsonObject o = withAuthor(c, "create_uid", null, viewer);
        String id = str(c, "comment_id");
        JsonObject to = db().user(str(c, "touid"));
        o.addProperty("to_nick_name", str(to, "nick_name"));
        o.addProperty("to_real_name", str(to, "real_name"));
        o.addProperty("digg_count", db().count("digg_comment", id));
        o.addProperty("is_digg", viewer != null && db().has("digg_comment", uid(viewer), id) ? 1 : 0);
        o.addProperty("square_id", str(c, "target_id"));
        o.addProperty("is_author", uid(db().user(str(c, "create_uid"))).equals(ownerOf(str(c, "family"), str(c, "target_id"))));
        o.addProperty("is_essence", 0);
        o.addProperty("is_first_comment", false);
        o.addProperty("enter_num", 0);
        // the contest's organiser may delete a comment and ban its author
        o.addProperty("can_silent", viewer != null && "contest".equals(str(c, "family"))
                && uid(viewer).equals(ownerOf("contest", str(c, "target_id"))) ? 1 : 0);
        o.addProperty("ip_address", "");
        if (!o.has("is_top")) {
            o.addProperty("is_top", 0);
        }
        JsonArray l2 = new JsonArray();
        for (JsonObject x : all("comments")) {
            if (id.equals(str(x, "parent_id"))) {
                JsonObject reply = withAuthor(x, "create_uid", null, viewer);
                reply.addProperty("is_first_comment", false);
                reply.addProperty("is_author", false);
                reply.addProperty("to_nick_name", str(db().user(str(x, "touid")), "nick_name"));
                reply.addProperty("to_real_name", str(db().user(str(x, "touid")), "real_name"));
                reply.addProperty("digg_count", db().count("digg_comment", str(x, "comment_id")));
                reply.addProperty("is_digg", viewer != null && db().has("digg_comment", uid(viewer), str(x, "comment_id")) ? 1 : 0);
                reply.addProperty("comment_count", 0);
                l2.add(reply);
            }
        }
        o.add("l2_comment", l2);
        o.addProperty("comment_count", l2.size());
        return o;
    }

    /** The user who owns a comment target (for notices and moderation). */
    private static String ownerOf(String family, String target) {
        switch (family) {
            case "contest":
                return str(db().byId("contests", "contest_id", target), "organiser_uid");
            case "thread":
                return str(db().byId("threads", "thread_id", target), "create_uid");
            case "journal":
                return str(db().byId("articles", "journal_id", target), "create_uid");
            case "square":
                return str(db().byId("squares", "id", target), "uid");
            case "video":
                return str(db().byId("works", "id", target), "uid");
            default:
                return "";
        }
    }

    // ---------------------------------------------------------------- rows

    static List<JsonObject> newest(String table) {
        List<JsonObject> rows = all(table);
        Collections.reverse(rows);
        return rows;
    }

    static List<JsonObject> squares(Req r, JsonObject viewer, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        List<String> hidden = db().targets("uninterested", uid(viewer));
        for (JsonObject s : newest("squares")) {
            if (filter.test(s) && matching(r, "content", "title").test(s) && !hidden.contains(str(s, "topic_id")) && place(r, s)
                    && !db().has("black", uid(viewer), str(s, "uid"))) {
                out.add(square(s, viewer));
            }
        }
        return out;
    }

    /** The author's privacy setting (api/v1/setting/showSquareNum): whether others may see who viewed their posts. */
    private static String showsViews(String author) {
        String set = str(db().user(author), "is_app_show_square_num");
        return set.isEmpty() ? "1" : set;
    }

    /** A viewer's look at a post, with its time (seconds) for the view records, unless the viewer opted out. */
    private static void look(JsonObject u, String type, String target) {
        if ("0".equals(str(u, "is_app_record_look"))) {
            return; // the viewer keeps their visits to themselves (api/v1/setting/recordLook)
        }
        String key = "look_" + type + ":" + uid(u) + ":" + target;
        db().toggle("look_" + type, uid(u), target, true);
        db().remove("look_times", "key", key);
        db().add("look_times", obj("key", key, "time", System.currentTimeMillis() / 1000));
    }

    /** The square filters: the post's province (location), the author's school (univs_name) and major. */
    private static boolean place(Req r, JsonObject s) {
        JsonObject author = db().user(str(s, "uid"));
        String location = r.p("", "location");
        String school = r.p("", "univs_name");
        String major = r.p("", "major");
        return (location.isEmpty() || str(s, "location").startsWith(location))
                && (school.isEmpty() || school.equals(str(author, "univs_name")))
                && (major.isEmpty() || major.equals(str(author, "major")));
    }

    static JsonObject square(JsonObject s, JsonObject viewer) {
        JsonObject o = withAuthor(s, "uid", "vote_square", viewer);
        String id = str(s, "id");
        List<JsonObject> cs = comments("square", id);
        o.addProperty("comment_count", cs.size());
        JsonArray first = new JsonArray();
        for (JsonObject c : cs.subList(0, Math.min(2, cs.size()))) {
            first.add(comment(c, viewer));
        }
        o.add("comment_list", first);
        o.addProperty("coin_count", s.has("coin_total") ? s.get("coin_total").getAsInt() : 0);
        o.addProperty("has_coin", viewer != null && db().has("coin_work", uid(viewer), id) ? 1 : 0);
        JsonObject topic = db().byId("topics", "topic_id", str(s, "topic_id"));
        o.addProperty("topic", str(topic, "title"));
        o.add("custom_topic_list", s.has("custom_topics") ? s.get("custom_topics") : new JsonArray());
        o.addProperty("showContent", str(s, "content"));
        o.addProperty("content_base64", java.util.Base64.getEncoder().encodeToString(
                str(s, "content").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        o.addProperty("share_url", BackendServer.base() + "s/" + id);
        o.addProperty("is_app_show_square_num", showsViews(str(s, "uid")));
        for (String k : new String[]{"share_img_url", "ip", "ip_address", "location"}) {
            if (!o.has(k)) {
                o.addProperty(k, "");
            }
        }
        if (!o.has("look_count")) {
            o.addProperty("look_count", 0);
        }
        o.addProperty("is_valid", 1);
        o.addProperty("is_my_self", uid(viewer).equals(str(s, "uid")) ? 1 : 0);
        return o;
    }

    static List<JsonObject> threads(Req r, JsonObject viewer, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : newest("threads")) {
            if (filter.test(t) && matching(r, "title", "content").test(t)) {
                out.add(thread(t, viewer));
            }
        }
        return out;
    }

    static JsonObject thread(JsonObject t, JsonObject viewer) {
        JsonObject o = withAuthor(t, "create_uid", null, viewer);
        String id = str(t, "thread_id");
        o.addProperty("collect_count", db().count("collect_thread", id));
        o.addProperty("is_collect", viewer != null && db().has("collect_thread", uid(viewer), id) ? 1 : 0);
        o.addProperty("comment_count", comments("thread", id).size());
        o.addProperty("source", 0);
        o.addProperty("source_id", "0");
        o.addProperty("source_name", "");
        o.add("tags", tags(t));
        return o;
    }

    /** The labels a row was published with (a "tags" text, "|" or comma between them) as a list. */
    static JsonArray tags(JsonObject row) {
        JsonArray out = new JsonArray();
        for (String tag : str(row, "tags").split("[,|]")) {
            if (!tag.trim().isEmpty()) {
                out.add(tag.trim());
            }
        }
        return out;
    }

    static List<JsonObject> works(Req r, java.util.function.Predicate<JsonObject> filter) {
        JsonObject u = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : newest("works")) {
            if (filter.test(w)) {
                JsonObject o = withAuthor(w, "uid", "vote_work", u);
                o.addProperty("comment_count", comments("video", str(w, "id")).size());
                o.addProperty("is_my_self", uid(u).equals(str(w, "uid")) ? 1 : 0);
                o.addProperty("is_app_show_square_num", showsViews(str(w, "uid")));
                out.add(o);
            }
        }
        return out;
    }

    /** Votes with type 1 = vote, anything else = cancel, on the target id. */
    private static BackendServer.Handler voteByType(String kind) {
        return r -> {
            JsonObject u = me(r);
            String id = r.p("", "id");
            boolean on = !"0".equals(r.p("type")) && !"2".equals(r.p("type"));
            if (db().toggle(kind, uid(u), id, on) && on) {
                JsonObject row = db().byId("vote_square".equals(kind) ? "squares" : "works", "id", id);
                notify(str(row, "uid"), u, "vote", str(row, "content"));
            }
            return obj("vote_count", db().count(kind, id), "has_vote", on ? 1 : 0);
        };
    }

    private static JsonObject bump(String table, String key, String id, String field) throws Fail {
        JsonObject row = db().byId(table, key, id);
        if (row == null) {
            throw new Fail(701, "内容已删除");
        }
        row.addProperty(field, (row.has(field) ? row.get(field).getAsInt() : 0) + 1);
        return new JsonObject();
    }

    private static JsonObject follow(Req r, boolean on) throws Fail {
        JsonObject u = me(r);
        String who = r.p("", "touid", "to_uid", "user_id");
        if (db().user(who) == null || who.equals(uid(u))) {
            throw new Fail(1, "不能关注该用户");
        }
        if (db().toggle("follow", uid(u), who, on) && on) {
            notify(who, u, "follow", "关注了你");
        }
        return obj("is_follow", on ? 1 : 0, "fans", db().count("follow", who));
    }

    private static JsonObject people(Req r, String key, boolean follows) throws Fail {
        JsonObject u = me(r);
        String who = r.p(uid(u), "user_id");
        List<JsonObject> list = new ArrayList<>();
        for (String x : follows ? db().targets("follow", who) : db().sources("follow", who)) {
            list.add(card(db().user(x), u));
        }
        return page(r, key, list);
    }

    // ---------------------------------------------------------------- notices

    static void notify(String to, JsonObject from, String type, String text) {
        if (to == null || to.isEmpty() || to.equals(uid(from))) {
            return;
        }
        int id = db().newId();
        JsonObject n = obj("id", id, "uid", to, "type", type, "create_uid", uid(from), "real_name", str(from, "real_name"),
                "avatar", str(from, "avatar"), "level", str(from, "level"), "vip_level", str(from, "vip_level"),
                "content", text, "title", str(from, "real_name") + ("follow".equals(type) ? "关注了你" : "vote".equals(type) ? "赞了你" : "评论了你"),
                "create_time", Store.now(), "create_time_msg", "刚刚", "vote_time_msg", "刚刚", "is_view", 0,
                "comment_id", "", "reply_content", text, "reply_img", "", "type_id", "", "cover", "", "works_id", "",
                "other_id", "", "source_data_id", "", "source_type", "", "has_follow", 0);
        db().add("notices", n);
    }

    /** How long ago a time was, as the message rows show it: 刚刚, minutes, hours, else the day (MM-dd). */
    private static String ago(String time) {
        long s = System.currentTimeMillis() / 1000 - Home.seconds(time);
        return s < 60 ? "刚刚" : s < 3600 ? s / 60 + "分钟前" : s < 86400 ? s / 3600 + "小时前" : time.length() >= 10 ? time.substring(5, 10) : time;
    }

    private static int unread(JsonObject u, String type) {
        return db().find("notices", n -> uid(u).equals(str(n, "uid")) && type.equals(str(n, "type"))
                && "0".equals(str(n, "is_view"))).size();
    }

    private static JsonObject notices(Req r, String type) throws Fail {
        JsonObject u = me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : newest("notices")) {
            if (uid(u).equals(str(n, "uid")) && type.equals(str(n, "type"))) {
                JsonObject o = n.deepCopy();
                o.addProperty("has_follow", db().has("follow", uid(u), str(n, "create_uid")) ? 1 : 0);
                o.addProperty("create_time_msg", ago(str(n, "create_time")));
                o.addProperty("vote_time_msg", ago(str(n, "create_time")));
                list.add(o);
                if (!"notice".equals(type)) {
                    n.addProperty("is_view", 1);
                }
            }
        }
        return page(r, "list", list);
    }

    // ---------------------------------------------------------------- bodies

    /** The posted fields: the JSON body, or a JSON text under "data", or the form. */
    static JsonObject body(Req r) {
        if (r.json != null) {
            return r.json;
        }
        String data = r.p("data");
        if (data != null) {
            return parse(data);
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!"uid".equals(e.getKey()) && !"id".equals(e.getKey()) && !"saikr_api_token".equals(e.getKey())) {
                to.add(e.getKey(), e.getValue());
            }
        }
    }
}
