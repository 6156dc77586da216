package com.obmetra.compet.component.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 顶部区域可随拖动收起的布局
 */
public class DragTopLayout extends FrameLayout {

    /**
     * 拖动回调：dis为已拖动的距离，totalRangeHeight为可拖动的总距离
     */
    public interface ScrollListener {
        void scroll(int dis, int totalRangeHeight);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
