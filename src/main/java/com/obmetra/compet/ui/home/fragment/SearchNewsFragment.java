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
 * Shows the news results of a search keyword, with pull-to-refresh and paged load-more. Of the
 * shared view contract only getSearchResultList and getError do any work here; the other callbacks
 * are left empty.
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
    private IContract.IPresenter iPresenter;
    private SearchNewsAdapter adapter;
    private LinearLayout ll_empty;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Set from each successful response. It stays 0 until one arrives, so a load-more before that
     * marks the list as finished without sending a request.
     */
    private int  totalPager; //总页数
    /**
     * page is 1-based: a response for page 1 replaces the list, any later page is appended. limit
     * is the page size sent with every request.
     */
    private int  page=1,limit=10; //页数
    /**
     * While empty, initData sends nothing and the first request comes from setRefresh.
     */
    private String content="";
    /**
     * Fixed result type sent with every request from this fragment.
     */
    private String source="news";

    /**
     * Starts a new search for the keyword. It may run before initView, so the presenter is created
     * here when missing; page goes back to 1 so the response replaces the old results.
     */
    public void setRefresh(String searchContent){
        content=searchContent;
        if (iPresenter==null){
            iPresenter=new PresenterImpl(this);
        }
        page=1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }
        showSearching();
        // The same request is used for a new search, retry, refresh and load-more; only page
        // changes between them.
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_news;
    }

    @Override
    protected void initView(View rootView) {
        // Always creates a fresh presenter, replacing one that setRefresh may already have made.
        iPresenter=new PresenterImpl(this);
        //搜索结果为空的布局
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        ll_empty=emptyLayout.findViewById(R.id.ll_empty);
        iv_emptyImage=emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent=emptyLayout.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容");

        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new SearchNewsAdapter(getActivity());
        rvList.setAdapter(adapter);
        // Item taps come back to this fragment through setOnItem.
        adapter.setOnItemClick(this);
        // The list holds the empty layout; showSearching hides it while a request is running.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // The two list callbacks below are driven through this listener.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // No keyword yet, so no request is made here.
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
            // Retry restarts at page 1 so its result replaces whatever the list holds.
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getSearchResultList(page, limit, content, source,LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    public void getError(String errorInfo) {
        // The loading view is hidden, a running indicator is ended, a load-more's page is moved
        // back and the error view is shown.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getSearchResultList(int errorCode, String errorMsg, int activeCount, int articleCount, int competeCount, int peopleCount, int questionCount, int courseCount, int bookCount, int groupCount, int journalCount, int resultCount, int totalPager, List<SearchCompeteBean.DataBean.ListBean> competeList, List<SearchActiveBean.DataBean.ListBean> activeList, List<SearchQuestionBean.DataBean.ListBean> questionList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> peopleList, List<TikTokBean> tiktokList, List<SearchLessonBean.DataBean.ListBean> lessonData, List<SearchLessonBean.DataBean.ListBean> collegeData, List<SearchBookBean.DataBean.ListBean> bookData, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> newsList) {
        // The list's refresh or load-more indicator is stopped before the result code is checked,
        // so it also ends when the request failed.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // 200 means success. Any other code only shows errorMsg as a toast; the rows already shown
        // stay as they are.
        if (errorCode == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null) {
                return;
            }
            // page still holds the number of the page that was requested, which tells a fresh
            // search apart from a load-more.
            if (page == 1) {
                adapter.setNewData(newsList,content);
            }else {
                adapter.loadMore(newsList);
            }
            // Only a single-page result is marked finished here; with more pages,
            // onRecyclerViewLoadMore marks it once page passes totalPager.
            if (this.totalPager == 1){
                rvList.setNoMoreDate(true);
            }
        }else {
            if (page > 1){
                page--;
            }
            ToastsUtils.toastCenter(getActivity(),errorMsg);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Pull-to-refresh reloads from page 1; the response then replaces the list.
        page = 1;
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check. With totalPager 3, pages 2 and 3 are requested; the
        // next call makes page 4, marks no more data and sends nothing. page stays above
        // totalPager until a refresh, retry or new search resets it.
        page++;
        if (page > this.totalPager){
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getSearchResultList(page,limit,content,source,LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onDestroy() {
        // The list is released and nulled after the parent's onDestroy; refreshUI checks for null
        // so a later callback does nothing to it.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Ends whichever indicator is running. Load-more is checked first, and at most one of the two
     * completions is called.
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
        // Before each new request the error and empty layouts are hidden, so only the loading view
        // shows while waiting.
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    //加载中的布局
    private void isLoadingViewVisible(int show) {
        // Null-checked so calls made after the views are released are ignored.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(show);
        }
    }

    //加载失败的布局
    private void isErrorViewVisible(int show) {
        if (llErrorView != null) {
            llErrorView.setVisibility(show);
        }
    }
    @Override
    public void setOnItem(View convertView, SearchNewsBean.DataBean.ListBean articleBean) {
        // Opens the detail page of the tapped item; its id is passed under the key intent_news_id,
        // so the opened activity has to read that same key.
        Intent intent = new Intent(getActivity(), HomeNewsActivity.class);
        intent.putExtra("intent_news_id",articleBean.getId());
        startActivity(intent);
    }


    //非本页面接口
    @Override
    public void getHomeData(int errorCode, String errorMsg, List<HomeDataBean.DataBean.TopBannerBean> bannerList, List<IndexIconBean> iconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> competeList, List<HomeDataBean.DataBean.HotActivityBean> hotActivityBeans, List<HomeDataBean.DataBean.EnterUserBean> activityList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalBeans, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> lessonList, List<OrganizerListBean> organizerList, int totalPager, int pager, List<HomeArticleBean> articleList, int count, int recomend, String mName, String mEmail, String mPhone, int mCount, String codeIcon, String companyUrl, String masterUrl, List<HomeDataBean.DataBean.WebIndexData> shortVideoList, List<HomeDataBean.DataBean.WebIndexData> liveLmage, HomeDataBean.DataBean.ServerListBean serverListBean, HomeDataBean.DataBean.JobListBean jobListBean, HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int errorCode, String errorMsg) {

    }

    @Override
    public void applyHelpOrganization(int errorCode, String errorMsg) {

    }

    @Override
    public void getJobDetail(int errorCode, String errorMsg, JobDetailBean.DataBean listBeans) {

    }

    @Override
    public void getNoticeOrNewsDetail(int errorCode, String errorMsg, NoticeOrNewsDetailBean.DataBean detailBean) {

    }

    @Override
    public void sendCV(int errorCode, String errorMsg) {

    }

    @Override
    public void organizerCareList(int errorCode, String errorMsg, int total, List<OrganizerListBean> organizerList) {

    }

    @Override
    public void organizerRecommendList(int errorCode, String errorMsg, int total, List<OrganizerListBean> organizerList) {

    }

    @Override
    public void getTravelList(int errorCode, String errorMsg, List<SpotBean> spotList, List<TravelBean> travelList) {

    }

    @Override
    public void getCategoryData(int errorCode, String errorMsg, List<CompeteCategoryBean.DataBean.ClassListBean> categoryList) {

    }

    @Override
    public void getHomeCareList(int errorCode, String errorMsg, List<HomeCareBean.DataBean.ListBean> homeCareList, int page, int totalPages, String siteIcon, int identify, boolean isOpen, List<HomeCareBean.DataBean.RecommendFocusBean> recommendList) {

    }

    @Override
    public void getHotelList(int errorCode, String errorMsg, List<HotelBean> hotelList) {

    }

    @Override
    public void setCompeteCalendarRemind(int errorCode, String errorMsg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int errorCode, String errorMsg) {

    }

    @Override
    public void getArticleList(int errorCode, String errorMsg, List<HomeArticleBean> articleList, int totalPages) {

    }

    @Override
    public void getMoreArticleList(int errorCode, String errorMsg, List<HomeArticleBean> articleList, int totalPages) {

    }

    @Override
    public void getActiveBanner(int errorCode, String errorMsg, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int errorCode, String errorMsg, List<ActiveBean.DataBean.ActiveListBean> activeList, int totalPages, int contestTotalPages) {

    }

    @Override
    public void getSearchActiveBanner(int errorCode, String errorMsg, List<BannerBean> bannerList) {

    }


    @Override
    public void deleteArticle(int errorCode, String errorMsg) {

    }

    @Override
    public void addActiveCommentReplay(int errorCode, String errorMsg, CommentChildBean discussReplay) {

    }

    @Override
    public void likeArticleComment(int errorCode, String errorMsg) {

    }

    @Override
    public void cancelLikeArticleComment(int errorCode, String errorMsg) {

    }

    @Override
    public void getArticleDetail(int errorCode, String errorMsg, ArticleDetailBean.DataBean.JournalBean journalBean) {

    }

    @Override
    public void collectArticle(int errorCode, String errorMsg) {

    }

    @Override
    public void unCollectArticle(int errorCode, String errorMsg) {

    }

    @Override
    public void addArticleComment(int errorCode, String errorMsg, CommentBean commentDiscuss) {

    }

    @Override
    public void addArticleCommentReplay(int errorCode, String errorMsg, CommentChildBean discussReplay) {

    }

    @Override
    public void deleteArticleComment(int errorCode, String errorMsg) {

    }

    @Override
    public void getArticleDiscussList(int errorCode, String errorMsg, int page, int totalPages, List<CommentBean> discussList) {

    }

    @Override
    public void getCompetitionSubjectList(int errorCode, String errorMsg, List<CompetitionSubjectBean.ListsBean> topicList) {

    }

    @Override
    public void getCompetitionList(int errorCode, String errorMsg, List<NewContest> contestList, String contestId, String category, String orgName, String title, int isEnd) {

    }

    @Override
    public void getCommunicationGroupList(int errorCode, String errorMsg, List<GroupBean.DataBean.ListBean> discussList) {

    }

    @Override
    public void goTopicLike(int errorCode, String errorMsg) {

    }

    @Override
    public void getActiveCommentDetailData(int errorCode, String errorMsg, int type, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int errorCode, String errorMsg, CommentChildBean discuessReplay) {

    }

    @Override
    public void addCompeteComment(int errorCode, String errorMsg, CommentBean commentDiscuss) {

    }

    @Override
    public void getTourData(int errorCode, String errorMsg, List<TourBean> bannerList, List<SpotBean> spotList, List<TravelBean> rankList, List<HotelBean> hotelList) {

    }

    @Override
    public void getTourList(int errorCode, String errorMsg, List<TourBean> bannerList) {

    }

    @Override
    public void getHotSearchData(int errorCode, String errorMsg, List<HotSearchBean.DataBean.ListBean> hotSearchList, List<HotSearchBookBean.DataBean.ListBean> listBean) {

    }

    @Override
    public void getCompanyDetail(int errorCode, String errorMsg, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void isTeamMember(int errorCode, String errorMsg, boolean isTeamUser) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int errorCode, String errorMsg, int page, int totalPages, List<CommentBean> discussList) {

    }

    @Override
    public void removeTeamMember(int errorCode, String errorMsg) {

    }

    @Override
    public void getQiNiuToken(int errorCode, String errorMsg, String token, String domain, String accessKey) {

    }

    @Override
    public void addQuestionCommentReplay(int errorCode, String errorMsg, CommentChildBean discussReplay) {

    }

    @Override
    public void deleteQuestion(int errorCode, String errorMsg) {

    }

    @Override
    public void getCompeteDiscussList(int errorCode, String errorMsg, int commentCount, int nowPage, List<CommentBean> discussList) {

    }

    @Override
    public void getQuestionDetail(int errorCode, String errorMsg, QuestionDetailBean.DataBean.ThreadDetailBean threadDetail) {

    }

    @Override
    public void getQuestionDiscussList(int errorCode, String errorMsg, int commentCount, int nowPage, List<CommentBean> discussList) {

    }

    @Override
    public void competeTeamInfo(int errorCode, String errorMsg, String logo, String teamName, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterUsers, List<CompeteTeamBean.DataBean.CreateTeamsBean> masters) {

    }

    @Override
    public void getActiveWonderfulCommentList(int errorCode, String errorMsg, int page, int totalPages, List<CommentBean> discussList) {

    }

    @Override
    public void getActiveDetail(int errorCode, String errorMsg, ActiveDetailBean.DataBean.ActiveInfoBean activeDetail, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUserList, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizerInfo, List<EnterDataBean> enterDatas) {

    }

    @Override
    public void likeQuestionComment(int errorCode, String errorMsg) {

    }

    @Override
    public void cancelLikeQuestionComment(int errorCode, String errorMsg) {

    }

    @Override
    public void collectQuestion(int errorCode, String errorMsg) {

    }

    @Override
    public void unCollectQuestion(int errorCode, String errorMsg) {

    }

    @Override
    public void addQuestionComment(int errorCode, String errorMsg, CommentBean discussDetail) {

    }

    @Override
    public void deleteQuestionComment(int errorCode, String errorMsg) {

    }

    @Override
    public void getQuestionAnswerList(int errorCode, String errorMsg, List<QuestionBean.DataBean.ThreadListBean> threadList, int count) {

    }

    @Override
    public void deleteTopic(int errorCode, String errorMsg) {

    }

    @Override
    public void getCompeteCommentDetailData(int errorCode, String errorMsg, int type, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDetail(int errorCode, String errorMsg, CompeteDetailBean.DataBean.ContestDetailBean contestDetail, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean organizerInfo, List<EnterDataBean> enterDatas, AlumniDataBean alumniActivity, AdvertFloatBean floatAdvert) {

    }

    @Override
    public void addActiveComment(int errorCode, String errorMsg, CommentBean discuessDetail) {

    }

    @Override
    public void goShortVideoLike(int errorCode, String errorMsg) {

    }

    @Override
    public void getActiveDiscussList(int errorCode, String errorMsg, int commentCount, int nowPage, List<CommentBean> discussList) {

    }

    @Override
    public void careCompete(int errorCode, String errorMsg) {

    }

    @Override
    public void cancelCareCompete(int errorCode, String errorMsg) {

    }

    @Override
    public void careActive(int errorCode, String errorMsg) {

    }

    @Override
    public void cancelCareActive(int errorCode, String errorMsg) {

    }

    @Override
    public void payCompeteAndActive(int errorCode, String errorMsg, String signType, String payInfo, WeChatBean weChatBean) {

    }

    @Override
    public void getChooseToken(int errorCode, String errorMsg, String chooseToken) {

    }

    @Override
    public void getLinkUs(int errorCode, String errorMsg, String email, String phone) {

    }


    @Override
    public void getHotLabel(int errorCode, String errorMsg, List<HotSearchClassBean.DataBean.ListBean> hotLabelList) {

    }

    @Override
    public void getTakeATestList(int errorCode, String errorMsg, List<TakeATestBean.DataBean.ListBean> testList) {

    }

    @Override
    public void getKongMore(int errorCode, String errorMsg, List<KongMoreBean.DataBean.ListBean> kongMoreList) {

    }

    @Override
    public void uninterestedTopic(int errorCode, String errorMsg) {

    }

    @Override
    public void getCityData(int errorCode, List<HotCityBean.DataBean.CitysBean> cityList) {

    }

    @Override
    public void getLikeSearch(int errorCode, String errorMsg, List<String> resultList, String searchValue) {

    }

    @Override
    public void getInternship(int errorCode, String errorMsg, List<InternShipBean.DataBean.ListBean> internshipList, int pageSize) {

    }

    @Override
    public void goCareUser(int errorCode, String errorMsg) {

    }

    @Override
    public void cancelCareUser(int errorCode, String errorMsg) {

    }

    @Override
    public void getJoinFriendList(int errorCode, String errorMsg, List<FansOrCareBean> careList, int totalPage) {

    }

    @Override
    public void loginSendCoin(int errorCode, String errorMsg) {

    }

    @Override
    public void getSeeMore(int errorCode, String errorMsg, String companyImg, String companyUrl) {

    }

    @Override
    public void addBackgroundShareCount(int errorCode, String errorMsg, TextView shareCountTv) {

    }

    @Override
    public void bookPayOrder(int errorCode, String errorMsg, String payRequest, String payWay, WeChatBean payWx, String orderId) {

    }

    @Override
    public void getGuideAd(int errorCode, String errorMsg) {

    }

    @Override
    public void recordNeccsInfo(int errorCode, String errorMsg, String id) {

    }


}
