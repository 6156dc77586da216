/*
 * Keeps the set of user IDs that the logged-in account has dismissed, so that later lists can drop
 * them. The set lives in a process-wide memory cache that is loaded on first use from
 * SharedPreferences, under a key built from the current login user ID. dismiss writes to both the
 * cache and the stored set. filterDismissed removes matching items from a caller's list in place.
 * clearForAccountChange empties the cache so the next read reloads from storage, and deletes the
 * stored set for whichever user LoginUtil reports at that moment.
 */
package com.obmetra.compet.ui.schoolpartner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 记录已忽略的「可能认识」用户，刷新列表后过滤。
 */
public final class SchoolPartnerInterestDismissStore {

    private static final String PREF = "school_partner_interest_dismiss";
    private static final String KEY_PREFIX = "dismissed_";

    /**
     * Null means not loaded yet. ensureMemory fills it from storage and clearForAccountChange sets
     * it back to null. It is not keyed by account, so it holds one account's set until it is
     * reset.
     */
    private static volatile Set<String> memoryCache;

    private SchoolPartnerInterestDismissStore() {
    }

    /**
     * 忽略推荐用户，并按当前登录账号持久化。
     */
    public static void dismiss(String userId) {
        String id = trim(userId);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The ID goes to the cache every time but is stored only when a login user exists, so with
        // no login it lasts only for this process.
        ensureMemory().add(id);
        persist(id);
    }

    public static void clearForAccountChange() {
        memoryCache = null;
        SharedPreferences.Editor editor = prefs().edit();
        String userId = LoginUtil.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // Only the key of the user logged in when this runs is removed, so calling it before
            // or after the login changes decides whose dismissals are erased.
            editor.remove(KEY_PREFIX + userId);
        }
        editor.apply();
    }

    /**
     * 从接口返回的列表中移除已忽略用户。
     */
    public static <T> void filterDismissed(List<T> list, UserIdAccessor<T> accessor) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Set<String> dismissed = ensureMemory();
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            String userId = trim(accessor.getUserId(item));
            // Items whose trimmed ID is empty are kept, because an empty ID can never be in the
            // set.
            if (!TextUtils.isEmpty(userId) && dismissed.contains(userId)) {
                iterator.remove();
            }
        }
    }

    private static Set<String> ensureMemory() {
        if (memoryCache != null) {
            return memoryCache;
        }
        memoryCache = new HashSet<>(loadPersisted());
        return memoryCache;
    }

    private static Set<String> loadPersisted() {
        Set<String> result = new HashSet<>();
        String loginUserId = LoginUtil.getUserId();
        if (TextUtils.isEmpty(loginUserId)) {
            return result;
        }
        Set<String> saved = prefs().getStringSet(KEY_PREFIX + loginUserId, null);
        if (saved != null) {
            result.addAll(saved);
        }
        return result;
    }

    private static void persist(String dismissedUserId) {
        String loginUserId = LoginUtil.getUserId();
        if (TextUtils.isEmpty(loginUserId)) {
            return;
        }
        // Reads the stored set again and writes back a new copy with the ID added, instead of
        // changing the returned set in place.
        Set<String> updated = new HashSet<>(loadPersisted());
        updated.add(dismissedUserId);
        prefs().edit().putStringSet(KEY_PREFIX + loginUserId, updated).apply();
    }

    private static SharedPreferences prefs() {
        return SKApp.getInstance().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    public interface UserIdAccessor<T> {
        String getUserId(T item);
    }
}
