package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 发现列表的课程封面（圆角）
 */
public class LessonImageView extends RoundImageView {

    public LessonImageView(Context context) {
        super(context);
    }

    public LessonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
