/*
 * Shows the short-video results of a keyword search in a two-column staggered grid, with
 * swipe-to-refresh and paged load-more. A query starts from setRefresh, initData, a swipe, a
 * load-more or a retry tap, and each one goes through the presenter's getSearchResultList. The
 * presenter answers in getSearchResultList or getError. Those callbacks read the shared page field
 * to decide whether to replace or append the list, store the total page count that load-more
 * checks, and step page back when a request fails. Item taps open the video player, while like and
 * unlike change the item on screen first and then send the request. The remaining view callbacks
 * of the contract have empty bodies, so their responses are ignored here.
 */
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
 * Plays four listener roles at once: the presenter's view, the custom list's refresh and load-more
 * listener, the adapter's item callback, and the SmartRefreshLayout refresh listener.
 */
public class SearchVideoFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, SearchVideoAdapter.onItem, OnRefreshListener {
    private SearchVideoAdapter adapter;
    /**
     * page is 1-based and always holds the page of the latest request. limit is the page size sent
     * with every request. totalPager comes from the last successful response and stays 0 until one
     * arrives.
     */
    private int page = 1, limit = 10, totalPager;
    /**
     * content is the current search keyword; while it is empty, initData sends nothing. source is
     * passed unchanged with every search request.
     */
    private String content = "", source = "community";
    /**
     * Inflated in initView and handed to rvList as its empty view. It is null until then, which is
     * why showSearching checks it.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Created in initView, and also created on demand in setRefresh, because a keyword can arrive
     * before the view has been built.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Captured on the first swipe and null before that. refreshUI uses it to stop the swipe
     * indicator once a response arrives.
     */
    private RefreshLayout refreshlayout;
    /**
     * The fields bound below are the loading and error overlays, the error text that accepts retry
     * taps, the result list, and the swipe container. Each stays null until ButterKnife binds the
     * layout.
     */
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
     * Entry point for a new keyword from outside the fragment. It can run before the view exists,
     * so the presenter is created on demand and rvList is checked for null.
     */
    public void setRefresh(String content) {
        this.content = content;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        // Resetting to the first page makes the response replace the old results rather than
        // append to them.
        page = 1;
        if (rvList != null) {
            // Clears the no-more flag left by the previous keyword, so load-more works again for
            // the new one.
            rvList.setNoMoreDate(false);
        }
        showSearching();
        // The token is read fresh on each request, so a login made after the fragment opened is
        // picked up.
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected void initView(View view) {
        // Inflated with no parent, so rvList decides where the empty view is placed.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关视频~");

        iPresenter = new PresenterImpl(this);
        // Two vertical columns. getSearchResultList may later swap this field for a fresh manager.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //禁止瀑布流滑动顶部留白
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The listener reads the field each time it fires, so it also invalidates any
                // manager installed later by getSearchResultList. Recomputing spans on every
                // scroll-state change lets the grid re-pack items whose heights differ.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvList.setLayoutManager(staggeredGridLayoutManager);
        adapter = new SearchVideoAdapter(getActivity());
        rvList.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // rvList shows this view whenever the adapter has no items.
        rvList.setEmptyView(emptyLayout);
        // A swipe on the SmartRefreshLayout reaches onRefresh. The list's own refresh reaches
        // onRecyclerViewRefresh, and its load-more reaches onRecyclerViewLoadMore.
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // With no keyword yet, nothing is requested; the first query then comes from setRefresh.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        showSearching();
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so that refreshUI can finish this swipe when the response or the error arrives.
        this.refreshlayout = refreshlayout;
        // No loading overlay is shown here, because the swipe indicator already marks the request
        // as running.
        page = 1;
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the request, and the failure paths step it back. For example,
        // with totalPager 3 and page 3 shown, page becomes 4, which is greater than 3, so the list
        // is marked as having no more data and nothing is sent.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken());
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        // Retry from the error view. A logged-out user is sent to login first. Otherwise the
        // overlays are swapped and the search restarts from the first page with the same keyword.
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
        // Called when the request itself fails. It clears the loading overlay and stops any
        // running indicator before showing the error view.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Undoes the increment from onRecyclerViewLoadMore, so the next load-more asks for the
        // same page again. For example, if page 3 fails, page goes back to 2. Page 1 is the floor
        // and is never decremented.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Receives results for every search category, but only shortVideoTotalPage and
     * searchShortVideoList are used. The other counts and lists are ignored.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        // Loading is hidden and the refresh or load-more indicators are finished before the code
        // is checked. This way they stop for failed responses as well.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // totalPager is taken from the response, but whether the list is replaced or appended
            // depends on the page field.
            this.totalPager = shortVideoTotalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // Page 1 replaces the adapter's data and also gives it the current keyword. Later
            // pages append to the list.
            if (page == 1) {
                adapter.setNewData(searchShortVideoList, content);
                // With more than two results, the existing manager is kept and its gap handling is
                // turned off. With two or fewer, a new manager is installed instead; for example,
                // 2 results take the else branch.
                if (searchShortVideoList.size() > 2) {
                    /**
                     * GAP_HANDLING_NONE
                     * 不断开重排
                     * GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                     * 顶部不留白,布局会比较乱
                     * 可能底部会出现大片的空白
                     */
                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                } else {
                    // A new manager comes back with the default gap strategy,
                    // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS. This undoes the NONE setting left by
                    // an earlier query that had more results.
                    staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    rvList.setLayoutManager(staggeredGridLayoutManager);
                }
            } else {
                adapter.loadMore(searchShortVideoList);
            }
            //只有一页时不再加载更多
            if (this.totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any code other than 200 leaves the current list as it is and only shows the
            // server's error.
            if (page > 1) {
                // Same page rollback as in getError, so a failed load-more can be repeated for the
                // same page.
                page--;
            }
            // The error view is not shown on this path; the server's message appears only as a
            // centred toast.
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    @Override
    public void setOnItem(View view, TikTokBean tiktok) {
        // Only taps on the ll_moment view open the player; the adapter may report other ids, and
        // those are ignored here.
        if (view.getId() == R.id.ll_moment) {
            // Repeated taps that NoFastClickUtils reports as fast clicks are dropped, so the
            // player is not started twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getActivity(), TikTokActivity.class);
            // The player receives the video id, the current keyword and a fixed source value of 6.
            intent.putExtra("intent_video_id", tiktok.getId());
            intent.putExtra("intent_content", content);
            intent.putExtra("intent_source", 6);
            startActivity(intent);
        }
    }

    @Override
    public void setLikeItem(int position, TikTokBean tiktok) {
        // Liking needs a logged-in user; otherwise the login screen opens and nothing changes.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        // The item is marked as liked and its count raised by one before the request goes out, so
        // the screen updates at once. position is not used, and notifyDataSetChanged redraws every
        // item.
        tiktok.setHas_vote(1);
        tiktok.setVote_count(tiktok.getVote_count() + 1);
        adapter.notifyDataSetChanged();
        // Type 1 is sent for a like; setUnLikeItem sends 2 for the same video id.
        iPresenter.goShortVideoLike(1, tiktok.getId());
    }

    @Override
    public void setUnLikeItem(int position, TikTokBean tiktok) {
        // Same login gate as in setLikeItem.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        // Mirrors setLikeItem: the like flag is cleared and the count lowered by one locally
        // before the request.
        tiktok.setHas_vote(0);
        tiktok.setVote_count(tiktok.getVote_count() - 1);
        adapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(2, tiktok.getId());
    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        // Stops the list's own indicator. Load-more is checked first, so if both were active only
        // load-more is finished on this branch.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        // A running SmartRefreshLayout swipe is finished, and the list's refresh state is also
        // completed so neither spinner is left running.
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
        // After the list is destroyed the field is set to null, so later presenter responses skip
        // every list update.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Prepares the screen for a new query: the error overlay and any earlier empty view are hidden
     * so they do not show under the loading overlay. emptyLayout is null if setRefresh runs before
     * initView.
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
        // The overlay fields are null before binding, so this check lets the helper be called at
        // any point in the fragment's life; isErrorViewVisible works the same way.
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
     * The callbacks from here on belong to other screens that share the contract. Their empty
     * bodies mean those responses change nothing on this screen.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getGuideAd(int code, String error) {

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
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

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
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList,
                                List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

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
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }
}
