package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.obmetra.compet.ui.community.activity.TikTokActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.SearchVideoAdapter;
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
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * Shows the video results of a search in a two-column staggered grid. It implements the whole
 * IContract.IView so it can share PresenterImpl, but only getSearchResultList and getError do
 * anything here. Results arrive through that callback, and the pull-to-refresh, load-more and
 * item-click listeners all feed back into the same request.
 */
public class SearchVideoFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, SearchVideoAdapter.onItem, OnRefreshListener {
    private SearchVideoAdapter adapter;
    /**
     * page is 1-based and is what every search request sends. limit is the page size, and
     * totalPager is overwritten by each successful response, so load-more always compares against
     * the latest count.
     */
    private int page = 1, limit = 10, totalPager;
    /**
     * content is the current keyword and stays empty until setRefresh is called. source is sent
     * unchanged with every search request from this fragment.
     */
    private String content = "", source = "community";
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private IContract.IPresenter iPresenter;
    private RefreshLayout refreshlayout;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Starts a new search for the given keyword. It may run before initView, so the presenter is
     * created on demand. page is reset to 1 so the response replaces the list instead of being
     * appended.
     */
    public void setRefresh(String content) {
        this.content = content;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        page = 1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }
        showSearching();
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected void initView(View view) {
        // A null parent is passed because the view is handed to rvList.setEmptyView below, which
        // decides where it is shown.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关视频~");

        iPresenter = new PresenterImpl(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The listener reads the staggeredGridLayoutManager field on every call, so it keeps
        // working after getSearchResultList swaps in a new manager. Re-assigning spans whenever
        // the scroll state changes makes the grid close the gap at the top when scrolling back up.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //禁止瀑布流滑动顶部留白
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvList.setLayoutManager(staggeredGridLayoutManager);
        adapter = new SearchVideoAdapter(getActivity());
        rvList.setAdapter(adapter);
        adapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        srlRefresh.setOnRefreshListener(this);
        // Load-more stays enabled until a response shows there are no further pages, either from
        // totalPager being 1 or page passing totalPager.
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // With no keyword yet there is nothing to search, and the first load is left to
        // setRefresh.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        showSearching();
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The layout is kept so refreshUI can end its refresh animation when the response arrives.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page moves forward before the check. For example, with totalPager 3 the calls load pages
        // 2 and 3, and the next call only marks the list as having no more data without sending a
        // request.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        // A tap on the error text sends a logged-out user to login. Otherwise the error view is
        // hidden, loading is shown, and the first page is requested again.
        if (view.getId() == R.id.tv_error) {
            //空视图点击登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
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
    public void getSearchResultList(int status, String tip, int currentPage, int limit, int compete, int activeSum, int userSum, int totalPager, int active, int list, int book, int course, int teach, List<SearchCompeteBean.DataBean.ListBean> competeList, List<SearchActiveBean.DataBean.ListBean> activeList, List<SearchQuestionBean.DataBean.ListBean> questionList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> peopleList, List<TikTokBean> videoList, List<SearchLessonBean.DataBean.ListBean> lessonList, List<SearchLessonBean.DataBean.ListBean> courseList, List<SearchBookBean.DataBean.ListBean> bookList, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> newsList) {
        // Loading is hidden and the refresh or load-more indicators are finished before the status
        // is checked. This way they stop for failed responses as well.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (status == 200) {
            isErrorViewVisible(View.GONE);
            // totalPager is taken from the response, but whether the list is replaced or appended
            // depends on the page field, not on the currentPage argument.
            this.totalPager = totalPager;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            if (page == 1) {
                adapter.setNewData(videoList, content);
                // With more than two items the gap strategy is switched to none. With two or
                // fewer, a fresh manager with default gap handling is installed so the few items
                // are laid out again from scratch.
                if (videoList.size() > 2) {
                    /**
                     * GAP_HANDLING_NONE
                     * 不断开重排
                     * GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                     * 顶部不留白,布局会比较乱
                     * 可能底部会出现大片的空白
                     */
                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                } else {
                    staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    rvList.setLayoutManager(staggeredGridLayoutManager);
                }
            } else {
                adapter.loadMore(videoList);
            }
            //只有一页时不再加载更多
            if (this.totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any status other than 200 leaves the current list as it is and only shows the
            // server's tip.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), tip);
        }
    }

    @Override
    public void setOnItem(View view, TikTokBean tiktok) {
        if (view.getId() == R.id.ll_moment) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getActivity(), TikTokActivity.class);
            intent.putExtra("intent_video_id", tiktok.getId());
            intent.putExtra("intent_content", content);
            intent.putExtra("intent_source", 6);
            startActivity(intent);
        }
    }

    @Override
    public void setLikeItem(int position, TikTokBean tiktok) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        tiktok.setHas_vote(1);
        tiktok.setVote_count(tiktok.getVote_count() + 1);
        adapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(1, tiktok.getId());
    }

    @Override
    public void setUnLikeItem(int position, TikTokBean tiktok) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        tiktok.setHas_vote(0);
        tiktok.setVote_count(tiktok.getVote_count() - 1);
        adapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(2, tiktok.getId());
    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        // rvList is set to null in onDestroy, so a late response must not touch it.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                if (rvList != null) {
                    rvList.refreshComplete();
                }
                refreshlayout.finishRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Clears the error view and the empty view so only the loading indicator shows while a new
     * search is in progress.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 设置加载视图是否显示
     */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * 设置错误视图是否显示
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    /**
     * This and the callbacks below belong to other screens that share IContract. They are left
     * empty because this fragment never sends those requests, and the response to goShortVideoLike
     * is ignored too.
     */
    @Override
    public void getHomeData(int status, String tip, List<HomeDataBean.DataBean.TopBannerBean> topBannerLists, List<IndexIconBean> iconLists, List<HomeDataBean.DataBean.HotWatchBean> hotWatchLists, List<HomeDataBean.DataBean.EnterUserBean> userLists, List<HomeDataBean.DataBean.HotActivityBean> hotActiveLists, List<HomeDataBean.DataBean.EnterUserBean> activeUserLists, List<HomeDataBean.DataBean.RecommendJournalBean> journalLists, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicLists, List<HomeDataBean.DataBean.RecommendCourseBean> courseLists, List<OrganizerListBean> organizerList, int currentPage, int limit, List<HomeArticleBean> articleList, int articleTotalPage, int courseTotalPage, String watchContestTitle, String enterContestTitle, String activeTitle, int journalTotalPage, String questionTitle, String coursePaidTitle, String courseFreeTitle, List<HomeDataBean.DataBean.WebIndexData> webOneLists, List<HomeDataBean.DataBean.WebIndexData> webTwoLists, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCompeteDetail(int status, String tip, CompeteDetailBean.DataBean.ContestDetailBean competeBean, List<GuessLikeBean> guessBeans, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterBeans, AlumniDataBean alumniDataBean, AdvertFloatBean advertBean) {

    }

    @Override
    public void getCompeteDiscussList(int status, String tip, int currentPage, int total, List<CommentBean> list) {

    }

    @Override
    public void getCompetitionList(int status, String tip, List<NewContest> lists, String imagePath, String nowDate, String yearMonthDay, String week, int total) {

    }

    @Override
    public void isTeamMember(int status, String tip, boolean isMember) {

    }

    @Override
    public void competeTeamInfo(int status, String tip, String leaderName, String leaderPic, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterList, List<CompeteTeamBean.DataBean.CreateTeamsBean> createList) {

    }

    @Override
    public void getCompeteCommentDetailData(int status, String tip, int id, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int status, String tip, int currentPage, int total, List<CommentBean> list) {

    }

    @Override
    public void addCompeteCommentReplay(int status, String tip, CommentChildBean commentChild) {

    }

    @Override
    public void addCompeteComment(int status, String tip, CommentBean comment) {

    }

    @Override
    public void careCompete(int status, String tip) {

    }

    @Override
    public void cancelCareCompete(int status, String tip) {

    }

    @Override
    public void getSeeMore(int status, String tip, String jumpLink, String imagePath) {

    }

    @Override
    public void getGuideAd(int status, String tip) {

    }

    @Override
    public void loginSendCoin(int status, String tip) {

    }

    @Override
    public void setCompeteCalendarRemind(int status, String tip) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int status, String tip) {

    }

    @Override
    public void getHotSearchData(int status, String tip, List<HotSearchBean.DataBean.ListBean> hotSearchLists, List<HotSearchBookBean.DataBean.ListBean> hotBookLists) {

    }

    @Override
    public void getLikeSearch(int status, String tip, List<String> lists, String keywords) {

    }

    @Override
    public void getArticleList(int status, String tip, List<HomeArticleBean> list, int total) {

    }

    @Override
    public void getActiveWonderfulCommentList(int status, String tip, int currentPage, int total, List<CommentBean> list) {

    }

    @Override
    public void getArticleDetail(int status, String tip, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void goTopicLike(int status, String tip) {

    }

    @Override
    public void uninterestedTopic(int status, String tip) {

    }

    @Override
    public void goShortVideoLike(int status, String tip) {

    }

    @Override
    public void collectArticle(int status, String tip) {

    }

    @Override
    public void unCollectArticle(int status, String tip) {

    }

    @Override
    public void deleteArticle(int status, String tip) {

    }

    @Override
    public void deleteArticleComment(int status, String tip) {

    }

    @Override
    public void addArticleCommentReplay(int status, String tip, CommentChildBean commentChild) {

    }

    @Override
    public void addArticleComment(int status, String tip, CommentBean comment) {

    }

    @Override
    public void getArticleDiscussList(int status, String tip, int currentPage, int total, List<CommentBean> list) {

    }

    @Override
    public void likeArticleComment(int status, String tip) {

    }

    @Override
    public void cancelLikeArticleComment(int status, String tip) {

    }

    @Override
    public void getQuestionAnswerList(int status, String tip, List<QuestionBean.DataBean.ThreadListBean> list, int total) {

    }

    @Override
    public void deleteQuestion(int status, String tip) {

    }

    @Override
    public void getQuestionDetail(int status, String tip, QuestionDetailBean.DataBean.ThreadDetailBean commentBean) {

    }

    @Override
    public void collectQuestion(int status, String tip) {

    }

    @Override
    public void unCollectQuestion(int status, String tip) {

    }

    @Override
    public void deleteQuestionComment(int status, String tip) {

    }

    @Override
    public void deleteTopic(int status, String tip) {

    }

    @Override
    public void addQuestionCommentReplay(int status, String tip, CommentChildBean commentChild) {

    }

    @Override
    public void addQuestionComment(int status, String tip, CommentBean comment) {

    }

    @Override
    public void getQuestionDiscussList(int status, String tip, int currentPage, int total, List<CommentBean> list) {

    }

    @Override
    public void likeQuestionComment(int status, String tip) {

    }

    @Override
    public void cancelLikeQuestionComment(int status, String tip) {

    }

    @Override
    public void getQiNiuToken(int status, String tip, String region, String token, String key) {

    }

    @Override
    public void sendCV(int status, String tip) {

    }

    @Override
    public void getActiveList(int status, String tip, List<ActiveBean.DataBean.ActiveListBean> list, int total, int currentPage) {

    }

    @Override
    public void getActiveDetail(int status, String tip, ActiveDetailBean.DataBean.ActiveInfoBean activeBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUserList,
                                List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizeBean, List<EnterDataBean> enterDataList) {

    }

    @Override
    public void getActiveDiscussList(int status, String tip, int currentPage, int total, List<CommentBean> list) {

    }

    @Override
    public void getActiveCommentDetailData(int status, String tip, int id, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int status, String tip, CommentChildBean commentChild) {

    }

    @Override
    public void addActiveComment(int status, String tip, CommentBean comment) {

    }

    @Override
    public void careActive(int status, String tip) {

    }

    @Override
    public void cancelCareActive(int status, String tip) {

    }

    @Override
    public void goCareUser(int status, String tip) {

    }

    @Override
    public void cancelCareUser(int status, String tip) {

    }

    @Override
    public void getActiveBanner(int status, String tip, List<BannerBean> bannerLists) {

    }

    @Override
    public void getCategoryData(int status, String tip, List<CompeteCategoryBean.DataBean.ClassListBean> classList) {

    }

    @Override
    public void getInternship(int status, String tip, List<InternShipBean.DataBean.ListBean> detailList, int total) {

    }

    @Override
    public void getJobDetail(int status, String tip, JobDetailBean.DataBean jobBean) {

    }

    @Override
    public void getLinkUs(int status, String tip, String phone, String ewm) {

    }

    @Override
    public void getJoinFriendList(int status, String tip, List<FansOrCareBean> list, int total) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int status, String tip) {

    }

    @Override
    public void applyHelpOrganization(int status, String tip) {

    }

    @Override
    public void getSearchActiveBanner(int status, String tip, List<BannerBean> bannerLists) {

    }

    @Override
    public void getCommunicationGroupList(int status, String tip, List<GroupBean.DataBean.ListBean> list) {

    }

    @Override
    public void getCityData(int status, List<HotCityBean.DataBean.CitysBean> citysLists) {

    }

    @Override
    public void getHotelList(int status, String tip, List<HotelBean> hotelLists) {

    }

    @Override
    public void getKongMore(int status, String tip, List<KongMoreBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMoreArticleList(int status, String tip, List<HomeArticleBean> list, int total) {

    }

    @Override
    public void getNoticeOrNewsDetail(int status, String tip, NoticeOrNewsDetailBean.DataBean newsBean) {

    }

    @Override
    public void recordNeccsInfo(int status, String tip, String info) {

    }

    @Override
    public void bookPayOrder(int status, String tip, String result, String options, WeChatBean weChatBean, String goodsId) {

    }

    @Override
    public void getCompanyDetail(int status, String tip, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> list) {

    }

    @Override
    public void payCompeteAndActive(int status, String tip, String result, String options, WeChatBean weChatBean) {

    }

    @Override
    public void getTakeATestList(int status, String tip, List<TakeATestBean.DataBean.ListBean> list) {

    }

    @Override
    public void getTourList(int status, String tip, List<TourBean> list) {

    }

    @Override
    public void getTravelList(int status, String tip, List<SpotBean> spotList, List<TravelBean> travelList) {

    }

    @Override
    public void getTourData(int status, String tip, List<TourBean> tour, List<SpotBean> spot, List<TravelBean> travel, List<HotelBean> hotelList) {

    }

    @Override
    public void organizerCareList(int status, String tip, int total, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int status, String tip, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getChooseToken(int status, String tip, String token) {

    }

    @Override
    public void getCompetitionSubjectList(int status, String tip, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getHotLabel(int status, String tip, List<HotSearchClassBean.DataBean.ListBean> lists) {

    }

    @Override
    public void getHomeCareList(int status, String tip, List<HomeCareBean.DataBean.ListBean> list, int total, int active, String date, int totalPage, boolean hasPage, List<HomeCareBean.DataBean.RecommendFocusBean> recommendFocusLists) {

    }

    @Override
    public void addBackgroundShareCount(int status, String tip, TextView tv) {

    }

    @Override
    public void removeTeamMember(int status, String tip) {

    }
}
