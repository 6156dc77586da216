package com.obmetra.compet.citypickerview.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 城市选择器的滚轮，即应用的滚轮选择器com.obmetra.compet.view.WheelView
 */
public class WheelView extends com.obmetra.compet.view.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
