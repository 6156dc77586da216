package com.obmetra.compet.view;

/**
 * 下拉刷新、上拉加载的回调
 */
public class PullToRefreshView {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
