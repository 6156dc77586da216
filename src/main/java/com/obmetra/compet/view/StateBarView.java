/*
 * A LinearLayout that takes the full width its parent offers, but whose height is always the value
 * ScreenUtils.getStatusBarHeight returns for SKApp.activity, whatever the layout asks for.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

public class StateBarView extends LinearLayout {

    public StateBarView(Context context) {
        this(context, null);
    }

    public StateBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StateBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first so the children still get measured. This call then ignores
        // the height spec and its mode, and takes only the width size.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), ScreenUtils.getStatusBarHeight(SKApp.activity));
    }
}
