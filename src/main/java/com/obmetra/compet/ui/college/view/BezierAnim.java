package com.obmetra.compet.ui.college.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 加入购物车的动画层：从起点视图飞出一个小视图，沿二阶贝塞尔曲线(BezierCurve)落到终点视图（购物车），然后移除
 */
public class BezierAnim extends FrameLayout {

    private static final long DURATION = 600;

    public BezierAnim(Context context) {
        super(context);
    }

    public BezierAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BezierAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param startView  where the flying view starts (its centre)
     * @param endView    where it lands (its centre)
     * @param moveLayout the layout of the flying view
     */
    public void startCartAnim(View startView, View endView, int moveLayout) {
        final View moveView = LayoutInflater.from(getContext()).inflate(moveLayout, this, false);
        addView(moveView);
        moveView.measure(0, 0);
        int[] self = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        getLocationInWindow(self);
        startView.getLocationInWindow(from);
        endView.getLocationInWindow(to);
        float halfW = moveView.getMeasuredWidth() / 2f;
        float halfH = moveView.getMeasuredHeight() / 2f;
        final PointF start = new PointF(from[0] - self[0] + startView.getWidth() / 2f - halfW,
                from[1] - self[1] + startView.getHeight() / 2f - halfH);
        final PointF end = new PointF(to[0] - self[0] + endView.getWidth() / 2f - halfW,
                to[1] - self[1] + endView.getHeight() / 2f - halfH);
        // The control point above the higher end makes the view rise before it falls.
        final PointF control = new PointF((start.x + end.x) / 2f, Math.min(start.y, end.y) - 200);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            PointF point = BezierCurve.bezier((Float) animation.getAnimatedValue(), start, control, end);
            moveView.setX(point.x);
            moveView.setY(point.y);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(moveView);
            }
        });
        animator.start();
    }
}
