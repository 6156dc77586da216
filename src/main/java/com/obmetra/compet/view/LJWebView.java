/*
 * A RelativeLayout that wraps a TestWebView, forwards settings and navigation calls to it, and
 * draws a progress indicator over it. The indicator is a horizontal bar or a full-size circle
 * layout, picked by progressStyle. It is inflated once, on the first progress report below 100,
 * using the style and bar height set at that moment. So setProgressStyle and setBarHeight must be
 * called before loading starts. A scroll listener reports reaching the bottom to GoNext and the
 * scroll direction to GoUpListener. Both listeners and LoadFinishListener are called directly, so
 * they must be set before the page loads or scrolls.
 */
package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obmetra.compet.R;

public class LJWebView extends RelativeLayout {

    private TestWebView mWebView = null;

    private ProgressBar progressBar = null;

    private RelativeLayout progressBar_circle = null;

    /**
     * Passed to addView as the bar's height in pixels, so a value set after the bar is inflated
     * has no effect.
     */
    private int barHeight = 8;

    private boolean isAdd = false;

    // 进度条样式
    public static int Horizontal = 2;
    public static int Circle = 1;
    /**
     * Only the Horizontal value is compared; any other value, including Circle, selects the circle
     * layout.
     */
    private int progressStyle = Horizontal;

    private Context context;
    private Handler mHandler = new Handler();
    private GoUpListener mGoUpListener;
    private GoNext goNext;
    private LoadFinishListener mFinishListener;

    // LJWebView构造函数
    public LJWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LJWebView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
    }

    public LJWebView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
        init();
    }

    // 初始化函数
    private void init() {
        // 目前webView是挂在Activity里的，传入Context对象
        mWebView = new TestWebView(context);
        // Added first, so the progress views added later are drawn on top of the page.
        addView(mWebView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // setWebChromeClient replaces this client, which also stops the progress indicator and the
        // finish callback.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only the horizontal style reports completion to the finish listener; the circle
                // style just hides its layout.
                if (newProgress == 100) {
                    if (progressStyle == Horizontal) {
                        if (progressBar != null) {
                            progressBar.setVisibility(GONE);
                        }
                        mFinishListener.OnLoadfinish();
                    } else {
                        progressBar_circle.setVisibility(GONE);
                    }
                } else {
                    // isAdd makes sure the bar is inflated and added only once.
                    if (!isAdd) {
                        if (progressStyle == Horizontal) {
                            progressBar = (ProgressBar) LayoutInflater
                                    .from(context).inflate(
                                            R.layout.progress_horizontal, null);
                            progressBar.setMax(100);
                            progressBar.setProgress(0);
                            // The bar gets its height from barHeight at this first inflation only.
                            addView(progressBar, LayoutParams.MATCH_PARENT,
                                    barHeight);
                        } else {
                            progressBar_circle = (RelativeLayout) LayoutInflater
                                    .from(context).inflate(
                                            R.layout.progress_circle, null);
                            addView(progressBar_circle, LayoutParams.MATCH_PARENT,
                                    LayoutParams.MATCH_PARENT);
                        }
                        isAdd = true;
                    }

                    // Each report below 100 shows the indicator again, so a later page load reuses
                    // the same bar or circle view.
                    if (progressStyle == Horizontal) {
                        progressBar.setVisibility(VISIBLE);
                        progressBar.setProgress(newProgress);
                    } else {
                        progressBar_circle.setVisibility(VISIBLE);
                    }
                }
            }
        });
        webViewScroolChangeListener();
    }

    public void addJavascriptInterface(Object methodObject, String name) {
        mWebView.addJavascriptInterface(methodObject, name);
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setProgressStyle(int style) {
        this.progressStyle = style;
    }

    /**
     * Changes only the inner web view; the layout's own clickable state stays the same.
     */
    @Override
    public void setClickable(boolean pClickable) {
        mWebView.setClickable(pClickable);
    }

    public void setUseWideViewPort(boolean flag) {
        mWebView.getSettings().setUseWideViewPort(flag);
    }

    public void setSupportZoom(boolean flag) {
        mWebView.getSettings().setSupportZoom(flag);
    }

    public void setBuiltInZoomControls(boolean flag) {
        mWebView.getSettings().setBuiltInZoomControls(flag);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setJavaScriptEnabled(boolean flag) {
        mWebView.getSettings().setJavaScriptEnabled(flag);
    }

    public void setCacheMode(int flag) {
        mWebView.getSettings().setCacheMode(flag);
    }

    public void setWebViewClient(WebViewClient wvc) {
        mWebView.setWebViewClient(wvc);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * @Title: webViewScroolChangeListener
     * @Description: webView滚动变化事件
     */
    private void webViewScroolChangeListener() {
        mWebView.setOnCustomScroolChangeListener(new TestWebView.ScrollInterface() {

            // Every scroll event that still meets the bottom test calls goNextArticle again, so
            // the listener can be called many times while the page stays at the bottom.
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // Bottom test: scaled content height, truncated to whole pixels, minus (view height
                // + scrollY) must be 0 or less. For example, 1000 × 2.0 − (800 + 1200) = 0 fires
                // goNextArticle. A GoNext listener must be set.
                if ((int) (mWebView.getContentHeight() * mWebView.getScale())
                        - (mWebView.getHeight() + mWebView.getScrollY()) <= 0) {
                    // WebView网页到底部
                    goNext.goNextArticle();
                }
                // oldt greater than t means the page scrolled toward the top. For example, oldt
                // 500 and t 450 give 50 and show the button, while an equal or larger t dismisses
                // it.
                if (oldt - t > 0) {
                    // 手指向下滑，返回按钮显示
                    mGoUpListener.show();
                } else {
                    // 手指向上滑，返回按钮隐藏
                    mGoUpListener.dismiss();
                }
            }
        });
    }

    /**
     * @ClassName: GoUpListener
     * @Description: 手指上下滑动监听接口
     */
    public interface GoUpListener {
        public void show();
        public void dismiss();
    }

    public void setOnGoUpListener(GoUpListener goupListener) {
        this.mGoUpListener = goupListener;
    }

    /**
     * @ClassName: GoNext
     * @Description: 滑动到达尾部的监听接口
     */
    public interface GoNext {
        public void goNextArticle();
    }

    public void setOnGoNextListener(GoNext goNext) {
        this.goNext = goNext;
    }

    /**
     * @ClassName: LoadFinishListener
     * @Description: webView加载完成监听
     */
    public interface LoadFinishListener {
        public void OnLoadfinish();
    }

    public void setOnLoadFinishListener(LoadFinishListener loadFinishListener) {
        this.mFinishListener = loadFinishListener;
    }

    /**
     * @Title: setWebChromeClient
     * @Description: WebView中网页内容发生变化的事件
     */
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // Replaces the internal chrome client, so progress bars and the load-finish listener are
        // no longer driven.
        mWebView.setWebChromeClient(webChromeClient);
    }

    public boolean canGoBack() {
        if (mWebView != null) {
            return mWebView.canGoBack();
        }
        return false;
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }
}
