/*
 * Shows the organizers the user follows as a paged list, with pull-to-refresh, load-more, an empty
 * state and an error/login panel. initView creates the presenter and wires the adapter and
 * listeners. The first load, the error-panel retry, swipe refresh and load-more all request
 * through the presenter using the shared page and limit fields. The presenter answers in
 * organizerCareList, which ends any active refresh or load-more indicator and then replaces or
 * appends rows, shows the error panel, or logs the user out. The loadMoreFailed flag links that
 * callback to onRecyclerViewLoadMore so that a failed page is requested again. Every other view
 * callback is empty.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.activity.RecommendOrganizerActivity;
import com.obmetra.compet.ui.home.adapter.OrganizerCareAdapter;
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
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * 主办方关注
 */
public class OrganizerCareFragment extends BaseFragment implements OrganizerCareAdapter.onItem,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView, View.OnClickListener, OnRefreshListener {

    /**
     * Outer swipe-to-refresh container. This fragment is its listener, and the RefreshLayout
     * passed on the first pull is kept in refreshlayout so refreshUI can finish the spinner.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * List that drives load-more through onRecyclerViewLoadMore. It is set to null in onDestroy
     * and by unbind, which is why most uses first check it for null.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * Loading overlay. Any presenter response or error hides it, and only the retry button shows
     * it again.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Message line of the error panel. It shows the server msg for general failures or a login
     * prompt for codes 1003/1001.
     */
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Button of the error panel. It stays as laid out for general failures but becomes a login
     * button after an expired-login response. Taps go to onViewClicked.
     */
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Error panel. organizerCareList shows it on any non-200 code, and getError shows it on
     * request failure. It is hidden again only by a 200 response.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Holds the followed-organizer rows. setNewData replaces them for page 1, and loadMore appends
     * them for later pages.
     */
    private OrganizerCareAdapter organizerCareAdapter;

    /**
     * Page to request next. It is 1 on the first load and after a pull refresh, which makes the
     * response replace the rows. Load-more raises it, which makes the response append.
     */
    private int page = 1;
    /**
     * Page size sent with every request. It never changes, so each page covers the same slice
     * size.
     */
    private int limit = 10;
    /**
     * Page count from the last 200 response, and 0 until one arrives. If load-more fires before
     * that, page goes from 1 to 2, and 2 > 0 marks the list finished without sending a request.
     */
    private int total_page;
    /**
     * True only after a non-200 response arrived while the list was in load-more. The next
     * load-more then keeps page unchanged instead of skipping the failed page.
     */
    private boolean loadMoreFailed;
    /**
     * Null until the first pull refresh. refreshUI skips finishing it while it is null.
     */
    private RefreshLayout refreshlayout;//SmartRefreshLayout控件

    /**
     * Created in initView. It must exist before initData or any listener sends a request.
     */
    private IContract.IPresenter iPresenter;//contract的presenter
    //空布局定义
    private View emptyLayout;
    /**
     * Views inside the inflated empty layout, customized in initView for the
     * no-followed-organizers state.
     */
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private TextView tv_emptyClick;
    @Override
    public int getFragmentLayout() {
        // This layout must contain every id bound by OrganizerCareFragment_ViewBinding, or binding
        // fails when the fragment is created.
        return R.layout.fragment_organizer_lesson;
    }


    @Override
    protected void initView(View view) {
        // The presenter is given this fragment as its view, so answers arrive in organizerCareList
        // or getError.
        iPresenter = new PresenterImpl(this);
        //加入空布局
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        tv_emptyClick = emptyLayout.findViewById(R.id.tv_emptyClick);

        // The empty state offers a discover action. Its click reaches onClick, which switches the
        // host activity to another tab instead of loading data here.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("还没有关注的主办方哦~");
        tv_emptyClick.setVisibility(View.VISIBLE);
        tv_emptyClick.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
        tv_emptyClick.setTextColor(Color.parseColor("#22BFA7"));
        tv_emptyClick.setText("去发现");
        tv_emptyClick.setOnClickListener(this);

        rvList.setEmptyView(emptyLayout);

        // A vertical linear layout is used, so rows stack in the order the adapter holds them:
        // page 1 first, then appended pages.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        organizerCareAdapter = new OrganizerCareAdapter(getActivity());
        rvList.setAdapter(organizerCareAdapter);
        // Row taps come back to setOnItemClick with the row's bean and position.
        organizerCareAdapter.setOnItemClick(this);

        // Pull refresh is handled by the outer SmartRefreshLayout through onRefresh. The list's
        // own refresh callback, onRecyclerViewRefresh, does nothing.
        srlRefresh.setOnRefreshListener(this);//设置刷新监听
        //上拉加载
        rvList.setLoadMoreEnabled(true);
        // This fragment receives load-more events in onRecyclerViewLoadMore, which decides the
        // page and whether to request it.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Sends the first request with the initial page 1, so the response replaces the adapter's
     * rows.
     */
    @Override
    protected void initData() {
        //首次请求主办方关注列表
        iPresenter.organizerCareList(page, limit, LoginUtil.getSaikrApiToken());
    }

    /**
     * Request failure with no response code. It hides the loading overlay and shows the error
     * panel, leaving page, rows and loadMoreFailed unchanged, so tapping tv_error asks for the
     * same page again.
     */
    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败",error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Handles every organizer-list response for the first load, refresh, retry and load-more. It
     * first updates the failure flag and stops indicators, then picks a branch by code: 1003/1001
     * for login, 200 for data, anything else for an error message.
     */
    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {
        isLoadingViewVisible(View.GONE);
        // Only a failure during load-more sets the flag. A failed refresh or first load leaves it
        // alone, because page is already 1 and needs no correction.
        if (code != 200 && rvList != null && rvList.isLoading()) {
            loadMoreFailed = true;
        }
        // Runs before branching, so the refresh or load-more indicator stops whatever the outcome,
        // including the logout path.
        refreshUI();
        // 1003 / 1001: token expired or invalid
        if(code == 1003 ||code == 1001){
            // The error panel is reused as a login prompt, and tv_error turns into the login
            // button. The null check on tvErrorMessage covers responses that arrive after unbind.
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText("未登录或登录已过期\n请重新登录");
                tvError.setText("请登录");
            }
            // Clears the local login state. onViewClicked then sends taps on the login button to
            // the login screen if LoginUtil.isLogin reports the user as logged out.
            LoginUtil.logoutNoLogin(getContext(),getActivity());
        }else if(code == 200){
            isErrorViewVisible(View.GONE);
            // A success clears the flag, so a later load-more advances page normally even if an
            // earlier one failed and was retried.
            loadMoreFailed = false;
            // totalPage is treated as the page count. For example, a total of 3 allows load-more to
            // fetch pages 2 and 3.
            total_page = totalPage;
            // The page field decides replace versus append. For example, after a refresh page is 1
            // and the rows are replaced; after two load-mores page is 3 and page 3 is appended
            // after pages 1 and 2.
            if(page == 1) {
                organizerCareAdapter.setNewData(list);
            }else{
                organizerCareAdapter.loadMore(list);
            }

            // Only a count of exactly 1 disables load-more here. For a count of 0, the first
            // load-more raises page to 2, and 2 > 0 disables it in onRecyclerViewLoadMore instead.
            if(totalPage == 1 && rvList != null){
                rvList.setNoMoreDate(true);//如果只有一页 就直接禁用上拉加载
            }
        }else{
            // General failure: shows the server's msg and leaves tv_error's text and the rows as
            // they were.
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
        }
    }

    /**
     * Opens the followed organizer's user page, passing to_uid as user_id. Logged-out users are
     * sent to login instead, and pos is not used.
     */
    @Override
    public void setOnItemClick(OrganizerListBean data, int pos) {
        if(LoginUtil.isLogin()) {//登录
            //跳转他人个人中心
            Intent intent = new Intent(getActivity(), OtherUserCenterActivity.class);
            intent.putExtra("user_id", data.getTo_uid());
            startActivity(intent);
        }else{
            LoginUtil.goFragmentLogin(this,getActivity());
        }
    }

    /**
     * Retry button on the error panel. When logged in, it re-sends the current page. For example,
     * if page 2 failed during load-more, page is still 2, and a 200 answer appends it and hides
     * the panel.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_error){
            if (!LoginUtil.isLogin()){
                LoginUtil.goFragmentLogin(this,getActivity());
            }else {
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.organizerCareList(page, limit, LoginUtil.getSaikrApiToken());
            }

        }
    }

    /**
     * Keeps the layout so refreshUI can finish its spinner, and resets page to 1 so the answer
     * replaces all rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        //下拉刷新
        page = 1;
        iPresenter.organizerCareList(page, limit, LoginUtil.getSaikrApiToken());
    }

    /**
     * Left empty because refresh comes from the outer SmartRefreshLayout, not from the list
     * itself.
     */
    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Raised before the check. With total_page 3, the calls request pages 2 and 3, and a third
        // call sets page to 4 and only marks the list as finished without sending a request. A
        // page whose load-more failed is asked for again instead.
        if (loadMoreFailed) {
            // Clearing the flag here means the retry advances normally once it succeeds. If it
            // fails again during load-more, organizerCareList sets the flag again.
            loadMoreFailed = false;
        } else {
            page++;
        }
        if(page > total_page){
            rvList.setNoMoreDate(true);
        }else{
            iPresenter.organizerCareList(page, limit, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * Stops whichever list indicator is active, checking load-more first so only one is completed
     * per call. It then completes the list refresh and finishes the outer spinner if a pull
     * refresh is still running.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        //SmartRefreshLayout控件刷新完成
        if(refreshlayout != null && refreshlayout.isRefreshing()){
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    /**
     * Releases the list and sets it to null. The null checks in refreshUI and organizerCareList
     * then skip list calls for responses that arrive after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Visibility helpers that do nothing once unbind has cleared the view fields, so late
     * responses cannot touch released views.
     */
    private void isLoadingViewVisible(int type) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(type);
        }
    }
    private void isErrorViewVisible(int type) {
        if (null != llErrorView) {
            llErrorView.setVisibility(type);
        }
    }

    /**
     * Click handler for the empty state's discover button. It assumes the host is
     * RecommendOrganizerActivity and asks it to show fragment 0. Any other host makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_emptyClick){
            ((RecommendOrganizerActivity)getActivity()).toSelectFragment(0);
        }
    }

    /**
     * This fragment only sends organizer-list requests, so the remaining contract callbacks from
     * here on are left empty.
     */
    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {}

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {}

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {}

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {}

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {}

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {}

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {}

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {}

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {}

    @Override
    public void applyHelpOrganization(int code, String error) {}

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {}

    @Override
    public void cancelCareActive(int code, String msg) {}

    @Override
    public void cancelCareCompete(int code, String msg) {}

    @Override
    public void cancelCareUser(int code, String msg) {}

    @Override
    public void cancelLikeArticleComment(int code, String msg) {}

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {}

    @Override
    public void careActive(int code, String msg) {}

    @Override
    public void careCompete(int code, String msg) {}

    @Override
    public void collectArticle(int code, String msg) {}

    @Override
    public void collectQuestion(int code, String msg) {}

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId,
            List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {}

    @Override
    public void deleteArticle(int code, String msg) {}

    @Override
    public void deleteArticleComment(int code, String msg) {}

    @Override
    public void deleteQuestion(int code, String msg) {}

    @Override
    public void deleteQuestionComment(int code, String msg) {}

    @Override
    public void deleteTopic(int code, String msg) {}

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {}

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum,
            WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {}

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean,
            List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList,
            CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {}

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {}

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {}

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {}

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {}

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {}

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {}

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {}

    @Override
    public void getChooseToken(int code, String msg, String token) {}

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {}

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {}

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company,
            List<CompanyDetailBean.DataBean.JobListBean> jobList) {}

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum,
            WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {}

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean,
            List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList,
            AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {}

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {}

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {}

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName,
            int totalPage) {}

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {}

    @Override
    public void getGuideAd(int code, String error) {}

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {}

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage,
            int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {}

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList,
            List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList,
            List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList,
            List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList,
            List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList,
            List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl,
            String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid,
            List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData,
            HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList,
            HomeDataBean.DataBean.NewsListBean newsList) {}

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {}

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList,
            List<HotSearchBookBean.DataBean.ListBean> hotBookList) {}

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {}

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {}

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {}

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {}

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {}

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {}

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {}

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {}

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {}

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {}

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {}

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {}

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {}

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {}

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage,
            int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList,
            List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
            List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,
            List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList,
            List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList,
            List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {}

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {}

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {}

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList,
            List<HotelBean> hotelBeanList) {}

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {}

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {}

    @Override
    public void goCareUser(int code, String msg) {}

    @Override
    public void goShortVideoLike(int code, String msg) {}

    @Override
    public void goTopicLike(int code, String msg) {}

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {}

    @Override
    public void likeArticleComment(int code, String msg) {}

    @Override
    public void likeQuestionComment(int code, String msg) {}

    @Override
    public void loginSendCoin(int code, String msg) {}

    /**
     * Answers for the recommended-organizer list share the OrganizerListBean type but are ignored
     * here; only organizerCareList fills this adapter.
     */
    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {}

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {}

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {}

    @Override
    public void removeTeamMember(int code, String msg) {}

    @Override
    public void sendCV(int code, String msg) {}

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {}

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {}

    @Override
    public void unCollectArticle(int code, String msg) {}

    @Override
    public void unCollectQuestion(int code, String msg) {}

    @Override
    public void uninterestedTopic(int code, String msg) {}
}
