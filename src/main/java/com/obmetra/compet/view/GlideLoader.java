package com.obmetra.compet.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.imagepicker.ImageLoader;

/**
 * The picker's ImageLoader through Glide (pictures, and a video's first frame).
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}
