/*
 * Shows and edits the user's notification settings through three switches: a master push switch, a
 * recommendation switch, and a switch that asks the server to add every competition to the
 * calendar. initView restores each switch from LoginUtil or from the launching intent, and only
 * then attaches listeners. onCheckedChanged writes each later change back: the master switch goes
 * to PushAgent and the IM offline-push sync, and the calendar switch goes to the presenter. Each
 * onResume re-reads the system notification permission into isOpened, which decides whether the
 * settings panel is shown and what tapping the status row does. The many IContract.IView callbacks
 * exist because the shared presenter interface requires them, and none of them change this screen.
 */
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

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Container that checkNoticeSet sets to GONE while the system blocks this app's notifications
     * and to VISIBLE otherwise, so the in-app switches are reachable only when notifications can
     * actually appear.
     */
    @BindView(R.id.ll_push_set)
    RelativeLayout llPushSet;
    /**
     * Label of the status row; checkNoticeSet sets it to either "receive push notifications" or
     * "turn on push notifications", depending on the system permission.
     */
    @BindView(R.id.tv_off_on_push)
    TextView tvOffOnPush;
    /**
     * Short on/off status text beside the row label, rewritten together with tvOffOnPush on every
     * resume.
     */
    @BindView(R.id.tv_off_on)
    TextView tvOffOn;
    @BindView(R.id.btn_off_on_push)
    SwitchButton btnOffOnPush;
    @BindView(R.id.btn_off_on_recommend)
    SwitchButton btnOffOnRecommend;
    /**
     * Calendar-reminder switch. Its starting state comes only from the launching intent, not from
     * LoginUtil, so opening this screen without the extra always shows it unchecked.
     */
    @BindView(R.id.btn_off_on_compete_success)
    SwitchButton btn_off_on_compete_success;

    /**
     * Cached result of the last system permission check, refreshed in onResume. onViewClicked
     * reads it to decide whether the status row opens the enable-notifications dialog.
     */
    private boolean isOpened;
    /**
     * Presenter that sends the calendar-reminder request. It reports back through the
     * IContract.IView callbacks below, with this activity as the view.
     */
    private IContract.IPresenter iPresenter;
    // 友盟推送
    private PushAgent mPushAgent;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_push_set;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("推送设置");

        // A missing extra reads as 0, so only a nonzero value checks the switch. For example, an
        // extra of 1 shows the switch on, and an extra of 0 or no extra shows it off.
        if (getIntent().getIntExtra("intent_is_app_calendar_remind",0)==0){
            btn_off_on_compete_success.setChecked(false);
        }else {
            btn_off_on_compete_success.setChecked(true);
        }

        // Created before any listener is attached, so the calendar switch never reaches
        // onCheckedChanged while iPresenter is still null.
        iPresenter = new PresenterImpl(this);

        //设置推送开关状态
        boolean canPush = LoginUtil.getCanPush();
        // State is restored before the listener on the next line is attached, so that restoring
        // the saved value cannot reach onCheckedChanged and re-save it or re-toggle PushAgent.
        btnOffOnPush.setChecked(canPush);
        btnOffOnPush.setOnCheckedChangeListener(this);
        //设置推荐开关状态
        boolean canRecommend = LoginUtil.getCanRecommend();
        // Same order as the push switch: set the stored value first, then listen for user changes.
        btnOffOnRecommend.setChecked(canRecommend);
        btnOffOnRecommend.setOnCheckedChangeListener(this);
        // Attached last, after setChecked ran on this switch higher up, so the intent-driven
        // initial state does not send a calendar request to the server.
        btn_off_on_compete_success.setOnCheckedChangeListener(this);
    }

    private void checkNoticeSet() {
        // Asks the system whether this app may post notifications at all. This is separate from
        // the in-app push switch, which only records the user's preference inside the app.
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            tvOffOnPush.setText("接收推送通知");
            tvOffOn.setText("已开启");
            // The panel is shown only in this branch, so the per-type switches stay hidden
            // whenever the system permission is off.
            llPushSet.setVisibility(View.VISIBLE);
        } else {
            tvOffOnPush.setText("开启推送通知");
            tvOffOn.setText("已关闭");
            llPushSet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // onCheckedChanged dereferences mPushAgent when the push switch is toggled, so it must be
        // assigned before the user can interact with that switch.
        mPushAgent = PushAgent.getInstance(this);
    }


    @OnClick({R.id.iv_top_turn, R.id.rl_off_on_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.rl_off_on_push:
                // When notifications are already allowed, the row does nothing; the dialog below
                // is only for leading the user to the system setting.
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
                                // Opens the system notification settings for this app. Whatever
                                // the user changes there is picked up when onResume runs
                                // checkNoticeSet on return.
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
        switch (view.getId()) {
            case R.id.btn_off_on_push://设置推送开关状态
                // The preference is saved before the sync call. syncWithUserPushPreference takes
                // no argument, so it can only see the new choice through stored state.
                LoginUtil.setCanPush(isChecked);
                IMOfflinePushHelper.syncWithUserPushPreference();
                if (isChecked) {
                    // Turns delivery on in PushAgent to match the switch. Both callback bodies are
                    // empty, so a failed enable leaves the stored preference and the switch
                    // showing on.
                    mPushAgent.enable(new IUmengCallback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });
                } else {
                    // Mirror of the enable branch. The saved preference is already false at this
                    // point, whatever PushAgent reports.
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
                // Only stored locally; nothing is sent to the server or to PushAgent for this
                // switch.
                LoginUtil.setCanRecommend(isChecked);
                break;
            case R.id.btn_off_on_compete_success://设置比赛是否加入日历
                // The new state is sent as an int flag with the current API token: 1 when checked
                // and 0 when unchecked. The reply arrives in setAllCompeteCalendarRemind.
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
        // Runs after super.onResume on every return to the screen, including coming back from the
        // system settings, so the status text, panel visibility and isOpened follow any permission
        // change made there.
        checkNoticeSet();
    }

    /**
     * Required by IContract.IView. This screen asks the presenter only for
     * setAllCompeteCalendarRemind, so this and the other data callbacks receive nothing and are
     * left empty.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    /**
     * Presenter errors are not shown here; a switch the user toggled keeps its new position even
     * if the request failed.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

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
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }
    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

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
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * This is the single-competition variant, which this screen never requests.
     */
    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * Reply to the calendar request sent from onCheckedChanged. The code and message are ignored,
     * so the switch position is not rolled back on a failure code.
     */
    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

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

    /**
     * Like the other interface callbacks, nothing triggers this on this screen.
     */
    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {
    }
}
