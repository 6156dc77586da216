/*
 * Shows a lesson's rich-text HTML in a WebView, reports the lesson's task and activity ids to the
 * backend when opened, and hands the latest progress and status back to the caller on exit.
 * initView reads the launch extras and sends the progress request, then initData sets up the
 * WebView and loads the HTML. Link taps go from the injected script, which rewrites http(s) links
 * to APP_OPEN_PREFIX URLs, through shouldOverrideUrlLoading to openContentLink, which routes them
 * to an in-app page or the system browser. Long-pressing an image saves it to the pictures folder
 * from a background thread. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonProgress;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.PictureDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureTextActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.wv_webView)
    WebView wwWebView;
    @BindView(R.id.fl_summary)
    FrameLayout flSummary;

    /**
     * The launching Intent is reused as the result Intent in finishActivity, so the progress and
     * status extras written there replace the ones it arrived with.
     */
    private Intent intent;
    private IContract.IPresenter iPresenter;
    private String textContent;
    private String textTitle;

    /**
     * Starts as the launch extra (0 if absent), is replaced when the backend answers with code 0,
     * and is returned to the caller on exit.
     */
    private int myLessonProgress;
    private String myLessonStatus;
    private String taskId;
    private String activityId;
    /**
     * Written by the long-press handler and read by the save threads it starts.
     */
    private String picUrl;
    private Bitmap bitmap;
    /**
     * Injected after each page load. The window flag makes any repeat injection return early, so
     * click listeners never stack. The listener uses the capture phase (third argument true), so
     * it sees clicks before the page's own handlers. Only http/https hrefs, after unescaping
     * &amp;, &lt;, &gt; and &quot;, are rewritten to APP_OPEN_PREFIX plus the encoded URL. Empty,
     * "#", javascript: and relative links keep default behaviour. An IMG counts as a link only
     * through its data-href attribute.
     */
    private static final String RICH_TEXT_LINK_INTERCEPT_JS =
            "(function(){"
            + "if (window.__skRichLinkIntercept) { return; }"
            + "window.__skRichLinkIntercept = true;"
            + "function toAppJumpUrl(raw) {"
            + "  if (!raw) { return ''; }"
            + "  var href = String(raw).replace(/&amp;/g, '&').replace(/&lt;/g, '<')"
            + "    .replace(/&gt;/g, '>').replace(/&quot;/g, '\"').trim();"
            + "  if (!href || href === '#' || href.indexOf('javascript:') === 0) { return ''; }"
            + "  if (href.indexOf('http://') !== 0 && href.indexOf('https://') !== 0) { return ''; }"
            + "  return 'saikrapp://open?url=' + encodeURIComponent(href);"
            + "}"
            + "document.addEventListener('click', function(e) {"
            + "  var el = e.target;"
            + "  while (el && el !== document) {"
            + "    var tag = el.tagName;"
            + "    if (tag === 'A') {"
            + "      var jumpUrl = toAppJumpUrl(el.getAttribute('href'));"
            + "      if (!jumpUrl) { return; }"
            + "      e.preventDefault(); e.stopPropagation();"
            + "      window.location.href = jumpUrl;"
            + "      return;"
            + "    }"
            + "    if (tag === 'IMG') {"
            + "      var dataHref = el.getAttribute('data-href');"
            + "      if (!dataHref) { return; }"
            + "      var imgJumpUrl = toAppJumpUrl(dataHref);"
            + "      if (!imgJumpUrl) { return; }"
            + "      e.preventDefault(); e.stopPropagation();"
            + "      window.location.href = imgJumpUrl;"
            + "      return;"
            + "    }"
            + "    el = el.parentElement;"
            + "  }"
            + "}, true);"
            + "})();";

    /**
     * Must match the literal prefix built inside RICH_TEXT_LINK_INTERCEPT_JS; unwrapAppOpenUrl
     * strips exactly this text.
     */
    private static final String APP_OPEN_PREFIX = "saikrapp://open?url=";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_picture_text;
    }

    /**
     * Called on the main thread for every RefreshEvent, but it only opens the cancelable image
     * dialog when the message equals that exact string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("WebView点击查看大图")) {
            new PictureDialog(this).builder().setImage(event.getImageUrl()).setCancelable(true).show();
        }
    }

    @Override
    protected void initView() {
        //注册 EventBus
        EventBus.getDefault().register(this);

        // The presenter reports back through the IView methods below; of those, only
        // lessonProgress acts on the result.
        iPresenter = new PresenterImpl(this);
        intent = this.getIntent();
        textContent = intent.getStringExtra("intent_text_content");
        textTitle = intent.getStringExtra("intent_text_title");
        myLessonStatus = intent.getStringExtra("intent_learn_status");
        taskId = intent.getStringExtra("intent_taskId");
        activityId = intent.getStringExtra("intent_activityId");
        myLessonProgress = intent.getIntExtra("intent_learn_progress", 0);

        //传个后台学习进度
        iPresenter.lessonProgress(initLessonProgress(taskId, activityId), LoginUtil.getEduToken());

        tvTopTitle.setText(textTitle);
    }

    @Override
    protected void initData() {
        initWebView();
        // An empty string hides the summary frame. Other content is loaded with no base URL, so
        // relative links have nothing to resolve against and the injected script leaves them
        // alone.
        if (!textContent.equals("")) {
            flSummary.setVisibility(View.VISIBLE);
            wwWebView.loadDataWithBaseURL(null, textContent, "text/html", "utf-8", null);
        } else {
            flSummary.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_top_turn})
    public void onViewClicked() {
        finish();
    }

    /**
     * The return value becomes shouldOverrideUrlLoading's answer. false, for empty, about: and
     * data: URLs, lets the WebView load the URL itself. true means the app handled or dropped the
     * link. An APP_OPEN_PREFIX URL carrying an encoded https address is decoded back to that
     * address, offered to jumpToOutActivity, and otherwise opened in a browser.
     */
    private boolean openContentLink(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("about:") || url.startsWith("data:")) {
            return false;
        }

        String jumpUrl = unwrapAppOpenUrl(url);
        // A link that unwraps to nothing or to a javascript: URL is consumed, so the page stays
        // where it is.
        if (TextUtils.isEmpty(jumpUrl) || jumpUrl.startsWith("javascript:")) {
            return true;
        }

        //和 H5 用 saikrapp://... 打开 APP 内对应功能页
        if (WebRedirectAppPageUtils.jumpToOutActivity(this, this, jumpUrl)) {
            return true;
        }

        //APP 内无法处理 http 链接时，交给系统浏览器
        if (jumpUrl.startsWith("http://") || jumpUrl.startsWith("https://")) {
            try {
                // A launch failure, such as no app handling the URL, is ignored, and the link
                // still counts as handled.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
            } catch (Exception ignored) {
            }
            return true;
        }

        return true;
    }

    /**
     * URLs without the prefix come back unchanged. Otherwise the remainder is URL-decoded as
     * UTF-8. If decoding throws or yields an empty string, the raw remainder is returned instead.
     */
    private String unwrapAppOpenUrl(String url) {
        if (!url.startsWith(APP_OPEN_PREFIX)) {
            return url;
        }
        String encodedUrl = url.substring(APP_OPEN_PREFIX.length());
        try {
            String decoded = URLDecoder.decode(encodedUrl, "UTF-8");
            return decoded != null && decoded.length() > 0 ? decoded : encodedUrl;
        } catch (Exception ignored) {
            return encodedUrl;
        }
    }

    private void initWebView() {

        wwWebView.getSettings().setJavaScriptEnabled(true);  //启用js
        wwWebView.getSettings().setSupportZoom(true);  //支持缩放
        wwWebView.getSettings().setBuiltInZoomControls(false); //设置内置缩放控件
        wwWebView.getSettings().setUseWideViewPort(true); //扩大比例的缩放
        wwWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应
        wwWebView.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
        // Colour value 0 is fully transparent, so the layout behind the WebView shows through.
        wwWebView.setBackgroundColor(0);

        // 开启 Dom storage API 功能
        wwWebView.getSettings().setDomStorageEnabled(true);
        // 设置默认编码
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView.getSettings().setAllowContentAccess(true);
        wwWebView.getSettings().setAllowFileAccess(false);
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        //设置字体大小

        if (!ScreenUtils.isPad(this)) {
            wwWebView.getSettings().setTextZoom(250);
        }
        //其中mixedContentMode有MIXED_CONTENT_ALWAYS_ALLOW,MIXED_CONTENT_NEVER_ALLOW,MIXED_CONTENT_COMPATIBILITY_MODE这3个模式
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Both overloads are overridden so link routing works with either callback the platform
        // uses. A null request maps to "", which openContentLink answers with false.
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                return openContentLink(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = (request != null && request.getUrl() != null) ? request.getUrl().toString() : "";
                LogcatUtil.d("被拦截的url---2", url);
                return openContentLink(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script is injected again after every load, including in-page navigations;
                // its window flag keeps a page from getting a second listener.
                super.onPageFinished(view, url);
                if (view != null) {
                    view.evaluateJavascript(RICH_TEXT_LINK_INTERCEPT_JS, null);
                }
            }
        });
        // Returns false in every branch, so the WebView's own long-press handling still runs after
        // the save starts.
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // A result of 0 from the permission helper stops here without saving; any other
                // value carries on to the hit test.
                if (PermissionDialogUtil.requestStoragePermission(PictureTextActivity.this, "\"示例\"想访问您的相册，用于帮助您进行保存图片到本地服务")
                        == 0) {
                    return false;
                }
                final WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();
                int type = hitTestResult.getType();
                switch (type) {
                    // Only plain images and images inside links are saved; any other long-pressed
                    // element is ignored.
                    case WebView.HitTestResult.IMAGE_TYPE:
                    case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: {
                        picUrl = hitTestResult.getExtra();

                        //如果是base64格式的图片
                        if (picUrl.contains("base64,")) {
                            // For a data URL, the text after the first comma is the Base64
                            // payload. It is decoded on the UI thread, while only the file write
                            // runs on the new thread.
                            picUrl = picUrl.split(",")[1];
                            byte[] photoBytes = Base64.decode(picUrl, Base64.NO_WRAP);
                            bitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    saveImage("" + TimeStampUtils.getLongTime(), bitmap);
                                }
                            }).start();


                        } else {
                            // Copied into a final local so the thread keeps this URL even if
                            // another long-press overwrites picUrl first.
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // submit().get() blocks until Glide has fetched and decoded
                                    // the image, which is why this runs on a worker thread rather
                                    // than the UI thread.
                                    FutureTarget<Bitmap> ft = Glide.with(PictureTextActivity.this).asBitmap().load(url).submit();
                                    try {
                                        Bitmap image = ft.get();
                                        saveImage("" + TimeStampUtils.getLongTime(), image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(PictureTextActivity.this, "保存失败");
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                        break;
                    }
                    default:
                        break;
                }

                return false;
            }
        });

    }

    /**
     * Called from worker threads, so every toast is posted through runOnUiThread. On Android Q and
     * above the write goes to StorageCompat and reports its boolean; the null-bitmap check below
     * applies only to older versions.
     */
    public void saveImage(String pictureName, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final boolean saveSuccess = StorageCompat.saveBitmapToPictures(this, bitmap, pictureName);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(PictureTextActivity.this, saveSuccess ? "保存成功" : "保存失败");
                }
            });
            return;
        }
        if (bitmap == null) {
            return;
        }
        // Uses the shared Pictures directory on external storage; mkdir creates only that last
        // directory level.
        File appDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, pictureName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A false result from compress is turned into an IOException so the same failure toast
            // is shown as for write errors.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(PictureTextActivity.this, "保存成功");
                    Uri uri = Uri.fromFile(file);
                    //发送广播更新相册
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(PictureTextActivity.this, "保存失败");
                }
            });
        }

    }

    /**
     * The IView callbacks from here down to lessonReplayUrl are left empty because this screen
     * only uses the lesson-progress request.
     */
    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void getError(String errorMsg) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId,String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {

    }

    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void updateAddress(int code, String msg, String addressId) {

    }

    @Override
    public void lessonReplayUrl(int code, String msg,String playUrl,String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial opens a dialog whose message is looked up by
        // request code, with a button that opens the app's settings.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this)
                    .builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(PictureTextActivity.this);
                }
            })
                    .show();
        }
    }

    /**
     * Back goes through finishActivity so the caller always receives the progress result.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Builds the request body from a LessonProgress holding only activityId and taskId, serialised
     * with Gson.
     */
    private String initLessonProgress(String taskId, String activityId) {
        LessonProgress lessonProgress = new LessonProgress();
        lessonProgress.setActivityId(activityId);
        lessonProgress.setTaskId(taskId);

        Gson gson = new Gson();
        String json = gson.toJson(lessonProgress);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {
        // Code 502 shows the message and logs the user out. Code 0 stores the progress, which must
        // be decimal integer text for parseInt, and the status. Any other code only shows the
        // message.
        if (code == 502) {
            //token无效
            ToastsUtils.toastCenter(this, msg);
            LoginUtil.logoutNoLogin(this);
        } else if (code == 0) {
            myLessonProgress = Integer.parseInt(progress);
            myLessonStatus = status;
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Returns with result code 1 and the launch Intent carrying the latest progress and status,
     * whether or not the backend call succeeded.
     */
    private void finishActivity() {
        intent.putExtra("intent_learn_progress", myLessonProgress);
        intent.putExtra("intent_learn_status", myLessonStatus);
        setResult(1, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑 EventBus
        EventBus.getDefault().unregister(this);
        // Detaches the clients and loads a blank page before destroy, so pending callbacks stop
        // reaching this activity. The field is then nulled so later code can test for it.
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
