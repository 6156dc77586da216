// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves: a layout around one scrolling content view. Pulling the content down from its top
// starts a refresh (OnRefreshListener), pulling it up from its end starts a load-more
// (OnLoadmoreListener); the content follows the finger by half the distance and goes back when the
// listener calls finishRefresh / finishLoadmore. No header or footer art.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private boolean mRefreshing;
    private boolean mLoading;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private int mDragging; // 0 none, 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    /** Lets a pull up load more even when the content doesn't fill the layout. */
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** Starts a refresh as if the user had pulled: the refresh listener is called. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                settleContent();
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                settleContent();
            }
        }, Math.max(0, delayed));
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settleContent() {
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    /** Whether the view, or a shown view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPullDown() {
        View content = content();
        return mEnableRefresh && !mRefreshing && !mLoading && content != null && !canScroll(content, -1);
    }

    private boolean canPullUp() {
        View content = content();
        if (mLoadmoreListener == null || mRefreshing || mLoading || content == null || canScroll(content, 1)) {
            return false;
        }
        return canScroll(content, -1) || mEnableLoadmoreWhenContentNotFull;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mDragging = 1;
                } else if (dy < -mTouchSlop && canPullUp()) {
                    mDragging = -1;
                }
                break;
            default:
                break;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (mDragging == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(mDragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulledFarEnough = Math.abs(dy / 2) >= mTriggerDistance;
                int dragging = mDragging;
                mDragging = 0;
                if (pulledFarEnough && dragging > 0) {
                    startRefresh();
                } else if (pulledFarEnough && dragging < 0) {
                    startLoadmore();
                } else {
                    settleContent();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                settleContent();
                return true;
            default:
                return true;
        }
    }
}
