/*
 * Scroll listener for a horizontal list that calls onLoadMore when scrolling stops with the last
 * item fully visible and the latest scroll heading toward later items.
 */
package com.obmetra.compet.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 通用滑动监听
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    //用来标记是否正在向左滑动
    private boolean isSlidingToLeft = false;


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast needs a LinearLayoutManager. Example: itemCount 10, last fully visible position
        // 9 and a final dx of 12 trigger onLoadMore; dx of -12 does not.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 当不滑动时
            // 获取最后一个完全显示的itemPosition
            int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
            int itemCount = manager.getItemCount();
            // 判断是否滑动到了最后一个item，并且是向左滑动
            if (lastItemPosition == (itemCount - 1) && isSlidingToLeft) {
                //加载更多
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the latest callback counts; a dx of 0 clears the flag.
        super.onScrolled(recyclerView, dx, dy);
        // 大于0表示正在向右滚动
        isSlidingToLeft = dx > 0 ? true : false;
    }

    /**
     * 滑动到最后一个item时加载更多
     */
    public abstract void onLoadMore();


}
