/*
 * Wraps a ListView in SKRefreshScrollViewBase to add pull-from-top refresh through header rows and
 * automatic load-more through a footer row. createScrollContentView builds the list, places a
 * hidden loading row in a list header and a visible one as footer, and makes this view the list's
 * scroll listener. onScroll records whether the bottom is reached, and onScrollStateChanged fires
 * the load-more callback when scrolling stops there. mGetMoreRefreshState tracks the footer cycle,
 * is advanced by onRefreshComplete, and updateFootViewState maps it onto the footer row.
 * onRefreshing, onReset and onLoadFinish hand the spinner between the base header layout and the
 * in-list header row, shifting content so it does not jump.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obmetra.compet.utils.commonutils.HandlerUtils;

public class SKRefreshGetMoreListView extends
		SKRefreshScrollViewBase<ListView> implements AbsListView.OnScrollListener {
	/**
	 * The in-list header row, set by createScrollContentView; mHeaderLayout is the base class's
	 * header.
	 */
	protected SKLoadingLayoutBase mHeaderLoadingView;
	protected SKLoadingLayoutBase mFooterLoadingView;
	/**
	 * Footer load-more state; only onScrollStateChanged moves it to REFRESHING, and
	 * onRefreshComplete moves it on from there.
	 */
	protected RefreshState mGetMoreRefreshState = RefreshState.RESET;

	private ListAdapter mRawAdapter;
	private IScrollListener mIScrollListener;
	private AbsListView.OnScrollListener mOnScrollListener;
	private int mScrollState = SCROLL_STATE_IDLE;
	/**
	 * Rewritten on every onScroll and read once the scroll state becomes idle.
	 */
	private boolean end = false;

	/** 刷新的key */
	private String refreshTimeKey;

	public SKRefreshGetMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A cache colour hint of 0 is transparent, so the list does not paint a solid colour over
		// its background while scrolling.
		mScrollContentView.setCacheColorHint(0);
	}

	public SKRefreshGetMoreListView(Context context, ScrollMode mode) {
		super(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL,
				ScrollMode.PULL_FROM_START);
		mScrollContentView.setCacheColorHint(0);
	}

	/**
	 * 设置刷新时间的key
	 */
	public void setRefreshTimeKey(String key) {
		refreshTimeKey = key;
		// The cast holds because createLoadingLayout only builds RefreshListLoading rows.
		if (mHeaderLayout != null) {
			((RefreshListLoading) mHeaderLayout).setRefreshTimeKey(refreshTimeKey);
		}
	}

	@Override
	protected void updateUIFroMode() {
		// The header is detached first because a view cannot be added while it still has a parent.
		// mFooterLayout is cleared so the base keeps no footer, and load-more is handled by the
		// in-list footer alone.
		LinearLayout.LayoutParams lp = getLoadingLayoutLayoutParams();

		if (null != mHeaderLayout) {
			if (mHeaderLayout.getParent() == this) {
				removeView(mHeaderLayout);
			}
			addViewInternal(mHeaderLayout, 0, lp);
		}
		mFooterLayout = null;

		refreshLoadingLayoutSize();
	}

	public void onRefreshComplete(boolean isSuccess, boolean isHaveNextPage,
			final String message) {
		if (null != mHeaderLoadingView) {
			if (isSuccess) {
				mHeaderLoadingView.refreshSuc();
				mHeaderLayout.refreshSuc();
			} else {
				mHeaderLoadingView.refreshFail(message);
				mHeaderLayout.refreshFail(message);
			}
		}
		// 隐藏下拉刷新部分的菊花和文字信息
		if (null != mHeaderLayout) {
			//把菊花和文字等都隐藏
			mHeaderLayout.hideAllSubViews();
		}
		// Copied to a final local for the Runnable; the two-argument completion runs 900 ms later
		// on the main handler, leaving the result on the in-list row visible meanwhile.
		final boolean isFoot = isHaveNextPage;
		HandlerUtils.getMainHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onRefreshComplete(isFoot);
			}
		}, 900);
	}

	@Override
	public void onRefreshComplete(boolean isHaveNextPage) {
		// The flag goes in as the success flag, as the list screens call (hasNextPage, true): a
		// last page ends load-more with "已加载全部".
		onRefreshComplete(isHaveNextPage, true);
	}

	/**
	 * Transitions: REFRESHING goes to RESET on success or to REFRESH_LOAD_FINISH on failure;
	 * REFRESH_LOAD_FINISH always goes to RESET; RESET goes to REFRESH_LOAD_FINISH only on failure.
	 * Example via the one-argument call with no next page: REFRESHING becomes REFRESH_LOAD_FINISH
	 * and the footer shows "已加载全部"; the next call with a next page returns it to RESET and calls
	 * loadSuc.
	 */
	public void onRefreshComplete(boolean isSuccess, boolean isHaveNextPage) {
		super.onRefreshComplete(isSuccess);
		if (mGetMoreRefreshState == RefreshState.REFRESHING) {
			if (isSuccess) {
				mGetMoreRefreshState = RefreshState.RESET;
			} else {
				mGetMoreRefreshState = RefreshState.REFRESH_LOAD_FINISH;
			}
		} else if (mGetMoreRefreshState == RefreshState.REFRESH_LOAD_FINISH) {
			mGetMoreRefreshState = RefreshState.RESET;
		} else if (mGetMoreRefreshState == RefreshState.RESET && !isSuccess) {
			mGetMoreRefreshState = RefreshState.REFRESH_LOAD_FINISH;
		}
		updateFootViewState(isHaveNextPage);
	}


	@Override
	protected void onReset() {
		SKLoadingLayoutBase headerLayout = null;
		SKLoadingLayoutBase headerLoadingView = null;
		int selection;
		boolean scroll = false;
		if (mCurScrollState == ScrollState.ScrollState_FromStart
				&& null != mHeaderLayout && null != mHeaderLoadingView) {
			headerLayout = mHeaderLayout;
			headerLoadingView = mHeaderLoadingView;
			// Position 0 is the in-list header row, so a value of 0 or 1 means the top of the data
			// is on screen.
			scroll = Math.abs(mScrollContentView.getFirstVisiblePosition()) <= 1 ? true : false;
		} else {
			headerLayout = null;
			headerLoadingView = null;
		}
		if (null != headerLoadingView
				&& headerLoadingView.getVisibility() == View.VISIBLE) {
			headerLoadingView.setVisibility(View.GONE);
			headerLayout.showAllSubViews();
			if (scroll) {
				mScrollContentView.setSelection(0);
				selection = 0 - headerLayout.getContentSize();
				contentViewScrollTo(selection);
			}
		}
		// 设置各种参数
		mIsBeingDragged = false;
		mLayoutVisibilityChangesEnabled = true;
		// 让headerlayout弹回去
		smoothScrollTo(0);

		postDelayed(new Runnable() {
			@Override
			public void run() {
				if(mHeaderLayout != null){
					mHeaderLayout.reset();
				}
			}
		}, 200);

	}

	@Override
	protected void onRefreshing() {
		// With data present, a top refresh moves the spinner into the in-list row: the header
		// layout enters refreshing and hides its views. The listener callback runs only after
		// smoothScrollTo(0) finishes. A missing or empty adapter falls back to the base behaviour.
		ListAdapter adapter = mScrollContentView.getAdapter();
		if (null != adapter && !adapter.isEmpty()) {
			SKLoadingLayoutBase headerLayout = null;
			SKLoadingLayoutBase headerLoadingView = null;
			int target = 0;
			if (mCurScrollState == ScrollState.ScrollState_FromStart
					&& null != mHeaderLayout && null != mHeaderLoadingView) {
				headerLayout = mHeaderLayout;
				headerLoadingView = mHeaderLoadingView;
				// Adds the header height to the current scroll; for example, getScrollY() = -150
				// and a 120 px header give target -30.
				target = getScrollY() + mHeaderLayout.getContentSize();
			} else {
				headerLayout = null;
				headerLoadingView = null;
				target = 0;
			}

			// 显示动画
			if (headerLayout != null) {
				headerLayout.refreshing();
				headerLayout.hideAllSubViews();
			}
			if (null != headerLoadingView) {
				headerLoadingView.setVisibility(View.VISIBLE);
				headerLoadingView.refreshing();
			}

			// onReset and onLoadFinish set this back to true.
			mLayoutVisibilityChangesEnabled = false;
			contentViewScrollTo(target);
			mScrollContentView.setSelection(0);
			smoothScrollTo(0, new ISmoothScrollRunnableListener() {
				@Override
				public void onSmoothScrollFinished() {
					if (null != mRefreshListViewListener) {
						mRefreshListViewListener
								.onTXRefreshListViewRefresh(mCurScrollState);
					}
				}
			});

		} else {
			super.onRefreshing();
		}
	}


	@Override
	protected void onLoadFinish() {
		// Same hand-back as onReset, but only for a top refresh, and the header resets at once
		// rather than after 200 ms.
		if (mCurScrollState == ScrollState.ScrollState_FromStart
				&& null != mHeaderLayout && null != mHeaderLoadingView) {
			SKLoadingLayoutBase headerLayout = mHeaderLayout;
			SKLoadingLayoutBase headerLoadingView = mHeaderLoadingView;
			boolean scroll = Math.abs(mScrollContentView.getFirstVisiblePosition()) <= 1 ? true : false;

			if (null != headerLoadingView
					&& headerLoadingView.getVisibility() == View.VISIBLE) {
				headerLoadingView.setVisibility(View.GONE);
				headerLayout.showAllSubViews();
				if (scroll) {
					mScrollContentView.setSelection(0);
					int selection = 0 - headerLayout.getContentSize();
					contentViewScrollTo(selection);
				}
			}
			// 设置各种参数
			mIsBeingDragged = false;
			mLayoutVisibilityChangesEnabled = true;
			// 让headerlayout弹回去
			if (mHeaderLayout != null) {
				mHeaderLayout.reset();
			}

			smoothScrollTo(0);
		}
	}

	/**
	 * Passes true, so in RESET the footer shows loadSuc.
	 */
	protected void updateFootViewState() {
		updateFootViewState(true);
	}

	protected void updateFootViewState(boolean isHaveNextPage) {
		// 底部刷新状态处理
		if (null == mFooterLoadingView) {
			return;
		}

		switch (mGetMoreRefreshState) {
		case RESET:
			if (isHaveNextPage) {
				mFooterLoadingView.loadSuc();
			} else {
				mFooterLoadingView.loadFail();
			}
			break;

		case REFRESHING:
			mFooterLoadingView.refreshing();
			break;

		case REFRESH_LOAD_FINISH:
			if (getRawAdapter() != null) {
				final int count = getRawAdapter().getCount();
			}

			mFooterLoadingView.loadFinish("已加载全部");
			break;
		}
	}


	@Override
	protected ListView createScrollContentView(Context context) {
		final ListView listView = new ListView(context);
		listView.setFooterDividersEnabled(false);

		// With ScrollMode.NONE no header row, footer row or scroll listener is installed, so
		// load-more never triggers.
		if (mScrollMode != ScrollMode.NONE) {
			mHeaderLoadingView = buildListViewHeader(context, listView, ScrollMode.PULL_FROM_START);

			mFooterLoadingView = createLoadingLayout(context, ScrollMode.PULL_FROM_END);
			
			mFooterLoadingView.setVisibility(View.VISIBLE);
			listView.addFooterView(mFooterLoadingView);

			listView.setOnScrollListener(this);
		}


		return listView;
	}

	protected SKLoadingLayoutBase buildListViewHeader(Context context, ListView listView, ScrollMode scrollMode) {
		final FrameLayout headerLoadingView = new FrameLayout(
				getContext());

		// Add the Loading View to the Header
		final FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL);

		final SKLoadingLayoutBase loadingView = createLoadingLayout(context,
				scrollMode);
		loadingView.setVisibility(View.GONE);
		headerLoadingView.addView(loadingView, lParams);
		// Added as a non-selectable row; the FrameLayout wrapper stays in the list even while the
		// loading row inside it is GONE.
		listView.addHeaderView(headerLoadingView, null, false);
		return loadingView;
	}

	/**
	 * Replaces the current footer and resyncs it with the current state; the cast needs view to be
	 * an SKLoadingLayoutBase.
	 */
	public void addFooterView(View view) {
		if (view == null) {
			return;
		}
		if (mFooterLoadingView != null) {// 删除原来的脚布局
			mScrollContentView.removeFooterView(mFooterLoadingView);
		}
		mFooterLoadingView = (SKLoadingLayoutBase) view;
		mScrollContentView.addFooterView(mFooterLoadingView);
		mFooterLoadingView.setVisibility(View.VISIBLE);
		updateFootViewState();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;
		if (null != mIScrollListener) {
			mIScrollListener.onScrollStateChanged(view, scrollState);
		}
		if (null != mOnScrollListener) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
		// Switching to REFRESHING blocks repeat triggers until
		// onRefreshComplete moves the state on.
		if (scrollState == SCROLL_STATE_IDLE && end) {
			// Load-more starts only from RESET; while REFRESHING or REFRESH_LOAD_FINISH, stopping
			// at the bottom does nothing. The listener is called before the state changes.
			if (mGetMoreRefreshState == RefreshState.RESET) {
				if (null != mRefreshListViewListener) {
					mRefreshListViewListener.onTXRefreshListViewRefresh(ScrollState.ScrollState_FromEnd);
				}
				mGetMoreRefreshState = RefreshState.REFRESHING;
				updateFootViewState();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mScrollContentView == null) {
			return;
		}
		end = isReadyForScrollEnd();

		if (null != mIScrollListener) {
			mIScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
		if (null != mOnScrollListener) {
			mOnScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	@Override
	protected boolean isReadyForScrollStart() {
		// A missing or empty adapter counts as ready at both ends; the "<= 1" check allows for the
		// header row at position 0.
		ListAdapter adapter = mScrollContentView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		if (mScrollContentView.getFirstVisiblePosition() <= 1) {
			final View firstVisibleChild = mScrollContentView.getChildAt(0);
			if (firstVisibleChild != null) {
				return firstVisibleChild.getTop() >= mScrollContentView
						.getTop();
			}
		}
		return false;
	}

	@Override
	protected boolean isReadyForScrollEnd() {
		ListAdapter adapter = mScrollContentView.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		// ListView的feet表示上拉的部分
		int itemCount = mScrollContentView.getCount() - 1;
		int lastVisiblePosition = mScrollContentView.getLastVisiblePosition();

		if (lastVisiblePosition >= itemCount - 1) {
			// getChildAt takes an index among the visible children, so the position is made
			// relative to the first visible one.
			final int childIndex = lastVisiblePosition
					- mScrollContentView.getFirstVisiblePosition();
			final View lastVisibleChild = mScrollContentView
					.getChildAt(childIndex);
			if (lastVisibleChild != null) {
				return lastVisibleChild.getBottom() <= mScrollContentView
						.getBottom();
			}
		}
		return false;
	}

	public void setDivider(Drawable divider) {
		mScrollContentView.setDivider(divider);
	}

	public void setListSelector(int selector) {
		mScrollContentView.setSelector(selector);
	}

	public void setSelection(int position) {
		mScrollContentView.setSelection(position);
	}

	/**
	 * A null adapter is ignored. mRawAdapter keeps the adapter as passed, because the list's
	 * getAdapter returns a header/footer wrapper once such rows exist.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (adapter == null) {
			return;
		}
		mRawAdapter = adapter;
		mScrollContentView.setAdapter(adapter);
	}

	/**
	 * Stores the listener instead of installing it, because this view stays the list's scroll
	 * listener and forwards each event.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	public void addHeaderView(View view) {
		mScrollContentView.addHeaderView(view);
	}

	public ListAdapter getRawAdapter() {
		return mRawAdapter;
	}

	public void setSelector(Drawable mSelector) {
		if (mScrollContentView != null && mSelector != null) {
			mScrollContentView.setSelector(mSelector);
		}
	}

	public int getFirstVisiblePosition() {
		if (mScrollContentView != null) {
			return mScrollContentView.getFirstVisiblePosition();
		}
		// Returns -1 when no list exists.
		return -1;
	}

	public ListView getListView() {
		return mScrollContentView;
	}

	public boolean isScrollStateIdle() {
		return mScrollState == SCROLL_STATE_IDLE;
	}

	/**
	 * 设置业务层的滚动监听
	 */
	public void setIScrollerListener(IScrollListener listener) {
		mIScrollListener = listener;
	}


	@Override
	protected SKLoadingLayoutBase createLoadingLayout(Context context, ScrollMode mode) {
		return new RefreshListLoading(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL, mode);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mScrollContentView.setOnItemClickListener(listener);
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		mScrollContentView.setOnItemLongClickListener(listener);
	}

	public void setEmptyView(View view) {
		mScrollContentView.setEmptyView(view);
	}

}
