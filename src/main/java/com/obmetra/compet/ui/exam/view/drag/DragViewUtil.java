package com.obmetra.compet.ui.exam.view.drag;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The split of a question screen: dragging the handle up or down moves the border between the
 * question (top pane) and the answer (bottom pane) inside their container. Each pane keeps at
 * least a tenth of the container.
 */
public class DragViewUtil {

    @SuppressLint("ClickableViewAccessibility")
    public static void registerDragAction(final ImageView handle, final ViewGroup container, final View topPane, final View bottomPane) {
        handle.setOnTouchListener(new View.OnTouchListener() {
            private float downY;
            private int startTopHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        startTopHeight = topPane.getHeight();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int total = container.getHeight() - handle.getHeight();
                        int min = container.getHeight() / 10;
                        int top = (int) (startTopHeight + event.getRawY() - downY);
                        top = Math.max(min, Math.min(total - min, top));
                        setHeight(topPane, top);
                        setHeight(bottomPane, total - top);
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
