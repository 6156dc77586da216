/*
 * Publishes group-change events through TUICore under one event key, with a subKey naming the kind
 * of change and a parameter map carrying its fields. Each public notify method builds a fresh
 * HashMap of its fields and hands it to the private notify. That method drops the event when the
 * group id is empty, adds the group id to the map, and then calls TUICore.notifyEvent. Nullable
 * text values are sent as empty strings, so those keys are always present. The class also holds
 * the length limits and name rule that editing screens such as the group notice page read.
 */
package com.tencent.qcloud.tuicore;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天群变更的 TUI 事件同步约定。
 * <p>
 * Key：{@link #EVENT_KEY}，subKey 为下列操作之一，param 内为对应字段（部分可为空字符串表示无数据）。
 */
public final class ContestChatGroupTUISync {

    /**
     * Single event key for every notification below; receivers tell the changes apart by the
     * subKey alone.
     */
    public static final String EVENT_KEY = "eventContestChatGroupSync";

    /** 群名字段最大长度（字）。 */
    public static final int GROUP_NAME_MAX_LENGTH = 15;
    /** 群名校验正则（允许字母、数字、汉字、【、】）。 */
    public static final String GROUP_NAME_RULE = "^[a-zA-Z0-9\\u4e00-\\u9fa5\u3010\u3011]+$";

    /** 群公告字段最大长度（字）。 */
    public static final int NOTIFICATION_MAX_LENGTH = 130;

    /**
     * SubKeys, one per kind of change; each one must also be listed in allSubKeys.
     */
    public static final String SUB_QUIT = "quit";
    public static final String SUB_DESTROY = "destroy";
    public static final String SUB_MUTE_MODE = "setMuteMode";
    public static final String SUB_MUTE_MEMBER = "muteMember";
    public static final String SUB_TRANSFER_OWNER = "transferOwner";
    public static final String SUB_SET_ADMIN = "setAdmin";
    public static final String SUB_KICK = "kick";
    public static final String SUB_SET_NOTIFICATION = "setNotification";
    public static final String SUB_SET_NAME = "setName";
    public static final String SUB_SET_FACE_URL = "setFaceUrl";

    /** 禁言秒数（一年） */
    public static final int MUTE_SECONDS = 365 * 24 * 60 * 60;

    /**
     * Parameter map keys. notify adds GROUP_ID to every event; the other keys appear only in the
     * events whose method sets them.
     */
    public static final String GROUP_ID = "groupId";
    public static final String UID = "uid";
    public static final String IS_ADMIN = "isAdmin";
    public static final String MUTE_MODE = "muteMode";
    public static final String SHUT_UP_TIME = "shutUpTime";
    public static final String NOTIFICATION = "notification";
    public static final String GROUP_NAME = "name";
    public static final String FACE_URL = "faceUrl";

    private ContestChatGroupTUISync() {
    }

    /**
     * Builds a new array of all ten subKeys on each call, so a caller may change it freely; a
     * subKey left out here is skipped by any loop over this list.
     */
    public static String[] allSubKeys() {
        return new String[] {
            SUB_QUIT,
            SUB_DESTROY,
            SUB_MUTE_MODE,
            SUB_MUTE_MEMBER,
            SUB_TRANSFER_OWNER,
            SUB_SET_ADMIN,
            SUB_KICK,
            SUB_SET_NOTIFICATION,
            SUB_SET_NAME,
            SUB_SET_FACE_URL,
        };
    }

    /**
     * Quit and destroy carry only the group id, so they pass a null map and let notify create one.
     */
    public static void notifyQuit(@NonNull String groupId) {
        notify(SUB_QUIT, groupId, null);
    }

    public static void notifyDestroy(@NonNull String groupId) {
        notify(SUB_DESTROY, groupId, null);
    }

    /**
     * @param muted true：全员禁言；false：解除禁言
     */
    public static void notifyMuteMode(@NonNull String groupId, boolean muted) {
        Map<String, Object> param = new HashMap<>();
        // Mute mode goes out as an int, not a boolean: true sends muteMode=2 and false sends
        // muteMode=0.
        param.put(MUTE_MODE, muted ? 2 : 0);
        notify(SUB_MUTE_MODE, groupId, param);
    }

    /**
     * @param shutUpTimeSeconds 禁言秒数
     */
    public static void notifyMuteMember(@NonNull String groupId, @NonNull String userId, int shutUpTimeSeconds) {
        Map<String, Object> param = new HashMap<>();
        param.put(UID, userId);
        // Seconds are passed through unchecked; MUTE_SECONDS works out to 365*24*60*60 =
        // 31,536,000, well inside int range.
        param.put(SHUT_UP_TIME, shutUpTimeSeconds);
        notify(SUB_MUTE_MEMBER, groupId, param);
    }

    public static void notifyTransferOwner(@NonNull String groupId, @NonNull String newOwnerId) {
        Map<String, Object> param = new HashMap<>();
        param.put(UID, newOwnerId);
        notify(SUB_TRANSFER_OWNER, groupId, param);
    }

    public static void notifySetAdmin(@NonNull String groupId, @NonNull String userId, boolean admin) {
        Map<String, Object> param = new HashMap<>();
        param.put(UID, userId);
        // Admin state goes out as 1 or 0, not as a boolean.
        param.put(IS_ADMIN, admin ? 1 : 0);
        notify(SUB_SET_ADMIN, groupId, param);
    }

    public static void notifyKick(@NonNull String groupId, @NonNull String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put(UID, userId);
        notify(SUB_KICK, groupId, param);
    }

    /**
     * A null or empty list sends nothing; otherwise each id becomes its own kick event in list
     * order, so three ids fire three events.
     */
    public static void notifyKick(@NonNull String groupId, @Nullable List<String> userIds) {
        if (userIds == null) {
            return;
        }
        for (String id : userIds) {
            notifyKick(groupId, id);
        }
    }

    public static void notifySetNotification(@NonNull String groupId, @Nullable String notification) {
        Map<String, Object> param = new HashMap<>();
        // Null becomes "", so receivers always find the key but cannot tell a null notice from a
        // cleared one.
        param.put(NOTIFICATION, notification == null ? "" : notification);
        notify(SUB_SET_NOTIFICATION, groupId, param);
    }

    public static void notifySetName(@NonNull String groupId, @Nullable String name) {
        Map<String, Object> param = new HashMap<>();
        param.put(GROUP_NAME, name == null ? "" : name);
        notify(SUB_SET_NAME, groupId, param);
    }

    public static void notifySetFaceUrl(@NonNull String groupId, @Nullable String faceUrl) {
        Map<String, Object> param = new HashMap<>();
        param.put(FACE_URL, faceUrl == null ? "" : faceUrl);
        notify(SUB_SET_FACE_URL, groupId, param);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one silently drops the event
     * before TUICore is reached.
     */
    private static void notify(@NonNull String subKey, @NonNull String groupId, @Nullable Map<String, Object> param) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // A caller's map is reused rather than copied, so GROUP_ID is written into it and
        // overwrites any groupId entry already there.
        Map<String, Object> map = param != null ? param : new HashMap<String, Object>();
        map.put(GROUP_ID, groupId);
        TUICore.notifyEvent(EVENT_KEY, subKey, map);
    }
}
