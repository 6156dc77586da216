/*
 * Shows the detail screen for one activity, loaded by id, in one of two modes chosen from each
 * detail response. In native mode a load-more RecyclerView driven by ActiveDetailAdapter shows the
 * detail sections, notices and paged discussions. In web mode a WebView loads a page with an
 * authorization header. onResume asks the presenter for the detail, getActiveDetail picks the mode
 * and starts the paged comment loads, and the other presenter callbacks fill or extend the
 * adapter. The isRefresh flag decides whether onResume fetches again, and EventBus messages open
 * reply dialogs or trigger reloads.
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
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.OpenFileDialog;
import com.obmetra.compet.ui.college.view.PictureDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.adapter.ActiveDetailAdapter;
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
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.OpenFileWebChromeClient;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.LinkedScrollWebView;
import com.obmetra.compet.view.goodview.GoodView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object serves as the listener for the web file chooser, the presenter's view contract, list
 * load-more, adapter item actions, tab selection and list scroll changes. The callbacks therefore
 * share the fields below and must agree on them. For example, the adapter positions 1, 3 and 8 are
 * used by onTabSelected, onScrollChange and the discuss button alike.
 */
public class ActiveDetailActivity extends BaseActivity implements OpenFileWebChromeClient.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, ActiveDetailAdapter.OnItem, TabLayout.OnTabSelectedListener, View.OnScrollChangeListener {

    /**
     * When a_id equals this value, the related button is shown with a fixed string label and opens
     * COMPETE_ID_FROM_BEIAN_ACTIVE instead of the contest id from the response.
     */
    private static final String ACTIVE_ID_RELATED_COMPETE = "5024";
    private static final String COMPETE_ID_FROM_BEIAN_ACTIVE = "57620";
    @BindView(R.id.iv_top_right)
    ImageView ivTopShare;
    @BindView(R.id.tl_tabTitle)
    TabLayout tlTabTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ww_WebView)
    WebView wwWebView;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_tab_title)
    LinearLayout llTabTitle;

    @BindView(R.id.ll_deadline)
    LinearLayout ll_deadline;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    @BindView(R.id.tv_related)
    TextView tvRelated;

    /**
     * Top-level comment that the current reply belongs to. It is set by the two reply events, and
     * addActiveCommentReplay appends the new child to it, so a reply result relies on one of those
     * events having run first.
     */
    private CommentBean mCommentBean;
    private LinearLayoutManager linearLayout;
    /**
     * Discussion page count from the last getActiveDiscussList response. A value of 0 means there
     * are no comments, and the delete event also forces it to 0 when the adapter runs empty.
     */
    private int totalPager;
    /**
     * Optional page passed by the caller. In web mode it replaces the template URL when it is on a
     * known host or uses http or https.
     */
    private String intent_url;
    private IContract.IPresenter iPresenter;
    private CommonLoadingDialog loadingDialog;
    private InputCommentDialog inputCommentDialog;
    private ActiveDetailAdapter activeDetailAdapter;

    private ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean;
    private List<ActiveDetailBean.DataBean.EnterUsersBean> enter_users;
    private List<GuessLikeBean> guessLikeBeanList;
    private CompeteDetailBean.DataBean.OrganizerListBean organizer_list;
    private List<EnterDataBean> enter_data;
    private DKShareDialog shareDialog;
    UMImage image;

    /**
     * Activity id sent with every presenter call for this screen. It is resolved once in initView,
     * from a deep link or an extra.
     */
    private String a_id;
    /**
     * Passed unchanged to every getActiveDetail call.
     */
    private String enter_source;
    private String ces;
    /**
     * Draft tracking for the comment dialog. The text typed before a dismiss is restored only when
     * the dialog is reopened for the same comment id.
     */
    private String currentCommentId = "";
    private String currentCommentContent = "";

    /**
     * page/limit page the discussion list, and page1/limit1 page the highlighted-comment list, so
     * the two lists advance independently. Both are reset to 1 on each native-mode detail load.
     */
    private int page = 1;
    private int limit = 10;
    private int page1 = 1;
    private int limit1 = 10;

    private GoodView goodView;

    public OpenFileWebChromeClient mOpenFileWebChromeClient;

    /**
     * Camera temp file and its content Uri. Request 17 returns the uri field to the web page, not
     * the result intent, so the field must stay set from the camera launch until the result
     * arrives.
     */
    private File file;
    private Uri uri;
    /**
     * Last long-pressed image source and its decoded bitmap. The worker threads read the bitmap
     * field when they run, not when they are created.
     */
    private String picUrl;
    private Bitmap bitmap;
    /**
     * Recipient uid for the reply currently being written; the reply callback sends it along with
     * currentCommentId.
     */
    private String toUid;
    private OpenFileDialog openFileDialog;

    /**
     * Stays true while a boundary correction is posted, so at most one correction waits in the
     * queue at a time.
     */
    private boolean linkedWebBoundaryCorrectionPending;
    /**
     * Detail web view reported by the adapter through onWebView. When it is a LinkedScrollWebView
     * it is linked to rvList, and it must be detached before it is replaced or destroyed.
     */
    private WebView detailContentWebView;

    /**
     * The last two path segments of an intercepted payment URL. orderId stays empty until such a
     * URL is seen, and the WebView refresh event reloads the order page only when it is set.
     */
    String goodId = "";
    String orderId = "";
    /**
     * Highlighted-comment page count, used by setOnWonderfulDiscussLoadMore as the upper bound for
     * page1.
     */
    private int totalPager1;
    /**
     * When this is 1, onResume skips the reload. It is set when child screens are started, in web
     * mode, and by the adapter through setIsRefresh. Every getActiveDetail callback resets it to 0
     * first.
     */
    private int isRefresh = 0;

    /**
     * Remembered between goToNoticeOrNewsDetail and its callback, which reads these fields to pick
     * the screen and the id to pass.
     */
    private String noticeType = "";
    private String noticeId = "";

    /**
     * Created during activity construction, so it posts to the thread that built the activity. The
     * countdown can therefore update views directly.
     */
    private Handler handler = new Handler();
    /**
     * Countdown that redraws the time left until registration ends, once a second. For example,
     * with 3 seconds left it shows the text three more times; when the difference reaches 0 or
     * less it hides the bar, stops and fetches the detail again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reads activeInfoBean on each tick, so it must only be posted after a successful
            // detail response has stored it.
            String regist_end_time = activeInfoBean.getRegist_end_time();
            long enter_end_time = TimeStampUtils.toLong(regist_end_time);
            long currentTime = TimeStampUtils.getLongTime();
            long timeDifference = enter_end_time - currentTime;
            // Zero counts as ended, so the bar never shows an all-zero countdown.
            if (timeDifference <= 0) {
                ll_deadline.setVisibility(View.GONE);
                // The return below already prevents rescheduling; removeCallbacks also drops any
                // other copy of this runnable still waiting in the queue.
                handler.removeCallbacks(runnable);
                iPresenter.getActiveDetail(a_id, enter_source, ces, LoginUtil.getSaikrApiToken());
                return; // 结束定时器
            } else {
                ll_deadline.setVisibility(View.VISIBLE);
                tvDeadline.setText(Html.fromHtml(TimeStampUtils.formatDayHourMinSecondText(timeDifference)));
            }
            // Reschedules itself. Only the expiry branch above, the detail callback and onDestroy
            // remove it.
            handler.postDelayed(this, 1000); // 继续下一秒的计算
        }
    };

    /**
     * Runs on the main thread and dispatches on the exact message text; any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {

        String message = event.getMessage();

        // Reply to a top-level comment: the dialog targets the comment's own id and author.
        if (message.equals("回复活动1级评论")) {
            mCommentBean = event.getCommentBean();
            showCommentWindow(mCommentBean.getComment_id(), mCommentBean.getCreate_uid(), 0, "回复 " + mCommentBean.getNick_name() + "：");

        } else if (message.equals("回复活动2级评论")) {
            mCommentBean = event.getCommentBean();
            showCommentWindow(event.getFromId(), event.getToUid(), 0, "回复 " + event.getToNickName() + "：");

        } else if (message.equals("删除活动评论")) {
            activeDetailAdapter.setNewReduceCommentData();
            if (activeDetailAdapter.getCommentSize() == 0) {
                totalPager = 0;
                rvList.setNoMoreDateNoBottom(true);
            }
        } else if (message.equals("刷新活动WebView数据")) {
            // Reloads the order page only after a payment URL has supplied an order id. It sends
            // the same header format as the initial web load.
            if (!orderId.equals("")) {
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());
                wwWebView.loadUrl(ApiConstants.BASE_API_ACTIVE_ORDER_URL + orderId, header);
            }
        } else if (message.equals("登录后刷新活动详情")) {
            iPresenter.getActiveDetail(a_id, enter_source, ces, LoginUtil.getSaikrApiToken());
        } else if (message.equals("WebView点击查看大图")) {
            new PictureDialog(this).builder().setImage(event.getImageUrl()).setCancelable(true).show();
        }

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_active_detail;
    }

    @Override
    protected void initView() {

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        iPresenter = new PresenterImpl(this);
        openFileDialog = new OpenFileDialog(this).builder().setCancelable(true);

        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        linearLayout = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayout);


        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);

        // A VIEW intent takes the id from the deep link's "aid" query parameter, and any other
        // launch takes the "a_id" extra. The id must be resolved here because the adapter below
        // captures it.
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                a_id = uri.getQueryParameter("aid");
            }
        } else {
            a_id = intent.getStringExtra("a_id");
        }

        intent_url = intent.getStringExtra("intent_url");
        enter_source = intent.getStringExtra("enter_source");
        ces = intent.getStringExtra("intent_ces");

        activeDetailAdapter = new ActiveDetailAdapter(this, this, goodView, a_id);
        rvList.setAdapter(activeDetailAdapter);
        activeDetailAdapter.setOnItemClick(this);

        initWebView();
        // Pull refresh is off, which leaves onRecyclerViewRefresh empty; load-more drives
        // discussion paging.
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

        tlTabTitle.addOnTabSelectedListener(this);
        // Adds the listener that keeps a linked detail web view at its boundary while the list
        // scrolls.
        rvList.addOnScrollListener(linkedWebBoundaryListener);

    }


    /**
     * Creates the share dialog once; showShareDialog fills it for each share.
     */
    @Override
    protected void initData() {

        ivTopShare.setImageResource(R.mipmap.icon_share_two);
        shareDialog = new DKShareDialog(this, this).setData(0);
    }

    /**
     * The first detail fetch happens here rather than in initView, and the fetch repeats on every
     * resume unless isRefresh is 1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isRefresh == 1) {
            return;
        }

        isErrorViewVisible(View.GONE);
        if (activeDetailAdapter != null) {
            // Resets the adapter's highlighted-comment scroll flag before the data is reloaded.
            activeDetailAdapter.setWonderfulDataScroll(false);
        }

        iPresenter.getActiveDetail(a_id, enter_source, ces, LoginUtil.getSaikrApiToken());
    }

    /**
     * Null-safe visibility helpers, because the bound views may be null when callbacks arrive
     * late.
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

    @OnClick({R.id.iv_top_turn, R.id.iv_top_right, R.id.tv_error, R.id.tv_care, R.id.tv_discuss, R.id.tv_apply, R.id.tv_related})
    public void onClick(View v) {
        switch (v.getId()) {
            // Back arrow: if nothing has loaded or the page is native, the screen closes. In web
            // mode the WebView history is stepped back first, the same as onBackPressed.
            case R.id.iv_top_turn:
                if (activeInfoBean == null) {
                    finish();
                    return;
                }

                if (activeInfoBean.getIs_redirect_h5().equals("0")) {
                    finish();
                    return;
                }

                if (wwWebView.canGoBack()) {
                    wwWebView.goBack();
                    return;
                } else {
                    finish();
                    return;
                }

            // Shares the big picture, uses the name as both title and description, and links to
            // the activity URL.
            case R.id.iv_top_right:
                if (activeInfoBean == null)
                    return;
                showShareDialog(activeInfoBean.getPic_big(), activeInfoBean.getName(), activeInfoBean.getName(), activeInfoBean.getActive_url());
                break;

            // Retry from the error view: shows the loading view, resets the adapter and fetches
            // the detail again.
            case R.id.tv_error:
                /**刷新接口的操作**/
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                if (activeDetailAdapter != null) {
                    activeDetailAdapter.setIsRefresh();
                }
                iPresenter.getActiveDetail(a_id, enter_source, ces, LoginUtil.getSaikrApiToken());
                break;

            // Updates the screen before the request; careActive and cancelCareActive only toast
            // the outcome. Example: with count "12" and not collected, the count becomes "13",
            // is_collect becomes 1 and careActive is sent. The count text must be numeric for
            // parseInt.
            case R.id.tv_care:
                if (NoFastClickUtils.isFastClick())
                    return;

                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                if (activeInfoBean.getIs_collect() == 0) {
                    activeInfoBean.setCollect_count("" + (Integer.parseInt(activeInfoBean.getCollect_count()) + 1));
                    tvCare.setText(TimeStampUtils.formatNum("" + activeInfoBean.getCollect_count(), false));
                    activeInfoBean.setIs_collect(1);
                    tvCare.setSelected(true);

                    iPresenter.careActive(a_id);

                } else {
                    activeInfoBean.setCollect_count("" + (Integer.parseInt(activeInfoBean.getCollect_count()) - 1));
                    tvCare.setText(TimeStampUtils.formatNum("" + activeInfoBean.getCollect_count(), false));
                    activeInfoBean.setIs_collect(0);
                    tvCare.setSelected(false);

                    iPresenter.cancelCareActive(a_id);
                }
                break;

            // Scrolls to the discussion section. The input dialog opens only if position 8 was
            // already visible before the scroll. Example: last visible 5 only scrolls, while last
            // visible 9 also opens the dialog.
            case R.id.tv_discuss:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }

                int last = linearLayout.findLastVisibleItemPosition();
                // The discussion tab is always added last in getActiveDetail, so the last index
                // selects it whether or not a notice tab exists.
                tlTabTitle.setScrollPosition(tlTabTitle.getTabCount() - 1, 0, true);
                linearLayout.scrollToPositionWithOffset(8, 0);
                if (last >= 8) {
                    showCommentWindow("0", "0", 1, "聊聊我的想法~");
                }
                break;

            // Opens the web screen with the button URL passed through HttpUtil.getRequestURL.
            // isRefresh is set so that returning here does not trigger a reload.
            case R.id.tv_apply:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }

                Intent intentH5 = new Intent(this, H5CompeteAndActiveActivity.class);
                intentH5.putExtra("intent_source", "active");
                intentH5.putExtra("h5", HttpUtil.getRequestURL(activeInfoBean.getButton_url(), null));
                startActivity(intentH5);
                isRefresh = 1;
                break;

            // Opens the contest detail screen. The fixed id is used for the special activity;
            // every other activity uses the response's contest id.
            case R.id.tv_related:
                if (activeInfoBean == null)
                    return;

                String contest_id = "";
                if (ACTIVE_ID_RELATED_COMPETE.equals(a_id)) {
                    contest_id = COMPETE_ID_FROM_BEIAN_ACTIVE;
                } else {
                    contest_id = activeInfoBean.getContest_id();
                }
                Intent intent = new Intent(this, CompeteDetailActivity.class);
                intent.putExtra("c_id", contest_id);
                startActivity(intent);
                isRefresh = 1;
                break;
        }
    }

    /**
     * Common failure path for presenter requests: shows the error text, completes any pending list
     * load and closes the payment loading dialog.
     */
    @Override
    public void getError(String error) {
        LogcatUtil.e("请求失败", error);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText("getError：" + error);
        refreshUI();
        closeDialog();
    }

    /**
     * Detail responses succeed with code 200, while the comment lists succeed with 0. A 1201
     * clears the login and retries; any other code shows the error view.
     */
    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {
        // Cleared first so the next resume refetches, unless the web branch below sets the flag
        // again.
        isRefresh = 0;
        // Clears the stored login through logoutNoLogin, resets the adapter and requests again
        // with whatever token LoginUtil returns now.
        if (code == 1201) {
            isLoadingViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
            LoginUtil.logoutNoLogin(this, this);

            if (activeDetailAdapter != null) {
                activeDetailAdapter.setIsRefresh();
            }
            iPresenter.getActiveDetail(a_id, enter_source, ces, LoginUtil.getSaikrApiToken());

        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Stored because the page-1 discussion response hands all of these to the adapter
            // together, so they must be set before that response arrives.
            this.activeInfoBean = activeInfoBean;
            this.enter_users = enterUsersBeanList;
            this.guessLikeBeanList = aboutRecommendList;
            this.organizer_list = organizerList;
            this.enter_data = enterDataBeanList;

            // Chooses the countdown from the registration window. Example with start 100 and end
            // 200 in TimeStampUtils units: now 50 hides the bar, now 150 starts ticking and now
            // 250 hides it. Both ends and now must be in the same unit.
            String regist_end_time = activeInfoBean.getRegist_end_time();
            long enter_end_time = TimeStampUtils.toLong(regist_end_time);

            String regist_start_time = activeInfoBean.getRegist_start_time();
            long enter_start_time = TimeStampUtils.toLong(regist_start_time);

            long currentTime = TimeStampUtils.getLongTime();
            if (currentTime > enter_start_time) {

                if (currentTime <= enter_end_time) {
                    //说明在报名期间
                    handler.post(runnable);
                    this.ll_deadline.setVisibility(View.VISIBLE);
                } else {
                    //说明在报名期间之后
                    this.ll_deadline.setVisibility(View.GONE);
                    if (handler != null && runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
            } else {
                //说明在报名期间之前
                this.ll_deadline.setVisibility(View.GONE);

                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }

            // Tabs are rebuilt on every load. The notice tab appears only when the notice list is
            // non-empty, and the discussion tab is always last. The tags must match the strings
            // compared in onTabSelected.
            this.tlTabTitle.removeAllTabs();
            this.tlTabTitle.addTab(tlTabTitle.newTab().setText("详情").setTag("详情"));
            if (this.activeInfoBean.getNotice_list().size() > 0) {
                this.tlTabTitle.addTab(tlTabTitle.newTab().setText("通知").setTag("通知"));
            }
            this.tlTabTitle.addTab(tlTabTitle.newTab().setText("讨论").setTag("讨论"));

            // The related button has three cases: the special activity gets a fixed label, a
            // contest id of "0" hides the button, and any other id shows the contest tag name.
            if (ACTIVE_ID_RELATED_COMPETE.equals(a_id)) {
                this.tvRelated.setVisibility(View.VISIBLE);
                this.tvRelated.setText(R.string.active_detail_view_related_compete);
            } else if (this.activeInfoBean.getContest_id().equals("0")) {
                this.tvRelated.setVisibility(View.GONE);
            } else {
                this.tvRelated.setVisibility(View.VISIBLE);
                this.tvRelated.setText(this.activeInfoBean.getContest_tag_name());
            }

            //is_redirect_h5 为0时，是原生页面，否则是H5页面
            if (this.activeInfoBean.getIs_redirect_h5().equals("0")) {
                //说明是原生页面
                rlOriginal.setVisibility(View.VISIBLE);
                wwWebView.setVisibility(View.GONE);
                tvTopTitle.setVisibility(View.GONE);
                // Native mode requests the first page of both comment lists. The discussion
                // response then rebuilds the whole adapter.
                page = 1;
                iPresenter.getActiveDiscussList(a_id, page, limit);

                page1 = 1;
                iPresenter.getActiveWonderfulCommentList(a_id, page1, limit1);

                // Restores the care state and counts from the response, overwriting any local
                // change made earlier by tv_care.
                if (activeInfoBean.getIs_collect() == 1) {
                    tvCare.setSelected(true);
                } else {
                    tvCare.setSelected(false);
                }
                tvCare.setText(TimeStampUtils.formatNum("" + activeInfoBean.getCollect_count(), false));
                tvDiscuss.setText(TimeStampUtils.formatNum("" + activeInfoBean.getComment_count(), false));
                tvApply.setText(activeInfoBean.getButton_name());

                // Button types: "0" hides and disables, "1" and "2" show and enable, and "3" shows
                // but disables. Any other value leaves the visibility and enabled state from the
                // previous load.
                if ("0".equals(activeInfoBean.getButton_type())) {
                    //说明没有按钮
                    tvApply.setVisibility(View.GONE);
                    tvApply.setEnabled(false);
                } else if ("1".equals(activeInfoBean.getButton_type())) {
                    tvApply.setVisibility(View.VISIBLE);
                    tvApply.setEnabled(true);
                } else if ("2".equals(activeInfoBean.getButton_type())) {
                    tvApply.setVisibility(View.VISIBLE);
                    tvApply.setEnabled(true);
                } else if ("3".equals(activeInfoBean.getButton_type())) {
                    tvApply.setEnabled(false);
                    tvApply.setVisibility(View.VISIBLE);
                }

            } else {
                //说明是H5页面
                rlOriginal.setVisibility(View.GONE);
                wwWebView.setVisibility(View.VISIBLE);
                // Marks the screen so that a later resume does not reload the detail and restart
                // the WebView page.
                isRefresh = 1;

                tvTopTitle.setVisibility(View.VISIBLE);

                // The auth header is sent only with the template URL or with URLs on the template
                // or order host.
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Saikr-Auth-Token " + LoginUtil.getEncryptRequestHead());

                // URL choice: with no intent_url the template URL is loaded. An intent_url on a
                // known host gets the query suffix and the header. One on another host with http
                // or https gets the suffix but no header. Any other scheme falls back to the
                // template URL.
                if (intent_url == null) {
                    wwWebView.loadUrl(this.activeInfoBean.getActive_templete_url(), header);
                } else {
                    String targetUrl = intent_url + "?isApp=1&ind=" + LoginUtil.getUserId();
                    if (isSameHost(intent_url, this.activeInfoBean.getActive_templete_url())
                            || isSameHost(intent_url, ApiConstants.BASE_API_ACTIVE_ORDER_URL)) {
                        wwWebView.loadUrl(targetUrl, header);
                    } else if ("https".equalsIgnoreCase(Uri.parse(intent_url).getScheme())
                            || "http".equalsIgnoreCase(Uri.parse(intent_url).getScheme())) {
                        wwWebView.loadUrl(targetUrl);
                    } else {
                        wwWebView.loadUrl(this.activeInfoBean.getActive_templete_url(), header);
                    }
                }

            }

            // setOnScrollChangeListener replaces the previous listener, so repeated successful
            // loads do not stack listeners.
            rvList.setOnScrollChangeListener(this);
        } else {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText("getActiveDetail：" + msg);
        }
    }

    /**
     * Discussion page callback. It always clears the loading view and completes the footer before
     * checking the result.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();

        if (code == 0) {
            this.isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            // Page 1 rebuilds the adapter with the stored detail data plus the comments; later
            // pages only append.
            if (page == 1) {
                activeDetailAdapter.setNewData(activeInfoBean, enter_users, totalNum, commentBeanList, guessLikeBeanList, organizer_list, enter_data);
            } else {
                activeDetailAdapter.loadMore(commentBeanList);
            }

            // A page count of 0 hides the footer and 1 shows "no more". Larger counts are left to
            // onRecyclerViewLoadMore.
            if (totalPage == 0) {
                rvList.setNoMoreDateNoBottom(true);
            } else if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }

        } else {
            // Rolls the page back on failure so the next load-more requests the same page again.
            // Example: a failed page 2 returns page to 1, and the next load-more asks for 2 again.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText("getActiveDiscussList：" + error);
            ToastsUtils.toastCenter(this, error);
        }
    }

    /**
     * 微信支付
     *
     * @param bean
     */
    private void weChatPay(WeChatBean bean) {

        // Sets LoginUtil's purchase flag to "certificate" before sending. It then registers the
        // app id and builds the WeChat PayReq field by field from the server's bean.
        LoginUtil.setBuyLessonOrBookOrQuestion("certificate");
        IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid(), false);
        api.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackage1();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    /**
     * Handles the order request started by an intercepted payment URL and closes the loading
     * dialog shown there. Only pay type "2", the one this screen requests, starts WeChat payment.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

        closeDialog();

        // An expired login signs the user out and opens the login screen.
        if (code == 1201) {
            ToastsUtils.toastCenter(this, msg);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);

        } else if (code == 200) {
            if (payTypeId.equals("2")) {
                weChatPay(weChatBean);
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Toast only; the count and selection were already changed in onClick.
     */
    @Override
    public void careActive(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");

        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void cancelCareActive(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");

        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Reloads discussion page 1 and also inserts the new comment into the adapter directly.
     */
    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {
        if (code == 0) {

            page = 1;
            iPresenter.getActiveDiscussList(a_id, page, limit);
            activeDetailAdapter.setNewAddCommentData(commentBean);

        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Appends the new child to the comment chosen by the reply event, creating the list when the
     * comment had none, then tells the adapter to redraw.
     */
    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        if (code == 0) {
            List<CommentChildBean> commentChildBeans = mCommentBean.getCommentChildBeans();
            if (commentChildBeans == null) {
                commentChildBeans = new ArrayList<>();
            }
            commentChildBeans.add(commentChildBean);
            mCommentBean.setCommentChildBeans(commentChildBeans);
            activeDetailAdapter.notifyAddChildComment();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Keeps a draft per target comment. Example: typing under comment 42 and dismissing saves the
     * text; reopening 42 restores it, while opening 43 starts empty. term and hint are passed to
     * the dialog; callers pass 0 for replies and 1 for new posts.
     */
    private void showCommentWindow(String comment_id, String m_id, int term, String hint) {

        if (!this.currentCommentId.equals(comment_id)) {
            currentCommentContent = "";
        }
        currentCommentId = comment_id;
        toUid = m_id;

        // Uses the alternate dialog style when a navigation bar is present.
        int style = R.style.commentDialogStyle;
        if (DisplayUtils.isNavigationBarExist(this)) {
            //有虚拟键
            style = R.style.commentDialogStyle1;
        }

        inputCommentDialog = new InputCommentDialog(this, this, style, term, hint, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String text) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(text)) {
                    iPresenter.addActiveCommentReplay(a_id, text, currentCommentId, toUid);
                    inputCommentDialog.dismiss();
                    currentCommentId = "";

                } else {
                    ToastsUtils.toastCenter(ActiveDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnPublishItem(String text) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                if (!TextUtils.isEmpty(text)) {
                    // A new top-level comment is sent with empty target id and uid.
                    iPresenter.addActiveComment(a_id, text, "", "");
                    inputCommentDialog.dismiss();
                    currentCommentId = "";

                } else {
                    ToastsUtils.toastCenter(ActiveDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnDismissItem(String commContent) {
                // Saves whatever text was in the box when the dialog closed.
                currentCommentContent = commContent;
            }
        });

        inputCommentDialog.show();
    }

    /**
     * Falls back to the app logo when there is no image URL.
     */
    private void showShareDialog(String imageUrl, String title, String description, String shareUrl) {

        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(this, imageUrl);
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);
        }
        shareDialog.setInformation(title, description, image, shareUrl);
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the share SDK so share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A missing result intent closes the chooser dialog. A camera result can still be
        // delivered below because it uses the uri field.
        if (data == null) {
            openFileDialog.cancel();
        }

        switch (requestCode) {
            // Gallery pick (16): hands the chosen Uri to whichever chooser callback is pending.
            // Both callbacks are cleared so a stale callback is never called twice.
            case 16: {
                //文件选择
                if (resultCode == RESULT_OK) {
                    Uri uri1 = data.getData();
                    //回调给h5
                    if (mOpenFileWebChromeClient.mFilePathCallback != null) {
                        mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri1);
                    }
                    if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                        mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri1});
                    }
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                    openFileDialog.cancel();
                }
            }
            break;
            // Camera capture (17): the photo was written to the uri passed as EXTRA_OUTPUT, so
            // that field is sent instead of data from the result intent.
            case 17: {
                //处理拍摄的照片
                if (resultCode == RESULT_OK) {
                    //回调给h5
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
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. A denial offers a dialog that opens the app
        // settings.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder().setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", v -> {

                    })
                    .setPositiveButton("去设置", v -> PermissionDialogUtil.goToAppSetting(this))
                    .show();
        }
        // Releases any pending web chooser callback whatever the permission outcome, so the page's
        // file input can be used again.
        initOpenFileWebNull();
    }

    /**
     * Tears down in order: EventBus, list listener and list, the linked web view, the main WebView
     * and finally the countdown. This keeps later callbacks from touching destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.removeOnScrollListener(linkedWebBoundaryListener);
            rvList.destroy();
            rvList = null;
        }
        if (detailContentWebView instanceof LinkedScrollWebView) {
            ((LinkedScrollWebView) detailContentWebView).detachOuterRecyclerView();
            detailContentWebView = null;
        }
        // Detaches the clients, blanks the page and clears history before destroying the WebView.
        if (wwWebView != null) {
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }

    }

    /**
     * Left empty because pull refresh is disabled in initView.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Example: with 3 pages and page at 3, page becomes 4, which exceeds 3, so "no more" is shown
     * and no request is sent. page stays past the last page until page 1 is loaded again.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        if (totalPager == 0) {
            rvList.setNoMoreDateNoBottom(true);
            return;
        }
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getActiveDiscussList(a_id, page, limit);
    }

    /**
     * Completes whichever footer or header action is running, so the list accepts the next
     * gesture.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList. isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }


    /**
     * Configures the main WebView for both web mode and the order page.
     */
    private void initWebView() {
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        mOpenFileWebChromeClient.setOnItemClick(this);

        wwWebView.setWebChromeClient(mOpenFileWebChromeClient);

        wwWebView.getSettings().setJavaScriptEnabled(true);
        // Appends a marker to the user agent so pages can tell that they are running inside this
        // app.
        wwWebView.getSettings().setUserAgentString(wwWebView.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wwWebView.getSettings().setSupportZoom(true);
        wwWebView.getSettings().setBuiltInZoomControls(true);

        wwWebView.getSettings().setUseWideViewPort(true);
        // Wide viewport with overview mode fits the page to the screen width.
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        wwWebView.getSettings().setLoadWithOverviewMode(true);

        wwWebView.getSettings().setDomStorageEnabled(true); //开启本地DOM存储
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式

        // File URLs may read other file URLs, but universal access from file URLs stays off.
        wwWebView.getSettings().setAllowContentAccess(true);
        /**设置webview 访问 file协议 的资源*/
        wwWebView.getSettings().setAllowFileAccess(true);                   // 设置是否启用文件访问
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        wwWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url--1", request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();//拦截到的URL
                LogcatUtil.d("被拦截的url---2", url);
                // Hands outside-page redirects to an external app through a VIEW intent.
                if (url.contains("redirect_outside_page/index")) {
                    // 交给外部应用打开
                    Intent intentWeChat = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intentWeChat);
                    return true;
                }

                // Payment URLs without "isAuto" are split on "/". For example, a path ending
                // ".../wxpay/123/456" gives goodId "123" and orderId "456". The order request then
                // starts with pay type "2" while the loading dialog shows.
                if (url.contains(".pay-site.example/order_pay/wxpay/") && !url.contains("isAuto")) {
                    // 微信支付
                    String[] urlId = url.split("/");
                    goodId = urlId[urlId.length - 2];//商品id
                    orderId = urlId[urlId.length - 1]; //订单id
                    iPresenter.bookPayOrder(goodId, "2", LoginUtil.getSaikrApiToken());

                    loadingDialog.show();
                    return true;
                }

                // Links that WebRedirectAppPageUtils maps to native screens are consumed; anything
                // else loads in the WebView.
                if (WebRedirectAppPageUtils.jumpToOutActivity(ActiveDetailActivity.this, ActiveDetailActivity.this, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                LogcatUtil.d("被拦截的urlonPageFinished", url);
                if (!view.getTitle().isEmpty()) {
                    tvTopTitle.setText(view.getTitle());
                }

                isLoadingViewVisible(View.GONE);

            }
        });


        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Continues only when the permission helper returns 1; otherwise it returns false
                // and the default long-press handling runs.
                if (PermissionDialogUtil.requestStoragePermission(ActiveDetailActivity.this, "\"云帆\"想访问您的相册，用于帮助您进行保存图片到本地服务") != 1) {
                    return false;
                }
                WebView.HitTestResult hitTestResult = wwWebView.getHitTestResult();

                int type = hitTestResult.getType();
                // Only image hits are saved; every other hit type falls through to return false.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    picUrl = hitTestResult.getExtra();

                    // Data URLs take the text after the first comma as Base64. An invalid payload
                    // makes decodeByteArray return null, and on the pre-Android 10 path saveImage
                    // then returns without a message.
                    if (picUrl.contains("base64,")) {
                        picUrl = picUrl.split(",")[1];
                        byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                        bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                saveImage("" + TimeStampUtils.getLongTime(), bitmap);
                            }
                        }).start();

                    } else {
                        // Glide's submit().get() blocks until the image loads, so it runs on a
                        // worker thread. A load failure shows a toast, while an interruption is
                        // only logged.
                        final String url = picUrl;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Bitmap image = Glide.with(ActiveDetailActivity.this)
                                            .asBitmap()
                                            .load(url).submit().get();

                                    saveImage("" + TimeStampUtils.getLongTime(), image);

                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> ToastsUtils.toastCenter(ActiveDetailActivity.this, "保存失败"));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                }
                // Returns false even after starting a save, so the WebView's own long-press
                // handling still runs.
                return false;
            }
        });

        // Both load-progress callbacks are left empty; loading state is handled in onPageFinished.
        mOpenFileWebChromeClient.setOnLoadFinishListener(new OpenFileWebChromeClient.LoadFinishListener() {
            @Override
            public void OnLoad(int progress) {

            }

            @Override
            public void OnLoadFinish() {

            }
        });
    }

    /**
     * Runs on a worker thread, so every toast goes through runOnUiThread. Android 10 and later
     * delegate to StorageCompat, while older versions write a JPEG file directly.
     */
    public void saveImage(String filename, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 适应android 10系统
            boolean success = StorageCompat.saveBitmapToPictures(this, bitmap, filename);
            runOnUiThread(() -> ToastsUtils.toastCenter(ActiveDetailActivity.this, success ? "保存成功" : "保存失败"));
        } else {
            if (bitmap == null) {
                return;
            }
            // Writes to the shared Pictures directory. mkdir creates only that last directory
            // level.
            File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!appDir.exists()) {
                appDir.mkdir();
            }

            final File file = new File(appDir, filename + ".jpg");
            // try-with-resources closes the stream on every path. A failed compress goes to the
            // catch, which deletes the partial file.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();

                // The scan broadcast makes the new file visible to gallery apps.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastsUtils.toastCenter(ActiveDetailActivity.this, "保存成功");
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(intent);
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                runOnUiThread(() -> ToastsUtils.toastCenter(ActiveDetailActivity.this, "保存失败"));
            }
        }
    }

    /**
     * Keeps the stored comment count in step with the adapter so the bottom bar shows the same
     * total.
     */
    @Override
    public void getTotalNum(int totalNum) {
        activeInfoBean.setComment_count("" + totalNum);
        tvDiscuss.setText(TimeStampUtils.formatNum("" + activeInfoBean.getComment_count(), false));
    }

    /**
     * Opens the full highlighted-comment list and sets isRefresh so returning does not reload.
     */
    @Override
    public void goWonderfulDiscussList() {
        Intent intent = new Intent(this, ActiveWonderfulDiscussActivity.class);
        intent.putExtra("intent_source_id", a_id);
        startActivity(intent);
        isRefresh = 1;
    }

    /**
     * Example: with 2 pages and page1 at 2, page1 becomes 3 and no request is sent.
     */
    @Override
    public void setOnWonderfulDiscussLoadMore() {
        page1++;
        if (page1 > totalPager1) {
            return;
        }
        iPresenter.getActiveWonderfulCommentList(a_id, page1, limit1);
    }

    /**
     * Lets the adapter's screens suppress or allow the next reload in onResume.
     */
    @Override
    public void setIsRefresh(int refresh) {
        isRefresh = refresh;
    }

    /**
     * Opens the dialog for a new top-level comment; "0" for both ids marks no reply target.
     */
    @Override
    public void onPublishDiscuss() {
        showCommentWindow("0", "0", 1, "发表一下你的感悟吧~");
    }

    /**
     * Switches the link to a new web view. The old view is detached when it differs, and attaching
     * is posted so rvList has been measured first.
     */
    @Override
    public void onWebView(WebView webView) {
        if (detailContentWebView instanceof LinkedScrollWebView && detailContentWebView != webView) {
            ((LinkedScrollWebView) detailContentWebView).detachOuterRecyclerView();
        }
        detailContentWebView = webView;
        if (webView instanceof LinkedScrollWebView && rvList != null) {
            rvList.post(() -> {
                // Skips the attach when another web view arrived in the meantime or the list was
                // destroyed.
                if (detailContentWebView != webView || rvList == null) {
                    return;
                }
                // Example: at density 3 the minimum is 720 px; with a list height of 2000 and no
                // padding, the cap is max(720, 2000) = 2000.
                int webMinHeight = Math.round(240 * getResources().getDisplayMetrics().density);
                int rvAvailableHeight = rvList.getHeight() - rvList.getPaddingTop() - rvList.getPaddingBottom();
                int webMaxHeight = Math.max(webMinHeight, rvAvailableHeight);
                ((LinkedScrollWebView) webView).attachOuterRecyclerView(rvList, webMaxHeight);
            });
        }
    }

    /**
     * While the list is scrolling, keeps a linked web view from being scrolled past its boundary
     * with the outer list when the web view can still scroll in that direction.
     */
    private final RecyclerView.OnScrollListener linkedWebBoundaryListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
            // Does nothing for horizontal-only moves, while a correction is pending, or when no
            // linked web view is attached.
            if (dy == 0 || linkedWebBoundaryCorrectionPending || !(detailContentWebView instanceof LinkedScrollWebView)) {
                return;
            }
            if (recyclerView.getScrollState() == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                // Only correct while the list is actively scrolling.
                return;
            }
            LinkedScrollWebView linkedWebView = (LinkedScrollWebView) detailContentWebView;
            int topGap = linkedWebView.getTopGapInOuter();
            // needsReverse: the list moves down while the web view's top sits above the outer top
            // (a negative gap) and the web view can still scroll down. needsExpand is the mirror
            // case for upward moves.
            boolean needsReverse = dy > 0 && topGap < 0 && linkedWebView.canLinkedScrollVertically(1);
            boolean needsExpand = dy < 0 && topGap > 0 && linkedWebView.canLinkedScrollVertically(-1);
            if (!needsReverse && !needsExpand) {
                return;
            }

            // The correction is posted so it runs after the current scroll frame, and the gap is
            // checked again before acting.
            linkedWebBoundaryCorrectionPending = true;
            recyclerView.post(() -> {
                linkedWebBoundaryCorrectionPending = false;
                if (detailContentWebView != linkedWebView || rvList == null) {
                    return;
                }
                int latestTopGap = linkedWebView.getTopGapInOuter();
                boolean stillReverse = dy > 0 && latestTopGap < 0 && linkedWebView.canLinkedScrollVertically(1);
                boolean stillExpand = dy < 0 && latestTopGap > 0 && linkedWebView.canLinkedScrollVertically(-1);
                if (stillReverse || stillExpand) {
                    // Move back to the gap boundary.
                    recyclerView.stopScroll();
                    // Scrolls by the signed gap. Example: a gap of -30 scrolls the list back by 30
                    // px, so the web view's top meets the outer top again.
                    recyclerView.scrollBy(0, latestTopGap);
                }
            });
        }
    };

    /**
     * Same saving steps as the main WebView's long press, for the detail web view that the adapter
     * supplies.
     */
    @Override
    public void onWebViewSavePicture(WebView webView) {
        if (PermissionDialogUtil.requestStoragePermission(this, "\"云帆\"想访问您的相册，用于帮助您进行保存图片到本地服务") != 1) {
            return;
        }
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();

        int type = hitTestResult.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            picUrl = hitTestResult.getExtra();

            if (picUrl.contains("base64,")) {
                picUrl = picUrl.split(",")[1];
                byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveImage("" + TimeStampUtils.getLongTime(), bitmap);
                    }
                }).start();

            } else {
                final String url = picUrl;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap image = Glide.with(ActiveDetailActivity.this)
                                    .asBitmap()
                                    .load(url).submit().get();

                            saveImage("" + TimeStampUtils.getLongTime(), image);

                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            runOnUiThread(() -> ToastsUtils.toastCenter(ActiveDetailActivity.this, "保存失败"));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

        }
    }

    /**
     * Fetches the notice or news detail first; the screen opens only when that request succeeds.
     */
    @Override
    public void goToNoticeOrNewsDetail(String type, String id) {
        noticeType = type;
        noticeId = id;
        iPresenter.getNoticeOrNewsDetail(id, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {
        if (code == 200) {
            // Only "notice" and "news" types open a screen, each with its own extra key for the
            // id.
            if ("notice".equals(noticeType)) {
                Intent intent = new Intent(this, NoticeAndNewsActivity.class);
                intent.putExtra("intent_source", "notice");
                intent.putExtra("intent_notice_id", noticeId);
                startActivity(intent);
            } else if ("news".equals(noticeType)) {
                Intent intent = new Intent(this, NoticeAndNewsActivity.class);
                intent.putExtra("intent_source", "news");
                intent.putExtra("intent_news_id", noticeId);
                startActivity(intent);
            }

        } else {
            ToastsUtils.toast(this, message);
        }
    }

    /**
     * Highlighted-comment page callback, with the same success code and rollback rule as the
     * discussion list, using page1.
     */
    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

        if (code == 0) {
            totalPager1 = totalPage;
            if (page1 == 1) {
                activeDetailAdapter.setNewWonderfulData(totalNum, commentBeanList, true);
            } else {
                activeDetailAdapter.loadWonderfulCommentMore(commentBeanList, true);
            }

        } else {
            if (page1 > 1) {
                page1--;
            }
            ToastsUtils.toastCenter(this, error);
        }
    }

    /**
     * Cancels the loading dialog shown for payment orders.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Compares hosts ignoring case. A missing URL or one without a host, such as a relative path,
     * returns false.
     */
    private boolean isSameHost(String url, String reference) {
        if (url == null || reference == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String referenceHost = Uri.parse(reference).getHost();
        return host != null && referenceHost != null && host.equalsIgnoreCase(referenceHost);
    }

    @Override
    public void setOpenCameraAndPicture() {
        // Stops when the permission helper returns 0.
        if (PermissionDialogUtil.requestCameraAndStoragePermission(this) == 0) {
            return;
        }
        openFileDialog.setOpenCamera("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file = StorageCompat.createCameraTempFile(ActiveDetailActivity.this);
                // The FileProvider authority must match the provider declared for the app, or
                // getUriForFile throws.
                uri = FileProvider.getUriForFile(ActiveDetailActivity.this, "com.obmetra.compet.provider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 17);
            }
        }).setOpenPicture("相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = StorageCompat.createVisualMediaPickerIntent(false);
                // Starts the single-item visual media picker under request 16.
                startActivityForResult(intent, 16);
            }
        }).setOnDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the chooser releases any pending web callback.
                initOpenFileWebNull();
            }
        }).show();
    }

    /**
     * Sends null to each pending chooser callback and clears it. The page then sees the chooser as
     * finished and can open it again.
     */
    private void initOpenFileWebNull() {
        //避免web端点击无响应
        if (mOpenFileWebChromeClient.mFilePathCallback != null) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
        if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
            mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
            mOpenFileWebChromeClient.mFilePathCallbacks = null;
        }
    }

    /**
     * Matches the top back arrow: native mode or nothing loaded closes the screen, and web mode
     * steps back through history first.
     */
    @Override
    public void onBackPressed() {

        if (activeInfoBean == null) {
            finish();
            return;
        }
        if (activeInfoBean.getIs_redirect_h5().equals("0")) {
            finish();
            return;
        }

        if (wwWebView.canGoBack()) {
            wwWebView.goBack();
        } else {
            finish();
        }

    }


    /**
     * Fades in the tab bar over the first 1600 px of list scroll and moves the tab indicator as
     * sections reach the top. The variable lastVisibleItemPosition holds the first visible
     * position.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int verticalScrollOffset = rvList.computeVerticalScrollOffset();
        int lastVisibleItemPosition = linearLayout.findFirstVisibleItemPosition();

        if (verticalScrollOffset <= 0) {
            llTabTitle.setVisibility(View.GONE);

        } else if (verticalScrollOffset > 0 && verticalScrollOffset < 1600) {
            llTabTitle.setVisibility(View.VISIBLE);
            // Example: an offset of 800 gives alpha 800 / 1600 = 0.5.
            float alpha = (float) verticalScrollOffset / 1600;
            llTabTitle.setAlpha(alpha);
        } else if (verticalScrollOffset >= 1600) {
            llTabTitle.setVisibility(View.VISIBLE);
            llTabTitle.setAlpha(1.0f);
        }

        if (activeInfoBean == null) {
            return;
        }

        // With notices, first visible positions 1, 3 and 8 map to tabs 0, 1 and 2. Without
        // notices, positions 1 and 8 map to tabs 0 and 1. Any other position keeps the current
        // tab.
        if (activeInfoBean.getNotice_list().size() > 0) {
            if (lastVisibleItemPosition == 1) {
                tlTabTitle.setScrollPosition(0, 0, true);

            } else if (lastVisibleItemPosition == 3) {
                tlTabTitle.setScrollPosition(1, 0, true);

            } else if (lastVisibleItemPosition == 8) {
                tlTabTitle.setScrollPosition(2, 0, true);
            }

        } else if (activeInfoBean.getNotice_list().size() == 0) {


            if (lastVisibleItemPosition == 1) {
                tlTabTitle.setScrollPosition(0, 0, true);

            } else if (lastVisibleItemPosition == 8) {
                tlTabTitle.setScrollPosition(1, 0, true);
            }
        }


    }

    /**
     * Scrolls to the section start that matches the tab's tag, using the same positions as
     * onScrollChange.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LogcatUtil.d("当前RecyclerView的位置", (String) tab.getTag());

        String tabName = (String) tab.getTag();
        if (tabName.equals("详情")) {
            linearLayout.scrollToPositionWithOffset(1, 0);

        } else if (tabName.equals("通知")) {
            linearLayout.scrollToPositionWithOffset(3, 0);

        } else if (tabName.equals("讨论")) {
            linearLayout.scrollToPositionWithOffset(8, 0);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The remaining overrides complete the presenter's shared view contract; this screen leaves
     * each of them empty.
     */
    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }
    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }
    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }
    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }
    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
    }
    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {
    }
    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {
    }
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {
    }
    @Override
    public void careCompete(int code, String msg) {
    }
    @Override
    public void cancelCareCompete(int code, String msg) {
    }
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }
    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }
    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }
    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }
    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }
    @Override
    public void getGuideAd(int code, String error) {

    }
    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }
    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }
    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }
    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }
    @Override
    public void deleteQuestion(int code, String msg) {

    }
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }
    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }
    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }
    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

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
    public void getSeeMore(int code, String msg, String title, String content) {

    }
    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }
    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }
    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }
    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }
    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }
    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }
    @Override
    public void likeArticleComment(int code, String msg) {

    }
    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }
    @Override
    public void deleteArticleComment(int code, String msg) {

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
    public void deleteArticle(int code, String msg) {

    }
    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }
    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }
    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }
    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }
    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }
    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }
    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }
    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }
    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }
    @Override
    public void goShortVideoLike(int code, String msg) {

    }
    @Override
    public void deleteTopic(int code, String msg) {

    }
    @Override
    public void goTopicLike(int code, String msg) {

    }
    @Override
    public void goCareUser(int code, String msg) {

    }
    @Override
    public void cancelCareUser(int code, String msg) {

    }
    @Override
    public void loginSendCoin(int code, String msg) {

    }
    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }
    @Override
    public void uninterestedTopic(int code, String msg) {

    }
    @Override
    public void sendCV(int code, String msg) {

    }
    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }
    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }
    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }
    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }
    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }
    @Override
    public void applyHelpOrganization(int code, String error) {

    }
    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }
    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }
    @Override
    public void getChooseToken(int code, String msg, String token) {

    }
    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }


    /**
     * These last stubs also exist only to satisfy IContract.IView. Removing any of them stops the
     * class compiling while it implements that interface.
     */
    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }
    @Override
    public void removeTeamMember(int code, String msg) {

    }

}
