package com.obmetra.compet.ui.mine.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.obmetra.compet.ui.mine.adapter.CoinUserRecordAdapter;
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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
 * Paged list of coin use records with pull-to-refresh and load-more. The list plus page, limit and
 * total_page form the only state. Every other view callback is left empty.
 */
public class CoinUseRecordActivity extends BaseActivity implements IContract.IView,PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private IContract.IPresenter iPresenter;

    private CoinUserRecordAdapter coinUserRecordAdapter;

    /**
     * Pages are 1-based. Refresh resets this to 1, and load-more increments it before requesting.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Stays 0 until the first successful response. A load-more before then moves page to 2, which
     * is greater than 0, so it shows "no more" without sending a request.
     */
    private int total_page;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_coin_user_record;
    }

    @Override
    protected void initView() {
        // Must exist before initData() or a gesture or retry calls getCoinUseRecord.
        iPresenter = new PresenterImpl(this);

        tvTopTitle.setText("使用记录");

        // Inflated with a null parent, so layout_* attributes on the root of sk_empty_layout are
        // ignored.
        View view = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        ImageView iv_emptyImage = (ImageView) view.findViewById(R.id.iv_emptyImage);
        TextView tv_emptyContent = (TextView) view.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容");
        rvList.setEmptyView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        coinUserRecordAdapter = new CoinUserRecordAdapter(this);
        rvList.setAdapter(coinUserRecordAdapter);
        // With both enabled, gestures arrive through the listener set below at
        // onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        //请求使用记录
        iPresenter.getCoinUseRecord(page, limit);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Retry from the error view. It is not reset to page 1, so it re-requests the current
            // page number, which may already have been advanced by a load-more.
            case R.id.tv_error:
                //重新访问接口
                if (!LoginUtil.isLogin()) {
                    // With no login the request is not retried at all. The user is sent to the
                    // login screen instead.
                    LoginUtil.goActivityLogin(this,this );
                } else {
                    // Shown before the request and hidden again by either response callback.
                    isLoadingViewVisible(View.VISIBLE);
                    //初始化数据
                    iPresenter.getCoinUseRecord(page,limit);
                }
                break;
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        //下拉刷新
        page = 1;
        //初始化数据
        iPresenter.getCoinUseRecord(page,limit);
    }

    /**
     * Example: total_page 3 and page 3. The next pull makes page 4, which is greater than 3, so no
     * request is sent and the footer shows "no more". page is not stepped back afterwards.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        //上拉加载(只加载数据)
        page++;
        if (page > total_page) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getCoinUseRecord(page,limit);
        }
    }

    /**
     * Transport-level failure. The loading view is hidden and the error view with the message is
     * shown over the list. refreshUI() also stops any pull or load indicator.
     */
    @Override
    public void getError(String errorMessage) {
        Log.d("请求失败",errorMessage);
        tvErrorMessage.setText(errorMessage);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int total_page) {
        isLoadingViewVisible(View.GONE);
        // Runs before the code check, so the pull or load indicator stops on success and on
        // refusal alike.
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Taken from each response, so a changed page count on the server is picked up at the
            // next load.
            this.total_page = total_page;
            // page 1 replaces the adapter's data, covering the first load and a refresh. Later
            // pages are appended.
            if (page == 1) {
                coinUserRecordAdapter.setNewData(list);
            } else {
                coinUserRecordAdapter.loadMore(list);
            }
            // A single page shuts load-more off at once. With more pages, "no more" is set only
            // when load-more steps past total_page. A total_page of 0 is not caught here.
            if (this.total_page == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // A refusal is shown both in the error view and as a centered toast.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);

            ToastsUtils.toastCenter(this,msg);
        }
    }

    /**
     * rvList is nulled after destroy(). Helpers that touch it or the other views check for null
     * for this reason.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    //加载页面的visibility
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    //加载错误页面的visibility
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }



    /**
     * Ends whichever action is in progress. Load-more is checked first, and at most one of the two
     * is completed per call.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()){
                rvList.refreshComplete();
            }
        }
    }

    /**
     * The remaining IContract.IView callbacks are empty. This screen only calls getCoinUseRecord,
     * so the presenter has no reason to invoke them here.
     */
    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String coin, String alipayAccount, String authStatus, String merchantOrderNo) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> list, int coin) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderID, String orderSn) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String orderID, String orderSn, WeChatBean weChatBean, String aliPay) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void cancelAccount(int code, String msg, String account) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String coin, String is_bind_alipay, String alipay_account, String alipay_name) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> list, int total, int total_page) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int total, int total_page) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> list, int contestTotal, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeTotal, int total_page, String certificate_elec_show_status, String certificate_paper_res) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total, List<QuestionBankBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String VipPackageTime) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getAesKey(String aes_key, String aes_iv) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adverBean, MyCenterBean.UserInfoBean userInfoBean, List<MyCenterBean.BannerBean> bannerBean, MyCenterBean.CustomInfoBean customInfoBean, String aesKey, String aesIv, String vipExpire, String vipDay, String backgroundShareInfo, String chargeCoin, boolean disabled, String chargeAll , int favoritesCount , String userCertificateImages , int userCertificateImagesNum) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> list) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int total, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int total_page) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int total, List<NewContest> list, int total_page) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int total, List<MomentBean> list) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int total, List<NewContest> list, int total_page) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int total, int totalPage) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int total, int totalPage) {

    }

    @Override
    public void getBlackList(int code, String msg, int total, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String blackStatus) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String title, List<InterestLabelBean.DataBean.ListBean> interestTag, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int whichColour) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String msg, String value, List<MyCoinBean.DataBean.PricesBean> prices, List<String> method, List<String> image, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaList, double priceMoney) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String token, String avatar, String msg, String cropToken) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int total, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> list, int total,int totalPage) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int total,int totalPage) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String token, String videoUrl, String qichangEdge, String msg) {

    }

    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String msg, String force_upgrade, String show_upgrade, String upgrade_text, int vCode, String vName, String upgradeLink , int newVersion) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int count, int cutCount, int backgroundCut) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int therapist_id, int board_type, int purchase_status) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv_share_coin) {

    }

    @Override
    public void payAliOrder(int status, String msg, String ali_pay_params, MyOrderLessonBean.DataBean.OrdersBean orderBean) {

    }

    @Override
    public void payWXOrder(int status, String msg, WeChatBean wechatData) {

    }

    @Override
    public void setSettingShow(int code, int showCoin, String msg) {

    }

    @Override
    public void workInsertCoin(int status, String msg) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int total, List<NewContest> list, int totalPage) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPage) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> list, int total, int totalPage) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goLike(int code, int code1, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int total, List<MomentBean> list, int totalPage) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String url, int qichangVideo) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }
}
