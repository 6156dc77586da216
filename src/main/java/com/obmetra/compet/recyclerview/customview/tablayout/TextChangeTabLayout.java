package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的标题栏，选中项文字变化（MainTextChangeTabLayout）
 */
public class TextChangeTabLayout extends MainTextChangeTabLayout {

    public TextChangeTabLayout(Context context) {
        super(context);
    }

    public TextChangeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextChangeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
