package com.obmetra.compet.utils.commonutils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide requests that callers chain into their own loads.
 */
public class GlideUtils {

    private static GlideUtils instance;

    private GlideUtils() {
    }

    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    /**
     * The placeholder picture with the same rounded corners (radius in px) as the image it stands
     * for, for use as that image's thumbnail while it loads.
     */
    public RequestBuilder<Drawable> loadTransform(Context context, int placeholderId, int radius) {
        return Glide.with(context).load(placeholderId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)));
    }
}
