package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表（竞赛详情的参赛校友）：上下边缘渐隐，由代码滚动，不响应手指拖动
 */
public class RecycleViewCustomer extends RecyclerView {

    public RecycleViewCustomer(Context context) {
        this(context, null);
    }

    public RecycleViewCustomer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleViewCustomer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
