package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 话题列表封面（圆角）
 */
public class HomeTopicImageView extends RoundImageView {

    public HomeTopicImageView(Context context) {
        super(context);
    }

    public HomeTopicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
