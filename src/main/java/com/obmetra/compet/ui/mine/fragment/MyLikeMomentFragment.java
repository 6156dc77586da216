/*
 * Shows the signed-in user's liked moments in a two-column staggered grid and pages through them
 * with the presenter. initView builds the list, empty view and listeners, and initData asks for
 * page 1. Pull-down refresh, the error-view retry and load-more all request the current value of
 * page. Replies come back through getMyLikeMomentData or getError, which stop the refresh
 * indicators, step page back after a failure, and then replace or append the adapter data. Like
 * and unlike taps change the bean and the row at once before the presenter is called, and a result
 * from the detail screen copies its like state back onto the last tapped item.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
import com.obmetra.compet.ui.moment.adapter.MomentAdapter;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.Set;

/**
 * Fragment-我喜欢的动态
 */

public class MyLikeMomentFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, MomentAdapter.onItem, OnRefreshListener {

    /**
     * These six view fields are assigned by MyLikeMomentFragment_ViewBinding and set back to null
     * by its unbind, which is why the helpers below check them for null.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Placeholder view inflated in initView and passed to setEmptyView, so the list can show it
     * when it has no items.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    /**
     * Created in initView with this fragment as its view. Every data request goes through it, and
     * the answers arrive in the IView callbacks of this class.
     */
    private IContract.IPresenter iPresenter;

    /**
     * Page count from the last successful reply, 0 until one arrives. Load-more compares the
     * incremented page against it.
     */
    private int totalPager;
    /**
     * One-based page last requested. Load-more increments it before sending, and the reply
     * callbacks step it back down after a failed load-more.
     */
    private int page = 1;
    private MomentAdapter momentAdapter;
    /**
     * Item last tapped in setOnItem; onActivityResult writes the detail screen's like state into
     * it. The momentBean parameters of setLikeItem and setUnLikeItem shadow this field.
     */
    private MomentBean momentBean;
    /**
     * Kept from onRefresh so that refreshUI can finish the SmartRefreshLayout animation once the
     * reply arrives.
     */
    private RefreshLayout refreshlayout;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_like_moment;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent, so it gets no layout params from a container.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容~");
        // GAP_HANDLING_NONE turns off automatic gap repair. Invalidating span assignments on every
        // scroll-state change makes the manager recompute columns so items of different heights
        // are laid out again.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        momentAdapter = new MomentAdapter(getActivity());
        rvMomentList.setAdapter(momentAdapter);
        // Item taps, likes and unlikes from the adapter arrive in setOnItem, setLikeItem and
        // setUnLikeItem.
        momentAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        // Pull-down refresh is driven by the SmartRefreshLayout through onRefresh. Load-more is
        // driven by the list's own listener through onRecyclerViewLoadMore.
        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First request uses the initial page 1 and the stored token.
        iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvMomentList.setNoMoreDate(true);
            return;
        }
        iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {
        isLoadingViewVisible(View.GONE); // 隐藏loading
        refreshUI();
        // Example: a load-more for page 2 that returns code 502 resets page to 1, so the same page
        // is requested again next time.
        if (code != 0 && page > 1) {
            page--;
        }
        // 502: login expired, 0: success
        if (code == 502) {
            // The session is cleared before the login screen opens, and the error view stays
            // visible behind it.
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            if (page == 1) {
                momentAdapter.setNewData(list);
            } else {
                momentAdapter.loadMore(list);
            }
            // A result with one page shows the no-more footer straight away. With several pages,
            // the flag is set later in onRecyclerViewLoadMore once page passes totalPager.
            if (totalPage == 1 && rvMomentList != null) {
                rvMomentList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Any other code shows the error view and the server's message as a toast.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void setOnItem(View view, int position, MomentBean bean) {
        momentBean = bean;
        switch (view.getId()) {
            case R.id.ll_moment:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
                LoginUtil.setCourseId(bean.getDefaultCourseId());
                // Passes the like flag, position and count under the same keys onActivityResult
                // reads back, with request code 2.
                intent.putExtra("intent_isLike", bean.isVideoIsLike());
                intent.putExtra("position", position);
                intent.putExtra("intent_like_count",bean.getVideoLikeCount());
                startActivityForResult(intent,2);
                break;
        }
    }

    @Override
    public void setLikeItem(int position, MomentBean momentBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        momentBean.setVideoIsLike(true);
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() + 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("favorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @Override
    public void setUnLikeItem(int position, MomentBean momentBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        momentBean.setVideoIsLike(false);
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() - 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("unfavorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    /**
     * Called first in both reply callbacks, so indicators stop after success and after failure. A
     * pending load-more on the list is finished before a list refresh. If the SmartRefreshLayout
     * is still refreshing, the list refresh is also completed and the outer layout is finished.
     */
    public void refreshUI() {
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvMomentList != null) {
                rvMomentList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvMomentList != null) {
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /**
     * Null-safe because the bound views can already have been cleared when a reply arrives.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            int position = data.getIntExtra("position", 0);
            boolean isLike = data.getBooleanExtra("intent_isLike", false);
            int intent_like_count = data.getIntExtra("intent_like_count", 0);
            momentBean.setVideoLikeCount(intent_like_count);
            momentBean.setVideoIsLike(isLike);
            momentAdapter.notifyData(position);
        }
    }

    /**
     * This fragment sends only the like-list and like-toggle requests, and the IView callbacks
     * from here on have empty bodies.
     */
    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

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
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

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
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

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
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    /**
     * Also receives a MomentBean list, but the grid is filled only through getMyLikeMomentData.
     */
    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }
}
