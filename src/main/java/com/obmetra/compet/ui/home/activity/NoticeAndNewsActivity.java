/*
 * Shows the detail of one notice or news item, chosen by the id and source type passed in the
 * launching intent. initView asks the presenter for the detail, and the result comes back through
 * getNoticeOrNewsDetail. That callback picks one of two display modes. Inline content is rendered
 * into wwWebView inside the scroll view, together with the title, time, source and an attachment
 * list. Otherwise the reprint URL is loaded into the full-screen wwWebView2. Both WebViews share
 * the same long-press image saving, which goes through the picUrl and bitmap fields and ends in
 * saveImage on a worker thread, and the back key and back button step through page history before
 * closing.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.NoticeAndNewsAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.AttachBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.ModelImpl;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IView so presenter results arrive here, and OnItem so a tap in the attachment list is
 * delivered back to setOnItem.
 */
public class NoticeAndNewsActivity extends BaseActivity implements IContract.IView, NoticeAndNewsAdapter.OnItem {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.nsv_app)
    NestedScrollView nsv_app;
    @BindView(R.id.tv_attach_title)
    TextView tv_attach_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.ll_attach)
    LinearLayout ll_attach;
    @BindView(R.id.rv_attach_list)
    RecyclerView rv_attach_list;
    @BindView(R.id.ll_from)
    LinearLayout ll_from;
    @BindView(R.id.tv_from_title)
    TextView tv_from_title;
    @BindView(R.id.ww_WebView2)
    WebView wwWebView2;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    /**
     * Created in initView before the first request. The retry handler reuses it with the same id.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Either "notice" or "news". It decides the top title and which intent extra holds the id.
     */
    private String intentSource;
    /**
     * Kept so the error view's retry can repeat the same request without reading the intent again.
     */
    private String noticeOrNewsId;
    /**
     * Holds the image decoded from a base64 data URL. It is set on the UI thread in a long-press
     * handler and read by the worker thread that saves it.
     */
    private Bitmap bitmap;
    /**
     * Extra request headers for wwWebView2. They are built once in initWebView2 and only sent when
     * the reprint URL's host passes isSiteHostUrl.
     */
    private Map headerMap;
    /**
     * The src of the last long-pressed image. For data URLs it is overwritten with just the base64
     * payload before decoding.
     */
    private String picUrl;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_notice_and_news;
    }

    @Override
    protected void initView() {
        // The presenter reports back through this activity's IView methods, so it is given this as
        // the view.
        iPresenter = new PresenterImpl(this);
        // Vertical scrolling is turned off so the attachment list lays out all its rows and
        // scrolls together with the enclosing NestedScrollView instead of scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_attach_list.setLayoutManager(layoutManager);

        // Selects the mode. The two branches below read different extras, so the caller must pair
        // "notice" with intent_notice_id or "news" with intent_news_id.
        intentSource = getIntent().getStringExtra("intent_source");
//        如果是公告
        if (intentSource.equals("notice")) {
            tv_top_title.setText("公告详情");
            noticeOrNewsId = getIntent().getStringExtra("intent_notice_id");
        } else if (intentSource.equals("news")) {
//            如果是新闻
            tv_top_title.setText("新闻详情");
            noticeOrNewsId = getIntent().getStringExtra("intent_news_id");
        }
        // Fires the detail request. The loading view stays up until a page finishes in one of the
        // WebViews or the error path hides it.
        iPresenter.getNoticeOrNewsDetail(noticeOrNewsId, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void initData() {
        // Both WebViews are configured, because the response decides later which one is shown.
        initWebView();
        initWebView2();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // Each visible WebView is checked in turn. If it has page history it goes back one
                // page, otherwise the activity finishes.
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
            // Retry path: it swaps the error view for the loading view and repeats the request
            // with the stored id. The outcome again arrives in getNoticeOrNewsDetail.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getNoticeOrNewsDetail(noticeOrNewsId, LoginUtil.getSaikrApiToken());
                break;
        }
    }

    private void initWebView() {
        // JavaScript is needed for the image-resize script injected in onPageFinished.
        wwWebView.getSettings().setJavaScriptEnabled(true);
        // Appends an app marker to the default user agent so loaded pages can tell they run inside
        // this app.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wwWebView.setClickable(false);
        // Lets http subresources load inside https pages. Without it such images would be blocked.
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

//        监听长按事件
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
//                如果相册权限被拒绝，则需要重新申请
                if (PermissionDialogUtil.requestStoragePermission(NoticeAndNewsActivity.this, "\"竞赛助手\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                    WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();
//                如果是图片类型或者是带有图片链接的类型
                    int type = hitTestResult.getType();
                    // IMAGE_TYPE is a plain img and SRC_IMAGE_ANCHOR_TYPE is an image wrapped in a
                    // link. In both cases getExtra returns the image src.
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        picUrl = hitTestResult.getExtra();
                        // A data URL is cut at its commas and element 1 is kept, so
                        // "data:image/png;base64,<payload>" leaves "<payload>" for Base64.decode.
                        if (picUrl.contains("base64,")) {
                            picUrl = picUrl.split(",")[1];
                            byte[] bytes = Base64.decode(picUrl, Base64.NO_WRAP);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image. The pre-Android-10 branch of saveImage then returns without
                            // writing anything.
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
//                    子线程保存图片
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    saveImage(TimeStampUtils.getLongTime() + "", bitmap);
                                }
                            }).start();
                        } else {
//                    子线程保存图片
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // submit().get() blocks until Glide has fetched and
                                        // decoded the image. That is only allowed off the main
                                        // thread, which is why this runs inside the worker thread.
                                        Bitmap image = Glide.with(NoticeAndNewsActivity.this).asBitmap().load(url).submit().get();
                                        saveImage(TimeStampUtils.getLongTime() + "", image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(NoticeAndNewsActivity.this, "保存失败");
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

                // Returning false leaves the long press to the WebView's default handling as well,
                // even after a save was started.
                return false;
            }
        });

//        接口回调，可以对网页的一些事件进行监听处理
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs each resource request. The super call returns null, so the WebView
                // loads the resource normally.
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                // The helper returns true when it handled the URL by opening an app screen.
                // Returning true then stops the WebView from loading that URL itself.
                if (WebRedirectAppPageUtils.jumpToOutActivity(NoticeAndNewsActivity.this, NoticeAndNewsActivity.this, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // When a page whose URL contains the order/question/show path finishes loading,
                // the WebView steps back once, so that page is not left on screen.
                if (url.contains(".contest-site.example/order/question/show")) {
                    wwWebView.goBack();
                }
                //隐藏加载动画的布局
                isLoadingViewVisible(View.GONE);
                // Runs after every finished page and limits each img to the container width with
                // proportional height, so wide images do not force horizontal scrolling.
                wwWebView.loadUrl(
                        "javascript:(function(){" +
                                "var tables = document.getElementsByTagName('img');" +
                                "for(var i=0;i<tables.length;i++){ tables[i].style.maxWidth = '100%'; tables[i].style.height = 'auto'; }" +
                                "})()");

            }

        });
    }

    private void initWebView2() {
        // The header value is computed once here, so the token used is the one available when
        // initData runs.
        headerMap = new HashMap();
        // Sent as an Authorization header using the custom token scheme, and only to hosts
        // accepted by isSiteHostUrl.
        headerMap.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
        wwWebView2.getSettings().setJavaScriptEnabled(true);
        wwWebView2.getSettings().setUserAgentString(wwWebView2.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        // Zoom support and built-in controls let the user pinch-zoom reprinted pages, which are
        // full external pages rather than the styled fragment.
        wwWebView2.getSettings().setSupportZoom(true);
        wwWebView2.getSettings().setBuiltInZoomControls(true);
        // A wide viewport with overview mode starts the page zoomed out to fit the screen width.
        // SINGLE_COLUMN asks the WebView to reflow content into one column.
        wwWebView2.getSettings().setUseWideViewPort(true);
        wwWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView2.getSettings().setLoadWithOverviewMode(true);
        // Enables localStorage and sessionStorage for pages that depend on them.
        wwWebView2.getSettings().setDomStorageEnabled(true);
        wwWebView2.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView2.getSettings().setAllowContentAccess(true);
        // File URLs may be loaded and may read other file URLs. Universal access stays off, so
        // file pages cannot read content from other origins.
        wwWebView2.getSettings().setAllowFileAccess(true);
        wwWebView2.getSettings().setAllowFileAccessFromFileURLs(true);
        wwWebView2.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wwWebView2.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

//        监听长按事件
        wwWebView2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
//                如果相册权限被拒绝，则需要重新申请
                if (PermissionDialogUtil.requestStoragePermission(NoticeAndNewsActivity.this, "\"竞赛助手\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                    // The hit test reflects the last touch on wwWebView2. Reading it on the other
                    // WebView would report that view's touch instead.
                    WebView.HitTestResult hitTestResult = wwWebView2.getHitTestResult();
//                如果是图片类型或者是带有图片链接的类型
                    int type = hitTestResult.getType();
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        picUrl = hitTestResult.getExtra();
                        if (picUrl.contains("base64,")) {
                            picUrl = picUrl.split(",")[1];
                            byte[] bytes = Base64.decode(picUrl, Base64.NO_WRAP);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
//                    子线程保存图片
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    saveImage(TimeStampUtils.getLongTime() + "", bitmap);
                                }
                            }).start();
                        } else {
//                    子线程保存图片
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Blocks this worker thread until the remote image is
                                        // available, then hands it to saveImage with a timestamp
                                        // as the file name.
                                        Bitmap image = Glide.with(NoticeAndNewsActivity.this).asBitmap().load(url).submit().get();
                                        saveImage(TimeStampUtils.getLongTime() + "", image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(NoticeAndNewsActivity.this, "保存失败");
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
                // False keeps the WebView's default long-press behaviour in addition to any save.
                return false;
            }
        });
//        接口回调，可以对网页的一些事件进行监听处理
        wwWebView2.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                // Links that map to an app page leave the WebView and open that page. Any other
                // link loads inside wwWebView2.
                if (WebRedirectAppPageUtils.jumpToOutActivity(NoticeAndNewsActivity.this, NoticeAndNewsActivity.this, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // Same path rule as the inline view, applied to wwWebView2's history.
                if (url.contains(".contest-site.example/order/question/show")) {
                    wwWebView2.goBack();
                }
                //隐藏加载动画的布局
                isLoadingViewVisible(View.GONE);
                // Same img width cap as the inline view, applied to the external page after each
                // load.
                wwWebView2.loadUrl(
                        "javascript:(function(){" +
                                "var tables = document.getElementsByTagName('img');" +
                                "for(var i=0;i<tables.length;i++){ tables[i].style.maxWidth = '100%'; tables[i].style.height = 'auto'; }" +
                                "})()");

            }

        });
    }

    /**
     * WebView在回退的时候不要直接finish
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first consumes page history in a visible WebView. Only when neither can go
        // back does the default handling run, which normally closes the activity.
        if (wwWebView.getVisibility() == View.VISIBLE && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (wwWebView.canGoBack()) {
                wwWebView.goBack();
                return true;
            }
        }
        if (wwWebView2.getVisibility() == View.VISIBLE && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (wwWebView2.canGoBack()) {
                wwWebView2.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebViews are torn down after super.onDestroy, and each null check keeps a second
        // pass from touching a destroyed view.
        super.onDestroy();
        if (wwWebView != null) {
            // Clearing the clients first stops the blank load below from calling back into
            // onPageFinished and its back-step logic.
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
//        加载空白页面
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
//        清空
            wwWebView.clearHistory();

//        退出activity的时候释放webView内存占用
            wwWebView.destroy();

            // Dropping the reference lets the destroyed WebView be collected. The null guards here
            // rely on it.
            wwWebView = null;
        }

        if (wwWebView2 != null) {
            // Same teardown sequence as for wwWebView, in the same order: detach the clients, load
            // a blank page, clear the history, destroy, then drop the reference.
            wwWebView2.setWebViewClient(null);
            wwWebView2.setWebChromeClient(null);
//        加载空白页面
            wwWebView2.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
//        清空
            wwWebView2.clearHistory();

//        退出activity的时候释放webView内存占用
            wwWebView2.destroy();

            wwWebView2 = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. An empty result array, which occurs when the request
        // was cancelled, shows nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Non-cancelable dialog whose message comes from PermissionDialogUtil.getMapValue for
            // this request code. The positive button sends the user to this app's system settings.
            new CommonDialog(this)
                    .builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionDialogUtil.goToAppSetting(NoticeAndNewsActivity.this);
                        }
                    }).show();
        }
    }

    /**
     * 保存图片
     */
    public void saveImage(final String name, Bitmap finalBitmap) {
//        Android 10开始
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the save goes through StorageCompat into the shared Pictures collection,
            // and its boolean result selects the success or failure toast. The null-bitmap check
            // below does not apply on this branch.
            final boolean result = StorageCompat.saveBitmapToPictures(this, finalBitmap, name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(NoticeAndNewsActivity.this, result ? "保存成功" : "保存失败");
                }
            });
        } else {
//        Android 9及其以前
            if (finalBitmap == null) {
                return;
            }
            // The public Pictures folder on external storage. mkdir creates only this last level
            // and assumes the storage root exists.
            File myDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!myDir.exists()) {
                myDir.mkdir();
            }
            // The name is the caller's timestamp string, so a name of 123 becomes 123.jpg. Two
            // saves with the same timestamp would write to the same file.
            final File file = new File(myDir, name + ".jpg");
            try {
                final FileOutputStream out = new FileOutputStream(file);
                try {
                    // Writes JPEG at quality 100. A false result from compress is turned into an
                    // IOException so it takes the same cleanup path as a write error.
                    if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IOException("compress failed");
                    }
                    out.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    out.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastsUtils.toastCenter(NoticeAndNewsActivity.this, "保存成功");
//                    发送广播，更新图库
                        Uri uri = Uri.fromFile(file);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                // Removes the partly written file before the failure toast is shown.
                file.delete();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastsUtils.toastCenter(NoticeAndNewsActivity.this, "保存失败");
                    }
                });
            }
        }
    }

    /**
     * 格式化加载html图片
     */
    public String loadData(String content) {
        // Wraps the HTML fragment in a full page that styles every p element and zeroes the body
        // margin. For example, "<p>x</p>" becomes "<html><head><style>p{...}</style></head><body
        // style='margin:0;padding:0'><p>x</p></body></html>". The content is inserted as given,
        // without escaping.
        StringBuilder stringBuilder = new StringBuilder();
        //是适配加载内容
        stringBuilder.append("<html>")
                .append("<head>")
                .append("<style>p{font-size: 15px;" +
                        "line-height: 24px;" +
                        "margin: 12px 0 0 0;" +
                        "word-wrap: break-word;" +
                        "font-weight: 400;}" +
                        "</style>" +
                        "</head>")
                .append("<body style='margin:0;padding:0'>")
                .append(content)
                .append("</body>")
                .append("</html>");
        return stringBuilder.toString();
    }

    @Override
    public void setOnItem(AttachBean bean) {
        // Opens the tapped attachment in OfficeBrowserActivity, passing its URL and display name
        // as extras.
        Intent openFileIntent = new Intent(this, OfficeBrowserActivity.class);
        openFileIntent.putExtra("intent_office_file_url", bean.getUrl());
        openFileIntent.putExtra("intent_office_file_name", bean.getName());
        startActivity(openFileIntent);
    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {
        // Only code 200 counts as success. Any other code takes the error branch with the server
        // message.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
//            判断是否为转载链接
            if (data.getReprint_url().equals("")) {
                nsv_app.setVisibility(View.VISIBLE);
                wwWebView2.setVisibility(View.GONE);
//            文档的标题
                tv_attach_title.setText(data.getTitle());
//            文档发布时间
                tv_time.setText("发布时间：" + TimeStampUtils.YearMonDayHourMinSecond(data.getCreate_time()));
//            文档
                wwWebView.loadDataWithBaseURL("about:blank", loadData(data.getContent()), "text/html", "utf-8", null);
//            如果有附件，则显示附件列表
                if (data.getAttach().size() > 0) {
                    ll_attach.setVisibility(View.VISIBLE);
                    NoticeAndNewsAdapter adapter = new NoticeAndNewsAdapter(data.getAttach(), this);
                    rv_attach_list.setAdapter(adapter);
                    adapter.setOnItemClick(this);
                } else {
                    ll_attach.setVisibility(View.GONE);
                }
//            文档来源标题
                tv_from_title.setText(data.getName());
            } else {
                // The scroll view holding the inline layout is hidden and wwWebView2 takes its
                // place.
                nsv_app.setVisibility(View.GONE);
                wwWebView2.setVisibility(View.VISIBLE);
                String reprintUrl = data.getReprint_url();
                // The auth header goes only to this site's own hosts. Any other reprint source is
                // loaded without extra headers.
                if (isSiteHostUrl(reprintUrl)) {
                    wwWebView2.loadUrl(reprintUrl, headerMap);
                } else {
                    wwWebView2.loadUrl(reprintUrl);
                }
            }


        } else {
            //隐藏加载动画的布局
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 是否为本站链接
     */
    private boolean isSiteHostUrl(String url) {
        // Accepts the base domain itself, compared without case, or any subdomain of it, meaning a
        // host ending in a dot plus the domain. A host that only ends with the same letters
        // without that dot is rejected. A URL with no parsable host returns false.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("contest-site.example") || host.toLowerCase().endsWith(".contest-site.example"));
    }

    /**
     * 设置加载状态的显示消失
     */
    private void isLoadingViewVisible(int visible) {
        // The null check skips the update when the view reference is null.
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 是否隐藏网络错误界面
     */
    private void isErrorViewVisible(int visibility) {
        // Like isLoadingViewVisible, this does nothing when the view reference is null.
        if (null != llErrorView) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Fetches the detail for id through ModelImpl directly, bypassing the presenter. Only when the
     * response code is 200 does it open a new instance of this activity with the extras that match
     * type.
     */
    private void getOtherDetail(String id, String type) {
        new ModelImpl().getNoticeOrNewsDetail(id, LoginUtil.getSaikrApiToken(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // An empty body is ignored. Otherwise the JSON must contain both code and msg, or
                // getInt or getString throws JSONException, which is only printed.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            // A type other than "notice" or "news" opens nothing, even on success.
                            if ("notice".equals(type)) {
                                Intent intent = new Intent(NoticeAndNewsActivity.this, NoticeAndNewsActivity.class);
                                intent.putExtra("intent_source", "notice");
                                intent.putExtra("intent_notice_id", id);
                                startActivity(intent);
                            } else if ("news".equals(type)) {
                                Intent intent = new Intent(NoticeAndNewsActivity.this, NoticeAndNewsActivity.class);
                                intent.putExtra("intent_source", "news");
                                intent.putExtra("intent_news_id", id);
                                startActivity(intent);
                            }
                        } else {
                            // For a non-200 code the server's msg is shown as a toast and no
                            // screen opens.
                            ToastsUtils.toastCenter(NoticeAndNewsActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged, so the user sees no message.
                LogcatUtil.d("新闻动态详情P", error);
            }
        });
    }

    /**
     * The IView callbacks from here on serve other screens. This screen only requests the notice
     * or news detail, so they have empty bodies.
     */
    @Override
    public void getGuideAd(int code, String error) {

    }


    @Override
    public void getError(String error) {

    }

    /**
     * Home page data is not used on this screen.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    /**
     * Upload-token callbacks are also unused here.
     */
    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    /**
     * Search results do not apply to a single notice or news item.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    /**
     * Share-count updates are not shown on this screen.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    /**
     * The last empty callback of the IView interface implemented here.
     */
    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }
}
