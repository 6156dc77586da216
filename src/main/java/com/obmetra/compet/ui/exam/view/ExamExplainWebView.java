/*
 * Shows explanation HTML in a WebView and, in expand mode, sizes the view's own layout height to
 * the page content instead of scrolling inside it. A script measures the largest of several body
 * and document heights in CSS pixels. That value is scaled by getScale, floored at 24dp and
 * written into the layout params. Measurement runs after a load, when the page finishes, when the
 * width changes, and again at 120, 360 and 900 ms. Images still loading call back through a
 * JavaScript bridge that posts another measurement. Every trigger checks expandToContentHeight, so
 * nothing is measured while it is false.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 答案解析的详解 WebView，可按页面内容高度撑开。
 */
public class ExamExplainWebView extends WebView {

    /** 测量页面内容 CSS 高度的脚本，供 {@link #adjustContentHeight()} 注入 */
    private static final String MEASURE_CONTENT_HEIGHT_JS =
            "(function(){var b=document.body,d=document.documentElement;if(!b){return 0;}"
                    + "return Math.ceil(Math.max(b.getBoundingClientRect().height,b.scrollHeight,"
                    + "b.offsetHeight,d.scrollHeight,d.offsetHeight));})();";

    /**
     * Base URL passed with every HTML load; setExplainBaseUrl falls back to this same value when
     * given blank input.
     */
    private String explainBaseUrl = "https://www.contest.example/";
    /**
     * true：按 HTML 内容高度撑开，不使用 WebView 内部滚动。
     * false：固定高度 + 内部滚动。
     */
    private boolean expandToContentHeight = false;

    public ExamExplainWebView(Context context) {
            super(context);
            init();
        }

    public ExamExplainWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        init();
        }

    public ExamExplainWebView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        init();
        }

    private void init() {
        configureExplainSettings();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The name registered here must match window.ExamExplainBridge in the script built by
        // registerContentResizeOnImages, or loaded images cannot trigger a re-measure.
        addJavascriptInterface(new ExamExplainBridge(), "ExamExplainBridge");
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            int oldWidth = oldRight - oldLeft;
            // Only a width change triggers measurement, because text wrapping and so content
            // height depend on width. A pure height change, such as the one applyHeight itself
            // causes, does not re-trigger, so resizing cannot loop.
            if (expandToContentHeight && width > 0 && width != oldWidth) {
                scheduleContentHeightAdjustments();
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Measure once the page is done, and hook image loads so late images can grow the
                // height again.
                if (expandToContentHeight) {
                    scheduleContentHeightAdjustments();
                    registerContentResizeOnImages();
                }
            }
        });
    }

    /**
     * Public so callers can reapply the settings. A text zoom of 100 keeps the system font scale
     * from changing page text size.
     */
    public void configureExplainSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDefaultFontSize(14);
        settings.setTextZoom(100);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        // With wide viewport and overview mode off, the page is laid out at the view's own width,
        // which the getScale conversion in resolveHeight relies on.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * 分多次修正高度，覆盖延迟加载的内容。
     */
    private void scheduleContentHeightAdjustments() {
        // One immediate pass plus three delayed ones, so content that settles late is caught. Each
        // pass re-checks the flag and the width and may return without doing anything.
        adjustContentHeight();
        postDelayed(this::adjustContentHeight, 120);
        postDelayed(this::adjustContentHeight, 360);
        postDelayed(this::adjustContentHeight, 900);
    }

    private void registerContentResizeOnImages() {
        // Images already complete notify at once; the rest notify on their load event. Each notify
        // calls the bridge, which posts adjustContentHeight.
        String js = "(function(){function notify(){if(window.ExamExplainBridge){"
                + "window.ExamExplainBridge.onContentResize();}}"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){if(!imgs[i].complete){imgs[i].addEventListener('load',notify);}"
                + "else{notify();}}})();";
        evaluateJavascript(js, null);
    }

    public void setExplainBaseUrl(String baseUrl) {
        // Non-blank input is trimmed before it is stored.
        if (ExamExplainHtmlHelper.hasText(baseUrl)) {
            this.explainBaseUrl = baseUrl.trim();
        } else {
            this.explainBaseUrl = "https://www.contest.example/";
        }
    }

    public void setExpandToContentHeight(boolean expand) {
        this.expandToContentHeight = expand;
        if (expand) {
            // Returning false leaves the WebView's own touch handling intact. Allowing the parent
            // to intercept lets a scrolling parent take vertical drags, since the WebView does not
            // scroll internally in this mode.
            setOnTouchListener((v, event) -> {
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });
        } else {
            setOnTouchListener(null);
        }
    }

    public void loadExplainHtml(String html) {
        ExamExplainHtmlHelper.loadHtmlContent(this, html, explainBaseUrl);
        if (expandToContentHeight) {
            // Posted so it runs after the load call returns. The immediate pass inside still
            // returns early if the view has no width yet.
            post(this::scheduleContentHeightAdjustments);
        }
    }

    private void adjustContentHeight() {
        // No measurement before layout has given the view a width, since content height depends on
        // it.
        if (!expandToContentHeight || getWidth() <= 0) {
            return;
        }
        evaluateJavascript(MEASURE_CONTENT_HEIGHT_JS, result -> {
            // evaluateJavascript delivers a JSON-encoded result, so a height comes back as text
            // such as "812" or with quotes. Parse failures are swallowed and the current height is
            // kept.
            if (result == null || "null".equals(result)) {
                return;
            }
            try {
                String cleared = result.replace("\"", "").trim();
                float cssHeight = Float.parseFloat(cleared);
                applyHeight(resolveHeight(cssHeight));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Example: cssHeight 812 at scale 2.75 gives ceil(2233.0) = 2233 px. The 24dp floor at density
     * 2.75 is 66 px, so the result is 2233. A zero or negative height returns 0, which applyHeight
     * ignores.
     */
    private int resolveHeight(float cssHeight) {
        if (cssHeight <= 0) {
            return 0;
        }
        float scale = getScale();
        if (scale <= 0) {
            scale = 1f;
        }
        int height = (int) Math.ceil(cssHeight * scale);
        int minHeight = (int) Math.ceil(24 * getResources().getDisplayMetrics().density);
        return Math.max(minHeight, height);
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Skips when there are no layout params yet, when the height is not positive, or when it
        // is unchanged. The last check stops the repeated passes from forcing needless relayouts.
        if (params == null || height <= 0 || params.height == height) {
            return;
        }
        params.height = height;
        setLayoutParams(params);
        requestLayout();
    }

    /**
     * Methods annotated with JavascriptInterface are invoked off the UI thread, so the measurement
     * is posted back onto the view's thread.
     */
    private final class ExamExplainBridge {
    @JavascriptInterface
        public void onContentResize() {
            post(ExamExplainWebView.this::adjustContentHeight);
        }
    }
}
