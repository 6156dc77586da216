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
 * Search results of the "active" kind, shown as a paged list with pull-to-refresh and load-more.
 * Of the view callbacks, only getSearchResultList acts here; the others are left empty.
 */
public class SearchActiveFragment extends BaseFragment implements IContract.IView,SearchActiveAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{


    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;


    private SearchActiveAdapter adapter;

    private IContract.IPresenter iPresenter;
    private int page = 1;
    private int limit = 10;
    private int totalPager;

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
     * Holds no query until setRefresh supplies one. initData checks this to skip the first
     * automatic request.
     */
    private String content="";
    /**
     * Sent with every request to choose which result type the search returns.
     */
    private String source="active";

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_compete_active_lesson_book;
    }

    /**
     * Can run before initView has made the presenter, so one is created here if missing. Page goes
     * back to 1 so the response replaces the list instead of appending to it.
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
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }
    @Override
    protected void initView(View contentView) {

        // Always builds a fresh presenter, replacing any made earlier by setRefresh.
        iPresenter = new PresenterImpl(this);

        // Inflated with no parent because rvList shows and hides it through setEmptyView.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);

        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关活动~");

        LinearLayoutManager cateLineayManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(cateLineayManager);
        adapter = new SearchActiveAdapter(getActivity());
        rvList.setAdapter(adapter);
        adapter.setOnItemClick(this);

        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {

        // With no query yet, nothing is requested. The first search then comes from setRefresh.
        if (TextUtils.isEmpty(content)){
            return;
        }

        showSearching();
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    /**
     * Retry always restarts from page 1, whichever page had failed, so the list is rebuilt rather
     * than extended.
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
    public void getError(String msg) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page>1){
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * The page parameter shadows the field, so this.page is the page that was requested and
     * decides replace or append. For example, a refresh sets this.page to 1 and the list is
     * replaced. Load-more sets it to 2 or higher and the rows are appended.
     */
    @Override
    public void getSearchResultList(int status, String msg, int page, int totalPage, int total, int articleCount, int journalCount, int activeCount, int topicCount, int userCount, int discoursePaperCount, int examquesionCount, int youthCount, List<SearchCompeteBean.DataBean.ListBean> contestList, List<SearchActiveBean.DataBean.ListBean> activeList, List<SearchQuestionBean.DataBean.ListBean> questionList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> userList, List<TikTokBean> topicList, List<SearchLessonBean.DataBean.ListBean> examquesionList, List<SearchLessonBean.DataBean.ListBean> discoursePaperList, List<SearchBookBean.DataBean.ListBean> booksList, List<TopicBean> discusList, List<SearchNewsBean.DataBean.ListBean> youthList) {
        isLoadingViewVisible(View.GONE);
        // Runs before the status check, so the pull or load-more indicator stops whether the
        // request succeeded or not.
        refreshUI();

        if (status==200){
            isErrorViewVisible(View.GONE);
            // Kept for onRecyclerViewLoadMore, which uses it to stop paging without another
            // request.
            totalPager=totalPage;
            // rvList is null before the view exists and after onDestroy; a result then has no list.
            if (rvList == null){
                return;
            }
            if (this.page==1){
                adapter.setNewData(activeList,content);
            }else {
                adapter.loadMore(activeList);
            }

            // With a single page, the end marker is set at once. For more pages,
            // onRecyclerViewLoadMore detects the end.
            if (totalPager==1){
                rvList.setNoMoreDate(true);
            }

        }else {
            if (this.page>1){
                this.page--;
            }
            ToastsUtils.toastCenter(getActivity(),msg);
        }
    }

    @Override
    public void getActiveList(int status, String msg, List<ActiveBean.DataBean.ActiveListBean> activeList, int page, int totalPager) {

    }

    @Override
    public void getArticleList(int status, String msg, List<HomeArticleBean> articleList, int total) {

    }

    @Override
    public void getMoreArticleList(int status, String msg, List<HomeArticleBean> articleList, int total) {

    }

    @Override
    public void getSeeMore(int code, String msg, String id, String type) {

    }

    @Override
    public void getHotLabel(int status, String msg, List<HotSearchClassBean.DataBean.ListBean> hotList) {

    }

    @Override
    public void getKongMore(int status, String msg, List<KongMoreBean.DataBean.ListBean> kongmoreList) {

    }



    @Override
    public void getHotSearchData(int status, String msg, List<HotSearchBean.DataBean.ListBean> hotList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void sendCV(int status, String msg) {

    }

    @Override
    public void loginSendCoin(int status, String msg) {

    }

    @Override
    public void bookPayOrder(int status, String msg, String payType, String price, WeChatBean wchatResult, String record_id) {

    }

    @Override
    public void careCompete(int status, String msg) {

    }

    @Override
    public void cancelCareCompete(int status, String msg) {

    }

    @Override
    public void careActive(int status, String msg) {

    }

    @Override
    public void cancelCareActive(int status, String msg) {

    }

    @Override
    public void goCareUser(int status, String msg) {

    }

    @Override
    public void cancelCareUser(int status, String msg) {

    }

    @Override
    public void goTopicLike(int status, String msg) {

    }

    @Override
    public void organizerRecommendList(int total_page, String msg, int page, List<OrganizerListBean> data) {

    }

    @Override
    public void organizerCareList(int total_page, String msg, int status, List<OrganizerListBean> data) {

    }

    @Override
    public void getCompetitionSubjectList(int status, String msg, List<CompetitionSubjectBean.ListsBean> data) {

    }

    @Override
    public void goShortVideoLike(int status, String msg) {

    }

    @Override
    public void getLinkUs(int status, String msg, String link, String wechat_link) {

    }

    @Override
    public void getSearchActiveBanner(int status, String msg, List<BannerBean> bannerList) {

    }

    @Override
    public void getCommunicationGroupList(int status, String msg, List<GroupBean.DataBean.ListBean> groupList) {

    }


    @Override
    public void getQiNiuToken(int status, String msg, String token, String key_id, String domain) {

    }

    @Override
    public void getCompetitionList(int status, String msg, List<NewContest> competeList, String week_content, String notice_status, String week_end, String week_start, int page_count) {

    }

    @Override
    public void deleteTopic(int status, String msg) {

    }

    @Override
    public void uninterestedTopic(int status, String msg) {

    }

    @Override
    public void getHotelList(int status, String msg, List<HotelBean> list) {

    }

    @Override
    public void getJoinFriendList(int status, String msg, List<FansOrCareBean> memberList, int total) {

    }

    @Override
    public void getInternship(int status, String msg, List<InternShipBean.DataBean.ListBean> list, int page_count) {

    }

    @Override
    public void payCompeteAndActive(int status, String msg, String payType, String price, WeChatBean wchatResult) {

    }

    @Override
    public void getTakeATestList(int status, String msg, List<TakeATestBean.DataBean.ListBean> takeTestList) {

    }

    @Override
    public void getHomeData(int status, String msg, List<HomeDataBean.DataBean.TopBannerBean> banner_list, List<IndexIconBean> five_list1, List<HomeDataBean.DataBean.HotWatchBean> hot_watch, List<HomeDataBean.DataBean.EnterUserBean> now_enter_list, List<HomeDataBean.DataBean.HotActivityBean> hot_list, List<HomeDataBean.DataBean.EnterUserBean> hot_enter_list, List<HomeDataBean.DataBean.RecommendJournalBean> journals_list, HomeDataBean.DataBean.HotListBean hot_record, List<HomeDataBean.DataBean.SquareTopicBean> topic_list, List<HomeDataBean.DataBean.RecommendCourseBean> course_list, List<OrganizerListBean> organizer_list, int page, int page_count, List<HomeArticleBean> list, int notice_order_time, int notice_total_count, String send_status, String sign_status, String user_is_level, int vip_auth, String bbs_link, String today_travel_recommend, String five_title_name, List<HomeDataBean.DataBean.WebIndexData> web_list1, List<HomeDataBean.DataBean.WebIndexData> web_list2, HomeDataBean.DataBean.ServerListBean server_list, HomeDataBean.DataBean.JobListBean today_job_recommend, HomeDataBean.DataBean.NewsListBean today_news_recommend) {

    }

    @Override
    public void applyHelpOrganization(int status, String msg) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int status, String msg) {

    }

    @Override
    public void getChooseToken(int status, String msg, String token) {

    }

    @Override
    public void getTravelList(int status, String msg, List<SpotBean> hotList, List<TravelBean> otherList) {

    }

    @Override
    public void getTourList(int status, String msg, List<TourBean> hotList) {

    }

    @Override
    public void getTourData(int status, String msg, List<TourBean> tourList, List<SpotBean> spotList, List<TravelBean> ticketList, List<HotelBean> hotelList) {

    }

    @Override
    public void getHomeCareList(int status, String msg, List<HomeCareBean.DataBean.ListBean> careList, int total, int pages, String order_type, int page, boolean is_has_next, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getQuestionAnswerList(int status, String msg, List<QuestionBean.DataBean.ThreadListBean> list, int page_count) {

    }

    @Override
    public void getQuestionDiscussList(int status, String msg, int page, int page_count, List<CommentBean> comment_list) {

    }



    @Override
    public void getQuestionDetail(int status, String msg, QuestionDetailBean.DataBean.ThreadDetailBean threadDetail) {

    }

    @Override
    public void addQuestionComment(int status, String msg, CommentBean commentBean) {

    }

    @Override
    public void addQuestionCommentReplay(int status, String msg, CommentChildBean commentBean) {

    }

    @Override
    public void collectQuestion(int status, String msg) {

    }

    @Override
    public void getArticleDiscussList(int status, String msg, int page, int page_count, List<CommentBean> comment_list) {

    }

    @Override
    public void getArticleDetail(int status, String msg, ArticleDetailBean.DataBean.JournalBean articleDetail) {

    }

    @Override
    public void addArticleComment(int status, String msg, CommentBean commentBean) {

    }

    @Override
    public void collectArticle(int status, String msg) {

    }

    @Override
    public void getActiveDiscussList(int status, String msg, int page, int page_count, List<CommentBean> comment_list) {

    }

    @Override
    public void getActiveDetail(int status, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfo, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsers, List<GuessLikeBean> maybe_like, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> apply_author) {

    }

    @Override
    public void getActiveBanner(int status, String msg, List<BannerBean> banner_list) {

    }

    @Override
    public void getActiveWonderfulCommentList(int status, String msg, int page, int page_count, List<CommentBean> comment_list) {

    }

    @Override
    public void getActiveCommentDetailData(int status, String msg, int page_count, WonderfulDiscussDetailBean.DataBean.CommentBean recordDetail) {

    }

    @Override
    public void addActiveComment(int status, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int status, String msg, CommentChildBean commentBean) {

    }

    @Override
    public void getCompeteDetail(int status, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetail, List<GuessLikeBean> maybe_like, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> apply_author, AlumniDataBean alumniData, AdvertFloatBean ad_float) {

    }

    @Override
    public void getCompeteDiscussList(int status, String msg, int page, int page_count, List<CommentBean> comment_list) {

    }



    @Override
    public void addCompeteComment(int status, String msg, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int status, String msg, CommentChildBean commentBean) {

    }

    @Override
    public void addArticleCommentReplay(int status, String msg, CommentChildBean commentBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int status, String msg, int page, int page_count, List<CommentBean> comment_list) {

    }

    @Override
    public void getCompeteCommentDetailData(int status, String msg, int page_count, WonderfulDiscussDetailBean.DataBean.CommentBean recordDetail) {

    }



    @Override
    public void getGuideAd(int status, String msg) {

    }

    @Override
    public void getCategoryData(int status, String msg, List<CompeteCategoryBean.DataBean.ClassListBean> classList) {

    }

    @Override
    public void getCompanyDetail(int status, String msg, CompanyDetailBean.DataBean.CompanyBean data, List<CompanyDetailBean.DataBean.JobListBean> job_list) {

    }

    @Override
    public void getJobDetail(int status, String msg, JobDetailBean.DataBean job) {

    }

    @Override
    public void getNoticeOrNewsDetail(int status, String msg, NoticeOrNewsDetailBean.DataBean detail) {

    }

    @Override
    public void recordNeccsInfo(int status, String msg, String register_coin) {

    }

    @Override
    public void likeQuestionComment(int status, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int status, String msg) {

    }

    @Override
    public void deleteQuestionComment(int status, String msg) {

    }

    @Override
    public void unCollectQuestion(int status, String msg) {

    }

    @Override
    public void deleteQuestion(int status, String msg) {

    }

    @Override
    public void deleteArticleComment(int status, String msg) {

    }

    @Override
    public void unCollectArticle(int status, String msg) {

    }

    @Override
    public void deleteArticle(int status, String msg) {

    }

    @Override
    public void likeArticleComment(int status, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int status, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int status, String msg,TextView type) {

    }

    @Override
    public void getLikeSearch(int status, String msg, List<String> data,String keyword) {

    }

    @Override
    public void getCityData(int status, List<HotCityBean.DataBean.CitysBean> list) {

    }

    @Override
    public void setCompeteCalendarRemind(int status, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int status, String msg) {

    }

    @Override
    public void competeTeamInfo(int status, String msg, String team_content, String team_intro, List<CompeteTeamBean.DataBean.EnterTeamsBean> enter_teams, List<CompeteTeamBean.DataBean.CreateTeamsBean> create_teams) {

    }

    @Override
    public void removeTeamMember(int status, String msg) {

    }

    @Override
    public void isTeamMember(int status, String msg, boolean is_member) {

    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh does not call showSearching; the pull indicator stands in for the loading
        // overlay.
        page=1;
        iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the bound check. With totalPager 3, once page 3 has loaded,
        // the next load-more makes page 4. Since 4 > 3, the end marker is set and no request goes
        // out. The page stays at 4 until a refresh or a new search resets it to 1. If no response
        // has set totalPager yet, it is 0, so the first load-more (page 2) also stops here.
        page++;
        if (page>totalPager){
            rvList.setNoMoreDate(true);
        }else {
            iPresenter.getSearchResultList(page,limit,content,source, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * rvList is released and set to null here, which is why refreshUI checks it before use.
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
     * Ends whichever action is running. Load-more is checked first, and only one of the two
     * indicators is completed per call.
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
     * Hides the error view and the empty layout while a new query loads, so a stale error or
     * "nothing found" message does not sit under the loading overlay.
     */
    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The view is checked for null before use. Calls that come before binding or after the view is
     * gone then do nothing.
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
     * Only taps on rl_item are handled. The activity id goes to ActiveDetailActivity under the
     * extra key "a_id".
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
