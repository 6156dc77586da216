package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载的提示视图（头部或底部）。SKRefreshScrollViewBase drives it through these
 * state calls; a subclass shows each state.
 */
public abstract class SKLoadingLayoutBase extends FrameLayout {

    protected SKScrollViewBase.ScrollDirection mScrollDirection = SKScrollViewBase.ScrollDirection.SCROLL_DIRECTION_VERTICAL;
    protected SKScrollViewBase.ScrollMode mScrollMode = SKScrollViewBase.ScrollMode.PULL_FROM_START;

    public SKLoadingLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SKLoadingLayoutBase(Context context, SKScrollViewBase.ScrollDirection scrollDirection,
                               SKScrollViewBase.ScrollMode scrollMode) {
        super(context);
        mScrollDirection = scrollDirection;
        mScrollMode = scrollMode;
    }

    /** 回到初始状态 */
    public abstract void reset();

    /** 拖动中，scrollValue为当前拉出的距离 */
    public abstract void onPull(int scrollValue);

    /** 拉动未达到刷新距离 */
    public abstract void pullToRefresh();

    /** 已达到刷新距离，松手即刷新 */
    public abstract void releaseToRefresh();

    /** 刷新中 */
    public abstract void refreshing();

    /** 已加载全部 */
    public abstract void loadFinish(String loadFinishMsg);

    public abstract void refreshSuc();

    public abstract void refreshFail(String message);

    public abstract void loadSuc();

    public abstract void loadFail();

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);

    public abstract void hideAllSubViews();

    public abstract void showAllSubViews();

    /** 内容部分的大小：拉出超过它即可松手刷新 */
    public abstract int getContentSize();

    public abstract int getTriggerSize();
}
