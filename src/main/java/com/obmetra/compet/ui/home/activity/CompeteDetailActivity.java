/*
 * Shows one competition's detail page. The contest id comes from a deep-link URI or from intent
 * extras, and the presenter fetches the detail. The getCompeteDetail callback then builds the
 * tabs, bottom buttons, deadline countdown, alumni strip, floating ad and right-side float column,
 * and asks for the discussion pages that feed CompeteDetailAdapter. Scroll listeners and
 * dispatchTouchEvent slide the floating entry and the ad column aside while the list moves and
 * bring them back afterwards, while onScrollChange keeps the tab strip in step with the first
 * visible adapter position. The isRefresh flag makes onResume skip its reload after the page opens
 * certain child screens, and the next detail result clears it again.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.im.ContestChatGroupIntroStore;
import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.im.SaikrChatLauncher;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.LinkServiceAndSavePictureDialog;
import com.obmetra.compet.ui.college.view.PictureDialog;
import com.obmetra.compet.ui.college.view.WebViewDialog;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.CompeteDetailAdapter;
import com.obmetra.compet.ui.home.adapter.CompeteSchoolmateAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.ContestChatGroupJoinBean;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.ui.home.entity.CustomerServiceBean;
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
import com.obmetra.compet.ui.home.entity.IMUserSigBean;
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
import com.obmetra.compet.ui.home.entity.ShowRecommendGoodsItem;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.model.ContestChatGroupApi;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.FloatingDriftAnimator;
import com.obmetra.compet.view.KeyueFloatDragHelper;
import com.obmetra.compet.view.LinkedScrollWebView;
import com.obmetra.compet.view.PileLayout;
import com.obmetra.compet.view.RecycleViewCustomer;
import com.obmetra.compet.view.goodview.GoodView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays several roles at once: the presenter's view (most result callbacks below are empty because
 * this page never asks for them), the adapter's item callback target, the tab listener, the
 * pull-to-refresh listener (only load-more does anything), the scroll-change listener that drives
 * the tab strip, and the callback target for the customer-service dialog's save-picture button.
 */
public class CompeteDetailActivity extends BaseActivity implements IContract.IView, CompeteDetailAdapter.OnItem, TabLayout.OnTabSelectedListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnScrollChangeListener, LinkServiceAndSavePictureDialog.OnItem {

    //备案分享浮层跳转的活动ID
    private static final String ACTIVE_ID_BEIAN_SHARE = "5024";
    //显示备案分享浮层的竞赛ID
    private static final String COMPETE_ID_BEIAN_SHARE = "57620";
    /**
     * Tab indices sent as the "study_tab" extra by openStudyTabList. The book, question and course
     * buttons fall back to them when a recommended link or id is missing or unusable.
     */
    private static final int STUDY_TAB_COURSE = 0;
    private static final int STUDY_TAB_QUESTION = 1;
    private static final int STUDY_TAB_BOOK = 2;

    /**
     * ButterKnife injects these views from the layout returned by getActivityLayout. Several
     * helpers null-check them before use, so code that runs from posted callbacks keeps working if
     * a view is absent.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.iv_top_right)
    ImageView ivTopShare;
    @BindView(R.id.ll_apply_user)
    LinearLayout ll_apply_user;
    @BindView(R.id.pl_user)
    PileLayout pl_user;
    @BindView(R.id.rv_user)
    RecycleViewCustomer rv_user;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_ad_close)
    ImageView iv_ad_close;
    @BindView(R.id.tv_ad_time)
    TextView tv_ad_time;
    @BindView(R.id.iv_ad_image)
    ImageView iv_ad_image;
    @BindView(R.id.ll_deadline)
    LinearLayout ll_deadline;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tl_tabTitle)
    TabLayout tlTabTitle;
    @BindView(R.id.ll_tab_title)
    LinearLayout llTabTitle;
    @BindView(R.id.ll_user_bottom)
    LinearLayout ll_user_bottom;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_apply1)
    TextView tvApply1;
    @BindView(R.id.tv_apply2)
    TextView tvApply2;
    @BindView(R.id.ll_compete_ad_column)
    LinearLayout ll_compete_ad_column;
    @BindView(R.id.tv_beian_share_float)
    TextView tv_beian_share_float;
    @BindView(R.id.btn_book_shop)
    TextView btnBookShop;
    @BindView(R.id.btn_official_question)
    TextView btnOfficialQuestion;
    @BindView(R.id.btn_official_course)
    TextView btnOfficialCourse;
    @BindView(R.id.ll_bottom_english)
    LinearLayout llBottomEnglish;
    @BindView(R.id.ll_bottom_common)
    LinearLayout llBottomCommon;
    @BindView(R.id.iv_keyue_service)
    ImageView iv_keyue_service;
    @BindView(R.id.fl_keyue_float_layer)
    FrameLayout fl_keyue_float_layer;
    /**
     * False means the floating entry has not been placed yet. The first time it becomes visible,
     * refreshKeyueFloat puts it at the helper's default position. Later refreshes only snap it
     * right and keep its current Y, so a spot the user dragged to survives detail reloads.
     * initView and onDestroy reset it.
     */
    private boolean keyuePositionInitialized = false;
    private KeyueFloatDragHelper keyueFloatDragHelper;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Created in initView. Every request this page makes goes through it, and each result comes
     * back through one of the IView methods below.
     */
    private IContract.IPresenter iPresenter;

    /**
     * The detail request is always sent with these six values together. c_id comes from the "cid"
     * query parameter for ACTION_VIEW intents and from the "c_id" extra otherwise, so it stays
     * null when a view intent has no data. par is normalised to an empty string because it is also
     * forwarded as an extra to the H5 pages.
     */
    private String c_id, ces, other_id, spread_code, enter_source, par;
    private LinearLayoutManager linearLayout;
    private CompeteDetailAdapter competeDetailAdapter;
    private WebViewDialog webViewDialog;
    private CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean;
    private List<GuessLikeBean> guessLikeBeanList;
    private CompeteDetailBean.DataBean.OrganizerListBean organizer_list;
    private List<EnterDataBean> enter_data;
    private InputCommentDialog inputCommentDialog;
    /**
     * Keeps a comment draft across dialog openings. showCommentWindow clears the draft only when
     * the target id changes, setOnDismissItem saves the typed text, and a successful send resets
     * the id to "". Example: open a reply to id "12", type, dismiss, open "12" again and the text
     * returns; open the top-level composer (id "0") and it starts empty.
     */
    private String currentCommentId = "", currentCommentContent = "";
    private String toUid;
    private DKShareDialog shareDialog;
    /**
     * Seconds left before the ad's close button appears. It is loaded from app_close_time and
     * counted down once per second by runnableAd.
     */
    private int time;
    private AdvertFloatBean advert_float;
    /**
     * Paging for the main discussion list (page, limit) and for the featured comment list (page1,
     * limit1). totalPager and totalPager1 hold the page counts from the latest responses. Example:
     * totalPager 3 lets load-more ask for pages 2 and 3, and the attempt at page 4 shows the
     * no-more footer instead.
     */
    private int page = 1, limit = 10;
    private int page1 = 1, limit1 = 10;
    private int totalPager, totalPager1;
    /**
     * The top-level comment currently being replied to, set by both reply events.
     * addCompeteCommentReplay appends the server's new child reply to this bean, so a reply result
     * is only correct when this points at the comment that was answered.
     */
    private CommentBean mCommentBean;
    /**
     * 1 tells onResume to skip its reload. It is set whenever the page opens a child screen it
     * does not need to refresh after, and getCompeteDetail puts it back to 0 when a result
     * arrives. The adapter can also set it through setIsRefresh.
     */
    private int isRefresh = 0;
    private LinearLayoutManager linearLayoutManagerSchoolmate;
    private CompeteSchoolmateAdapter competeSchoolmateAdapter;
    private LinearSmoothScroller mCompeteScroller;
    /**
     * Set to 1 after the H5 registration page is opened for a result. A later detail reload with a
     * nonzero close time then shows the ad's close button at once instead of restarting the
     * countdown.
     */
    private int isRefreshAd = 0;
    private static final int KEYUE_SCROLL_ANIM_DURATION_MS = 300;
    /**
     * While the list scrolls, the floating entry fades to this alpha and slides right by
     * keyueHalfHideDistance over KEYUE_SCROLL_ANIM_DURATION_MS.
     */
    private static final float KEYUE_SCROLL_HIDE_ALPHA = 0.4f;
    /** 收起时隐藏图标宽度的 7/10（仅隐藏右侧约 7/10） */
    private static final float KEYUE_SCROLL_HIDE_WIDTH_RATIO = 0.7f;
    /**
     * Pixel offset used when sliding the floating entry off to the right. It is measured after
     * layout as 70 percent of the icon width, so a 100 px icon slides 70 px. Zero means not
     * measured yet, and getKeyueHalfHideDistance then falls back to a size derived from resources.
     */
    private int keyueHalfHideDistance;
    /**
     * True once the user taps close, or once the server says no ad should show. From then on,
     * dispatchTouchEvent leaves the ad column alone, and getCompeteDetail skips the whole ad
     * block, so a reload never brings a closed ad back.
     */
    private boolean mAdIsClosed = false;
    /**
     * Created on each ACTION_UP while the ad column is slid out, and schedules FloatTask to slide
     * it back one second later. An ACTION_DOWN within a second of that release cancels it, so the
     * column stays out while the user keeps touching the screen.
     */
    private Timer timer;

    /**
     * Like animation shared with the adapter, which shows it when a comment is liked.
     */
    private GoodView goodView;

    /**
     * The detail WebView that the adapter hands over through onWebView. The linked-scroll listener
     * reads it, and onDestroy tears it down.
     */
    private WebView wwWebView;
    /**
     * Keeps linkedWebBoundaryListener from posting more than one correction before the pending one
     * runs.
     */
    private boolean linkedWebBoundaryCorrectionPending;

    /**
     * 悬浮入口：拖拽见 {@link KeyueFloatDragHelper}；飘动见 {@link FloatingDriftAnimator}；
     * 滚动中向右收起隐藏图标约 7/10（见 {@link #KEYUE_SCROLL_HIDE_WIDTH_RATIO}），滚动停止后复位。
     */
    private final RecyclerView.OnScrollListener keyueFloatScrollListener = new RecyclerView.OnScrollListener() {
        // Hides the entry only for scrolls caused by a drag or a fling. Programmatic jumps such as
        // scrollToPositionWithOffset leave the list idle, so they do not collapse it.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy == 0 || !isKeyueFloatVisible()) {
                return;
            }
            int scrollState = recyclerView.getScrollState();
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                hideKeyueFloatOnScroll();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Once the list stops, the entry slides back. showKeyueFloatOnScrollStop returns early
            // if it never collapsed.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isKeyueFloatVisible()) {
                showKeyueFloatOnScrollStop();
            }
        }
    };

    /**
     * 外层列表滚动越过 WebView 顶缘而 WebView 仍可滚动时，下一帧把外层对齐到 WebView 顶缘。
     */
    private final RecyclerView.OnScrollListener linkedWebBoundaryListener = new RecyclerView.OnScrollListener() {
        // Skips the check when there is no vertical movement, when a correction is already queued,
        // when the current WebView is not the linked kind, or when the list is idle. That last
        // case keeps the list's own scrollBy correction from triggering another pass.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy == 0 || linkedWebBoundaryCorrectionPending
                    || !(wwWebView instanceof LinkedScrollWebView)
                    || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            final LinkedScrollWebView linkedWebView = (LinkedScrollWebView) wwWebView;
            // topGap is the WebView's top edge measured against the outer list. Scrolling down
            // past the edge gives a negative gap and scrolling up past it a positive one; either
            // counts only if the WebView can still scroll that way. Example: dy = +30, gap = -18
            // and the WebView can scroll down, so crossDown is true.
            int topGap = linkedWebView.getTopGapInOuter();
            boolean crossDown = dy > 0 && topGap < 0 && linkedWebView.canLinkedScrollVertically(1);
            boolean crossUp = dy < 0 && topGap > 0 && linkedWebView.canLinkedScrollVertically(-1);
            if (!crossDown && !crossUp) {
                return;
            }
            linkedWebBoundaryCorrectionPending = true;
            // Re-checks everything on the next frame, because layout may have moved, or the
            // WebView may have been replaced or destroyed, since the scroll event. In the example
            // above, a gap of -18 makes scrollBy(0, -18) pull the outer list back 18 px. The
            // WebView's top then lines up with the list's top, so further drags scroll the page
            // content.
            recyclerView.post(() -> {
                linkedWebBoundaryCorrectionPending = false;
                if (wwWebView != linkedWebView || rvList == null) {
                    return;
                }
                int gap = linkedWebView.getTopGapInOuter();
                boolean down = dy > 0 && gap < 0 && linkedWebView.canLinkedScrollVertically(1);
                boolean up = dy < 0 && gap > 0 && linkedWebView.canLinkedScrollVertically(-1);
                if (down || up) {
                    recyclerView.stopScroll();
                    recyclerView.scrollBy(0, gap);
                }
            });
        }
    };

    /**
     * Events come from the adapter and from other screens through EventBus, and are told apart by
     * exact message text. Both reply events save the comment in mCommentBean so the reply result
     * can be attached to it. A first-level reply targets the comment's own id and author. A
     * second-level reply uses the sender id and recipient carried in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("回复竞赛1级评论")) {
            mCommentBean = event.getCommentBean();
            showCommentWindow(mCommentBean.getComment_id(), mCommentBean.getCreate_uid(), 0, "回复 " + mCommentBean.getNick_name() + "：");
        } else if (message.equals("回复竞赛2级评论")) {
            mCommentBean = event.getCommentBean();
            showCommentWindow(event.getFromId(), event.getToUid(), 0, "回复 " + event.getToNickName() + "：");
        } else if (message.equals("删除竞赛评论")) {
            // After a delete, the adapter drops one comment. When none are left, totalPager
            // becomes 0 so onRecyclerViewLoadMore stops at once and no footer is shown.
            competeDetailAdapter.setNewReduceCommentData();
            if (competeDetailAdapter.getCommentSize() == 0) {
                totalPager = 0;
                rvList.setNoMoreDateNoBottom(true);
            }
        } else if (message.equals("登录后刷新竞赛详情")) {
            iPresenter.getCompeteDetail(c_id, enter_source, spread_code, par, ces, LoginUtil.getSaikrApiToken());
        } else if (message.equals("WebView点击查看大图")) {
            new PictureDialog(this).builder()
                    .setImage(event.getImageUrl())
                    .setCancelable(true).show();
        }
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_compete_detail;
    }

    @Override
    protected void initView() {
        // Registration here is matched by the unregister in onDestroy. Without it, comment events
        // and the post-login refresh would never reach this page.
        EventBus.getDefault().register(this);
        iPresenter = new PresenterImpl(this);
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);

        Intent intent = getIntent();
        // A deep link carries the contest id as the "cid" query parameter, while in-app launches
        // pass it as the "c_id" extra. The other extras are read the same way in both cases.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            //资源标识符，点击应用的URI
            Uri uri = intent.getData();
            if (uri != null) {
                c_id = uri.getQueryParameter("cid");
            }
        } else {
            c_id = intent.getStringExtra("c_id");
        }
        par = intent.getStringExtra("par");
        if (par == null) {
            par = "";
        }
        enter_source = intent.getStringExtra("enter_source");
        spread_code = intent.getStringExtra("spread_code");
        ces = intent.getStringExtra("intent_ces");
        other_id = intent.getStringExtra("other_id");

        linearLayout = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayout);
        // The adapter is created with c_id, so the id must be resolved above before this line.
        competeDetailAdapter = new CompeteDetailAdapter(this, this, goodView, c_id);
        rvList.setAdapter(competeDetailAdapter);
        competeDetailAdapter.setOnItemClick(this);

        linearLayoutManagerSchoolmate = new LinearLayoutManager(this);
        rv_user.setLayoutManager(linearLayoutManagerSchoolmate);
        competeSchoolmateAdapter = new CompeteSchoolmateAdapter(this);
        rv_user.setAdapter(competeSchoolmateAdapter);
        // Smooth scroller for the alumni auto-scroll. calculateSpeedPerPixel returns milliseconds
        // per pixel, so at density 3 each pixel takes about 4.67 ms and a 120 px row glides over
        // in roughly 560 ms. SNAP_TO_START lines each target row up with the top of the strip.
        mCompeteScroller = new LinearSmoothScroller(this) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 14f / displayMetrics.density;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Pull-down refresh is off. Only load-more is used, to page through the discussion list.
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        tlTabTitle.addOnTabSelectedListener(this);

        // RecyclerView 滚动时收起悬浮入口，停止后归位
        rvList.addOnScrollListener(keyueFloatScrollListener);
        rvList.addOnScrollListener(linkedWebBoundaryListener);

        keyuePositionInitialized = false;
        // The drag helper keeps the icon at least dp_10 from the layer's edges and dp_72 clear of
        // the bottom bar. Its click callback opens the web page only when the tap is not a rapid
        // repeat.
        int keyueMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        int bottomSafeMargin = getResources().getDimensionPixelSize(R.dimen.dp_72);
        keyueFloatDragHelper = new KeyueFloatDragHelper(
                iv_keyue_service,
                fl_keyue_float_layer,
                keyueMargin,
                bottomSafeMargin,
                () -> {
                    if (!NoFastClickUtils.isFastClick()) {
                        openKeyueWebPage();
                    }
                });
        // At this point the detail has not loaded and contestDetailBean is null, so the floating
        // entry starts hidden. The share float depends only on c_id, so it can already be shown.
        refreshCompeteRightFloatColumn();
    }

    /**
     * 刷新右侧浮层：备案分享入口、悬浮入口与广告栏的显隐。
     */
    private void refreshCompeteRightFloatColumn() {
        // Visibility is worked out fresh on each call from c_id, the ad's current visibility and
        // the detail bean. Because of that, the method can be called again after any of them
        // changes, such as after the ad is closed or new detail arrives.
        boolean isBeianCompete = COMPETE_ID_BEIAN_SHARE.equals(c_id);
        boolean adOpen = rl_ad != null && rl_ad.getVisibility() == View.VISIBLE;
        boolean keyueShow = isKeyueFloatVisible();

        if (tv_beian_share_float != null) {
            tv_beian_share_float.setVisibility(isBeianCompete ? View.VISIBLE : View.GONE);
        }
        refreshBeianShareFloatLayoutParams(isBeianCompete);
        refreshKeyueFloat(keyueShow);
        if (ll_compete_ad_column != null) {
            ll_compete_ad_column.setVisibility(adOpen ? View.VISIBLE : View.GONE);
        }

        if (fl_keyue_float_layer != null) {
            fl_keyue_float_layer.setVisibility(keyueShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The floating entry shows only when detail has loaded, is_show_keyue equals 1, and ai_url is
     * non-empty. Every animation path checks this again, because a reload can turn the entry off
     * between events.
     */
    private boolean isKeyueFloatVisible() {
        return contestDetailBean != null
                && contestDetailBean.getIs_show_keyue() == 1
                && !TextUtils.isEmpty(contestDetailBean.getAi_url());
    }

    /**
     * Showing resets translation, alpha and the expanded flag, so a collapse animation left over
     * from an earlier scroll does not persist. Hiding also marks the entry expanded, so the next
     * show starts from the full position. The drift animator is attached only while the entry is
     * visible.
     */
    private void refreshKeyueFloat(boolean visible) {
        if (iv_keyue_service == null) {
            return;
        }
        if (visible) {
            iv_keyue_service.setVisibility(View.VISIBLE);
            isKeyueFloatExpanded = true;
            iv_keyue_service.animate().cancel();
            iv_keyue_service.setTranslationX(0f);
            iv_keyue_service.setAlpha(1f);
            if (keyueFloatDragHelper != null) {
                if (!keyuePositionInitialized) {
                    keyueFloatDragHelper.alignDefaultPosition();
                    keyuePositionInitialized = true;
                } else {
                    keyueFloatDragHelper.snapToRightKeepCurrentY();
                }
            }
            FloatingDriftAnimator.attach(iv_keyue_service);
            scheduleKeyueHalfHideDistanceMeasure();
        } else {
            iv_keyue_service.setVisibility(View.GONE);
            isKeyueFloatExpanded = true;
            iv_keyue_service.animate().cancel();
            FloatingDriftAnimator.detach(iv_keyue_service);
        }
    }

    /**
     * Measures after the next layout pass, when the icon has a width. If the width is still 0, it
     * uses dp_44 instead: at density 3 that is 132 px, so the slide distance becomes round(132 ×
     * 0.7) = 92 px.
     */
    private void scheduleKeyueHalfHideDistanceMeasure() {
        if (iv_keyue_service == null) {
            return;
        }
        iv_keyue_service.post(() -> {
            int w = iv_keyue_service.getWidth();
            if (w > 0) {
                keyueHalfHideDistance = Math.round(w * KEYUE_SCROLL_HIDE_WIDTH_RATIO);
            } else {
                keyueHalfHideDistance = Math.round(
                        getResources().getDimensionPixelSize(R.dimen.dp_44) * KEYUE_SCROLL_HIDE_WIDTH_RATIO);
            }
        });
    }

    /**
     * Used if a scroll hides the entry before the posted measurement has run.
     */
    private int getKeyueHalfHideDistance() {
        if (keyueHalfHideDistance > 0) {
            return keyueHalfHideDistance;
        }
        return Math.round(
                getResources().getDimensionPixelSize(R.dimen.dp_44) * KEYUE_SCROLL_HIDE_WIDTH_RATIO);
    }

    /**
     * The expanded flag makes this run once per scroll gesture. onScrolled fires for every frame,
     * and restarting the animation each time would make it jitter.
     */
    private void hideKeyueFloatOnScroll() {
        if (iv_keyue_service == null || !isKeyueFloatVisible() || !isKeyueFloatExpanded) {
            return;
        }
        isKeyueFloatExpanded = false;
        iv_keyue_service.animate().cancel();
        iv_keyue_service.animate()
                .translationX(getKeyueHalfHideDistance())
                .alpha(KEYUE_SCROLL_HIDE_ALPHA)
                .setDuration(KEYUE_SCROLL_ANIM_DURATION_MS)
                .start();
    }

    private void showKeyueFloatOnScrollStop() {
        if (iv_keyue_service == null || !isKeyueFloatVisible() || isKeyueFloatExpanded) {
            return;
        }
        isKeyueFloatExpanded = true;
        iv_keyue_service.animate().cancel();
        iv_keyue_service.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(KEYUE_SCROLL_ANIM_DURATION_MS)
                .start();
    }

    /**
     * Rebuilds the query. Every parameter except contestId and the token parameter (names matched
     * ignoring case) is copied with its first value, and then fresh values are appended. Example:
     * a=1&contestId=9 with contestId "42" and token "t" becomes a=1&contestId=42 followed by the
     * token parameter set to t. Repeated names collapse to their first value, because
     * getQueryParameterNames returns a set. An empty url gives "".
     */
    private String buildKeyueWebUrl(String url, String contestId, String token) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"contestId".equalsIgnoreCase(name) && !"saikr_api_token".equalsIgnoreCase(name)) {
                String value = uri.getQueryParameter(name);
                if (value != null) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        // 追加竞赛ID与登录 token
        if (!TextUtils.isEmpty(contestId)) {
            builder.appendQueryParameter("contestId", contestId);
        }
        if (!TextUtils.isEmpty(token)) {
            builder.appendQueryParameter("saikr_api_token", token);
        }
        return builder.build().toString();
    }

    /**
     * Requires a login and a non-empty token first, because both go into the URL. The contest id
     * comes from the detail bean and falls back to c_id. The registration button data and the
     * whole bean are passed along so the web screen can offer the same sign-up action. isRefresh
     * is set so that returning here does not reload the detail.
     */
    private void openKeyueWebPage() {
        if (contestDetailBean == null || TextUtils.isEmpty(contestDetailBean.getAi_url())) {
            return;
        }
        // 未登录或缺少 token 时先跳登录页
        if (!LoginUtil.isLogin() || TextUtils.isEmpty(LoginUtil.getSaikrApiToken())) {
            LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
            return;
        }

        String contestId = contestDetailBean.getContest_id();
        if (TextUtils.isEmpty(contestId)) {
            contestId = c_id;
        }
        String token = LoginUtil.getSaikrApiToken();
        String finalUrl = buildKeyueWebUrl(contestDetailBean.getAi_url(), contestId, token);

        Intent intent = new Intent(this, H5KeyueWebActivity.class);
        intent.putExtra("intent_h5_url", finalUrl);
        intent.putExtra("c_id", c_id);
        intent.putExtra("par", par);
        intent.putExtra("button_type", contestDetailBean.getButton_type());
        intent.putExtra("button_url", contestDetailBean.getButton_url());
        intent.putExtra("contest", contestDetailBean);
        startActivity(intent);
        isRefresh = 1;
    }

    /**
     * 备案分享浮层的位置：{@code tv_related} 可见时排在其下方并右对齐，否则贴父布局右侧、距顶部 dp_200。
     */
    private void refreshBeianShareFloatLayoutParams(boolean isBeianCompete) {
        // Replaces the float's layout params every time. When tv_related is shown, the float sits
        // below it, right-aligned, with a 30 dp gap computed by hand (90 px at density 3).
        // Otherwise it hugs the parent's right edge dp_200 from the top. Calling it before
        // tv_related's visibility is final would place it wrongly.
        if (tv_beian_share_float == null) {
            return;
        }
        if (!isBeianCompete) {
            return;
        }
        int floatWidth = getResources().getDimensionPixelSize(R.dimen.dp_30);
        int leanOnRelatedGap = Math.round(30 * getResources().getDisplayMetrics().density);
        int topWhenNoRelated = getResources().getDimensionPixelSize(R.dimen.dp_200);
        boolean below =
                tvRelated != null && tvRelated.getVisibility() == View.VISIBLE;
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                floatWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (below) {
            lp.addRule(RelativeLayout.BELOW, R.id.tv_related);
            lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_related);
            lp.topMargin = leanOnRelatedGap;
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lp.topMargin = topWhenNoRelated;
        }
        tv_beian_share_float.setLayoutParams(lp);
    }

    /**
     * 广告栏布局完成后计算 {@link #moveDistance}。
     */
    private void scheduleAdColumnMoveDistanceMeasure() {
        // Waits for a layout pass in which the ad column has a width, then removes itself. The
        // distance is how far the column must move right to push half of it past the screen edge.
        // Example: screen 1080, right edge 1050 and width 120 give 30 + 60 = 90 px. The listener
        // stays attached while the width is 0.
        if (ll_compete_ad_column == null) {
            return;
        }
        ll_compete_ad_column.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (ll_compete_ad_column.getWidth() > 0) {
                            moveDistance = ScreenUtils.getScreenWidth() - ll_compete_ad_column.getRight()
                                    + ll_compete_ad_column.getWidth() / 2;
                            ll_compete_ad_column.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        LogcatUtil.d("moveDistance：", ll_compete_ad_column.getWidth() + "----adColumn");
                    }
                });
    }


    @Override
    protected void initData() {
        // The detail modal and the share dialog are built once here and reused on every reload and
        // share tap.
        webViewDialog = new WebViewDialog(this, this).builder().setCancelable(false);
        ivTopShare.setImageResource(R.mipmap.icon_share_two);
        shareDialog = new DKShareDialog(this, this).setData(0);
    }

    /**
     * State for the ad column's slide. moveDistance comes from
     * scheduleAdColumnMoveDistanceMeasure. startY is the Y of the last touch event. lastTime is
     * the time of the last release that scheduled FloatTask. isShowFloatImage tells whether the
     * column is in place.
     */
    private int moveDistance;
    private float startY;
    private long lastTime;
    private boolean isShowFloatImage = true;
    /**
     * 悬浮入口是否处于展开状态（滚动时收起，滚动停止后展开）。
     */
    private boolean isKeyueFloatExpanded = true;

    /**
     * Watches every touch before the views handle it, so the ad column reacts even while the list
     * consumes the gesture. Moving more than 10 px between two events slides the column out once.
     * Releasing arms a one-second timer to bring it back. The event is always passed on to super,
     * so nothing is consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mAdIsClosed) {
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        timer.cancel();
                    }
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mAdIsClosed) {
                    if (Math.abs(startY - ev.getY()) > 10) {
                        if (isShowFloatImage) {
                            hideFloatImage(moveDistance);
                        }
                    }
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mAdIsClosed) {
                    if (!isShowFloatImage) {
                        lastTime = System.currentTimeMillis();
                        timer = new Timer();
                        timer.schedule(new FloatTask(), 1000);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses a view animation with fillAfter. The column is only drawn shifted and half transparent;
     * its layout position does not change. That is why closing the ad calls clearAnimation before
     * hiding the container.
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;
        int animTime = 300;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, moveDistance, 0, 0);
        translateAnimation.setDuration(animTime);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(animTime);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        if (ll_compete_ad_column != null) {
            ll_compete_ad_column.startAnimation(animationSet);
        }
    }

    /**
     * Plays the reverse of hideFloatImage from the same distance. If moveDistance changed in
     * between, the column jumps to the new offset before sliding in.
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        int animTime = 300;
        TranslateAnimation translateAnimation = new TranslateAnimation(moveDistance, 0, 0, 0);
        translateAnimation.setDuration(animTime);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(animTime);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        if (ll_compete_ad_column != null) {
            ll_compete_ad_column.startAnimation(animationSet);
        }
    }

    /**
     * Reloads the detail and the chat-group status on every resume, including the first one,
     * unless a child screen set isRefresh. Hiding the error view first means a stale error does
     * not cover the page while the request runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh == 1) return;
        isErrorViewVisible(View.GONE);
        if (competeDetailAdapter != null) {
            competeDetailAdapter.setWonderfulDataScroll(false);
        }
        iPresenter.getCompeteDetail(c_id, enter_source, spread_code, par, ces, LoginUtil.getSaikrApiToken());
        loadContestChatGroups();
    }

    /**
     * Fetched fresh on each resume. Any failure, a closed feature, a non-200 code or an empty
     * group list clears the adapter's group section, so an outdated group card is never left on
     * screen.
     */
    private void loadContestChatGroups() {
        if (TextUtils.isEmpty(c_id)) {
            return;
        }
        // 每次进入页面重新拉取群聊状态
        ContestChatGroupApi.getStatus(c_id, new ContestChatGroupApi.ResultCallback<ContestChatGroupStatusBean>() {
            @Override
            public void onSuccess(ContestChatGroupStatusBean data) {
                if (isFinishing() || competeDetailAdapter == null) {
                    return;
                }
                if (data == null
                        || data.getCode() != 200
                        || data.getData() == null
                        || data.getData().getIsOpen() != 1
                        || data.getData().getGroups().isEmpty()) {
                    competeDetailAdapter.setContestChatGroupData(null);
                    return;
                }
                ContestChatGroupIntroStore.markPendingFromStatus(data);
                competeDetailAdapter.setContestChatGroupData(data.getData());
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing() && competeDetailAdapter != null) {
                    competeDetailAdapter.setContestChatGroupData(null);
                }
            }
        });
    }

    @Override
    public void onContestChatGroupClick(ContestChatGroupStatusBean.GroupBean group, boolean chatButtonActive) {
        if (group == null || NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!LoginUtil.isLogin() || TextUtils.isEmpty(LoginUtil.getSaikrApiToken())) {
            LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
            return;
        }
        // 点击前重新拉取最新群状态，拉取失败时沿用当前群数据
        ContestChatGroupApi.getStatus(c_id, new ContestChatGroupApi.ResultCallback<ContestChatGroupStatusBean>() {
            @Override
            public void onSuccess(ContestChatGroupStatusBean data) {
                if (isFinishing()) {
                    return;
                }
                ContestChatGroupStatusBean.GroupBean latestGroup = group;
                if (data != null
                        && data.getCode() == 200
                        && data.getData() != null
                        && data.getData().getIsOpen() == 1
                        && !data.getData().getGroups().isEmpty()) {
                    ContestChatGroupIntroStore.markPendingFromStatus(data);
                    if (competeDetailAdapter != null) {
                        competeDetailAdapter.setContestChatGroupData(data.getData());
                    }
                    latestGroup = findContestChatGroup(data, group.getId(), group);
                }
                proceedContestChatGroupClick(latestGroup, chatButtonActive);
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    proceedContestChatGroupClick(group, chatButtonActive);
                }
            }
        });
    }

    /**
     * The checks run in a fixed order. A member goes straight into the chat. Next comes the guest
     * block, then a pending application. Without an active chat button, a user whose identity is
     * not 1 must confirm before applying. Example: allowGuestApply 0, button inactive, identity 2
     * is blocked; identity 1 skips both the block and the confirmation and joins directly.
     */
    private void proceedContestChatGroupClick(ContestChatGroupStatusBean.GroupBean group, boolean chatButtonActive) {
        if (group.isJoined()) {
            openContestGroupChat(group, group.getImGroupId(), false);
            return;
        }
        if (shouldBlockGuestJoin(group, chatButtonActive)) {
            showContestChatMessage("无法加入群聊", "仅已报名选手可加入本群");
            return;
        }
        if (group.isApplying()) {
            showContestChatMessage("入群申请", "申请审核中，请等待管理员审核");
            return;
        }
        if (!chatButtonActive && group.getIdentity() != 1) {
            new CommonDialog(this).builder()
                    .setTitle("申请加入群聊")
                    .setMessage("确认提交入群申请吗？提交后需等待管理员审核。")
                    .setCancelable(true)
                    .setNegativeButton("取消", v -> {
                    })
                    .setPositiveButton("确认申请", v -> joinContestChatGroup(group))
                    .show();
            return;
        }
        joinContestChatGroup(group);
    }

    /**
     * 按群 ID 在最新状态数据中查找对应群，找不到时返回 fallback。
     */
    private static ContestChatGroupStatusBean.GroupBean findContestChatGroup(ContestChatGroupStatusBean status, long groupId,
                                                                             ContestChatGroupStatusBean.GroupBean fallback) {
        if (status == null || status.getData() == null) {
            return fallback;
        }
        for (ContestChatGroupStatusBean.GroupBean item : status.getData().getGroups()) {
            if (item != null && item.getId() == groupId) {
                return item;
            }
        }
        return fallback;
    }

    /**
     * Blocks only when all three hold: guests may not apply, the chat button is inactive, and the
     * user's identity is not 1.
     */
    private boolean shouldBlockGuestJoin(ContestChatGroupStatusBean.GroupBean group, boolean chatButtonActive) {
        return group.getAllowGuestApply() != 1
                && !chatButtonActive
                && group.getIdentity() != 1;
    }

    /**
     * Code 1201 logs the user out. A joined status updates the local group (member status 1,
     * speaking rights) and opens the chat with the greeting flag set. An applying status marks the
     * group pending, reloads the group list and explains the review. Any other result shows the
     * server message, or a default one.
     */
    private void joinContestChatGroup(ContestChatGroupStatusBean.GroupBean group) {
        ContestChatGroupApi.join(c_id, group.getId(), new ContestChatGroupApi.ResultCallback<ContestChatGroupJoinBean>() {
            @Override
            public void onSuccess(ContestChatGroupJoinBean data) {
                if (isFinishing() || data == null) {
                    return;
                }
                if (data.getCode() == 1201 || data.getCode() == 1201) {
                    LoginUtil.logoutNoLogin(CompeteDetailActivity.this, CompeteDetailActivity.this);
                    return;
                }
                ContestChatGroupJoinBean.DataBean joinData = data.getData();
                String status = joinData == null ? "" : joinData.getStatus();
                if (data.getCode() == 200 && "joined".equals(status)) {
                    group.setUserStatus(1);
                    if (joinData.getCanSpeak() != null) {
                        group.setCanSpeak(joinData.getCanSpeak());
                    }
                    // The IM group id from the join reply takes priority. The id already on the
                    // group is used when the reply leaves it empty.
                    String imGroupId = TextUtils.isEmpty(joinData.getImGroupId()) ? group.getImGroupId() : joinData.getImGroupId();
                    openContestGroupChat(group, imGroupId, true);
                } else if (data.getCode() == 200 && "applying".equals(status)) {
                    group.setUserStatus(2);
                    ContestChatGroupIntroStore.markPending(group.getImGroupId());
                    loadContestChatGroups();
                    showContestChatMessage("申请已提交", TextUtils.isEmpty(data.getMsg()) ? "申请已提交，请等待管理员审核" : data.getMsg());
                } else {
                    showContestChatMessage("无法加入群聊", TextUtils.isEmpty(data.getMsg()) ? "仅已报名选手可加入本群" : data.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    ToastsUtils.toastCenter(CompeteDetailActivity.this, msg);
                }
            }
        });
    }

    /**
     * Fetches a fresh user signature on every entry, makes sure the IM session is logged in with
     * it, lets the IM manager send a join greeting if one is needed, and only then opens the chat.
     * An empty IM group id stops here with a toast. isRefresh is set before the chat opens, so
     * coming back does not reload the detail.
     */
    private void openContestGroupChat(final ContestChatGroupStatusBean.GroupBean group, final String imGroupId,
                                      final boolean triggerJoinGreetingAfterChatOpen) {
        if (TextUtils.isEmpty(imGroupId)) {
            ToastsUtils.toastCenter(this, "群聊信息异常，请稍后重试");
            return;
        }
        // 每次点击重新获取 UserSig，由 IMManager 确保 IM 已登录后再进入群聊
        ContestChatGroupApi.getUserSig(new ContestChatGroupApi.ResultCallback<IMUserSigBean>() {
            @Override
            public void onSuccess(IMUserSigBean data) {
                if (isFinishing() || data == null) {
                    return;
                }
                if (data.getCode() == 1201 || data.getCode() == 1201) {
                    LoginUtil.logoutNoLogin(CompeteDetailActivity.this, CompeteDetailActivity.this);
                    return;
                }
                IMUserSigBean.DataBean sig = data.getData();
                if (data.getCode() != 200 || sig == null) {
                    ToastsUtils.toastCenter(CompeteDetailActivity.this,
                            TextUtils.isEmpty(data.getMsg()) ? "连接群聊失败，请稍后重试" : data.getMsg());
                    return;
                }
                IMManager.getInstance().ensureLoggedIn(sig.getSdkAppId(), sig.getUserId(), sig.getUserSig(), success -> {
                    if (isFinishing()) return;
                    if (success) {
                        isRefresh = 1;
                        IMManager.getInstance().sendContestGroupJoinGreetingIfNeeded(imGroupId, triggerJoinGreetingAfterChatOpen, () -> {
                            if (isFinishing()) {
                                return;
                            }
                            startContestGroupChat(group, imGroupId);
                        });
                    } else {
                        ToastsUtils.toastCenter(CompeteDetailActivity.this, "连接群聊失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    ToastsUtils.toastCenter(CompeteDetailActivity.this, msg);
                }
            }
        });
    }

    /**
     * Starts the chat with the group's display name, avatar and speaking permission.
     */
    private void startContestGroupChat(final ContestChatGroupStatusBean.GroupBean group, String imGroupId) {
        SaikrChatLauncher.startGroupChat(imGroupId, group.getName(), group.getFaceUrl(), group.canSpeak());
    }

    /**
     * The negative button text is null and the positive button does nothing, so the dialog only
     * acknowledges the message.
     */
    private void showContestChatMessage(String title, String message) {
        new CommonDialog(this).builder()
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton(null, v -> {
                })
                .setPositiveButton("知道了", v -> {
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            iPresenter.getCompeteDetail(c_id, enter_source, spread_code, par, ces, LoginUtil.getSaikrApiToken());
        }
    }

    private void isLoadingViewVisible(int state) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(state);
        }
    }

    private void isErrorViewVisible(int state) {
        if (llErrorView != null) {
            llErrorView.setVisibility(state);
        }
    }

    /**
     * 从竞赛详情跳转到学习页指定Tab。
     */
    private void openStudyTabList(int studyTab) {
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra("study_tab", studyTab);
        startActivity(intent);
        finish();
    }

    /**
     * 校验官方推荐链接，无效时回退到学习页书籍列表。
     */
    private void openOfficialLinkOrBookList(String link) {
        String trimmed = link == null ? "" : link.trim();
        if (TextUtils.isEmpty(trimmed)) {
            openStudyTabList(STUDY_TAB_BOOK);
            return;
        }
        if (!(trimmed.startsWith("http://") || trimmed.startsWith("https://"))) {
            openStudyTabList(STUDY_TAB_BOOK);
            return;
        }
        Uri uri = Uri.parse(trimmed);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            openStudyTabList(STUDY_TAB_BOOK);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            openStudyTabList(STUDY_TAB_BOOK);
        }
    }

    @OnClick({R.id.tv_error, R.id.iv_top_turn, R.id.iv_top_right, R.id.iv_ad_close, R.id.tv_beian_share_float,
            R.id.tv_care, R.id.tv_related, R.id.tv_discuss, R.id.tv_apply1, R.id.tv_apply2,
            R.id.btn_book_shop,R.id.btn_official_question,R.id.btn_official_course,
            R.id.iv_ad_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.iv_top_right:
                if (contestDetailBean == null) return;
                // The contest name serves as both the share title and the share text.
                showShareDialog(contestDetailBean.getPic_big(), contestDetailBean.getContest_name(), contestDetailBean.getContest_name(), contestDetailBean.getContest_url());
                break;
            case R.id.tv_care:
                if (NoFastClickUtils.isFastClick()) return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                // Updates the count and selected state at once, before the request finishes. The
                // result callbacks only show a toast, so a failed request leaves the optimistic
                // state on screen.
                if (contestDetailBean.getIs_follow() == 0) {
                    contestDetailBean.setFollow_num(contestDetailBean.getFollow_num() + 1);
                    tvCare.setText(TimeStampUtils.formatNum(contestDetailBean.getFollow_num() + "", false));
                    contestDetailBean.setIs_follow(1);
                    tvCare.setSelected(true);
                    iPresenter.careCompete(c_id);
                } else {
                    contestDetailBean.setFollow_num(contestDetailBean.getFollow_num() - 1);
                    tvCare.setText(TimeStampUtils.formatNum(contestDetailBean.getFollow_num() + "", false));
                    contestDetailBean.setIs_follow(0);
                    tvCare.setSelected(false);
                    iPresenter.cancelCareCompete(c_id);
                }
                break;
            case R.id.tv_related:
                Intent intentRelated = new Intent(CompeteDetailActivity.this, ActiveDetailActivity.class);
                intentRelated.putExtra("a_id", contestDetailBean.getActive_id());
                startActivity(intentRelated);
                isRefresh = 1;
                break;
            case R.id.tv_discuss:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                // Adapter position 8 is the discussion section, the same index onTabSelected and
                // onScrollChange use. If the section was already on screen (last visible position
                // at least 8), the composer opens at once. Otherwise this tap only scrolls there.
                int position = linearLayout.findLastVisibleItemPosition();
                tlTabTitle.setScrollPosition(tlTabTitle.getTabCount() - 1, 0.0f, true);
                linearLayout.scrollToPositionWithOffset(8, 0);
                if (position >= 8) {
                    showCommentWindow("0", "0", 1, "聊聊我的想法~");
                }
                break;
            case R.id.tv_beian_share_float:
                Intent i = new Intent(CompeteDetailActivity.this, ActiveDetailActivity.class);
                i.putExtra("a_id", ACTIVE_ID_BEIAN_SHARE);
                startActivity(i);
                isRefresh = 1;
                break;
            case R.id.tv_apply1:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                // A button label equal to the "log in to sign up" text means the server treats the
                // session as logged out, so the user is sent to login even though the local state
                // says logged in.
                if (tvApply1.getText().toString().trim().equals("报名请登录")) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                if (contestDetailBean == null) return;
                // Button type 1 means login. Type 5 opens old_url in an external browser, but only
                // for http or https links. Type 2 opens the H5 registration page for a result,
                // handled by onActivityResult. Type 6 opens the team screen. Any other type does
                // nothing.
                if (contestDetailBean.getButton_type() == 1) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                if (contestDetailBean.getButton_type() == 5 && !TextUtils.isEmpty(contestDetailBean.getOld_url())) {
                    if (contestDetailBean.getOld_url().startsWith("http://") || contestDetailBean.getOld_url().startsWith("https://")) {
                        Intent intentCompete = new Intent(Intent.ACTION_VIEW);
                        intentCompete.setData(Uri.parse(contestDetailBean.getOld_url()));
                        startActivity(intentCompete);
                        LogcatUtil.d("竞赛h5链接", contestDetailBean.getOld_url());
                    } else {
                        ToastsUtils.toastCenter(this, "链接非法");
                    }
                } else if (contestDetailBean.getButton_type() == 2) {
                    Intent intent1 = new Intent(CompeteDetailActivity.this, H5CompeteAndActiveActivity.class);
                    intent1.putExtra("intent_source", "compete");
                    intent1.putExtra("h5", HttpUtil.getRequestURL(contestDetailBean.getButton_url(), null));
                    intent1.putExtra("par", par);
                    startActivityForResult(intent1, 100);
                    isRefreshAd = 1;
                } else if (contestDetailBean.getButton_type() == 6) {
                    Intent intent1 = new Intent(this, CompeteTeamActivity.class);
                    intent1.putExtra("contest", contestDetailBean);
                    startActivity(intent1);
                    isRefresh = 1;
                }
                break;
            case R.id.tv_apply2:
                // Same handling as tv_apply1. Both buttons show the same label; they appear in
                // different bottom layouts.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                if (tvApply2.getText().toString().trim().equals("报名请登录")) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                if (contestDetailBean == null) return;
                if (contestDetailBean.getButton_type() == 1) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                if (contestDetailBean.getButton_type() == 5 && !TextUtils.isEmpty(contestDetailBean.getOld_url())) {
                    if (contestDetailBean.getOld_url().startsWith("http://") || contestDetailBean.getOld_url().startsWith("https://")) {
                        Intent intentCompete = new Intent(Intent.ACTION_VIEW);
                        intentCompete.setData(Uri.parse(contestDetailBean.getOld_url()));
                        startActivity(intentCompete);
                        LogcatUtil.d("竞赛h5链接", contestDetailBean.getOld_url());
                    } else {
                        ToastsUtils.toastCenter(this, "链接非法");
                    }
                } else if (contestDetailBean.getButton_type() == 2) {
                    Intent intent2 = new Intent(CompeteDetailActivity.this, H5CompeteAndActiveActivity.class);
                    intent2.putExtra("intent_source", "compete");
                    intent2.putExtra("h5", HttpUtil.getRequestURL(contestDetailBean.getButton_url(), null));
                    intent2.putExtra("par", par);
                    startActivityForResult(intent2, 100);
                    isRefreshAd = 1;
                } else if (contestDetailBean.getButton_type() == 6) {
                    Intent intent1 = new Intent(this, CompeteTeamActivity.class);
                    intent1.putExtra("contest", contestDetailBean);
                    startActivity(intent1);
                    isRefresh = 1;
                }
                break;
            case R.id.iv_ad_close:
                // Clears the view animation first, because fillAfter would otherwise keep drawing
                // the column slid out. Hiding rl_ad then makes refreshCompeteRightFloatColumn hide
                // the ad column too.
                mAdIsClosed = true;
                if (null != ll_compete_ad_column) {
                    ll_compete_ad_column.clearAnimation();
                }
                rl_ad.setVisibility(View.GONE);
                refreshCompeteRightFloatColumn();
                break;
            case R.id.iv_ad_image:
                WebRedirectAppPageUtils.jumpToOutActivity(this, CompeteDetailActivity.this, advert_float.getApp_link());
                isRefresh = 1;
                break;
            // Retry after an error. The adapter is told a refresh is coming before the detail
            // request is sent again.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                if (competeDetailAdapter != null) {
                    competeDetailAdapter.setIsRefresh();
                }
                iPresenter.getCompeteDetail(c_id, enter_source, spread_code, par, ces, LoginUtil.getSaikrApiToken());
                break;

            case R.id.btn_book_shop: {
                if (contestDetailBean == null) return;
                // With recommended goods switched on, several goods open the list screen, a single
                // good with an id opens its detail, and anything else falls back to the study book
                // tab. When only the recommended link is switched on, the official link is opened
                // with its own fallbacks. With neither, the tap does nothing.
                if (contestDetailBean.getIs_show_recommend() == 1) {
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                        return;
                    }
                    List<ShowRecommendGoodsItem> goods =
                            contestDetailBean.getShow_recommend_goods();
                    if (goods != null && goods.size() > 1) {
                        Intent intent = new Intent(CompeteDetailActivity.this, ContestRecommendBooksActivity.class);
                        intent.putExtra("intent_title",
                                contestDetailBean.getShow_recommend_goods_title());
                        intent.putExtra("extra_show_recommend_goods",
                                new ArrayList<>(goods));
                        startActivity(intent);
                    } else if (goods != null && goods.size() == 1) {
                        String goodsId = goods.get(0).getGoodsIdString();
                        if (!TextUtils.isEmpty(goodsId)) {
                            Intent intent = new Intent(CompeteDetailActivity.this, CollegeBookDetailActivity.class);
                            intent.putExtra("intent_goodsId", goodsId);
                            intent.putExtra("intent_ces", ces);
                            startActivity(intent);
                        } else {
                            openStudyTabList(STUDY_TAB_BOOK);
                        }
                    } else {
                        // 回退原因：show_recommend_goods 缺失或为空，跳转学习页书籍 Tab。
                        openStudyTabList(STUDY_TAB_BOOK);
                    }
                } else if (contestDetailBean.getIs_show_recommend_link() == 1) {
                    openOfficialLinkOrBookList(contestDetailBean.getOfficial_link());
                }
                break;
            }
            case R.id.btn_official_question: {
                if (contestDetailBean == null) return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                // A recommend id of 0 means none was set, so the question-bank tab of the study
                // screen opens instead.
                int officialRecommendId = contestDetailBean.getOfficial_recommend_id();
                if (officialRecommendId != 0) {
                    Intent intent = new Intent(CompeteDetailActivity.this, QuestionBankDetailActivity.class);
                    intent.putExtra("intent_questionId", String.valueOf(officialRecommendId));
                    intent.putExtra("intent_ces", ces);
                    startActivity(intent);
                } else {
                    // 回退原因：official_recommend_id 为0，跳转学习页题库 Tab。
                    openStudyTabList(STUDY_TAB_QUESTION);
                }
                break;
            }

            case R.id.btn_official_course: {
                if (contestDetailBean == null) return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, CompeteDetailActivity.this);
                    return;
                }
                int officialRecommendId = contestDetailBean.getOfficial_recommend_id();
                if (officialRecommendId != 0) {
                    // The course detail screen gets its id through LoginUtil.setCourseId, not an
                    // extra, so it must be set before the activity starts.
                    LoginUtil.setCourseId(String.valueOf(officialRecommendId));
                    Intent intent = new Intent(CompeteDetailActivity.this, CollegeLessonDetailActivity.class);
                    intent.putExtra("intent_ces", ces);
                    startActivity(intent);
                } else {
                    // 回退原因：official_recommend_id 为0，跳转学习页课程 Tab。
                    openStudyTabList(STUDY_TAB_COURSE);
                }
                break;
            }
        }
    }

    @Override
    public void setIsRefresh(int isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public void onWebView(final WebView wwWebView) {
        WebView previous = this.wwWebView;
        if (previous instanceof LinkedScrollWebView && previous != wwWebView) {
            ((LinkedScrollWebView) previous).detachOuterRecyclerView();
        }
        this.wwWebView = wwWebView;
        if (wwWebView instanceof LinkedScrollWebView && rvList != null) {
            rvList.post(() -> {
                if (CompeteDetailActivity.this.wwWebView != wwWebView || rvList == null) {
                    return;
                }
                int minHeight = Math.round(240 * getResources().getDisplayMetrics().density);
                int available = rvList.getHeight() - rvList.getPaddingTop() - rvList.getPaddingBottom();
                ((LinkedScrollWebView) wwWebView).attachOuterRecyclerView(rvList, Math.max(minHeight, available));
            });
        }
    }

    @Override
    public void onWebViewSavePicture(final WebView wwWebView) {
        if (PermissionDialogUtil.requestStoragePermission(CompeteDetailActivity.this, "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
            WebView.HitTestResult result = wwWebView.getHitTestResult();
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                //点击的是图片
                picUrl = result.getExtra();
                if (picUrl.contains("base64,")) {
                    picUrl = picUrl.split(",")[1];
                    byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                    final Bitmap decoded = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveImage(TimeStampUtils.getLongTime() + "", decoded);
                        }
                    }).start();


                } else {
                    final String imageUrl = picUrl;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap loaded = Glide.with(CompeteDetailActivity.this).asBitmap().load(imageUrl).submit().get();
                                saveImage(TimeStampUtils.getLongTime() + "", loaded);
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * The last image URL hit in the WebView. For data URIs it ends up holding the Base64 payload.
     */
    private String picUrl;


    /**
     * 将图片保存到相册，并通知相册更新
     *
     * @param fileName 文件名（不含扩展名）
     * @param bitmap   需要保存到相册的图片
     */
    public void saveImage(String fileName, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean success = StorageCompat.saveBitmapToPictures(this, bitmap, fileName);
            runOnUiThread(() -> ToastsUtils.toastCenter(CompeteDetailActivity.this,
                    success ? "保存成功" : "保存失败"));
            return;
        }
        if (bitmap == null) {
            return;
        }
        //获取系统提供的图片存储路径   /storage/emulated/0/Pictures
        File root = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!root.exists()) {
            root.mkdir();
        }
        File file = new File(root, fileName + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("compress failed");
            }
            fileOutputStream.flush();
            fileOutputStream.close();// 不要忘了关闭流
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(CompeteDetailActivity.this, "保存成功");
                    Uri uri = Uri.fromFile(file);
                    //发送一个广播，系统相册会自动刷新相册文件
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    @Override
    public void onPublishDiscuss() {
        showCommentWindow("0", "0", 1, "发表一下你的感悟吧~");
    }

    @Override
    public void goToNoticeOrNewsDetail(String type, String id) {
        noticeType = type;
        noticeId = id;
        iPresenter.getNoticeOrNewsDetail(noticeId, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (tlTabTitle.getTabCount() <= 1) return;
        int scrollOffsetY = rvList.computeVerticalScrollOffset();
        int header_position = linearLayout.findFirstVisibleItemPosition();
        if (scrollOffsetY <= 0) {
            llTabTitle.setVisibility(View.GONE);
        } else if (scrollOffsetY > 0 && scrollOffsetY < 1600) {
            llTabTitle.setVisibility(View.VISIBLE);
            float alpha = (float) scrollOffsetY / 1600;
            llTabTitle.setAlpha(alpha);
        } else if (scrollOffsetY >= 1600) {
            llTabTitle.setVisibility(View.VISIBLE);
            llTabTitle.setAlpha(1);
        }
        if (contestDetailBean == null) return;
        // With both attachments and notices there are four tabs, so positions 1, 3, 4 and 8 map to
        // tabs 0 to 3. With only one of the two there are three tabs, and the missing section's
        // position is skipped.
        if (contestDetailBean.getAttach().size() > 0 && contestDetailBean.getNotice_list().size() > 0) {
            if (header_position == 1) {
                tlTabTitle.setScrollPosition(0, 0, true);
            } else if (header_position == 3) {
                tlTabTitle.setScrollPosition(1, 0, true);
            } else if (header_position == 4) {
                tlTabTitle.setScrollPosition(2, 0, true);
            } else if (header_position == 8) {
                tlTabTitle.setScrollPosition(3, 0, true);
            }
        } else if (contestDetailBean.getAttach().size() > 0 && contestDetailBean.getNotice_list().size() == 0) {
            if (header_position == 1) {
                tlTabTitle.setScrollPosition(0, 0, true);
            } else if (header_position == 3) {
                tlTabTitle.setScrollPosition(1, 0, true);
            } else if (header_position == 8) {
                tlTabTitle.setScrollPosition(2, 0, true);
            }
        } else if (contestDetailBean.getAttach().size() == 0 && contestDetailBean.getNotice_list().size() > 0) {
            if (header_position == 1) {
                tlTabTitle.setScrollPosition(0, 0, true);
            } else if (header_position == 4) {
                tlTabTitle.setScrollPosition(1, 0, true);
            } else if (header_position == 8) {
                tlTabTitle.setScrollPosition(2, 0, true);
            }
        } else if (contestDetailBean.getAttach().size() == 0 && contestDetailBean.getNotice_list().size() == 0) {
            if (header_position == 1) {
                tlTabTitle.setScrollPosition(0, 0, true);
            } else if (header_position == 8) {
                tlTabTitle.setScrollPosition(1, 0, true);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tlTabTitle.getTabCount() <= 1) return;
        LogcatUtil.d("当前RecyclerView的位置", "onTabSelected：" + tab.getTag());
        String id = (String) tab.getTag();
        if (id.equals("详情")) {
            linearLayout.scrollToPositionWithOffset(1, 0);
        } else if (id.equals("附件")) {
            linearLayout.scrollToPositionWithOffset(3, 0);
        } else if (id.equals(contestDetailBean.getNotice_label_name())) {
            linearLayout.scrollToPositionWithOffset(4, 0);
        } else if (id.equals("讨论")) {
            linearLayout.scrollToPositionWithOffset(8, 0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRecyclerViewRefresh() {

    }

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
        iPresenter.getCompeteDiscussList(c_id, page, limit);
    }

    /**
     * Ends whichever indicator is running, load-more or refresh, so the list accepts the next
     * load.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void linkService(CustomerServiceBean customerServiceBean) {
        //跳转链接
        if (customerServiceBean.getType() == 7 && customerServiceBean.getLink() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(customerServiceBean.getLink()));
            startActivity(intent);
        } else {
            if (customerServiceBean.getService_url().equals("")) return;
            linkServiceAndSavePictureDialog = new LinkServiceAndSavePictureDialog(this).builder().setCancelable(true).setService(customerServiceBean.getService_url(), customerServiceBean.getService_name());
            linkServiceAndSavePictureDialog.show();
            linkServiceAndSavePictureDialog.setOnItemClick(this);
        }
    }

    @Override
    public void goWonderfulDiscussList() {
        Intent intentWonderful = new Intent(CompeteDetailActivity.this, CompeteWonderfulDiscussActivity.class);
        intentWonderful.putExtra("intent_c_id", c_id);
        startActivity(intentWonderful);
        isRefresh = 1;
    }

    @Override
    public void getTotalNum(int totalNum) {
        contestDetailBean.setComment_count("" + totalNum);
        tvDiscuss.setText(TimeStampUtils.formatNum(contestDetailBean.getComment_count() + "", false));
    }

    @Override
    public void setOnWonderfulDiscussLoadMore() {
        page1++;
        if (page1 > totalPager1) return;
        iPresenter.getCompeteWonderfulCommentList(c_id, page1, limit1);
    }


    /**
     * Falls back to the app logo when the contest has no large image. The UMImage is kept in a
     * field until the next share.
     */
    private void showShareDialog(String pic_big, String compete_name, String content, String compete_url) {
        if (!TextUtils.isEmpty(pic_big)) {
            image = new UMImage(this, pic_big);
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);
        }
        shareDialog.setInformation(compete_name, content, image, compete_url);
        shareDialog.show();
    }

    /**
     * Uses the alternate dialog style when a navigation bar is present. Replies send the saved
     * comment id and recipient; publishing sends empty parent fields. Both ignore rapid repeat
     * taps, reject empty text with a toast, and reset currentCommentId so the next dialog starts a
     * new draft.
     */
    private void showCommentWindow(String id, String toUid, int isOne, String commentPlaceholder) {
        if (!currentCommentId.equals(id)) {
            currentCommentContent = "";
        }
        currentCommentId = id;
        this.toUid = toUid;
        int style = R.style.commentDialogStyle;
        if (DisplayUtils.isNavigationBarExist(this)) {
            //底部导航栏存在
            style = R.style.commentDialogStyle1;
        }
        inputCommentDialog = new InputCommentDialog(this, this, style, isOne, commentPlaceholder, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String s) {
                if (NoFastClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(s)) {
                    iPresenter.addCompeteCommentReplay(c_id, s, currentCommentId, CompeteDetailActivity.this.toUid);
                    inputCommentDialog.dismiss();
                    currentCommentId = "";
                } else {
                    ToastsUtils.toastCenter(CompeteDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnPublishItem(String s) {
                if (NoFastClickUtils.isFastClick()) return;
                if (!TextUtils.isEmpty(s)) {
                    iPresenter.addCompeteComment(c_id, s, "", "");
                    inputCommentDialog.dismiss();
                    currentCommentId = "";
                } else {
                    ToastsUtils.toastCenter(CompeteDetailActivity.this, "请输入内容~");
                }
            }

            @Override
            public void setOnDismissItem(String content) {
                currentCommentContent = content;
            }
        });
        inputCommentDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handlerCompete.removeCallbacks(runnableCompete);
        if (wwWebView != null) {
            if (wwWebView instanceof LinkedScrollWebView) {
                ((LinkedScrollWebView) wwWebView).detachOuterRecyclerView();
            }
            wwWebView.setWebViewClient(null);
            wwWebView.setWebChromeClient(null);
            wwWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wwWebView.clearHistory();
            wwWebView.destroy();
            wwWebView = null;
        }
        if (rvList != null) {
            rvList.removeOnScrollListener(keyueFloatScrollListener);
            rvList.removeOnScrollListener(linkedWebBoundaryListener);
            rvList.destroy();
            rvList = null;
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        FloatingDriftAnimator.detach(iv_keyue_service);
        if (keyueFloatDragHelper != null) {
            keyueFloatDragHelper.release();
        }
        keyuePositionInitialized = false;
    }


    /**
     * Each empty callback from here on belongs to the shared presenter contract. None of this
     * page's own presenter calls produces these results.
     */
    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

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
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        if (code == 0) {
            totalPager1 = totalPage;
            if (page1 == 1) {
                competeDetailAdapter.setNewWonderfulData(totalNum, commentBeanList, true);
            } else {
                competeDetailAdapter.loadWonderfulCommentMore(commentBeanList, true);
            }
        } else {
            if (page1 > 1) {
                page1--;
            }
            ToastsUtils.toastCenter(this, error);
        }
    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId,
                                List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams,
                                List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage,
                                    int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage,
                                    List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList,
                                    List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList,
                                    List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList,
                                    List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList,
                                    List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void cancelCareCompete(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {
    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {
        if (code == 0) {
            page = 1;
            iPresenter.getCompeteDiscussList(c_id, page, limit);
            competeDetailAdapter.setNewAddCommentData(comment);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        if (code == 0) {
            List<CommentChildBean> commentChildBeans = mCommentBean.getCommentChildBeans();
            if (commentChildBeans == null) {
                commentChildBeans = new ArrayList<>();
            }
            commentChildBeans.add(commentChildBean);
            mCommentBean.setCommentChildBeans(commentChildBeans);
            competeDetailAdapter.notifyAddChildComment();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        refreshUI();
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            if (page == 1) {
                competeDetailAdapter.setNewData(contestDetailBean, totalNum, commentBeanList, guessLikeBeanList, organizer_list, enter_data);
            } else {
                competeDetailAdapter.loadMore(commentBeanList);
            }
            if (totalPage == 0) {
                rvList.setNoMoreDateNoBottom(true);
            } else if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText("getCompeteDiscussList：" + error);
            ToastsUtils.toastCenter(this, error);
        }
    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean,
                                 List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean,
                                 List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData,
                                 AdvertFloatBean advertFloatBean) {
        isRefresh = 0;
        if (code == 1201) {
            isLoadingViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
            LoginUtil.logoutNoLogin(this, this);
            if (competeDetailAdapter != null) {
                competeDetailAdapter.setIsRefresh();
            }
            iPresenter.getCompeteDetail(c_id, enter_source, spread_code, par, ces, LoginUtil.getSaikrApiToken());
            return;
        }
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.contestDetailBean = contestDetailBean;
            this.guessLikeBeanList = guessLikeBeanList;
            this.organizer_list = organizerBean;
            this.enter_data = enterDataBeanList;
            this.advert_float = advertFloatBean;
            // A non-null other_id means this page was opened about a team. The check may lead to
            // the exit-team dialog in isTeamMember.
            if (other_id != null) {
                iPresenter.isTeamMember(contestDetailBean.getContest_id(), other_id, LoginUtil.getSaikrApiToken());
            }
            if (contestDetailBean.isShow_modal()) {
                webViewDialog.setTitle(contestDetailBean.getModal_title()).setContent(contestDetailBean.getModal_content()).show();
            }

            // The server decides only while the ad has not been closed. A zero close time shows
            // the close button at once. Otherwise the countdown starts, unless the user has
            // already come back from the H5 registration page.
            if (!mAdIsClosed) {
                if (advertFloatBean.getIs_show_advert_float() == 0) {
                    rl_ad.setVisibility(View.GONE);
                    mAdIsClosed = true;
                } else {
                    mAdIsClosed = false;
                    rl_ad.setVisibility(View.VISIBLE);
                    if (advertFloatBean.getApp_close_time() == 0) {
                        tv_ad_time.setText("");
                        iv_ad_close.setVisibility(View.VISIBLE);
                    } else {
                        if (isRefreshAd == 0) {
                            tv_ad_time.setVisibility(View.VISIBLE);
                            iv_ad_close.setVisibility(View.GONE);
                            time = advertFloatBean.getApp_close_time();
                            tv_ad_time.setText(time + "s后可关闭");
                            handlerAd.removeCallbacks(runnableAd);
                            handlerAd.postDelayed(runnableAd, 1000);
                        } else {
                            tv_ad_time.setText("");
                            iv_ad_close.setVisibility(View.VISIBLE);
                        }
                    }
                    GlideLoadUtils.getInstance().glideLoadImage(this, advertFloatBean.getApp_url(), iv_ad_image, 0);
                }
            }

            // The countdown runs only while registration is open: after the start time and no
            // later than the end time. Example: start 100, end 500, now 300 starts the per-second
            // runnable; now 600 stops it and hides the bar.
            long deadline = TimeStampUtils.toLong(this.contestDetailBean.getRegist_end_time());
            long registStartTime = TimeStampUtils.toLong(this.contestDetailBean.getRegist_start_time());
            long nowTime = TimeStampUtils.getLongTime();
            if (nowTime > registStartTime && nowTime <= deadline) {
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                ll_deadline.setVisibility(View.VISIBLE);
            } else {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                ll_deadline.setVisibility(View.GONE);
            }

            // Tabs are rebuilt in a fixed order: details, then attachments if any, then notices if
            // any, then discussion if the "consult" item is enabled. onScrollChange's index
            // mapping relies on this order.
            tlTabTitle.removeAllTabs();
            tlTabTitle.addTab(tlTabTitle.newTab().setText("详情").setTag("详情"));
            if (this.contestDetailBean.getAttach().size() > 0) {
                tlTabTitle.addTab(tlTabTitle.newTab().setText("附件").setTag("附件"));
            }
            if (this.contestDetailBean.getNotice_list().size() > 0) {
                tlTabTitle.addTab(tlTabTitle.newTab().setText(contestDetailBean.getNotice_label_name()).setTag(contestDetailBean.getNotice_label_name()));
            }
            // With discussion enabled, both comment lists are reloaded from page 1 and the adapter
            // is filled when the discussion result arrives. Without it, the adapter is filled now
            // and load-more is closed.
            if (this.contestDetailBean.getShow_items().contains("consult")) {
                tlTabTitle.addTab(tlTabTitle.newTab().setText("讨论").setTag("讨论"));
                page = 1;
                iPresenter.getCompeteDiscussList(c_id, page, limit);
                page1 = 1;
                iPresenter.getCompeteWonderfulCommentList(c_id, page1, limit1);
            } else {
                isLoadingViewVisible(View.GONE);
                refreshUI();
                competeDetailAdapter.setNewData(this.contestDetailBean, guessLikeBeanList, organizerBean, enterDataBeanList);
                rvList.setNoMoreDate(true);
            }

            if (tlTabTitle.getTabCount() <= 1) {
                tlTabTitle.setVisibility(View.GONE);
            } else {
                tlTabTitle.setVisibility(View.VISIBLE);
            }

            // An active_id of "0" means no related activity, so the link stays hidden.
            if (this.contestDetailBean.getActive_id().equals("0")) {
                tvRelated.setVisibility(View.GONE);
            } else {
                tvRelated.setVisibility(View.VISIBLE);
                tvRelated.setText(this.contestDetailBean.getActive_tag_name());
            }

            // 详情数据更新后刷新右侧浮层
            refreshCompeteRightFloatColumn();
            scheduleAdColumnMoveDistanceMeasure();

            if (this.contestDetailBean.getIs_follow() == 1) {
                tvCare.setSelected(true);
            } else {
                tvCare.setSelected(false);
            }

            if (this.contestDetailBean.getShow_items().contains("consult")) {
                tvDiscuss.setVisibility(View.VISIBLE);
            } else {
                tvDiscuss.setVisibility(View.GONE);
            }
            tvCare.setText(TimeStampUtils.formatNum(this.contestDetailBean.getFollow_num() + "", false));
            tvDiscuss.setText(TimeStampUtils.formatNum(this.contestDetailBean.getComment_count() + "", false));

            // Any of the four recommend flags switches to the recommend bottom bar, with each
            // button shown only for its own flag. If the server sends a title, it replaces the
            // default label on all three buttons.
            boolean showRecommend =
                    this.contestDetailBean.getIs_show_recommend() == 1
                            || this.contestDetailBean.getIs_show_recommend_question() == 1
                            || this.contestDetailBean.getIs_show_recommend_course() == 1
                            || this.contestDetailBean.getIs_show_recommend_link() == 1;
            if (showRecommend) {
                llBottomEnglish.setVisibility(View.VISIBLE);
                llBottomCommon.setVisibility(View.GONE);

                boolean showBookButton = this.contestDetailBean.getIs_show_recommend() == 1
                        || this.contestDetailBean.getIs_show_recommend_link() == 1;
                btnBookShop.setVisibility(showBookButton ? View.VISIBLE : View.GONE);
                btnOfficialQuestion.setVisibility(this.contestDetailBean.getIs_show_recommend_question() == 1
                        ? View.VISIBLE : View.GONE);
                btnOfficialCourse.setVisibility(this.contestDetailBean.getIs_show_recommend_course() == 1
                        ? View.VISIBLE : View.GONE);

                String bottomButtonTitle =
                        this.contestDetailBean.getShow_recommend_goods_title();
                if (TextUtils.isEmpty(bottomButtonTitle)) {
                    btnBookShop.setText("官方书籍");
                    btnOfficialQuestion.setText("官方题库");
                    btnOfficialCourse.setText("官方课程");
                } else {
                    btnBookShop.setText(bottomButtonTitle);
                    btnOfficialQuestion.setText(bottomButtonTitle);
                    btnOfficialCourse.setText(bottomButtonTitle);
                }
            } else {
                llBottomEnglish.setVisibility(View.GONE);
                llBottomCommon.setVisibility(View.VISIBLE);
            }

            // Sizes the alumni list to show up to four rows once the first row is laid out.
            // Example: 3 alumni with 120 px rows give a 360 px list with a 60 px fade; 7 give 480
            // px and an 80 px fade. The auto-scroll runnable is restarted here.
            if (alumniData.getAlumni_nums() > 0) {
                ll_apply_user.setVisibility(View.VISIBLE);
                competeSchoolmateAdapter.setNewList(alumniData.getAlumni_list());
                rv_user.post(() -> {
                    View firstItem = rv_user.getChildAt(0);
                    if (firstItem == null) {
                        return;
                    }
                    int scrollItemHeight = firstItem.getHeight();
                    if (alumniData.getAlumni_nums() <= 4) {
                        ViewGroup.LayoutParams layoutParams = rv_user.getLayoutParams();
                        layoutParams.height = scrollItemHeight * alumniData.getAlumni_nums();
                        rv_user.setLayoutParams(layoutParams);
                        rv_user.setFadingEdgeLength(alumniData.getAlumni_nums() * 20);
                    } else {
                        ViewGroup.LayoutParams layoutParams = rv_user.getLayoutParams();
                        layoutParams.height = scrollItemHeight * 4;
                        rv_user.setLayoutParams(layoutParams);
                        rv_user.setFadingEdgeLength(80);
                    }
                });
                handlerCompete.removeCallbacks(runnableCompete);
                handlerCompete.post(runnableCompete);
            } else {
                ll_apply_user.setVisibility(View.GONE);
            }
            List<String> urls = new ArrayList<>();
            // The avatar pile shows at most three faces, so the bean's list is cut to its first
            // three entries. The count text is capped at 99+.
            if (alumniData.getAlumni_list().size() > 3) {
                alumniData.setAlumni_list(alumniData.getAlumni_list().subList(0, 3));
            }
            for (int i = 0; i < alumniData.getAlumni_list().size(); i++) {
                urls.add(alumniData.getAlumni_list().get(i).getAvatar());
            }
            pl_user.setRightToLeft(true);
            pl_user.setUrls(urls);
            if (alumniData.getAlumni_nums() > 99) {
                tv_user_name.setText("99+校友已参赛");
            } else {
                tv_user_name.setText(alumniData.getAlumni_nums() + "校友已参赛");
            }

            tvApply1.setText(this.contestDetailBean.getButton_name());
            tvApply2.setText(this.contestDetailBean.getButton_name());

            // Type 0 hides and disables both buttons, type 3 keeps them visible but disabled, and
            // every other type enables them.
            if (this.contestDetailBean.getButton_type() == 0) {
                tvApply1.setVisibility(View.GONE);
                tvApply2.setVisibility(View.GONE);
                tvApply1.setEnabled(false);
                tvApply2.setEnabled(false);
            } else if (this.contestDetailBean.getButton_type() == 3) {
                tvApply1.setEnabled(false);
                tvApply2.setEnabled(false);
            } else {
                tvApply1.setEnabled(true);
                tvApply2.setEnabled(true);
            }
            // A "log in to sign up" label means the server sees no valid session, so the local
            // login state is cleared to match.
            if (this.contestDetailBean.getButton_name().equals("报名请登录")) {
                LoginUtil.logoutNoLogin(this, this);
            }

            // Registered only once data exists, because onScrollChange reads the detail bean and
            // the tabs.
            rvList.setOnScrollChangeListener(this);
        } else {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText("getCompeteDetail：" + msg);
        }
    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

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
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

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
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    /**
     * 延时后悬浮广告复位
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    UMImage image;

    /**
     * Created while the activity is built on the main thread, so these runnables post to the main
     * looper. Example: a close time of 3 shows 3, then 2, then 1, and on the third tick reaches 0
     * and shows the close button.
     */
    private Handler handlerAd = new Handler();
    private Runnable runnableAd = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                tv_ad_time.setText("");
                iv_ad_close.setVisibility(View.VISIBLE);
                handlerAd.removeCallbacks(runnableAd);
            } else {
                tv_ad_time.setVisibility(View.VISIBLE);
                iv_ad_close.setVisibility(View.GONE);
                tv_ad_time.setText(time + "s后可关闭");
                handlerAd.postDelayed(runnableAd, 1000);
            }
        }
    };

    /**
     * Ticks once per second while registration is open and shows the remaining time as HTML. When
     * the remaining time reaches 0, the bar is hidden and the detail is fetched again so the
     * button reflects the closed registration.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long deadline = TimeStampUtils.toLong(contestDetailBean.getRegist_end_time()) - TimeStampUtils.getLongTime();
            if (deadline <= 0) {
                ll_deadline.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                //报名截止后重新拉取详情
                iPresenter.getCompeteDetail(c_id, enter_source, spread_code, par, ces, LoginUtil.getSaikrApiToken());
            } else {
                ll_deadline.setVisibility(View.VISIBLE);
                tvDeadline.setText(Html.fromHtml(TimeStampUtils.formatDayHourMinSecondText(deadline)));
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Every 2.5 seconds, smoothly scrolls the alumni list one row past the first visible item. It
     * reposts itself until onDestroy removes it.
     */
    Handler handlerCompete = new Handler();
    Runnable runnableCompete = new Runnable() {
        @Override
        public void run() {
            int index = linearLayoutManagerSchoolmate.findFirstVisibleItemPosition() + 1;
            mCompeteScroller.setTargetPosition(index);
            rv_user.getLayoutManager().startSmoothScroll(mCompeteScroller);
            handlerCompete.postDelayed(runnableCompete, 2500);
        }
    };

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText("getError：" + error);
        refreshUI();
    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {
        if (code == 200) {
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

    private String noticeType = "";
    private String noticeId = "";

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {
        if (code == 200 && isMember) {
            new CommonDialog(this).builder()
                    .setTitle("退出队伍")
                    .setMessage("队长请求将您移除本队伍，您是否同意退出？")
                    .setCancelable(true)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iPresenter.removeTeamMember(contestDetailBean.getContest_id(), other_id, LoginUtil.getSaikrApiToken());
                        }
                    }).show();
        }
    }

    @Override
    public void removeTeamMember(int code, String msg) {
        if (code != 200) {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void savePicture() {
        if (PermissionDialogUtil.requestStoragePermission(CompeteDetailActivity.this, "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0) {
            return;
        }
        linkServiceAndSavePictureDialog.saveCardPicture();
    }

    private LinkServiceAndSavePictureDialog linkServiceAndSavePictureDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            // 请求被中断，没有结果
            return;
        }
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(CompeteDetailActivity.this);
                }
            }).show();
        }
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
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {
    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

}
