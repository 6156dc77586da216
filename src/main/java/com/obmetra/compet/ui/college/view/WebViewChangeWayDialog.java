/*
 * Shows an HTML fragment in a WebView inside a modal dialog with a title and a close icon.
 * builder() must run before the setters and show(): it inflates the layout, creates the Dialog,
 * registers onCancel and configures the WebView through initWebView. setContent wraps the fragment
 * with loadData and loads it. Link taps are never followed inside the dialog but are handed to
 * WebRedirectAppPageUtils or H5Activity. Closing cancels the dialog, and onCancel then destroys
 * and nulls the WebView, so content cannot be loaded again until builder() runs again.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

public class WebViewChangeWayDialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    private Context context;
    private Activity activity;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private TextView tv_title;
    private ImageView iv_close;
    private WebView wwWebView;
    private NoUnderlineSpan noUnderlineSpan;
    private Display display;

    public WebViewChangeWayDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        noUnderlineSpan = new NoUnderlineSpan();
    }

    public WebViewChangeWayDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sk_view_webview_change_way, null);
        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_title = view.findViewById(R.id.tv_title);
        wwWebView = view.findViewById(R.id.ww_WebView);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The view was inflated without a parent, so the container is sized here to wrap its
        // content in both directions.
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // onCancel runs on a cancel: back key or outside touch (when cancelable), or iv_close,
        // which calls cancel() so the WebView is released there too.
        dialog.setOnCancelListener(this);
        initWebView();
        return this;
    }

    public WebViewChangeWayDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public WebViewChangeWayDialog setTitle(String message) {
        if (message == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(message);
        }
        return this;
    }


    public WebViewChangeWayDialog setContent(String message) {
        if (message == null) {
            wwWebView.setVisibility(View.GONE);
        } else {
            wwWebView.setVisibility(View.VISIBLE);
            // about:blank serves as the page URL for the inline HTML. For example,
            // setContent("<p>Hi</p>") loads the styled document that loadData builds around that
            // paragraph. A null message hides the WebView and loads nothing.
            wwWebView.loadDataWithBaseURL("about:blank", loadData(message), "text/html", "utf-8", null);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_know:
                dialog.cancel();
                break;
        }
    }

    /**
     * Enables JavaScript, which the image script in onPageFinished needs, appends a marker to the
     * user agent string, and allows mixed HTTP and HTTPS content.
     */
    private void initWebView() {
        wwWebView.getSettings().setJavaScriptEnabled(true);
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wwWebView.setClickable(false);
        wwWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wwWebView.setWebViewClient(new WebViewClient() {
            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // When the finished URL contains this path fragment, the WebView steps back one
                // history entry.
                if (url.contains(".contest-site.example/order/question/show")) {
                    wwWebView.goBack();
                }
                // Runs after every page load and limits each img element to the page width with
                // auto height, so wide images keep their ratio instead of overflowing.
                wwWebView.loadUrl("javascript:(function(){var tables = document.getElementsByTagName('img');for(var i=0;i<tables.length;i++){ tables[i].style.maxWidth = '100%'; tables[i].style.height = 'auto'; }})()");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1",request.getUrl().toString() );
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                if (WebRedirectAppPageUtils.jumpToOutActivity(context, activity, url)) {
                    return true;
                } else {
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("intent_source", "other");
                    intent.putExtra("intent_h5_url", url);
                    context.startActivity(intent);
                    return true;
                }

            }


        });


    }

    /**
     * Wraps the fragment in a full document whose style sets paragraph font size, line height, top
     * margin and word wrapping, with no body margin or padding. For "<p>Hi</p>", the result is the
     * head and style, then <body style='margin:0;padding:0'><p>Hi</p></body></html>.
     */
    public String loadData(String bodyHTML) {
        StringBuffer head = new StringBuffer();
        head.append("<html><head><style>");
        String fontSizeCSS = "p{font-size: 14px;line-height: 20px;margin: 10px 0 0 0;word-wrap: break-word;font-weight: 400;}";
        head.append(fontSizeCSS);
        head.append("</style></head><body style='margin:0;padding:0'>");
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The null check makes a second cancel a no-op. The clients are detached first so the
        // blank load triggers none of the callbacks above, and then history is cleared and the
        // WebView destroyed.
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }
}
