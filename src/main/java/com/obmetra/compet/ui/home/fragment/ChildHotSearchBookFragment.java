/*
 * Shows a list of hot-search books for one `type`, loaded once from the presenter and shown in a
 * pull-to-refresh list. `initView` reads the saved arguments and builds the presenter, layout
 * manager, adapter and snapping scroller. `initData` depends on that presenter, so `initView` has
 * to run first. The request's result arrives in `getHotSearchData`, which fills the adapter and
 * can scroll a chosen row to the top. A click on a row opens the book's detail page for logged-in
 * users, or the login flow otherwise. Of the many presenter callbacks, only `getHotSearchData` and
 * `getError` do any work.
 */
package com.obmetra.compet.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.BindView;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.ChildHotSearchBookAdapter;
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
 * Acts as the adapter's click listener, the presenter's view and the list's refresh and load-more
 * listener; the whole list comes in one response, so paging is never requested.
 */
public class ChildHotSearchBookFragment extends BaseFragment implements ChildHotSearchBookAdapter.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Set to null by `onDestroy` and by the binding's unbind, which is why each use outside setup
     * checks it for null first.
     */
    @BindView(R.id.rv_hot_search)
    PullToRefreshRecyclerView rvHotSearch;
    /**
     * Only ever hidden here, on the first result or on an error; nothing in this class shows it
     * again.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Passed unchanged to the presenter to choose which hot-search list to fetch; it is restored
     * from the arguments in `initView`.
     */
    private String type;
    private ChildHotSearchBookAdapter hotSearchAdapter;
    /**
     * Created in `initView` with this fragment as its view, so every result comes back through the
     * `IContract.IView` methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * 0 means leave the list at its top; for example 5 makes the list jump to item 5 and then
     * settle with that item at the top edge.
     */
    private int scrollPosition = 0;     //需要置顶的位置

    /**
     * The system uses this when it recreates the fragment; `type` stays null and `scrollPosition`
     * stays 0 unless arguments were set before `initView` runs.
     */
    public ChildHotSearchBookFragment() {

    }

    /**
     * Reused for each successful result, with its target position set again before every start.
     */
    private LinearSmoothScroller smoothScroller;
    /**
     * Kept in a field so the snapping scroller can be started on it after data arrives.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Values given here are also kept in the arguments. If the system recreates the fragment it
     * uses the no-arg constructor, and initView reads them back.
     */
    @SuppressLint("ValidFragment")
    public ChildHotSearchBookFragment(String type, int scrollPosition) {
        this.type = type;
        this.scrollPosition = scrollPosition;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("scrollPosition", scrollPosition);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        // This layout must contain both `rv_hot_search` and `ll_loading_view`, because the binding
        // requires each of them.
        return R.layout.fragment_hot_search;
    }

    @Override
    protected void initView(View view) {
        // Arguments take precedence over the constructor's fields; a missing "type" key gives null
        // and a missing "scrollPosition" key gives 0.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            scrollPosition = getArguments().getInt("scrollPosition");
        }
        iPresenter = new PresenterImpl(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvHotSearch.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and gets its rows only when `getHotSearchData` succeeds.
        hotSearchAdapter = new ChildHotSearchBookAdapter(getActivity());
        rvHotSearch.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClick(this);
        // Load-more is turned on, but `onRecyclerViewLoadMore` only marks the list as finished, so
        // no second page is ever fetched.
        rvHotSearch.setLoadMoreEnabled(true);
        rvHotSearch.setRefreshAndLoadMoreListener(this);

        // By default, a smooth scroll toward a lower item stops as soon as that item becomes
        // visible at the bottom edge; forcing `SNAP_TO_START` aligns the target with the top edge
        // instead.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    @Override
    protected void initData() {
        // type is passed to the presenter unchanged; it is null when the no-arg constructor was
        // used without arguments.
        iPresenter.getHotSearchData(type);
    }

    @Override
    public void setOnItem(View view, HotSearchBookBean.DataBean.ListBean listBean) {
        // A logged-out user is sent to login, and no analytics event or navigation takes place.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
        } else {
            // The event is counted only for clicks by logged-in users.
            MobclickAgent.onEvent(getActivity(),"home_hot_book_onclick");
            Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
            // The detail screen receives only the row's id, under the key "intent_goodsId".
            intent.putExtra("intent_goodsId", listBean.getId());
            startActivity(intent);
        }
    }

    /**
     * The presenter hands over both a class list and a book list; this page uses only
     * `hotBookList`.
     */
    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {
        // The loader is hidden and any refresh or load-more is ended before the code is checked,
        // so success and failure both close the loading state.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            // The list is null once the view is gone, so a late result has nothing to show.
            if (rvHotSearch == null) {
                return;
            }
            // Replaces the adapter's rows rather than adding to them, so a repeated result does
            // not duplicate entries.
            hotSearchAdapter.setNewData(hotBookList);
            // The whole list arrives in one response, so the list is marked finished at once.
            rvHotSearch.setNoMoreDate(true);
            if (scrollPosition == 0) {
                return;
            }
            // The instant jump brings the target row near the screen; the smooth scroll to the
            // same position then moves it the short remaining distance until it sits at the top,
            // for example row 8 at the top edge.
            rvHotSearch.scrollToPosition(scrollPosition);
            smoothScroller.setTargetPosition(scrollPosition);
            linearLayoutManager.startSmoothScroll(smoothScroller);
        } else {
            // The failure toast shows the `error` text from the presenter; the list keeps whatever
            // rows it already had.
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    /**
     * Takes a `View` visibility constant such as `View.GONE`, not a flag; the null check covers
     * calls that arrive after the views are unbound.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        //不触发刷新
    }

    /**
     * The list never pages, so each load-more attempt is answered with "no more data".
     */
    @Override
    public void onRecyclerViewLoadMore() {
        rvHotSearch.setNoMoreDate(true);
    }

    /**
     * Ends at most one pending state per call, checking load-more before refresh; it does nothing
     * once the list view is gone.
     */
    public void refreshUI() {
        if (rvHotSearch != null) {
            if (rvHotSearch.isLoading()) {
                rvHotSearch.loadMoreComplete();
            } else if (rvHotSearch.isRefreshing()) {
                rvHotSearch.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The list is destroyed and its field cleared after the superclass call, so a late
        // presenter result finds null and returns early.
        super.onDestroy();
        if (rvHotSearch != null) {
            rvHotSearch.destroy();
            rvHotSearch = null;
        }
    }

    /**
     * From here on, every `IView` callback except `getError` is empty; this page ignores any other
     * result the shared presenter delivers.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList,
                            List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList,
                            List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList,
                            List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList,
                            List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList,
                            List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic,
                            String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid,
                            List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList,
                            HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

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
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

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
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    /**
     * The search results include a book list, but this page takes its books only from
     * `getHotSearchData`, so nothing here is used.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    /**
     * Hot labels are not shown on this page, so the result is dropped.
     */
    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    /**
     * Payment for books is not started from this list, so this result is ignored.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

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
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * Upload tokens are not needed here; nothing is uploaded from this page.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    /**
     * A failed request hides the loader and ends any refresh or load-more in progress.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
    }

    /**
     * Ignored, like the remaining callbacks below.
     */
    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }
}
