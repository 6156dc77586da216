package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页热门区与ViewPager联动的标题栏（MainTextChangeTabLayout）
 */
public class HotTextChangeTabLayout extends MainTextChangeTabLayout {

    public HotTextChangeTabLayout(Context context) {
        super(context);
    }

    public HotTextChangeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotTextChangeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
