package com.obmetra.compet.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滚动的栏目条（搜索页的分类栏目）
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private Activity activity;
    private int screenWidth;
    private LinearLayout content;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param screenWidth the screen width the columns are laid out against
     * @param content     the row of columns inside this view
     */
    public void setParam(Activity activity, int screenWidth, LinearLayout content) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.content = content;
    }
}
