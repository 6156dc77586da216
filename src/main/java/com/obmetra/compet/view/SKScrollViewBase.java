package com.obmetra.compet.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 可从两端拉动的容器：内容视图(createScrollContentView)在到达起点或终点(isReadyForScrollStart /
 * isReadyForScrollEnd)后继续拖动时，整个容器随手指按一半的距离移动。Subclasses react to the pull in
 * scrollMoveEvent and to the release in onTouchEventCancelAndUp.
 */
public abstract class SKScrollViewBase<T extends View> extends LinearLayout {

    public enum ScrollMode {
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH,
        NONE
    }

    public enum ScrollDirection {
        SCROLL_DIRECTION_VERTICAL,
        SCROLL_DIRECTION_HORIZONTAL
    }

    public enum ScrollState {
        ScrollState_FromStart,
        ScrollState_FromEnd
    }

    public interface ISmoothScrollRunnableListener {
        void onSmoothScrollFinished();
    }

    private static final float FRICTION = 2.0f;
    private static final long SMOOTH_SCROLL_DURATION = 200;

    protected T mScrollContentView;
    protected ScrollMode mScrollMode = ScrollMode.PULL_FROM_START;
    protected ScrollDirection mScrollDirection = ScrollDirection.SCROLL_DIRECTION_VERTICAL;
    protected ScrollState mCurScrollState;
    protected boolean mIsBeingDragged;

    private final int mTouchSlop;
    private float mInitialMotion;
    private float mLastMotion;
    private float mInitialCross;
    private ValueAnimator mSmoothScroll;

    public SKScrollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOrientation(VERTICAL);
        initView(context);
    }

    public SKScrollViewBase(Context context, ScrollDirection direction, ScrollMode mode) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScrollDirection = direction;
        mScrollMode = mode;
        setOrientation(direction == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL ? HORIZONTAL : VERTICAL);
        initView(context);
    }

    /**
     * Creates the content view and puts it in; runs from the constructor.
     */
    protected void initView(Context context) {
        mScrollContentView = createScrollContentView(context);
        addViewInternal(mScrollContentView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createScrollContentView(Context context);

    protected abstract boolean isReadyForScrollStart();

    protected abstract boolean isReadyForScrollEnd();

    protected void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    /** The farthest the container may be pulled: half its size along the scroll direction. */
    protected int getMaximumScrollOffset() {
        if (mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL) {
            return Math.round(getWidth() / FRICTION);
        }
        return Math.round(getHeight() / FRICTION);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onScrollViewSizeChange(w, h);
    }

    /**
     * The content keeps the container's size, whatever padding hides the loading layouts.
     */
    protected void onScrollViewSizeChange(int w, int h) {
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mScrollContentView.getLayoutParams();
        if (mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL) {
            if (lp.width != w) {
                lp.width = w;
                post(this::requestLayout);
            }
        } else if (lp.height != h) {
            lp.height = h;
            post(this::requestLayout);
        }
    }

    protected void contentViewScrollTo(int value) {
        if (mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL) {
            scrollTo(value, 0);
        } else {
            scrollTo(0, value);
        }
    }

    private int currentScroll() {
        return mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL ? getScrollX() : getScrollY();
    }

    /**
     * Moves the container by the pull since the drag began (negative from the start, positive from
     * the end) and returns that value.
     */
    protected int scrollMoveEvent() {
        int value;
        if (mCurScrollState == ScrollState.ScrollState_FromStart) {
            value = Math.round(Math.min(mInitialMotion - mLastMotion, 0) / FRICTION);
        } else {
            value = Math.round(Math.max(mInitialMotion - mLastMotion, 0) / FRICTION);
        }
        contentViewScrollTo(value);
        return value;
    }

    protected final void smoothScrollTo(int value) {
        smoothScrollTo(value, null);
    }

    protected final void smoothScrollTo(int value, final ISmoothScrollRunnableListener listener) {
        if (mSmoothScroll != null) {
            mSmoothScroll.cancel();
        }
        mSmoothScroll = ValueAnimator.ofInt(currentScroll(), value);
        mSmoothScroll.setDuration(SMOOTH_SCROLL_DURATION);
        mSmoothScroll.addUpdateListener(animation -> contentViewScrollTo((Integer) animation.getAnimatedValue()));
        mSmoothScroll.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onSmoothScrollFinished();
                }
            }
        });
        mSmoothScroll.start();
    }

    /**
     * Called when the finger leaves after a drag; true when the event is consumed.
     */
    protected boolean onTouchEventCancelAndUp() {
        if (mIsBeingDragged) {
            mIsBeingDragged = false;
            smoothScrollTo(0);
            return true;
        }
        return false;
    }

    private float along(MotionEvent event) {
        return mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL ? event.getX() : event.getY();
    }

    private float across(MotionEvent event) {
        return mScrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mScrollMode == ScrollMode.NONE) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotion = mLastMotion = along(event);
                mInitialCross = across(event);
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = along(event) - mLastMotion;
                float crossDiff = Math.abs(across(event) - mInitialCross);
                if (Math.abs(diff) > mTouchSlop && Math.abs(diff) > crossDiff) {
                    boolean fromStart = mScrollMode == ScrollMode.PULL_FROM_START || mScrollMode == ScrollMode.BOTH;
                    boolean fromEnd = mScrollMode == ScrollMode.PULL_FROM_END || mScrollMode == ScrollMode.BOTH;
                    if (diff >= 1f && fromStart && isReadyForScrollStart()) {
                        mLastMotion = along(event);
                        mIsBeingDragged = true;
                        mCurScrollState = ScrollState.ScrollState_FromStart;
                    } else if (diff <= -1f && fromEnd && isReadyForScrollEnd()) {
                        mLastMotion = along(event);
                        mIsBeingDragged = true;
                        mCurScrollState = ScrollState.ScrollState_FromEnd;
                    }
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScrollMode == ScrollMode.NONE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotion = mLastMotion = along(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotion = along(event);
                    scrollMoveEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return onTouchEventCancelAndUp();
            default:
                break;
        }
        return false;
    }
}
