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
    private GoodView goodView;

    private IContract.IPresenter iPresenter;
    private String source_id;
    /**
     * page is the 1-based page last requested. totalPager stays 0 until the first successful
     * response. total_num holds the count from the last successful response.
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
     * Left empty. All setup happens in initView, and the first request is made in onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter reports back through this activity's IContract.IView callbacks. Only
        // getActiveWonderfulCommentList and getError act on the result.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("精彩讨论");
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);
        // Passed unchanged to the adapter and to every request. It is null when the extra is
        // absent.
        source_id = getIntent().getStringExtra("intent_source_id");

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(staggeredGridLayoutManager);

        // Inflated without a parent and handed to rvList as its empty view, with the icon and text
        // set below.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        // The adapter shares the goodView configured above with the selected-like icon.
        momentAdapter = new ActiveWonderfulDiscussAdapter(source_id, goodView, this, this);
        rvList.setAdapter(momentAdapter);
        rvList.setEmptyView(emptyLayout);
        // Pull-down and load-more gestures call onRecyclerViewRefresh and onRecyclerViewLoadMore.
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

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Retrying needs a login. Without one the login screen opens, and the error view
                // and page stay as they are.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                isLoadingViewVisible(View.VISIBLE);
                // Restarting at page 1 makes the response replace the adapter data instead of
                // appending to it.
                page = 1;
                iPresenter.getActiveWonderfulCommentList(source_id, page, limit);
                break;
        }
    }


    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to page 1 makes the response replace the list.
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
        iPresenter.getActiveWonderfulCommentList(source_id, page, limit);
    }

    @Override
    public void getError(String message) {
        // The failure path hides the loading view and shows the error view with its retry button.
        // refreshUI is called here, so refresh and load-more indicators are also completed on
        // this path.
        LogcatUtil.d("请求失败", message);
        // A failed load-more gives its page back, so the next load-more requests it again.
        if (page > 1) page--;
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
    }

    /**
     * This and the other empty IContract.IView callbacks below ignore whatever results are
     * delivered to them.
     */
    @Override
    public void getActiveDiscussList(int tag, String message, int total_num, int total_pager, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int tag, String message, int total_num, int total_page, List<CommentBean> momentInnerList) {
        // These run before the tag is checked. The loading view is hidden and refresh or load-more
        // is completed for every outcome.
        isLoadingViewVisible(View.GONE);
        // refreshUI reads the field total_num, which is updated first on success, so it sees the
        // count from this response.
        if (tag == 0) this.total_num = total_num;
        refreshUI();
        // 502: not logged in
        if (tag == 502) {
            // The error view stays visible behind the login screen. The session is cleared before
            // login opens, and the list is left unchanged.
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            return;
        }

        if (tag == 0) {
            isErrorViewVisible(View.GONE);
            // The title carries the total count, for example 精彩讨论（25） for 25 comments.
            tvTopTitle.setText("精彩讨论（" + total_num + "）");
            this.total_num = total_num;
            this.totalPager = total_page;
            // Page 1 comes from the first load, a pull refresh or a retry, and replaces the list.
            // Later pages are appended.
            if (page == 1) {
                momentAdapter.setNewData(momentInnerList);
            } else {
                momentAdapter.loadMore(momentInnerList);
            }
            // A single page means there is nothing more to load. This call passes no footer text,
            // unlike the other no-more calls.
            if (total_page == 1 && rvList != null) rvList.setNoMoreDate(true);
        } else {
            // Any other non-zero tag shows the error view and the server message as a centered
            // toast.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 控制刷新和加载
     */
    public void refreshUI() {
        // rvList is set to null in onDestroy. A response arriving after that returns here early.
        if (rvList == null) return;
        // Only one indicator is completed per response, and load-more takes precedence over
        // refresh.
        if (rvList.isLoading()) {
            rvList.loadMoreComplete();
        } else if (rvList.isRefreshing()) {
            rvList.refreshComplete();
        }
        // With limit 10, a total of 1 to 10 fits on one page, so the no-more footer is shown. A
        // total of 0 does not set it.
        if (total_num > 0 && total_num <= limit) {
            rvList.setNoMoreDate(true, "- 没有更多了 -");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed and cleared after super.onDestroy, so later responses skip the work in
        // refreshUI.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Does nothing when the view is null.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    public void getCompeteWonderfulCommentList(int tag, String message, int total_num, int total_pager, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getQuestionDiscussList(int tag, String message, int total_num, int total_pager, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int tag, String message, int total_num, int total_pager, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDiscussList(int tag, String message, int total_num, int total_pager, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int tag, String message, List<GroupBean.DataBean.ListBean> groupBeanList) {

    }

    @Override
    public void getChooseToken(int tag, String result_message, String token) {

    }

    @Override
    public void getQiNiuToken(int tag, String status, String message, String sign, String domain) {

    }

    @Override
    public void getCategoryData(int tag, String message, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeans) {

    }

    @Override
    public void getCityData(int tag, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotLabel(int tag, String message, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int tag, String status, List<String> strList, String queryString) {

    }

    @Override
    public void organizerRecommendList(int tag, String result_message, int total_num, List<OrganizerListBean> sponsorBeanList) {

    }

    @Override
    public void organizerCareList(int tag, String result_message, int total_num, List<OrganizerListBean> sponsorBeanList) {

    }

    @Override
    public void getArticleDetail(int tag, String result_message, ArticleDetailBean.DataBean.JournalBean journalBean) {

    }

    @Override
    public void careActive(int tag, String result_message) {

    }

    @Override
    public void cancelCareActive(int tag, String result_message) {

    }

    @Override
    public void careCompete(int tag, String result_message) {

    }

    @Override
    public void cancelCareCompete(int tag, String result_message) {

    }

    @Override
    public void goCareUser(int tag, String result_message) {

    }

    @Override
    public void cancelCareUser(int tag, String result_message) {

    }

    @Override
    public void getCompanyDetail(int tag, String result_message, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> jobListBeanList) {

    }

    @Override
    public void sendCV(int tag, String result_message) {

    }

    @Override
    public void getJobDetail(int tag, String result_message, JobDetailBean.DataBean atBean) {

    }

    @Override
    public void goShortVideoLike(int tag, String result_message) {

    }

    @Override
    public void getMoreArticleList(int tag, String result_message, List<HomeArticleBean> newsBeanList, int total_num) {

    }

    @Override
    public void payCompeteAndActive(int tag, String result_message, String order_sn, String pay_code, WeChatBean weChatBean) {

    }

    @Override
    public void getCompetitionSubjectList(int tag, String reault_message, List<CompetitionSubjectBean.ListsBean> list) {

    }

    @Override
    public void getCompetitionList(int tag, String result_message, List<NewContest> list, String types, String years, String provinces, String notices, int totalPage) {

    }

    @Override
    public void isTeamMember(int tag, String reason, boolean isTeamMember) {

    }

    @Override
    public void removeTeamMember(int tag, String result_message) {

    }

    @Override
    public void getCompeteCommentDetailData(int tag, String message, int commentId, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int tag, String message, int commentId, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int tag, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int tag, String message, CommentBean commentChildBean) {

    }

    @Override
    public void competeTeamInfo(int tag, String message, String isEnterTeam, String isCreateTeam, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeamsBeans, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeamsBeans) {

    }

    @Override
    public void addArticleCommentReplay(int tag, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int tag, String message, CommentBean commentChildBean) {

    }

    @Override
    public void getNoticeOrNewsDetail(int tag, String message, NoticeOrNewsDetailBean.DataBean dataBean) {

    }

    @Override
    public void addQuestionCommentReplay(int tag, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int tag, String message, CommentBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int tag, String message, CommentBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int tag, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDetail(int tag, String message, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBean) {

    }

    @Override
    public void cancelLikeQuestionComment(int tag, String message) {

    }

    @Override
    public void likeQuestionComment(int tag, String message) {

    }

    @Override
    public void deleteQuestionComment(int tag, String message) {

    }

    @Override
    public void getQuestionAnswerList(int tag, String message, List<QuestionBean.DataBean.ThreadListBean> threadListBeanList, int total_num) {

    }

    @Override
    public void collectArticle(int tag, String message) {

    }

    @Override
    public void unCollectArticle(int tag, String message) {

    }

    @Override
    public void deleteArticle(int tag, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int tag, String message) {

    }

    @Override
    public void likeArticleComment(int tag, String message) {

    }

    @Override
    public void deleteArticleComment(int tag, String message) {

    }

    @Override
    public void applyHelpOrganization(int tag, String message) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int tag, String message) {

    }

    @Override
    public void collectQuestion(int tag, String message) {

    }

    @Override
    public void unCollectQuestion(int tag, String message) {

    }

    @Override
    public void deleteTopic(int tag, String message) {

    }

    @Override
    public void uninterestedTopic(int tag, String message) {

    }

    @Override
    public void deleteQuestion(int tag, String message) {

    }

    @Override
    public void recordNeccsInfo(int tag, String message, String uuid) {

    }

    @Override
    public void loginSendCoin(int tag, String message) {

    }

    @Override
    public void setCompeteCalendarRemind(int tag, String message) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int tag, String message) {

    }

    @Override
    public void goTopicLike(int tag, String message) {

    }

    @Override
    public void getActiveDetail(int tag, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeDetailBean, List<ActiveDetailBean.DataBean.EnterUsersBean> userBeanList, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizerListBean, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompeteDetail(int tag, String message, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizerListBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniDataBean, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getSeeMore(int tag, String message, String bannerCode, String categoryName) {

    }

    @Override
    public void getActiveList(int tag, String result_message, List<ActiveBean.DataBean.ActiveListBean> activeListBeanList, int total_num, int page_total) {

    }

    @Override
    public void getHomeData(int tagMore, String message, List<HomeDataBean.DataBean.TopBannerBean> topBannerList, List<IndexIconBean> iconBeanList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchBeanList, List<HomeDataBean.DataBean.EnterUserBean> enterUserBeanList, List<HomeDataBean.DataBean.HotActivityBean> hotActivityBeanList, List<HomeDataBean.DataBean.EnterUserBean> enterUserBeanFollowList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalBeanList, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.SquareTopicBean> squareTopicBeanList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseBeanList, List<OrganizerListBean> sponsorBeanList, int organizerTotal, int organizerTotalPage, List<HomeArticleBean> homeNewBeanList, int articleTotal, int articleTotalPage, String province, String city, String area, int signInDay, String originId, String nickname, String headImg, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> leftWebIndexDatas, HomeDataBean.DataBean.ServerListBean serverListBean, HomeDataBean.DataBean.JobListBean jobListBean, HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getHomeCareList(int tagMore, String message, List<HomeCareBean.DataBean.ListBean> listBeanList, int closeRealNameType, int is_show, String openidVip, int vipStatus, boolean isShowToast, List<HomeCareBean.DataBean.RecommendFocusBean> recommendFocusBeanList) {

    }

    @Override
    public void getJoinFriendList(int tagMore, String message, List<FansOrCareBean> fansOrCareBeanList, int total_num) {

    }

    @Override
    public void getActiveBanner(int tag, String message, List<BannerBean> bannerBeanList) {

    }

    @Override
    public void getSearchActiveBanner(int tag, String message, List<BannerBean> bannerBeanList) {

    }


    @Override
    public void getGuideAd(int tag, String message) {

    }

    @Override
    public void getSearchResultList(int codePagers, String message, int compete_count, int compete_pages, int activity_count, int activity_pages, int question_count, int question_pages, int article_count, int article_pages, int user_count, int user_pages, int tiktok_count, List<SearchCompeteBean.DataBean.ListBean> searchCompeteList, List<SearchActiveBean.DataBean.ListBean> searchActiveList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionList, List<SearchArticleBean.DataBean.ListBean> searchArticleList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleList, List<TikTokBean> tikTokBeanList, List<SearchLessonBean.DataBean.ListBean> lessonList, List<SearchLessonBean.DataBean.ListBean> courseList, List<SearchBookBean.DataBean.ListBean> bookList, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> newsList) {

    }

    @Override
    public void getHotSearchData(int codePager, String message, List<HotSearchBean.DataBean.ListBean> hotSearchBeans, List<HotSearchBookBean.DataBean.ListBean> hotSearchBookBeanList) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getLinkUs(int code, String message, String linkQQ, String linkWX) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> tourBeanList) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView tvMoreBackShare) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> atBeanList) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> listBeanList, int total_num) {

    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> kongMoreBeanList) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> newsBeanList, int total_num) {

    }

    @Override
    public void bookPayOrder(int code, String message, String prepay_id, String order_sn, WeChatBean weChatBean, String transaction_id) {

    }

}
