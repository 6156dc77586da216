/*
 * Keeps per-user, per-group flags in a private SharedPreferences file. One flag marks a contest
 * group whose join application is pending review, and the other marks a group that has already
 * been handled. Keys combine a prefix, the logged-in user ID and the trimmed group ID. When no
 * user is logged in or the group ID is empty, every operation does nothing or returns false.
 * markPending refuses groups that are already handled, and markHandled sets the handled flag and
 * clears the pending one in a single edit, so shouldSend is true at most until a group is handled.
 */
package com.obmetra.compet.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;

/**
 * 按用户记录「已申请但仍待审核」的赛事群，以及是否已处理过。
 */
public final class ContestChatGroupIntroStore {

    private static final String PREF = "contest_chat_group_intro";
    private static final String PENDING_PREFIX = "pending_";
    private static final String HANDLED_PREFIX = "handled_";

    private ContestChatGroupIntroStore() {
    }

    /**
     * 从群状态接口同步待审申请的群（按腾讯群 ID 写本地缓存）。
     */
    public static void markPendingFromStatus(ContestChatGroupStatusBean statusBean) {
        // Only a response with code 200 and non-null data is used; anything else leaves the stored
        // flags untouched.
        if (statusBean == null || statusBean.getCode() != 200 || statusBean.getData() == null) {
            return;
        }
        for (ContestChatGroupStatusBean.GroupBean group : statusBean.getData().getGroups()) {
            if (group != null && group.isApplying()) {
                markPending(group.getImGroupId());
            }
        }
    }

    public static void markPending(String imGroupId) {
        String key = pendingKey(imGroupId);
        // Checking handled first stops a later status sync from re-arming a group that was already
        // processed.
        if (key == null || isHandled(imGroupId)) {
            return;
        }
        prefs().edit().putBoolean(key, true).apply();
    }

    /** 待审且尚未处理过时返回 true */
    public static boolean shouldSend(String imGroupId) {
        return isPending(imGroupId) && !isHandled(imGroupId);
    }

    public static boolean isHandled(String imGroupId) {
        String key = handledKey(imGroupId);
        return key != null && prefs().getBoolean(key, false);
    }

    public static void markHandled(String imGroupId) {
        String pendingKey = pendingKey(imGroupId);
        String handledKey = handledKey(imGroupId);
        if (handledKey == null) {
            return;
        }
        // Both changes go into one editor and one apply, so the pending flag is removed together
        // with the handled flag being written.
        SharedPreferences.Editor editor = prefs().edit();
        editor.putBoolean(handledKey, true);
        if (pendingKey != null) {
            editor.remove(pendingKey);
        }
        editor.apply();
    }

    private static boolean isPending(String imGroupId) {
        String key = pendingKey(imGroupId);
        return key != null && prefs().getBoolean(key, false);
    }

    private static String pendingKey(String imGroupId) {
        return scopedKey(PENDING_PREFIX, imGroupId);
    }

    private static String handledKey(String imGroupId) {
        return scopedKey(HANDLED_PREFIX, imGroupId);
    }

    private static String scopedKey(String prefix, String imGroupId) {
        String userId = LoginUtil.getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(imGroupId)) {
            return null;
        }
        // For example, prefix pending_, user 42 and group " g1 " give pending_42_g1; only the
        // group ID is trimmed.
        return prefix + userId + "_" + imGroupId.trim();
    }

    private static SharedPreferences prefs() {
        return SKApp.getInstance().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }
}
