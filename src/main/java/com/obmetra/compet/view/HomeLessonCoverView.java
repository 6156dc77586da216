package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页关注列表的课程封面（圆角）
 */
public class HomeLessonCoverView extends RoundImageView {

    public HomeLessonCoverView(Context context) {
        super(context);
    }

    public HomeLessonCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLessonCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
