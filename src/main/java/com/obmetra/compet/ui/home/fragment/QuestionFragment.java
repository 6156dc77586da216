/*
 * Shows a paged, pull-to-refresh list of question threads and opens the author, detail or source
 * screen for a tapped row. Pages are requested through the presenter with page and limit. Results
 * come back on getQuestionAnswerList or getError, which close the refresh or load-more indicator,
 * replace or append adapter rows, and step page back when a later page fails. The page counter,
 * totalPager, articleList and the last opened questionBean are state shared by the refresh,
 * load-more, click and activity-result paths. An EventBus subscription lets other screens ask this
 * list to scroll to the top or refresh; it is registered in initView and unregistered in
 * onDestroy.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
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
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.adapter.QuestionAdapter;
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
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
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
 * Acts as the presenter's view, the adapter's item-click target and the list's refresh and
 * load-more listener, so all three kinds of callback come back into this one object and share its
 * fields.
 */
public class QuestionFragment extends BaseFragment implements IContract.IView, QuestionAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Bound by ButterKnife from the layout named in getFragmentLayout and set to null in
     * onDestroy, which is why refreshUI checks it before use.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * Hidden at the start of every getQuestionAnswerList callback, whatever the result code, and
     * shown again only by the retry click; getError leaves it as it is.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Changed only through isErrorViewVisible, which does nothing when this binding is null.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Created in initView with this fragment as its view; initData and every later request depend
     * on initView having run first.
     */
    private IContract.IPresenter iPresenter;
    private QuestionAdapter questionAdapter;    //问答适配器
    /**
     * One-based number of the page last requested. Load-more raises it before asking, refresh and
     * retry set it back to 1, and a failed later page lowers it again so the same page is asked
     * for next time.
     */
    private int page = 1;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int limit = 10;
    /**
     * Page count from the last successful response, which onRecyclerViewLoadMore compares with the
     * raised page. It is 0 until the first success arrives.
     */
    private int totalPager;    //分页总数
    /**
     * Inflated with no parent in initView and handed to the list as its empty view, with its own
     * image and text set there.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Row most recently opened in the detail screen. onActivityResult updates or removes this same
     * object, so it must be set by the row click before that screen returns.
     */
    private  QuestionBean.DataBean.ThreadListBean questionBean;
    /**
     * The list of page 1, which the adapter shows and loadMore appends every later page to.
     */
    private List<QuestionBean.DataBean.ThreadListBean> articleList;

    //列表回到顶部或刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only two exact message strings are acted on, one scrolling to the first row and one
        // starting a refresh; any other message is ignored.
        String message = event.getMessage();
        if (message.equals("首页问答列表置顶")) {
            rvList.scrollToPosition(0);
        } else if (message.equals("刷新首页问答列表")) {
            rvList.setAutoRefresh();
        }
    }

    @Override
    protected void initView(View view) {
        // Guarded because EventBus throws if the same subscriber is registered twice, and initView
        // can run again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // Inflated with no parent because the list, not this fragment, hosts the empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关问答~");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows; they arrive through setNewData or loadMore in
        // getQuestionAnswerList.
        questionAdapter = new QuestionAdapter(getActivity());
        rvList.setAdapter(questionAdapter);
        // Row clicks come back to setOnItem with the clicked child view and that row's bean.
        questionAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull-down then calls onRecyclerViewRefresh and reaching the end calls
        // onRecyclerViewLoadMore on this fragment.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load uses the current page, which is 1 on a new fragment, so its response
        // replaces the list.
        iPresenter.getQuestionAnswerList(page, limit);   //首页问答列表
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Retry swaps the error view for the loading view while the request is in flight
                // and reloads from the first page.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // Set before the request so the response is handled as page 1 and replaces the
                // rows instead of appending them.
                page=1;
                iPresenter.getQuestionAnswerList(1, limit);   //首页问答列表
                break;
        }
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_article_question_list;
    }

    @Override
    public void getError(String error) {
        // Closes whichever indicator is running, so the list can be pulled or scrolled again even
        // though no data arrived.
        refreshUI();
        // Takes back the raise made by onRecyclerViewLoadMore: a failed request for page 3 leaves
        // page at 2, so the next load-more asks for 3 again. Page 1 is never lowered to 0.
        if (page > 1) {
            page--;
        }
        Log.d("请求失败", error);
        // The error view is shown even when rows from earlier pages are already on screen.
        isErrorViewVisible(View.VISIBLE);
    }


    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {
        // The loading view is hidden and the indicator closed for every result code, the logout
        // and error paths included.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) { //成功
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // The page field, not the request, decides between replacing and appending: page 1
            // replaces the rows and keeps the list in articleList, and any later page is appended
            // through loadMore.
            if (page == 1) {
                articleList = threadList;
                questionAdapter.setNewData(threadList);
            } else {
                questionAdapter.loadMore(threadList);
            }
            // Only a single-page total turns load-more off here; for larger totals
            // onRecyclerViewLoadMore turns it off once page passes totalPager. With a total of 0,
            // the next load-more raises page to 2, which is more than 0, so load-more is turned
            // off there without a request.
            if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else if (code == 1001 || code == 1003) {//被踢下线
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            page = 1;
            iPresenter.getQuestionAnswerList(1, limit);   //首页问答列表
        } else {//请求出错
            // Same step back as in getError, then the error view and the server message are shown
            // for any code other than 0, 1001 and 1003.
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * This and every later IView callback in this class are empty; the fragment only ever calls
     * getQuestionAnswerList on the presenter, so only that result and getError are handled.
     */
    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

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
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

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
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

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
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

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
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }


    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    //下拉
    @Override
    public void onRecyclerViewRefresh() {
        //问题列表
        MobclickAgent.onEvent(getActivity(),"home_consult_enter");
        // A pull-down first logs an analytics event, then always restarts at page 1 so the
        // response replaces the list instead of adding to it.
        page = 1;
        iPresenter.getQuestionAnswerList(1, limit);   //首页问答列表
    }

    //加载
    @Override
    public void onRecyclerViewLoadMore() {
        // Raised before the check. With totalPager 3 and page 3, this call makes page 4, finds 4
        // greater than 3 and only turns load-more off without a request; page stays at 4 until a
        // refresh or retry sets it back to 1.
        page++;
        if (page > totalPager) {     //没有更多数据
            rvList.setNoMoreDate(true);
        } else {
            // The result reaches getQuestionAnswerList with page above 1, so its rows are
            // appended.
            iPresenter.getQuestionAnswerList(page, limit);   //首页问答列表
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so a destroyed fragment no longer gets
        // scroll or refresh events.
        EventBus.getDefault().unregister(this);
        if (null != rvList) {
            // The field is then set to null so refreshUI skips the list if a presenter callback
            // arrives after this point.
            rvList.destroy();  //销毁接口
            rvList = null;
        }
    }

    /**
     * Closes at most one indicator: if the list reports both loading and refreshing, only
     * load-more is closed because the else branch is skipped. Does nothing once rvList is null.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {  //加载关闭箭头
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) { //刷新关闭箭头
                rvList.refreshComplete();
            }
        }
    }

    /**
     * Guarded so a call made while the binding is null changes nothing.
     */
    private void isLoadingViewVisible(int visi) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visi);
        }
    }

    private void isErrorViewVisible(int visi) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visi);
        }
    }

    //item监听
    @Override
    public void setOnItem(View view, QuestionBean.DataBean.ThreadListBean questionBean) {
        // The id of the clicked child view picks the action; ids other than these three are
        // ignored.
        switch (view.getId()) {
            case R.id.ll_head:
                // The author profile needs a login, so guests go to the login screen instead; for
                // a logged-in user an empty uid opens nothing.
                if (LoginUtil.isLogin()) {
                    if (!TextUtils.isEmpty(questionBean.getUid())) {    //跳转到别人的详情页
                        Intent intent4 = new Intent(getActivity(), OtherUserCenterActivity.class);
                        intent4.putExtra("user_id", questionBean.getUid());
                        startActivity(intent4);
                    }
                } else {
                    LoginUtil.goFragmentLogin(this, getActivity());
                }
                break;
            case R.id.ll_item:
                // Kept so onActivityResult, matched on request code 2, knows which row to update
                // or remove when the detail screen returns.
                this.questionBean = questionBean;
                Intent intent2 = new Intent(getActivity(), QuestionDetailActivity.class);
                // The detail screen gets the thread id and the current collect and look counts,
                // and can send updated counts back as string extras.
                intent2.putExtra("thread_id", questionBean.getThread_id());
                intent2.putExtra("intent_collect_count", questionBean.getCollect_count());
                intent2.putExtra("intent_look_count", questionBean.getLook_count());
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_compete://跳转竞赛或活动详情
                // Source 1 opens a competition detail with c_id and source 2 an activity detail
                // with a_id, both using source_id; any other source opens nothing.
                if (questionBean.getSource() == 1) {
                    Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
                    intent.putExtra("c_id", questionBean.getSource_id());
                    startActivity(intent);
                } else if (questionBean.getSource() == 2) {
                    Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
                    intent.putExtra("a_id", questionBean.getSource_id());
                    startActivity(intent);
                }
                break;
        }

    }

    //activity跳转交互
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 sends back updated look and collect counts as strings; they are written
        // into the remembered bean and the whole list is redrawn. Result code 3 removes that bean
        // from articleList instead.
        if (requestCode == 2 && resultCode == 2) {
            //进入详情增加阅读量,进入回来更新
            String look_count = data.getStringExtra("intent_look_count");
            String  collect_count = data.getStringExtra("intent_collect_count");
            questionBean.setLook_count(look_count);
            questionBean.setCollect_count(collect_count);
            questionAdapter.notifyDataSetChanged();
        }else if (requestCode == 2 && resultCode == 3) {
            //进入回来删除数据源,刷新数据
            articleList.remove(questionBean);
            // The removal above uses List.remove(Object), which matches by equals and removes only
            // the first match; if the row is not in articleList, the list is unchanged and only
            // the redraw happens.
            questionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty like the other IView callbacks; this fragment never asks the presenter for this data.
     */
    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }
}
