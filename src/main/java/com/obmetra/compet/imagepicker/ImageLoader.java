package com.obmetra.compet.imagepicker;

import android.widget.ImageView;

/**
 * Shows a picture or a video's first frame (a content:// URI or a file path) in the picker grid.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
