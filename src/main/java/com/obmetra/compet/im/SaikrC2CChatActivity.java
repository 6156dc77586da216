/*
 * Hosts a one-to-one chat by turning the launching Intent into a C2CChatInfo, handing it to a
 * single embedded TUIC2CChatFragment, and driving its own navigation header above that fragment.
 * The header is first bound from the nickname and avatar carried in the Intent. It is rebound once
 * ChatHeaderProfileLoader returns the peer's profile, and again after a permission result.
 * peerUserId is the shared key: it marks the conversation as visible to IMManager between onResume
 * and onPause, and profile results for an earlier peer are discarded. initNavHeader must run
 * before initChatFragment, because the latter calls into headerBinder.
 */
package com.obmetra.compet.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.obmetra.compet.R;
import com.obmetra.compet.im.chat.ChatHeaderProfileLoader;
import com.obmetra.compet.im.chat.ChatNavHeaderBinder;
import com.obmetra.compet.location.CCLocationService;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.schoolpartner.SchoolPartnerPushBannerHelper;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

import java.util.List;

public class SaikrC2CChatActivity extends BaseLightActivity {

    /**
     * Created on the first initChatFragment call and reused afterwards; later intents only replace
     * its chat info.
     */
    private TUIC2CChatFragment chatFragment;
    private View navHeaderRoot;
    private ChatNavHeaderBinder headerBinder;
    private String peerUserId;
    /**
     * Nickname and avatar from the Intent, shown until a profile arrives; the avatar is also
     * passed to bindProfile with the loaded profile.
     */
    private String fallbackNickname;
    private String fallbackAvatar;
    /**
     * Profile for the current peer, reset to null whenever new chat info is applied and patched
     * locally when the header reports a follow change.
     */
    private OtherCenterBean.UserInfoBean loadedPeerInfo;
    /**
     * Set on the first onResume, so the notification prompt runs at most once per activity
     * instance.
     */
    private boolean hasCheckedPushPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Raised before super.onCreate and before the fragment exists, and lowered again in
        // onDestroy, so the flag only spans this activity's lifetime.
        TUIChatConfigClassic.setUseExternalChatHeader(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saikr_c2c_chat);
        // Must precede initChatFragment, which calls setCompactProfileMode and bindFallback on
        // headerBinder.
        initNavHeader();
        initChatFragment(getIntent());
        requestLocationAndLoadPeerProfile();
    }

    @Override
    protected int resolveContentBottomInset(int imeInset) {
        // Ignores imeInset and returns a fixed 10dp in pixels; at a display density of 3 that is
        // round(30.0) = 30.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the latest launch; the existing fragment is reused and
        // pointed at the new peer.
        setIntent(intent);
        initChatFragment(intent);
        requestLocationAndLoadPeerProfile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the location service, then rebinds the header if a profile is
        // already cached, so bindProfile runs again with the location provider.
        CCLocationService.getInstance().onRequestPermissionsResult(requestCode, grantResults);
        refreshNavHeaderIfPossible();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IMChatInAppBanner.dismissCurrent();
        updateVisibleConversationId();
        checkPushPermissionIfNeeded();
        // Reloads the profile on every resume; the peer-id check in the callback drops results
        // that arrive after a peer switch.
        if (!TextUtils.isEmpty(peerUserId)) {
            loadPeerProfile();
        }
    }

    @Override
    protected void onPause() {
        // Cleared here and again in onDestroy, so the visible id is only set between onResume and
        // onPause.
        IMManager.getInstance().clearVisibleChatConversationId();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        IMManager.getInstance().clearVisibleChatConversationId();
        TUIChatConfigClassic.setUseExternalChatHeader(false);
        super.onDestroy();
    }

    private void updateVisibleConversationId() {
        if (TextUtils.isEmpty(peerUserId)) {
            return;
        }
        // The id is the peer id with a c2c_ prefix, e.g. peer 1001 gives c2c_1001; the Intent's
        // name and avatar are passed along for the account import.
        IMManager.getInstance().setVisibleChatConversationId("c2c_" + peerUserId);
        IMManager.getInstance().importChatAccounts(peerUserId, fallbackNickname, fallbackAvatar);
    }

    private void checkPushPermissionIfNeeded() {
        if (hasCheckedPushPermission || isFinishing()) {
            return;
        }
        hasCheckedPushPermission = true;
        // Checked twice: if the permission request still leaves notifications disabled, a dialog
        // offers a route to the app's notification settings, and its negative listener does
        // nothing.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enabled) {
            return;
        }
        SchoolPartnerPushBannerHelper.requestNotificationPermissionIfNeeded(this);
        enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enabled) {
            return;
        }
        new CommonDialog(this).builder()
                .setTitle("开启消息通知")
                .setMessage("开启后可及时收到私信提醒，避免错过重要消息。")
                .setCancelable(true)
                .setNegativeButton("暂不开启", dialogView -> {
                })
                .setPositiveButton("去设置", dialogView ->
                        PermissionDialogUtil.goToAppSettingNotice(this))
                .show();
    }

    private void initNavHeader() {
        navHeaderRoot = findViewById(R.id.chat_nav_header);
        headerBinder = new ChatNavHeaderBinder(navHeaderRoot);
        // Keeps the cached profile in step with follow taps, so a later rebind does not restore
        // the old state; both fields get 1 when followed and 0 otherwise.
        headerBinder.setFollowActionListener(followed -> {
            if (loadedPeerInfo == null) {
                return;
            }
            loadedPeerInfo.setFollow_status(followed ? 1 : 0);
            loadedPeerInfo.setIs_follow(followed ? 1 : 0);
        });
        ImageView backView = navHeaderRoot.findViewById(R.id.chat_nav_back);
        // Guards against a layout without the back view.
        if (backView != null) {
            backView.setOnClickListener(v -> onBackPressed());
        }
    }

    private void initChatFragment(Intent intent) {
        C2CChatInfo chatInfo = buildChatInfo(intent);
        // Finishes when the Intent is not a usable one-to-one chat; from onNewIntent this also
        // closes the chat already on screen.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            finish();
            return;
        }
        peerUserId = chatInfo.getId();
        fallbackNickname = chatInfo.getChatName();
        fallbackAvatar = chatInfo.getFaceUrl();
        // Cleared so the previous peer's profile is never rebound under the new peer's id.
        loadedPeerInfo = null;
        // isCustomerServiceChat reads peerUserId, so the id has to be assigned before this call.
        headerBinder.setCompactProfileMode(isCustomerServiceChat());
        headerBinder.bindFallback(peerUserId, fallbackNickname, fallbackAvatar);
        if (chatFragment == null) {
            chatFragment = new TUIC2CChatFragment();
            // commitAllowingStateLoss lets the transaction proceed even after the activity's state
            // has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chat_fragment_container, chatFragment)
                    .commitAllowingStateLoss();
        }
        // Runs on every call, so a new intent re-targets the existing fragment.
        chatFragment.setChatInfo(chatInfo);
    }

    private void requestLocationAndLoadPeerProfile() {
        loadPeerProfile();
        // For the isCustomerServiceChat peer only the load is started; otherwise any cached
        // profile is rebound immediately.
        if (isCustomerServiceChat()) {
            return;
        }
        refreshNavHeaderIfPossible();
    }

    private void loadPeerProfile() {
        if (TextUtils.isEmpty(peerUserId)) {
            return;
        }
        // Captured so the callback can tell whether the peer changed while the request was in
        // flight.
        final String requestedPeerId = peerUserId;
        ChatHeaderProfileLoader.load(requestedPeerId, new ChatHeaderProfileLoader.Listener() {
            @Override
            public void onLoaded(OtherCenterBean.UserInfoBean userInfo) {
                // A result that arrives while the activity is finishing, or for a peer other than
                // the current one, is dropped. On failure the fallback header stays in place.
                if (isFinishing() || headerBinder == null
                        || !TextUtils.equals(requestedPeerId, peerUserId)) {
                    return;
                }
                loadedPeerInfo = userInfo;
                bindPeerProfile();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private void bindPeerProfile() {
        // Nothing is bound until a profile has loaded and the header exists; until then the
        // fallback header stays.
        if (loadedPeerInfo == null || headerBinder == null) {
            return;
        }
        headerBinder.bindProfile(
                loadedPeerInfo,
                peerUserId,
                fallbackAvatar,
                CCLocationService.getInstance().asLocationProvider()
        );
    }

    private void refreshNavHeaderIfPossible() {
        if (loadedPeerInfo != null) {
            bindPeerProfile();
        }
    }

    private C2CChatInfo buildChatInfo(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Only C2C intents are accepted; a missing chatType reads as 0 and is rejected unless
        // V2TIM_C2C equals 0.
        int chatType = intent.getIntExtra("chatType", 0);
        if (chatType != V2TIMConversation.V2TIM_C2C) {
            return null;
        }
        C2CChatInfo chatInfo = new C2CChatInfo();
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        // A missing draftTime defaults to 0, which is what arrives when the launcher had no draft
        // to forward.
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        // The raw message from the extras is converted by ChatMessageBuilder before being set as
        // the message to locate.
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage(
                (V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        // Unchecked cast of the serializable extra into the @ info list.
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        chatInfo.setEnableAudioCall(intent.getBooleanExtra("enableAudioCall", false));
        chatInfo.setEnableVideoCall(intent.getBooleanExtra("enableVideoCall", false));
        chatInfo.setEnableRoom(intent.getBooleanExtra("enableRoom", false));
        // An empty or missing chatId yields null, which initChatFragment treats as a reason to
        // finish.
        return TextUtils.isEmpty(chatInfo.getId()) ? null : chatInfo;
    }

    private boolean isCustomerServiceChat() {
        // Exact string match against a fixed peer id; a null peerUserId gives false.
        return TextUtils.equals(peerUserId, "16983783");
    }
}
