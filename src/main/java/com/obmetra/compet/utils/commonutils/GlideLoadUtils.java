package com.obmetra.compet.utils.commonutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Loads images from a URL into an ImageView through Glide, with a placeholder that also shows on
 * error: as the ImageView's scale type fits it, circle-cropped, with rounded corners (radius in
 * dp) or blurred. Loads for an Activity that is already finishing or destroyed are skipped,
 * since Glide refuses them.
 */
public class GlideLoadUtils {

    private static GlideLoadUtils instance;

    private GlideLoadUtils() {
    }

    public static synchronized GlideLoadUtils getInstance() {
        if (instance == null) {
            instance = new GlideLoadUtils();
        }
        return instance;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, RequestOptions.placeholderOf(placeholder).error(placeholder));
    }

    public void glideLoadImage(Context context, String url, ImageView imageView, int placeholder) {
        glideLoad(context, url, imageView, placeholder);
    }

    public void glideLoadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    /** Shows the drawable resource circle-cropped (the default head of a logged-out user). */
    public void glideLoadCircleImage(Context context, ImageView imageView, int resId) {
        load(context, resId, imageView, RequestOptions.circleCropTransform());
    }

    public void glideLoadRadiusImage(Context context, String url, ImageView imageView, int placeholder, int radiusDp) {
        int radiusPx = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
        load(context, url, imageView, RequestOptions.placeholderOf(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radiusPx)));
    }

    public void glideLoadBlurImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, RequestOptions.placeholderOf(placeholder).error(placeholder)
                .transform(new CenterCrop(), new BlurTransformation()));
    }

    private void load(Context context, Object model, ImageView imageView, RequestOptions options) {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /** Blurs by scaling the image down to an eighth and back up with filtering. */
    private static class BlurTransformation extends BitmapTransformation {
        private static final byte[] ID = "com.obmetra.compet.GlideLoadUtils.Blur".getBytes();
        private static final int SAMPLING = 8;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            Bitmap blurred = Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
            if (small != blurred) {
                small.recycle();
            }
            return blurred;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return BlurTransformation.class.hashCode();
        }
    }
}
