/*
 * Shows the question-and-answer results of a keyword search as a paged list with pull-to-refresh
 * and load-more. A keyword comes in through setRefresh, or is already stored when initData runs,
 * and each request asks the presenter for one page of source "thread" results along with the login
 * token. The presenter answers through getSearchResultList or getError. Both end the loading
 * overlay and the list's pull states, and on success page 1 replaces the list while later pages
 * append, with totalPager deciding when load-more stops. Taps open a user, question, competition
 * or activity screen, and the question screen's result updates or removes the tapped item on
 * return.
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
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.adapter.SearchQuestionAdapter;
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

public class SearchQuestionFragment extends BaseFragment implements IContract.IView ,SearchQuestionAdapter.onItem,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;


    /**
     * Made in initView, or lazily by setRefresh when a keyword arrives before the view exists.
     * initView always makes a new one, replacing any earlier presenter.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Holds the list from the last page-1 result. onActivityResult removes a deleted question from
     * it.
     */
    private List<SearchQuestionBean.DataBean.ListBean> mList;
    private SearchQuestionAdapter questionAdapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * The item last opened in the question detail screen. onActivityResult writes the returned
     * counts into it or removes it, so it must be set before startActivityForResult with request
     * code 2.
     */
    private SearchQuestionBean.DataBean.ListBean questionBean;

    /**
     * The 1-based page last requested. It is raised before a load-more request and lowered again
     * when that request fails, so it matches the page that is on screen.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Total result pages reported by the last successful answer. onRecyclerViewLoadMore compares
     * page with it to stop asking for more.
     */
    private int totalPager;
    /**
     * The search keyword. While it is empty, initData sends no request.
     */
    private String content = "";
    private String source = "thread";


    /**
     * Starts a new search for the given keyword. It may run before initView, so the presenter is
     * created on demand and rvList is null-checked; a result that arrives before the adapter
     * exists is dropped in getSearchResultList.
     */
    public void setRefresh(String content){
        this.content = content;
        if (iPresenter == null)
            iPresenter = new PresenterImpl(this);

        // Resetting to page 1 makes the answer replace the old keyword's rows instead of being
        // appended to them. Clearing the no-more flag lets load-more run again for the new
        // results.
        page = 1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }

        // Hides the error view and any old empty view and shows the loading overlay until the
        // answer arrives.
        showSearching();
        //请求数据
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());


    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_article_question_people;
    }

    @Override
    protected void initView(View rootView) {

        // Replaces any presenter that setRefresh created earlier, so later requests and answers go
        // through this one.
        iPresenter = new PresenterImpl(this);

        // Inflated with no parent, because it is handed to the list as its empty view rather than
        // added to a layout here.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // This text is shown when a search finds no questions.
        tv_emptyContent.setText("暂无相关问答~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);

        questionAdapter = new SearchQuestionAdapter(getActivity());
        rvList.setAdapter(questionAdapter);

        // The adapter reports taps on item views to setOnItem.
        questionAdapter.setOnItemClick(this);

        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull and load-more gestures call onRecyclerViewRefresh and onRecyclerViewLoadMore below.
        rvList.setRefreshAndLoadMoreListener(this);


    }

    @Override
    protected void initData() {
        // With no keyword yet, nothing is asked for; the first search then comes from setRefresh.
        if (TextUtils.isEmpty(content))
            return;
        showSearching();

        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /***************************** 点击事件 *********************************/
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        // The only view handled is the retry text on the error view.
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);

                // A retry always starts over at page 1, so the result replaces the list rather
                // than being appended.
                page = 1;

                iPresenter.getSearchResultList(1,limit,content,source, LoginUtil.getSaikrApiToken());

                break;
        }
    }

    /**
     * Called by the presenter when a request fails. Both this and a non-200 answer are handled
     * without clearing the list.
     */
    @Override
    public void getError(String error) {

        // The loading view is hidden and the list's refresh or load-more state is ended. A failed
        // load-more steps the page back so the same page is asked for again.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1)
            page--;
        // The presenter's error message is shown as a centered toast.
        ToastsUtils.toastCenter(getActivity(), error);

    }

    /**
     * Receives the results for every search kind at once. Only questionTotalPage and
     * searchQuestionBeanList are used here; the other counts and lists are ignored.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

        // The overlay and the list's refresh or load-more state are ended before the code is
        // checked, so the spinners stop for both a success and a failure.
        isLoadingViewVisible(View.GONE);
        refreshUI();

        // The list is only touched on code 200. Any other code rolls back a load-more's page and
        // shows the message, so what is already on screen stays as it was.
        if (code == 200) {

            isErrorViewVisible(View.GONE);
            // Stored before any page is shown, so the next load-more already compares against the
            // new total.
            totalPager = questionTotalPage;
            // The adapter is made in initView, so a result that arrives before it has no list.
            if (questionAdapter == null) {
                return;
            }
            // The page counter chooses between replacing and appending. Every path that starts a
            // new search must set page back to 1 before the request, or a new keyword would be
            // appended to the old results. mList is the page-1 list, which loadMore appends to.
            if (page == 1) {
                mList = searchQuestionBeanList;

                // The keyword is passed along with the rows.
                questionAdapter.setNewData(searchQuestionBeanList,content);

            } else {

                questionAdapter.loadMore(searchQuestionBeanList);

            }


            // A one-page result is marked finished at once. With more pages, the flag is set later
            // by onRecyclerViewLoadMore. For example, with totalPager 3, the fourth load-more
            // raises page to 4, which is past 3, so no request is sent.
            if (totalPager == 1 && rvList != null) {

                rvList.setNoMoreDate(true);

            }

        } else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 for the current keyword. Unlike setRefresh, it does not show
     * the loading overlay, because the list's own refresh header is showing and refreshUI ends it
     * when the answer comes.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;

        iPresenter.getSearchResultList(1,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * page is raised before it is checked. For example, with page 2 and totalPager 2, it becomes 3
     * and the request is skipped. It stays past the total until a refresh, retry or new search
     * sets it back to 1; a failed request lowers it again instead.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;

        if (page > totalPager) {

            rvList.setNoMoreDate(true);
            return;

        }

        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * rvList is released and set to null here. The null checks in refreshUI, setRefresh and
     * getSearchResultList make later presenter answers skip the list.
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
     * Ends whichever gesture is active. A load-more is checked first, so if both report active,
     * only loadMoreComplete is called.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading())
                rvList.loadMoreComplete();
            else if (rvList.isRefreshing())
                rvList.refreshComplete();
        }
    }

    /**
     * The empty view is hidden so the previous search's "no results" state does not show while the
     * new request is loading.
     */
    private void showSearching(){
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);

        if (emptyLayout != null)
            emptyLayout.setVisibility(View.GONE);

    }



    /**
     * Null-checked because setRefresh can call this before the views are bound.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(visible);
    }

    /**
     * Null-checked for the same reason as isLoadingViewVisible, since showSearching can run before
     * the views are bound.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null)
            llErrorView.setVisibility(visible);

    }

    /**
     * This class acts only on search results and errors; from here on, the other IView callbacks
     * of the shared contract have empty bodies and ignore whatever the presenter sends.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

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
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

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
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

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
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    /**
     * Left empty, like the callbacks around it; suggestions for the typed keyword are not handled
     * here.
     */
    @Override
    public void getLikeSearch(int code, String error, final List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getLinkUs(int code,String msg,String title, String content){

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    /**
     * Handles taps that the adapter reports, where view is the tapped child and listBean is its
     * row. A tap on a view id not listed below does nothing.
     */
    @Override
    public void setOnItem(View view, SearchQuestionBean.DataBean.ListBean listBean) {

        switch (view.getId()){

            case R.id.ll_head:
                // Opening another user's page requires login. Without it, the login flow starts
                // from this fragment and the tap goes no further.
                if (!LoginUtil.isLogin()){

                    LoginUtil.goFragmentLogin(this,getActivity());
                    return;
                }
                // Rows without a uid open nothing.
                if (!TextUtils.isEmpty(listBean.getUid())){
                    Intent intent = new Intent(getActivity(), OtherUserCenterActivity.class);
                    intent.putExtra("user_id", listBean.getUid());
                    startActivity(intent);
                }
                break;

            case R.id.ll_item:
                // Remembering the row lets onActivityResult change or remove exactly this item
                // when the detail screen returns.
                questionBean = listBean;
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra("thread_id",listBean.getThread_id());
                intent.putExtra("intent_collect_count",listBean.getCollect_count());
                intent.putExtra("intent_look_count",listBean.getLook_count());
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(intent,2);
                break;

            case R.id.tv_compete:

                // The row's source decides which detail screen opens: 1 opens a competition with
                // c_id, and 2 opens an activity with a_id. Any other value opens nothing.
                if (listBean.getSource() == 1){

                    Intent competeIntent = new Intent(getActivity(), CompeteDetailActivity.class);
                    competeIntent.putExtra("c_id",listBean.getSource_id());
                    startActivity(competeIntent);

                }else if (listBean.getSource() == 2){

                    Intent activeIntent = new Intent(getActivity(),ActiveDetailActivity.class);
                    activeIntent.putExtra("a_id",listBean.getSource_id());
                    startActivity(activeIntent);

                }
                break;
        }
    }

    /**
     * Only request code 2 from the question detail screen is acted on. Other request or result
     * codes fall through with no change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 brings back the question's new look and collect counts as strings. They
        // are written into the remembered row, and the whole list is redrawn.
        if (requestCode == 2 && resultCode == 2){

            String look_count = data.getStringExtra("intent_look_count");
            String collect_count = data.getStringExtra("intent_collect_count");

            questionBean.setLook_count(look_count);
            questionBean.setCollect_count(collect_count);

            questionAdapter.notifyDataSetChanged();

        }else if (requestCode == 2 && resultCode == 3 ){

            mList.remove(questionBean);
            questionAdapter.notifyDataSetChanged();

        }
    }
}
