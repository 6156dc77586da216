package com.obmetra.compet.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Tests' hand on the backend replacement's seed, where a job depends on the time of day. */
public final class TestSeed {

    private TestSeed() {
    }

    /**
     * Places the day's sign-in chests (seconds of the day at UTC+8, as the sign-in page and the
     * server reckon them) so that the windows of all but the last have passed and the last is open
     * now, for an hour or up to the day's end.
     */
    public static void lastChestOpenNow() {
        JsonArray chests = BackendServer.store().table("sign_chests");
        int now = (int) ((System.currentTimeMillis() / 1000 + 8 * 3600) % 86400);
        int start = Math.max(0, now - 60);
        int before = chests.size() - 1;
        for (int i = 0; i < chests.size(); i++) {
            JsonObject chest = chests.get(i).getAsJsonObject();
            int offset = start * i / before;
            int end = i < before ? start * (i + 1) / before - 1 : Math.min(start + 3600, 86399);
            chest.addProperty("offset", offset);
            chest.addProperty("time", Math.max(0, end - offset));
        }
    }

    /** Gives the home 保研 float the source type {@code type}, its link left empty. */
    public static void baoyanFloat(String type) {
        BackendServer.store().config("home").getAsJsonArray("baoyan").get(0).getAsJsonObject().addProperty("source_type", type);
    }

    /** Makes the news item titled {@code title} an outside page at {@code link}. */
    public static void newsOutLink(String title, String link) {
        for (JsonElement e : BackendServer.store().table("news")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                e.getAsJsonObject().addProperty("out_link", link);
            }
        }
    }

    /** Makes the article titled {@code title} a reprint of the page at {@code link}, or, with an empty link, no reprint. */
    public static void articleReprint(String title, String link) {
        for (JsonElement e : BackendServer.store().table("articles")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                e.getAsJsonObject().addProperty("is_reprint", link.isEmpty() ? 0 : 1);
                e.getAsJsonObject().addProperty("reprint_url", link);
            }
        }
    }

    /** Makes the home icon titled {@code title} an in-app jump of {@code type} to {@code page}. */
    public static void homeIcon(String title, String type, String page) {
        for (JsonElement e : BackendServer.store().table("index_icons")) {
            JsonObject icon = e.getAsJsonObject();
            if (title.equals(icon.get("title").getAsString())) {
                icon.addProperty("type", type);
                icon.addProperty("h5_url", page);
            }
        }
    }

    /**
     * Makes the question bank overview (学习中心 › 题库) fail for the user with a server error (code
     * 500): a handed-in sheet of theirs without a hand-in time, which its calendar can't date.
     */
    public static void questionOverviewFails(String uid) {
        BackendServer.store().add("results", Routes.obj("result_id", "0", "uid", uid, "status", "finished"));
    }

    /** Adds to 数学建模题库 the paper 材料分析测试: one material question whose sub-question is a single choice, key A. */
    public static void materialPaper() {
        BackendServer.store().add("papers", JsonParser.parseString("{\"id\": 3, \"bank_id\": 1, \"name\": \"材料分析测试\", "
                + "\"title\": \"材料分析测试\", \"limitedTime\": 30, \"score\": \"5\", \"questions\": [{\"id\": 7, \"type\": \"material\", "
                + "\"stem\": \"某工厂用两种原料生产产品。\", \"choices\": [], \"answer\": [], \"score\": \"5\", \"sons\": [{\"id\": 8, "
                + "\"type\": \"single_choice\", \"stem\": \"该问题宜用的模型是？\", \"choices\": [\"线性规划\", \"聚类分析\"], "
                + "\"answer\": [\"0\"], \"score\": \"5\"}]}]}").getAsJsonObject());
        BackendServer.store().byId("banks", "id", "1").getAsJsonArray("testpapers").add(3);
    }

    /**
     * Makes the comment list of the post {@code squareId} fail with a server error (code 500) once
     * the post has another comment: a comment under it whose pin flag is empty, which the list's
     * order can't read.
     */
    public static void squareCommentsFail(String squareId) {
        Store store = BackendServer.store();
        int id = store.newId();
        store.add("comments", Routes.obj("comment_id", id, "id", id, "family", "square", "target_id", squareId,
                "create_uid", "10002", "content", "", "parent_id", "0", "touid", "0", "create_time", Store.now(), "is_top", ""));
    }

    /**
     * A comment by {@code uid} under the short video {@code videoId}, or a reply to the comment
     * {@code parentId} ("0" for none); answers its id.
     */
    public static String videoComment(String videoId, String uid, String parentId, String content) {
        Store store = BackendServer.store();
        int id = store.newId();
        JsonObject parent = store.byId("comments", "comment_id", parentId);
        store.add("comments", Routes.obj("comment_id", id, "id", id, "family", "video", "target_id", videoId,
                "create_uid", uid, "content", content, "parent_id", parentId,
                "touid", parent == null ? "0" : Routes.str(parent, "create_uid"), "create_time", Store.now(), "is_top", 0));
        return String.valueOf(id);
    }

    /**
     * Adds, in this order, an article by {@code uid} for each title (the community list shows the last one first),
     * each in that user's 收藏 when {@code collected}.
     */
    public static void articles(String uid, boolean collected, String... titles) {
        Store store = BackendServer.store();
        for (String title : titles) {
            int id = store.newId();
            store.add("articles", Routes.obj("journal_id", id, "id", id, "title", title, "journal_summary", title,
                    "content", "<p>" + title + "</p>", "create_uid", uid, "img_url", "", "look_count", 0, "collect_count", 0,
                    "comment_count", 0, "create_time", Store.now(), "group_id", 1));
            if (collected) {
                store.toggle("collect_article", uid, id, true);
            }
        }
    }

    /** Adds, in this order, a Q&A thread by {@code uid} for each title (the community list shows the last one first). */
    public static void threads(String uid, String... titles) {
        Store store = BackendServer.store();
        for (String title : titles) {
            int id = store.newId();
            store.add("threads", Routes.obj("thread_id", id, "id", id, "title", title, "content", title, "create_uid", uid,
                    "create_time", Store.now(), "group_id", 1, "answer_count", 0, "look_count", 0));
        }
    }

    /** Drops the rows of {@code table} ("articles", "threads") with these titles. */
    public static void drop(String table, String... titles) {
        List<String> drop = Arrays.asList(titles);
        Iterator<JsonElement> rows = BackendServer.store().table(table).iterator();
        while (rows.hasNext()) {
            if (drop.contains(rows.next().getAsJsonObject().get("title").getAsString())) {
                rows.remove();
            }
        }
    }

    /** A comment by {@code uid} in the discussion of the contest {@code contestId}. */
    public static void contestComment(String contestId, String uid, String content) {
        Store store = BackendServer.store();
        int id = store.newId();
        store.add("comments", Routes.obj("comment_id", id, "id", id, "family", "contest", "target_id", contestId,
                "create_uid", uid, "content", content, "parent_id", "0", "touid", "0", "create_time", Store.now(), "is_top", 0));
    }

    /** Puts the activity {@code activeId} in {@code uid}'s 收藏. */
    public static void collectActive(String uid, int activeId) {
        BackendServer.store().toggle("collect_active", uid, activeId, true);
    }

    /** Drops the comments and replies under the short video {@code videoId}. */
    public static void dropVideoComments(String videoId) {
        for (JsonObject c : Community.comments("video", videoId)) {
            BackendServer.store().table("comments").remove(c);
        }
    }
}
