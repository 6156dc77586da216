/*
 * Binds the chat navigation header (avatar, name, level badge, subtitle and follow button) for the
 * peer of a conversation. bindFallback shows what is known before the profile loads, and
 * bindProfile then fills it from a loaded UserInfoBean. Compact profile mode reduces the header to
 * name and avatar and removes all click handling. Follow taps update the button optimistically
 * through ChatFollowHelper, and the binder keeps the peer id and follow state that the click
 * handlers read.
 */
package com.obmetra.compet.im.chat;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.util.SaikrChatNavigator;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

public final class ChatNavHeaderBinder {

    public interface FollowActionListener {
        void onFollowStateChanged(boolean isFollowed);
    }

    /**
     * Each view may be null if the inflated layout lacks its id; every use checks for null first.
     */
    private final View root;
    private final ImageView avatarView;
    private final TextView nameView;
    private final ImageView levelView;
    private final TextView subtitleView;
    private final TextView followView;
    private final View userTapView;

    private FollowActionListener followActionListener;
    /**
     * Trimmed and never null after a bind. An empty value is treated as self, which hides the
     * follow button and blocks taps.
     */
    private String peerUserId;
    private boolean isFollowed;
    /**
     * While true, binds stop after setting the name and avatar and strip every other element.
     */
    private boolean compactProfileMode;

    public ChatNavHeaderBinder(View root) {
        this.root = root;
        avatarView = root.findViewById(R.id.chat_nav_avatar);
        nameView = root.findViewById(R.id.chat_nav_name);
        levelView = root.findViewById(R.id.chat_nav_level);
        subtitleView = root.findViewById(R.id.chat_nav_subtitle);
        followView = root.findViewById(R.id.chat_nav_follow);
        userTapView = root.findViewById(R.id.chat_nav_user_tap);
    }

    public void setFollowActionListener(FollowActionListener followActionListener) {
        this.followActionListener = followActionListener;
    }

    /**
     * Turning the mode on strips the header at once. Turning it off restores nothing until the
     * next bind.
     */
    public void setCompactProfileMode(boolean compactProfileMode) {
        this.compactProfileMode = compactProfileMode;
        if (compactProfileMode) {
            applyCompactChrome();
        }
    }

    /**
     * Name choice: trimmed peerName, then the peer id, then the default text. For example, a null
     * name with id "42" shows "42". The follow state is reset to not-followed.
     */
    public void bindFallback(String peerUserId, String peerName, String peerAvatar) {
        this.peerUserId = trimToEmpty(peerUserId);
        this.isFollowed = false;
        String fallbackName = !TextUtils.isEmpty(trimToEmpty(peerName)) ? peerName.trim()
                : (!TextUtils.isEmpty(this.peerUserId) ? this.peerUserId : "私信");
        if (nameView != null) {
            nameView.setText(fallbackName);
            nameView.setTextColor(Color.parseColor("#1A1A1A"));
        }
        if (levelView != null) {
            levelView.setVisibility(View.GONE);
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(View.GONE);
        }
        loadAvatar(peerAvatar);
        if (compactProfileMode) {
            applyCompactChrome();
        } else {
            setupUserTap();
            updateFollowVisibility();
        }
    }

    public void bindProfile(OtherCenterBean.UserInfoBean userInfo,
                            String fallbackName,
                            String fallbackAvatar,
                            ChatNavSubtitleFormatter.LocationProvider locationProvider) {
        if (userInfo == null) {
            return;
        }
        // The uid wins when it is non-blank after trimming. Otherwise the trimmed fallbackName is
        // used as the id.
        peerUserId = !TextUtils.isEmpty(trimToEmpty(userInfo.getUid()))
                ? userInfo.getUid().trim()
                : trimToEmpty(fallbackName);

        if (nameView != null) {
            nameView.setText(ChatNavSubtitleFormatter.displayName(userInfo, fallbackName));
        }
        String avatar = !TextUtils.isEmpty(trimToEmpty(userInfo.getAvatar()))
                ? userInfo.getAvatar()
                : fallbackAvatar;
        loadAvatar(avatar);

        // Returning here leaves isFollowed unchanged and sets no click listeners.
        if (compactProfileMode) {
            applyCompactChrome();
            return;
        }

        ChatUserLevelHelper.bind(nameView, levelView, userInfo.getVip_level(), userInfo.getLevel());

        String subtitle = ChatNavSubtitleFormatter.formatNavSubtitle(userInfo, locationProvider);
        if (subtitleView != null) {
            if (TextUtils.isEmpty(subtitle)) {
                subtitleView.setVisibility(View.GONE);
                subtitleView.setText(null);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
        }
        // Counts as followed when follow_status is positive or is_follow equals 1. For example,
        // follow_status 0 with is_follow 1 gives true.
        isFollowed = userInfo.getFollow_status() > 0 || userInfo.getIs_follow() == 1;
        updateFollowButtonStyle();
        setupUserTap();
        updateFollowVisibility();
    }

    /**
     * Only restyles the button; visibility and listeners are left as they are.
     */
    public void updateFollowState(boolean followed) {
        this.isFollowed = followed;
        updateFollowButtonStyle();
    }

    /**
     * Hides the level, subtitle and follow button, and clears the avatar, tap-area and follow
     * listeners so that taps do nothing.
     */
    private void applyCompactChrome() {
        if (nameView != null) {
            nameView.setTextColor(Color.parseColor("#1A1A1A"));
        }
        if (levelView != null) {
            levelView.setVisibility(View.GONE);
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(View.GONE);
            subtitleView.setText(null);
        }
        if (followView != null) {
            followView.setVisibility(View.GONE);
            followView.setOnClickListener(null);
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(null);
        }
        if (userTapView != null) {
            userTapView.setOnClickListener(null);
        }
    }

    /**
     * The profile listener reads peerUserId at click time, so a later bind that changes the id
     * redirects taps without registering again.
     */
    private void setupUserTap() {
        View.OnClickListener openProfile = v -> {
            if (!TextUtils.isEmpty(peerUserId)) {
                SaikrChatNavigator.openUserProfile(peerUserId);
            }
        };
        if (avatarView != null) {
            avatarView.setOnClickListener(openProfile);
        }
        if (userTapView != null) {
            userTapView.setOnClickListener(openProfile);
        }
        if (followView != null) {
            followView.setOnClickListener(v -> toggleFollow());
        }
    }

    private void toggleFollow() {
        if (TextUtils.isEmpty(peerUserId) || isSelf()) {
            return;
        }
        // Optimistically flip the state; the callback confirms or reverts it
        boolean targetFollowState = !isFollowed;
        isFollowed = targetFollowState;
        updateFollowButtonStyle();
        // onSuccess sets the confirmed state and notifies the listener. onFailed receives the
        // state from before the tap and reverts the button to it.
        ChatFollowHelper.toggleFollow(peerUserId, targetFollowState, new ChatFollowHelper.Callback() {
            @Override
            public void onSuccess(boolean followed) {
                isFollowed = followed;
                updateFollowButtonStyle();
                if (followActionListener != null) {
                    followActionListener.onFollowStateChanged(followed);
                }
            }

            @Override
            public void onFailed(boolean previousFollowed) {
                isFollowed = previousFollowed;
                updateFollowButtonStyle();
            }
        });
    }

    /**
     * Hidden when the peer is self or the id is empty; otherwise the button is shown and restyled
     * from isFollowed.
     */
    private void updateFollowVisibility() {
        boolean selfPeer = isSelf();
        if (followView != null) {
            followView.setVisibility(selfPeer ? View.GONE : View.VISIBLE);
        }
        if (!selfPeer) {
            updateFollowButtonStyle();
        }
    }

    /**
     * Builds a new rounded background on every call: followed is grey text on white, and
     * not-followed is green text on a pale green fill. The stroke width of 1 and corner radius of
     * 15 are in pixels.
     */
    private void updateFollowButtonStyle() {
        if (followView == null) {
            return;
        }
        followView.setText(isFollowed ? "已关注" : "关注ta");
        int textColor = Color.parseColor(isFollowed ? "#999999" : "#22BFA7");
        int bgColor = Color.parseColor(isFollowed ? "#FFFFFF" : "#ECFFFC");
        int strokeColor = Color.parseColor(isFollowed ? "#EEEEEE" : "#CEF6F0");
        followView.setTextColor(textColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(15f);
        followView.setBackground(drawable);
    }

    /**
     * Loads the avatar cropped to a circle, with icon_place_head as the placeholder, using the
     * root view's context.
     */
    private void loadAvatar(String avatar) {
        if (avatarView == null || root == null) {
            return;
        }
        GlideLoadUtils.getInstance().glideLoadCircleImage(
                root.getContext(),
                avatar,
                avatarView,
                R.mipmap.icon_place_head
        );
    }

    /**
     * Compares the peer id with the logged-in user's id from LoginUtil; an empty peer id also
     * counts as self.
     */
    private boolean isSelf() {
        return TextUtils.isEmpty(peerUserId) || TextUtils.equals(peerUserId, LoginUtil.getUserId());
    }

    private static String trimToEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
