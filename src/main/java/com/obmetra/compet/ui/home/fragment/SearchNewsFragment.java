/*
 * Shows paged news search results for a search term. setRefresh or initData asks the presenter for
 * page 1, and the presenter answers through getSearchResultList or getError. Those callbacks fill
 * or extend the adapter, end the list's pull indicators and switch the loading and error views.
 * page, totalPager and content are shared between the request methods and the callbacks, and a
 * failed load-more moves page back so the next attempt asks for the same page again.
 * Pull-to-refresh, load-more and the retry text all send the same request, and tapping a row opens
 * HomeNewsActivity for that row's id.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.obmetra.compet.ui.home.adapter.SearchNewsAdapter;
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
import com.obmetra.compet.ui.news.activity.HomeNewsActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * Acts as the presenter's view, as the adapter's row-tap listener and as the list's refresh and
 * load-more listener, all through this one instance.
 */
public class SearchNewsFragment extends BaseFragment implements IContract.IView, SearchNewsAdapter.onItem,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Created by initView, or earlier by setRefresh when a search arrives before the view is
     * built.
     */
    private IContract.IPresenter iPresenter;
    private SearchNewsAdapter adapter;
    private LinearLayout ll_empty;
    /**
     * Inflated with no parent and handed to rvList as its empty view; showSearching hides it at
     * the start of each new search.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Set from newsTotalPage only on a successful result and 0 until then. Example: a load-more
     * before any success makes page 2, which is greater than 0, so no request is sent.
     */
    private int  totalPager; //总页数
    /**
     * page is 1-based and moves by one per load-more; limit is sent unchanged as the page size on
     * every request.
     */
    private int  page=1,limit=10; //页数
    private String content="";
    /**
     * Sent as source on every request; of the many lists the callback receives, only the news list
     * is used here.
     */
    private String source="news";

    /**
     * Starts a new search for searchContent from page 1. rvList and the loading views may still be
     * null here, so each use of them is null-checked.
     */
    public void setRefresh(String searchContent){
        content=searchContent;
        // The presenter is created lazily because this can run before initView.
        if (iPresenter==null){
            iPresenter=new PresenterImpl(this);
        }
        page=1;
        if (rvList != null) {
            // Clears the no-more flag left by the previous term's last page, so load-more works
            // again for the new term.
            rvList.setNoMoreDate(false);
        }
        showSearching();
        // The API token is read again on every request rather than stored in the fragment.
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_news;
    }

    @Override
    protected void initView(View rootView) {
        // Replaces any presenter that setRefresh created earlier; later callbacks come through
        // this new one.
        iPresenter=new PresenterImpl(this);
        //搜索结果为空的布局
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        ll_empty=emptyLayout.findViewById(R.id.ll_empty);
        iv_emptyImage=emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent=emptyLayout.findViewById(R.id.tv_emptyContent);
        // The empty view's colour, icon and text are set once here and reused for every search.
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容");

        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new SearchNewsAdapter(getActivity());
        rvList.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // The list decides when to show the empty layout; this fragment only hides it at the start
        // of a search.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull-down calls onRecyclerViewRefresh and reaching the end calls onRecyclerViewLoadMore
        // on this fragment.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Requests nothing while content is empty, so a fragment shown before any term is set stays
     * idle. Otherwise it sends the current page with the stored term.
     */
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(content)){
            return;
        }
        showSearching();
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        //加载失败点击事件
        if (view.getId()== R.id.tv_error) {
            // Retry restarts from page 1 with the current term, whatever page had failed. Unlike
            // showSearching, it leaves the empty layout as it is.
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getSearchResultList(page, limit, content, source,LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    public void getError(String error) {
        // The loading view is hidden, a running indicator is ended, a load-more's page is moved
        // back and the error view is shown.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Example: a load-more for page 3 fails, page goes back to 2, and the next load-more asks
        // for 3 again.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Of all these arguments, only code, error, newsTotalPage and searchNewsBeanList are read. The
     * loading view and the pull indicators are ended whether the result succeeds or fails.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // 200 means success. Any other code only shows error as a toast; the rows already shown
        // stay as they are.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // totalPager is stored before the rvList check, so load-more paging stays correct even
            // when the rows are dropped.
            this.totalPager = newsTotalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // Page 1 replaces the rows and passes the term to the adapter along with them; any
            // later page is appended to the rows already shown.
            if (page == 1) {
                adapter.setNewData(searchNewsBeanList,content);
            }else {
                adapter.loadMore(searchNewsBeanList);
            }
            // With a single page, the list is marked as having no more rows at once. With more
            // pages, onRecyclerViewLoadMore does this once page passes totalPager.
            if (this.totalPager == 1){
                rvList.setNoMoreDate(true);
            }
        }else {
            if (page > 1){
                // Same step back as in getError, so a failed load-more can be tried again for the
                // same page.
                page--;
            }
            ToastsUtils.toastCenter(getActivity(),error);
        }
    }

    /**
     * Reloads page 1 with the stored term. The loading view is not shown, and the pull indicator
     * ends in refreshUI when the answer arrives.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Example: with totalPager 3 and page 3, the next load-more makes page 4, which is greater
        // than 3, so the list is marked as finished and nothing is sent. page stays at 4 until a
        // refresh, a retry or a new search sets it to 1.
        page++;
        if (page > this.totalPager){
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    /**
     * After rvList is set to null, late presenter callbacks return early in getSearchResultList
     * and do nothing in refreshUI.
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
     * Ends whichever indicator is running, checking load-more before refresh; when neither is
     * running it does nothing, and with no list it is skipped.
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
    //开始搜索
    private void showSearching() {
        // Shows only the loading view for a new search. The helpers and the null check let this
        // run from setRefresh before the views are bound.
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    //加载中的布局
    private void isLoadingViewVisible(int show) {
        // llLoadingView is null until the views are bound, so a callback that arrives earlier
        // changes nothing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(show);
        }
    }

    //加载失败的布局
    private void isErrorViewVisible(int show) {
        // Same null guard as the loading view, for callbacks that arrive before the views are
        // bound.
        if (llErrorView != null) {
            llErrorView.setVisibility(show);
        }
    }
    /**
     * Opens the news page for the tapped row, passing the row's id under the extra key
     * intent_news_id.
     */
    @Override
    public void setOnItem(View convertView, SearchNewsBean.DataBean.ListBean articleBean) {
        Intent intent = new Intent(getActivity(), HomeNewsActivity.class);
        intent.putExtra("intent_news_id",articleBean.getId());
        startActivity(intent);
    }


    //非本页面接口
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    /**
     * This and every callback below it have empty bodies, so when the presenter calls any of them
     * on this fragment nothing happens.
     */
    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }


    @Override
    public void deleteArticle(int code, String msg) {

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
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    /**
     * An upload token delivered here is discarded, because no upload starts from this screen.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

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

    /**
     * The payment results are ignored here, so no payment flow continues from a search result.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }


    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    /**
     * The TextView passed in is left unchanged, because the body is empty.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    /**
     * Last of the empty stubs. Any method added to IContract.IView also needs a body in this
     * class, or the class will not compile.
     */
    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }


}
