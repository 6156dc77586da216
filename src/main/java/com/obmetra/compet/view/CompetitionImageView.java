package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 竞赛封面图片（尺寸由调用方按屏幕宽度设置）
 */
@SuppressLint("AppCompatCustomView")
public class CompetitionImageView extends ImageView {

    public CompetitionImageView(Context context) {
        super(context);
    }

    public CompetitionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompetitionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
