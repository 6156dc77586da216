package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部：加载中视图与"没有更多"视图，二者可替换为调用方给的视图
 */
public class LoadingMoreFooter extends LinearLayout {

    private View loadingView;
    private View endView;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        loading.addView(label(context, "正在加载..."));
        loadingView = loading;
        endView = label(context, "没有更多了");
        addView(loadingView);
        addView(endView);
    }

    private static TextView label(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        return textView;
    }

    public void addFootLoadingView(View view) {
        removeView(loadingView);
        loadingView = view;
        addView(loadingView, 0);
        loadingView.setVisibility(GONE);
    }

    public void addFootEndView(View view) {
        removeView(endView);
        endView = view;
        addView(endView);
        endView.setVisibility(GONE);
    }

    /** 隐藏 */
    public void setGone() {
        loadingView.setVisibility(GONE);
        endView.setVisibility(GONE);
    }

    /** 显示加载中 */
    public void setVisible() {
        loadingView.setVisibility(VISIBLE);
        endView.setVisibility(GONE);
    }

    /** 显示没有更多 */
    public void setEnd() {
        loadingView.setVisibility(GONE);
        endView.setVisibility(VISIBLE);
    }
}
