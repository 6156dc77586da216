/*
 * Shows one hot-search ranking in a pull-to-refresh list and opens the matching detail screen when
 * a row is tapped. The type string decides both what the presenter fetches and which screen a tap
 * opens. It is given to the two-argument constructor and read back from the arguments in initView.
 * initData uses the presenter that initView creates, so initView has to run first. The presenter's
 * answer lands in getHotSearchData or getError, which hide the loading view and close any pending
 * pull or load-more; on success the rows are filled and the list scrolls to scrollPosition.
 * onDestroy releases the list and nulls it, and the result callbacks test for that null before
 * touching it.
 */
package com.obmetra.compet.ui.home.fragment;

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
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.activity.TikTokActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.adapter.ChildHotSearchAdapter;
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
 * 热门搜索
 */
public class ChildHotSearchFragment extends BaseFragment implements IContract.IView, ChildHotSearchAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    /**
     * Filled by the view binding from R.id.rv_hot_search. onDestroy sets it to null after
     * releasing it, which is why refreshUI and getHotSearchData test it first.
     */
    @BindView(R.id.rv_hot_search)
    PullToRefreshRecyclerView rvHotSearch;
    /**
     * Created in initView. Its rows are replaced as a whole by setNewData on each successful
     * result, and it reports taps back to setOnItem.
     */
    private ChildHotSearchAdapter hotSearchAdapter;
    /**
     * Created in initView with this fragment as its view, so every presenter result comes back
     * through one of the IContract.IView methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Category key, one of contest, active, article, course or community. It is passed unchanged
     * to the presenter and picks the branch in setOnItem. With any other value the list still
     * loads, but its rows open nothing.
     */
    private String type;
    /**
     * Index of the row to bring to the top after a successful load. 0 means stay at the top and
     * skips scrolling altogether.
     */
    private int scrollPosition = 0;
    /**
     * Built once in initView and reused. Each successful load sets a fresh target position on it
     * before starting it.
     */
    private LinearSmoothScroller smoothScroller;
    /**
     * Kept as a field because the smooth scroll is started from the result callback, not from
     * initView.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shown while the first request runs and hidden by isLoadingViewVisible on both success and
     * failure.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Leaves type null and scrollPosition 0 until initView reads the arguments. setOnItem compares
     * type with equals, so it needs the arguments of the two-argument constructor.
     */
    public ChildHotSearchFragment() {
    }

    /**
     * Stores the values directly and also in the arguments. initView then reads the arguments
     * again, so the field copies and the argument copies always agree.
     */
    public ChildHotSearchFragment(String type, int scrollPosition) {
        this.type = type;
        this.scrollPosition = scrollPosition;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("scrollPosition", scrollPosition);
        setArguments(args);
    }

    @Override
    protected void initView(View rootView) {
        // On a fresh page this rereads the values the constructor stored. On a page the system
        // rebuilt through the empty constructor, it is the only place type and scrollPosition get
        // set.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            scrollPosition = getArguments().getInt("scrollPosition");
        }
        // Must come before initData, which calls the presenter at once.
        iPresenter = new PresenterImpl(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvHotSearch.setLayoutManager(linearLayoutManager);
        hotSearchAdapter = new ChildHotSearchAdapter(getActivity());
        rvHotSearch.setAdapter(hotSearchAdapter);
        // Routes row taps to setOnItem, where type picks the screen to open.
        hotSearchAdapter.setOnItemClick(this);
        // Load-more is enabled, but the whole ranking arrives in one response. Every load-more
        // attempt therefore ends at once with no more data (see onRecyclerViewLoadMore).
        rvHotSearch.setLoadMoreEnabled(true);
        rvHotSearch.setRefreshAndLoadMoreListener(this);
        // Snapping to the start edge puts the target row at the top of the list. The default
        // preference aligns by scroll direction, so a row below the viewport would stop at the
        // bottom edge instead.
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
        // Requests the ranking for the current type. The fragment reacts to the answer only in
        // getHotSearchData and getError.
        iPresenter.getHotSearchData(type);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_hot_search;
    }

    @Override
    public void setOnItem(View view, HotSearchBean.DataBean.ListBean bean) {
        // Each branch logs an analytics event through MobclickAgent and then starts a detail
        // screen with the row id, under the extra key that screen expects. Order of the checks
        // does not matter, since the type values are distinct.
        if (type.equals("contest")) {
            MobclickAgent.onEvent(getActivity(), "home_hot_competition_onclick");
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            intent.putExtra("c_id", bean.getId());
            startActivity(intent);
        } else if (type.equals("active")) {
            MobclickAgent.onEvent(getActivity(), "home_hot_activity_onclick");
            Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
            intent.putExtra("a_id", bean.getId());
            startActivity(intent);
        } else if (type.equals("article")) {
            MobclickAgent.onEvent(getActivity(), "home_hot_blog_onclick");
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("journal_id", bean.getId());
            startActivity(intent);
        } else if (type.equals("course")) {
            MobclickAgent.onEvent(getActivity(), "home_hot_class_onclick");
            // The course screen gets its id through LoginUtil rather than an intent extra, so the
            // id is stored before the activity starts.
            LoginUtil.setCourseId(bean.getId());
            startActivity(new Intent(getActivity(), CollegeLessonDetailActivity.class));
        } else if (type.equals("community")) {
            MobclickAgent.onEvent(getActivity(), "home_hot_video_onclick");
            // The video id and a fixed source value are both passed as extras to TikTokActivity.
            Intent intent = new Intent(getActivity(), TikTokActivity.class);
            intent.putExtra("intent_video_id", bean.getId());
            intent.putExtra("intent_source", 5);
            startActivity(intent);
        }
    }

    @Override
    public void getHotSearchData(int code, String error,  List<HotSearchBean.DataBean.ListBean> hotClassList,  List<HotSearchBookBean.DataBean.ListBean> hotBookList) {
        // These two steps run whatever the code, so a failed or late answer never leaves the
        // spinner or a pull or load-more gesture running.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Only code 200 counts as success. Any other code shows error as a centred toast and
        // leaves the current rows untouched.
        if (code == 200) {
            // The list is null once the view is gone, so a late result has nothing to show.
            if (rvHotSearch == null) {
                return;
            }
            // Replaces all rows, so a repeated request shows the new ranking rather than appending
            // to the old one.
            hotSearchAdapter.setNewData(hotClassList);
            // The ranking comes whole in one response, so paging is closed as soon as it is shown.
            rvHotSearch.setNoMoreDate(true);
            // Jump first, then glide. For scrollPosition 30, the list first jumps so row 30 is on
            // screen without animating past 29 rows, then the smooth scroller settles row 30 at
            // the top edge. With 0 both steps are skipped.
            if (scrollPosition != 0) {
                rvHotSearch.scrollToPosition(scrollPosition);
                smoothScroller.setTargetPosition(scrollPosition);
                linearLayoutManager.startSmoothScroll(smoothScroller);
            }
        } else {
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    /**
     * The loading view may already be cleared by the binding's unbind, hence the null check before
     * changing its visibility.
     */
    private void isLoadingViewVisible(int goneOrVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(goneOrVisible);
        }
    }


    /**
     * A pull gesture starts no new request here.
     */
    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Ends every load-more attempt at once, because the list has no further pages.
        rvHotSearch.setNoMoreDate(true);
    }

    /**
     * Loading is checked before refreshing. If both flags are set, only the load-more is completed
     * in this call.
     */
    public void refreshUI() {
        if (rvHotSearch != null) {
            if (rvHotSearch.isLoading()) {
                rvHotSearch.loadMoreComplete();
            } else if (rvHotSearch.isRefreshing()) {
                rvHotSearch.refreshComplete(); // 下拉刷新完成后的回调
            }
        }
    }

    /**
     * super runs first, then the list's own resources are released. Nulling the field makes result
     * callbacks that arrive after this return early instead of touching a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvHotSearch != null) {
            rvHotSearch.destroy();
            rvHotSearch = null;
        }
    }

    /**
     * The remaining methods satisfy IContract.IView. This fragment asks the presenter only for
     * hot-search data, so they stay empty, except getError, which ends the loading as a failed
     * hot-search request.
     */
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
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getHomeData(int code, String error,  List<HomeDataBean.DataBean.TopBannerBean> topBanner,  List<IndexIconBean> indexIconList,  List<HomeDataBean.DataBean.HotWatchBean> hotWatchList,  List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList,  List<HomeDataBean.DataBean.HotActivityBean> hotActiveList,  List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList,  List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList,  HomeDataBean.DataBean.HotListBean hotList,  List<HomeDataBean.DataBean.SquareTopicBean> topicList,  List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList,  List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage,  List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid,  List<HomeDataBean.DataBean.WebIndexData> webIndexData,  List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList,  HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error,  List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin,  List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getInternship(int code, String msg,  List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCityData(int code,  List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg,  List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg,  List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getKongMore(int code, String msg,  List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    /**
     * Unlike a non-200 result, a failure here shows no toast. It only hides the loading view and
     * ends any pending gesture, so the list keeps whatever rows it had.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
    }

    @Override
    public void getCompetitionList(int code, String error,  List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCategoryData(int code, String error,  List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getTourData(int code, String msg,  List<TourBean> tourBeanList,  List<SpotBean> spotBeanList,  List<TravelBean> travelBeanList,  List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg,  List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg,  List<SpotBean> spotBeanList,  List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg,  List<HotelBean> hotelBeanList) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId,  List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams,  List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage,  List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage,  List<OrganizerListBean> list) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean,  List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList,  List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList,  List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean,  List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean,  List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company,  List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    /**
     * The type parameter shadows the type field, so inside this body type would mean the
     * parameter, not the list category.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getArticleList(int code, String msg,  List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg,  List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getActiveList(int code, String msg,  List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg,  List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg,  List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage,  List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage,  List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage,  List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveBanner(int code, String error,  List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg,  List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage,  List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage,  List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage,  List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * Search results would arrive here only after a search request, which this fragment never
     * sends.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList,  List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList,  List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,  List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList,  List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,  List<TikTokBean> searchShortVideoList,  List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList,  List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList,  List<SearchBookBean.DataBean.ListBean> searchBookBeanList,  List<TopicBean> searchTopicBeanList,  List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg,  List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error,  List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {
    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getJoinFriendList(int code, String msg,  List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }
}
