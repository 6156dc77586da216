/*
 * Shows a paged list of activity search results for one search term. setRefresh, initData and the
 * error view's retry ask the presenter for a page of results, passing the term, the "active"
 * source and the login token. The presenter answers through getSearchResultList or getError. Both
 * hide the loading view and end the pull or load-more indicator, then either fill the adapter or
 * step the page back. Pull-to-refresh restarts at page 1, and load-more moves forward until page
 * passes the total from the last good response. Of the presenter callbacks written here, only
 * getSearchResultList and getError do anything; every other one is empty.
 */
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
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.adapter.SearchActiveAdapter;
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
 * One fragment is the presenter's view, the adapter's row-tap listener and the list's refresh and
 * load-more listener, so all three report back to the same page and term state.
 */
public class SearchActiveFragment extends BaseFragment implements IContract.IView,SearchActiveAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{


    /**
     * Bound from the layout and set to null in onDestroy, which is why result callbacks check it
     * before touching the list.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;


    /**
     * Created in initView, so setNewData and loadMore in the result callback assume initView has
     * already run.
     */
    private SearchActiveAdapter adapter;

    /**
     * Made by setRefresh if that runs first, and replaced by a new instance whenever initView
     * runs.
     */
    private IContract.IPresenter iPresenter;
    /**
     * The page last requested, counting from 1. Load-more raises it, and a failed load-more lowers
     * it by one.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * Total pages from the last successful response. Load-more stops asking once page goes past
     * it.
     */
    private int totalPager;

    /**
     * Given to rvList in initView as its empty view. showSearching hides it while a request is in
     * flight.
     */
    private View emptyLayout;

    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * The current search term. It stays empty until setRefresh sets it, and initData does no
     * request while it is empty.
     */
    private String content="";
    /**
     * Sent as the source argument of every request, so the result callback reads the activity
     * figures, activeTotalPage and searchActiveBeanList, from the presenter's answer.
     */
    private String source="active";

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_compete_active_lesson_book;
    }

    /**
     * Starts a fresh search for the given term. It resets to page 1, clears the list's no-more
     * flag so load-more can run again, shows the loading view and requests page 1. It can be
     * called before the view is bound, which is why it checks both the presenter and rvList for
     * null.
     */
    public void setRefresh(String content){
        this.content=content;


        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        page=1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }
        showSearching();
        // The login token is read on each request rather than cached, so a search made after
        // logging in carries the new token.
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }
    @Override
    protected void initView(View contentView) {

        // Replaces any presenter setRefresh made earlier, so later results arrive through this
        // instance.
        iPresenter = new PresenterImpl(this);

        // Inflated with a null root and handed to rvList below as its empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);

        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);

        // The empty view always shows this icon and a fixed message for activity searches.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关活动~");

        LinearLayoutManager cateLineayManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(cateLineayManager);
        adapter = new SearchActiveAdapter(getActivity());
        rvList.setAdapter(adapter);
        // Row taps from the adapter come back to setOnItem.
        adapter.setOnItemClick(this);

        // Pull and load-more both end up in onRecyclerViewRefresh and onRecyclerViewLoadMore
        // through the listener set below.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {

        // With no term there is nothing to search, so the first load waits for setRefresh.
        if (TextUtils.isEmpty(content)){
            return;
        }

        showSearching();
        // Requests whatever page holds, which on a first load is its starting value of 1.
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * Retry from the error view. It swaps the error view for the loading view and reloads from
     * page 1 with the same term. So a failed load-more of page 3 is retried as a fresh first page,
     * which replaces the list.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page=1;
                iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
                break;
        }
    }

    /**
     * Hides the loading overlay, ends the pull or load-more indicator, steps a failed load-more's
     * page back and shows the error view with its retry.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Only a load-more is rolled back. For example, a failed request for page 3 leaves page at
        // 2, so the next load-more asks for 3 again. Page 1 stays at 1.
        if (page>1){
            page--;
        }
        // Unlike a non-200 result, a transport error shows the error view with its retry instead
        // of a toast.
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * this.page is the page that was requested and
     * decides replace or append. For example, a refresh sets this.page to 1 and the list is
     * replaced. Load-more sets it to 2 or higher and the rows are appended.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        isLoadingViewVisible(View.GONE);
        // Runs before the code check, so the pull or load-more indicator stops whether the
        // request succeeded or not.
        refreshUI();

        // Any code other than 200 counts as a failure and is reported with a toast, leaving the
        // current rows in place.
        if (code==200){
            isErrorViewVisible(View.GONE);
            // Stored before the rvList check, so onRecyclerViewLoadMore uses the newest total even
            // when this result is not shown.
            totalPager=activeTotalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null){
                return;
            }
            if (this.page==1){
                adapter.setNewData(searchActiveBeanList,content);
            }else {
                adapter.loadMore(searchActiveBeanList);
            }

            // Only a one-page result is marked finished here. For longer results the end is
            // reached in onRecyclerViewLoadMore once page passes totalPager. For example,
            // totalPager 1 turns off load-more right after page 1 arrives.
            if (totalPager==1){
                rvList.setNoMoreDate(true);
            }

        }else {
            // The same rollback as in getError: a failed request for page 2 returns page to 1.
            if (this.page>1){
                this.page--;
            }
            // The server's message text is shown as is.
            ToastsUtils.toastCenter(getActivity(),error);
        }
    }

    /**
     * The presenter is only asked for search results here, so this and the remaining IView
     * callbacks are left empty.
     */
    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }



    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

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
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }


    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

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
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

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
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }



    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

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
    public void recordNeccsInfo(int code, String error, String applyId) {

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
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg,TextView shareOrLikeCount) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList,String searchWord) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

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
     * Reloads page 1 with the current term without showing the loading view. The pull indicator
     * shows progress, and refreshUI ends it when the presenter answers.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page=1;
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * Advances first and checks afterwards. With totalPager 3 and page 3, page becomes 4, which is
     * past the total, so the list is marked as having no more and no request goes out. With page 2
     * it becomes 3, page 3 is requested, and a failure rolls it back to 2.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page>totalPager){
            rvList.setNoMoreDate(true);
        }else {
            iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * Releases the list and clears the field. Results that arrive later see rvList as null and
     * skip all list work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Ends whichever indicator is running, with load-more checked first. If neither is running, or
     * rvList is gone, nothing changes.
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
     * Prepares for a new request by hiding the error and empty views, so only the loading view
     * shows until a result or error arrives.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers calls made before the views are bound or after they are cleared.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(visible);
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null)
            llErrorView.setVisibility(visible);
    }

    /**
     * Only taps on the row container are handled. The tapped row's active_id goes to
     * ActiveDetailActivity under the key a_id, and taps on any other view id are ignored.
     */
    @Override
    public void setOnItem(View view, SearchActiveBean.DataBean.ListBean info) {
        switch (view.getId()){
            case R.id.rl_item:
                Intent intent =new Intent(getActivity(), ActiveDetailActivity.class);
                intent.putExtra("a_id",info.getActive_id());
                startActivity(intent);
                break;

        }
    }
}
