/*
 * Shows a contest's detail page in an LJWebView, loading a URL built from the intent extra c_id.
 * The web client lets the view load links itself, and the load-finish, next-article and scroll-up
 * listeners are set with empty bodies.
 */
package com.obmetra.compet.ui.compete.activity;

import android.annotation.SuppressLint;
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

    private MainNaviTitleBar mainNaviTitleBar;
    private String c_id;
    private LJWebView mLJWebView;

    @Override
    protected void initView() {
        c_id = getIntent().getStringExtra("c_id");
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("竞赛详情");
        // parseColor reads #AARRGGBB, so the first byte is alpha and the bar is drawn slightly
        // translucent.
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
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL in place. An empty URL, an http or
                // https link, and any other scheme all end up there, and only about:blank on
                // versions before Honeycomb is cancelled by returning true.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.equals("about:blank;") || url.equals("about:blank")) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

        // Skipped when c_id is null or empty, leaving the page blank.
        if (!TextUtils.isEmpty(c_id)) {
            mLJWebView.loadUrl(infomationUrl(c_id));
        }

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

    /**
     * Packs c_id and from=4 into a Bundle for HttpUtil.getRequestURL, together with the v43/ and
     * ct/content? path parts that select the detail content request.
     */
    private String infomationUrl(String c_id) {
        Bundle bundle = new Bundle();
        bundle.putString("c_id", c_id);
        bundle.putString("from", "4");
        return HttpUtil.getRequestURL("v43/", "ct/content?", bundle);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_contest_more_detial;
    }

    @Override
    protected void initData() {

    }

}
