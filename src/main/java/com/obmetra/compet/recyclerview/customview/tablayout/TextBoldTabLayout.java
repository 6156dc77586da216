package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的标题栏，选中项文字加粗（MainTextChangeTabLayout）
 */
public class TextBoldTabLayout extends MainTextChangeTabLayout {

    public TextBoldTabLayout(Context context) {
        super(context);
    }

    public TextBoldTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBoldTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
