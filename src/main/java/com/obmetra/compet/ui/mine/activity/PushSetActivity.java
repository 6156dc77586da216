package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.suke.widget.SwitchButton;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.im.IMOfflinePushHelper;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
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
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

import java.util.List;

/**
 * 推送设置
 */
public class PushSetActivity extends BaseActivity implements IContract.IView, SwitchButton.OnCheckedChangeListener {

    /**
     * Bound by PushSetActivity_ViewBinding from the layout, and set back to null by unbind(). Each
     * ID must exist in activity_push_set with the declared type.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_push_set)
    RelativeLayout llPushSet;
    @BindView(R.id.tv_off_on_push)
    TextView tvOffOnPush;
    @BindView(R.id.tv_off_on)
    TextView tvOffOn;
    @BindView(R.id.btn_off_on_push)
    SwitchButton btnOffOnPush;
    @BindView(R.id.btn_off_on_recommend)
    SwitchButton btnOffOnRecommend;
    @BindView(R.id.btn_off_on_compete_success)
    SwitchButton btn_off_on_compete_success;

    /**
     * Mirrors whether the system allows notifications for this app. It is refreshed in every
     * onResume and stays false until the first check.
     */
    private boolean isOpened;
    private IContract.IPresenter iPresenter;
    // 友盟推送
    private PushAgent mPushAgent;


    /**
     * Fixes which layout the binding searches. Every bound ID must exist in it.
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_push_set;
    }

    /**
     * Each switch gets its saved state before its listener is attached. Restoring state therefore
     * never triggers a preference write, a push enable or disable call, or a server request.
     */
    @Override
    protected void initView() {
        tvTopTitle.setText("推送设置");

        // When the extra is absent it reads as 0 and the calendar switch starts off. Any nonzero
        // value turns it on.
        if (getIntent().getIntExtra("intent_is_app_calendar_remind",0)==0){
            btn_off_on_compete_success.setChecked(false);
        }else {
            btn_off_on_compete_success.setChecked(true);
        }

        // The presenter is needed only by the calendar switch. That switch's listener is attached
        // after this line, so iPresenter is never null when it fires.
        iPresenter = new PresenterImpl(this);

        //设置推送开关状态
        boolean canPush = LoginUtil.getCanPush();
        btnOffOnPush.setChecked(canPush);
        // Attach the listener only after setChecked. The other order would call setCanPush and
        // enable or disable push on every screen open.
        btnOffOnPush.setOnCheckedChangeListener(this);
        //设置推荐开关状态
        boolean canRecommend = LoginUtil.getCanRecommend();
        btnOffOnRecommend.setChecked(canRecommend);
        btnOffOnRecommend.setOnCheckedChangeListener(this);
        // The calendar switch was already set at 113 or 115 before this listener was attached. Its
        // initial state is therefore not sent to the server.
        btn_off_on_compete_success.setOnCheckedChangeListener(this);
    }

    /**
     * Hides the in-app switches whenever the system blocks notifications for the app, so they can
     * be toggled only while the OS would deliver pushes. The row text and visibility always change
     * together with isOpened.
     */
    private void checkNoticeSet() {
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            tvOffOnPush.setText("接收推送通知");
            tvOffOn.setText("已开启");
            llPushSet.setVisibility(View.VISIBLE);
        } else {
            tvOffOnPush.setText("开启推送通知");
            tvOffOn.setText("已关闭");
            llPushSet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // onCheckedChanged dereferences mPushAgent on the push switch. This must run before the
        // user can toggle that switch.
        mPushAgent = PushAgent.getInstance(this);
    }


    /**
     * Both views reach this method through debounced listeners set in the binding class.
     */
    @OnClick({R.id.iv_top_turn, R.id.rl_off_on_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.rl_off_on_push:
                // Tapping the row does nothing while notifications are already allowed. The dialog
                // appears only when they are off.
                if (isOpened) {
                    return;
                }
                //未打开通知
                new CommonDialog(this).builder().setTitle("开启推送通知").setMessage("开启推送可以接收课程上架、优惠信息")
                        .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("去开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the system notification settings without waiting for a
                                // result. The new state is picked up when onResume calls
                                // checkNoticeSet.
                                PermissionDialogUtil.goToAppSettingNotice(PushSetActivity.this);
                            }
                        }).show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // All three switches share this listener, so it dispatches on the view ID. Any other
        // SwitchButton registered here falls to default and is ignored.
        switch (view.getId()) {
            case R.id.btn_off_on_push://设置推送开关状态
                // The local flag is stored before the IM sync and the push SDK call. The flag
                // keeps the new value even if the SDK call later fails.
                LoginUtil.setCanPush(isChecked);
                // Runs after setCanPush, so it follows the flag just stored. Keep this order if
                // the helper reads the stored preference.
                IMOfflinePushHelper.syncWithUserPushPreference();
                if (isChecked) {
                    // Both callbacks are empty. Neither success nor failure changes the switch or
                    // the stored flag.
                    mPushAgent.enable(new IUmengCallback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });
                } else {
                    // Same as enabling: the outcome is ignored, and the switch stays where the
                    // user left it.
                    mPushAgent.disable(new IUmengCallback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });
                }

                break;
            case R.id.btn_off_on_recommend://设置推荐开关状态
                // Only stored locally. No server or SDK call is made for this switch.
                LoginUtil.setCanRecommend(isChecked);
                break;
            // Sends 1 to turn calendar reminders on for all competitions and 0 to turn them off,
            // using the current API token. The reply arrives in setAllCompeteCalendarRemind below.
            case R.id.btn_off_on_compete_success://设置比赛是否加入日历
                if (isChecked){
                    iPresenter.setAllCompeteCalendarRemind(1, LoginUtil.getSaikrApiToken());
                }else {
                    iPresenter.setAllCompeteCalendarRemind(0, LoginUtil.getSaikrApiToken());
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume lets the screen reflect changes made in system settings,
        // including after returning from the dialog's "去开启" action.
        checkNoticeSet();
    }

    /**
     * The remaining overrides exist only to satisfy IContract.IView. Apart from the calendar
     * reply, this screen makes no request that could trigger them, and all are left empty.
     */
    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconBeans, List<HomeDataBean.DataBean.HotWatchBean> hotWatch, List<HomeDataBean.DataBean.EnterUserBean> hotCompete, List<HomeDataBean.DataBean.HotActivityBean> hotActivity, List<HomeDataBean.DataBean.EnterUserBean> hotCourse, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournal, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> squareTopic, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourse, List<OrganizerListBean> organizerRecommendList, int pagination, int recommendJournalCount, List<HomeArticleBean> homeJournalList, int total, int per_page, String next_page_url, String prev_page_url, String last_page_url, int current_page, String first_page_url, String last_page, String path, List<HomeDataBean.DataBean.WebIndexData> partOneData, List<HomeDataBean.DataBean.WebIndexData> parTwoData, HomeDataBean.DataBean.ServerListBean serverListBeans, HomeDataBean.DataBean.JobListBean jobListBeans, HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getCategoryData(int code, String message, List<CompeteCategoryBean.DataBean.ClassListBean> classList) {

    }

    @Override
    public void getGuideAd(int code, String message) {

    }

    @Override
    public void getLinkUs(int code, String message, String weixin, String phone) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String key, String qcode, String token) {

    }

    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void getSearchResultList(int code, String message, int articleCount, int competeCount, int questionCount, int activeCount, int companyCount, int tutoringCount, int peopleCount, int newsCount, int serviceCount, int jobsInTotal, int jobsOutTotal, List<SearchCompeteBean.DataBean.ListBean> competeList, List<SearchActiveBean.DataBean.ListBean> activeList, List<SearchQuestionBean.DataBean.ListBean> questionList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> peopleList, List<TikTokBean> tiktokList, List<SearchLessonBean.DataBean.ListBean> lessonList, List<SearchLessonBean.DataBean.ListBean> courseList, List<SearchBookBean.DataBean.ListBean> bookList, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> newsList) {

    }

    @Override
    public void getSeeMore(int code, String message, String type, String school_id) {

    }

    @Override
    public void getLikeSearch(int code, String message, List<String> objects, String word) {

    }

    @Override
    public void getHotSearchData(int code, String message, List<HotSearchBean.DataBean.ListBean> keywords, List<HotSearchBookBean.DataBean.ListBean> book) {

    }

    @Override
    public void getError(String errorMessage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String message, List<GroupBean.DataBean.ListBean> groupList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citys) {

    }

    @Override
    public void organizerRecommendList(int code, String message, int pagination, List<OrganizerListBean> items) {

    }

    @Override
    public void organizerCareList(int code, String message, int pagination, List<OrganizerListBean> followList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String message, List<BannerBean> banners) {

    }

    @Override
    public void getActiveBanner(int code, String message, List<BannerBean> banners) {

    }

    @Override
    public void getActiveList(int code, String message, List<ActiveBean.DataBean.ActiveListBean> activeList, int pagination, int total) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String message, int pagination, int total, List<CommentBean> items) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> datas, int total) {

    }

    @Override
    public void getMoreArticleList(int code, String message, List<HomeArticleBean> datas, int total) {

    }

    @Override
    public void getArticleDetail(int code, String message, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getArticleDiscussList(int code, String message, int pagination, int total, List<CommentBean> items) {

    }

    @Override
    public void getCompeteDetail(int code, String message, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> likes, CompeteDetailBean.DataBean.OrganizerListBean organizerListBeans, List<EnterDataBean> enterDatas, AlumniDataBean alumni, AdvertFloatBean adBanner) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> exams) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean completion) {

    }

    @Override
    public void getActiveDetail(int code, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoListBeans, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeans, List<GuessLikeBean> guessLikes, CompeteDetailBean.DataBean.OrganizerListBean organizerListBeans, List<EnterDataBean> enterDatas) {

    }

    @Override
    public void collectQuestion(int code, String message) {

    }

    @Override
    public void unCollectQuestion(int code, String message) {

    }

    @Override
    public void collectArticle(int code, String message) {

    }

    @Override
    public void unCollectArticle(int code, String message) {

    }

    @Override
    public void getQuestionAnswerList(int code, String message, List<QuestionBean.DataBean.ThreadListBean> threadLists, int total) {

    }

    @Override
    public void getQuestionDiscussList(int code, String message, int pagination, int total, List<CommentBean> items) {

    }

    @Override
    public void addArticleComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> jobLabel) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> intership, int total) {

    }

    @Override
    public void getJobDetail(int code, String message, JobDetailBean.DataBean job) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }
    @Override
    public void getJoinFriendList(int code, String message, List<FansOrCareBean> datas, int totalCount) {
    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void getCompanyDetail(int code, String message, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getChooseToken(int code, String message, String token) {

    }

    @Override
    public void bookPayOrder(int code, String message, String out_trade_no, String totalFee, WeChatBean wechat, String orderStatus) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String message, int pagination, int total, List<CommentBean> items) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> hotels, List<SpotBean> viewspot, List<TravelBean> travelLine, List<HotelBean> recommend) {

    }

    @Override
    public void getTravelList(int code, String message, List<SpotBean> viewspot, List<TravelBean> travelLine) {

    }

    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> lists, int pagination, int perPage, String next_page_url, int pagenum, boolean more, List<HomeCareBean.DataBean.RecommendFocusBean> recommendFocus) {

    }

    @Override
    public void careCompete(int code, String message) {

    }

    @Override
    public void cancelCareCompete(int code, String message) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String orderId, String orderMoney, WeChatBean wechatConfig) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> dataBeans) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> hotelBeans) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String message, List<CompetitionSubjectBean.ListsBean> courseBeans) {

    }

    @Override
    public void getCompetitionList(int code, String message, List<NewContest> newContest, String hots, String subscribe, String devices, String excellents, int pag_total) {

    }

    @Override
    public void getQuestionDetail(int code, String message, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBeans) {

    }

    @Override
    public void addQuestionComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeQuestionComment(int code, String message) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String message) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String message, int pagination, WonderfulDiscussDetailBean.DataBean.CommentBean list) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String message, int pagination, WonderfulDiscussDetailBean.DataBean.CommentBean list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void addCompeteComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String message, int pagination, int total, List<CommentBean> items) {

    }

    @Override
    public void addActiveComment(int code, String message, CommentBean commentBean) {

    }

    @Override
    public void careActive(int code, String message) {

    }

    @Override
    public void cancelCareActive(int code, String message) {

    }

    @Override
    public void getCompeteDiscussList(int code, String message, int pagination, int total, List<CommentBean> items) {

    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> list) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    /**
     * Reply to the request at 213. It is empty, so the switch stays as toggled whatever code the
     * server returns.
     */
    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView textView) {

    }

    @Override
    public void likeArticleComment(int code, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String message) {

    }

    @Override
    public void deleteArticle(int code, String message) {

    }

    @Override
    public void deleteArticleComment(int code, String message) {

    }

    @Override
    public void goShortVideoLike(int code, String message) {

    }

    @Override
    public void deleteQuestion(int code, String message) {

    }

    @Override
    public void deleteQuestionComment(int code, String message) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void isTeamMember(int code, String message, boolean data) {

    }

    @Override
    public void competeTeamInfo(int code, String message, String totalCount, String totalPage, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void removeTeamMember(int code, String message) {

    }

    @Override
    public void recordNeccsInfo(int code, String message, String report_id) {
    }
}
