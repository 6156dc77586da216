package com.obmetra.compet.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.im.event.IMPrivatePreviewRefreshEvent;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 腾讯 IM 入口：登录/登出、打开单聊与群聊、会话列表与未读数、新消息提醒（前台横幅、后台本地通知）、黑名单同步。
 */
public final class IMManager {

    private static final String TAG = "IMManager";
    private static final IMManager INSTANCE = new IMManager();

    /** 正在前台显示的会话（如 "c2c_123"），它的新消息不再提醒。 */
    private volatile String visibleChatConversationId;
    private boolean listenersAdded;

    public interface LoginCallback {
        void onResult(boolean success);
    }

    public interface UnreadCountCallback {
        void onResult(int unreadCount);
    }

    public interface ConversationListCallback {
        void onResult(List<ConversationInfo> conversations);
    }

    private IMManager() {
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /** 用已保存的 UserSig 登录 IM；未登录 App 或没有 UserSig 时不做任何事。 */
    public void login() {
        if (!LoginUtil.isLogin() || TextUtils.isEmpty(LoginUtil.getUserSig())) {
            return;
        }
        ensureLoggedIn(IMConfig.SDK_APP_ID, LoginUtil.getUserId(), LoginUtil.getUserSig(), null);
    }

    /** 已以 userId 登录时直接回调成功，否则先登录。 */
    public void ensureLoggedIn(int sdkAppId, String userId, String userSig, LoginCallback callback) {
        if (!TextUtils.isEmpty(userId) && userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        V2TIMManager.getInstance().initSDK(SKApp.getInstance(), sdkAppId);
        addListeners();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
                selfInfo.setNickname(LoginUtil.getUserRealName());
                selfInfo.setFaceUrl(LoginUtil.getHead());
                V2TIMManager.getInstance().setSelfInfo(selfInfo, null);
                IMOfflinePushHelper.registerAfterIMLogin(SKApp.getInstance());
                EventBus.getDefault().post(new IMPrivatePreviewRefreshEvent());
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogcatUtil.e(TAG, "login failed code=" + code + " desc=" + desc);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    public void logout() {
        visibleChatConversationId = null;
        V2TIMManager.getInstance().logout(null);
    }

    private void addListeners() {
        if (listenersAdded) {
            return;
        }
        listenersAdded = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                notifyNewMessage(message);
            }
        });
        V2TIMManager.getConversationManager().addConversationListener(
                conversations -> EventBus.getDefault().post(new IMPrivatePreviewRefreshEvent()));
    }

    /** 当前会话不提醒；App 在前台且不在聊天页时显示横幅，在后台时发本地通知。 */
    private void notifyNewMessage(V2TIMMessage message) {
        String conversationId = message.getGroupID() != null
                ? "group_" + message.getGroupID() : "c2c_" + message.getUserID();
        if (conversationId.equals(visibleChatConversationId)) {
            return;
        }
        String senderName = TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName();
        String preview = formattedPreviewText(message);
        if (AppForegroundTracker.isInForeground()) {
            Activity activity = SKApp.activity;
            if (activity != null && !AppForegroundTracker.isOnChatPage()) {
                IMChatInAppBanner.show(activity, conversationId, senderName, preview, message.getFaceUrl());
            }
        } else {
            IMChatLocalNotifier.show(SKApp.getInstance(), senderName, preview, conversationId, message.getFaceUrl());
        }
    }

    /** 确保 IM 已登录（必要时先取 UserSig）后再执行 action；失败时提示。 */
    private void withLogin(Runnable action) {
        withLogin(action, () -> ToastsUtils.toastCenter(SKApp.getInstance(), "连接聊天失败，请稍后重试"));
    }

    /** 确保 IM 已登录后再执行 action；App 未登录或 IM 登录失败时执行 onFailure。 */
    private void withLogin(Runnable action, Runnable onFailure) {
        if (!LoginUtil.isLogin()) {
            onFailure.run();
            return;
        }
        LoginUtil.refreshUserSigIfNeeded(() -> ensureLoggedIn(IMConfig.SDK_APP_ID, LoginUtil.getUserId(),
                LoginUtil.getUserSig(), success -> {
                    if (success) {
                        action.run();
                    } else {
                        onFailure.run();
                    }
                }));
    }

    public void openChat(String userId, String nickName, String avatar) {
        openChat(null, userId, nickName, avatar);
    }

    /** 打开与 userId 的单聊（SaikrC2CChatActivity）。 */
    public void openChat(Context context, String userId, String nickName, String avatar) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        withLogin(() -> {
            Bundle param = new Bundle();
            param.putInt("chatType", V2TIMConversation.V2TIM_C2C);
            param.putString("chatId", userId);
            param.putString("chatName", nickName);
            if (!TextUtils.isEmpty(avatar)) {
                param.putString("faceUrl", avatar);
            }
            if (context == null) {
                TUICore.startActivity("SaikrC2CChatActivity", param);
                return;
            }
            Intent intent = new Intent(context, SaikrC2CChatActivity.class).putExtras(param);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }

    /** "c2c_用户ID" 打开单聊，"group_群ID" 打开群聊。 */
    public void openChatFromConversationId(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        withLogin(() -> V2TIMManager.getConversationManager().getConversation(conversationId,
                new V2TIMValueCallback<V2TIMConversation>() {
                    @Override
                    public void onSuccess(V2TIMConversation conversation) {
                        if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                            SaikrChatLauncher.startGroupChat(conversation.getGroupID(), conversation.getShowName(),
                                    conversation.getFaceUrl());
                        } else {
                            openChat(conversation.getUserID(), conversation.getShowName(), conversation.getFaceUrl());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogcatUtil.e(TAG, "open conversation failed: " + desc);
                    }
                }));
    }

    /** 本地通知点击：Intent 带会话 ID 时打开该会话。 */
    public void handleChatNotificationIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String conversationId = intent.getStringExtra(IMConfig.LOCAL_NOTIFICATION_CONVERSATION_ID_KEY);
        // Removed so that the same Intent does not open the chat again.
        intent.removeExtra(IMConfig.LOCAL_NOTIFICATION_CONVERSATION_ID_KEY);
        openChatFromConversationId(conversationId);
    }

    /** 友盟推送的 IM 消息：带会话 ID 时直接打开，否则按离线推送 ext 解析。 */
    public void handleRemotePushExtras(HashMap<String, String> extras) {
        if (extras == null) {
            return;
        }
        String conversationId = extras.get(IMConfig.LOCAL_NOTIFICATION_CONVERSATION_ID_KEY);
        if (!TextUtils.isEmpty(conversationId)) {
            openChatFromConversationId(conversationId);
        } else {
            IMOfflinePushHelper.handleNotificationExt(extras.get("ext"));
        }
    }

    public void setVisibleChatConversationId(String conversationId) {
        visibleChatConversationId = conversationId;
    }

    public void clearVisibleChatConversationId() {
        visibleChatConversationId = null;
    }

    /** 把自己和对方的昵称、头像导入 IM 账号资料。 */
    public void importChatAccounts(String peerUserId, String peerNickName, String peerAvatar) {
        List<IMAccountImportAPI.IMChatAccountImportItem> items = new ArrayList<>(2);
        if (LoginUtil.isLogin()) {
            items.add(new IMAccountImportAPI.IMChatAccountImportItem(LoginUtil.getUserId(),
                    LoginUtil.getUserRealName(), LoginUtil.getHead()));
        }
        items.add(new IMAccountImportAPI.IMChatAccountImportItem(peerUserId, peerNickName, peerAvatar));
        IMAccountImportAPI.importAccounts(items);
    }

    /** 拉黑（black 为 true）或解除拉黑后同步到 IM 黑名单。 */
    public void syncIMBlacklist(String userId, boolean black) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        withLogin(() -> {
            V2TIMCallback callback = new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                    LogcatUtil.e(TAG, "blacklist sync failed: " + desc);
                }
            };
            if (black) {
                V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList(userId), callback);
            } else {
                V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList(userId), callback);
            }
        }, () -> LogcatUtil.e(TAG, "blacklist sync skipped: IM not logged in"));
    }

    public void fetchTotalUnreadCount(UnreadCountCallback callback) {
        withLogin(() -> V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                callback.onResult(count == null ? 0 : (int) Math.min(Integer.MAX_VALUE, count));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onResult(0);
            }
        }), () -> callback.onResult(0));
    }

    public void fetchConversationList(ConversationListCallback callback) {
        withLogin(() -> V2TIMManager.getConversationManager().getConversationList(
                new V2TIMValueCallback<List<V2TIMConversation>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversation> conversations) {
                        List<ConversationInfo> list = new ArrayList<>(conversations.size());
                        for (V2TIMConversation conversation : conversations) {
                            list.add(new ConversationInfo(conversation));
                        }
                        callback.onResult(list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onResult(new ArrayList<>());
                    }
                }), () -> callback.onResult(new ArrayList<>()));
    }

    /**
     * 赛事群入群问候：新加入（force）或有待审通过的申请且未处理过时，先在群里发一条问候，再执行 next。
     */
    public void sendContestGroupJoinGreetingIfNeeded(String groupId, boolean force, Runnable next) {
        boolean send = !TextUtils.isEmpty(groupId) && !ContestChatGroupIntroStore.isHandled(groupId)
                && (force || ContestChatGroupIntroStore.shouldSend(groupId));
        if (!send) {
            next.run();
            return;
        }
        withLogin(() -> V2TIMManager.getGroupManager().joinGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                String name = LoginUtil.getUserRealName();
                V2TIMMessage greeting = V2TIMManager.getMessageManager().createTextMessage(
                        "大家好，我是" + (TextUtils.isEmpty(name) ? "新成员" : name) + "，刚刚加入本群");
                V2TIMManager.getMessageManager().sendMessage(greeting, null, groupId,
                        new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage message) {
                                ContestChatGroupIntroStore.markHandled(groupId);
                                next.run();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                next.run();
                            }
                        });
            }

            @Override
            public void onError(int code, String desc) {
                next.run();
            }
        }), next);
    }

    /** 会话列表的消息摘要：文本消息为其文字，其他为 "[消息]"。 */
    public static String formattedPreviewText(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && message.getTextElem() != null) {
            return message.getTextElem().getText();
        }
        return "[消息]";
    }

    /** 会话时间（秒）：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd"；0 为空串。 */
    public static String formatConversationTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000);
        Calendar today = Calendar.getInstance();
        String pattern;
        if (sameDay(time, today)) {
            pattern = "HH:mm";
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(time, yesterday)) {
                return "昨天";
            }
            pattern = time.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
