/*
 * Shows the teams for one contest in a panel that spans the screen's width and is only as tall as
 * its content. onCreate reads the contest from the intent and asks the presenter for team info
 * using the contest's button URL. The answer comes back through competeTeamInfo, which fills the
 * captain header from the first created team and gives the entered teams to the adapter. Tapping
 * the captain row or an entered team opens H5CompeteAndActiveActivity and closes this panel. The
 * cancel icon, or a touch that no view consumes, also closes it. competeTeamBean is the state
 * shared between the callback and the click handler.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.EnterTeamListAdapter;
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
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.util.List;

public class CompeteTeamActivity extends FragmentActivity implements IContract.IView, EnterTeamListAdapter.OnItem {

    /**
     * Filled by ButterKnife.bind in onCreate; none of these can be used before that call.
     */
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_status)
    TextView tvTeamStatus;
    @BindView(R.id.tv_team_number)
    TextView tvTeamNumber;
    @BindView(R.id.tv_team_number_text)
    TextView tvTeamNumberText;
    @BindView(R.id.tv_captain_name)
    TextView tvCaptainName;
    @BindView(R.id.tv_captain_name_text)
    TextView tvCaptainNameText;
    @BindView(R.id.rv_team_list)
    RecyclerView rvTeamList;
    @BindView(R.id.tv_compete_name)
    TextView tvCompeteName;
    /**
     * Created with this activity as its view, so results come back through the IContract.IView
     * callbacks below. Only competeTeamInfo and getError act on them.
     */
    private IContract.IPresenter iPresenter;
    private EnterTeamListAdapter adapter;
    /**
     * Read from the "contest" intent extra. If the extra is absent, the screen closes before any
     * request is made.
     */
    private CompeteDetailBean.DataBean.ContestDetailBean contest;
    /**
     * Holds the first element of createTeams from the last successful competeTeamInfo. It stays
     * null until then, and onClick reads it to build the captain link.
     */
    private CompeteTeamBean.DataBean.CreateTeamsBean competeTeamBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_compete_team);
        // Must come after setContentView, because binding looks up ids in the content that was
        // just set.
        ButterKnife.bind(this);
        // Width MATCH_PARENT and height WRAP_CONTENT make the window a panel sized to its content,
        // not a full-screen page.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        iPresenter = new PresenterImpl(this);

        // The cast assumes the extra was stored as a Serializable ContestDetailBean. An extra of
        // another type would fail here with a ClassCastException.
        contest = (CompeteDetailBean.DataBean.ContestDetailBean) getIntent().getSerializableExtra("contest");
        if (contest == null) {
            // The early return skips the adapter setup and the request, so the presenter is never
            // called with a null contest.
            finish();
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTeamList.setLayoutManager(layoutManager);
        adapter = new EnterTeamListAdapter(this);
        rvTeamList.setAdapter(adapter);
        // Registering this activity as the item listener sends taps on entered-team rows to
        // setOnItem.
        adapter.setOnItemClick(this);
        // The contest's button URL is the only input to the request. The reply arrives in
        // competeTeamInfo on success or in getError on failure.
        iPresenter.competeTeamInfo(contest.getButton_url());
    }

    /**
     * Handles the cancel icon and the captain row together, telling them apart by view id.
     */
    @OnClick({R.id.iv_cancel, R.id.rl_captain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.rl_captain:
                // Captain taps that arrive before competeTeamInfo has succeeded, or after it found
                // a null first element, are ignored.
                if (competeTeamBean == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(CompeteTeamActivity.this, H5CompeteAndActiveActivity.class);
                intent.putExtra("intent_source", "compete");
                Bundle bundle = new Bundle();
                // Only the captain path adds is_create = "1" to the request parameters.
                // Entered-team taps pass null instead, so the two links differ in this flag as
                // well as in which button URL they use.
                bundle.putString("is_create", "1");
                intent.putExtra("h5", HttpUtil.getRequestURL(competeTeamBean.getButton_url(), bundle));
                startActivity(intent);
                // Finishing right after starting the H5 page means going back from it skips this
                // panel.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnItem(CompeteTeamBean.DataBean.EnterTeamsBean data) {
        if (!TextUtils.isEmpty(data.getButton_url())) {
            Intent intent = new Intent();
            intent.setClass(CompeteTeamActivity.this, H5CompeteAndActiveActivity.class);
            intent.putExtra("intent_source", "compete");
            intent.putExtra("h5", HttpUtil.getRequestURL(data.getButton_url(), null));
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, data.getButton_name(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like most callbacks below, this one is empty. The interface requires it, but this screen
     * never requests home data, so nothing arrives here.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    /**
     * Left empty because this screen gets its contest details from the intent, not from a detail
     * request.
     */
    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    /**
     * A code of 0 means success; any other code shows msg and leaves the views as they were. On
     * success, contestName titles the panel, the first created team fills the header, and
     * enterTeams goes to the list.
     */
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {
        if (code == 0) {
            tvCompeteName.setText(contestName);
            // Only index 0 of createTeams is used. The null check below covers a list whose first
            // element is null.
            competeTeamBean = createTeams.get(0);
            if (competeTeamBean != null) {
                // When team_number is empty, null or "0", the "number" and "captain" labels are
                // set INVISIBLE. They keep their layout space, and the number and captain name are
                // not set. For example, team_number "12" shows both labels with "12" and the
                // leader's real name.
                if (TextUtils.isEmpty(competeTeamBean.getTeam_number()) || "0".equals(competeTeamBean.getTeam_number())) {
                    tvTeamNumberText.setVisibility(View.INVISIBLE);
                    tvCaptainNameText.setVisibility(View.INVISIBLE);
                } else {
                    tvTeamNumberText.setVisibility(View.VISIBLE);
                    tvCaptainNameText.setVisibility(View.VISIBLE);
                    tvCaptainName.setText(competeTeamBean.getLeader_real_name());
                    tvTeamNumber.setText(competeTeamBean.getTeam_number());
                }

                // The status text color depends on status_type: 1 uses #22BFA7, 2 and 3 share
                // #333333, and 4 uses #999999. Any other value keeps whatever color the view
                // already had.
                if (competeTeamBean.getStatus_type() == 1) {
                    tvTeamStatus.setTextColor(Color.parseColor("#22BFA7"));
                } else if (competeTeamBean.getStatus_type() == 2) {
                    tvTeamStatus.setTextColor(Color.parseColor("#333333"));
                } else if (competeTeamBean.getStatus_type() == 3) {
                    tvTeamStatus.setTextColor(Color.parseColor("#333333"));
                } else if (competeTeamBean.getStatus_type() == 4) {
                    tvTeamStatus.setTextColor(Color.parseColor("#999999"));
                }
                // The status text and team name are set whatever status_type is. The team name
                // comes from the team's button_name, not from a separate name field.
                tvTeamStatus.setText(competeTeamBean.getStatus_name());
                tvTeamName.setText(competeTeamBean.getButton_name());
                // The leader's avatar is loaded as a circle, with R.mipmap.icon_place_head passed
                // as the fallback image.
                GlideLoadUtils.getInstance().glideLoadCircleImage(this, competeTeamBean.getLeader_avatar(), ivUserHead, R.mipmap.icon_place_head);
            }
            // The entered teams are handed to the adapter even when the first created team was
            // null, so the list can show without a header.
            adapter.setNewData(enterTeams);
        } else {
            // On failure, msg is shown centered and the panel stays open with empty header fields.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * The list and banner callbacks from here on stay empty, because this screen shows only team
     * data.
     */
    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, final int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    /**
     * Empty, because no payment is started from this panel.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    /**
     * The comment and discussion callbacks in this group stay empty, because the panel has no
     * comment views.
     */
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
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    /**
     * Left empty; the panel shows no contest listings, so list, page and school parameters are not
     * used here.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    /**
     * Search results have no place on this panel, so the many page counts and lists passed in are
     * ignored.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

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
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    /**
     * Empty even though it concerns teams. Membership is not checked here, and team state comes
     * only from competeTeamInfo.
     */
    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    /**
     * Empty, because this panel uploads nothing.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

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
    public void getGuideAd(int code, String error) {

    }

    /**
     * This is the last of the empty callbacks. Only competeTeamInfo and getError below change this
     * panel.
     */
    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    /**
     * Any error the presenter reports is shown centered, and the panel stays open so the user can
     * close it or tap the cancel icon.
     */
    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
    }

    /**
     * Activity.onTouchEvent receives only touches that no child view consumed, so a tap on blank
     * space closes the panel. Returning true marks the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
