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
 * Lists the competitions the user entered, with pull-to-refresh and paging. It shows a loading
 * view, an error view with retry, or an empty view. Most IContract.IView callbacks below are empty
 * because this fragment only asks the presenter for getMyApplyCompete.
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
     * Sent unchanged with every request.
     */
    private String type = "0";
    /**
     * The next page to request, counted from 1. Every request path sets it before calling the
     * presenter, because the response handler reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private AllApplyCompeteAdapter myCompeteAdapter;
    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Stays 0 until the first successful response. A load-more fired before then marks the list as
     * having no more data and sends no request.
     */
    private int totalPager;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_my_list;
    }

    @Override
    protected void initView(View view) {

        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent. The list is given it as its empty view below.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        View tipLayout = emptyLayout.findViewById(R.id.ll_tip);
        View tvTip = emptyLayout.findViewById(R.id.tv_tip);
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
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Uses page as it stands, which is 1 on the first load.
        iPresenter.getMyApplyCompete(type, page, limit);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error: {
                // Without a login, a retry opens the login screen instead and leaves the error
                // view showing.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // Resetting to 1 makes the response replace the list instead of appending to it.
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
        // Set back to 1 so the response replaces the list.
        page = 1;
        iPresenter.getMyApplyCompete(type, page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page advances before the bound check. With totalPager 3, pages 2 and 3 are requested,
        // and the fourth pull only shows no more data.
        page += 1;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMyApplyCompete(type, page, limit);
        }
    }

    /**
     * Left empty, like the other callbacks this screen never triggers.
     */
    @Override
    public void aiChangeRecord(int resultCode, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String qiniuToken, String iocImgQiNiuToken, String bucket) {

    }

    @Override
    public void getError(String msg) {
        // The message appears both in the error view and as a toast.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (page > 1) {
            page--;
        }
        isErrorViewVisible(View.VISIBLE);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(msg);
        }
        ToastsUtils.toastCenter(getActivity(), msg);
    }

    /**
     * 我参与的竞赛
     */
    @Override
    public void getMyApplyCompete(int resultCode, String msg, int totalPager, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int pageNo) {
        // Ends whichever pull gesture is running, whatever the result code.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (resultCode != 0 && page > 1) {
            page--;
        }
        // These codes show the message in the error view and log the user out through LoginUtil.
        if (resultCode == 1001 || resultCode == 1002 || resultCode == 1003) {
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(msg);
            }
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
        } else if (resultCode == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // Decided by the field page, not by pageNo.
            if (page == 1) {
                myCompeteAdapter.setNewData(list);
            } else {
                myCompeteAdapter.loadMore(list);
            }
            // Only a single-page result is flagged here. Longer lists reach the end through
            // onRecyclerViewLoadMore.
            if (totalPager == 1 && rvList != null) {
                //没有更多数据了
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Any other code keeps the current list and only shows a toast.
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    /**
     * Completes only one of the two, and a running load-more takes precedence over a refresh.
     * rvList is null after onDestroy or unbind, so a late response skips this.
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
     * The views are null after unbind, so a late presenter callback does nothing here instead of
     * throwing.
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
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderNo, String price) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String info, String type, WeChatBean weChatBean, String price) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderNo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void goLike(int position, int code, MomentBean momentBean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String qiniuToken, String videoQiNiuToken, String node) {

    }

    @Override
    public void versionUpdate(int version, String update_version, String update_status, String update_warn, String update_alert, int type, String url, String md5, int code) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> resultBeans) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honorBeans) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String duration, int coursewareId) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> educationBeans) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> walletHistories, int nextURL) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int nextURL, List<MomentBean> topicBeans) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int nextURL, List<NewContest> enterContests, int type) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int nextURL, List<NewContest> publishActiveBeans, int type) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int nextURL, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActiveBeans, int type) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int nextURL, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives, int type) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int nextURL, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterContests, int type) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int nextURL, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActives, int type) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int discount, int count, int savePhotos) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int nextURL, List<NewContest> followContests, int type) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> topicBeans, int nextURL, int type) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int nextURL, List<MomentBean> momentBeans, int status) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedList) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> list, MyCenterBean.CustomInfoBean customInfoBean, String mh5HomepageUrl, String mh5Selecturl, String mh5ContestDetailUrl, String joinType, String isBindAlipay, String bindType, boolean defaul, String updateShareUrl, int favorites, String isAuthentication, int authenticationOrCertCount) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> lessonBean) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int interestsId) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String score_id, String description, String price, String equity) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String nextURL, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> set) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadList, int type, int nextUrl) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> journalList, int type, int nextUrl) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int nextURL) {

    }

    @Override
    public void getBlackList(int code, String msg, int totalCount, List<BlackListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int discount, int count, int savePhotos) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int status, int nextUrl) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int status, int count) {

    }

    @Override
    public void payWXOrder(int code, String orderId, WeChatBean weChatBean) {

    }

    @Override
    public void cancelAccount(int code, String msg, String id) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String userId) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int count, int nextURL) {

    }

    @Override
    public void aiEquityChange(int code, String count, String chatCount) {

    }

    @Override
    public void getMyWallet(int code, String msg, String balance, String payTypeFlag, String cumulativeIncome, String cumulativeExpenditure) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> carePeopleList, int count, int next) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> carePeopleList, int count, int next) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void setSettingShow(int code, int result, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> dataBeans) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView views) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String msg, String price_flag, List<MyCoinBean.DataBean.PricesBean> prices, List<String> price, List<String> price_desc, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qas, double amount_to_rcoin_ratio) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int pageCount, String type, String desc) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int count, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int count, List<QuestionBankBean> questionBankBeans) {
    }

    /**
     * Delivered on the main thread, so it can touch views. Only this exact message text reloads
     * from page 1, which replaces the list.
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
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            // Nulled after destroy so refreshUI skips it when a response arrives late.
            rvList.destroy();
            rvList = null;
        }
    }
}
