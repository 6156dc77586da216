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
     * These fields are filled by MyLikeMomentFragment_ViewBinding and set back to null by its
     * unbind, so code that can run after the view is gone checks them for null first.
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

    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    private IContract.IPresenter iPresenter;

    /**
     * Page count from the last successful response. It stays 0 until the first one arrives, so a
     * load-more before that stops at once.
     */
    private int totalPager;
    /**
     * One-based number of the page being requested. Every full reload sets it back to 1 so the
     * response replaces the list instead of being appended.
     */
    private int page = 1;
    private MomentAdapter momentAdapter;
    /**
     * The item last tapped. onActivityResult writes the detail screen's like state back into this
     * same object.
     */
    private MomentBean momentBean;
    /**
     * Held only when the pull came from SmartRefreshLayout, so refreshUI can end that header's
     * animation.
     */
    private RefreshLayout refreshlayout;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_like_moment;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent; it is handed to the list as its empty view below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容~");
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items to close gaps between
        // columns by itself. The scroll listener below forces a fresh span assignment instead.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvMomentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clears cached span assignments whenever scrolling starts or stops, so items of
                // uneven height are placed into the columns again.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        rvMomentList.setLayoutManager(staggeredGridLayoutManager);
        momentAdapter = new MomentAdapter(getActivity());
        rvMomentList.setAdapter(momentAdapter);
        momentAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        rvMomentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // page is still 1 here, so the first response goes through setNewData.
        iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            // Without a login the retry only opens the login screen and sends no request.
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
            isLoadingViewVisible(View.VISIBLE);
            // A retry always reloads from the first page.
            page = 1;
            iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Remembered so refreshUI can finish this header once the response arrives.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getMyLikeMomentData(page, LoginUtil.getEduToken());
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page moves forward before the check. With totalPager 3 and page 3 it becomes 4, the list
        // is marked as having no more, and no request is made.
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
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int pageSize) {
        isLoadingViewVisible(View.GONE); // 隐藏loading
        // Runs for every result code, so loading and refresh indicators stop even when the request
        // fails.
        refreshUI();
        if (code != 0 && page > 1) {
            page--;
        }
        // 502: login expired, 0: success
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            // The stored login is cleared before the login screen is opened.
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this, getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // Page 1 comes from the initial load, a retry or a pull-to-refresh and replaces the
            // list. Any later page is appended.
            if (page == 1) {
                momentAdapter.setNewData(list);
            } else {
                momentAdapter.loadMore(list);
            }
            // A single-page result never reaches the load-more check, so the end marker is set
            // here directly.
            if (totalPage == 1 && rvMomentList != null) {
                rvMomentList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Any other code shows the error view together with the server's message.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void setOnItem(View view, int position, MomentBean bean) {
        // Kept for onActivityResult, which updates this same object.
        momentBean = bean;
        switch (view.getId()) {
            case R.id.ll_moment:
                // A tap that follows too soon after the previous one is ignored, so only one
                // detail screen opens.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
                LoginUtil.setCourseId(bean.getDefaultCourseId());
                // The keys "intent_isLike", "position" and "intent_like_count" are the same ones
                // read back in onActivityResult.
                intent.putExtra("intent_isLike", bean.isVideoIsLike());
                intent.putExtra("position", position);
                intent.putExtra("intent_like_count",bean.getVideoLikeCount());
                // Request code 2 must match the check in onActivityResult.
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
        // The item is changed and redrawn before the request is sent. The goLike callback here
        // does nothing, so this local state is what stays shown.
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
        // Mirrors setLikeItem: the local state changes first, then "unfavorite" is sent.
        momentBean.setVideoIsLike(false);
        momentBean.setVideoLikeCount(momentBean.getVideoLikeCount() - 1);
        momentAdapter.notifyData(position);
        iPresenter.goLike("unfavorite", momentBean.getId(), LoginUtil.getEduToken(), position, momentBean);
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    public void refreshUI() {
        // rvMomentList is null after onDestroy, while a response may still arrive.
        if (rvMomentList != null) {
            // A load-more in progress is completed ahead of a list refresh; only one of the two is
            // ended here.
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }
        // A pull on SmartRefreshLayout ends both the list's own refresh state and the header's
        // animation.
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
            // destroy runs before the field is dropped. Later callbacks then see null and leave
            // the list alone.
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    private void isLoadingViewVisible(int visible) {
        // Null once the bindings are cleared.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        // Null once the bindings are cleared.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 2. Any other result leaves the list as
        // it is.
        if (requestCode == 2 && resultCode == 2) {
            // position defaults to 0 when the extra is missing.
            int position = data.getIntExtra("position", 0);
            boolean isLike = data.getBooleanExtra("intent_isLike", false);
            int intent_like_count = data.getIntExtra("intent_like_count", 0);
            // Writes into the item last tapped in setOnItem, then redraws the given position.
            momentBean.setVideoLikeCount(intent_like_count);
            momentBean.setVideoIsLike(isLike);
            momentAdapter.notifyData(position);
        }
    }

    /**
     * The remaining IView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void goAuthentication(int code, String error) {

    }

    @Override
    public void getAesKey(String key, String pKey) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean infoBean, List<MyCenterBean.BannerBean> bannerList, MyCenterBean.CustomInfoBean customInfoBean, String giftCount, String verify, String vip, String bind, String identity, String isLession, boolean isLike, String id, int coin, String bindAli, int isBindGift) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean bean) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int totalPage) {

    }

    @Override
    public void versionUpdate(int code, String msg, String path, String desc, String time, int size, String name, String isForce, int size1) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String msg, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String tag) {

    }

    @Override
    public void resetBindVerify(int code, String verify) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String verify) {

    }

    @Override
    public void cancelAccount(int code, String msg, String time) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int size) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String verify) {

    }

    @Override
    public void getPasswordVerify(int code, String verify) {

    }

    @Override
    public void withdrawWallet(int code, String verify) {

    }

    @Override
    public void getMyWallet(int code, String msg, String balance, String alipay, String name, String desc) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean infoBean, List<InterestedUserBean> list) {

    }

    @Override
    public void goCareUser(int code, String s) {

    }

    @Override
    public void cancelCareUser(int code, String s) {

    }

    @Override
    public void getCarePeopleList(int code, String error, List<FansOrCareBean> data, int totalPager, int pageSize) {

    }

    @Override
    public void getFansList(int code, String error, List<FansOrCareBean> data, int totalPager, int pageSize) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String s) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int totalPager) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String desc, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> idList) {

    }

    @Override
    public void saveUserInfo(int code, String error) {

    }

    @Override
    public void getMyCoin(int code, String desc, String homePage, List<MyCoinBean.DataBean.PricesBean> list, List<String> coinList, List<String> priceList, MyCoinBean.DataBean.MethodBean coinMethodBean, List<MyCoinBean.DataBean.QaBean> qaList, double suplusCoin) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String payPicUrl, String desc, WeChatBean weChatBean, String apiKey) {

    }

    @Override
    public void payAliOrder(int code, String error, String payStr, MyOrderLessonBean.DataBean.OrdersBean orderBean) {

    }

    @Override
    public void payWXOrder(int code, String error, WeChatBean weChatBean) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String desc, String showOrderId) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int size, int page) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String type, String url, String orderId, String payStr) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String title, int duration) {

    }

    @Override
    public void setSettingShow(int code, int size, String s) {

    }

    @Override
    public void setContestShow(int code, String s) {

    }

    @Override
    public void getEducation(int code, String error, List<EducationBean.DataBean.EduListBean> eduBeanList) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorBeanList) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void aiEquityChange(int code, String code1, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> analysisBeen) {

    }

    @Override
    public void discountConversion(int code1, String code) {

    }

    @Override
    public void getCutScreenCount(int code, String code1, int discountNumber, int remainingNum, int usualNumber) {

    }

    @Override
    public void saveCutScreen(int code, String code1, int remainingCount, int discountCount, int vipCountNumber) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String type, String imageKey, String token) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String type, String imageKey, String token) {

    }

    @Override
    public void getFeedBackList(int code, String s, List<FeedBackBean.DataBean> feedBackBeans) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int pageSize) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int pageSize) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPager, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int pageSize) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int pageSize) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPager, List<NewContest> list, int pageSize) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPager, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int pageSize) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPager, List<NewContest> list, int pageSize) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPager, List<NewContest> list, int pageSize) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> lessonBeanList) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPager, int pageSize) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPager, int pageSize) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPager, int pageSize) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPager, int pageSize) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPager, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> list, int totalPager, int pageSize) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String error) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int totalPage1, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int pageSize1, int pageSize2, String title, String banner) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int totalPager, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int totalPager, List<MomentBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tvErrorView) {

    }
}
