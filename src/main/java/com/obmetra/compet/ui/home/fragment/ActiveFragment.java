package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.adapter.ActiveListAdapter;
import com.obmetra.compet.ui.home.adapter.HotCityAdapter;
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
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DateTimePickDialogUtil;
import com.obmetra.compet.view.RadioGroup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab that lists activities with pull-to-refresh and paging, plus a filter drop-down and a
 * hot-city drop-down. It implements the presenter's whole view contract, but only the activity
 * list, banner and city callbacks do any work here.
 */
public class ActiveFragment extends BaseFragment implements IContract.IView, View.OnClickListener, XBanner.OnItemClickListener, ActiveListAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, HotCityAdapter.onItem, PopupWindow.OnDismissListener {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    private ActiveListAdapter activeListAdapter;
    private IContract.IPresenter iPresenter;
    private android.widget.LinearLayout ll_banner;
    /**
     * Page numbers start at 1. Every request that changes the filters or the city first resets
     * page to 1, so its response replaces the list instead of being appended to it.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request.
     */
    private int limit = 10;
    /**
     * Page count from the last successful list response. Load-more stops once page would go past
     * it.
     */
    private int totalPager;
    private String from = "4";
    private android.widget.TextView tv_emptyContent;
    private android.widget.ImageView iv_emptyImage;
    private View emptyLayout;
    private XBanner fb_banner;
    private List<BannerBean> bannerData;
    /**
     * Filter values sent with every list request. The clear button and the default radio options
     * both write "0", so "0" means no filter on that field.
     */
    private String active_time = "0";
    private String active_way = "0";
    private String active_type = "0";
    private String sort = "0";
    private android.widget.LinearLayout mCustomlayout;
    private RadioGroup mTimeGroup;
    private RadioGroup mIntrestGroup;
    private RadioGroup mOrderGroup;
    private RadioButton freeButton;
    private RadioButton lineOnButton;
    private RadioButton startTimeButton;
    private RadioButton endTimeButton;
    private TextView tvClearButton;
    private TextView tvOkButton;
    private View searchPopupView;
    private View vOutView;
    private PopupWindow searchPopupWindow;
    /**
     * Sent as "1" or "0". It mirrors the isFree toggle below.
     */
    private String is_free = "0";
    /**
     * City sent with each request until the user picks one from the city drop-down or the city
     * picker result.
     */
    private String city_name = "全国";
    /**
     * Custom date range. It is copied from the start and end buttons only when the filter is
     * confirmed, and sent as start + "-" + end. With no range the request carries just "-".
     */
    private String initStartDateTime = "";
    private String initEndDateTime = "";
    /**
     * Toggle state for the free and online buttons. A radio button does not uncheck itself on a
     * second tap, so these flags drive the toggle and uncheck the button by hand.
     */
    private boolean isFree = false;
    private boolean isOnline = false;
    /**
     * Last checked button in each filter group, kept so the clear button can uncheck it. Each
     * stays null until something in its group has been checked.
     */
    private RadioButton interButton;
    private RadioButton timButton;
    private RadioButton orderButton;
    private RecyclerView rv_list;
    private HotCityAdapter hotCityAdapter;
    private View cityPopupView;
    private View vOutView2;
    private PopupWindow cityPopupWindow;
    private View headerView;


    /**
     * Runs on the main thread, so the list can be touched directly. One message scrolls the list
     * to the top; the other starts an automatic refresh, which ends in onRecyclerViewRefresh. Any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        String message = refreshEvent.getMessage();
        if (message.equals("首页活动列表置顶")) {
            rvList.scrollToPosition(0);
        } else if (message.equals("刷新首页活动列表")) {
            rvList.setAutoRefresh();
        }
    }

    @Override
    protected void initView(View view) {
        // EventBus throws when the same subscriber is registered twice, so register only when not
        // already registered. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关活动~");
        //添加头部
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_item_active_head, null);
        //Banner
        fb_banner = headerView.findViewById(R.id.fb_banner);
        ll_banner = headerView.findViewById(R.id.ll_banner);
        // The banner fills the screen width, and its height is 0.32 of that width, truncated to
        // int. On a 1080 px wide screen that gives 1080 x 345.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.32));
        fb_banner.setLayoutParams(params);
        fb_banner.setOnItemClickListener(this);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        activeListAdapter = new ActiveListAdapter(getActivity());
        rvList.setAdapter(activeListAdapter);
        activeListAdapter.setOnItemClick(this);
        // Shown by the list while the adapter holds no rows.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        // Both drop-down views are built once here and reused. Only the PopupWindow around them is
        // created anew each time one is shown.
        initFilterWindow();
        initCityWindow();

    }

    @Override
    protected void initData() {
        // First page with the default filters, plus the hot-city list for the city drop-down.
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        iPresenter.getCityData();
    }


    @OnClick({R.id.iv_search, R.id.tv_city, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                showFilterPopupWindow();
                break;
            case R.id.tv_city:
                showCityPopupWindow();
                break;
            // Retry from the error view: show the loading view and request the first page again.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
                break;
        }
    }

    /**
     * position indexes bannerData. getActiveBanner sets bannerData from the same list it gives to
     * the banner, so the indexes match.
     */
    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
        intent.putExtra("a_id", bannerData.get(position).getActive_id());
        startActivity(intent);
    }

    @Override
    public void getError(String error) {
        // Only ends the refresh or load-more animation. The error view is not shown here.
        if (null != rvList && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        Log.d("请求失败", error);
    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citys) {
        // Only a code of 0 updates the city grid. Any other code leaves it unchanged.
        if (code == 0) {
            hotCityAdapter.setNewData(citys);
        }

    }

    @Override
    public void getActiveList(int code, String message, List<ActiveBean.DataBean.ActiveListBean> activeList, int rowCount, int totalPager) {
        // Both the loading view and the refresh or load-more animation are cleared before the code
        // is checked, whatever it is.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Codes 1003 and 1001 are treated as a lost login: login state is cleared, the login
        // screen is opened, the message is shown, and the first page is requested again.
        if (code == 1003 || code == 1001) {
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), message);
            page = 1;
            iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;

            // Page 1 replaces the adapter content (refresh, new filter, new city). Later pages are
            // appended.
            if (page == 1) {
                activeListAdapter.setNewData(activeList);
            } else {
                activeListAdapter.loadMore(activeList);
            }
            // A single-page result turns load-more off right away. With more pages,
            // onRecyclerViewLoadMore does the check.
            if (totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void getActiveBanner(int code, String message, List<BannerBean> banners) {
        // bannerData is replaced only on success. On an error code the previous banners and their
        // click targets stay.
        if (code == 0) {
            bannerData = banners;
            if (banners.size() > 0) {
                ll_banner.setVisibility(View.VISIBLE);
                fb_banner.setBannerData(banners);
                // The loader uses this call's list, which is the same list stored in bannerData.
                fb_banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Rounded corners with radius 20 and a placeholder image while the picture
                        // loads.
                        GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), banners.get(position).getImg_url(), (ImageView) view, R.mipmap.place_lesson_image, 20);
                    }
                });
            } else {
                ll_banner.setVisibility(View.GONE);
            }
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }


    /**
     * Click handler for the views inside both drop-downs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The outside area and the clear button share this case. The outside area only closes
            // the filter. Clear resets every filter to its default but leaves the drop-down open
            // and sends no request; the list changes only after tv_ok.
            case R.id.v_outView:
            case R.id.tv_clear:
                if (v.getId() == R.id.tv_clear) {
                    mCustomlayout.setVisibility(View.GONE);
                    endTimeButton.setChecked(false);
                    endTimeButton.setText("");
                    startTimeButton.setChecked(false);
                    startTimeButton.setText("");
                    active_time = "0";
                    active_type = "0";
                    active_way = "0";
                    is_free = "0";
                    sort = "0";
                    initEndDateTime = "";
                    initStartDateTime = "";
                    freeButton.setChecked(false);
                    lineOnButton.setChecked(false);
                    isFree = false;
                    isOnline = false;

                    // Null until a button in that group has been checked.
                    if (null != interButton) {
                        interButton.setChecked(false);
                    }
                    if (null != timButton) {
                        timButton.setChecked(false);
                    }
                    if (null != orderButton) {
                        orderButton.setChecked(false);
                    }

                } else {
                    searchPopupWindow.dismiss();
                }
                break;
            case R.id.v_outView1:
                cityPopupWindow.dismiss();
                break;
            // The dates are read from the button texts at this point. Any preset time option has
            // already set them to empty.
            case R.id.tv_ok:
                searchPopupWindow.dismiss();
                initStartDateTime = startTimeButton.getText().toString();
                initEndDateTime = endTimeButton.getText().toString();
                page = 1;
                iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
                break;
            // Second tap on "free" turns it off: the flag flips and the button is unchecked by
            // hand.
            case R.id.rb_free:
                isFree = !isFree;
                if (isFree) {
                    is_free = "1";
                } else {
                    freeButton.setChecked(false);
                    is_free = "0";
                }
                break;
            // Same toggle as rb_free, for the online filter.
            case R.id.rb_lineOn:
                isOnline = !isOnline;
                if (isOnline) {
                    active_way = "1";
                } else {
                    lineOnButton.setChecked(false);
                    active_way = "0";
                }
                break;
            case R.id.rb_startTime:
                // The picker is handed the button. Its text is what tv_ok later sends as the start
                // date.
                DateTimePickDialogUtil dateTimePickDialog = new DateTimePickDialogUtil(getActivity(), "");
                dateTimePickDialog.dateTimePicKDialog(startTimeButton);
                break;
            case R.id.rb_endTime:
                DateTimePickDialogUtil dateTimePickDialog1 = new DateTimePickDialogUtil(getActivity(), "");
                dateTimePickDialog1.dateTimePicKDialog(endTimeButton);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 0 and a non-empty cityName extra changes the city.
        // Anything else returns with the city unchanged.
        if (requestCode == 1 && resultCode == 0) { // 确定已经切换城市
            if (null == data) return;
            String cityName = data.getStringExtra("cityName"); // 选择好的城市名称
            if (TextUtils.isEmpty(cityName)) return;
            city_name = cityName;
            tvCity.setText(cityName);
            // A new city restarts paging and reloads with the current filters.
            page = 1;
            iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        }
    }

    @Override
    public void setOnItem(View view, ActiveBean.DataBean.ActiveListBean activeListBean) {
        switch (view.getId()) {
            // Only the ll_dialog view opens the detail screen. It also records an analytics event.
            case R.id.ll_dialog:
                MobclickAgent.onEvent(getActivity(), "shouye_huodong_huodongliebiao_onclick");
                Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
                intent.putExtra("a_id", activeListBean.getActive_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        MobclickAgent.onEvent(getActivity(), "home_activity_enter");
        // Refresh always goes back to the first page, so the response replaces the list.
        page = 1;
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the check. With totalPager 3, a load-more from page 3 makes page
        // 4; nothing is sent and the list is marked as having no more data.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner auto-play is stopped while the fragment is not visible.
        fb_banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView.
        EventBus.getDefault().unregister(this);
        if (null != rvList) {
            // rvList is cleared here, which is why refreshUI checks it for null.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * The view callbacks from here on are left empty. This fragment only asks the presenter for
     * the activity list and the city list.
     */
    @Override
    public void getCompetitionList(int code, String message, List<NewContest> newContest, String hasFilter, String hasFilter1, String hasFilter2, String hasFilter3, int total) {

    }

    @Override
    public void getSearchResultList(int code, String message, int newsCount, int questionCount, int recruitCount, int hefeiCount, int internshipCount, int moocCount, int netschoolCount, int citycallCount, int showingCount, int bookCount, int biguoCount, List<SearchCompeteBean.DataBean.ListBean> contests, List<SearchActiveBean.DataBean.ListBean> activeArr, List<SearchQuestionBean.DataBean.ListBean> threadArr, List<SearchArticleBean.DataBean.ListBean> journalArr, List<SearchPeopleBean.DataBean.ListBean> peopleArr, List<TikTokBean> fastVideoArr, List<SearchLessonBean.DataBean.ListBean> courseArr, List<SearchLessonBean.DataBean.ListBean> mediaArr, List<SearchBookBean.DataBean.ListBean> booksArr, List<TopicBean> squareThreadArr, List<SearchNewsBean.DataBean.ListBean> newsArr) {

    }

    @Override
    public void getActiveDetail(int code, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeInfo, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsers, List<GuessLikeBean> guessLikes, CompeteDetailBean.DataBean.OrganizerListBean randOrganizerInfo, List<EnterDataBean> entertainments) {

    }

    @Override
    public void getActiveDiscussList(int code, String message, int total, int rowCount, List<CommentBean> commentLis) {

    }

    @Override
    public void collectArticle(int code, String message) {

    }

    @Override
    public void unCollectArticle(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView tv) {

    }

    @Override
    public void getArticleDetail(int code, String message, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getCompeteDetail(int code, String message, CompeteDetailBean.DataBean.ContestDetailBean contestDetail, List<GuessLikeBean> guessLikes, CompeteDetailBean.DataBean.OrganizerListBean randOrganizerInfo, List<EnterDataBean> entertainments, AlumniDataBean alumniData, AdvertFloatBean advertFloatData) {

    }

    @Override
    public void competeTeamInfo(int code, String message, String team_id, String team_name, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String message, boolean isTeamMember) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void getCompeteDiscussList(int code, String message, int total, int rowCount, List<CommentBean> commentLis) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> dataList, int total) {

    }

    @Override
    public void getArticleDiscussList(int code, String message, int total, int rowCount, List<CommentBean> commentLis) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void organizerRecommendList(int code, String message, int total, List<OrganizerListBean> organizer) {

    }

    @Override
    public void organizerCareList(int code, String message, int total, List<OrganizerListBean> careOrganizer) {

    }

    @Override
    public void getLinkUs(int code, String message, String qrcode, String weChat) {

    }

    @Override
    public void getCategoryData(int code, String message, List<CompeteCategoryBean.DataBean.ClassListBean> classList) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> articles, int totalPager) {

    }

    @Override
    public void getMoreArticleList(int code, String message, List<HomeArticleBean> articles, int count) {

    }

    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> icon, List<HomeDataBean.DataBean.HotWatchBean> hotWatch, List<HomeDataBean.DataBean.EnterUserBean> enterUser, List<HomeDataBean.DataBean.HotActivityBean> hotactivity, List<HomeDataBean.DataBean.EnterUserBean> enterUser2, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournal, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> squareTopic, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourse, List<OrganizerListBean> randOrganizer, int hotMediaCount, int hotMediaType, List<HomeArticleBean> articles, int rowCount, int totalPager, String allCountActivity, String allCountCourse, String allCountJournal, int allCountThread, String allCountCompetition, String allCountInternship, String allCountMedia, List<HomeDataBean.DataBean.WebIndexData> webIndex1, List<HomeDataBean.DataBean.WebIndexData> webIndex2, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobs, HomeDataBean.DataBean.NewsListBean news) {

    }

    @Override
    public void getGuideAd(int code, String message) {

    }

    @Override
    public void getCompanyDetail(int code, String message, CompanyDetailBean.DataBean.CompanyBean companyInfo, List<CompanyDetailBean.DataBean.JobListBean> other) {

    }

    @Override
    public void getJobDetail(int code, String message, JobDetailBean.DataBean dataBean) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> list, int total, int page_size, String my_uesr_avatar, int open_care, boolean open_question, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void addActiveComment(int code, String message, CommentBean commentBe) {

    }

    @Override
    public void addArticleComment(int code, String message, CommentBean commentBe) {

    }

    @Override
    public void addCompeteComment(int code, String message, CommentBean commentBe) {

    }

    @Override
    public void addActiveCommentReplay(int code, String message, CommentChildBean commentBe) {

    }

    @Override
    public void addArticleCommentReplay(int code, String message, CommentChildBean commentBe) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String message, CommentChildBean commentBe) {

    }

    @Override
    public void careActive(int code, String message) {

    }

    @Override
    public void cancelCareActive(int code, String message) {

    }

    @Override
    public void careCompete(int code, String message) {

    }

    @Override
    public void cancelCareCompete(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String message, int total, WonderfulDiscussDetailBean.DataBean.CommentBean comment) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String message, int total, WonderfulDiscussDetailBean.DataBean.CommentBean comment) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> spot, List<TravelBean> travelAgency) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> tour) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String message, List<CompetitionSubjectBean.ListsBean> subjectList) {

    }

    @Override
    public void recordNeccsInfo(int code, String message, String url) {

    }

    @Override
    public void getLikeSearch(int code, String message, List<String> searchHistory, String hotSearch) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String id, String order_type, WeChatBean wechat) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> data) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getHotSearchData(int code, String message, List<HotSearchBean.DataBean.ListBean> list, List<HotSearchBookBean.DataBean.ListBean> listbook) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> hotelBeans) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> labels) {

    }

    @Override
    public void getJoinFriendList(int code, String message, List<FansOrCareBean> dataList, int total) {

    }

    @Override
    public void getSearchActiveBanner(int code, String message, List<BannerBean> banners) {

    }

    @Override
    public void getSeeMore(int code, String message, String list, String partner) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String message, int total, int total_pager, List<CommentBean> comment) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String message, int total, int total_pager, List<CommentBean> comment) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getQuestionDiscussList(int code, String message, int total, int total_pager, List<CommentBean> commentBeans) {

    }

    @Override
    public void getQuestionAnswerList(int code, String message, List<QuestionBean.DataBean.ThreadListBean> threadList, int total) {

    }

    @Override
    public void getQuestionDetail(int code, String message, QuestionDetailBean.DataBean.ThreadDetailBean dataBean) {

    }

    @Override
    public void addQuestionComment(int code, String message, CommentBean commentBeList) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String message, CommentChildBean commentBeList) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> tour, List<SpotBean> spot, List<TravelBean> travel_agencies, List<HotelBean> hotelBeans) {

    }

    @Override
    public void bookPayOrder(int code, String message, String payment_type, String order_no, WeChatBean weChatData, String cardNo) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String domain, String spaceName) {

    }

    @Override
    public void unCollectQuestion(int code, String message) {

    }

    @Override
    public void collectQuestion(int code, String message) {

    }

    @Override
    public void deleteQuestion(int code, String message) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteArticle(int code, String message) {

    }

    @Override
    public void deleteQuestionComment(int code, String message) {

    }

    @Override
    public void deleteArticleComment(int code, String message) {

    }

    @Override
    public void likeQuestionComment(int code, String message) {

    }

    @Override
    public void likeArticleComment(int code, String message) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String message) {

    }

    @Override
    public void getCommunicationGroupList(int code, String message, List<GroupBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getChooseToken(int code, String message, String joinToken) {

    }

    @Override
    public void goShortVideoLike(int code, String message) {

    }

    @Override
    public void removeTeamMember(int total, String msg) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> system_default_items) {

    }

    /**
     * Inflates the filter view once, links its three radio groups to the filter fields, and routes
     * the buttons to onClick.
     */
    private void initFilterWindow() {
        //获取searchView的布局View
        searchPopupView = getLayoutInflater().inflate(R.layout.active_filter_layout, null);
        tvClearButton = searchPopupView.findViewById(R.id.tv_clear);
        tvOkButton = searchPopupView.findViewById(R.id.tv_ok);
        freeButton = searchPopupView.findViewById(R.id.rb_free);
        lineOnButton = searchPopupView.findViewById(R.id.rb_lineOn);
        mCustomlayout = searchPopupView.findViewById(R.id.ll_time);
        startTimeButton = searchPopupView.findViewById(R.id.rb_startTime);
        endTimeButton = searchPopupView.findViewById(R.id.rb_endTime);
        vOutView = searchPopupView.findViewById(R.id.v_outView);
        mTimeGroup = searchPopupView.findViewById(R.id.rg_contest_time);
        mTimeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Remember the checked button so clear can uncheck it.
                timButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Every preset time option empties the custom start and end dates, so a custom
                    // range is sent only while rb_zidingyi is the chosen option.
                    case R.id.rb_buxian:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "0";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_today:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "1";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_tomorrow:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "2";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_weekenday:
                        mCustomlayout.setVisibility(View.GONE);
                        endTimeButton.setChecked(false);
                        endTimeButton.setText("");
                        startTimeButton.setChecked(false);
                        startTimeButton.setText("");
                        active_time = "3";
                        initEndDateTime = "";
                        initStartDateTime = "";
                        break;
                    case R.id.rb_zidingyi:
                        // The custom option shows the date row and keeps whatever dates the
                        // buttons already hold. They are read when tv_ok is pressed.
                        mCustomlayout.setVisibility(View.VISIBLE);
                        active_time = "5";
                        break;
                }
            }
        });
        mIntrestGroup = searchPopupView.findViewById(R.id.rg_contest_interests);
        mIntrestGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                interButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.rb_all:
                        active_type = "0";
                        break;
                    case R.id.rb_zhiyuan:
                        active_type = "1";
                        break;
                    case R.id.rb_jiangzuo:
                        active_type = "2";
                        break;
                    case R.id.rb_shijian:
                        active_type = "3";
                        break;
                    case R.id.rb_dushu:
                        active_type = "4";
                        break;
                    case R.id.rb_yishu:
                        active_type = "5";
                        break;
                    case R.id.rb_peixun:
                        active_type = "6";
                        break;
                    case R.id.rb_shehui:
                        active_type = "7";
                        break;
                }

            }
        });
        mOrderGroup = searchPopupView.findViewById(R.id.rg_contest_sort);
        mOrderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                orderButton = searchPopupView.findViewById(checkedId);
                switch (checkedId) {
                    // Sort values sent to the server: "0" for the default order, otherwise the key
                    // strings below.
                    case R.id.rb_zonghe:
                        sort = "0";
                        break;
                    case R.id.rb_zuixin:
                        sort = "newpub";
                        break;
                    case R.id.rb_zuiduo:
                        sort = "toplook";
                        break;
                }
            }
        });
        // All plain buttons in the filter view go to onClick. The radio groups are handled by
        // their listeners above.
        endTimeButton.setOnClickListener(this);
        freeButton.setOnClickListener(this);
        startTimeButton.setOnClickListener(this);
        lineOnButton.setOnClickListener(this);
        tvClearButton.setOnClickListener(this);
        tvOkButton.setOnClickListener(this);
        vOutView.setOnClickListener(this);
    }

    private void showFilterPopupWindow() {
        // A new PopupWindow wraps the same view each time, so filter choices survive closing and
        // reopening. Focusable plus outside-touchable lets a tap outside or the back key close it.
        searchPopupWindow = new PopupWindow(searchPopupView);
        searchPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        searchPopupWindow.setFocusable(true);
        searchPopupWindow.setOutsideTouchable(true);
        searchPopupWindow.update();
        searchPopupWindow.showAsDropDown(ivSearch, 0, 0, Gravity.BOTTOM);
    }

    private void showCityPopupWindow() {
        // tvCity stays selected while the city drop-down is open. onDismiss clears it.
        tvCity.setSelected(true);
        cityPopupWindow = new PopupWindow(cityPopupView);
        cityPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cityPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cityPopupWindow.setFocusable(true);
        cityPopupWindow.setOutsideTouchable(true);
        cityPopupWindow.update();
        cityPopupWindow.showAsDropDown(tvCity, 0, 0, Gravity.BOTTOM);
        // Set after showing. It fires for every way the drop-down closes, including the dismiss in
        // setOnItem.
        cityPopupWindow.setOnDismissListener(this);
    }

    private void initCityWindow() {
        //获取城市弹窗的布局View
        cityPopupView = getLayoutInflater().inflate(R.layout.active_city_layout, null);
        rv_list = cityPopupView.findViewById(R.id.rv_list);
        vOutView2 = cityPopupView.findViewById(R.id.v_outView1);
        vOutView2.setOnClickListener(this);
        // Hot cities are shown in a grid of 3 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_list.setLayoutManager(gridLayoutManager);
        hotCityAdapter = new HotCityAdapter(getActivity());
        rv_list.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClick(this);
    }

    /**
     * Ends whichever of load-more or refresh is running, checking load-more first. rvList may be
     * null after onDestroy.
     */
    public void refreshUI() {
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    private void isLoadingViewVisible(int visible) {
        // Null-checked, like rvList, before the view is touched.
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visible);
        }

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.active_fragment_layout;
    }

    @Override
    public void setOnItem(int position, HotCityBean.DataBean.CitysBean city) {
        // Mark the picked city, reload the first page for it, then close the drop-down. Closing
        // also unselects tvCity through onDismiss.
        hotCityAdapter.setSelectPosition(position);
        city_name = city.getCity_name();
        tvCity.setText(city_name);
        page = 1;
        iPresenter.getActiveList(page, limit, active_time, active_way, sort, is_free, city_name, active_type, initStartDateTime + "-" + initEndDateTime);
        cityPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        tvCity.setSelected(false);
    }
}
