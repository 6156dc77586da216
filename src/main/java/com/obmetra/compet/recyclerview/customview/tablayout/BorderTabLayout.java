package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的标题栏（MainTextChangeTabLayout）
 */
public class BorderTabLayout extends MainTextChangeTabLayout {

    public BorderTabLayout(Context context) {
        super(context);
    }

    public BorderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
