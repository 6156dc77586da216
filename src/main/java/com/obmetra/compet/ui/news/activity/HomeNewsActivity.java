/*
 * Shows one news or notice item whose id arrives in the launching intent. The presenter fetches
 * the detail, and getNewDetail picks one of two views. An item with an empty out link has its HTML
 * fragment wrapped by loadData and rendered in the first WebView inside the scroll view. Any other
 * item loads its external link in the second WebView, adding the Authorization header only when
 * the link's host is the site's own. Both WebViews are set up the same way: after each page loads,
 * injected script sends image clicks to a native bridge, and a long press on an image saves it to
 * the pictures folder through saveImage on a worker thread. The back arrow and the back key step
 * through the visible WebView's history before closing; onDestroy unregisters from EventBus and
 * tears both WebViews down.
 */
package com.obmetra.compet.ui.news.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.PictureDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.NoticeAndNewsAdapter;
import com.obmetra.compet.ui.home.entity.AttachBean;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.home.fragment.JavascriptInterface;
import com.obmetra.compet.ui.news.entity.HomeNewClassBean;
import com.obmetra.compet.ui.news.entity.HomeNewDetailBean;
import com.obmetra.compet.ui.news.mvp.contract.IContract;
import com.obmetra.compet.ui.news.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for the news presenter and as the attachment item callback; of the
 * presenter callbacks, only getNewDetail does any work.
 */
public class HomeNewsActivity extends BaseActivity implements IContract.IView, NoticeAndNewsAdapter.OnItem {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_top_right)
    ImageView ivTopShare;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_attach_title)
    TextView tv_attach_title;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.ww_WebView2)
    WebView wwWebView2;
    @BindView(R.id.nsv_app)
    NestedScrollView nsv_app;

    /**
     * Share image, rebuilt each time showShareDialog runs, from the item's theme image URL or from
     * the bundled logo.
     */
    UMImage image;

    private IContract.IPresenter iPresenter;
    private String noticeOrNewsId; // 要请求的id
    /**
     * Raw map holding the single Authorization header, built in initWebView2 and passed only to
     * loads whose host passes isSiteHostUrl.
     */
    private Map headerMap;

    /**
     * Created once in initView and reused by every share click; showShareDialog only refills its
     * content.
     */
    private DKShareDialog shareDialog;
    /**
     * Stays null until a detail response with code 200 arrives, so share clicks before that are
     * ignored.
     */
    private HomeNewDetailBean.DataBean data;

    //保存图片
    private Bitmap bitmap;
    /**
     * Holds the src of the last long-pressed image; for data URIs it is overwritten with the
     * base64 payload alone. Both WebViews' long-press listeners share this field.
     */
    private String picUrl;

    /**
     * Runs on the main thread; only an event whose message equals the exact image-preview string
     * opens the picture dialog, and every other RefreshEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final RefreshEvent t) {
        if (t.getMessage().equals("WebView点击查看大图")) {
            new PictureDialog(HomeNewsActivity.this).builder()
                    .setImage(t.getImageUrl())
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_home_news;
    }

    @Override
    protected void initView() {
        // Must be paired with the unregister call in onDestroy, otherwise EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        iPresenter = new PresenterImpl(this);
        ivTopShare.setImageResource(R.mipmap.icon_share_two);
        tv_attach_title.getPaint().setFakeBoldText(true);
        // Built once and filled later through setInformation in showShareDialog.
        shareDialog = new DKShareDialog(this, this).setData(0);
        // The id read from this extra is kept so the retry button can repeat the same request.
        noticeOrNewsId = getIntent().getStringExtra("intent_news_id");
        // The response comes back asynchronously through getNewDetail, which decides which WebView
        // is shown.
        iPresenter.getNewDetail(noticeOrNewsId, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void initData() {
        // Both WebViews are configured here, whichever one getNewDetail later makes visible.
        initWebView();
        initWebView2();
    }


    @OnClick({R.id.tv_error, R.id.iv_top_turn, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each visible WebView is checked in turn: if it has history it goes back one page,
            // otherwise the activity finishes. A WebView that is gone is skipped.
            case R.id.iv_top_turn:
                if (wwWebView.getVisibility() == View.VISIBLE) {
                    if (wwWebView.canGoBack()) {
                        wwWebView.goBack();
                    } else {
                        finish();
                    }
                }
                if (wwWebView2.getVisibility() == View.VISIBLE) {
                    if (wwWebView2.canGoBack()) {
                        wwWebView2.goBack();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.tv_error: //网络不好,点击后重新请求
                // The error view is swapped for the loading view before the request repeats;
                // onPageFinished or the error branch of getNewDetail hides the loading view again.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getNewDetail(noticeOrNewsId, LoginUtil.getSaikrApiToken());
                break;
            case R.id.iv_top_right: //分享内容
                // Nothing to share until a detail has loaded.
                if (data == null) {
                    return;
                }
                showShareDialog(data.getTheme_img_url(), data.getTitle(), data.getDesc(), data.getShare_url());
                break;
        }
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(String pic_url, String title, String text, String redirect_url) {
        // A null or empty URL, for example "", falls back to the app logo resource, so the share
        // card always has an image.
        if (!TextUtils.isEmpty(pic_url)) {
            image = new UMImage(this, pic_url);//网络图片
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);
        }
        shareDialog.setInformation(title, text, image, redirect_url);
        shareDialog.show();
    }

    private void initWebView() {
        wwWebView.getSettings().setJavaScriptEnabled(true);  //支持js
        // The suffix added to the default user agent lets loaded pages detect that they run inside
        // this app.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSampleAPPAndroid");
        wwWebView.setClickable(false);
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //允许加载混合内容
        // The bridge is registered under the same name the injected script calls as
        // window.imagelistner.openImage.
        wwWebView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");  //这个类作为 JavaScript 调用的本地对象，简单说就是Js调用java代码。
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving goes ahead only when the helper returns 1; any other value skips the rest
                // of this handler.
                if (PermissionDialogUtil.requestStoragePermission(HomeNewsActivity.this, "\"示例\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                    final WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();
                    //判断如果触发长按的是图片，或者图片的锚点
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //获取图片的连接
                        picUrl = hitTestResult.getExtra();
                        // Data URIs carry the image inline. For "data:image/png;base64,<payload>",
                        // splitting on commas and taking index 1 leaves only <payload> for Base64
                        // decoding.
                        if (picUrl.contains("base64,")) {
                            picUrl = picUrl.split(",")[1];
                            //将base64字符串转成byte数组，这里需要注意Base64是android.util包下的
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            //还需要图片是bitmap格式
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            // The bitmap is copied into a final local so the worker thread keeps
                            // this exact image even if another long press overwrites the field.
                            final Bitmap pic = bitmap;
                            //保存图片
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // saveImage runs off the main thread and posts its own toasts
                                    // back through runOnUiThread; the file name is the string form
                                    // of TimeStampUtils.getLongTime().
                                    saveImage(TimeStampUtils.getLongTime() + "", pic);
                                }
                            }).start();
                        } else {
                            //网络图片
                            final String url = picUrl;
                            // Glide's submit().get() blocks until the image downloads, so it must
                            // run on this worker thread and never on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A failed download raises ExecutionException and shows
                                        // "保存失败"; an interruption is only logged and shows no
                                        // toast.
                                        Bitmap image = Glide.with(HomeNewsActivity.this).asBitmap().load(url).submit().get();
                                        //保存图片
                                        saveImage(TimeStampUtils.getLongTime() + "", image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(HomeNewsActivity.this, "保存失败");
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                }
                // Returning false leaves the long press unconsumed, so the WebView's default
                // long-press handling still runs.
                return false;
            }
        });
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1", "" + request.getUrl().toString());
                // Only logs the request URL; returning the superclass result lets the WebView load
                // the resource normally.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                //跳转原生页面
                if (WebRedirectAppPageUtils.jumpToOutActivity(HomeNewsActivity.this, HomeNewsActivity.this, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // The click script has to be injected after the DOM has loaded, because it only
                // attaches handlers to img elements that already exist.
                addImageClickListner(); //解析网页图片
                // A page whose URL contains this question-show path is left at once by stepping
                // back in history.
                if (url.contains(".sample.example/order/question/show")) {
                    wwWebView.goBack();
                }
                // First point after a successful page load where the loading view is hidden.
                isLoadingViewVisible(View.GONE);
                //防止出现横向滚动的情况
                wwWebView.loadUrl("javascript:(function(){var tables = document.getElementsByTagName('img');for(var i=0;i<tables.length;i++){ tables[i].style.maxWidth = '100%'; tables[i].style.height = 'auto'; }})()");
            }
        });
    }

    private void initWebView2() {
        // Built here rather than in initView, so getNewDetail's own-host branch uses whatever map
        // this method created.
        headerMap = new HashMap();
        headerMap.put("Authorization", "Sample-Auth-Token " + LoginUtil.getEncryptRequestHead());
        wwWebView2.getSettings().setJavaScriptEnabled(true);  //支持js
        wwWebView2.getSettings().setUserAgentString(wwWebView2.getSettings().getUserAgentString() + " isSampleAPPAndroid");
        wwWebView2.getSettings().setSupportZoom(true);  //支持缩放，默认为true。是下面那个的前提。
        wwWebView2.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        wwWebView2.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        wwWebView2.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //屏幕自适应
        wwWebView2.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Pages opened from external links may rely on localStorage, which needs DOM storage
        // turned on.
        wwWebView2.getSettings().setDomStorageEnabled(true); //支持数据库存储和本地存储
        wwWebView2.getSettings().setDefaultTextEncodingName("UTF-8"); //设置文件编码
        wwWebView2.getSettings().setAllowContentAccess(true); // 是否可访问Content Provide的资源，默认值 true
        wwWebView2.getSettings().setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        wwWebView2.getSettings().setAllowFileAccessFromFileURLs(true);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        wwWebView2.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wwWebView2.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //兼容模式加载混合内容
        // Same bridge name as in the first WebView, so the shared click script works in either
        // one.
        wwWebView2.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");  //这个类作为 JavaScript 调用的本地对象，简单说就是Js调用java代码。
        // Same save flow as the first WebView's long press, but it hit-tests wwWebView2.
        wwWebView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (PermissionDialogUtil.requestStoragePermission(HomeNewsActivity.this, "\"示例\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                    final WebView.HitTestResult hitTestResult = wwWebView2.getHitTestResult();
                    //判断如果触发长按的是图片，或者图片的锚点
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //获取图片的连接
                        picUrl = hitTestResult.getExtra();
                        if (picUrl.contains("base64,")) {
                            // Keeps only the text after the first comma of the data URI, as in the
                            // first WebView's listener.
                            picUrl = picUrl.split(",")[1];
                            //将base64字符串转成byte数组，这里需要注意Base64是android.util包下的
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            //还需要图片是bitmap格式
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            // Final copy for the worker thread, so a later long press cannot
                            // change the bitmap being saved.
                            final Bitmap pic = bitmap;
                            //保存图片
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    saveImage(TimeStampUtils.getLongTime() + "", pic);
                                }
                            }).start();

                        } else {
                            //网络图片
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Blocking Glide fetch on the worker thread; a failure
                                        // shows the same "保存失败" toast.
                                        Bitmap image = Glide.with(HomeNewsActivity.this).asBitmap().load(url).submit().get();
                                        //保存图片
                                        saveImage(TimeStampUtils.getLongTime() + "", image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(HomeNewsActivity.this, "保存失败");
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }
                }
                // Leaves the long press unconsumed, as in the first WebView.
                return false;
            }
        });
        // Same interception, native-redirect and page-finish behaviour as the first WebView's
        // client, applied to wwWebView2 with its own click script.
        wwWebView2.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1", "" + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                //跳转原生页面
                if (WebRedirectAppPageUtils.jumpToOutActivity(HomeNewsActivity.this, HomeNewsActivity.this, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // Injected on every finished page, so images on pages reached by navigation also
                // get click handlers.
                addImageClickListner2(); //解析网页图片
                if (url.contains(".sample.example/order/question/show")) {
                    // Steps out of the question-show page in the same way as the first WebView.
                    wwWebView2.goBack();
                }
                isLoadingViewVisible(View.GONE);
                //防止出现横向滚动的情况
                wwWebView2.loadUrl("javascript:(function(){var tables = document.getElementsByTagName('img');for(var i=0;i<tables.length;i++){ tables[i].style.maxWidth = '100%'; tables[i].style.height = 'auto'; }})()");
            }
        });
    }

    //给webview中的图片添加点击监听
    private void addImageClickListner2() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        wwWebView2.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " + //获得所有图片，返回数组
                  "for(var i=0;i<objs.length;i++)" + //遍历数组
                  "{   if(objs[i].parentNode.tagName == 'A' || objs[i].parentNode.parentNode.tagName == 'A'){continue;}" + //如果parentNode是a标签则continue，避免监听了整个a标签，却无法跳转url的bug
                  "      objs[i].style.position = 'relative';" + //为解决，当放大查看图片后出现重叠大图无法关闭问题
                  "      objs[i].style.zIndex = 100;" + //为解决，当放大查看图片后出现重叠大图无法关闭问题
                  "      objs[i].onclick=function()" +
                  "{        " +
                "if (this.dataset.href) {" + // 有get链接则直接打开
                "           window.location.href = this.dataset.href" + //设置url
                "        } else {" +
                "            window.imagelistner.openImage(this.src);" + //通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                "        }" +
                  "    }" +
                  "}" +
                  "})()");
    }

    //给webview中的图片添加点击监听
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        wwWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " + //获得所有图片，返回数组
                  "for(var i=0;i<objs.length;i++)" + //遍历数组
                  "{   if(objs[i].parentNode.tagName == 'A' || objs[i].parentNode.parentNode.tagName == 'A'){continue;}" + //如果parentNode是a标签则continue，避免监听了整个a标签，却无法跳转url的bug
                  "      objs[i].style.position = 'relative';" + //为解决，当放大查看图片后出现重叠大图无法关闭问题
                  "      objs[i].style.zIndex = 100;" + //为解决，当放大查看图片后出现重叠大图无法关闭问题
                  "      objs[i].onclick=function()" +
                  "{        " +
                "if (this.dataset.href) {" + // 有get链接则直接打开
                "           window.location.href = this.dataset.href" + //设置url
                "        } else {" +
                "            window.imagelistner.openImage(this.src);" + //通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                "        }" +
                  "    }" +
                  "}" +
                  "})()");
    }

    /**
     * 处理返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when a visible WebView has history to go back to;
        // otherwise the default handling runs.
        if (wwWebView.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK) {
            if (wwWebView.canGoBack()) {
                wwWebView.goBack(); //goBack()表示返回WebView的上一页面
                return true;
            }
        }
        if (wwWebView2.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK) {
            if (wwWebView2.canGoBack()) {
                wwWebView2.goBack(); //goBack()表示返回WebView的上一页面
                return true;
            }
        }
        // No visible WebView had history, so default back handling applies.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Tear-down order: stop listening for events, then detach clients, blank each page, clear
        // history and destroy each WebView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The null checks and the nulling below keep this block from touching a WebView that has
        // already been destroyed.
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//加载一个空白页，以切断该webview与原页面的联系。解决WebView绑定Activity导致Activity不能被销毁的问题
            wwWebView.clearHistory();//清除历史记录，并将当前页作为首页
            wwWebView.destroy();
            // Later code sees null here instead of a destroyed WebView.
            wwWebView = null;
        }
        if (wwWebView2 != null) {
            wwWebView2.setWebViewClient(null);
            wwWebView2.setWebChromeClient(null);
            wwWebView2.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//加载一个空白页，以切断该webview与原页面的联系。解决WebView绑定Activity导致Activity不能被销毁的问题
            wwWebView2.clearHistory();//清除历史记录，并将当前页作为首页
            wwWebView2.destroy();
            wwWebView2 = null;
        }
    }

    /**
     * 权限请求结果，被拒绝时弹窗提示去设置中开启
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's result is checked. When it was denied, a non-cancelable
        // dialog shows the message PermissionDialogUtil maps to this request code.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // Cancel only closes the dialog.
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the app's system settings page, where the user can grant the
                            // permission by hand.
                            PermissionDialogUtil.goToAppSetting(HomeNewsActivity.this);
                        }
                    })
                    .show();
        }
    }

    /**
     * Called from worker threads, so every toast is posted back through runOnUiThread. On Android
     * 10 and later, StorageCompat does the write and the toast reports its boolean result. Older
     * versions write the file directly.
     */
    public void saveImage(String name, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final boolean isSaveSuccess = StorageCompat.saveBitmapToPictures(this, bitmap, name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(HomeNewsActivity.this, isSaveSuccess ? "保存成功" : "保存失败");
                }
            });
        } else {
            // On the legacy path a null bitmap, for example from undecodable base64 data, returns
            // silently with no toast.
            if (bitmap == null) {
                return;
            }
            //创建要保存图片的文件
            File dirFile = new File(Environment.getExternalStorageDirectory() + File.separator +
                    Environment.DIRECTORY_PICTURES + File.separator);
            if (!dirFile.exists()) { //若文件夹不存在
                // mkdir creates only the last directory level, which is enough when the external
                // storage root exists.
                dirFile.mkdir(); //创建该文件夹
            }
            // The JPEG goes into the shared Pictures directory under the given name plus ".jpg".
            final File file = new File(dirFile, name + ".jpg");
            //创建文件输出流
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                //把bitmap以一定的质量写入流中
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    // A false return from compress becomes an IOException, so the catch block
                    // below shows the failure toast.
                    throw new IOException("compress failed");
                }
                outputStream.flush();
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastsUtils.toastCenter(HomeNewsActivity.this, "保存成功");
                        //把图片保存的信息发送广播给系统，目的是让保存的图片可以迅速地显示在相册的最前面
                        Uri uri = Uri.fromFile(file);
                        // The scan broadcast asks the media scanner to index the new file so it
                        // shows up in the gallery.
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scannerIntent);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastsUtils.toastCenter(HomeNewsActivity.this, "保存失败");
                    }
                });
            }
        }
    }

    //加载html
    public String loadData(String style, String content) {
        // Builds a full page around the server fragment. For style "<style>p{}</style>" and
        // content "<p>Hi</p>" the result is <html><head><style>p{}</style></head><body
        // style='margin:0;padding:0'><div class='editor-box-innder'><p>Hi</p></div></body></html>.
        StringBuilder builder = new StringBuilder();
        builder.append("<html>")
                .append("<head>")
                .append(style)
                .append("</head>")
                .append("<body style=\'margin:0;padding:0\'>")
                .append("<div class='editor-box-innder'>")
                .append(content)
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return builder.toString();
    }

    /**
     * 点击附件，打开OFFICE
     *
     * @param attachBcan
     */
    @Override
    public void setOnItem(AttachBean attachBcan) {
        // 跳到操作office文档的Activity
        Intent intent = new Intent(HomeNewsActivity.this,
                OfficeBrowserActivity.class);
        // OfficeBrowserActivity reads the file URL and display name under these extra keys.
        intent.putExtra("intent_office_file_url", attachBcan.getUrl());
        intent.putExtra("intent_office_file_name", attachBcan.getName());
        startActivity(intent);
    }

    /**
     * Required by IContract.IView; this screen never requests class lists.
     */
    @Override
    public void getNewClass(int code, List<HomeNewClassBean.DataBean.TopColumnsBean> list) {

    }

    /**
     * Required by the view contract; list results go unused on this screen.
     */
    @Override
    public void getNewList(int code, String msg, List<NewBean> list, int total_page, List<BannerBean> banner) {

    }

    @Override
    public void getNewDetail(int code, String msg, HomeNewDetailBean.DataBean homeNewDetailBean) {
        // Only code 200 counts as success. Any other code shows the error view with the server
        // message and a centered toast.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.data = homeNewDetailBean;
            // An empty out link, as in "", means the item is rendered from its own HTML; anything
            // else is opened as a web page in the second WebView.
            if (homeNewDetailBean.getOut_link().equals("")) { //本地渲染内容
                nsv_app.setVisibility(View.VISIBLE);
                wwWebView2.setVisibility(View.GONE);
                tv_attach_title.setText(homeNewDetailBean.getTitle());
                // The publish time goes through TimeStampUtils for display after the "发布时间："
                // label.
                tv_time.setText("发布时间：" + TimeStampUtils.YearMonDayHourMinSecond(homeNewDetailBean.getPublish_time()));
                // The base URL is about:blank, so relative links in the fragment have no site to
                // resolve against.
                wwWebView.loadDataWithBaseURL("about:blank", loadData(homeNewDetailBean.getStyle(), homeNewDetailBean.getContent()), "text/html", "utf-8", null);
            } else { //走H5
                nsv_app.setVisibility(View.GONE);
                wwWebView2.setVisibility(View.VISIBLE);
                // The auth header goes only to the site's own host; external links load with no
                // extra headers.
                if (isSiteHostUrl(homeNewDetailBean.getOut_link())) {
                    wwWebView2.loadUrl(homeNewDetailBean.getOut_link(), headerMap);
                } else {
                    wwWebView2.loadUrl(homeNewDetailBean.getOut_link());
                }
            }
        } else {
            // The loading view is hidden here because no page will load to trigger onPageFinished.
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Required by the contract; errors reach this screen only through the non-200 branch of
     * getNewDetail.
     */
    @Override
    public void getError(String errorReason) {

    }

    /**
     * 是否为本站链接
     */
    private boolean isSiteHostUrl(String url) {
        // A relative or malformed URL gives a null host and returns false. For the site host H,
        // "H" matches in any case and "news.H" matches through the suffix, but "otherH" does not,
        // because the suffix check needs a leading dot.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("contest-site.example") || host.toLowerCase().endsWith(".contest-site.example"));
    }

    /**
     * Null checks guard against views that are not bound, so these helpers can be called safely
     * from any callback.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }
}
