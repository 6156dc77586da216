/*
 * Shows a web page in a WebView and closes when the back icon is tapped. initView reads the
 * address from the "intent_href" extra, and initData loads it and turns on JavaScript, zoom with
 * built-in controls, wide viewport, overview mode and single-column layout.
 */
package com.obmetra.compet.ui.college.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;

public class BannerDetailActivity extends BaseActivity {
    @BindView(R.id.wv_WebView)
    WebView wvWebView;
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    private String href;

    @Override
    protected void initView() {
        // getStringExtra returns null when the launching intent has no such extra.
        href = getIntent().getStringExtra("intent_href");
    }

    @Override
    protected void initData() {
        wvWebView.loadUrl(href);
        wvWebView.getSettings().setJavaScriptEnabled(true);
        wvWebView.getSettings().setSupportZoom(true);
        wvWebView.getSettings().setBuiltInZoomControls(true);
        wvWebView.getSettings().setUseWideViewPort(true);
        wvWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列布局
        wvWebView.getSettings().setLoadWithOverviewMode(true);  //设置webview加载的页面的模式
    }

    /**
     * The back icon only finishes this screen.
     */
    @OnClick(R.id.iv_turn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_banner_detail;
    }
}
