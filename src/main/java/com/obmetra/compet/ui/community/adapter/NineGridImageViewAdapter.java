package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * NineGridImageView的图片来源：如何显示一项、如何生成图片视图、点击一张图片时做什么
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
