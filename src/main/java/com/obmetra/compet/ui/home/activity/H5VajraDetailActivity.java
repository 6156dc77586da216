/*
 * Hosts an H5 page, whose address comes in by intent, inside one of two WebViews, sending an
 * Authorization header and appending a token to the address. When logged in, initData asks the
 * presenter for a token and getChooseToken loads the first WebView. When logged out, the first
 * WebView loads at once. A RefreshEvent after login switches display to the second WebView and
 * reloads the page there. Each load path shows one view and hides the other, and the back button,
 * the toolbar arrow and onDestroy act on the views. Both views share one OpenFileWebChromeClient,
 * whose pending file callbacks are answered in onActivityResult or cleared through
 * initOpenFileWebNull.
 */
package com.obmetra.compet.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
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

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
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
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;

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
 * Implements the whole presenter view contract, but only getChooseToken does any work. The onItem
 * interface lets the shared chrome client call setOpenCameraAndPicture when a page asks for a
 * file.
 */
public class H5VajraDetailActivity extends BaseActivity implements IContract.IView, OpenFileWebChromeClient.onItem {

    /**
     * First WebView: used for the initial load, and the only one with long-press image saving and
     * the app-page redirect check.
     */
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    /**
     * Second WebView: shown only after the login refresh event; it sends outside-page links to an
     * external browser.
     */
    @BindView(R.id.ww_WebView2)
    WebView wwWebView2;
    /**
     * Loading overlay, hidden by onPageFinished of either WebView.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Page address from the intent. Every load appends "&token=..." directly, so the address must
     * already carry a query string: "page?id=5" becomes "page?id=5&token=abc".
     */
    private String h5_url;
    /**
     * Source of the last long-pressed image, either a data URL or a remote address. For data URLs
     * it is overwritten with just the Base64 payload.
     */
    private String picUrl;
    /**
     * Created in initView with this activity as its view; the token it fetches comes back through
     * getChooseToken.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Built once in initView and reused for every file request from the page; cancelled after a
     * successful pick.
     */
    private OpenFileDialog openFileDialog;
    /**
     * Camera output file, created just before the capture intent starts.
     */
    private File file;
    /**
     * Shared by both WebViews. Holds the pending single-Uri and Uri-array file callbacks that this
     * activity answers or clears.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient;
    /**
     * Content Uri for the camera file. Case 17 in onActivityResult reads it back, because the
     * capture is written to this Uri rather than returned in the result intent.
     */
    private Uri uri;

    /**
     * Delivered on the main thread by EventBus. Only the exact login-refresh message acts; any
     * other RefreshEvent message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        String message = refreshEvent.getMessage();
        if (message.equals("登录后刷新评选小程序")) {
            // Switches to the second WebView instead of reloading the first, using a newly built
            // header and the token LoginUtil holds at this point.
            wwWebView.setVisibility(View.GONE);
            wwWebView2.setVisibility(View.VISIBLE);
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
            wwWebView2.loadUrl(h5_url + "&token=" + LoginUtil.getChooseToken(), extraHeaders);
            // Tells the shared chrome client that a login refresh happened.
            mOpenFileWebChromeClient.isRefresh(true);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5_vajra;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The chrome client must exist before initWebView and initWebView2 attach it to both
        // views. setOnItemClick routes its file requests to setOpenCameraAndPicture.
        iPresenter = new PresenterImpl(this);
        openFileDialog = new OpenFileDialog(this).builder().setCancelable(true);
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        mOpenFileWebChromeClient.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // Read once; every later load, including the login refresh, reuses this value.
        h5_url = getIntent().getStringExtra("intent_h5_url");
        // Logged in: the load waits for a fresh token from the presenter, which arrives in
        // getChooseToken. Logged out: the page loads at once with whatever token LoginUtil holds.
        if (LoginUtil.isLogin()) {
            iPresenter.getChooseToken();
        } else {
            wwWebView.setVisibility(View.VISIBLE);
            wwWebView2.setVisibility(View.GONE);
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
            wwWebView.loadUrl(h5_url + "&token=" + LoginUtil.getChooseToken(), extraHeaders);
        }
        // Both views get their settings and clients here whichever branch ran. The second view is
        // therefore ready if a login refresh later switches to it.
        initWebView();
        initWebView2();
    }

    @OnClick(R.id.iv_top_turn)
    public void onClick(View v) {
        // Steps back in the visible WebView's history, or closes the screen when there is none.
        // Both checks run, but each load path leaves only one view visible, so only one branch
        // acts after a load.
        if (v.getId() == R.id.iv_top_turn) {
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
        }
    }

    /**
     * type is a View visibility constant such as View.GONE; the null check covers an unbound view.
     */
    private void isLoadingViewVisible(int type) {//显示隐藏加载动画
        if (llLoadingView != null) {
            llLoadingView.setVisibility(type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no later login event reaches this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        // The clients are detached first, so the blank load and destroy call no callbacks on this
        // closing activity. The empty HTML load and clearHistory drop the page before destroy. The
        // field is then nulled so nothing touches the destroyed view.
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
        // Same teardown for the second view.
        if (wwWebView2 != null) {
            wwWebView2.setWebViewClient(null);
            wwWebView2.setWebChromeClient(null);
            wwWebView2.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView2.clearHistory();
            wwWebView2.destroy();
            wwWebView2 = null;
        }
    }

    private void initWebView() {
        //webview设置
        wwWebView.getSettings().setJavaScriptEnabled(true);//支持js
        // Appends a marker to the default user agent, which the loaded page can read on each
        // request.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wwWebView.getSettings().setSupportZoom(true);
        wwWebView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode fits the page to the screen width.
        wwWebView.getSettings().setUseWideViewPort(true);
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView.getSettings().setLoadWithOverviewMode(true);
        wwWebView.getSettings().setDomStorageEnabled(true);
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        wwWebView.getSettings().setAllowFileAccess(true);    // 是否可访问本地文件
        //是否允许通过file url加载的Javascript读取本地文件，默认值 false
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The shared chrome client handles file inputs for this view.
        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);

        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs each request. Returning the super result lets the WebView fetch the
                // resource as usual.
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                // A link containing this marker opens the app's login screen instead of
                // navigating. After login, the refresh event moves display to the second view.
                if (url.contains("click_choose_program_login")) {//重新登录
                    LoginUtil.goActivityLogin(H5VajraDetailActivity.this, H5VajraDetailActivity.this);
                    return true;
                }
                // If the utility reports true, it has handled the address itself and the
                // navigation is consumed. Otherwise the link loads in this view.
                if (WebRedirectAppPageUtils.jumpToOutActivity(H5VajraDetailActivity.this, H5VajraDetailActivity.this, url))
                    return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            //页面加载显示隐藏
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // Runs on every finished page, including later navigations, so the overlay stays
                // hidden after the first load.
                isLoadingViewVisible(View.GONE);
            }
        });

        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asks for storage permission first. Only a result of 1 continues, so any other
                // result saves nothing on this press.
                int readStorageAllowed = PermissionDialogUtil.requestStoragePermission(H5VajraDetailActivity.this, "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                if (readStorageAllowed == 1) {
                    WebView.HitTestResult result = wwWebView.getHitTestResult();
                    int type = result.getType();
                    // Only plain images and linked images are saved; for these, getExtra holds the
                    // image source.
                    if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        picUrl = result.getExtra();
                        // Data URLs are decoded in place: "data:image/png;base64,AAAA" split on
                        // "," gives "AAAA" at index 1, which is then Base64-decoded to bytes.
                        if (picUrl.contains("base64,")) {
                            picUrl = picUrl.split(",")[1];
                            byte[] enCodes = Base64.decode(picUrl, Base64.NO_WRAP);
                            // Decoding runs on the UI thread; only the file write moves to a
                            // worker thread.
                            final Bitmap decoded = BitmapFactory.decodeByteArray(enCodes, 0, enCodes.length);
                            new Thread(new Runnable() {
                                public void run() {
                                    // The current time from TimeStampUtils becomes the file name
                                    // base, so saves are named by when they happen.
                                    saveImage(TimeStampUtils.getLongTime() + "", decoded);
                                }
                            }).start();
                        } else {
                            // Copied to a final local for the worker thread, since picUrl can
                            // change on the next long press.
                            final String imageUrl = picUrl;
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Glide's submit().get() blocks until the download and
                                        // decode finish, which is why this runs off the UI thread.
                                        Bitmap loaded = Glide.with(H5VajraDetailActivity.this).asBitmap().load(imageUrl).submit().get();
                                        saveImage(TimeStampUtils.getLongTime() + "", loaded);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        // Toasts are posted back to the UI thread because this
                                        // catch runs on the worker thread.
                                        runOnUiThread(() -> ToastsUtils.toastCenter(H5VajraDetailActivity.this, "保存失败"));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        runOnUiThread(() -> ToastsUtils.toastCenter(H5VajraDetailActivity.this, "保存失败"));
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
    }


    /**
     * Called from worker threads, so every toast goes through runOnUiThread. url here is the file
     * name base, not an address.
     */
    public void saveImage(String url, Bitmap bmp) {
        // Android 10 and up delegate to StorageCompat, whose boolean result picks the toast. Older
        // versions write the file directly below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean saveBitmapToPictures = StorageCompat.saveBitmapToPictures(H5VajraDetailActivity.this, bmp, url);
            runOnUiThread(() -> ToastsUtils.toastCenter(H5VajraDetailActivity.this,
                    saveBitmapToPictures ? "保存成功" : "保存失败"));
        } else {
            // A null bitmap ends the older-version path without any toast.
            if (bmp == null) {
                return;
            }
            // Public Pictures folder on external storage; mkdir creates only this last folder
            // level.
            File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // For example, url "123" gives "123.jpg"; an existing file of that name is overwritten
            // by the output stream.
            String fileName = url + ".jpg";
            final File file = new File(appDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // compress returns false when it fails. That is turned into an IOException so the
                // catch shows the failure toast.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
                fos.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastsUtils.toastCenter(H5VajraDetailActivity.this, "保存成功");
                        Uri uri = Uri.fromFile(file);
                        // The media scan broadcast makes the new file appear in gallery apps.
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scannerIntent);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastsUtils.toastCenter(H5VajraDetailActivity.this, "保存失败"));
            }
        }
    }

    /**
     * Same settings as the first view, except there is no user-agent marker and no long-press
     * saving.
     */
    private void initWebView2() {
        //webview设置
        wwWebView2.getSettings().setJavaScriptEnabled(true);//支持js
        wwWebView2.getSettings().setSupportZoom(true);
        wwWebView2.getSettings().setBuiltInZoomControls(true);
        wwWebView2.getSettings().setUseWideViewPort(true);
        wwWebView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView2.getSettings().setLoadWithOverviewMode(true);
        wwWebView2.getSettings().setDomStorageEnabled(true);
        wwWebView2.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView2.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        wwWebView2.getSettings().setAllowFileAccess(true);    // 是否可访问本地文件
        //是否允许通过file url加载的Javascript读取本地文件，默认值 false
        wwWebView2.getSettings().setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        wwWebView2.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wwWebView2.setWebChromeClient(mOpenFileWebChromeClient);

        wwWebView2.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest req) {
                String url = req.getUrl().toString();
                LogcatUtil.d("被拦截的url---2", url);
                // Checked before the login marker, so an address containing both opens in the
                // external browser.
                if (url.contains("redirect_outside_page/index")) {//交给外部浏览器打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.contains("click_choose_program_login")) {//重新登录
                    LoginUtil.goActivityLogin(H5VajraDetailActivity.this, H5VajraDetailActivity.this);
                    return true;
                }

                // Any other address loads inside this view.
                return super.shouldOverrideUrlLoading(v, url);
            }

            //页面加载显示隐藏
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                isLoadingViewVisible(View.GONE);
            }
        });

    }

    /**
     * Back is consumed only when the visible view has history. Otherwise, and for every other key,
     * super handles the event, which for back closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (wwWebView.getVisibility() == View.VISIBLE)
            if (keyCode == KeyEvent.KEYCODE_BACK && wwWebView.canGoBack()) {//点击返回按钮的时候判断有没有上一页
                wwWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        if (wwWebView2.getVisibility() == View.VISIBLE)
            if (keyCode == KeyEvent.KEYCODE_BACK && wwWebView2.canGoBack()) {//点击返回按钮的时候判断有没有上一页
                wwWebView2.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Presenter result for the token request made in initData. Only code 0 stores the token and
     * loads the first view; any other code loads nothing.
     */
    @Override
    public void getChooseToken(int code, String msg, String token) {
        if (code == 0) {
            // Stored before the load, so LoginUtil.getChooseToken on the URL line and later login
            // refreshes read this value.
            LoginUtil.setChooseToken(token);
            wwWebView.setVisibility(View.VISIBLE);
            wwWebView2.setVisibility(View.GONE);
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
            wwWebView.loadUrl(h5_url + "&token=" + LoginUtil.getChooseToken(), extraHeaders);
        }
    }

    /**
     * Called by the chrome client when a page opens a file input. A permission result of 0 returns
     * before the dialog is shown.
     */
    @Override
    public void setOpenCameraAndPicture() {
        int readStorageAllowed = PermissionDialogUtil.requestCameraAndStoragePermission(this);
        if (readStorageAllowed == 0) return;
        openFileDialog.setOpenCamera("拍照", v -> {
            // createCameraTempFile makes the target file, and FileProvider wraps it in a content
            // Uri under the app's provider authority so the camera app can write to it. Request
            // code 17 is matched in onActivityResult.
            file = StorageCompat.createCameraTempFile(H5VajraDetailActivity.this);
            uri = FileProvider.getUriForFile(H5VajraDetailActivity.this, "com.obmetra.compet.provider", file);
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureIntent, 17);
        }).setOpenPicture("相册", v -> {
            // The picker's result arrives under request code 16.
            Intent intent = StorageCompat.createVisualMediaPickerIntent(false);
            startActivityForResult(intent, 16);
        }).setOnDismiss(dialog -> {
            initOpenFileWebNull();
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera captures with EXTRA_OUTPUT commonly return no intent, so a null data only closes
        // the dialog. The request-code branches below still run, and case 17 relies on the uri
        // field.
        if (data == null) {
            openFileDialog.cancel();
        }
        switch (requestCode) {
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked item's Uri goes to whichever callback the chrome client set: the
                    // single-Uri one or the Uri-array one.
                    Uri uri = data.getData();
                    if (null != mOpenFileWebChromeClient.mFilePathCallback)
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    if (null != mOpenFileWebChromeClient.mFilePathCallbacks)
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    // Both callbacks are cleared after answering, since each callback takes one
                    // answer.
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
                break;
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != mOpenFileWebChromeClient.mFilePathCallback)
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    if (null != mOpenFileWebChromeClient.mFilePathCallbacks)
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A denial shows a dialog whose text
        // PermissionDialogUtil looks up by requestCode, with a button leading to the app settings
        // page.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", v -> {
                    })
                    .setPositiveButton("去设置", v -> {
                        PermissionDialogUtil.goToAppSetting(H5VajraDetailActivity.this);
                    })
                    .show();
        }
        // Runs for every permission result, granted or not, so any pending file input is answered
        // with null.
        initOpenFileWebNull();
    }

    /**
     * Answers each pending file callback with null, meaning no file was chosen, and clears it. The
     * WebView expects every file request to be answered before it accepts a new one.
     */
    private void initOpenFileWebNull() {
        if (null != mOpenFileWebChromeClient.mFilePathCallback) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
        if (null != mOpenFileWebChromeClient.mFilePathCallbacks) {
            mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    /**
     * Empty: presenter errors, including a failed token request, are not shown on this screen.
     */
    @Override
    public void getError(String error) {

    }

    /**
     * This and the remaining contract callbacks are empty. The only presenter call made in this
     * activity is getChooseToken.
     */
    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    /**
     * Search results are unused here; the override exists only to satisfy IContract.IView.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * Payment results are not handled here; no payment is started from this screen.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    /**
     * Home page data is unused on this screen.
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
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    /**
     * Upload-token callback, empty: nothing in this activity requests one, and file inputs hand
     * their Uri straight to the page.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }
}
