/*
 * Shows a web page whose title and URL come from the intent extras "intent_title" and
 * "intent_h5_url". Link navigations inside the page are not loaded here: each one opens
 * H5IndustryDetailActivity with the link's "params" value. initData reads the bound view fields,
 * so it relies on binding having run before it. The top back button and the hardware back key step
 * back through WebView history before leaving. A loading view is hidden when a page finishes, and
 * onDestroy tears the WebView down.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;

/**
  * desc:行业家网页
  */

public class H5IndustryActivity extends BaseActivity{


    private String title;
    private String h5_url;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5_industry;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent.
        title = intent.getStringExtra("intent_title");
        h5_url = intent.getStringExtra("intent_h5_url");
        tv_top_title.setText(title);
        initWebView();
        // Loading after initWebView means the settings and the client apply to the first page as
        // well.
        wwWebView.loadUrl(h5_url);
    }

    @Override
    protected void initView() {

    }

    @OnClick({
            R.id.iv_top_turn,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_turn:
                // While the WebView is not visible the button does nothing, so the activity is not
                // finished.
                if (wwWebView.getVisibility() == View.VISIBLE) {
                    if (wwWebView.canGoBack()) {
                        wwWebView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when the loading view field is null.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(visibility);
    }

    @Override
    protected void onDestroy() {
        // Detaching both clients first stops callbacks from reaching this activity while the page
        // is blanked, its history is cleared and the WebView is destroyed. Nulling the field
        // afterwards makes the null check skip this block on any repeat call.
        super.onDestroy();
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    private void initWebView() {
        wwWebView.getSettings().setJavaScriptEnabled(true);
        // Appends a marker to the default user agent so the page can tell it is running inside
        // this app.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wwWebView.getSettings().setSupportZoom(true);
        wwWebView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport with overview mode lays the page out at its declared width and then zooms
        // out to fit the screen.
        wwWebView.getSettings().setUseWideViewPort(true);
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView.getSettings().setLoadWithOverviewMode(true);
        wwWebView.getSettings().setDomStorageEnabled(true);
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView.getSettings().setAllowContentAccess(true);
        wwWebView.getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or make cross-origin requests.
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wwWebView.setWebViewClient(new WebViewClient() {
            /**
             * 通知应用程序更新资源对象在指定的网址加载。
             * 这个方法是被调用，让应用程序可以加入自己的网络内容，如图片、脚本或样式表等。
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                // Only logs; returning the superclass result lets the WebView fetch the resource
                // normally.
                return super.shouldInterceptRequest(view, request);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                Map<String, String> URLRequest = StringUtils.urlSplit(url);
                // The map lookup returns null when urlSplit yields no "params" key, and that null
                // is what gets passed to the detail screen.
                String params = URLRequest.get("params");
                Intent intent = new Intent(H5IndustryActivity.this, H5IndustryDetailActivity.class);
                intent.putExtra("intent_source", params);
                startActivity(intent);
                // Returning true tells the WebView not to load the URL itself, so this screen
                // stays on its current page.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // Runs after every finished page, including the first load.
                isLoadingViewVisible(View.GONE);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView is visible and has history; otherwise
        // the default handling runs.
        if (wwWebView.getVisibility() == View.VISIBLE) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && wwWebView.canGoBack()) {
                wwWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
