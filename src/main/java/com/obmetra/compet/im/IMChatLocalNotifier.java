/*
 * Posts a local system notification for a private IM chat message. The public show entry checks
 * its inputs, registers the notification channel and returns early when the user has turned
 * notifications off. It then asks IMChatNotificationAvatarLoader for a round sender avatar, and
 * the avatar callback calls postNotification. postNotification builds a tap intent that opens
 * MainActivity with the conversation ID and posts the notification. The notification ID and the
 * PendingIntent request code both come from the conversation ID's hash, so a conversation's newer
 * notification replaces its earlier one.
 */
package com.obmetra.compet.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

/**
 * IM 私信消息的本地通知。
 */
public final class IMChatLocalNotifier {

    /**
     * Offset added to the last four digits of a conversation's hash, giving notification IDs from
     * 910000 to 919999.
     */
    private static final int NOTIFICATION_ID_BASE = 910000;

    private IMChatLocalNotifier() {
    }

    /**
     * Notification channels exist only from Android O, so older versions return here without doing
     * anything. Calling this on every show is allowed, because creating a channel whose ID already
     * exists keeps the user's settings for it.
     */
    public static void ensureChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        NotificationChannel ch = new NotificationChannel(
                IMConfig.IM_LOCAL_NOTIFICATION_CHANNEL_ID,
                IMConfig.IM_LOCAL_NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        ch.enableVibration(true);
        ch.enableLights(true);
        nm.createNotificationChannel(ch);
    }

    /**
     * Same as the five-argument overload with no avatar URL, so the loader supplies its
     * placeholder avatar.
     */
    public static void show(Context context,
                            String title,
                            String body,
                            String conversationId) {
        show(context, title, body, conversationId, null);
    }

    /**
     * 显示本地通知；{@code senderAvatarUrl} 加载为圆形大图并设为 {@link NotificationCompat.Builder#setLargeIcon}。
     */
    public static void show(Context context,
                            String title,
                            String body,
                            String conversationId,
                            String senderAvatarUrl) {
        // A conversation ID is required because it keys the tap intent, the request code and the
        // notification ID.
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return;
        }
        Context app = context.getApplicationContext();
        ensureChannel(app);
        if (!NotificationManagerCompat.from(app).areNotificationsEnabled()) {
            LogcatUtil.d("IMChatLocalNotifier", "notifications disabled, skip conversationId=" + conversationId);
            return;
        }
        // The avatar loads asynchronously, so the notification is posted later from the callback.
        // The callback may pass null, and postNotification then skips the large icon.
        IMChatNotificationAvatarLoader.loadCircleAvatar(app, senderAvatarUrl,
                largeAvatar -> postNotification(app, title, body, conversationId, largeAvatar));
    }

    private static void postNotification(Context app,
                                         String title,
                                         String body,
                                         String conversationId,
                                         Bitmap largeAvatar) {
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra(IMConfig.LOCAL_NOTIFICATION_CONVERSATION_ID_KEY, conversationId);
        intent.putExtra("main_tab", 2);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and delivers the extras to it.
        // NEW_TASK is needed because the intent is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // A request code per conversation keeps one PendingIntent per conversation. Without it,
        // FLAG_UPDATE_CURRENT would overwrite another conversation's conversation ID extra.
        int requestCode = Math.abs(conversationId.hashCode());
        PendingIntent pi = PendingIntent.getActivity(app, requestCode, intent, pendingFlags);

        String safeTitle = TextUtils.isEmpty(title) ? "新消息" : title;
        String safeBody = TextUtils.isEmpty(body) ? "[消息]" : body;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, IMConfig.IM_LOCAL_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_report)
                .setContentTitle(safeTitle)
                .setContentText(safeBody)
                .setAutoCancel(true)
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);

        if (largeAvatar != null) {
            builder.setLargeIcon(largeAvatar);
        }

        // Example: a request code of 123456789 gives 6789, so the notification ID is 916789.
        int notifyId = NOTIFICATION_ID_BASE + requestCode % 10000;
        try {
            // notify can throw SecurityException when the notification permission is not granted.
            // The exception is logged and the message is dropped.
            NotificationManagerCompat.from(app).notify(notifyId, builder.build());
            LogcatUtil.d("IMChatLocalNotifier", "notify success conversationId=" + conversationId);
        } catch (SecurityException e) {
            LogcatUtil.d("IMChatLocalNotifier", "notify SecurityException: " + e.getMessage());
        }
    }
}
