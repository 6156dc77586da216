/*
 * Shows a paged, pull-to-refresh list of the contests the user has entered, loading the pages
 * through an IContract presenter and switching between the list, empty, loading and error views.
 * initView registers with EventBus and builds the presenter, the adapter and an empty-state
 * layout; initData then asks for page 1, and the presenter answers through getMyApplyCompete or
 * getError. Refresh, retry and a matching RefreshEvent all reset page to 1 and request again,
 * while load-more advances page until it passes the last reported page count. The page and
 * totalPager fields are shared by all these paths. On failure page is rolled back, so the failed
 * page is requested again. onDestroy undoes the EventBus registration and tears down the list.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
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
import com.obmetra.compet.ui.mine.activity.MyApplyQuestionActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.AllApplyCompeteAdapter;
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

/**
 * Acts as both the presenter's view and the list's refresh/load-more listener, so network results
 * and user gestures update the same page state.
 */
public class AllApplyCompeteFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.rv_list)
    com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * type is sent unchanged with every request; page is 1-based and limit asks for 10 items per
     * page.
     */
    private String type = "0";
    private int page = 1;
    private int limit = 10;
    private AllApplyCompeteAdapter myCompeteAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Empty-state view that rvList shows when the adapter has no items; its tip link opens
     * MyApplyQuestionActivity.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so a load-more
     * before that goes straight to the no-more state (page 2 > 0).
     */
    private int totalPager;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {

        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        // The presenter gets this fragment as its view and reports back through the IView
        // callbacks below.
        iPresenter = new PresenterImpl(this);

        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        View tipLayout = emptyLayout.findViewById(R.id.ll_tip);
        View tvTip = emptyLayout.findViewById(R.id.tv_tip);
        // The tip row is turned on for this screen, which gives the empty state a link to the
        // registration notes.
        tipLayout.setVisibility(View.VISIBLE);
        tvTip.setOnClickListener(v1 -> {
            //查看报名须知
            Intent intent = new Intent(getActivity(), MyApplyQuestionActivity.class);
            startActivity(intent);
        });
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名竞赛");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        myCompeteAdapter = new AllApplyCompeteAdapter(getActivity());
        rvList.showTipView(true);
        rvList.setAdapter(myCompeteAdapter);
        rvList.setEmptyView(emptyLayout);
        // Both pull-to-refresh and load-more are enabled, and they report to onRecyclerViewRefresh
        // and onRecyclerViewLoadMore here.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 with the fixed type and limit; the answer arrives in
        // getMyApplyCompete or getError.
        iPresenter.getMyApplyCompete(type, page, limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        // The binding routes only tv_error here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_error: {
                // Retry needs a logged-in user; otherwise it hands off to the login flow and
                // leaves the error view showing.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // The error view is swapped for the loading view before the request, and
                // getMyApplyCompete or getError hides the loading view again.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // Retry restarts from page 1, so a list that failed part-way is reloaded from the
                // top and replaced, not appended to.
                page = 1;
                iPresenter.getMyApplyCompete(type, page, limit);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resetting page to 1 makes getMyApplyCompete replace the adapter's data instead of
        // appending to it.
        page = 1;
        iPresenter.getMyApplyCompete(type, page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the check. With totalPager 3 and page 3, page becomes 4; since 4
        // > 3, the footer switches to no-more and no request is sent, and page is left at 4.
        page += 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyApplyCompete(type, page, limit);
        }
    }

    /**
     * Of the presenter callbacks in this class, only getError and getMyApplyCompete have bodies;
     * this screen ignores the rest, including this one.
     */
    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getError(String error) {
        // A network failure ends the loading view and any running refresh or load-more animation
        // before the error view appears.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed load-more undoes its page increment, so the next attempt requests the same
        // page; page never drops below 1.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        // The null check keeps this callback harmless once unbind has cleared the field.
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * 我参与的竞赛
     */
    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        // refreshUI runs before the code is examined, so the spinner stops whatever the outcome.
        refreshUI();
        // Any non-zero code rolls back a load-more page the same way getError does. For example, a
        // failed request for page 3 leaves page at 2, so the next load-more asks for page 3 again.
        if (code != 0 && page > 1) {
            page--;
        }
        // These three codes are handled as a lost login: the error view shows the server message
        // and LoginUtil.logoutNoLogin is called.
        if (code == 1001 || code == 1002 || code == 1003) {
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
        } else if (code == 0) {
            // A successful load hides any error view left by an earlier failure.
            isErrorViewVisible(View.GONE);
            // Stored for onRecyclerViewLoadMore, which compares the next page number against it.
            this.totalPager = totalPage;
            // Decided by the field page, not by total.
            if (page == 1) {
                // Example: after a refresh, page 1 replaces all rows; after a load-more to page 2,
                // up to 10 new rows are appended below the first ones.
                myCompeteAdapter.setNewData(listBeans);
            } else {
                myCompeteAdapter.loadMore(listBeans);
            }
            // Only a single-page result shows the no-more footer here; with totalPage 3, the
            // footer waits until load-more pushes page past 3.
            if (totalPage == 1 && rvList != null) {
                //没有更多数据了
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Other non-zero codes only toast the message; the list and the error view keep their
            // current state.
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Ends whichever indicator is active, checking load-more first; rvList can be null after
     * onDestroy or unbind, hence the guard.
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
     * Both visibility helpers skip the call when the bound view has already been cleared, which
     * happens once the binding is unbound.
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
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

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
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {
    }

    /**
     * Delivered on the main thread; only a RefreshEvent whose message equals this exact text
     * reloads page 1, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新我报名的竞赛列表")) {
            page = 1;
            iPresenter.getMyApplyCompete(type, page, limit);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription made in initView, then destroys the list and nulls rvList,
        // which the null checks in refreshUI and getMyApplyCompete rely on.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
}
