/*
 * Opens a web page in an in-app browser, taking the address from the "url" intent extra. initView
 * configures the LJWebView (JavaScript, zoom, wide viewport, default caching) and installs a
 * WebViewClient that decides which navigations the WebView handles itself. It then loads the
 * address through HttpUtil.getMyCenterEnterRequestURL. onKeyDown makes the back key walk back
 * through the page history before closing the screen.
 */
package com.obmetra.compet.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.LJWebView;
import com.obmetra.compet.view.MainNaviTitleBar;

public class H5Activity extends BaseActivity {
    private LJWebView mLJWebView;
    private MainNaviTitleBar mainNaviTitleBar;
    private String urlString;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // May be null if the caller put no "url" extra; it is passed unchecked to
        // HttpUtil.getMyCenterEnterRequestURL.
        urlString = getIntent().getStringExtra("url");

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("详情页");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.this.finish();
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
                // Returning false lets the WebView load the URL itself; this branch covers null or
                // empty URLs.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // Any URL starting with "http" (including https) is passed to the base
                // WebViewClient, which returns false, so the WebView loads it normally.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // blank pages are only swallowed on very old platform versions
                if (url.equals("about:blank;") || url.equals("about:blank")) {
                    // Returns true (navigation consumed, nothing loaded) only below API 11. On
                    // newer platforms it returns false and the blank page loads in the WebView.
                    return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
                }
                // Other schemes also return false, leaving the WebView to try loading them itself.
                return false;
            }
        });

        mLJWebView.loadUrl(HttpUtil.getMyCenterEnterRequestURL(urlString, null));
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
    protected int getActivityLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed. It steps back in web history while there
        // is any, then finishes the activity, and returns true so the system does not also handle
        // it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mLJWebView.canGoBack()) {
                mLJWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
