/*
 * Hosts one web page in a WebView, loaded from the "url" intent extra with an Authorization
 * header, and adds a fading title bar, sharing, image saving and file upload around it. initView
 * builds the dialogs and the chrome client and reads the URL, and initData then uses those fields
 * to configure the WebView and its listeners and start the load. A long press on an image either
 * decodes an inline base64 data URL or fetches the image with Glide on a background thread, and
 * saveImage then stores the bitmap. File requests from the page arrive through
 * setOpenCameraAndPicture. The picked or captured Uri comes back through onActivityResult to the
 * callbacks held in mOpenFileWebChromeClient, and initOpenFileWebNull answers those callbacks with
 * null when no file is delivered.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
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
import com.obmetra.compet.view.DKShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Implements two interfaces: the chrome client's, which routes the page's file chooser requests to
 * setOpenCameraAndPicture, and the share dialog's, whose item handlers here are all empty.
 */
public class H5TourActivity extends BaseActivity implements OpenFileWebChromeClient.onItem, DKShareDialog.OnItem {

    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_turn)
    ImageView iv_top_turn;
    @BindView(R.id.iv_top_right)
    ImageView iv_top_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Used both as the page that is loaded and as the link handed to the share dialog.
     */
    private String tour_h5_url;
    private OpenFileDialog openFileDialog;
    public OpenFileWebChromeClient mOpenFileWebChromeClient;
    /**
     * The camera target file and its content Uri are kept as fields so that case 17 of
     * onActivityResult can hand the same Uri to the page after the camera writes into it.
     */
    private File file;
    private Uri uri;
    private UMImage image;
    private DKShareDialog shareDialog;
    /**
     * Holds the last long-pressed image: a URL, or only the base64 payload once a data URL has
     * been split.
     */
    private String picUrl;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_h5_tour;
    }

    @Override
    protected void initView() {
        // Being cancelable lets the user dismiss the chooser, which fires the dismiss listener set
        // in setOpenCameraAndPicture and releases the page's pending callbacks.
        openFileDialog = new OpenFileDialog(this).builder().setCancelable(true);
        shareDialog = new DKShareDialog(H5TourActivity.this,this).setData(0);
        shareDialog.setOnItemClick(this);
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        // Starts with rl_top shown and ll_top hidden, the same state the scroll listener sets for
        // scrollY 0 or less.
        ll_top.setVisibility(View.GONE);
        rl_top.setVisibility(View.VISIBLE);
        // No default is applied if the extra is absent; the value goes unchanged to loadUrl and to
        // the share dialog.
        tour_h5_url = getIntent().getStringExtra("url");
        tvTopTitle.setText("星途游学：大学生定制研学旅行");
        iv_top_right.setImageResource(R.mipmap.icon_share_gray);
    }

    @Override
    protected void initData() {
        mOpenFileWebChromeClient.setOnItemClick(this);
        Map<String, String> extraHeaders = new HashMap<>();
        // WebView sends extraHeaders only with this initial loadUrl, not with later navigations or
        // subresource requests.
        extraHeaders.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
        wwWebView.getSettings().setJavaScriptEnabled(true); //开启js
        // Keeps the default user agent and appends a marker token, which goes out with every
        // request the page makes.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wwWebView.getSettings().setSupportZoom(true); //支持缩放
        wwWebView.getSettings().setBuiltInZoomControls(true);
        wwWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        wwWebView.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        wwWebView.getSettings().setDomStorageEnabled(true); // 页面缓存
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView.getSettings().setAllowContentAccess(true);
        wwWebView.getSettings().setAllowFileAccess(true);
        // File URLs may read other file URLs, but universal access from file URLs to any origin
        // stays off.
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);
        // Compatibility mode lets an HTTPS page load some insecure subresources under WebView's
        // rules instead of blocking all of them.
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Storage access is requested before any save; any result other than 1 stops here,
                // and returning false leaves the long press to the WebView.
                int requestCode = PermissionDialogUtil.requestStoragePermission(H5TourActivity.this,"\"星途\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                if (requestCode != 1) {
                    return false;
                }
                // The hit test describes the element under the last touch, so only images, plain
                // or inside a link, are saved; every other type falls through.
                WebView.HitTestResult result = wwWebView.getHitTestResult();
                int type = result.getType();
                if ((type == WebView.HitTestResult.IMAGE_TYPE) || (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                    picUrl = result.getExtra();
                    // A data URL carries the image inline: the segment after the comma is the
                    // base64 payload, decoded here on the UI thread, while the write happens on a
                    // new thread.
                    if (picUrl.contains("base64,")) {
                        picUrl = picUrl.split(",")[1];
                        byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                        final Bitmap decoded = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The number from TimeStampUtils.getLongTime, turned into a
                                // string, becomes the file name, and the pre-Q path adds .jpg to
                                // it.
                                saveImage(TimeStampUtils.getLongTime() + "", decoded);
                            }
                        }).start();
                    } else {
                        // The value is copied to a final local because the anonymous Runnable can
                        // only capture effectively final variables, and picUrl is a field that a
                        // later long press may overwrite.
                        final String imageUrl = picUrl;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // submit().get() blocks until Glide has fetched and decoded
                                    // the bitmap, which is why it runs off the UI thread; load
                                    // failures arrive as ExecutionException.
                                    Bitmap loaded = Glide.with(H5TourActivity.this).asBitmap().load(imageUrl).submit().get();
                                    saveImage(TimeStampUtils.getLongTime() + "", loaded);
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                    // Toasts must be shown on the UI thread, so this worker posts
                                    // them through runOnUiThread.
                                    runOnUiThread(() -> ToastsUtils.toastCenter(H5TourActivity.this, "保存失败"));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> ToastsUtils.toastCenter(H5TourActivity.this, "保存失败"));
                                }
                            }
                        }).start();
                    }
                }
                // Both exits return false, so the WebView keeps its own long-press handling.
                return false;
            }
        });

        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only logs each resource request and lets the default client supply the response.
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("被拦截的url---2", url);
                // The URL goes to WebRedirectAppPageUtils first; when that helper reports it
                // handled the URL, returning true stops the WebView from loading it.
                if (WebRedirectAppPageUtils.jumpToOutActivity(H5TourActivity.this, H5TourActivity.this, url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // Hides the loading overlay when a page finishes; nothing in this class shows it
                // again, so later navigations load without it.
                llLoadingView.setVisibility(View.GONE);
            }
        });
        wwWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogcatUtil.d("WebView滑动距离    ","oldScrollY："+oldScrollY + "    scrollY：" + scrollY);
                // Cross-fades the two bars over the first 1000 scroll pixels: up to 500, rl_top
                // fades from opaque to clear, and above 500, ll_top shows with alpha scrollY/1000.
                // For example, scrollY 250 gives rl_top alpha 0.5, and scrollY 750 gives ll_top
                // alpha 0.75 with rl_top hidden, so ll_top appears at about half alpha just past
                // 500.
                if (scrollY <= 0 ) {
                    ll_top.setVisibility(View.GONE);
                    rl_top.setVisibility(View.VISIBLE);
                }else if (scrollY > 0 && scrollY < 1000) {
                    if (scrollY <= 500) {
                        ll_top.setVisibility(View.GONE);
                        rl_top.setVisibility(View.VISIBLE);
                        ll_top.setAlpha(0f);
                        rl_top.setAlpha(1f - ((float) scrollY/500f));
                    }else {
                        ll_top.setVisibility(View.VISIBLE);
                        rl_top.setVisibility(View.GONE);
                        rl_top.setAlpha(0f);
                        ll_top.setAlpha((float) scrollY/1000f);
                    }
                }else if (scrollY >= 1000) {
                    // At 1000 or more, only ll_top shows, fully opaque.
                    ll_top.setVisibility(View.VISIBLE);
                    rl_top.setVisibility(View.GONE);
                    ll_top.setAlpha(1f);
                    rl_top.setAlpha(0f);
                }
            }
        });
        // The load starts only after every setting, client and listener above is in place.
        wwWebView.loadUrl(tour_h5_url, extraHeaders);
    }

    /**
     * The share dialog item callbacks below are all empty, so those items do nothing on this
     * screen.
     */
    @Override
    public void setOnShareDialogItem(TextView renewBt) {

    }

    @Override
    public void setOnReport(String reason) {

    }

    @Override
    public void setUnInterest(String reason) {

    }

    @Override
    public void savePicture() {

    }

    @Override
    public void setCopyLink(TextView copyLink) {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void generateCard() {

    }

    @OnClick({R.id.iv_top_turn, R.id.iv_top_right, R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        // Both back icons step back through the page history and close the activity only when
        // there is no history; nothing happens while the WebView is not visible.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_top_turn:
                if (wwWebView.getVisibility() == View.VISIBLE) {
                    if (wwWebView.canGoBack()) {
                        wwWebView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.iv_share:
            case R.id.iv_top_right:
                // The share uses a fixed drawable and fixed texts with tour_h5_url as the link;
                // the same dialog built in initView is reused on every tap.
                image = new UMImage(H5TourActivity.this,R.drawable.image_topic_share);
                shareDialog.setInformation("星途游学：大学生定制研学旅行","我们为大学生提供研究性学习和旅行体验相结合的校外实践活动，助你开阔视野、拓展能力",image,tour_h5_url);
                shareDialog.show();
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the back icons: page history first, then the default
        // handling.
        if (wwWebView.getVisibility() == View.VISIBLE) {
            if (keyCode == KeyEvent.KEYCODE_BACK && wwWebView.canGoBack()) {  //表示按返回键 时的操作
                wwWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Teardown detaches both clients so no callbacks reach the finishing activity, loads blank
        // content and clears history before destroy, then nulls the field.
        super.onDestroy();
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    @Override
    public void setOpenCameraAndPicture() {
        // A return of 0 means permission is still missing, so the chooser is not shown and the
        // pending page callback is answered through initOpenFileWebNull in
        // onRequestPermissionsResult.
        int permissionCode = PermissionDialogUtil.requestCameraAndStoragePermission(this);
        if (permissionCode == 0) {
            return;
        }
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建拍照存储的图片文件，并获取图片的uri
                file = StorageCompat.createCameraTempFile(H5TourActivity.this);
                // The authority must match a FileProvider declared by the app, or getUriForFile
                // throws.
                uri = FileProvider.getUriForFile(H5TourActivity.this, "com.obmetra.compet.provider", file);
                //打开相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //拍照结果写入该uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 17 marks a camera result in onActivityResult.
                startActivityForResult(intent, 17);//启动相机程序
            }
        }).setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker intent comes from StorageCompat, and request code 16 marks an album
                // result.
                Intent intentAlbum = StorageCompat.createVisualMediaPickerIntent(false);
                startActivityForResult(intentAlbum, 16);
            }
        }).setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissal answers any still-pending callbacks with null so the page's file input
                // is released; once a result has been delivered, the fields are already null and
                // this does nothing.
                initOpenFileWebNull();
            }
        }).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as from a cancelled chooser, closes the dialog, and its dismiss
        // listener answers pending callbacks with null.
        if (data == null) {
            openFileDialog.cancel();
        }
        switch (requestCode) {
            case 16://相册
                if (resultCode == RESULT_OK) {
                    Uri uriAlbum = data.getData();
                    // There are two callback fields, a single-Uri one and an array one; each one
                    // that is not null receives the picked Uri, and both are then cleared so the
                    // page is answered once.
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uriAlbum);
                    }
                    if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uriAlbum});
                    }
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
                break;
            case 17://拍照
                if (resultCode == RESULT_OK) {
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        // Uses the Uri stored when the camera was launched, since the photo was
                        // written to that file.
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
                    }
                    if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                    }
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    // Closing the dialog runs its dismiss listener, which now finds nothing
                    // pending.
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
        // Only the first result is checked; if it was denied, a non-cancelable dialog shows a
        // message looked up by request code and offers to open the app settings.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(H5TourActivity.this).builder().setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionDialogUtil.goToAppSetting(H5TourActivity.this);
                }
            }).show();
        }
        // Runs whether or not permission was granted, so a file request that waited on the
        // permission prompt is answered with null.
        initOpenFileWebNull();
    }

    //保存图片到本地
    public void saveImage(String fileName,Bitmap bmp) {
        // On Android 10 (Q) and later, the save is delegated to StorageCompat.saveBitmapToPictures
        // and the toast reports its boolean result; older versions write a JPEG file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean saved = StorageCompat.saveBitmapToPictures(H5TourActivity.this,bmp,fileName);
            runOnUiThread(() -> ToastsUtils.toastCenter(H5TourActivity.this,saved ? "保存成功" : "保存失败"));
            return;
        }
        // On the older path, a null bitmap ends the save with no toast.
        if (bmp == null) {
            return;
        }
        // Builds the path to the Pictures folder at the root of external storage; mkdir creates
        // only that last folder.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The same name used twice overwrites the earlier file, because FileOutputStream truncates
        // it.
        File file = new File(appDir, fileName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; a false return from compress is turned into
            // an IOException so it reaches the same failure toast.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            // The toast and the broadcast are posted to the UI thread, because saveImage runs on
            // the worker threads started by the long-press handler.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(H5TourActivity.this,"保存成功");
                    // 最后通知图库更新
                    Uri uri2 = Uri.fromFile(file);
                    Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri2);
                    sendBroadcast(intent2);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> ToastsUtils.toastCenter(H5TourActivity.this, "保存失败"));
        }
    }

    /**
     * Answers each pending file chooser callback with null, meaning no file, and clears it so it
     * cannot be answered twice; it does nothing when neither callback is pending.
     */
    private void initOpenFileWebNull() {
        if (mOpenFileWebChromeClient.mFilePathCallback != null) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
        if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
            mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }
}
