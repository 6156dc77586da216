/*
 * Shows a paged, pull-to-refresh list of articles and opens an article's detail screen when a row
 * is tapped. initView registers the fragment on the EventBus, builds the presenter and wires the
 * list, adapter, empty view and listeners; initData then asks the presenter for the first page.
 * Every request goes through iPresenter.getArticleList with the shared page and limit fields, and
 * the answer comes back through getArticleList or getError. Those two replace or extend the
 * adapter data, stop whichever indicator is running and step page back after a failed load-more.
 * Results from the detail screen update or remove the tapped article in place, and the other
 * presenter callbacks are empty.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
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
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.adapter.ArticleAdapter;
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
 * Acts as the presenter's view, as the row-click listener of ArticleAdapter and as rvList's
 * refresh and load-more listener, so all three paths read and write the same page and totalPager
 * fields.
 */
public class ArticleFragment extends BaseFragment implements IContract.IView, ArticleAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * The bound views are filled in by ArticleFragment_ViewBinding and set back to null when it
     * unbinds; onDestroy also nulls rvList, which is why the helpers below check for null first.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * getError reads this view's visibility to tell a failed first load or retry, when it is
     * shown, from a failed refresh or load-more, when it is hidden.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Inflated without a parent and handed to rvList as the view it shows while the adapter has no
     * rows, for example when page 1 comes back empty.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    private IContract.IPresenter iPresenter;
    private ArticleAdapter articleAdapter;
    /**
     * page is the 1-based page last asked for and limit the page size sent with every request;
     * totalPager holds the page count from the last successful response and stays 0 until one
     * arrives. Example: with totalPager 3 and page 3, a further load-more moves page to 4, which
     * is past 3, so no request is made.
     */
    private int page = 1, limit = 10, totalPager;
    /**
     * The list of page 1, which the adapter shows and loadMore appends every later page to.
     */
    private List<HomeArticleBean> articleList;
    /**
     * The row last tapped; onActivityResult changes or removes this same object, so it has to stay
     * the tapped row until the detail screen returns.
     */
    private HomeArticleBean articleBean;


    /**
     * Runs on the main thread because it touches rvList. One message scrolls the list to the top,
     * another asks rvList to start a refresh, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("首页文章列表置顶")) {//首页文章置顶滚动
            rvList.scrollToPosition(0);
        } else if (message.equals("刷新首页文章列表")) {//刷新首页文章列表
            rvList.setAutoRefresh();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_article_question_list;
    }

    @Override
    protected void initView(View view) {
        // The guard keeps a second initView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter has to exist before initData or any listener fires, since every request
        // goes through it.
        iPresenter = new PresenterImpl(this);

        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关文章~");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        articleAdapter = new ArticleAdapter(getActivity());
        rvList.setAdapter(articleAdapter);
        articleAdapter.setOnItemClick(this);
        // rvList switches to emptyLayout on its own whenever the adapter holds no items.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // This one listener receives both pull-to-refresh and load-more callbacks, which is what
        // ties them to the shared page field.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // page is 1 on the first call, so the response takes the replace path in getArticleList.
        iPresenter.getArticleList(page, limit);
    }


    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry hides the error view and shows the loading view again, so a second failure is
            // detected by getError and brings the error view back; page goes back to 1 so the
            // result replaces the list.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getArticleList(page, limit);
                break;
        }
    }

    //文章列表数据返回,登录失效时重新登录并刷新
    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {
        // The loading view and the running indicator are stopped before the code is examined, so
        // they stop whatever the outcome.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // These two codes log the user out, open the login screen, show the message and ask for
        // page 1 again, so the list starts over.
        if (code == 1003 || code == 1001) {
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            page = 1;
            iPresenter.getArticleList(page, limit);
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Updated on every success, so load-more always compares against the latest page
            // count.
            totalPager = totalPage;
            // Page 1 replaces the adapter data, so a refresh or retry drops the pages loaded
            // before; later pages are appended. Example: with limit 10, page 1 gives 10 rows and
            // page 2 brings that to 20.
            if (page == 1) {
                articleList = list;
                articleAdapter.setNewData(articleList);
            } else {
                articleAdapter.loadMore(list);
            }

            // Only a one-page result marks the end at once; with more pages,
            // onRecyclerViewLoadMore marks it when page passes totalPager.
            if (totalPage == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Any other code only shows the message; the adapter and totalPager are left
            // untouched, and a failed load-more puts page back so it is asked for again.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void getError(String error) {
        // A failed request stops the indicators and logs. A failed load-more steps page back, and
        // a failed first load or retry swaps the loading view for the error view.
        refreshUI();
        if (page > 1) {
            page--;
        }
        // A refresh or load-more that fails leaves the current rows on screen, because the loading
        // view is hidden at those times and the error view is not shown.
        if (llLoadingView != null && llLoadingView.getVisibility() == View.VISIBLE) {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
        }
        // The error text is only logged; no message is shown to the user here.
        Log.d("请求失败", error);
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Records an analytics event on every pull refresh.
        MobclickAgent.onEvent(getActivity(),"home_blog_enter");
        // Resetting to 1 makes the response replace the list in getArticleList.
        page = 1;
        iPresenter.getArticleList(page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check and kept even when no request is made; a failed request
        // steps it back, and a refresh resets it to 1. Example: with totalPager 2, moving from
        // page 1 requests page 2, and the next load-more moves to 3 and only marks the end. Before
        // any success totalPager is 0, so load-more just marks the end.
        page++;
        if (page <= totalPager) {
            iPresenter.getArticleList(page, limit);
        } else {
            rvList.setNoMoreDate(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so no later event reaches this fragment's views.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            // rvList is destroyed and set to null, so a later refreshUI call skips it.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Ends at most one indicator, checking load-more before refresh; if neither is running nothing
     * happens.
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
     * Skips the change when the binding has been cleared and the field is null.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    //跳转页面效果,页面间相互传值
    @Override
    public void setOnItem(View view, HomeArticleBean bean) {
        // Only taps on the whole row open the detail screen; any other view id is ignored.
        switch (view.getId()) {
            case R.id.rl_item:
                // Kept so the result from the detail screen can be applied to this same item.
                articleBean = bean;
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("journal_id", bean.getJournal_id());
                intent.putExtra("intent_collect_count", bean.getCollect_count());
                intent.putExtra("intent_look_count", bean.getLook_count());
                // Request code 2 is what onActivityResult matches to recognise this screen's
                // result.
                startActivityForResult(intent, 2);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //文章浏览收藏数据更新
        if (requestCode == 2 && resultCode == 2) {
            String look = data.getStringExtra("intent_look_count");
            String collect = data.getStringExtra("intent_collect_count");
            articleBean.setLook_count(look);
            articleBean.setCollect_count(collect);
            articleAdapter.notifyDataSetChanged();

            //文章删除操作
        } else if (requestCode == 2 && resultCode == 3) {
            // List.remove(Object) drops the first element equal to articleBean and leaves the list
            // unchanged if there is none; the whole list is redrawn because no position is known.
            articleList.remove(articleBean);
            articleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This callback and the ones below, apart from getArticleList and getError above, are required
     * by IContract.IView and do nothing here, so any such response reaching this fragment is
     * dropped.
     */
    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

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
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * Also empty: article rows reach this screen only through getArticleList.
     */
    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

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
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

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
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }
}
