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
 * Screen listing the users the logged-in user has blocked, fetched from the presenter in pages of
 * `limit` rows. Of the many IView callbacks it implements, only getBlackList does any work.
 */
public class BlackListActivity extends BaseActivity implements BlackListAdapter.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {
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

    private BlackListAdapter mAdapter;
    /**
     * Replaced by each first-page response, so it holds the list last given to setNewData.
     */
    private List<BlackListBean.DataBean.ListBean> list;
    /**
     * The row most recently opened from setOnItem. onActivityResult removes this row, so only the
     * latest tap is remembered.
     */
    private BlackListBean.DataBean.ListBean listBean;

    /**
     * The page number starts at 1. Every full reload (initData, the error retry, pull-down) sets
     * it back to 1, which makes the response replace the list instead of appending to it.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Total page count from the last successful response. It is 0 before any response arrives, so
     * a load-more at that point is refused without a request.
     */
    private int totalPager;

    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    private IContract.IPresenter iPresenter;

    @Override
    protected int getActivityLayout() {
        return R.layout.fragment_fans_and_care;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);

        tvTopTitle.setText("黑名单管理");

        // Inflated with no parent because it is handed to rvList as its empty view rather than
        // attached here.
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
        // Pull-down refresh comes from the SmartRefreshLayout through onRefresh. The recycler's
        // own listener is used for load-more only, and its onRecyclerViewRefresh is empty.
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        page = 1;
        iPresenter.getBlackList(LoginUtil.getSaikrApiToken(), page, limit);
    }


    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Retry after an error: swap the error view for the loading view and start again
                // from the first page.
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
        // A user who is not logged in is sent to login, and the tapped row is not remembered.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        this.listBean = listBean;
        Intent intent = new Intent();
        intent.setClass(BlackListActivity.this, OtherUserCenterActivity.class);
        intent.putExtra("user_id", listBean.getUid());
        // Request code 1 is what onActivityResult checks before removing the row.
        startActivityForResult(intent, 1);
    }

    @Override
    public void getBlackList(int status, String msg, int totalPager, List<BlackListBean.DataBean.ListBean> list) {
        // The spinners are stopped before the status is checked, so a failed response also ends
        // them. On failure only a toast appears and the rows already shown stay.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (status == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPager;
            // The current value of page tells a fresh load from an appended one. This works
            // because every reload sets page to 1 before requesting, and load-more raises it
            // before requesting.
            if (page == 1) {
                this.list = list;
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }

            // Only a single-page result is marked as finished here. For longer lists the no-more
            // footer is set by onRecyclerViewLoadMore once page passes totalPager.
            if (totalPager == 1) {
                rvList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so refreshUI can finish this pull-down once the response arrives. It stays null
        // until the first pull-down.
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getBlackList(LoginUtil.getSaikrApiToken(), page, limit);
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the bound check. With totalPager 3, after pages 1 to 3 are
        // shown the next scroll makes page 4, sends no request and shows the no-more footer. Page
        // stays at 4 until a full reload resets it to 1.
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
            int isBlack = data.getIntExtra("is_black", 0);
            if (isBlack==0){
                list.remove(listBean);
                // The removed row's position is not tracked, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends whichever of the recycler's load-more or refresh is running. It then also closes the
     * SmartRefreshLayout pull-down if one is in progress. It is called for both successful and
     * failed responses.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recycler is released and the field nulled, so refreshUI skips it when a response
        // arrives after the screen is gone.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void getError(String e) {
        if (rvList != null && rvList.isLoading()) {
            page = page - 1;
            rvList.loadMoreComplete();
        }
    }

    /**
     * The null check turns this into a no-op if the bound view has already been cleared.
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
     * This and the callbacks below have empty bodies. This screen reacts only to getBlackList.
     */
    @Override
    public void getMyTeacher(int status, String msg, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tvShareCount) {

    }

    @Override
    public void getMyWallet(int status, String msg, String money, String frozenMoney, String inviteMoney, String incomeMoney) {

    }

    @Override
    public void bindAlipay(int status, String msg) {

    }

    @Override
    public void unBindAlipay(int status, String msg) {

    }

    @Override
    public void setSettingShow(int status, int isSettingShow, String msg) {

    }

    @Override
    public void getCoinUseRecord(int status, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int currentPage, int
            totalPage) {

    }

    @Override
    public void coinCreateOrder(int status, String msg, String amount, String orderNum) {

    }

    @Override
    public void coinPayOrder(int status, String msg, String orderInfo, String outTradeNo, WeChatBean bean, String name) {

    }

    @Override
    public void walletDetail(int status, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int totalPager) {

    }

    @Override
    public void rechargeWallet(int status, String msg, String orderInfo, String orderID, String amount, String orderNo) {

    }

    @Override
    public void withdrawWallet(int status, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int status, String msg) {

    }

    @Override
    public void myLessonOrder(int status, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int totalPager) {

    }

    @Override
    public void payAliOrder(int status, String msg, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int status, String msg, WeChatBean bean) {

    }

    @Override
    public void myCollectArticle(int status, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int
            currentPage, int totalPage) {

    }

    @Override
    public void myCollectQuestion(int status, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int
            currentPage, int totalPage) {

    }

    @Override
    public void myPublishArticle(int status, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int
            currentPage, int totalPage) {

    }

    @Override
    public void myPublishQuestion(int status, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int
            currentPage, int totalPage) {

    }

    @Override
    public void getOtherUserInfo(int status, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean>
            userBeanList) {

    }

    @Override
    public void goAuthentication(int status, String msg) {

    }

    @Override
    public void goLike(int status, int isLike, MomentBean data) {

    }

    @Override
    public void goCareUser(int status, String msg) {

    }

    @Override
    public void getMyLikeMomentData(int status, String msg, int totalPager, List<MomentBean> list, int number) {

    }

    @Override
    public void getFansList(int status, String msg, List<FansOrCareBean> list, int number, int userNumber) {

    }

    @Override
    public void getCarePeopleList(int status, String msg, List<FansOrCareBean> list, int number, int userNumber) {

    }

    @Override
    public void cancelCareUser(int status, String msg) {

    }




    @Override
    public void getPasswordVerify(int status, String msg) {

    }

    @Override
    public void getVerifyCode(int status, String msg) {

    }

    @Override
    public void resetBindVerify(int status, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int status, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int status, String msg, String hxName) {

    }

    @Override
    public void deleteTopic(int status, String msg) {

    }

    @Override
    public void uninterestedTopic(int status, String msg) {

    }

    @Override
    public void getMyPublishTopic(int status, String msg, List<TopicBean> list, int totalPage, int allShowCount) {

    }

    @Override
    public void getMyCollectQuestionDetail(int status, String info, QuestionBankCollectDetailBean.DataBean.CourseInfoBean
            course_info, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getFeedBackList(int status, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getEducation(int status, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int status, String msg) {

    }

    @Override
    public void deleteEducation(int status, String msg) {

    }

    @Override
    public void getHonor(int status, String msg, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int status, String msg) {

    }

    @Override
    public void deleteHonor(int status, String msg) {

    }

    @Override
    public void getUserInfo(int status, String msg, MyCenterBean.AdverBean adver_ad, MyCenterBean.UserInfoBean userInfo,
                            List<MyCenterBean.BannerBean> list, MyCenterBean.CustomInfoBean customInfo, String isUnionVip, String isUnionVipStatus, String isUnionVipEndTime, String coinNumber, String discountCouponNumber, String text,boolean hasTeamPermission,String members, int aiLimiteCount, String bestFriendName, int bestFriendId) {

    }

    @Override
    public void postFeedback(int status, String msg) {

    }

    @Override
    public void getMyCoin(int status, String msg, String isShowInviteBtn, List<MyCoinBean.DataBean.PricesBean> list,
                          List<String> text, List<String> me_text, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double makeMoney) {

    }

    @Override
    public void getMyPublishCompete(int status, String msg, int currentPage, List<NewContest> list, int totalPage) {

    }

    @Override
    public void getVideoQiNiuToken(int status, String msg, String videoToken, String videoKey, String videoDomain) {

    }

    @Override
    public void saveVideo(int status, String msg) {

    }

    @Override
    public void getVideoInfo(int status, String msg, String image, int duration) {

    }

    @Override
    public void saveUserInfo(int status, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int status, String msg, AuthenticationBean info) {

    }

    @Override
    public void centerCompleteUserInfo(int status, String msg) {

    }

    @Override
    public void getQiNiuToken(int status, String msg, String token, String key, String domain) {

    }

    @Override
    public void getBuyLessons(int status, String msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getInterestLabelList(int status, String msg, String selectTitle, List<InterestLabelBean.DataBean.ListBean>
            list, Set<Integer> selectLabelSet) {

    }

    @Override
    public void saveInterestLabel(int status, String msg, int isFirstIdentity) {

    }

    @Override
    public void setContestShow(int status, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int status, String msg, int isShowTab, List<QuestionBankCollectBean.DataBean
            .FavoritesBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int status, String msg, int total, List<QuestionBankBean> list) {

    }

    @Override
    public void versionUpdate(int status, String msg, String latestVersionName, String title, String describe, int num, String status1, String downloadUrl, int needUpdate) {

    }

    @Override
    public void cancelAccount(int code, String msg, String msg1) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void goTopicLike(int status, String msg) {

    }

    @Override
    public void getMyPublishActive(int status, String msg, int currentPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyCareActive(int status, String msg, int currentPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int status, String msg, int currentPage, List<NewContest> list, int totalPage) {

    }

    @Override
    public void getMyApplyActive(int status, String msg, int currentPage, List<MyApplyActiveBean.DataBean
            .EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyApplyCompete(int status, String msg, int currentPage, List<MyApplyCompeteTwoBean.DataBean
            .EnterContestsBean> list, int totalPage) {

    }

    @Override
    public void getOtherApplyActive(int status, String msg, int currentPage, List<MyApplyActiveBean.DataBean
            .EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getOtherApplyCompete(int status, String msg, int currentPage, List<NewContest> list, int totalPage) {

    }

    @Override
    public void getMyCertificateList(int status, String msg, List<MyCertificateBean.DataBean.ContestListBean>
            contestsList, int contestTotal, List<MyCertificateBean.DataBean.ActiveListBean> activesList, int
                                             activeTotal, int status1, String clock_token, String remake_status) {

    }

    @Override
    public void workInsertCoin(int status, String msg) {

    }

    @Override
    public void getCutScreenCount(int status, String msg, int login_cut_num, int release_cut_num, int cut_max) {

    }

    @Override
    public void saveCutScreen(int status, String msg, int login_cut_num, int release_cut_num, int cut_max) {

    }

    @Override
    public void getAesKey(String outTradeNo, String appSecret) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> data) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriends) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String num) {

    }
}
