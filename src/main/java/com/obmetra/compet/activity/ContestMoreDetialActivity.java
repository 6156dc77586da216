/*
 * Shows one contest's detail page in an LJWebView beneath a title bar whose left button closes the
 * activity. initView reads the contest id from the "c_id" extra, configures the web view and loads
 * the URL built by infomationUrl, but only when that id is non-empty; otherwise the view stays
 * blank. The load-finish, next-article and go-up listeners are registered with empty bodies, and
 * initData does nothing.
 */
package com.obmetra.compet.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.LJWebView;
import com.obmetra.compet.view.MainNaviTitleBar;

public class ContestMoreDetialActivity extends BaseActivity {

    private LJWebView mLJWebView;
    private MainNaviTitleBar mainNaviTitleBar;
    private String c_id;

    @Override
    protected void initView() {
        c_id = getIntent().getStringExtra("c_id");
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("竞赛详情");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLJWebView = (LJWebView) findViewById(R.id.webView1);
        mLJWebView.setBarHeight(8);
        mLJWebView.setClickable(true);
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setSupportZoom(true);
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setJavaScriptEnabled(true);
        mLJWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
        mLJWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null or empty URL returns false, so the WebView carries on with it itself.
                if (TextUtils.isEmpty(url))
                    return false;
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    if (url.equals("about:blank;") || url.equals("about:blank")) {
                        // For about:blank, with or without a trailing semicolon, returning true
                        // keeps the WebView from loading it, but only below API level 11; from 11
                        // on it loads normally.
                        return Build.VERSION.SDK_INT < 11;
                    } else {
                        // Any other non-http URL is left to the WebView by returning false.
                        return false;
                    }
                }
            }
        });

        if (!TextUtils.isEmpty(c_id))
            mLJWebView.loadUrl(infomationUrl(c_id));

        mLJWebView.setOnLoadFinishListener(new LJWebView.LoadFinishListener() {

            @Override
            public void OnLoadfinish() {
            }
        });
        mLJWebView.setOnGoNextListener(new LJWebView.GoNext() {

            @Override
            public void goNextArticle() {
            }
        });
        mLJWebView.setOnGoUpListener(new LJWebView.GoUpListener() {

            @Override
            public void show() {
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_contest_more_detial;
    }

    /**
     * Builds the content URL through HttpUtil with the "v43/" prefix and "ct/content?" path; for
     * example, id "12" sends the params c_id=12 and from=4.
     */
    private String infomationUrl(String id) {
        Bundle params = new Bundle();
        params.putString("c_id", id);
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL("v43/", "ct/content?", params);
        return url;
    }

}
