package com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obmetra.compet.recyclerview.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载更多的RecyclerView。
 * The list shows, in order: the pull-down refresh header, the views given to addHeaderView, the
 * adapter's items (or the empty view while the adapter has none) and the load-more footer. A pull
 * past the header's height calls onRecyclerViewRefresh; reaching the end of the items calls
 * onRecyclerViewLoadMore. The caller ends each with refreshComplete / loadMoreComplete, and marks
 * the end of the data with setNoMoreDate.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_DONE = 3;

    private final RefreshHeader refreshHeader;
    private final LoadMoreFooter loadMoreFooter;
    private final ViewsAdapter refreshAdapter = new ViewsAdapter(ViewGroup.LayoutParams.WRAP_CONTENT);
    private final ViewsAdapter headerAdapter = new ViewsAdapter(ViewGroup.LayoutParams.WRAP_CONTENT);
    private final ViewsAdapter emptyAdapter = new ViewsAdapter(ViewGroup.LayoutParams.MATCH_PARENT);
    private final ViewsAdapter footerAdapter = new ViewsAdapter(ViewGroup.LayoutParams.WRAP_CONTENT);
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyAndFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyAndFooter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyAndFooter();
        }
    };

    private Adapter<?> innerAdapter;
    private ConcatAdapter concatAdapter;
    private View emptyView;
    private OnRefreshAndLoadMoreListener refreshAndLoadMoreListener;
    private OnUpPullListener onUpPullListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean noMoreNoBottom;
    private boolean showTipView = true;
    private float lastY = -1;
    private float upPullDistance;

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        loadMoreFooter = new LoadMoreFooter(context);
        refreshAdapter.views.add(refreshHeader);
        footerAdapter.views.add(loadMoreFooter);
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRecyclerViewRefresh();

        void onRecyclerViewLoadMore();
    }

    public interface OnUpPullListener {
        /**
         * @param count how far, in pixels, the finger has pulled up since the list reached its end
         */
        void onRecyclerViewUpPull(float count);
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.refreshAndLoadMoreListener = listener;
    }

    public void setOnUpPullListener(OnUpPullListener listener) {
        this.onUpPullListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
            updateEmptyAndFooter();
        }
    }

    /**
     * Wraps the adapter between the refresh header, the header views, the empty view and the
     * footer. Inside the adapter, holder positions stay the adapter's own.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        if (concatAdapter != null) {
            // The old wrapper lets go of the adapters, which the new one takes over.
            for (Adapter<? extends ViewHolder> old : new ArrayList<>(concatAdapter.getAdapters())) {
                concatAdapter.removeAdapter(old);
            }
        }
        innerAdapter = adapter;
        if (adapter == null) {
            concatAdapter = null;
            super.setAdapter(null);
            return;
        }
        concatAdapter = new ConcatAdapter(refreshAdapter, headerAdapter);
        concatAdapter.addAdapter(adapter);
        concatAdapter.addAdapter(emptyAdapter);
        concatAdapter.addAdapter(footerAdapter);
        adapter.registerAdapterDataObserver(emptyObserver);
        super.setAdapter(concatAdapter);
        applyFullSpanLookup(getLayoutManager());
        updateEmptyAndFooter();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFullSpanLookup(layout);
    }

    /**
     * Shown in place of the items while the adapter holds none. A view without layout params
     * fills the list.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyAdapter.views.clear();
        emptyAdapter.notifyDataSetChanged();
        updateEmptyAndFooter();
    }

    public void addHeaderView(View view) {
        headerAdapter.views.add(view);
        headerAdapter.notifyItemInserted(headerAdapter.views.size() - 1);
    }

    /**
     * Whether the footer shows its tip ("no more") once the end of the data is reached.
     */
    public void showTipView(boolean show) {
        this.showTipView = show;
        updateEmptyAndFooter();
    }

    public boolean isLoading() {
        return isLoadingData;
    }

    public boolean isRefreshing() {
        return refreshHeader.state == STATE_REFRESHING;
    }

    /**
     * Scrolls to the top, opens the refresh header and calls onRecyclerViewRefresh as a pull would.
     */
    public void setAutoRefresh() {
        if (!pullRefreshEnabled || refreshAndLoadMoreListener == null || isRefreshing()) {
            return;
        }
        scrollToPosition(0);
        refreshHeader.setState(STATE_REFRESHING);
        refreshHeader.smoothScrollTo(refreshHeader.refreshHeight);
        refreshAndLoadMoreListener.onRecyclerViewRefresh();
    }

    /**
     * Closes the refresh header. A refresh reloads from the first page, so load-more is open again
     * until the caller marks the end anew.
     */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
        isNoMore = false;
        noMoreNoBottom = false;
        isLoadingData = false;
        updateEmptyAndFooter();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        updateEmptyAndFooter();
    }

    /**
     * true: there is no more data, load-more stops and the footer says so; false: load-more is open.
     */
    public void setNoMoreDate(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        noMoreNoBottom = false;
        updateEmptyAndFooter();
    }

    public void setNoMoreDate(boolean noMore, String noMoreText) {
        loadMoreFooter.noMoreText = noMoreText;
        setNoMoreDate(noMore);
    }

    /**
     * Like setNoMoreDate, but at the end of the data the footer stays hidden.
     */
    public void setNoMoreDateNoBottom(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        noMoreNoBottom = noMore;
        updateEmptyAndFooter();
    }

    /**
     * Drops the listeners and views so that a list kept past its screen holds on to nothing.
     */
    public void destroy() {
        refreshAndLoadMoreListener = null;
        onUpPullListener = null;
        refreshHeader.cancelAnimation();
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        emptyView = null;
        emptyAdapter.views.clear();
        emptyAdapter.notifyDataSetChanged();
    }

    private int innerCount() {
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    private void updateEmptyAndFooter() {
        boolean showEmpty = emptyView != null && innerAdapter != null && innerCount() == 0;
        if (showEmpty && emptyAdapter.views.isEmpty()) {
            emptyAdapter.views.add(emptyView);
            emptyAdapter.notifyItemInserted(0);
        } else if (!showEmpty && !emptyAdapter.views.isEmpty()) {
            emptyAdapter.views.clear();
            emptyAdapter.notifyItemRemoved(0);
        }
        if (isLoadingData) {
            loadMoreFooter.show(LoadMoreFooter.LOADING);
        } else if (isNoMore && !noMoreNoBottom && showTipView && innerCount() > 0) {
            loadMoreFooter.show(LoadMoreFooter.NO_MORE);
        } else {
            loadMoreFooter.show(LoadMoreFooter.HIDDEN);
        }
    }

    /**
     * Refresh header, header views, empty view and footer take a whole row in a grid.
     */
    private void applyFullSpanLookup(LayoutManager layout) {
        if (!(layout instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
        final GridLayoutManager.SpanSizeLookup old = gridLayoutManager.getSpanSizeLookup();
        if (old instanceof FullSpanLookup) {
            return;
        }
        gridLayoutManager.setSpanSizeLookup(new FullSpanLookup(gridLayoutManager, old));
    }

    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager gridLayoutManager;
        private final GridLayoutManager.SpanSizeLookup old;

        FullSpanLookup(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup old) {
            this.gridLayoutManager = gridLayoutManager;
            this.old = old;
        }

        @Override
        public int getSpanSize(int position) {
            int first = refreshAdapter.getItemCount() + headerAdapter.getItemCount();
            if (position < first || position >= first + innerCount()) {
                return gridLayoutManager.getSpanCount();
            }
            return old == null ? 1 : old.getSpanSize(position - first);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                upPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPullRefresh() && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.state < STATE_REFRESHING) {
                        return false;
                    }
                }
                if (onUpPullListener != null && deltaY < 0 && !canScrollVertically(1)) {
                    upPullDistance -= deltaY;
                    onUpPullListener.onRecyclerViewUpPull(upPullDistance);
                }
                break;
            default:
                lastY = -1;
                upPullDistance = 0;
                if (canPullRefresh() && isOnTop() && refreshHeader.releaseAction()) {
                    refreshAndLoadMoreListener.onRecyclerViewRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean canPullRefresh() {
        return pullRefreshEnabled && refreshAndLoadMoreListener != null;
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || refreshAndLoadMoreListener == null || !loadMoreEnabled
                || isLoadingData || isNoMore || isRefreshing() || innerCount() == 0) {
            return;
        }
        // The last item of the adapter, or the footer after it, is on screen.
        int lastItem = refreshAdapter.getItemCount() + headerAdapter.getItemCount() + innerCount() - 1;
        if (findLastVisiblePosition() >= lastItem) {
            isLoadingData = true;
            updateEmptyAndFooter();
            refreshAndLoadMoreListener.onRecyclerViewLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = NO_POSITION;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return NO_POSITION;
    }

    private int dp(int value) {
        return DisplayUtils.dip2px(getContext(), value);
    }

    /**
     * Hands out fixed views, one view type each, every one a whole row.
     */
    private static class ViewsAdapter extends Adapter<ViewHolder> {
        final List<View> views = new ArrayList<>();
        /** height of a view that comes without layout params */
        private final int defaultHeight;

        ViewsAdapter(int defaultHeight) {
            this.defaultHeight = defaultHeight;
        }

        @Override
        public int getItemViewType(int position) {
            return System.identityHashCode(views.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = views.get(0);
            for (View candidate : views) {
                if (System.identityHashCode(candidate) == viewType) {
                    view = candidate;
                    break;
                }
            }
            if (view.getParent() instanceof ViewGroup && view.getParent() != parent) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams old = view.getLayoutParams();
            int height = old == null ? defaultHeight : old.height;
            if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp =
                        new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * The pull-down header: its height follows the finger; past refreshHeight a release refreshes.
     */
    private class RefreshHeader extends FrameLayout {
        final int refreshHeight = dp(60);
        int state = STATE_NORMAL;
        private final ProgressBar progressBar;
        private final TextView statusText;
        private ValueAnimator animator;

        RefreshHeader(Context context) {
            super(context);
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            content.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
            statusText = new TextView(context);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            statusText.setTextColor(Color.parseColor("#999999"));
            statusText.setPadding(dp(8), 0, 0, 0);
            statusText.setText("下拉刷新");
            content.addView(statusText);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            return lp == null ? 0 : lp.height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void setState(int newState) {
            state = newState;
            progressBar.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            switch (newState) {
                case STATE_RELEASE_TO_REFRESH:
                    statusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    statusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    statusText.setText("刷新完成");
                    break;
                default:
                    statusText.setText("下拉刷新");
                    break;
            }
        }

        void onMove(float delta) {
            if (state >= STATE_REFRESHING || (getVisibleHeight() <= 0 && delta <= 0)) {
                return;
            }
            setVisibleHeight(getVisibleHeight() + (int) delta);
            setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        /**
         * @return true when the release starts a refresh
         */
        boolean releaseAction() {
            boolean refreshing = false;
            if (state == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                refreshing = true;
            }
            if (state != STATE_REFRESHING) {
                smoothScrollTo(0);
            } else {
                smoothScrollTo(refreshHeight);
            }
            return refreshing;
        }

        void refreshComplete() {
            if (state != STATE_REFRESHING) {
                return;
            }
            setState(STATE_DONE);
            smoothScrollTo(0);
        }

        void smoothScrollTo(final int destHeight) {
            cancelAnimation();
            animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                setVisibleHeight((Integer) animation.getAnimatedValue());
                if (destHeight == 0 && getVisibleHeight() == 0 && state == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            });
            animator.start();
        }

        void cancelAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    /**
     * The footer: a spinner while loading more, a line of text once there is no more data, and
     * nothing (zero height) otherwise.
     */
    private class LoadMoreFooter extends FrameLayout {
        static final int HIDDEN = 0;
        static final int LOADING = 1;
        static final int NO_MORE = 2;

        String noMoreText = "没有更多了";
        private final LinearLayout content;
        private final ProgressBar progressBar;
        private final TextView text;

        LoadMoreFooter(Context context) {
            super(context);
            content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            content.setPadding(0, dp(15), 0, dp(15));
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            content.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setTextColor(Color.parseColor("#999999"));
            text.setPadding(dp(8), 0, dp(8), 0);
            content.addView(text);
            content.setVisibility(GONE);
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void show(int what) {
            content.setVisibility(what == HIDDEN ? GONE : VISIBLE);
            progressBar.setVisibility(what == LOADING ? VISIBLE : GONE);
            text.setText(what == LOADING ? "正在加载..." : noMoreText);
        }
    }
}
