package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的标题栏（MainTextChangeTabLayout）
 */
public class BorderTabLayoutTwo extends MainTextChangeTabLayout {

    public BorderTabLayoutTwo(Context context) {
        super(context);
    }

    public BorderTabLayoutTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderTabLayoutTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
