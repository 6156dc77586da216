/*
 * Shows a paged list of coin usage records. initView builds a pull-to-refresh list with an empty
 * placeholder, and initData asks the presenter for page 1. The presenter answers through
 * getCoinUseRecord or getError, which update the list, the loading view, the error view and the
 * paging state. page and total_page are shared between the refresh and load-more listeners and the
 * response handler: refresh resets page to 1 so the next response replaces the list, and load-more
 * advances page so the next response is appended. Of the many IContract.IView callbacks, only
 * getCoinUseRecord and getError do anything.
 */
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
 * The activity is both the presenter's view and the list's refresh/load-more listener, so every
 * network result and every gesture ends in a method of this class.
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

    /**
     * Created in initView. It must exist before initData or any listener sends a request.
     */
    private IContract.IPresenter iPresenter;

    private CoinUserRecordAdapter coinUserRecordAdapter;

    /**
     * page is 1-based and always names the page the latest request asked for. The response handler
     * checks it to choose between replacing and appending the list.
     */
    private int page = 1;
    /**
     * Page size sent with every request; it never changes.
     */
    private int limit = 10;
    /**
     * Page count from the last successful response. It stays 0 until the first one arrives.
     */
    private int total_page;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_coin_user_record;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);

        tvTopTitle.setText("使用记录");

        // The placeholder is inflated without a parent and given to the list as its empty view, so
        // it shows whenever the adapter has no rows.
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
        // Both gestures are enabled, and their callbacks come back to onRecyclerViewRefresh and
        // onRecyclerViewLoadMore through the listener set on the next lines.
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
        // Both ids are bound to this method by the generated binding class. Any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                //重新访问接口
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this,this );
                } else {
                    // The retry asks for the current value of page, not page 1, so it repeats the
                    // request that was in progress.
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
    public void getError(String error) {
        Log.d("请求失败",error);
        tvErrorMessage.setText(error);
        isLoadingViewVisible(View.GONE);
        // refreshUI stops at most one indicator per call, either load-more or refresh, whichever
        // is active.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {
        // The loading view and the gesture indicators are cleared first, whatever the code, so a
        // failed response does not leave a spinner on screen.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Only code 0 counts as success. For any other code the server message is shown in the
        // error view and also as a centred toast.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // totalPage is stored only on success, so a failed page keeps the previous bound for
            // later load-more checks.
            this.total_page = totalPage;
            // The first page replaces the adapter's data and later pages are appended. This works
            // because page was set before the request was sent.
            if (page == 1) {
                coinUserRecordAdapter.setNewData(list);
            } else {
                coinUserRecordAdapter.loadMore(list);
            }
            // A single-page result is marked complete at once, so the list never offers a
            // load-more that would only hit the bound check. With several pages, the end is found
            // in onRecyclerViewLoadMore instead.
            if (this.total_page == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);

            ToastsUtils.toastCenter(this,message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is destroyed and set to null here. refreshUI checks for null, so a response that
        // arrives later skips the list instead of touching a destroyed one.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    //加载页面的visibility
    private void isLoadingViewVisible(int visibility) {
        // Unbinding the generated binding sets llLoadingView to null; the check turns a late call
        // into a no-op.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    //加载错误页面的visibility
    private void isErrorViewVisible(int visibility) {
        // The same null guard as the loading view, for llErrorView.
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }



    /**
     * isLoading is checked before isRefreshing, so if both were set only the load-more indicator
     * would be stopped by this call.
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
     * From here to the end of the class, every callback has an empty body. This screen only ever
     * calls getCoinUseRecord on the presenter, so none of these results arrive here in the code
     * shown.
     */
    @Override
    public void getPasswordVerify(int code, String message) {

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
    public void unBindAlipay(int code, String message) {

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
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    /**
     * Receives a key and IV for no purpose on this screen; the values are dropped.
     */
    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum , int isShowNeccsCustom , String neccsCustomUrl , int isAppCalendarRemind) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage,int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage,int total) {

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
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl , int status) {

    }

    /**
     * Unlike most callbacks, this one has no code or message parameter, so a handler added here
     * could not tell success from failure.
     */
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
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    /**
     * Any method added to IContract.IView needs a body here, even an empty one, unless a
     * superclass already supplies it.
     */
    @Override
    public void goAuthentication(int code, String message) {

    }
}
