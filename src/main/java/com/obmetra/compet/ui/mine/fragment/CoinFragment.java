package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.CoinUseRecordActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.adapter.BuyCoinAdapter;
import com.obmetra.compet.ui.mine.adapter.CoinIntroduceAdapter;
import com.obmetra.compet.ui.mine.adapter.CoinQuestionAdapter;
import com.obmetra.compet.ui.mine.adapter.CoinWayAdapter;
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
import com.obmetra.compet.utils.payutils.PayResult;
import com.obmetra.compet.view.PayDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的氪币
 */
public class CoinFragment extends BaseFragment implements IContract.IView, BuyCoinAdapter.OnItem{
    @BindView(R.id.rv_coin_list)
    RecyclerView rvCoinList;
    @BindView(R.id.rv_list_introduce)
    RecyclerView rvListIntroduce;
    @BindView(R.id.rv_list_use)
    RecyclerView rvListUse;
    @BindView(R.id.rv_list_way)
    RecyclerView rvListWay;
    @BindView(R.id.rv_list_question)
    RecyclerView rvListQuestion;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @BindView(R.id.tv_way_introduce)
    TextView tvWayIntroduce;
    @BindView(R.id.tv_way_notice)
    TextView tvWayNotice;

    private CommonLoadingDialog loadingDialog;
    private BuyCoinAdapter buyCoinAdapter;
    private CoinIntroduceAdapter coinIntroduceAdapter1;
    private CoinIntroduceAdapter coinIntroduceAdapter2;
    private CoinWayAdapter coinWayAdapter;
    private CoinQuestionAdapter coinQuestionAdapter;
    private double pre_price = 0.00;
    private List<String> introduce;
    private List<String> purpose;
    private List<MyCoinBean.DataBean.QaBean> qa;

    private PayDialog payDialog;

    private IContract.IPresenter iPresenter;
    private static final int SDK_PAY_FLAG = 1;
    private String lastCoin = "";
    private String lastPrice = "";

    /**
     * 刷新事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("支付成功刷新我的氪币")){
            closeDialog();
            // payDialog is the one created by the most recent recharge tap.
            payDialog.closeDialog();
            iPresenter.getMyCoin();
        } else if (message.equals("支付取消刷新我的氪币")){
            closeDialog();
            payDialog.closeDialog();
        }else if (message.equals("登录后刷新钱包")){
            iPresenter.getMyCoin();
        }
    }
    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_coin;
    }

    @Override
    protected void initView(View rootView) {
        //注册订阅者
        EventBus.getDefault().register(this);
        //初始化p层
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        //获取氪币信息
        iPresenter.getMyCoin();

        //氪币
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rvCoinList.setLayoutManager(gridLayoutManager);
        buyCoinAdapter = new BuyCoinAdapter(getActivity(),tvRecharge);
        rvCoinList.setAdapter(buyCoinAdapter);
        buyCoinAdapter.setOnItemClick(this);

        //介绍
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListIntroduce.setLayoutManager(linearLayoutManager);
        // The introduce, purpose and qa fields are still null here unless a response has already
        // arrived. Their contents are replaced later through setNewData.
        coinIntroduceAdapter1 = new CoinIntroduceAdapter(R.layout.item_coin_introduce_layout,introduce);
        rvListIntroduce.setAdapter(coinIntroduceAdapter1);

        //用途
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListUse.setLayoutManager(linearLayoutManager2);
        coinIntroduceAdapter2 = new CoinIntroduceAdapter(R.layout.item_coin_introduce_layout,purpose);
        rvListUse.setAdapter(coinIntroduceAdapter2);

        //获得氪币的方式
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListWay.setLayoutManager(linearLayoutManager3);
        coinWayAdapter = new CoinWayAdapter();
        rvListWay.setAdapter(coinWayAdapter);

        //氪币常见问题
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvListQuestion.setLayoutManager(linearLayoutManager4);
        coinQuestionAdapter = new CoinQuestionAdapter(R.layout.item_coin_question_layout,qa);
        rvListQuestion.setAdapter(coinQuestionAdapter);


        //加载框
        loadingDialog = new CommonLoadingDialog(getActivity()).builder().setCancelable(false);
    }

    @OnClick({R.id.tv_recharge, R.id.tv_use_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                //充值
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(CoinFragment.this,getActivity());
                    return;
                }
                //获取氪币充值信息
                MyCoinBean.DataBean.PricesBean selectCoin = buyCoinAdapter.getSelectCoin();
                // Nothing is opened when no price item is selected in the grid.
                if (selectCoin == null) {
                    return;
                }
                // A new PayDialog is created on every tap and replaces the previous reference.
                payDialog = new PayDialog(getActivity());
                payDialog.setData(selectCoin.getPrice(),selectCoin.getCoin());
                payDialog.setRechargeCoinClick(new PayDialog.OnRechargeCoin() {
                    @Override
                    public void setOnRechargeCoin(String orderJson, int payWay) {
                        //发起氪币充值支付
                        loadingDialog.show();
                        // The pay way chosen in the dialog is sent as a decimal string.
                        iPresenter.coinCreateOrder(orderJson,String.valueOf(payWay));
                    }
                });
                payDialog.show();
                break;
            case R.id.tv_use_record:
                //使用记录
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(CoinFragment.this,getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), CoinUseRecordActivity.class));
                break;
        }
    }

    /**
     * 氪币微信订单
     *
     * @param weChatBean
     */
    private void weChatPay(WeChatBean weChatBean) {
        // Records "coin" as the purchase kind before the WeChat request goes out.
        LoginUtil.setBuyLessonOrBookOrQuestion("coin");
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), weChatBean.getAppid(), false);
        // The app id is registered with the WeChat API before sendReq. PayReq is filled only from
        // the server response.
        api.registerApp(weChatBean.getAppid());
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackage1();
        request.nonceStr = weChatBean.getNoncestr();
        request.timeStamp = weChatBean.getTimestamp();
        // The sign covers the fields above, so each must be passed on exactly as the server
        // returned it.
        request.sign = weChatBean.getSign();
        api.sendReq(request);
    }

    /**
     * 氪币支付宝订单
     */
    private void aliPay(String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // The true argument lets the SDK show its own loading view. The result map is
                // passed back through mHandler instead of touching views from this thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the looper of the thread that constructs the fragment, so handleMessage runs
     * there and can update dialogs and toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Set again on the Alipay result, just as weChatPay sets it before sending its
                    // request.
                    LoginUtil.setBuyLessonOrBookOrQuestion("coin");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastsUtils.toastCenter(getActivity(), "支付成功");
                        closeDialog();
                        payDialog.closeDialog();
                        iPresenter.getMyCoin();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastsUtils.toastCenter(getActivity(), "支付结果确认中");
                        closeDialog();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(getActivity(), "支付取消");
                        closeDialog();
                        payDialog.closeDialog();

                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(getActivity(), "网络异常");
                        closeDialog();

                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(getActivity(), "重复请求");
                        closeDialog();

                    } else {
                        closeDialog();
                        payDialog.closeDialog();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getError(String error) {
        closeDialog();
        ToastsUtils.toastCenter(getActivity(),error);
    }

    @Override
    public void coinCreateOrder(int error_code, String error_msg, String payWay,String orderNo) {
        if (error_code == 0){
            //成功后发起氪币支付
            iPresenter.coinPayOrder(payWay,orderNo);
        }else {
            closeDialog();
            ToastsUtils.toastCenter(getActivity(),error_msg);
        }
    }

    @Override
    public void coinPayOrder(int errorCode, String errorMsg, String alipayOrderString, String payId,WeChatBean weChatBean,String payType) {
        if (errorCode == 0){
            // payType selects the payment channel here: "1" goes to Alipay and
            // "2" to WeChat. Any other value starts no payment and leaves the loading dialog
            // showing.
            if (payType.equals("1")){
                //支付宝支付
                aliPay(alipayOrderString);
            }else if (payType.equals("2")){
                //微信支付
                weChatPay(weChatBean);
            }
        }else {
            closeDialog();
            ToastsUtils.toastCenter(getActivity(),errorMsg);
        }
    }

    @Override
    public void getMyCoin(int error_code, String error_msg, String user_tdby,List<MyCoinBean.DataBean.PricesBean> prices,List<String> introduce,List<String> purpose,MyCoinBean.DataBean.MethodBean method,List<MyCoinBean.DataBean.QaBean> qa,double pre_price) {
        // These fields are overwritten before error_code is checked, so a failed or logged-out
        // response also replaces them.
        this.introduce = introduce;
        this.purpose = purpose;
        this.qa = qa;
        this.pre_price = pre_price;
        // 1001 and 1003 log the user out locally and stop here. No list is refreshed for these
        // codes.
        if(error_code == 1003 || error_code == 1001){
            LoginUtil.logoutNoLogin(getActivity(),getActivity());
            ToastsUtils.toastCenter(getActivity(),error_msg);
            return;
        }
        if (error_code == 0){
            // A null balance is shown as empty text.
            if (user_tdby == null){
                user_tdby = "";
            }
            //氪币余额
            tvCoin.setText(user_tdby);
            //氪币充值信息
            prices.add(new MyCoinBean.DataBean.PricesBean(lastCoin,lastPrice));
            buyCoinAdapter.setNewData(prices,pre_price);
            //氪币介绍
            coinIntroduceAdapter1.setNewData(introduce);
            //氪币用途
            coinIntroduceAdapter2.setNewData(purpose);
            //氪币获得方式
            method.getRule().add(0,new MyCoinBean.DataBean.MethodBean.RuleBean("获取方式","氪币数","每日上限"));
            coinWayAdapter.setNewData(method.getRule());
            //氪币常见问题
            coinQuestionAdapter.setNewData(qa);
            tvWayIntroduce.setText(method.getIntro());
            tvWayNotice.setText(method.getNotice());
        }else {
            ToastsUtils.toastCenter(getActivity(),error_msg);
        }
    }

    private void closeDialog() {
        if (loadingDialog != null){
            loadingDialog.cancel();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOnItem(String lastCoin, String lastPrice) {
        // Null arguments become empty strings, so the entry appended in getMyCoin never holds
        // null.
        if (lastCoin == null){
            this.lastCoin = "";
        }else {
            this.lastCoin = lastCoin;
        }
        if (lastPrice == null){
            this.lastPrice = "";
        }else {
            this.lastPrice = lastPrice;
        }
    }

    /**
     * The remaining IContract.IView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getMyPublishTopic(int error_code, String error_msg, List<TopicBean> topic_list, int page, int last_page) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void goLike(int errorCode, int position, MomentBean momentAdapter) {

    }

    @Override
    public void getQiNiuToken(int errorCode, String errorMsg, String upload_url, String upload_key, String upload_domain) {

    }

    @Override
    public void saveUserInfo(int errorCode, String errorMsg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String string, String string2, String string3, String string4, String string5, String string6, boolean entrance, String school_code, int education_status,String assets_balance,int signimg_count) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String sign_state, List<InterestLabelBean.DataBean.ListBean>label_list, Set<Integer> label_id) {

    }

    @Override
    public void workInsertCoin(int errorCode, String errorMsg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int keyword) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> order_list, int keyword) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean data) {

    }

    @Override
    public void payAliOrder(int code, String msg, String alipayOrderString, MyOrderLessonBean.DataBean.OrdersBean order) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> data) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean course_info, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView carry_count) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> couponList) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriends) {

    }

    @Override
    public void getCarePeopleList(int error_code, String error_msg, List<FansOrCareBean> care_people_list, int page, int last_page) {

    }

    @Override
    public void getFansList(int error_code, String error_msg, List<FansOrCareBean> fans_list, int page, int last_page) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int page, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enter_contests, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int honorCount, String contestName, String activeName) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> usage_list, int page, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int page, List<NewContest> follow_contests, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfoBean, List<InterestedUserBean> interestedUserBean) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int page, List<NewContest> enter_contests, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int page, List<NewContest> publish_contests, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> publish_actives, int total) {

    }

    @Override
    public void getMyTeacher(int code, String msg, int page, List<MomentBean> teach_list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int page, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int page, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int page, List<MomentBean> like_list, int last_page) {

    }

    @Override
    public void cancelAccount(int errorCode, String errorMsg, String termination_time) {

    }

    @Override
    public void undoCancelAccount(int errorCode, String errorMsg) {

    }

    @Override
    public void centerCompleteUserInfo(int errorCode, String errorMsg) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> data, int total_page) {

    }

    @Override
    public void getSecurityCenterStatus(int error_code, String error_msg, AuthenticationBean authenticationBean) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> favorites, int total_page, int current_page) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> history, int total_page, int current_page) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> journals, int total_page, int current_page) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int total_page, int current_page) {

    }

    @Override
    public void getBlackList(int error_code, String error_msg, int currentPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getAesKey(String aes_key, String aes_iv) {

    }

    @Override
    public void joinOrRemoveBlackList(int error_code, String error_msg, String status) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void getEducation(int errorCode, String errorMsg, List<EducationBean.DataBean.EduListBean> eduList) {

    }

    @Override
    public void deleteEducation(int errorCode, String errorMsg) {

    }

    @Override
    public void postFeedback(int errorCode, String errorMsg) {

    }

    @Override
    public void getFeedBackList(int errorCode, String errorMsg, List<FeedBackBean.DataBean> data) {

    }

    @Override
    public void editHonor(int errorCode, String errorMsg) {

    }

    @Override
    public void getHonor(int errorCode, String errorMsg, List<HonorBean.DataBean.HonorListBean> honorList) {

    }

    @Override
    public void deleteHonor(int errorCode, String errorMsg) {

    }

    @Override
    public void rechargeWallet(int error_code, String error_msg, String cardno, String recharge_amount, String unique_no, String user_tdby) {

    }

    @Override
    public void versionUpdate(int code, String msg, String app_name, String version, String content, int is_update, String app_md5, String app_filename, int app_filesize) {

    }

    @Override
    public void setContestShow(int errorCode, String errorMsg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String total_balance, String freezen_balance, String can_withdraw_balance, String max_withdraw_balance) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int page, List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives, int total) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String upload_url, String upload_key, String upload_domain) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String video_path, int is_user) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int errorCode, String errorMsg, String assets_balance) {

    }

    @Override
    public void saveCutScreen(int error_code, String error_msg, int cutScreenNum, int maxSafL, int totalSignMaxNum) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int totalSignMaxNum, int maxSafL, int cutScreenNum) {

    }
}
