/*
 * Shows article search results for a keyword in a pull-to-refresh list, fetched page by page
 * through a presenter. setRefresh, initData, the retry click, pull-to-refresh and load-more each
 * ask the presenter for a page, using the current page, limit, keyword and source. Answers come
 * back through getSearchResultList or getError. Both hide the loading view and finish any spinner;
 * a success replaces the list or appends to it. The page counter is shared by every path and is
 * stepped back after a failure. Tapping a row opens the article detail screen, whose reply updates
 * that row or removes it.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.adapter.SearchArticleAdapter;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 搜索文章
 */
public class SearchArticleFragment extends BaseFragment implements IContract.IView, SearchArticleAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * One-based number of the page last asked for. Load-more raises it before sending, and
     * failures lower it again, but never below 1.
     */
    private int page = 1;
    /**
     * Number of results asked for per page, sent unchanged with every request.
     */
    private int limit = 10;
    /**
     * The search keyword. initData sends nothing while it is empty; setRefresh sends even an empty
     * keyword.
     */
    private String content = "";

    /**
     * Page count from the last successful answer; load-more stops once page passes it. It starts
     * at 0, so a load-more before any success turns page 2 into a no-more mark with no request.
     */
    private int totalPager;

    private SearchArticleAdapter articleAdapter;

    /**
     * Created in initView, or earlier by setRefresh when that runs before the view exists.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Inflated with no parent and handed to the list as its empty view. showSearching hides it
     * while a request is running.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * The list of page 1, which the adapter shows and loadMore appends every later page to.
     * The delete branch of onActivityResult removes from this list.
     */
    private List<SearchArticleBean.DataBean.ListBean> mList;
    /**
     * Category value passed unchanged as the source of every search request made here.
     */
    private String source = "journal";

    /**
     * Starts a new search for the given keyword from page 1. It can run before initView, so it
     * creates the presenter if needed and checks rvList for null. Clearing the no-more flag lets
     * load-more work again after an earlier keyword ran out of pages.
     */
    public void setRefresh(String content) {
        this.content = content;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        this.page = 1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }
        showSearching();
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    /**
     * Filled in when the views are bound. rvList is set back to null in onDestroy, which is why
     * the callbacks test it before use.
     */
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

    @Override
    public int getFragmentLayout() {
        // The layout must hold every id bound below, because a required view that is not found
        // fails the binding.
        return R.layout.fragment_search_article_question_people;
    }

    @Override
    protected void initView(View view) {
        // Each initView makes a new presenter, replacing any that setRefresh created earlier.
        iPresenter = new PresenterImpl(this);

        // With a null parent the inflated empty layout gets no layout params from a container. It
        // is attached only through setEmptyView.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关文章~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        articleAdapter = new SearchArticleAdapter(getActivity());
        rvList.setAdapter(articleAdapter);
        // Row taps come back to setOnItem in this fragment.
        articleAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull and scroll-end events call onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Without a keyword nothing is requested at start; a later setRefresh begins the search.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        showSearching();
        // Asks for the current page, which is 1 unless setRefresh or another path has already
        // changed it.
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        // Retry from the error view: it hides the error, shows loading and asks for page 1 again,
        // whatever page had failed.
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
                break;
        }
    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        // Loading and spinners are cleared before the code is checked, so they end on success and
        // on failure alike.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Only the article total is used; the other totals and lists in this callback are
            // ignored by this screen.
            this.totalPager = articleTotalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // Page 1 replaces the adapter data, passing the keyword along, and keeps the new list
            // in mList. Any later page is handed to the adapter's loadMore.
            if (page == 1) {
                this.mList = searchArticleBeanList;
                articleAdapter.setNewData(searchArticleBeanList, content);
            } else {
                articleAdapter.loadMore(searchArticleBeanList);
            }
            // Only a total of exactly one page sets no-more here. With more pages,
            // onRecyclerViewLoadMore sets it once page passes totalPager. A total of 0 sets
            // nothing here.
            if (this.totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // On failure the current list is left as it was, and page steps back so the same page
            // is requested again.
            if (page > 1) {
                // Example: load-more moved page from 2 to 3 and the server refused. Page returns
                // to 2, so the next load-more asks for 3 again.
                page--;
            }
            // A refused request shows the server's message as a toast and keeps the error view
            // hidden, unlike getError.
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    /**
     * Reloads page 1 without showing the loading view; refreshUI ends the pull spinner when the
     * answer or error arrives. The no-more flag is left as it is.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Raising page before the check decides both the request and the stop. Example: with
        // totalPager 3, a load-more at page 3 makes it 4, marks no more data and returns without a
        // request. Page stays at 4 until a refresh, retry or setRefresh sets it to 1.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onDestroy() {
        // The list is released and nulled, so a presenter answer arriving after this finds rvList
        // null and returns before touching the list.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Hides the loading indicator, completes any spinner, steps page back and shows the error
     * view so retry can be reached.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Example: a failed load-more for page 4 leaves page at 3, so the next load-more asks for
        // 4 again.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Ends whichever spinner is running. Load-more is checked first, so at most one of the two
     * completes per call. Does nothing once rvList is null.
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

    /**
     * Puts the screen into its searching state: error view gone, loading view shown, and the empty
     * view hidden until an answer arrives.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant, whatever the parameter name says. It is skipped when the
     * view is not bound.
     */
    private void isLoadingViewVisible(int gone) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(gone);
        }
    }

    /**
     * Same null guard as the loading view; callbacks can arrive when llErrorView is not set.
     */
    private void isErrorViewVisible(int gone) {
        if (llErrorView != null) {
            llErrorView.setVisibility(gone);
        }
    }

    /**
     * The callbacks from here down to competeTeamInfo have empty bodies, so any such result that
     * reaches this fragment is ignored.
     */
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {
    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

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
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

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
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {
    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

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
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    /**
     * The row last opened from the list. onActivityResult edits or removes this same object, so it
     * must be set before the detail screen replies.
     */
    private SearchArticleBean.DataBean.ListBean articleBean;

    @Override
    public void setOnItem(View view, SearchArticleBean.DataBean.ListBean bean) {
        // Only taps on the row container open the detail; other ids fall through the switch.
        switch (view.getId()) {
            case R.id.rl_item:
                articleBean = bean;
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // The id selects the article, and the two counts are passed along under the same
                // keys the reply uses for the updated values.
                intent.putExtra("journal_id", bean.getJournal_id());
                intent.putExtra("intent_collect_count", bean.getCollect_count());
                intent.putExtra("intent_look_count", bean.getLook_count());
                // Request code 2 is what onActivityResult matches to recognise this reply.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 carries new view and collect counts. They are written into the remembered
        // row object in place, and a full redraw then shows them.
        if (requestCode == 2 && resultCode == 2) {
            // The counts come back as strings and are stored as given, with no parsing or checking
            // here.
            String articleViewCount = data.getStringExtra("intent_look_count");
            String articleCollectCount = data.getStringExtra("intent_collect_count");

            articleBean.setLook_count(articleViewCount);
            articleBean.setCollect_count(articleCollectCount);
            articleAdapter.notifyDataSetChanged();
        }//删除刷新
        else if (requestCode == 2 && resultCode == 3) {
            // Removes the remembered item from the list of every page shown, then redraws the whole
            // adapter.
            mList.remove(articleBean);
            // The whole adapter is redrawn rather than one position, since no index of the removed
            // row is kept.
            articleAdapter.notifyDataSetChanged();
        }
    }
}
