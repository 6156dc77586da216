/*
 * Shows the list of activities the user has signed up for, ten per page, in a pull-to-refresh
 * list. initView builds the presenter, adapter, empty view and list listener, and initData
 * requests the first page; replies come back through getMyApplyActive or getError. Refresh,
 * load-more, the retry button and an EventBus refresh event all share the page counter. Each one
 * sets or advances it before requesting, and a failed reply steps it back so the same page is
 * asked for again. IView callbacks other than getMyApplyActive and getError have empty bodies.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.AllApplyActiveAdapter;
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
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllApplyActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Created in initView; every request goes through it, so initView has to run before initData,
     * a list gesture or an event reaches this fragment.
     */
    private IContract.IPresenter iPresenter;
    /**
     * The empty-state view and its two children are inflated once in initView and configured with
     * a fixed image and text.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private AllApplyActiveAdapter myActiveAdapter;
    /**
     * Fixed filter passed as the first argument of every getMyApplyActive request; nothing in this
     * fragment changes it.
     */
    private String type = "0";
    /**
     * Page count from the last successful reply. It is 0 until that first reply, so a load-more
     * before then moves page to 2, sees 2 > 0 and marks the list as having no more data without
     * asking the server.
     */
    private int totalPager;
    /**
     * The page being requested or shown, starting at 1. Refresh paths reset it to 1, load-more
     * advances it, and failure replies step it back.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Delivered on the main thread. Only this exact message text triggers a reload and any other
     * RefreshEvent is ignored. page is reset first so the reply replaces the list instead of
     * appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新我报名的活动列表")) {
            page = 1;
            iPresenter.getMyApplyActive(type, 1, limit);
        }
    }

    @Override
    protected void initView(View view) {
        // The isRegistered guard keeps EventBus from rejecting a second registration of the same
        // subscriber if initView runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent; it is handed to the list through setEmptyView below.
        emptyLayout  = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名活动");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        myActiveAdapter = new AllApplyActiveAdapter(getActivity());
        rvList.setAdapter(myActiveAdapter);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull and load-more gestures call back onRecyclerViewRefresh and onRecyclerViewLoadMore
        // on this fragment.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initData() {
        // Uses the current page, which is 1 on a new instance, so the first reply goes through the
        // replace branch in getMyApplyActive.
        iPresenter.getMyApplyActive(type, page, limit);
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Without a login the retry opens the login flow and sends no request. Otherwise
                // it swaps the error view for the loading view and reloads page 1.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                } else {
                    isErrorViewVisible(View.GONE);
                    isLoadingViewVisible(View.VISIBLE);
                    page = 1;
                    iPresenter.getMyApplyActive(type, 1, limit);
                }
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Restarting at page 1 makes getMyApplyActive replace the adapter data instead of
        // appending the first page again.
        page = 1;
        iPresenter.getMyApplyActive(type, 1, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The counter is advanced before the bounds check. Example: with totalPager 3 and page 3,
        // load-more sets page to 4, sees 4 > 3, shows the no-more state and returns without a
        // request.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getMyApplyActive(type, page, limit);
    }

    /**
     * Ends any running refresh or load-more animation first. It then steps page back so the next
     * load-more asks for the failed page again: page 3 fails, becomes 2, and the next load-more
     * requests 3. Page 1 is never decremented. The error text appears both in the error view and
     * as a toast.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Any non-zero code undoes the load-more increment in the same way getError does, so the
        // failed page is retried next time.
        if (code != 0 && page > 1) {
            page--;
        }
        // These three codes are handled as a login problem: the message goes into the error view
        // and LoginUtil.logoutNoLogin is called, while the adapter contents stay as they were.
        if (code == 1001 || code == 1002 || code == 1003) {
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
        } else if (0 == code) {
            isErrorViewVisible(View.GONE);
            // Stored for the bounds check in the next onRecyclerViewLoadMore.
            this.totalPager = totalPage;
            // Page 1, reached from the first load, refresh, retry or event, replaces the adapter
            // contents; any later page is appended to them.
            if (page == 1) {
                myActiveAdapter.setNewData(listBeans);
            } else {
                myActiveAdapter.loadMore(listBeans);
            }
            // Only a one-page result gets the footer here. For longer lists the no-more state is
            // set in onRecyclerViewLoadMore once page passes totalPager, and a totalPage of 0
            // triggers neither.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Other non-zero codes only show a toast; the list, the error view and the stored
            // totalPager keep their current state.
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Stops whichever list animation is running, checking load-more before refresh. Both reply
     * paths call it so the indicator ends whatever the outcome. The null check covers replies that
     * arrive after onDestroy has cleared rvList.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * The loading and error views are null-checked like rvList, so a reply that arrives when they
     * are not bound changes nothing here.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus stops delivering RefreshEvent to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            // Releases the list and clears the field; the rvList null checks in refreshUI and
            // getMyApplyActive rely on this.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * This fragment calls only getMyApplyActive on the presenter, so this and the other IView
     * callbacks below have nothing to update and are left empty.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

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
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Takes the same bean list type as getMyApplyActive, but no request in this fragment leads
     * here, so nothing is shown from it.
     */
    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Also delivers activity beans; it is left empty because this list shows only activities the
     * user signed up for, fetched through getMyApplyActive.
     */
    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    /**
     * Empty for the same reason; the list's adapter and page counter are driven only by
     * getMyApplyActive and getError.
     */
    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    /**
     * Left empty; no request in this fragment asks the presenter for key material.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    /**
     * Empty like the other callbacks above; no request made by this fragment leads here.
     */
    @Override
    public void editHonor(int code, String message) {

    }
}
