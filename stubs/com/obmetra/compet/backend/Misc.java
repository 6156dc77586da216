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
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend replacement (stands in for the app's server): sign-ups and teams, contest
 * chat groups, "my" contest/activity lists, schools and majors, feedback and reports, about pages,
 * jobs, study tours, certificates and grade look-ups.
 */
final class Misc {

    private Misc() {
    }

    static void register() {
        // sign-ups and teams (the sign-up form itself is a web page; the team page answers here)
        route("GET", "team/info", API, r -> {
            JsonObject u = me(r);
            JsonObject c = db().byId("contests", "contest_id", r.p("", "c_id", "contest_id"));
            if (c == null) {
                throw new Fail(404, "竞赛不存在");
            }
            JsonArray enter = new JsonArray();
            JsonArray create = new JsonArray();
            for (JsonObject t : db().find("teams", t -> str(c, "contest_id").equals(str(t, "contest_id"))
                    && db().has("team_member", uid(u), str(t, "team_id")))) {
                JsonObject leader = db().user(str(t, "leader_uid"));
                // signed up once its captain's sign-up counts (a fee unpaid leaves it open)
                boolean done = db().has("enter", str(t, "leader_uid"), str(c, "contest_id"));
                JsonObject row = obj("team_id", str(t, "team_id"), "team_number", db().sources("team_member", str(t, "team_id")).size(),
                        "team_status", done ? 1 : 0, "enter_status", done ? 1 : 0, "leader_uid", str(t, "leader_uid"), "leader_avatar", str(leader, "avatar"),
                        "leader_real_name", str(leader, "real_name"), "status_name", done ? "已报名" : "待缴费", "status_type", done ? 1 : 2,
                        "button_url", "team/page?team_id=" + str(t, "team_id"), "button_name", str(t, "team_name"));
                (uid(u).equals(str(t, "leader_uid")) ? create : enter).add(row);
            }
            // the page's header is the viewer's own team, or the way to create one
            if (create.size() == 0) {
                create.add(obj("team_id", "0", "team_number", "0", "team_status", 0, "enter_status", 0, "leader_uid", uid(u),
                        "leader_avatar", str(u, "avatar"), "leader_real_name", str(u, "real_name"), "status_name", "未创建",
                        "status_type", 4, "button_url", "contest/enter?c_id=" + str(c, "contest_id"), "button_name", "创建队伍"));
            }
            JsonObject d = obj("contest_name", str(c, "contest_name"), "contest_id", str(c, "contest_id"));
            d.add("enter_teams", enter);
            d.add("create_teams", create);
            return d;
        });
        // the sign-up pages that a detail page's button opens (button_url, under the API base)
        route("GET", "contest/enter", API, r -> signUpPage(r, "contest"));
        route("POST", "contest/enter", API, r -> signUp(r, "contest"));
        route("GET", "active/enter", API, r -> signUpPage(r, "active"));
        route("POST", "active/enter", API, r -> signUp(r, "active"));
        // a team's page: its name, captain and members
        route("GET", "team/page", API, r -> {
            JsonObject t = db().byId("teams", "team_id", r.p("", "team_id"));
            if (t == null) {
                throw new Fail(404, "队伍不存在");
            }
            StringBuilder members = new StringBuilder();
            for (String m : db().sources("team_member", str(t, "team_id"))) {
                members.append("<li>").append(str(db().user(m), "real_name"))
                        .append(m.equals(str(t, "leader_uid")) ? "（队长）" : "").append("</li>");
            }
            JsonObject c = db().byId("contests", "contest_id", str(t, "contest_id"));
            return Legacy.html(str(t, "team_name"), "<p>" + str(c, "contest_name") + "</p><ul>" + members + "</ul>");
        });
        route("GET", "api/v1/team/isMember/{id}/{team_id}", V4, r -> {
            JsonObject u = me(r);
            return obj("is_member", db().has("team_member", uid(u), r.p("team_id")));
        });
        route("POST", "api/v1/team/agreeRemove/{id}/{team_id}", V4, r -> {
            JsonObject u = me(r);
            // the member agrees to the captain's pending request
            if (!db().toggle("team_remove", uid(u), r.p("team_id"), false)) {
                throw new Fail(1, "队长没有请求移除你");
            }
            if (!db().toggle("team_member", uid(u), r.p("team_id"), false)) {
                throw new Fail(1, "你不在该队伍中");
            }
            return new JsonObject();
        });
        route("GET", "v6/myc/et", API, r -> myContests(r, "enter_contests"));
        route("GET", "v51/myc/et", API, r -> myContests(r, "enter_contests"));
        route("GET", "v5/myc/pb", API, r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : db().find("contests", c -> uid(u).equals(str(c, "organiser_uid")))) {
                list.add(Home.contest(c, u));
            }
            return page(r, "publish_contests", list);
        });
        route("GET", "v5/mya/et", API, r -> {
            JsonObject u = me(r);
            String who = r.p(uid(u), "user_id");
            // type 1: the sign-up form is submitted, 2: still to submit, else all
            String type = r.p("0", "type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : db().find("activities", a -> db().has("enter_active", who, str(a, "active_id")))) {
                int submitted = db().find("active_members", m -> who.equals(str(m, "uid"))
                        && str(a, "active_id").equals(str(m, "active_id"))).isEmpty() ? 0 : 1;
                if ("1".equals(type) && submitted == 0 || "2".equals(type) && submitted == 1) {
                    continue;
                }
                JsonObject o = a.deepCopy();
                o.addProperty("team_status", submitted);
                list.add(o);
            }
            return page(r, "enter_actives", list);
        });
        route("GET", "v5/mya/pb", API, r -> {
            JsonObject u = me(r);
            return page(r, "enter_actives", db().find("activities", a -> uid(u).equals(str(a, "organiser_uid"))));
        });
        route("GET", "v6/myc/not_continue", API, r -> {
            JsonObject u = me(r);
            if (!db().toggle("enter", uid(u), r.p("", "c_id", "contest_id", "id"), false)) {
                throw new Fail(1, "未报名该竞赛");
            }
            return new JsonObject();
        });
        route("GET", "v6/mya/not_continue", API, r -> {
            JsonObject u = me(r);
            if (!db().toggle("enter_active", uid(u), r.p("", "a_id", "active_id", "id"), false)) {
                throw new Fail(1, "未报名该活动");
            }
            return new JsonObject();
        });
        route("POST", "contest_organizer/create", API, r -> Routes.done("申请已提交", apply(r, "contest")));
        route("POST", "active_organizer/create", API, r -> Routes.done("申请已提交", apply(r, "active")));

        // contest chat groups (one group per contest; the IM side is the TUIKit replacement's)
        route("GET", "api/v1/contest/chatGroup/status/{contest_id}", V4, r -> {
            JsonObject u = user(r);
            JsonObject g = group(r.p("contest_id"));
            String gid = str(g, "id");
            boolean in = u != null && db().has("group_member", uid(u), gid);
            JsonObject row = g.deepCopy();
            row.addProperty("member_count", db().sources("group_member", gid).size());
            row.addProperty("user_status", in ? 1 : 0);
            row.addProperty("identity", u != null && uid(u).equals(str(g, "owner")) ? 1 : in ? 3 : 0);
            row.addProperty("can_speak", in && !db().has("muted", uid(u), gid) ? 1 : 0);
            JsonObject d = obj("is_open", 1, "is_enter", in ? 1 : 0);
            JsonArray groups = new JsonArray();
            groups.add(row);
            d.add("groups", groups);
            return d;
        });
        route("POST", "api/v1/contest/chatGroup/join/{contest_id}/{group_entry_id}", V4, r -> {
            JsonObject u = me(r);
            JsonObject g = group(r.p("contest_id"));
            db().toggle("group_member", uid(u), str(g, "id"), true);
            return obj("identity", uid(u).equals(str(g, "owner")) ? 1 : 3, "can_speak", 1, "im_group_id", str(g, "im_group_id"), "status", "joined");
        });
        route("POST", "api/v1/contest/chatGroup/quit/{contest_id}/{group_entry_id}", V4, r -> {
            JsonObject u = me(r);
            db().toggle("group_member", uid(u), r.p("group_entry_id"), false);
            return new JsonObject();
        });
        route("POST", "api/v1/contest/chatGroup/destroy/{contest_id}/{group_entry_id}", V4, r -> {
            JsonObject g = owned(r);
            for (String m : db().sources("group_member", str(g, "id"))) {
                db().toggle("group_member", m, str(g, "id"), false);
            }
            return new JsonObject();
        });
        route("POST", "api/v1/contest/chatGroup/muteMember/{contest_id}/{group_entry_id}", V4, r -> {
            JsonObject g = owned(r);
            db().toggle("muted", r.p("", "uid"), str(g, "id"), r.i("shut_up_time", 0) > 0);
            return new JsonObject();
        });
        route("POST", "api/v1/contest/chatGroup/setMuteMode/{contest_id}/{group_entry_id}", V4, r -> set(owned(r), "mute_mode", r.p("0", "mute_mode")));
        route("POST", "api/v1/contest/chatGroup/setNotification/{contest_id}/{group_entry_id}", V4, r -> set(owned(r), "notification", r.p("", "notification")));
        route("POST", "api/v1/contest/chatGroup/setName/{contest_id}/{group_entry_id}", V4, r -> set(owned(r), "name", r.p("", "name")));
        route("POST", "api/v1/contest/chatGroup/setFaceUrl/{contest_id}/{group_entry_id}", V4, r -> set(owned(r), "face_url", r.p("", "face_url")));
        route("POST", "api/v1/contest/chatGroup/transferOwner/{contest_id}/{group_entry_id}", V4, r -> set(owned(r), "owner", r.p("", "uid", "new_owner")));
        route("POST", "api/v1/contest/chatGroup/setAdmin/{contest_id}/{group_entry_id}", V4, r -> {
            JsonObject g = owned(r);
            db().toggle("group_admin", r.p("", "uid"), str(g, "id"), !"0".equals(r.p("is_admin")));
            return new JsonObject();
        });
        route("POST", "api/v1/contest/chatGroup/kick/{contest_id}/{group_entry_id}", V4, r -> {
            JsonObject g = owned(r);
            db().toggle("group_member", r.p("", "uid"), str(g, "id"), false);
            return new JsonObject();
        });

        // schools and majors
        route("GET", "school/get_major", API, r -> {
            JsonObject d = new JsonObject();
            String name = r.p("", "major_name");
            d.add("majors", arr(db().find("majors", m -> str(m, "major_name").contains(name))));
            return d;
        });
        route("POST", "school/create", API, r -> {
            me(r);
            String name = r.p("", "univs_name", "school_name", "name");
            if (name.isEmpty()) {
                throw new Fail(1, "请输入学校名称");
            }
            String id = String.valueOf(db().newId());
            db().add("schools", obj("univs_id", id, "univs_name", name, "lat", r.p("", "lat"), "lng", r.p("", "lng")));
            return Routes.done("添加成功", obj("univs_id", id, "univs_name", name));
        });
        route("POST", "school/add_major", API, r -> {
            me(r);
            String name = r.p("", "major_name", "name");
            if (name.isEmpty()) {
                throw new Fail(1, "请输入专业名称");
            }
            String id = String.valueOf(db().newId());
            db().add("majors", obj("major_id", id, "major_name", name));
            return obj("major_id", id, "major_name", name);
        });

        // feedback, reports, about
        route("GET", "f/type", API, r -> db().table("feedback_types").deepCopy());
        route("POST", "f/a", API, r -> {
            JsonObject u = me(r);
            if (r.p("", "content").trim().isEmpty()) {
                throw new Fail(1, "请输入反馈内容");
            }
            db().add("feedbacks", obj("uid", uid(u), "type", r.p("", "type"), "content", r.p("", "content"), "create_time", Store.now(),
                    "tel", r.p("", "tel"), "pic_url", r.p("", "pic_url"), "video_url", r.p("", "video_url")));
            return Routes.done("反馈成功", new JsonObject());
        });
        route("GET", "r/report_list", API, r -> {
            JsonObject d = new JsonObject();
            d.add("report_list", db().table("report_types").deepCopy());
            return d;
        });
        route("POST", "r/a/report", API, r -> {
            JsonObject u = me(r);
            JsonObject in = Community.body(r);
            String target = str(in, "id").isEmpty() ? r.p("", "source_id", "id") : str(in, "id");
            String type = str(in, "type").isEmpty() ? r.p("", "type") : str(in, "type");
            if (target.isEmpty() || type.isEmpty()) {
                throw new Fail(1, "举报对象不存在");
            }
            JsonObject report = obj("uid", uid(u), "target", type + ":" + target,
                    "reason", str(in, "comment").isEmpty() ? r.p("", "reason", "content") : str(in, "comment"),
                    "report_type", str(in, "report_type"));
            if (in.has("materials")) {
                report.add("materials", in.get("materials"));
            }
            db().add("reports", report);
            return new JsonObject();
        });
        route("GET", "about/contact", V4, r -> obj("title", "联系我们", "content", "客服邮箱见应用内说明"));
        route("GET", "about/aboutus", V4, r -> obj("title", "关于我们", "content", "面向大学生的竞赛与成长平台"));
        route("GET", "about/info", V4, r -> obj("title", "说明", "typeName", r.p("", "type"), "content", ""));
        route("GET", "information_list", API, r -> {
            // the study groups by category, QQ and WeChat apart
            java.util.Map<String, JsonObject> byCategory = new java.util.LinkedHashMap<>();
            for (JsonObject x : all("study_groups")) {
                JsonObject g = byCategory.computeIfAbsent(str(x, "category"), c -> {
                    JsonObject o = obj("name", c);
                    o.add("qq_group_list", new JsonArray());
                    o.add("wechat_group_list", new JsonArray());
                    return o;
                });
                g.getAsJsonArray(str(x, "type") + "_group_list").add(obj("group_name", str(x, "group_name")));
            }
            JsonArray list = new JsonArray();
            byCategory.values().forEach(list::add);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        route("GET", "v8/home/test", API, r -> {
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject b : all("banks")) {
                list.add(obj("title", str(b, "title"), "description", str(b, "subtitle"), "icon", str(b, "cover"), "url", str(b, "test_url")));
            }
            d.add("list", list);
            return d;
        });

        // jobs and study tours
        route("GET", "api/v1/holiday/practice", V4, r -> {
            JsonObject d = page(r, "list", db().find("contests", matching(r, "contest_name")));
            d.add("totalPage", d.get("total_page"));
            return d;
        });
        route("GET", "api/v1/practice/detail/{id}", V4, r -> {
            JsonObject u = user(r);
            JsonObject j = db().byId("jobs", "id", r.p("id"));
            if (j == null) {
                throw new Fail(404, "岗位不存在");
            }
            JsonObject job = j.deepCopy();
            job.add("benefits", new JsonArray());
            job.addProperty("desc", str(j, "name"));
            job.add("company", obj("c_id", str(j, "company_id"), "icon_url", str(j, "company_icon_url"), "short_name",
                    str(j, "company_short_name"), "financing_stage", str(j, "financing_stage"), "people_count", "", "c_field", str(j, "company_c_field")));
            JsonObject d = obj("has_resume", u != null && u.has("resume") ? 1 : 0, "is_login", u == null ? 0 : 1,
                    "is_send", u != null && db().has("resume_sent", uid(u), str(j, "id")) ? 1 : 0);
            d.add("job", job);
            return d;
        });
        route("GET", "api/v1/practice/company/{id}", V4, r -> {
            String cid = r.p("id");
            List<JsonObject> jobs = db().find("jobs", j -> cid.equals(str(j, "company_id")));
            if (jobs.isEmpty()) {
                throw new Fail(404, "公司不存在");
            }
            JsonObject j = jobs.get(0);
            JsonObject d = new JsonObject();
            JsonObject company = obj("c_field", str(j, "company_c_field"), "c_name", str(j, "company_short_name"),
                    "financing_stage", str(j, "financing_stage"), "icon_url", str(j, "company_icon_url"), "long_desc", "", "people_count", "");
            company.add("benefits", new JsonArray());
            d.add("company", company);
            d.add("job_list", arr(jobs));
            return d;
        });
        route("POST", "api/v1/practice/sendResume/{id}", V4, r -> {
            JsonObject u = me(r);
            if (!db().toggle("resume_sent", uid(u), r.p("id"), true)) {
                throw new Fail(1, "已投递");
            }
            return new JsonObject();
        });
        route("GET", "studyTour/home/aggregation", V4, r -> Routes.seedObj("tours"));
        route("GET", "studyTour/home/study", V4, r -> obj("list", db().config("tours").get("study").deepCopy()));
        route("GET", "studyTour/home/travel", V4, r -> {
            JsonObject d = new JsonObject();
            d.add("travel", db().config("tours").get("travel").deepCopy());
            d.add("ticket", db().config("tours").get("ticket").deepCopy());
            return d;
        });
        route("GET", "studyTour/home/hotel", V4, r -> obj("list", db().config("tours").get("hotel").deepCopy()));

        // certificates and grades: looked up among the store's own records
        route("GET", "cert_verify/hot_search", API, r -> {
            JsonArray list = new JsonArray();
            // the contests whose certificates can be verified
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject c : all("certificates")) {
                if (seen.add(str(c, "contest_id"))) {
                    list.add(obj("id", str(c, "contest_id"), "is_start_cert_verify", true, "name", str(c, "name"), "source", "contest"));
                }
            }
            return list;
        });
        route("POST", "cert_verify/result", API, r -> {
            String number = r.p("", "cert_number", "number", "code");
            String contest = r.p("", "id");
            String type = r.p("", "cert_type");
            JsonObject cert = null;
            for (JsonObject c : db().find("certificates", c -> number.equals(str(c, "cert_number"))
                    && (contest.isEmpty() || contest.equals(str(c, "contest_id"))) && (type.isEmpty() || type.equals(str(c, "cert_type"))))) {
                cert = c;
            }
            if (cert == null) {
                throw new Fail(1, "未查询到证书");
            }
            return cert;
        });
        route("GET", "search_score/hot", API, Home::scoreHot);
        route("GET", "search_score/result", API, Home::scoreSearch);
        route("GET", "search_score/my_score", API, r -> {
            // the caller's own grade in the contest (or activity) the search listed, with what the score page shows
            JsonObject u = me(r);
            boolean active = "active".equals(r.p("", "source"));
            JsonObject x = active ? db().byId("activities", "active_id", r.p("", "id")) : db().byId("contests", "contest_id", r.p("", "id"));
            String name = str(x, active ? "name" : "contest_name");
            JsonObject g = db().find("grades", y -> uid(u).equals(str(y, "uid")) && !name.isEmpty() && name.equals(str(y, "name")))
                    .stream().findFirst().orElse(null);
            if (g == null) {
                throw new Fail(1, "成绩不存在");
            }
            JsonObject d = obj("member_id", str(g, "id"), "name", str(g, "name"), "real_name", str(g, "real_name"),
                    "school", str(g, "school"), "awards_name", str(g, "final_result"), "level", str(g, "first_level"),
                    "team_number", str(g, "c_number"), "level_icon", "", "ele_prize_url", "", "pdf_prize_url", "",
                    "is_pdf_order_get", false);
            d.add("pdf_order_detail", new JsonObject());
            return d;
        });
        route("GET", "search_score/share", API, r -> {
            // the caller's own grade shared (member_id), as the lookup listed it
            JsonObject u = me(r);
            JsonObject g = db().byId("grades", "id", r.p("", "member_id", "id"));
            if (g == null || !uid(u).equals(str(g, "uid"))) {
                throw new Fail(1, "成绩不存在");
            }
            return obj("avatar", str(db().user(str(g, "uid")), "avatar"), "real_name", str(g, "real_name"), "name", str(g, "name"), "school", str(g, "school"),
                    "awards_name", str(g, "final_result"), "level", str(g, "first_level"), "level_icon", "", "level_name", "",
                    "qr_code", "", "share_url", "", "team_number", str(g, "c_number"));
        });
        route("GET", "api/v1/neccs/year", V4, r -> {
            JsonArray years = new JsonArray();
            years.add("2026");
            return years;
        });
        route("POST", "api/v1/neccs/result", V4, r -> {
            String name = r.p("", "name");
            String number = r.p("", "s_number");
            String school = r.p("", "school");
            List<JsonObject> found = db().find("grades", g -> !name.isEmpty() && name.equals(str(g, "real_name"))
                    && (number.isEmpty() || number.equals(str(g, "s_number"))) && (school.isEmpty() || school.equals(str(g, "school"))));
            if (found.isEmpty()) {
                throw new Fail(1, "未查询到成绩");
            }
            // a NECCS result names the student
            JsonArray rows = new JsonArray();
            for (JsonObject g : found) {
                JsonObject row = g.deepCopy();
                row.addProperty("name", str(g, "real_name"));
                rows.add(row);
            }
            return rows;
        });
        route("POST", "api/v1/neccs/confirmCertData", V4, r -> {
            JsonObject u = me(r);
            String id = String.valueOf(db().newId());
            db().add("cert_applies", obj("apply_id", id, "uid", uid(u)));
            return obj("apply_id", id);
        });
        route("GET", "class_user_card/card_list", API, r -> {
            JsonObject u = me(r);
            JsonObject d = obj("card_image", str(u, "card_image"), "topic_id", "1");
            d.add("square_list", page(r, "list", Community.squares(r, u, s -> "1".equals(str(s, "topic_id")))));
            return d;
        });
        route("POST", "class_user_card/save_card", API, r -> {
            JsonObject u = me(r);
            u.addProperty("card_image", r.p("", "card_image", "img_url"));
            return obj("card_image", str(u, "card_image"));
        });
    }

    private static JsonObject myContests(Req r, String key) throws Fail {
        JsonObject u = me(r);
        String who = r.p(uid(u), "user_id");
        List<JsonObject> list = new ArrayList<>();
        // type 1: submitted (in a team), 2: still to submit, else all
        String type = r.p("0", "type");
        for (JsonObject c : db().find("contests", c -> db().has("enter", who, str(c, "contest_id")))) {
            JsonObject o = Home.contest(c, u);
            o.addProperty("enter_url", str(c, "button_url"));
            int submitted = db().find("teams", t -> str(c, "contest_id").equals(str(t, "contest_id"))
                    && db().has("team_member", who, str(t, "team_id"))).isEmpty() ? 0 : 1;
            o.addProperty("team_status", submitted);
            if ("1".equals(type) && submitted == 0 || "2".equals(type) && submitted == 1) {
                continue;
            }
            list.add(o);
        }
        return page(r, key, list);
    }

    private static JsonObject apply(Req r, String kind) throws Fail {
        JsonObject u = me(r);
        String tel = r.p("", "manager_tel", "tel", "phone");
        String issued = db().smsCodes.get(tel);
        if (issued == null || !issued.equals(r.p("", "code"))) {
            throw new Fail(1, "验证码错误");
        }
        JsonObject a = obj("uid", uid(u), "kind", kind, "create_time", Store.now());
        for (java.util.Map.Entry<String, String> e : r.form.entrySet()) {
            a.addProperty(e.getKey(), e.getValue());
        }
        db().add("organizer_applies", a);
        return new JsonObject();
    }

    /** The contest or activity that a sign-up page is for. */
    private static JsonObject signUpTarget(Req r, String kind) throws Fail {
        JsonObject t = "contest".equals(kind) ? db().byId("contests", "contest_id", r.p("", "c_id", "contest_id"))
                : db().byId("activities", "active_id", r.p("", "a_id", "active_id"));
        if (t == null) {
            throw new Fail(404, "报名项目不存在");
        }
        return t;
    }

    /** The sign-up form: a team name for a contest, the signed-in user's name and phone. */
    private static Object signUpPage(Req r, String kind) throws Fail {
        JsonObject u = user(r);
        JsonObject t = signUpTarget(r, kind);
        String title = str(t, "contest".equals(kind) ? "contest_name" : "name");
        if (u == null) {
            return Legacy.html(title, "<p>请先登录</p>");
        }
        return Legacy.html(title, "<form method=\"post\">"
                + ("contest".equals(kind) ? "<p>队伍名称 <input name=\"team_name\"></p>" : "")
                + "<p>姓名 <input name=\"real_name\" value=\"" + str(u, "real_name") + "\"></p>"
                + "<p>手机号 <input name=\"tel\" value=\"" + str(u, "tel") + "\"></p>"
                + "<button type=\"submit\">提交报名</button></form>");
    }

    /**
     * A sign-up: a team (contest) or a member entry (activity). Free ones count at once; with a fee the
     * page offers the app's payment (Android.methodOnAndroid), and unpaid the sign-up doesn't count.
     */
    private static Object signUp(Req r, String kind) throws Fail {
        JsonObject u = me(r);
        JsonObject t = signUpTarget(r, kind);
        boolean contest = "contest".equals(kind);
        String id = str(t, contest ? "contest_id" : "active_id");
        String entry = String.valueOf(db().newId());
        if (contest) {
            db().add("teams", obj("team_id", entry, "contest_id", id, "leader_uid", uid(u),
                    "team_name", r.p(str(u, "real_name") + "的队伍", "team_name")));
            db().toggle("team_member", uid(u), entry, true);
        } else {
            db().add("active_members", obj("member_id", entry, "active_id", id, "uid", uid(u),
                    "real_name", r.p("", "real_name"), "tel", r.p("", "tel")));
        }
        String title = str(t, contest ? "contest_name" : "name");
        String fee = str(t, "fee");
        if (fee.isEmpty() || "0".equals(fee)) {
            db().toggle(contest ? "enter" : "enter_active", uid(u), id, true);
            return Legacy.html(title, "<p>报名成功</p>");
        }
        String pay = "Android.methodOnAndroid(JSON.stringify({pay_type:'%s',team_id:'" + entry + "'}))";
        return Legacy.html(title, "<p>报名费 " + fee + " 元，支付后报名成功</p>"
                + "<button onclick=\"" + String.format(pay, "alipay") + "\">支付宝支付</button>"
                + "<button onclick=\"" + String.format(pay, "wxpay") + "\">微信支付</button>");
    }

    /** The contest's chat group, made on first use with the contest's organiser as owner. */
    private static JsonObject group(String contestId) throws Fail {
        JsonObject c = db().byId("contests", "contest_id", contestId);
        if (c == null) {
            throw new Fail(404, "竞赛不存在");
        }
        JsonObject g = db().byId("chat_groups", "contest_id", contestId);
        if (g == null) {
            int id = db().newId();
            g = obj("id", id, "contest_id", contestId, "im_group_id", "SKC" + contestId, "name", str(c, "contest_name") + "交流群",
                    "face_url", "", "notification", "", "allow_guest_apply", 1, "guest_speak", 1, "mute_mode", 0,
                    "owner", str(c, "organiser_uid"));
            db().add("chat_groups", g);
        }
        return g;
    }

    private static JsonObject owned(Req r) throws Fail {
        JsonObject u = me(r);
        JsonObject g = group(r.p("contest_id"));
        if (!uid(u).equals(str(g, "owner")) && !db().has("group_admin", uid(u), str(g, "id"))) {
            throw new Fail(403, "无管理权限");
        }
        return g;
    }

    private static JsonObject set(JsonObject g, String key, String value) {
        g.addProperty(key, value);
        return new JsonObject();
    }
}
