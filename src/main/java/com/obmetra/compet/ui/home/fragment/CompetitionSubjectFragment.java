package com.obmetra.compet.ui.home.fragment;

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
import com.obmetra.compet.ui.home.adapter.CompetitionSubjectAdapter;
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

/**
 * 竞赛专题界面
 */

public class CompetitionSubjectFragment extends BaseFragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView {
    private CompetitionSubjectAdapter competitionAdapter;
    //数据的页数
    private int page = 1, limit = 10;
    /**
     * Created in initView. initData, the retry click and every response handler call it, so
     * initView has to run before any of them.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Fields filled by ButterKnife cannot be private. They may be null once the bindings are
     * cleared, which is why the helpers below check for null.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * A placeholder built in code rather than from the bound layout. It is passed to the list as
     * its empty view.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_competition_subject_layout;
    }

    @Override
    protected void initView(View view) {
        // Inflated without a parent, so the layout params of the XML root are not applied.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        //暂无相关竞赛专题~
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关竞赛专题~");

        iPresenter = new PresenterImpl(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        competitionAdapter = new CompetitionSubjectAdapter(getActivity());
        rvList.setAdapter(competitionAdapter);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        // Load-more is off. The whole subject list comes in one response, so
        // onRecyclerViewLoadMore stays empty and page is never advanced.
        rvList.setLoadMoreEnabled(false);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * First load. It does not show the loading view itself; only the retry click below does that.
     */
    @Override
    protected void initData() {
        page = 1;
        // Every request in this class passes page 1 and the same limit and "4". Keep all four call
        // sites in step if any argument changes.
        iPresenter.getCompetitionSubjectList(1, limit, "4");
    }

    /**
     * Retry from the error view. The loading view shown here is hidden again when
     * getCompetitionSubjectList receives any response code. getError leaves it as it is.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getCompetitionSubjectList(1, limit, "4");
        }
    }

    /*******************************************  网络请求  *********************************************/

    @Override
    public void onRecyclerViewRefresh() {
        // Sends an analytics event on every pull-to-refresh, before the reload is requested.
        MobclickAgent.onEvent(getActivity(), "home_competition_enter");
        page = 1;
        iPresenter.getCompetitionSubjectList(1, limit, "4");
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Network failure path. It only ends the pull-refresh indicator and logs the message. The
     * list, the loading view and the error view are left unchanged.
     */
    @Override
    public void getError(String s) {
        refreshUI();
        Log.d("请求失败", s);
    }

    /**
     * i is the response code and msg is shown to the user on every path except 200. 1001 and 1003
     * are handled as login problems, 200 as success, and any other code only shows a toast.
     */
    @Override
    public void getCompetitionSubjectList(int i, String msg, List<CompetitionSubjectBean.ListsBean> listsBeans) {
        // The loading view is hidden and the refresh indicator stopped for every code, before
        // branching, so no outcome leaves them running.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (i == 1003 || i == 1001) {//登录相关
            // Logs out, opens login from this fragment and shows the message. It then reloads
            // straight away, without waiting for login to finish. Each 1001/1003 reply therefore
            // triggers one more request.
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            page = 1;
            iPresenter.getCompetitionSubjectList(1, limit, "4");
        } else if (i == 200) {//返回数据成功
            // The error view is hidden only on success. Other codes leave it in whatever state it
            // was.
            isErrorViewVisible(View.GONE);
            // Replaces the whole list with this response, which matches the single-page loading
            // set up in initView.
            competitionAdapter.setNewData(listsBeans);
            // Marks the list as complete, because there is never a second page to fetch.
            if (rvList != null) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // The list keeps its previous contents. Only the toast reports the failure.
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    //刷新UI
    public void refreshUI() {
        // rvList is set to null in onDestroy, and a response can still arrive after that. The
        // check makes the call a no-op then.
        if (rvList != null) {
            // Only one indicator is ended per call. Loading is checked first; it cannot be active
            // here while load-more is disabled.
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Destroying and clearing the list makes refreshUI skip it if a response comes back late.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**************************************   页面顶部的加载和错误    *******************************************/

    private void isLoadingViewVisible(int isShow) {//加载view显示
        // Guards against the bindings having been cleared before a late response or click reaches
        // here.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isShow);
        }
    }

    private void isErrorViewVisible(int isShow) {//错误view显示
        if (llErrorView != null) {
            llErrorView.setVisibility(isShow);
        }
    }

    /**
     * This screen only issues the subject-list request. The IContract.IView callbacks from here on
     * exist to satisfy the interface and do nothing.
     */
    @Override
    public void getQiNiuToken(int i, String s, String s1, String s2, String s3) {

    }

    @Override
    public void bookPayOrder(int i, String s, String s1, String s2, WeChatBean weChatBean, String s3) {

    }

    @Override
    public void recordNeccsInfo(int i, String s, String s1) {

    }

    @Override
    public void getHomeData(int i, String s, List<HomeDataBean.DataBean.TopBannerBean> list, List<IndexIconBean> list1, List<HomeDataBean.DataBean.HotWatchBean> list2, List<HomeDataBean.DataBean.EnterUserBean> list3, List<HomeDataBean.DataBean.HotActivityBean> list4, List<HomeDataBean.DataBean.EnterUserBean> list5, List<HomeDataBean.DataBean.RecommendJournalBean> list6, HomeDataBean.DataBean.HotListBean hotListBean, List<HomeDataBean.DataBean.SquareTopicBean> list7, List<HomeDataBean.DataBean.RecommendCourseBean> list8, List<OrganizerListBean> list9, int i1, int i2, List<HomeArticleBean> list10, int i3, int i4, String s1, String s2, String s3, int i5, String s4, String s5, String s6, List<HomeDataBean.DataBean.WebIndexData> list11, List<HomeDataBean.DataBean.WebIndexData> list12, HomeDataBean.DataBean.ServerListBean serverListBean, HomeDataBean.DataBean.JobListBean jobListBean, HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getCategoryData(int i, String s, List<CompeteCategoryBean.DataBean.ClassListBean> list) {

    }

    @Override
    public void getCompetitionList(int i, String s, List<NewContest> list, String s1, String s2, String s3, String s4, int i1) {

    }

    @Override
    public void getCompeteDetail(int i, String s, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBeans, List<GuessLikeBean> list, CompeteDetailBean.DataBean.OrganizerListBean organizerListBeans, List<EnterDataBean> list1, AlumniDataBean alumniDataBeans, AdvertFloatBean advertFloatBeans) {

    }

    @Override
    public void careCompete(int i, String s) {

    }

    @Override
    public void cancelCareCompete(int i, String s) {

    }

    @Override
    public void loginSendCoin(int i, String s) {

    }

    @Override
    public void getActiveList(int i, String s, List<ActiveBean.DataBean.ActiveListBean> list, int i1, int i2) {

    }

    @Override
    public void getActiveBanner(int i, String s, List<BannerBean> list) {

    }

    @Override
    public void getArticleList(int i, String s, List<HomeArticleBean> list, int i1) {

    }

    @Override
    public void getMoreArticleList(int i, String s, List<HomeArticleBean> list, int i1) {

    }

    @Override
    public void getCompanyDetail(int i, String s, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> list) {

    }

    @Override
    public void getInternship(int i, String s, List<InternShipBean.DataBean.ListBean> list, int i1) {

    }

    @Override
    public void getJobDetail(int i, String s, JobDetailBean.DataBean dataBean) {

    }

    @Override
    public void sendCV(int i, String s) {

    }

    @Override
    public void getTravelList(int i, String s, List<SpotBean> list, List<TravelBean> list1) {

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
    public void getHotelList(int i, String s, List<HotelBean> list) {

    }

    @Override
    public void getCityData(int i, List<HotCityBean.DataBean.CitysBean> list) {

    }

    @Override
    public void getKongMore(int i, String s, List<KongMoreBean.DataBean.ListBean> list) {

    }

    @Override
    public void uninterestedTopic(int i, String s) {

    }

    @Override
    public void addBackgroundShareCount(int i, String s, TextView shareTxt) {

    }

    @Override
    public void getSeeMore(int i, String s, String url, String title) {

    }

    @Override
    public void isTeamMember(int i, String s, boolean signUpOrCreateTeam) {

    }

    @Override
    public void getLinkUs(int i, String s, String url, String title) {

    }

    @Override
    public void payCompeteAndActive(int i, String s, String s1, String s2, WeChatBean weChatBean) {

    }

    @Override
    public void organizerRecommendList(int i, String s, int total, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerCareList(int i, String s, int total, List<OrganizerListBean> list) {

    }

    @Override
    public void applyHelpOrganization(int i, String s) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int i, String s) {

    }

    @Override
    public void getCommunicationGroupList(int i, String s, List<GroupBean.DataBean.ListBean> list) {

    }

    @Override
    public void getNoticeOrNewsDetail(int i, String s, NoticeOrNewsDetailBean.DataBean dataBean) {

    }

    @Override
    public void getCompeteDiscussList(int i, String s, int page, int limit, List<CommentBean> list) {

    }

    @Override
    public void getArticleDiscussList(int i, String s, int page, int limit, List<CommentBean> list) {

    }

    @Override
    public void getQuestionDiscussList(int i, String s, int page, int limit, List<CommentBean> list) {

    }

    @Override
    public void getActiveDiscussList(int i, String s, int page, int limit, List<CommentBean> list) {

    }

    @Override
    public void addCompeteComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addArticleComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addQuestionComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addActiveComment(int i, String s, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int i, String s, CommentChildBean commentBean) {

    }

    @Override
    public void addArticleCommentReplay(int i, String s, CommentChildBean commentBean) {

    }

    @Override
    public void addQuestionCommentReplay(int i, String s, CommentChildBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int i, String s, CommentChildBean commentBean) {

    }

    @Override
    public void getSearchActiveBanner(int i, String s, List<BannerBean> list) {

    }

    @Override
    public void getSearchResultList(int i, String s, int total, int competeTotal, int activeTotal, int userTotal, int journalTotal, int queNum, int industryJournalTotal, int subjectJournalTotal, int courseTotal, int bookTotal, int topicTotal, List<SearchCompeteBean.DataBean.ListBean> list, List<SearchActiveBean.DataBean.ListBean> listBeans, List<SearchQuestionBean.DataBean.ListBean> listBeans1, List<SearchArticleBean.DataBean.ListBean> listBeans2, List<SearchPeopleBean.DataBean.ListBean> listBeans3, List<TikTokBean> listBeans4, List<SearchLessonBean.DataBean.ListBean> listBeans5, List<SearchLessonBean.DataBean.ListBean> listBeans6, List<SearchBookBean.DataBean.ListBean> listBeans7, List<TopicBean> listBeans8, List<SearchNewsBean.DataBean.ListBean> lists) {

    }

    @Override
    public void getHotSearchData(int i, String s, List<HotSearchBean.DataBean.ListBean> listBeans, List<HotSearchBookBean.DataBean.ListBean> listBeans1) {

    }

    @Override
    public void getHotLabel(int i, String s, List<HotSearchClassBean.DataBean.ListBean> listBean) {

    }

    @Override
    public void getLikeSearch(int i, String s, List<String> list, String s1) {

    }

    @Override
    public void collectArticle(int i, String s) {

    }

    @Override
    public void unCollectArticle(int i, String s) {

    }

    @Override
    public void likeArticleComment(int i, String s) {

    }

    @Override
    public void cancelLikeArticleComment(int i, String s) {

    }

    @Override
    public void deleteArticleComment(int i, String s) {

    }

    @Override
    public void getArticleDetail(int i, String s, ArticleDetailBean.DataBean.JournalBean journalBeans) {

    }

    @Override
    public void collectQuestion(int i, String s) {

    }

    @Override
    public void unCollectQuestion(int i, String s) {

    }

    @Override
    public void likeQuestionComment(int i, String s) {

    }

    @Override
    public void cancelLikeQuestionComment(int i, String s) {

    }

    @Override
    public void deleteQuestionComment(int i, String s) {

    }

    @Override
    public void deleteArticle(int i, String s) {

    }

    @Override
    public void deleteQuestion(int i, String s) {

    }

    @Override
    public void deleteTopic(int i, String s) {

    }

    @Override
    public void getQuestionDetail(int i, String s, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBeans) {

    }

    @Override
    public void getQuestionAnswerList(int i, String s, List<QuestionBean.DataBean.ThreadListBean> list, int threadTotal) {

    }

    @Override
    public void getActiveDetail(int i, String s, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBeans, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUserBeans, List<GuessLikeBean> list, CompeteDetailBean.DataBean.OrganizerListBean organizerListBeans, List<EnterDataBean> enterDataBeans) {

    }

    @Override
    public void cancelCareActive(int i, String s) {

    }

    @Override
    public void careActive(int i, String s) {

    }

    @Override
    public void goTopicLike(int i, String s) {

    }

    @Override
    public void goCareUser(int i, String s) {

    }

    @Override
    public void cancelCareUser(int i, String s) {

    }

    @Override
    public void setCompeteCalendarRemind(int i, String s) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int i, String s) {

    }

    @Override
    public void getCompeteCommentDetailData(int i, String s, int contestId, WonderfulDiscussDetailBean.DataBean.CommentBean commentBeans) {

    }

    @Override
    public void getActiveCommentDetailData(int i, String s, int activeId, WonderfulDiscussDetailBean.DataBean.CommentBean commentBeans) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int i, String s, int page, int limit, List<CommentBean> list) {

    }

    @Override
    public void getActiveWonderfulCommentList(int i, String s, int page, int limit, List<CommentBean> list) {

    }

    @Override
    public void getHomeCareList(int i, String s, List<HomeCareBean.DataBean.ListBean> listsBeans, int recommendFlag, int isFocusTotal, String zhiyinGroupId, int zhiyinGroupCount, boolean isZhiyinGroupDefineTitle, List<HomeCareBean.DataBean.RecommendFocusBean> recommendBeans) {

    }

    @Override
    public void getJoinFriendList(int i, String s, List<FansOrCareBean> list, int total) {

    }

    @Override
    public void goShortVideoLike(int i, String s) {

    }

    @Override
    public void getChooseToken(int i, String s, String s1) {

    }

    @Override
    public void competeTeamInfo(int i, String s, String s1, String s2, List<CompeteTeamBean.DataBean.EnterTeamsBean> list, List<CompeteTeamBean.DataBean.CreateTeamsBean> list1) {

    }

    @Override
    public void removeTeamMember(int i, String s) {

    }

    @Override
    public void getGuideAd(int i, String s) {

    }

}
