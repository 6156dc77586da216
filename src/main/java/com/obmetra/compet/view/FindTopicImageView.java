package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 发现列表的话题封面（圆角）
 */
public class FindTopicImageView extends RoundImageView {

    public FindTopicImageView(Context context) {
        super(context);
    }

    public FindTopicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindTopicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
