/*
 * Shows one comment on an activity with its second-level replies, and lets the user reply either
 * to that comment or to any reply under it. The screen reads a source id and a comment id from its
 * launch intent and asks the presenter for the comment detail. The result comes back through the
 * IContract.IView callbacks this class implements. The adapter reports reply, delete and
 * parent-delete actions back through OnItem. Pull-to-refresh and the retry on the error view send
 * the same detail request again, while a posted reply is appended locally to the comment bean from
 * the last load instead of reloading the list.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.ActiveDiscussReplayDetailAdapter;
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
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

/**
 * Acts as the presenter's view, the reply adapter's click listener and the refresh listener at
 * once, so all three hand their events to this one object.
 */
public class ActiveDiscussDetailActivity extends BaseActivity implements IContract.IView, ActiveDiscussReplayDetailAdapter.OnItem, OnRefreshListener {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * The error and loading overlays are switched only through isErrorViewVisible and
     * isLoadingViewVisible, which skip the call when the binding is null.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Built in initView with this activity as its view; initData and every retry go through it, so
     * it must exist before the first request.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Stored by onRefresh so the detail callback and refreshUI can end the pull animation; it
     * stays null until the user has pulled at least once.
     */
    private RefreshLayout refreshlayout;
    private GoodView goodView;
    /**
     * Reply count shown in the title. Each successful or failed detail response sets it, each
     * posted reply adds one, and deleteDiscuss overwrites it with the adapter's count.
     */
    private int total_num;
    //弹出输入框
    private InputCommentDialog inputCommentDialog;
    /**
     * page is only ever set to 1 in this class, and limit 1000 is passed as the page size, so a
     * single request is meant to cover the whole reply list.
     */
    private int page = 1, limit = 1000;
    //评论id
    private String comment_id;
    /**
     * currentCommentId and currentCommentContent hold the reply draft and the parent it belongs
     * to. c_id is the source id sent with both the detail request and every reply request.
     */
    private String currentCommentId = "", c_id, currentCommentContent = "";
    private ActiveDiscussReplayDetailAdapter momentAdapter;
    /**
     * Kept as a field because addActiveCommentReplay changes its stacking and scroll position
     * after a reply is posted.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Comment from the most recent detail response. Posted replies are added to its l2_comment
     * list, so a reply only has somewhere to go after a detail load has stored a bean here.
     */
    private WonderfulDiscussDetailBean.DataBean.CommentBean mCommentBean;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_replay_discuss;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);

        // Plain title until data arrives; the detail callback replaces it with the same word
        // followed by the count in full-width brackets.
        tvTopTitle.setText("回复");

        // The like animation is set up once with the selected-like icon and handed to the adapter,
        // which plays it on its rows.
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);

        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        momentAdapter = new ActiveDiscussReplayDetailAdapter(goodView, this);
        rvList.setAdapter(momentAdapter);

        // Routes the adapter's OnItem events (reply to parent, reply to child, delete, parent
        // deleted) back to this activity.
        momentAdapter.setOnItemClick(this);

        srlRefresh.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {

        // Both extras are passed straight to the presenter; a missing extra reaches the request as
        // null.
        Intent intent = getIntent();
        c_id = intent.getStringExtra("intent_source_id");
        comment_id = intent.getStringExtra("intent_comment_id");
        //评论详情
        iPresenter.getActiveCommentDetailData(c_id, comment_id, page, limit);
    }

    /**
     * The back arrow closes the screen. The error text works as a retry button, but only for a
     * logged-in user.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                //错误点击事件
                if (!LoginUtil.isLogin()) {
                    //未登录处理
                    LoginUtil.goActivityLogin(this, this);
                    // A user who is not logged in is sent to the login screen and no request is
                    // made, so the error view stays visible.
                    return;
                }

                // Shows the loading overlay and resets to the first page before asking for the
                // detail again.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getActiveCommentDetailData(c_id, comment_id, page, limit);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Stores the layout that fired the refresh, so getActiveCommentDetailData can call
        // finishRefresh on it when the answer arrives.
        this.refreshlayout = refreshlayout;
        iPresenter.getActiveCommentDetailData(c_id, comment_id, page, limit);
    }

    @Override
    public void getError(String error) {
        // Logs the failure, then swaps the loading overlay for the error view so the user can tap
        // to retry.
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        // The loading overlay and the pull animation are cleared before the code is checked, so
        // they end for every response, including 502.
        isLoadingViewVisible(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }

        // Code 502 is handled as a lost session: the error view is shown, the user is logged out
        // and sent to login, and the method returns before any data is stored.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            //退出登录操作
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            return;
        }


        // The bean and count are stored before the success check, so a failed response with
        // another code still replaces the values from the previous load.
        mCommentBean = commentBean;
        total_num = totalNum;
        if (code == 0) {
            // Example: a totalNum of 3 gives the title 回复（3）, and the adapter is loaded with the
            // same count and comment.
            tvTopTitle.setText("回复（" + total_num + "）");
            isErrorViewVisible(View.GONE);
            momentAdapter.setNewData(totalNum, commentBean);
        } else {
            // Any code other than 0 or 502 shows the error view and puts the server message in a
            // centered toast.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        // Only code 0 changes local state; on any other code the list and the count stay as they
        // were and only the message is shown.
        if (code == 0) {

            // The new reply is appended to the list of the stored comment bean, and the same list
            // is set back on it. Example: with 3 replies shown, total_num becomes 4, the title
            // reads 回复（4）, and the adapter is told the new count.
            List<CommentChildBean> commentChildBeans = mCommentBean.getL2_comment();
            commentChildBeans.add(commentChildBean);
            mCommentBean.setL2_comment(commentChildBeans);
            total_num = total_num + 1;
            tvTopTitle.setText("回复（" + total_num + "）");
            momentAdapter.setNewData(total_num);

            // Stacking from the end and scrolling to the last adapter position brings the new
            // reply into view at the bottom. Integer.MIN_VALUE is LinearLayoutManager's marker for
            // no explicit offset, so it aligns the item by its own default.
            linearLayoutManager.setStackFromEnd(true);
            linearLayoutManager.scrollToPositionWithOffset(momentAdapter.getItemCount() - 1, Integer.MIN_VALUE);

        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /*取消refresh*/
    public void refreshUI() {
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }

    /**
     * Callers pass View.VISIBLE or View.GONE. The null check makes the call a no-op when the
     * overlay is not bound.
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

    @Override
    public void deleteParentDiscuss() {
        finish();
    }

    @Override
    public void deleteDiscuss(int l2_comment_total) {
        // The adapter supplies the count after a delete. Syncing total_num keeps the next reply
        // increment correct: for example 4 replies, one deleted, gives 3, and the next post shows
        // 4.
        total_num = l2_comment_total;
        tvTopTitle.setText("回复（" + l2_comment_total + "）");

    }

    @Override
    public void replayParentDiscuss(WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        // Replying to the top comment uses its own id as the parent and its author as the
        // recipient, with type 0 and a hint naming that author.
        showCommentWindow(commentBean.getComment_id(), commentBean.getCreate_uid(), 0, "回复 " + commentBean.getNick_name() + "：");
    }

    @Override
    public void replayChildDiscuss(CommentChildBean bean) {
        // Replying to a child reply uses the child's parent_id, so the new reply goes under the
        // same top comment, but it is addressed to the child's author.
        showCommentWindow(bean.getParent_id(), bean.getCreate_uid(), 0, "回复 " + bean.getNick_name() + "：");
    }

    /**
     * Opens a fresh input dialog for a reply under parentId to toUid. Unsent text is kept per
     * parent id, so reopening the same thread restores what was typed before.
     */
    private void showCommentWindow(final String parentId, final String toUid, int type, String hintStr) {
        // The draft is kept only when the dialog reopens for the same parent. Example: text typed
        // for parent A survives closing and reopening A, but opening B first clears it.
        if (!currentCommentId.equals(parentId)) {
            //不是同一个回复
            currentCommentContent = "";
        }

        currentCommentId = parentId;

        // A different dialog style is chosen when the device has a navigation bar.
        int themeRec = R.style.commentDialogStyle;
        if (DisplayUtils.isNavigationBarExist(this)) {
            themeRec = R.style.commentDialogStyle1;
        }

        // A new dialog is built on every call and prefilled with currentCommentContent, so the
        // saved draft reaches the user through its constructor.
        inputCommentDialog = new InputCommentDialog(this, this, themeRec, type, hintStr, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnPublishItem(String content) {

            }

            @Override
            public void setOnReplayItem(String content) {
                // Taps that NoFastClickUtils reports as too fast are ignored, which keeps a double
                // tap from posting the same reply twice.
                if (! NoFastClickUtils.isFastClick()) {

                    if (!TextUtils.isEmpty(content)) {
                        // The reply is sent with the screen's source id, then the dialog is
                        // closed. Clearing currentCommentId after the dismiss makes the next open
                        // treat any thread as new, so text saved by the dismiss callback is
                        // dropped.
                        iPresenter.addActiveCommentReplay(c_id, content, parentId, toUid);
                        inputCommentDialog.dismiss();
                        currentCommentId = "";
                    } else {
                        // Empty input only shows a toast; the dialog stays open and nothing is
                        // sent.
                        ToastsUtils.toastCenter(ActiveDiscussDetailActivity.this, "请输入内容~");
                    }
                }
            }

            @Override
            public void setOnDismissItem(String content) {
                // Whatever is in the box when the dialog closes becomes the draft that
                // showCommentWindow may restore for the same parent.
                currentCommentContent = content;

            }
        });
        inputCommentDialog.show();
    }


    /**
     * From here on, the IView callbacks belong to other screens that share the presenter contract;
     * this screen only needs the active-comment detail and reply callbacks above, so these bodies
     * are empty.
     */
    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    /**
     * The list of an activity's top-level comments is not shown on this screen, so the callback is
     * ignored.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * Top-level comments are not posted from this screen; replies arrive through
     * addActiveCommentReplay instead.
     */
    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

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
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * This is the competition version of the detail callback. This screen asks for the activity
     * version, so this one is left empty.
     */
    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    /**
     * This is the competition version of the reply callback; it is not used because replies here
     * go through addActiveCommentReplay.
     */
    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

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
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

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
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    /**
     * Article reply results have no place on this screen and are dropped.
     */
    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    /**
     * Search results are not shown here; the method does nothing, like the other callbacks around
     * it.
     */
    public void getSearchResultList(int code, String msg, int searchTotal, int competeCount, int activeCount, int questionCount, int articleCount, int pictureCount, int userCount, int videoCount, int bandCount, int topicCount, int lessonCount, int libraryCount, List<SearchCompeteBean.DataBean.ListBean> listCompete, List<SearchActiveBean.DataBean.ListBean> listActive, List<SearchQuestionBean.DataBean.ListBean> listQuestion, List<SearchArticleBean.DataBean.ListBean> listArticle, List<SearchPeopleBean.DataBean.ListBean> listUser, List<TikTokBean> listTiktok, List<SearchLessonBean.DataBean.ListBean> listAlumni, List<SearchLessonBean.DataBean.ListBean> listCourse, List<SearchBookBean.DataBean.ListBean> listLibrary, List<TopicBean> listTopic, List<SearchNewsBean.DataBean.ListBean> listNews) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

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

    /**
     * Question deletions do not concern this screen, so the last contract callback is also empty.
     */
    @Override
    public void deleteQuestion(int code, String msg) {

    }

}
