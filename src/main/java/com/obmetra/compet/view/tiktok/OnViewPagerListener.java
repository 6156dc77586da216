/*
 * Callback contract for a vertical pager: setup finished, a page released with its direction, and
 * a page selected with a flag for the bottom.
 */
package com.obmetra.compet.view.tiktok;

/**
 * 自定义的Viewpager监听
 */
@Deprecated
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
