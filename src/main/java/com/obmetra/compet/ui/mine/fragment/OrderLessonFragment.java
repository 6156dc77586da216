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
     * Paged list of the user's course orders with pull-to-refresh and load-more. Only the
     * order-list and pay callbacks of IContract.IView do anything here.
     */
    @BindView(R.id.rv_lesson)
    PullToRefreshRecyclerView rvLesson;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private OrderLessonAdapter payAdapter;
    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Offset of the page last requested; 0 means the next response replaces the list instead of
     * appending.
     */
    private int start = 0;
    /**
     * Page size sent with every request. The load-more step adds the same 10.
     */
    private int limit = 10;
    /**
     * Order count reported by the server in the last list response; load-more stops once the
     * adapter holds this many.
     */
    private int total;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_order_lesson_;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent because the recycler attaches it through setEmptyView.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关订单信息~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLesson.setLayoutManager(linearLayoutManager);
        payAdapter = new OrderLessonAdapter(getActivity());
        rvLesson.setAdapter(payAdapter);
        // The recycler shows this layout when the adapter has no rows.
        rvLesson.setEmptyView(emptyLayout);
        payAdapter.setOnItemClick(this);

        rvLesson.setPullRefreshEnabled(true);
        rvLesson.setLoadMoreEnabled(true);
        rvLesson.setRefreshAndLoadMoreListener(this);
    }

    /**
     * Nothing to load here; the first request is sent from onResume.
     */
    @Override
    protected void initData() {

    }

    /**
     * Turns off the loading layout and shows the error layout with its retry button. The running
     * pull indicator is ended here as well.
     */
    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void myLessonOrder(int codeNum, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeans, int total) {
        // Ends whichever pull indicator is running before any branch, so it also stops on 502 and
        // on error codes.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Stored before the code is checked, so a failed response also replaces the total used by
        // load-more.
        this.total = total;
        // 502 clears the login and opens the login screen. The early return leaves the list
        // unchanged.
        if (codeNum == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(),getActivity());
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        if (codeNum == 0) {
            isErrorViewVisible(View.GONE);
            // start 0 means first load or refresh, so the rows replace the list.
            if (start == 0) {
                payAdapter.setNewList(ordersBeans);
                // Marks the end when the first page already holds every order, e.g. total 7 with 7
                // rows. If fewer arrive, load-more stays available.
                if (ordersBeans.size() == total) {
                    rvLesson.setNoMoreDate(true, "- 没有更多了 -");
                }
            } else {
                // Later pages are appended after the rows already shown.
                payAdapter.loadMore(ordersBeans);
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void payAliOrder(int codeNum, String msg, String sn, MyOrderLessonBean.DataBean.OrdersBean orderLessonBean) {
        if (codeNum == 0) {
            // getCourseType must not be null, since equals is called on it. Only "videoCourse"
            // goes to the moment pay screen; every other value uses the lesson pay screen.
            if (orderLessonBean.getCourseType().equals("videoCourse")) {
                Intent intent = new Intent(getActivity(), PayOrderMomentActivity.class);
                intent.putExtra("intent_source", "1");
                intent.putExtra("intent_order_bean", orderLessonBean);
                // The pay source is set before the pay screen starts.
                LoginUtil.setPaySource("订单列表支付");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PayOrderLessonActivity.class);
                intent.putExtra("intent_source", "1");
                intent.putExtra("intent_order_bean", orderLessonBean);
                LoginUtil.setPaySource("订单列表支付");
                startActivity(intent);

            }
        } else {
            ToastsUtils.toastCenter(getContext(), msg);
        }
    }


    @Override
    public void setOnItem(View view, MyOrderLessonBean.DataBean.OrdersBean orderLessonBean) {
        switch (view.getId()) {
            case R.id.btn_learn:
                // Ignores repeated taps so one tap opens only one screen.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // An order whose course no longer exists shows a toast and opens nothing.
                if (!orderLessonBean.isIsCourseExits()) {
                    ToastsUtils.toastCenter(getActivity(), "课程已下架");
                    return;
                }
                // getType must not be null. "question" orders open the question bank by target id;
                // everything else is treated as a course.
                if (orderLessonBean.getType().equals("question")) {
                    Intent intent = new Intent(getActivity(), QuestionBankDetailActivity.class);
                    intent.putExtra("intent_questionId", orderLessonBean.getTargetId());
                    startActivity(intent);
                } else {
                    // The course screens below get no intent extras; the target id is set on
                    // LoginUtil just before they start.
                    LoginUtil.setCourseId(orderLessonBean.getTargetId());
                    if (orderLessonBean.getCourseType().equals("videoCourse")) {
                        startActivity(new Intent(getActivity(), MomentDetailActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CollegeLessonDetailActivity.class));
                    }
                }
                break;

            case R.id.btn_pay:
                // Pay source and course id are set before the request. The pay screen opens later
                // from payAliOrder.
                LoginUtil.setPaySource("订单列表支付");
                LoginUtil.setCourseId(orderLessonBean.getTargetId());
                MobclickAgent.onEvent(getContext(), "wodedingdan_lijizhifu_onclick");
                iPresenter.payAliOrder(orderLessonBean.getSn(), LoginUtil.getEduToken(), orderLessonBean);
                break;

            case R.id.ll_item://去订单详情
                // Uses an 800 ms window, unlike the default used for the learn button.
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderLessonDetailActivity.class);
                // Only "paid" maps to 2. Any other status, including unknown ones, is sent as 1.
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
                // Retries the same offset that failed, so a failed later page is appended once it
                // succeeds.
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
     * The view may already be unbound (fields set to null) when a late response arrives. The null
     * check makes that a no-op.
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
            rvLesson.setNoMoreDate(true);
        } else {
            // Offsets go 0, 10, 20…; this step must stay equal to limit or pages will overlap or
            // be skipped.
            start += 10;
            iPresenter.myLessonOrder("course", start, limit, LoginUtil.getEduToken());
        }
    }

    /**
     * Ends only one indicator; load-more is checked first. Null after unbind, when it does
     * nothing.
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
     * The remaining IContract.IView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getMyCertificateList(int codeNum, String msg, List<MyCertificateBean.DataBean.ContestListBean> list, int contestTotal, List<MyCertificateBean.DataBean.ActiveListBean> list2, int activeTotal, int pageIndex, String sceneType, String type) {

    }

    @Override
    public void getVerifyCode(int codeNum, String msg) {

    }

    @Override
    public void getPasswordVerify(int codeNum, String msg) {

    }

    @Override
    public void goAuthentication(int codeNum, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int codeNum, String msg, AuthenticationBean bean) {

    }

    @Override
    public void getMyCollectQuestion(int codeNum, String msg, int total, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int codeNum, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapersBeans) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total, List<QuestionBankBean> list) {

    }

    @Override
    public void setContestShow(int codeNum, String msg) {

    }

    @Override
    public void getCarePeopleList(int codeNum, String msg, List<FansOrCareBean> list, int total, int page) {

    }

    @Override
    public void getFansList(int codeNum, String msg, List<FansOrCareBean> list, int total, int page) {

    }

    @Override
    public void workInsertCoin(int codeNum, String msg) {

    }

    @Override
    public void getMyWallet(int codeNum, String msg, String balance, String frozenBalance, String currency, String total) {

    }

    @Override
    public void aiChangeRecord(int codeNum, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void walletDetail(int codeNum, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int total) {

    }

    @Override
    public void rechargeWallet(int codeNum, String msg, String orderSn, String payInfo, String channel, String method) {

    }

    @Override
    public void discountConversion(int codeNum, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void coinPayOrder(int codeNum, String msg, String channel, String extra, WeChatBean weChatBean, String orderSn) {

    }

    @Override
    public void coinCreateOrder(int codeNum, String msg, String payInfo, String channel) {

    }

    @Override
    public void getMyCoin(int codeNum, String msg, String all, List<MyCoinBean.DataBean.PricesBean> coins, List<String> discount, List<String> payAlipay, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qa, double rate) {

    }

    @Override
    public void getCoinUseRecord(int codeNum, String msg, List<CoinUseRecordBean.DataBean.ListBean> beanList, int total, int page) {

    }

    @Override
    public void bindAlipay(int codeNum, String msg) {

    }

    @Override
    public void payWXOrder(int codeNum, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void aiEquityChange(int codeNum, String msg, String data) {

    }

    @Override
    public void unBindAlipay(int codeNum, String msg) {

    }

    @Override
    public void withdrawWallet(int codeNum, String msg) {

    }

    @Override
    public void getBuyLessons(int codeNum, String msg, List<MyBuyLessonBean> lessonBeans) {

    }

    @Override
    public void myPublishQuestion(int codeNum, String msg, List<MyPublishQuestionBean.DataBean.ListBean> questionBeans, int total, int pageIndex) {

    }

    @Override
    public void myPublishArticle(int codeNum, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> questionBeans, int total, int pageIndex) {

    }

    @Override
    public void myCollectQuestion(int codeNum, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> questionBeans, int total, int pageIndex) {

    }

    @Override
    public void myCollectArticle(int codeNum, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> articleBeans, int total, int pageIndex) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBeans, int total, int pageIndex) {

    }

    @Override
    public void goLike(int codeNum, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int codeNum, String msg) {

    }

    @Override
    public void uninterestedTopic(int codeNum, String msg) {

    }

    @Override
    public void deleteTopic(int codeNum, String msg) {

    }

    @Override
    public void getUserInfo(int codeNum, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userinfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String msg_unRead, String notification_unRead, String systemmsg_unRead, String learnAiMsg_unRead, String version_new, String getUrl, boolean isNewVersion, String getVersionId, int versionCode, String download, int is_shot) {

    }

    @Override
    public void getOtherUserInfo(int codeNum, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUserBeans) {

    }

    @Override
    public void goCareUser(int codeNum, String msg) {

    }

    @Override
    public void cancelCareUser(int codeNum, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int codeNum, String msg) {

    }

    @Override
    public void versionUpdate(int codeNum, String msg, String url, String downloadUrl, String version, int versionCode, String fileMd5, String updateTime, int fileSize) {

    }

    @Override
    public void getVideoInfo(int codeNum, String msg, String picture, int videoLength) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String qiNiuToken, String domain, String key) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String qiNiuToken, String domain, String key) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tvShare) {

    }

    @Override
    public void getCutScreenCount(int codeNum, String msg, int cutType, int shareType, int count) {

    }

    @Override
    public void getAesKey(String msg, String code) {

    }

    @Override
    public void getEducation(int codeNum, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int codeNum, String msg) {

    }

    @Override
    public void deleteEducation(int codeNum, String msg) {

    }

    @Override
    public void getHonor(int codeNum, String msg, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int codeNum, String msg) {

    }

    @Override
    public void editHonor(int codeNum, String msg) {

    }

    @Override
    public void getBlackList(int codeNum, String msg, int total, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int codeNum, String msg, String action) {

    }

    @Override
    public void getMyApplyCompete(int codeNum, String msg, int total, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int page) {

    }

    @Override
    public void getMyApplyActive(int codeNum, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int page) {

    }

    @Override
    public void getOtherApplyCompete(int codeNum, String msg, int total, List<NewContest> list, int page) {

    }

    @Override
    public void getOtherApplyActive(int codeNum, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int page) {

    }

    @Override
    public void getMyPublishCompete(int codeNum, String msg, int total, List<NewContest> list, int page) {

    }

    @Override
    public void getMyPublishActive(int codeNum, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int page) {

    }

    @Override
    public void getMyCareCompete(int codeNum, String msg, int total, List<NewContest> list, int page) {

    }

    @Override
    public void getMyCareActive(int codeNum, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int page) {

    }

    @Override
    public void findNewFriend(int codeNum, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void saveUserInfo(int codeNum, String msg) {

    }

    @Override
    public void getFeedBackList(int codeNum, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int codeNum, String msg) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String label, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> labelIdSet) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int totalCount) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int code2, int type2, int targetId) {

    }

    @Override
    public void cancelAccount(int code, String msg, String time) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }
    @Override
    public void getMyTeacher(int codeNum, String msg, int totalNum, List<MomentBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int codeNum, String msg, int totalNum, List<MomentBean> momentBeanlist, int start) {

    }

}
