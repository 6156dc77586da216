package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 酒店封面（圆角）
 */
public class TourThreeImageView extends RoundImageView {

    public TourThreeImageView(Context context) {
        super(context);
    }

    public TourThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TourThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
