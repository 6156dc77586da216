/*
 * Shows the discussion comments for one competition in a two-column staggered grid with
 * pull-to-refresh and paged load-more. The competition id comes from the "intent_c_id" extra, and
 * every request goes through the presenter's getCompeteWonderfulCommentList with the current page
 * and a limit of 10. Requests start from onResume, the retry text, pull-to-refresh and load-more;
 * results are handled in getCompeteWonderfulCommentList and failures in getError. The fields page,
 * totalPager and total_num are shared by both sides: page 1 replaces the adapter's data, any
 * higher page is appended. All other IContract.IView callbacks have empty bodies here.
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

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * The loading and error overlays are only ever changed through isLoadingViewVisible and
     * isErrorViewVisible, which skip the call if the field is null.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Created with the selected-like icon and handed to the adapter in initView.
     */
    private GoodView goodView;
    private CompeteWonderfulDiscussAdapter momentAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Inflated with no parent and given to rvList as its empty view; the image and text inside it
     * are set once in initView.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * page is the 1-based page last requested; limit is 10 items per request. total_num and
     * totalPager hold the total comment count and page count from the last successful response and
     * stay 0 until one arrives.
     */
    private int page = 1, limit = 10, total_num, totalPager;
    /**
     * Taken from the intent as is; getStringExtra yields null when the extra is absent, and that
     * value is still passed to the adapter and every request.
     */
    private String c_id;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_wonderful_discuss;
    }

    @Override
    protected void initView() {
        // The presenter is created with this activity as its view, before any request can be made
        // from onResume or the list listener.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("精彩讨论");
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);
        // Read before the adapter is built, because the adapter receives it in its constructor.
        c_id = getIntent().getStringExtra("intent_c_id");
        // Two columns laid out vertically, so items of unequal height fill the columns
        // independently.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        // The adapter receives the competition id, the like animation and this activity, passed
        // twice.
        momentAdapter = new CompeteWonderfulDiscussAdapter(c_id,goodView,CompeteWonderfulDiscussActivity.this,this);
        rvList.setAdapter(momentAdapter);
        rvList.setEmptyView(emptyLayout);
        // With both enabled and this activity as listener, pulling down calls
        // onRecyclerViewRefresh and reaching the end calls onRecyclerViewLoadMore.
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

    /**
     * Handles the back arrow and the retry text of the error overlay.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // The back arrow only closes the screen; no state is saved.
                finish();
                break;
            case R.id.tv_error:
                // Retrying needs a login: without one the login screen opens and the error overlay
                // stays as it was.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The loading overlay shown here is hidden again by whichever of the two response
                // handlers runs.
                isLoadingViewVisible(View.VISIBLE);
                // Resetting to page 1 makes the response replace the adapter's data rather than
                // append to it.
                page = 1;
                iPresenter.getCompeteWonderfulCommentList(c_id, page, limit);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh starts over from page 1, so the response goes through setNewData and
        // drops what was loaded before.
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
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed later page is requested again on the next load-more.
        if (page > 1) {
            page--;
        }
        // The error overlay is shown for a failure on any page, including a later page while
        // earlier items are already on screen.
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Code 502 logs the user out and opens the login screen; the error overlay stays visible
        // so the retry text is there on return.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(CompeteWonderfulDiscussActivity.this, this);
            LoginUtil.goActivityLogin(CompeteWonderfulDiscussActivity.this, this);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // The total is shown in full-width parentheses after the title, e.g. totalNum 25 gives
            // the title followed by （25）.
            tvTopTitle.setText("精彩讨论（" + totalNum + "）");
            this.total_num = totalNum;
            // onRecyclerViewLoadMore compares the next page against this value, so each success
            // may raise or lower the bound.
            this.totalPager = totalPage;
            // Any page 1 response replaces the data, whether it came from resume, refresh or
            // retry; later pages are appended in arrival order.
            if (page == 1) {
                momentAdapter.setNewData(commentBeanList);
            } else {
                momentAdapter.loadMore(commentBeanList);
            }
            // A single-page result marks the end at once, so the user never triggers a load-more
            // that onRecyclerViewLoadMore would refuse.
            if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any other code shows the error overlay and a centered toast with the message text
            // from the response.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, error);
        }
    }

    /**
     * Ends whichever spinner is running; load-more is checked first, so only one of the two
     * completes per call.
     */
    public void refreshUI() {
        // rvList is nulled in onDestroy, so a response arriving after that skips all list updates
        // here.
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        // With limit 10, a total of 1 to 10 fits on one page: total_num 7 sets the end marker, 15
        // leaves load-more open, and 0 leaves it to the empty view.
        if (null != rvList && total_num > 0 && total_num <= 10) { //不足两页 禁止上拉加载更多
            rvList.setNoMoreDate(true,"- 没有更多了 -");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy releases the list's own resources; nulling the field afterwards makes later
        // refreshUI calls do nothing.
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Takes View.VISIBLE or View.GONE; the null check keeps it harmless if the bound view is gone.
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
     * Callbacks from here to the end are declared by IContract.IView and have empty bodies here;
     * only getCompeteWonderfulCommentList and getError act on results.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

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

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    /**
     * Shares its parameter list with getCompeteWonderfulCommentList, but being empty, nothing
     * delivered here reaches the list or the title.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * Same parameter list as the handler that fills the list, yet empty; the list is only filled
     * through getCompeteWonderfulCommentList.
     */
    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    /**
     * Empty here, so a result for this call changes neither the list nor the title count.
     */
    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    /**
     * Empty here; the list and the title count change only through the comment-list handler above.
     */
    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    /**
     * Receives a single comment with a total, but with an empty body the shown list is not
     * touched.
     */
    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * The TextView it receives is left untouched, as the body is empty.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    /**
     * Same parameters as getCompeteWonderfulCommentList; being empty, a response delivered here
     * leaves the list, the title and the page state unchanged.
     */
    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }
}
