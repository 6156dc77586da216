/*
 * Listens for group-change notifications relayed through TUICore and mirrors each change to the
 * backend through ContestChatGroupApi. Each event carries an IM group ID. resolve maps it to a
 * contest ID and a group entry ID, first from the ContestChatGroupIds cache and otherwise by
 * fetching the contest's group status. dispatch then picks the API call from the event sub-key.
 * register must run before events arrive, and one shared instance receives every sub-key. Backend
 * failures are only logged, and events whose group cannot be resolved are dropped without a
 * backend call.
 */
package com.obmetra.compet.im;

import android.text.TextUtils;

import com.tencent.qcloud.tuicore.ContestChatGroupTUISync;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.obmetra.compet.ui.home.entity.ContestChatGroupOpBean;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.ui.home.model.ContestChatGroupApi;
import com.obmetra.compet.ui.home.model.ContestChatGroupIds;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.util.Map;

/**
 * 接收 TUIChat 插件转发的群组变更事件，异步回调赛客后台保持数据一致。
 */
public final class ContestChatGroupSync implements ITUINotification {

    private static final String TAG = "ContestChatGroupSync";

    private static final ContestChatGroupSync INSTANCE = new ContestChatGroupSync();

    private ContestChatGroupSync() {
    }

    public static void register() {
        // One registration per sub-key under the same event key, all routed to the same instance.
        for (String subKey : ContestChatGroupTUISync.allSubKeys()) {
            TUICore.registerEvent("eventContestChatGroupSync", subKey, INSTANCE);
        }
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        // Events without a parameter map are ignored, because both the group ID and every field
        // value are read from it.
        if (!"eventContestChatGroupSync".equals(key) || param == null) {
            return;
        }
        final String groupId = stringValue(param.get("groupId"));
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // dispatch runs either at once, when the mapping is cached, or later from the status
        // request's callback, so the param map is captured and may be read after this method
        // returns.
        resolve(groupId, (contestId, groupEntryId) ->
                dispatch(subKey, contestId, groupEntryId, param));
    }

    private void resolve(String groupId, ResolvedCallback callback) {
        ContestChatGroupIds.Entry cached = ContestChatGroupIds.lookup(groupId);
        if (cached != null) {
            callback.onResolved(cached.contestId, cached.groupEntryId);
            return;
        }
        // Without a cached entry, the contest ID is parsed from the group ID itself; if none can
        // be parsed, the event is dropped.
        String contestId = ContestChatGroupIds.parseContestId(groupId);
        if (TextUtils.isEmpty(contestId)) {
            return;
        }
        ContestChatGroupApi.getStatus(contestId, new ContestChatGroupApi.ResultCallback<ContestChatGroupStatusBean>() {
            @Override
            public void onSuccess(ContestChatGroupStatusBean bean) {
                // The cache is checked again after the status call, which may have filled it;
                // otherwise the response's group list is scanned for a matching IM group ID.
                ContestChatGroupIds.Entry entry = ContestChatGroupIds.lookup(groupId);
                if (entry != null) {
                    callback.onResolved(entry.contestId, entry.groupEntryId);
                    return;
                }
                if (bean == null || bean.getData() == null) {
                    return;
                }
                for (ContestChatGroupStatusBean.GroupBean group : bean.getData().getGroups()) {
                    if (group != null && TextUtils.equals(groupId, group.getImGroupId())) {
                        // The first group whose IM ID equals the event's group ID supplies the
                        // entry ID; if nothing matches, no callback runs and nothing is synced.
                        callback.onResolved(contestId, group.getId());
                        return;
                    }
                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.e(TAG, "resolve mapping failed: " + message);
            }
        });
    }

    private void dispatch(String subKey, String contestId, long groupEntryId, Map<String, Object> param) {
        ContestChatGroupApi.ResultCallback<ContestChatGroupOpBean> callback =
                new ContestChatGroupApi.ResultCallback<ContestChatGroupOpBean>() {
                    @Override
                    public void onSuccess(ContestChatGroupOpBean bean) {
                        // A null body counts as success; only a non-200 code is logged.
                        if (bean != null && bean.getCode() != 200) {
                            LogcatUtil.e(TAG, subKey + " code=" + bean.getCode() + " msg=" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        LogcatUtil.e(TAG, subKey + " error: " + message);
                    }
                };
        // Read once up front because the member-level cases below all need it; those cases skip
        // the call when it is empty.
        String uid = stringValue(param.get("uid"));
        switch (subKey) {
            case "setName":
                ContestChatGroupApi.setName(contestId, groupEntryId, stringValue(param.get("name")), callback);
                break;
            case "setNotification":
                ContestChatGroupApi.setNotification(contestId, groupEntryId, stringValue(param.get("notification")), callback);
                break;
            case "setFaceUrl":
                ContestChatGroupApi.setFaceUrl(contestId, groupEntryId, stringValue(param.get("faceUrl")), callback);
                break;
            case "setMuteMode":
                // A missing or unparseable muteMode falls back to 0.
                ContestChatGroupApi.setMuteMode(contestId, groupEntryId,
                        intValue(param.get("muteMode"), 0), callback);
                break;
            case "quit":
                ContestChatGroupApi.quit(contestId, groupEntryId, callback);
                break;
            case "destroy":
                ContestChatGroupApi.destroy(contestId, groupEntryId, callback);
                break;
            case "transferOwner":
                if (!TextUtils.isEmpty(uid)) {
                    ContestChatGroupApi.transferOwner(contestId, groupEntryId, uid, callback);
                }
                break;
            case "setAdmin":
                if (!TextUtils.isEmpty(uid)) {
                    // isAdmin defaults to 1, so an event without that field grants admin; any
                    // other value, such as 0 or "0", revokes it.
                    boolean isAdmin = intValue(param.get("isAdmin"), 1) == 1;
                    ContestChatGroupApi.setAdmin(contestId, groupEntryId, uid, isAdmin, callback);
                }
                break;
            case "kick":
                if (!TextUtils.isEmpty(uid)) {
                    ContestChatGroupApi.kick(contestId, groupEntryId, uid, callback);
                }
                break;
            case "muteMember":
                if (!TextUtils.isEmpty(uid)) {
                    ContestChatGroupApi.muteMember(contestId, groupEntryId, uid,
                            intValue(param.get("shutUpTime"), 0), callback);
                }
                break;
            // Unknown sub-keys are ignored without logging.
            default:
                break;
        }
    }

    private static String stringValue(Object value) {
        // Null becomes an empty string so callers can test it with TextUtils.isEmpty; other values
        // go through String.valueOf, so the number 5 becomes "5".
        return value == null ? "" : String.valueOf(value);
    }

    private static int intValue(Object value, int fallback) {
        // Numbers are truncated, so 2.7 gives 2; strings must parse as plain integers, so "1.0" or
        // " 1" fall back to the default.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * Receives the resolved pair; it is invoked at most once per resolve call and not at all when
     * resolution fails.
     */
    private interface ResolvedCallback {
        void onResolved(String contestId, long groupEntryId);
    }
}
