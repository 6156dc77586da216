/*
 * Shows the signed-in user's contest entries as a paged, pull-to-refresh list, with loading, error
 * and empty states. Requests go out through an IContract.IPresenter built from this fragment with
 * the fixed type "2" and a page size of 10, and results return through the IView callbacks
 * getMyApplyCompete and getError. The fields page and totalPager hold the paging state.
 * Pull-to-refresh, the error-view retry and a matching EventBus RefreshEvent all reset it to page
 * 1, so the response replaces the list. Load-more advances the page and appends, and a failed
 * request moves the page back by one. The remaining IView callbacks have empty bodies.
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
 * @Description : 我的报名竞赛列表Fragment
 */
public class UnSubmitApplyCompeteFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * The views bound here are filled by the view binding and set to null by its unbind, and
     * rvList is also nulled in onDestroy. That is why helper methods and callbacks check them for
     * null before use.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;//列表
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;//加载中
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Inflated without a parent in initView and handed to rvList as its empty view. The two fields
     * below are kept so its image and text can be set.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;//空视图
    private TextView tv_emptyContent;//空视图


    /**
     * Assigned only in initView, so initView must run before initData, the click and refresh
     * handlers or the event subscriber send any request.
     */
    private IContract.IPresenter iPresenter;
    private AllApplyCompeteAdapter myCompeteAdapter;
    /**
     * Sent unchanged as the first argument of every getMyApplyCompete request from this fragment.
     */
    private String type = "2";//赛事状态
    /**
     * Last page count from a successful response. It stays 0 until the first success, so a
     * load-more before then moves page to 2, finds 2 > 0 and marks the list as having no more.
     */
    private int totalPager;//总页数
    /**
     * 1-based number of the page most recently requested. getMyApplyCompete compares it with 1 to
     * choose between replacing and appending.
     */
    private int page = 1; //当前页数
    /**
     * Page size passed with every request.
     */
    private int limit = 10; //每页数量

    /**
     * 注册订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent messageEvent) {
        // Only a RefreshEvent carrying exactly this message reloads the list. Any other
        // RefreshEvent delivered here is ignored.
        if (messageEvent.getMessage().equals("刷新我报名的竞赛列表")) {
            // Resetting page before the request makes the reply go through setNewData, so the list
            // is replaced rather than extended.
            page = 1;
            iPresenter.getMyApplyCompete(type, 1, limit);
        }
    }

    /**
     * Registers the EventBus subscriber, builds the presenter, prepares the empty view and
     * configures the list. The isRegistered check keeps a repeated initView from registering
     * twice, which EventBus rejects.
     */
    @Override
    protected void initView(View rootView) {
        //注册订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter receives this fragment as its view, so its replies arrive in
        // getMyApplyCompete or getError below.
        iPresenter = new PresenterImpl(this);
        //设置空视图
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        // The empty view also shows a tip row whose tap opens MyApplyQuestionActivity, giving the
        // user a route out of an empty list.
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名竞赛");
        emptyLayout.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
        emptyLayout.findViewById(R.id.tv_tip).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), MyApplyQuestionActivity.class)));

        //初始化 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        rvList.showTipView(true);

        //设置Adapter
        myCompeteAdapter = new AllApplyCompeteAdapter(getActivity());
        rvList.setAdapter(myCompeteAdapter);
        // The empty layout is registered after the adapter is set, so the list switches to it when
        // the adapter holds no items.
        rvList.setEmptyView(emptyLayout);//空视图
        //添加上拉加载更多
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // This fragment handles both gestures, in onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Uses the current page, which is 1 on a fresh fragment, so the first reply replaces the
        // list.
        iPresenter.getMyApplyCompete(type, page, limit);//获取我的已报名竞赛
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        // Only tv_error is wired to this method, so the check passes for every click it receives.
        if (view.getId() == R.id.tv_error) {
            // A signed-out user is sent to login, and the error view stays visible until a later
            // request succeeds.
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }

            // Swaps the error view for the loading view before retrying. getMyApplyCompete or
            // getError hides the loading view again.
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);

            // Retry always restarts from page 1, whatever page failed.
            page = 1;
            iPresenter.getMyApplyCompete(type, 1, limit);
        }
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRecyclerViewRefresh() {
        // Refresh discards the current paging position and asks for page 1. A successful reply
        // replaces the whole list.
        page = 1;
        iPresenter.getMyApplyCompete(type, 1, limit);//获取我的已报名竞赛
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the bound check. For example, with totalPager 3 and page 3,
        // page becomes 4, 4 > 3 marks no more and no request is sent.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }

        iPresenter.getMyApplyCompete(type, page, limit);//获取我的已报名竞赛
    }

    /**
     * Hides the loading view, shows the error view with error, and repeats the message in a
     * centered toast.
     */
    @Override
    public void getError(String error) {
        // Stops any running pull or load-more indicator first, so a failure never leaves a spinner
        // running.
        isLoadingViewVisible(View.GONE);
        refreshUI();//刷新UI
        // Undoes the increment from onRecyclerViewLoadMore. If page 3 fails, page returns to 2,
        // and the next load-more asks for page 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        // The message goes both into the error view, when it still exists, and into a centered
        // toast.
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * refreshUI runs first for every code, so the pull or load-more indicator always stops
     * before the result is handled.
     */
    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();//刷新UI
        // Any non-zero code rolls back a load-more page the same way getError does. For example, a
        // failure on page 2 leaves page at 1.
        if (code != 0 && this.page > 1) {
            this.page--;
        }
        // These three codes show the server message in the error view and then call
        // LoginUtil.logoutNoLogin. The list contents are left untouched.
        if (code == 1001 || code == 1002 || code == 1003) {
            isErrorViewVisible(View.VISIBLE);//显示请求错误
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
        } else if (code == 0) {
            // A success hides any error view left from an earlier failure or retry.
            isErrorViewVisible(View.GONE);//隐藏请求错误
            // totalPage is stored as the page bound used by onRecyclerViewLoadMore.
            totalPager = totalPage;
            // The decision uses this.page, not the total parameter; refresh, retry and the refresh
            // event all set it to 1 before requesting.
            if (this.page == 1) {
                myCompeteAdapter.setNewData(listBeans);//直接刷新数据
            } else {
                myCompeteAdapter.loadMore(listBeans);//刷新数据
            }
            // With exactly one page, the footer shows the
            // no-more text at once.
            if (totalPage == 1 && rvList != null) {
                // When totalPage is larger than 1, nothing is marked here. The no-more state is
                // set later by onRecyclerViewLoadMore once page passes totalPager.
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Any other code only shows a toast; the list and the error view keep their state.
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        // Stops at most one indicator per call. The load-more state is checked first, so
        // refreshComplete runs only when no load-more is active.
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * 加载中视图显示或隐藏
     */
    private void isLoadingViewVisible(int visible) {
        // Safe to call after the views are unbound. The call then does nothing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 网络请求错误显示或隐藏
     */
    private void isErrorViewVisible(int visible) {
        // Same null guard as isLoadingViewVisible, for the error container.
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    /**
     * 销毁注册的EventBus
     */
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initView, so a later refresh event no
        // longer reaches this fragment.
        super.onDestroy();
        //注销订阅
        EventBus.getDefault().unregister(this);
        // Destroying the list and setting it to null makes later presenter replies skip it through
        // the null checks in refreshUI and getMyApplyCompete.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * This and every IView callback below have empty bodies. Only getError and getMyApplyCompete
     * change this screen.
     */
    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }


    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount,
                                     List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list,
                          List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean,
                          List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }


    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }


    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {
    }


    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo
            , List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    /**
     * Shares the paging signature of getMyApplyCompete but does nothing, so a reply routed here
     * would leave the list as it is.
     */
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
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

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
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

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
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    /**
     * Also empty. The list shown here is fed only through getMyApplyCompete.
     */
    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }


    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {
    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {
    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {
    }

    @Override
    public void undoCancelAccount(int code, String message) {
    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo,
                            List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr,
                            String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow,
                            String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {
    }


    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {
    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {
    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans,
                                     Set<Integer> set) {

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
    public void resetBindVerify(int code, String message) {
    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {
    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {
    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {
    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {
    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {
    }

    /**
     * Last of the empty IView callbacks.
     */
    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {
    }

}
