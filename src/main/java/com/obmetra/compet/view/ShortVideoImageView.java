package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 短视频封面（圆角）
 */
public class ShortVideoImageView extends RoundImageView {

    public ShortVideoImageView(Context context) {
        super(context);
    }

    public ShortVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
