/*
 * Shows the user's entered contests in a pull-to-refresh list and pages through results fetched by
 * an IContract presenter. Requests come from initData, pull-to-refresh, load-more, the retry
 * button and a matching EventBus RefreshEvent. Each request passes type, a page number and limit
 * to the presenter's getMyApplyCompete, and the presenter answers through this fragment's
 * getMyApplyCompete or getError. The shared page and totalPager fields decide whether a result
 * replaces or extends the adapter's data and when paging stops. initView creates the presenter, so
 * it has to run before any request, and onDestroy unregisters from EventBus and releases the list.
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
 * Acts both as the presenter's view and as the list's refresh and load-more listener, so paging
 * gestures and their results all land on this one object.
 */
public class SubmitApplyCompeteFragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{
    /**
     * Set by the generated ViewBinding; onDestroy destroys it and sets it to null, which is why
     * refreshUI and the single-page check test it for null first.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * Views inside the inflated empty layout, kept only so initView can set its image and text.
     */
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    /**
     * Sent unchanged as the first argument of every getMyApplyCompete request.
     */
    private String type="1";
    private View emptyLayout;

    /**
     * Number of the last requested page, starting at 1. It is reset to 1 on refresh, retry and
     * refresh events, advanced by load-more, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;



    /***
     * EvebtBus接受事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only a RefreshEvent whose message equals this exact string reloads the list; any other
        // RefreshEvent message is ignored here.
        if (event.getMessage().equals("刷新我报名的竞赛列表")) {
            // Resetting page before the request makes the answer replace the adapter's data
            // instead of appending, because getMyApplyCompete checks page == 1.
            page = 1;
            iPresenter.getMyApplyCompete(type, 1, limit);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;


    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * Last totalPage from a successful response. It stays 0 until one arrives, so a load-more
     * before that takes page from 1 to 2, sees 2 > 0 and only sets the no-more state.
     */
    private int totalPager;

    @Override
    protected void initView(View mFragmentView) {
        //这里初始化执行注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registers only if not already registered, since EventBus throws when the same
            // subscriber registers twice; onDestroy unregisters it.
            EventBus.getDefault().register(this);
        }

        // The presenter is created here with this fragment as its view, so initData and every
        // later request depend on initView having run first.
        iPresenter = new PresenterImpl(this);

        //空布局设置
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        // The layout is inflated without a parent and is later handed to rvList as its empty view.
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);


        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("你还没有报名竞赛");
        // Makes the tip row visible and wires its tv_tip link to open MyApplyQuestionActivity from
        // the empty state.
        emptyLayout.findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
        emptyLayout.findViewById(R.id.tv_tip).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyApplyQuestionActivity.class)));


        //recycleView设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rvList.setLayoutManager(layoutManager);
        rvList.showTipView(true);
        myCompeteAdapter = new AllApplyCompeteAdapter(getActivity());
        rvList.setAdapter(myCompeteAdapter);
        rvList.setEmptyView(emptyLayout);

        // Both gestures report back through onRecyclerViewRefresh and onRecyclerViewLoadMore on
        // this fragment.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);


    }

    /**
     * Assigned in initView; every list request goes through it.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected void initData() {
        // The first load uses the current page, which is 1 unless a load-more has already changed
        // it.
        iPresenter.getMyApplyCompete(type, page, limit);

    }



    /**
     * Created once in initView. setNewData replaces its contents for page 1, and loadMore appends
     * later pages.
     */
    private AllApplyCompeteAdapter myCompeteAdapter;




    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // When the user is not logged in, retry only opens the login flow and sends no
                // request, so the error view stays on screen.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // Swaps the error view for the loading view until a presenter callback hides the
                // loading view again.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyApplyCompete(type, 1, limit);
                break;
        }
    }

    /**
     * Pull-to-refresh always reloads from page 1, so the response replaces the list instead of
     * appending.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getMyApplyCompete(type, 1, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the check. With totalPager 3 and page 3 it becomes 4, no request
        // is sent, and the list only shows its no-more state.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyApplyCompete(type, page, limit);
        }
    }





    /**
     * Called by the presenter when a request fails. It ends the loading and refresh indicators,
     * shows the error view with the message and toasts it.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Undoing the load-more increment makes the next load-more ask for the same page again. A
        // failed page 3 leaves page at 2, so the next gesture requests 3.
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * Handles the presenter's answer to every getMyApplyCompete request, and the branch taken
     * depends on code.
     */
    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {
        // Indicators are ended before branching so they stop whatever code comes back.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Any non-zero code rolls back a load-more increment, as getError does, so the failed page
        // is requested again next time.
        if (code != 0 && page > 1) {
            page--;
        }
        // These three codes show the error view with msg and then call LoginUtil.logoutNoLogin;
        // any other non-zero code only toasts msg.
        if (code == 1001 || code == 1002 || code == 1003) {
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);

            // Stored so onRecyclerViewLoadMore can stop once page passes it.
            this.totalPager = totalPage;
            // Page 1 (initial load, refresh, retry or refresh event) replaces the data, and later
            // pages are appended. For example, page 2 with ten items adds them after the first
            // ten.
            if (page == 1) {
                myCompeteAdapter.setNewData(listBeans);

            } else {
                myCompeteAdapter.loadMore(listBeans);
            }

            // A single-page result marks the end at once with a footer text, because a load-more
            // would move page to 2, which already exceeds totalPager.
            if (totalPage == 1 && rvList != null) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }

    }

    /**
     * Ends whichever indicator is active, checking load-more first; the null check covers
     * callbacks that arrive after onDestroy has cleared rvList.
     */
    public void refreshUI() {
        if (null != rvList) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    /**
     * 设置LoadingView显示/隐藏
     *
     * @param visibility 显示或者隐藏
     */
    private void isLoadingViewVisible(int visibility) {
        // The ViewBinding's unbind sets these view fields to null, so this guard lets late
        // presenter callbacks skip the change.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * Uses the same null guard. The error view is shown by getError and the three error codes, and
     * hidden on success and on retry.
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }


    //**********以下接口没有使用*********
    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    /**
     * Like the other callbacks around it, this one does nothing here; the list reacts only to
     * getMyApplyCompete and getError.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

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
    public void setContestShow(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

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
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {
    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }


    @Override
    public void centerCompleteUserInfo(int code, String msg) {
    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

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
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    /**
     * Receives key and iv but stores neither, so no state in this fragment changes.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    /**
     * Unregisters from EventBus, pairing with the register in initView, then destroys the list and
     * sets rvList to null so refreshUI and the single-page check skip it afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus
        EventBus.getDefault().unregister(this);
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }
}
