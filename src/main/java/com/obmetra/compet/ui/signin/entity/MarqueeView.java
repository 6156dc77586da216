package com.obmetra.compet.ui.signin.entity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Danmu list that keeps scrolling by itself, like a marquee, while it is on screen.
 */
public class MarqueeView extends RecyclerView {
    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            scrollBy(2, 2);
            postDelayed(this, 16);
        }
    };

    public MarqueeView(@NonNull Context context) {
        super(context);
    }

    public MarqueeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scroller, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
