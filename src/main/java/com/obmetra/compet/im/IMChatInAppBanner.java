/*
 * Shows a single in-app card for a new IM message at the top of an activity's decor view. The card
 * slides in and is removed after 4.5 seconds, or on tap, when the matching chat is opened through
 * IMManager. All view work is posted to the main thread. The static currentBanner and
 * dismissRunnable fields track the visible card, so showing a new card first dismisses the old
 * one. dismissCurrent may be called from any thread.
 */
package com.obmetra.compet.im;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

/**
 * 在页面顶部展示新 IM 消息卡片，点击进入对应会话，数秒后自动消失。
 */
public final class IMChatInAppBanner {

    private static final String TAG = "IMChatInAppBanner";
    private static final long AUTO_DISMISS_MS = 4500L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Shared across activities and only touched on the main thread.
     */
    private static View currentBanner;
    /**
     * Kept so the pending auto-dismiss can be cancelled when the card goes away earlier.
     */
    private static Runnable dismissRunnable;

    private IMChatInAppBanner() {
    }

    public static void show(Activity activity, String conversationId, String senderName, String previewText) {
        show(activity, conversationId, senderName, previewText, null);
    }

    public static void show(Activity activity, String conversationId, String senderName, String previewText,
                            String avatarUrl) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(conversationId)) {
            return;
        }
        // Posted even when already on the main thread, so the activity may finish before the card
        // is shown; showInternal checks isFinishing again for that reason.
        MAIN.post(() -> showInternal(activity, conversationId, senderName, previewText, avatarUrl));
    }

    private static void showInternal(Activity activity, String conversationId, String senderName,
                                     String previewText, String avatarUrl) {
        if (activity.isFinishing()) {
            return;
        }
        // Only one card exists at a time: the previous one animates out and its timer is
        // cancelled.
        dismissCurrentInternal();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View banner = LayoutInflater.from(activity).inflate(R.layout.view_im_chat_in_app_banner, decor, false);
        TextView titleTv = banner.findViewById(R.id.tv_im_banner_title);
        TextView bodyTv = banner.findViewById(R.id.tv_im_banner_body);
        ImageView avatar = banner.findViewById(R.id.iv_im_banner_avatar);
        // Fallback texts are used when the sender or the preview is empty.
        titleTv.setText(TextUtils.isEmpty(senderName) ? "新消息" : senderName);
        bodyTv.setText(TextUtils.isEmpty(previewText) ? "[消息]" : previewText);
        GlideLoadUtils.getInstance().glideLoadCircleImage(activity, avatarUrl, avatar, R.mipmap.icon_place_head);
        banner.setOnClickListener(v -> {
            dismissCurrentInternal();
            IMManager.getInstance().openChatFromConversationId(conversationId);
        });

        // Places the card 8dp below the status bar.
        int topMargin = ScreenUtils.getStatusBarHeight(activity) + dp(activity, 8);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = topMargin;
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        decor.addView(banner, lp);

        // Starts 120dp above its final position and fully transparent, then slides down and fades
        // in over 280 ms.
        banner.setTranslationY(-banner.getResources().getDisplayMetrics().density * 120f);
        banner.setAlpha(0f);
        banner.animate().translationY(0f).alpha(1f).setDuration(280).setInterpolator(new DecelerateInterpolator()).start();
        currentBanner = banner;
        dismissRunnable = IMChatInAppBanner::dismissCurrentInternal;
        MAIN.postDelayed(dismissRunnable, AUTO_DISMISS_MS);
        LogcatUtil.d(TAG, "show conversationId=" + conversationId);
    }

    public static void dismissCurrent() {
        MAIN.post(IMChatInAppBanner::dismissCurrentInternal);
    }

    private static void dismissCurrentInternal() {
        // The timer is cancelled first so a manual or tap dismiss leaves no scheduled dismiss
        // behind.
        if (dismissRunnable != null) {
            MAIN.removeCallbacks(dismissRunnable);
            dismissRunnable = null;
        }
        View banner = currentBanner;
        if (banner == null) {
            return;
        }
        // Cleared before the exit animation, so a show during the 220 ms exit creates a fresh card
        // instead of dismissing this one again.
        currentBanner = null;
        banner.animate()
                .translationY(-banner.getResources().getDisplayMetrics().density * 80f)
                .alpha(0f)
                .setDuration(220)
                .withEndAction(() -> {
                    // The view is removed only after the exit animation ends, and only if it is
                    // still attached.
                    if (banner.getParent() instanceof ViewGroup) {
                        ((ViewGroup) banner.getParent()).removeView(banner);
                    }
                })
                .start();
    }

    private static int dp(Activity activity, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, for example 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
