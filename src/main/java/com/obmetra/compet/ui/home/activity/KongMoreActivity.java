package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.activity.LessonExcelActivity;
import com.obmetra.compet.ui.community.activity.LiveActivity;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.KongMoreAdapter;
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
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * Screen listing the extra entry tiles. It asks the presenter for them, shows a loading view and
 * then either the list or an error view. Of the IView callbacks, only getError and getKongMore do
 * anything here.
 */
public class KongMoreActivity extends BaseActivity implements KongMoreAdapter.OnItem, IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * 加载视图
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * 错误视图
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    private String trafficUrl;
    private String trafficH5Url;

    private KongMoreAdapter kongMoreAdapter;
    private IContract.IPresenter iPresenter;
    private IWXAPI api;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_kong_more;
    }

    @Override
    protected void initView() {
        //topView
        tvTopTitle.setText("更多");

        Intent intent = getIntent();
        // These extras may be absent, and then they are null. They are only forwarded, unchanged,
        // to TopicPageActivity for type "16".
        trafficUrl = intent.getStringExtra("intent_url");
        trafficH5Url = intent.getStringExtra("intent_h5_url");

        // Both initData and the retry click call iPresenter, so it must be created before either
        // runs.
        iPresenter = new PresenterImpl(this);
        initWxData();
    }

    @Override
    protected void initData() {
        // Vertical list whose layout manager refuses to scroll. The RecyclerView never scrolls its
        // items itself, and any scrolling is left to the containing layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(linearLayoutManager);

        // The result comes back through getKongMore(code, message, list) on a response, or through
        // getError on a failed request.
        iPresenter.getKongMore();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;

            case R.id.tv_error:
                //显示加载
                isLoadingViewVisible(View.VISIBLE);
                //初始化数据
                iPresenter.getKongMore();
                break;
        }
    }

    @Override
    public void setOnItem(KongMoreBean.DataBean.ListBean.ListBeanChild item) {
        // The event id is built from the item's tracking value. For example, tracking "abc" gives
        // "shouye_jingangqu_abc_enter".
        MobclickAgent.onEvent(KongMoreActivity.this, "shouye_jingangqu_" + item.getTracking() + "_enter");
        // jump_type is checked before type and wins over it. "1" opens the H5 page, "3" launches a
        // WeChat mini program and "4" goes through WebRedirectAppPageUtils. Only other jump_type
        // values fall through to the type checks. equals() is called on the item's values, so a
        // null jump_type throws NullPointerException. A null type also throws once jump_type is
        // not "1", "3" or "4".
        if (item.getJump_type().equals("1")) {
            Intent intent6 = new Intent(this, H5VajraDetailActivity.class);
            intent6.putExtra("intent_h5_url", item.getH5_url());
            startActivity(intent6);
        } else if (item.getJump_type().equals("3")) {
            goMiniProject(item.getH5_url(), item.getAppid());
        } else if (item.getJump_type().equals("4")) {
            WebRedirectAppPageUtils.jumpToAPPActivity(this, this, item.getH5_url());
        } else if (item.getType().equals("2")) {
            Intent intent = new Intent(this, HotSearchActivity.class);
            intent.putExtra("intent_position", 0);
            startActivity(intent);
        } else if (item.getType().equals("4")) {
            startActivity(new Intent(this, GradeSearchActivity.class));
        } else if (item.getType().equals("5")) {
            startActivity(new Intent(this, DocumentDownloadActivity.class));
        } else if (item.getType().equals("6")) {
            startActivity(new Intent(this, CertificateVerifyOneActivity.class));
        } else if (item.getType().equals("7")) {
            Intent intent17 = new Intent(this, TopicDetailActivity.class);
            // type_id is passed as the topic id.
            intent17.putExtra("intent_topic_id", item.getType_id());
            startActivity(intent17);
        } else if (item.getType().equals("8")) {
            startActivity(new Intent(this, LessonExcelActivity.class));
        } else if (item.getType().equals("9")) {
            startActivity(new Intent(this, CompetitionActivity.class));
        } else if (item.getType().equals("10")) {
            Intent intent = new Intent(this, JoinGroupActivity.class);
            startActivity(intent);
        } else if (item.getType().equals("11")) {
            // Type "11" takes the same mini-program path as jump_type "3". h5_url is the page path
            // and appid is the mini program's original id.
            goMiniProject(item.getH5_url(), item.getAppid());
        } else if (item.getType().equals("12")) {
            startActivity(new Intent(this, LiveActivity.class));
        } else if (item.getType().equals("13")) {
            startActivity(new Intent(this, TakeTestActivity.class));
        } else if (item.getType().equals("14")) {
            startActivity(new Intent(this, TourActivity.class));
        } else if (item.getType().equals("15")) {
            Intent intent14 = new Intent(this, ActiveActivity.class);
            intent14.putExtra("intent_title", "找活动");
            startActivity(intent14);
        } else if (item.getType().equals("16")) {
            Intent intent16 = new Intent(this, TopicPageActivity.class);
            // Forwards the extras this activity was started with, which may be null.
            intent16.putExtra("intent_url", trafficUrl);
            intent16.putExtra("intent_h5_url", trafficH5Url);
            startActivity(intent16);
        } else if (item.getType().equals("20")) {
            startActivity((new Intent(this, StudyActivity.class)));
        } else {
            // Any type not handled above gets a placeholder toast instead of a navigation.
            ToastsUtils.toastCenter(this, "敬请期待，努力研发ing");
        }
    }

    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        tvErrorMessage.setText(error);
        // Request failure: the error text replaces the message, the loading view is hidden and the
        // error view is shown so the user can retry.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> dataBeans) {
        // Every response hides the loading view. Code 0 means success and any other code is
        // treated as an error.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // A new adapter is built on each successful load, replacing the previous one, and this
            // activity becomes its click handler.
            kongMoreAdapter = new KongMoreAdapter(this, dataBeans);
            rvList.setAdapter(kongMoreAdapter);
            kongMoreAdapter.setOnItemClick(this);
        } else {
            // On a non-zero code, the server message is shown both in the error view and as a
            // toast.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(this, message);
        }
    }

    public void initWxData() {
        // Creates the WeChat API handle once. goMiniProject depends on it, so initView must run
        // before any tile click.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * @param path     小程序页面路径
     * @param userName 小程序原始id
     */
    public void goMiniProject(String path, String userName) {
        // Without WeChat installed, no request is sent and only a toast is shown.
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            Toast.makeText(this, "请安装微信app后开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 是否显示加载视图
     *
     * @param visibility
     */
    private void isLoadingViewVisible(int visibility) {
        // Skips the call when the view is not bound, so a response arriving while the field is
        // null does nothing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 是否显示错误视图
     *
     * @param visibility
     */
    private void isErrorViewVisible(int visibility) {
        // Same null guard as the loading view.
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * The callbacks from here on are required by IContract.IView but left empty, because this
     * screen only requests getKongMore.
     */
    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> dataBeans, int totalPage) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> dataBeans, int total) {

    }

    @Override
    public void getQuestionAnswerList(int code, String message, List<QuestionBean.DataBean.ThreadListBean> dataBeans, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String message, List<GroupBean.DataBean.ListBean> dataBeans) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String message, int page, int totalPage, List<CommentBean> commentBeans) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getSearchActiveBanner(int code, String message, List<BannerBean> bannerBeans) {

    }

    @Override
    public void getActiveBanner(int code, String message, List<BannerBean> bannerBeans) {

    }

    @Override
    public void getActiveDiscussList(int code, String message, int page, int totalPage, List<CommentBean> commentBeans) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String message, int page, int totalPage, List<CommentBean> commentBeans) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeans) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void goShortVideoLike(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void collectArticle(int code, String message) {

    }

    @Override
    public void unCollectArticle(int code, String message) {

    }

    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> dataBeans, int page, int totalPage, String houdeTime, int peopleNum, boolean isNextHas, List<HomeCareBean.DataBean.RecommendFocusBean> recommendFocusBeans) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void getArticleDiscussList(int code, String message, int page, int totalPage, List<CommentBean> commentBeans) {

    }

    @Override
    public void deleteArticleComment(int code, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String message) {

    }

    @Override
    public void likeArticleComment(int code, String message) {

    }

    @Override
    public void addArticleCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String message, CommentBean commentBeans) {

    }

    @Override
    public void addActiveCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String message, CommentBean commentBeans) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String message, CommentBean commentBeans) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView textView) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String message, int page, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String orderSn, String payPrice, WeChatBean weChatBean) {

    }

    @Override
    public void competeTeamInfo(int code, String message, String teamNickName, String avatar, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeamsBeans, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeamsBeans) {

    }

    @Override
    public void removeTeamMember(int code, String message) {

    }

    @Override
    public void isTeamMember(int code, String message, boolean isTeamMember) {

    }

    @Override
    public void recordNeccsInfo(int code, String message, String url) {

    }

    @Override
    public void getCompanyDetail(int code, String message, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobBeans) {

    }

    @Override
    public void getJobDetail(int code, String message, JobDetailBean.DataBean dataBeans) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void getArticleDetail(int code, String message, ArticleDetailBean.DataBean.JournalBean detailBeans) {

    }

    @Override
    public void deleteArticle(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String upToken, String getSuccessUrlPre, String getSuccessUrl) {

    }

    @Override
    public void getQuestionDetail(int code, String message, QuestionDetailBean.DataBean.ThreadDetailBean detailBeans) {

    }

    @Override
    public void getQuestionDiscussList(int code, String message, int page, int totalPage, List<CommentBean> commentBeans) {

    }

    @Override
    public void deleteQuestionComment(int code, String message) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String message) {

    }

    @Override
    public void likeQuestionComment(int code, String message) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String message, CommentBean commentBeans) {

    }

    @Override
    public void collectQuestion(int code, String message) {

    }

    @Override
    public void unCollectQuestion(int code, String message) {

    }

    @Override
    public void getMoreArticleList(int code, String message, List<HomeArticleBean> dataBeans, int totalPage) {

    }

    @Override
    public void deleteQuestion(int code, String message) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean articleBeans) {

    }

    @Override
    public void getLinkUs(int code, String message, String wechat, String qq) {

    }

    @Override
    public void getLikeSearch(int code, String message, List<String> likeSearch, String searchHouDe) {

    }

    @Override
    public void getSeeMore(int code, String message, String title, String url) {

    }

    @Override
    public void getSearchResultList(int code, String message, int webTotal, int activeTotal, int questTotal, int articleTotal, int peopleTotal, int miniTotal, int excellentTotal, int classToalTotal, int postTotalTotal, int topicTotalTotal, int newsTotalTotal, List<SearchCompeteBean.DataBean.ListBean> webList, List<SearchActiveBean.DataBean.ListBean> activeList, List<SearchQuestionBean.DataBean.ListBean> quensList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> peopleList, List<TikTokBean> miniList, List<SearchLessonBean.DataBean.ListBean> excellentList, List<SearchLessonBean.DataBean.ListBean> classList, List<SearchBookBean.DataBean.ListBean> postList, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> newList) {

    }

    @Override
    public void getCompetitionList(int code, String message, List<NewContest> newContests, String timeHouDe, String rankHouDe, String areaHouDe, String addressHouDe, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String message, List<CompetitionSubjectBean.ListsBean> listsBeans) {

    }

    @Override
    public void getHotSearchData(int code, String message, List<HotSearchBean.DataBean.ListBean> listBeans, List<HotSearchBookBean.DataBean.ListBean> bookeListBeans) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getActiveList(int code, String message, List<ActiveBean.DataBean.ActiveListBean> activeListBeans, int page, int total_page) {

    }

    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> topBeans, List<IndexIconBean> indexIconBeans, List<HomeDataBean.DataBean.HotWatchBean> watchBeans, List<HomeDataBean.DataBean.EnterUserBean> enterUserBeans, List<HomeDataBean.DataBean.HotActivityBean> hotBeans, List<HomeDataBean.DataBean.EnterUserBean> enterUserBeans_new, List<HomeDataBean.DataBean.RecommendJournalBean> journalBeans, HomeDataBean.DataBean.HotListBean hotListBeans, List<HomeDataBean.DataBean.SquareTopicBean> topicBeans, List<HomeDataBean.DataBean.RecommendCourseBean> courseBeans, List<OrganizerListBean> listBeans, int newPage, int newPages, List<HomeArticleBean> homeArticleBeans, int newRows, int newAllPage, String newKeyword, String newLevel, String newArea, int newWebId, String newLatitude, String newLongitude, String newAddress, List<HomeDataBean.DataBean.WebIndexData> webDatas_2, List<HomeDataBean.DataBean.WebIndexData> webDatas_1, HomeDataBean.DataBean.ServerListBean servers, HomeDataBean.DataBean.JobListBean jobs, HomeDataBean.DataBean.NewsListBean activities) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void getChooseToken(int code, String message, String token) {

    }

    @Override
    public void getGuideAd(int code, String message) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> hotelBeans) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> spotBeans, List<TravelBean> travelBeans) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> tourBeans) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> tourBeans, List<SpotBean> spotBeans, List<TravelBean> travelBeans, List<HotelBean> hotelBeans) {

    }

    @Override
    public void getActiveDetail(int code, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterBeans, List<GuessLikeBean> likeBeans, CompeteDetailBean.DataBean.OrganizerListBean organizer, List<EnterDataBean> enterDataBeans) {

    }

    @Override
    public void getCompeteDetail(int code, String message, CompeteDetailBean.DataBean.ContestDetailBean competeBean, List<GuessLikeBean> likeBeans, CompeteDetailBean.DataBean.OrganizerListBean organizer, List<EnterDataBean> enterDataBeans, AlumniDataBean alumni, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String message, int page, int totalPage, List<CommentBean> commentBeans) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String message, int page, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void organizerCareList(int code, String message, int page, List<OrganizerListBean> organizerBeans) {

    }

    @Override
    public void careCompete(int code, String message) {

    }

    @Override
    public void cancelCareCompete(int code, String message) {

    }

    @Override
    public void careActive(int code, String message) {

    }

    @Override
    public void cancelCareActive(int code, String message) {

    }

    @Override
    public void organizerRecommendList(int code, String message, int page, List<OrganizerListBean> organizerBeans) {

    }

    @Override
    public void getJoinFriendList(int code, String message, List<FansOrCareBean> contestOrActiveUserList, int totalPage) {

    }

    @Override
    public void bookPayOrder(int code, String message, String orderSn, String payType, WeChatBean weChatBean, String id) {

    }

    @Override
    public void getCategoryData(int code, String message, List<CompeteCategoryBean.DataBean.ClassListBean> listBeans) {

    }
}
