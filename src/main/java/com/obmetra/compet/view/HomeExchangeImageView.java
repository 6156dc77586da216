package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 首页横幅图片
 */
@SuppressLint("AppCompatCustomView")
public class HomeExchangeImageView extends ImageView {

    public HomeExchangeImageView(Context context) {
        super(context);
    }

    public HomeExchangeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeExchangeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
