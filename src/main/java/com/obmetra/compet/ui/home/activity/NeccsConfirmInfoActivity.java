/*
 * Shows a full-width confirmation screen with award and shipping details that the caller passes
 * in, and prepares an order from the goods the user selected. onCreate reads the intent extras,
 * fills the text views and builds submitOrderBean along with the comma-joined goods_ids. Tapping
 * the confirm view sends iPresenter.recordNeccsInfo, and the presenter answers through the
 * recordNeccsInfo callback, which opens SubmitBookOrderActivity on code 200. The
 * isOpeningSubmitOrder flag is shared by the click handler, the callback and onResume, and it
 * drops repeat taps while a request or the order screen is pending. The shown code calls no other
 * presenter method, so the remaining IContract.IView callbacks have empty bodies.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.activity.SubmitBookOrderActivity;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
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
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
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
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IContract.IView so that the PresenterImpl created in onCreate can deliver results
 * back to this screen. Only recordNeccsInfo has a body; every other callback does nothing.
 */
public class NeccsConfirmInfoActivity extends FragmentActivity implements IContract.IView {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate. The first five are set
     * from the awards part of confirmInfoBean.
     */
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_student_number)
    TextView tvSnumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Despite sitting with the award fields, this view shows goods_name from the address part of
     * confirmInfoBean, together with the recipient name, phone and address below it.
     */
    @BindView(R.id.tv_c_type)
    TextView tvCtype;
    @BindView(R.id.tv_re_name)
    TextView tvRname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Created with this activity as its view, so each request made through it reports back via one
     * of the IView methods here.
     */
    private IContract.IPresenter iPresenter;
    /**
     * id comes from the "id" extra and is sent unchanged with the record request. goods_ids is the
     * comma-joined list of selected goods ids, for example "12,15", and stays null when no goods
     * data arrived.
     */
    private String id, goods_ids;
    private NeccsConfirmInfoBean confirmInfoBean;
    /**
     * Set to true just before the record request goes out. It is cleared by a non-200 result or by
     * onResume, and while it is true, taps on the confirm view are ignored.
     */
    private boolean isOpeningSubmitOrder;
    /**
     * The order handed to SubmitBookOrderActivity. It stays null when the goods extra is missing
     * or empty, and the confirm click checks for that case.
     */
    private BookDetailInfoBean submitOrderBean;

    /**
     * The goods list from the "data" extra; the select flag on each entry decides whether it goes
     * into the order.
     */
    NeccsGoodsBean goodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neccs_confirm_info);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and it has to come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this);
        // Sizes the window to the full screen width but only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iPresenter = new PresenterImpl(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Both extras are cast to the expected types; an extra of a different type would throw
        // ClassCastException here.
        confirmInfoBean = (NeccsConfirmInfoBean) intent.getSerializableExtra("bean");
        goodsBean = (NeccsGoodsBean) intent.getSerializableExtra("data");

        // When the bean is missing, the views keep their layout text. When it is present, the
        // chained getters assume that data, awards and address are all non-null.
        if (confirmInfoBean != null) {
            tvSchool.setText(confirmInfoBean.getData().getAwards().getSchool());
            tvName.setText(confirmInfoBean.getData().getAwards().getName());
            tvSnumber.setText(confirmInfoBean.getData().getAwards().getS_number());
            tvType.setText(confirmInfoBean.getData().getAwards().getType_name());
            tvLevel.setText(confirmInfoBean.getData().getAwards().getLevel_name());
            tvCtype.setText(confirmInfoBean.getData().getAddress().getGoods_name());
            tvRname.setText(confirmInfoBean.getData().getAddress().getUser_name());
            tvPhone.setText(confirmInfoBean.getData().getAddress().getPhone());
            tvAddress.setText(confirmInfoBean.getData().getAddress().getAddress());
        }

        // The order is built only when goods data arrived. Otherwise a toast is shown and
        // submitOrderBean stays null, so the confirm button shows the same toast later.
        if (goodsBean != null && !goodsBean.getData().isEmpty()) {
            submitOrderBean = new BookDetailInfoBean();
            AddressBean addressBean = new AddressBean();
            List<ShoppingCarBean> intentList = new ArrayList<>();
            StringBuffer buffer = new StringBuffer();
            // Adds up the sale prices of the selected entries, so "30.5" and "20" give 50.5. A
            // sale price that is not numeric makes parseDouble throw NumberFormatException, and a
            // null one throws NullPointerException.
            double tatol = 0;
            for (int i = 0; i < goodsBean.getData().size(); i++) {
                NeccsGoodsBean.DataBean temp = goodsBean.getData().get(i);
                // Unselected entries are skipped. If nothing is selected, the order is still
                // built, with an empty item list, an empty goods_ids and a total of 0.
                if (temp.isSelect()) {
                    tatol += Double.parseDouble(temp.getSale_price());
                    ShoppingCarBean carBean = new ShoppingCarBean();
                    carBean.setGoodsId(temp.getGoods_id());
                    carBean.setTitle(temp.getGoods_name());
                    carBean.setImage(temp.getImg_url());
                    // Each selected item enters the order with a count of 1 at its sale price,
                    // matching the total above, which adds each price once.
                    carBean.setCount(1);
                    carBean.setPrice(temp.getSale_price());
                    intentList.add(carBean);
                    // Puts a comma before every id except the first: ids 12 then 15 give "12,15".
                    if (buffer.length() == 0) {
                        buffer.append(temp.getGoods_id());
                    } else {
                        buffer.append("," + temp.getGoods_id());
                    }
                }
            }
            goods_ids = buffer.toString();
            // The numeric total goes through String.valueOf and then StringUtils.stringToDouble
            // before it is stored as a string.
            String totalPrice = StringUtils.stringToDouble(String.valueOf(tatol));
            // This reads confirmInfoBean without a null check, so it requires the "bean" extra
            // whenever the goods extra has entries.
            addressBean.setAddress(confirmInfoBean.getData().getAddress().getAddress());
            addressBean.setTel(confirmInfoBean.getData().getAddress().getPhone());
            addressBean.setUser_name(confirmInfoBean.getData().getAddress().getUser_name());
            // Marks the order as already having an address, built from the recipient data shown on
            // this screen.
            submitOrderBean.setHaveAddress(true);
            submitOrderBean.setAddressBean(addressBean);
            submitOrderBean.setIntentList(intentList);
            submitOrderBean.setTotalPrice(totalPrice);
        } else {
            ToastsUtils.toastCenter(NeccsConfirmInfoActivity.this, "获取商品信息失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again when the user comes back from SubmitBookOrderActivity.
        // This re-enables the confirm view, which stayed locked after a successful request.
        isOpeningSubmitOrder = false;
    }

    /**
     * The binding class wires these three views to this method through debouncing click listeners.
     */
    @OnClick({R.id.iv_close, R.id.tv_sure, R.id.tv_edit_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_sure:
                // Drops the tap while a record request is pending or the order screen has just
                // been opened.
                if (isOpeningSubmitOrder) {
                    return;
                }
                // Guards against the case where no order was built in onCreate, so no request is
                // sent without goods.
                if (submitOrderBean == null) {
                    ToastsUtils.toastCenter(NeccsConfirmInfoActivity.this, "获取商品信息失败");
                    return;
                }
                // Set before the request so that a second tap during the network round trip
                // returns early.
                isOpeningSubmitOrder = true;
                // Sends the login token, the selected goods ids and the id extra. The reply
                // arrives in recordNeccsInfo.
                iPresenter.recordNeccsInfo(LoginUtil.getSaikrApiToken(), goods_ids, id);
                break;
            case R.id.tv_edit_position:
                // Hands result code 200 to the activity that started this one for a result, then
                // closes.
                setResult(200);
                finish();
                break;
        }
    }

    /**
     * No-op; this screen never requests a choose token.
     */
    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    /**
     * Result of the record request. Only code 200 counts as success, and applyId is passed on to
     * the order screen.
     */
    @Override
    public void recordNeccsInfo(int code, final String error, final String applyId) {
        // Clears the flag on failure so the user can tap confirm again. On success it stays set
        // until onResume, which blocks a second launch of the order screen.
        if (code != 200) {
            isOpeningSubmitOrder = false;
        }
        if (code == 200) {
            // Carries the prepared order, the returned applyId, a source value of "2" and
            // addressEdit false to the order screen. This activity stays open underneath.
            Intent intent = new Intent(this, SubmitBookOrderActivity.class);
            intent.putExtra("intent_book_detail_bean", submitOrderBean);
            intent.putExtra("intent_apply_id", applyId);
            intent.putExtra("intent_source", "2");
            intent.putExtra("addressEdit", false);
            startActivity(intent);
        } else {
            // On failure the server's message is shown as a centered toast.
            ToastsUtils.toastCenter(this, error);
        }
    }

    /**
     * No-op, like the remaining callbacks; this screen makes no payment, comment, search or list
     * requests.
     */
    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    /**
     * Ignored. The submit flag is reset only by a non-200 recordNeccsInfo result or by onResume.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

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
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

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
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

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
    public void deleteTopic(int code, String msg) {

    }

    /**
     * No-op; this screen starts no contest or activity payment.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    /**
     * No-op; home page data is not shown on this screen.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    /**
     * No-op; this screen uploads nothing.
     */
    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    /**
     * No-op; search results are not used here.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    /**
     * No-op, like every callback except recordNeccsInfo.
     */
    @Override
    public void loginSendCoin(int code, String msg) {

    }

}
