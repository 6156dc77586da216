/*
 * Wallet screen that shows the balance, the bound Alipay account and the withdrawal service fee,
 * and opens the bind, history, recharge and withdraw screens. initView registers the fragment on
 * the event bus and creates the presenter. Every onResume, and every RefreshEvent that carries the
 * login-refresh message, asks the presenter for the wallet, and the reply arrives in getMyWallet.
 * That reply is cached in fields, which onClick later passes on as extras. Of the many view
 * callbacks, only getError and getMyWallet do anything; the rest are empty.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.BindAliPayActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.activity.RechargeActivity;
import com.obmetra.compet.ui.mine.activity.WalletHistoryActivity;
import com.obmetra.compet.ui.mine.activity.WithdrawalsActivity;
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

public class ChangeFragment extends BaseFragment implements IContract.IView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_pad_refund)
    TextView tvPadRefund;
    /**
     * These hold the last values from getMyWallet and stay null until the first reply arrives, so
     * a tap before that passes null extras.
     */
    private String alipay;
    private String pay_refund;
    private String alipay_name;
    private String balance;
    /**
     * Created in initView; onResume and onMessageEvent both call it, so initView must run before
     * either of them.
     */
    private IContract.IPresenter iPresenter;

    /**
     * Delivered on the main thread. Only an event whose message equals the login-refresh text
     * exactly, character for character, reloads the wallet; every other RefreshEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if(event.getMessage().equals("登录后刷新钱包")) {
            iPresenter.getMyWallet();
        }
    }

    @Override
    protected void initView(View view) {
        //初始化事件
        EventBus.getDefault().register(this);

        // Replies come back to this fragment through the IContract.IView methods below, with
        // getMyWallet handling the wallet request.
        iPresenter = new PresenterImpl(this);
    }

    /**
     * All four targets share one login check: when the user is not logged in, the login flow opens
     * instead of the target screen.
     */
    @OnClick({R.id.rl_bind_alipay, R.id.rl_wallet_detail, R.id.tv_recharge, R.id.tv_withdraw})
    public void onClick(View view) {
        // Each case ends in break, so one tap opens at most one screen.
        switch (view.getId()){
            case R.id.rl_bind_alipay://绑定支付宝
                //判断是否登录
                if(!LoginUtil.isLogin()){
                    //去登录
                    LoginUtil.goFragmentLogin(ChangeFragment.this, getActivity());
                }else{
                    // Carries the cached account and name from the last wallet reply; both are
                    // null if no reply has arrived yet.
                    Intent intent = new Intent(getActivity(), BindAliPayActivity.class);
                    intent.putExtra("aliPay", alipay);
                    intent.putExtra("aliPayName", alipay_name);
                    startActivity(intent);
                }
                break;
            case R.id.rl_wallet_detail://钱包收支明细
                //判断是否登录
                if(!LoginUtil.isLogin()){
                    //去登录
                    LoginUtil.goFragmentLogin(ChangeFragment.this, getActivity());
                }else{
                    // The history screen gets no extras, so it does not depend on the cached
                    // wallet fields; the recharge screen below gets none either.
                    Intent intent = new Intent(getActivity(), WalletHistoryActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_recharge://充值
                //判断是否登录
                if(!LoginUtil.isLogin()){
                    //去登录
                    LoginUtil.goFragmentLogin(ChangeFragment.this, getActivity());
                }else{
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_withdraw://提现
                //判断是否登录
                if(!LoginUtil.isLogin()){
                    //去登录
                    LoginUtil.goFragmentLogin(ChangeFragment.this, getActivity());
                }else{
                    // All three extras are the raw strings from the last wallet reply; none of
                    // them is re-read from the views.
                    Intent intent = new Intent(getActivity(), WithdrawalsActivity.class);
                    intent.putExtra("aliPay", alipay);
                    intent.putExtra("balance", balance);
                    intent.putExtra("pay_refund", pay_refund);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_change;
    }

    @Override
    public void getError(String error) {
        // A presenter failure shows only as a centred toast, and the values already on screen are
        // left as they were.
        ToastsUtils.toastCenter(getActivity(), error);
    }

    /**
     * Empty: this fragment never asks its presenter for user info, so this callback has no work
     * here.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {
        // The fields are overwritten before the code is checked, so even an error reply replaces
        // the cached values that onClick uses.
        this.balance = balance;
        this.alipay = alipay;
        this.alipay_name = alipayName;
        this.pay_refund = payRefund;

        // 1003 and 1001 get the same handling, a logout followed by a toast; 0 fills the views;
        // any other code only shows the message.
        if(code == 1003){
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
            ToastsUtils.toastCenter(getActivity(), message);
        }else if(code == 1001){
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
            ToastsUtils.toastCenter(getActivity(), message);
        }else if(code == 0){
            // The balance string is shown exactly as given, with no formatting.
            tvMoney.setText(balance);
            //显示服务费
            if(payRefund.equals("0")){
                tvPadRefund.setVisibility(View.GONE);
            }else{
                tvPadRefund.setVisibility(View.VISIBLE);
                // For example, payRefund "5" shows the fee as "5%" in red (#FF0E0E) inside the
                // sentence.
                tvPadRefund.setText(Html.fromHtml("每次提现收取<font color='#FF0E0E'>" + payRefund + "%</font>天的平台服务费；"));
            }
            //设置支付宝
            if(!TextUtils.isEmpty(alipay)){
                tvAlipay.setText(alipay);
            }else{
                tvAlipay.setText("未绑定");
            }
        }else{
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Empty, like every callback from here down to workInsertCoin apart from the ones noted below;
     * the only presenter call this fragment makes is getMyWallet.
     */
    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    /**
     * Empty: after a withdrawal made in WithdrawalsActivity, the new balance appears only through
     * the reload in onResume on return.
     */
    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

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
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    /**
     * Empty: this screen only opens WalletHistoryActivity and shows no history itself.
     */
    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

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
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    /**
     * Empty: the balance after a recharge reaches this screen only through the wallet reload in
     * onResume.
     */
    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    /**
     * Also empty: a binding made in BindAliPayActivity reaches tvAlipay only through the onResume
     * reload.
     */
    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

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
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void goAuthentication(int code, String message) {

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
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    /**
     * This is the last of the empty callbacks; after it come only the lifecycle overrides.
     */
    @Override
    public void workInsertCoin(int code, String msg) {

    }

    /**
     * Unregistering here pairs with the register in initView, so the bus stops holding and calling
     * this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads on every resume, including the return from any screen opened in onClick, so the
     * balance and the account reflect what changed there.
     */
    @Override
    public void onResume() {
        super.onResume();

        iPresenter.getMyWallet();
    }
}
