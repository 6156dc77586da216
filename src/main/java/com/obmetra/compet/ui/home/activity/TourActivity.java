/*
 * Shows a study-tour screen. It asks the presenter for tour data when the screen starts and again
 * on each retry, then fills four sections (courses, spots, travel and hotels) from the four lists
 * that come back. Loading and error layouts are switched around each request, and a section is
 * hidden when its list is empty. Taps on spot, travel and hotel items come back through setOnItem,
 * which either opens a picture-save dialog or sends the item's link to an external viewer. Saving
 * passes a storage permission check first, and a refused permission leads to a dialog that offers
 * the app settings.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.SavePictureScanDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.HotelAdapter;
import com.obmetra.compet.ui.home.adapter.SpotAdapter;
import com.obmetra.compet.ui.home.adapter.TourAdapter;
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
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

import java.util.List;

/**
 * Acts as the presenter's view, and also as the click listener for three adapters and the
 * save-picture dialog. Every overridden method after onRequestPermissionsResult has an empty body,
 * so results delivered to them leave the screen unchanged.
 */
public class TourActivity extends BaseActivity implements IContract.IView, SpotAdapter.OnItem, TravelAdapter.OnItem, HotelAdapter.OnItem, SavePictureScanDialog.OnItem {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Wrapper of the course section; getTourData hides it when the course list is empty and shows
     * it otherwise.
     */
    @BindView(R.id.ll_tour_module)
    LinearLayout ll_tour_module;
    @BindView(R.id.rv_tour_list)
    RecyclerView rv_tour_list;

    /**
     * Wrapper of the spot section, shown or hidden by getTourData according to whether the spot
     * list has any items.
     */
    @BindView(R.id.ll_spot_module)
    LinearLayout ll_spot_module;
    @BindView(R.id.rv_spot_list)
    RecyclerView rv_spot_list;

    /**
     * Wrapper of the travel section, switched by getTourData in the same way as the other
     * sections.
     */
    @BindView(R.id.ll_travel_module)
    LinearLayout ll_travel_module;
    @BindView(R.id.rv_travel_list)
    RecyclerView rv_travel_list;

    /**
     * Wrapper of the hotel section. It is a RelativeLayout rather than a LinearLayout, but it is
     * shown and hidden by the same empty-list rule.
     */
    @BindView(R.id.rl_hotel_module)
    RelativeLayout rl_hotel_module;
    @BindView(R.id.rv_hotel_list)
    RecyclerView rv_hotel_list;

    /**
     * Shown while a request is in flight. It is hidden again by either getTourData or getError.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Shown when a request fails or returns a non-200 code. It is hidden at the start of every
     * getTourData result.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    /**
     * Created in initView and used by initData and the retry button, so it is null until initView
     * has run.
     */
    private IContract.IPresenter iPresenter;

    private SavePictureScanDialog savePictureScanDialog;//保存图片到本地的布局


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_tour;
    }

    /**
     * Sets the title text to the Chinese for "study tour" and creates the presenter with this
     * activity as its view. initData calls the presenter, so it depends on this method having run
     * first.
     */
    @Override
    protected void initView() {
        tvTopTitle.setText("游学");
        iPresenter = new PresenterImpl(this);
    }

    /**
     * Starts the tour request, builds the reusable save-picture dialog, and gives each of the four
     * lists a layout manager. The dialog must exist before any list item is tapped, because
     * setOnItem uses it without a null check.
     */
    @Override
    protected void initData() {
        //请求数据
        iPresenter.getTourData();

        //初始化保存图片到本地的布局
        savePictureScanDialog = new SavePictureScanDialog(this).builder().setCancelable(true);
        // Registers this activity for the dialog's callbacks, which is how savePicture below is
        // reached.
        savePictureScanDialog.setOnItemClick(this);

        //初始化课程的列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(TourActivity.this) {
            // Returning false keeps this RecyclerView from handling vertical scroll gestures
            // itself, so the course list does not scroll on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The course list uses a single-column linear layout, while the other three lists use
        // two-column grids.
        rv_tour_list.setLayoutManager(layoutManager);

        //初始化游览的列表
        GridLayoutManager layoutManager2 = new GridLayoutManager(TourActivity.this, 2) {
            // Turns off vertical scrolling inside the travel grid, the same way as for the course
            // list.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // With a span count of 2, five travel items are laid out as three rows, and the last row
        // holds one cell.
        rv_travel_list.setLayoutManager(layoutManager2);

        //初始化游玩的列表
        GridLayoutManager layoutManager3 = new GridLayoutManager(TourActivity.this, 2) {
            // Turns off vertical scrolling inside the spot grid.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Note the pairing: layoutManager3 goes to the spot list and layoutManager2 to the travel
        // list, even though the comments above name them the other way round.
        rv_spot_list.setLayoutManager(layoutManager3);

        //初始化住宿的列表
        GridLayoutManager layoutManager4 = new GridLayoutManager(TourActivity.this, 2) {
            // Turns off vertical scrolling inside the hotel grid.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Each list gets its own manager instance, because a RecyclerView layout manager cannot be
        // shared between two RecyclerViews.
        rv_hotel_list.setLayoutManager(layoutManager4);
    }

    /**
     * One ButterKnife handler covers the back arrow, the retry button and the four "more" links.
     * It tells them apart by view id.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error, R.id.tv_tour_more, R.id.tv_spot_more, R.id.tv_travel_more, R.id.tv_hotel_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes this activity and returns to the previous screen.
            case R.id.iv_top_turn:
                finish();
                break;
            // On retry the error view is left visible. Both loading and error views are reset only
            // when the next getTourData or getError result arrives.
            case R.id.tv_error://重新加载
                //重新请求数据
                iPresenter.getTourData();
                //显示正在加载的布局
                isLoadingViewVisible(View.VISIBLE);
                break;
            // Opens the full course list. No extras are passed, so TourListActivity starts with no
            // context from this screen.
            case R.id.tv_tour_more://更多课程
                startActivity(new Intent(TourActivity.this, TourListActivity.class));
                break;
            // The spot "more" link and the travel "more" link both open TravelListActivity.
            case R.id.tv_spot_more://更多游玩
                startActivity(new Intent(TourActivity.this, TravelListActivity.class));
                break;
            case R.id.tv_travel_more://更多游览
                startActivity(new Intent(TourActivity.this, TravelListActivity.class));
                break;
            // Opens the full hotel list, again with no extras.
            case R.id.tv_hotel_more://更多住宿
                startActivity(new Intent(TourActivity.this, HotelListActivity.class));
                break;
        }
    }


    //列表条目的点击
    @Override
    public void setOnItem(int number, String picture, String link) {
        // Handles taps from the spot, travel and hotel adapters, each registered in getTourData. A
        // number of 1 shows the save dialog with the item's picture. Any other number, for example
        // 2, ignores the picture and passes the link to Intent.ACTION_VIEW so that another app can
        // open it.
        if (number == 1) {//打开长按保存图片到本地的布局
            savePictureScanDialog.setImage(picture).show();
        } else {
            // Uri.parse does not check the link, so whether anything opens depends on which
            // installed app claims the parsed URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    /**
     * Called by the presenter when a request fails. The error is logged, and the screen switches
     * from the loading layout to the error layout.
     */
    @Override
    public void getError(String error) {
        //接口请求失败
        LogcatUtil.d("请求失败", error);
        // Hides the loading view here because no getTourData result will follow this failure to
        // hide it.
        isLoadingViewVisible(View.GONE);
        // Unlike the non-200 branch of getTourData, the error message text is left as it was, so
        // it shows the layout's text or the previous message.
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Receives all four lists from a single response. Loading and error views are hidden first so
     * that a retry clears any earlier state. A code of 200 fills the sections; any other code
     * shows the error view with msg.
     */
    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {
        // Runs for both success and non-200 results, so the loading spinner never stays up once a
        // response has arrived.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        // Only 200 counts as success. Any other code, for example 500, goes to the else branch,
        // and the section views keep whatever visibility they had before.
        if (code == 200) {//成功
            isErrorViewVisible(View.GONE);
            //课程的列表
            if (tourBeanList.size() == 0) {
                // An empty course list hides the whole course section, heading included, instead
                // of leaving a blank grid.
                ll_tour_module.setVisibility(View.GONE);
            } else {
                ll_tour_module.setVisibility(View.VISIBLE);
                // A new adapter is created on every successful response, so a retry replaces the
                // old list rather than adding to it. No click listener is set on course items.
                TourAdapter tourAdapter = new TourAdapter(TourActivity.this, tourBeanList);
                rv_tour_list.setAdapter(tourAdapter);
            }

            //游玩的列表
            if (spotBeanList.size() == 0) {
                ll_spot_module.setVisibility(View.GONE);
            } else {
                // The section is shown again here in case an earlier response with an empty spot
                // list had hidden it.
                ll_spot_module.setVisibility(View.VISIBLE);
                // Spot items report taps through setOnItem, because
                // spotAdapter.setOnItemClick(this) is called right after the adapter is attached.
                SpotAdapter spotAdapter = new SpotAdapter(TourActivity.this, spotBeanList);
                rv_spot_list.setAdapter(spotAdapter);
                //点击事件的回调
                spotAdapter.setOnItemClick(this);
            }

            //游览的列表
            if (travelBeanList.size() == 0) {
                ll_travel_module.setVisibility(View.GONE);
            } else {
                // Same pattern as the spot section: show the section, attach a new adapter, then
                // register this activity for taps.
                ll_travel_module.setVisibility(View.VISIBLE);
                TravelAdapter travelAdapter = new TravelAdapter(TourActivity.this, travelBeanList);
                rv_travel_list.setAdapter(travelAdapter);
                //点击事件的回调
                travelAdapter.setOnItemClick(this);
            }

            //住宿的列表
            if (hotelBeanList.size() == 0) {
                // The hotel section is hidden with its RelativeLayout wrapper when the hotel list
                // has zero items.
                rl_hotel_module.setVisibility(View.GONE);
            } else {
                // When hotels arrive, for example two items, the wrapper is shown and the
                // two-column grid fills one row.
                rl_hotel_module.setVisibility(View.VISIBLE);
                HotelAdapter hotelAdapter = new HotelAdapter(TourActivity.this, hotelBeanList);
                rv_hotel_list.setAdapter(hotelAdapter);
                //点击事件的回调
                hotelAdapter.setOnItemClick(this);
            }
        } else {
            // Shown for a non-200 code with the server's msg. Retry is then available through the
            // tv_error button.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
        }
    }


    //控制正在加载的布局
    private void isLoadingViewVisible(int visible) {
        // The null check covers a view that ButterKnife did not bind. Callers pass only
        // View.VISIBLE or View.GONE.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    //控制页面出错（未加载到数据）的布局
    private void isErrorViewVisible(int visible) {
        // Same null guard as the loading view, applied to the error layout.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    /**
     * Called from the save-picture dialog. The storage permission helper runs first, and the save
     * goes ahead only when the helper returns something other than 0.
     */
    @Override
    public void savePicture() {
        // When the helper returns 0, the method returns without saving. Nothing in
        // onRequestPermissionsResult restarts the save, so the user has to trigger it again.
        if (PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0) {
            return;
        }
        // The dialog does the saving of the image it was given in setOnItem.
        savePictureScanDialog.savePicture();
    }

    /**
     * Handles the answer to the storage permission request. Only a refusal is acted on, by
     * offering a route to the system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass call goes first so that the platform and any fragments still receive the
        // result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted and there is no answer to read.
        // Returning here also keeps grantResults[0] below from going out of bounds.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first result is checked. If several permissions were requested together, a
        // refusal of a later one does not show this dialog.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {//有权限没有通过
            // The dialog text comes from getMapValue with the request code, so each permission
            // request code shows its own explanation. setCancelable(false) is passed so the dialog
            // is closed through its buttons.
            new CommonDialog(this).builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // The cancel handler does nothing more, so the screen stays as it is and
                        // the picture is not saved.
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        // Sends the user to this app's system settings page, where the permission
                        // can be granted by hand.
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(TourActivity.this);
                        }
                    }).show();
        }
    }

    /**
     * First of the many view callbacks with an empty body; results the presenter delivers to them
     * are dropped here.
     */
    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }



    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    /**
     * Receives spot and travel lists but does nothing with them; this screen fills those sections
     * only from getTourData.
     */
    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    /**
     * Receives a hotel list but leaves the hotel section untouched; that section is set only in
     * getTourData.
     */
    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    /**
     * Receives a course list but is empty, so only getTourData fills rv_tour_list on this screen.
     */
    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    /**
     * Last of the empty callbacks. Adding a new method to IContract.IView requires another
     * override in this class, or it stops compiling.
     */
    @Override
    public void removeTeamMember(int code, String msg) {

    }
}
