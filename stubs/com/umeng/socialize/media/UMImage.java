// Stand-in for Umeng share (com.umeng.socialize, not served by any registry).
// An image to share, from a URL, a bitmap or a resource, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Context context;
    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.context = context;
        this.source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.source = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.source = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The URL, Bitmap or Integer resource id that the image was made from. */
    public Object getSource() {
        return source;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
