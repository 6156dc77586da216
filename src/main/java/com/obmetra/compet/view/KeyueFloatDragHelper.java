/*
 * Lets a floating view be dragged with one finger inside a layer, parks it against the layer's
 * right edge on release, and treats a short tap as a click. The constructor installs the touch
 * listener. onTouch tracks raw screen coordinates, moves the view through setPosition by rewriting
 * its FrameLayout left and top margins, and records the chosen top in manualY.
 * alignDefaultPosition and snapToRightKeepCurrentY post to the layer so they run after layout has
 * sized both views; the view sits at the bottom-right default until a drag sets hasManualPosition.
 * release removes the listener and stops the animation.
 */
package com.obmetra.compet.view;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可悦浮动按钮：右侧吸附 + 单指拖动
 * 拖动时只改变 left/top（通过 FrameLayout 的 leftMargin/topMargin）。
 */
public class KeyueFloatDragHelper {

    private final View floatView;
    private final View dragLayer;
    private final int rightMarginPx;
    private final int bottomMarginPx;
    /**
     * May be null, in which case taps do nothing.
     */
    private final Runnable onClickListener;

    private final int touchSlop;
    /**
     * Half the system touch slop, but at least 2 px; e.g. a slop of 24 gives 12 and a slop of 3
     * gives 2. Moving farther than this from the down point turns the gesture into a drag, so a
     * drag starts sooner than the slop allowed for a click.
     */
    private final int dragThreshold;

    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    /**
     * Top position last chosen by dragging, in layer pixels. It is read only once
     * hasManualPosition is true, so later realignments restore it instead of the bottom default.
     */
    private float manualY;
    private boolean hasManualPosition;
    private boolean isDragging;

    public KeyueFloatDragHelper(
            View floatView,
            View dragLayer,
            int rightMarginPx,
            int bottomMarginPx,
            Runnable onClickListener
    ) {
        this.floatView = floatView;
        this.dragLayer = dragLayer;
        this.rightMarginPx = rightMarginPx;
        this.bottomMarginPx = bottomMarginPx;
        this.onClickListener = onClickListener;

        ViewConfiguration configuration = ViewConfiguration.get(floatView.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.dragThreshold = Math.max(2, touchSlop / 2);

        this.floatView.setOnTouchListener(this::onTouch);
    }

    public void alignDefaultPosition() {
        if (floatView == null || dragLayer == null) {
            return;
        }

        dragLayer.post(() -> {
            // A zero width means layout has not run yet, and positions computed from zero sizes
            // would be wrong, so nothing is moved.
            if (dragLayer.getWidth() <= 0 || floatView.getWidth() <= 0) {
                return;
            }
            if (hasManualPosition) {
                // The X passed here is immediately replaced by the right-edge position in
                // snapToRightEdge; only the saved Y survives.
                setPosition(getCurrentX(), clampY(manualY));
                snapToRightEdge();
            } else {
                setPosition(getSnapX(), getDefaultY());
            }
            floatView.setTranslationX(0f);
            floatView.setTranslationY(0f);
            floatView.setAlpha(1f);
        });
    }

    public void release() {
        if (floatView != null) {
            floatView.setOnTouchListener(null);
            floatView.animate().cancel();
        }
        FloatingDriftAnimator.detach(floatView);
    }

    private boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                isDragging = false;
                // Stops ancestors from intercepting the gesture while the finger is down; this is
                // undone on up or cancel.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // The drift animator is detached and any view animation is cancelled before the
                // finger takes over; the animator is attached again on up or cancel.
                FloatingDriftAnimator.detach(view);
                view.animate().cancel();
                // 本 View 只动 left/top，清零 translation/alpha 以防残留。
                view.setTranslationX(0f);
                view.setAlpha(1f);
                return true;

            case MotionEvent.ACTION_MOVE: {
                // Deltas are taken from the last applied event. lastRawX and lastRawY are only
                // updated while dragging, so the distance moved before the threshold is crossed is
                // applied all at once on the first dragging move.
                float rawDx = event.getRawX() - lastRawX;
                float rawDy = event.getRawY() - lastRawY;
                if (!isDragging && isBeyondDragThreshold(event)) {
                    isDragging = true;
                }
                if (isDragging) {
                    float nextX = clampX(getCurrentX() + rawDx);
                    float nextY = clampY(getCurrentY() + rawDy);
                    setPosition(nextX, nextY);
                    manualY = nextY;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                float deltaX = event.getRawX() - downRawX;
                float deltaY = event.getRawY() - downRawY;
                // Distances are compared squared, with no square root; e.g. with a threshold of
                // 12, a move of 9 px by 9 px gives 162 > 144 and counts as a drag.
                boolean beyondThreshold = (deltaX * deltaX + deltaY * deltaY) > dragThreshold * dragThreshold;

                // Any drag ends snapped right and remembered. Otherwise only an UP within the
                // touch slop counts as a click; a CANCEL never clicks.
                if (isDragging || beyondThreshold) {
                    hasManualPosition = true;
                    manualY = clampY(getCurrentY());
                    snapToRightEdge();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && (deltaX * deltaX + deltaY * deltaY) <= touchSlop * touchSlop && onClickListener != null) {
                    onClickListener.run();
                }
                FloatingDriftAnimator.attach(view);
                isDragging = false;
                return true;

            default:
                return false;
        }
    }

    public void snapToRightKeepCurrentY() {
        if (floatView == null || dragLayer == null) {
            return;
        }
        dragLayer.post(() -> {
            float currentY = clampY(hasManualPosition ? manualY : getCurrentY());
            float currentX = clampX(getCurrentX());
            setPosition(currentX, currentY);
            snapToRightEdge();
        });
    }

    private boolean isBeyondDragThreshold(MotionEvent event) {
        float dx = event.getRawX() - downRawX;
        float dy = event.getRawY() - downRawY;
        return dx * dx + dy * dy > dragThreshold * dragThreshold;
    }

    private void snapToRightEdge() {
        float targetY = clampY(hasManualPosition ? manualY : getCurrentY());
        setPosition(getSnapX(), targetY);
    }

    private float getSnapX() {
        // Left margin that leaves rightMarginPx free at the right; e.g. layer 1080, view 160,
        // margin 24 gives 896.
        return dragLayer.getWidth() - floatView.getWidth() - rightMarginPx;
    }

    private float getDefaultY() {
        return dragLayer.getHeight() - floatView.getHeight() - bottomMarginPx;
    }

    private float clampX(float x) {
        // If the view is wider than the layer, the range is empty and X is pinned to 0; clampY
        // does the same for height.
        float max = dragLayer.getWidth() - floatView.getWidth();
        if (max < 0) {
            return 0;
        }
        return Math.max(0, Math.min(x, max));
    }

    private float clampY(float y) {
        float max = dragLayer.getHeight() - floatView.getHeight();
        if (max < 0) {
            return 0;
        }
        return Math.max(0, Math.min(y, max));
    }

    private float getCurrentX() {
        return floatView.getLeft();
    }

    private float getCurrentY() {
        return floatView.getTop();
    }

    private void setPosition(float x, float y) {
        ViewGroup.LayoutParams params = floatView.getLayoutParams();
        // With any other parent layout params the position is left unchanged.
        if (!(params instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        // 父容器为 FrameLayout，仅用 leftMargin/topMargin 做绝对定位。
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Values are clamped again and rounded here, so every caller ends up inside the layer.
        layoutParams.leftMargin = Math.round(clampX(x));
        layoutParams.topMargin = Math.round(clampY(y));
        floatView.setLayoutParams(layoutParams);
    }
}
