/*
 * Shows book search results in a pull-to-refresh list and pages through them via the home
 * presenter. A keyword arrives through setRefresh or is already set when initData runs, and each
 * request is sent with the current page, a limit of 10, the keyword and the "book" source. The
 * presenter answers through getSearchResultList or getError, and these update the list, the
 * loading and error views, and the shared paging state page and totalPager. Failed page requests
 * roll page back so the same page is asked for again. Tapping a book opens its detail screen, and
 * the other view callbacks do nothing.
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
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.SearchBookAdapter;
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
 * One object sends the requests and receives their results: it is the presenter's view, the
 * adapter's item-click target and the list's refresh/load-more listener.
 */
public class SearchBookFragment extends BaseFragment implements IContract.IView, SearchBookAdapter.onItem,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * These fields are filled by a Butter Knife binding and are null before that, which is why the
     * visibility helpers check for null.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    //当前页
    private int page = 1;
    //每页显示条数
    private int limit = 10;

    /**
     * This is the book page count from the last successful reply and stays 0 until one arrives.
     * onRecyclerViewLoadMore stops requesting once page goes past it.
     */
    private int totalPager;

    /**
     * The presenter is created in initView, and also lazily in setRefresh in case that runs first;
     * initView then replaces it with a new instance.
     */
    private IContract.IPresenter iPresenter;
    private SearchBookAdapter adapter;
    /**
     * With no keyword yet, initData sends no request.
     */
    private String content = "";
    /**
     * This value is sent as the source argument on every request. Although the reply carries every
     * category, only bookTotalPage and searchBookBeanList are read.
     */
    private String source = "book";

    /**
     * The empty layout is inflated once in initView and handed to the list as its empty view.
     * showSearching hides it while a new search is running.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * This starts a fresh search for content. It works before initView too, when rvList is still
     * null and only the request is sent.
     */
    public void setRefresh(String content) {
        this.content = content;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        // Resetting to page 1 makes the reply replace the adapter's data through setNewData
        // instead of appending.
        page = 1;
        if (rvList != null) {
            // This clears a no-more flag left by the previous keyword, so load-more works again
            // for the new one.
            rvList.setNoMoreDate(false);
        }
        showSearching();
        // The API token comes from LoginUtil on each call, so the current login state is sent.
        iPresenter.getSearchResultList(page, limit
                , content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_compete_active_lesson_book;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);

        // The empty-state view is built here with the image and text shown when no book matches.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关图书~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new SearchBookAdapter(getActivity());
        rvList.setAdapter(adapter);
        // Item taps come back to setOnItem.
        adapter.setOnItemClick(this);

        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // This fragment receives both onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Nothing is loaded until a keyword exists; setRefresh is then the path that starts the
        // search.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // This requests the current page, which is 1 unless a search has already moved it.
        showSearching();
        iPresenter.getSearchResultList(page, limit
                , content, source, LoginUtil.getSaikrApiToken());
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                // Unlike showSearching, this leaves the empty layout's visibility as it is.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getSearchResultList(page, limit
                        , content, source, LoginUtil.getSaikrApiToken());
                break;

            default:
                break;
        }
    }

    /**
     * Hides the loading view, shows the error view and ends any running pull or load-more
     * indicator. A failed load-more page is rolled back.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        refreshUI();
        // Page 1 is never decremented. For example, a load-more moves page from 2 to 3; if it
        // fails, page goes back to 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage,
                                    int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage,
                                    int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList,
                                    List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
                                    List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,
                                    List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList,
                                    List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList,
                                    List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList,
                                    List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();

        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // totalPager is set before the null check, so paging state stays current even when
            // there is no list to fill.
            totalPager = bookTotalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // Page 1 replaces the list, passing the keyword along with the data, and later pages
            // are appended.
            if (page == 1) {
                adapter.setNewData(searchBookBeanList, content);
            } else {
                adapter.loadMore(searchBookBeanList);
            }

            // Only a single-page result is marked finished here. With more pages,
            // onRecyclerViewLoadMore sets the flag: when totalPager is 3, the load-more from page
            // 3 makes page 4, which exceeds 3. A result of 0 pages ends the same way on the first
            // load-more.
            if (totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // On a non-200 code the current list is kept, a load-more's page is rolled back, and
            // the server message is shown as a toast.
            if (page > 1) {
                page--;
            }
            // The toast shows the error string that came with the reply.
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getSearchResultList(page, limit
                , content, source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is incremented before the check. When the check fails, it stays one past totalPager
        // until a refresh, a retry or setRefresh resets it to 1.
        page++;
        if (page <= totalPager) {
            iPresenter.getSearchResultList(page, limit
                    , content, source, LoginUtil.getSaikrApiToken());
        } else {
            rvList.setNoMoreDate(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    public void refreshUI() {
        // Load-more is checked before refresh, and only one indicator is ended per call.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * 搜索中
     */
    private void showSearching() {
        // The error and empty views are hidden so only the loading view shows while a new keyword
        // loads. The emptyLayout check covers calls made before initView.
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This is skipped when the view is not bound, so replies that come late cannot touch a missing
     * view.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * The same null guard applies as for the loading view.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    public void setOnItem(View view, SearchBookBean.DataBean.ListBean data) {
        Intent bookDetail = new Intent(getActivity(), CollegeBookDetailActivity.class);
        bookDetail.putExtra("intent_goodsId", data.getGoods_id());
        startActivity(bookDetail);
    }


    /**
     * This fragment acts only on search results and errors, so this and the IView callbacks after
     * it have empty bodies.
     */
    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }


    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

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
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner,
                            List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList,
                            List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList,
                            List<HomeDataBean.DataBean.HotActivityBean> hotActiveList,
                            List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList,
                            List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList,
                            HomeDataBean.DataBean.HotListBean hotList,
                            List<HomeDataBean.DataBean.SquareTopicBean> topicList,
                            List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList,
                            List<OrganizerListBean> organizerList, int organizerLimit,
                            int organizerTotalPage, List<HomeArticleBean> qualityArticleList,
                            int articleTotalPage, int isShowTraffic, String trafficUrl,
                            String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar,
                            String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData,
                            List<HomeDataBean.DataBean.WebIndexData> webSidebarData,
                            HomeDataBean.DataBean.ServerListBean serverList,
                            HomeDataBean.DataBean.JobListBean jobList,
                            HomeDataBean.DataBean.NewsListBean newsList) {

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
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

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
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList,
                                List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList,
                                List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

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
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId,
                                List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams,
                                List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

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
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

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
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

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
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList,
                                int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin,
                                List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }
}
