/*
 * Shows one competition discussion comment with all its replies, and lets the user reply to that
 * comment or to any reply under it. initView wires a PresenterImpl, the reply adapter and
 * pull-to-refresh to this activity; initData then reads the competition and comment ids from the
 * Intent and asks the presenter for the detail. The result comes back through
 * getCompeteCommentDetailData, which fills the adapter. Reply taps from the adapter open an
 * InputCommentDialog that keeps an unsent draft per parent comment, and a successful send returns
 * through addCompeteCommentReplay, which appends the reply to the comment held in mCommentBean.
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
import com.obmetra.compet.ui.home.adapter.CompeteDiscussReplayDetailAdapter;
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
 * 功能描述：回复管理界面
 */
public class CompeteDiscussDetailActivity extends BaseActivity implements IContract.IView, CompeteDiscussReplayDetailAdapter.OnItem, OnRefreshListener {
    /**
     * Butter Knife fills these fields from the layout ids; the two visibility helpers further down
     * still null-check the loading and error containers before touching them.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Created in initView with this activity as its view, so every request result arrives back as
     * one of the IContract.IView callbacks below.
     */
    private IContract.IPresenter iPresenter;
    private CompeteDiscussReplayDetailAdapter momentAdapter;
    private GoodView goodView;
    /**
     * The page stays at 1 and nothing in this class changes it, so each load, retry and refresh
     * requests the same first page.
     */
    private int page = 1;
    /**
     * With a limit of 1000 the whole reply list is meant to arrive in one request, which is why
     * there is no load-more handling here.
     */
    private int limit = 1000;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Both ids come from the Intent in initData and are reused unchanged for every reload; c_id is
     * also sent with each new reply.
     */
    private String c_id;
    private String comment_id;
    /**
     * Only set when the user pulls to refresh, so after the initial load it is still null and the
     * result callbacks skip finishing a refresh.
     */
    private RefreshLayout refreshlayout;
    /**
     * The parent comment from the last detail response; addCompeteCommentReplay appends new
     * replies to its l2_comment list, so a detail response must have arrived before a reply
     * succeeds.
     */
    private WonderfulDiscussDetailBean.DataBean.CommentBean mCommentBean;
    /**
     * Reply count shown in the title, first set from the server total and then kept in step
     * locally by adding replies and by deleteDiscuss.
     */
    private int total_num;
    /**
     * Parent id of the comment the open or last-closed reply dialog targets; together with
     * currentCommentContent it keeps an unsent draft, which is dropped once the target changes.
     */
    private String currentCommentId = "";
    private String currentCommentContent = "";
    private InputCommentDialog inputCommentDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_replay_discuss;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initData runs, because initData sends the first request
        // through it.
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("回复");
        goodView = new GoodView(this);
        // GoodView is given the selected-like icon and handed to the adapter, which shows it when
        // a like is tapped.
        goodView.setImage(R.mipmap.icon_comment_like_select);
        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity, and setOnItemClick registers it as the OnItem
        // listener, so reply taps on the parent or on a child come back to replayParentDiscuss and
        // replayChildDiscuss.
        momentAdapter = new CompeteDiscussReplayDetailAdapter(goodView, this);
        rvList.setAdapter(momentAdapter);
        momentAdapter.setOnItemClick(this);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The extras are read by key; if either is missing the request is still sent, with a null
        // id.
        Intent intent = getIntent();
        c_id = intent.getStringExtra("intent_source_id");
        comment_id = intent.getStringExtra("intent_comment_id");
        // First load of the comment and its replies; the loading view is not switched on here, but
        // the result callback always hides it.
        iPresenter.getCompeteCommentDetailData(c_id, comment_id, page, limit);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Retry from the error page: a logged-out user is sent to login instead, and the
            // request is not repeated until the button is tapped again.
            case R.id.tv_error:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The loading view is shown before the request so that getCompeteCommentDetailData
                // or getError can hide it again when the answer comes.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getCompeteCommentDetailData(c_id, comment_id, page, limit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The layout is kept so the async result can call finishRefresh on it; the reload then
        // requests the same first page again.
        this.refreshlayout = refreshlayout;
        iPresenter.getCompeteCommentDetailData(c_id, comment_id, page, limit);
    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {
        // Runs for every code, so the loading view and the pull-to-refresh spinner are stopped
        // before the result is judged.
        isLoadingViewVisible(View.GONE);
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }
        // Code 502 is handled as a lost login: the error page is shown, the session is logged out
        // and the login screen opened, and the returned bean is not stored.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        // Bean and total are stored for every code except 502, even when the code signals failure
        // and the list is not shown.
        this.mCommentBean = commentBean;
        this.total_num = totalNum;
        if(code == 0){
            // On success the title carries the count, for example a totalNum of 12 gives 回复（12）,
            // and the adapter gets both the count and the whole comment.
            tvTopTitle.setText("回复（" + totalNum + "）");
            isErrorViewVisible(View.GONE);
            momentAdapter.setNewData(totalNum,commentBean);
        }else{
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        if (code == 0) {
            // The list from the loaded comment is changed in place and set back on it, so the
            // adapter, which was given this comment earlier, sees the new reply after setNewData.
            List<CommentChildBean> l2_comment = mCommentBean.getL2_comment();
            l2_comment.add(commentChildBean);
            mCommentBean.setL2_comment(l2_comment);
            // The count is raised locally instead of reloading from the server, for example from
            // 12 to 13, and the title and adapter are updated with it.
            total_num++;
            tvTopTitle.setText("回复（" + total_num + "）");
            momentAdapter.setNewData(total_num);
            // Stacking from the end and scrolling to the last adapter position brings the newly
            // appended reply into view at the bottom of the list.
            linearLayoutManager.setStackFromEnd(true);
            // Integer.MIN_VALUE is the offset LinearLayoutManager treats as no offset given, so
            // the last item is only scrolled into view rather than set at a fixed pixel position.
            linearLayoutManager.scrollToPositionWithOffset(momentAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        refreshUI();
        //没数据，显示错误页
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }


    /**
     * Checks isRefreshing first so a refresh that was already finished by an earlier callback is
     * not finished a second time.
     */
    public void refreshUI() {
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }

    //控制请求加载中
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    //控制错误页显示
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    /**
     * This screen only sends the comment-detail and add-reply requests, so results belonging to
     * other screens are left empty in this class.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void deleteParentDiscuss() {
        finish();
    }

    @Override
    public void deleteDiscuss(int total_num) {
        this.total_num = total_num;
        tvTopTitle.setText("回复（" + total_num + "）");
    }

    @Override
    public void replayParentDiscuss(WonderfulDiscussDetailBean.DataBean.CommentBean mCommentBean) {
        showCommentWindow(mCommentBean.getComment_id(), mCommentBean.getCreate_uid(), 0, "回复 " + mCommentBean.getNick_name() + "：");
    }

    @Override
    public void replayChildDiscuss(CommentChildBean mCommentChildBean) {
        showCommentWindow(mCommentChildBean.getParent_id(), mCommentChildBean.getCreate_uid(), 0, "回复 " + mCommentChildBean.getNick_name() + "：");
    }

    //回复编辑框弹框
    private void showCommentWindow(String parent_id, String touid, int source_type, String hint) {
        // Drafts are kept per parent id: text typed for comment A and dismissed is offered again
        // when A is reopened, but opening B clears it; two children of the same parent share one
        // parent id and so share the draft.
        if (!currentCommentId.equals(parent_id)) {
            //换了回复对象，清空上次未发送的内容
            currentCommentContent = "";
        }
        currentCommentId = parent_id;
        // The dialog style is picked by whether a navigation bar is present on the device.
        int styleId = DisplayUtils.isNavigationBarExist(this) ? R.style.commentDialogStyle1 : R.style.commentDialogStyle;
        // A new dialog is built on each call and prefilled with the kept draft, so the previous
        // dialog instance is simply replaced in the field.
        inputCommentDialog = new InputCommentDialog(CompeteDiscussDetailActivity.this, this, styleId, source_type, hint, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String content) {
                // Taps that NoFastClickUtils reports as fast clicks are dropped, so a double tap
                // on send does not post the same reply twice.
                if (!NoFastClickUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(content)) {
                        // The reply is sent under the same competition id as the detail request;
                        // its result comes back in addCompeteCommentReplay.
                        iPresenter.addCompeteCommentReplay(c_id, content, parent_id, touid);
                        inputCommentDialog.dismiss();
                        // Clearing the id means the next showCommentWindow call sees a different
                        // target and clears the kept text, so sent text is not offered again
                        // unless the next parent id is itself empty.
                        currentCommentId = "";
                    } else {
                        ToastsUtils.toastCenter(CompeteDiscussDetailActivity.this, "请输入内容~");
                    }
                }
            }

            @Override
            public void setOnPublishItem(String content) {

            }

            @Override
            public void setOnDismissItem(String currentContent) {
                // Whatever is left in the box on dismiss becomes the draft that the next dialog
                // for the same parent is prefilled with.
                currentCommentContent = currentContent;
            }
        });
        inputCommentDialog.show();
    }

    /**
     * Upload token results are not needed by this screen and are ignored.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    /**
     * Home feed data is left empty here; this activity only implements it because IContract.IView
     * declares it.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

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

    /**
     * Search results arrive through this callback on other screens; here it stays empty.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    /**
     * The activity variant of the comment-detail result is left empty; this screen asks only for
     * the competition variant.
     */
    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    /**
     * Replies to activity comments come back here on other screens; this one handles only
     * addCompeteCommentReplay.
     */
    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    /**
     * Article comment results are left empty on this screen.
     */
    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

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
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    /**
     * Question comment callbacks are left empty here as well.
     */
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
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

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
    public void deleteQuestion(int code, String msg) {

    }

    /**
     * The share-count result, with the TextView it would update, is ignored on this screen.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    /**
     * Payment callbacks are left empty because this screen starts no order.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * Last contract callback; like the others outside comment detail and reply, it does nothing on
     * this screen.
     */
    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }
}
