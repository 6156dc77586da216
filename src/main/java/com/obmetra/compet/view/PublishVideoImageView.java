package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 我的作品视频封面（圆角）
 */
public class PublishVideoImageView extends RoundImageView {

    public PublishVideoImageView(Context context) {
        super(context);
    }

    public PublishVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
