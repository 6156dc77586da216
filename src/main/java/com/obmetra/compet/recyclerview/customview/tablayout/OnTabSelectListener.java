package com.obmetra.compet.recyclerview.customview.tablayout;

/**
 * Tab选中回调
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);
}
