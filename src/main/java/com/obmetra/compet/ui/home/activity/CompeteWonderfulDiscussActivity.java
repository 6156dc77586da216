package com.obmetra.compet.ui.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.CompeteWonderfulDiscussAdapter;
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
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

/**
 * 比赛-精彩讨论页面
 */

public class CompeteWonderfulDiscussActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Comment list for one competition in a two-column staggered grid, paged by limit with
     * pull-to-refresh and load-more. Of the shared IContract.IView callbacks, only
     * getCompeteWonderfulCommentList and getError do anything here.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private GoodView goodView;
    private CompeteWonderfulDiscussAdapter momentAdapter;
    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * page starts at 1 and is the next page to request; limit is fixed at 10. totalPager stays 0
     * until the first successful response.
     */
    private int page = 1, limit = 10, total_num, totalPager;
    /**
     * Taken from the "intent_c_id" extra. It is null when the extra is absent, and it is passed
     * unchanged to the adapter and to every request.
     */
    private String c_id;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_wonderful_discuss;
    }

    @Override
    protected void initView() {
        // The presenter is created first because onResume, which runs after initView, calls it
        // right away.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("精彩讨论");
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);
        c_id = getIntent().getStringExtra("intent_c_id");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        momentAdapter = new CompeteWonderfulDiscussAdapter(c_id,goodView,CompeteWonderfulDiscussActivity.this,this);
        rvList.setAdapter(momentAdapter);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, which is why initData loads nothing. It
        // always starts over from the first page, so the response replaces the list and load-more
        // is open again. The response handler treats any page other than 1 as more data.
        page = 1;
        rvList.setNoMoreDate(false);
        iPresenter.getCompeteWonderfulCommentList(c_id, page, limit);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Retrying needs a login. Without one, the login screen opens and nothing is
                // requested.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                isLoadingViewVisible(View.VISIBLE);
                // A retry always starts over from the first page, so the response replaces the
                // adapter's data.
                page = 1;
                iPresenter.getCompeteWonderfulCommentList(c_id, page, limit);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRecyclerViewRefresh() {
        // A refresh resets to page 1, so the response replaces the list rather than appending.
        page = 1;
        iPresenter.getCompeteWonderfulCommentList(c_id, page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is incremented before the bound check and stays past the end once it passes
        // totalPager. Example: with totalPager 3, pages 2 and 3 are requested, then 4 stops. Only
        // a refresh, retry or resume resets it. Before any success totalPager is 0, so the first
        // load-more stops at once.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true,"- 没有更多了 -");
            return;
        }
        iPresenter.getCompeteWonderfulCommentList(c_id, page, limit);
    }

    @Override
    public void getError(String message) {
        LogcatUtil.d("请求失败", message);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed later page is requested again on the next load-more.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String message, int total_num, int totalPager, List<CommentBean> commentBeanList) {
        // Loading and the pull or load-more indicator are ended for every response code, before
        // any branch.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Code 502 logs the user out and opens the login screen, with the error view left showing
        // behind it.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(CompeteWonderfulDiscussActivity.this, this);
            LoginUtil.goActivityLogin(CompeteWonderfulDiscussActivity.this, this);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            tvTopTitle.setText("精彩讨论（" + total_num + "）");
            // The counts are stored only on success. refreshUI above has already run, so it saw
            // the count from the previous success.
            this.total_num = total_num;
            this.totalPager = totalPager;
            // page still holds the number just requested. Page 1 replaces the data and any later
            // page appends.
            if (page == 1) {
                momentAdapter.setNewData(commentBeanList);
            } else {
                momentAdapter.loadMore(commentBeanList);
            }
            // A single page turns load-more off. With several pages, the bound check in
            // onRecyclerViewLoadMore stops it instead.
            if (totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * Ends whichever of load-more or refresh is in progress, with loading checked first. It is
     * safe after onDestroy for that part only, since the null check covers just those calls.
     */
    public void refreshUI() {
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        // 10 matches limit. A stored count of 1 to 10 fits in one page, so load-more is turned
        // off. A count of 0 leaves it on, so the empty view can show.
        if (null != rvList && total_num > 0 && total_num <= 10) { //不足两页 禁止上拉加载更多
            rvList.setNoMoreDate(true,"- 没有更多了 -");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is released and nulled here. Callbacks that arrive later skip the list calls
        // guarded by a null check.
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Takes a View visibility constant. The null check lets late callbacks arrive after the bound
     * views are gone.
     */
    private void isLoadingViewVisible(int visible) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * The remaining callbacks are required by the shared IContract.IView interface and are
     * deliberately empty. This screen never triggers their requests.
     */
    @Override
    public void getCompetitionList(int code, String message, List<NewContest> newContestList, String recommendSearch, String searchArea, String searchCategory, String searchDegree, int total_num) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citys) {

    }

    @Override
    public void getCompeteDetail(int code, String message, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBeanNew, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataList, AlumniDataBean alumniData, AdvertFloatBean advertFloatWindow) {

    }

    @Override
    public void getCategoryData(int code, String message, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeans) {

    }

    @Override
    public void getJobDetail(int code, String message, JobDetailBean.DataBean dataBean) {

    }

    @Override
    public void getCompanyDetail(int code, String message, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> jobListBeanList) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> listBeans, int total_num) {

    }

    @Override
    public void getCommunicationGroupList(int code, String message, List<GroupBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }

    @Override
    public void getJoinFriendList(int code, String message, List<FansOrCareBean> fansCareList, int total) {

    }

    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> bannerList, List<IndexIconBean> iconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> enterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActivityList, List<HomeDataBean.DataBean.EnterUserBean> enterUserList2, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.SquareTopicBean> squareTopicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerListBeans, int pageNum, int pageSize, List<HomeArticleBean> journalList, int total, int totalPage, String hot_search, String search_city, String degree, int process, String title, String area, String category, List<HomeDataBean.DataBean.WebIndexData> anounce, List<HomeDataBean.DataBean.WebIndexData> timeStart, HomeDataBean.DataBean.ServerListBean rightWindow, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getChooseToken(int code, String message, String token) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String message, List<CompetitionSubjectBean.ListsBean> listsBeans) {

    }

    @Override
    public void getGuideAd(int code, String message) {

    }

    @Override
    public void getMoreArticleList(int code, String message, List<HomeArticleBean> articleList, int total_num) {

    }

    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> listBeans, int pageNum, int pageSize, String total, int totalPage, boolean hasMore, List<HomeCareBean.DataBean.RecommendFocusBean> recommendFocusList) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> nearData, List<SpotBean> recommendUseCar, List<TravelBean> recommendRoute, List<HotelBean> nearHotel) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> nearData) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> recommendUseCar, List<TravelBean> recommendRoute) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> nearHotel) {

    }

    @Override
    public void getSearchResultList(int code, String message, int contestPageNum, int activityPageNum, int questionPageNum, int articlePageNum, int accountPageNum, int shortVideoPageNum, int lessonPageNum, int groupLessonPageNum, int ebookPageNum, int topicPageNum, int newsPageNum, List<SearchCompeteBean.DataBean.ListBean> contest, List<SearchActiveBean.DataBean.ListBean> activity, List<SearchQuestionBean.DataBean.ListBean> question, List<SearchArticleBean.DataBean.ListBean> article, List<SearchPeopleBean.DataBean.ListBean> account, List<TikTokBean> shortVideo, List<SearchLessonBean.DataBean.ListBean> lesson, List<SearchLessonBean.DataBean.ListBean> groupLesson, List<SearchBookBean.DataBean.ListBean> ebook, List<TopicBean> topic, List<SearchNewsBean.DataBean.ListBean> news) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean dataBean) {

    }

    @Override
    public void getSearchActiveBanner(int code, String message, List<BannerBean> bannerDataList) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void getQuestionDiscussList(int code, String message, int pageNum, int pageSize, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String message, int pageNum, int pageSize, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String message, int pageNum, int pageSize, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveList(int code, String message, List<ActiveBean.DataBean.ActiveListBean> activeListBeanList, int pageNum, int pageSize) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void goShortVideoLike(int code, String message) {

    }

    @Override
    public void organizerCareList(int code, String message, int total_num, List<OrganizerListBean> organizerListBeanList) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void likeArticleComment(int code, String message) {

    }

    @Override
    public void competeTeamInfo(int code, String message, String teamStatus, String coinBalance, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeamsBeanList, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeamsBeanList) {

    }

    @Override
    public void organizerRecommendList(int code, String message, int total_num, List<OrganizerListBean> organizerListBeanList) {

    }

    @Override
    public void deleteArticle(int code, String message) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void getQuestionAnswerList(int code, String message, List<QuestionBean.DataBean.ThreadListBean> threadListBeanList, int total_num) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void likeQuestionComment(int code, String message) {

    }

    @Override
    public void getActiveDetail(int code, String message, ActiveDetailBean.DataBean.ActiveInfoBean activityInfo, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUserList, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataList) {

    }

    @Override
    public void recordNeccsInfo(int code, String message, String neccsOrderId) {

    }

    @Override
    public void bookPayOrder(int code, String message, String order_id, String order_info, WeChatBean data, String out_trade_no) {

    }

    @Override
    public void deleteQuestionComment(int code, String message) {

    }

    @Override
    public void isTeamMember(int code, String message, boolean is_login) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String order_id, String order_info, WeChatBean data) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String message, CommentChildBean commentChildBeans) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getQuestionDetail(int code, String message, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBean) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String message) {

    }

    @Override
    public void getHotSearchData(int code, String message, List<HotSearchBean.DataBean.ListBean> listBeans, List<HotSearchBookBean.DataBean.ListBean> listBeansBook) {

    }

    @Override
    public void careActive(int code, String message) {

    }

    @Override
    public void addActiveComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String message, int pageNum, int pageSize, List<CommentBean> commentBeanList) {

    }

    @Override
    public void cancelCareCompete(int code, String message) {

    }

    @Override
    public void addArticleCommentReplay(int code, String message, CommentChildBean commentChildBeans) {

    }

    @Override
    public void unCollectQuestion(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String domain, String fileOriginName) {

    }

    @Override
    public void cancelCareActive(int code, String message) {

    }

    @Override
    public void addArticleComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void collectArticle(int code, String message) {

    }

    @Override
    public void addCompeteComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String message, CommentChildBean commentChildBeans) {

    }

    @Override
    public void careCompete(int code, String message) {

    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void removeTeamMember(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void deleteQuestion(int code, String message) {

    }

    @Override
    public void deleteArticleComment(int code, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void addActiveCommentReplay(int code, String message, CommentChildBean commentChildBeans) {

    }

    @Override
    public void unCollectArticle(int code, String message) {

    }

    @Override
    public void getActiveBanner(int code, String message, List<BannerBean> bannerDataList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void addQuestionComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String message, int total_num, WonderfulDiscussDetailBean.DataBean.CommentBean comment) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> articleList, int total_num) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String message, int total_num, WonderfulDiscussDetailBean.DataBean.CommentBean comment) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView tvShareCount) {

    }

    @Override
    public void getArticleDetail(int code, String message, ArticleDetailBean.DataBean.JournalBean journalBean) {

    }

    @Override
    public void getLikeSearch(int code, String message, List<String> datas, String keyword) {

    }

    @Override
    public void getSeeMore(int code, String message, String keyword, String type) {

    }

    @Override
    public void collectQuestion(int code, String message) {

    }

    @Override
    public void getLinkUs(int code, String message, String phone, String email) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String message, int total_num, int totalPager, List<CommentBean> commentBeanList) {

    }
}
