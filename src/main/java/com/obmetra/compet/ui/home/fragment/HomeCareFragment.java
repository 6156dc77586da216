/*
 * Shows the home feed of followed content, ten items per request, through a presenter that answers
 * on getHomeCareList on success or getError on failure. Fields page, totalPager, total_num,
 * day_message and follows are shared between requests and replies: page is set just before each
 * request and read when the reply arrives, to choose between replacing and appending rows. A reply
 * picks one of two views: the paged list rvList when there is followed content, or srlRefresh with
 * rvEmptyList and its recommendations otherwise. EventBus messages can scroll the list to the top
 * or start a refresh of whichever view is showing. initView must run before initData, because it
 * creates the presenter that every request goes through.
 */
package com.obmetra.compet.ui.home.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.HomeCareListAdapter;
import com.obmetra.compet.ui.home.adapter.HomeCareListEmptyAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面名称：首页关注界面
 */

public class HomeCareFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {

    /**
     * getError reads this view's visibility to tell a first load or retry apart from a failed
     * pull-to-refresh or load-more.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * onDestroy sets this to null, so every later use of it is guarded by a null check.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.rv_empty_list)
    RecyclerView rvEmptyList;
    /**
     * getHomeCareList shows this and rvList one at a time, never both, based on follows and
     * total_num.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Set only when the user pulls srlRefresh, so refreshUI can stop that spinner; stays null
     * until the first such pull.
     */
    private RefreshLayout refreshlayout;//SmartRefresh
    private HomeCareListAdapter adapter;
    private HomeCareListEmptyAdapter emptyAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Starts at 1 and is the page of the request in flight. getHomeCareList reads it to choose
     * setNewData for page 1 or loadMore for later pages, and getError steps it back after a failed
     * load-more.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and also the item count at or below which refreshUI shows
     * the no-more footer.
     */
    private int limit=10;
    /**
     * Page count from the last successful reply; stays 0 until one arrives, and
     * onRecyclerViewLoadMore compares page against it.
     */
    private int totalPager;
    private int total_num;
    /**
     * Inserted into the no-more footer text shown by onRecyclerViewLoadMore and refreshUI.
     */
    private String day_message;
    /**
     * Together with total_num, decides between the feed view and the recommendation view, both
     * here and in onMessageEvent.
     */
    private int follows;

    /**
     * Runs on the main thread. Only two exact message strings have an effect; any other message is
     * ignored. The refresh message triggers the refresh of whichever view is visible, using the
     * same follows/total_num test getHomeCareList used to show it. For srlRefresh, autoRefresh
     * calls back onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if(message.equals("首页关注列表置顶")){
            rvList.scrollToPosition(0);
        }else if(message.equals("刷新首页关注列表")){
            if(follows==0||total_num==0){
                srlRefresh.autoRefresh();
            }else {
                rvList.setAutoRefresh();
            }
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.home_care_fragment_layout;
    }

    @Override
    protected void initView(View rootView) {
        // The isRegistered guard keeps a second initView from making EventBus throw for
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before any request. initData, the retry button and every refresh handler call
        // through this field.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // A second manager is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        rvEmptyList.setLayoutManager(layoutManager1);
        adapter = new HomeCareListAdapter(getActivity());
        rvList.setAdapter(adapter);
        emptyAdapter = new HomeCareListEmptyAdapter(getActivity(), this);
        rvEmptyList.setAdapter(emptyAdapter);
        // Both refresh sources report to this fragment: pulling or scrolling rvList reaches
        // onRecyclerViewRefresh and onRecyclerViewLoadMore, and pulling srlRefresh reaches
        // onRefresh.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Resetting page makes the reply replace the list rather than append to it.
        page=1;
        iPresenter.getHomeCareList(page,limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Making the loading view visible again matters: if this retry fails too, getError
                // sees it and brings the error view back.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page=1;
                iPresenter.getHomeCareList(page,limit);
                break;
        }
    }

    /**
     * This ends any running refresh or load-more and logs the message. A failed load-more steps
     * the page counter back, and a failed first load or retry swaps the loading view for the
     * error view.
     */
    @Override
    public void getError(String error) {
        // Example: a load-more moves page from 2 to 3 and the request fails, so page returns to 2
        // and the next load-more asks for page 3 again. A failed page-1 request leaves page at 1.
        if(page>1){
            page=page-1;
        }
        if (llLoadingView != null && llLoadingView.getVisibility() == View.VISIBLE) {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
        }
        // Stops whichever spinner started the failed request; without this, a failed pull would
        // keep spinning.
        refreshUI();
        Log.d("请求失败", error);
    }

    /**
     * The fourth argument, totalNum, is stored as the item count total_num, and the fifth,
     * totalPage, as the page count totalPager. refreshUI and onRecyclerViewLoadMore read the
     * fields with those meanings, so swapping the two assignments below changes both the
     * empty-state test and the paging limit.
     */
    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {
        // Hidden for every reply code, including errors, so a toast is not shown over the loading
        // view.
        isLoadingViewVisible(View.GONE);
        // refreshUI runs at the end of this method, after the new totals are stored, so its
        // total_num check sees the value from this response.
        // Codes 1001, 1002 and 1003 all take the logout path. The session is cleared, the login
        // screen is opened, and the list is requested again from page 1.
        if(code == 1003 || code == 1001 || code == 1002){
            // After logout and opening the login screen, page 1 is requested again; that reply
            // comes back through this same method.
            LoginUtil.logout(getContext(),getActivity());
            LoginUtil.goFragmentLogin(this,getActivity());
            ToastsUtils.toastCenter(getActivity(),error);
            page=1;
            iPresenter.getHomeCareList(page,limit);
        }else if(code == 0){
            // rvList is null after onDestroy; a late result then has no list to fill.
            if (rvList == null) {
                return;
            }
            // The totals are stored before the view choice below and before refreshUI, and both
            // read them.
            isErrorViewVisible(View.GONE);
            totalPager =totalPage;
            this.follows = follows;
            total_num = totalNum;
            day_message = dayMessage;
            // Example: follows 3 with total_num 0 shows the recommendation view, as does follows 0
            // with any total; only both non-zero shows the feed.
            if(follows==0||total_num==0){
                rvList.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                // Gets the login flag, recommended accounts, day text and follow count, so it can
                // build the empty-state content.
                emptyAdapter.setNewData(isLogin,recommend_focus,dayMessage,follows);
            }else {
                rvList.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
                // page is still the value set when the request was sent, so a page-1 reply
                // replaces the rows and a later page appends.
                if(page==1){
                    adapter.setNewData(careList,dayMessage);
                }else {
                    adapter.loadMore(careList);
                }
                // With a single page, the footer is set now, because a load-more would have
                // nothing to fetch. When there are more pages, onRecyclerViewLoadMore does this
                // check.
                if(totalPager==1){
                    rvList.setNoMoreDate(true);
                }
            }
        }else {
            // Any other code only shows the server message; the stored totals and the views keep
            // their previous state.
            ToastsUtils.toastCenter(getActivity(),error);
        }
        refreshUI();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Both refresh paths record the same analytics event before asking for page 1.
        MobclickAgent.onEvent(getActivity(),"home_guanzhu_enter");
        page=1;
        iPresenter.getHomeCareList(page,limit);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MobclickAgent.onEvent(getActivity(),"home_guanzhu_enter");
        // Kept so refreshUI can call finishRefresh on this layout once the reply or the error
        // arrives.
        refreshlayout = refreshLayout;
        page=1;
        iPresenter.getHomeCareList(page,limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Example: with totalPager 3 and page 3, this makes page 4, which is over 3, so the footer
        // is shown and no request is sent. page stays above totalPager until a refresh resets it
        // to 1.
        page=page+1;
        if(page > totalPager){
            rvList.setNoMoreDate(true,"- 没有更多"+day_message+"天内动态了 -");
        }else {
            iPresenter.getHomeCareList(page,limit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            // Destroyed and then set to null, so late presenter replies and refreshUI find null
            // and skip list work.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Called after every reply and every error. Because isLoading is checked first, only one of
     * load-more or refresh is completed on rvList per call, while the SmartRefresh spinner is
     * finished on its own.
     */
    public void refreshUI(){
        if (rvList != null) {
            if(rvList.isLoading()){
                rvList.loadMoreComplete();
            }else if(rvList.isRefreshing()){
                rvList.refreshComplete();
            }
        }
        if(refreshlayout!=null&&refreshlayout.isRefreshing()){
            refreshlayout.finishRefresh();
        }
        // A total of 10 or fewer items fits on the first page, so the
        // no-more footer is shown without waiting for a load-more.
        if(rvList != null && total_num<=limit) {
            rvList.setNoMoreDate(true, "- 没有更多" + day_message + "天内动态了 -");
        }
    }

    /**
     * The null check lets this run even when the view is not bound, as can happen for late
     * presenter replies.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Has the same null guard as isLoadingViewVisible, for the same reason.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    /**
     * From here to the end of the class, each presenter callback has an empty body, so any result
     * delivered to these methods changes nothing on this screen.
     */
    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * The token, file domain and key passed here are dropped; this screen uploads nothing.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain,String upKey) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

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
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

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
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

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
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    /**
     * Follow and unfollow results are not handled here, so the feed is not updated by them; a new
     * request happens only through a refresh.
     */
    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    /**
     * Payment results reach this screen only as a no-op; the order data and WeChatBean are
     * discarded.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * All the search page counts and result lists are ignored by this fragment.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    /**
     * Home page data from the same presenter is not used here; this fragment shows only the
     * followed feed.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    /**
     * Last of the empty callbacks. Since the class is not abstract, any abstract method added to
     * IContract.IView needs an override here as well.
     */
    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

}
