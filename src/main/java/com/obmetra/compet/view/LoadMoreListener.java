/*
 * Single-method callback for a load-more request.
 */
package com.obmetra.compet.view;

public interface LoadMoreListener {
    //加载更多
    void onLoadMore();
}
