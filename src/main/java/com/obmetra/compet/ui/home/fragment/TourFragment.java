/*
 * Shows the travel screen as four modules: tours, spots, travel items and hotels. Each module is a
 * RecyclerView inside a container that is hidden when its list is empty. initView builds the
 * presenter, the picture dialog and one fixed, non-scrolling layout manager per list. initData
 * then asks the presenter for all four lists in one request. The answer comes back through
 * getTourData for a success or an error code, or through getError for a failed request, and both
 * update the shared loading and error views. Item taps from the adapters come back through
 * setOnItem, which either shows the picture dialog or opens a link.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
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
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.SavePictureScanDialog;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.activity.HotelListActivity;
import com.obmetra.compet.ui.home.activity.TourListActivity;
import com.obmetra.compet.ui.home.activity.TravelListActivity;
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
 * @Describe : 旅游
 *
 */
public class TourFragment extends BaseFragment implements IContract.IView, SpotAdapter.OnItem, TravelAdapter.OnItem
    , HotelAdapter.OnItem, SavePictureScanDialog.OnItem {
  /**
   * Each module pairs a container, hidden when its list is empty, with the RecyclerView inside it.
   * The hotel container is a RelativeLayout and the others are LinearLayouts.
   */
  @BindView(R.id.ll_spot_module)
  LinearLayout ll_spot_module;

  @BindView(R.id.rv_spot_list)
  RecyclerView rv_spot_list;

  @BindView(R.id.ll_tour_module)
  LinearLayout ll_tour_module;

  @BindView(R.id.rv_tour_list)
  RecyclerView rv_tour_list;

  @BindView(R.id.ll_travel_module)
  LinearLayout ll_travel_module;

  @BindView(R.id.rv_travel_list)
  RecyclerView rv_travel_list;

  @BindView(R.id.rl_hotel_module)
  RelativeLayout rl_hotel_module;

  @BindView(R.id.rv_hotel_list)
  RecyclerView rv_hotel_list;

  /**
   * Loading, error and message views shared by all four modules. The visibility helpers null-check
   * the first two, while tvErrorMessage is written directly.
   */
  @BindView(R.id.ll_loading_view)
  LinearLayout llLoadingView;
  @BindView(R.id.ll_error_view)
  LinearLayout llErrorView;
  @BindView(R.id.tv_error_message)
  TextView tvErrorMessage;

  /**
   * Created in initView with this fragment as its view, so every presenter result arrives in one
   * of the IContract.IView callbacks below.
   */
  private IContract.IPresenter iPresenter;

  /**
   * Built once in initView and reused. setOnItem loads a new image into it for each picture tap,
   * and savePicture hands the saving work to it.
   */
  private SavePictureScanDialog savePictureScanDialog;

  @Override
  public int getFragmentLayout() {
    return R.layout.fragment_tour;
  }

  /**
   * Sets up the presenter, the dialog and the layout managers. Adapters are attached later, in
   * getTourData. initData uses the iPresenter created here, so this method has to run first.
   */
  @Override
  protected void initView(View view) {
    iPresenter = new PresenterImpl(this);

    // The dialog is set cancelable, and its item callback is this fragment, so a save request from
    // it comes back into savePicture.
    savePictureScanDialog = new SavePictureScanDialog(getActivity()).builder()
        .setCancelable(true);
    savePictureScanDialog.setOnItemClick(this);

    // Each list gets its own manager, because a layout manager can belong to only one
    // RecyclerView. All four return false from canScrollVertically, so no list scrolls by itself.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
      @Override
      public boolean canScrollVertically() {
        //禁止RecyclerView滑动
        return false;
      }
    };
    rv_tour_list.setLayoutManager(linearLayoutManager);

    // Two columns. For example, 5 travel items lay out as 3 rows, with one item in the last row.
    GridLayoutManager gr = new GridLayoutManager(getActivity(), 2) {
      @Override
      public boolean canScrollVertically() {
        //禁止RecyclerView滑动
        return false;
      }
    };
    rv_travel_list.setLayoutManager(gr);

    // Spots and hotels use the same two-column grid as the travel list, again with vertical
    // scrolling refused.
    GridLayoutManager gr1 = new GridLayoutManager(getActivity(), 2) {
      @Override
      public boolean canScrollVertically() {
        //禁止RecyclerView滑动
        return false;
      }
    };
    rv_spot_list.setLayoutManager(gr1);

    GridLayoutManager gr2 = new GridLayoutManager(getActivity(), 2) {
      @Override
      public boolean canScrollVertically() {
        //禁止RecyclerView滑动
        return false;
      }
    };
    rv_hotel_list.setLayoutManager(gr2);
  }

  @Override
  protected void initData() {
    // A single request fetches tours, spots, travel items and hotels together. The result arrives
    // in getTourData, or in getError if the request fails.
    iPresenter.getTourData();
  }

  /**
   * tv_error is the retry control inside the error view. The four more links each open a full-list
   * screen.
   */
  @OnClick({R.id.tv_tour_more, R.id.tv_travel_more, R.id.tv_spot_more, R.id.tv_hotel_more, R.id.tv_error})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_tour_more:
        startActivity(new Intent(getActivity(), TourListActivity.class));
        break;

      case R.id.tv_travel_more:
        startActivity(new Intent(getActivity(), TravelListActivity.class));
        break;

      // The spot link opens the same TravelListActivity as the travel link.
      case R.id.tv_spot_more:
        startActivity(new Intent(getActivity(), TravelListActivity.class));
        break;

      case R.id.tv_hotel_more:
        startActivity(new Intent(getActivity(), HotelListActivity.class));
        break;

      // Retry sends the same request again and shows the loading view. The error view stays
      // visible until getTourData or getError changes it.
      case R.id.tv_error: // 加载错误,点击重新加载
        iPresenter.getTourData();

        isLoadingViewVisible(View.VISIBLE);
        break;

      default:
        break;
    }
  }

  /**
   * The separate tour, travel and hotel list callbacks leave the screen unchanged. The modules are
   * filled only from the combined getTourData result.
   */
  @Override
  public void getTourList(int code, String msg, List<TourBean> tourList) {

  }

  @Override
  public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

  }

  @Override
  public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

  }

  /**
   * Handles the combined answer. On success every list must be non-null, because each one is sized
   * without a check. Example: tours 3, spots 0, travel 4, hotels 2 hides only the spot module and
   * shows the other three, each with a new adapter.
   */
  @Override
  public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList,
                          List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {
    // Loading and error views are cleared first for both outcomes. The failure branch then shows
    // the error view again.
    isLoadingViewVisible(View.GONE);
    isErrorViewVisible(View.GONE);
    // A null bound field means the views are not present, so the answer is dropped instead of
    // being written into missing views.
    if (null == ll_tour_module) {
      return;
    }

    // Only code 200 counts as success. Any other code, including other 2xx values, takes the error
    // branch.
    if (code == 200) {
      isErrorViewVisible(View.GONE);

      // Every module follows the same rule: an empty list hides it, otherwise it is shown and a
      // new adapter replaces any earlier one. The tour adapter gets no item listener, while the
      // spot, travel and hotel adapters report taps to this fragment.
      if (tourBeanList.size() == 0) {
        ll_tour_module.setVisibility(View.GONE);
      } else {
        ll_tour_module.setVisibility(View.VISIBLE);
        TourAdapter tourAdapter = new TourAdapter(getActivity(), tourBeanList);
        rv_tour_list.setAdapter(tourAdapter);
      }

      if (spotBeanList.size() == 0) {
        ll_spot_module.setVisibility(View.GONE);
      } else {
        ll_spot_module.setVisibility(View.VISIBLE);
        SpotAdapter spotAdapter = new SpotAdapter(getActivity(), spotBeanList);
        rv_spot_list.setAdapter(spotAdapter);
        spotAdapter.setOnItemClick(this);
      }

      if (travelBeanList.size() == 0) {
        ll_travel_module.setVisibility(View.GONE);
      } else {
        ll_travel_module.setVisibility(View.VISIBLE);
        TravelAdapter travelAdapter = new TravelAdapter(getActivity(), travelBeanList);
        rv_travel_list.setAdapter(travelAdapter);
        travelAdapter.setOnItemClick(this);
      }

      if (hotelBeanList.size() == 0) {
        rl_hotel_module.setVisibility(View.GONE);
      } else {
        rl_hotel_module.setVisibility(View.VISIBLE);
        HotelAdapter hotelAdapter = new HotelAdapter(getActivity(), hotelBeanList);
        rv_hotel_list.setAdapter(hotelAdapter);
        hotelAdapter.setOnItemClick(this);
      }
    } else {
      // Shows the error view with the server's message. The four modules keep whatever visibility
      // and adapters they already had.
      isErrorViewVisible(View.VISIBLE);
      tvErrorMessage.setText(msg);
    }
  }

  /**
   * Both helpers skip a null view, so they can be called safely when the bound views are not
   * present.
   */
  private void isLoadingViewVisible(int visibility) {
    if (null != llLoadingView) {
      llLoadingView.setVisibility(visibility);
    }
  }

  /**
   * Same guard for the error view. It is made visible only by getError and by the failure branch
   * of getTourData.
   */
  private void isErrorViewVisible(int visibility) {
    if (null != llErrorView) {
      llErrorView.setVisibility(visibility);
    }
  }

  // 保存图片
  @Override
  public void savePicture() {
    // If the permission helper returns 0, this returns without saving; any other value goes on to
    // save. The quoted text is passed to the helper as the reason for asking for album access.
    if (PermissionDialogUtil.requestStoragePermission(getActivity(), "\"竞途\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0) {
      return;
    }

    // The dialog saves whatever image setOnItem last gave it through setImage.
    savePictureScanDialog.savePicture();
  }

  /**
   * The remaining IContract.IView callbacks have empty bodies, so their results change nothing on
   * this screen.
   */
  @Override
  public void recordNeccsInfo(int code, String error, String applyId) {

  }

  @Override
  public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

  }

  @Override
  public void getSeeMore(int code, String msg, String title, String content) {

  }

  @Override
  public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

  }

  @Override
  public void deleteQuestion(int code, String msg) {

  }

  @Override
  public void deleteQuestionComment(int code, String msg) {

  }

  @Override
  public void deleteArticle(int code, String msg) {

  }

  @Override
  public void deleteTopic(int code, String msg) {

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
  public void likeArticleComment(int code, String msg) {

  }

  @Override
  public void cancelLikeArticleComment(int code, String msg) {

  }

  @Override
  public void collectQuestion(int code, String msg) {

  }

  @Override
  public void unCollectQuestion(int code, String msg) {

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
  public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean,
                              List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList,
                              List<GuessLikeBean> aboutRecommendList,
                              CompeteDetailBean.DataBean.OrganizerListBean organizerList,
                              List<EnterDataBean> enterDataBeanList) {

  }

  @Override
  public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

  }

  @Override
  public void goTopicLike(int code, String msg) {

  }

  @Override
  public void uninterestedTopic(int code, String msg) {

  }

  @Override
  public void goShortVideoLike(int code, String msg) {

  }

  @Override
  public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

  }

  @Override
  public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

  }

  @Override
  public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

  }

  @Override
  public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

  }

  @Override
  public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

  }

  @Override
  public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum,
                            int totalPage) {

  }

  @Override
  public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

  }

  @Override
  public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

  }

  @Override
  public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

  }

  @Override
  public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

  }

  @Override
  public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

  }

  @Override
  public void applyHelpOrganization(int code, String error) {

  }

  @Override
  public void getHelpOrganizationVerifyCode(int code, String error) {

  }

  @Override
  public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

  }

  @Override
  public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

  }

  @Override
  public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList,
                               List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

  }

  @Override
  public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

  }

  @Override
  public void getGuideAd(int code, String error) {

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
  public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage,
                                             List<CommentBean> commentBeanList) {

  }

  @Override
  public void getCompetitionList(int code, String error, List<NewContest> list, String univsId,
                                 String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

  }

  @Override
  public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage,
                                            List<CommentBean> commentBeanList) {

  }

  @Override
  public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

  }

  @Override
  public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

  }

  @Override
  public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

  }

  @Override
  public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

  }

  @Override
  public void addCompeteComment(int code, String msg, CommentBean comment) {

  }

  @Override
  public void getCompeteCommentDetailData(int code, String msg, int totalNum,
                                          WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

  }

  @Override
  public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

  }

  @Override
  public void addQuestionComment(int code, String msg, CommentBean comment) {

  }

  @Override
  public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList,
                                    int totalPage) {

  }

  @Override
  public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

  }

  @Override
  public void addArticleComment(int code, String msg, CommentBean comment) {

  }

  @Override
  public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

  }

  @Override
  public void addActiveComment(int code, String msg, CommentBean commentBean) {

  }

  @Override
  public void getActiveCommentDetailData(int code, String msg, int totalNum,
                                         WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

  }

  @Override
  public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

  }

  @Override
  public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company,
                               List<CompanyDetailBean.DataBean.JobListBean> jobList) {

  }

  @Override
  public void getLinkUs(int code, String msg, String title, String content) {

  }

  @Override
  public void getChooseToken(int code, String msg, String token) {

  }

  @Override
  public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

  }

  @Override
  public void sendCV(int code, String msg) {

  }

  @Override
  public void collectArticle(int code, String msg) {

  }

  @Override
  public void unCollectArticle(int code, String msg) {

  }

  @Override
  public void isTeamMember(int code, String msg, boolean isMember) {

  }

  @Override
  public void competeTeamInfo(int code, String msg, String contestName, String contestId,
                              List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams,
                              List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

  }

  @Override
  public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean,
                           String payTypeId) {

  }

  @Override
  public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

  }

  @Override
  public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner,
                          List<IndexIconBean> indexIconList,
                          List<HomeDataBean.DataBean.HotWatchBean> hotWatchList,
                          List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList,
                          List<HomeDataBean.DataBean.HotActivityBean> hotActiveList,
                          List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList,
                          List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList,
                          HomeDataBean.DataBean.HotListBean hotList,
                          List<HomeDataBean.DataBean.SquareTopicBean> topicList,
                          List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList,
                          List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage,
                          List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl,
                          String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar,
                          String realName, String uid,
                          List<HomeDataBean.DataBean.WebIndexData> webIndexData,
                          List<HomeDataBean.DataBean.WebIndexData> webSidebarData,
                          HomeDataBean.DataBean.ServerListBean serverList,
                          HomeDataBean.DataBean.JobListBean jobList,
                          HomeDataBean.DataBean.NewsListBean newsList) {

  }

  @Override
  public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

  }

  @Override
  public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

  }

  @Override
  public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

  }

  @Override
  public void removeTeamMember(int code, String msg) {

  }

  @Override
  public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum,
                              int totalPage, String dayMessage, int follows, boolean isLogin,
                              List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

  }

  @Override
  public void loginSendCoin(int code, String msg) {

  }

  @Override
  public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean,
                               List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean,
                               List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

  }

  /**
   * The calendar reminder and user follow callbacks are also left empty. This screen only reacts
   * to tour data, errors and item taps.
   */
  @Override
  public void setAllCompeteCalendarRemind(int code, String msg) {
    
  }

  @Override
  public void setCompeteCalendarRemind(int code, String msg) {
    
  }

  @Override
  public void goCareUser(int code, String msg) {
    
  }

  @Override
  public void cancelCareUser(int code, String msg) {
    
  }

  /**
   * Type 1 shows the picture dialog with the given image and ignores url. Any other type opens url
   * with ACTION_VIEW in a viewing app and ignores image. For example, type 2 with a page address
   * opens that page.
   */
  @Override
  public void setOnItem(int type, String image, String url) {
    if (type == 1) {
      savePictureScanDialog.setImage(image).show();
    } else {
      // Uri.parse turns the url string into the intent data. The system then chooses the app that
      // handles it.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      startActivity(intent);
    }
  }

  /**
   * Handles a failed request: it logs the error, hides the loading view and shows the error view.
   * tvErrorMessage is not updated here, so it keeps any text left by an earlier failed
   * getTourData.
   */
  @Override
  public void getError(String error) {
    LogcatUtil.d("请求失败", error);
    isLoadingViewVisible(View.GONE);
    isErrorViewVisible(View.VISIBLE);
  }
}
