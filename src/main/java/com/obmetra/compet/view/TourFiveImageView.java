package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 景点封面（圆角）
 */
public class TourFiveImageView extends RoundImageView {

    public TourFiveImageView(Context context) {
        super(context);
    }

    public TourFiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TourFiveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
