package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 游学线路封面（圆角）
 */
public class TourTwoImageView extends RoundImageView {

    public TourTwoImageView(Context context) {
        super(context);
    }

    public TourTwoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TourTwoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
