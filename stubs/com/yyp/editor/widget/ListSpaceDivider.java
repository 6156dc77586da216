// Stand-in for RichEditor's com.yyp.editor.widget.ListSpaceDivider, which no registry serves: a RecyclerView
// decoration that leaves a gap of the given size (px) between the rows of a list and fills it with a
// colour, inset from the left and right.
package com.yyp.editor.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ListSpaceDivider extends RecyclerView.ItemDecoration {

    private final int space;
    private final int colorRes;
    private final int insetLeft;
    private final int insetRight;
    private final boolean vertical;
    private final boolean beforeFirst;
    private final boolean afterLast;
    private final Paint paint = new Paint();

    /**
     * @param space       the gap between two rows, px
     * @param colorRes    the colour of the gap
     * @param insetLeft   px left free at the start of the gap
     * @param insetRight  px left free at its end
     * @param vertical    rows stacked top to bottom (else side by side)
     * @param beforeFirst also a gap before the first row
     * @param afterLast   also a gap after the last row
     */
    public ListSpaceDivider(int space, int colorRes, int insetLeft, int insetRight,
                            boolean vertical, boolean beforeFirst, boolean afterLast) {
        this.space = space;
        this.colorRes = colorRes;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
        this.vertical = vertical;
        this.beforeFirst = beforeFirst;
        this.afterLast = afterLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        int before = position == 0 && beforeFirst ? space : 0;
        int after = position < last || afterLast ? space : 0;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect gap = new Rect();
            getItemOffsets(gap, child, parent, state);
            if (vertical) {
                int left = parent.getPaddingLeft() + insetLeft;
                int right = parent.getWidth() - parent.getPaddingRight() - insetRight;
                canvas.drawRect(left, child.getTop() - gap.top, right, child.getTop(), paint);
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + gap.bottom, paint);
            } else {
                int top = parent.getPaddingTop() + insetLeft;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - insetRight;
                canvas.drawRect(child.getLeft() - gap.left, top, child.getLeft(), bottom, paint);
                canvas.drawRect(child.getRight(), top, child.getRight() + gap.right, bottom, paint);
            }
        }
    }
}
