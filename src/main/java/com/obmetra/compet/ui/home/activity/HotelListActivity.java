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
import com.obmetra.compet.ui.home.adapter.HotelAdapter;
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
 * 特惠酒店列表
 */
public class HotelListActivity extends BaseActivity implements IContract.IView, HotelAdapter.OnItem, SavePictureScanDialog.OnItem {


    /**
     * Of the presenter callbacks this screen implements, only getHotelList and getError change the
     * UI; every other one is left empty. Both the first load and the retry button call iPresenter,
     * so it has to be created before either can run.
     */
    private IContract.IPresenter iPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_hotel_list)
    RecyclerView rv_hotel_list;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * One dialog serves the whole screen. It is built in initData, shown when an image item is
     * tapped, and used again by savePicture. Both paths need initData to have run first.
     */
    private SavePictureScanDialog savePictureScanDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_hotel_list;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("特惠酒店");
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {

        // The request goes out before the layout manager is attached. The RecyclerView shows
        // nothing until it has both an adapter and a layout manager, so the order only matters for
        // what is drawn, not for the data.
        iPresenter.getHotelList();

        savePictureScanDialog = new SavePictureScanDialog(this).builder().setCancelable(true);
        savePictureScanDialog.setOnItemClick(this);

        // The grid has two columns and its vertical scrolling is turned off, so the grid itself
        // never scrolls up or down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_hotel_list.setLayoutManager(gridLayoutManager);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                iPresenter.getHotelList();
                // The error view is not hidden here. It stays on screen with the loading view
                // until getHotelList or getError hides it.
                isLoadingViewVisible(View.VISIBLE);

                break;
        }
    }

    @Override
    public void setOnItem(int type, String imageUrl, String link) {
        // A type of 1 opens the image in the save/scan dialog. Every other type hands link to the
        // system with ACTION_VIEW, so that string has to parse as a URI some installed app can
        // open.
        if (type == 1) {
            savePictureScanDialog.setImage(imageUrl).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        }
    }


    @Override
    public void addBackgroundShareCount(int code, String msg, TextView textView) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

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
    public void addArticleComment(int code, String msg, CommentBean commentBean) {

    }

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
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String msg, List<BannerBean> bannerBeans) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> homeArticleBeans, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> homeArticleBeans, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean dataBean) {

    }

    @Override
    public void applyHelpOrganization(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int total) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String msg) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean vip) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> listsBeans) {

    }

    @Override
    public void getCompetitionList(int code, String msg, List<NewContest> newCompetBeans, String searchWords, String level, String category, String country, int total) {

    }

    @Override
    public void getCategoryData(int code, String msg, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeans) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String msg, NoticeOrNewsDetailBean.DataBean dataBean) {

    }

    @Override
    public void getSeeMore(int code, String msg, String briefIntroduction, String registrationProcess) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String channel, String orderId, WeChatBean weChatBean, String orderInfo) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> futureCompetes, CompeteDetailBean.DataBean.OrganizerListBean organizerListBeans, List<EnterDataBean> enterUsers, AlumniDataBean alumniSquareList, AdvertFloatBean floatAd) {

    }

    @Override
    public void getCompeteDiscussList(int code, String msg, int page, int pageSize, List<CommentBean> commentBeans) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String msg, int page, int pageSize, List<CommentBean> commentBeans) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void payCompeteAndActive(int code, String msg, String channel, String orderId, WeChatBean weChatBean) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void organizerCareList(int code, String msg, int curType, List<OrganizerListBean> organizerListBeans) {

    }

    @Override
    public void recordNeccsInfo(int code, String msg, String result) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int page, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeDetailBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsers, List<GuessLikeBean> futureActivities, CompeteDetailBean.DataBean.OrganizerListBean organizerListBeans, List<EnterDataBean> enterData) {

    }

    @Override
    public void getActiveDiscussList(int code, String msg, int page, int pageSize, List<CommentBean> commentBeans) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String msg, int page, int pageSize, List<CommentBean> commentBeans) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int page, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int curType, List<OrganizerListBean> organizerListBeans) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeans, int total) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeans, int total, int pageSize) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> bannerBeans) {

    }

    @Override
    public void getSearchResultList(int code, String msg, int collegeTotal, int companyTotal, int verticalTotal, int bookTotal, int courseTotal, int competeTotal, int activeTotal, int discussTotal, int articleTotal, int peopleTotal, int questionTotal, List<SearchCompeteBean.DataBean.ListBean> newCompetBeans, List<SearchActiveBean.DataBean.ListBean> activeBeans, List<SearchQuestionBean.DataBean.ListBean> questionBeans, List<SearchArticleBean.DataBean.ListBean> articleBeans, List<SearchPeopleBean.DataBean.ListBean> peopleBeans, List<TikTokBean> shortVideoBeans, List<SearchLessonBean.DataBean.ListBean> courseBeans, List<SearchLessonBean.DataBean.ListBean> experienceBeans, List<SearchBookBean.DataBean.ListBean> bookBeans, List<TopicBean> topicBeans, List<SearchNewsBean.DataBean.ListBean> newsBeans) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String key, String domain, String saveKey) {

    }

    @Override
    public void getLinkUs(int code, String msg, String appId, String domain) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String teamName, String teamBrief, List<CompeteTeamBean.DataBean.EnterTeamsBean> teamsBeans, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeamsBeans) {

    }

    @Override
    public void getHomeData(int code, String msg, List<HomeDataBean.DataBean.TopBannerBean> topBannerBeans, List<IndexIconBean> indexIconBeans, List<HomeDataBean.DataBean.HotWatchBean> hotWatchBeans, List<HomeDataBean.DataBean.EnterUserBean> enterUserBeans, List<HomeDataBean.DataBean.HotActivityBean> hotActivityBeans, List<HomeDataBean.DataBean.EnterUserBean> enterUserBeans2, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalBeans, HomeDataBean.DataBean.HotListBean listBean, List<HomeDataBean.DataBean.SquareTopicBean> squareTopicBeans, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseBeans, List<OrganizerListBean> organizerListBeans, int totalPage, int total22, List<HomeArticleBean> homeArticleBeans, int nowTotalPage, int total33, String nickName, String developerName, String appName, int appBrowserTotal, String downloadLink, String downloadPassword, String text, List<HomeDataBean.DataBean.WebIndexData> indexData, List<HomeDataBean.DataBean.WebIndexData> indexDataList, HomeDataBean.DataBean.ServerListBean serverListBeans, HomeDataBean.DataBean.JobListBean jobListBeans, HomeDataBean.DataBean.NewsListBean newsListBeans) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int page, int pageSize, List<CommentBean> commentBeans) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeans, List<TravelBean> travelData, List<HotelBean> hotelBeans) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourBeans) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeans, List<TravelBean> travelData) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeans) {
        // Both overlays are cleared first so each result starts from the same state. Only the
        // failure branch turns the error view back on.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // Each successful response builds a new adapter and replaces the old one. A retry
            // therefore shows the latest list rather than adding to the previous one.
            HotelAdapter hotelAdapter = new HotelAdapter(this, hotelBeans);
            rv_hotel_list.setAdapter(hotelAdapter);
            hotelAdapter.setOnItemClick(this);
        } else {
            // Any code other than 200 counts as a failure. The server's msg is shown as the error
            // text.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
        }
    }

    @Override
    public void getHotSearchData(int code, String msg, List<HotSearchBean.DataBean.ListBean> searchBeans, List<HotSearchBookBean.DataBean.ListBean> bookBeans) {

    }

    @Override
    public void getLikeSearch(int code, String msg, List<String> stringList, String keyWords) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadListBeans, int total) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean threadDetailBean) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int page, int pageSize, List<CommentBean> commentBeans) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getHomeCareList(int code, String msg, List<HomeCareBean.DataBean.ListBean> listBeans, int total, int nowPage, String followZhCn, int followNum, boolean empty, List<HomeCareBean.DataBean.RecommendFocusBean> recommendFocusBeans) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> groupBeans) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> hotCityList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean companyBean, List<CompanyDetailBean.DataBean.JobListBean> jobListBeans) {

    }

    @Override
    public void getGuideAd(int code, String msg) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeans) {

    }

    @Override
    public void getError(String throwable) {
        // The argument is already a String and is only written to the debug log. tvErrorMessage is
        // not updated, so the error view keeps whatever text it showed last.
        Log.d("请求失败", throwable);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }


    /**
     * The null check is needed because unbinding sets the bound views to null. A callback that
     * arrives after unbind then does nothing here instead of throwing.
     */
    private void isLoadingViewVisible(int b) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(b);
        }
    }

    /**
     * Null check for the same reason as isLoadingViewVisible: the views are null after unbind.
     */
    private void isErrorViewVisible(int b) {
        if (llErrorView != null) {
            llErrorView.setVisibility(b);
        }
    }

    @Override
    public void savePicture() {
        // A return of 0 stops here without saving. Any other value lets the dialog save at once.
        // onRequestPermissionsResult never calls savePicture, so once permission is granted the
        // user has to tap save again.
        if (PermissionDialogUtil.requestStoragePermission(this,
                "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0){
            return;
        }
        savePictureScanDialog.savePicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted and there is nothing to show.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, which covers a request for a single permission. The
        // explanation text is looked up by requestCode, and "去设置" sends the user to the app's
        // settings page.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The dialog cannot be dismissed by tapping outside it. The user has to choose one of
            // its two buttons.
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionDialogUtil.goToAppSetting(HotelListActivity.this);
                }
            }).show();
        }
    }
}
