/*
 * Loads a sender's avatar with Glide at 256 by 256 with center crop, crops it to a circle and
 * passes the bitmap to a Callback. An empty URL or a failed load hands over a rounded placeholder
 * from the app's resources instead. The callback can receive null if the placeholder cannot be
 * decoded or the source has no pixels. A null context or callback returns without ever calling
 * back.
 */
package com.obmetra.compet.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obmetra.compet.R;

/**
 * 将远程头像转为圆形 Bitmap，供聊天类通知 {@link androidx.core.app.NotificationCompat.Builder#setLargeIcon(Bitmap)} 使用。
 */
public final class IMChatNotificationAvatarLoader {

    private static final int AVATAR_SIZE_PX = 256;

    private IMChatNotificationAvatarLoader() {
    }

    public interface Callback {
        void onAvatarReady(Bitmap largeIcon);
    }

    public static void loadCircleAvatar(Context context,
                                      String avatarUrl,
                                      Callback callback) {
        if (context == null || callback == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (TextUtils.isEmpty(avatarUrl)) {
            // For an empty URL the callback runs synchronously, before loadCircleAvatar returns.
            callback.onAvatarReady(defaultAvatar(app));
            return;
        }
        Glide.with(app)
                .asBitmap()
                .load(avatarUrl)
                .override(AVATAR_SIZE_PX, AVATAR_SIZE_PX)
                .centerCrop()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        callback.onAvatarReady(toCircleBitmap(resource));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onAvatarReady(defaultAvatar(app));
                    }

                    // Left empty because the bitmap has already been handed to the callback. No
                    // view holds it, so nothing needs releasing.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private static Bitmap defaultAvatar(Context context) {
        Bitmap raw = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_place_head);
        return raw == null ? null : toCircleBitmap(raw);
    }

    /**
     * Draws an opaque circle first and then draws the source with SRC_IN, which keeps source
     * pixels only inside the circle. The largest centered square is used. Example: for a 300 by
     * 200 source, size is 200, left is 50 and top is 0, so the source rect (50,0,250,200) is drawn
     * into a 200 by 200 output.
     */
    private static Bitmap toCircleBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        if (size <= 0) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, size, size);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        Rect src = new Rect(left, top, left + size, top + size);
        canvas.drawBitmap(source, src, rect, paint);
        return output;
    }
}
