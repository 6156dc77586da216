/*
 * Shows a single list of tour items. It asks a presenter for the tour list, and when the answer
 * comes back through getTourList it fills a RecyclerView with a TourAdapter or shows an error
 * panel with the returned message. Two helpers switch the loading and error panels; a tap on the
 * error view repeats the request, and the back icon closes the screen. The presenter is created in
 * initView and used by initData and the click handler, so initView must run first. The class
 * implements the whole IContract.IView, but only getError and getTourList have bodies; every other
 * callback is empty.
 */
package com.obmetra.compet.ui.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.TourAdapter;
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

import java.util.List;

/**
 * Acts as the presenter's view: results arrive as calls to the IView methods below, most of which
 * start with an integer status code.
 */
public class TourListActivity extends BaseActivity implements IContract.IView{

    /**
     * These fields are filled by ButterKnife from the ids in the layout; until binding has run, or
     * after it is undone, they are null, which the two visibility helpers guard against.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Holds the tour entries; it gets a layout manager in initData and an adapter only when
     * getTourList reports success.
     */
    @BindView(R.id.rv_tour_list)
    RecyclerView rv_tour_list;


    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * The error panel, shown by getError and by a non-success getTourList; tapping tv_error while
     * it shows starts a retry.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    /**
     * Created in initView and null before that, so initData or a retry click running ahead of
     * initView would throw a NullPointerException.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        // The layout returned here must contain every id bound above and both ids named in
        // onViewClicked.
        return R.layout.activity_tour_list;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("游学项目");
        // The presenter gets this activity as its view, which is how its results reach getTourList
        // and getError.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The request goes out before the layout manager is attached; the list receives its
        // adapter later, inside getTourList.
        iPresenter.getTourList();
        // canScrollVertically returning false keeps the RecyclerView from scrolling vertically by
        // itself, so drag gestures on it do not move the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_tour_list.setLayoutManager(layoutManager);
    }


    /**
     * Only the back icon and the error view are routed here; any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                // finish ends this activity without setting any result for the screen that opened
                // it.
                finish();
                break;
            case R.id.tv_error:
                // A retry sends the same request and shows the loading panel; the error panel
                // stays visible until getTourList or getError handles the new attempt.
                iPresenter.getTourList();
                isLoadingViewVisible(View.VISIBLE);
                break;
        }
    }


    @Override
    public void getError(String error) {
        // The error text is only logged under a fixed debug tag; it is not shown to the user on
        // this path.
        Log.d("请求失败", error);
        // Called for a failed request: the loading panel goes away and the error panel appears,
        // but tvErrorMessage is not changed, so it keeps whatever text it had from the layout or
        // an earlier non-success response.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {
        // Both panels are hidden first, so whichever branch runs starts with neither showing, and
        // only the failure branch brings the error panel back.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        // Only code 200 counts as success. For example, code 200 with three tours shows a
        // three-item list, while code 500 with msg "no data" leaves the list as it was and shows
        // the error panel reading "no data".
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // A new adapter is built on every successful call, so a retry replaces the earlier
            // list instead of adding to it.
            TourAdapter tourAdapter = new TourAdapter(this, tourList);
            rv_tour_list.setAdapter(tourAdapter);
        } else {
            isErrorViewVisible(View.VISIBLE);
            // Unlike getError, this path puts the message returned with the response into the
            // error panel.
            tvErrorMessage.setText(msg);
        }
    }


    //加载状态
    /***
     * 是否显示加载状态
     * @param visible
     */
    private void isLoadingViewVisible(int visible) {
        // Skipping a null view lets a callback that arrives before binding or after unbinding do
        // nothing instead of throwing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    //错误状态
    /**
     * 是否显示错误页面
     * @param visible
     */
    private void isErrorViewVisible(int visible) {
        // Uses the same null guard as the loading helper; visible takes a View visibility
        // constant, and this class passes only VISIBLE and GONE.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * Each callback from here to the end has an empty body, kept only because IContract.IView
     * declares it; any result delivered to one of them is dropped and the screen does not change.
     */
    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    /**
     * getHomeData receives many lists and values in one call; here every one of them is ignored.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean>
            hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList,
                            List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int
                                    articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid,
                            List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList,
                            HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage,
                                    List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList,
                                    List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList,
                                    List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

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
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    /**
     * getTourData delivers tours along with spot, travel and hotel lists, but this screen takes
     * its tours only from getTourList, so data arriving here is ignored.
     */
    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    /**
     * getTravelList and getHotelList also carry tour-related lists, yet this screen ignores them
     * as it does getTourData.
     */
    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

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
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    /**
     * The TextView handed in is not touched here, so its share or like count stays as it was.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * Because the class is not abstract, every abstract method of IContract.IView needs a body
     * here, empty or not, for the class to compile.
     */
    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData,
                                 AdvertFloatBean advertFloatBean) {

    }
}
