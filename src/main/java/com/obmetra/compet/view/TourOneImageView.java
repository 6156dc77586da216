package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 游学列表封面（圆角）
 */
public class TourOneImageView extends RoundImageView {

    public TourOneImageView(Context context) {
        super(context);
    }

    public TourOneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TourOneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
