package com.obmetra.compet.goodview;

import android.graphics.Color;

public interface IGoodView {

    int DURATION = 1000;//动画执行的时间
    int DISTANCE = 200;//最终上移的距离

    float FROM_ALPHA = 1.0f;//动画开始的透明度
    float TO_ALPHA = 0.0f;//动画结束的透明度

    int FROM_Y_DELTA = 0;//动画开始执行的Y轴位置
    /**
     * Tied to DISTANCE, so changing DISTANCE also moves where the animation ends.
     */
    int TO_Y_DELTA = DISTANCE;//动画结束后执行的Y轴位置（相对动画执行前）

    int TEXT_SIZE = 16;//显示文本的字号
    int TEXT_COLOR = Color.BLACK;//显示文本的字颜色

    String TEXT = "";
}
