package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.SavePictureScanDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.SpotAdapter;
import com.obmetra.compet.ui.home.adapter.TravelAdapter;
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
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

import java.util.List;

/**
 * 旅游路线页面
 */
public class TravelListActivity extends BaseActivity implements IContract.IView, SpotAdapter.OnItem, TravelAdapter.OnItem, SavePictureScanDialog.OnItem {
    /**
     * Created in initView. initData and the retry button both call it, so it must exist before
     * either of them runs.
     */
    private IContract.IPresenter iPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rv_spot_list)
    RecyclerView rv_spot_list;

    @BindView(R.id.rv_travel_list)
    RecyclerView rv_travel_list;

    @BindView(R.id.ll_spot_module)
    LinearLayout ll_spot_module;

    @BindView(R.id.ll_travel_module)
    LinearLayout ll_travel_module;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Built in initData. setOnItem and savePicture both dereference it, so neither may be used
     * before initData has run.
     */
    private SavePictureScanDialog savePictureScanDialog;//分享和扫码或保存图片弹窗

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_travel_list;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("旅游路线");
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The answer comes back through getTravelList when there is a response, or through
        // getError on failure. Both hide the loading view.
        iPresenter.getTravelList();

        //初始化分享和扫码或保存图片弹窗
        savePictureScanDialog = new SavePictureScanDialog(this)
                .builder()
                .setCancelable(true);
        // Dialog actions call back into this activity, for example savePicture.
        savePictureScanDialog.setOnItemClick(this);

        // Two columns. Vertical scrolling is turned off, so the grid never scrolls by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_travel_list.setLayoutManager(gridLayoutManager);

        // A second manager is needed because a RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_spot_list.setLayoutManager(gridLayoutManager2);
    }


    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here. Any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;

            // Retry sends the same request again and shows the loading view. The error view stays
            // up until a callback hides it.
            case R.id.tv_error:
                iPresenter.getTravelList();
                isLoadingViewVisible(View.VISIBLE);
                break;
        }
    }

    //景点和旅游线路条目点击回调
    @Override
    public void setOnItem(int type, String imgUrl, String linkUrl) {
        // Item taps from both adapters land here. Type 1 shows the image in the save/scan dialog.
        // Every other type opens linkUrl through an ACTION_VIEW intent.
        if (type == 1) {
            savePictureScanDialog
                    .setImage(imgUrl)
                    .show();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
        }
    }

    //获取旅游路线列表回调
    @Override
    public void getTravelList(int code, String message, List<SpotBean> spotList, List<TravelBean> travelList) {
        // Both overlays are hidden first. The error view comes back only for a non-200 code.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        if (code == 200) {

            isErrorViewVisible(View.GONE);

            // On code 200 both lists must be non-null, because size() is called on them. An empty
            // list hides its whole module.
            if (spotList.size() == 0) {
                ll_spot_module.setVisibility(View.GONE);
            } else {
                ll_spot_module.setVisibility(View.VISIBLE);
                // Each successful response replaces the previous adapter, and the click callback
                // is attached right after it.
                SpotAdapter spotAdapter = new SpotAdapter(TravelListActivity.this, spotList);
                rv_spot_list.setAdapter(spotAdapter);
                spotAdapter.setOnItemClick(this);
            }

            if (travelList.size() == 0) {
                ll_travel_module.setVisibility(View.GONE);
            } else {
                ll_travel_module.setVisibility(View.VISIBLE);
                TravelAdapter travelAdapter = new TravelAdapter(TravelListActivity.this, travelList);
                rv_travel_list.setAdapter(travelAdapter);
                travelAdapter.setOnItemClick(this);
            }

        } else {
            // For a non-200 code the modules keep whatever an earlier response showed. Only the
            // error view and its message change.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
        }
    }

    /**
     * The null check covers callbacks that arrive while the bound fields are null, either before
     * binding or after it is cleared.
     */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    @Override
    public void savePicture() {
        // A return of 0 ends here. The later permission result does not resume the save, so the
        // user has to tap again.
        int permissionInt = PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (permissionInt == 0) {
            return;
        }

        savePictureScanDialog.savePicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNeed, int[] permissionResult) {
        super.onRequestPermissionsResult(requestCode, permissionNeed, permissionResult);

        // An empty result array arrives when the request is interrupted, and nothing is shown
        // then.
        if (permissionResult.length == 0) {
            return;
        }

        // Only the first result is checked. A denial
        // for any requestCode shows a dialog whose text is looked up by that code.
        if (permissionResult[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this)
                    .builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // The negative button has no action of its own.
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the app's system settings so the user can grant the permission
                            // there.
                            PermissionDialogUtil.goToAppSetting(TravelListActivity.this);
                        }
                    }).show();
        }
    }

    /**
     * This screen only calls getTravelList, so the remaining IContract.IView callbacks are left
     * empty.
     */
    @Override
    public void loginSendCoin(int code, String message) {

    }

    @Override
    public void getTourList(int code, String message, List<TourBean> tourList) {

    }

    /**
     * On the failure path tvErrorMessage is not updated, so it keeps whatever message was set
     * last.
     */
    @Override
    public void getError(String message) {
        Log.d("请求失败", message);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getLinkUs(int code, String message, String public_id, String qq) {

    }

    @Override
    public void getChooseToken(int code, String message, String token) {

    }

    @Override
    public void getSeeMore(int code, String message, String bookId, String classId) {

    }

    @Override
    public void goCareUser(int code, String message) {

    }

    @Override
    public void sendCV(int code, String message) {

    }

    @Override
    public void goShortVideoLike(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getTakeATestList(int code, String message, List<TakeATestBean.DataBean.ListBean> list) {

    }

    @Override
    public void getGuideAd(int code, String message) {

    }

    @Override
    public void getJoinFriendList(int code, String message, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getInternship(int code, String message, List<InternShipBean.DataBean.ListBean> list, int totalPage) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String message) {

    }

    @Override
    public void applyHelpOrganization(int code, String message) {

    }

    @Override
    public void isTeamMember(int code, String message, boolean isTeamMember) {

    }

    @Override
    public void competeTeamInfo(int code, String message, String share_url, String name, List<CompeteTeamBean.DataBean.EnterTeamsBean> list, List<CompeteTeamBean.DataBean.CreateTeamsBean> list1) {

    }

    @Override
    public void removeTeamMember(int code, String message) {

    }

    @Override
    public void getTourData(int code, String message, List<TourBean> tourList, List<SpotBean> spotList, List<TravelBean> list2, List<HotelBean> hotelList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String message, TextView tvShare) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String message, int type, WonderfulDiscussDetailBean.DataBean.CommentBean data) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String videoDomian, String videoName) {

    }

    @Override
    public void cancelCareUser(int code, String message) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String message) {

    }

    @Override
    public void recordNeccsInfo(int code, String message, String orderId) {

    }

    @Override
    public void bookPayOrder(int code, String message, String order_id, String pay_type, WeChatBean data, String companyName) {

    }

    @Override
    public void getQuestionAnswerList(int code, String message, List<QuestionBean.DataBean.ThreadListBean> list, int totalPage) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String order_id, String pay_type, WeChatBean data) {

    }

    @Override
    public void getCommunicationGroupList(int code, String message, List<GroupBean.DataBean.ListBean> list) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> list) {

    }

    @Override
    public void getKongMore(int code, String message, List<KongMoreBean.DataBean.ListBean> list) {

    }

    @Override
    public void organizerCareList(int code, String message, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String message, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getHomeCareList(int code, String message, List<HomeCareBean.DataBean.ListBean> list, int totalPage, int total, String followPeople, int isRecommend, boolean is_protfolio, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String message, List<CompetitionSubjectBean.ListsBean> listsBeans) {

    }

    @Override
    public void getSearchActiveBanner(int code, String message, List<BannerBean> bannerList) {

    }

    @Override
    public void getHotelList(int code, String message, List<HotelBean> photo) {

    }

    @Override
    public void getQuestionDetail(int code, String message, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBean) {

    }

    @Override
    public void getJobDetail(int code, String message, JobDetailBean.DataBean jobDetailBean) {

    }

    @Override
    public void getCompanyDetail(int code, String message, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean noticeOrNewsDetailBean) {

    }

    @Override
    public void getSearchResultList(int code, String message, int type, int competition_total, int shortVideo_total, int news_total, int people_total, int questions_total, int lesson_total, int article_total, int activity_total, int book_total, int journal_total, List<SearchCompeteBean.DataBean.ListBean> competitionList, List<SearchActiveBean.DataBean.ListBean> activeList, List<SearchQuestionBean.DataBean.ListBean> questionList, List<SearchArticleBean.DataBean.ListBean> articleList, List<SearchPeopleBean.DataBean.ListBean> peopleList, List<TikTokBean> tikTokList, List<SearchLessonBean.DataBean.ListBean> lessonList, List<SearchLessonBean.DataBean.ListBean> lessons, List<SearchBookBean.DataBean.ListBean> bookList, List<TopicBean> topicList, List<SearchNewsBean.DataBean.ListBean> newsList) {

    }

    @Override
    public void unCollectQuestion(int code, String message) {

    }

    @Override
    public void collectQuestion(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getHotLabel(int code, String message, List<HotSearchClassBean.DataBean.ListBean> list) {

    }

    @Override
    public void getLikeSearch(int code, String message, List<String> list, String keyword) {

    }

    @Override
    public void getArticleList(int code, String message, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String message, List<HomeArticleBean> moreArticleList, int totalPage) {

    }

    @Override
    public void deleteArticle(int code, String message) {

    }

    @Override
    public void collectArticle(int code, String message) {

    }

    @Override
    public void unCollectArticle(int code, String message) {

    }

    @Override
    public void cancelCareCompete(int code, String message) {

    }

    @Override
    public void careCompete(int code, String message) {

    }

    @Override
    public void cancelCareActive(int code, String message) {

    }

    @Override
    public void careActive(int code, String message) {

    }

    @Override
    public void getHotSearchData(int code, String message, List<HotSearchBean.DataBean.ListBean> listBeans, List<HotSearchBookBean.DataBean.ListBean> list) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String message, CommentBean data) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String message) {

    }

    @Override
    public void likeQuestionComment(int code, String message) {

    }

    @Override
    public void deleteQuestionComment(int code, String message) {

    }

    @Override
    public void deleteQuestion(int code, String message) {

    }

    @Override
    public void getHomeData(int code, String message, List<HomeDataBean.DataBean.TopBannerBean> topBannerList, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> hotRecommendEnterList, List<HomeDataBean.DataBean.HotActivityBean> hotActivityList, List<HomeDataBean.DataBean.EnterUserBean> homeActiveRecommendedList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendCompeteList, HomeDataBean.DataBean.HotListBean homeData, List<HomeDataBean.DataBean.SquareTopicBean> squareTopicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> enterList, int recommendPage, int recommendTotal, List<HomeArticleBean> articleList, int articleTotal, int articlePage, String home_poster_url, String aggregate_poster_url, String alumniUrl, int isShowModule, String bookUrl, String jdtzUrl, String city, List<HomeDataBean.DataBean.WebIndexData> watchList, List<HomeDataBean.DataBean.WebIndexData> jdtzList, HomeDataBean.DataBean.ServerListBean tikTokList, HomeDataBean.DataBean.JobListBean hotRecruitList, HomeDataBean.DataBean.NewsListBean newsListBean) {

    }

    @Override
    public void getQuestionDiscussList(int code, String message, int type, int currentSize, List<CommentBean> commentList) {

    }

    @Override
    public void getCategoryData(int code, String message, List<CompeteCategoryBean.DataBean.ClassListBean> classList) {

    }

    @Override
    public void getCompetitionList(int code, String message, List<NewContest> competitionList, String classId, String endTime, String sort, String schooId, int totalPage) {

    }

    @Override
    public void getCompeteDetail(int code, String message, CompeteDetailBean.DataBean.ContestDetailBean competeDetailBean, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean eventRachelDetailBean, List<EnterDataBean> enterList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String message, int type, int currentSize, List<CommentBean> commentList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String message, int type, int currentSize, List<CommentBean> commentList) {

    }

    @Override
    public void likeArticleComment(int code, String message) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String message) {

    }

    @Override
    public void deleteArticleComment(int code, String message) {

    }

    @Override
    public void addArticleCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String message, CommentBean data) {

    }

    @Override
    public void getArticleDiscussList(int code, String message, int type, int currentSize, List<CommentBean> commentList) {

    }

    @Override
    public void getArticleDetail(int code, String message, ArticleDetailBean.DataBean.JournalBean journalBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String message, CommentBean data) {

    }

    @Override
    public void addActiveCommentReplay(int code, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String message, CommentBean data) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String message, int type, WonderfulDiscussDetailBean.DataBean.CommentBean data) {

    }

    @Override
    public void getActiveBanner(int code, String message, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveList(int code, String message, List<ActiveBean.DataBean.ActiveListBean> activeList, int totalPage, int total) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String message, int type, int currentSize, List<CommentBean> commentList) {

    }

    @Override
    public void getActiveDiscussList(int code, String message, int type, int currentSize, List<CommentBean> commentList) {

    }

    @Override
    public void getActiveDetail(int code, String message, ActiveDetailBean.DataBean.ActiveInfoBean activeDetailBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsers, List<GuessLikeBean> guessLikeList, CompeteDetailBean.DataBean.OrganizerListBean eventRachelDetailBean, List<EnterDataBean> enterList) {

    }
}
