/*
 * Hosts a competition or activity sign-up web page in a WebView and bridges it to native screens,
 * payments, the calendar and local storage. initView builds the page address from intent extras
 * and may show a calendar-reminder dialog driven by URL parameters. initData then configures the
 * WebView, registers the JavaScript interfaces and loads the address with an authorization header.
 * Page navigations are intercepted to open native pages, while the page's methodOnAndroid call
 * starts a presenter payment request whose payCompeteAndActive callback launches Alipay or WeChat
 * Pay. File choosing, back handling and teardown all coordinate with the QiniuRegWebUploadHelper
 * singleton, which blocks leaving the page while an upload runs.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.CompeteSuccessCalendarDialog;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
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
import com.obmetra.compet.ui.home.util.QiniuRegWebUploadHelper;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.JsBridge;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;
import com.obmetra.compet.utils.payutils.PayResult;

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
 * 竞赛和活动报名展示页面
 */

public class H5CompeteAndActiveActivity extends BaseActivity implements OpenFileWebChromeClient.onItem, SwipeRefreshLayout.OnRefreshListener, IContract.IView {

    /**
     * Filled by the ButterKnife binding from the layout that getActivityLayout returns; initView
     * and initData both use it, so binding has to happen before they run.
     */
    @BindView(R.id.ww_WebView)
    WebView wwWebView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Full page address, assembled in initView. initData loads it and also parses the contest id
     * for the upload helper from it.
     */
    private String url;
    /**
     * Temporary camera output file. It is created when the camera option is picked and must stay
     * set until the capture result arrives.
     */
    private File file;
    /**
     * Content URI for the camera file. onActivityResult reads this field for request code 17
     * because the camera writes to this location rather than returning data.
     */
    private Uri uri;
    /**
     * Chrome client whose pending file-chooser callbacks, mFilePathCallback and
     * mFilePathCallbacks, this activity answers and then clears. Its load-finish listener also
     * stops the pull-to-refresh spinner.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient;
    private OpenFileDialog openFileDialog;
    /**
     * Launching intent, kept so that finishActivity can hand it back with result code 100.
     */
    private Intent intent;
    /**
     * Compared against "compete" and "active". It decides the URL shape, whether reminder
     * parameters are checked, and the first argument of the payment request.
     */
    private String intentSoure;
    /**
     * Extra query text appended for competitions. A missing extra becomes an empty string so the
     * URL never contains the word null.
     */
    private String par;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Built as non-cancelable. The only use here is in payCompeteAndActive, which cancels it once
     * the payment response arrives.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * Presenter created in initView with this activity as its view. Its results come back through
     * the IView callbacks below, but only payCompeteAndActive, setCompeteCalendarRemind and
     * getError do any work.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Reminder dialog built once in initView. setCalendarRemind attaches fresh button listeners to
     * it each time the URL asks for a reminder.
     */
    private CompeteSuccessCalendarDialog competeSuccessCalendarDialog;
    /**
     * Only setCompeteCalendarRemind sets this, after a server code of 200; finishActivity reads
     * it.
     */
    private int status = 0;//为1时关闭页面返回结果码100
    /**
     * Message.what value that ties the Alipay worker thread's result to its case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Address of the last long-pressed image. For data URIs it is overwritten with just the Base64
     * part after the first comma.
     */
    private String picUrl;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_compete_and_active_h5;
    }

    @Override
    protected void initView() {
        // The source extra is read first because both the URL format and the calendar handling
        // below branch on it.
        intent = getIntent();
        intentSoure = intent.getStringExtra("intent_source");
        if (intentSoure.equals("compete")) {
            par = intent.getStringExtra("par");
            if (par == null) {
                par = "";
            }
            // The h5 extra has to end in ? or & because from=4& is appended directly. For example,
            // h5 "page?" with par "id=7" gives "page?from=4&id=7".
            url = intent.getStringExtra("h5") + "from=4&" + par;
        } else if (intentSoure.equals("active")) {
            tvTopTitle.setText("活动报名");
            // Activities get only from=4 and a fixed sign-up title; no par extra is read for them.
            url = getIntent().getStringExtra("h5") + "from=4";
        }

        // The upload helper may add its flag to the address. This happens before setCalendarRemind
        // and before initData loads the page, so both see the final URL.
        url = QiniuRegWebUploadHelper.getInstance().appendUploadFlagIfNeeded(url);

        // The file dialog can be dismissed by the user. Its dismissal is later used to answer any
        // pending chooser callback with null.
        openFileDialog = new OpenFileDialog(this).builder().setCancelable(true);
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        competeSuccessCalendarDialog = new CompeteSuccessCalendarDialog(this).builder()
                .setTitle("是否开启日历提醒功能")
                .setMessage("开启后，将在竞赛开启前提醒您准时参加竞赛，再也不会错过重要竞赛了", "选择后该竞赛不再弹出提醒")
                .setCancelable(false);
        // Competition pages can request a reminder through the initial URL. The same check runs
        // again on each intercepted navigation in shouldOverrideUrlLoading.
        if (intentSoure.equals("compete")) {
            setCalendarRemind(url);
        }

        // The chrome client calls back into this activity through the onItem interface it
        // implements.
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        mOpenFileWebChromeClient.setOnItemClick(this);
        iPresenter = new PresenterImpl(this);
        // Pulling to refresh calls onRefresh, which reloads the page; the chrome client's
        // OnLoadFinish then ends the spinner.
        srlRefresh.setOnRefreshListener(H5CompeteAndActiveActivity.this);
    }

    /**
     * 设置自定义日历的弹窗操作
     */
    private void setCalendarRemind(String contestUrl) {
        // The URL is decoded first so that parameter names and values such as the contest name are
        // matched and split in plain form.
        contestUrl = TimeStampUtils.decode(contestUrl);
        LogcatUtil.d("H5_url", contestUrl);
        // Both keys must appear as substrings. This quick test avoids splitting URLs that carry no
        // reminder data at all.
        if (contestUrl.contains("show_contest_calendar") && contestUrl.contains("contest_id")) {
            // urlSplit turns the query into a key-to-value map. The four values taken from it are
            // captured by the dialog listeners below.
            Map<String, String> contestMap = StringUtils.urlSplit(contestUrl);
            String show_contest_calendar = contestMap.get("show_contest_calendar");
            String contest_id = contestMap.get("contest_id");
            String contest_name = contestMap.get("contest_name");
            String contest_start_time = contestMap.get("contest_start_time");
            // Only the exact value "1" shows the dialog; any other value leaves it hidden.
            if (show_contest_calendar.equals("1")) {
                competeSuccessCalendarDialog.setNegativeButton("取消", new CompeteSuccessCalendarDialog.OnItem() {
                    @Override
                    public void setOnItem(boolean isDecide) {
                        if (isDecide) {
                            // Declining still reports to the server, with 2 as the second
                            // argument, whereas a successful calendar add sends 1. In both paths
                            // isDecide chooses 1 or 0 for the third argument.
                            iPresenter.setCompeteCalendarRemind(contest_id, 2, 1, LoginUtil.getSaikrApiToken());
                        } else {
                            iPresenter.setCompeteCalendarRemind(contest_id, 2, 0, LoginUtil.getSaikrApiToken());
                        }
                    }
                })
                        .setPositiveButton("确定", new CompeteSuccessCalendarDialog.OnItem() {
                            @Override
                            public void setOnItem(boolean isDecide) {
                                // When the permission helper returns 0, the click ends here and
                                // the dialog is not cancelled, so the user can press again after
                                // granting.
                                if (PermissionDialogUtil.requestCalendarPermission(H5CompeteAndActiveActivity.this) == 0) {
                                    return;
                                }
                                //判断该事件是否已存在
                                if (CalendarProviderManager.isEventAlreadyExist(H5CompeteAndActiveActivity.this, TimeStampUtils.toLong13(contest_start_time), TimeStampUtils.toLong13(contest_start_time, 3600), "报名成功")) {
                                    ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "添加成功");
                                    return;
                                }
                                //提醒开始时间提前10分钟
                                CalendarEvent calendarEvent = new CalendarEvent("报名成功", contest_name, "",
                                        TimeStampUtils.toLong13(contest_start_time), TimeStampUtils.toLong13(contest_start_time, 3600), 10, null);
                                //在日历添加事件
                                int state_addCalendar = CalendarProviderManager.addCalendarEvent(H5CompeteAndActiveActivity.this, calendarEvent);
                                // addCalendarEvent returning 0 is treated as success and reported
                                // to the server. -1 and -2 show failure and no-permission toasts;
                                // any other value only closes the dialog.
                                if (state_addCalendar == 0) {
                                    if (isDecide) {
                                        iPresenter.setCompeteCalendarRemind(contest_id, 1, 1, LoginUtil.getSaikrApiToken());
                                    } else {
                                        iPresenter.setCompeteCalendarRemind(contest_id, 1, 0, LoginUtil.getSaikrApiToken());
                                    }
                                } else if (state_addCalendar == -1) {
                                    ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "开启失败");
                                } else if (state_addCalendar == -2) {
                                    ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "没有权限");
                                }
                                // The dialog closes after every add attempt, whatever the outcome,
                                // but not on the two early returns above.
                                competeSuccessCalendarDialog.cancel();
                            }
                        }).show();
            }
        }
    }

    @Override
    protected void initData() {
        // Settings, clients and the long-press listener have to be in place before loadUrl, so
        // initWebview runs first.
        initWebview();
        // The authorization header is passed explicitly only for this first load. Later requests
        // pass through shouldInterceptRequest, which puts the same token header into each
        // request's header map.
        Map<String, String> extraHeaders = new HashMap();
        extraHeaders.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
        // The chrome client is attached here, after initWebview has already given it the
        // load-finish listener.
        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);
        // Pages reach methodOnAndroid under the name Android. This name differs only in case from
        // the android bridge added in initWebview, and JavaScript treats them as separate objects.
        wwWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        //暴露给js的bridge名称为appBridge
        wwWebView.addJavascriptInterface(new NativeBridge(H5CompeteAndActiveActivity.this),"appBridge");
        wwWebView.loadUrl(url, extraHeaders);
        // The contest id is parsed from the final URL and the helper is bound to this activity and
        // WebView after loading starts. onDestroy unbinds it.
        String contestId = QiniuRegWebUploadHelper.parseContestIdFromUrl(url);
        QiniuRegWebUploadHelper.getInstance().bind(this, wwWebView, contestId);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back arrow does nothing while an upload is running, consistent with the back key and
        // onBackPressed.
        if (QiniuRegWebUploadHelper.getInstance().isUploading()) {
            return;
        }
        finishActivity();
    }

    private void initWebview() {
        // JavaScript must be on for all three bridges and for the page notifications the upload
        // helper sends.
        wwWebView.getSettings().setJavaScriptEnabled(true);
        //添加识别标示
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        //设置WebView是否可以支持多点触控缩放。启用缩放操作，但是支持缩放内置缩放机制必须要将setBuiltInZoomControls(boolean)设置为true
        wwWebView.getSettings().setSupportZoom(true);
        //设置是否开启WebView内置的控制缩放方法，默认false
        wwWebView.getSettings().setBuiltInZoomControls(true);
        //设置一个页面是否应该加载页面在充满屏幕（如果页面本身支持）。
        wwWebView.getSettings().setUseWideViewPort(true);
        //默认缓存模式
        wwWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置HTML页面的渲染顺序
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 单列布局（只有一列，手机端设备一般用此）
        //设置该webiv使得内容全屏显示
        wwWebView.getSettings().setLoadWithOverviewMode(true);
        //设置支持DOM Storage
        wwWebView.getSettings().setDomStorageEnabled(true);
        //告诉webview使用UTF一8的编码
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //webview允许通过Content Provider寻址
        wwWebView.getSettings().setAllowContentAccess(true);
        //允许使用file：// 方式来寻址URL资源
        wwWebView.getSettings().setAllowFileAccess(true);
        //允许file://寻址的HTML脚本读取其他file://资源
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        // Universal access from file URLs stays off even though file-to-file access is allowed, so
        // file pages cannot read other origins this way.
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // The JsBridge is exposed as android, in lowercase, alongside Android and appBridge from
        // initData.
        wwWebView.addJavascriptInterface(new JsBridge(this), "android");
        LogcatUtil.d("userAgentString11", wwWebView.getSettings().getUserAgentString());
        // Lets http resources load inside https pages instead of being blocked.
        wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // MixedContentMode 支持https和http资源混合
        // Remote debugging of web contents is switched on only in debuggable builds. The setting
        // is static and applies to every WebView in the process.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        wwWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url", request.getUrl().toString());
                // The token header is added to the request's header map, and control then passes
                // to the default handling, which returns null so the WebView fetches the resource
                // itself.
                request.getRequestHeaders().put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("Android调用JS", url);
                // Returning true for an empty URL cancels the navigation instead of loading
                // nothing.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                //外部页面交给系统打开
                if (url.contains("redirect_outside_page/index")) {
                    // ACTION_VIEW hands the address to another app, such as a browser, and
                    // returning true keeps the WebView on the current page.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                // Each competition navigation is checked for reminder parameters. A page that
                // redirects after sign-up with show_contest_calendar=1 therefore raises the
                // dialog.
                if (intentSoure.equals("compete")) {
                    setCalendarRemind(url);
                }
                //书
                if (url.contains("g/order")) {
                    // Order links open the native order list. The intent_source extra selects the
                    // kind: bookOrder, lessonOrder or questionOrder.
                    startActivity(new Intent(H5CompeteAndActiveActivity.this, MyOrderActivity.class).putExtra("intent_source", "bookOrder"));
                    return true;
                    //课
                } else if (url.contains("my/courses")) {
                    startActivity(new Intent(H5CompeteAndActiveActivity.this, MyOrderActivity.class).putExtra("intent_source", "lessonOrder"));
                    return true;
                    //题
                } else if (url.contains("my/questions")) {
                    startActivity(new Intent(H5CompeteAndActiveActivity.this, MyOrderActivity.class).putExtra("intent_source", "questionOrder"));
                    return true;
                } else if (url.contains("app_upgrade/notice")) {//末尾参数type=1为课程，type=2为题库
                    // The id is the text between the second-to-last = and the last &. For
                    // "notice?id=12&type=1" this gives id "12" and type "1", which assumes the URL
                    // ends with id=…&type=….
                    String id = url.substring(url.lastIndexOf("=", url.lastIndexOf("=") - 1) + 1, url.lastIndexOf("&"));
                    String type = url.substring(url.lastIndexOf("=") + 1);
                    // Courses pass the id through LoginUtil rather than as an extra, and question
                    // banks use the intent_questionId extra. Other type values open nothing but
                    // still cancel the navigation.
                    if (type.equals("1")) {
                        LoginUtil.setCourseId(id);
                        startActivity(new Intent(H5CompeteAndActiveActivity.this, CollegeLessonDetailActivity.class));
                    } else if (type.equals("2")) {
                        startActivity(new Intent(H5CompeteAndActiveActivity.this, QuestionBankDetailActivity.class).putExtra("intent_questionId", id));
                    }
                    return true;
                } else if (url.contains("NECCSGrade")) {
                    startActivity(new Intent(H5CompeteAndActiveActivity.this, NeccsGradeSearchActivity.class));
                    return true;
                } else if (WebRedirectAppPageUtils.jumpToOutActivity(H5CompeteAndActiveActivity.this, H5CompeteAndActiveActivity.this, url)) {
                    return true;
                } else {
                    // URLs that no rule matched fall through to the default handling and load
                    // inside this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading overlay is hidden on every page finish, including later navigations
                // and refreshes.
                super.onPageFinished(view, url);
                llLoadingView.setVisibility(View.GONE);
                // Both helper calls receive the finished URL and decide from it whether to act, so
                // they run on every page finish.
                QiniuRegWebUploadHelper.getInstance().notifyQnUploadSupportIfNeeded(url);
                QiniuRegWebUploadHelper.getInstance().notifyUploadPageReadyIfNeeded(url);
            }

        });

        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving needs storage permission. Unless the helper returns 1, the long press is
                // left to the WebView unhandled.
                if (PermissionDialogUtil.requestStoragePermission(H5CompeteAndActiveActivity.this,
                        "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                } else {
                    return false;
                }
                // The hit test reports what lies under the last touch. Only images and linked
                // images lead to a save; other types just return false.
                WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();
                int hitType = hitTestResult.getType();

                //长按图片时保存图片
                if (hitType == WebView.HitTestResult.IMAGE_TYPE || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //获取图片的地址，base64图片时为data URI
                    picUrl = hitTestResult.getExtra();
                    // A data URI carries the image itself. The text after the first comma is
                    // Base64-decoded on the UI thread, and only the file write moves to a worker
                    // thread.
                    if (picUrl.contains("base64,")) {
                        picUrl = picUrl.split(",")[1];
                        byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                        final Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The current time, as text, becomes the file name passed to
                                // saveImage.
                                saveImage("" + TimeStampUtils.getLongTime(), decodedBitmap);
                            }
                        }).start();
                    } else {
                        // Ordinary addresses are downloaded through Glide. submit().get() blocks
                        // until the bitmap is ready and must not run on the main thread, hence the
                        // separate thread.
                        final String imageUrl = picUrl;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap loadedBitmap = Glide.with(H5CompeteAndActiveActivity.this)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .submit()
                                            .get();
                                    //存本地
                                    saveImage("" + TimeStampUtils.getLongTime(), loadedBitmap);
                                } catch (ExecutionException e) {
                                    // Load failures are reported through runOnUiThread because
                                    // this code runs on the worker thread.
                                    e.printStackTrace();
                                    runOnUiThread(() -> ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "保存失败"));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "保存失败"));
                                }
                            }
                        }).start();
                    }
                }
                // Returning false lets the WebView carry on with its own long-press handling even
                // after a save has started.
                return false;
            }
        });

        mOpenFileWebChromeClient.setOnLoadFinishListener(new OpenFileWebChromeClient.LoadFinishListener() {
            @Override
            public void OnLoadFinish() {
                // OnLoadFinish ends the pull-to-refresh spinner that onRefresh started; the
                // progress callback below is not used.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void OnLoad(int progress) {
            }
        });
    }

    //Android与js交互逻辑处理
    public class WebAppInterface {
        /**
         * Context given at construction. methodOnAndroid works through the enclosing activity's
         * fields and methods instead.
         */
        Context mContext;

        /**
         * 实例化此类
         *
         * @param c 实例对象
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * 供网页调用，处理取消报名和支付
         *
         * @param json json数据内容
         */
        @JavascriptInterface
        public void methodOnAndroid(String json) {
            // Like every JavascriptInterface method, this runs on a WebView background thread
            // rather than the UI thread.
            LogcatUtil.d("WebAppInterface", json);
            // The literal cancelApplyReturnApp closes the page through finishActivity. Any other
            // text must be a JSON object holding pay_type and team_id.
            if ("cancelApplyReturnApp".equals(json)) {//取消报名，返回app
                finishActivity();
            } else {
                try {
                    // getString throws JSONException when either key is missing. The catch below
                    // only logs it, so the page gets no response in that case.
                    JSONObject jsonObject = new JSONObject(json);
                    String pay_type = jsonObject.getString("pay_type");
                    String team_id = jsonObject.getString("team_id");

                    // An empty team_id stops the payment and asks the user to refresh.
                    if (TextUtils.isEmpty(team_id)) {
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "请刷新后重试");
                        return;
                    }

                    // The first argument is 1 for competitions and 2 for activities; the second is
                    // 1 for Alipay and 2 for WeChat. For example, a competition paid with wxpay
                    // sends ("1", "2", team_id). Unknown pay types send nothing.
                    if ("alipay".equals(pay_type)) {//支付宝
                        if (intentSoure.equals("compete")) {
                            iPresenter.payCompeteAndActive("1", "1", team_id);
                        } else if (intentSoure.equals("active")) {
                            iPresenter.payCompeteAndActive("2", "1", team_id);
                        }
                    } else if ("wxpay".equals(pay_type)) {//微信
                        if (intentSoure.equals("compete")) {
                            iPresenter.payCompeteAndActive("1", "2", team_id);
                        } else if (intentSoure.equals("active")) {
                            iPresenter.payCompeteAndActive("2", "2", team_id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During an upload every key event is consumed, not only back.
        if (QiniuRegWebUploadHelper.getInstance().isUploading()) {
            return true;
        }
        // Back first walks through the WebView's history and only leaves the activity when there
        // is nothing left to go back to.
        if (wwWebView.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK && wwWebView.canGoBack()) {
            wwWebView.goBack();
            return true;
        }
        // For the back key, the default handling ends in onBackPressed, which closes the page
        // through finishActivity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存图片到本地
     *
     * @param imageName 图片名称
     * @param bmp       图片
     */
    public void saveImage(final String imageName, final Bitmap bmp) {
        //android 10及以上逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, StorageCompat writes the bitmap, and the toast reflects the
            // boolean it returns.
            boolean state = StorageCompat.saveBitmapToPictures(this, bmp, imageName);
            // saveImage is called from worker threads, so the toast is posted to the UI thread.
            runOnUiThread(() -> ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, state ? "保存成功" : "保存失败"));
            return;
        }
        //android 10以下逻辑
        if (bmp == null) {
            // A null bitmap, which decodeByteArray returns for undecodable data, ends the save on
            // older versions without any message.
            return;
        }
        // Files go to the Pictures folder under the external storage root, named with the caller's
        // name plus .jpg.
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the last folder level, so this relies on the storage root already
            // existing.
            appDir.mkdir();
        }
        final File file = new File(appDir, imageName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // compress returns false instead of throwing. Turning that into an IOException skips
            // the success toast and the scanner broadcast.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            // 最后通知图库更新
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "保存成功");
                    // The media scanner broadcast makes the new file show up in gallery apps on
                    // these older versions.
                    Uri uri = Uri.fromFile(file);
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scannerIntent);
                }
            });
        } catch (IOException e) {
            // Write errors are only logged; the user sees no failure toast on this path.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Unbinding pairs with the bind in initData and happens before the WebView is destroyed.
        QiniuRegWebUploadHelper.getInstance().unbind();
        super.onDestroy();
        // Detaching both clients and loading a blank page before destroy keeps late page events
        // from calling into the finished activity. The field is then nulled.
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
    }

    @Override
    public void onRefresh() {
        // reload repeats the current page. Telling the chrome client it is a refresh lets its
        // load-finish callback stop the spinner.
        wwWebView.reload();
        mOpenFileWebChromeClient.isRefresh(true);
    }

    //连接支付宝和微信支付接口
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {
        // The loading dialog is cancelled whatever the outcome of the request.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // Code 0 means the order was created. type echoes the channel value sent from
        // methodOnAndroid: "1" for Alipay, "2" for WeChat.
        if (code == 0) {
            if (type.equals("1")) {//支付宝
                aliPay(alipayOrder);
            } else if (type.equals("2")) {//微信
                weChatPay(weChatBean);
            }
        } else {
            // On any non-zero code, the server message is shown and no payment starts.
            ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, message);
        }
    }

    //微信支付
    private void weChatPay(WeChatBean weChatBean) {
        // The purchase kind and source are written to LoginUtil's global state, one before and one
        // after the request, so code outside this activity can read them.
        LoginUtil.setBuyLessonOrBookOrQuestion("other");
        // The API is registered with the server's app id before sending. All seven PayReq fields
        // are copied unchanged from the server response.
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatBean.getAppid(), false);
        api.registerApp(weChatBean.getAppid());
        PayReq req = new PayReq();
        req.appId = weChatBean.getAppid();
        req.partnerId = weChatBean.getPartnerid();
        req.prepayId = weChatBean.getPrepayid();
        req.packageValue = weChatBean.getPackage1();
        req.nonceStr = weChatBean.getNoncestr();
        req.timeStamp = weChatBean.getTimestamp();
        req.sign = weChatBean.getSign();
        // sendReq only hands the request to WeChat; no payment result is handled anywhere in this
        // class.
        api.sendReq(req);
        LoginUtil.setBuySource("h5");
    }

    //支付宝支付
    private void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(H5CompeteAndActiveActivity.this);
                // payV2 blocks until the Alipay flow ends and returns its result as a map; true
                // asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result travels to mHandler so that the toasts run on the UI thread rather
                // than this worker.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付宝支付结果回调
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The handler is created with the no-argument constructor during activity
            // construction, so it runs on the main thread's looper.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult pulls resultStatus out of the map returned by payV2. Only that
                    // status chooses the toast below.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "支付成功");
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 判断resultStatus 为“8000”则代表可能正在处理中，支付结果以服务端的异步通知为准。
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 判断resultStatus 为“6001”则代表用户中途取消支付。
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "支付取消");
                    } else if (TextUtils.equals(resultInfo, "6002")) {
                        // 判断resultStatus 为“6002”则代表网络连接出错。
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "网络异常");
                    } else if (TextUtils.equals(resultInfo, "5000")) {
                        // 判断resultStatus 为“5000”则代表重复请求
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "重复请求");
                    } else {
                        // 其他值判断为支付失败
                        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {
        // Both the accept and decline paths of the reminder dialog end here. A code of 200 makes
        // finishActivity return result code 100.
        if (code == 200) {
            status = 1;
        } else {
            ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, msg);
        }
    }

    //弹窗，拍照和相册选择框
    @Override
    public void setOpenCameraAndPicture() {
        // A result of 0 ends the call without showing the dialog. The pending chooser may then be
        // answered with null in onRequestPermissionsResult.
        int state = PermissionDialogUtil.requestCameraAndStoragePermission(H5CompeteAndActiveActivity.this);
        if (state == 0) {
            return;
        }
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //临时文件
                file = StorageCompat.createCameraTempFile(H5CompeteAndActiveActivity.this);
                //通过FileProvider获取Uri
                uri = FileProvider.getUriForFile(H5CompeteAndActiveActivity.this,
                        "com.obmetra.compet.provider", file);
                // Request code 17 marks the camera and 16 the picker; onActivityResult dispatches
                // on these two values.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 17);
            }
        }).setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker intent comes from StorageCompat, and any Uri it returns is read from
                // data in onActivityResult.
                Intent intent2 = StorageCompat.createVisualMediaPickerIntent(false);
                startActivityForResult(intent2, 16);
            }
        }).setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the dialog is dismissed, any chooser callback not yet answered and cleared
                // receives null.
                initOpenFileWebNull();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upload helper gets first claim on every result; when it reports it handled one, the
        // chooser logic below is skipped.
        if (QiniuRegWebUploadHelper.getInstance().onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, the chooser dialog is cancelled straight away. The camera case below reads
        // the uri field rather than data.
        if (data == null) {
            openFileDialog.cancel();
        }
        switch (requestCode) {
            case 16:
                // The picked Uri goes to whichever callback is pending, single or array form. Both
                // are then cleared so that the dismissal caused by cancel does not answer them
                // again.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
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
            case 17:
                // The camera result uses the uri prepared in setOpenCameraAndPicture, since the
                // photo was written there.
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. If it was denied, a dialog shows the message for that
        // request code and offers the app settings page.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(H5CompeteAndActiveActivity.this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(H5CompeteAndActiveActivity.this);
                        }
                    })
                    .show();
        }
        // Any pending chooser callback is answered with null whatever the outcome, so a file pick
        // that needed permission has to be started again.
        initOpenFileWebNull();
    }

    /**
     * 也要做空值回调否则会卡死
     */
    private void initOpenFileWebNull() {
        // Each callback is answered and then cleared, so a second call answers nothing.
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
    public void onBackPressed() {
        if (QiniuRegWebUploadHelper.getInstance().isUploading()) {
            return;
        }
        finishActivity();
    }

    /**
     * 判断返回的状态码并跳回上一个界面
     */
    private void finishActivity() {
        // The upload check is repeated here because methodOnAndroid calls this method directly,
        // bypassing the back handlers.
        if (QiniuRegWebUploadHelper.getInstance().isUploading()) {
            return;
        }
        // Result 100, carrying the original intent, is set only after a reminder call succeeded;
        // otherwise the caller gets the default result.
        if (status == 1) {
            setResult(100, intent);
        }
        finish();
    }

    @Override
    public void getError(String error) {
        // Presenter failures, including failed payment or reminder requests, are shown as a toast.
        ToastsUtils.toastCenter(H5CompeteAndActiveActivity.this, error);
    }

    /**
     * Left empty: this activity asks its presenter only for payment and contest reminders, so this
     * and the following IView results need no handling.
     */
    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    /**
     * Empty as well; this activity never asks its presenter for an upload token.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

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
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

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
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    /**
     * Book payments do not start from this page; competition and activity payments arrive through
     * payCompeteAndActive instead.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {
    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    /**
     * The last of the empty IView callbacks, kept only to satisfy the interface.
     */
    @Override
    public void deleteTopic(int code, String msg) {

    }


}
