/*
 * Adds pull-to-refresh on top of a scrollable container. A subclass builds a header and/or footer
 * loading layout for the scroll mode; they are inserted as the first and last children and pushed
 * out of view by negative padding sized from the maximum scroll offset. Drag offsets from the base
 * class drive a state machine through setState, which dispatches to the on* hooks that update the
 * layouts and scroll. Releasing past a layout's content size enters REFRESHING and scrolls that
 * layout into view with a callback to the listener. Callers then end the cycle with
 * onRefreshComplete.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class SKRefreshScrollViewBase<T extends View> extends SKScrollViewBase<T> {
	
	public enum RefreshState
	{
		RESET,
		PULL_TO_REFRESH,
		RELEASE_TO_REFRESH,
		REFRESHING,
		REFRESH_LOAD_FINISH
	}
	
	protected boolean mLayoutVisibilityChangesEnabled = true;
	protected SKLoadingLayoutBase mHeaderLayout;
	protected SKLoadingLayoutBase mFooterLayout;
	protected RefreshState mRefreshState = RefreshState.RESET;
	protected ITXRefreshListViewListener mRefreshListViewListener = null;
	
	public SKRefreshScrollViewBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public SKRefreshScrollViewBase(Context context, ScrollDirection direction, ScrollMode mode)
	{
		super(context, direction, mode);
	}
	
	/**
	 * Only acts while REFRESHING. Success returns to RESET. Failure stores REFRESH_LOAD_FINISH,
	 * whose hook also runs onReset, so both scroll back to 0. The stored state differs, though:
	 * later footer pulls in scrollMoveEvent return early and no longer change state.
	 */
	public void onRefreshComplete(boolean bSuccess)
	{
		if(mRefreshState == RefreshState.REFRESHING)
		{
			if(!bSuccess)
			{
				setState(RefreshState.REFRESH_LOAD_FINISH);
			}
			else
			{
				setState(RefreshState.RESET);
			}
		}
		
	}
	
	/**
	 * The layouts must exist before updateUIFroMode runs, because it only inserts and sizes
	 * non-null layouts.
	 */
	@Override
	protected void initView(Context context)
	{
		if(mScrollMode == ScrollMode.PULL_FROM_START)
		{
			mHeaderLayout = createLoadingLayout(context, ScrollMode.PULL_FROM_START);
		}
		else if(mScrollMode == ScrollMode.PULL_FROM_END)
		{
			mFooterLayout = createLoadingLayout(context, ScrollMode.PULL_FROM_END);
		}
		else if(mScrollMode == ScrollMode.BOTH)
		{
			mHeaderLayout = createLoadingLayout(context, ScrollMode.PULL_FROM_START);
			mFooterLayout = createLoadingLayout(context, ScrollMode.PULL_FROM_END);
		}
		super.initView(context);
		updateUIFroMode();
	}
	
	/**
	 * Layout sizes and padding depend on the maximum scroll offset, so they are recomputed before
	 * the base class handles the new size.
	 */
	protected void onScrollViewSizeChange(int w, int h)
	{
		refreshLoadingLayoutSize();
		
		super.onScrollViewSizeChange(w, h);
	}
	
	/**
	 * Returns true only when a drag was in progress. A release over the threshold starts the
	 * refresh. While refreshing or after a failed load, the release just scrolls back to 0 and
	 * keeps the state. Any other state resets.
	 */
	protected boolean onTouchEventCancelAndUp()
	{
		if(mIsBeingDragged)
		{
			mIsBeingDragged = false;
			if(mRefreshState == RefreshState.RELEASE_TO_REFRESH)
			{
				setState(RefreshState.REFRESHING);
				setVerticalFadingEdgeEnabled(false);
				return true;
			}
			else if(mRefreshState == RefreshState.REFRESHING)
			{
				smoothScrollTo(0);
				return true;
			}
			else if(mRefreshState == RefreshState.REFRESH_LOAD_FINISH )
			{
				smoothScrollTo(0);
				return true;
			}
			else
			{
				setState(RefreshState.RESET);
				return true;
			} 
		}
		return false;
	}
	
	@Override
	protected int scrollMoveEvent()
	{
		// pull is the signed drag offset from the base class; 0 means nothing is pulled and no
		// state changes.
		int pull = super.scrollMoveEvent();
		if(pull != 0)
		{
			if(mRefreshState != RefreshState.REFRESHING)
			{
				int offsize;
				if(mCurScrollState == ScrollState.ScrollState_FromStart && null != mHeaderLayout)
				{
					offsize = mHeaderLayout.getContentSize();
					mHeaderLayout.onPull(pull);
					
				}
				else if(mCurScrollState == ScrollState.ScrollState_FromEnd && null != mFooterLayout)
				{
					offsize = mFooterLayout.getContentSize();
					mFooterLayout.onPull(pull);
				}
				else
				{
					offsize = 0;
				}
				
				// After a failed load, footer pulls still animate the footer but leave the state
				// unchanged.
				if(mCurScrollState == ScrollState.ScrollState_FromEnd
						&& mRefreshState == RefreshState.REFRESH_LOAD_FINISH)
				{
					return pull;
				}
				
				// The threshold is the active layout's content size. With a size of 100: a pull of
				// -60 gives PULL_TO_REFRESH, -130 gives RELEASE_TO_REFRESH, and dragging back to
				// -80 returns to PULL_TO_REFRESH. With no matching layout, offsize is 0, so the
				// first branch never fires.
				if(mRefreshState != RefreshState.PULL_TO_REFRESH && offsize >= Math.abs(pull))
				{
					setState(RefreshState.PULL_TO_REFRESH);
				}
				else if(mRefreshState == RefreshState.PULL_TO_REFRESH && offsize < Math.abs(pull))
				{
					setState(RefreshState.RELEASE_TO_REFRESH);
				}
			}
		}
		return pull;
	}

	@Override
	protected void contentViewScrollTo(int y) {
		super.contentViewScrollTo(y);
		
		// The sign of y picks the layout to show: negative shows the header, positive shows the
		// footer, and 0 hides both. onReset turns this back on.
		if (mLayoutVisibilityChangesEnabled) 
		{
			if (y < 0 && null != mHeaderLayout) {
				// Show the Header Layout
				mHeaderLayout.setVisibility(View.VISIBLE);
			} else if (y > 0 && null != mFooterLayout) {
				// Show the Footer Layout
				mFooterLayout.setVisibility(View.VISIBLE);
			} else {
				if (null != mHeaderLayout) 
				{
					mHeaderLayout.setVisibility(View.INVISIBLE);
				}
				if (null != mFooterLayout) 
				{
					mFooterLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	protected LinearLayout.LayoutParams getLoadingLayoutLayoutParams()
	{
        final LinearLayout.LayoutParams lp;
        // The layout fills the cross axis and wraps along the scroll axis.
        if(mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
        	lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        }
        else
        {
            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        }
        return lp;
	}
	
	protected void updateUIFroMode()
	{
        final LinearLayout.LayoutParams lp = getLoadingLayoutLayoutParams();
        if (null != mHeaderLayout) 
        {
            // An already attached layout is removed first, so repeated calls do not add it twice.
            // The header goes to index 0 and the footer is appended with -1.
            if (this == mHeaderLayout.getParent()) 
            {
            	removeView(mHeaderLayout);
            }
            
            addViewInternal(mHeaderLayout, 0, lp);
        }
        if (null != mFooterLayout) 
        {
            if (this == mFooterLayout.getParent()) 
            {
            	removeView(mFooterLayout);
            }
            addViewInternal(mFooterLayout, -1, lp);
        }
        refreshLoadingLayoutSize();
	}
	
	/***
	 * 刷新Header和Footer View的大小
	 */
	protected final void refreshLoadingLayoutSize()
	{
		// Each layout is 1.2 times the maximum scroll offset and is hidden by an equal negative
		// padding. For example, an offset of 500 gives a 600 px header and a top padding of -600.
		// Padding on a scroll-axis side without a layout is forced to 0; cross-axis padding is
		// kept.
		int nMaxRange = (int) (getMaximumScrollOffset() * 1.2f);
		int pLeft = getPaddingLeft();
		int pTop = getPaddingTop();
		int pRight = getPaddingRight();
		int pBottom = getPaddingBottom();
		if(mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
		{
			if((mScrollMode == ScrollMode.PULL_FROM_START || mScrollMode == ScrollMode.BOTH) && null != mHeaderLayout)
			{
				mHeaderLayout.setWidth(nMaxRange);
				pLeft = -nMaxRange;
			}
			else
			{
				pLeft = 0;
			}
			
			if((mScrollMode == ScrollMode.PULL_FROM_END || mScrollMode == ScrollMode.BOTH) && null != mFooterLayout)
			{
				mFooterLayout.setWidth(nMaxRange);
				pRight = -nMaxRange;
			}
			else
			{
				pRight = 0;
			}
		}
		else
		{
			if((mScrollMode == ScrollMode.PULL_FROM_START || mScrollMode == ScrollMode.BOTH) && null != mHeaderLayout)
			{
				mHeaderLayout.setHeight(nMaxRange);
				pTop = -nMaxRange;
			}
			else
			{
				pTop = 0;
			}
			
			if((mScrollMode == ScrollMode.PULL_FROM_END || mScrollMode == ScrollMode.BOTH) && null != mFooterLayout)
			{
				mFooterLayout.setHeight(nMaxRange);
				pBottom = -nMaxRange;
			}
			else
			{
				pBottom = 0;
			}
		}
        setPadding(pLeft, pTop,pRight, pBottom);
	}
	
	protected abstract SKLoadingLayoutBase createLoadingLayout(Context context, ScrollMode mode);
	
    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addViewInternal(child, index, params);
    }
    
    /**
     * The field is updated before the hook runs, so a hook that triggers further state reads see
     * the new value.
     */
    protected void setState(RefreshState state)
    {
    	mRefreshState = state;
    	switch(state)
    	{
    	case RESET:
    		onReset();
    		break;
    		
    	case PULL_TO_REFRESH:
    		onPullToRefresh();
    		break;
    		
    	case RELEASE_TO_REFRESH:
    		onReleaseToRefresh();
    		break;
    	case REFRESHING:
    		onRefreshing();
    		break;
    	case REFRESH_LOAD_FINISH:
    		onLoadFinish();
    		break;
    	}
    }
 
    /**
     * Clears the drag, re-enables visibility toggling, resets both layouts and scrolls back to the
     * origin.
     */
    protected void onReset()
    {
    	mIsBeingDragged = false;
    	mLayoutVisibilityChangesEnabled = true;
    	if(null != mHeaderLayout)
    		mHeaderLayout.reset();
    	
    	if(null != mFooterLayout)
    		mFooterLayout.reset();
    	
    	smoothScrollTo(0);
    }
    
    protected void onPullToRefresh()
    {
    	if(mCurScrollState == ScrollState.ScrollState_FromStart && mHeaderLayout != null)
    	{
    		mHeaderLayout.setVisibility(View.VISIBLE);
    		mHeaderLayout.pullToRefresh();
    	}
    	else if(mCurScrollState == ScrollState.ScrollState_FromEnd && null != mFooterLayout)
    	{
    		mFooterLayout.setVisibility(View.VISIBLE);
    		mFooterLayout.pullToRefresh();
    	}
    }

    protected void onReleaseToRefresh()
    {
    	if(mCurScrollState == ScrollState.ScrollState_FromStart && mHeaderLayout != null)
    	{
    		mHeaderLayout.releaseToRefresh();
    	}
    	else if(mCurScrollState == ScrollState.ScrollState_FromEnd && null != mFooterLayout)
    	{
    		mFooterLayout.releaseToRefresh();
    	}
    }

    /**
     * Every configured layout shows its refreshing look, but only the side being pulled is
     * scrolled into view, by its content size. If neither side matches, nothing scrolls and the
     * listener is never told.
     */
    protected void onRefreshing()
    {
    	if(mScrollMode == ScrollMode.PULL_FROM_START || mScrollMode == ScrollMode.BOTH)
    	{
    		if(null != mHeaderLayout)
    			mHeaderLayout.refreshing();	
    	}
    	
    	if(mScrollMode == ScrollMode.PULL_FROM_END || mScrollMode == ScrollMode.BOTH)
    	{
    		if(null != mFooterLayout)
    			mFooterLayout.refreshing();
    	}
    	ISmoothScrollRunnableListener listener = new ISmoothScrollRunnableListener() {
			
			@Override
			public void onSmoothScrollFinished() {
				if(null != mRefreshListViewListener)
				{
					// mCurScrollState is read when the scroll finishes, not when the refresh
					// starts.
					mRefreshListViewListener.onTXRefreshListViewRefresh(mCurScrollState);
				}
			}
		};
    	if(mCurScrollState == ScrollState.ScrollState_FromStart && mHeaderLayout != null)
    	{
    		smoothScrollTo(-mHeaderLayout.getContentSize(), listener);
    	}
    	else if(mCurScrollState == ScrollState.ScrollState_FromEnd && null != mFooterLayout)
    	{
    		smoothScrollTo(mFooterLayout.getContentSize(), listener);
    	}
    }
    
    /**
     * Visually identical to RESET; only the stored state differs, and that changes how
     * scrollMoveEvent treats footer pulls.
     */
    protected void onLoadFinish()
    {
    	onReset();
    }
    
    /**
     * May be null; the refresh callback checks before calling it.
     */
    public void setRefreshListViewListener(ITXRefreshListViewListener listener)
    {
    	mRefreshListViewListener = listener;
    }

}
