/*
 * Shows a paged, pull-to-refresh list of the activities the current user has signed up for, asking
 * the presenter for pages of limit 10 with type "1". initView wires the list, adapter and empty
 * view and registers on the EventBus; initData then asks for page 1. Refresh, load-more, the error
 * retry and the EventBus event all change the shared page counter before calling the presenter.
 * The presenter answers through getMyApplyActive or getError, which stop the list's spinner, roll
 * page back on failure, and replace or append adapter rows. totalPager, kept from the last
 * successful answer, decides when load-more stops asking.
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

/**
 * Serves as the presenter's view and as the list's refresh and load-more listener. Of the many
 * IView callbacks, only getMyApplyActive and getError have bodies here.
 */
public class SubmitApplyActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;//上拉加载 下拉刷新列表
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Created in initView with this fragment as its view, so every presenter call below relies on
     * initView having run first.
     */
    private IContract.IPresenter iPresenter;


    /**
     * Holds the rows: setNewData replaces them for page 1, and loadMore appends them for later
     * pages.
     */
    private AllApplyActiveAdapter myActiveAdapter;
    /**
     * 空白布局
     */
    private View emptyLayout;
    /**
     * Looked up inside emptyLayout rather than the fragment root, because that layout is inflated
     * on its own in initView.
     */
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * Page count from the last code-0 response. It stays 0 until then, so a load-more before the
     * first success moves page to 2, finds 2 > 0, and marks the list as having no more data
     * without sending a request.
     */
    private int totalPager;

    /**
     * Sent unchanged with every request, together with page and limit.
     */
    private String type = "1";
    /**
     * Page of the next or in-flight request. Refresh, retry and the EventBus event reset it to 1;
     * load-more raises it before asking; a failed answer lowers it again.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    /**
     * Lets any EventBus poster force a reload of page 1. ThreadMode.MAIN delivers the event on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Needs an exact text match, so a RefreshEvent with any other message leaves the list
        // alone. Resetting page to 1 makes the answer replace the rows instead of appending them.
        if (event.getMessage().equals("刷新我报名的活动列表")){
            page = 1;
            iPresenter.getMyApplyActive(type,page,limit);
        }
    }
    @Override
    protected void initView(View rootView) {
        // The check skips a second register for the same instance, which EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        /**
         * 空白布局
         */
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        // Image and text are set once here, before the layout is handed to the list as its empty
        // view.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名活动");

        /**
         * 布局类型（线性）
         */
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        /**
         * 为rv设置adapter
         */
        myActiveAdapter = new AllApplyActiveAdapter(getActivity());
        // The adapter must be set before the first request, because getMyApplyActive writes
        // straight into it.
        rvList.setAdapter(myActiveAdapter);
        /**
         * 空布局
         */
        rvList.setEmptyView(emptyLayout);
        /**
         * 设置下拉刷新 还有上拉加载是否可用显示
         */
        rvList.setPullRefreshEnabled(true);
        // Both gestures are turned on; they reach onRecyclerViewRefresh and onRecyclerViewLoadMore
        // through the listener set next.
        rvList.setLoadMoreEnabled(true);
        /**
         * 设置下拉刷新上拉加载监听
         */
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First load, with page still at its initial 1.
        iPresenter.getMyApplyActive(type,page,limit);
    }

    /**
     * Handler for the error view's button; the generated binding class wires it in.
     */
    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_error) {
            // Without a login, no list request is sent; the login flow starts instead.
            if (!LoginUtil.isLogin()) {
                //当前未登录
                LoginUtil.goFragmentLogin(this, getActivity());
            } else {
                //当前已登录
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // A retry always starts over from page 1, so a successful answer replaces the rows
                // rather than appending to them.
                page = 1;
                iPresenter.getMyApplyActive(type,page,limit);
            }
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Page 1 makes getMyApplyActive call setNewData, which drops the rows that earlier
        // load-mores added.
        page = 1;
        iPresenter.getMyApplyActive(type,page,limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the bounds check. With totalPager 3 and page 3, page becomes 4;
        // since 4 > 3, the footer switches to no-more and no request is sent. With page 2, page
        // becomes 3 and page 3 is requested.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyApplyActive(type,page,limit);
        }
    }

    @Override
    public void getError(String error) {
        // Both presenter callbacks begin the same way: hide the loading view, then stop whichever
        // spinner started the request.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Undoes the load-more increment so the failed page is asked for again. If loading page 3
        // fails, page goes back to 2, and the next load-more asks for 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        // The binding's unbind sets the view fields to null, so a late callback has to check them.
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        // The error text is shown both in the error view and as a centered toast.
        ToastsUtils.toastCenter(getActivity(),error);
    }

    /**
     * Receives one page of results. The choice between replacing and appending follows the page
     * field, not total, so it matches the request this fragment last sent.
     */
    @Override
    public void getMyApplyActive(int code,String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans,int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Any non-zero code counts as a failed page and is rolled back the same way getError does
        // it.
        if (code != 0 && page > 1) {
            page--;
        }
        // These three codes put the message in the error view and call LoginUtil.logoutNoLogin.
        // The adapter's rows are left untouched.
        if (code == 1001 || code == 1002 || code == 1003) {
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(),getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Stored only on success, so a failed answer keeps the previous count for the next
            // load-more check.
            this.totalPager = totalPage;
            if (page == 1) {
                myActiveAdapter.setNewData(listBeans);
            } else {
                myActiveAdapter.loadMore(listBeans);
            }
            // Only a single-page result gets this footer text here. When there are more pages,
            // onRecyclerViewLoadMore sets the no-more state once page passes totalPager.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true,"- 没有更多了 -");
            }
        } else {
            // Any other non-zero code only shows a toast; the error view and the rows stay as they
            // are.
            ToastsUtils.toastCenter(getActivity(),msg);
        }
    }

    /**
     * Ends whichever gesture is in progress so its spinner stops. Load-more is checked first, so
     * if both flags were set, only load-more would be completed. With neither active, nothing
     * happens.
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
     * Takes a View visibility constant such as VISIBLE or GONE, and does nothing once the view has
     * been unbound.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * Same pattern as isLoadingViewVisible, for the error panel that holds tvErrorMessage and the
     * retry button.
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so no RefreshEvent reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            // rvList is set to null after destroy; the rvList null checks in refreshUI and
            // getMyApplyActive rely on this when the presenter answers late.
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * From here to the end, the IView callbacks have empty bodies, so any such call leaves this
     * screen unchanged.
     */
    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }



    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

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
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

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
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    /**
     * The TextView passed in is not touched, like the other parameters of these empty callbacks.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }
}
