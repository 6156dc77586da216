/*
 * Shows travel spots and travel routes in two non-scrolling two-column grids whose data comes from
 * the presenter. initView sets the title and creates iPresenter, and initData relies on that
 * presenter to start the request, builds the picture dialog and sets the grid layout managers. The
 * result reaches getTravelList, which hides the loading and error overlays, then fills or hides
 * each module, or shows the server message; getError shows the error view, and tapping the error
 * text retries. Item taps either open the picture dialog or hand a link to the system, and saving
 * a picture first goes through a storage-permission check. Every other IView callback besides
 * getTravelList and getError has an empty body.
 */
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
     * Created in initView and used by initData and the retry click, so it is null until initView
     * has run.
     */
    private IContract.IPresenter iPresenter;

    /**
     * ButterKnife fills these fields by id from the layout; none is marked optional, so an id
     * missing from the layout makes binding fail at runtime.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rv_spot_list)
    RecyclerView rv_spot_list;

    @BindView(R.id.rv_travel_list)
    RecyclerView rv_travel_list;

    /**
     * The list callback toggles this whole module, so an empty spot list hides it rather than
     * showing an empty grid.
     */
    @BindView(R.id.ll_spot_module)
    LinearLayout ll_spot_module;

    /**
     * Toggled the same way as the spot module, but on the travel list and independently of it.
     */
    @BindView(R.id.ll_travel_module)
    LinearLayout ll_travel_module;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Built in initData; setOnItem shows it for type-1 items, and savePicture asks it to save once
     * the permission check passes.
     */
    private SavePictureScanDialog savePictureScanDialog;//分享和扫码或保存图片弹窗

    @Override
    protected int getActivityLayout() {
        // These layout ids must match the @BindView fields and the click ids used below.
        return R.layout.activity_travel_list;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("旅游路线");
        // The presenter gets this activity as its view, so its results come back through the
        // IContract.IView callbacks, here getTravelList and getError.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Starts the fetch whose outcome is reported to getTravelList or getError.
        iPresenter.getTravelList();

        //初始化分享和扫码或保存图片弹窗
        savePictureScanDialog = new SavePictureScanDialog(this)
                .builder()
                .setCancelable(true);
        // Registers this activity as the dialog's OnItem, so the dialog's save action calls
        // savePicture below.
        savePictureScanDialog.setOnItemClick(this);

        // Returning false from canScrollVertically stops this RecyclerView from scrolling
        // vertically; items fill two columns, e.g. 5 routes make three rows with the last row half
        // filled.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rv_travel_list.setLayoutManager(gridLayoutManager);

        // A separate instance is needed because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView at a time.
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
        // Both ids are the ones listed in @OnClick, so these two cases are the only clicks that
        // reach this method.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;

            case R.id.tv_error:
                // Retry re-requests the list and shows the loading view; the error view stays
                // visible until a callback changes it, since getTravelList hides it and getError
                // keeps it shown.
                iPresenter.getTravelList();
                isLoadingViewVisible(View.VISIBLE);
                break;
        }
    }

    //景点和旅游线路条目点击回调
    @Override
    public void setOnItem(int type, String imgUrl, String linkUrl) {
        // Type 1 shows the item's image in the picture dialog; any other value, e.g. 2, ignores
        // imgUrl and opens linkUrl.
        if (type == 1) {
            savePictureScanDialog
                    .setImage(imgUrl)
                    .show();
        } else {
            // The URI goes to the system as a VIEW intent, so the scheme decides which app handles
            // it, e.g. an http link opens in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
        }
    }

    //获取旅游路线列表回调
    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {
        // Both overlays are hidden first so every outcome starts from the same state before this
        // method decides what to show.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        if (code == 200) {

            isErrorViewVisible(View.GONE);

            // The list is read without a null check, so a 200 response must come with non-null
            // lists; a non-empty list gets a new adapter, replacing any earlier one, so a retry
            // rebuilds the grid.
            if (spotBeanList.size() == 0) {
                ll_spot_module.setVisibility(View.GONE);
            } else {
                ll_spot_module.setVisibility(View.VISIBLE);
                SpotAdapter spotAdapter = new SpotAdapter(TravelListActivity.this, spotBeanList);
                rv_spot_list.setAdapter(spotAdapter);
                // Registering this activity as the adapter's OnItem sends item taps to setOnItem
                // above.
                spotAdapter.setOnItemClick(this);
            }

            // Checked on its own, so either module can be shown while the other is hidden, e.g.
            // three spots and no routes show only the spot grid.
            if (travelBeanList.size() == 0) {
                ll_travel_module.setVisibility(View.GONE);
            } else {
                ll_travel_module.setVisibility(View.VISIBLE);
                TravelAdapter travelAdapter = new TravelAdapter(TravelListActivity.this, travelBeanList);
                rv_travel_list.setAdapter(travelAdapter);
                travelAdapter.setOnItemClick(this);
            }

        } else {
            // On a non-200 code the modules keep whatever visibility they had before, and the
            // error view shows the message from the response.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE; the null check skips the call when
     * the loading view is not bound.
     */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * Same pattern as the loading helper, applied to the error container.
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    @Override
    public void savePicture() {
        // The helper's int result decides the flow: 0 returns without saving, and any other value
        // lets the dialog save the picture.
        int permissionInt = PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (permissionInt == 0) {
            return;
        }

        savePictureScanDialog.savePicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNeed, int[] permissionResult) {
        // super runs first so the base class still handles the result before this screen reacts.
        super.onRequestPermissionsResult(requestCode, permissionNeed, permissionResult);

        // Android passes empty result arrays when a permission request is interrupted, so there is
        // nothing to inspect.
        if (permissionResult.length == 0) {
            return;
        }

        // Only the first result is checked. A denial
        // for any requestCode shows a dialog whose text is looked up by that code.
        if (permissionResult[0] != PackageManager.PERMISSION_GRANTED) {
            // setCancelable(false) keeps back and outside taps from dismissing the dialog, so the
            // user must choose a button; the negative button's handler adds no action of its own.
            new CommonDialog(this)
                    .builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button hands off to the helper that opens this app's
                            // system settings, where the user can grant the permission by hand.
                            PermissionDialogUtil.goToAppSetting(TravelListActivity.this);
                        }
                    }).show();
        }
    }

    /**
     * Empty because IContract.IView requires every callback and this screen only acts on the
     * travel list and errors.
     */
    @Override
    public void loginSendCoin(int code, String msg) {

    }

    /**
     * Tour-list results are ignored here; this screen fills nothing from them.
     */
    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getError(String error) {
        // Unlike the non-200 branch, this leaves tvErrorMessage unchanged, so the error view shows
        // whatever text it last held.
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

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
     * Although this combined result also carries spot and travel lists, it is ignored; the grids
     * are filled only through getTravelList.
     */
    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    /**
     * Hotel results are not shown on this screen, so the callback stays empty.
     */
    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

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
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    /**
     * Competition-list callbacks belong to other screens sharing the contract and do nothing here.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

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
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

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
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * Like the other unused callbacks, this activity-detail result is ignored.
     */
    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }
}
