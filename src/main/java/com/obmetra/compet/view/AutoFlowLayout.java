package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obmetra.compet.view.labelview.FlowLayout;

/**
 * 自动换行的标签布局：点击某个标签回调它的位置
 */
public class AutoFlowLayout extends FlowLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void clearViews() {
        removeAllViews();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(indexOfChild(v), v);
            }
        });
    }
}
