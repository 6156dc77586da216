package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.NOT_LOGGED_IN;
import static com.obmetra.compet.backend.Routes.V4;
import static com.obmetra.compet.backend.Routes.all;
import static com.obmetra.compet.backend.Routes.arr;
import static com.obmetra.compet.backend.Routes.card;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.matching;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.page;
import static com.obmetra.compet.backend.Routes.seedObj;
import static com.obmetra.compet.backend.Routes.str;
import static com.obmetra.compet.backend.Routes.toggle;
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;
import static com.obmetra.compet.backend.Routes.withAuthor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Req;

import java.util.List;

/**
 * Part of the backend replacement (stands in for the app's server): start-up settings, the home
 * feed, contests, activities, articles, news, organizers and search.
 */
final class Home {

    private Home() {
    }

    static void register() {
        route("GET", "get_settings", API, r -> {
            JsonObject d = seedObj("settings");
            JsonObject u = user(r);
            if (u == null && r.p("uid") != null) {
                throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            for (String k : new String[]{"real_name", "sex", "univs_name", "major", "begin_date"}) {
                d.addProperty(k, str(u, k));
            }
            if (u != null && u.has("wechat_bind")) {
                d.addProperty("is_bind", 1);
            }
            // the latest release: an update (status 1 forced, 2 optional; type 1 for the settings'
            // check) only for an older client
            JsonObject release = d.getAsJsonObject("is_open_update").getAsJsonObject("list");
            boolean update = older(r.p("", "version"), str(release, "version"));
            if (!update) {
                release.addProperty("status", 0);
            }
            release.addProperty("type", update ? 1 : 0);
            if (!str(release, "bak_url").startsWith("http")) {
                release.addProperty("bak_url", "http://" + r.header("Host") + "/" + str(release, "bak_url"));
            }
            return d;
        });
        route("GET", "api/v1/home/screen_new", V4, r -> {
            JsonObject d = seedObj("screen");
            for (com.google.gson.JsonElement s : d.getAsJsonArray("open_screen")) {
                s.getAsJsonObject().addProperty("img", abs(r, str(s.getAsJsonObject(), "img")));
            }
            return d;
        });
        // the seed's pictures: a plain placeholder of one colour each, drawn here
        route("GET", "pics/{name}", API, r -> picture(r.p("name")));
        // the pages that the seed's icons and links open
        route("GET", "industry", API, r -> {
            JsonObject home = db().config("home");
            return Legacy.html(str(home, "industry_title"), "<p>" + str(home, "industry_intro")
                    + "</p><p><a href=\"?params=connection\">联系我们</a> <a href=\"?params=seeMore\">关于我们</a></p>");
        });
        route("GET", "tools/score", API, r -> {
            StringBuilder rows = new StringBuilder();
            for (JsonObject c : all("contests")) {
                rows.append("<li><a href=\"").append(abs(r, "v43/ct/content?c_id=" + str(c, "contest_id"))).append("\">")
                        .append(str(c, "contest_name")).append("</a> ").append(str(c, "regist_start_time")).append("</li>");
            }
            return Legacy.html("成绩查询", "<ul>" + rows + "</ul>");
        });
        route("GET", "api/v1/home/clickScreen", V4, r -> {
            JsonObject s = db().config("screen");
            s.addProperty("click_count", (s.has("click_count") ? s.get("click_count").getAsInt() : 0) + 1);
            return new JsonObject();
        });
        route("GET", "api/v1/home/index", V4, r -> homeIndex(r));
        route("GET", "api/v1/journal/homeLists", V4, r -> page(r, "journal_list", articles(r)));
        route("GET", "api/v1/journal/lists", V4, r -> page(r, "journal_list", articles(r)));
        route("GET", "api/v1/organizer/lists", V4, r -> page(r, "list", organizers(user(r), false)));
        route("GET", "api/v1/organizer/myFocus", V4, r -> page(r, "list", organizers(me(r), true)));
        route("GET", "v8/app/index_icon", API, r -> {
            JsonObject group = obj("title", "全部");
            group.add("list", icons(r));
            JsonArray list = new JsonArray();
            list.add(group);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });

        // contests
        route("GET", "api/v1/contest/subject", V4, r -> {
            JsonArray lists = new JsonArray();
            for (String subject : new String[]{"数学", "计算机", "电子", "创新创业", "外语", "设计"}) {
                JsonArray sons = new JsonArray();
                for (JsonObject c : db().find("contests", c -> subject.equals(str(c, "subject")))) {
                    sons.add(obj("contest_id", str(c, "contest_id"), "h5_url", str(c, "h5_url"), "img", str(c, "img"),
                            "contest_name", str(c, "contest_name"), "title", str(c, "contest_name")));
                }
                JsonObject l = obj("title", subject);
                l.add("sons", sons);
                lists.add(l);
            }
            JsonObject d = new JsonObject();
            d.add("lists", lists);
            return d;
        });
        route("GET", "v51/ct/list", API, r -> {
            JsonObject d = page(r, "contest_list", contests(r));
            JsonObject u = user(r);
            d.addProperty("univs_id", str(u, "univs_id"));
            d.addProperty("univs_name", str(u, "univs_name"));
            d.addProperty("default_univs_id", str(u, "univs_id"));
            d.addProperty("default_univs_name", str(u, "univs_name"));
            return d;
        });
        route("GET", "api/v1/contest/detail/{id}", V4, r -> {
            JsonObject u = user(r);
            if (u == null && !r.p("", "saikr_api_token").isEmpty()) {
                throw new Fail(1201, "登录已过期，请重新登录");
            }
            JsonObject c = db().byId("contests", "contest_id", r.p("id"));
            if (c == null) {
                throw new Fail(404, "竞赛不存在");
            }
            String id = str(c, "contest_id");
            // each visit counts (the page's views and the contest ranking)
            c.addProperty("visit_count", number(str(c, "visit_count")) + 1);
            JsonObject detail = contest(c, u);
            // once signed up, or in a team of it, the button opens the viewer's team page
            if (entered(u, id)) {
                detail.addProperty("button_type", 6);
                detail.addProperty("button_name", "我的队伍");
                detail.addProperty("button_url", "team/info?c_id=" + id);
            }
            detail.add("author_info", card(db().user(str(c, "organiser_uid")), u));
            detail.addProperty("contest_detail", str(c, "content"));
            detail.addProperty("organiser_list", str(c, "organiser"));
            // the books it recommends, and its official question bank / course (one id, as the page reads it)
            JsonArray goods = new JsonArray();
            for (com.google.gson.JsonElement g : c.has("recommend_goods") ? c.getAsJsonArray("recommend_goods") : new JsonArray()) {
                JsonObject b = db().byId("books", "goods_id", g.getAsString());
                if (b != null) {
                    goods.add(obj("goods_id", str(b, "goods_id"), "title", str(b, "name")));
                }
            }
            detail.add("show_recommend_goods", goods);
            detail.addProperty("show_recommend_goods_title", "");
            detail.addProperty("is_show_recommend", goods.size() > 0 ? 1 : 0);
            detail.addProperty("official_recommend_id", str(c, "official_recommend_id").isEmpty() ? 0 : c.get("official_recommend_id").getAsInt());
            detail.addProperty("is_show_recommend_question", "1".equals(str(c, "recommend_question")) ? 1 : 0);
            detail.addProperty("is_show_recommend_course", "1".equals(str(c, "recommend_course")) ? 1 : 0);
            detail.addProperty("is_show_recommend_link", 0);
            detail.addProperty("official_link", "");
            detail.addProperty("show_modal", false);
            detail.add("contest_stage", new JsonArray());
            detail.add("attach", c.has("attach") ? c.get("attach").deepCopy() : new JsonArray());
            JsonArray notices = new JsonArray();
            for (JsonObject n : db().find("contest_notices", n -> id.equals(str(n, "contest_id")))) {
                notices.add(obj("article_id", str(n, "notice_id"), "title", str(n, "title"), "column_id", "",
                        "create_time", str(n, "create_time"), "can_look", 1));
            }
            detail.add("notice_list", notices);
            detail.addProperty("notice_label_name", "文件公告");
            detail.addProperty("notice_count", notices.size());
            // the discussion section (comments on the contest) is shown
            JsonArray items = new JsonArray();
            items.add("consult");
            detail.add("show_items", items);
            detail.addProperty("active_id", str(c, "active_id").isEmpty() ? "0" : str(c, "active_id"));
            detail.addProperty("rank_label_name", "");
            // the detail page reads its times as Unix seconds
            for (String k : new String[]{"regist_start_time", "regist_end_time", "contest_start_time", "contest_end_time"}) {
                detail.addProperty(k, epoch(str(c, k), k.endsWith("end_time")));
            }
            detail.addProperty("organiser_name", "主办单位");
            detail.addProperty("is_exam_name", "1".equals(str(c, "is_exam")) ? "考试" : "竞赛");
            detail.addProperty("participation_explain", "参赛对象");
            detail.addProperty("notice_button_name", "文件公告");
            detail.addProperty("consult_button_name", "竞赛讨论");
            detail.addProperty("contest_time_show", str(c, "contest_start_time") + " ~ " + str(c, "contest_end_time"));
            detail.addProperty("active_tag_name", "相关活动");
            detail.addProperty("modal_title", "");
            detail.addProperty("modal_content", "");
            detail.addProperty("is_show_keyue", "1".equals(str(c, "is_show_keyue")) ? 1 : 0);
            detail.addProperty("ai_url", str(c, "ai_url").isEmpty() ? "" : abs(r, str(c, "ai_url")));
            List<JsonObject> ranking = new java.util.ArrayList<>(all("contests"));
            ranking.sort((a, b) -> Long.compare(number(str(b, "visit_count")), number(str(a, "visit_count"))));
            detail.addProperty("rank", ranking.indexOf(c));
            JsonArray news = new JsonArray();
            for (JsonObject n : db().find("news", n -> id.equals(str(n, "contest_id")))) {
                news.add(n.deepCopy());
            }
            detail.add("news_list", news);
            detail.addProperty("news_nums", news.size());
            detail.addProperty("regist_button_name", "报名时间");
            detail.addProperty("contest_button_name", "比赛时间");
            detail.add("other_organiser", new JsonArray());
            detail.add("customer_service", new JsonArray());
            JsonArray range = new JsonArray();
            if (!str(c, "enter_range").isEmpty()) {
                range.add(obj("explain", str(c, "enter_range"), "detail", str(c, "enter_range")));
            }
            detail.add("participation_detail", range);
            detail.addProperty("comment_count", db().find("comments", m -> "contest".equals(str(m, "family"))
                    && id.equals(str(m, "target_id"))).size());
            JsonObject d = new JsonObject();
            d.add("contest_detail", detail);
            d.add("enter_data", new JsonArray());
            // schoolmates of the viewer who signed up for this contest
            JsonArray alumni = new JsonArray();
            for (JsonObject x : db().find("users", x -> u != null && !uid(x).equals(uid(u))
                    && !str(u, "univs_id").isEmpty() && str(u, "univs_id").equals(str(x, "univs_id"))
                    && entered(x, id))) {
                alumni.add(obj("avatar", str(x, "avatar"), "name", str(x, "real_name")));
            }
            d.add("alumni_data", obj("alumni_nums", alumni.size(), "alumni_list", alumni));
            // a contest that takes supporting organizers offers the application (support_cid: the contest)
            int apply = "1".equals(str(c, "organizer_apply")) ? 1 : 0;
            d.add("organizer_list", obj("list", new JsonArray(), "is_show_organizer_apply", apply, "is_show_supported_organizer", "0",
                    "support_cid", id, "phone", str(u, "tel"), "supported_organize_title", "协办单位", "supported_organize_button", "申请协办",
                    "supported_organize_publish_title", str(c, "contest_name"), "supported_organize_publish_name", str(c, "organiser")));
            d.add("guess_love", arr(contests(r).subList(0, Math.min(3, db().table("contests").size()))));
            d.add("advert_float", new JsonObject());
            return d;
        });
        route("GET", "c/af", API, toggle("follow_contest", true, "c_id", "contest_id", "id"));
        route("GET", "c/caf", API, toggle("follow_contest", false, "c_id", "contest_id", "id"));
        route("GET", "v51/myc/fl", API, r -> {
            JsonObject u = owner(r);
            List<String> ids = db().targets("follow_contest", uid(u));
            List<JsonObject> followed = new java.util.ArrayList<>();
            for (JsonObject c : db().find("contests", c -> ids.contains(str(c, "contest_id")))) {
                // with the status and counts the list rows read
                followed.add(contest(c, user(r)));
            }
            return page(r, "follow_contests", followed);
        });
        route("POST", "api/v1/contest/report/{contestId}", V4, r -> {
            JsonObject u = me(r);
            db().add("reports", obj("uid", uid(u), "target", "contest:" + r.p("contestId"), "reason", r.p("", "reason", "content", "comment"),
                    "name", r.p("", "name"), "phone", r.p("", "phone"), "email", r.p("", "email")));
            return new JsonObject();
        });

        // activities
        route("GET", "v5/ac/lists", API, r -> page(r, "active_list", activities(r)));
        route("GET", "ac/hot_citys", API, r -> {
            JsonObject d = new JsonObject();
            d.add("citys", db().table("cities").deepCopy());
            return d;
        });
        route("GET", "ac/slide", API, r -> {
            JsonArray slides = new JsonArray();
            for (JsonObject a : all("activities")) {
                slides.add(obj("img_url", str(a, "img_url"), "active_id", str(a, "active_id")));
            }
            JsonObject d = new JsonObject();
            d.add("slide_list", slides);
            return d;
        });
        route("GET", "api/v1/active/detail/{id}", V4, r -> {
            JsonObject u = user(r);
            JsonObject a = db().byId("activities", "active_id", r.p("id"));
            if (a == null) {
                throw new Fail(404, "活动不存在");
            }
            String id = str(a, "active_id");
            a.addProperty("visit_count", number(str(a, "visit_count")) + 1);
            JsonObject info = a.deepCopy();
            info.addProperty("is_collect", db().has("collect_active", uid(u), id) ? 1 : 0);
            info.addProperty("collect_count", db().count("collect_active", id));
            // the sign-up button opens this server's sign-up page; once signed up it shows so
            boolean entered = u != null && db().has("enter_active", uid(u), id);
            info.addProperty("button_type", entered ? "3" : "1");
            info.addProperty("button_name", entered ? "已报名" : "立即报名");
            info.addProperty("button_url", "active/enter?a_id=" + id);
            info.addProperty("enter_url", "active/enter?a_id=" + id);
            info.addProperty("member_num", db().sources("enter_active", id).size());
            info.addProperty("is_redirect_h5", "0");
            info.addProperty("active_templete_url", "");
            info.addProperty("contest_id", "0");
            info.addProperty("contest_tag_name", "");
            info.addProperty("rank_label_name", "");
            info.addProperty("place_title", "活动地点");
            // the shared page and the place in the activity ranking (most visited first)
            info.addProperty("active_url", abs(r, "ac/content?a_id=" + id));
            List<JsonObject> ranking = new java.util.ArrayList<>(all("activities"));
            ranking.sort((x, y) -> Long.compare(number(str(y, "visit_count")), number(str(x, "visit_count"))));
            info.addProperty("rank", ranking.indexOf(a));
            info.addProperty("notice_count", 0);
            info.addProperty("news_count", 0);
            info.addProperty("place_name", str(a, "address"));
            for (String k : new String[]{"regist_start_time", "regist_end_time", "active_start_time", "active_end_time"}) {
                info.addProperty(k, epoch(str(a, k), k.endsWith("end_time")));
            }
            info.addProperty("comment_count", db().find("comments", m -> "active".equals(str(m, "family"))
                    && id.equals(str(m, "target_id"))).size());
            info.add("news_list", new JsonArray());
            info.add("notice_list", new JsonArray());
            JsonObject d = new JsonObject();
            d.add("active_info", info);
            d.add("enter_data", new JsonArray());
            d.add("enter_users", new JsonArray());
            // the other activities, as the page's 猜你喜欢 opens them by id
            JsonArray others = new JsonArray();
            for (JsonObject x : db().find("activities", x -> !id.equals(str(x, "active_id")))) {
                if (others.size() < 3) {
                    others.add(obj("id", str(x, "active_id"), "name", str(x, "name"), "img_url", str(x, "img_url"), "label", str(x, "label"),
                            "label_type", str(x, "label_type"), "regist_start_time", str(x, "regist_start_time"), "regist_end_time", str(x, "regist_end_time")));
                }
            }
            d.add("guess_love", others);
            d.add("organizer_list", obj("list", new JsonArray(), "is_show_organizer_apply", 0, "is_show_supported_organizer", 0, "phone", ""));
            return d;
        });
        route("GET", "v4/bm/a/active", API, toggle("collect_active", true, "source_id", "a_id", "active_id", "id"));
        route("GET", "v4/bm/c/active", API, toggle("collect_active", false, "source_id", "a_id", "active_id", "id"));
        route("GET", "v5/mya/fl", API, r -> {
            JsonObject u = owner(r);
            List<String> ids = db().targets("collect_active", uid(u));
            // with each one's state today, as the list rows show it
            List<JsonObject> followed = activities(r);
            followed.removeIf(a -> !ids.contains(str(a, "active_id")));
            return page(r, "follow_actives", followed);
        });

        // articles and news
        route("GET", "v5/j/detail", API, r -> {
            JsonObject u = user(r);
            JsonObject a = db().byId("articles", "journal_id", r.p(null, "journal_id", "id", "j_id"));
            if (a == null) {
                throw new Fail(701, "文章已删除");
            }
            // each reading counts
            a.addProperty("look_count", number(str(a, "look_count")) + 1);
            JsonObject d = article(a, u);
            d.addProperty("is_collect", db().has("collect_article", uid(u), str(a, "journal_id")) ? 1 : 0);
            d.add("tags", Community.tags(a));
            // 字数: the characters of the text, without its markup (an entity is one) or spaces
            String text = str(a, "content").replaceAll("<[^>]*>", "").replaceAll("&#?\\w+;", "_").replaceAll("\\s", "");
            d.addProperty("content_length", text.codePointCount(0, text.length()));
            JsonObject out = new JsonObject();
            out.add("journal", d);
            out.add("journal_info", d);
            out.add("user_info", card(db().user(str(a, "create_uid")), u));
            return out;
        });
        route("GET", "bm/a/journal", API, toggle("collect_article", true, "source_id", "journal_id", "id"));
        route("GET", "bm/c/journal", API, toggle("collect_article", false, "source_id", "journal_id", "id"));
        route("GET", "v4/c/l/journal", API, r -> {
            JsonObject u = me(r);
            List<String> ids = db().targets("collect_article", uid(u));
            List<JsonObject> collected = new java.util.ArrayList<>();
            for (JsonObject a : db().find("articles", a -> ids.contains(str(a, "journal_id")))) {
                collected.add(article(a, u));
            }
            return page(r, "journal_list", collected);
        });
        route("GET", "v4/j/ml", API, r -> {
            JsonObject u = me(r);
            List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject a : db().find("articles", a -> str(a, "create_uid").equals(uid(u)))) {
                // with the author's name, school and major, as the list rows show them
                mine.add(article(a, u));
            }
            return page(r, "journals", mine);
        });
        route("POST", "v5/journal/pub", API, r -> {
            JsonObject u = me(r);
            int id = db().newId();
            JsonObject a = obj("journal_id", id, "id", id, "title", r.p("", "title"), "content", r.p("", "content"),
                    "journal_summary", r.p("", "title"), "create_uid", uid(u), "img_url", r.p("", "pic_url", "img_url"),
                    "look_count", 0, "collect_count", 0, "comment_count", 0, "create_time", Store.now(), "group_id", r.p("", "group_id"),
                    "tags", r.p("", "tags"));
            db().add("articles", a);
            return obj("journal_id", id);
        });
        route("GET", "v4/j/del", API, r -> {
            JsonObject u = me(r);
            JsonObject a = db().byId("articles", "journal_id", r.p(null, "journal_id", "id"));
            if (a == null || !str(a, "create_uid").equals(uid(u))) {
                throw new Fail(1, "无权删除");
            }
            db().table("articles").remove(a);
            return Routes.done("删除成功", new JsonObject());
        });
        route("GET", "api/v1/news/category", V4, r -> {
            JsonObject d = new JsonObject();
            d.add("topColumns", db().table("news_columns").deepCopy());
            d.add("top_columns", db().table("news_columns").deepCopy());
            return d;
        });
        route("GET", "api/v1/news/lists", V4, r -> {
            String cls = r.p("", "column_id", "class_id", "type_id");
            List<JsonObject> items = new java.util.ArrayList<>();
            for (JsonObject n : db().find("news", n -> cls.isEmpty() || cls.equals(str(n, "class_id")))) {
                items.add(news(n));
            }
            JsonObject d = page(r, "list", items);
            d.add("banners", arr(items.subList(0, Math.min(2, items.size()))));
            return d;
        });
        route("GET", "api/v1/news/detail/{id}", V4, r -> {
            JsonObject n = db().byId("news", "new_id", r.p("id"));
            if (n == null) {
                throw new Fail(404, "资讯不存在");
            }
            JsonObject d = news(n);
            d.addProperty("share_url", "");
            d.addProperty("out_link", str(n, "out_link"));
            d.addProperty("style", "");
            return d;
        });
        // a contest's notice (the ids its page lists), else a news item; its time in Unix seconds
        route("GET", "api/v1/article/detail/{id}", V4, r -> {
            JsonObject n = db().byId("contest_notices", "notice_id", r.p("id"));
            if (n == null) {
                n = db().byId("news", "new_id", r.p("id"));
            }
            if (n == null) {
                throw new Fail(404, "内容不存在");
            }
            JsonObject d = n.deepCopy();
            d.addProperty("create_time", String.valueOf(seconds(str(n, "create_time"))));
            d.add("attach", new JsonArray());
            d.addProperty("reprint_url", "");
            return d;
        });

        // search
        route("GET", "api/v1/search/hot_word", V4, r -> {
            JsonArray labels = new JsonArray();
            for (com.google.gson.JsonElement w : db().table("hot_words")) {
                labels.add(obj("name", w.getAsString()));
            }
            JsonObject item = obj("title", "热门搜索");
            item.add("labelList", labels);
            JsonArray list = new JsonArray();
            list.add(item);
            // the community's search puts this entry first: its topics, those with the most posts first
            List<JsonObject> topics = new java.util.ArrayList<>(all("topics"));
            topics.sort(java.util.Comparator.comparingLong(t -> -all("squares").stream()
                    .filter(s -> str(s, "topic_id").equals(str(t, "topic_id"))).count()));
            JsonArray moments = new JsonArray();
            for (JsonObject t : topics) {
                moments.add(obj("name", str(t, "name")));
            }
            JsonObject hot = obj("title", "动态热搜榜");
            hot.add("labelList", moments);
            list.add(hot);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        route("GET", "api/v1/search/hot_word_connect", V4, r -> {
            String kw = r.p("", "kw", "keywords", "word");
            JsonArray words = new JsonArray();
            for (JsonObject c : all("contests")) {
                if (!kw.isEmpty() && str(c, "contest_name").contains(kw)) {
                    words.add(str(c, "contest_name"));
                }
            }
            JsonObject d = new JsonObject();
            d.add("word_list", words);
            return d;
        });
        route("GET", "api/v1/home/hotList", V4, r -> {
            // the ranking of one kind (contest, active, article, goods), most visited first
            String type = r.p("contest", "type");
            List<JsonObject> list = new java.util.ArrayList<>();
            if ("active".equals(type)) {
                for (JsonObject a : all("activities")) {
                    list.add(obj("id", str(a, "active_id"), "name", str(a, "name"), "heat", str(a, "visit_count")));
                }
            } else if ("article".equals(type)) {
                for (JsonObject a : all("articles")) {
                    list.add(obj("id", str(a, "journal_id"), "name", str(a, "title"), "heat", str(a, "look_count")));
                }
            } else if ("goods".equals(type)) {
                for (JsonObject b : all("books")) {
                    list.add(obj("id", str(b, "goods_id"), "name", str(b, "name"), "img_url", str(b, "img_url"),
                            "sale_focus", "已售" + str(b, "sale_show"), "heat", str(b, "total_num")));
                }
            } else {
                for (JsonObject c : all("contests")) {
                    list.add(obj("id", str(c, "contest_id"), "name", str(c, "contest_name"), "heat", str(c, "visit_count")));
                }
            }
            list.sort((a, b) -> Long.compare(number(str(b, "heat")), number(str(a, "heat"))));
            JsonObject d = new JsonObject();
            d.add("list", arr(list));
            return d;
        });
        route("GET", "api/v1/search/info", V4, r -> search(r));
        route("GET", "api/v1/search/school", V4, r -> {
            String kw = r.p("", "kw", "univs_name", "keywords", "name");
            JsonArray univs = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject s : all("schools")) {
                if (str(s, "univs_name").contains(kw) && seen.add(str(s, "univs_id"))) {
                    univs.add(s);
                }
            }
            JsonObject d = new JsonObject();
            d.add("univs", univs);
            d.add("list", univs);
            return d;
        });
    }

    /** Whose list a request asks for: the user_id it names (another user's page), else the signed-in user. */
    private static JsonObject owner(Req r) throws Fail {
        JsonObject other = db().user(r.p("", "user_id"));
        return other != null ? other : me(r);
    }

    /** Whether dotted version a is before b (1.9.0 before 1.10.0); an empty one is before any. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    static JsonObject homeIndex(Req r) {
        JsonObject u = user(r);
        JsonObject d = new JsonObject();
        d.add("top_banner", db().table("banners").deepCopy());
        d.add("index_icon", icons(r));
        JsonArray hotWatch = new JsonArray();
        JsonArray hotContest = new JsonArray();
        for (JsonObject c : contests(r)) {
            hotWatch.add(contest(c, u));
            hotContest.add(obj("id", str(c, "contest_id"), "name", str(c, "contest_name")));
        }
        d.add("hot_watch", hotWatch);
        JsonArray hotActivity = new JsonArray();
        JsonArray hotActive = new JsonArray();
        for (JsonObject a : all("activities")) {
            hotActivity.add(a.deepCopy());
            hotActive.add(obj("id", str(a, "active_id"), "name", str(a, "name")));
        }
        d.add("hot_activity", hotActivity);
        JsonArray hotArticle = new JsonArray();
        JsonArray journals = new JsonArray();
        for (JsonObject a : all("articles")) {
            hotArticle.add(obj("id", str(a, "journal_id"), "name", str(a, "title")));
            journals.add(obj("img_url", str(a, "img_url"), "title", str(a, "title"), "journal_id", str(a, "journal_id"),
                    "source_id", str(a, "journal_id")));
        }
        JsonArray hotGoods = new JsonArray();
        for (JsonObject b : all("books")) {
            hotGoods.add(obj("id", str(b, "goods_id"), "name", str(b, "name")));
        }
        JsonObject hotList = new JsonObject();
        hotList.add("contest", hotContest);
        hotList.add("active", hotActive);
        hotList.add("article", hotArticle);
        hotList.add("goods", hotGoods);
        d.add("hot_list", hotList);
        d.add("contest_enter_user", enterUsers("enter", "contests", "contest_id", "contest_name"));
        d.add("active_enter_user", enterUsers("enter_active", "activities", "active_id", "name"));
        d.add("recommend_journal", journals);
        d.add("square_topic", db().table("topics").deepCopy());
        JsonArray courses = new JsonArray();
        for (JsonObject c : all("courses")) {
            courses.add(c.deepCopy());
        }
        d.add("recommend_course", courses);
        d.add("organizer_list", arr(organizers(u, false)));
        d.addProperty("organizer_limit", 10);
        d.addProperty("organizer_page", 1);
        List<JsonObject> arts = articles(r);
        d.add("quality_article", arr(arts));
        d.addProperty("article_total_page", (arts.size() + 9) / 10);
        // the topic landing page (type 16 icon): its picture and its page
        JsonObject home = db().config("home");
        d.addProperty("is_show_traffic", 1);
        d.addProperty("traffic_url", abs(r, str(home, "traffic_url")));
        d.addProperty("traffic_banner", str(home, "traffic_banner"));
        d.addProperty("traffic_h5_url", abs(r, str(home, "traffic_h5_url")));
        d.add("server_list", obj("title", "竞赛服务", "desc", "从入学到毕业", "list", home.get("services").deepCopy()));
        JsonObject jobs = obj("title", "实习岗位", "desc", db().table("jobs").size() + "个岗位在招");
        jobs.add("list", db().table("jobs").deepCopy());
        d.add("job_list", jobs);
        JsonArray newsRows = new JsonArray();
        for (JsonObject n : all("news")) {
            newsRows.add(news(n));
        }
        JsonObject news = obj("title", "竞赛资讯", "desc", newsRows.size() + "条最新资讯");
        news.add("list", newsRows);
        d.add("news_list", news);
        d.addProperty("is_show_replenish", 0);
        d.addProperty("avatar", str(u, "avatar"));
        d.addProperty("real_name", str(u, "real_name"));
        d.addProperty("uid", u == null ? "" : uid(u));
        d.add("web_index_data", new JsonArray());
        d.add("web_sidebar_data", pictures(r, home.getAsJsonArray("sidebar")));
        d.add("web_app_by", pictures(r, home.getAsJsonArray("baoyan")));
        d.add("student_story_list", new JsonArray());
        return d;
    }

    private static JsonArray enterUsers(String kind, String table, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject row : all(table)) {
            for (String u : db().sources(kind, str(row, idKey))) {
                JsonObject user = db().user(u);
                out.add(obj("id", str(row, idKey), "user_name", str(user, "real_name"), "show_name", str(row, nameKey),
                        "show_time", "刚刚", "type", "contests".equals(table) ? 1 : 2));
            }
        }
        return out;
    }

    /** A contest with the viewer's follow and sign-up state. */
    static JsonObject contest(JsonObject c, JsonObject viewer) {
        JsonObject o = c.deepCopy();
        String id = str(c, "contest_id");
        o.addProperty("is_follow", viewer != null && db().has("follow_contest", uid(viewer), id) ? 1 : 0);
        o.addProperty("follow_num", db().count("follow_contest", id));
        o.addProperty("focus_num", db().count("follow_contest", id));
        o.addProperty("is_enter", entered(viewer, id) ? 1 : 0);
        o.addProperty("enter_status", entered(viewer, id) ? 1 : 0);
        // the contest's page, as a share carries it
        o.addProperty("contest_url", BackendServer.base() + "v43/ct/content?c_id=" + id);
        o.addProperty("is_contest_status", str(c, "contest_start_time").isEmpty() ? "0" : "1");
        String today = Store.now().substring(0, 10);
        String start = str(c, "regist_start_time");
        String end = str(c, "regist_end_time");
        o.addProperty("time_status", today.compareTo(start) < 0 ? "11" : today.compareTo(end) <= 0 ? "12" : "13");
        o.addProperty("time_days", today.compareTo(end) <= 0 && end.length() >= 10
                ? String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(today),
                java.time.LocalDate.parse(end.substring(0, 10)))) : "0");
        o.addProperty("look_count", str(c, "visit_count"));
        o.addProperty("contest_level", String.valueOf(LEVELS.indexOf(str(c, "level")) + 1));
        o.addProperty("contest_level_name", str(c, "level"));
        o.addProperty("enter_range", str(c, "enter_range"));
        return o;
    }

    /** Whether a user signed up for a contest, or is in one of its teams whose sign-up counts (its captain's). */
    static boolean entered(JsonObject u, String contestId) {
        return u != null && (db().has("enter", uid(u), contestId) || !db().find("teams", t -> contestId.equals(str(t, "contest_id"))
                && db().has("team_member", uid(u), str(t, "team_id")) && db().has("enter", str(t, "leader_uid"), contestId)).isEmpty());
    }

    /** A yyyy-MM-dd date as Unix seconds (its start, or its last minute for an end), "0" when unset. */
    private static String epoch(String date, boolean end) {
        if (date.length() < 10) {
            return "0";
        }
        java.time.LocalDateTime t = java.time.LocalDate.parse(date.substring(0, 10)).atTime(end ? 23 : 0, end ? 59 : 0);
        return String.valueOf(t.atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** Contest levels in the order of the list filter's ids 1..6 (c_level). */
    private static final List<String> LEVELS = java.util.Arrays.asList("校级", "市级", "省级", "国家级", "国际级", "自由");

    static List<JsonObject> contests(Req r) {
        String subject = r.p("", "subject", "class_id", "type_id", "c_class");
        String level = r.p("", "level", "contest_level", "c_level");
        if (level.matches("[1-6]")) {
            level = LEVELS.get(Integer.parseInt(level) - 1);
        }
        JsonObject u = user(r);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : db().find("contests", matching(r, "contest_name", "organiser"))) {
            if ((subject.isEmpty() || "0".equals(subject) || subject.equals(str(c, "subject")) || subject.equals(str(c, "class_id")))
                    && (level.isEmpty() || level.equals(str(c, "level")))) {
                out.add(contest(c, u));
            }
        }
        // the list's order filter: newup (最近更新) newest first, else as seeded (by sign-up deadline)
        if ("newup".equals(r.p("", "order"))) {
            out.sort((a, b) -> Long.compare(number(str(b, "contest_id")), number(str(a, "contest_id"))));
        }
        return out;
    }

    static List<JsonObject> activities(Req r) {
        String city = r.p("", "city_code", "cityCode", "city_name");
        String type = r.p("", "active_type", "activeType");
        String pay = r.p("", "pay_type", "payType");
        // the square's filters: is_free 1 (free only), active_way 1 online / 2 on site, active_time
        // 1 today, 2 tomorrow, 3 this weekend, 5 the picked during_time ("start-end" dates)
        String free = r.p("0", "is_free");
        String way = r.p("0", "active_way");
        String[] days = days(r.p("0", "active_time"), r.p("", "during_time"));
        List<JsonObject> out = db().find("activities", matching(r, "name", "organiser"));
        // "全国" (the app's default city) means every city
        out.removeIf(a -> !city.isEmpty() && !"全国".equals(city) && !city.equals(str(a, "city_name"))
                || !type.isEmpty() && !"0".equals(type) && !type.equals(str(a, "active_type"))
                || "1".equals(pay) && !"0".equals(str(a, "fee")) || "2".equals(pay) && "0".equals(str(a, "fee"))
                || "1".equals(free) && number(str(a, "fee")) > 0
                || "1".equals(way) != "线上".equals(str(a, "address")) && !"0".equals(way)
                || days != null && (str(a, "active_end_time").compareTo(days[0]) < 0 || str(a, "active_start_time").compareTo(days[1]) > 0));
        // sort: newpub newest first, toplook most viewed first
        if ("newpub".equals(r.p("", "sort"))) {
            out.sort((a, b) -> Long.compare(number(str(b, "active_id")), number(str(a, "active_id"))));
        } else if ("toplook".equals(r.p("", "sort"))) {
            out.sort((a, b) -> Long.compare(number(str(b, "visit_count")), number(str(a, "visit_count"))));
        }
        // each with its state today: 1 sign-up not open, 2 sign-up open (days left), 3 under way, 4 over
        List<JsonObject> rows = new java.util.ArrayList<>();
        String today = Store.now().substring(0, 10);
        for (JsonObject a : out) {
            JsonObject o = a.deepCopy();
            int state = today.compareTo(str(a, "regist_start_time")) < 0 ? 1 : today.compareTo(str(a, "regist_end_time")) <= 0 ? 2
                    : today.compareTo(str(a, "active_end_time")) <= 0 ? 3 : 4;
            o.addProperty("time_status", String.valueOf(state));
            o.addProperty("enroll_count", db().sources("enter_active", str(a, "active_id")).size());
            o.addProperty("time_name", new String[]{"即将报名", "报名中", "进行中", "已结束"}[state - 1]);
            o.addProperty("time_days", state == 2 ? String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(today), java.time.LocalDate.parse(str(a, "regist_end_time").substring(0, 10)))) : "0");
            rows.add(o);
        }
        return rows;
    }

    /** The first and last day (yyyy-MM-dd) an activity time filter asks for, null for any time. */
    private static String[] days(String when, String during) {
        java.time.LocalDate today = java.time.LocalDate.now();
        switch (when) {
            case "1":
                return new String[]{today.toString(), today.toString()};
            case "2":
                return new String[]{today.plusDays(1).toString(), today.plusDays(1).toString()};
            case "3":
                java.time.LocalDate saturday = today.with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.SATURDAY));
                return new String[]{saturday.toString(), saturday.plusDays(1).toString()};
            case "5":
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4}-\\d{2}-\\d{2}).*-(\\d{4}-\\d{2}-\\d{2})").matcher(during);
                return m.find() ? new String[]{m.group(1), m.group(2)} : null;
            default:
                return null;
        }
    }

    /** A whole number from a text ("30", "10.00"), 0 when there is none. */
    static long number(String text) {
        try {
            return (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An address of this server for a path of the seed (a full address stays). */
    static String abs(Req r, String path) {
        return path.isEmpty() || path.matches("^[a-z]+:.*") ? path : Files.base(r) + path;
    }

    /** The icons with their pictures and web pages at this server (a mini program's path stays). */
    private static JsonArray icons(Req r) {
        JsonArray out = db().table("index_icons").deepCopy();
        for (com.google.gson.JsonElement e : out) {
            JsonObject icon = e.getAsJsonObject();
            icon.addProperty("icon", abs(r, str(icon, "icon")));
            if (!"3".equals(str(icon, "jump_type"))) {
                icon.addProperty("h5_url", abs(r, str(icon, "h5_url")));
            }
        }
        return out;
    }

    /** Home entries (sidebar, float) with their pictures and pages at this server. */
    private static JsonArray pictures(Req r, JsonArray entries) {
        JsonArray out = entries.deepCopy();
        for (com.google.gson.JsonElement e : out) {
            for (String k : new String[]{"img_url", "qr_code", "url"}) {
                e.getAsJsonObject().addProperty(k, abs(r, str(e.getAsJsonObject(), k)));
            }
        }
        return out;
    }

    /** A placeholder picture of the seed: a PNG of one colour, taken from its name. */
    private static BackendServer.Raw picture(String name) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new BackendServer.Raw(200, "image/png", png.toByteArray());
    }

    /** Score search (search_score/result): the contests (source contest) or activities (active) by name. */
    static JsonObject scoreSearch(Req r) {
        boolean active = "active".equals(r.p("", "source"));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject x : active ? activities(r) : db().find("contests", matching(r, "contest_name"))) {
            String name = str(x, active ? "name" : "contest_name");
            String id = str(x, active ? "active_id" : "contest_id");
            rows.add(obj("id", id, "name", name, "source", active ? "active" : "contest", "search_type", active ? "active" : "contest",
                    "search_url", "", "is_start_cert_verify", !db().find("certificates", c -> id.equals(str(c, "contest_id"))).isEmpty() && !active,
                    "regist_start_time", str(x, "regist_start_time"), "regist_end_time", str(x, "regist_end_time")));
        }
        return page(r, "list", rows);
    }

    /** The score lookups offered (search_score/hot): each contest, open once its results are in (NECCS has its own page). */
    static JsonArray scoreHot(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : all("contests")) {
            String type = str(c, "score_type").isEmpty() ? "score" : str(c, "score_type");
            boolean open = "neccs".equals(type) || !db().find("grades", g -> str(c, "contest_name").equals(str(g, "name"))).isEmpty();
            list.add(obj("name", str(c, "contest_name"), "word", str(c, "contest_name"), "type", type, "status", open ? 1 : 0,
                    "desc", "报名时间：" + str(c, "regist_start_time") + "-" + str(c, "regist_end_time"), "icon", "",
                    "link", open ? abs(r, "v43/ct/content?c_id=" + str(c, "contest_id")) : ""));
        }
        return list;
    }

    static List<JsonObject> articles(Req r) {
        JsonObject u = user(r);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject a : db().find("articles", matching(r, "title", "content"))) {
            out.add(article(a, u));
        }
        java.util.Collections.reverse(out);
        return out;
    }

    /** An article with its author and its counts: collects and comments. */
    static JsonObject article(JsonObject a, JsonObject viewer) {
        JsonObject o = withAuthor(a, "create_uid", null, viewer);
        o.addProperty("collect_count", db().count("collect_article", str(a, "journal_id")));
        o.addProperty("comment_count", Community.comments("journal", str(a, "journal_id")).size());
        return o;
    }

    /** A news item as the news rows read it: its summary, picture and publish time (Unix seconds). */
    static JsonObject news(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("desc", str(n, "name"));
        o.addProperty("theme_img_url", str(n, "img_url"));
        o.addProperty("publish_time", String.valueOf(seconds(str(n, "create_time"))));
        return o;
    }

    /** A time of the seed or the store (yyyy-MM-dd, or with HH:mm:ss) as Unix seconds, 0 when there is none. */
    static long seconds(String time) {
        try {
            java.time.LocalDateTime t = time.length() <= 10 ? java.time.LocalDate.parse(time).atStartOfDay()
                    : java.time.LocalDateTime.parse(time.replace(' ', 'T'));
            return t.atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Organizer accounts (role 3) with influence and the viewer's follow state. */
    static List<JsonObject> organizers(JsonObject viewer, boolean followedOnly) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject o : db().find("users", u -> "3".equals(str(u, "role_id")))) {
            if (followedOnly && !db().has("follow", uid(viewer), uid(o))) {
                continue;
            }
            JsonObject c = card(o, viewer);
            c.addProperty("id", uid(o));
            c.addProperty("total", db().find("contests", x -> uid(o).equals(str(x, "organiser_uid"))).size());
            c.addProperty("influence", str(o, "influence"));
            c.addProperty("show_num", db().count("follow", uid(o)));
            c.addProperty("is_new", 0);
            out.add(c);
        }
        return out;
    }

    /** Site search: source picks the kind (contest, active, journal, thread, square, community, course, book, question, user, news). */
    private static JsonObject search(Req r) {
        JsonObject u = user(r);
        List<JsonObject> items = new java.util.ArrayList<>();
        switch (r.p("contest", "source")) {
            case "active":
                items = activities(r);
                break;
            case "journal":
                items = articles(r);
                break;
            case "thread":
                items = Community.threads(r, u, t -> true);
                break;
            case "square":
                items = Community.squares(r, u, x -> true);
                break;
            case "community":
                items = Community.works(r, w -> matching(r, "introduction").test(w));
                break;
            case "course":
                items = College.courses(r, c -> true);
                break;
            case "book":
                for (JsonObject b : College.books(r)) {
                    JsonObject o = b.deepCopy();
                    o.addProperty("sale_all", db().find("orders", x -> "book".equals(str(x, "target_type"))
                            && java.util.Arrays.asList(str(x, "target_id").split(",")).contains(str(b, "goods_id"))
                            && "1".equals(str(x, "pay_status"))).size());
                    items.add(o);
                }
                break;
            case "question":
                items = College.banks(r);
                break;
            case "user":
                for (JsonObject x : db().find("users", matching(r, "real_name", "nick_name", "univs_name"))) {
                    // the people filter: sex (1 male, 2 female), school and major
                    if (r.p("", "sex").equals(str(x, "sex")) || r.p("", "sex").isEmpty()) {
                        if (str(x, "univs_name").contains(r.p("", "univs_name")) && str(x, "major").contains(r.p("", "major"))) {
                            items.add(card(x, u));
                        }
                    }
                }
                break;
            case "news":
                for (JsonObject n : db().find("news", matching(r, "name", "title"))) {
                    items.add(news(n));
                }
                break;
            default:
                items = contests(r);
        }
        return page(r, "list", items);
    }
}
