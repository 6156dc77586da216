/*
 * RecyclerView whose measured height is capped by a maximum read from the MaxHeightRecyclerView
 * styleable or set in code. Whenever that cap is positive, onMeasure swaps in an AT_MOST spec at
 * the cap, so the list wraps its content up to the cap.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

/**
 * 带有最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView{

    //最大高度
    private int mMaxHeight;
    private Context context;
    private AttributeSet attrs;

    /**
     * Built without attributes, the cap stays 0 until setMaxHeight is called, so the height is not
     * limited.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * 设置最大高度
     * @param maxHeight 最大高度
     */
    public void setMaxHeight(int maxHeight) {
        // No relayout is requested here; the new cap applies on the next measure pass.
        mMaxHeight = maxHeight;
    }

    /**
     * 获取最大高度
     * @return 最大高度
     */
    public int getMaxHeight() {
        return mMaxHeight;
    }

    private void initialize(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;
        final TypedArray array = context
                .obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads the first attribute of the styleable, falling back to the current value.
        mMaxHeight = array.getLayoutDimension(0,
                mMaxHeight);

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if(mMaxHeight > 0) {
            // The parent's spec is replaced entirely, so the cap also applies when the parent
            // asked for an exact or larger height.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
