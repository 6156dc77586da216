/*
 * A ViewPager whose paging can be switched on and off through setCanScroll; paging starts off.
 * When off, touch interception, touch handling, horizontal-scroll queries and key paging all
 * report false, so the pager stays on its page. dispatchTouchEvent still sees every event. If a
 * listener is set while paging is off, it passes each event to detectDisabledSwipe, which turns a
 * horizontal drag into one next or previous callback per gesture.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isCanScroll = false;
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once the current gesture has fired a callback, so later MOVE and UP events of that
     * gesture are ignored; it is reset on ACTION_DOWN.
     */
    private boolean swiped;
    private OnDisabledSwipeListener onDisabledSwipeListener;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDisabledSwipeListener(OnDisabledSwipeListener onDisabledSwipeListener) {
        this.onDisabledSwipeListener = onDisabledSwipeListener;
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Detection only observes: the event always continues to super, so children still receive
        // it.
        if (!isCanScroll && onDisabledSwipeListener != null)
            detectDisabledSwipe(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void detectDisabledSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiped = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (swiped)
                    break;
                float distanceX = ev.getX() - downX;
                float distanceY = ev.getY() - downY;
                // A swipe needs travel beyond the system touch slop, and more horizontal than
                // vertical travel. If touchSlop were 24, a move from x=300 to x=250 with 10 px of
                // vertical drift gives dx=-50 and counts as a swipe; leftward travel means next
                // page.
                if (Math.abs(distanceX) > touchSlop && Math.abs(distanceX) > Math.abs(distanceY)) {
                    swiped = true;
                    if (distanceX < 0)
                        onDisabledSwipeListener.onSwipeToNext();
                    else
                        onDisabledSwipeListener.onSwipeToPrevious();
                }
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        }
        // An IllegalArgumentException from the base handling is caught and reported as not
        // handled; onTouchEvent does the same.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return isCanScroll && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return isCanScroll && super.executeKeyEvent(event);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public interface OnDisabledSwipeListener {
        void onSwipeToNext();

        void onSwipeToPrevious();
    }
}
