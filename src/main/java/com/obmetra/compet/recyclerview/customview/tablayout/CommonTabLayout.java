package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的标题栏，选中项文字变色变大（MainTextChangeTabLayout）
 */
public class CommonTabLayout extends MainTextChangeTabLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the package's own listener; a tab click and a page swipe both report the new position.
     */
    public void setOnTabSelectListener(final OnTabSelectListener listener) {
        setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
