package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 竖直滚轮（年龄、年级选择），即TosGallery
 */
public class WheelViewo extends TosGallery {

    public WheelViewo(Context context) {
        super(context);
    }

    public WheelViewo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
