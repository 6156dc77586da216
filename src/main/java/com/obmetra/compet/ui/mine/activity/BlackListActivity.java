/*
 * Shows the account's block list as a paged list of users, fetched from the presenter's
 * getBlackList call with the login token, the page number and a page size of 10. The presenter's
 * getBlackList answer replaces the adapter data for page 1 and appends it for later pages. The
 * fields page and totalPager are shared between the pull-to-refresh handler, the load-more
 * handler, the retry button and that response. Tapping a row opens that user's profile for a
 * result. If the profile reports the user is no longer blocked, the row is removed locally without
 * a new request.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.mine.adapter.BlackListAdapter;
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

/**
 * One object serves as the adapter's row-click listener, the presenter's view, and the listener
 * for both the SmartRefreshLayout pull gesture and the recycler's load-more gesture.
 */
public class BlackListActivity extends BaseActivity implements BlackListAdapter.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {
    /**
     * The refresh layout handed to onRefresh, kept so refreshUI can end its animation; it stays
     * null until the first pull.
     */
    private RefreshLayout refreshlayout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Created in initView with this activity as its row-click listener.
     */
    private BlackListAdapter mAdapter;
    /**
     * Replaced by each first-page response, so it holds the list last given to setNewData.
     */
    private List<BlackListBean.DataBean.ListBean> list;
    /**
     * The row most recently tapped, remembered so onActivityResult knows which entry to remove.
     */
    private BlackListBean.DataBean.ListBean listBean;

    /**
     * One-based page number of the request in flight or last made; load-more raises it before
     * asking, and failures lower it again.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Page count from the last successful response; zero until one arrives, and load-more refuses
     * to go past it.
     */
    private int totalPager;

    /**
     * Placeholder the recycler shows when the adapter has no rows; its image and text are set once
     * in initView.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * Presenter created in initView; it calls back getBlackList on a response and getError on a
     * failed call.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        // The layout must contain every id bound in the view binding (srl_refresh, rv_list,
        // loading and error views, back and retry buttons), or binding throws.
        return R.layout.fragment_fans_and_care;
    }

    @Override
    protected void initView() {
        // initData and every refresh path call through iPresenter, so it has to exist before any
        // of them run.
        iPresenter = new PresenterImpl(this);

        tvTopTitle.setText("黑名单管理");

        // Inflated without a parent because the recycler attaches it itself as its empty view.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无拉黑名单");
        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        mAdapter = new BlackListAdapter(this);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);
        // Pulling down the SmartRefreshLayout goes to onRefresh, which restarts at page 1.
        srlRefresh.setOnRefreshListener(this);
        // With load-more on, reaching the end of the list calls onRecyclerViewLoadMore.
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // Resetting to 1 makes getBlackList treat the answer as a first page and replace, not
        // append.
        page = 1;
        iPresenter.getBlackList(LoginUtil.getSaikrApiToken(), page, limit);
    }


    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Retry hides the error panel, shows the loading panel and asks for page 1 again, like
            // a fresh open.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getBlackList(LoginUtil.getSaikrApiToken(), page, limit);
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnItem(View view, BlackListBean.DataBean.ListBean listBean) {
        // A logged-out user is sent to login and the profile is not opened.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        // Stored so the row can be found again when the profile screen returns.
        this.listBean = listBean;
        Intent intent = new Intent();
        intent.setClass(BlackListActivity.this, OtherUserCenterActivity.class);
        intent.putExtra("user_id", listBean.getUid());
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {
        // The spinners are stopped before the code is checked, so a failed response also ends
        // them. On failure only a toast appears and the rows already shown stay.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            // For example, page 1 swaps in the new rows and keeps them in list; page 3, reached by
            // two load-mores, appends to what is shown.
            if (page == 1) {
                this.list = list;
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }

            // A single-page result shows the end-of-list footer at once; with more pages the
            // footer is set later by onRecyclerViewLoadMore.
            if (totalPage == 1) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            // Undo the increment made by load-more, so the next scroll asks for the same page; for
            // example page went 2 to 3, the call failed, page is 2 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so refreshUI can call finishRefresh on it once the answer arrives.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getBlackList(LoginUtil.getSaikrApiToken(), page, limit);
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is raised before the check; with totalPager 3 and page 3, page becomes 4, the
        // footer appears and no request is sent.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getBlackList(LoginUtil.getSaikrApiToken(), page, limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drop the user from the list once they are no longer blocked on their profile page
        if (resultCode == 2 && requestCode == 1) {
            // A missing extra reads as 0, which is treated the same as unblocked and removes the
            // row.
            int isBlack = data.getIntExtra("is_black", 0);
            if (isBlack==0){
                // Removes the remembered row object from the list kept from the last first-page
                // response, then has the adapter redraw all rows.
                list.remove(listBean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends whichever spinner is running. Recycler load-more is checked before recycler refresh,
     * and then the SmartRefreshLayout pull is finished if it is still active.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        // refreshlayout is null until the user has pulled at least once, so a first load skips
        // this block.
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // rvList is released and set to null; the null checks in refreshUI and getError guard
        // callbacks that arrive after this.
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void getError(String error) {
        // Only a failed load-more is handled: page is stepped back so the next scroll asks for the
        // same page, and the footer spinner is stopped.
        if (rvList != null && rvList.isLoading()) {
            page = page - 1;
            rvList.loadMoreComplete();
        }
    }

    /**
     * The null check covers calls that come after the binding has cleared the view fields.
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

    /**
     * This and the following methods belong to IContract.IView; their bodies are empty, so those
     * responses change nothing on this screen.
     */
    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int
            totalPage) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int
            totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int
            totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int
            totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int
            totalPage, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean>
            interestedUser) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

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

    /**
     * Left empty: blocking or unblocking happens on the profile screen, and this list learns of it
     * only through onActivityResult.
     */
    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean
            courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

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
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo,
                            List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl,boolean aiShow,String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list,
                          List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean>
            listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean
            .FavoritesBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean
            .EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean
            .EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean
            .EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean>
            contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int
                                             activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }
}
