/*
 * Shows the signed-in user's course orders as a paged list with pull-to-refresh and load-more, and
 * sends taps on a row to a learning screen, a payment request or the order detail screen. Every
 * list request goes through the presenter as myLessonOrder("course", start, limit, token) and
 * comes back in the myLessonOrder callback. The shared start offset decides what that callback
 * does: at 0 the list is replaced, otherwise the page is appended. The pay button goes through the
 * presenter's payAliOrder, and its result opens a payment screen chosen by course type. The other
 * IView callbacks have empty bodies.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.PayOrderLessonActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.activity.OrderLessonDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.OrderLessonAdapter;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.activity.PayOrderMomentActivity;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * des:订单课程列表
 */
public class OrderLessonFragment extends BaseFragment implements OrderLessonAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, IContract.IView {
    /**
     * Bound by OrderLessonFragment_ViewBinding and set back to null by its unbind, which is why
     * refreshUI checks it for null before use.
     */
    @BindView(R.id.rv_lesson)
    PullToRefreshRecyclerView rvLesson;
    /**
     * Shown only by the retry button, and hidden again by both getError and the myLessonOrder
     * callback.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Retry button inside the error layout; its clicks reach onViewClicked through the binding's
     * debouncing listener.
     */
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Shown on request failure, on a non-zero result code and on code 502, and hidden when a page
     * loads with code 0.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Holds the rows: setNewList replaces them for a first page, loadMore appends later pages, and
     * getListSize is compared with total to stop paging.
     */
    private OrderLessonAdapter payAdapter;
    /**
     * Created in initView with this fragment as its view, so every request result comes back
     * through the IView callbacks below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Inflated with no parent view and passed to rvLesson.setEmptyView.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Offset of the page being requested. onResume and pull-to-refresh reset it to 0, load-more
     * raises it by 10, and the list callback reads it to choose between replacing and appending.
     */
    private int start = 0;
    /**
     * Page size sent with every list request; onRecyclerViewLoadMore advances start by a literal
     * 10, which matches this value.
     */
    private int limit = 10;
    /**
     * Order count from the latest list response, stored before the result code is checked. It
     * starts at 0, so a load-more before any response finds an empty adapter already at the total
     * and reports no more data.
     */
    private int total;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_order_lesson_;
    }

    /**
     * Wires the presenter, empty view, adapter and listeners but sends no request; the first page
     * is fetched in onResume.
     */
    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);

        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        // The empty view's image and text are set once here and reused each time the list is
        // empty.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关订单信息~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLesson.setLayoutManager(linearLayoutManager);
        payAdapter = new OrderLessonAdapter(getActivity());
        rvLesson.setAdapter(payAdapter);
        rvLesson.setEmptyView(emptyLayout);
        // Button and row clicks inside each item come back to setOnItem.
        payAdapter.setOnItemClick(this);

        rvLesson.setPullRefreshEnabled(true);
        rvLesson.setLoadMoreEnabled(true);
        // With both modes enabled, this listener receives onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        rvLesson.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Left empty because loading is started from onResume, which runs on every return to this
     * screen.
     */
    @Override
    protected void initData() {

    }

    /**
     * Turns off the loading layout and shows the error layout with its retry button. The running
     * pull indicator is ended here as well.
     */
    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        // start is not rolled back here, so after a failed load-more the retry button asks again
        // for that same advanced offset.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * The steps run in a fixed order: hide the loading view, stop any running indicator, store
     * total, then branch on the code. Example with total 25: the first page at start 0 brings 10
     * rows and replaces the list. Load-more at start 10 brings the list to 20 rows, and load-more
     * at start 20 brings it to 25. The next load-more sees 25 >= 25 and sends no request.
     */
    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        this.total = total;
        // Code 502 shows the error layout, clears the login through LoginUtil.logout and opens the
        // login screen; the return leaves the rows already shown in place.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(),getActivity());
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // start is 0 for responses to onResume, pull-to-refresh, or a retry made before any
            // load-more, so the whole list is replaced.
            if (start == 0) {
                payAdapter.setNewList(list);
                // Marks the end early when the first page already holds everything, e.g. 7 rows of
                // a total of 7, or 0 of 0. Later pages rely on the size check in
                // onRecyclerViewLoadMore instead.
                if (list.size() == total) {
                    rvLesson.setNoMoreDate(true, "- 没有更多了 -");
                }
            } else {
                payAdapter.loadMore(list);
            }
        } else {
            // Any other code shows the error layout and the server message, and keeps the current
            // rows.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Result of the pay request sent from the btn_pay branch. The order bean comes back unchanged,
     * so its course type picks the payment screen.
     */
    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {
        if (code == 0) {
            // A course type of "videoCourse" opens PayOrderMomentActivity; any other value opens
            // PayOrderLessonActivity. Both receive the same source flag "1" and the order bean.
            if (ordersBean.getCourseType().equals("videoCourse")) {
                Intent intent = new Intent(getActivity(), PayOrderMomentActivity.class);
                intent.putExtra("intent_source", "1");
                intent.putExtra("intent_order_bean", ordersBean);
                // The pay source is set again here, although the btn_pay click has already set the
                // same value.
                LoginUtil.setPaySource("订单列表支付");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PayOrderLessonActivity.class);
                intent.putExtra("intent_source", "1");
                intent.putExtra("intent_order_bean", ordersBean);
                LoginUtil.setPaySource("订单列表支付");
                startActivity(intent);

            }
        } else {
            ToastsUtils.toastCenter(getContext(), message);
        }
    }


    @Override
    public void setOnItem(View view, MyOrderLessonBean.DataBean.OrdersBean orderLessonBean) {
        // Dispatches on the id of the view clicked inside the row. Ids other than the three
        // handled here do nothing.
        switch (view.getId()) {
            case R.id.btn_learn:
                // Repeated taps inside the throttle window are dropped, so the learning screen
                // does not open twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // An order whose course no longer exists only shows a toast and opens no screen.
                if (!orderLessonBean.isIsCourseExits()) {
                    ToastsUtils.toastCenter(getActivity(), "课程已下架");
                    return;
                }
                // Question-bank orders pass their target id as an intent extra. The other two
                // screens get no extras, and the id reaches them only through
                // LoginUtil.setCourseId.
                if (orderLessonBean.getType().equals("question")) {
                    Intent intent = new Intent(getActivity(), QuestionBankDetailActivity.class);
                    intent.putExtra("intent_questionId", orderLessonBean.getTargetId());
                    startActivity(intent);
                } else {
                    LoginUtil.setCourseId(orderLessonBean.getTargetId());
                    if (orderLessonBean.getCourseType().equals("videoCourse")) {
                        startActivity(new Intent(getActivity(), MomentDetailActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CollegeLessonDetailActivity.class));
                    }
                }
                break;

            // This branch has no fast-click check, so each tap sends a new payment request. The
            // pay source and course id are stored in LoginUtil before the request, and the answer
            // arrives in payAliOrder.
            case R.id.btn_pay:
                LoginUtil.setPaySource("订单列表支付");
                LoginUtil.setCourseId(orderLessonBean.getTargetId());
                MobclickAgent.onEvent(getContext(), "wodedingdan_lijizhifu_onclick");
                iPresenter.payAliOrder(orderLessonBean.getSn(), LoginUtil.getEduToken(), orderLessonBean);
                break;

            case R.id.ll_item://去订单详情
                // Throttled with an argument of 800, unlike the default call used for btn_learn.
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderLessonDetailActivity.class);
                // Only the exact status "paid" maps to 2; any other status, including unknown
                // ones, maps to 1.
                if (orderLessonBean.getStatus().equals("paid")) {//1待支付 2已支付
                    intent.putExtra("intent_statusCode", 2);
                } else {
                    intent.putExtra("intent_statusCode", 1);
                }
                intent.putExtra("intent_order_bean", orderLessonBean);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error: //点击重试
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this,getActivity());
                    return;
                }
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.myLessonOrder("course", start, limit, LoginUtil.getEduToken());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        start = 0;
        iPresenter.myLessonOrder("course", start, limit, LoginUtil.getEduToken());
    }

    /**
     * Null-checked because unbind clears the bound views while a request may still answer later.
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

    @Override
    public void onRecyclerViewRefresh() {
        start = 0;
        iPresenter.myLessonOrder("course", 0, limit, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        //已加载全部订单时不再请求
        if (payAdapter.getListSize() >= total) {
            // Ends paging without a text, unlike the first-page case, which passes its own
            // message.
            rvLesson.setNoMoreDate(true);
        } else {
            // The offset is raised before the request, e.g. from 10 to 20, so the callback sees a
            // non-zero start and appends.
            start += 10;
            iPresenter.myLessonOrder("course", start, limit, LoginUtil.getEduToken());
        }
    }

    /**
     * Stops whichever indicator is running, checking load-more before refresh. If neither is
     * running it does nothing. It is called on both success and failure so the indicator stops
     * either way.
     */
    public void refreshUI() {
        if (rvLesson != null) {
            if (rvLesson.isLoading()) {
                rvLesson.loadMoreComplete();
            } else if (rvLesson.isRefreshing()) {
                rvLesson.refreshComplete();
            }
        }
    }


    /**
     * From here on, every callback of the shared IContract.IView has an empty body. Their
     * signatures must match the interface exactly, so any change to it needs a matching edit here.
     */
    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    /**
     * Empty like its neighbours; its long parameter list is kept only to satisfy the interface.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }
    /**
     * Last two empty interface callbacks; nothing in this screen reacts to them.
     */
    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

}
