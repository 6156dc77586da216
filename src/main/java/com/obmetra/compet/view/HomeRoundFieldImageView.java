package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页领域入口的圆角图片
 */
public class HomeRoundFieldImageView extends RoundImageView {

    public HomeRoundFieldImageView(Context context) {
        super(context);
    }

    public HomeRoundFieldImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRoundFieldImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
