/*
 * Shows a non-scrolling list of grouped shortcut entries fetched through the presenter, and opens
 * the native screen, web page or WeChat mini program that a tapped entry points to. initView reads
 * two traffic URLs from the launching intent, creates the presenter and creates the WeChat API
 * handle; initData sets up the list and asks the presenter for the entries. The presenter answers
 * through getKongMore or getError, which switch the loading and error views. On success it
 * installs a KongMoreAdapter whose item taps come back to setOnItem for routing, and tapping the
 * error text sends the request again.
 */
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
 * The adapter's item callback and the presenter's view contract are both implemented here. Of the
 * contract, only getKongMore and getError change what this screen shows.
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

    /**
     * These are forwarded only to TopicPageActivity, for items of type 16.
     */
    private String trafficUrl;
    private String trafficH5Url;

    /**
     * A new adapter replaces this one on every successful getKongMore reply, so a retry discards
     * the previous adapter and its rows.
     */
    private KongMoreAdapter kongMoreAdapter;
    /**
     * Created in initView; initData and the retry tap both call it, so initView must run before
     * either.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Used by goMiniProject; it stays null until initWxData has run.
     */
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
        // getStringExtra returns null for a missing extra, so either traffic field may be null.
        trafficUrl = intent.getStringExtra("intent_url");
        trafficH5Url = intent.getStringExtra("intent_h5_url");

        // The presenter gets this activity as its IView, which is how its replies reach
        // getKongMore and getError.
        iPresenter = new PresenterImpl(this);
        initWxData();
    }

    @Override
    protected void initData() {
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(linearLayoutManager);

        // The loading view is not changed here; it is hidden only when the presenter replies
        // through getKongMore or getError.
        iPresenter.getKongMore();
    }

    /**
     * ButterKnife binds both ids to this method, and the view id decides whether to leave the
     * screen or retry the request.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;

            // A retry shows the loading view but leaves the error view as it was, so the error
            // stays visible until a successful reply hides it.
            case R.id.tv_error:
                //显示加载
                isLoadingViewVisible(View.VISIBLE);
                //初始化数据
                iPresenter.getKongMore();
                break;
        }
    }

    /**
     * Routes a tapped entry. The analytics event is sent before any check, so every tap is
     * counted, including ones that end in the fallback toast.
     */
    @Override
    public void setOnItem(KongMoreBean.DataBean.ListBean.ListBeanChild item) {
        // The event id embeds the item's tracking value; for example, tracking "abc" gives
        // shouye_jingangqu_abc_enter.
        MobclickAgent.onEvent(KongMoreActivity.this, "shouye_jingangqu_" + item.getTracking() + "_enter");
        // jump_type is checked first: 1 opens the H5 page, 3 launches a mini program and 4 hands
        // the H5 URL to WebRedirectAppPageUtils. type picks a native screen only when jump_type is
        // none of these, so an item with jump_type 4 and type 9 never reaches CompetitionActivity.
        if (item.getJump_type().equals("1")) {
            Intent intent6 = new Intent(this, H5VajraDetailActivity.class);
            intent6.putExtra("intent_h5_url", item.getH5_url());
            startActivity(intent6);
        } else if (item.getJump_type().equals("3")) {
            // The item's h5_url becomes the mini program page path, and its appid becomes the mini
            // program user name.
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
            // Only the topic screen receives the item's type_id, which it uses as the topic to
            // show.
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
            // Type 11 takes the same mini program launch as jump_type 3, with the same argument
            // order.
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
            // The traffic URLs read in initView are passed on unchanged, including null when the
            // launching intent had none.
            intent16.putExtra("intent_url", trafficUrl);
            intent16.putExtra("intent_h5_url", trafficH5Url);
            startActivity(intent16);
        } else if (item.getType().equals("20")) {
            startActivity((new Intent(this, StudyActivity.class)));
        } else {
            // Any type not listed above, and any jump_type other than 1, 3 or 4, that no branch
            // matches ends here.
            ToastsUtils.toastCenter(this, "敬请期待，努力研发ing");
        }
    }

    /**
     * Handles a failed request. The message is logged and shown in the error view, and the loading
     * view is hidden; unlike a reply with a non-zero code, no toast is shown.
     */
    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        // The text is set before the error view is shown, so the view never appears with a message
        // left over from an earlier failure.
        tvErrorMessage.setText(error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // A new adapter is built and attached on each success, and this activity registers as
            // its item listener so that taps on the new rows arrive in setOnItem.
            kongMoreAdapter = new KongMoreAdapter(this, listBeanList);
            rvList.setAdapter(kongMoreAdapter);
            kongMoreAdapter.setOnItemClick(this);
        } else {
            // For any non-zero code, msg is shown both in the error view and as a centered toast,
            // and the old adapter, if any, stays attached.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * goMiniProject calls methods on api, so this must run first; initView calls it when the
     * screen starts.
     */
    public void initWxData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * @param path     小程序页面路径
     * @param userName 小程序原始id
     */
    public void goMiniProject(String path, String userName) {
        // If the WeChat app is not installed, no request is sent and a short toast is shown
        // instead.
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            // Asks for the release build of the mini program.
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
        // The null check lets this helper run even when the view field is not bound; the helper
        // only changes visibility.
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
        // The error container has the same null guard, so it is safe to call before binding has
        // filled the field.
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * From here on the contract callbacks have no body. This screen calls only getKongMore on the
     * presenter, and any other reply leaves the screen as it is.
     */
    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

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
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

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
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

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

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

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
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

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
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }
}
