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

/**
 * Shows the competition results for one search text, page by page. It implements the whole shared
 * IView, but only getError and getSearchResultList act. Every other callback is left empty.
 */
public class SearchCompeteFragment extends BaseFragment implements IContract.IView, SearchCompeteAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * page is 1-based: a response for page 1 replaces the list, and any higher page appends to it.
     * limit sets how many items each request asks for.
     */
    private int page = 1, limit = 10;

    private IContract.IPresenter iPresenter;

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    private SearchCompeteAdapter adapter;
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    /**
     * Comes from the last successful response and starts at 0. Load-more before any success
     * therefore moves page to 2, which is above 0, so it only marks the list as ended and sends no
     * request.
     */
    private int totalPager;

    /**
     * content is the current search text, and an empty string means initData sends nothing. source
     * is always "contest", which picks the competition results from the shared search call.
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
     * Can run before initView, so it creates the presenter if none exists yet. The view helpers it
     * calls check for null views, so this also works before binding. It always restarts at page 1.
     */
    public void setRefresh(String text) {
        // Stored first because later pages, pull-to-refresh and retry all reuse this text.
        this.content = text;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        page = 1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }
        showSearching();
        iPresenter.getSearchResultList(page, limit, text, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent and handed to the list as its empty view. showSearching hides
        // it while a request is running.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // Shown when the search finds no competitions.
        tv_emptyContent.setText("暂无相关竞赛~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new SearchCompeteAdapter(getActivity());
        rvList.setAdapter(adapter);
        adapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);

        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Searches on first load only when setRefresh has already supplied text. Otherwise the
        // fragment waits for setRefresh.
        if (!TextUtils.isEmpty(content)) {
            showSearching();
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
        }
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getSearchResultList(int code, String message, int totalPager, int competitionCount, int categoryCount, int levelCount, int statusCount, int teamCount, int userCount, int problemSetCount, int sessionCount, int journalCount, int userCompetitionCount, List<SearchCompeteBean.DataBean.ListBean> competitionList, List<SearchActiveBean.DataBean.ListBean> sessionList, List<SearchQuestionBean.DataBean.ListBean> problemSetList, List<SearchArticleBean.DataBean.ListBean> journalList, List<SearchPeopleBean.DataBean.ListBean> userList, List<TikTokBean> shortVideoList, List<SearchLessonBean.DataBean.ListBean> user_courseList, List<SearchLessonBean.DataBean.ListBean> otherCourseList, List<SearchBookBean.DataBean.ListBean> bookList, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> userNoticeList) {
        isLoadingViewVisible(View.GONE);
        // Ends whichever pull-to-refresh or load-more gesture started this request, before the
        // result is applied.
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // Uses the page that was requested, so a refresh replaces the list and a load-more
            // appends to it. The search text is passed along with the first page.
            if (page == 1) {
                adapter.setNewData(competitionList, content);
            } else {
                adapter.loadMore(competitionList);
            }
            // Only a one-page result is marked as ended here. With more pages, the end is found in
            // onRecyclerViewLoadMore when page goes past totalPager.
            if (this.totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // On a non-200 code the server message is shown and the list is left as it was. A page
            // advanced by load-more is rolled back.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh always goes back to page 1 with the same text.
        page = 1;
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Incremented before the check. For example, with totalPager 3 and page 3 loaded, page
        // becomes 4, which is above 3, so no request is sent and only the no-more state is set.
        // page then stays at 4 until a refresh, retry or new search resets it.
        page ++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is destroyed and cleared so the null checks in refreshUI skip it after this.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Completes at most one indicator per call. Load-more is checked before refresh, so load-more
     * wins if both report active.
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
     * Prepares the screen for a new request: error view and empty view are hidden, and the loading
     * view is shown.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers calls made before binding, such as from setRefresh, and calls made
     * after the views are released.
     */
    private void isLoadingViewVisible(int value) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(value);
        }
    }

    /**
     * Same null rule as isLoadingViewVisible.
     */
    private void isErrorViewVisible(int value) {
        if (llErrorView != null) {
            llErrorView.setVisibility(value);
        }
    }

    @Override
    public void setOnItem(View view, SearchCompeteBean.DataBean.ListBean bean) {
        // Only clicks on rl_item open the detail screen. Other ids from the adapter are ignored.
        int id = view.getId();
        if (id == R.id.rl_item) {
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            // The detail screen reads the contest id under the key "c_id".
            intent.putExtra("c_id", bean.getContest_id());
            startActivity(intent);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_compete_active_lesson_book;
    }

    /**
     * This and all the following IView callbacks belong to other screens that share the presenter.
     * They do nothing here.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String orderId, String orderInfo, WeChatBean weChatBean) {
    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String key, String imageUrl) {

    }

    @Override
    public void getCompeteDetail(int code, String message, CompeteDetailBean.DataBean.ContestDetailBean contestInfo, List<GuessLikeBean> recommendList, CompeteDetailBean.DataBean.OrganizerListBean organizer, List<EnterDataBean> rankData, AlumniDataBean alumniCompanyData, AdvertFloatBean floatData) {

    }

    @Override
    public void addCompeteComment(int code, String message, CommentBean data) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String message, CommentChildBean data) {

    }

    @Override
    public void addActiveComment(int code, String message, CommentBean data) {

    }

    @Override
    public void addActiveCommentReplay(int code, String message, CommentChildBean data) {

    }

    @Override
    public void goShortVideoLike(int code, String message) {

    }

    @Override
    public void getCompetitionList(int code, String message, List<NewContest> competitionList, String title, String icon1, String icon2, String icon3, int totalPage) {

    }

    @Override
    public void getCompeteDiscussList(int code, String message, int totalPage, int totalData, List<CommentBean> commentList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView textView) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String message, int status, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> jgqBeans, List<HomeDataBean.DataBean.HotWatchBean> bangData, List<HomeDataBean.DataBean.EnterUserBean> enterUsers, List<HomeDataBean.DataBean.HotActivityBean> activity, List<HomeDataBean.DataBean.EnterUserBean> activityEnterUsers, List<HomeDataBean.DataBean.RecommendJournalBean> journal, HomeDataBean.DataBean.HotListBean webBean, List<HomeDataBean.DataBean.SquareTopicBean> squareTopic, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourse, List<OrganizerListBean> organizerData, int totalPager3, int totalData3, List<HomeArticleBean> homeArticleBeans, int totalPager, int totalData, String newsLink, String newsTitle, String zgLogo, int career_status, String company_name, String company_post, String yls, List<HomeDataBean.DataBean.WebIndexData> runData, List<HomeDataBean.DataBean.WebIndexData> flowData, HomeDataBean.DataBean.ServerListBean serverBean, HomeDataBean.DataBean.JobListBean jobBean, HomeDataBean.DataBean.NewsListBean newsBean) {

    }

    @Override
    public void getActiveBanner(int code, String message, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String message, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int code, String message, List<ActiveBean.DataBean.ActiveListBean> activeList, int yls, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeInfo, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsers, List<GuessLikeBean> recommendList, CompeteDetailBean.DataBean.OrganizerListBean organizer, List<EnterDataBean> rankData) {

    }

    @Override
    public void getQuestionDetail(int code, String message, QuestionDetailBean.DataBean.ThreadDetailBean threadInfo) {

    }

    @Override
    public void getQuestionAnswerList(int code, String message, List<QuestionBean.DataBean.ThreadListBean> answerList, int totalData) {

    }

    @Override
    public void getQuestionDiscussList(int code, String message, int totalPage, int totalData, List<CommentBean> commentList) {

    }

    @Override
    public void cancelCareCompete(int code, String message) {

    }

    @Override
    public void careCompete(int code, String message) {

    }

    @Override
    public void cancelCareActive(int code, String message) {

    }

    @Override
    public void careActive(int code, String message) {

    }

    @Override
    public void getArticleDetail(int code, String message, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getArticleDiscussList(int code, String message, int totalPage, int totalData, List<CommentBean> commentList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String message, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCategoryData(int code, String message, List<CompeteCategoryBean.DataBean.ClassListBean> classList) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void addArticleComment(int code, String message, CommentBean data) {

    }

    @Override
    public void addArticleCommentReplay(int code, String message, CommentChildBean data) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> listBeans) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> spotBeans, List<TravelBean> listBeans) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> beans) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> listBeans, List<SpotBean> spotBeans, List<TravelBean> recommendBeans, List<HotelBean> houseBeans) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> listBeans) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String message, int totalPage, int totalData, List<CommentBean> commentList) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> listBeans, int totalData) {

    }

    @Override
    public void getCompanyDetail(int code, String message, CompanyDetailBean.DataBean.CompanyBean companyInfo, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getLinkUs(int code, String message, String name, String value) {

    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getHotSearchData(int code, String message, List<HotSearchBean.DataBean.ListBean> listBeans, List<HotSearchBookBean.DataBean.ListBean> beans) {

    }

    @Override
    public void getLikeSearch(int code, String message, List<String> list, String keyword) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> homeArticleBeans, int totalData) {

    }

    @Override
    public void collectArticle(int code, String message) {

    }

    @Override
    public void unCollectArticle(int code, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String message) {

    }

    @Override
    public void likeArticleComment(int code, String message) {

    }

    @Override
    public void getMoreArticleList(int code, String message, List<HomeArticleBean> homeArticleBeans, int totalData) {

    }

    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> listBeans, int currentPager, int totalPage, String newsLink, int totalData, boolean yls, List<HomeCareBean.DataBean.RecommendFocusBean> recommendList) {

    }

    @Override
    public void getChooseToken(int code, String message, String token) {

    }

    @Override
    public void bookPayOrder(int code, String message, String orderId, String money, WeChatBean weChatBean, String job_id) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citys) {

    }

    @Override
    public void getJoinFriendList(int code, String message, List<FansOrCareBean> listBeans, int totalData) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String message, int totalPage, int totalData, List<CommentBean> commentList) {

    }

    @Override
    public void getActiveDiscussList(int code, String message, int totalPage, int totalData, List<CommentBean> commentList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String message, int status, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getJobDetail(int code, String message, JobDetailBean.DataBean jobInfo) {

    }

    @Override
    public void collectQuestion(int code, String message) {

    }

    @Override
    public void unCollectQuestion(int code, String message) {

    }

    @Override
    public void organizerCareList(int code, String message, int totalData, List<OrganizerListBean> organizerList) {

    }

    @Override
    public void organizerRecommendList(int code, String message, int totalData, List<OrganizerListBean> organizerList) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean mBean) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void getCommunicationGroupList(int code, String message, List<GroupBean.DataBean.ListBean> groupList) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }

    @Override
    public void likeQuestionComment(int code, String message) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String message) {

    }

    @Override
    public void addQuestionComment(int code, String message, CommentBean data) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String message, CommentChildBean data) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void recordNeccsInfo(int code, String message, String jobUrl) {

    }

    @Override
    public void competeTeamInfo(int code, String message, String head_icon, String nickname, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterList, List<CompeteTeamBean.DataBean.CreateTeamsBean> createList) {

    }

    @Override
    public void isTeamMember(int code, String message, boolean isTeamMember) {

    }

    @Override
    public void removeTeamMember(int code, String message) {

    }

    @Override
    public void getGuideAd(int code, String message) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void getSeeMore(int code, String message, String type, String autoLoginUrl) {

    }

    @Override
    public void deleteArticle(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void deleteQuestion(int code, String message) {

    }

    @Override
    public void deleteQuestionComment(int code, String message) {

    }

    @Override
    public void deleteArticleComment(int code, String message) {

    }
}
