/*
 * Shows a service agreement: the title bar is configured, and a WebView below it loads a fixed
 * HTTPS address. The left button of the title bar closes the screen.
 */
package com.obmetra.compet.ui.mine.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.view.MainNaviTitleBar;

public class SaikrServiceActivity extends BaseActivity {

    private WebView mWvContent;
    private MainNaviTitleBar mainNaviTitleBar;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_saikr_service;
    }

    /**
     * Left empty; all view setup happens in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mainNaviTitleBar= (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("赛氪服务协议");
        // The right button is hidden but still takes up its space.
        mainNaviTitleBar.setRightBtnVisibility(View.INVISIBLE);
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mWvContent  = (WebView) this.findViewById(R.id.service);
        // A WebChromeClient is set so that the page's browser UI events, such as progress and
        // titles, are handled.
        mWvContent.setWebChromeClient(new WebChromeClient());
        // The WebView is marked not clickable.
        mWvContent.setClickable(false);
        mWvContent.loadUrl("https://appapi.compet.example/app/agreement");
    }
}
