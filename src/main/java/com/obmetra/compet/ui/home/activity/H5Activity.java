/*
 * Shows a web page in a WebView, choosing the title text and the content source from the launching
 * intent's "intent_source" extra. initView fills url, or aboutInfoType for some protocol titles,
 * and creates the dialog and chrome client; initData reads those fields, configures the WebView,
 * and either loads url with an auth header or fetches server HTML through loadAboutInfoContent. A
 * long press on an image saves it on a background thread through saveImage. The chrome client
 * calls setOpenCameraAndPicture; the chosen or captured Uri comes back through onActivityResult,
 * and dismissal or a permission result clears any pending file callback.
 */
package com.obmetra.compet.ui.home.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * 可以直接在安卓手机上打开标签指定的网页。
 */
public class H5Activity extends BaseActivity implements OpenFileWebChromeClient.onItem {
    /**
     * Bound by H5Activity_ViewBinding; onDestroy destroys it and sets it to null.
     */
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    /**
     * Loading overlay; hidden after every finished page load and at the end of the about-info
     * request, whether it succeeds or fails.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Loaded by initData only when aboutInfoType is empty; stays null for an unmatched
     * intent_source and for protocol titles that match no URL branch.
     */
    private String url;
    /**
     * Required extra: initView and onPageFinished call equals on it, so a launch without
     * "intent_source" throws a NullPointerException.
     */
    private String intentSource;
    /**
     * Created once in initView and reused by every setOpenCameraAndPicture call.
     */
    private OpenFileDialog openFileDialog;

    /**
     * Camera output file, created only when the camera option is tapped.
     */
    private File file;
    /**
     * FileProvider Uri of the camera file; kept in a field because the camera result arrives
     * later, in onActivityResult with request code 17.
     */
    private Uri uri;
    /**
     * Extra of the last long-pressed image: an image address, or a data URL that is cut down to
     * its base64 payload.
     */
    private String picUrl;
    /**
     * Set only for the protocol titles 服务协议, 用户协议 and 消费者权益保障措施说明; when non-empty, initData loads
     * server-provided HTML instead of url.
     */
    private String aboutInfoType;

    /**
     * Created in initView and set as the WebChromeClient in initData; its mFilePathCallback and
     * mFilePathCallbacks fields hold the page's pending file request, which this activity answers
     * or clears.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient; //初始化自定义WebChromeClient

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        // Cancelable, so a tap outside or back dismisses it and its dismiss listener answers the
        // page's file request with null.
        openFileDialog = new OpenFileDialog(this).builder().setCancelable(true);
        // Created here because initData needs it before it can be registered as the chrome client.
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);

        Intent intent = getIntent();
        intentSource = intent.getStringExtra("intent_source");

        // Each source sets the title text and where the URL comes from; a value matching no branch
        // leaves url null and the title unchanged.
        if (intentSource.equals("banner")) {
            url = intent.getStringExtra("url");
        } else if (intentSource.equals("competeDetail")) {
            tvTopTitle.setText("竞赛详情");
            url = intent.getStringExtra("url");
        } else if (intentSource.equals("activeDetail")) {
            tvTopTitle.setText("活动详情");
            url = intent.getStringExtra("url");
        } else if (intentSource.equals("notice")) {
            tvTopTitle.setText("通知详情");
            // "notice" and "news" build the same URL from notice_id plus from=4 through
            // HttpUtil.getRequestURL and differ only in the title.
            String notice_id = getIntent().getStringExtra("notice_id");
            Bundle bundle = new Bundle();
            bundle.putString("notice_id", notice_id);
            bundle.putString("from", "4");
            url = HttpUtil.getRequestURL("c/nd?", bundle);
        } else if (intentSource.equals("news")) {
            tvTopTitle.setText("新闻详情");
            String notice_id = getIntent().getStringExtra("notice_id");
            Bundle bundle = new Bundle();
            bundle.putString("notice_id", notice_id);
            bundle.putString("from", "4");
            url = HttpUtil.getRequestURL("c/nd?", bundle);
        } else if (intentSource.equals("upgrade")) {
            tvTopTitle.setText("星汇");
            // The upgrade source reads its URL from "intent_upgrade" instead of "url".
            url = intent.getStringExtra("intent_upgrade");
        } else if (intentSource.equals("tikTokLink")) {
            url = intent.getStringExtra("intent_href");
        } else if (intentSource.equals("protocol")) {
            String protocolTitle = intent.getStringExtra("intent_protocol_title");
            // Any title containing 支付协议 is shown in the short form, so 题库支付协议 displays as 支付协议
            // while the URL below still depends on the full title.
            if (protocolTitle.contains("支付协议")) {
                tvTopTitle.setText("支付协议");
            } else {
                tvTopTitle.setText(protocolTitle);
            }
            // The 题库 and 课程 payment agreements load the same page; a title matching no branch
            // leaves both url and aboutInfoType null.
            if (protocolTitle.equals("题库支付协议")) {
                url = "https://edu.xinghui.example/page/11";
            } else if (protocolTitle.equals("图书支付协议")) {
                url = "https://edu.xinghui.example/page/12";
            } else if (protocolTitle.equals("课程支付协议")) {
                url = "https://edu.xinghui.example/page/11";
            } else if (protocolTitle.equals("隐私政策")) {
                url = "https://edu.xinghui.example/page/13";
            }
            else if (protocolTitle.equals("服务协议") || protocolTitle.equals("用户协议")) {
                // These titles set no URL; a non-empty aboutInfoType makes initData fetch the text
                // from the server instead.
                aboutInfoType = "for_user";
            }
            else if (protocolTitle.equals("消费者权益保障措施说明")) {
                aboutInfoType = "for_ensure";
            }
        } else if (intentSource.equals("documentDownload")) {
            // This and the following sources all read "intent_h5_url" and differ only in whether a
            // title is set.
            url = intent.getStringExtra("intent_h5_url");
        } else if (intentSource.equals("gradeSearch")) {
            url = intent.getStringExtra("intent_h5_url");
        } else if (intentSource.equals("emptyH5")) {
            url = intent.getStringExtra("intent_h5_url");
        } else if (intentSource.equals("take_a_test")) {
            tvTopTitle.setText("测一测");
            url = intent.getStringExtra("intent_h5_url");
        } else if (intentSource.equals("watchCertificate")) {
            tvTopTitle.setText("查看证书");
            url = intent.getStringExtra("intent_h5_url");
        } else if (intentSource.equals("other")) {
            url = intent.getStringExtra("intent_h5_url");
        } else if (intentSource.equals("employmentRank")){
            tvTopTitle.setText("就业榜单");
            url = intent.getStringExtra("intent_h5_url");
        }
    }

    @SuppressLint({"NewApi", "JavascriptInterface"})
    @Override
    protected void initData() {
        // Registers this activity as the onItem listener, which is how setOpenCameraAndPicture
        // gets called.
        mOpenFileWebChromeClient.setOnItemClick(this);

        Map<String, String> map = new HashMap<>();
        // The authorization header is built for every source except tikTokLink and is passed only
        // to the first loadUrl call below.
        if (!"tikTokLink".equals(intentSource)) {
            map.put("Authorization", "Xinghui-Auth-Token " + LoginUtil.getEncryptRequestHead());
        }
        wwWebView.getSettings().setJavaScriptEnabled(true);
        // Appends a fixed app marker to the existing user agent string rather than replacing it.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isXinghuiAPPAndroid");
        wwWebView.getSettings().setSupportZoom(true);  //允许缩放
        wwWebView.getSettings().setBuiltInZoomControls(false); //隐藏缩放按钮
        wwWebView.getSettings().setUseWideViewPort(true); //支持viewport
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持自适应
        wwWebView.getSettings().setLoadWithOverviewMode(true);  //缩小内容以适应屏幕
        wwWebView.getSettings().setDomStorageEnabled(true); //启用DOM存储
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        wwWebView.getSettings().setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //绑定自定义WebChromeClient
        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);
        // Lets HTTPS pages load HTTP subresources.
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The about-info path skips loadUrl entirely; the page appears only once the network
        // callback calls loadData.
        if (aboutInfoType != null && !aboutInfoType.isEmpty()) {
            loadAboutInfoContent(aboutInfoType);
        } else {
            wwWebView.loadUrl(url, map);
        }
        // Each long press asks for storage permission; only a result of 1 continues to the hit
        // test.
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int requestSavePermission = PermissionDialogUtil.requestStoragePermission(H5Activity.this,
                        "\"星汇\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                if (requestSavePermission == 1) {
                    WebView.HitTestResult result = wwWebView.getHitTestResult();
                    int type = result.getType();
                    // Only image and image-link hits are saved; long presses on text or plain
                    // links do nothing here.
                    if (type == WebView.HitTestResult.IMAGE_TYPE ||
                            type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) { //长按的是图片
                        picUrl = result.getExtra();
                        // For a data URL such as "data:image/png;base64,XYZ", splitting on commas
                        // puts the payload at index 1; it is decoded on the UI thread and only the
                        // write runs on a new thread.
                        if (picUrl.contains("base64,")) { // 图片的url指向的是base64
                            String[] strings = picUrl.split(",");
                            picUrl = strings[1];
                            byte[] bytes = Base64.decode(picUrl, Base64.NO_WRAP);
                            final Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The file name comes from TimeStampUtils.getLongTime().
                                    saveImage("" + TimeStampUtils.getLongTime(), decoded);
                                }
                            }).start();
                        } else { // 图片的url指向的是web图片地址
                            // Copies picUrl into a final local so the thread uses this image even
                            // if the next long press changes the field first.
                            final String imageUrl = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Glide's submit().get() blocks until the bitmap is
                                        // loaded, so it must stay off the UI thread; load failures
                                        // show the failure toast.
                                        Bitmap loaded = Glide.with(H5Activity.this).asBitmap().load(imageUrl).submit().get();
                                        saveImage("" + TimeStampUtils.getLongTime(), loaded);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        showSaveFailed();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        showSaveFailed();
                                    }
                                }
                            }).start();
                        }
                    }
                }
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });

        wwWebView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs each resource request; returning the superclass result lets the
                // WebView fetch it normally.
                Uri uri = request.getUrl();
                LogcatUtil.d("被拦截的url--1", uri.toString());
                return super.shouldInterceptRequest(view, request);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                // WebRedirectAppPageUtils gets the first chance at each navigation; true means it
                // handled the URL and the WebView does not load it.
                if (WebRedirectAppPageUtils.jumpToOutActivity(H5Activity.this,H5Activity.this,url)) return true;
                return super.shouldOverrideUrlLoading(view,url);
            }

            @Override
            public void onPageFinished(WebView view, String url) { // 页面加载完成时
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);

                // For tikTokLink the top title follows the loaded page's own title, and is kept as
                // it was when that title is empty.
                if (intentSource.equals("tikTokLink")) {
                    if (!view.getTitle().isEmpty()) {
                        tvTopTitle.setText(view.getTitle());
                    }
                } else if (intentSource.equals("protocol")) { // 协议页面
                    // Only URL-loaded protocol pages are retitled here, by which known page
                    // address the URL contains, so the title also follows navigation between those
                    // pages; about-info pages take their title from the server response.
                    if (aboutInfoType == null || aboutInfoType.isEmpty()) {
                        if (url.contains(".xinghui.example/page/13")) {
                            tvTopTitle.setText("隐私政策");
                        } else if (url.contains(".xinghui.example/page/11")) {
                            tvTopTitle.setText("支付协议");
                        } else if (url.contains(".xinghui.example/page/12")) {
                            tvTopTitle.setText("支付协议");
                        } else if (url.contains(".xinghui.example/page/10")) {
                            tvTopTitle.setText("服务协议");
                        }
                    }
                }

                // When a URL containing the order-question show path finishes loading, the WebView
                // steps back one history entry.
                if (url.contains(".xinghui.example/order/question/show")) {
                    wwWebView.goBack();
                }
                // Runs after every finished load, including redirects and the step back above.
                llLoadingView.setVisibility(View.GONE);
            }
        });
    }

    // 关闭当前页
    @OnClick(R.id.iv_top_turn)
    public void onClick() {
        // Does nothing while the WebView is hidden; otherwise it walks back through WebView
        // history and closes the activity only when no history remains.
        if (wwWebView.getVisibility() == View.VISIBLE) {
            if (wwWebView.canGoBack()) {
                wwWebView.goBack();
            } else {
                finish();
            }
        }
    }

    // 返回键返回上一层级
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (wwWebView.getVisibility() == View.VISIBLE) {
            // Back is consumed only when the WebView has history; otherwise the base class handles
            // the key.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && wwWebView.canGoBack()) {
                wwWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 手动释放WebView资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wwWebView != null) {
            // Detaches both clients before clearing so no further page callbacks reach this
            // activity, then loads an empty page and clears history before destroy.
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            // Nulling the field makes any later pass skip this block.
            wwWebView = null;
        }
    }

    @Override
    public void setOpenCameraAndPicture() {
        // A result of 0 returns without showing the dialog, leaving the page's file request
        // pending.
        int permission = PermissionDialogUtil.requestCameraAndStoragePermission(this);
        if (permission == 0) return;
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                file = StorageCompat.createCameraTempFile(H5Activity.this);
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws; the camera writes the photo to this Uri.
                uri = FileProvider.getUriForFile(H5Activity.this, "com.obmetra.compet.provider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 17 routes the result to the camera case of onActivityResult.
                startActivityForResult(intent, 17);
            }
        }).setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = StorageCompat.createVisualMediaPickerIntent(false);
                // Request code 16 routes the result to the album case of onActivityResult.
                startActivityForResult(intent, 16);
            }
        }).setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissal answers any pending file request with null; if it comes after
                // onActivityResult has already cleared the callbacks, this does nothing.
                initOpenFileWebNull();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent, as when the user backs out, closes the dialog at once; the switch still
        // runs.
        if (intent == null) {
            openFileDialog.cancel();
        }
        switch (requestCode) {
            case 16: // 相册
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    // Both callback styles are answered, single Uri and Uri array, then cleared so
                    // a later dismissal cannot answer them a second time.
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    }
                    if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    }
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
                break;
            // The camera case reads the uri field rather than the intent, because the photo was
            // written to that Uri.
            case 17: // 拍照
                if (resultCode == RESULT_OK) {
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    }
                    if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    }
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; on denial the dialog shows the message
        // PermissionDialogUtil maps to this request code and offers the app settings.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) { // 判断用户是否 同意获取权限
            new CommonDialog(this).builder()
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
                            PermissionDialogUtil.goToAppSetting(H5Activity.this);
                        }
                    }).show();
        }
        // Runs for every permission result, granted or not, so any pending file request is
        // answered with null.
        initOpenFileWebNull();
    }

    /**
     * Called from the long-press threads: on Android 10 and above it saves through
     * StorageCompat.saveBitmapToPictures, otherwise it writes a quality-100 JPEG to the public
     * Pictures directory and asks the media scanner to index it. Toasts go through runOnUiThread
     * because the caller is a background thread.
     */
    public void saveImage(String bitName, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean result = StorageCompat.saveBitmapToPictures(H5Activity.this, bitmap, bitName);
            runOnUiThread(() -> ToastsUtils.toastCenter(this, result ? "保存成功" : "保存失败"));
        } else {
            // On this branch a null bitmap returns here without any toast.
            if (bitmap == null) return;
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The name is bitName plus ".jpg", for example "1700000000000.jpg" when the timestamp
            // is that value.
            final File file = new File(dir, bitName + ".jpg");
            try {
                // 获取文件输出流
                FileOutputStream pw = new FileOutputStream(file);
                try {
                    // 将bitmap压缩成jpg格式图片并写入文件输出流中
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, pw)) {
                        throw new IOException("compress failed");
                    }
                    pw.flush();
                } finally {
                    pw.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastsUtils.toastCenter(H5Activity.this, "保存成功");
                        Uri uri = Uri.fromFile(file);
                        //发送全局广播，扫描文件
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                showSaveFailed();
            }
        }
    }

    /**
     * Posts the failure toast to the UI thread, so background threads can call it.
     */
    private void showSaveFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastsUtils.toastCenter(H5Activity.this, "保存失败");
            }
        });
    }

    /**
     * 清空文件选择回调
     */
    private void initOpenFileWebNull() {
        // Answering with null ends the page's pending file request; each callback is then nulled
        // so it is answered at most once.
        if (mOpenFileWebChromeClient.mFilePathCallback != null) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
        if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
            mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    private void loadAboutInfoContent(String type) {
        // Fetches the about text for the given type from the v4 API; every outcome hides the
        // loading view, and only a response with code 200 and a data object sets the title and
        // loads the page.
        RetrofitUtil.getInstance().getAboutInfo(ApiConstants.BASE_APIV4_URL, type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (data == null || data.isEmpty()) {
                    llLoadingView.setVisibility(View.GONE);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt and getJSONObject throw on missing keys, which the catch turns into
                    // just hiding the loader; optString returns an empty string for absent fields.
                    int code = jsonObject.getInt("code");
                    if (code != 200) {
                        llLoadingView.setVisibility(View.GONE);
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("data");
                    String title = object.optString("title");
                    String subtitle = object.optString("typeName");
                    String content = object.optString("content");
                    // The title prefers "title", then "typeName"; when both are empty, the text
                    // from initView stays.
                    if (title != null && !title.isEmpty()) {
                        tvTopTitle.setText(title);
                    } else if (subtitle != null && !subtitle.isEmpty()) {
                        tvTopTitle.setText(subtitle);
                    }
                    String html = wrapAboutHtml(content);
                    // The HTML is Base64-encoded before loadData so Chinese text and characters
                    // such as # or % reach the WebView unchanged.
                    String encoded = Base64.encodeToString(html.getBytes("UTF-8"), Base64.NO_WRAP);
                    wwWebView.loadData(encoded, "text/html; charset=utf-8", "base64");
                    llLoadingView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    llLoadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                llLoadingView.setVisibility(View.GONE);
                // The error message from the callback is shown to the user as-is.
                ToastsUtils.toastCenter(H5Activity.this, msg);
            }
        });
    }

    private String wrapAboutHtml(String content) {
        // Wraps the server HTML in a fixed page with a non-zoomable viewport, a stylesheet and
        // rules that fit images to the screen width; null content gives an empty content
        // container.
        return "<!DOCTYPE html><html><head>" +
                "<meta charset='utf-8'/>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no'/>" +
                "<link rel='stylesheet' type='text/css' href='https://staticapp.xinghui.example/css/h5/webapp-4.2.3.min.css'/>" +
                "<style>body{margin:0;padding:12px;word-wrap:break-word;}" +
                "p{font-size:16px;line-height:28px;margin:12px 0;color:#111111;}" +
                "img{max-width:100% !important;height:auto !important;display:block;margin:10px auto;}" +
                "figure{max-width:100% !important;margin:10px auto;}</style>" +
                "</head><body>" +
                "<section class='sk-app-log-con'><div class='content'>" + (content == null ? "" : content) + "</div></section>" +
                "</body></html>";
    }
}
