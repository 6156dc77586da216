/*
 * Static entry points that open chat screens through TUICore by registered activity name, passing
 * everything in a Bundle whose keys match those SaikrC2CChatActivity reads. One-to-one
 * conversations go straight to SaikrC2CChatActivity. Group chats first settle whether the user may
 * speak: a caller-supplied value wins. Otherwise a group id that parses to a contest id triggers a
 * status request, whose result also feeds ContestChatGroupIntroStore, and the launch waits for
 * IMManager's join-greeting step. Groups without a contest id, and failed requests, default to
 * allowing speech.
 */
package com.obmetra.compet.im;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.ui.home.model.ContestChatGroupApi;
import com.obmetra.compet.ui.home.model.ContestChatGroupIds;

import java.io.Serializable;

public final class SaikrChatLauncher {

    private SaikrChatLauncher() {
    }

    /**
     * 赛事群 IM 入口。
     */
    public static void startGroupChat(String groupId, String groupName, String groupAvatar) {
        // A null canSpeak means the speaking right is looked up rather than supplied.
        startGroupChat(groupId, groupName, groupAvatar, null);
    }

    public static void startGroupChat(String groupId, String groupName, String groupAvatar, Boolean canSpeak) {
        // Blank ids are ignored and others are trimmed, so " g1 " opens g1.
        if (groupId == null || groupId.trim().isEmpty()) {
            return;
        }
        openGroupChat(groupId.trim(), groupName, groupAvatar, canSpeak, null);
    }

    /**
     * 单聊走 SaikrC2CChatActivity，群聊仍走原生群聊页。
     */
    public static void startChatActivity(ConversationInfo conversationInfo) {
        if (conversationInfo == null) {
            return;
        }
        if (conversationInfo.isGroup()) {
            // The conversation object is forwarded so draft, pin state, group type and @ info
            // reach the group page.
            openGroupChat(conversationInfo.getId(), conversationInfo.getTitle(), conversationInfo.getIconPath(),
                    null, conversationInfo);
            return;
        }
        Bundle param = buildBaseParam(conversationInfo.getId(), conversationInfo.getTitle(),
                conversationInfo.getIconPath(), V2TIMConversation.V2TIM_C2C);
        fillConversationExtras(param, conversationInfo);
        // Opened by registered name, so the name must match SaikrC2CChatActivity's registration.
        TUICore.startActivity("SaikrC2CChatActivity", param);
    }

    private static void openGroupChat(String groupId, String groupName, String groupAvatar, Boolean knownCanSpeak,
            ConversationInfo conversationInfo) {
        // A known value skips both the status request and the join greeting.
        if (knownCanSpeak != null) {
            launchGroupChat(groupId, groupName, groupAvatar, knownCanSpeak, conversationInfo);
            return;
        }
        String contestId = ContestChatGroupIds.parseContestId(groupId);
        if (TextUtils.isEmpty(contestId)) {
            // Groups without a contest id open at once with speaking allowed and no greeting step.
            launchGroupChat(groupId, groupName, groupAvatar, true, conversationInfo);
            return;
        }
        ContestChatGroupApi.getStatus(contestId, new ContestChatGroupApi.ResultCallback<ContestChatGroupStatusBean>() {
            @Override
            public void onSuccess(ContestChatGroupStatusBean result) {
                ContestChatGroupIntroStore.markPendingFromStatus(result);
                // resolveCanSpeak falls back to true when the response gives no answer for this
                // group.
                boolean canSpeak = resolveCanSpeak(result, groupId);
                launchGroupChatAfterJoinGreeting(groupId, groupName, groupAvatar, canSpeak, conversationInfo);
            }

            @Override
            public void onError(String errorMessage) {
                // A failed status request still opens the chat, with speaking allowed, after the
                // greeting step.
                launchGroupChatAfterJoinGreeting(groupId, groupName, groupAvatar, true, conversationInfo);
            }
        });
    }

    private static void launchGroupChatAfterJoinGreeting(String groupId, String groupName, String groupAvatar,
            boolean canSpeak, ConversationInfo conversationInfo) {
        // The chat opens only when IMManager invokes the callback passed here.
        IMManager.getInstance().sendContestGroupJoinGreetingIfNeeded(groupId, false,
                () -> launchGroupChat(groupId, groupName, groupAvatar, canSpeak, conversationInfo));
    }

    private static boolean resolveCanSpeak(ContestChatGroupStatusBean result, String groupId) {
        // A non-200 code or missing data allows speech, and so does a group list with no entry
        // whose IM group id matches.
        if (result == null || result.getCode() != 200 || result.getData() == null) {
            return true;
        }
        for (ContestChatGroupStatusBean.GroupBean group : result.getData().getGroups()) {
            if (group != null && TextUtils.equals(groupId, group.getImGroupId())) {
                return group.canSpeak();
            }
        }
        return true;
    }

    private static void launchGroupChat(String groupId, String groupName, String groupAvatar, boolean canSpeak,
            ConversationInfo conversationInfo) {
        // A null or blank name is replaced by the group id, e.g. name "  " with id g1 shows g1.
        Bundle param = buildBaseParam(groupId, groupName == null || groupName.trim().isEmpty()
                ? groupId : groupName, groupAvatar, V2TIMConversation.V2TIM_GROUP);
        param.putBoolean("canSpeak", canSpeak);
        if (conversationInfo != null) {
            fillConversationExtras(param, conversationInfo);
            param.putString("groupType", conversationInfo.getGroupType());
            // The @ list is cast to Serializable so it fits in the Bundle.
            param.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        TUICore.startActivity("TUIGroupChatActivity", param);
    }

    private static Bundle buildBaseParam(String chatId, String chatName, String faceUrl, int chatType) {
        Bundle param = new Bundle();
        param.putInt("chatType", chatType);
        param.putString("chatId", chatId);
        param.putString("chatName", chatName);
        // Blank avatar URLs are left out, so the receiving page finds no faceUrl key.
        if (faceUrl != null && !faceUrl.trim().isEmpty()) {
            param.putString("faceUrl", faceUrl);
        }
        return param;
    }

    private static void fillConversationExtras(Bundle param, ConversationInfo conversationInfo) {
        // Draft keys are only written when a draft exists; otherwise the C2C page reads null text
        // and time 0.
        if (conversationInfo.getDraft() != null) {
            param.putString("draftText", conversationInfo.getDraft().getDraftText());
            param.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        param.putBoolean("isTopChat", conversationInfo.isTop());
    }
}
