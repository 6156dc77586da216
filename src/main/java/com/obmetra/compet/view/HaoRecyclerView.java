/*
 * A ListView that asks its listener for more rows when a scroll state change finds the last
 * position visible. init adds a LoadingMoreFooter, hidden at first, and registers the view as its
 * own scroll listener. A trigger shows the footer, sets isLoadingData and calls onLoadMore. Later
 * triggers are ignored until refreshComplete or loadMoreComplete clears the flag, so the caller
 * must call one of them after each load. While canloadMore is false, every scroll state change
 * switches the footer to its end state.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 加载更多
 */
public class HaoRecyclerView extends ListView implements AbsListView.OnScrollListener {

    private Context mContext;

    private LoadingMoreFooter loadingMoreFooter;

    /**
     * Cleared by the caller when there is nothing more to load; it both blocks triggers and forces
     * the end footer.
     */
    private boolean canloadMore = true;

    /**
     * Set when a load starts and cleared only by refreshComplete or loadMoreComplete. This stops
     * repeated scroll events from starting overlapping loads.
     */
    private boolean isLoadingData = false;

    private LoadMoreListener loadMoreListener;

    public HaoRecyclerView(Context context) {
        this(context, null);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The footer is added in the constructor, before any setAdapter call, so it is always part
        // of the adapter the list wraps.
        addFootView(new LoadingMoreFooter(mContext));
        setOnScrollListener(this);
    }

    public void addFootView(LoadingMoreFooter view) {
        loadingMoreFooter = view;
        loadingMoreFooter.setGone();
        addFooterView(loadingMoreFooter);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setFootLoadingView(View view) {
        if (loadingMoreFooter != null) {
            loadingMoreFooter.addFootLoadingView(view);
        }
    }

    public void setFootEndView(View view) {
        if (loadingMoreFooter != null) {
            loadingMoreFooter.addFootEndView(view);
        }
    }

    public void refreshComplete() {
        if (loadingMoreFooter != null) {
            loadingMoreFooter.setGone();
        }
        isLoadingData = false;
    }

    public void loadMoreComplete() {
        if (loadingMoreFooter != null) {
            loadingMoreFooter.setGone();
        }
        isLoadingData = false;
    }

    /**
     * Leaves isLoadingData unchanged; it only switches the footer's display.
     */
    public void loadMoreEnd() {
        if (loadingMoreFooter != null) {
            loadingMoreFooter.setEnd();
        }
    }

    public void setCanloadMore(boolean canloadMore) {
        this.canloadMore = canloadMore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer. For example, with 10 rows plus the footer the count is 11,
        // and the check passes when position 10, the footer, is the last visible one.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && loadMoreListener != null) {//滑到底部后自动加载，最后可视的条目为最后一项时触发
            if (!isLoadingData) {
                if (canloadMore) {
                    if (loadingMoreFooter != null) {
                        loadingMoreFooter.setVisible();
                    }
                    isLoadingData = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
        // Runs on every state change wherever the list is scrolled, so the end footer is reapplied
        // each time.
        if (!canloadMore) {
            loadMoreEnd();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
