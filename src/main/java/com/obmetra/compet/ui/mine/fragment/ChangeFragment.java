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

/**
 * Wallet screen showing the balance, the bound Alipay account and the withdrawal fee. The fields
 * below hold the last wallet response and are passed on to the wallet activities.
 */
public class ChangeFragment extends BaseFragment implements IContract.IView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_pad_refund)
    TextView tvPadRefund;
    /**
     * These fields stay null until the first getMyWallet response arrives. A click before then
     * passes null extras.
     */
    private String alipay;
    private String pay_refund;
    private String alipay_name;
    private String balance;
    private IContract.IPresenter iPresenter;

    /**
     * Delivered on the main thread. Only this exact message reloads the wallet, and any other
     * RefreshEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if(event.getMessage().equals("登录后刷新钱包")) {
            iPresenter.getMyWallet();
        }
    }

    /**
     * Registering here is paired with unregistering in onDestroy. The presenter must exist before
     * onResume calls getMyWallet.
     */
    @Override
    protected void initView(View view) {
        //初始化事件
        EventBus.getDefault().register(this);

        iPresenter = new PresenterImpl(this);
    }

    /**
     * One handler serves all four views. Each action needs a logged-in user; otherwise only the
     * login flow starts and nothing else happens.
     */
    @OnClick({R.id.rl_bind_alipay, R.id.rl_wallet_detail, R.id.tv_recharge, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_bind_alipay://绑定支付宝
                //判断是否登录
                if(!LoginUtil.isLogin()){
                    //去登录
                    LoginUtil.goFragmentLogin(ChangeFragment.this, getActivity());
                }else{
                    Intent intent = new Intent(getActivity(), BindAliPayActivity.class);
                    // These are the account values from the last wallet response, so they are null
                    // if none has arrived yet.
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
                    Intent intent = new Intent(getActivity(), WithdrawalsActivity.class);
                    // The withdrawal screen gets the balance and the fee percentage exactly as the
                    // server sent them, as strings.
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
    public void getError(String msg) {
        ToastsUtils.toastCenter(getActivity(), msg);
    }

    /**
     * This screen uses only getMyWallet and getError. This callback and the other empty IView
     * callbacks below are deliberately left blank.
     */
    @Override
    public void getUserInfo(int code, String info, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> bannerBeans, MyCenterBean.CustomInfoBean customInfoBean, String bq_join_contest, String bq_invite, String bq_create_team, String bq_apply_teacher, String bq_life, String siteUrl, boolean hasNewOrder, String target, int hb, String bq_sign_in, int core) {

    }

    @Override
    public void getMyWallet(int code, String info, String my_wallet, String alipay, String alipay_name, String pay_refund) {
        // All four values are stored before the code is checked. An error response therefore also
        // replaces them with whatever it carried.
        this.balance = my_wallet;
        this.alipay = alipay;
        this.alipay_name = alipay_name;
        this.pay_refund = pay_refund;

        // Codes 1003 and 1001 both clear the local login and show the server message. Code 0 is
        // the only path that updates the views.
        if(code == 1003){
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
            ToastsUtils.toastCenter(getActivity(), info);
        }else if(code == 1001){
            LoginUtil.logoutNoLogin(getActivity(), getActivity());
            ToastsUtils.toastCenter(getActivity(), info);
        }else if(code == 0){
            // The balance is shown as the raw string from the server, without formatting.
            tvMoney.setText(my_wallet);
            //显示服务费
            if(pay_refund.equals("0")){
                // Only the exact string "0" hides the fee line. Any other value, including "0.0",
                // shows it.
                tvPadRefund.setVisibility(View.GONE);
            }else{
                tvPadRefund.setVisibility(View.VISIBLE);
                // For example, pay_refund "5" shows the fee as "5%" in red (#FF0E0E) inside the
                // sentence.
                tvPadRefund.setText(Html.fromHtml("每次提现收取<font color='#FF0E0E'>" + pay_refund + "%</font>天的平台服务费；"));
            }
            //设置支付宝
            if(!TextUtils.isEmpty(alipay)){
                // A null or empty account shows 未绑定 instead.
                tvAlipay.setText(alipay);
            }else{
                tvAlipay.setText("未绑定");
            }
        }else{
            // Any other code only shows the server message and leaves the views unchanged.
            ToastsUtils.toastCenter(getActivity(), info);
        }
    }

    @Override
    public void versionUpdate(int code, String info, String index_img, String index_url, String tips, int version, String bj_search_version, String bj_index_version, int syncTime) {

    }

    @Override
    public void getFeedBackList(int code, String info, List<FeedBackBean.DataBean> data) {

    }

    @Override
    public void postFeedback(int code, String info) {

    }

    @Override
    public void payAliOrder(int code, String info, String prepayId, MyOrderLessonBean.DataBean.OrdersBean orderBean) {

    }

    @Override
    public void payWXOrder(int code, String info, WeChatBean data) {

    }

    @Override
    public void withdrawWallet(int code, String info) {

    }

    @Override
    public void aiChangeRecord(int code, String info, List<ChangeRecodeBean.DataBean.ListBean> lists) {

    }

    @Override
    public void aiEquityChange(int code, String info, String aiEquityStr) {

    }

    @Override
    public void getMyTeacher(int code, String info, int totalPage, List<MomentBean> momentList) {

    }

    @Override
    public void getMyCoin(int code, String info, String coin, List<MyCoinBean.DataBean.PricesBean> prices, List<String> result, List<String> benefits, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> questions, double rate) {

    }

    @Override
    public void uninterestedTopic(int code, String info) {

    }

    @Override
    public void getMyPublishTopic(int code, String info, List<TopicBean> topicBeans, int currentPage, int totalPage) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> data) {

    }

    @Override
    public void discountConversion(int code, String info) {

    }

    @Override
    public void coinCreateOrder(int code, String info, String coinCreateOrder, String orderSn) {

    }

    @Override
    public void coinPayOrder(int code, String errmsg, String cashCoin, String balanceCoin, WeChatBean data, String result) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String info, String token, String bucketName, String bucketAddress) {

    }

    @Override
    public void saveVideo(int code, String info) {

    }

    @Override
    public void getVideoInfo(int code, String info, String video_url, int space) {

    }

    @Override
    public void goTopicLike(int code, String s) {

    }

    @Override
    public void deleteTopic(int code, String s) {

    }

    @Override
    public void walletDetail(int code, String info, List<WalletDetailBean.DataBean.WalletHistory> lists, int totalPage) {

    }

    @Override
    public void myPublishArticle(int code, String info, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int currentPage, int totalPage) {

    }

    @Override
    public void myPublishQuestion(int code, String info, List<MyPublishQuestionBean.DataBean.ListBean> threads, int currentPage, int totalPage) {

    }

    @Override
    public void myCollectArticle(int code, String info, List<MyCollectArticleBean.DataBean.JournalListBean> journalsListBeans, int currentPage, int totalPage) {

    }

    @Override
    public void myCollectQuestion(int code, String info, List<MyCollectQuestionBean.DataBean.ThreadListBean> threadListBeans, int currentPage, int totalPage) {

    }

    @Override
    public void getMyLearnQuestion(int code, String info, int totalPage, List<QuestionBankBean> questionBankBeans) {

    }

    @Override
    public void getMyCollectQuestion(int code, String info, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> favoritesBeans) {

    }

    @Override
    public void getBuyLessons(int code, String info, List<MyBuyLessonBean> buyLessonBeans) {

    }

    @Override
    public void cancelAccount(int code, String info, String des) {

    }

    @Override
    public void undoCancelAccount(int code, String info) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String info, String operate) {

    }

    @Override
    public void getBlackList(int code, String info, int totalPage, List<BlackListBean.DataBean.ListBean> listBeans) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String info, AuthenticationBean data) {

    }

    @Override
    public void rechargeWallet(int code, String info, String orderInfo, String payType, String is_first, String orderId) {

    }

    @Override
    public void getQiNiuToken(int code, String info, String token, String bucketName, String bucketAddress) {

    }

    @Override
    public void getCutScreenCount(int errno, String errmsg, int dragon_count, int card_count, int banana_count) {

    }

    @Override
    public void saveCutScreen(int errno, String errmsg, int dragon_count, int card_count, int banana_count) {

    }

    @Override
    public void getCoinUseRecord(int code, String info, List<CoinUseRecordBean.DataBean.ListBean> list, int infoTotal, int page) {

    }

    @Override
    public void goLike(int code, int position, MomentBean bean) {

    }

    @Override
    public void getMyCareCompete(int code, String info, int totalPage, List<NewContest> careList, int currentPage) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String info, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getInterestLabelList(int code, String info, String percent, List<InterestLabelBean.DataBean.ListBean> interestList, Set<Integer> selectSet) {

    }

    @Override
    public void saveInterestLabel(int code, String info, int percent) {

    }

    @Override
    public void getMyLikeMomentData(int code, String info, int totalPage, List<MomentBean> momentList, int currentPage) {

    }

    @Override
    public void bindAlipay(int code, String info) {

    }

    @Override
    public void unBindAlipay(int code, String info) {

    }

    @Override
    public void getMyPublishCompete(int code, String info, int totalPage, List<NewContest> publish_contests, int last_page) {

    }

    @Override
    public void myLessonOrder(int code, String info, List<MyOrderLessonBean.DataBean.OrdersBean> ordersBeans, int totalPage) {

    }

    @Override
    public void getMyApplyCompete(int code, String info, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enterContestsBeans, int currentPage) {

    }

    @Override
    public void getMyCareActive(int code, String info, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> followActivesBeans, int currentPage) {

    }

    @Override
    public void getMyPublishActive(int code, String info, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> publishActivesBeans, int currentPage) {

    }

    @Override
    public void getMyApplyActive(int code, String info, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesBeans, int currentPage) {

    }

    @Override
    public void getOtherApplyCompete(int code, String info, int totalPage, List<NewContest> enterTopicsBeans, int currentPage) {

    }

    @Override
    public void getOtherApplyActive(int code, String info, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActivesBeans, int currentPage) {

    }

    @Override
    public void getOtherUserInfo(int code, String info, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUserBeans) {

    }

    @Override
    public void findNewFriend(int code, String info, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriendsBeans) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getCarePeopleList(int code, String info, List<FansOrCareBean> fansOrCareBeans, int currentPage, int totalPage) {

    }

    @Override
    public void getFansList(int code, String info, List<FansOrCareBean> fansOrCareBeans, int currentPage, int totalPage) {

    }

    @Override
    public void goCareUser(int code, String info) {

    }

    @Override
    public void cancelCareUser(int code, String info) {

    }

    @Override
    public void saveUserInfo(int code, String info) {

    }

    @Override
    public void getPasswordVerify(int code, String info) {

    }

    @Override
    public void getVerifyCode(int code, String info) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String info) {

    }

    @Override
    public void resetBindVerify(int code, String info) {

    }

    @Override
    public void addBackgroundShareCount(int code, String info, TextView tvCount) {

    }

    @Override
    public void goAuthentication(int code, String info) {

    }

    @Override
    public void getHonor(int code, String info, List<HonorBean.DataBean.HonorListBean> honorListBeans) {

    }

    @Override
    public void editHonor(int code, String info) {

    }

    @Override
    public void deleteHonor(int code, String info) {

    }

    @Override
    public void getEducation(int code, String info, List<EducationBean.DataBean.EduListBean> eduListBeans) {

    }

    @Override
    public void editEducation(int code, String info) {

    }

    @Override
    public void deleteEducation(int code, String info) {

    }

    @Override
    public void getMyCertificateList(int code, String info, List<MyCertificateBean.DataBean.ContestListBean> resultBeans, int training, List<MyCertificateBean.DataBean.ActiveListBean> activeListBeans, int courseTotal, int myScoreRank, String myScore, String scoreRankDes) {

    }

    @Override
    public void setContestShow(int code, String info) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String info) {

    }

    @Override
    public void workInsertCoin(int code, String info) {

    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering events to a destroyed fragment and from
        // keeping a reference to it.
        super.onDestroy();
        //销毁事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The wallet reloads on every resume, so returning from the bind, recharge or withdraw
        // screens shows current values.
        iPresenter.getMyWallet();
    }
}
