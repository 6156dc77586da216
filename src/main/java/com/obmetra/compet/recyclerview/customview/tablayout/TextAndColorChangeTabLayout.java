package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的标题栏，选中项文字与颜色变化（MainTextChangeTabLayout）
 */
public class TextAndColorChangeTabLayout extends MainTextChangeTabLayout {

    public TextAndColorChangeTabLayout(Context context) {
        super(context);
    }

    public TextAndColorChangeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextAndColorChangeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
