package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载更多：下拉由SwipeRefreshLayout完成；内容已到底部时继续上拉，
 * 且setLoadMore(true)时，回调onRefreshLoadMore，直到finishRefreshLoadMore。
 */
public class MaterialRefreshLayout extends SwipeRefreshLayout {

    private MaterialRefreshListener listener;
    private boolean loadMoreEnabled;
    private boolean isLoadingMore;
    private float downY;
    private final int touchSlop;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(final MaterialRefreshListener listener) {
        this.listener = listener;
        setOnRefreshListener(() -> listener.onRefresh(MaterialRefreshLayout.this));
    }

    public void setLoadMore(Boolean loadMore) {
        this.loadMoreEnabled = loadMore != null && loadMore;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        isLoadingMore = false;
        if (listener != null) {
            listener.onfinish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View target = getTarget();
                if (downY - ev.getY() > touchSlop && loadMoreEnabled && !isLoadingMore && !isRefreshing()
                        && listener != null && target != null && !target.canScrollVertically(1)) {
                    isLoadingMore = true;
                    listener.onRefreshLoadMore(this);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The content: the child that is not the refresh circle. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ImageView)) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
