package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.V4;
import static com.obmetra.compet.backend.Routes.all;
import static com.obmetra.compet.backend.Routes.arr;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.matching;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.page;
import static com.obmetra.compet.backend.Routes.str;
import static com.obmetra.compet.backend.Routes.toggle;
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend replacement (stands in for the app's server): courses and lessons, question
 * banks, test papers and homework (scored from the submitted answers), books, cart and orders
 * (created unpaid; nothing here pays them), VIP, coins, sign-in and wallet.
 */
final class College {

    private College() {
    }

    static void register() {
        registerExams();
        registerCourses();
        registerShop();
        registerCoins();
    }

    // ---------------------------------------------------------------- exams

    private static void registerExams() {
        for (String kind : new String[]{"testpaper", "homework"}) {
            String base = "api/v1/task/" + kind + "/";
            route("GET", base + "info/{id}", V4, r -> examInfo(r));
            route("GET", base + "start/{id}", V4, r -> startExam(r));
            route("POST", base + "saveAnswer/{id}", V4, r -> {
                JsonObject result = result(r);
                // each save carries the questions just answered; the sheet keeps the others
                JsonObject saved = result.get("answers").isJsonObject() ? result.getAsJsonObject("answers") : new JsonObject();
                for (String q : answers(r).keySet()) {
                    saved.add(q, answers(r).get(q));
                }
                result.add("answers", saved);
                return new JsonObject();
            });
            route("POST", base + "submit/{id}", V4, r -> submit(r));
            route("GET", base + "resultDetail/{id}", V4, r -> resultDetail(r));
            route("GET", base + "resultInfo/{id}", V4, r -> startExam(r));
            route("GET", base + "saveScreen/{id}", V4, r -> {
                JsonObject result = result(r);
                int n = result.get("screen_num").getAsInt() + 1;
                result.addProperty("screen_num", n);
                return obj("screen_num", n, "max_screen_num", 3);
            });
        }
        route("GET", "api/v1/task/homework/getMonitorToken/{id}", V4, r -> Files.token(r));
        route("GET", "api/v1/task/testpaper/getMonitorToken/{id}", V4, r -> Files.token(r));
        route("GET", "api/v1/task/downloadFile/{id}", V4, r -> obj("download_url", Files.url(r, "paper-" + r.p("id"))));
        route("GET", "api/v1/task/questionAttachDownload/{testPaperId}/{questionId}", V4,
                r -> obj("download_url", Files.url(r, "paper-" + r.p("testPaperId") + "-" + r.p("questionId"))));
        route("GET", "api/v1/task/downloadMaterial/{taskId}", V4, r -> {
            me(r);
            JsonObject d = new JsonObject();
            d.add("list", new JsonArray());
            d.add("material", arr(db().find("task_materials", m -> r.p("taskId").equals(str(m, "task_id")))));
            return d;
        });
        // the materials to read online; each link is a page of this server (relative in the seed)
        route("GET", "material/download", API, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : all("materials")) {
                JsonObject o = m.deepCopy();
                o.addProperty("link", Files.base(r) + str(m, "link"));
                list.add(o);
            }
            return list;
        });

        // question banks
        route("GET", "api/v1/question/category", V4, r -> {
            JsonArray top = new JsonArray();
            top.add(obj("id", 1, "code", "1", "name", "竞赛题库"));
            JsonObject d = new JsonObject();
            d.add("topCat", top);
            return d;
        });
        route("GET", "api/v1/question/index", V4, r -> {
            String cat = r.p("", "category_code");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : banks(r)) {
                if (cat.isEmpty() || cat.equals(str(b, "category_id"))) {
                    list.add(b);
                }
            }
            return page(r, "courses", list);
        });
        route("GET", "api/v1/question/info", V4, r -> {
            JsonObject u = user(r);
            JsonObject d = new JsonObject();
            d.addProperty("is_login", u == null ? 0 : 1);
            d.addProperty("collect_question_num", db().targets("collect_question", uid(u)).size());
            d.addProperty("do_question_num", db().find("results", x -> uid(u).equals(str(x, "uid"))).size());
            // the bank of the user's newest sheet still open
            JsonObject doing = null;
            for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && "doing".equals(str(x, "status")))) {
                doing = db().byId("banks", "id", str(x, "bank_id"));
            }
            d.addProperty("is_doing_question", doing == null ? 0 : 1);
            JsonObject current = doing == null ? new JsonObject() : obj("title", str(doing, "title"), "course_id", str(doing, "id"),
                    "cover", str(doing, "cover"), "subtitle", str(doing, "subtitle"), "subjects", str(doing, "subjects"));
            if (doing != null) {
                current.add("tags", doing.get("tags"));
            }
            d.add("doing_question", current);
            d.add("calendarArr", calendar(u));
            d.add("courses", arr(banks(r)));
            return d;
        });
        route("GET", "api/v1/question/detail/{question_id}", V4, r -> {
            JsonObject u = user(r);
            JsonObject b = db().byId("banks", "id", r.p("question_id"));
            if (b == null) {
                throw new Fail(701, "题库不存在");
            }
            JsonObject course = b.deepCopy();
            course.addProperty("isFree", "0.00".equals(str(b, "price")));
            course.addProperty("is_member", u != null && db().has("member_bank", uid(u), str(b, "id")));
            course.addProperty("isCourseExpired", false);
            course.addProperty("isMemberNonExpired", true);
            course.addProperty("is_full", false);
            course.addProperty("use_new_question_android", 1);
            course.addProperty("assistantQrcode", "");
            course.addProperty("course_expiry", "");
            JsonArray tasks = new JsonArray();
            for (JsonElement pid : b.getAsJsonArray("testpapers")) {
                JsonObject p = db().byId("papers", "id", pid.getAsString());
                // how far the user's newest sheet of the paper got: the questions answered, in percent
                int answered = 0;
                for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id")))) {
                    answered = x.get("answers").isJsonObject() ? x.getAsJsonObject("answers").size() : 0;
                }
                tasks.add(obj("task_id", str(p, "id"), "title", str(p, "name"), "type", "testpaper",
                        "itemCount", p.getAsJsonArray("questions").size(), "time_length", limitSeconds(p),
                        "doTimes", db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id"))).size(),
                        "status", "published", "lock", false, "is_monitor", 0, "is_oral_task", p.has("is_oral_task")
                                ? p.get("is_oral_task").getAsInt() : 0, "is_screen", 0, "percent", answered * 100 / p.getAsJsonArray("questions").size(),
                        "monitor_rule", new JsonArray(), "task_url", ""));
            }
            // the bank's other tasks (a download task lists its materials)
            for (JsonElement t : b.has("other_tasks") ? b.getAsJsonArray("other_tasks") : new JsonArray()) {
                JsonObject task = obj("itemCount", 0, "time_length", 0, "doTimes", 0, "status", "published", "lock", false,
                        "is_monitor", 0, "is_oral_task", 0, "is_screen", 0, "percent", 0, "monitor_rule", new JsonArray(), "task_url", "");
                Community.copy(t.getAsJsonObject(), task);
                tasks.add(task);
            }
            JsonObject d = new JsonObject();
            d.add("course", course);
            d.add("task", tasks);
            d.addProperty("is_login", u != null);
            d.addProperty("is_can_join", 1);
            d.addProperty("is_need_contest", 0);
            d.addProperty("reason", "");
            d.addProperty("do_task_id", "");
            d.addProperty("timer", 0);
            d.add("contest_info", obj("status", 0));
            return d;
        });
        route("GET", "api/v1/question/my_do_question", V4, r -> {
            JsonObject u = me(r);
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject b : banks(r)) {
                if (!db().find("results", x -> uid(u).equals(str(x, "uid")) && str(b, "id").equals(str(x, "bank_id"))).isEmpty()) {
                    done.add(b);
                }
            }
            JsonObject d = page(r, "courses", done);
            d.add("calendarArr", calendar(u));
            return d;
        });
        route("GET", "api/v1/my/question", V4, r -> {
            JsonObject u = me(r);
            return page(r, "courses", db().find("banks", b -> db().has("member_bank", uid(u), str(b, "id"))
                    || !db().find("results", x -> uid(u).equals(str(x, "uid")) && str(b, "id").equals(str(x, "bank_id"))).isEmpty()));
        });
        route("GET", "api/v1/question/favorite", V4, r -> favorite(r, true));
        route("GET", "api/v1/question/unFavorite", V4, r -> favorite(r, false));
        route("GET", "api/v1/question/collect_question", V4, r -> {
            JsonObject u = me(r);
            List<String> mine = db().targets("collect_question", uid(u));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : all("banks")) {
                int n = 0;
                for (JsonElement pid : b.getAsJsonArray("testpapers")) {
                    for (String m : mine) {
                        if (m.startsWith(pid.getAsString() + "-")) {
                            n++;
                        }
                    }
                }
                if (n > 0) {
                    list.add(obj("id", str(b, "id"), "title", str(b, "title"), "cover_url", str(b, "cover"), "num", n));
                }
            }
            return page(r, "favorites", list);
        });
        route("GET", "api/v1/question/collect_question_detail/{courseSetId}", V4, r -> {
            JsonObject u = me(r);
            JsonObject b = db().byId("banks", "id", r.p("courseSetId"));
            if (b == null) {
                throw new Fail(701, "题库不存在");
            }
            JsonArray papers = new JsonArray();
            for (JsonElement pid : b.getAsJsonArray("testpapers")) {
                JsonObject p = db().byId("papers", "id", pid.getAsString());
                JsonArray qs = new JsonArray();
                for (JsonElement e : p.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    if (db().has("collect_question", uid(u), str(p, "id") + "-" + str(q, "id"))) {
                        qs.add(obj("id", str(q, "id"), "stem", str(q, "stem"), "audioUrl", "", "is_collect", true));
                    }
                }
                if (qs.size() > 0) {
                    JsonObject t = obj("paper_id", str(p, "id"), "paper_name", str(p, "name"), "testpaperStatus", "",
                            "is_oral_task", 0, "result_id", "", "testpaper_url", "");
                    t.add("questions", qs);
                    papers.add(t);
                }
            }
            JsonObject info = obj("id", b.get("id").getAsInt(), "title", str(b, "title"), "cover", str(b, "cover"),
                    "subtitle", str(b, "subtitle"), "defaultCourseId", str(b, "defaultCourseId"), "use_new_question_android", 1);
            info.add("tags", b.get("tags"));
            JsonObject d = new JsonObject();
            d.add("courseInfo", info);
            d.add("testpapers", papers);
            return d;
        });
    }

    /**
     * The practice calendar: the first day of each month from the month of the user's first handed-in
     * paper to this one (list), today (endTime), and the days on which papers were handed in (doingList).
     */
    private static JsonObject calendar(JsonObject u) {
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        JsonArray days = new JsonArray();
        for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && "finished".equals(str(x, "status")))) {
            LocalDate day = Instant.ofEpochSecond(x.get("endTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!days.contains(new JsonPrimitive(day.toString()))) {
                days.add(day.toString());
            }
            first = day.withDayOfMonth(1).isBefore(first) ? day.withDayOfMonth(1) : first;
        }
        JsonArray months = new JsonArray();
        for (LocalDate m = first; !m.isAfter(today); m = m.plusMonths(1)) {
            months.add(m.toString());
        }
        JsonObject cal = obj("startTime", first.toString(), "endTime", today.toString());
        cal.add("list", months);
        cal.add("doingList", days);
        return cal;
    }

    /** Collects or drops one question of a paper. */
    private static JsonObject favorite(Req r, boolean on) throws Fail {
        JsonObject u = me(r);
        JsonObject p = db().byId("papers", "id", r.p("paper_id"));
        String qid = r.p("", "question_id");
        boolean known = false;
        for (JsonElement e : p == null ? new JsonArray() : p.getAsJsonArray("questions")) {
            known |= qid.equals(str(e.getAsJsonObject(), "id"));
        }
        if (!known) {
            throw new Fail(701, "题目不存在");
        }
        db().toggle("collect_question", uid(u), str(p, "id") + "-" + qid, on);
        return new JsonObject();
    }

    static List<JsonObject> banks(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db().find("banks", matching(r, "title", "subtitle"))) {
            JsonObject o = b.deepCopy();
            o.addProperty("studentNum", db().count("member_bank", str(b, "id")));
            o.addProperty("publishedTaskNum", b.has("testpapers") ? b.getAsJsonArray("testpapers").size() : 0);
            out.add(o);
        }
        return out;
    }

    private static JsonObject paper(Req r) throws Fail {
        JsonObject p = db().byId("papers", "id", r.p("id"));
        if (p == null) {
            JsonObject res = db().byId("results", "result_id", r.p("id"));
            p = res == null ? null : db().byId("papers", "id", str(res, "paper_id"));
        }
        if (p == null) {
            throw new Fail(404, "试卷不存在");
        }
        return p;
    }

    /** The signed-in user's open (or newest) result for the paper in the path. */
    private static JsonObject result(Req r) throws Fail {
        JsonObject u = me(r);
        JsonObject byId = db().byId("results", "result_id", r.p("id"));
        if (byId != null && uid(u).equals(str(byId, "uid"))) {
            return byId;
        }
        JsonObject p = paper(r);
        JsonObject found = null;
        for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id")))) {
            found = x;
        }
        if (found == null || "finished".equals(str(found, "status"))) {
            int id = db().newId();
            found = obj("result_id", id, "id", id, "uid", uid(u), "paper_id", str(p, "id"), "bank_id", str(p, "bank_id"),
                    "status", "doing", "beginTime", System.currentTimeMillis() / 1000, "screen_num", 0);
            found.add("answers", new JsonArray());
            db().add("results", found);
        }
        return found;
    }

    private static JsonObject activityTestpaper(JsonObject p, int doTimes) {
        JsonObject a = obj("isNoBack", 0, "doTimes", doTimes, "isAudioOne", 0, "redoInterval", 0,
                "limitedTime", str(p, "limitedTime"), "testMode", "normal", "isAnswerShowAnalysis", 1,
                "isShowAnalysis", 1, "isShowScore", 1, "isShowVideoAnalysis", 0, "paper_limit_time", limitSeconds(p));
        a.add("finishCondition", obj("type", "submit", "finishScore", 0));
        return a;
    }

    /** The paper's time limit (limitedTime, in minutes) in seconds, as the screens count it; 0 = none. */
    private static int limitSeconds(JsonObject p) {
        return p.get("limitedTime").getAsInt() * 60;
    }

    private static JsonObject paperInfo(JsonObject p) {
        int total = 0;
        for (JsonElement q : p.getAsJsonArray("questions")) {
            total += q.getAsJsonObject().get("score").getAsInt();
        }
        return obj("paper_id", str(p, "id"), "title", str(p, "name"), "description", "", "descriptions", "", "purpose", "", "score", total,
                "itemCount", p.getAsJsonArray("questions").size(), "explain", str(p, "explain"));
    }

    private static JsonObject activity(JsonObject p) {
        return obj("mediaType", "testpaper", "startTime", 0, "endTime", 0, "length", str(p, "limitedTime"));
    }

    private static JsonObject examInfo(Req r) throws Fail {
        JsonObject u = me(r);
        JsonObject p = paper(r);
        int done = db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id"))
                && "finished".equals(str(x, "status"))).size();
        JsonObject d = new JsonObject();
        d.add("activity", activity(p));
        d.add("activity_testpaper", activityTestpaper(p, done));
        JsonObject task = obj("can_start_check", 0, "is_env_check", 0, "env_check_explain", "", "has_check", 0);
        task.add("check_upload", obj("token", "", "qn_url", "", "key", ""));
        d.add("task", task);
        d.addProperty("doTimes", done);
        JsonObject last = null; // the user's newest answer sheet of this paper; "0" when none
        for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id")))) {
            last = x;
        }
        d.addProperty("paperStatus", last == null ? "" : str(last, "status"));
        d.addProperty("paperLastId", last == null ? "0" : str(last, "result_id"));
        // a handed-in sheet shows its result; another go starts from there ("再做一次")
        d.addProperty("canStartTestpaper", last == null || !"finished".equals(str(last, "status")));
        d.addProperty("task_url", "");
        d.add("paper_info", paperInfo(p));
        d.addProperty("is_screen", 0);
        d.addProperty("is_monitor", 0);
        d.add("monitor_rule", new JsonArray());
        d.addProperty("timer", 0);
        d.addProperty("max_screen_num", 3);
        d.addProperty("screen_num", last == null ? 0 : last.get("screen_num").getAsInt());
        d.addProperty("do_again", 1);
        d.addProperty("do_again_time", 0);
        d.addProperty("has_redo", 1);
        return d;
    }

    /** The paper's questions for the app, with the user's answers when given; with the key only for the result (withKey). */
    private static JsonArray paperData(JsonObject p, JsonObject answersById, boolean withKey) {
        JsonArray out = new JsonArray();
        int n = 1;
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray key = q.getAsJsonArray("answer");
            JsonObject o = obj("id", str(q, "id"), "type", str(q, "type"), "intro", "", "audioUrl", "", "stem", str(q, "stem"),
                    "analysis", withKey && key.size() > 0 ? "正确答案：" + keyName(q) : "",
                    "videoAnalysisUrl", "", "question_number", String.valueOf(n++), "score", q.get("score").getAsInt(),
                    "exam_type", 0, "timeLimit", 0, "startTimeLimit", 0);
            JsonArray choice = new JsonArray();
            int i = 0;
            for (JsonElement c : q.getAsJsonArray("choices")) {
                choice.add(obj("order", String.valueOf((char) ('A' + i++)), "option", c.getAsString()));
            }
            o.add("choice", choice);
            o.add("metas", q.getAsJsonArray("choices").deepCopy()); // the options, keyed by index in the app
            // a material question's sub-questions, numbered from 1 within it
            o.add("sons", q.has("sons") ? paperData(obj("questions", q.get("sons")), answersById, withKey) : new JsonArray());
            o.add("attach", new JsonArray());
            JsonArray given = answersById != null && answersById.has(str(q, "id")) ? answersById.getAsJsonArray(str(q, "id")) : new JsonArray();
            // the question's key, shown with the result; the user's own answer is in its result entry
            o.add("answer", withKey ? key.deepCopy() : new JsonArray());
            JsonArray result = new JsonArray();
            // the question's answer sheet entry (empty before any answer)
            JsonObject res = obj("audioUrl", "", "status", correct(q, given) ? "right" : given.size() == 0 ? "noAnswer" : "wrong",
                    "questionId", str(q, "id"));
            res.add("answer", given.deepCopy());
            res.add("document", new JsonArray());
            res.add("answerSort", new JsonArray());
            result.add(res);
            o.add("result", result);
            out.add(o);
        }
        return out;
    }

    /**
     * The key as the analysis names it: a true/false key by its word, as the app keys the pair ("1" is 正确,
     * "0" 错误); else its options as letters, in order: ["0", "2"] is "AC".
     */
    private static String keyName(JsonObject q) {
        JsonArray key = q.getAsJsonArray("answer");
        if (str(q, "type").startsWith("determine")) {
            return "1".equals(key.get(0).getAsString()) ? "正确" : "错误";
        }
        StringBuilder out = new StringBuilder();
        for (JsonElement k : key) {
            out.append((char) ('A' + Integer.parseInt(k.getAsString())));
        }
        return out.toString();
    }

    /** Whether the answer is the key: the same options (by index or letter) in any order, as a multiple choice is tapped. */
    private static boolean correct(JsonObject q, JsonArray given) {
        JsonArray key = q.getAsJsonArray("answer");
        if (given.size() != key.size()) {
            return false;
        }
        Set<String> want = new HashSet<>();
        for (JsonElement k : key) {
            want.add(k.getAsString());
        }
        Set<String> got = new HashSet<>();
        for (JsonElement e : given) {
            String g = e.isJsonPrimitive() ? e.getAsString() : "";
            got.add(g.length() == 1 && Character.isLetter(g.charAt(0)) ? String.valueOf(Character.toUpperCase(g.charAt(0)) - 'A') : g);
        }
        return want.equals(got);
    }

    /** The posted answers as {questionId: [answers]}. */
    private static JsonObject answers(Req r) {
        JsonObject body = Community.body(r);
        JsonObject out = new JsonObject();
        JsonArray list = body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject a = e.getAsJsonObject();
            JsonArray given = new JsonArray();
            if (a.has("answer") && a.get("answer").isJsonArray()) {
                given = a.getAsJsonArray("answer");
            } else if (a.has("answer") && a.get("answer").isJsonPrimitive()) {
                given.add(a.get("answer").getAsString());
            }
            out.add(str(a, "id"), given);
        }
        return out;
    }

    private static JsonObject startExam(Req r) throws Fail {
        JsonObject result = result(r);
        JsonObject p = db().byId("papers", "id", str(result, "paper_id"));
        JsonObject d = new JsonObject();
        d.add("activity", activity(p));
        d.add("paper_info", paperInfo(p));
        JsonObject saved = result.get("answers").isJsonObject() ? result.getAsJsonObject("answers") : null;
        d.add("paper_data", paperData(p, saved, false));
        d.addProperty("result_id", str(result, "result_id"));
        // the sheet is due its start plus the paper's limit (seconds since the epoch); 0 = no limit
        d.addProperty("paper_end_time", limitSeconds(p) == 0 ? 0 : result.get("beginTime").getAsLong() + limitSeconds(p));
        d.addProperty("screen_num", result.get("screen_num").getAsInt());
        d.addProperty("max_screen_num", 3);
        d.add("results", new JsonObject());
        return d;
    }

    /** Scores the submitted answers against the paper's key and closes the result. */
    private static JsonObject submit(Req r) throws Fail {
        JsonObject result = result(r);
        JsonObject p = db().byId("papers", "id", str(result, "paper_id"));
        JsonObject given = answers(r);
        if (given.size() == 0 && result.get("answers").isJsonObject()) {
            given = result.getAsJsonObject("answers");
        }
        int score = 0;
        int right = 0;
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray a = given.has(str(q, "id")) ? given.getAsJsonArray(str(q, "id")) : new JsonArray();
            if (correct(q, a)) {
                score += q.get("score").getAsInt();
                right++;
            }
        }
        result.add("answers", given);
        result.addProperty("score", score);
        result.addProperty("rightItemCount", right);
        result.addProperty("status", "finished");
        result.addProperty("endTime", System.currentTimeMillis() / 1000);
        JsonObject u = me(r);
        int done = db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id"))
                && "finished".equals(str(x, "status"))).size();
        JsonObject d = new JsonObject();
        d.add("activity_testpaper", activityTestpaper(p, done));
        d.addProperty("doTimes", done);
        d.addProperty("redoInterval", 0);
        d.addProperty("isShowScore", 1);
        d.addProperty("score", score);
        d.addProperty("result_id", str(result, "result_id"));
        return d;
    }

    private static JsonObject resultDetail(Req r) throws Fail {
        JsonObject u = me(r);
        JsonObject res = db().byId("results", "result_id", r.p("id"));
        if (res == null) {
            JsonObject p = paper(r);
            for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id"))
                    && "finished".equals(str(x, "status")))) {
                res = x;
            }
        }
        if (res == null || !"finished".equals(str(res, "status"))) {
            throw new Fail(404, "还没有交卷");
        }
        JsonObject p = db().byId("papers", "id", str(res, "paper_id"));
        JsonObject d = new JsonObject();
        d.add("paper_info", paperInfo(p));
        d.add("activity_testpaper", activityTestpaper(p, db().find("results", x -> uid(u).equals(str(x, "uid"))
                && str(p, "id").equals(str(x, "paper_id")) && "finished".equals(str(x, "status"))).size()));
        long begin = res.get("beginTime").getAsLong();
        long end = res.get("endTime").getAsLong();
        d.add("result_info", obj("beginTime", begin, "endTime", end, "status", "finished", "usedTime", end - begin,
                "score", res.get("score").getAsInt(), "objectiveScore", res.get("score").getAsInt(), "subjectiveScore", 0,
                "teacherSay", "", "rightItemCount", res.get("rightItemCount").getAsInt()));
        d.addProperty("do_again", 1);
        d.addProperty("do_again_time", 0);
        d.addProperty("has_redo", 1);
        d.add("paper_data", paperData(p, res.getAsJsonObject("answers"), true));
        // the score of each question type of the paper, and what the sheet got of it
        Map<String, int[]> byType = new LinkedHashMap<>();
        JsonObject given = res.getAsJsonObject("answers");
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            int[] row = byType.computeIfAbsent(str(q, "type"), t -> new int[2]);
            row[0] += q.get("score").getAsInt();
            row[1] += correct(q, given.has(str(q, "id")) ? given.getAsJsonArray(str(q, "id")) : new JsonArray()) ? q.get("score").getAsInt() : 0;
        }
        JsonArray pers = new JsonArray();
        for (Map.Entry<String, int[]> row : byType.entrySet()) {
            pers.add(obj("score", String.valueOf(row.getValue()[0]), "get", String.valueOf(row.getValue()[1]), "type", row.getKey()));
        }
        d.add("pers", pers);
        JsonArray allResults = new JsonArray();
        for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id"))
                && "finished".equals(str(x, "status")))) {
            allResults.add(obj("id", str(x, "result_id"), "endTime", str(x, "endTime"), "score", str(x, "score")));
        }
        d.add("all_results", allResults);
        d.add("activity", activity(p));
        return d;
    }

    // ---------------------------------------------------------------- courses

    private static void registerCourses() {
        route("GET", "api/v2/get_course_list", API, r -> {
            JsonArray courses = new JsonArray();
            for (JsonObject c : db().find("courses", matching(r, "title"))) {
                JsonObject o = c.deepCopy();
                o.addProperty("maxCoursePrice", str(c, "price"));
                o.add("tagsName", c.get("tags"));
                courses.add(o);
            }
            JsonObject cat = obj("name", "竞赛课程");
            cat.add("category", obj("name", "竞赛课程", "id", 1));
            cat.add("courses", courses);
            JsonArray cats = new JsonArray();
            cats.add(cat);
            JsonObject d = new JsonObject();
            d.add("categoryCourses", cats);
            return d;
        });
        route("GET", "api/video/courses", API, r -> page(r, "list", courses(r, c -> true)));
        route("GET", "api/teacher/teaching", API, r -> page(r, "list", courses(r, c -> true)));
        route("GET", "api/me/video/courses", API, r -> {
            JsonObject u = me(r);
            List<String> ids = db().targets("favorite_course", uid(u));
            return page(r, "list", courses(r, c -> ids.contains(str(c, "id"))));
        });
        route("GET", "api/video/courses/favorite", API, r -> {
            JsonObject u = me(r);
            String id = r.p("", "courseSetId", "id");
            boolean on = !db().has("favorite_course", uid(u), id);
            db().toggle("favorite_course", uid(u), id, on);
            return obj("is_favorite", on, "favoriteCount", db().count("favorite_course", id));
        });
        route("GET", "api/me/courses", API, r -> {
            JsonObject u = me(r);
            return arr(courses(r, c -> db().has("member_course", uid(u), str(c, "id"))));
        });
        route("GET", "api/v1/course/detail/{id}", V4, r -> {
            JsonObject u = user(r);
            JsonObject c = db().byId("courses", "id", r.p("id"));
            if (c == null) {
                throw new Fail(404, "课程不存在");
            }
            boolean member = u != null && db().has("member_course", uid(u), str(c, "id"));
            JsonObject d = c.deepCopy();
            d.addProperty("summary", str(c, "title"));
            d.addProperty("free", "0.00".equals(str(c, "price")));
            d.addProperty("full", false);
            d.addProperty("is_member", member);
            d.addProperty("is_can_buy", !member);
            d.addProperty("not_can_buy_reason", "");
            d.add("tagsName", c.get("tags"));
            d.addProperty("typeName", "录播");
            d.addProperty("third_link", "");
            d.addProperty("assistantQrcode", "");
            d.add("course_chapter", c.has("course_chapter") ? c.get("course_chapter").deepCopy() : new JsonArray());
            for (JsonElement t : d.getAsJsonArray("course_chapter")) {
                t.getAsJsonObject().addProperty("mediaUri", mediaUrl(r, t.getAsJsonObject()));
                t.getAsJsonObject().addProperty("task_result_status",
                        u != null && db().has("learned_task", uid(u), str(t.getAsJsonObject(), "id")) ? "finish" : "undo");
            }
            d.addProperty("toLearnTask", "");
            JsonObject teacher = c.getAsJsonArray("teachers").get(0).getAsJsonObject();
            d.add("teacher", obj("content", "", "mediumAvatar", str(teacher, "largeAvatar"), "nickname", str(teacher, "nickname")));
            JsonObject addr = address(u);
            for (String k : addr.keySet()) {
                d.add(k, addr.get(k));
            }
            d.addProperty("isWriteAddress", writeAddress(c));
            return d;
        });
        route("GET", "v51/course/detail", API, r -> {
            JsonObject u = user(r);
            JsonObject c = db().byId("courses", "id", r.p("", "course_id", "id", "courseId"));
            if (c == null) {
                throw new Fail(404, "课程不存在");
            }
            JsonObject d = c.deepCopy();
            d.add("tagsName", c.get("tags"));
            d.addProperty("bannerCover", str(c, "cover"));
            d.addProperty("toLearnTask", "");
            d.addProperty("summary", str(c, "title"));
            JsonArray teachers = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("teachers")) {
                JsonObject x = t.getAsJsonObject().deepCopy();
                x.addProperty("is_follow", false);
                teachers.add(x);
            }
            d.add("teacher", teachers);
            JsonArray tasks = new JsonArray();
            if (c.has("course_chapter")) {
                for (JsonElement t : c.getAsJsonArray("course_chapter")) {
                    JsonObject task = t.getAsJsonObject().deepCopy();
                    task.addProperty("courseId", str(c, "courseId"));
                    task.addProperty("isFree", str(c, "isFree"));
                    task.addProperty("mediaUri", mediaUrl(r, task));
                    tasks.add(task);
                }
            }
            JsonObject taskdata = obj("total", tasks.size());
            taskdata.add("tasks", tasks);
            d.add("taskdata", taskdata);
            d.addProperty("video_price", c.has("video_price") ? str(c, "video_price") : str(c, "price"));
            d.addProperty("hitNum", str(c, "studentNum"));
            d.addProperty("favoriteCount", db().count("favorite_course", str(c, "id")));
            d.add("recommend_course", new JsonArray());
            d.addProperty("is_favorite", u != null && db().has("favorite_course", uid(u), str(c, "id")));
            d.addProperty("is_buy", u != null && db().has("member_course", uid(u), str(c, "id")));
            JsonObject addr = address(u);
            for (String k : addr.keySet()) {
                d.add(k, addr.get(k));
            }
            d.addProperty("isWriteAddress", writeAddress(c));
            return d;
        });
        route("POST", "api/task/trigger", API, r -> {
            JsonObject u = me(r);
            db().toggle("learned_task", uid(u), r.p("", "taskId", "task_id"), true);
            return obj("learnprogress", db().targets("learned_task", uid(u)).size(), "task_result_status", "finish");
        });
        route("POST", "api/lessons/get_live_url", API, r -> lessonUrl(r));
        route("POST", "api/lessons/get_replay_url", API, r -> lessonUrl(r));
        route("GET", "v8/live/index", API, r -> {
            // sessions not yet over are on (or to be reserved); the others are replays
            String now = Store.now();
            JsonArray doing = new JsonArray();
            JsonArray ended = new JsonArray();
            for (JsonObject l : all("lives")) {
                JsonObject o = l.deepCopy();
                o.addProperty("start_time_str", str(l, "start_time").substring(0, 16));
                o.addProperty("look_num", db().count("live_look", str(l, "id")));
                (str(l, "end_time").compareTo(now) > 0 ? doing : ended).add(o);
            }
            JsonObject d = new JsonObject();
            d.add("doing_lists", doing);
            d.add("end_lists", ended);
            return d;
        });
        route("GET", "v8/live/add_num", API, r -> {
            String id = r.p("", "id", "live_id");
            db().toggle("live_look", uid(user(r)) + ":" + db().newId(), id, true);
            return obj("look_num", db().count("live_look", id));
        });
        route("GET", "api/homepage/get_category", API, r -> {
            JsonObject u = user(r);
            JsonArray cats = new JsonArray();
            JsonArray list = new JsonArray();
            for (String[] c : new String[][]{{"1", "数学"}, {"2", "计算机"}}) {
                cats.add(obj("id", c[0], "name", c[1]));
                JsonArray third = new JsonArray();
                third.add(obj("id", c[0], "name", c[1], "isSelected", c[0].equals(str(u, "user_category"))));
                JsonObject second = obj("name", c[1]);
                second.add("third", third);
                JsonArray seconds = new JsonArray();
                seconds.add(second);
                JsonObject item = obj("name", c[1], "icount", "1", "icon", "");
                item.add("second", seconds);
                list.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("category_courses", cats);
            d.add("list", list);
            return d;
        });
        route("GET", "api/homepage/get_tag", API, r -> {
            JsonObject u = user(r);
            JsonArray list = new JsonArray();
            String[] tags = {"数学建模", "程序设计", "创新创业"};
            for (int i = 0; i < tags.length; i++) {
                list.add(obj("id", String.valueOf(i + 1), "name", tags[i], "isSelected", Account.labels(u).contains(i + 1)));
            }
            JsonObject d = obj("isOpen", "1");
            d.add("list", list);
            return d;
        });
        route("GET", "api/couponlist", API, r -> Services.coupons(r));
        // interpretation (oral) exams use the question banks' papers: undone, then doing once started,
        // submitted when the last answer (or the hand-in) is saved
        route("GET", "api/task_detail", API, r -> {
            JsonObject u = me(r);
            JsonObject p = oralPaper(r.p("", "taskId", "task_id"));
            JsonObject res = oralResult(u, p, false);
            int done = db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id"))
                    && "submitted".equals(str(x, "status"))).size();
            JsonObject d = obj("testpaperLength", limitSeconds(p), "testpaperStatus", res == null ? "undone" : str(res, "status"),
                    "testpaperStartTime", "0", "testpaperEndTime", "0", "testMode", "normal", "is_show_score", 0, "contest_id", "");
            d.add("testpaperData", obj("doTimes", String.valueOf(done), "examExplainHtml", str(p, "explain"), "typeDescriptionHtml", ""));
            // the example that the device check plays and has the user record
            JsonObject example = p.getAsJsonObject("example");
            d.add("example", obj("id", str(example, "id"), "audioUrl", Files.url(r, str(example, "audio_key"))));
            return d;
        });
        route("GET", "api/v2/task/start", API, r -> {
            JsonObject u = me(r);
            JsonObject p = oralPaper(r.p("", "taskId", "task_id"));
            JsonObject res = oralResult(u, p, true);
            JsonObject answers = res.getAsJsonObject("answers");
            JsonArray questions = new JsonArray();
            String current = null;
            for (JsonElement e : p.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                int limit = q.has("time_limit") ? q.get("time_limit").getAsInt() : 0;
                JsonObject o = obj("type", str(q, "type"), "id", str(q, "id"), "stem", str(q, "stem"), "startTimeLimit", limit > 0 ? "1" : "0",
                        "timeLimit", limit, "audioUrl", str(q, "audio_key").isEmpty() ? "" : Files.url(r, str(q, "audio_key")));
                o.add("metas", q.getAsJsonArray("choices").deepCopy());
                questions.add(o);
                if (current == null && !answers.has(str(q, "id"))) {
                    current = str(q, "id");
                }
            }
            // the time left of the paper's limit since the start
            long rest = res.get("beginTime").getAsLong() + limitSeconds(p) - System.currentTimeMillis() / 1000;
            JsonObject d = obj("currentQuestionId", current == null ? "" : current, "restTime", Math.max(0, rest));
            d.add("studentQuestion", questions);
            return d;
        });
        route("POST", "api/v2/task/save_answer", API, r -> {
            JsonObject u = me(r);
            JsonObject in = Community.body(r);
            JsonObject p = oralPaper(str(in, "taskId"));
            JsonObject res = oralResult(u, p, false);
            if (res == null || !"doing".equals(str(res, "status"))) {
                throw new Fail(1, "考试未开始");
            }
            JsonObject answers = res.getAsJsonObject("answers");
            String next = null;
            boolean found = false;
            for (JsonElement e : p.getAsJsonArray("questions")) {
                String id = str(e.getAsJsonObject(), "id");
                if (found && next == null && !answers.has(id)) {
                    next = id;
                }
                found |= id.equals(str(in, "questionId"));
            }
            if (!found) {
                throw new Fail(1, "题目不存在");
            }
            JsonObject a = obj("audio_url", str(in, "audio_url"));
            a.add("answer", in.has("answer") && in.get("answer").isJsonArray() ? in.get("answer") : new JsonArray());
            answers.add(str(in, "questionId"), a);
            boolean handedIn = next == null || in.has("submitted") && in.get("submitted").getAsBoolean();
            if (handedIn) {
                res.addProperty("status", "submitted");
                res.addProperty("endTime", System.currentTimeMillis() / 1000);
            }
            return obj("nextQuestionId", handedIn ? "" : next, "testResult", handedIn);
        });
        route("POST", "api/question_video", API, r -> new JsonObject());
        // the times the exam page was left, counted per user and task
        route("POST", "api/get_screen", API, r -> obj("screen_num", db().targets("left_screen:" + str(Community.body(r), "taskId"),
                uid(me(r))).size(), "max_screen_num", 3));
        route("POST", "api/save_screen", API, r -> {
            String kind = "left_screen:" + str(Community.body(r), "taskId");
            db().toggle(kind, uid(me(r)), String.valueOf(db().newId()), true);
            return obj("screen_num", db().targets(kind, uid(me(r))).size(), "max_screen_num", 3);
        });
    }

    private static JsonObject oralPaper(String taskId) throws Fail {
        JsonObject p = db().byId("papers", "id", taskId);
        if (p == null || !p.has("is_oral_task")) {
            throw new Fail(404, "试卷不存在");
        }
        return p;
    }

    /** The user's newest sheet of an oral paper (null when none); start opens one when none is open. */
    private static JsonObject oralResult(JsonObject u, JsonObject p, boolean start) throws Fail {
        JsonObject found = null;
        for (JsonObject x : db().find("results", x -> uid(u).equals(str(x, "uid")) && str(p, "id").equals(str(x, "paper_id")))) {
            found = x;
        }
        if (start && found != null && "submitted".equals(str(found, "status"))) {
            throw new Fail(1, "你已完成考试");
        }
        if (start && found == null) {
            int id = db().newId();
            found = obj("result_id", id, "id", id, "uid", uid(u), "paper_id", str(p, "id"), "bank_id", str(p, "bank_id"),
                    "status", "doing", "beginTime", System.currentTimeMillis() / 1000, "screen_num", 0);
            found.add("answers", new JsonObject());
            db().add("results", found);
        }
        return found;
    }

    /** "1" when the course ships something (a book) and so needs the buyer's address, else "0". */
    private static String writeAddress(JsonObject course) {
        return "1".equals(str(course, "isWriteAddress")) ? "1" : "0";
    }

    static List<JsonObject> courses(Req r, java.util.function.Predicate<JsonObject> filter) {
        JsonObject u = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db().find("courses", matching(r, "title"))) {
            if (filter.test(c)) {
                JsonObject o = c.deepCopy();
                o.addProperty("is_favorite", u != null && db().has("favorite_course", uid(u), str(c, "id")));
                o.addProperty("favoriteCount", db().count("favorite_course", str(c, "id")));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject lessonUrl(Req r) throws Fail {
        JsonObject u = me(r);
        // the app sends the lesson's task id ("id"); the course is the one that holds it
        String taskId = r.p("", "taskId", "task_id", "id");
        for (JsonObject c : all("courses")) {
            for (JsonElement t : c.has("course_chapter") ? c.getAsJsonArray("course_chapter") : new JsonArray()) {
                if (taskId.equals(str(t.getAsJsonObject(), "id"))) {
                    if (!"0.00".equals(str(c, "price")) && !db().has("member_course", uid(u), str(c, "id"))) {
                        throw new Fail(1, "请先购买课程");
                    }
                    boolean replay = r.path.contains("replay");
                    String key = str(t.getAsJsonObject(), replay ? "replay_key" : "live_key");
                    if (key.isEmpty()) {
                        throw new Fail(1, replay ? "回放生成中，请稍等" : "直播尚未开始");
                    }
                    return obj("play_url", Files.base(r) + "files/" + key);
                }
            }
        }
        throw new Fail(404, "课时不存在");
    }

    /** A task's video as the server stores it (media_key), served under files/; else its mediaUri. */
    static String mediaUrl(Req r, JsonObject task) {
        String key = str(task, "media_key");
        return key.isEmpty() ? str(task, "mediaUri") : Files.base(r) + "files/" + key;
    }

    // ---------------------------------------------------------------- books, cart, orders

    private static void registerShop() {
        route("GET", "books", API, r -> {
            JsonObject d = new JsonObject();
            d.add("banner_list", db().table("banners").deepCopy());
            d.add("goods_list", page(r, "data_list", books(r)));
            return d;
        });
        route("GET", "classify/set_classify", API, r -> {
            JsonObject d = new JsonObject();
            d.add("data", db().table("book_classes").deepCopy());
            return d;
        });
        route("GET", "goods", API, r -> {
            JsonObject u = user(r);
            JsonObject b = db().byId("books", "goods_id", r.p("", "goods_id", "id"));
            if (b == null) {
                throw new Fail(404, "商品不存在");
            }
            JsonObject g = b.deepCopy();
            boolean focus = u != null && db().has("collect_goods", uid(u), str(b, "goods_id"));
            g.addProperty("is_focus", focus);
            g.addProperty("sale_focus", String.valueOf(db().count("collect_goods", str(b, "goods_id"))));
            g.addProperty("detail", "<p>" + str(b, "name") + "</p>");
            g.addProperty("is_user_words_require", 0);
            g.addProperty("user_words_tips", "");
            g.addProperty("btn_name", "立即购买");
            g.addProperty("is_show_sale", 1);
            g.addProperty("goods_type", 1);
            JsonObject d = address(u);
            d.addProperty("is_delivery_address", d.get("is_address").getAsBoolean());
            d.add("delivery_address", d.get("address"));
            d.add("goods", g);
            d.addProperty("customer_before", "");
            d.addProperty("customer_after", "");
            d.addProperty("customer_service", "");
            return d;
        });
        route("GET", "education/collect/add/goods", API, toggle("collect_goods", true, "goods_id", "id"));
        route("GET", "education/collect/cancel/goods", API, toggle("collect_goods", false, "goods_id", "id"));
        route("GET", "collect/my_collect", API, r -> {
            JsonObject u = me(r);
            List<String> ids = db().targets("collect_goods", uid(u));
            JsonObject d = new JsonObject();
            d.add("data_list", arr(db().find("books", b -> ids.contains(str(b, "goods_id")))));
            return d;
        });
        route("GET", "cart_one_add", API, r -> {
            JsonObject u = me(r);
            String gid = r.p("", "goods_id");
            if (db().byId("books", "goods_id", gid) == null) {
                throw new Fail(404, "商品不存在");
            }
            JsonObject item = cartItem(u, gid);
            if (item == null) {
                item = obj("uid", uid(u), "goods_id", gid, "total", 0);
                db().add("cart", item);
            }
            // type 1 adds the amount, type 2 sets the count to it
            int amount = Math.max(1, r.i("amount", r.i("num", 1)));
            int n = r.i("type", 1) == 2 ? amount : item.get("total").getAsInt() + amount;
            item.addProperty("total", n);
            return obj("total", n);
        });
        route("POST", "cart_one_delete", API, r -> {
            JsonObject u = me(r);
            JsonObject in = Community.body(r);
            if (in.has("data") && in.get("data").isJsonArray()) {
                for (JsonElement gid : in.getAsJsonArray("data")) {
                    db().table("cart").remove(cartItem(u, gid.getAsString()));
                }
                return new JsonObject();
            }
            JsonObject item = cartItem(u, r.p("", "goods_id"));
            if (item != null) {
                int n = item.get("total").getAsInt() - 1;
                if (n <= 0) {
                    db().table("cart").remove(item);
                } else {
                    item.addProperty("total", n);
                }
            }
            return new JsonObject();
        });
        route("GET", "cart/cart", API, r -> {
            JsonObject u = me(r);
            JsonArray list = new JsonArray();
            for (JsonObject item : db().find("cart", c -> uid(u).equals(str(c, "uid")))) {
                JsonObject b = db().byId("books", "goods_id", str(item, "goods_id"));
                list.add(obj("goods_id", str(b, "goods_id"), "img_url", str(b, "img_url"), "name", str(b, "name"),
                        "unit_price", str(b, "sale_price"), "total", item.get("total").getAsInt(), "status", 1, "stock", str(b, "stock")));
            }
            JsonObject d = address(u);
            d.add("enter_list", list);
            return d;
        });
        route("GET", "api/v1/address/getAddress", V4, r -> address(me(r)));
        route("POST", "api/v1/address/addAddress", V4, r -> saveAddress(r));
        route("POST", "g/add_address", API, r -> saveAddress(r));
        route("POST", "g/update_address", API, r -> saveAddress(r));

        // goods orders
        route("POST", "api/v1/goodsOrder/createOrder", V4, r -> {
            JsonObject u = me(r);
            JsonObject in = Community.body(r);
            List<JsonObject> items = new ArrayList<>();
            JsonArray gone = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (JsonElement e : in.has("data") && in.get("data").isJsonArray() ? in.getAsJsonArray("data") : new JsonArray()) {
                JsonObject want = e.getAsJsonObject();
                JsonObject b = db().byId("books", "goods_id", str(want, "goods_id"));
                int count = want.has("count") ? want.get("count").getAsInt() : 1;
                if (b == null || b.get("stock").getAsInt() < count) {
                    gone.add(obj("img_url", str(b, "img_url"), "name", str(b, "name")));
                    continue;
                }
                JsonObject line = b.deepCopy();
                line.addProperty("buy_count", count);
                line.addProperty("goods_name", str(b, "name"));
                items.add(line);
                ids.append(ids.length() == 0 ? "" : ",").append(str(b, "goods_id"));
            }
            if (items.isEmpty() || gone.size() > 0) {
                throw new Fail(6110, "购物车已变化", obj("list", gone));
            }
            double total = 0;
            for (JsonObject line : items) {
                total += Double.parseDouble(str(line, "sale_price")) * line.get("buy_count").getAsInt();
            }
            JsonObject o = order(u, "book", ids.toString(), String.format("%.2f", total), "图书订单");
            o.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000)); // book orders count in seconds
            o.addProperty("user_words", str(in, "user_words"));
            o.add("goods_list", arr(items));
            for (JsonObject line : items) {
                JsonObject c = cartItem(u, str(line, "goods_id"));
                if (c != null) {
                    db().table("cart").remove(c);
                }
            }
            return payParams(o);
        });
        route("GET", "api/v1/goodsOrder/lists", V4, r -> {
            JsonObject u = me(r);
            String status = r.p("", "status", "pay_status");
            return page(r, "list", orders(u, "book", o -> status.isEmpty() || status.equals(str(o, "pay_status"))));
        });
        route("GET", "api/v1/goodsOrder/detail/{id}", V4, r -> {
            JsonObject o = myOrder(r, "id");
            JsonObject d = new JsonObject();
            JsonObject info = o.deepCopy();
            info.remove("goods_list");
            // book orders count in seconds; an unpaid order has no pay time (0)
            String paid = str(o, "pay_time");
            info.addProperty("pay_time", paid.isEmpty() ? "0" : paid.contains("-")
                    ? String.valueOf(java.sql.Timestamp.valueOf(paid).getTime() / 1000) : paid);
            info.add("extra_express_data", new JsonArray());
            info.addProperty("express_name", "");
            info.addProperty("express_sn", "");
            info.addProperty("extra_express_sn", "");
            info.addProperty("is_show_extra_express", 0);
            info.addProperty("is_address", str(o, "user_name").isEmpty() ? 0 : 1);
            d.add("order_info", info);
            d.add("goods_list", o.has("goods_list") ? o.get("goods_list").deepCopy() : new JsonArray());
            for (JsonElement line : d.getAsJsonArray("goods_list")) {
                JsonObject g = line.getAsJsonObject();
                g.add("certificate_info", new JsonArray());
                g.addProperty("customer_service", "");
                g.addProperty("express_fee_info", "");
                g.addProperty("is_need_express_fee", 0);
                g.addProperty("is_shipments", 1);
            }
            // paid and not yet shipped nor being refunded
            d.addProperty("can_refund", "1".equals(str(o, "pay_status")) && "0".equals(str(o, "delivery_status"))
                    && !"refunding".equals(str(o, "status")));
            d.addProperty("goods_type", 1);
            d.addProperty("redeem_code", "");
            d.addProperty("redeem_detail", "");
            d.add("service_after", obj("service_url", ""));
            d.addProperty("express_fee", "0.00");
            d.addProperty("express_address", str(o, "address"));
            return d;
        });
        route("GET", "api/v1/goodsOrder/cancelOrder/{orderId}", V4, r -> {
            JsonObject o = myOrder(r, "orderId");
            if (!"0".equals(str(o, "pay_status"))) {
                throw new Fail(1, "订单不可取消");
            }
            o.addProperty("status", "cancelled");
            o.addProperty("pay_status", "-1");
            return new JsonObject();
        });
        route("POST", "api/v1/goodsOrder/refundApply/{orderId}", V4, r -> {
            JsonObject o = myOrder(r, "orderId");
            if (!"1".equals(str(o, "pay_status"))) {
                throw new Fail(1, "未支付的订单不能退款");
            }
            o.addProperty("status", "refunding");
            return new JsonObject();
        });
        route("GET", "api/v1/goodsOrder/express/{order_id}", V4, r -> express(r));
        route("GET", "api/v1/goodsOrder/extraExpress/{order_id}", V4, r -> express(r));
        route("POST", "api/v1/goodsOrder/saveInfo/{orderId}/{goodId}", V4, r -> {
            JsonObject o = myOrder(r, "orderId");
            o.add("identity_info", Community.body(r));
            return new JsonObject();
        });
        route("POST", "api/v1/orderPay/goodsPay/{pay_id}", V4, r -> payParams(orderBy(r, "pay_id", r.p("pay_id"))));

        // edu orders (courses, question banks)
        route("POST", "api/course/create_order", API, r -> {
            JsonObject u = me(r);
            JsonObject c = db().byId("courses", "id", r.p("", "targetId", "courseId", "course_id"));
            if (c == null) {
                throw new Fail(404, "课程不存在");
            }
            // the price less the user's coupons that the order names
            JsonObject in = Community.body(r);
            double off = 0;
            for (JsonElement code : in.has("couponCode") && in.get("couponCode").isJsonArray() ? in.getAsJsonArray("couponCode") : new JsonArray()) {
                for (JsonObject cp : db().find("coupons", cp -> uid(u).equals(str(cp, "uid")))) {
                    if (code.getAsString().equals(str(cp, "code"))
                            && (str(cp, "targetCourseId").isEmpty() || str(c, "id").equals(str(cp, "targetCourseId")))) {
                        off += Double.parseDouble(str(cp.getAsJsonObject("batch"), "rate"));
                    }
                }
            }
            double price = Double.parseDouble(str(c, "price"));
            JsonObject o = order(u, "course", str(c, "id"), String.format("%.2f", Math.max(0, price - off)), str(c, "title"));
            o.addProperty("fix_price", str(c, "price"));
            o.addProperty("coupon_discount", String.format("%.2f", Math.min(price, off)));
            // a course that ships something keeps the address that the order page sent
            if ("1".equals(writeAddress(c))) {
                for (String[] k : new String[][]{{"province_name", "province"}, {"city_name", "city"}, {"county_name", ""},
                        {"address_name", "address"}, {"user_name", "user_name"}, {"phone", "phone"}}) {
                    o.addProperty(k[0], str(in, k[1]));
                }
            }
            return obj("sn", str(o, "sn"), "createdTime", str(o, "createdTime"));
        });
        route("POST", "api/course/buy", API, r -> {
            JsonObject u = me(r);
            JsonObject c = db().byId("courses", "id", r.p("", "courseId", "course_id", "targetId"));
            if (c == null || !"0.00".equals(str(c, "price"))) {
                throw new Fail(1, "请先支付");
            }
            db().toggle("member_course", uid(u), str(c, "id"), true);
            return new JsonObject();
        });
        route("GET", "api/course/order_alipay", API, r -> payParams(orderBy(r, "sn", r.p("sn"))));
        route("GET", "api/course/order_wxpay", API, r -> payParams(orderBy(r, "sn", r.p("sn"))));
        // buying a bank's answer analysis: a new unpaid order of type question (the app's order lists name it so)
        route("POST", "api/course/questionPay", API, r -> {
            JsonObject u = me(r);
            JsonObject b = db().byId("banks", "id", r.p("", "targetId"));
            if (b == null) {
                throw new Fail(404, "题库不存在");
            }
            // the price less the user's coupons that the order names
            JsonObject in = Community.body(r);
            double off = 0;
            for (JsonElement code : in.has("couponCode") && in.get("couponCode").isJsonArray() ? in.getAsJsonArray("couponCode") : new JsonArray()) {
                for (JsonObject cp : db().find("coupons", cp -> uid(u).equals(str(cp, "uid")))) {
                    if (code.getAsString().equals(str(cp, "code"))
                            && (str(cp, "targetCourseId").isEmpty() || str(b, "id").equals(str(cp, "targetCourseId")))) {
                        off += Double.parseDouble(str(cp.getAsJsonObject("batch"), "rate"));
                    }
                }
            }
            double price = Double.parseDouble(str(b, "price"));
            JsonObject o = order(u, "question", str(b, "id"), String.format("%.2f", Math.max(0, price - off)), str(b, "title"));
            o.addProperty("fix_price", str(b, "price"));
            o.addProperty("coupon_discount", String.format("%.2f", Math.min(price, off)));
            return payParams(o);
        });
        route("GET", "api/course/questionInfo", API, r -> {
            JsonObject b = db().byId("banks", "id", r.p("", "courseId", "id"));
            if (b == null) {
                throw new Fail(404, "题库不存在");
            }
            JsonObject d = obj("title", str(b, "title"), "cover", str(b, "cover"), "price", str(b, "price"));
            JsonArray prices = new JsonArray();
            prices.add(obj("deadline", "365", "price", str(b, "price")));
            d.add("analysisPrice", prices);
            return d;
        });
        route("GET", "api/v1/order/question/{courseId}", V4, r -> {
            JsonObject b = db().byId("banks", "id", r.p("courseId"));
            if (b == null) {
                throw new Fail(404, "题库不存在");
            }
            return obj("amount", str(b, "price"), "subjects", str(b, "subjects"), "subtitle", str(b, "subtitle"), "title", str(b, "title"));
        });
        route("POST", "api/v1/order/questionOrderCreate/{id}", V4, r -> {
            JsonObject u = me(r);
            JsonObject b = db().byId("banks", "id", r.p("id"));
            if (b == null) {
                throw new Fail(404, "题库不存在");
            }
            JsonObject o = order(u, "questionBank", str(b, "id"), str(b, "price"), str(b, "title"));
            return "1".equals(r.p("pay_type")) ? obj("body", str(payParams(o), "alipay_order")) : wx(o);
        });
        route("GET", "api/v1/order/freeOrder/{id}", V4, r -> {
            JsonObject u = me(r);
            JsonObject b = db().byId("banks", "id", r.p("id"));
            if (b == null || !"0.00".equals(str(b, "price"))) {
                throw new Fail(1, "该题库需付费");
            }
            db().toggle("member_bank", uid(u), str(b, "id"), true);
            return new JsonObject();
        });
        // an unpaid order paid again: Alipay's order string as body (pay_type 1), else WeChat's fields
        route("GET", "api/v1/order/continuePay", V4, r -> {
            JsonObject o = orderBy(r, "sn", r.p("", "sn", "order_sn"));
            return "1".equals(r.p("pay_type")) ? obj("body", str(payParams(o), "alipay_order")) : wx(o);
        });
        route("GET", "api/v5/my/orders", API, r -> {
            JsonObject u = me(r);
            String type = r.p("", "targetType", "type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(u, null, o -> !"book".equals(str(o, "target_type"))
                    && (type.isEmpty() || str(o, "target_type").startsWith(type) || type.startsWith(str(o, "target_type"))))) {
                JsonObject x = o.deepCopy();
                boolean bank = str(o, "target_type").startsWith("question");
                JsonObject target = db().byId(bank ? "banks" : "courses", "id", str(o, "target_id"));
                x.addProperty("id", str(o, "order_id"));
                x.addProperty("targetId", str(o, "target_id"));
                x.addProperty("targetType", str(o, "target_type"));
                x.addProperty("type", bank ? "question" : "course");
                x.addProperty("totalPrice", str(o, "fix_price"));
                x.addProperty("amount", str(o, "pay_price"));
                // the address the order ships to, when its course needs one
                boolean ships = !bank && target != null && "1".equals(writeAddress(target));
                x.addProperty("isWriteAddress", ships ? "1" : "0");
                x.addProperty("is_show_address", ships && !str(o, "user_name").isEmpty() ? 1 : 0);
                x.addProperty("province", str(o, "province_name"));
                x.addProperty("city", str(o, "city_name"));
                x.addProperty("address", str(o, "county_name") + str(o, "address_name"));
                // the order pages read their times in seconds; no end date is "0"
                x.addProperty("createdTime", o.has("createdTime") ? str(o, "createdTime")
                        : String.valueOf(java.sql.Timestamp.valueOf(str(o, "create_time")).getTime() / 1000));
                x.addProperty("deadline", "0");
                x.addProperty("status", "0".equals(str(o, "pay_status")) ? "created" : str(o, "status"));
                x.addProperty("isCourseExits", target != null);
                x.addProperty("courseType", "video".equals(str(target, "type")) ? "videoCourse" : str(o, "target_type"));
                x.addProperty("cover", str(target, "cover"));
                x.addProperty("bannerCover", str(target, "cover"));
                x.addProperty("couponDiscount", str(o, "coupon_discount").isEmpty() ? "0.00" : str(o, "coupon_discount"));
                x.addProperty("customer_service", "");
                list.add(x);
            }
            JsonObject d = page(r, "orders", list);
            return d;
        });
        // contest / activity sign-up payment
        route("POST", "order_pay/pay", API, r -> {
            JsonObject u = me(r);
            // the fee of the contest (team_id) or activity (member_id) that the sign-up page recorded
            boolean contest = "1".equals(r.p("type"));
            String entry = r.p("", "team_id", "member_id");
            JsonObject e = contest ? db().byId("teams", "team_id", entry) : db().byId("active_members", "member_id", entry);
            JsonObject target = e == null ? null : contest ? db().byId("contests", "contest_id", str(e, "contest_id"))
                    : db().byId("activities", "active_id", str(e, "active_id"));
            if (target == null || !uid(u).equals(str(e, contest ? "leader_uid" : "uid"))) {
                throw new Fail(1, "报名信息不存在，请刷新后重试");
            }
            JsonObject o = order(u, contest ? "contest" : "active", entry, str(target, "fee"), "报名费");
            JsonObject p = payParams(o);
            p.addProperty("pay_type", r.p("", "pay_way"));
            return p;
        });
    }

    static List<JsonObject> books(Req r) {
        String cls = r.p("", "level_one", "class_id", "father_id");
        String seller = r.p("", "create_uid");
        return db().find("books", b -> matching(r, "name").test(b) && (cls.isEmpty() || cls.equals(str(b, "class_id")))
                && (seller.isEmpty() || seller.equals(str(b, "create_uid"))));
    }

    private static JsonObject cartItem(JsonObject u, String gid) {
        for (JsonObject c : db().find("cart", c -> uid(u).equals(str(c, "uid")) && gid.equals(str(c, "goods_id")))) {
            return c;
        }
        return null;
    }

    static JsonObject address(JsonObject u) {
        JsonObject a = null;
        for (JsonObject x : db().find("addresses", x -> uid(u).equals(str(x, "uid")))) {
            a = x;
        }
        JsonObject d = obj("is_address", a != null, "isset_address", a == null ? 0 : 1);
        for (String k : new String[]{"address_id", "user_name", "phone", "province_name", "city_name", "county_name", "short_address", "address", "detail_address"}) {
            d.addProperty(k, str(a, k));
        }
        d.add("address", a == null ? new JsonObject() : a.deepCopy());
        return d;
    }

    private static JsonObject saveAddress(Req r) throws Fail {
        JsonObject u = me(r);
        JsonObject in = Community.body(r);
        JsonObject a = db().byId("addresses", "address_id", str(in, "address_id").isEmpty() ? r.p("address_id") : str(in, "address_id"));
        if (a == null) {
            a = obj("address_id", String.valueOf(db().newId()), "uid", uid(u));
            db().add("addresses", a);
        }
        for (String k : new String[]{"user_name", "phone", "province_name", "city_name", "county_name", "detail_address", "province_id"}) {
            String v = str(in, k).isEmpty() ? r.p(k) : str(in, k);
            if (v != null && !v.isEmpty()) {
                a.addProperty(k, v);
            }
        }
        // the app's address form sends the phone as tel and the area as "province|city|county"
        String tel = r.p("", "tel");
        if (!tel.isEmpty()) {
            a.addProperty("phone", tel);
        }
        String[] area = r.p("", "address").split("\\|");
        if (area.length == 3) {
            a.addProperty("province_name", area[0]);
            a.addProperty("city_name", area[1]);
            a.addProperty("county_name", area[2]);
        }
        a.addProperty("short_address", str(a, "detail_address"));
        a.addProperty("address", str(a, "province_name") + str(a, "city_name") + str(a, "county_name") + str(a, "detail_address"));
        // from an order's page (order_id): the order ships to the address as changed
        JsonObject o = db().byId("orders", "order_id", r.p("order_id"));
        if (o != null && uid(u).equals(str(o, "uid"))) {
            for (String k : new String[]{"address_id", "user_name", "phone", "province_name", "city_name", "county_name", "address"}) {
                o.addProperty(k, str(a, k));
            }
            o.addProperty("address_name", str(a, "detail_address"));
        }
        JsonObject d = address(u);
        d.addProperty("address_id", str(a, "address_id"));
        return d;
    }

    /** A new unpaid order. */
    static JsonObject order(JsonObject u, String type, String target, String price, String title) {
        int id = db().newId();
        String sn = "SN" + id;
        JsonObject o = obj("order_id", id, "id", id, "pay_id", "P" + id, "order_sn", sn, "sn", sn, "order_number", sn,
                "uid", uid(u), "target_type", type, "target_id", target, "title", title, "pay_price", price, "pay_fee", price,
                "fix_price", price, "pay_status", "0", "status", "created", "delivery_status", "0",
                "create_time", Store.now(), "pay_time", "", "remark", title);
        o.addProperty("createdTime", String.valueOf(System.currentTimeMillis() / 1000)); // edu orders count in seconds
        JsonObject addr = address(u);
        for (String k : new String[]{"address_id", "user_name", "phone", "province_name", "city_name", "county_name"}) {
            o.add(k, addr.get(k));
        }
        o.addProperty("address", str(addr.getAsJsonObject("address"), "address"));
        o.addProperty("address_name", str(addr, "detail_address"));
        db().add("orders", o);
        return o;
    }

    static List<JsonObject> orders(JsonObject u, String type, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Community.newest("orders")) {
            if (uid(u).equals(str(o, "uid")) && (type == null || type.equals(str(o, "target_type"))) && filter.test(o)) {
                JsonObject x = o.deepCopy();
                x.addProperty("good_num", x.has("goods_list") ? x.getAsJsonArray("goods_list").size() : 1);
                if (!x.has("goods_list")) {
                    x.add("goods_list", new JsonArray());
                }
                out.add(x);
            }
        }
        return out;
    }

    private static JsonObject myOrder(Req r, String var) throws Fail {
        JsonObject u = me(r);
        JsonObject o = db().byId("orders", "order_id", r.p(var));
        if (o == null || !uid(u).equals(str(o, "uid"))) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private static JsonObject orderBy(Req r, String key, String value) throws Fail {
        JsonObject u = me(r);
        JsonObject o = db().byId("orders", key, value);
        if (o == null || !uid(u).equals(str(o, "uid"))) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private static JsonObject express(Req r) throws Fail {
        JsonObject o = myOrder(r, "order_id");
        JsonObject d = obj("express_name", "", "express_sn", "", "status", "0".equals(str(o, "delivery_status")) ? "未发货" : "已发货");
        d.add("list", new JsonArray());
        return d;
    }

    /** WeChat pay parameters for an order; the WeChat SDK does the paying, so the order stays unpaid here. */
    static JsonObject wx(JsonObject o) {
        String nonce = Store.randomText(16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject w = obj("appid", "", "partnerid", "", "prepayid", "prepay_" + str(o, "pay_id"), "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", Store.md5(str(o, "pay_id") + nonce + ts), "body", str(o, "title"));
        return w;
    }

    static JsonObject payParams(JsonObject o) {
        JsonObject w = wx(o);
        JsonObject d = w.deepCopy();
        d.addProperty("pay_id", str(o, "pay_id"));
        d.addProperty("order_id", str(o, "order_id"));
        d.addProperty("order_sn", str(o, "order_sn"));
        d.addProperty("pay_type", "");
        d.addProperty("alipay_order", "out_trade_no=" + str(o, "order_sn") + "&total_amount=" + str(o, "pay_price"));
        d.add("wxpay_order", w);
        d.add("pay_data", w);
        return d;
    }

    // ---------------------------------------------------------------- vip, coins, sign-in, wallet

    private static void registerCoins() {
        route("GET", "v8/vip/levels_group", API, r -> {
            JsonObject d = obj("wechat_code", "");
            // the plans of each card (green 1, silver 2, golden 3) as the VIP page reads them
            String[] tiers = {"", "green", "silver", "golden"};
            for (int level = 1; level <= 3; level++) {
                JsonArray plans = new JsonArray();
                for (JsonObject lv : db().find("vip_levels", lv -> true)) {
                    if (str(lv, "level").equals(String.valueOf(level))) {
                        JsonObject p = obj("id", str(lv, "id"), "title", str(lv, "name"), "price", str(lv, "price"),
                                "fix_price", str(lv, "price"), "vip_level", str(lv, "level"), "is_default", plans.size() == 0 ? 1 : 0,
                                "rights_url", "", "interest_type", "", "interest_num", str(lv, "days"), "remind", "", "sort", str(lv, "id"));
                        p.add("rights", rights(level, null));
                        plans.add(p);
                    }
                }
                d.add(tiers[level], plans);
            }
            JsonArray buyers = new JsonArray();
            for (JsonObject o : db().find("orders", o -> "vip".equals(str(o, "target_type")) && "1".equals(str(o, "pay_status")))) {
                buyers.add(obj("desc", str(db().user(str(o, "uid")), "real_name") + " 开通了" + str(o, "title")));
            }
            d.add("vip_user_list", buyers);
            return d;
        });
        route("POST", "vip/create_order", API, r -> {
            JsonObject u = me(r);
            JsonObject in = Community.body(r);
            JsonObject lv = db().byId("vip_levels", "id", str(in, "rule_id"));
            if (lv == null) {
                throw new Fail(1, "会员套餐不存在");
            }
            return obj("pay_id", str(order(u, "vip", str(lv, "level"), str(lv, "price"), str(lv, "name")), "pay_id"));
        });
        route("GET", "continue_pay/vip_pay", API, r -> {
            JsonObject p = payParams(orderBy(r, "pay_id", r.p("pay_id")));
            p.addProperty("pay_type", r.p("", "pay_type_id"));
            return p;
        });
        route("GET", "vip/vip_reload", API, r -> {
            JsonObject u = me(r);
            JsonObject o = db().byId("orders", "pay_id", r.p("", "pay_id"));
            JsonObject d = vip(u);
            d.addProperty("saikr_api_token", str(u, "saikr_api_token"));
            d.addProperty("pay_status", o == null ? "0" : str(o, "pay_status"));
            return d;
        });
        route("GET", "vip/buy_list", API, r -> {
            // what was bought: paid orders, their time in seconds
            List<JsonObject> paid = orders(me(r), "vip", o -> "1".equals(str(o, "pay_status")));
            for (JsonObject o : paid) {
                o.addProperty("create_time", String.valueOf(java.sql.Timestamp.valueOf(str(o, "create_time")).getTime() / 1000));
            }
            return page(r, "list", paid);
        });
        route("GET", "v8/vip/ai_exchange", API, r -> {
            // a VIP's AI equity: one exchange code, kept in the exchange records
            JsonObject u = me(r);
            if (str(u, "my_vip_level").isEmpty() || "0".equals(str(u, "my_vip_level"))) {
                throw new Fail(1, "开通会员后可兑换AI权益");
            }
            List<JsonObject> mine = db().find("ai_records", x -> uid(u).equals(str(x, "uid")));
            if (mine.isEmpty()) {
                JsonObject rec = obj("uid", uid(u), "title", "AI助手会员权益", "code", "AI" + Store.randomText(8).toUpperCase());
                db().add("ai_records", rec);
                mine.add(rec);
            }
            return obj("code", str(mine.get(0), "code"));
        });
        route("GET", "v8/coin/my_coin", API, r -> {
            JsonObject u = me(r);
            JsonObject d = obj("coin_amount", u.get("coin").getAsInt(), "pre_price", 0.1);
            d.add("introduce", new JsonArray());
            d.add("purpose", new JsonArray());
            JsonArray prices = new JsonArray();
            for (JsonObject g : all("coin_goods")) {
                prices.add(obj("coin", str(g, "coin"), "price", str(g, "price"), "id", str(g, "id")));
            }
            d.add("prices", prices);
            JsonObject method = obj("intro", "", "notice", "");
            method.add("rule", new JsonArray());
            d.add("method", method);
            d.add("qa", new JsonArray());
            return d;
        });
        route("POST", "v8/coin/create_order", API, r -> {
            JsonObject u = me(r);
            JsonObject in = Community.body(r);
            String coin = str(in, "coin_amount").isEmpty() ? r.p("", "coin", "coin_num") : str(in, "coin_amount");
            JsonObject g = db().byId("coin_goods", "coin", coin);
            String price = g == null ? String.format("%.2f", Math.max(1, Integer.parseInt(coin.isEmpty() ? "10" : coin)) / 10.0) : str(g, "price");
            return obj("pay_id", str(order(u, "coin", coin, price, coin + "氪币"), "pay_id"));
        });
        route("GET", "order_pay/coin_pay", API, r -> {
            JsonObject p = payParams(orderBy(r, "pay_id", r.p("pay_id")));
            p.addProperty("pay_type", r.p("", "pay_type_id"));
            return p;
        });
        route("GET", "v8/coin/record", API, r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : db().find("coin_log", x -> uid(u).equals(str(x, "uid")))) {
                list.add(x);
            }
            return page(r, "list", list);
        });
        route("GET", "v8/user_sign/index", API, r -> signInfo(me(r)));
        route("GET", "v8/user_sign/sign", API, r -> {
            JsonObject u = me(r);
            String today = Store.now().substring(0, 10);
            if (db().has("signed", uid(u), today)) {
                throw new Fail(1, "今天已签到");
            }
            db().toggle("signed", uid(u), today, true);
            addCoins(u, 5, "签到");
            return obj("get_coin", 5);
        });
        route("POST", "v8/user_sign/get_chest", API, r -> {
            // a chest of the day opens from its window on (after it, the page offers to replace it)
            JsonObject u = me(r);
            JsonObject chest = db().byId("sign_chests", "id", r.p("1", "id", "chest_id"));
            if (chest == null) {
                throw new Fail(1, "宝箱不存在");
            }
            if (secondOfDay() < chest.get("offset").getAsInt()) {
                throw new Fail(1, "宝箱还未到开启时间");
            }
            if (!db().toggle("chest", uid(u), Store.now().substring(0, 10) + "#" + str(chest, "id"), true)) {
                throw new Fail(1, "宝箱已领取");
            }
            int coins = chest.get("coin_num").getAsInt();
            addCoins(u, coins, "宝箱");
            return obj("coin_num", coins);
        });
        route("GET", "v8/user_sign/get_coin_other", API, r -> {
            me(r);
            throw new Fail(1, "暂无广告");
        });
        route("GET", "v8/user_sign/lottery_info", API, r -> {
            JsonObject u = me(r);
            JsonObject d = obj("prize_num", prizeNum(u));
            JsonArray rule = new JsonArray();
            rule.add("每次签到获得一次抽奖机会");
            d.add("rule", rule);
            d.add("lottery_logs", lotteryLogs(u));
            return d;
        });
        route("GET", "v8/user_sign/lottery", API, r -> {
            JsonObject u = me(r);
            if (prizeNum(u) <= 0) {
                throw new Fail(1, "抽奖次数不足");
            }
            int amount = 1 + (int) (Math.random() * 5);
            JsonObject prize = obj("amount", amount, "img", "", "name", amount + "氪币", "type", 1);
            JsonObject log = obj("uid", uid(u), "prize_time_str", Store.now(), "name", amount + "氪币");
            log.add("prize_data", obj("img", "", "name", amount + "氪币"));
            db().add("lottery", log);
            addCoins(u, amount, "抽奖");
            JsonObject d = obj("prize_num", prizeNum(u), "max_lottery_num", 3);
            d.add("prize_result", prize);
            d.add("lottery_logs", lotteryLogs(u));
            return d;
        });
        route("GET", "v8/user_sign/coin_add_prize", API, r -> {
            JsonObject u = me(r);
            int have = u.get("coin").getAsInt();
            if (have < 10) {
                throw new Fail(1, "氪币不足");
            }
            addCoins(u, -10, "兑换抽奖次数");
            db().toggle("extra_prize", uid(u), String.valueOf(db().newId()), true);
            return obj("prize_num", prizeNum(u));
        });
        route("GET", "v8/user_sign/look_add_prize", API, r -> {
            me(r);
            throw new Fail(1, "暂无广告");
        });
        route("GET", "v8/user_sign/lottery_record", API, r -> {
            String me = uid(me(r));
            return page(r, "list", db().find("lottery", x -> me.equals(str(x, "uid"))));
        });
        route("GET", "v8/talent/userLevel", API, r -> {
            // the energy rules, the given user's energy, and the VIP cards with the viewer's own VIP state
            JsonObject viewer = user(r);
            JsonObject who = db().user(r.p(uid(viewer), "user_id"));
            if (who == null) {
                throw new Fail(1, "用户不存在");
            }
            JsonObject d = vip(viewer);
            d.addProperty("user_vip_level", str(viewer, "my_vip_level").isEmpty() ? "0" : str(viewer, "my_vip_level"));
            d.add("list", db().table("energy_levels").deepCopy());
            d.add("user_energy", obj("show_energy", str(who, "show_energy"), "level", str(who, "level")));
            JsonArray cards = new JsonArray();
            for (int level = 1; level <= 3; level++) {
                JsonArray rights = rights(level, viewer);
                JsonObject card = obj("id", String.valueOf(level), "rights_num", String.valueOf(rights.size()));
                card.add("rights", rights);
                cards.add(card);
            }
            d.add("levels", cards);
            return d;
        });
        route("GET", "wallet/info", API, r -> {
            JsonObject u = me(r);
            // pay_refund: the withdrawal's service fee in percent (none is taken here)
            return obj("balance", str(u, "balance"), "alipay", str(u, "alipay"), "alipay_name", str(u, "alipay_name"), "pay_refund", "0");
        });
        route("GET", "wallet/history", API, r -> {
            String me = uid(me(r));
            return page(r, "history", db().find("wallet_log", x -> me.equals(str(x, "uid"))));
        });
        route("POST", "wallet/out", API, r -> {
            JsonObject u = me(r);
            double amount = Double.parseDouble(r.p("0", "cash_fee", "amount", "money"));
            double balance = Double.parseDouble(str(u, "balance"));
            if (str(u, "alipay").isEmpty()) {
                throw new Fail(1, "请先绑定支付宝");
            }
            if (amount <= 0 || amount > balance) {
                throw new Fail(1, "余额不足");
            }
            u.addProperty("balance", String.format("%.2f", balance - amount));
            db().add("wallet_log", obj("uid", uid(u), "amount", String.format("-%.2f", amount), "create_time", Store.now(),
                    "pay_type", "2", "remark", "提现"));
            return new JsonObject();
        });
        route("POST", "v4/set/alipay", API, r -> {
            JsonObject u = me(r);
            u.addProperty("alipay", r.p("", "alipay", "account"));
            u.addProperty("alipay_name", r.p("", "alipay_name", "name"));
            return new JsonObject();
        });
        route("POST", "v4/unset/alipay", API, r -> {
            JsonObject u = me(r);
            u.addProperty("alipay", "");
            u.addProperty("alipay_name", "");
            return new JsonObject();
        });
        route("GET", "v9/honor/certificate", API, r -> {
            // the certificates issued in the user's name, one row per contest
            JsonObject u = me(r);
            JsonArray contests = new JsonArray();
            String today = Store.now().substring(0, 10);
            for (JsonObject c : certificates(u)) {
                // it may be claimed until the end of the contest's claim window; its picture is a file served here
                String picture = Files.url(r, str(c, "img_key"));
                JsonObject row = obj("contest_name", str(c, "name"), "end_time", str(c, "prize_end_time"), "img", picture, "prize_count", 1);
                JsonArray prizes = new JsonArray();
                prizes.add(obj("title", str(c, "name"), "prize", str(c, "awards_name"),
                        "is_prize_end", today.compareTo(str(c, "prize_end_time")) > 0 ? 1 : 0, "prize_url", picture));
                row.add("prize_detail", prizes);
                contests.add(row);
            }
            JsonObject d = obj("avatar", str(u, "avatar"), "real_name", str(u, "real_name"), "contest_cert_num", contests.size(),
                    "active_cert_num", 0, "total_num", contests.size());
            d.add("contest_list", contests);
            d.add("active_list", new JsonArray());
            return d;
        });
    }

    /** The certificates issued in the user's name. */
    static List<JsonObject> certificates(JsonObject u) {
        return db().find("certificates", c -> str(c, "real_name").equals(str(u, "real_name")));
    }

    private static JsonArray lotteryLogs(JsonObject u) {
        JsonArray logs = new JsonArray();
        for (JsonObject x : db().find("lottery", x -> uid(u).equals(str(x, "uid")))) {
            logs.add(str(db().user(uid(u)), "real_name") + " 抽中 " + str(x, "name"));
        }
        return logs;
    }

    private static int prizeNum(JsonObject u) {
        return db().targets("signed", uid(u)).size() + db().targets("extra_prize", uid(u)).size()
                - db().find("lottery", x -> uid(u).equals(str(x, "uid"))).size();
    }

    /**
     * A user's VIP as the screens read it: the level ("0" once its end has passed), the level that has
     * ended (my_vip_expired, "0" when none), the end in seconds and as the text the VIP cards show.
     */
    static JsonObject vip(JsonObject u) {
        String level = str(u, "my_vip_level").isEmpty() ? "0" : str(u, "my_vip_level");
        long end = str(u, "my_vip_end_time").isEmpty() ? 0 : Long.parseLong(str(u, "my_vip_end_time"));
        boolean over = !"0".equals(level) && end * 1000 <= System.currentTimeMillis();
        return obj("my_vip_level", over ? "0" : level, "my_vip_expired", over ? level : "0", "my_vip_end_time", String.valueOf(end),
                "my_vip_end_time_str", "0".equals(level) ? "" : "有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end * 1000)));
    }

    /** The perks of a VIP card (a card holds its own and those of the cards below), is_get for the viewer's card. */
    static JsonArray rights(int level, JsonObject viewer) {
        int mine = str(viewer, "my_vip_level").isEmpty() ? 0 : Integer.parseInt(str(viewer, "my_vip_level"));
        JsonArray out = new JsonArray();
        for (JsonObject x : all("vip_rights")) {
            if (x.get("level").getAsInt() <= level) {
                JsonObject o = x.deepCopy();
                o.addProperty("is_get", x.get("level").getAsInt() <= mine ? 1 : 0);
                out.add(o);
            }
        }
        return out;
    }

    /** Moves a user's coin balance and records it where v8/coin/record reads. */
    static void addCoins(JsonObject u, int n, String title) {
        u.addProperty("coin", u.get("coin").getAsInt() + n);
        db().add("coin_log", obj("uid", uid(u), "title", title, "action_name", title, "pay_fee", Math.abs(n), "pay_type", n >= 0 ? 1 : 2,
                "timer", Store.now(), "avatar", ""));
    }

    /** The second of the day at UTC+8, as the sign-in page places the chest windows. */
    private static long secondOfDay() {
        return (System.currentTimeMillis() / 1000 + 8 * 3600) % 86400;
    }

    private static JsonObject signInfo(JsonObject u) {
        List<String> signed = db().targets("signed", uid(u));
        java.time.LocalDate today = java.time.LocalDate.parse(Store.now().substring(0, 10));
        // the days signed in a row, up to today (or yesterday, before today's sign-in)
        java.time.LocalDate day = signed.contains(today.toString()) ? today : today.minusDays(1);
        int streak = 0;
        while (signed.contains(day.toString())) {
            streak++;
            day = day.minusDays(1);
        }
        // the coins that sign-ins and chests gave
        int coins = 0;
        for (JsonObject x : db().find("coin_log", x -> uid(u).equals(str(x, "uid")) && ("签到".equals(str(x, "title")) || "宝箱".equals(str(x, "title"))))) {
            coins += x.get("pay_fee").getAsInt();
        }
        JsonObject d = obj("sign_day", streak, "today_sign", signed.contains(today.toString()) ? 1 : 0, "sign_coin", coins,
                "prize_num", prizeNum(u), "coin_explain", "", "sign_explain", "每日签到得5氪币");
        d.add("example", new JsonArray());
        // this week, Monday to Sunday
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            java.time.LocalDate date = today.with(java.time.DayOfWeek.MONDAY).plusDays(i);
            list.add(obj("date", date.format(java.time.format.DateTimeFormatter.ofPattern("MM.dd")), "has_sign",
                    signed.contains(date.toString()) ? 1 : 0, "is_today", date.equals(today) ? 1 : 0, "point", 5));
        }
        d.add("sing_list", list);
        JsonArray chests = new JsonArray();
        for (JsonObject c : all("sign_chests")) {
            int offset = c.get("offset").getAsInt();
            int length = c.get("time").getAsInt();
            chests.add(obj("id", str(c, "id"), "coin_num", str(c, "coin_num"), "offset", offset, "time", length,
                    "has_get", db().has("chest", uid(u), today + "#" + str(c, "id")) ? 1 : 0,
                    "start_time", String.format("%02d:%02d", offset / 3600, offset % 3600 / 60),
                    "end_time", String.format("%02d:%02d", (offset + length) / 3600, (offset + length) % 3600 / 60)));
        }
        d.add("chest_data", chests);
        d.add("examples", new JsonArray());
        return d;
    }
}
