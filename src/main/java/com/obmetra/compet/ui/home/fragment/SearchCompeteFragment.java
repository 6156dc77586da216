/*
 * Shows contest search results in a pull-to-refresh list. A search text, from setRefresh or from
 * content set earlier, is sent to the presenter with the current page, a limit of 10, the source
 * "contest" and the API token. The answer comes back through getSearchResultList or getError. Both
 * hide the loading view and stop the list's indicator, then either replace or append adapter rows,
 * or roll back the page. The page, content and totalPager fields are shared by refresh, load-more,
 * retry and the callbacks, and each request reads them as they are at that moment. Tapping a row
 * opens the contest's detail screen.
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
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.adapter.SearchCompeteAdapter;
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

public class SearchCompeteFragment extends BaseFragment implements IContract.IView, SearchCompeteAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * page is 1-based and is the page the next response belongs to. limit is the page size sent
     * with every request.
     */
    private int page = 1, limit = 10;

    /**
     * Created in initView, or earlier in setRefresh if the parent asks for a search before the
     * view exists.
     */
    private IContract.IPresenter iPresenter;

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    private SearchCompeteAdapter adapter;
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    /**
     * Page count from the last successful response. Load-more compares against it to stop paging,
     * and it stays 0 until a response with code 200 arrives.
     */
    private int totalPager;

    /**
     * content is the current search text and is sent unchanged with every page request. source
     * picks the contest category of results on every call.
     */
    private String content = "", source = "contest";
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Entry point for a new search from outside. It can run before initView, so the presenter is
     * created on demand and rvList is null-checked. Resetting page to 1 makes the response replace
     * the adapter data instead of appending to it.
     */
    public void setRefresh(String text) {
        this.content = text;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        page = 1;
        if (rvList != null) {
            // Clears any "no more data" footer left from the previous text so load-more works
            // again for the new search.
            rvList.setNoMoreDate(false);
        }
        // The loading view is shown and the error and empty views are hidden, so only the spinner
        // is visible until the callback hides it.
        showSearching();
        iPresenter.getSearchResultList(page, limit, text, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);

        // The empty view is inflated without a parent and handed to rvList, which shows it when
        // the adapter has no rows.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关竞赛~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new SearchCompeteAdapter(getActivity());
        rvList.setAdapter(adapter);
        // The fragment receives row clicks through setOnItem.
        adapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);

        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // The list then calls onRecyclerViewRefresh on pull-down and onRecyclerViewLoadMore at the
        // end of the list.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * A request is sent only if a search text is already set, for example by setRefresh before the
     * view was built. With an empty text nothing loads and the list stays in its initial state.
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(content)) {
            showSearching();
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * Also wired through the view binding's debouncing listener. Retry hides the error view, shows
     * loading and reloads from page 1, so a successful answer replaces the whole list.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * Called when the request itself fails. The page is rolled back so the next load-more asks
     * again for the page that failed. For example, a failed page 3 sets page to 2, and the next
     * load-more goes back to 3.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        // Stops the refresh or load-more indicator so the list does not keep spinning after the
        // failure.
        refreshUI();
        if (page > 1) {
            page--;
        }
        // The error view is shown even when older rows are already in the list.
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Receives the results for every search category at once. Only the contest count and list are
     * read here, because this fragment always asks with source "contest".
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        // Runs before the code check so the loading state ends on both success and server error.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = competeTotalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // Page 1 means a new search, refresh or retry, so the rows are replaced and the text
            // is passed along with them. Any later page is appended after the rows already shown.
            if (page == 1) {
                adapter.setNewData(searchCompeteBeanList, content);
            } else {
                adapter.loadMore(searchCompeteBeanList);
            }
            // A single page of results marks the end at once so load-more does not fire. With
            // several pages, the end is found in onRecyclerViewLoadMore instead.
            if (this.totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // On a non-200 code the server message is shown and the list is left as it was. A page
            // advanced by load-more is rolled back.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    /**
     * Pull-down refresh restarts from page 1 with the same text. The response then replaces the
     * rows, and getSearchResultList or getError stops the refresh indicator.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    /**
     * The page is advanced before the check. For example, with totalPager 3 and page 3, page
     * becomes 4, which is greater than 3, so no request is sent and the footer shows no more data.
     * With totalPager 0 and no results, the first load-more moves page to 2, which is greater than
     * 0, and ends the same way.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page ++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            // The response is appended, since page is now greater than 1. On failure, getError or
            // the non-200 branch moves page back by one.
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * The list is destroyed and the field set to null, so responses that arrive later skip all
     * list work through the rvList null checks.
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
     * Ends whichever indicator is active. Load-more is checked first, so a single call completes
     * at most one of the two.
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
     * Used before a new search. It hides the empty view so an earlier "no results" state does not
     * show behind the loading spinner.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null-checked because the presenter can answer before the views are bound or after they are
     * gone. The same holds for isErrorViewVisible.
     */
    private void isLoadingViewVisible(int value) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(value);
        }
    }

    private void isErrorViewVisible(int value) {
        if (llErrorView != null) {
            llErrorView.setVisibility(value);
        }
    }

    /**
     * Only clicks on the whole row view open the detail screen. Clicks on any other view id passed
     * in by the adapter are ignored.
     */
    @Override
    public void setOnItem(View view, SearchCompeteBean.DataBean.ListBean bean) {
        int id = view.getId();
        if (id == R.id.rl_item) {
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            // The detail screen receives the contest id under the extra key "c_id".
            intent.putExtra("c_id", bean.getContest_id());
            startActivity(intent);
        }
    }

    /**
     * A layout that holds the list plus the loading and error views bound by the view binding.
     */
    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_compete_active_lesson_book;
    }

    /**
     * From here to the end, the remaining contract callbacks have empty bodies. This view only
     * ever starts search requests, so only getSearchResultList and getError update the screen.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {
    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * The home-screen data callback is part of the same contract but does nothing in this
     * fragment.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * Hot-search and suggestion callbacks, here and in getLikeSearch, leave the screen unchanged.
     */
    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    /**
     * Payment, upload and account callbacks, such as this one, getQiNiuToken and loginSendCoin,
     * have empty bodies.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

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
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    /**
     * Team and organizer callbacks do nothing here, and the list keeps only contest search rows.
     */
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    /**
     * The last contract callback. Like the other delete callbacks above it, it has an empty body.
     */
    @Override
    public void deleteArticleComment(int code, String msg) {

    }
}
