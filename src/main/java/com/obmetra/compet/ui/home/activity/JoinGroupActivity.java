package com.obmetra.compet.ui.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.JoinGroupAdapter;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 描述：加入交流群
 */
public class JoinGroupActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initView and used by initData, the retry click and refresh, so initView must run
     * before any of them.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Built by hand from sk_empty_layout, not bound by ButterKnife.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private JoinGroupAdapter joinGroupAdapter;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_join_group;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("加入交流群");
        // With a null parent, the layout params on the root of sk_empty_layout are not applied.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter is attached empty; rows arrive only through getCommunicationGroupList.
        joinGroupAdapter = new JoinGroupAdapter(this);
        rvList.setAdapter(joinGroupAdapter);
    }

    @Override
    protected void initData() {
        iPresenter.getCommunicationGroupList();
    }

    /**
     * Only the back arrow and the error view's retry text route here; any other id falls to
     * default and does nothing.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Hide the error and show loading before the request, because the response
                // callback hides loading again whether it succeeds or fails.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getCommunicationGroupList();
                break;
            default:
                break;
        }
    }

    /**
     * IContract.IView serves many screens. This one reacts only to getCommunicationGroupList and
     * getError, so every other callback below is left empty on purpose.
     */
    @Override
    public void addActiveComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int i, String s, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addArticleCommentReplay(int i, String s, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundShareCount(int i, String s, TextView textView) {

    }

    @Override
    public void addCompeteComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int i, String s, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addQuestionCommentReplay(int i, String s, CommentChildBean commentChildBean) {

    }

    @Override
    public void applyHelpOrganization(int i, String s) {

    }

    @Override
    public void bookPayOrder(int i, String s, String s1, String s2, WeChatBean weChatBean, String s3) {

    }

    @Override
    public void cancelCareActive(int i, String s) {

    }

    @Override
    public void cancelCareCompete(int i, String s) {

    }

    @Override
    public void cancelCareUser(int i, String s) {

    }

    @Override
    public void cancelLikeArticleComment(int i, String s) {

    }

    @Override
    public void cancelLikeQuestionComment(int i, String s) {

    }

    @Override
    public void careActive(int i, String s) {

    }

    @Override
    public void careCompete(int i, String s) {

    }

    @Override
    public void collectArticle(int i, String s) {

    }

    @Override
    public void collectQuestion(int i, String s) {

    }

    @Override
    public void competeTeamInfo(int i, String s, String s1, String s2, List<CompeteTeamBean.DataBean.EnterTeamsBean> list, List<CompeteTeamBean.DataBean.CreateTeamsBean> list1) {

    }

    @Override
    public void deleteArticle(int i, String s) {

    }

    @Override
    public void deleteArticleComment(int i, String s) {

    }

    @Override
    public void deleteQuestion(int i, String s) {

    }

    @Override
    public void deleteQuestionComment(int i, String s) {

    }

    @Override
    public void deleteTopic(int i, String s) {

    }

    @Override
    public void getActiveBanner(int i, String s, List<BannerBean> list) {

    }

    @Override
    public void getActiveCommentDetailData(int i, String s, int i1, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDetail(int i, String s, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> list, List<GuessLikeBean> list1, CompeteDetailBean.DataBean.OrganizerListBean organizerListBean, List<EnterDataBean> list2) {

    }

    @Override
    public void getActiveDiscussList(int i, String s, int i1, int i2, List<CommentBean> list) {

    }

    @Override
    public void getActiveList(int i, String s, List<ActiveBean.DataBean.ActiveListBean> list, int i1, int i2) {

    }

    @Override
    public void getActiveWonderfulCommentList(int i, String s, int i1, int i2, List<CommentBean> list) {

    }

    @Override
    public void getArticleDetail(int i, String s, ArticleDetailBean.DataBean.JournalBean journalBean) {

    }

    @Override
    public void getArticleDiscussList(int i, String s, int i1, int i2, List<CommentBean> list) {

    }

    @Override
    public void getArticleList(int i, String s, List<HomeArticleBean> list, int i1) {

    }

    @Override
    public void getCategoryData(int i, String s, List<CompeteCategoryBean.DataBean.ClassListBean> list) {

    }

    @Override
    public void getChooseToken(int i, String s, String s1) {

    }

    @Override
    public void getCityData(int i, List<HotCityBean.DataBean.CitysBean> list) {

    }

    @Override
    public void getCompanyDetail(int i, String s, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> list) {

    }

    @Override
    public void getCompeteCommentDetailData(int i, String s, int i1, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDetail(int i, String s, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> list, CompeteDetailBean.DataBean.OrganizerListBean organizerListBean, List<EnterDataBean> list1, AlumniDataBean alumniDataBean, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int i, String s, int i1, int i2, List<CommentBean> list) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int i, String s, int i1, int i2, List<CommentBean> list) {

    }

    @Override
    public void getCompetitionList(int i, String s, List<NewContest> list, String s1, String s2, String s3, String s4, int i1) {

    }

    @Override
    public void getCompetitionSubjectList(int i, String s, List<CompetitionSubjectBean.ListsBean> list) {

    }

    @Override
    public void getGuideAd(int i, String s) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int i, String s) {

    }

    @Override
    public void getHomeCareList(int i, String s, List<HomeCareBean.DataBean.ListBean> list, int i1, int i2, String s1, int i3, boolean b, List<HomeCareBean.DataBean.RecommendFocusBean> list1) {

    }

    @Override
    public void getHomeData(int i, String s, List<HomeDataBean.DataBean.TopBannerBean> list, List<IndexIconBean> list1, List<HomeDataBean.DataBean.HotWatchBean> list2, List<HomeDataBean.DataBean.EnterUserBean> list3, List<HomeDataBean.DataBean.HotActivityBean> list4, List<HomeDataBean.DataBean.EnterUserBean> list5, List<HomeDataBean.DataBean.RecommendJournalBean> list6, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.SquareTopicBean> list7, List<HomeDataBean.DataBean.RecommendCourseBean> list8, List<OrganizerListBean> list9, int i1, int i2, List<HomeArticleBean> list10, int i3, int i4, String s1, String s2, String s3, int i5, String s4, String s5, String s6, List<HomeDataBean.DataBean.WebIndexData> list11, List<HomeDataBean.DataBean.WebIndexData> list12, HomeDataBean.DataBean.ServerListBean serverListBean, HomeDataBean.DataBean.JobListBean jobListBean, HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getHotLabel(int i, String s, List<HotSearchClassBean.DataBean.ListBean> list) {

    }

    @Override
    public void getHotSearchData(int i, String s, List<HotSearchBean.DataBean.ListBean> list, List<HotSearchBookBean.DataBean.ListBean> list1) {

    }

    @Override
    public void getHotelList(int i, String s, List<HotelBean> list) {

    }

    @Override
    public void getInternship(int i, String s, List<InternShipBean.DataBean.ListBean> list, int i1) {

    }

    @Override
    public void getJobDetail(int i, String s, JobDetailBean.DataBean data) {

    }

    @Override
    public void getJoinFriendList(int i, String s, List<FansOrCareBean> list, int i1) {

    }

    @Override
    public void getKongMore(int i, String s, List<KongMoreBean.DataBean.ListBean> list) {

    }

    @Override
    public void getLikeSearch(int i, String s, List<String> list, String s1) {

    }

    @Override
    public void getLinkUs(int i, String s, String s1, String s2) {

    }

    @Override
    public void getMoreArticleList(int i, String s, List<HomeArticleBean> list, int i1) {

    }

    @Override
    public void getNoticeOrNewsDetail(int i, String s, NoticeOrNewsDetailBean.DataBean dataBean) {

    }

    @Override
    public void getQiNiuToken(int i, String s, String s1, String s2, String s3) {

    }

    @Override
    public void getQuestionAnswerList(int i, String s, List<QuestionBean.DataBean.ThreadListBean> list, int i1) {

    }

    @Override
    public void getQuestionDetail(int i, String s, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBean) {

    }

    @Override
    public void getQuestionDiscussList(int i, String s, int i1, int i2, List<CommentBean> list) {

    }

    @Override
    public void getSearchActiveBanner(int i, String s, List<BannerBean> list) {

    }

    @Override
    public void getSearchResultList(int i, String s, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, List<SearchCompeteBean.DataBean.ListBean> list, List<SearchActiveBean.DataBean.ListBean> list1, List<SearchQuestionBean.DataBean.ListBean> list2, List<SearchArticleBean.DataBean.ListBean> list3, List<SearchPeopleBean.DataBean.ListBean> list4, List<TikTokBean> list5, List<SearchLessonBean.DataBean.ListBean> list6, List<SearchLessonBean.DataBean.ListBean> list7, List<SearchBookBean.DataBean.ListBean> list8, List<TopicBean> list9, List<SearchNewsBean.DataBean.ListBean> list10) {

    }

    @Override
    public void getSeeMore(int i, String s, String s1, String s2) {

    }

    @Override
    public void getTakeATestList(int i, String s, List<TakeATestBean.DataBean.ListBean> list) {

    }

    @Override
    public void getTourData(int i, String s, List<TourBean> list, List<SpotBean> list1, List<TravelBean> list2, List<HotelBean> list3) {

    }

    @Override
    public void getTourList(int i, String s, List<TourBean> list) {

    }

    @Override
    public void getTravelList(int i, String s, List<SpotBean> list, List<TravelBean> list1) {

    }

    @Override
    public void goCareUser(int i, String s) {

    }

    @Override
    public void goShortVideoLike(int i, String s) {

    }

    @Override
    public void goTopicLike(int i, String s) {

    }

    @Override
    public void isTeamMember(int i, String s, boolean b) {

    }

    @Override
    public void likeArticleComment(int i, String s) {

    }

    @Override
    public void likeQuestionComment(int i, String s) {

    }

    @Override
    public void loginSendCoin(int i, String s) {

    }

    @Override
    public void organizerCareList(int i, String s, int i1, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int i, String s, int i1, List<OrganizerListBean> list) {

    }

    @Override
    public void payCompeteAndActive(int i, String s, String s1, String s2, WeChatBean weChatBean) {

    }

    @Override
    public void recordNeccsInfo(int i, String s, String s1) {

    }

    @Override
    public void removeTeamMember(int i, String s) {

    }

    @Override
    public void sendCV(int i, String s) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int i, String s) {

    }

    @Override
    public void setCompeteCalendarRemind(int i, String s) {

    }

    @Override
    public void uninterestedTopic(int i, String s) {

    }

    @Override
    public void unCollectArticle(int i, String s) {

    }

    @Override
    public void unCollectQuestion(int i, String s) {

    }

    /**
     * Shows the error panel with the presenter's message. The loading view is not touched here.
     */
    @Override
    public void getError(String msg) {
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(msg);
    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> list) {
        // Loading is hidden first so it ends on both the success and the failure branch.
        isLoadingViewVisible(View.GONE);
        // A code of 0 means success; any other value is treated as failure and msg is shown.
        if (code == 0){
            // setNewData replaces the adapter's whole data set, so a refresh never appends
            // duplicates.
            joinGroupAdapter.setNewData(list);
        }else {
            // On failure the old rows stay in the adapter, and the error panel plus a centred
            // toast report msg.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * The null check stops a late presenter callback from failing if the bound view fields have
     * already been cleared.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * A refresh repeats the same full request as initData; it takes no page or offset.
     */
    @Override
    public void onRecyclerViewRefresh() {
        iPresenter.getCommunicationGroupList();
    }

    /**
     * Load-more does nothing, because the group list arrives in a single response.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }
}
