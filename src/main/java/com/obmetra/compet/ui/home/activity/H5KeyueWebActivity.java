/*
 * Hosts a customer-service web page in a WebView. It loads the URL from the launching Intent with
 * an Authorization header and sends each navigation the page starts through handleNavigation.
 * initView reads the Intent extras and records the entry URL without its fragment; initData then
 * configures the WebView, attaches the keyboard watcher, loads the page and registers the
 * JavaScript bridge. After every finished page, two scripts are injected: one maps WebKit-style
 * message handlers onto the Android bridge, the other lifts fixed bottom bars above the keyboard.
 * Link interception and bridge calls pass the same contest fields to H5KeyueInteractionHandler.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.H5KeyueInteractionHandler;
import com.obmetra.compet.ui.home.H5KeyueUrlParser;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.moment.activity.SoftKeyboardStateWatcher;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * H5 Web 容器，专门为客悦系统使用
 */
public class H5KeyueWebActivity extends BaseActivity {
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * The URL loaded by initData; it may be null if the extra is missing.
     */
    private String url;
    /**
     * contestId, par, buttonType, buttonUrl and contest are only read back and passed unchanged to
     * every H5KeyueInteractionHandler.handle call, from both link interception and the bridge.
     */
    private String contestId;
    private String par;
    private int buttonType;
    private String buttonUrl;
    private CompeteDetailBean.DataBean.ContestDetailBean contest;
    /**
     * Entry URL with the fragment cut off and trimmed, compared by isEntryUrl; it is empty when no
     * URL extra was given, so no navigation then counts as the entry page.
     */
    private String entryUrlNormalized;

    /**
     * Created in setupKeyboardAvoidFromProject and cleared in onDestroy.
     */
    private SoftKeyboardStateWatcher keyboardStateWatcher;

    @Override
    protected void initView() {
        // Makes the decor fit system windows so that the ADJUST_RESIZE mode set next can shrink
        // the layout for the keyboard, instead of the content being laid out under it.
        ensureWindowInsetsForKeyboard();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvTopTitle.setText("客服");

        Intent intent = getIntent();
        url = intent.getStringExtra("intent_h5_url");
        contestId = intent.getStringExtra("c_id");
        par = intent.getStringExtra("par");
        buttonType = intent.getIntExtra("button_type", 0);
        buttonUrl = intent.getStringExtra("button_url");
        contest = (CompeteDetailBean.DataBean.ContestDetailBean) intent.getSerializableExtra("contest");

        // par alone gets an empty-string default, so handler calls never receive null for it; the
        // other extras may still be null.
        if (par == null) {
            par = "";
        }

        entryUrlNormalized = normalizeUrl(url);
    }

    /**
     * On API 30+ this uses setDecorFitsSystemWindows. Below that it clears only the fullscreen and
     * stable layout flags by ANDing with their complements, which leaves other visibility flags as
     * they were.
     */
    private void ensureWindowInsetsForKeyboard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(true);
        } else {
            View decorView = getWindow().getDecorView();
            int options = decorView.getSystemUiVisibility();
            options &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            options &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(options);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initData() {
        // The client is set before loadUrl so that onPageFinished of the first load also runs the
        // script injections.
        initWebView();
        setupKeyboardAvoidFromProject();

        Map<String, String> map = new HashMap<>();
        // These headers go only with this initial request; navigations and subresource requests
        // the page makes later do not carry them.
        map.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
        wwWebView.loadUrl(url, map);

        // Registers KeyueJsBridge as a global JavaScript object; injectH5BridgeCompat looks for
        // the same name and onDestroy removes it.
        wwWebView.addJavascriptInterface(new KeyueJsBridge(), "SaikrApp");
    }

    private void initWebView() {
        WebSettings webSettings = wwWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String userAgent = webSettings.getUserAgentString();
        // Appends a marker to the default user agent so the page can tell it runs inside this app.
        userAgent = userAgent + " isSaikrAPPAndroid";
        webSettings.setUserAgentString(userAgent);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wwWebView.setWebChromeClient(new OpenFileWebChromeClient(this));

        wwWebView.setWebViewClient(new WebViewClient() {
            // This string overload serves older platforms and the request overload newer ones;
            // both end in handleNavigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleNavigation(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request without a URL is dropped, since returning true cancels the navigation.
                if (request == null || request.getUrl() == null) {
                    return true;
                }
                String url = request.getUrl().toString();
                return handleNavigation(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request != null && request.getUrl() != null) {
                    // Only logs the request; returning the super result lets the WebView load it
                    // normally.
                    LogcatUtil.d("H5KeyueWeb", request.getUrl().toString());
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, not only the first. The injections are repeated
                // because each new document starts without earlier scripts, and the keyboard
                // script's window flag stops a double install within one document.
                llLoadingView.setVisibility(View.GONE);
                injectH5BridgeCompat(view);
                injectKeyboardAvoidScript(view);
            }
        });
    }

    /**
     * 使用项目现有的键盘状态监听器处理键盘弹出和收起，
     * 输入框居中逻辑交给 WebView 内部 JS。
     */
    private void setupKeyboardAvoidFromProject() {
        // If either view is missing it returns early, and the page then gets no keyboard inset
        // updates.
        View contentView = findViewById(android.R.id.content);
        if (contentView == null || wwWebView == null) {
            return;
        }

        keyboardStateWatcher = new SoftKeyboardStateWatcher(contentView, this);
        keyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Starts from the watcher's measured height. On API 30+ a positive IME inset from
                // the window wins, e.g. watcher 800 and inset 760 give 760, while inset 0 keeps
                // 800.
                int imeInset = keyboardHeightInPx;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsets rootWindowInsets = wwWebView.getRootWindowInsets();
                    if (rootWindowInsets != null) {
                        int insetImeInset = rootWindowInsets
                                .getInsets(WindowInsets.Type.ime())
                                .bottom;
                        if (insetImeInset > 0) {
                            imeInset = insetImeInset;
                        }
                    }
                }
                // Clamped to non-negative and made final so the posted lambda can capture it.
                final int imeInsetPx = Math.max(0, imeInset);

                // Window already resizes for keyboard (adjust-resize); no extra bottom space or shift.
                wwWebView.setPadding(
                        wwWebView.getPaddingLeft(),
                        wwWebView.getPaddingTop(),
                        wwWebView.getPaddingRight(),
                        0
                );
                // Cancels any leftover vertical shift with a 120 ms animation.
                wwWebView.animate().translationY(0).setDuration(120).start();
                // Deferred to the view's message queue. The script centers a focused input,
                // textarea or contenteditable element and passes the inset to the page hook
                // installed by injectKeyboardAvoidScript, if that hook exists yet.
                wwWebView.post(() -> {
                    wwWebView.evaluateJavascript(
                            "javascript:(function(){"
                                    + "var e=document.activeElement;"
                                    + "if(!e)return;"
                                    + "var t=(e.tagName||'').toUpperCase();"
                                    + "if(t==='INPUT'||t==='TEXTAREA'||e.isContentEditable){"
                                    + "try{e.scrollIntoView({block:'center',inline:'nearest'});}"
                                    + "catch(err){e.scrollIntoView(true);}"
                                    + "}"
                                    + "if(window.__saikrApplyKeyboardInset){window.__saikrApplyKeyboardInset("
                                    + imeInsetPx
                                    + ");}"
                                    + "})()",
                            null
                    );
                });
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Mirrors the open case: padding and translation go back to zero, and the page
                // hook receives 0 so any lifted bar drops back.
                wwWebView.setPadding(
                        wwWebView.getPaddingLeft(),
                        wwWebView.getPaddingTop(),
                        wwWebView.getPaddingRight(),
                        0
                );
                wwWebView.animate().translationY(0).setDuration(120).start();
                wwWebView.post(() -> wwWebView.evaluateJavascript(
                        "javascript:(function(){"
                                + "if(window.__saikrApplyKeyboardInset){window.__saikrApplyKeyboardInset(0);}"
                                + "})()",
                        null
                ));
            }
        });
    }

    /**
     * 处理 URL 跳转拦截
     */
    private boolean handleNavigation(String url) {
        // Returns false to let the WebView load the URL itself and true when this activity handled
        // or dropped it. The checks run in order, so an entry-URL match wins over every later
        // rule.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        // Reloads of the entry page, including ones that differ only in the fragment, stay in the
        // WebView.
        if (isEntryUrl(url)) {
            return false;
        }

        // A login-page URL is never loaded here; the native login screen opens instead.
        if (url.contains("m.app-host.example/login")) {
            LoginUtil.goActivityLogin(this, this);
            return true;
        }

        // URLs the parser recognises as actions are dispatched with this activity's contest data
        // and not loaded.
        H5KeyueUrlParser.ParseResult parseResult = H5KeyueUrlParser.parseUrl(url);
        if (parseResult != null) {
            H5KeyueInteractionHandler.handle(this, parseResult.action, parseResult.paramsJson, contestId,
                    par, buttonType, buttonUrl, contest);
            return true;
        }

        // Redirect pages load in place, ahead of the external-jump check below.
        if (url.contains("redirect_app_page/index")) {
            return false;
        }

        // Every URL that reaches this point ends with true, so the WebView never loads it, whether
        // or not WebRedirectAppPageUtils opened something.
        if (WebRedirectAppPageUtils.jumpToOutActivity(this, this, url)) {
            return true;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
        }
        return true;
    }

    /**
     * Both sides must be non-empty, so an empty entry URL never matches.
     */
    private boolean isEntryUrl(String url) {
        String normalizedUrl = normalizeUrl(url);
        return !TextUtils.isEmpty(entryUrlNormalized)
                && !TextUtils.isEmpty(normalizedUrl)
                && entryUrlNormalized.equals(normalizedUrl);
    }

    private String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int hashIndex = url.indexOf('#');
        String normalized = hashIndex >= 0 ? url.substring(0, hashIndex) : url;
        return normalized.trim();
    }

    /**
     * Defines window.webkit.messageHandlers.appBridge and backPage, whose postMessage forwards to
     * the Android bridge so page code written for that API works here. Existing handler objects
     * are kept but their postMessage is replaced. Non-string messages are JSON-stringified and
     * thrown errors are swallowed. Nothing happens if the bridge object is absent.
     */
    private void injectH5BridgeCompat(WebView view) {
        String script = "(function(){"
                + "if(!window.SaikrApp){return;}"
                + "if(!window.webkit){window.webkit={};}"
                + "if(!window.webkit.messageHandlers){window.webkit.messageHandlers={};}"
                + "var h=window.webkit.messageHandlers;"
                + "if(!h.appBridge){h.appBridge={};}"
                + "h.appBridge.postMessage=function(msg){"
                + "try{SaikrApp.appBridge(typeof msg==='string'?msg:JSON.stringify(msg));}catch(e){}"
                + "};"
                + "if(!h.backPage){h.backPage={};}"
                + "h.backPage.postMessage=function(){"
                + "try{SaikrApp.backPage();}catch(e){}"
                + "};"
                + "})();";
        view.evaluateJavascript(script, null);
    }

    /**
     * Installs once per document a routine that lifts a fixed element above the keyboard with a
     * CSS translate. Keyboard height is the larger of the native inset and innerHeight minus
     * visualViewport height and offsetTop. The element is the focused field's nearest fixed
     * ancestor or, when the keyboard is up, the best fixed bottom bar: 28–240px tall, at least 40%
     * of the width, bottom within 36px. Its score is (240−height)+(36−distance), so a 60px bar 4px
     * off scores 212. Focus, resize and viewport events rerun it after 40–60 ms.
     */
    private void injectKeyboardAvoidScript(WebView view) {
        String script = "(function(){"
                + "if(window.__saikrKbFix){return;}"
                + "window.__saikrKbFix=1;"
                + "var state={target:null,manualInset:0};"
                + "function isEditable(el){if(!el){return false;}var tag=(el.tagName||'').toUpperCase();return tag==='INPUT'||tag==='TEXTAREA'||!!el.isContentEditable;}"
                + "function getViewportInset(){if(window.visualViewport){var vv=window.visualViewport;return Math.max(0,Math.round(window.innerHeight-vv.height-vv.offsetTop));}return 0;}"
                + "function getKeyboardInset(){return Math.max(state.manualInset||0,getViewportInset());}"
                + "function clearLift(){if(state.target){state.target.style.transform='';state.target.style.transition='';state.target.style.willChange='';state.target=null;}}"
                + "function findGlobalFixedBottomBar(){"
                + "var nodes=document.body?document.body.getElementsByTagName('*'):[];"
                + "var best=null;var bestScore=-1;"
                + "for(var i=0;i<nodes.length;i++){var n=nodes[i];if(!n||!n.getBoundingClientRect){continue;}var cs=window.getComputedStyle(n);if(!cs||cs.position!=='fixed'||cs.display==='none'||cs.visibility==='hidden'){continue;}var rect=n.getBoundingClientRect();if(rect.height<28||rect.height>240){continue;}if(rect.width<window.innerWidth*0.4){continue;}var distance=Math.abs(rect.bottom-window.innerHeight);if(distance>36){continue;}var score=(240-rect.height)+(36-distance);if(score>bestScore){best=n;bestScore=score;}}"
                + "return best;}"
                + "function ensure(){"
                + "var kb=getKeyboardInset();"
                + "var el=document.activeElement;"
                + "var target=null;"
                + "if(isEditable(el)){var node=el;while(node&&node!==document.body){var cs=window.getComputedStyle(node);if(cs&&cs.position==='fixed'){target=node;break;}node=node.parentElement;}}"
                + "if(!target&&kb>0){target=findGlobalFixedBottomBar();}"
                + "if(!target&&kb<=0){clearLift();return;}"
                + "if(state.target&&state.target!==target){state.target.style.transform='';state.target.style.transition='';state.target.style.willChange='';}"
                + "state.target=target;"
                + "if(state.target){"
                + "state.target.style.willChange='transform';"
                + "state.target.style.transition='transform 120ms ease-out';"
                + "state.target.style.transform=kb>0?'translate3d(0,-'+kb+'px,0)':'';"
                + "}"
                + "if(isEditable(el)){try{el.scrollIntoView({block:'center',inline:'nearest'});}catch(err){el.scrollIntoView(true);}}"
                + "}"
                + "window.__saikrApplyKeyboardInset=function(px){state.manualInset=Math.max(0,parseInt(px||0,10)||0);setTimeout(ensure,16);};"
                + "document.addEventListener('focusin',function(){setTimeout(ensure,60);},true);"
                + "document.addEventListener('focusout',function(){setTimeout(ensure,60);},true);"
                + "window.addEventListener('resize',function(){setTimeout(ensure,60);},true);"
                + "if(window.visualViewport){"
                + "window.visualViewport.addEventListener('resize',function(){setTimeout(ensure,40);});"
                + "window.visualViewport.addEventListener('scroll',function(){setTimeout(ensure,40);});"
                + "}"
                + "setTimeout(ensure,50);"
                + "})();";
        view.evaluateJavascript(script, null);
    }

    /**
     * The page calls these methods through the registered name on a WebView background thread, not
     * the main thread; each one forwards to H5KeyueInteractionHandler with the activity's contest
     * fields.
     */
    private class KeyueJsBridge {
        @JavascriptInterface
        public void h5Interaction(String paramsJson) {
            if (TextUtils.isEmpty(paramsJson)) {
                return;
            }

            // Tries the parser's script format first and handles its action when it returns
            // non-null.
            H5KeyueUrlParser.ParseResult result = H5KeyueUrlParser.parseScriptJson(paramsJson);
            if (result != null) {
                H5KeyueInteractionHandler.handle(H5KeyueWebActivity.this, result.action, result.paramsJson,
                        contestId, par, buttonType, buttonUrl, contest);
                return;
            }

            // Fallback path: reads a numeric "type" (default 0) and passes the "params" object, or
            // the whole JSON when that is absent; e.g. {"type":3,"params":{"a":1}} gives type 3
            // with {"a":1}. Malformed JSON is only logged.
            try {
                JSONObject jsonObject = new JSONObject(paramsJson);
                int type = jsonObject.optInt("type", 0);
                String paramsStr = jsonObject.optJSONObject("params") != null
                        ? jsonObject.optJSONObject("params").toString()
                        : jsonObject.toString();
                H5KeyueInteractionHandler.handle(H5KeyueWebActivity.this, type, paramsStr, contestId,
                        par, buttonType, buttonUrl, contest);
            } catch (Exception e) {
                LogcatUtil.e("H5KeyueWeb", "h5Interaction parse error: " + e.getMessage());
            }
        }

        @JavascriptInterface
        public void h5Interaction(int type) {
            H5KeyueInteractionHandler.handle(H5KeyueWebActivity.this, type, null, contestId,
                    par, buttonType, buttonUrl, contest);
        }

        @JavascriptInterface
        public void appBridge(String paramsJson) {
            // Target of the compat appBridge postMessage. Unlike h5Interaction it has no fallback,
            // so JSON the parser rejects is ignored.
            if (TextUtils.isEmpty(paramsJson)) {
                return;
            }

            H5KeyueUrlParser.ParseResult result = H5KeyueUrlParser.parseScriptJson(paramsJson);
            if (result != null) {
                H5KeyueInteractionHandler.handle(H5KeyueWebActivity.this, result.action, result.paramsJson,
                        contestId, par, buttonType, buttonUrl, contest);
            }
        }

        @JavascriptInterface
        public void backPage() {
            // Sent as type 0 with no params.
            H5KeyueInteractionHandler.handle(H5KeyueWebActivity.this, 0, null, contestId,
                    par, buttonType, buttonUrl, contest);
        }
    }

    @OnClick(R.id.iv_top_turn)
    public void onTopBackClick() {
        // The top button and the back key both close the activity without stepping back through
        // WebView history.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The bridge is unregistered before the WebView is destroyed, and then the field is
        // nulled.
        keyboardStateWatcher = null;
        if (wwWebView != null) {
            wwWebView.removeJavascriptInterface("SaikrApp");
            wwWebView.destroy();
            wwWebView = null;
        }
        super.onDestroy();
    }
}
