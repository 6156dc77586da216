/*
 * Keeps a persistent map from an IM group id to its contest id and group entry id. It lives in a
 * private SharedPreferences file, keyed by the trimmed IM group id, with the value
 * "contestId<TAB>groupEntryId". remember writes single entries or every group of a status
 * response, and lookup parses them back into an Entry. parseContestId offers a separate route that
 * reads the contest id from the group id text itself. Nothing here removes entries. A later
 * remember for the same key overwrites the earlier one.
 */
package com.obmetra.compet.ui.home.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 赛事分组群（{@code im_group_id} ↔ {@code (contest_id, group_entry_id)}）本地反查工具。
 * <p>
 * 映射持久化在 SharedPreferences 中，以 {@code im_group_id} 为 key 反查
 * {@code contest_id} 与 {@code group_entry_id}。
 * </p>
 */
public final class ContestChatGroupIds {

    private static final String PREF = "contest_chat_group_map";
    /**
     * lookup splits on the first tab, so the contest id is everything before it.
     */
    private static final String SEP = "\t";

    private ContestChatGroupIds() {
    }

    /** 从群 ID 中 {@code SKC} 之后的数字取出 {@code contestId}。 */
    private static final Pattern CONTEST_ID_PATTERN =
            Pattern.compile("SKC(\\d+)");

    /**
     * Uses find, so the digits after the first "SKC" anywhere in the id are returned. For example,
     * "abcSKC1024_x" gives "1024". An id with no match, or an empty id, gives null.
     */
    public static String parseContestId(String imGroupId) {
        if (TextUtils.isEmpty(imGroupId)) {
            return null;
        }
        Matcher m = CONTEST_ID_PATTERN.matcher(imGroupId);
        return m.find() ? m.group(1) : null;
    }

    /**
     * 把 {@code /status} 接口返回的所有 group 映射写入本地缓存。
     */
    public static void remember(String contestId, ContestChatGroupStatusBean.DataBean data) {
        // An empty contestId or a null data object skips everything. Each group goes through the
        // single-entry remember, which applies its own filters.
        if (TextUtils.isEmpty(contestId) || data == null) {
            return;
        }
        for (ContestChatGroupStatusBean.GroupBean g : data.getGroups()) {
            if (g == null) {
                continue;
            }
            remember(contestId, g.getId(), g.getImGroupId());
        }
    }

    /** 单点记忆（用于 join 成功等只拿得到 imGroupId / groupEntryId 的场景）。 */
    public static void remember(String contestId,
                                long groupEntryId,
                                String imGroupId) {
        // Non-positive entry ids are rejected, matching lookup, which also treats id <= 0 as a
        // miss.
        if (TextUtils.isEmpty(contestId) || TextUtils.isEmpty(imGroupId) || groupEntryId <= 0) {
            return;
        }
        // contestId 123 with entry 45 stores "123\t45". apply writes asynchronously and replaces
        // any earlier value for the key.
        prefs().edit()
                .putString(imGroupId.trim(), contestId.trim() + SEP + groupEntryId)
                .apply();
    }

    /** 反查 {@code imGroupId} 对应的 {@code contestId + groupEntryId}。命中返回 Entry，否则 null。 */
    public static Entry lookup(String imGroupId) {
        if (TextUtils.isEmpty(imGroupId)) {
            return null;
        }
        // Trimmed the same way as in remember, so keys written with extra whitespace still match.
        String raw = prefs().getString(imGroupId.trim(), null);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        int idx = raw.indexOf(SEP);
        // idx -1 means there is no separator, idx 0 means an empty contest part, and a tab in last
        // position means an empty id part. All three are misses. For "123\t45", idx is 3, giving
        // contest "123" and entry 45.
        if (idx <= 0 || idx >= raw.length() - 1) {
            return null;
        }
        String contestId = raw.substring(0, idx);
        try {
            long id = Long.parseLong(raw.substring(idx + 1));
            return TextUtils.isEmpty(contestId) || id <= 0 ? null : new Entry(contestId, id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        // Uses the application instance as the Context, so it depends on SKApp.getInstance()
        // having been set.
        return SKApp.getInstance().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /**
     * The immutable result of lookup, holding the contest id and group entry id.
     */
    public static final class Entry {
        public final String contestId;
        public final long groupEntryId;

        public Entry(String contestId, long groupEntryId) {
            this.contestId = contestId;
            this.groupEntryId = groupEntryId;
        }
    }
}
