/*
 * Shows a paged two-column staggered list of highlight comments for the item whose id arrives in
 * the intent extra intent_source_id. initView wires the PresenterImpl, the adapter, the empty view
 * and this class as refresh and load-more listener. onResume, pull-refresh, load-more and the
 * tv_error retry all call the presenter's getActiveWonderfulCommentList with the shared fields
 * page and limit. Results come back through getActiveWonderfulCommentList or getError, which hide
 * the loading view, end the active indicator through refreshUI, and either fill the adapter or
 * show the error view. page decides whether a response replaces the list or is appended, and
 * totalPager from the last success bounds load-more.
 */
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
import com.obmetra.compet.ui.home.adapter.ActiveWonderfulDiscussAdapter;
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
 * 活动精彩讨论页面
 */
public class ActiveWonderfulDiscussActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * These fields are filled by ButterKnife from the activity layout. rvList alone is set to null
     * again in onDestroy, which is why later code checks it.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Created in initView with the selected like icon and handed to the adapter. This activity
     * does not use it after that.
     */
    private GoodView goodView;

    private IContract.IPresenter iPresenter;
    /**
     * Read once in initView and passed unchanged to the adapter and to every request. It is null
     * if the extra is absent.
     */
    private String source_id;
    /**
     * page is the 1-based page last requested, and limit is both the page size sent with each
     * request and the threshold in refreshUI. total_num and totalPager start at 0 and change only
     * on a successful response.
     */
    private int page = 1, limit = 10, total_num, totalPager;
    private ActiveWonderfulDiscussAdapter momentAdapter;
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_wonderful_discuss;
    }

    /**
     * No request is sent here; the first load comes from onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter is given this view, so its answers arrive through the IContract.IView
        // callbacks of this class.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("精彩讨论");
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);
        source_id = getIntent().getStringExtra("intent_source_id");

        // Two vertical columns, so comment cards of different heights fill the columns side by
        // side.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(staggeredGridLayoutManager);

        // The empty layout is inflated without a parent and configured with its own icon and text
        // before it is attached to the list.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        momentAdapter = new ActiveWonderfulDiscussAdapter(source_id, goodView, this, this);
        rvList.setAdapter(momentAdapter);
        rvList.setEmptyView(emptyLayout);
        // Pull-to-refresh and load-more are both enabled. Their events come back to
        // onRecyclerViewRefresh and onRecyclerViewLoadMore through the listener set below.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView. page is reset to 1 here,
        // so the response replaces the list and load-more is open again.
        page = 1;
        rvList.setNoMoreDate(false);
        iPresenter.getActiveWonderfulCommentList(source_id, page, limit);
    }

    /**
     * ButterKnife sends clicks on both ids here, and the view id chooses the branch.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // iv_top_turn closes this screen without any request.
                finish();
                break;
            case R.id.tv_error:
                // Retry needs a login. When logged out it opens the login screen and returns, so
                // no request is sent and the error view stays visible.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The loading view is shown before the request. Both the success callback and
                // getError hide it again.
                isLoadingViewVisible(View.VISIBLE);
                // Retry always restarts at page 1, so a successful answer replaces the list rather
                // than appending to it.
                page = 1;
                iPresenter.getActiveWonderfulCommentList(source_id, page, limit);
                break;
        }
    }


    @Override
    public void onRecyclerViewRefresh() {
        // Refresh restarts at page 1. The adapter keeps its old items until the response calls
        // setNewData.
        page = 1;
        iPresenter.getActiveWonderfulCommentList(source_id, page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is incremented before the bound check. With totalPager 3 and page 3, page becomes
        // 4, no request is sent and the footer shows the no-more text. page stays at 4 until a
        // refresh, retry or resume resets it. Before any successful response totalPager is 0, so
        // load-more sends nothing.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true, "- 没有更多了 -");
            return;
        }
        // Example: with totalPager 3 and page 1, page 2 is requested here and its items are
        // appended by the success callback.
        iPresenter.getActiveWonderfulCommentList(source_id, page, limit);
    }

    @Override
    public void getError(String error) {
        // The failure path hides the loading view and shows the error view with its retry button.
        // refreshUI is called here, so refresh and load-more indicators are also completed on
        // this path.
        LogcatUtil.d("请求失败", error);
        // A failed load-more gives its page back, so the next load-more requests it again.
        if (page > 1) page--;
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }

    /**
     * This callback has an empty body, so any such result is ignored on this screen.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * This is the success callback for every request sent from this screen. Code 0 is handled as
     * success, 502 as logged out, and any other code as an error.
     */
    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        // These run before the code is checked. The loading view is hidden and refresh or load-more
        // is completed for every outcome.
        isLoadingViewVisible(View.GONE);
        // refreshUI reads the field total_num, which is updated first on success, so it sees the
        // count from this response.
        if (code == 0) this.total_num = totalNum;
        refreshUI();
        // 502: not logged in
        if (code == 502) {
            // The list is left as it was. The error view is shown, LoginUtil.logout is called, and
            // the login screen is opened.
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            return;
        }

        // On success the error view is hidden, and the title and paging fields are updated before
        // the adapter is changed.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // The title shows the count, e.g. totalNum 23 gives 精彩讨论（23）.
            tvTopTitle.setText("精彩讨论（" + totalNum + "）");
            this.total_num = totalNum;
            // totalPager bounds later load-more calls. With totalPage 0 the next load-more stops
            // at once, because page becomes 2 and 2 > 0.
            this.totalPager = totalPage;
            // page tells the cases apart. Page 1 comes from resume, refresh or retry and replaces
            // the data. Higher pages come from load-more and are appended to the existing items.
            if (page == 1) {
                momentAdapter.setNewData(commentBeanList);
            } else {
                momentAdapter.loadMore(commentBeanList);
            }
            // A single-page result closes load-more without footer text. rvList is checked because
            // onDestroy sets it to null.
            if (totalPage == 1 && rvList != null) rvList.setNoMoreDate(true);
        } else {
            // Any other non-zero code shows the error view and the server message as a centered
            // toast.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, error);
        }
    }

    /**
     * 控制刷新和加载
     */
    public void refreshUI() {
        // Returns early once onDestroy has cleared rvList, so a late response changes no list
        // state.
        if (rvList == null) return;
        // Only one indicator is completed per call. Load-more is checked first, so it wins if both
        // report active.
        if (rvList.isLoading()) {
            rvList.loadMoreComplete();
        } else if (rvList.isRefreshing()) {
            rvList.refreshComplete();
        }
        // Closes load-more when all items fit in one page. total_num 7 with limit 10 shows the
        // no-more text. total_num 0 does not, so an empty result leaves load-more open. total_num
        // 25 is left to the totalPager check in onRecyclerViewLoadMore. On the error path
        // total_num still holds the last successful count.
        if (total_num > 0 && total_num <= limit) {
            rvList.setNoMoreDate(true, "- 没有更多了 -");
        }
    }

    @Override
    public void onDestroy() {
        // The list is destroyed after super.onDestroy, then the field is cleared so refreshUI and
        // the success callback skip it.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * The error view is shown on failures, on 502 and on other error codes, and hidden on success.
     * It holds the tv_error retry button.
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * The IContract.IView callbacks from here to the end of the class have empty bodies. This
     * screen acts only on getActiveWonderfulCommentList and getError.
     */
    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    /**
     * Payment results are ignored here; the body is empty.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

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
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }


    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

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

    /**
     * The TextView passed in is left unchanged by this screen.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    /**
     * Like the other empty callbacks, a book payment order result has no effect on this screen.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

}
