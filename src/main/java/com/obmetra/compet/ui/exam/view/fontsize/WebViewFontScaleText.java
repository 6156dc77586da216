/*
 * Shows exam HTML fragments in a WebView and adds exam behaviour on top. loadDataWithBaseURL wraps
 * each fragment in a full page carrying theme, font and mark CSS. onPageFinished then injects
 * scripts for image sizing, the audio skin, the one-play audio rules, text marking and height
 * fitting. A static nested coordinator holds weak references to every instance that enabled
 * one-play audio, tracks the one view whose audio is playing, remembers played audio keys per
 * question and toggles ViewPager swiping on ExamActivity. Text selection menus are wrapped to
 * offer Mark and Unmark items, whose visibility is driven by script results. Font size follows
 * Integer notifications while the view is attached.
 */
package com.obmetra.compet.ui.exam.view.fontsize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAudioSkinHelper;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Most state here is per instance, but the active ActionMode reference and every field of the
 * nested coordinator are static, so all instances in the process share them. Observer is
 * implemented so that font-scale indexes pushed by the observable registered in onAttachedToWindow
 * reach update.
 */
public class WebViewFontScaleText extends WebView implements Observer {

    private static final String TAG = "WebViewFontScaleText";
    
    /** 用于标记该 WebView 是否在选项区域 */
    public static final int TAG_OPTION_ITEM = com.obmetra.compet.R.id.tag_option_item;
    
    /**
     * Cached from getSettings in init. refreshFontScale returns early while this is null, which
     * happens only if it is called before init has run.
     */
    private WebSettings settings;
    /**
     * Index into the zoom table of refreshFontScale, where 0..3 map to 80..140 percent. update
     * stores any Integer here, but out-of-range values leave the current zoom unchanged.
     */
    private int fontScaleValue;
    /**
     * Guards init so that clients, settings and the initial zoom are applied once per instance,
     * even if init is called again from outside.
     */
    private boolean isInit;
    /**
     * Makes sure the observer is added once per attach and removed once per detach, even if the
     * framework repeats either callback.
     */
    private boolean mAttached;

    /**
     * 是否启用文本标记模式（默认关闭）
     */
    private boolean enableTextMark = false;
    
    /**
     * 标记背景颜色（默认黄色 #FFFACD）
     */
    private String markHighlightColor = "#FFFACD";

    /**
     * 音频播放限制：一题多音频时，同一时刻仅允许播一条，且每条仅限播一次（默认关闭）
     */
    private boolean enableAudioOnePlay = false;
    /** 当前被其它 WebView 音频占用时，本 WebView 内音频整键置灰 */
    private volatile boolean blockedByOtherAudio = false;
    /** 当前题目 ID，用于标记已播放和 ViewPager 左滑控制 */
    private String audioQuestionId;
    /** 当前题目音频键前缀，用于生成稳定的已播状态 key */
    private String audioKey;

    /**
     * 用户是否点了“取消标记”按钮
     */
    private boolean isUserClickUnmark = false;

    /**
     * 当前选中的 ActionMode
     */
    private ActionMode currentActionMode = null;

    /**
     * 当前选中的 Menu
     */
    private Menu currentMenu = null;

    /**
     * 标记菜单是否正在更新中，防止重复操作
     */
    private final AtomicBoolean isMenuUpdating = new AtomicBoolean(false);

    /**
     * 标记是否正在 invalidate ActionMode，防止重复调用
     */
    private final AtomicBoolean isInvalidatingMenu = new AtomicBoolean(false);

    /**
     * 标记用户是否点击了 ActionMode 的菜单项（标记/取消标记），用于防止菜单项点击时误触发外部点击关闭 ActionMode
     */
    private final AtomicBoolean isActionModeItemClicked = new AtomicBoolean(false);

    /**
     * 全局静态变量，跟踪当前活动的 ActionMode 实例
     * static：因此所有实例共享同一个引用
     */
    private static WeakReference<ActionMode> sCurrentActiveActionModeRef = null;

    /**
     * Every constructor ends in init, so the settings and clients are in place before any setter
     * such as setEnableTextMark or setAudioOnePlay runs.
     */
    public WebViewFontScaleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passes defStyleAttr 0 so that only the attributes given and the theme defaults apply.
     */
    public WebViewFontScaleText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up the view once: it configures WebSettings, applies the manufacturer font fix, enables
     * selection, sets the theme background and installs the page and console clients. It ends by
     * applying the normal text zoom. The flags read in onPageFinished are evaluated each time a
     * page finishes, so setters called after init still affect the next load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(Context context) {
        // A second call returns at once, which keeps the WebViewClient and WebChromeClient
        // installed here from being replaced.
        if (isInit) return;

        isInit = true;

        // The reference is kept so that refreshFontScale can change the text zoom later without
        // fetching the settings again.
        settings = getSettings();
        
        // 启用JavaScript支持
        settings.setJavaScriptEnabled(true);

        // 文字缩放通过 setTextZoom 处理
        settings.setSupportZoom(false);           // 禁用手势缩放
        settings.setBuiltInZoomControls(false);    // 去掉缩放按钮
        settings.setDisplayZoomControls(false);   // 隐藏缩放控制显示

        // 防止文字超出容器
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with SINGLE_COLUMN layout, this fits the page to the view width, so that long
        // exam content wraps instead of scrolling sideways.
        settings.setLoadWithOverviewMode(true);

        // 启用DOM storage
        settings.setDomStorageEnabled(true);
        // 设置默认字符编码为UTF-8，确保中文字体正确显示
        settings.setDefaultTextEncodingName("UTF-8");

        // 允许加载本地文件
        settings.setAllowContentAccess(true);
        // These flags let a page loaded from a file URL, or with a file base URL, reach local
        // resources such as images, fonts and audio referenced by the exam HTML.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // 防止 WebView 对 audio 等媒体做混合内容限制导致加载失败
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 设置字体缩放
        settings.setTextZoom(100);

        // 国产机型兼容处理
        FontCompatHelper.applyManufacturerFix(this);

        // 设置长按和点击事件以支持文本选择
        setLongClickable(true);
        // Clickable, focusable and long-clickable are all needed for a long press to start text
        // selection, and that is the point where startActionMode swaps in the mark menu callbacks.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // 设置背景颜色（支持夜间模式）
        updateWebViewBackground(context);

        // 设置WebViewClient来优化图片加载和其他功能
        setWebViewClient(new WebViewClient() {

            // Runs each injection in a fixed order. Images are sized first, then audio is either
            // skinned or constrained, option pages get a transparent background, then the one-play
            // audio rules, then the marking helpers, and finally height fitting. Each group is
            // gated by its own flag, so a plain page gets only the image and audio width fixes.
            @Override
            public void onPageFinished(WebView view, String url) {
                // The image script is sent through loadUrl with a javascript: URL, so it runs in
                // the current page and does not navigate away from it.
                super.onPageFinished(view, url);
                // 动态调整图片大小，避免超出屏幕宽度
                loadUrl("javascript:(function(){" +
                        "var imgs = document.getElementsByTagName('img');" +
                        "for(var i=0;i<imgs.length;i++){" +
                        "  imgs[i].style.maxWidth = '100%';" +
                        "  imgs[i].style.height = 'auto';" +
                        "}" +
                        "})()");
                // 注入 sk-exam-audio-player 皮肤（仅试题展示，非选项）
                // 部分机型 onPageFinished 较早，DOM 可能未完全就绪，延迟再注入保证换肤
                if (enableExamAudioSkin && !preserveOriginalFonts) {
                    // The skin is injected now and again at 200 and 500 ms. injectExamAudioSkin
                    // re-checks both flags on every call, so turning the skin off before a retry
                    // fires makes that retry do nothing.
                    injectExamAudioSkin();
                    postDelayed(() -> injectExamAudioSkin(), 200);
                    postDelayed(() -> injectExamAudioSkin(), 500);
                } else {
                    // 不启用皮肤时限制 audio 宽度并防横向滚动
                    loadUrl("javascript:(function(){" +
                            "var audios=document.getElementsByTagName('audio');" +
                            "for(var i=0;i<audios.length;i++){audios[i].style.maxWidth='100%';audios[i].style.width='100%';audios[i].style.boxSizing='border-box';}" +
                            "document.body.style.overflowX='hidden';" +
                            "document.documentElement.style.overflowX='hidden';" +
                            "})()");
                }
                // 选项区域再次注入透明背景
                if (Boolean.TRUE.equals(getTag(TAG_OPTION_ITEM)) || isInsideOptionRecyclerView()) {
                    // The check is repeated here because the option tag or a RecyclerView parent
                    // may only be present after the page was built. If it is missing at build
                    // time, the body CSS would hold a solid colour.
                    loadUrl("javascript:(function(){" +
                            "var b=document.body,h=document.documentElement;" +
                            "if(b){b.style.backgroundColor='transparent';}" +
                            "if(h){h.style.backgroundColor='transparent';}" +
                            "})();");
                }
                // 音频只允许播放一次：注入监听并限制已播放的 audio
                if (enableAudioOnePlay) {
                    // The bridge must be registered before the restriction script runs, because
                    // that script calls window.WebViewAudio whenever playback starts or ends.
                    addAudioCoordinatorInterface();
                    injectAudioOnePlayRestriction();
                    // If a different view is already playing when this page finishes, its unplayed
                    // audio is greyed at once and the view is flagged as blocked.
                    WebViewAudioCoordinator.notifyPageReady(WebViewFontScaleText.this);
                    // 部分机型 onPageFinished 较早，延迟再注入一次，保证试题区 audio 能被限制
                    postDelayed(() -> injectAudioOnePlayRestriction(), 200);
                    // The restriction script marks each audio element with _audioOnePlaySetup, so
                    // later passes only wire elements that appeared after the first one. The
                    // capture listeners are added once per document.
                    postDelayed(() -> injectAudioOnePlayRestriction(), 500);
                }
                // The bridge is registered before the scripts because the selection listener calls
                // window.Android. The 50 ms delay gives the page a moment to settle before
                // markHelper is defined.
                if (enableTextMark) {
                    // 注入JavaScript接口（必须在页面加载完成后）
                    addJavascriptInterfaceIfNeeded();
                    // 注入JavaScript脚本用于标记功能
                    postDelayed(() -> {
                        // The helpers are injected first and the listener second. A
                        // selectionchange that fires between the two would still find markHelper
                        // already defined.
                        injectMarkScript();
                        // 注入选择变化监听器，用于动态更新菜单按钮的显示/隐藏
                        injectSelectionChangeListener();
                    }, 50);
                }
                // 根据内容渲染后的实际高度调整 WebView 高度，避免产生过多空白
                if (expandToContentHeight) {
                    // Height is measured now and again at 150 and 400 ms, because images and fonts
                    // can grow the content after load. adjustContentHeight only relayouts when the
                    // measured height differs from the current one.
                    adjustContentHeight();
                    postDelayed(() -> adjustContentHeight(), 150);
                    postDelayed(() -> adjustContentHeight(), 400);
                }
            }
        });

        // 设置WebChromeClient，输出所有 JS 日志到 logcat（便于排查字体加载失败等）
        setWebChromeClient(new WebChromeClient() {
            // Logs every console message, tagged with its source and line, at debug level.
            // Messages that mention fonts are logged again at warn level so they are easier to
            // spot.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String msg = consoleMessage.message();
                String sourceId = consoleMessage.sourceId();
                int lineNumber = consoleMessage.lineNumber();
                LogcatUtil.d(TAG, "JS [" + sourceId + ":" + lineNumber + "] " + msg);
                // 单独提高字体相关日志的可见性
                if (msg != null && (msg.contains("字体") || msg.contains("font") || msg.contains("syht"))) {
                    LogcatUtil.w(TAG, "字体相关JS日志: " + msg);
                }
                // Returning true reports the message as handled, so WebView does not log it a
                // second time on its own.
                return true;
            }
        });

        // 初始化字体缩放
        fontScaleValue = 1; // 默认为"正常"选项（索引1，对应setTextZoom(100)）
        // Index 1 maps to a text zoom of 100 in refreshFontScale, which matches the
        // setTextZoom(100) call made earlier in init.
        refreshFontScale(fontScaleValue);
    }

    /**
     * 设置是否启用文本标记模式
     * @param enableTextMark 是否启用文本标记模式
     */
    public void setEnableTextMark(boolean enableTextMark) {
        // The flag is read by startActionMode when selection begins and by onPageFinished, so
        // enabling it after a page has loaded changes the menu but does not add the scripts until
        // the next load.
        this.enableTextMark = enableTextMark;
        // 如果启用标记模式，需要注入JavaScript接口
        if (enableTextMark) {
            // A newly bound interface becomes visible to page scripts from the next page load
            // onward, which is why onPageFinished registers it again.
            addJavascriptInterfaceIfNeeded();
        }
    }

    /**
     * 设置是否启用「只允许播一次」的音频限制（一题多音频时逐条播放、每条仅一次）
     * @param enable true 启用限制
     */
    public void setAudioOnePlay(boolean enable) {
        // The flag is also checked by findAllWebViews, so a view that disables the feature is no
        // longer paused or greyed by other views.
        this.enableAudioOnePlay = enable;
        if (enable) {
            addAudioCoordinatorInterface();
        }
        // Called for both values: true adds this view to the weak registry if it is not there yet,
        // and false removes it along with any cleared references.
        WebViewAudioCoordinator.register(this, enable);
    }

    /** 是否使用 sk-exam-audio-player 皮肤（仅试题展示，选项区应设为 false） */
    private boolean enableExamAudioSkin = true;

    /**
     * Both buildCompleteHtml and onPageFinished read this flag, so it must be set before
     * loadDataWithBaseURL to choose between the skin CSS and the plain audio CSS.
     */
    public void setExamAudioSkin(boolean enable) {
        this.enableExamAudioSkin = enable;
    }


    /**
     * 启用音频播放限制后必须设置，用于试题区稳定播放记录和 ViewPager 左滑控制。
     */
    public void setAudioContext(String questionId, String examAudioKey) {
        // questionId selects the set of played keys in the coordinator store, and examAudioKey
        // becomes the prefix of each audio key in the page. Both must be set before the page loads
        // for played audio to be greyed again after a re-render.
        this.audioQuestionId = questionId;
        this.audioKey = examAudioKey;
    }

    public boolean isAudioOnePlayEnabled() {
        return enableAudioOnePlay;
    }

    /**
     * Only the Java flag changes here. Greying and ungreying the page audio is done separately by
     * the coordinator through evaluateJavascript.
     */
    void setBlockedByOtherAudio(boolean blocked) {
        if (this.blockedByOtherAudio == blocked) return;
        this.blockedByOtherAudio = blocked;
    }

    public boolean isBlockedByOtherAudio() {
        return blockedByOtherAudio;
    }

    /**
     * 是否正在播放音频（任一 WebView 内有 audio 正在播放）
     */
    public static boolean isAudioPlaying() {
        // Reflects the coordinator's record of a playing view, not the DOM. A page whose audio has
        // stopped counts as playing until an end callback, the playing monitor or the clear check
        // resets that record.
        return WebViewAudioCoordinator.isAudioPlaying();
    }

    /**
     * 停止所有正在播放的音频，并重置进度与皮肤 UI
     */
    public static void stopAllPlayingAudio() {
        // Resets progress to zero as well as pausing, and also clears the background-pause flag,
        // so a later resumeAllPlayingAudio does nothing.
        WebViewAudioCoordinator.stopAll(true);
    }

    /**
     * 暂停所有正在播放的音频但不重置进度，用于应用退到后台
     */
    public static void pauseAllPlayingAudioKeepPosition() {
        // Has no effect when nothing is recorded as playing. It keeps the playing record, so
        // resumeAllPlayingAudio can restart the same view.
        WebViewAudioCoordinator.pauseKeepPosition();
    }

    /**
     * 恢复之前因退到后台而暂停的音频
     */
    public static void resumeAllPlayingAudio() {
        // Resumes only after pauseAllPlayingAudioKeepPosition, and only if the playing record
        // survived until now.
        WebViewAudioCoordinator.resumePaused();
    }

    /**
     * 重置音频协调器状态
     */
    public static void resetAudioCoordinator(Activity activity) {
        // Also clears every played-audio record, so audio that was greyed after playing becomes
        // playable again on the next render.
        WebViewAudioCoordinator.reset(activity);
    }

    /**
     * 注册 JS 接口，供 WebView 内 JS 回调“播放开始”、“单条播放结束”
     */
    @SuppressLint("JavascriptInterface")
    private void addAudioCoordinatorInterface() {
        // Removing first means repeated page loads replace the bridge instead of binding a second
        // object under the same name.
        removeJavascriptInterface("WebViewAudio");
        // Methods on this object are called on a WebView background thread. Each one therefore
        // posts its work to the main looper, where the coordinator's static state is read and
        // written.
        addJavascriptInterface(new Object() {
            // postAtFrontOfQueue runs the coordinator ahead of pending main-thread work. This
            // narrows the window in which a second view could start its own audio before the first
            // one is registered as playing.
            @JavascriptInterface
            public void onAudioPlayStarted() {
                // 点击播放后立即禁用其它 audio；postAtFrontOfQueue 使其尽快执行
                new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() ->
                    WebViewAudioCoordinator.onAudioPlayStarted(WebViewFontScaleText.this, true));
            }
            // The page passes the audio's key, which is built from the key prefix and the
            // element's index. The question id is read from this view when the callback arrives.
            @JavascriptInterface
            public void onAudioEnded(String audioKey) {
                // 先读本页题目 id 与音频 id，保证标记归属到当前题；再放队首执行协调
                final String questionId = audioQuestionId;
                // The view's own key prefix is used only when the bridge receives null for the
                // key.
                final String key = audioKey != null ? audioKey : WebViewFontScaleText.this.audioKey;
                // The values are captured before posting, so a setAudioContext call made while the
                // task is queued does not change which question the key is recorded under.
                new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() ->
                        WebViewAudioCoordinator.onAudioEnded(WebViewFontScaleText.this, questionId, key));
            }
        }, "WebViewAudio");
    }

    /**
     * 使用系统字体，非粗体
     */
    public void setCustomFont() {
        // Same as setCustomFont(false). Like the boolean form, it only changes the CSS built on
        // the next loadDataWithBaseURL.
        setCustomFont(false);
    }

    /** 系统字体 CSS 是否使用粗体 */
    private boolean useBoldFont = false;

    /**
     * 设置系统字体 CSS 是否使用粗体
     * @param useBold 是否使用粗体
     */
    public void setCustomFont(boolean useBold) {
        // Read only by buildFontCSS, so a page that is already shown keeps its weight until it is
        // loaded again.
        this.useBoldFont = useBold;
    }
    
    /**
     * 是否保留原始字体（不修改字体样式和大小）
     * 用于题目等需要保持原始排版的场景
     */
    private boolean preserveOriginalFonts = false;
    
    /**
     * When true, processHtmlData adds no font CSS, buildCompleteHtml uses the minimal transparent
     * page, and the audio skin is never injected, even if enableExamAudioSkin is true.
     */
    public void setPreserveOriginalFonts(boolean preserve) {
        this.preserveOriginalFonts = preserve;
    }

    /** 是否根据内容实际高度调整 WebView 高度，避免过多空白 */
    private boolean expandToContentHeight = false;

    /**
     * 设置是否根据内容实际高度调整 WebView 高度（减少空白）
     * 选项布局中建议开启
     */
    public void setExpandToContentHeight(boolean expand) {
        // Turning this on hides the scrollbars and over-scroll glow because the view is meant to
        // grow to its content. Turning it off does not restore them or remove the touch listener
        // set here.
        this.expandToContentHeight = expand;
        if (expand) {
            // With these hidden, a view that fits its content shows no scroll indicator or edge
            // glow when the parent list scrolls it.
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            // 允许父容器滚动，WebView不拦截事件
            setOnTouchListener((v, event) -> {
                // 允许父容器（RecyclerView/ScrollView）拦截事件进行滚动
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // Returning false leaves the event to onTouchEvent. That method may ask for
                // interception to be blocked again when the press lands on audio.
                return false;
            });
        }
    }

    /**
     * 根据内容实际高度调整 WebView 高度
     */
    private void adjustContentHeight() {
        // Asks the page for the largest of five body and document heights and uses it as the
        // layout height. The value comes back as a JSON string, for example "356", which parses to
        // 356.0 and becomes 356.
        if (!expandToContentHeight) return;
        String js = "(function(){var b=document.body,d=document.documentElement;return Math.max(b.scrollHeight,b.offsetHeight,d.clientHeight,d.scrollHeight,d.offsetHeight);})();";
        // The callback is posted again so that the layout params change in a later main-thread
        // pass, apart from the script result delivery.
        evaluateJavascript(js, result -> {
            post(() -> {
                try {
                    // evaluateJavascript gives the text null when the script yields no value, for
                    // example when it throws because the body is missing. Such results are skipped
                    // and the height is left as it is.
                    if (result == null || "null".equals(result)) return;
                    String clean = result.replace("\"", "").trim();
                    float h = Float.parseFloat(clean);
                    int height = (int) h;
                    // Zero or negative heights are ignored, so an empty or not yet rendered page
                    // never collapses the view to nothing.
                    if (height <= 0) return;
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    if (lp == null) return;
                    // Relayout happens only when the height actually changes, so the repeated
                    // passes after a load cost nothing once the height is stable.
                    if (lp.height != height) {
                        lp.height = height;
                        setLayoutParams(lp);
                        requestLayout();
                    }
                } catch (Exception e) {
                    // A value that cannot be parsed, such as an unexpected string from the page,
                    // is logged and the current height is kept.
                    LogcatUtil.e(TAG, "adjustContentHeight failed: " + e.getMessage());
                }
            });
        });
    }

    /**
     * 添加JavaScript接口（用于页面加载完成后，支持延迟添加）
     */
    @SuppressLint("JavascriptInterface")
    private void addJavascriptInterfaceIfNeeded() {
        // 先移除旧的接口（如果存在），避免重复注册
        removeJavascriptInterface("Android");
        
        // 添加JavaScript接口用于监听文本选择变化和检测标记状态
        addJavascriptInterface(new Object() {
            // Called by the injected selectionchange listener on a background thread. It posts to
            // the main thread and refreshes the menu only while an ActionMode and its menu exist.
            @JavascriptInterface
            public void onSelectionChange() {
                // 当文本选择变化时，在主线程更新菜单项的显示/隐藏
                post(() -> {
                    // Skipped while an invalidate is in progress. Otherwise each invalidate would
                    // re-prepare the menu, which can change the selection and call back here in a
                    // loop.
                    if (currentActionMode != null && currentMenu != null && !isInvalidatingMenu.get()) {
                        updateMarkMenuVisibility();
                    }
                });
            }
            // Runs updateMenuItems with the result on the main thread, but only if a menu is still
            // open when the posted task runs.
            @JavascriptInterface
            public void onCheckMarkResult(boolean hasMark) {
                // 当JavaScript检测到标记状态时，更新菜单项的显示/隐藏
                LogcatUtil.d(TAG, "onCheckMarkResult: " + hasMark);
                post(() -> {
                    if (currentMenu != null && currentActionMode != null) {
                        updateMenuItems(hasMark);
                    }
                });
            }
        }, "Android");
    }

    /**
     * 更新菜单项的显示/隐藏
     * @param hasMark true表示选区中有标记，应该显示"取消标记"；false表示没有标记，应该显示"标记"
     */
    private void updateMenuItems(boolean hasMark) {
        // Shows Mark when hasMark is false and Unmark when it is true, using the ids 1001 and 1002
        // added in setupMarkMenu. It then schedules an invalidate so the visible toolbar picks up
        // the change.
        try {
            MenuItem markItem = currentMenu.findItem(1001);
            MenuItem unmarkItem = currentMenu.findItem(1002);
            
            // Both items must be present. If the menu was rebuilt without them, nothing changes
            // and no invalidate is scheduled.
            if (markItem != null && unmarkItem != null) {
                // 根据 hasMark 更新显示：
                markItem.setVisible(!hasMark);
                unmarkItem.setVisible(hasMark);
                
                // 确保至少有一个菜单项是可见的（防止都隐藏导致无法选中文字）
                if (!markItem.isVisible() && !unmarkItem.isVisible()) {
                    // 如果都隐藏了，强制显示"标记"按钮
                    markItem.setVisible(true);
                    unmarkItem.setVisible(false);
                }
                
                // 如果菜单已经显示，需要重新 invalidate 以刷新显示
                // 延迟调用 invalidate，确保菜单项更新完成
                postDelayed(() -> {
                    // Timeline: at +50 ms the flag is set and the mode invalidated. invalidate
                    // runs onPrepareActionMode, which resets the items and posts
                    // updateMarkMenuVisibility for +100 ms. The flag is cleared at +150 ms, so
                    // that posted call sees it set and returns early.
                    if (currentActionMode != null) {
                        isInvalidatingMenu.set(true);
                        currentActionMode.invalidate();
                        // 延迟重置标志
                        postDelayed(() -> isInvalidatingMenu.set(false), 100);
                    }
                }, 50);
            }
        } catch (Exception e) {
            // Any exception raised while changing the menu is caught and logged. The menu then
            // keeps whatever state it had reached.
            LogcatUtil.e(TAG, "更新菜单项失败: " + e.getMessage());
        }
    }

    /**
     * 更新标记菜单项的显示/隐藏状态
     */
    private void updateMarkMenuVisibility() {
        // 防止重复调用
        if (isMenuUpdating.get() || isInvalidatingMenu.get()) {
            // Only one check may be in flight. A second call made before the script result arrives
            // is dropped instead of queued.
            return;
        }
        
        // The flag is cleared inside the script callback, so the guard covers the whole round trip
        // to the page.
        isMenuUpdating.set(true);
        // 检查当前选区中是否有标记
        String js = "(function(){" +
                "try{" +
                "var selection = window.getSelection();" +
                "if(selection.rangeCount > 0){" +
                "var range = selection.getRangeAt(0);" +
                "var commonAncestor = range.commonAncestorContainer;" +
                "var container = commonAncestor.nodeType === 1 ? commonAncestor : commonAncestor.parentElement;" +
                "if(container && container.querySelectorAll){" +
                "var marks = container.querySelectorAll('.text-mark');" +
                "for(var i = 0; i < marks.length; i++){" +
                "var markRange = document.createRange();" +
                "markRange.selectNodeContents(marks[i]);" +
                "if(range.compareBoundaryPoints(Range.START_TO_START, markRange) >= 0 && range.compareBoundaryPoints(Range.END_TO_END, markRange) <= 0){" +
                "return true;" +
                "}" +
                "}" +
                "}" +
                "}" +
                "}catch(e){}" +
                "return false;" +
                "})()";
        
        // The script returns true only if the first selection range lies fully inside a single
        // .text-mark element under the common ancestor. Example: selecting two words inside one
        // mark gives true, while a selection that starts before the mark gives false.
        evaluateJavascript(js, result -> {
            try {
                // 解析返回值 - WebView的evaluateJavascript返回布尔值会被转换为JSON字符串
                // 布尔值 true 会被转换为 JSON 字符串 "true"，false 会被转换为 "false"
                boolean hasMark = Boolean.parseBoolean(result);
                // The menu may have closed while the script ran, so it is checked again before
                // updating.
                if (currentMenu != null) {
                    updateMenuItems(hasMark);
                }
            } catch (Exception e) {
                // On a parse failure the menu falls back to showing Mark.
                LogcatUtil.e(TAG, "解析检测结果失败: " + result);
                // 解析失败时按无标记处理
                if (currentMenu != null) {
                    updateMenuItems(false);
                }
            }
            // Reached on both paths because the try and catch above handle every exception, so the
            // guard is always released.
            isMenuUpdating.set(false);
        });
    }

    /**
     * 设置标记背景颜色
     * @param color 颜色值，例如 "#FFFACD" 或 "yellow"
     */
    public void setMarkHighlightColor(String color) {
        // The value is inserted as written into the marking script and the .text-mark CSS rule. A
        // change therefore applies to marks created after the next injectMarkScript or page build.
        this.markHighlightColor = color;
    }


    /**
     * Wraps the platform callback only while text marking is enabled. Otherwise the selection menu
     * is left as the platform builds it.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (enableTextMark) {
            return super.startActionMode(new MarkActionModeCallback(callback));
        }
        return super.startActionMode(callback);
    }

    /**
     * The typed form is used for floating selection toolbars. It gets the Callback2 wrapper so the
     * mode type is passed on unchanged.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        if (enableTextMark) {
            return super.startActionMode(new MarkActionModeCallback2(callback), type);
        }
        return super.startActionMode(callback, type);
    }

    /**
     * 统一设置标记功能菜单（供两个回调类共享，避免重复代码）
     */
    private void setupMarkMenu(ActionMode mode, Menu menu) {
        // Records the mode both on this view and in the static reference, so that onTouchEvent
        // here and dismissCurrentActionMode from any caller can close it.
        currentActionMode = mode;
        // 设置为全局活动的 ActionMode
        sCurrentActiveActionModeRef = new WeakReference<>(mode);
        // Set before the items are added so that script results arriving early can find the menu.
        currentMenu = menu;
        
        // 添加标记菜单项
        MenuItem markItem = menu.add(0, 1001, 0, "标记");
        // SHOW_AS_ACTION_ALWAYS keeps both items on the toolbar itself instead of an overflow
        // menu.
        markItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // 添加取消标记菜单项
        MenuItem unmarkItem = menu.add(0, 1002, 0, "取消标记");
        unmarkItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // 初始状态下，取消标记按钮默认隐藏，标记按钮默认显示
        unmarkItem.setVisible(false);
    }

    /**
     * 设置并显示标记菜单项（在 onPrepareActionMode 中调用）
     */
    private void setupMarkMenuItems(Menu menu) {
        // 查找标记菜单项（应该总是存在）
        MenuItem markItem = menu.findItem(1001);
        // onPrepareActionMode can run many times for one mode. This puts back any missing item
        // and, outside an invalidate, resets the default Mark-only state until the next script
        // result arrives.
        MenuItem unmarkItem = menu.findItem(1002);
        
        // 如果标记菜单项不存在，重新添加
        if (markItem == null) {
            markItem = menu.add(0, 1001, 0, "标记");
            markItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (unmarkItem == null) {
            unmarkItem = menu.add(0, 1002, 0, "取消标记");
            unmarkItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        
        // 非刷新期间默认显示标记按钮，隐藏取消标记按钮
        if (!isInvalidatingMenu.get()) {
            markItem.setVisible(true);
            unmarkItem.setVisible(false);
        }
    }

    /**
     * 统一清理 ActionMode（供两个回调类共享）
     */
    private void cleanupActionMode(ActionMode mode) {
        // 清理当前 ActionMode 引用（如果当前 ActionMode 被销毁，清理引用）
        if (currentActionMode == mode) {
            // Only the mode this view holds is cleared. A destroy callback for an older mode does
            // not erase a newer one.
            currentActionMode = null;
            currentMenu = null;
        }
        // 确保全局引用也被清理（如果指向当前 ActionMode）
        if (sCurrentActiveActionModeRef != null && sCurrentActiveActionModeRef.get() == mode) {
            // The shared reference is cleared only if it still points at this mode, so a mode that
            // another view owns stays reachable.
            sCurrentActiveActionModeRef.clear();
        }
        // Every per-selection flag is reset so that the next selection starts with a fresh menu
        // and tap handling.
        isUserClickUnmark = false;
        // 重置菜单项点击标志
        isActionModeItemClicked.set(false);
        // 重置所有更新标志，防止状态残留
        isMenuUpdating.set(false);
        isInvalidatingMenu.set(false);
    }

    /**
     * 获取当前全局活动的 ActionMode（可能为 null）
     */
    public static ActionMode getCurrentActiveActionMode() {
        // The reference is copied to a local first, so a concurrent reset cannot null it between
        // the check and the get.
        WeakReference<ActionMode> ref = sCurrentActiveActionModeRef;
        return ref != null ? ref.get() : null;
    }

    /**
     * 关闭当前全局活动的 ActionMode
     */
    public static void dismissCurrentActionMode() {
        ActionMode mode = getCurrentActiveActionMode();
        if (mode != null) {
            // finish triggers onDestroyActionMode on the owning view, which then clears both
            // references through cleanupActionMode.
            mode.finish();
        }
    }

    /**
     * Callback包装类
     */
    private class MarkActionModeCallback implements ActionMode.Callback {
        /**
         * Holds the platform callback. Anything this wrapper does not handle is forwarded to it,
         * so copy and other platform features still receive their callbacks.
         */
        private final ActionMode.Callback originalCallback;

        MarkActionModeCallback(ActionMode.Callback callback) {
            this.originalCallback = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The platform callback runs first so its items exist before the mark items are added
            // after them.
            boolean result = originalCallback.onCreateActionMode(mode, menu);
            setupMarkMenu(mode, menu);
            return result;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu is stored again here because the prepare pass may hand over the menu object
            // after the create pass did.
            currentMenu = menu;
            // 设置并显示标记菜单项（等待JavaScript检测结果）
            setupMarkMenuItems(menu);
            // 隐藏平台自动添加的菜单项（如复制、全选、分享等）
            // 只保留我们自定义的"标记"和"取消标记"菜单项
            for (int i = 0; i < menu.size(); i++) {
                // Non-mark items, such as copy or share, are hidden on each prepare pass, because
                // the platform callback can add them again.
                MenuItem item = menu.getItem(i);
                if (item != null && item.getItemId() != 1001 && item.getItemId() != 1002) {
                    // 如果不是我们自定义的菜单项，隐藏它
                    item.setVisible(false);
                }
            }
            // 延迟更新菜单项显示/隐藏，避免在 onPrepareActionMode 期间触发菜单更新
            postDelayed(() -> updateMarkMenuVisibility(), 50);
            // The platform's return value decides whether the menu is redrawn.
            return originalCallback.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // 标记用户点击了菜单项，防止触发外部点击关闭
            isActionModeItemClicked.set(true);
            
            // 处理标记/取消标记点击
            if (item.getItemId() == 1001) {
                // 标记
                isUserClickUnmark = false;
                // The helper acts on the current selection, so it runs before the mode is
                // finished, since finishing can clear the selection.
                markSelectedText();
                // 延迟关闭 ActionMode，确保操作完成
                postDelayed(() -> {
                    // Finishing 200 ms later leaves time for the DOM change to run. The item-click
                    // flag set above stops onTouchEvent from also finishing the mode on the same
                    // tap.
                    mode.finish();
                }, 200);
                return true;
            } else if (item.getItemId() == 1002) {
                // 取消标记
                isUserClickUnmark = true;
                // The item-click flag and the unmark flag are both reset when the mode is
                // destroyed, so they cover this single click only.
                removeSelectedMark();
                // 延迟关闭 ActionMode，确保操作完成
                postDelayed(() -> {
                    mode.finish();
                }, 200);
                return true;
            }
            // 其他菜单项交给原始 Callback 处理
            return originalCallback.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Local state is cleaned before the platform callback is told, so that its work does
            // not see stale menu references.
            cleanupActionMode(mode);
            originalCallback.onDestroyActionMode(mode);
        }
    }

    /**
     * Callback2包装类
     */
    private class MarkActionModeCallback2 extends ActionMode.Callback2 {
        /**
         * Same behaviour as the plain wrapper, extending Callback2 so that startActionMode with a
         * type can use it. Both wrappers share setupMarkMenu, setupMarkMenuItems and
         * cleanupActionMode.
         */
        private final ActionMode.Callback originalCallback;

        MarkActionModeCallback2(ActionMode.Callback callback) {
            this.originalCallback = callback;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // As in the plain wrapper, platform items are created first and the mark items are
            // appended after them.
            boolean result = originalCallback.onCreateActionMode(mode, menu);
            setupMarkMenu(mode, menu);
            return result;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Each prepare pass resets the mark items, hides platform items, and then schedules a
            // script check 50 ms later to pick Mark or Unmark.
            currentMenu = menu;
            // 设置并显示标记菜单项（等待JavaScript检测结果）
            setupMarkMenuItems(menu);
            // 隐藏平台自动添加的菜单项（如复制、全选、分享等）
            // 只保留我们自定义的"标记"和"取消标记"菜单项
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Only the ids 1001 and 1002 survive. Any item a platform adds in later prepare
                // passes is hidden again here.
                if (item != null && item.getItemId() != 1001 && item.getItemId() != 1002) {
                    // 如果不是我们自定义的菜单项，隐藏它
                    item.setVisible(false);
                }
            }
            // 延迟更新菜单项显示/隐藏，避免在 onPrepareActionMode 期间触发菜单更新
            postDelayed(() -> updateMarkMenuVisibility(), 50);
            return originalCallback.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // 标记用户点击了菜单项，防止触发外部点击关闭
            isActionModeItemClicked.set(true);
            
            // 处理标记/取消标记点击
            if (item.getItemId() == 1001) {
                // The mark is applied to the live selection at once, and the mode closes 200 ms
                // later.
                isUserClickUnmark = false;
                markSelectedText();
                // 延迟关闭 ActionMode，确保操作完成
                postDelayed(() -> {
                    mode.finish();
                }, 200);
                return true;
            } else if (item.getItemId() == 1002) {
                // Unmark removes the mark that contains the selection start, and the mode closes
                // 200 ms later.
                isUserClickUnmark = true;
                removeSelectedMark();
                // 延迟关闭 ActionMode，确保操作完成
                postDelayed(() -> {
                    mode.finish();
                }, 200);
                return true;
            }
            return originalCallback.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing through the shared helper keeps the static reference consistent, whichever
            // wrapper created the mode.
            cleanupActionMode(mode);
            originalCallback.onDestroyActionMode(mode);
        }

    }


    /**
     * 标记选中的文本
     */
    public void markSelectedText() {
        // The guard on window.markHelper makes these calls do nothing until injectMarkScript has
        // run for the current page.
        String js = "javascript:window.markHelper && window.markHelper.markSelection()";
        loadUrl(js);
    }

    /**
     * 移除选中的标记
     */
    public void removeSelectedMark() {
        // Removes at most one mark, the nearest one that contains the start of the selection, and
        // then clears the selection.
        String js = "javascript:window.markHelper && window.markHelper.removeSelectedMark()";
        loadUrl(js);
    }

    /**
     * 清除所有标记
     */
    public void clearAllMarks() {
        // Unwraps every .text-mark span in the page, keeping their text in place.
        String js = "javascript:window.markHelper && window.markHelper.clearMarks()";
        loadUrl(js);
    }

    /**
     * 注入JavaScript脚本，用于标记功能
     */
    private void injectMarkScript() {
        // Defines three helpers on window. markSelection wraps the range in a span coloured with
        // markHighlightColor. surroundContents throws when the range cuts through an element, so
        // the fallback extracts the contents into the span and inserts that instead.
        // removeSelectedMark walks up from the start container to the nearest mark and moves its
        // children out before removing it.
        String js = "javascript:(function(){" +
                "window.markHelper = {" +
                "  markSelection: function(){" +
                "    var selection = window.getSelection();" +
                "    if(selection.rangeCount > 0){" +
                "      var range = selection.getRangeAt(0);" +
                "      var span = document.createElement('span');" +
                "      span.className = 'text-mark';" +
                "      span.style.backgroundColor = '" + markHighlightColor + "';" +
                "      try{" +
                "        range.surroundContents(span);" +
                "      }catch(e){" +
                "        var contents = range.extractContents();" +
                "        if(contents){" +
                "          span.appendChild(contents);" +
                "          range.insertNode(span);" +
                "        }" +
                "      }" +
                "      selection.removeAllRanges();" +
                "    }" +
                "  }," +
                "  removeSelectedMark: function(){" +
                "    var selection = window.getSelection();" +
                "    if(selection.rangeCount > 0){" +
                "      var range = selection.getRangeAt(0);" +
                "      var startNode = range.startContainer;" +
                "      var markElement = null;" +
                "      var node = startNode.nodeType === 3 ? startNode.parentNode : startNode;" +
                "      while(node && node !== document.body){" +
                "        if(node.classList && node.classList.contains('text-mark')){" +
                "          markElement = node;" +
                "          break;" +
                "        }" +
                "        node = node.parentNode;" +
                "      }" +
                "      if(markElement){" +
                "        var parent = markElement.parentNode;" +
                "        while(markElement.firstChild){" +
                "          parent.insertBefore(markElement.firstChild, markElement);" +
                "        }" +
                "        parent.removeChild(markElement);" +
                "      }" +
                "      selection.removeAllRanges();" +
                "    }" +
                "  }," +
                "  clearMarks: function(){" +
                "    var marks = document.querySelectorAll('.text-mark');" +
                "    marks.forEach(function(mark){" +
                "      var parent = mark.parentNode;" +
                "      while(mark.firstChild){" +
                "        parent.insertBefore(mark.firstChild, mark);" +
                "      }" +
                "      parent.removeChild(mark);" +
                "    });" +
                "  }" +
                "};" +
                "})()";
        // Running the script again replaces window.markHelper with new functions. Marks already in
        // the page are untouched.
        loadUrl(js);
    }

    /**
     * 注入选择变化监听器，用于检测标记状态并更新菜单
     */
    private void injectSelectionChangeListener() {
        // The _selectionChangeListenerAdded flag keeps repeated injections on the same page from
        // stacking several listeners that would each call onSelectionChange.
        String js = "javascript:(function(){" +
                "if(!window._selectionChangeListenerAdded){" +
                "document.addEventListener('selectionchange', function(){" +
                "if(window.Android && window.Android.onSelectionChange){" +
                "window.Android.onSelectionChange();" +
                "}" +
                "});" +
                "window._selectionChangeListenerAdded = true;" +
                "}" +
                "})()";
        loadUrl(js);
    }

    /**
     * 注入 sk-exam-audio-player 皮肤 JS/CSS（仅当未使用 preserveOriginalFonts 时，试题内容）。
     */
    private void injectExamAudioSkin() {
        // Skips when the skin is disabled or original fonts are kept. The overflow reset
        // afterwards stops the skinned player from causing sideways scrolling.
        if (!enableExamAudioSkin || preserveOriginalFonts) return;
        // Uses evaluateJavascript without a callback, so the script's return value is discarded.
        evaluateJavascript(ExamAudioSkinHelper.getSkinInjectScript(), null);
        applyExamAudioSkinDarkMode();
        loadUrl("javascript:(function(){document.body.style.overflowX='hidden';document.documentElement.style.overflowX='hidden';})()");
    }

    /**
     * 给皮肤设置暗黑模式（跟随题目内 WebView 背景深色）
     */
    private void applyExamAudioSkinDarkMode() {
        // Sends the current dark-mode state to the skin object when the page has one. Without it
        // the script does nothing.
        if (!enableExamAudioSkin || getContext() == null) return;
        boolean isDark = DarkModeUtils.isDarkMode(getContext());
        loadUrl("javascript:(function(){" +
                "if(window._skExamAudioSkin){window._skExamAudioSkin.setDark(" + isDark + ");}" +
                "})()");
    }

    /**
     * 注入“同一时刻仅允许播一条、每题每条仅播一次”的 JS。
     * 点击播放会先禁用其它所有 audio；播放开始/结束都通知原生协调器。
     * 通过 '_played' 参数恢复本次会话中已播放的音频，确保切换题目后仍然置灰。
     */
    private void injectAudioOnePlayRestriction() {
        // 启用皮肤时先注入 sk-exam-audio-player 皮肤
        if (enableExamAudioSkin && !preserveOriginalFonts) {
            injectExamAudioSkin();
        }
        // Single quotes are escaped because the prefix sits inside a single-quoted JS literal.
        String keyPrefix = audioKey != null ? audioKey.replace("'", "\\'") : "";
        // 从全局缓存读取该题已播放的音频 key，重新渲染时体现置灰
        Set<String> played = audioQuestionId != null
                ? WebViewAudioCoordinator.getPlayedAudioKeys(audioQuestionId)
                : new HashSet<>();
        // Builds a JS array literal from the stored keys. Example: keys k and k_1 give
        // ['k','k_1'], and an empty set gives []. The order follows the set's iteration order,
        // which the script does not depend on.
        StringBuilder playedArr = new StringBuilder("[");
        for (String k : played) {
            if (playedArr.length() > 1) playedArr.append(",");
            playedArr.append("'").append(k.replace("'", "\\'")).append("'");
        }
        playedArr.append("]");
        // Each audio gets the key prefix for index 0 and prefix plus _index for the rest. Example:
        // with prefix A the keys are A, A_1, A_2. Audio whose key is in _played starts greyed. A
        // play event is cancelled when the audio has already played or another audio is current.
        // The first play greys the others and reports the start. ended, or a timeupdate within 0.1
        // s of the duration, runs doEnded once, which greys the audio, frees the others and
        // reports the end.
        String js = "(function(){" +
                "var _keyPrefix='" + keyPrefix + "';" +
                "var _played=" + playedArr + ";" +
                GRAY_CHAIN +
                "function setOthersDisabled(disabled){" +
                "var list=document.getElementsByTagName('audio');" +
                "var cur=window._audioOneCurrentPlaying;" +
                "for(var i=0;i<list.length;i++){" +
                "if(list[i]!==cur&&!list[i]._hasPlayed){grayChain(list[i],disabled);}" +
                "}" +
                "}" +
                "function notifyPlayStarted(){try{if(window.WebViewAudio&&window.WebViewAudio.onAudioPlayStarted)window.WebViewAudio.onAudioPlayStarted();}catch(e){}}" +
                "function notifyPlayEnded(key){try{if(window.WebViewAudio&&window.WebViewAudio.onAudioEnded)window.WebViewAudio.onAudioEnded(key||'');}catch(e){}}" +
                "function findAudio(el){" +
                "var n=el;while(n&&n!==document.body){" +
                "if(n.tagName==='AUDIO')return n;" +
                "if(n.classList&&n.classList.contains('sk-exam-audio-player')){var inner=n.querySelector('audio');if(inner)return inner;}" +
                "var inner=n.querySelector&&n.querySelector('audio');if(inner)return inner;" +
                "n=n.parentElement;" +
                "}" +
                "return null;" +
                "}" +
                "function setupAudio(audio,idx){" +
                "if(audio._audioOnePlaySetup)return;" +
                "audio._audioOnePlaySetup=true;" +
                "var k=_keyPrefix+(idx>0?'_'+idx:'');" +
                "audio._audioKey=k;" +
                "var alreadyPlayed=_played.indexOf(k)>=0;" +
                "audio._hasPlayed=alreadyPlayed;" +
                "if(alreadyPlayed){grayChain(audio,true);}" +
                "function doEnded(){" +
                "if(audio._hasNotifiedEnded)return;" +
                "audio._hasNotifiedEnded=true;" +
                "audio._hasPlayed=true;" +
                "window._audioOneCurrentPlaying=null;" +
                "grayChain(audio,true);" +
                "setOthersDisabled(false);" +
                "notifyPlayEnded(audio._audioKey);" +
                "}" +
                "audio.addEventListener('ended',function(){doEnded();});" +
                "audio.addEventListener('timeupdate',function(){" +
                "if(audio._hasNotifiedEnded)return;" +
                "if(audio.duration&&!isNaN(audio.duration)&&audio.currentTime>=Math.max(0,audio.duration-0.1))doEnded();" +
                "});" +
                "audio.addEventListener('play',function(){" +
                "if(audio._hasPlayed){audio.pause();audio.currentTime=0;return;}" +
                "var cur=window._audioOneCurrentPlaying;" +
                "if(cur&&cur!==audio){audio.pause();audio.currentTime=0;return;}" +
                "if(!cur){" +
                "window._audioOneCurrentPlaying=audio;" +
                "grayChain(audio,true);" +
                "setOthersDisabled(true);" +
                "notifyPlayStarted();" +
                "}" +
                "});" +
                "}" +
                "if(!window._audioOnePlayInjected){" +
                "window._audioOnePlayInjected=true;" +
                "window._audioOneCurrentPlaying=null;" +
                "function onPointerDown(e){" +
                "var a=findAudio(e.target);" +
                "if(!a)return;" +
                "if(a._hasPlayed){e.preventDefault();e.stopPropagation();return;}" +
                "var cur=window._audioOneCurrentPlaying;" +
                "if(cur&&cur!==a){e.preventDefault();e.stopPropagation();return;}" +
                "}" +
                "document.addEventListener('pointerdown',onPointerDown,true);" +
                "document.addEventListener('touchstart',onPointerDown,true);" +
                "}" +
                "var audios=document.getElementsByTagName('audio');" +
                "for(var i=0;i<audios.length;i++)setupAudio(audios[i],i);" +
                "})()";
        // No callback is passed, so the main thread does not wait on the script's result.
        evaluateJavascript(js, null);
    }

    /** JS 公共置灰 helper：向上最多 6 层同步设置/移除半透明与 pointer-events:none */
    private static final String GRAY_CHAIN =
            "function grayChain(a,g){var e=a,d=0;while(e&&e!==document.body&&d<6){if(g){e.style.setProperty('opacity','0.5','important');e.style.setProperty('pointer-events','none','important');}else{e.style.removeProperty('opacity');e.style.removeProperty('pointer-events');}e=e.parentNode;d++;}}";

    /**
     * 全局协调器：同一时刻仅允许一个 WebView 内的音频播放，且通知播放开始/结束以控制试题区左滑
     */
    private static class WebViewAudioCoordinator {
        /**
         * Weak references let WebViews be collected without unregistering. The copy-on-write list
         * lets iteration run while register and removeAll change it.
         */
        private static final List<WeakReference<WebViewFontScaleText>> sRegistry = new CopyOnWriteArrayList<>();
        /**
         * The single view recorded as playing, or null. It is read and written on the main thread,
         * because the bridge callbacks post there first.
         */
        private static WebViewFontScaleText sCurrentPlaying = null;
        /** 触摸结束后延迟检查当前播放页的 DOM 状态，兜底解锁 */
        private static Runnable sClearCheckRunnable = null;
        /** 播放期间的监控定时器，用于检测 DOM 状态变化（如播放完自动关闭） */
        private static Runnable sPlayingMonitorRunnable = null;
        /**
         * The first check runs this long after a touch ends. Later checks repeat every 500 ms for
         * as long as audio plays.
         */
        private static final long CLEAR_CHECK_DELAY_MS = 150;
        /**
         * Poll interval for the playing monitor, which releases the lock once the page reports no
         * playing audio.
         */
        private static final long PLAYING_MONITOR_INTERVAL_MS = 800;
        /**
         * Bound to the main looper, so every delayed check and retry runs on the same thread that
         * handles the bridge callbacks.
         */
        private static final Handler sHandler = new Handler(Looper.getMainLooper());
        /** 全局缓存：questionId -> played audioKeys，重新渲染时恢复置灰 */
        private static final Map<String, Set<String>> sPlayedAudioStore = new ConcurrentHashMap<>();

        /**
         * 页面加载完成后检查当前协调器的播放状态，如有其他页面正播放就禁用本页音频。
         */
        static void notifyPageReady(WebViewFontScaleText pageWv) {
            // Only a different view playing causes greying. A page reloaded inside the playing
            // view itself is left alone.
            WebViewFontScaleText playing = sCurrentPlaying;
            if (playing != null && playing != pageWv) {
                pageWv.setBlockedByOtherAudio(true);
                try {
                    pageWv.evaluateJavascript("(function(){" + GRAY_CHAIN + "var audios = document.getElementsByTagName('audio');for(var i=0;i<audios.length;i++){if(!audios[i]._hasPlayed){ grayChain(audios[i], true); }}})()", null);
                } catch (Exception ignored) {}
            }
        }

        /** 获取指定题目已播放的音频 key 集合（不存在时创建空 set） */
        static Set<String> getPlayedAudioKeys(String questionId) {
            // computeIfAbsent stores the empty set it creates, so a lookup for a new question also
            // adds an entry to the store.
            return sPlayedAudioStore.computeIfAbsent(questionId, k -> new HashSet<>());
        }

        /** 标记指定题目的某个音频为已播放 */
        static void markAudioPlayed(String questionId, String audioKey) {
            // A call with a missing question or key is ignored, so no set is created under a null
            // id.
            if (questionId == null || audioKey == null) return;
            getPlayedAudioKeys(questionId).add(audioKey);
        }

        /**
         * Adding skips a view that is already registered, so it never appears twice. Removing also
         * drops references whose view has been collected.
         */
        static void register(WebViewFontScaleText pageWv, boolean enable) {
            if (enable) {
                for (WeakReference<WebViewFontScaleText> ref : sRegistry)
                    if (ref.get() == pageWv) return;
                sRegistry.add(new WeakReference<>(pageWv));
            } else {
                List<WeakReference<WebViewFontScaleText>> toRemove = new ArrayList<>();
                for (WeakReference<WebViewFontScaleText> ref : sRegistry) {
                    WebViewFontScaleText pw = ref.get();
                    if (pw == null || pw == pageWv) toRemove.add(ref);
                }
                sRegistry.removeAll(toRemove);
            }
        }

        /**
         * Unwraps ContextWrapper layers until an Activity is found, and returns null if none is.
         * The result scopes the coordinator's work to views on the same screen.
         */
        private static Activity getActivity(View view) {
            Context c = view.getContext();
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) return (Activity) c;
                c = ((ContextWrapper) c).getBaseContext();
            }
            return c instanceof Activity ? (Activity) c : null;
        }

        /**
         * Returns the registered views that have one-play audio enabled and share refWv's
         * Activity, refWv itself included. Cleared references found along the way are removed from
         * the registry.
         */
        private static List<WebViewFontScaleText> findAllWebViews(WebViewFontScaleText refWv) {
            Activity activity = getActivity(refWv);
            // Without an Activity no views are returned, so a view built on an application context
            // is never paused or greyed through this path.
            if (activity == null) return new ArrayList<>();
            List<WebViewFontScaleText> result = new ArrayList<>();
            List<WeakReference<WebViewFontScaleText>> toRemove = new ArrayList<>();
            for (WeakReference<WebViewFontScaleText> ref : sRegistry) {
                WebViewFontScaleText pw = ref.get();
                if (pw == null) {
                    toRemove.add(ref);
                    continue;
                }
                if (!pw.isAudioOnePlayEnabled()) continue;
                Activity pa = getActivity(pw);
                if (pa != null && pa == activity) result.add(pw);
            }
            if (!toRemove.isEmpty()) sRegistry.removeAll(toRemove);
            return result;
        }

        /**
         * If another view already owns playback, the caller's audio is paused, reset and greyed,
         * and its start is refused. Otherwise the caller becomes the playing view, the monitor
         * starts, swiping is locked, and every other view in the Activity is paused, reset and
         * greyed.
         */
        static void onAudioPlayStarted(WebViewFontScaleText pageWv, boolean isPageWebView) {
            boolean externalStarter = (sCurrentPlaying != null && sCurrentPlaying != pageWv);
            if (externalStarter) {
                // 已有其它页面在播放：停止并禁用本页发起的播放
                try {
                    // PAUSE_AND_RESET_JS first removes the grey from unplayed audio, and
                    // DISABLE_AUDIO_JS then adds it back, so the page ends up paused, at position
                    // zero and greyed.
                    pageWv.evaluateJavascript(PAUSE_AND_RESET_JS, null);
                    pageWv.evaluateJavascript(DISABLE_AUDIO_JS, null);
                } catch (Exception ignored) {}
                pageWv.setBlockedByOtherAudio(true);
                return;
            }

            sCurrentPlaying = pageWv;
            startPlayingMonitor();
            // The callback passes true, so swiping is locked whenever a start is accepted here.
            if (isPageWebView) notifyViewPagerScrollState(pageWv, false);
            for (WebViewFontScaleText other : findAllWebViews(pageWv)) {
                if (other != pageWv) {
                    other.setBlockedByOtherAudio(true);
                    try {
                        other.evaluateJavascript(PAUSE_AND_RESET_JS, null);
                        other.evaluateJavascript(DISABLE_AUDIO_JS, null);
                    } catch (Exception ignored) {}
                }
            }
        }
        /**
         * The key is recorded as played even when the caller is not the playing view. A stale end
         * event therefore still greys that audio on the next render.
         */
        static void onAudioEnded(WebViewFontScaleText pageWv, String questionId, String audioKey) {
            cancelClearIfNoAudioPlaying();
            cancelPlayingMonitor();
            if (questionId != null && audioKey != null)
                markAudioPlayed(questionId, audioKey);
            // Only the playing view's end releases the lock. Its own audio is re-enabled at once
            // and again at 50, 150 and 300 ms, in case page scripts grey it again after the end
            // event.
            if (sCurrentPlaying == pageWv) {
                sCurrentPlaying = null;
                notifyViewPagerScrollState(pageWv, true);
                runEnableAudioOnAll(pageWv);
                sHandler.postDelayed(() -> runEnableAudioOnAll(pageWv), 50);
                sHandler.postDelayed(() -> runEnableAudioOnAll(pageWv), 150);
                sHandler.postDelayed(() -> runEnableAudioOnAll(pageWv), 300);
            }
        }

        /**
         * The grey is applied only to audio not yet marked _hasPlayed, so audio that has already
         * played keeps its own grey state.
         */
        private static final String DISABLE_AUDIO_JS =
                "(function(){" + GRAY_CHAIN + "var audios = document.getElementsByTagName('audio');" +
                "for(var i=0;i<audios.length;i++){if(!audios[i]._hasPlayed){ grayChain(audios[i], true); }}})()";
        private static final String ENABLE_AUDIO_JS =
                "(function(){" + GRAY_CHAIN + "var audios = document.getElementsByTagName('audio');" +
                "for(var i=0;i<audios.length;i++){if(!audios[i]._hasPlayed){ grayChain(audios[i], false); }}})()";
        /**
         * Besides pausing and rewinding, this resets the skin UI when present and removes the grey
         * from unplayed audio.
         */
        private static final String PAUSE_AND_RESET_JS =
                "(function(){" + GRAY_CHAIN + "var audios = document.getElementsByTagName('audio');for(var i=0;i<audios.length;i++){var a = audios[i];a.pause(); a.currentTime = 0;if(window._skExamAudioSkin){window._skExamAudioSkin.resetUi(a);}if(!a._hasPlayed){ grayChain(a, false); }}})()";
        /**
         * Returns the string true or false. evaluateJavascript hands it back JSON-quoted, which is
         * why callers test it with contains.
         */
        private static final String CHECK_AUDIO_PLAYING_JS =
                "(function(){var a=document.querySelectorAll('audio');for(var i=0;i<a.length;i++){if(!a[i].paused&&!a[i].ended)return 'true';}return 'false';})()";

        /**
         * Ungreys unplayed audio in every enabled view of the same Activity, including the one
         * passed in. A redraw follows each script because some pages do not repaint after style
         * changes.
         */
        private static void runEnableAudioOnAll(WebViewFontScaleText exceptStarter) {
            for (WebViewFontScaleText pw : findAllWebViews(exceptStarter)) {
                pw.setBlockedByOtherAudio(false);
                try {
                    pw.evaluateJavascript(ENABLE_AUDIO_JS, result -> {
                        pw.post(() -> {
                            pw.invalidate();
                            pw.requestLayout();
                        });
                    });
                } catch (Exception ignored) {}
            }
        }

        /**
         * Only ExamActivity can toggle its ViewPager, so views in any other Activity leave paging
         * alone.
         */
        private static void notifyViewPagerScrollState(WebViewFontScaleText pw, boolean canScroll) {
            Activity activity = getActivity(pw);
            if (activity instanceof ExamActivity) {
                ((ExamActivity) activity).setVpViewPagerCanScroll(canScroll);
            }
        }


        /** 是否正在播放音频（任一 WebView 内有 audio 正在播放） */
        static boolean isAudioPlaying() {
            // Reflects the coordinator record only. See the notes on the monitor and the clear
            // check for how it becomes false.
            return sCurrentPlaying != null;
        }

        /** 是否是因为退到后台而暂停的音频标志 */
        private static boolean sPausedForBackground = false;

        /**
         * The script runs on every registered view and also on the playing view. Clearing
         * _audioOneCurrentPlaying in each page lets any audio start again. Swiping is unlocked
         * only if some view was recorded as playing.
         */
        static void stopAll(boolean resetProgress) {
            cancelPlayingMonitor();
            evaluateOnAll(resetProgress ? PAUSE_AND_RESET_JS : "(function(){var audios=document.getElementsByTagName('audio');for(var i=0;i<audios.length;i++){audios[i].pause();}})()");
            evaluateOnAll("(function(){window._audioOneCurrentPlaying=null;})()");
            WebViewFontScaleText playing = sCurrentPlaying;
            sCurrentPlaying = null;
            sPausedForBackground = false;
            if (playing != null) notifyViewPagerScrollState(playing, true);
        }

        /** 仅暂停音频但不重置播放进度，用于退到后台时保持当前播放位置 */
        static void pauseKeepPosition() {
            // Cancelling the monitor keeps a paused page from being seen as finished and having
            // its lock released while the app is in the background.
            if (sCurrentPlaying == null) return;
            cancelPlayingMonitor();
            sPausedForBackground = true;
            evaluateOnAll("(function(){var audios=document.getElementsByTagName('audio');for(var i=0;i<audios.length;i++){audios[i].pause();}})()");
        }

        /** 恢复之前退到后台而暂停的音频 */
        static void resumePaused() {
            // Both the background flag and the playing record must be present. This happens only
            // after pauseKeepPosition, and before anything that clears the record.
            if (!sPausedForBackground) return;
            WebViewFontScaleText playing = sCurrentPlaying;
            if (playing == null) return;
            sPausedForBackground = false;
            try {
                // RESUME_PLAYING_JS restarts the first audio in the page that has progress and has
                // not ended, then stops looking.
                playing.evaluateJavascript(RESUME_PLAYING_JS, null);
            } catch (Exception ignored) {}
            // The monitor restarts so that the lock is released once the resumed audio finishes.
            startPlayingMonitor();
        }

        /**
         * Script failures on single views are ignored so the rest still receive it. The playing
         * view gets the script a second time if it is also registered.
         */
        private static void evaluateOnAll(String js) {
            for (WeakReference<WebViewFontScaleText> ref : sRegistry) {
                WebViewFontScaleText pw = ref.get();
                if (pw != null) {
                    try {
                        pw.evaluateJavascript(js, null);
                    } catch (Exception e) {
                        // 执行失败时忽略
                    }
                }
            }
            // 同时对当前播放者执行
            WebViewFontScaleText playing = sCurrentPlaying;
            if (playing != null) {
                try {
                    playing.evaluateJavascript(js, null);
                } catch (Exception ignored) {}
            }
        }

        private static final String RESUME_PLAYING_JS =
                "(function(){var audios=document.getElementsByTagName('audio');for(var i=0;i<audios.length;i++){if(audios[i].currentTime>0&&!audios[i].ended){audios[i].play();break;}}})()";

        /** 重置协调器：清空播放记录、恢复左滑并解除所有页面的置灰 */
        static void reset(Activity activity) {
            // Clears every static record, including played keys and pending checks, unlocks
            // swiping on the given Activity, and ungreys unplayed audio in every live registered
            // view.
            cancelClearIfNoAudioPlaying();
            cancelPlayingMonitor();
            sCurrentPlaying = null;
            sPlayedAudioStore.clear();
            if (activity instanceof ExamActivity) {
                ((ExamActivity) activity).setVpViewPagerCanScroll(true);
            }
            // Live views are collected first and their scripts sent afterwards, so no script runs
            // while the registry is still being walked.
            List<WebViewFontScaleText> alive = new ArrayList<>();
            for (WeakReference<WebViewFontScaleText> ref : sRegistry) {
                WebViewFontScaleText pw = ref.get();
                if (pw != null) {
                    pw.setBlockedByOtherAudio(false);
                    alive.add(pw);
                }
            }
            for (WebViewFontScaleText pw : alive) {
                try {
                    pw.evaluateJavascript(ENABLE_AUDIO_JS, null);
                } catch (Exception ignored) {}
            }
        }

        /**
         * Removes the pending clear check, if any, so that a later schedule starts a fresh timer.
         */
        static void cancelClearIfNoAudioPlaying() {
            Runnable r = sClearCheckRunnable;
            if (r != null) {
                sHandler.removeCallbacks(r);
                sClearCheckRunnable = null;
            }
        }

        /**
         * Removes a pending poll. A poll already waiting on its script result can still release
         * the lock when the result arrives.
         */
        private static void cancelPlayingMonitor() {
            Runnable r = sPlayingMonitorRunnable;
            if (r != null) {
                sHandler.removeCallbacks(r);
                sPlayingMonitorRunnable = null;
            }
        }

        /**
         * Starts a fresh poll every 800 ms against the playing view. When that page reports no
         * audio playing, or the script call throws, the lock is released and all views are
         * ungreyed. Otherwise the poll runs again.
         */
        private static void startPlayingMonitor() {
            cancelPlayingMonitor();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    WebViewFontScaleText anchor = sCurrentPlaying;
                    // The record can be cleared elsewhere between polls, and in that case the
                    // monitor simply stops.
                    if (anchor == null) {
                        sPlayingMonitorRunnable = null;
                        return;
                    }
                    try {
                        anchor.evaluateJavascript(CHECK_AUDIO_PLAYING_JS, result -> {
                            if (result != null && result.contains("false")) {
                                sPlayingMonitorRunnable = null;
                                sCurrentPlaying = null;
                                notifyViewPagerScrollState(anchor, true);
                                runEnableAudioOnAll(anchor);
                            } else {
                                sHandler.postDelayed(this, PLAYING_MONITOR_INTERVAL_MS);
                            }
                        });
                    } catch (Exception e) {
                        sPlayingMonitorRunnable = null;
                        sCurrentPlaying = null;
                        notifyViewPagerScrollState(anchor, true);
                        runEnableAudioOnAll(anchor);
                    }
                }
            };
            sPlayingMonitorRunnable = r;
            sHandler.postDelayed(r, PLAYING_MONITOR_INTERVAL_MS);
        }

        /**
         * Runs after each touch ends on a one-play view. The first check comes 150 ms later and
         * repeats every 500 ms while audio still plays, so a lock whose audio was stopped from the
         * player controls is released.
         */
        static void scheduleClearIfNoAudioPlaying() {
            cancelClearIfNoAudioPlaying();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    WebViewFontScaleText a = sCurrentPlaying;
                    // With nothing recorded as playing there is nothing to release, and the check
                    // ends without posting again.
                    if (a == null) return;
                    try {
                        a.evaluateJavascript(CHECK_AUDIO_PLAYING_JS, result -> {
                            if (result != null && result.contains("false")) {
                                sClearCheckRunnable = null;
                                cancelPlayingMonitor();
                                sCurrentPlaying = null;
                                notifyViewPagerScrollState(a, true);
                                runEnableAudioOnAll(a);
                            } else {
                                // The field is updated so that cancelClearIfNoAudioPlaying can
                                // still remove the repeated check.
                                sClearCheckRunnable = this;
                                sHandler.postDelayed(this, 500);
                            }
                        });
                    } catch (Exception e) {
                        sClearCheckRunnable = null;
                        cancelPlayingMonitor();
                        sCurrentPlaying = null;
                        notifyViewPagerScrollState(a, true);
                        runEnableAudioOnAll(a);
                    }
                }
            };
            sClearCheckRunnable = r;
            sHandler.postDelayed(r, CLEAR_CHECK_DELAY_MS);
        }
    }

    /**
     * 重写 loadDataWithBaseURL 方法，在注入 HTML 内容时优化代码块格式
     */
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // 在注入页面内容之前，先优化 HTML 内容中的代码块格式
        String optimizedData = processHtmlData(data);
        // Every HTML load through this method is rewritten first, so callers pass a bare fragment
        // and get a full page with CSS.
        super.loadDataWithBaseURL(baseUrl, optimizedData, mimeType, encoding, historyUrl);
    }

    /**
     * 处理 HTML 数据，优化代码块格式并包装为完整页面
     */
    private String processHtmlData(String htmlData) {
        // A null fragment becomes an empty string, so the wrapper page still loads with its styles
        // and an empty body.
        if (htmlData == null) {
            return "";
        }
        String processed = htmlData;

        // 处理 pre/code 标签，清理空白字符
        processed = preprocessCodeBlocks(processed);

        // 构建完整的 HTML 内容，包括 CSS 样式
        return buildCompleteHtml(processed, preserveOriginalFonts ? "" : buildFontCSS());
    }

    /**
     * 预处理 HTML 中的代码块标签，优化格式
     * 确保代码块不会隔行显示
     */
    private String preprocessCodeBlocks(String htmlContent) {
        // Runs only when the text holds the exact tag <pre> and some <code tag. A <pre> with
        // attributes does not trigger this and is not matched below.
        if (!htmlContent.contains("<pre>") || !htmlContent.contains("<code")) {
            return htmlContent;
        }

        // Example: "<p>x</p>\n<pre>\n<code>a</code>\n</pre>\n\n<p>&nbsp;</p>\n<p>y</p>" becomes
        // "<p>x</p><pre><code>a</code></pre><p>y</p>" after the steps below.
        String processed = htmlContent;

        // 1. 清理 <pre> 前的空白字符
        processed = processed.replaceAll("\\s*<pre>", "<pre>");

        // 2. 清理 <pre> 和 <code> 之间的换行符
        processed = processed.replaceAll("<pre>\\r?\\n\\s*<code", "<pre><code");

        // 3. 清理 </code> 和 </pre> 之间的换行符
        processed = processed.replaceAll("</code>\\r?\\n\\s*</pre>", "</code></pre>");

        // 4. 反复清理 </pre> 后的换行、空段落和空白，直到不再变化
        boolean changed = true;
        // The loop repeats because removing one empty paragraph can bring more whitespace or
        // another empty paragraph next to </pre>. It stops on the first pass that changes nothing.
        while (changed) {
            String before = processed;
            processed = processed.replaceAll("</pre>\\r?\\n+", "</pre>");
            // 处理 </pre> 后的空段落
            processed = processed.replaceAll("</pre>\\s*<p>&nbsp;</p>\\s*", "</pre>");
            // 清理 </pre> 后的空白
            processed = processed.replaceAll("</pre>\\s+", "</pre>");
            // Every replacement either shortens the text or leaves it unchanged, so the loop
            // always terminates.
            changed = !processed.equals(before);
        }

        return processed;
    }

    /**
     * 构建字体 CSS
     * 根据机型使用不同的系统字体
     */
    private String buildFontCSS() {
        // 根据机型获取系统字体名称
        String fontFamily = getSpecificSystemFont();
        // !important lets these rules win over inline styles in the exam HTML. break-all lets long
        // unbroken text, such as code, wrap inside the view.
        String fontCSS = 
                    "<style>" +
                    "html, body, div, p, span, pre, code, a, li, td, th, h1, h2, h3, h4, h5, h6 { " +
                    "  font-family: " + fontFamily + " !important; " +
                    "  font-weight: " + (useBoldFont ? "bold" : "normal") + " !important; " +
                    "  font-style: normal !important; " +
                    "  word-wrap: break-word !important; " +
                    "  word-break: break-all !important; " +
                    "  -webkit-font-smoothing: antialiased !important; " +
                    "  -moz-osx-font-smoothing: grayscale !important; " +
                    "  -webkit-text-size-adjust: 100% !important; " +
                    "  text-size-adjust: 100% !important; " +
                    "}" +
                    "</style>";
        // The font list is worked out a second time just for the log line, and it matches the
        // value used in the CSS.
        LogcatUtil.d(TAG, "buildFontCSS: 使用系统字体CSS，字体: " + getSpecificSystemFont());
        return fontCSS;
    }
    
    /**
     * 根据机型获取特定系统字体
     * 支持：小米(MiSans)、华为/荣耀(HarmonyOS)、OPPO(OPPOSans)、vivo(vivoSans)
     * 其他机型使用 Roboto
     */
    private String getSpecificSystemFont() {
        // Matching uses contains on the lowercased manufacturer, so a value such as "Xiaomi Inc"
        // still selects the first branch.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        
        // Each list falls back to Roboto and then the generic sans-serif, so a device without the
        // named font still renders text.
        if (manufacturer.contains("xiaomi")) {
            // 小米使用 MiSans
            return "'MiSans', 'Roboto', sans-serif";
        } else if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            // 鸿蒙使用 HarmonyOS Sans
            return "'HarmonyOS Sans', 'Roboto', sans-serif";
        } else if (manufacturer.contains("oppo")) {
            // OPPO 使用 OPPOSans
            return "'OPPOSans', 'Roboto', sans-serif";
        } else if (manufacturer.contains("vivo")) {
            // vivo 使用 vivoSans
            return "'vivoSans', 'Roboto', sans-serif";
        } else {
            // 其他机型使用 Roboto
            return "'Roboto', 'Noto Sans CJK SC', sans-serif";
        }
    }

    /**
     * 判断当前 WebView 是否位于 RecyclerView 选项区域内
     */
    private boolean isInsideOptionRecyclerView() {
        // Returns true when any ancestor is a RecyclerView, not only option lists, so a question
        // view hosted in a RecyclerView is treated as an option too.
        View current = getParent() instanceof View ? (View) getParent() : null;
        while (current != null) {
            if (current instanceof RecyclerView) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /**
     * 按主题设置直接父容器的背景（位于 RecyclerView 内时不处理）
     */
    private void applyThemeToParent(boolean isDark) {
        // The first walk exits if any ancestor is a RecyclerView. Otherwise only the direct parent
        // is themed, with a fixed opaque colour in dark mode and a white rounded drawable in light
        // mode.
        View current = getParent() instanceof View ? (View) getParent() : null;
        if (current == null) return;
        while (current != null && !(current instanceof RecyclerView)) {
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        if (current != null) return;
        current = getParent() instanceof View ? (View) getParent() : null;
        if (current == null) return;
        if (isDark) {
            current.setBackgroundColor(0xFF1E1E1E);
        } else {
            // 白天模式：白色圆角背景
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.WHITE);
            if (getContext() != null) {
                // The corner radius comes from the dp_10 dimension resource, so it scales with
                // screen density.
                float radius = getContext().getResources().getDimension(com.obmetra.compet.R.dimen.dp_10);
                gd.setCornerRadius(radius);
            }
            current.setBackground(gd);
        }
        // invalidate makes the parent redraw with the new background right away.
        current.invalidate();
    }

    /**
     * 构建完整的 HTML 内容
     * 根据是否为选项和主题模式（日间/夜间）设置背景颜色
     * 如果 preserveOriginalFonts 为 true，则只注入基础样式，保持原始字体
     */
    private String buildCompleteHtml(String processedData, String cssStyle) {
        // The preserve branch adds only reset and sizing rules, with a transparent background, and
        // leaves fonts, colours and padding to the exam HTML.
        if (preserveOriginalFonts) {
            return "<!DOCTYPE html>\n" +
                   "<html>\n" +
                   "<head>\n" +
                   "<meta charset='UTF-8'>\n" +
                   "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=3.0'>\n" +
                   "<style>\n" +
                   "body, html { margin: 0; padding: 0; word-wrap: break-word; word-break: break-word; background-color: transparent; }\n" +
                   "img { max-width: 100% !important; height: auto !important; }\n" +
                   "table { max-width: 100% !important; }\n" +
                   "video, audio { max-width: 100% !important; }\n" +
                   "</style>\n" +
                   "</head>\n" +
                   "<body>\n" +
                   processedData +
                   "</body>\n" +
                   "</html>";
        } else {
            // The theme is read once, at build time. Later theme changes need refreshDarkMode to
            // restyle a page that is already loaded.
            boolean isNightMode = DarkModeUtils.isDarkMode(getContext());
            
            // 判断是否为选项
            boolean isOption = Boolean.TRUE.equals(getTag(TAG_OPTION_ITEM)) || isInsideOptionRecyclerView();
            
            // 根据是否为选项和日/夜间模式设置背景颜色
            // 选项：统一透明背景
            // 日间：白色背景
            // 夜间：深色背景
            String backgroundColor;
            // Options are transparent so the row behind them shows through. Questions get a solid
            // page colour that depends on the theme.
            if (isOption) {
                backgroundColor = "transparent";
            } else if (isNightMode) {
                backgroundColor = "#2a2a2a";
            } else {
                backgroundColor = "#ffffff";
            }
            
            // Text colour follows only the theme and is the same for options and questions.
            String textColor = isNightMode ? "#e0e0e0" : "#333333";
            // Rules are ordered so that the font CSS comes last. The .text-mark rule uses
            // markHighlightColor, so marks restored in HTML are coloured even before the mark
            // script runs. With the skin off, plain rules force audio and player-like elements to
            // full width and the page colours.
            String extraStyle = "<style>" +
                               "p{margin:0 !important;}" +
                               "pre{margin:0 !important;padding:0 !important;display:inline !important;white-space:pre-wrap !important;word-break:break-all !important;}" +
                               "code{margin:0 !important;padding:0 !important;display:inline !important;white-space:pre-wrap !important;word-break:break-all !important;}" +
                               ".text-mark{background-color:" + markHighlightColor + " !important;}" +
                               (enableExamAudioSkin ? ExamAudioSkinHelper.getStyleCss() : "audio{max-width:100% !important;width:100% !important;box-sizing:border-box !important;background-color:" + backgroundColor + " !important;}div[class*='audio'],div[class*='player'],span[class*='audio'],span[class*='player']{max-width:100% !important;width:100% !important;box-sizing:border-box !important;overflow:visible !important;background-color:" + backgroundColor + " !important;color:" + textColor + " !important;}") +
                               "body,html{overflow-x:hidden !important;max-width:100% !important;word-wrap:break-word !important;word-break:break-all !important;background-color:" + backgroundColor + " !important;color:" + textColor + " !important;}" +
                               (cssStyle != null ? cssStyle : "") +
                               "</style>";
            // The inline body style repeats the colours so they apply even if a stylesheet rule is
            // overridden. The 12px padding is added only in this branch.
            return "<!DOCTYPE html>\n" +
                   "<html>\n" +
                   "<head>\n" +
                   "<meta charset='UTF-8'>\n" +
                   "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=3.0'>\n" +
                   extraStyle +
                   "</head>\n" +
                   "<body style='margin: 0; padding: 12px; word-wrap: break-word; word-break: break-all; background-color: " + backgroundColor + "; color: " + textColor + "'>\n" +
                   processedData +
                   "</body>\n" +
                   "</html>";
        }
    }

    /**
     * 根据夜间模式更新 WebView 背景
     */
    private void updateWebViewBackground(Context context) {
        // In dark mode the view itself is transparent and the page CSS supplies the dark colour.
        // In light mode it is white, to match the page.
        if (DarkModeUtils.isDarkMode(context)) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 刷新夜间模式样式（主题切换时调用）
     * 更新 WebView 与父容器背景，并通过 JS 更新页面内背景色和文字颜色
     * 注意：选项区域的 WebView 不修改自身背景色
     */
    public void refreshDarkMode() {
        // Restyles a page that is already loaded, without reloading it. Option views keep their
        // own background, the parent is themed, and a script updates the body, document, audio and
        // player-like colours plus the skin's dark state.
        if (getContext() == null) return;
        boolean isDark = DarkModeUtils.isDarkMode(getContext());
        boolean isOption = Boolean.TRUE.equals(getTag(TAG_OPTION_ITEM)) || isInsideOptionRecyclerView();
        if (!isOption) {
            setBackgroundColor(isDark ? Color.TRANSPARENT : Color.WHITE);
        }
        applyThemeToParent(isDark);
        invalidate();
        // Options stay transparent here as well, matching buildCompleteHtml.
        final String bgColor = isOption ? "transparent" : (isDark ? "#1e1e1e" : "#ffffff");
        final String textColor = isDark ? "#e0e0e0" : "#333333";
        String bodyStyleJs =
                "javascript:(function(){" +
                "var bg='" + bgColor + "',tc='" + textColor + "';" +
                "function apply(){ " +
                "var d=document,b=d.body,h=d.documentElement;" +
                "if(b){ b.style.backgroundColor=bg; b.style.color=tc; }" +
                "if(h){ h.style.backgroundColor=bg; h.style.color=tc; }" +
                "var audios=d.querySelectorAll('audio'); for(var i=0;i<audios.length;i++){ audios[i].style.backgroundColor=bg; }" +
                "var list=d.querySelectorAll('div[class*=\"audio\"],div[class*=\"player\"],span[class*=\"audio\"],span[class*=\"player\"]'); for(var j=0;j<list.length;j++){ list[j].style.backgroundColor=bg; list[j].style.color=tc; }" +
                "if(window._skExamAudioSkin){window._skExamAudioSkin.setDark(" + isDark + ");}" +
                "} if(document.body) apply(); else if(document.readyState==='loading') document.addEventListener('DOMContentLoaded',apply); else setTimeout(apply,50);})();";
        // The script applies at once when the body exists, waits for DOMContentLoaded while
        // loading, and otherwise retries after 50 ms.
        loadUrl(bodyStyleJs);
        final boolean skipViewBg = isOption;
        // The view and parent backgrounds are applied again on the next main-thread pass,
        // re-reading the theme, so a parent attached after this call also gets themed.
        post(new Runnable() {
            @Override
            public void run() {
                if (!skipViewBg) {
                    boolean dark = DarkModeUtils.isDarkMode(getContext());
                    setBackgroundColor(dark ? Color.TRANSPARENT : Color.WHITE);
                }
                applyThemeToParent(DarkModeUtils.isDarkMode(getContext()));
                invalidate();
            }
        });
    }

    /**
     * 刷新字体缩放（由 fontScaleValue 转换为 setTextZoom 的值）
     * 取值不在 0~3 时保持当前缩放
     */
    public void refreshFontScale(int fontScaleValue) {
        // Maps the index to a percentage: 0→80, 1→100, 2→120, 3→140. Example: index 2 sets text
        // zoom 120. Any other index returns without changing the zoom.
        if (settings == null) {
            return;
        }
        
        int textZoom;
        switch (fontScaleValue) {
            case 0:
                textZoom = 80;
                break;
            case 1:
                textZoom = 100;
                break;
            case 2:
                textZoom = 120;
                break;
            case 3:
                textZoom = 140;
                break;
            default:
                return;
        }
        
        // setTextZoom scales text without rebuilding the page, so existing marks and injected
        // scripts stay in place.
        settings.setTextZoom(textZoom);
    }

    /**
     * 重写此方法，以便在View被添加到Window时注册观察者。
     */
    @Override
    protected void onAttachedToWindow() {
        // Registration happens on attach and removal on detach, so a detached view receives no
        // font updates.
        super.onAttachedToWindow();
        if (!mAttached) {
            mAttached = true;
            GczUtil.newInstance().addObserver(this);
        }
    }

    /**
     * 重写此方法，以便在View被从Window中分离时注销观察者。
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAttached) {
            mAttached = false;
            // Detaching also finishes this view's ActionMode, so a toolbar does not outlive its
            // view. Other state, such as the coordinator registry, is left as it is.
            GczUtil.newInstance().deleteObserver(this);
            // 关闭当前 ActionMode
            if (currentActionMode != null) {
                currentActionMode.finish();
                currentActionMode = null;
            }
        }
    }

    /**
     * 当被观察者发出通知时，此方法会被调用。
     *
     * @param observable 被观察的对象。
     * @param o          通知传递的参数。
     */
    @Override
    public void update(Observable observable, Object o) {
        // 原生字体缩放：直接更新字体缩放值
        if (o instanceof Integer) {
            // Only Integer notifications are handled. Other payloads leave the zoom unchanged.
            fontScaleValue = (Integer) o;
            refreshFontScale(fontScaleValue);
        }
    }

    /**
     * 预加载字体文件（静态方法，可在子类中调用）
     * 复用WebViewFontLoader确保逻辑一致
     * @param context Context
     * @param fontFileNames 字体文件名列表
     */
    public static void preloadFonts(Context context, String... fontFileNames) {
        // 使用WebViewFontLoader的静态方法，确保和WebViewFontLoader使用完全相同的逻辑
        for (String fontFileName : fontFileNames) {
            // Each name is handed to WebViewFontLoader with a null callback, so the caller is not
            // told when preparation finishes.
            WebViewFontLoader.prepareFontFileAsync(context, fontFileName, null);
        }
    }
    

    /**
     * 记录按下时的时间和位置，用于判断快速点击
     */
    private long touchDownTime = 0;
    /**
     * Together with touchDownTime, these store where and when the last press began, which the
     * release branch uses to tell a quick tap from a long press or a drag.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    
    /**
     * Handles two things: keeping a parent container from stealing touches that start on audio,
     * and closing an open selection menu on a quick tap elsewhere. The event is handed on to
     * WebView unless the tap closed the menu.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // Time and position are recorded so the release branch can measure how long the press
            // lasted and how far it moved.
            touchDownTime = System.currentTimeMillis();
            touchDownX = event.getX();
            touchDownY = event.getY();
            // 检查按下位置是否落在音频播放器上
            String js = "javascript:(function(){" +
                    "var el = document.elementFromPoint(" + (event.getX() + getScrollX()) + ", " + (event.getY() + getScrollY()) + ");" +
                    "function findAudio(n){ while(n&&n!==document.body){ if(n.tagName==='AUDIO')return n; if(n.classList&&n.classList.contains('sk-exam-audio-player')){ var inner=n.querySelector('audio'); if(inner)return inner; } var inner=n.querySelector&&n.querySelector('audio'); if(inner)return inner; n=n.parentElement; } return null; }" +
                    "if(el && findAudio(el)) return 'true';" +
                    "return 'false';" +
                    "})()";
            // The result comes back asynchronously, so the parent is blocked only once the script
            // confirms the press hit a player. Any movement the parent saw before then is not
            // undone.
            evaluateJavascript(js, result -> {
                if (result != null && result.contains("true")) {
                    // 如果按下了音频，请求父容器不拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            });
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 触摸结束，恢复父容器事件拦截
            if (enableAudioOnePlay) {
                // Each release on a one-play view schedules the clear check, which releases the
                // lock within about 150 ms if nothing is playing anymore.
                WebViewAudioCoordinator.scheduleClearIfNoAudioPlaying();
            }
            // Interception is always allowed again on release, undoing any block requested on the
            // down event.
            getParent().requestDisallowInterceptTouchEvent(false);

            long touchDuration = System.currentTimeMillis() - touchDownTime;
            float moveDistanceX = Math.abs(event.getX() - touchDownX);
            float moveDistanceY = Math.abs(event.getY() - touchDownY);

            // 快速点击且移动距离小，认为是点击事件
            if (currentActionMode != null && !isActionModeItemClicked.get()) {
                // 检查是否是快速点击（不是长按）
                if (touchDuration < 500 && moveDistanceX < 20 && moveDistanceY < 20) {
                    // Example: a tap lasting 120 ms that moved 5 px, while a menu is open and no
                    // menu item was clicked, closes the menu and consumes the event. A 600 ms
                    // press or a 30 px move reaches the WebView instead.
                    currentActionMode.finish();
                    // 返回true消耗事件
                    return true;
                }
            }
            // 重置标志
            isActionModeItemClicked.set(false);
        }

        // Every other event, and each release that does not close the menu, goes to WebView so
        // that selection, links and scrolling keep working.
        return super.onTouchEvent(event);
    }
}
