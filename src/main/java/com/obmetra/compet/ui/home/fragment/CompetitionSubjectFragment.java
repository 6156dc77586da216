/*
 * Shows a pull-to-refresh list of competition subjects fetched through a presenter, with a
 * placeholder in place of the list when it has no items. initView must run before initData,
 * because it creates the presenter and adapter that every request and response uses. Each request
 * (first load, pull to refresh, tapping the retry text, and the repeat after a login-related code)
 * asks for page 1 with limit and "4". The answer comes back in getCompetitionSubjectList, which
 * ends any refresh, hides the loading panel and then fills the adapter or reacts to the code.
 * Load-more is switched off, so the whole list arrives in one page, and every other view callback
 * is empty.
 */
package com.obmetra.compet.ui.home.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.CompetitionSubjectAdapter;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 竞赛专题界面
 */

public class CompetitionSubjectFragment extends BaseFragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView {
    /**
     * Created in initView; each successful subject list response replaces its data wholesale.
     */
    private CompetitionSubjectAdapter competitionAdapter;
    //数据的页数
    private int page = 1, limit = 10;
    /**
     * Performs the requests and reports back through the IContract.IView methods of this fragment;
     * built in initView with this fragment as its view, so it must exist before initData or any
     * refresh runs.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Top loading panel: every subject list response hides it, and only a tap on tv_error shows it
     * again.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Error panel: this class only ever hides it, on a 200 response.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Placeholder handed to rvList as its empty view; built once in initView and not part of the
     * bound layout.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_competition_subject_layout;
    }

    @Override
    protected void initView(View view) {
        // Inflated with no parent, so it is not attached to any container here; rvList receives it
        // through setEmptyView below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        //暂无相关竞赛专题~
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        // Image and text are set once, so every empty result shows the same no-subjects message.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关竞赛专题~");

        // Created before the adapter and listener are wired, and before initData issues its first
        // request through it.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts empty, so the placeholder shows until the first successful response
        // calls setNewData.
        competitionAdapter = new CompetitionSubjectAdapter(getActivity());
        rvList.setAdapter(competitionAdapter);
        rvList.setEmptyView(emptyLayout);
        // With pull refresh on and load-more off, only onRecyclerViewRefresh is ever triggered by
        // the list, which is why onRecyclerViewLoadMore has no body.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(false);
        // Registering this fragment sends pull gestures to the onRecyclerView callbacks below.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The request passes the literal 1 rather than page, so the first page is always fetched
        // with limit (10) items and the argument "4".
        page = 1;
        iPresenter.getCompetitionSubjectList(1, limit, "4");
    }

    /**
     * Only tv_error is wired to this handler here; the id check keeps other ids from triggering a
     * reload if more are added to the annotation.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            // The loading panel is shown before the request, and the response hides it again
            // whatever its code is.
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getCompetitionSubjectList(1, limit, "4");
        }
    }

    /*******************************************  网络请求  *********************************************/

    @Override
    public void onRecyclerViewRefresh() {
        // An analytics event is recorded on every pull refresh, before the list reloads from page
        // 1.
        MobclickAgent.onEvent(getActivity(), "home_competition_enter");
        page = 1;
        iPresenter.getCompetitionSubjectList(1, limit, "4");
    }

    /**
     * Left empty because initView disables load-more on rvList.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * On a failed request the spinner is ended and the error is logged; the loading and error
     * panels are left as they are, and the adapter keeps its previous items.
     */
    @Override
    public void getError(String error) {
        refreshUI();
        Log.d("请求失败", error);
    }

    /**
     * code is the response code and msg is shown to the user on every path except 200. 1001 and 1003
     * are handled as login problems, 200 as success, and any other code only shows a toast.
     */
    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {
        // The loading panel and refresh state are cleared before branching, so no code leaves a
        // spinner running.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Codes 1001 and 1003 take the same path: log out, open login, show msg, then request the
        // list again from page 1 without waiting for the login result.
        if (code == 1003 || code == 1001) {//登录相关
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            page = 1;
            iPresenter.getCompetitionSubjectList(1, limit, "4");
        } else if (code == 200) {//返回数据成功
            // The error panel is hidden only on success; the other branches leave it unchanged.
            isErrorViewVisible(View.GONE);
            // setNewData replaces the adapter's items instead of appending, which fits the
            // single-page load; a null or empty lists leaves the placeholder showing.
            competitionAdapter.setNewData(lists);
            // rvList is nulled in onDestroy, so a response that arrives after that skips the list
            // update.
            if (rvList != null) {
                // Marks the list as having no further pages, matching the one-page load with
                // load-more disabled.
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any other code only shows msg; the adapter keeps its previous items.
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    //刷新UI
    public void refreshUI() {
        // Ends whichever state is active, with loading checked first, so at most one completion
        // call runs; the null check covers calls that arrive after onDestroy has cleared rvList.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; rvList is then destroyed and nulled, and the null
        // checks in refreshUI and getCompetitionSubjectList rely on that null.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**************************************   页面顶部的加载和错误    *******************************************/

    private void isLoadingViewVisible(int isShow) {//加载view显示
        // Does nothing while the field is null, so callers need no check of their own; isShow is a
        // View visibility constant such as View.VISIBLE or View.GONE.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isShow);
        }
    }

    private void isErrorViewVisible(int isShow) {//错误view显示
        // Same null guard as isLoadingViewVisible; this class only ever passes View.GONE here.
        if (llErrorView != null) {
            llErrorView.setVisibility(isShow);
        }
    }

    /**
     * Left empty: this fragment only calls getCompetitionSubjectList on the presenter, so this and
     * the callbacks that follow have nothing to update here.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    /**
     * Empty: home screen data is never requested by this fragment, so all of its parameters are
     * ignored.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    /**
     * Empty: this fragment requests the competition subject list, not the competition list, so
     * this callback never carries its data.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    /**
     * Empty: active lists are not requested here.
     */
    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    /**
     * Empty: city data is not requested by this fragment.
     */
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    /**
     * Empty, like each comment list and comment posting callback below; this screen has no
     * comments.
     */
    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    /**
     * Empty: search results are not requested by this fragment, so every page count and list
     * passed in is ignored.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    /**
     * Empty: question answers are not requested here.
     */
    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * Empty: the home care feed is not requested by this fragment.
     */
    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    /**
     * Empty: team data is not requested here, and neither is the data for the remaining callbacks.
     */
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    /**
     * Empty, like every callback in this class except getError and getCompetitionSubjectList.
     */
    @Override
    public void getGuideAd(int code, String error) {

    }

}
