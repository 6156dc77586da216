/*
 * Drives the featured tab of the home screen. It asks a PresenterImpl for the home payload. The
 * getHomeData callback then fills a header and the HomeAdapter list below it, and pushes sidebar
 * data into MainActivity's float windows. The header holds the top banner, an icon grid, a profile
 * completion card, two auto-scrolling marquees, paged competition and activity lists, and a web
 * index image. Pull-to-refresh, the error retry, EventBus RefreshEvent messages and one activity
 * result all send the same getHomeData request. Load-more fetches further articles through
 * getMoreArticleList and further organizers through organizerRecommendList. Two Handler loops
 * advance the marquees; each successful load restarts them, and onDestroy removes them.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.GridItemClickListener;
import com.kerchin.widget.jingangqu.GridViewPager;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BasePagerAdapter;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.LessonExcelActivity;
import com.obmetra.compet.ui.community.activity.LiveActivity;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.SelectUserRoleActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.ActiveActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CertificateVerifyOneActivity;
import com.obmetra.compet.ui.home.activity.CommunityActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.activity.DocumentDownloadActivity;
import com.obmetra.compet.ui.home.activity.GradeSearchActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.H5IndustryActivity;
import com.obmetra.compet.ui.home.activity.H5TourActivity;
import com.obmetra.compet.ui.home.activity.H5VajraDetailActivity;
import com.obmetra.compet.ui.home.activity.HotSearchActivity;
import com.obmetra.compet.ui.home.activity.JobActivity;
import com.obmetra.compet.ui.home.activity.JoinGroupActivity;
import com.obmetra.compet.ui.home.activity.KongMoreActivity;
import com.obmetra.compet.ui.home.activity.LessonActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.activity.RecommendOrganizerActivity;
import com.obmetra.compet.ui.home.activity.TakeTestActivity;
import com.obmetra.compet.ui.home.activity.TopicPageActivity;
import com.obmetra.compet.ui.home.activity.TourActivity;
import com.obmetra.compet.ui.home.adapter.HomeActiveAdapter;
import com.obmetra.compet.ui.home.adapter.HomeAdapter;
import com.obmetra.compet.ui.home.adapter.HomeCompetitionAdapter;
import com.obmetra.compet.ui.home.adapter.HomeMarqueAdapter;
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
import com.obmetra.compet.ui.home.promo.HomePromoDataCache;
import com.obmetra.compet.ui.message.activity.FeedBackActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.MineBannerBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.floatview.BaoyanFloatWindow;
import com.obmetra.compet.view.floatview.GlobalFloatWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的精选fragment
 */

public class ChoicenessFragment extends BaseFragment implements IContract.IView, HomeAdapter.onItem, HomeMarqueAdapter.onTopMarqueItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        View.OnClickListener, XBanner.OnItemClickListener, OnRefreshListener {

    /**
     * Loading overlay. The code here only ever hides it, on the first success or failure, through
     * isLoadingViewVisible.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Error overlay. getError shows it and a code 200 home or article response hides it; tapping
     * tv_error inside it sends the home request again.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Main list. The inflated header is attached to it, and its own refresh and load-more
     * callbacks come back to this fragment. onDestroy sets it to null, which is why refreshUI
     * checks it first.
     */
    @BindView(R.id.rv_home_list)
    PullToRefreshRecyclerView rvHomeList;
    /**
     * Outer pull-to-refresh container. Its pull gesture, or autoRefresh, calls onRefresh on this
     * fragment.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Profile completion card. getHomeData shows it only for a real uid when the server sets
     * isShowReplenish to 1; an auth failure hides it.
     */
    private RelativeLayout rl_complete_info;
    private ImageView iv_complete_head;
    private TextView tv_complete_title, tv_complete_go;
    private ImageView iv_compete_image;
    private TextView tv_home_compete;
    /**
     * Container of the competition sign-up marquee. It is hidden whenever the response has no
     * contest entries, so the scroll loop only runs while it is visible.
     */
    private RelativeLayout rl_compete_marque;
    private RecyclerView rv_compete_marque;
    private RelativeLayout rl_active_marque;
    private RecyclerView rv_active_marque;
    private TextView tv_home_active;
    private TextView tv_competition_more;
    private TextView tv_active_more;

    /**
     * Wrapper around the icon grid, hidden when indexIconList is empty.
     */
    private LinearLayout ll_viewpager;
    private GridViewPager gvp_viewpager;

    /**
     * Pagers whose pages each list up to five competitions or activities, built from the groups
     * made by groupCompeteList and groupActiveList.
     */
    private ViewPager vp_pager_compete;
    private ViewPager vp_pager_active;
    /**
     * One inflated page view per group. Both lists are rebuilt from scratch on each successful
     * home load and handed to new BasePagerAdapter instances.
     */
    private List<View> competeViews, activeViews;
    /**
     * Dot indicators for the two pagers. setOvalLayout clears and refills them; they stay empty
     * when a pager has one page or none.
     */
    private LinearLayout ll_dot_compete;
    private LinearLayout ll_dot_active;

    // 轮播圖
    // 轮播图的数据
    private XBanner fb_head_banner;

    /**
     * Banner items copied from the response as MineBannerBean. Index i here matches banner
     * position i, and both onItemClick and the image loader in setBannerData rely on that match.
     */
    private List<MineBannerBean> mFlyBanner;
    /**
     * Two separate instances of the same adapter class. Both report taps to setOnMarqueItem, which
     * tells competitions and activities apart by the entry's type.
     */
    private HomeMarqueAdapter homeCompeteMarqueAdapter, homeActiveMarqueAdapter;
    private HomeAdapter homeAdapter;

    /**
     * Captured in onRefresh. It stays null until the first pull or autoRefresh, and until then
     * finishRefresh does nothing.
     */
    private RefreshLayout refreshlayout;

    private IContract.IPresenter iPresenter;
    /**
     * Fold state of each marquee. 1 means the next tap shrinks it to one row and switches to 5; 5
     * means the next tap grows it to five rows and switches back to 1.
     */
    private int typeCompete = 1;
    private int typeActive = 1;
    /**
     * Page whose dot is currently selected in each pager. setOvalLayout resets it to 0 because it
     * rebuilds the dots with the first one selected.
     */
    private int curIndexCompete = 0;
    private int curIndexActive = 0;
    /**
     * Total article pages. It is taken from the home payload and then updated by every successful
     * getMoreArticleList.
     */
    private int totalPager;
    /**
     * Last article page requested. A successful home load resets it to 0, so the first load-more
     * asks for page 1.
     */
    private int page = 0;
    /**
     * Articles requested per load-more call.
     */
    private int limit = 10;
    /**
     * Last organizer page loaded. It starts at 1, so the first organizer load-more asks for page
     * 2; a failed request rolls it back.
     */
    private int organizer_page = 1;
    /**
     * Organizer page count and page size, both copied from the home payload and used by
     * setOnOrganizerLoadMore.
     */
    private int organizer_total_page, organizer_limit;
    /**
     * WeChat open SDK handle. initWxData creates it during initData, and goMiniProject uses it.
     */
    private IWXAPI api;

    /**
     * Arrows that toggle each marquee between one and five rows of height.
     */
    private ImageView iv_compete_fold_expand;
    private ImageView iv_active_fold_expand;
    /**
     * Smooth scrollers reused on every marquee tick. Each tick gives them a new target position
     * before starting them again.
     */
    private LinearSmoothScroller mCompeteScroller, mActiveScroller;
    /**
     * Kept as fields so the scroll runnables can ask which marquee row is first visible.
     */
    private LinearLayoutManager linearLayoutManagerCompete, linearLayoutManagerActive;

    Handler handlerCompete = new Handler();
    /**
     * Marquee tick. It targets the row after the first visible one and smooth-scrolls it to the
     * top. For example, with row 3 on top it scrolls row 4 into place. Then it posts itself again
     * 2500 ms later, so the loop runs until removeCallbacks is called.
     */
    Runnable runnableCompete = new Runnable() {
        @Override
        public void run() {
            int lastItemCompete = linearLayoutManagerCompete.findFirstVisibleItemPosition() + 1;
            mCompeteScroller.setTargetPosition(lastItemCompete);
            rv_compete_marque.getLayoutManager().startSmoothScroll(mCompeteScroller);
            // Reposting itself is what keeps the loop going. getHomeData and stopAuto stop it with
            // removeCallbacks on this same runnable.
            handlerCompete.postDelayed(this, 2500L);
        }
    };

    Handler handlerActive = new Handler();
    /**
     * Same tick as the competition marquee, driving the activity marquee with its own handler,
     * layout manager and scroller.
     */
    Runnable runnableActive = new Runnable() {
        @Override
        public void run() {
            int lastItemActive = linearLayoutManagerActive.findFirstVisibleItemPosition() + 1;
            mActiveScroller.setTargetPosition(lastItemActive);
            rv_active_marque.getLayoutManager().startSmoothScroll(mActiveScroller);
            handlerActive.postDelayed(this, 2500L);
        }
    };
    /**
     * webIndexData from the latest successful home load. It is kept so a tap on iv_compete_image
     * can route through onClickWebIndexData.
     */
    List<HomeDataBean.DataBean.WebIndexData> web_index_data;

    /**
     * Receives RefreshEvent on the main thread and acts on exact matches of the message strings
     * below; any other message is ignored. The two refresh messages after login and for the
     * featured details both simply re-request the home data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String str = event.getMessage();
        if (str.equals("登录后刷新首页")) {
            iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        }else if (str.equals("刷新首页精选详情")){
            iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        }else if(str.equals("退出登录后刷新首页精选详情")){
            // After logout, an adapter that already exists is only redrawn; only when no adapter
            // exists yet is the full home data fetched again.
            if (homeAdapter != null) {
                homeAdapter.notifyDataSetChanged();
            } else {
                iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
            }
        }else if (str.equals("首页精选列表置顶")) {
            // Scroll-to-top message: jumps the list to its first row, which holds the header.
            rvHomeList.scrollToPosition(0);
        }else if (str.equals("刷新首页精选列表")){
            // Full refresh message. autoRefresh shows the pull spinner and calls onRefresh, which
            // logs the same analytics event again and does the fetch; the list is then scrolled to
            // the top.
            MobclickAgent.onEvent(getActivity(),"home_heatured_enter");
            srlRefresh.autoRefresh();
            rvHomeList.scrollToPosition(0);
        }
    }

    /**
     * 初始化View
     *
     * @param view 最先初始化的布局
     */
    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so registration is checked first
        // in case initView runs again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every request made through this presenter answers through the IContract.IView callbacks
        // this fragment implements.
        iPresenter = new PresenterImpl(this);
        // The header is inflated without a parent and then given to rvHomeList as its header view.
        // The lookups that follow cache every header widget that later callbacks write into.
        View view_head = LayoutInflater.from(getActivity()).inflate(R.layout.sk_item_choiceness_head, null);
        ll_viewpager = view_head.findViewById(R.id.ll_viewpager);
        gvp_viewpager = view_head.findViewById(R.id.gvp_viewpager);
        fb_head_banner = view_head.findViewById(R.id.fb_banner);
        rl_complete_info = view_head.findViewById(R.id.rl_complete_info);
        iv_complete_head = view_head.findViewById(R.id.iv_complete_head);
        tv_complete_title = view_head.findViewById(R.id.tv_complete_title);
        tv_complete_go = view_head.findViewById(R.id.tv_complete_go);
        iv_compete_fold_expand = view_head.findViewById(R.id.iv_compete_fold_expand);
        tv_home_compete = view_head.findViewById(R.id.tv_home_compete);
        rl_compete_marque = view_head.findViewById(R.id.rl_compete_marque);
        rv_compete_marque = view_head.findViewById(R.id.rv_compete_marque);
        tv_home_active = view_head.findViewById(R.id.tv_home_active);
        iv_active_fold_expand = view_head.findViewById(R.id.iv_active_fold_expand);
        rl_active_marque = view_head.findViewById(R.id.rl_active_marque);
        rv_active_marque = view_head.findViewById(R.id.rv_active_marque);
        tv_competition_more = view_head.findViewById(R.id.tv_competition_more);
        tv_active_more = view_head.findViewById(R.id.tv_active_more);
        vp_pager_compete = view_head.findViewById(R.id.vp_pager_compete);
        vp_pager_active = view_head.findViewById(R.id.vp_pager_active);
        ll_dot_compete = view_head.findViewById(R.id.ll_dot_compete);
        ll_dot_active = view_head.findViewById(R.id.ll_dot_active);
        iv_compete_image = view_head.findViewById(R.id.iv_compete_image);
        // Both section titles use a bold font loaded from the app's assets.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "font/heiti_bold.ttf");
        tv_home_compete.setTypeface(fontFace);
        tv_home_active.setTypeface(fontFace);

        Transformer PageTransformer = Transformer.Default;
        fb_head_banner.setPageTransformer(PageTransformer);

        // Header taps go to onClick, which dispatches on view id.
        tv_complete_go.setOnClickListener(this);
        iv_compete_fold_expand.setOnClickListener(this);
        iv_active_fold_expand.setOnClickListener(this);

        tv_competition_more.setOnClickListener(this);
        tv_active_more.setOnClickListener(this);
        iv_compete_image.setOnClickListener(this);

        //头部
        rvHomeList.addHeaderView(view_head);

        // 用于设置宽高
        LinearLayout.LayoutParams headBannerLinearParams = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.334));
        // The banner is as wide as the screen and 0.334 times as tall, cut to an int: a 1080 px
        // wide screen gives a 360 px tall banner.
        fb_head_banner.setLayoutParams(headBannerLinearParams);
        // Each marquee gets its own vertical LinearLayoutManager. The runnables read the first
        // visible position from these same instances.
        linearLayoutManagerCompete = new LinearLayoutManager(getActivity());
        rv_compete_marque.setLayoutManager(linearLayoutManagerCompete);
        linearLayoutManagerActive = new LinearLayoutManager(getActivity());
        rv_active_marque.setLayoutManager(linearLayoutManagerActive);
        // Returning true consumes every touch on the marquee list, so it is not scrolled by
        // dragging and only the timed runnable moves it.
        rv_compete_marque.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return true;
            }
        });

        rv_active_marque.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return true;
            }
        });
        // Ticks use SNAP_TO_START so the target row lines up with the top edge. The speed is
        // 14/density ms per pixel: at density 3 that is about 4.67 ms per pixel, so a 200 px row
        // takes about 933 ms, well inside the 2500 ms tick.
        mCompeteScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 14f / displayMetrics.density;
            }
        };

        // Same snapping and speed as the competition scroller, kept as a separate instance for the
        // activity marquee.
        mActiveScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 14f / displayMetrics.density;
            }
        };

        homeCompeteMarqueAdapter = new HomeMarqueAdapter(getActivity());
        rv_compete_marque.setAdapter(homeCompeteMarqueAdapter);
        homeActiveMarqueAdapter = new HomeMarqueAdapter(getActivity());
        rv_active_marque.setAdapter(homeActiveMarqueAdapter);

        // Main list layout and adapter. HomeAdapter receives this fragment as its callback, for
        // the more links and organizer load-more.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvHomeList.setLayoutManager(linearLayoutManager);
        homeAdapter = new HomeAdapter(getActivity(), this);
        rvHomeList.setAdapter(homeAdapter);

        // srlRefresh's pull goes to onRefresh. rvHomeList's own refresh callback,
        // onRecyclerViewRefresh, is empty, so pull-to-refresh is handled by the outer layout.
        srlRefresh.setOnRefreshListener(this);

        //跑马灯点击回调
        homeCompeteMarqueAdapter.setOnMarqueItemClick(this);
        homeActiveMarqueAdapter.setOnMarqueItemClick(this);

        //点击更多
        homeAdapter.setOnItemClick(this);

        //轮播图点击
        fb_head_banner.setOnItemClickListener(this);
        // Enables paging at the bottom of the list; reaching it calls onRecyclerViewLoadMore.
        rvHomeList.setLoadMoreEnabled(true);
        rvHomeList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_choiceness;
    }

    @Override
    protected void initData() {
        // The home request goes out first. mFlyBanner must exist before setBannerData clears it
        // when the response arrives, and api must exist before any icon tap calls goMiniProject.
        iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        mFlyBanner = new ArrayList<>();
        initWxData();
    }

    /**
     * Retry from the error view sends the same home request as a pull-to-refresh.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
                break;
            default:
                break;
        }
    }

    /**
     * 頭部banner的點擊事件
     *
     * @param banner
     * @param model
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // position indexes mFlyBanner, which setBannerData fills in banner order. Each source_type
        // string picks a destination and the extra key that destination reads; for example "10"
        // opens competition detail with c_id set to the source id.
        MobclickAgent.onEvent(getActivity(), "home_banner_onclick");
        if ("2".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            intent.putExtra("thread_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("3".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("journal_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("4".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
            intent.putExtra("a_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("10".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            intent.putExtra("c_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("101".equals(mFlyBanner.get(position).getSource_type())) {
            // Type 101: URLs that contain the redirect path are mapped to a native screen by
            // WebRedirectAppPageUtils; any other URL opens in H5Activity tagged with source
            // banner.
            if (mFlyBanner.get(position).getUrl().contains("redirect_app_page/index")) {
                WebRedirectAppPageUtils.jumpToAPPActivity(getActivity(), getActivity(), mFlyBanner.get(position).getUrl());
            } else {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", mFlyBanner.get(position).getUrl());
                intent.putExtra("intent_source", "banner");
                startActivity(intent);
            }
        } else if ("12".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
            intent.putExtra("intent_goodsId", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("13".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), CollegeLessonDetailActivity.class);
            // Type 13 passes the course id through LoginUtil instead of an Intent extra, so the
            // lesson detail screen has to read it from there.
            LoginUtil.setCourseId(mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("16".equals(mFlyBanner.get(position).getSource_type())) {
            // Type 16 needs a login. Without one, the login flow starts from this fragment and the
            // feedback screen is not opened.
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
            Intent intent = new Intent(getActivity(), FeedBackActivity.class);
            startActivity(intent);
        } else if ("17".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), TourActivity.class);
            startActivity(intent);
        } else if ("18".equals(mFlyBanner.get(position).getSource_type())) {
            Intent intent = new Intent(getActivity(), H5TourActivity.class);
            // Type 18: the banner URL goes through HttpUtil.getRequestURLUseHttp with no
            // parameters before it reaches the tour page.
            intent.putExtra("url", HttpUtil.getRequestURLUseHttp(mFlyBanner.get(position).getUrl(), null));
            startActivity(intent);
        } else if ("19".equals(mFlyBanner.get(position).getSource_type())) {
            // Type 19 leaves the app and hands the URL to whatever handles ACTION_VIEW, through
            // onLaunchUrl.
            onLaunchUrl(mFlyBanner.get(position).getUrl());
        } else {
            // Any source type not listed above only shows a coming-soon toast.
            ToastsUtils.toastCenter(getActivity(), "敬请期待，努力研发ing");
        }
    }

    /**
     * 下拉刷新的回调
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Saves the layout so finishRefresh can stop its spinner once the response arrives.
        this.refreshlayout = refreshlayout;
        MobclickAgent.onEvent(getActivity(),"home_heatured_enter");
        iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
    }

    @Override
    public void getError(String error) {
        finishRefresh();
        refreshUI();
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Among the IContract.IView callbacks here, only getError, organizerRecommendList, getHomeData
     * and getMoreArticleList do any work; the rest are empty because this screen never makes those
     * requests.
     */
    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {
        // A successful organizer page is appended to the adapter. On failure the counter steps
        // back one page, so the next load-more asks for the same page again: after page 3 fails,
        // organizer_page returns to 2 and the next call requests 3.
        if (code == 200) {
            homeAdapter.loadOrganizerMore(list);
        } else {
            if (organizer_page > 1) {
                organizer_page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {


    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean
            activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean>
                                        aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean
            company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean>
            listBeanList, int totalPage) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean>
            careList, int totalNum, int totalPage, String dayMessage, int follows, boolean
                                        isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int
            questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean>
                                            searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean>
                                            searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    /**
     * Handles the full home payload. It ends the loading and refresh states, handles auth error
     * codes, and on code 200 rebuilds every header section and the adapter data in place.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String
            avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData,
                              List<HomeDataBean.DataBean.WebIndexData> webSidebarData,
                              HomeDataBean.DataBean.ServerListBean serverList,
                              HomeDataBean.DataBean.JobListBean jobList,
                              HomeDataBean.DataBean.NewsListBean newsList) {

        // Loading and refresh are ended before branching, so every result code, including auth
        // failures, stops the spinners.
        isLoadingViewVisible(View.GONE);
        finishRefresh();
        // Codes 1001, 1002 and 1003 log the user out, open login from this fragment, show the
        // server message and hide the completion card. The home data is then fetched again with
        // whatever token LoginUtil returns after logout.
        if (code == 1001 || code == 1002 || code == 1003) {
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), error);
            rl_complete_info.setVisibility(View.GONE);
            iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        } else {
            if (code == 200) {
                isErrorViewVisible(View.GONE);
                // A fresh load restarts article paging: page goes back to 0 and the article and
                // organizer page counts come from this payload.
                page = 0;
                totalPager = articleTotalPage;
                this.organizer_total_page = organizerTotalPage;
                this.organizer_limit = organizerLimit;
                // A uid of "0" hides the profile completion card. Otherwise the card shows
                // only when isShowReplenish is 1.
                if (uid.equals("0")) {
                    rl_complete_info.setVisibility(View.GONE);
                } else {
                    if (isShowReplenish == 1) {
                        rl_complete_info.setVisibility(View.VISIBLE);
                        GlideLoadUtils.getInstance().glideLoadCircleImage(getActivity(), avatar, iv_complete_head, R.mipmap.icon_place_head);
                        // With an empty realName the greeting falls back to a generic label plus
                        // the uid. For example, uid 42 reads "Hi，用户42".
                        if (!realName.equals("")) {
                            tv_complete_title.setText("Hi，" + realName);
                        } else {
                            tv_complete_title.setText("Hi，" + "用户" + uid);
                        }
                    } else {
                        rl_complete_info.setVisibility(View.GONE);
                    }
                }
                // A marquee is shown only when it has entries; otherwise it is hidden and its loop
                // is not restarted.
                if (contestEnterUserList.size() > 0) {
                    rl_compete_marque.setVisibility(View.VISIBLE);
                    homeCompeteMarqueAdapter.setNewData(contestEnterUserList);
                    // Removing the pending tick before posting a new one keeps exactly one loop
                    // per marquee. Without it, each refresh would add another chain and the
                    // scrolling would speed up.
                    handlerCompete.removeCallbacks(runnableCompete);
                    handlerCompete.postDelayed(runnableCompete, 2500);
                } else {
                    rl_compete_marque.setVisibility(View.GONE);
                }
                if (activeEnterUserList.size() > 0) {
                    rl_active_marque.setVisibility(View.VISIBLE);
                    homeActiveMarqueAdapter.setNewData(activeEnterUserList);
                    handlerActive.removeCallbacks(runnableActive);
                    handlerActive.postDelayed(runnableActive, 2500);
                } else {
                    rl_active_marque.setVisibility(View.GONE);
                }

                //setBanner
                setBannerData(topBanner);

                // The icon grid is hidden for an empty icon list. Otherwise it gets five as its
                // page size, a click listener and then the icons.
                if (indexIconList.size() == 0) {
                    ll_viewpager.setVisibility(View.GONE);
                } else {
                    ll_viewpager.setVisibility(View.VISIBLE);
                    gvp_viewpager.setPageSize(5);
                    // The listener is rebuilt on every load and captures this response's
                    // trafficUrl and trafficH5Url, which the type 3 and 16 icons pass on.
                    gvp_viewpager.setGridItemClickListener(new GridItemClickListener() {
                        @Override
                        public void click(int pagePos, int position, IndexIconBean iconBean) {
                            /**
                             * jump_type:  1   h5跳转
                             *             2   内部跳转
                             *             3   小程序跳转
                             *             4   外链跳转
                             */
                            MobclickAgent.onEvent(getActivity(), "shouye_jingangqu_" + iconBean.getTracking() + "_enter");

                            // Branches on jump_type first and then, for internal jumps, on type;
                            // every comparison is an exact string match.
                            if (iconBean.getJump_type().equals("1")) {
                                Intent intent = new Intent(getActivity(), H5VajraDetailActivity.class);
                                intent.putExtra("intent_h5_url", iconBean.getH5_url());
                                startActivity(intent);
                            } else if (iconBean.getJump_type().equals("3")) {
                                // Jump type 3: the icon's h5_url becomes the mini program path and
                                // its appid becomes the program user name passed to goMiniProject.
                                goMiniProject(iconBean.getH5_url(), iconBean.getAppid());
                            } else if (iconBean.getJump_type().equals("4")) {

                                // Jump type 4: type 19 opens the URL outside the app; any other
                                // type goes through WebRedirectAppPageUtils.
                                if (iconBean.getType().equals("19")) {
                                    String url = iconBean.getH5_url();
                                    onLaunchUrl(url);
                                } else {
                                    WebRedirectAppPageUtils.jumpToAPPActivity(getActivity(), getActivity(), iconBean.getH5_url());
                                }

                            } else if (iconBean.getJump_type().equals("2")) {
                                // Internal jumps: each type opens a fixed screen, and a few pass
                                // extras taken from the icon or from the response.
                                if (iconBean.getType().equals("2")) {
                                    Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                                    intent.putExtra("intent_position", 0);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("3")) {
                                    Intent intent = new Intent(getActivity(), KongMoreActivity.class);
                                    intent.putExtra("intent_url", trafficUrl);
                                    intent.putExtra("intent_h5_url", trafficH5Url);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("4")) {
                                    Intent intent = new Intent(getActivity(), GradeSearchActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("5")) {
                                    Intent intent = new Intent(getActivity(), DocumentDownloadActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("6")) {
                                    Intent intent = new Intent(getActivity(), CertificateVerifyOneActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("7")) {
                                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                                    intent.putExtra("intent_topic_id", iconBean.getType_id());
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("8")) {
                                    Intent intent = new Intent(getActivity(), LessonExcelActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("9")) {
                                    Intent intent = new Intent(getActivity(), CompetitionActivity.class);
                                    intent.putExtra("intent_title", "找竞赛");
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("10")) {
                                    Intent intent = new Intent(getActivity(), JoinGroupActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("11")) {
                                    // Type 11 launches a mini program even though it is an
                                    // internal jump, using the same arguments as jump type 3.
                                    goMiniProject(iconBean.getH5_url(), iconBean.getAppid());
                                } else if (iconBean.getType().equals("12")) {
                                    Intent intent = new Intent(getActivity(), LiveActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("13")) {
                                    Intent intent = new Intent(getActivity(), TakeTestActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("14")) {
                                    Intent intent = new Intent(getActivity(), TourActivity.class);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("15")) {
                                    Intent intent = new Intent(getActivity(), ActiveActivity.class);
                                    intent.putExtra("intent_title", "找活动");
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("16")) {
                                    Intent intent = new Intent(getActivity(), TopicPageActivity.class);
                                    intent.putExtra("intent_url", trafficUrl);
                                    intent.putExtra("intent_h5_url", trafficH5Url);
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("17")) {
                                    WebRedirectAppPageUtils.jumpToAPPActivity(getActivity(), getActivity(), iconBean.getH5_url());
                                } else if (iconBean.getType().equals("18")) {
                                    Intent intent = new Intent(getActivity(), H5IndustryActivity.class);
                                    intent.putExtra("intent_title", iconBean.getTitle());
                                    // The industry page gets the icon's title plus its URL
                                    // converted by HttpUtil.getRequestURLUseHttp.
                                    intent.putExtra("intent_h5_url", HttpUtil.getRequestURLUseHttp(iconBean.getH5_url(), null));
                                    startActivity(intent);
                                } else if (iconBean.getType().equals("19")) {
                                    onLaunchUrl(iconBean.getH5_url());
                                } else if (iconBean.getType().equals("20")) {
                                    Intent intent = new Intent(getActivity(), StudyActivity.class);
                                    startActivity(intent);
                                } else {
                                    // Unknown internal types only show the coming-soon toast.
                                    ToastsUtils.toastCenter(getActivity(), "敬请期待，努力研发ing");
                                }

                            }
                        }
                    });
                    // init receives the icons after the listener is set, so taps on the new grid
                    // already use this listener.
                    gvp_viewpager.init(indexIconList);
                }
                // Both pager view lists are recreated. The page groups come from the helpers
                // below, so the pagers never hold stale pages from an earlier load.
                competeViews = new ArrayList<>();
                activeViews = new ArrayList<>();
                competeList = new ArrayList<>();
                activeList = new ArrayList<>();
                competeList = groupCompeteList(hotWatchList);
                activeList = groupActiveList(hotActiveList);

                // Each group of up to five items gets its own inflated page with a RecyclerView
                // and a fresh adapter. 12 competitions give 3 pages.
                for (int i = 0; i < competeList.size(); i++) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_compete_child_layout, null);
                    RecyclerView rv_competition_list = view.findViewById(R.id.rv_competition_list);
                    LinearLayoutManager competeManager = new LinearLayoutManager(getActivity());
                    rv_competition_list.setLayoutManager(competeManager);
                    HomeCompetitionAdapter homeCompetitionAdapter = new HomeCompetitionAdapter(competeList.get(i), getActivity());
                    rv_competition_list.setAdapter(homeCompetitionAdapter);
                    competeViews.add(view);
                }
                for (int i = 0; i < activeList.size(); i++) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_active_child_layout, null);
                    RecyclerView rv_active_list = view.findViewById(R.id.rv_active_list);
                    LinearLayoutManager activeManager = new LinearLayoutManager(getActivity());
                    rv_active_list.setLayoutManager(activeManager);
                    HomeActiveAdapter homeActiveAdapter = new HomeActiveAdapter(activeList.get(i), getActivity());
                    rv_active_list.setAdapter(homeActiveAdapter);
                    activeViews.add(view);
                }
                // New pager adapters replace the old ones, so an earlier page count cannot leak
                // into this load.
                BasePagerAdapter vp_adapter = new BasePagerAdapter(competeViews);
                vp_pager_compete.setAdapter(vp_adapter);
                BasePagerAdapter active_adapter = new BasePagerAdapter(activeViews);
                vp_pager_active.setAdapter(active_adapter);
                // Must run after competeList and activeList are set here, because setOvalLayout
                // sizes the dot rows from them.
                setOvalLayout();
                // The lower list takes the sections from this payload plus the student story list
                // held by HomePromoDataCache.
                homeAdapter.setNewData(recommendJournalList, hotList, topicList, recommendCourseList, organizerList, qualityArticleList, isShowTraffic, trafficUrl,
                        trafficBanner, trafficH5Url, serverList, jobList, newsList, HomePromoDataCache.getStudentStoryList());
                // Only the first web index entry is drawn, and onClickWebIndexData routes taps on
                // it. With no entries the image is hidden, and a tap does nothing.
                this.web_index_data = webIndexData;
                if (webIndexData == null || webIndexData.isEmpty()) {
                    iv_compete_image.setVisibility(View.GONE);
                } else {
                    iv_compete_image.setVisibility(View.VISIBLE);
                    GlideLoadUtils.getInstance().glideLoadImage(getActivity(), webIndexData.get(0).getImg_url(), iv_compete_image, 0);
                }

                // Runs last, so a failure in the float window setup cannot stop the header and
                // list above from updating.
                updateFloatWindowAfterDataLoaded(webSidebarData);

            } else if (code == 1002) {
                LoginUtil.logout(getContext(), getActivity());
                LoginUtil.goFragmentLogin(this, getActivity());
            } else {
                // Any other code shows the server message and leaves the previous content on
                // screen.
                ToastsUtils.toastCenter(getActivity(), error);
            }
        }
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * 上拉加载更多的回调
     */
    @Override
    public void onRecyclerViewLoadMore() {
        // The page number advances before the check. With totalPager 3, calls request pages 1, 2
        // and 3; the fourth call sets no-more instead of requesting.
        page++;
        if (page > totalPager) {
            rvHomeList.setNoMoreDate(true);
        } else {
            iPresenter.getMoreArticleList(page, limit);
        }
    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {
        // Ends load-more and hides loading first, so the footer stops spinning whatever the
        // result.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            homeAdapter.loadArticleMore(list);
            // A one-page total means there is nothing further, so no-more is set at once.
            if (totalPage == 1) {
                rvHomeList.setNoMoreDate(true);
            }
        } else {
            // On failure page steps back, so the next load-more asks for the same page again
            // instead of skipping it.
            if (page > 0) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked. A denial opens a dialog whose message
        // PermissionDialogUtil looks up by request code.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(getActivity()).builder()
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
                            // The positive button sends the user to the app's system settings,
                            // where the permission can be granted by hand.
                            PermissionDialogUtil.goToAppSetting(getActivity());
                        }
                    }).show();
        }
    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean>
            enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    private void isLoadingViewVisible(int visibility) {
        // The bound views can be null outside the view's lifetime, so visibility changes are
        // skipped then.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    public void setOnMarqueItem(View v, HomeDataBean.DataBean.EnterUserBean enterUserBean) {
        // Marquee entries with type "contest" open competition detail; every other type opens
        // activity detail, with the same id passed under that screen's key.
        if (enterUserBean.getType().equals("contest")) {
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            intent.putExtra("c_id", enterUserBean.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
            intent.putExtra("a_id", enterUserBean.getId());
            startActivity(intent);
        }
    }

    @Override
    public void setOnItem(View v, int position) {
        // Routes the more links inside HomeAdapter rows by view id; other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_community_more:
                Intent communityIntent = new Intent(getActivity(), CommunityActivity.class);
                communityIntent.putExtra("intent_source", 1);
                startActivity(communityIntent);
                break;
            case R.id.tv_organizers_more:
                Intent moreIntent = new Intent(getActivity(), RecommendOrganizerActivity.class);
                startActivity(moreIntent);
                break;
            case R.id.tv_scholar_more:
                // The scholar interview column is a tab inside MainActivity, so this does nothing
                // when another activity hosts the fragment.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).navigateToNewsColumn("学霸专访");
                }
                break;
            case R.id.tv_lesson_more:
                Intent lessonIntent = new Intent(getActivity(), LessonActivity.class);
                startActivity(lessonIntent);
                break;
            case R.id.tv_job_more:
                Intent jobIntent = new Intent(getActivity(), JobActivity.class);
                startActivity(jobIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnOrganizerLoadMore() {
        // The counter advances before the check. With a total of 3, pages 2 and 3 are requested,
        // and each later call only increments it without sending a request.
        organizer_page = organizer_page + 1;
        if (organizer_page <= organizer_total_page) {
            iPresenter.organizerRecommendList(organizer_page, organizer_limit);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and result code 1 reloads the home data; any other result
        // is ignored.
        if (requestCode == 1 && resultCode == 1) {
            iPresenter.getHomeData(LoginUtil.getSaikrApiToken(), SKApp.getInstance().getVersionName());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, releases the list and stops both marquee loops, so no tick
        // runs against a destroyed view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvHomeList != null) {
            rvHomeList.destroy();
            rvHomeList = null;
        }
        // 停止自动播放
        stopAuto();
    }


    /**
     * 結束刷新狀態
     */
    public void refreshUI() {
        // Ends whichever state the main list itself is in, load-more or refresh. The outer
        // SmartRefreshLayout is handled by finishRefresh.
        if (rvHomeList != null) {
            if (rvHomeList.isLoading()) {
                rvHomeList.loadMoreComplete();
            } else if (rvHomeList.isRefreshing()) {
                rvHomeList.refreshComplete();
            }
        }
    }

    /**
     * 結束刷新狀態
     */
    public void finishRefresh() {
        // Acts only after onRefresh has stored the layout and only while it is still refreshing.
        // It then ends both the list's refresh state and the outer spinner.
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                rvHomeList.refreshComplete();
                refreshlayout.finishRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int childHight;
        switch (v.getId()) {
            case R.id.iv_compete_image:
                onClickWebIndexData(web_index_data);
                break;
            case R.id.iv_compete_fold_expand:
                // Row height is read from the marquee's first child, so the list must already have
                // laid out at least one row.
                childHight = rv_compete_marque.getChildAt(0).getHeight();
                // A 100 px row gives 100 px when folded and 500 px when expanded; the arrow icon
                // flips with each toggle.
                if (typeCompete == 1) {
                    iv_compete_fold_expand.setImageResource(R.mipmap.icon_arrow_bottom);
                    ViewGroup.LayoutParams layoutParams = rv_compete_marque.getLayoutParams();
                    layoutParams.height = childHight * 1;
                    rv_compete_marque.setLayoutParams(layoutParams);
                    typeCompete = 5;
                } else if (typeCompete == 5) {
                    iv_compete_fold_expand.setImageResource(R.mipmap.icon_arrow_top);
                    ViewGroup.LayoutParams layoutParams = rv_compete_marque.getLayoutParams();
                    layoutParams.height = childHight * 5;
                    rv_compete_marque.setLayoutParams(layoutParams);
                    typeCompete = 1;
                }
                break;
            case R.id.iv_active_fold_expand:
                childHight = rv_active_marque.getChildAt(0).getHeight();
                if (typeActive == 1) {
                    iv_active_fold_expand.setImageResource(R.mipmap.icon_arrow_bottom);
                    ViewGroup.LayoutParams layoutParams = rv_active_marque.getLayoutParams();
                    layoutParams.height = childHight * 1;
                    rv_active_marque.setLayoutParams(layoutParams);
                    typeActive = 5;
                } else if (typeActive == 5) {
                    iv_active_fold_expand.setImageResource(R.mipmap.icon_arrow_top);
                    ViewGroup.LayoutParams layoutParams = rv_active_marque.getLayoutParams();
                    layoutParams.height = childHight * 5;
                    rv_active_marque.setLayoutParams(layoutParams);
                    typeActive = 1;
                }
                break;
            case R.id.tv_complete_go:
                Intent intent = new Intent(getActivity(), SelectUserRoleActivity.class);
                intent.putExtra("intent_source", "complete");
                // The role screen opens in completion mode with the user's current role id.
                intent.putExtra("intent_role_id", LoginUtil.getRole_id());
                startActivity(intent);
                break;
            case R.id.tv_competition_more:
                // Analytics events are logged before opening the full competition or activity
                // lists.
                MobclickAgent.onEvent(getActivity(), "shouye_jingxuan_tuijianjingsai_gengduo_onclick");
                Intent competitionIntent = new Intent(getActivity(), CompetitionActivity.class);
                startActivity(competitionIntent);
                break;
            case R.id.tv_active_more:
                MobclickAgent.onEvent(getActivity(), "shouye_jingxuan_tuijianhuodong_gengduo_onclick");
                Intent activeIntent = new Intent(getActivity(), ActiveActivity.class);
                startActivity(activeIntent);
                break;
            default:
                break;
        }
    }


    private void onClickWebIndexData(List<HomeDataBean.DataBean.WebIndexData> web_index_data) {
        // Acts only on the first entry, and only for source types 1 to 4; any other type does
        // nothing. These type numbers differ from the banner's: here "1" means a competition,
        // where the banner uses "10".
        if (web_index_data == null || web_index_data.isEmpty()) {
            return;
        }
        String source_id = web_index_data.get(0).getSource_id();
        String url = web_index_data.get(0).getUrl();
        if ("1".equals(web_index_data.get(0).getSource_type())) {
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            intent.putExtra("c_id", source_id);
            startActivity(intent);
        } else if ("2".equals(web_index_data.get(0).getSource_type())) {
            Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
            intent.putExtra("a_id", source_id);
            startActivity(intent);
        } else if ("3".equals(web_index_data.get(0).getSource_type())) {
            Intent intent = new Intent(getActivity(), H5Activity.class);
            // The H5 page gets its URL under intent_h5_url here, while banner taps use the key url
            // for the same screen.
            intent.putExtra("intent_h5_url", url);
            intent.putExtra("intent_source", "other");
            startActivity(intent);
        } else if ("4".equals(web_index_data.get(0).getSource_type())) {
            onLaunchUrl(web_index_data.get(0).getUrl());
        }
    }


    private void onLaunchUrl(String urlStr) {
        // Builds an ACTION_VIEW intent in the browsable category, so the URL opens in an outside
        // app such as a browser.
        Uri uri = Uri.parse(urlStr);
        if (uri == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // NEW_TASK starts the target in its own task instead of on this fragment's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 停止自动播放
     */
    private void stopAuto() {
        // Removes pending ticks from both marquee handlers. A fresh load posts them again.
        handlerCompete.removeCallbacks(runnableCompete);
        handlerActive.removeCallbacks(runnableActive);
    }

    @Override
    public void onResume() {
        // Banner autoplay starts on every resume and stops in onStop, so it only runs while the
        // screen is visible.
        super.onResume();
        // 开始自动播放
        fb_head_banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束自动播放
        fb_head_banner.stopAutoPlay();
    }

    private void setBannerData(List<HomeDataBean.DataBean.TopBannerBean> topBannerBeanList) {
        // The list is cleared and refilled so its indices match the new banner data exactly; the
        // click listener is set again each time.
        mFlyBanner.clear();
        for (int i = 0; i < topBannerBeanList.size(); i++) {
            HomeDataBean.DataBean.TopBannerBean topBannerBean = topBannerBeanList.get(i);
            mFlyBanner.add(new MineBannerBean(topBannerBean.getSource_type(), topBannerBean.getSource_id(), topBannerBean.getImg_url(), topBannerBean.getTitle(), topBannerBean.getSummary(), topBannerBean.getUrl()));
        }
        // 也可以调用这个方法设置数据数组
        fb_head_banner.setBannerData(mFlyBanner);
        fb_head_banner.setOnItemClickListener(ChoicenessFragment.this);
        //加载广告图片
        fb_head_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Images are loaded by position from mFlyBanner with rounded corners of radius 30
                // and a placeholder image.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), mFlyBanner.get(position).getImg_url(), (ImageView) view, R.mipmap.place_lesson_image, 30);
            }
        });
    }


    /**
     * Page groups of the latest load. setOvalLayout reads their sizes to decide on dots, and the
     * page views are built from them.
     */
    private List<List<HomeDataBean.DataBean.HotWatchBean>> competeList;
    private List<List<HomeDataBean.DataBean.HotActivityBean>> activeList;

    /**
     * 将list按每组不超过N进行分组
     */
    public List<List<HomeDataBean.DataBean.HotWatchBean>> groupCompeteList(List<HomeDataBean.DataBean.HotWatchBean> hotWatchList) {
        // Splits the list into consecutive pages of at most five. For 12 items: start 0 takes 5,
        // start 5 takes 5, start 10 takes the remaining 2, giving 3 pages. An empty list gives no
        // pages.
        int skip = 5;
        int LIMIT = hotWatchList.size();
        List<List<HomeDataBean.DataBean.HotWatchBean>> CompeteRecommendList = new ArrayList<>();
        int start = 0;
        while (start < hotWatchList.size()) {
            //位置后移
            int memeber = LIMIT;
            // A full page of five fits when start plus five stays within the size; otherwise the
            // page takes only what is left.
            if ((start + skip) <= LIMIT) {
                memeber = skip;
            } else {
                int signrestLng = LIMIT - start;
                memeber = signrestLng;
            }
            // subList returns views that share elements with hotWatchList, so the groups follow
            // that list rather than copying it.
            CompeteRecommendList.add(hotWatchList.subList(start, start + memeber));

            start = start + memeber;
        }
        return CompeteRecommendList;
    }

    /**
     * 将list按每组不超过N进行分组
     */
    public List<List<HomeDataBean.DataBean.HotActivityBean>> groupActiveList(List<HomeDataBean.DataBean.HotActivityBean> hotActivityBeanList) {
        // Same grouping into pages of at most five, applied to the activity list.
        int skip = 5;
        int LIMIT = hotActivityBeanList.size();
        List<List<HomeDataBean.DataBean.HotActivityBean>> ActiveRecommendList = new ArrayList<>();
        int start = 0;
        while (start < hotActivityBeanList.size()) {
            //位置后移
            int memeber = LIMIT;
            if ((start + skip) <= LIMIT) {
                memeber = skip;
            } else {
                int signrestLng = LIMIT - start;
                memeber = signrestLng;
            }
            ActiveRecommendList.add(hotActivityBeanList.subList(start, start + memeber));

            start = start + memeber;
        }
        return ActiveRecommendList;
    }

    private void setOvalLayout() {
        // Both indexes start at 0 to match the first dot being selected below.
        curIndexCompete = 0;
        curIndexActive = 0;

        // The old dots are removed first, so repeated loads do not pile up indicators.
        ll_dot_compete.removeAllViews();
        // 有多个页面才添加小圆点
        if (competeList.size() > 1) {
            for (int i = 0; i < competeList.size(); i++) {
                View dotView = LayoutInflater.from(getActivity()).inflate(R.layout.dot, null);
                ll_dot_compete.addView(dotView);
            }
            // 实现默认第一张图被选中的效果
            // 为ViewPager添加滑动监听事件，目的是监听滑动变换小圆点
            ll_dot_compete.getChildAt(0).findViewById(R.id.v_dot).setSelected(true);
            // On a page change the previous dot is deselected and the new one selected, and the
            // index is stored so the next change knows what to clear.
            vp_pager_compete.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    ll_dot_compete.getChildAt(curIndexCompete).findViewById(R.id.v_dot).setSelected(false);
                    ll_dot_compete.getChildAt(position).findViewById(R.id.v_dot).setSelected(true);
                    curIndexCompete = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Same dot setup for the activity pager; it only gets dots when there are two or more
        // pages.
        ll_dot_active.removeAllViews();
        if (activeList.size() > 1) {
            for (int i = 0; i < activeList.size(); i++) {
                View dotView = LayoutInflater.from(getActivity()).inflate(R.layout.dot, null);
                ll_dot_active.addView(dotView);
            }
            ll_dot_active.getChildAt(0).findViewById(R.id.v_dot).setSelected(true);
            vp_pager_active.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    ll_dot_active.getChildAt(curIndexActive).findViewById(R.id.v_dot).setSelected(false);
                    ll_dot_active.getChildAt(position).findViewById(R.id.v_dot).setSelected(true);
                    curIndexActive = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    //接入微信开放平台
    public void initWxData() {
        // Creates the handle that goMiniProject uses to launch mini programs.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    /**
     * 拉起小程序页面
     */
    public void goMiniProject(String wxUrl, String username) {
        // Launching needs the WeChat app to be installed; without it only a short toast is shown.
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = username; // 填小程序原始id
            // The caller's URL becomes the path inside the mini program. The release type opens
            // the published build.
            req.path = wxUrl;
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(getActivity(), "请安装微信app后开启", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateFloatWindowAfterDataLoaded(List<HomeDataBean.DataBean.WebIndexData> web_sidebar_data) {
        // Only runs when hosted by MainActivity. Any exception is printed and swallowed, so it
        // cannot escape from getHomeData.
        try {
            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                GlobalFloatWindow.FloatWindowConfig floatConfig = createFloatWindowConfigFromApiData(web_sidebar_data);
                mainActivity.updateFloatWindowConfig(floatConfig);
                // The second float window is built from HomePromoDataCache, not from this
                // response.
                List<HomeDataBean.DataBean.WebIndexData> webAppBy = HomePromoDataCache.getWebAppBy();
                BaoyanFloatWindow.Config config = createBaoyanFloatConfig(webAppBy);
                mainActivity.updateBaoyanFloatWindowConfig(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BaoyanFloatWindow.Config createBaoyanFloatConfig(List<HomeDataBean.DataBean.WebIndexData> webAppBy) {
        BaoyanFloatWindow.Config config = new BaoyanFloatWindow.Config();
        // With no entries, or a first entry without an image, the window is hidden and no other
        // field is filled.
        if (webAppBy == null || webAppBy.isEmpty()) {
            config.shouldShow = false;
            return config;
        }
        HomeDataBean.DataBean.WebIndexData first = webAppBy.get(0);
        if (TextUtils.isEmpty(first.getImg_url())) {
            config.shouldShow = false;
            return config;
        }
        config.shouldShow = true;
        config.imageUrl = first.getImg_url();
        // A null URL becomes an empty string, so wxUrl is never null once the window is shown.
        config.wxUrl = first.getUrl() != null ? first.getUrl() : "";
        // The poster falls back to the float image when the entry has no QR code.
        config.posterUrl = TextUtils.isEmpty(first.getQr_code()) ? first.getImg_url() : first.getQr_code();
        config.imgWidth = first.getImg_width();
        config.imgHeight = first.getImg_height();
        String sourceId = first.getSource_id();
        // The share row is shown only when the first entry's source id equals the one fixed id
        // compared here; a null id hides it.
        config.showFilingShareRow = sourceId != null && sourceId.equals("57620");
        config.sourceType = first.getSource_type();
        return config;
    }


    /**
     * 从首页接口数据创建悬浮窗配置
     */
    private GlobalFloatWindow.FloatWindowConfig createFloatWindowConfigFromApiData(final List<HomeDataBean.DataBean.WebIndexData> web_sidebar_data) {
        GlobalFloatWindow.FloatWindowConfig config = new GlobalFloatWindow.FloatWindowConfig();

        // The sidebar window is shown only when the list has at least one entry, and only the
        // first entry is used.
        config.shouldShow = web_sidebar_data != null && !web_sidebar_data.isEmpty();

        if (config.shouldShow && web_sidebar_data != null) {
            HomeDataBean.DataBean.WebIndexData webData = web_sidebar_data.get(0);
            config.imageUrl = webData.getImg_url();
            config.jumpUrl = webData.getUrl();
            config.title = webData.getButton_name();
            config.sourceType = webData.getSource_type();
            config.qrCodeUrl = webData.getQr_code();
            // 解析display_range
            try {
                // display_range is parsed as an int. "3" gives 3; an empty or null string gives 2,
                // and text such as "abc" throws NumberFormatException, which is caught and also
                // gives 2.
                String displayRangeStr = webData.getDisplay_range();
                if (displayRangeStr != null && !displayRangeStr.isEmpty()) {
                    config.displayRange = Integer.parseInt(displayRangeStr);
                } else {
                    config.displayRange = 2; // 默认值
                }
            } catch (Exception e) {
                e.printStackTrace();
                config.displayRange = 2; // 默认值
            }

            // Source type 5 gets no click listener here. Every other type routes taps through
            // onClickWebIndexData with this same sidebar list.
            if (!"5".equals(config.sourceType)) {
                config.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickWebIndexData(web_sidebar_data);
                    }
                };
            }
        }

        return config;
    }
}
