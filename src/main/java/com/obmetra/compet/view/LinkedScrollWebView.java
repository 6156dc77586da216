/*
 * Makes a WebView nested in an outer RecyclerView share vertical scrolling with it. The page
 * reports its content size through updateContentSize, and applyContentHeight sizes the view to
 * that content, capped at the viewport height given to attachOuterRecyclerView. onTouchEvent
 * splits each single-finger vertical move in routeVerticalDelta. First the list scrolls until the
 * WebView top meets the list's padded top, then the page scrolls itself as far as it can, and any
 * rest goes back to the list, which may also be flung on release. The WebView then receives a copy
 * of the event with Y shifted by only the part it consumed. Until a list is attached, touches pass
 * straight to WebView.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 与外层 RecyclerView 联动滚动的 WebView：
 * - 高度按内容计算，最大不超过视口高度
 * - 竖向手势先滚动外层列表，使 WebView 顶部与列表顶部对齐
 * - 对齐后再滚动内部内容，内部到顶/到底后余量交给外层列表
 */
public class LinkedScrollWebView extends WebView {

    private final int touchSlop;

    private RecyclerView outerRecyclerView;
    /**
     * Cap for the WebView height in pixels; while it is 0, applyContentHeight does nothing.
     */
    private int viewportHeight;

    /**
     * Page content size in CSS pixels as last reported; it is scaled by view width over CSS width
     * to get layout pixels.
     */
    private float contentCssHeight;
    private float contentCssWidth;
    /**
     * True only when the scaled content is more than 2 px taller than the viewport, so the page
     * must scroll internally.
     */
    private boolean contentScrollable;

    private float lastRawY;
    private float downRawX;
    private float downRawY;
    /**
     * Y coordinate fed to WebView during the gesture. It moves only by the distance the page
     * consumed, so distance given to the outer list does not also scroll the page.
     */
    private float virtualY;
    private boolean horizontalGesture;
    /**
     * Whether the latest move handed leftover distance to the list; ACTION_UP uses it to decide
     * whether to fling the list.
     */
    private boolean lastMoveRoutedToOuter;
    private VelocityTracker velocityTracker;

    public LinkedScrollWebView(@NonNull Context context) {
        this(context, null);
    }

    public LinkedScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public LinkedScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void attachOuterRecyclerView(@NonNull RecyclerView recyclerView, int viewportHeight) {
        this.outerRecyclerView = recyclerView;
        // A negative height becomes 0, which turns height fitting off.
        this.viewportHeight = Math.max(0, viewportHeight);
        applyContentHeight();
    }

    public void detachOuterRecyclerView() {
        this.outerRecyclerView = null;
        recycleVelocityTracker();
    }

    /** 当前 WebView 顶部相对外层列表内容区顶部的像素距离。 */
    public int getTopGapInOuter() {
        // With no list or no window, 0 is returned, so routing treats the view as already aligned.
        if (outerRecyclerView == null || !isAttachedToWindow()) {
            return 0;
        }
        int[] webLocation = new int[2];
        int[] listLocation = new int[2];
        getLocationOnScreen(webLocation);
        outerRecyclerView.getLocationOnScreen(listLocation);
        int padTop = outerRecyclerView.getPaddingTop();
        // Positive while the WebView top is below the list's content top and negative once it has
        // scrolled above it; e.g. web at screen y 900 and list at 200 with 40 padding gives 660.
        return webLocation[1] - listLocation[1] - padTop;
    }

    public void updateContentSize(float contentHeightPx, float contentWidthPx) {
        this.contentCssHeight = contentHeightPx;
        this.contentCssWidth = contentWidthPx;
        // Posted so that the width is read after any pending layout.
        post(this::applyContentHeight);
    }

    public boolean canLinkedScrollVertically(int direction) {
        return contentScrollable && canConsumeInner(direction);
    }

    private void applyContentHeight() {
        if (viewportHeight <= 0) {
            return;
        }
        int viewportWidth = getWidth();
        int layoutHeight;
        if (contentCssHeight > 0f && contentCssWidth > 0f && viewportWidth > 0) {
            // E.g. 375 by 2000 CSS content in a 1080 px view gives scale 2.88 and ceil(5760) + 8 =
            // 5768 px; with a 1600 px viewport this is scrollable and is capped to 1600.
            float scale = viewportWidth / contentCssWidth;
            layoutHeight = (int) Math.ceil(contentCssHeight * scale) + 8;
            if (layoutHeight > 0) {
                contentScrollable = layoutHeight > viewportHeight + 2;
                layoutHeight = Math.min(layoutHeight, viewportHeight);
                // When the content now fits, any leftover inner scroll is reset so the page is not
                // left partly scrolled.
                if (!contentScrollable && getScrollY() != 0) {
                    scrollTo(0, 0);
                }
            } else {
                layoutHeight = viewportHeight;
            }
        } else {
            // With no content size known yet, the view takes the full viewport height and has no
            // inner scroll.
            layoutHeight = viewportHeight;
            contentScrollable = false;
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        // Layout is only requested when the height actually changes.
        if (params != null && params.height != layoutHeight) {
            params.height = layoutHeight;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度变化时把 CSS 宽度通知页面，并让页面重新适配
        if (w > 0) {
            // Width is divided by density to get CSS pixels, e.g. 1080 px at density 3 gives 360.
            // A non-positive density falls back to 1 so the division stays valid.
            float density = getResources().getDisplayMetrics().density;
            if (density <= 0f) {
                density = 1f;
            }
            int cssWidth = Math.round(w / density);
            evaluateJavascript(
                    "window.SK_HOST_WIDTH=" + cssWidth + ";"
                            + "try{window.SkRichContent&&SkRichContent.refitLanding"
                            + "&&SkRichContent.refitLanding();}catch(e){}",
                    null
            );
        }
        // The fitted height depends on width through the scale, so it is recomputed when the width
        // changes and a content height is known.
        if (w != oldw && contentCssHeight > 0f) {
            post(this::applyContentHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (outerRecyclerView == null) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The whole ancestor chain is told not to intercept, so this view sees every move.
                // stopScroll halts any running list fling, so the new gesture starts from rest.
                requestAncestorsDisallowIntercept(true);
                outerRecyclerView.stopScroll();
                lastRawY = ev.getRawY();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                virtualY = ev.getY();
                horizontalGesture = false;
                lastMoveRoutedToOuter = false;
                obtainVelocityTracker().addMovement(ev);
                return dispatchAdjustedEvent(ev, virtualY);

            case MotionEvent.ACTION_MOVE:
                obtainVelocityTracker().addMovement(ev);
                // Multi-finger moves such as pinches go to WebView unchanged. lastRawY is still
                // updated so the next single-finger delta starts from here.
                if (ev.getPointerCount() > 1) {
                    lastRawY = ev.getRawY();
                    return super.onTouchEvent(ev);
                }
                float dx = Math.abs(ev.getRawX() - downRawX);
                float dy = Math.abs(ev.getRawY() - downRawY);
                // Once the horizontal distance from the down point passes the slop and exceeds the
                // vertical distance, the rest of the gesture is left to WebView alone.
                if (!horizontalGesture && dx > touchSlop && dx > dy) {
                    horizontalGesture = true;
                }
                if (horizontalGesture) {
                    lastRawY = ev.getRawY();
                    return super.onTouchEvent(ev);
                }

                // Positive when the finger moves up, which means the content should scroll down.
                float rawDeltaY = lastRawY - ev.getRawY();
                lastRawY = ev.getRawY();
                float appliedDelta = routeVerticalDelta(rawDeltaY);
                // Only the inner part shifts the fed Y; e.g. a 30 px upward move with 10 px sent
                // to the list and 20 px used by the page lowers virtualY by 20.
                virtualY -= appliedDelta;
                return dispatchAdjustedEvent(ev, virtualY);

            case MotionEvent.ACTION_UP:
                obtainVelocityTracker().addMovement(ev);
                boolean moved = dispatchAdjustedEvent(ev, virtualY);
                // The list is flung only if the last move gave it distance. Velocity is in pixels
                // per second and is negated because a finger moving up means scrolling the list
                // down.
                if (lastMoveRoutedToOuter) {
                    velocityTracker.computeCurrentVelocity(1000);
                    int yVelocity = (int) -velocityTracker.getYVelocity();
                    int minFling = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
                    if (Math.abs(yVelocity) >= minFling) {
                        outerRecyclerView.fling(0, yVelocity);
                    }
                }
                requestAncestorsDisallowIntercept(false);
                recycleVelocityTracker();
                return moved;

            case MotionEvent.ACTION_CANCEL:
                requestAncestorsDisallowIntercept(false);
                recycleVelocityTracker();
                return dispatchAdjustedEvent(ev, virtualY);

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                obtainVelocityTracker().addMovement(ev);
                return super.onTouchEvent(ev);

            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * @return 本次在 WebView 内部消耗的竖向距离
     */
    private float routeVerticalDelta(float rawDeltaY) {
        // Tiny deltas skip routing and reach WebView as they are.
        if (Math.abs(rawDeltaY) < 0.5f) {
            lastMoveRoutedToOuter = false;
            return rawDeltaY;
        }

        int gap = getTopGapInOuter();
        float remaining = rawDeltaY;

        // 1) WebView 顶部未与列表顶部对齐时，先滚动外层列表去对齐
        if (remaining > 0f && gap > 0) {
            // E.g. a delta of 50 with a gap of 30 sends 30 to the list and leaves 20; scrolling up
            // works the same way while the gap is negative.
            float used = scrollOuter(Math.min(remaining, gap));
            remaining -= used;
        } else if (remaining < 0f && gap < 0) {
            float used = scrollOuter(Math.max(remaining, gap));
            remaining -= used;
        }

        // 2) 对齐后，内部还能滚则由内部消耗
        float innerUsed = consumeAvailableInnerDistance(remaining);
        remaining -= innerUsed;

        // 3) 内部到顶/到底后，未消耗距离仍交给外层列表
        if (Math.abs(remaining) >= 0.5f) {
            scrollOuter(remaining);
            lastMoveRoutedToOuter = true;
        } else {
            lastMoveRoutedToOuter = false;
        }

        // Only the inner part is returned, because the caller uses it to move the virtual Y; the
        // list has already been scrolled directly.
        return innerUsed;
    }

    /** @return 实际在 WebView 内消耗的位移 */
    private float consumeAvailableInnerDistance(float rawDeltaY) {
        if (!contentScrollable) {
            return 0f;
        }
        if (rawDeltaY > 0f && !canConsumeInner(1)) {
            return 0f;
        }
        if (rawDeltaY < 0f && !canConsumeInner(-1)) {
            return 0f;
        }

        int maxScroll = getMaxInnerScroll();
        int currentY = Math.max(0, computeVerticalScrollOffset());
        if (rawDeltaY > 0f) {
            // Limited to what is left below the maximum; e.g. max 800, offset 750 and delta 100
            // give 50.
            return Math.min(rawDeltaY, Math.max(0, maxScroll - currentY));
        }
        if (rawDeltaY < 0f) {
            return Math.max(rawDeltaY, -currentY);
        }
        return 0f;
    }

    private boolean canConsumeInner(int direction) {
        // When canScrollVertically says no, the answer is worked out again from the scroll range
        // and extent.
        if (canScrollVertically(direction)) {
            return true;
        }
        int maxScroll = getMaxInnerScroll();
        if (maxScroll <= 0) {
            return false;
        }
        int currentY = Math.max(0, computeVerticalScrollOffset());
        if (direction > 0) {
            return currentY < maxScroll;
        }
        if (direction < 0) {
            return currentY > 0;
        }
        return false;
    }

    private int getMaxInnerScroll() {
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }

    private float scrollOuter(float rawDeltaY) {
        if (outerRecyclerView == null || Math.abs(rawDeltaY) < 0.5f) {
            return 0f;
        }
        // Consumption is measured as the change in the gap rather than taken from the request;
        // e.g. a gap of 300 before and 270 after means 30 px were used.
        int before = getTopGapInOuter();
        int requested = Math.round(rawDeltaY);
        outerRecyclerView.scrollBy(0, requested);
        int consumed = before - getTopGapInOuter();
        if (consumed != 0) {
            return consumed;
        }
        // If the gap did not change but the list can still scroll that way, the whole rounded
        // request is reported as used.
        boolean outerMoved = outerRecyclerView.canScrollVertically(rawDeltaY > 0f ? 1 : -1);
        return outerMoved ? Math.round(rawDeltaY) : 0f;
    }

    /** 以修正后的 Y 坐标把事件派发给 WebView 自身 */
    private boolean dispatchAdjustedEvent(MotionEvent source, float adjustedY) {
        // A copy is changed so the caller's event keeps its coordinates; the copy is recycled
        // after use.
        MotionEvent event = MotionEvent.obtain(source);
        event.setLocation(source.getX(), adjustedY);
        boolean handled = super.onTouchEvent(event);
        event.recycle();
        return handled;
    }

    private VelocityTracker obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Walks every parent up to the root.
     */
    private void requestAncestorsDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            parent = parent.getParent();
        }
    }
}
