/*
 * Shows a paged, pull-to-refresh list of the activities the user has signed up for, loaded through
 * the mine presenter. initView builds the list, its empty view and the presenter, and registers
 * for EventBus events; initData then asks for page 1. The presenter answers through
 * getMyApplyActive or getError, which end any running refresh or load-more, step the page counter
 * back on failure, and then fill the adapter, show the error panel, or log the user out on codes
 * 1001 to 1003. A pull-to-refresh, the retry button and a matching RefreshEvent each restart from
 * page 1, while load-more moves forward until the last known page count is passed. The other IView
 * callbacks declared here are left empty.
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
 * @Description: 我报名的活动
 */
public class UnSubmitApplyActiveFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * List view injected by the binding class; onDestroy and unbind both set it to null, which is
     * why the methods below check it before use.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    /**
     * Loading and error panels, also injected and later cleared, so they are only touched through
     * the null-checked helpers or direct null checks.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Empty-state view built in initView and passed to rvList through setEmptyView; it is not part
     * of the fragment layout itself.
     */
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * Presenter created in initView; every request method below uses it, so initView must run
     * before initData, the event handler or any list callback.
     */
    private IContract.IPresenter iPresenter;
    private AllApplyActiveAdapter myActiveAdapter;

    /**
     * Page size sent with every request; page is 1-based, moves forward in load-more and back
     * when that load fails.
     */
    private int limit = 10;
    private int page = 1;
    /**
     * Page count from the last successful response, read only by onRecyclerViewLoadMore. It stays
     * 0 until that first success, so a load-more before then moves page to 2, finds 2 > 0 and
     * shows the no-more footer without sending a request.
     */
    private int totalPager;
    /**
     * Sent unchanged as the first argument of every getMyApplyActive request.
     */
    private String type = "2";


    /**
     * EventBus delivers this on the main thread, so it may touch the presenter and views directly;
     * any other message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only this exact message text triggers a reload, and it always starts again from page 1
        // so the adapter's data is replaced rather than appended.
        if (event.getMessage().equals("刷新我报名的活动列表")) {
            page = 1;
            iPresenter.getMyApplyActive(type, page, limit);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from crashing; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        //初始化空视图
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名活动");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // The adapter is created empty; getMyApplyActive fills it with setNewData or loadMore.
        myActiveAdapter = new AllApplyActiveAdapter(getActivity());
        rvList.setAdapter(myActiveAdapter);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Routes pull-down and scroll-to-end gestures to onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getMyApplyActive(type, page, limit);
    }


    /**
     * Handles every list response. The loading panel is hidden and any spinner stopped first,
     * whatever the code, so the screen never stays busy after a reply.
     */
    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed load-more is undone so the same page is asked for again next time. For example,
        // with page at 3 and a code of 500 the page drops back to 2 and the next scroll requests
        // page 3 again; page 1 is never lowered.
        if (code != 0 && page > 1) {
            page--;
        }
        switch (code) {
            // These three codes show the error panel with the server message and then pass control
            // to LoginUtil.logoutNoLogin.
            case 1001:
            case 1002:
            case 1003:
                isErrorViewVisible(View.VISIBLE);
                if (tvErrorMessage != null) {
                    tvErrorMessage.setText(msg);
                }
                LoginUtil.logoutNoLogin(getActivity(),getActivity());
                break;
            case 0:
                isErrorViewVisible(View.GONE);
                // Saved so onRecyclerViewLoadMore can tell whether another page exists.
                totalPager = totalPage;
                // Page 1 covers the first load, a refresh, a retry and the refresh event, so the
                // list is replaced; any later page is appended to the current items.
                if (page == 1) {
                    myActiveAdapter.setNewData(listBeans);
                } else {
                    myActiveAdapter.loadMore(listBeans);
                }
                // A totalPage of 1 means a single page, so the no-more footer is shown at once.
                if (totalPage == 1 && rvList != null) {
                    rvList.setNoMoreDate(true, "- 没有更多了 -");
                }
                break;
            // Other non-zero codes only show a toast; the error panel is left as it is and the
            // list keeps its current items.
            default:
                ToastsUtils.toastCenter(getActivity(), msg);
                break;
        }

    }


    /**
     * Retry button on the error panel.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                //如果没登录  跳登录页
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // Swaps the error panel for the loading panel before the new request; the response
                // handlers hide the loading panel again.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // A retry always restarts from the first page.
                page = 1;
                iPresenter.getMyApplyActive(type, page, limit);
                break;
        }

    }

    //下拉刷新
    @Override
    public void onRecyclerViewRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        page = 1;
        iPresenter.getMyApplyActive(type, page, limit);
    }

    //加载更多
    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the check, so the request asks for the next page. With
        // totalPager at 3 and page at 3, page becomes 4, 4 > 3 shows the no-more footer and no
        // request is sent; page stays at 4 until a refresh or retry sets it back to 1.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyApplyActive(type, page, limit);
        }
    }

    /**
     * Called for request failures that carry no response code. It steps back a load-more page the
     * same way getMyApplyActive does for non-zero codes, stops the spinner, shows the error panel
     * with the text and also shows it as a toast.
     */
    @Override
    public void getError(String error) {
        if (page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * Stops whichever spinner is running, checking load-more before refresh; if neither is active
     * nothing changes. Both response handlers call it so the list leaves its busy state on success
     * and on failure.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();   //上拉加载
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    //控制界面状态 LoadingView
    private void isLoadingViewVisible(int state) {
        // Skipped once the injected views have been cleared.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(state);
        }
    }

    //控制页面状态  ErrorView
    private void isErrorViewVisible(int state) {
        // Same null guard as the loading panel, for the error panel.
        if (llErrorView != null) {
            llErrorView.setVisibility(state);
        }
    }

    /**
     * Undoes the EventBus registration from initView so no event reaches a destroyed fragment,
     * then releases the list view; setting rvList to null makes later response callbacks skip
     * their list updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * From here on the presenter's other callbacks have no effect on this screen; each one is
     * implemented only to satisfy IContract.IView.
     */
    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    /**
     * Receives the same item type as getMyApplyActive but does nothing with it; only
     * getMyApplyActive updates this list.
     */
    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }


    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Ignored here like the other callbacks; it never touches the adapter or the page counter.
     */
    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    /**
     * Also ignored; only getMyApplyActive and getError change what this screen shows.
     */
    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean,List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    /**
     * Last of the empty callbacks; none of them change page, totalPager or any view.
     */
    @Override
    public void discountConversion(int code, String msg) {

    }
}
