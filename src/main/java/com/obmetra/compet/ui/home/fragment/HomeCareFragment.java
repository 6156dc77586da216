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

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.rv_empty_list)
    RecyclerView rvEmptyList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * This holds the SmartRefresh layout from the most recent onRefresh. It is null until the
     * first pull on the empty-state list.
     */
    private RefreshLayout refreshlayout;//SmartRefresh
    private HomeCareListAdapter adapter;
    private HomeCareListEmptyAdapter emptyAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * The page counter is 1-based. Every full reload resets it to 1 before requesting.
     */
    private int page = 1;
    /**
     * This is the page size sent with every request. refreshUI's threshold of 10 matches it.
     */
    private int limit=10;
    /**
     * This is the page count from the last successful response. It caps load-more.
     */
    private int totalPager;
    /**
     * This is the item count from the last successful response. Zero selects the empty-state
     * display.
     */
    private int total_num;
    /**
     * This is the day string from the server, used in the no-more footer text.
     */
    private String day_message;
    /**
     * This is the follow count from the last successful response. Zero selects the empty-state
     * display.
     */
    private int follows;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        // Events are matched on their exact message text, so senders must post these strings
        // unchanged. A null message would throw on equals.
        if(message.equals("首页关注列表置顶")){
            rvList.scrollToPosition(0);
        }else if(message.equals("刷新首页关注列表")){
            // This mirrors the mode test in getHomeCareList. It refreshes whichever list is
            // currently visible: the SmartRefresh wrapper for the empty or recommendation state,
            // or the pull-to-refresh list otherwise.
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
        // EventBus throws if the same subscriber is registered twice. The check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // Each RecyclerView needs its own LayoutManager. One instance cannot be attached to two
        // views.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        rvEmptyList.setLayoutManager(layoutManager1);
        adapter = new HomeCareListAdapter(getActivity());
        rvList.setAdapter(adapter);
        emptyAdapter = new HomeCareListEmptyAdapter(getActivity(), this);
        rvEmptyList.setAdapter(emptyAdapter);
        // This listener handles both pull-refresh and load-more for rvList. srlRefresh gets its
        // own listener on the next lines.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        page=1;
        iPresenter.getHomeCareList(page,limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // A retry hides the error view, shows the loading view and reloads from page 1.
                // The loading view is hidden again when getHomeCareList answers.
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
    public void getError(String msg) {
        if(page>1){
            page=page-1;
        }
        if (llLoadingView != null && llLoadingView.getVisibility() == View.VISIBLE) {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
        }
        refreshUI();
        Log.d("请求失败", msg);
    }

    /**
     * The fourth argument, totalPage, is stored as the item count total_num, and the fifth,
     * total_page, as the page count totalPager. refreshUI and onRecyclerViewLoadMore read the
     * fields with those meanings, so swapping the two assignments below changes both the
     * empty-state test and the paging limit.
     */
    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> list, int totalPage, int total_page, String day, int follows, boolean is_user, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {
        // The loading view is hidden for every response code, including the re-login and
        // error-toast branches.
        isLoadingViewVisible(View.GONE);
        // refreshUI runs at the end of this method, after the new totals are stored, so its
        // total_num check sees the value from this response.
        // Codes 1001, 1002 and 1003 all take the logout path. The session is cleared, the login
        // screen is opened, and the list is requested again from page 1.
        if(code == 1003 || code == 1001 || code == 1002){
            LoginUtil.logout(getContext(),getActivity());
            LoginUtil.goFragmentLogin(this,getActivity());
            ToastsUtils.toastCenter(getActivity(),message);
            page=1;
            iPresenter.getHomeCareList(page,limit);
        }else if(code == 0){
            // rvList is null after onDestroy; a late result then has no list to fill.
            if (rvList == null) {
                return;
            }
            isErrorViewVisible(View.GONE);
            totalPager =total_page;
            this.follows = follows;
            total_num = totalPage;
            day_message = day;
            // There are two display modes. If there are no follows or no items, the recommendation
            // list in srlRefresh is shown and rvList is hidden. Otherwise the reverse happens.
            // onMessageEvent uses the same test to choose which widget to refresh, so the two
            // conditions must stay identical.
            if(follows==0||total_num==0){
                rvList.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                emptyAdapter.setNewData(is_user,recommend_focus,day,follows);
            }else {
                rvList.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
                // page is 1 after initData, a retry, a refresh or a re-login. Any other value
                // comes from load-more, so this branch replaces the list on a reload and appends
                // otherwise.
                if(page==1){
                    adapter.setNewData(list,day);
                }else {
                    adapter.loadMore(list);
                }
                // With a single page there is nothing to load, so the footer is switched to its
                // no-more state right away.
                if(totalPager==1){
                    rvList.setNoMoreDate(true);
                }
            }
        }else {
            ToastsUtils.toastCenter(getActivity(),message);
        }
        refreshUI();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Both refresh paths log the same analytics event, so the empty-state and list pulls count
        // together.
        MobclickAgent.onEvent(getActivity(),"home_guanzhu_enter");
        page=1;
        iPresenter.getHomeCareList(page,limit);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MobclickAgent.onEvent(getActivity(),"home_guanzhu_enter");
        // The layout is kept so refreshUI can stop its spinner once the response or error arrives.
        refreshlayout = refreshLayout;
        page=1;
        iPresenter.getHomeCareList(page,limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page counter advances before the bound check. With totalPager 3, a pull while on
        // page 3 makes page 4, which sends no request and only shows the footer. page then stays
        // past the last page until a refresh resets it to 1.
        page=page+1;
        if(page > totalPager){
            // The footer text embeds the server's day string. For example, a day of "7" gives "-
            // 没有更多7天内动态了 -".
            rvList.setNoMoreDate(true,"- 没有更多"+day_message+"天内动态了 -");
        }else {
            iPresenter.getHomeCareList(page,limit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriber is removed here because it was registered in initView. rvList is then
        // released and nulled, which the null checks in refreshUI rely on.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    public void refreshUI(){
        // After onDestroy, rvList is null, so a response arriving later skips this block.
        if (rvList != null) {
            // Only one of load-more and pull-refresh is ended per call. Load-more is checked
            // first.
            if(rvList.isLoading()){
                rvList.loadMoreComplete();
            }else if(rvList.isRefreshing()){
                rvList.refreshComplete();
            }
        }
        // refreshlayout is set only by onRefresh. A response to a request started any other way
        // leaves it null or not refreshing, so nothing is finished here.
        if(refreshlayout!=null&&refreshlayout.isRefreshing()){
            refreshlayout.finishRefresh();
        }
        // A total of 10 or fewer items fits on the first page, so the
        // no-more footer is shown without waiting for a load-more.
        if(rvList != null && total_num<=limit) {
            rvList.setNoMoreDate(true, "- 没有更多" + day_message + "天内动态了 -");
        }
    }

    private void isLoadingViewVisible(int visible) {
        // These views may be gone when a late response arrives, so each visibility change is
        // guarded by a null check.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    /**
     * The remaining IContract.IView callbacks are empty. The only request this fragment sends
     * through iPresenter is getHomeCareList, so none of them is driven from here.
     */
    @Override
    public void getTourData(int i, String message, List<TourBean> tour_list, List<SpotBean> spot_list, List<TravelBean> travel_list, List<HotelBean> hotel_list) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> spot_list, List<TravelBean> betract_list) {

    }

    @Override
    public void getTourList(int i, String message, List<TourBean> list) {

    }

    @Override
    public void getCityData(int i, List<HotCityBean.DataBean.CitysBean> list) {

    }

    @Override
    public void getHotelList(int i, String message, List<HotelBean> list) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String img_uptoken, String video_uptoken,String video_cover_uptoken) {

    }

    @Override
    public void getChooseToken(int code, String message, String uptoken) {

    }

    @Override
    public void getLinkUs(int code, String message, String qq_group_num, String company_num) {

    }

    @Override
    public void getArticleDetail(int i, String message, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void collectArticle(int i, String message) {

    }

    @Override
    public void unCollectArticle(int i, String message) {

    }

    @Override
    public void deleteArticle(int i, String message) {

    }

    @Override
    public void deleteArticleComment(int i, String message) {

    }

    @Override
    public void getArticleList(int i, String message, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int i, String message, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int i, String message, QuestionDetailBean.DataBean.ThreadDetailBean thread_detail) {

    }

    @Override
    public void addQuestionComment(int i, String message, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int i, String message, CommentChildBean comment) {

    }

    @Override
    public void deleteQuestion(int i, String message) {

    }

    @Override
    public void deleteQuestionComment(int i, String message) {

    }

    @Override
    public void collectQuestion(int i, String message) {

    }

    @Override
    public void unCollectQuestion(int i, String message) {

    }

    @Override
    public void likeQuestionComment(int i, String message) {

    }

    @Override
    public void cancelLikeQuestionComment(int i, String message) {

    }

    @Override
    public void getQuestionDiscussList(int i, String message, int currentPage, int totalPage, List<CommentBean> list) {

    }

    @Override
    public void organizerCareList(int i, String message, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int i, String message, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void goCareUser(int i, String message) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void getGuideAd(int i, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getActiveBanner(int i, String message, List<BannerBean> banner_list) {

    }

    @Override
    public void getCompetitionSubjectList(int i, String message, List<CompetitionSubjectBean.ListsBean> list) {

    }

    @Override
    public void getTakeATestList(int i, String message, List<TakeATestBean.DataBean.ListBean> list) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void getCommunicationGroupList(int i, String message, List<GroupBean.DataBean.ListBean> list) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void getActiveList(int i, String message, List<ActiveBean.DataBean.ActiveListBean> list, int totalPage, int totalNum) {

    }

    @Override
    public void getActiveDetail(int i, String message, ActiveDetailBean.DataBean.ActiveInfoBean active_info, List<ActiveDetailBean.DataBean.EnterUsersBean> enter_users, List<GuessLikeBean> guess_like, CompeteDetailBean.DataBean.OrganizerListBean organizer_info, List<EnterDataBean> enter_edit_data) {

    }

    @Override
    public void careActive(int i, String message) {

    }

    @Override
    public void cancelCareActive(int i, String message) {

    }

    @Override
    public void addActiveComment(int i, String message, CommentBean comment) {

    }

    @Override
    public void addActiveCommentReplay(int i, String message, CommentChildBean comment) {

    }

    @Override
    public void likeArticleComment(int i, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int i, String message) {

    }

    @Override
    public void getActiveDiscussList(int i, String message, int currentPage, int totalPage, List<CommentBean> list) {

    }

    @Override
    public void getCompetitionList(int i, String message, List<NewContest> list, String month_points, String day1, String day2, String day3, int total) {

    }

    @Override
    public void getCompeteDetail(int i, String message, CompeteDetailBean.DataBean.ContestDetailBean contest_detail, List<GuessLikeBean> guess_like, CompeteDetailBean.DataBean.OrganizerListBean organizer_info, List<EnterDataBean> enter_edit_data, AlumniDataBean alumni_enter_info, AdvertFloatBean float_advert) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void careCompete(int i, String message) {

    }

    @Override
    public void cancelCareCompete(int i, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int i, String message, String share_url, String tips, List<CompeteTeamBean.DataBean.EnterTeamsBean> enter_teams, List<CompeteTeamBean.DataBean.CreateTeamsBean> create_teams) {

    }

    @Override
    public void removeTeamMember(int i, String message) {

    }

    @Override
    public void isTeamMember(int i, String message, boolean is_user) {

    }

    @Override
    public void payCompeteAndActive(int i, String message, String order_no, String order_type, WeChatBean wecharPayBean) {

    }

    @Override
    public void bookPayOrder(int i, String message, String order_no, String order_type, WeChatBean wecharPayBean, String wx_token) {

    }

    @Override
    public void goShortVideoLike(int i, String message) {

    }

    @Override
    public void addBackgroundShareCount(int i, String message, TextView view) {

    }

    @Override
    public void getCompeteDiscussList(int i, String message, int currentPage, int totalNum, List<CommentBean> list) {

    }

    @Override
    public void addCompeteComment(int i, String message, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int i, String message, CommentChildBean comment) {

    }

    @Override
    public void getActiveWonderfulCommentList(int i, String message, int currentPage, int totalNum, List<CommentBean> list) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int i, String message, int currentPage, int totalNum, List<CommentBean> list) {

    }

    @Override
    public void getQuestionAnswerList(int i, String message, List<QuestionBean.DataBean.ThreadListBean> list, int totalPage) {

    }

    @Override
    public void getCompeteCommentDetailData(int i, String message, int comment_id, WonderfulDiscussDetailBean.DataBean.CommentBean wonderful_discuss) {

    }

    @Override
    public void getActiveCommentDetailData(int i, String message, int comment_id, WonderfulDiscussDetailBean.DataBean.CommentBean wonderful_discuss) {

    }

    @Override
    public void getSearchResultList(int i, String message, int company_num, int article_num, int enter_num, int news_num, int course_num, int book_num, int encyclopedia_num, int contest_num, int activity_num, int people_num, int paper_num, List<SearchCompeteBean.DataBean.ListBean> contest_list, List<SearchActiveBean.DataBean.ListBean> activity_list, List<SearchQuestionBean.DataBean.ListBean> paper_list, List<SearchArticleBean.DataBean.ListBean> article_list, List<SearchPeopleBean.DataBean.ListBean> people_list, List<TikTokBean> video_list, List<SearchLessonBean.DataBean.ListBean> course_list, List<SearchLessonBean.DataBean.ListBean> encyclopedia_list, List<SearchBookBean.DataBean.ListBean> book_list, List<TopicBean> square_topic_list, List<SearchNewsBean.DataBean.ListBean> enter_list) {

    }

    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> top_banner_list, List<IndexIconBean> index_button_list, List<HomeDataBean.DataBean.HotWatchBean> hot_watch_list, List<HomeDataBean.DataBean.EnterUserBean> rank_enter_user, List<HomeDataBean.DataBean.HotActivityBean> hot_activity_active_list, List<HomeDataBean.DataBean.EnterUserBean> activity_rank_enter_user, List<HomeDataBean.DataBean.RecommendJournalBean> recommend_journal_list, HomeDataBean.DataBean.HotListBean hot_list_compete, List<HomeDataBean.DataBean.SquareTopicBean> square_topic_list, List<HomeDataBean.DataBean.RecommendCourseBean> recommend_course_list, List<OrganizerListBean> recommend_focus_list, int recommend_focus_total_num, int total_num, List<HomeArticleBean> like_journal_list, int journal_total_num, int class_total_num, String compete_top_ad_img, String activity_top_ad_img, String share_url, int is_sign, String compete_bottom_right_ad_img, String compete_half_screen_ad_img, String compete_half_screen_ad_url, List<HomeDataBean.DataBean.WebIndexData> promotion_index_list, List<HomeDataBean.DataBean.WebIndexData> studio_index_list, HomeDataBean.DataBean.ServerListBean studio_index_left_data, HomeDataBean.DataBean.JobListBean studio_index_right_data, HomeDataBean.DataBean.NewsListBean news_list) {

    }

    @Override
    public void getJoinFriendList(int i, String message, List<FansOrCareBean> friend_list, int totalPage) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int i, String message, NoticeOrNewsDetailBean.DataBean notice_index) {

    }

    @Override
    public void getCategoryData(int i, String message, List<CompeteCategoryBean.DataBean.ClassListBean> class_list) {

    }

    @Override
    public void getLikeSearch(int i, String message, List<String> key_word_list, String page_word) {

    }

    @Override
    public void getHotSearchData(int i, String message, List<HotSearchBean.DataBean.ListBean> hot_search_list, List<HotSearchBookBean.DataBean.ListBean> hot_search_book_list) {

    }

    @Override
    public void recordNeccsInfo(int i, String message, String msg) {

    }

    @Override
    public void getCompanyDetail(int i, String message, CompanyDetailBean.DataBean.CompanyBean company_detail, List<CompanyDetailBean.DataBean.JobListBean> job_list) {

    }

    @Override
    public void getJobDetail(int i, String message, JobDetailBean.DataBean job_detail) {

    }

    @Override
    public void getSearchActiveBanner(int i, String message, List<BannerBean> banner_list) {

    }

    @Override
    public void getSeeMore(int i, String message, String error_message, String tips) {

    }

    @Override
    public void getKongMore(int i, String message, List<KongMoreBean.DataBean.ListBean> list) {

    }

    @Override
    public void addArticleComment(int i, String message, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int i, String message, CommentChildBean comment) {

    }

    @Override
    public void getArticleDiscussList(int i, String message, int currentPage, int totalPage, List<CommentBean> list) {

    }

}
