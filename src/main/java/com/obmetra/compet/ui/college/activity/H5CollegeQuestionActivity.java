package com.obmetra.compet.ui.college.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.ExamVideoBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.ui.college.view.TimeDownDialog;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NetworkStateUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.DataCleanManager;
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * H5的题库拦截页面,闯关考试的页面
 */
public class H5CollegeQuestionActivity extends BaseActivity implements IContract.IView, TimeDownDialog.onItem, OpenFileWebChromeClient.onItem {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.ll_surfaceView)
    LinearLayout llSurfaceView;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.sv_video)
    SurfaceView svVideo;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.iv_left_right)
    ImageView ivLeftRight;
    /**
     * 页面传入的参数
     */
    private String intent_url, intent_is_screen, intent_doTime, intent_is_monitor, intent_taskId;
    private int intent_source, intent_timer;
    private List<Integer> intent_monitor_rule;

    private int mTimer;
    private int mTimeDown = 3;
    private int mStartCount = 0;
    private int jumpType = 0;
    private boolean isRecording, isPause;
    /**
     * 带token登录的h5页面地址
     */
    String pcUrl;
    private CommonDialog netDialog, cutScreenDialog;
    private MediaRecorder mediaRecorder;
    private Camera camera;
    private SurfaceHolder.Callback callback;
    private TimeDownDialog timeDownDialog;
    private OpenFileDialog openFileDialog;
    public OpenFileWebChromeClient mOpenFileWebChromeClient;
    private File file;
    private Uri uri;
    private Bitmap bitmap;
    private String picUrl;
    private IContract.IPresenter iPresenter;
    private boolean isOpeningSubmitOrder;
    private String up_token, file_domain, up_key, upPath;
    /**
     * 传给后台的url
     */
    private String examVideo;

    /**
     * Main-thread handler driving the proctoring flow. Message 0 ends monitoring for good, 1 shows
     * the camera panel and the start countdown, 2 starts a clip and 3 stops the current clip.
     * Callers on other threads use these messages to reach the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 结束监控，释放录制和摄像头资源
                    isRecording = false;
                    isPause = true;
                    mTimer = intent_timer + 2;
                    llVideo.setVisibility(View.GONE);
                    if (mediaRecorder != null) {
                        mediaRecorder.release();
                        mediaRecorder = null;
                    }
                    if (camera != null) {
                        camera.release();
                    }
                    break;
                case 1:
                    showVideo();
                    break;
                case 2:
                    startRecord();
                    break;
                case 3:
                    stopRecord();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 每秒计时，到达监控规则中的秒数时开始录制
     */
    Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && !isPause) {
                if (!NetworkStateUtil.isNetWorkConnected(H5CollegeQuestionActivity.this) && !netDialog.isShow()) {
                    netDialog.show();
                }
                Log.d("视频监控==开始计时==", "" + mStartCount);
                // Each second of the schedule is checked against the monitor rule by value. For
                // example, a rule of [0, 60] starts one clip at once and another 60 seconds later.
                // Both the countdown and the recording are started in the same tick.
                if (intent_monitor_rule.contains(mStartCount)) {
                    handler.post(runnable);
                    handler.sendEmptyMessage(2);
                }
                mStartCount++;
                // This chain reschedules itself every second. It stops only when isPause is set or
                // the activity is finishing, so any path that must stop monitoring has to set
                // isPause.
                handler.postDelayed(startRunnable, 1000L);
            }
        }
    };

    /**
     * 录制倒计时，结束后停止录制并获取上传token
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isPause) {
                // mTimer starts at intent_timer + 2, and the first tick runs at once. For example,
                // with intent_timer 10 it goes 12, 11, … and reaches 0 about 11 seconds after
                // recording starts.
                mTimer--;
                LogcatUtil.d("视频监控==开始录制=======", "" + mTimer);
                if (mTimer <= 0) {
                    handler.removeCallbacks(runnable);
                    // Stops the clip on the main thread first and then asks for an upload token.
                    // The upload reads the file at upPath, so the recorder must have released it
                    // by then.
                    handler.sendEmptyMessage(3);
                    iPresenter.getVideoQiNiuToken("monitor");
                } else {
                    handler.postDelayed(runnable, 1000L);
                }
            }
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_question_h5;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        openFileDialog = new OpenFileDialog(this).builder().setCancelable(true);
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        iPresenter = new PresenterImpl(this);

        Intent intent = getIntent();
        // intent_source defaults to 2. Only source 1 reads the exam fields below. For other
        // sources the intent_* strings stay null, so every later use of them sits behind an
        // intent_source == 1 check.
        intent_url = intent.getStringExtra("intent_questionUrl");
        intent_source = intent.getIntExtra("intent_questionSource", 2);
        if (intent_source == 1) {
            intent_is_screen = intent.getStringExtra("intent_question_is_screen");
            intent_is_monitor = intent.getStringExtra("intent_question_is_monitor");
            intent_monitor_rule = (List<Integer>) intent.getSerializableExtra("intent_questionSpace");
            intent_timer = intent.getIntExtra("intent_questionTimer", 0);
            intent_taskId = intent.getStringExtra("intent_questionTaskId");
            intent_doTime = intent.getStringExtra("intent_questionDoTime");
            // Same reset as in stopRecord and message 0, so every clip starts with the full
            // countdown.
            mTimer = intent_timer + 2;
            // Every clip is written to this one path. Each recording overwrites the last one, and
            // saveVideo deletes it once the server has accepted the upload.
            upPath = getExternalCacheDir().getAbsolutePath() + "/考试录制.mp4";
            LogcatUtil.d("视频监控==录像保存路径==", upPath);
            if (intent_is_monitor.equals("1")) {
                initSurfaceView();
                // Type 0 asks whether camera monitoring may start. Type 1 asks for the current
                // leave count. getCutScreenCount routes the answers by this type.
                iPresenter.getCutScreenCount(0, initSaveCutScreen(intent_taskId), LoginUtil.getEduToken());
            } else {
                llVideo.setVisibility(View.GONE);
            }
            if (intent_is_screen.equals("1")) {
                iPresenter.getCutScreenCount(1, initSaveCutScreen(intent_taskId), LoginUtil.getEduToken());
            }
        }
        netDialog = new CommonDialog(this).builder().setTitle("提示").setMessage("网络中断，请检查网络设置～").setCancelable(false).
                setNegativeButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        cutScreenDialog = new CommonDialog(this).builder().setTitle("提示").setCancelable(false).setNegativeButton
                (null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // The token-login endpoint signs the user in and then redirects to intent_url. intent_url
        // is appended after a leading "/", so it is expected without one.
        pcUrl = ApiConstants.BASE_EDU_URL + "mapi_v2/User/loginWithToken?token=" + LoginUtil.getEduToken() + "&goto=/" + intent_url;

        LogcatUtil.d("h5页面地址", intent_url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        // Reloads the page when this event text arrives. The chrome client is marked as refreshing
        // at the same time.
        if (refreshEvent.getMessage().equals("刷新题库h5详情")) {
            wwWebView.reload();
            mOpenFileWebChromeClient.isRefresh(true);
        }
    }

    @Override
    protected void initData() {
        mOpenFileWebChromeClient.setOnItemClick(this);
        Map<String, String> headers = new HashMap<>();
        // Headers passed to loadUrl go with this first request only. Later loads inside the page
        // carry only the cookies the login sets.
        headers.put("Authorization", "Quizora-Auth-Token" + " " + LoginUtil.getEncryptRequestHead());//请求头加上token

        wwWebView.loadUrl(pcUrl, headers);
        wwWebView.getSettings().setJavaScriptEnabled(true);
        //userAgentString动态添加
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isQuizoraAPPAndroid");

        //设置可以支持缩放
        wwWebView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        wwWebView.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        wwWebView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView.getSettings().setLoadWithOverviewMode(true);
        //设置本地缓存 启动DOM storage API功能
        wwWebView.getSettings().setDomStorageEnabled(true);
        //设置编码格式
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // content url
        wwWebView.getSettings().setAllowContentAccess(true);
        // 设置可以访问文件
        wwWebView.getSettings().setAllowFileAccess(true);
        // 是否允许通过file url加载的Javascript读取其他的本地文件
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        // 是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);
        wwWebView.getSettings().setUseWideViewPort(true);
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogcatUtil.d("被拦截的url--1", url);
                if (url.contains(".quizora.example/goods/")) {
                    String goodsId = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent(H5CollegeQuestionActivity.this, CollegeBookDetailActivity.class);
                    intent.putExtra("intent_goodsId", goodsId);
                    startActivity(intent);
                    finish();
                } else if (url.contains(".quizora.example/lesson/") && url.contains("/testpaper/") && url.contains("/do")) {
                    if (intent_is_monitor != null && intent_is_monitor.equals("1")) {
                        // The panel is GONE only before monitoring has started. This check keeps
                        // repeated requests for the exam page from opening the front camera again
                        // and restarting the schedule.
                        if (llVideo.getVisibility() == View.GONE) {
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                            doChange(svVideo.getHolder());
                            // Restarts the per-second schedule from 0, so the rule offsets count
                            // from entering the exam page.
                            mStartCount = 0;
                            mTimer = intent_timer + 2;
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else if (url.contains(".quizora.example/testpaper/result/") && url.contains("/finish")) {
                    // Reaching the result page ends monitoring and releases the recorder and
                    // camera.
                    handler.sendEmptyMessage(0);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogcatUtil.d("被拦截的url---2", url);
                if (url.contains("redirect_outside_page/index")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } else {
                    // Reaching the web login page means the web session was lost. The token-login
                    // URL is loaded again. Unlike the first load, no Authorization header goes
                    // with it.
                    if (url.contains("m.quizora.example/login")) {
                        view.loadUrl(pcUrl);
                    } else if (url.contains("token/field")) {//token失效
                        //token失效，清除token退出登录
                        finish();
                        LoginUtil.logout(H5CollegeQuestionActivity.this, H5CollegeQuestionActivity.this);
                        LoginUtil.goActivityLogin(H5CollegeQuestionActivity.this, H5CollegeQuestionActivity.this);
                        ToastsUtils.toastCenter(H5CollegeQuestionActivity.this, "登录已过期，请重新登录");
                    } else if (url.contains(".quizora.example/order/question/show")) {
                        // Guards against the order page being started twice by repeated
                        // navigations. onResume clears the flag once the user is back.
                        if (isOpeningSubmitOrder) {
                            return true;
                        }
                        isOpeningSubmitOrder = true;
                        String questionId = StringUtils.getQueryParams(url);
                        Intent intent = new Intent(H5CollegeQuestionActivity.this, SubmitQuestionParseOrderActivity.class);
                        intent.putExtra("intent_questionId", questionId);
                        startActivity(intent);
                    } else if (url.contains(".com/my/course/") || url.contains(".com/question/task/unpaid")) {
                        finish();
                    }
                    // This check runs after the branches above as well. A URL that matched one of
                    // them is still opened externally or handed to the app-page router here.
                    if (url.contains("download")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    } else {
                        if (WebRedirectAppPageUtils.jumpToOutActivity(H5CollegeQuestionActivity.this, H5CollegeQuestionActivity.this, url)) {
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogcatUtil.d("被拦截的urlonPageFinished", url);
                // The token-login URL is only a redirect, so the loading view stays until the real
                // target page finishes.
                if (!url.contains("loginWithToken")) {
                    llLoadingView.setVisibility(View.GONE);
                }
                if (!view.getTitle().isEmpty()) {
                    tvTopTitle.setText(view.getTitle());
                }
                // After the order screen opens, the WebView is stepped back. That way the order
                // URL is not showing when the user returns.
                if (url.contains(".quizora.example/order/question/show")) {
                    // 打开订单页后，网页回到上一页
                    wwWebView.goBack();
                }
            }
        });

        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Images are saved only when the permission helper returns 1. Any other result
                // does nothing here.
                if (PermissionDialogUtil.requestStoragePermission(H5CollegeQuestionActivity.this, "\"题悦\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                    final WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();
                    //如果是图片类型或者是带有图片链接的类型
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        picUrl = hitTestResult.getExtra();
                        // Data-URI images carry their bytes after the first comma. Only that part
                        // is Base64-decoded.
                        if (picUrl.contains("base64,")) {
                            String[] s = picUrl.split(",");
                            picUrl = s[1];
                            //base64解码
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    saveImage("" + TimeStampUtils.getLongTime(), bitmap);
                                }
                            }).start();
                        } else {
                            //如果是url地址时
                            final String url = picUrl;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    //用Glide下载网络图片
                                    try {
                                        // submit().get() blocks until Glide has the bitmap, which
                                        // is why this runs on its own thread.
                                        Bitmap image = Glide.with(H5CollegeQuestionActivity.this).
                                                asBitmap().
                                                load(url).
                                                submit().get();

                                        saveImage("" + TimeStampUtils.getLongTime(), image);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastsUtils.toastCenter(H5CollegeQuestionActivity.this, "保存失败");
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
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 保存图片
     *
     * @param imageName
     * @param bitmap
     */
    public void saveImage(String imageName, Bitmap bitmap) {
        // On Android 10 and later the bitmap goes through StorageCompat's shared-storage path. The
        // null check and direct file writing below apply only to older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final boolean statue = StorageCompat.saveBitmapToPictures(this, bitmap, imageName);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(H5CollegeQuestionActivity.this, statue ? "保存成功" : "保存失败");
                }
            });
            return;
        }
        if (bitmap == null) {
            return;
        }
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES
                + File.separator);

        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, imageName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 保存为jpg
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(H5CollegeQuestionActivity.this, "保存成功");
                    // 最后通知图库更新
                    Uri uri = Uri.fromFile(file);
                    // Older versions do not index files written straight to storage. This
                    // broadcast makes the picture show up in the gallery.
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scannerIntent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(H5CollegeQuestionActivity.this, "保存失败");
                }
            });
        }
    }

    @OnClick({R.id.tv_top_refresh, R.id.iv_left_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_right:
                // The selected state of the toggle means the panel is showing, so a click hides
                // it, and a second click shows it again.
                hideOrShowFloatImage(ivLeftRight.isSelected());
                break;
            case R.id.tv_top_refresh:
                wwWebView.reload();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishActivity so exam pages get the exit confirmation.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finishActivity();
    }

    private void initSurfaceView() {
        llSurfaceView.setVisibility(View.VISIBLE);
        ivLeftRight.setSelected(true);

        svVideo.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                // Rounds the preview corners with an 8-pixel radius, sized from the view's visible
                // bounds. setClipToOutline below applies it to the surface.
                outline.setRoundRect(new Rect(0, 0, r.right - r.left - 0, r.bottom - r.top - 0), 8f);
            }
        });
        svVideo.setClipToOutline(true);

        svVideo.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        svVideo.setKeepScreenOn(true);
        callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                mediaRecorder = new MediaRecorder();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                doChange(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {// 释放摄像头等资源。
                if (null != camera) {
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    camera.release();
                    camera = null;
                }
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
        };
        svVideo.getHolder().addCallback(callback);
        //禁止系统声音
        AudioManager mAlarmManager;
        mAlarmManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Muting the system and music streams keeps camera and recording sounds from playing
        // during the exam.
        mAlarmManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        mAlarmManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Binds the open camera to the surface, rotates the preview and starts it. camera must already
     * be open, or this throws before reaching the catch.
     */
    private void doChange(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(getDegree());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the display rotation to the front camera's preview rotation. For example, portrait
     * (ROTATION_0) gives 90 and upside-down landscape (ROTATION_270) gives 180. Any other value
     * leaves 0.
     */
    public int getDegree() {
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 90;
                break;
            case Surface.ROTATION_90:
                degrees = 0;
                break;
            case Surface.ROTATION_180:
                degrees = 270;
                break;
            case Surface.ROTATION_270:
                degrees = 180;
                break;
            default:
                break;
        }
        return degrees;
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        isRecording = false;
        mTimer = intent_timer + 2;
        // Releasing the recorder ends the clip and frees the file at upPath.
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        if (camera != null) {
            // The camera is released and opened again so the floating preview keeps showing
            // between clips.
            camera.release();
            mediaRecorder = null;
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            doChange(svVideo.getHolder());
        }
    }

    private void startRecord() {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        // A clip already in progress or a missing camera makes this a no-op. Repeated start
        // messages therefore do not restart recording.
        if (camera == null || isRecording) {
            return;
        }
        // The camera must be unlocked before MediaRecorder can take it over.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        boolean has480P = CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P);
        boolean hasLow = CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW);
        CamcorderProfile profile = null;
        // Prefers 480P and falls back to the lowest profile. If neither exists, no clip is
        // recorded.
        if (has480P) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        } else if (hasLow) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        } else {
            return;
        }
        if (profile == null) {
            return;
        }
        // 设置音频采集方式
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        // 设置视频的采集方式
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        //设置文件的输出格式
        mediaRecorder.setOutputFormat(profile.fileFormat);
        //设置audio的编码格式
        mediaRecorder.setAudioEncoder(profile.audioCodec);
        //设置video的编码格式
        mediaRecorder.setVideoEncoder(profile.videoCodec);
        //设置录制视频文件的尺寸
        mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        //设置要捕获的视频帧速率
        mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
        //设置记录会话的视频编码比特率
        mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        //设置录制的音频编码比特率
        mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
        //设置录制的音频通道数
        mediaRecorder.setAudioChannels(profile.audioChannels);
        //设置录制的音频采样率
        mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
        //保存文件地址
        mediaRecorder.setOutputFile(upPath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            LogcatUtil.d("视频录制抛出的异常", e.getMessage());
        }
        isRecording = true;
    }

    private void showVideo() {
        if (intent_is_monitor.equals("1")) {
            llVideo.setVisibility(View.VISIBLE);
            // Shows a 3-second countdown before monitoring starts. The dialog cannot be cancelled,
            // so the listener registered on it is what starts the schedule.
            timeDownDialog = new TimeDownDialog(this).builder().setCancelable(false);
            timeDownDialog.show(mTimeDown);
            timeDownDialog.setOnItemClick(this);
        } else {
            llVideo.setVisibility(View.GONE);
        }

    }

    @Override
    public void saveVideo(int code, String message) {
        // The local clip is deleted only once the server has stored its URL. On failure the file
        // stays at upPath until the next clip overwrites it.
        if (code == 0) {
            DataCleanManager.deleteFolderFile(upPath, true);
        }
    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {
        if (code == 0) {
            // Type 0 is the silent report sent from onDestroy, so no dialog is shown.
            if (type == 0) {
                return;
            }
            // For example, with a limit of 3, a count of 2 only warns. A count of 4 reloads the
            // page and ends monitoring.
            if (screenNum <= maxScreenNum) {
                cutScreenDialog.setMessage("已离开" + screenNum + "次，超过" + maxScreenNum + "次\n" +
                        "系统会视为作弊并不允许作答").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            } else {
                cutScreenDialog.setTitle("提示").setMessage("你离开的次数超过限制\n不能继续作答，请提交试卷！")
                        .setPositiveButton("确认交卷", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wwWebView.reload();//刷新
                        handler.sendEmptyMessage(0);
                    }
                }).show();
            }
        }
    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {
        // Type 1 is the leave-count check from initView. Other types answer the monitoring
        // request: code 0 shows the camera panel and code 100 ends monitoring.
        if (type == 1) {
            if (code == 0) {
                if (screenNum > 0 && screenNum <= maxScreenNum) {
                    cutScreenDialog.setMessage("已离开" + screenNum + "次，超过" + maxScreenNum + "次\n" +
                            "系统会视为作弊并不允许作答").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else {
                    cutScreenDialog.setTitle("提示").setMessage("你离开的次数超过限制\n不能继续作答，请提交试卷！")
                            .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wwWebView.reload();//刷新
                            handler.sendEmptyMessage(0);
                        }
                    }).show();
                }
            }
        } else {
            if (code == 0) {
                handler.sendEmptyMessage(1);
            } else if (code == 100) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {
        // The token fields are stored before the code is checked. Only code 0 starts an upload.
        this.up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;
        if (code == 0) {
            uploadInfoToQiNiu(upPath);
        }
    }

    //上传录制的视频到七牛云，在子线程执行
    private void uploadInfoToQiNiu(final String path) {
        Log.d("上传的图片路径", path);

        // The upload runs on a new thread. Only the failure toast is switched back to the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UpProgressHandler progressHandler = new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogcatUtil.d("视频监控==开始录制==七牛云进度", "percent:" + percent);
                    }
                };
                UploadOptions uploadOptions = new UploadOptions(null, null, false, progressHandler, null);
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(path, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            // The stored video URL is the file domain followed by the key returned
                            // by the upload. This URL is reported to the server together with the
                            // task id.
                            examVideo = file_domain + key;
                            if (examVideo != null) {
                                LogcatUtil.d("视频监控==开始录制==七牛云上传成功", examVideo);
                                iPresenter.saveVideo(initSaveVideo(intent_taskId, examVideo), LoginUtil.getEduToken());
                            }
                        } else {
                            LogcatUtil.e("视频监控==开始录制==七牛云上传失败", info.statusCode + info.error);
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    ToastsUtils.toastCenter(H5CollegeQuestionActivity.this, "上传失败");
                                }
                            });
                        }
                    }
                }, uploadOptions);

            }
        }).start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogcatUtil.d("生命周期", "onRestart");

        // Logged-out users are skipped. Otherwise every return from the background counts as
        // leaving the exam.
        if (!LoginUtil.isLogin()) {
            return;
        }
        if (intent_source == 1) {
            if (iPresenter != null && intent_taskId != null) {
                if (intent_is_screen.equals("1")) {
                    isPause = false;
                    handler.post(startRunnable);
                    // Coming back from the camera or gallery started by this page is not counted
                    // as a leave. The flag covers one return only.
                    if (jumpType == 1) {//从拍照或相册页面返回
                        jumpType = 0;
                    } else {
                        iPresenter.saveCutScreen(1, initSaveCutScreen(intent_taskId), LoginUtil.getEduToken());
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogcatUtil.d("生命周期", "onStop");
        // Going to the background pauses the schedule and stops the current clip. onRestart posts
        // startRunnable again.
        if (intent_source == 1) {
            if (intent_is_monitor.equals("1")) {
                isPause = true;
                handler.sendEmptyMessage(3);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogcatUtil.d("生命周期", "onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogcatUtil.d("生命周期", "onStart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogcatUtil.d("生命周期", "onDestory");

        if (intent_source == 1) {
            if (iPresenter == null || intent_taskId == null) {
                return;
            }
            // Type 0 reports the exit without a dialog, as handled in saveCutScreen.
            if (intent_is_screen.equals("1")) {
                handler.post(startRunnable);
                iPresenter.saveCutScreen(0, initSaveCutScreen(intent_taskId), LoginUtil.getEduToken());
            }
            isPause = true;
            // Clears every pending tick and message, including the one posted just above, so
            // nothing touches released views after destroy.
            handler.removeCallbacksAndMessages(null);
            if (timeDownDialog != null) {
                timeDownDialog.cancel();
            }
        }
        EventBus.getDefault().unregister(this);
        if (wwWebView != null) {
            // The clients are detached first so no callbacks arrive during teardown. Loading a
            // blank page and clearing history come before destroy.
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    /**
     * Builds the task-only request body shared by the leave-count and monitoring calls.
     */
    private String initSaveCutScreen(String taskId) {
        ExamVideoBean examVideoBean = new ExamVideoBean();
        examVideoBean.setTaskId(taskId);
        String json = new Gson().toJson(examVideoBean);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    /**
     * Same body as initSaveCutScreen plus the uploaded video URL.
     */
    private String initSaveVideo(String taskId, String examVideo) {
        ExamVideoBean examVideoBean = new ExamVideoBean();
        examVideoBean.setTaskId(taskId);
        examVideoBean.setVideo_url(examVideo);
        String json = new Gson().toJson(examVideoBean);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    /**
     * 隐藏和展示悬浮框
     */
    private void hideOrShowFloatImage(boolean isHide) {
        if (isHide) {
            llSurfaceView.setVisibility(View.GONE);
            ivLeftRight.setSelected(false);
        } else {
            llSurfaceView.setVisibility(View.VISIBLE);
            ivLeftRight.setSelected(true);
        }
    }

    @Override
    public void setOnItem() {
        // isPause must be cleared before posting, or startRunnable exits on its first run.
        isPause = false;
        handler.post(startRunnable);
    }

    private void finishActivity() {
        // Ignores repeated taps so only one exit dialog can appear.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (intent_source == 1) {
            // A doTime of "0" exits at once. Any other value asks first. Here the dismissing
            // button is "确定" and calls finish.
            if (intent_doTime.equals("0")) {
                finish();
            } else {
                new CommonDialog(this).builder().setTitle("是否要退出答题？").setMessage(null).setCancelable(true).setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the order page open again after the user returns from it.
        isOpeningSubmitOrder = false;
        LogcatUtil.d("从设置页面过来", "onResume");
        if (intent_source == 1) {
            if (intent_is_monitor.equals("1")) {
                // Monitoring needs camera, storage and audio. If any of them is not granted, the
                // page closes on every resume.
                if (!PermissionDialogUtil.isPermissionStart(this, ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO)) {
                    finish();
                }
            }
        }
    }

    @Override
    public void setOpenCameraAndPicture() {
        // A result of 0 from the permission helper means the chooser dialog is not shown.
        if (PermissionDialogUtil.requestCameraAndStoragePermission(this) == 0) {
            return;
        }
        //打开相机或者相册
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拍照
                file = StorageCompat.createCameraTempFile(H5CollegeQuestionActivity.this);
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                uri = FileProvider.getUriForFile(H5CollegeQuestionActivity.this, "com.obmetra.compet.provider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // 17 is the camera request code and 16 the gallery one, matching onActivityResult.
                // jumpType keeps the return from counting as a leave.
                startActivityForResult(intent, 17);
                jumpType = 1;
            }
        }).setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = StorageCompat.createVisualMediaPickerIntent(false);
                startActivityForResult(intent, 16);
                jumpType = 1;
            }
        }).setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog without a choice answers the pending file request with null.
                // Otherwise WebView would not open another file chooser.
                initOpenFileWebNull();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            openFileDialog.cancel();
        }
        switch (requestCode) {
            case 16://相册
                if (resultCode == RESULT_OK) {
                    Uri result = intent.getData();
                    // Either the single or the array file callback may be pending, depending on
                    // how the page asked. The result goes to whichever is set, and both are then
                    // cleared so each request is answered only once.
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(result);
                    }
                    if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{result});
                    }
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
                break;
            case 17://相机
                if (resultCode == RESULT_OK) {
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        // The captured image was written to the uri chosen when the camera was
                        // launched. That stored uri is returned, not the intent data.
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. A denial offers the settings page.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).
                    setCancelable(false).setNegativeButton("取消", new View.OnClickListener
                    () {
                @Override
                public void onClick(View v) {
                }
            }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(H5CollegeQuestionActivity.this);
                }
            }).show();
        }
        // Any pending file request is answered with null after a permission prompt, whatever the
        // outcome.
        initOpenFileWebNull();
    }

    //选择相机或者相册恢复默认为null
    private void initOpenFileWebNull() {
        // Answering with null ends the pending chooser request so the page can ask again. Clearing
        // the fields keeps a later result from being sent to a used callback.
        if (mOpenFileWebChromeClient.mFilePathCallback != null) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
        if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
            mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }


    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }


    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {
    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {
    }

    @Override
    public void editHonor(int code, String message) {
    }

    @Override
    public void deleteHonor(int code, String message) {
    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }


    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo,
                            List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel,
                            String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl,
                            boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {
    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {
    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }


    @Override
    public void getVerifyCode(int code, String message) {

    }


    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }


    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }
    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }


    @Override
    public void goAuthentication(int code, String message) {

    }


    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }


    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }


    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {
    }

    @Override
    public void discountConversion(int code, String msg) {
    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }
}
