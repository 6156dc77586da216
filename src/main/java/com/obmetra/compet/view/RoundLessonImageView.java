package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角课程封面
 */
public class RoundLessonImageView extends RoundImageView {

    public RoundLessonImageView(Context context) {
        super(context);
    }

    public RoundLessonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundLessonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
