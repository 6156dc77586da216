package com.obmetra.compet.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A wheel-like list: it shows a fixed number of items, snaps the nearest item to the middle,
 * shrinks (and, when asked, fades) the items by their distance from the middle, and reports the
 * item that rests in the middle after each scroll.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final int visibleCount;
    private final float scale;
    private final boolean isAlpha;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSelectedViewListener onSelectedViewListener;

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    /**
     * @param visibleCount how many items show at once (odd, so one sits in the middle)
     * @param scale        how much an item shrinks at the edge, e.g. 0.1f = to 90 %
     * @param isAlpha      whether items fade towards the edges too
     */
    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        this.visibleCount = visibleCount;
        this.scale = scale;
        this.isAlpha = isAlpha;
    }

    public void setOnSelectedViewListener(OnSelectedViewListener onSelectedViewListener) {
        this.onSelectedViewListener = onSelectedViewListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /** The list is exactly visibleCount items long, padded so the first and last item can reach the middle. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (visibleCount <= 0 || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        int itemWidth = getDecoratedMeasuredWidth(first);
        int itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        boolean vertical = getOrientation() == VERTICAL;
        int width = vertical ? chooseSize(widthSpec, itemWidth + getPaddingLeft() + getPaddingRight(), getMinimumWidth()) : itemWidth * visibleCount;
        int height = vertical ? itemHeight * visibleCount : chooseSize(heightSpec, itemHeight + getPaddingTop() + getPaddingBottom(), getMinimumHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    public int getPaddingTop() {
        return getOrientation() == VERTICAL ? centerPadding(getHeight()) : super.getPaddingTop();
    }

    @Override
    public int getPaddingBottom() {
        return getOrientation() == VERTICAL ? centerPadding(getHeight()) : super.getPaddingBottom();
    }

    @Override
    public int getPaddingLeft() {
        return getOrientation() == HORIZONTAL ? centerPadding(getWidth()) : super.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return getOrientation() == HORIZONTAL ? centerPadding(getWidth()) : super.getPaddingRight();
    }

    /** Room before the first and after the last item: all of the list but one item, halved. */
    private int centerPadding(int size) {
        return visibleCount > 0 ? size * (visibleCount - 1) / visibleCount / 2 : 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onSelectedViewListener != null) {
            View selected = snapHelper.findSnapView(this);
            if (selected != null) {
                onSelectedViewListener.onSelectedView(selected, getPosition(selected));
            }
        }
    }

    private void scaleChildren() {
        boolean vertical = getOrientation() == VERTICAL;
        float middle = (vertical ? getHeight() : getWidth()) / 2f;
        if (middle <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = vertical ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float fraction = Math.min(1f, Math.abs(childMiddle - middle) / middle);
            float childScale = 1 - scale * fraction;
            child.setScaleX(childScale);
            child.setScaleY(childScale);
            if (isAlpha) {
                child.setAlpha(1 - 0.7f * fraction);
            }
        }
    }
}
