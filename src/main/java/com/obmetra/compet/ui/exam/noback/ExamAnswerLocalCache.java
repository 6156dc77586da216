/*
 * Keeps answers in SharedPreferences, grouped by exam id, until the request bodies that carried
 * them are confirmed, so they can be reapplied to a reloaded paper or sent again. putSaveJson
 * splits a body into its per-question answers and stores each with the whole body. removeByJson
 * drops those entries once that same body has been confirmed. applyToPaper writes the stored
 * answers onto the paper beans, and flush re-sends each distinct stored body through
 * IPresenter.saveResult. A second preferences file holds the last reading position; clear wipes
 * both files for an exam. Every change loads the exam's whole map, edits it, and writes it back as
 * one JSON string.
 */
package com.obmetra.compet.ui.exam.noback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Package: com.obmetra.compet.ui.exam.noback</p>
 * 无返回作答的本地兜底缓存：按 examId 缓存未确认提交的题答案
 */
@SuppressWarnings("unused")
public final class ExamAnswerLocalCache {

    /**
     * Each key in this file is an exam id, and its value is the Gson-serialized map from question
     * id to PendingItem.
     */
    private static final String PREF = "exam_no_back_answer_cache";
    private static final String PREF_RESUME = "exam_no_back_resume";
    /**
     * Resume keys are the exam id plus a suffix, for example exam "42" uses "42_page" and
     * "42_son".
     */
    private static final String RESUME_PAGE_SUFFIX = "_page";
    private static final String RESUME_SON_SUFFIX = "_son";
    private static final Gson GSON = new Gson();
    /**
     * A TypeToken is needed because erasure would otherwise make Gson rebuild the values as
     * generic maps rather than PendingItem.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, PendingItem>>() {
    }.getType();

    /**
     * 单题待提交记录
     */
    private static class PendingItem {
        /**
         * This is the complete request body; every question parsed from one body shares the same
         * string, which flush uses to deduplicate and removeByJson uses to match.
         */
        String jsonBody;
        boolean homework;
        List<String> answers;
    }

    private ExamAnswerLocalCache() {
    }

    /**
     * 写入本地：解析 json 中 answers 各题，合并进 examId 下的 Map（同题覆盖）
     */
    public static void putSaveJson(Context context, String examId, String jsonBody, boolean homework) {
        if (context == null || TextUtils.isEmpty(examId) || TextUtils.isEmpty(jsonBody)) {
            return;
        }
        // A body whose answers cannot be parsed or are empty leaves the stored map untouched.
        Map<String, List<String>> answerMap = parseAnswers(jsonBody);
        if (answerMap.isEmpty()) {
            return;
        }
        Map<String, PendingItem> pending = load(context, examId);
        // A question already present is overwritten by the newer body. For example, if body A
        // stored q1 and q2 and body B then holds q2, the map becomes q1→A and q2→B.
        for (Map.Entry<String, List<String>> entry : answerMap.entrySet()) {
            PendingItem item = new PendingItem();
            item.jsonBody = jsonBody;
            item.homework = homework;
            item.answers = entry.getValue();
            pending.put(entry.getKey(), item);
        }
        save(context, examId, pending);
    }

    /**
     * 本地删除：按 json 包含的 questionId 移除
     */
    public static void removeByJson(Context context, String examId, String jsonBody) {
        if (context == null || TextUtils.isEmpty(examId) || TextUtils.isEmpty(jsonBody)) {
            return;
        }
        Map<String, List<String>> answerMap = parseAnswers(jsonBody);
        if (answerMap.isEmpty()) {
            return;
        }
        Map<String, PendingItem> pending = load(context, examId);
        // Entries are removed by question id only when they were stored from this same body.
        for (String questionId : answerMap.keySet()) {
            PendingItem item = pending.get(questionId);
            // An entry with no stored body also counts as a match. In the example above, removing
            // with body A drops q1 but keeps q2, because q2 now belongs to B.
            if (item == null || TextUtils.isEmpty(item.jsonBody) || jsonBody.equals(item.jsonBody)) {
                pending.remove(questionId);
            }
        }
        // When every entry is gone, save deletes the exam's key instead of writing an empty map.
        save(context, examId, pending);
    }

    /**
     * 将本地缓存覆盖到 paperData（按 questionId 匹配，含 sons）
     */
    public static void applyToPaper(Context context, String examId, List<PaperDataBean> paperData) {
        if (context == null || TextUtils.isEmpty(examId) || paperData == null) {
            return;
        }
        Map<String, PendingItem> pending = load(context, examId);
        if (pending.isEmpty()) {
            return;
        }
        // Stored question ids with no match in paperData are skipped silently.
        for (Map.Entry<String, PendingItem> entry : pending.entrySet()) {
            PaperDataBean question = findQuestion(paperData, entry.getKey());
            if (question == null || entry.getValue() == null || entry.getValue().answers == null) {
                continue;
            }
            ensureResult(question);
            // A copy is set so that later edits to the bean's answer list cannot change the cached
            // PendingItem; only the first result is overwritten.
            question.getResult().get(0).setAnswer(new ArrayList<>(entry.getValue().answers));
        }
    }

    public static boolean hasPending(Context context, String examId) {
        if (context == null || TextUtils.isEmpty(examId)) {
            return false;
        }
        // An unreadable stored value counts as nothing pending, because load returns an empty map
        // on a parse failure.
        return !load(context, examId).isEmpty();
    }

    /**
     * 兜底上传：每个不同的 jsonBody 调用一次 saveResult
     */
    public static void flush(Context context, String examId, IContract.IPresenter presenter) {
        if (context == null || TextUtils.isEmpty(examId) || presenter == null) {
            return;
        }
        Map<String, PendingItem> pending = load(context, examId);
        if (pending.isEmpty()) {
            return;
        }
        // This list both deduplicates bodies and counts the calls made. Three entries coming from
        // two bodies produce two saveResult calls.
        List<String> jsonList = new ArrayList<>();
        for (PendingItem item : pending.values()) {
            if (item == null || TextUtils.isEmpty(item.jsonBody) || jsonList.contains(item.jsonBody)) {
                continue;
            }
            jsonList.add(item.jsonBody);
            // Flushing does not remove anything; entries stay until removeByJson, putSaveJson or
            // clear changes them. The token is read fresh on each call.
            presenter.saveResult(examId, item.jsonBody, LoginUtil.getSaikrApiToken());
        }
        LogcatUtil.d("NoBackCache", "flush pending=" + jsonList.size());
    }

    public static void clear(Context context, String examId) {
        if (context == null || TextUtils.isEmpty(examId)) {
            return;
        }
        prefs(context).edit().remove(examId).apply();
        clearResume(context, examId);
    }

    /**
     * 记录上次防回退试卷阅读位置：page 为题型页下标，son 为大题内小题下标（负数按 0 保存）
     */
    public static void saveResumePosition(Context context, String examId, int page, int son) {
        // A negative page is not saved at all, and a negative son is stored as 0, so son -3 is
        // saved as 0.
        if (context == null || TextUtils.isEmpty(examId) || page < 0) {
            return;
        }
        resumePrefs(context).edit()
                .putInt(examId + RESUME_PAGE_SUFFIX, page)
                .putInt(examId + RESUME_SON_SUFFIX, Math.max(son, 0))
                .apply();
    }

    /**
     * @return 上次阅读到的 page 下标，未保存返回 -1
     */
    public static int loadResumePage(Context context, String examId) {
        if (context == null || TextUtils.isEmpty(examId)) {
            return -1;
        }
        // -1 is the only value a missing page produces, since no saved page is negative.
        return resumePrefs(context).getInt(examId + RESUME_PAGE_SUFFIX, -1);
    }

    /**
     * @return 上次阅读到的 son 下标，未保存返回 -1
     */
    public static int loadResumeSon(Context context, String examId) {
        if (context == null || TextUtils.isEmpty(examId)) {
            return -1;
        }
        SharedPreferences pref = resumePrefs(context);
        String key = examId + RESUME_SON_SUFFIX;
        // A saved son is never negative, so -1 reliably means no position was recorded.
        if (!pref.contains(key)) {
            return -1;
        }
        return pref.getInt(key, -1);
    }

    public static void clearResume(Context context, String examId) {
        if (context == null || TextUtils.isEmpty(examId)) {
            return;
        }
        resumePrefs(context).edit()
                .remove(examId + RESUME_PAGE_SUFFIX)
                .remove(examId + RESUME_SON_SUFFIX)
                .apply();
    }

    /**
     * The search covers the top-level questions and one level of sons. Each parent is checked
     * before its sons, and the first match in list order wins.
     */
    private static PaperDataBean findQuestion(List<PaperDataBean> paperData, String questionId) {
        if (paperData == null || questionId == null) {
            return null;
        }
        for (PaperDataBean question : paperData) {
            if (questionId.equals(question.getId())) {
                return question;
            }
            List<PaperDataBean> sons = question.getSons();
            if (sons == null) {
                continue;
            }
            for (PaperDataBean son : sons) {
                if (questionId.equals(son.getId())) {
                    return son;
                }
            }
        }
        return null;
    }

    private static void ensureResult(PaperDataBean question) {
        // Without a result, applyToPaper's get(0) would fail. A single placeholder ResultBean
        // carrying the question id and empty values is inserted instead.
        if (question.getResult() == null || question.getResult().isEmpty()) {
            List<ResultBean> resultList = new ArrayList<>();
            resultList.add(new ResultBean(question.getId(), new ArrayList<String>(),
                    "", new ArrayList<String>(), new ArrayList<>()));
            question.setResult(resultList);
        }
    }

    /**
     * Two shapes are accepted: an array of objects with "id" and "answer", or an object mapping id
     * to answer. For example, {"answers":[{"id":"7","answer":["A","C"]}]} gives 7→[A, C], and
     * {"answers":{"7":"B"}} gives 7→[B]. Any exception is logged, and whatever was collected
     * before it is returned.
     */
    private static Map<String, List<String>> parseAnswers(String jsonBody) {
        Map<String, List<String>> map = new HashMap<>();
        try {
            JsonObject root = GSON.fromJson(jsonBody, JsonObject.class);
            if (root == null || !root.has("answers")) {
                return map;
            }
            JsonElement answers = root.get("answers");
            if (answers.isJsonArray()) {
                for (JsonElement element : answers.getAsJsonArray()) {
                    if (!element.isJsonObject()) {
                        continue;
                    }
                    JsonObject obj = element.getAsJsonObject();
                    if (!obj.has("id")) {
                        continue;
                    }
                    // If an id repeats within one array, its later occurrence replaces the
                    // earlier.
                    map.put(obj.get("id").getAsString(), readStringList(obj.get("answer")));
                }
            } else if (answers.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : answers.getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), readStringList(entry.getValue()));
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("NoBackCache", "parseAnswers: " + e.getMessage());
        }
        return map;
    }

    /**
     * A single value becomes a one-element list, and null array items are dropped. An element with
     * no string form throws, which parseAnswers catches.
     */
    private static List<String> readStringList(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return list;
        }
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                if (e != null && !e.isJsonNull()) {
                    list.add(e.getAsString());
                }
            }
        } else {
            list.add(element.getAsString());
        }
        return list;
    }

    /**
     * This always returns a mutable map, so callers can edit it and save it. Corrupt text is
     * treated as empty, and the next save overwrites it.
     */
    private static Map<String, PendingItem> load(Context context, String examId) {
        String text = prefs(context).getString(examId, "");
        if (TextUtils.isEmpty(text)) {
            return new HashMap<>();
        }
        try {
            Map<String, PendingItem> map = GSON.fromJson(text, MAP_TYPE);
            return map == null ? new HashMap<>() : map;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    private static void save(Context context, String examId, Map<String, PendingItem> pending) {
        if (pending == null || pending.isEmpty()) {
            prefs(context).edit().remove(examId).apply();
            return;
        }
        prefs(context).edit().putString(examId, GSON.toJson(pending)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context means the same file is opened whichever Context
        // the caller passes.
        return context.getApplicationContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private static SharedPreferences resumePrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_RESUME, Context.MODE_PRIVATE);
    }
}
