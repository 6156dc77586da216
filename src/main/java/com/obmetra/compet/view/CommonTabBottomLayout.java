package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * 首页底部导航栏：FlycoTabLayout的CommonTabLayout，未读数角标显示在图标右上角
 */
public class CommonTabBottomLayout extends CommonTabLayout {

    public CommonTabBottomLayout(Context context) {
        super(context);
    }

    public CommonTabBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在第position个Tab的图标上显示未读数
     */
    public void showMsgOnIcon(int position, int num) {
        showMsg(position, num);
        // The badge sits at the tab's right edge by default; these offsets move it onto the icon.
        setMsgMargin(position, -getIconWidth() / 2, 0);
    }
}
