/*
 * Shows the user's coin balance, the coin purchase options and the coin help lists, and runs a
 * coin top-up through Alipay or WeChat. After the user picks a price tile and confirms in a
 * PayDialog, the presenter creates an order and then a pay order. Each step comes back through an
 * IContract.IView callback, and the last one hands off to aliPay or weChatPay. Alipay results come
 * back through mHandler and bus events are handled by onMessageEvent, and each of these closes the
 * loading dialog and the PayDialog and reloads coin data through getMyCoin. The four help lists
 * and the price grid are only filled when the getMyCoin callback arrives.
 */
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
    /**
     * Price tiles are shown here in a three-column grid, and BuyCoinAdapter tracks which tile is
     * selected.
     */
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
    /**
     * Besides being a click target, this view is handed to BuyCoinAdapter's constructor, so the
     * adapter can act on the recharge button directly.
     */
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @BindView(R.id.tv_way_introduce)
    TextView tvWayIntroduce;
    @BindView(R.id.tv_way_notice)
    TextView tvWayNotice;

    /**
     * Built in initData as non-cancelable, so the user cannot dismiss it; only closeDialog hides
     * it, on errors, failed responses and payment results.
     */
    private CommonLoadingDialog loadingDialog;
    private BuyCoinAdapter buyCoinAdapter;
    private CoinIntroduceAdapter coinIntroduceAdapter1;
    private CoinIntroduceAdapter coinIntroduceAdapter2;
    private CoinWayAdapter coinWayAdapter;
    private CoinQuestionAdapter coinQuestionAdapter;
    /**
     * Holds the rate from the latest getMyCoin response; the same value is passed to
     * buyCoinAdapter.setNewData.
     */
    private double pre_price = 0.00;
    /**
     * These three lists are null until the first getMyCoin callback replaces them. initData passes
     * whatever they hold at that moment into the adapter constructors.
     */
    private List<String> introduce;
    private List<String> purpose;
    private List<MyCoinBean.DataBean.QaBean> qa;

    /**
     * A new dialog is assigned on every recharge click. The payment-result paths in onMessageEvent
     * and mHandler close whichever dialog was created last.
     */
    private PayDialog payDialog;

    private IContract.IPresenter iPresenter;
    /**
     * The message what-code that links the message posted by aliPay's worker thread to its case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set by setOnItem, never null (null is stored as ""). On the next successful getMyCoin, both
     * are used to build the extra price entry appended to the grid.
     */
    private String lastCoin = "";
    private String lastPrice = "";

    /**
     * 刷新事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Three message texts are handled: payment success, payment cancel and
        // refresh-wallet-after-login. Any other message is ignored.
        String message = event.getMessage();
        if (message.equals("支付成功刷新我的氪币")){
            // On success, both dialogs are closed before coin data is reloaded, so the new balance
            // appears with no dialog over it.
            closeDialog();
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

    /**
     * Registers this fragment on the EventBus and creates the presenter. initData dereferences
     * iPresenter, so this must run first. onDestroy undoes the registration.
     */
    @Override
    protected void initView(View rootView) {
        //注册订阅者
        EventBus.getDefault().register(this);
        //初始化p层
        iPresenter = new PresenterImpl(this);
    }

    /**
     * Requests coin data first and then builds the adapters. The getMyCoin callback calls
     * setNewData on every adapter field created here, so these fields must be set before that
     * response is handled.
     */
    @Override
    protected void initData() {
        //获取氪币信息
        iPresenter.getMyCoin();

        //氪币
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        rvCoinList.setLayoutManager(gridLayoutManager);
        // Each tile tap is reported back to this fragment through setOnItem, which receives the
        // tapped tile's coin amount and price.
        buyCoinAdapter = new BuyCoinAdapter(getActivity(),tvRecharge);
        rvCoinList.setAdapter(buyCoinAdapter);
        buyCoinAdapter.setOnItemClick(this);

        //介绍
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off for this list, so it does not scroll on its
                // own. The same override is repeated for the other three lists.
                return false;
            }
        };
        rvListIntroduce.setLayoutManager(linearLayoutManager);
        // Both introduce adapters share one row layout; the first shows the introduction list and
        // the second shows the purpose list.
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
        // Created with no data; its rows arrive only in the getMyCoin callback, with a header row
        // inserted first.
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

    /**
     * Both buttons need login: a logged-out user is sent to login and the action stops.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_use_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                //充值
                if (!LoginUtil.isLogin()) {
                    // Login is started from this fragment, and the method returns so no dialog or
                    // order is created.
                    LoginUtil.goFragmentLogin(CoinFragment.this,getActivity());
                    return;
                }
                //获取氪币充值信息
                MyCoinBean.DataBean.PricesBean selectCoin = buyCoinAdapter.getSelectCoin();
                // With no tile selected, the click does nothing and gives no feedback.
                if (selectCoin == null) {
                    return;
                }
                // A fresh PayDialog is made each time and filled with the selected tile's price
                // and coin amount.
                payDialog = new PayDialog(getActivity());
                payDialog.setData(selectCoin.getPrice(),selectCoin.getCoin());
                // The dialog returns the order JSON and the chosen pay way. The loading dialog
                // stays up until a later callback or payment result calls closeDialog.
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
                // The usage-record screen is a separate activity; this fragment passes it no data.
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
        // Marks the pending purchase as "coin" in LoginUtil before WeChat is opened, the same tag
        // mHandler sets for Alipay results.
        LoginUtil.setBuyLessonOrBookOrQuestion("coin");
        // The app id from the server response is used to create the API, to register it and to
        // fill the request, so all three always match.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), weChatBean.getAppid(), false);
        api.registerApp(weChatBean.getAppid());
        // Every PayReq field is copied from the server's WeChatBean as is; nothing is signed or
        // computed on the device.
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackage1();
        request.nonceStr = weChatBean.getNoncestr();
        request.timeStamp = weChatBean.getTimestamp();
        request.sign = weChatBean.getSign();
        // Hands the request to WeChat. The result comes back later rather than through a return
        // value, so the loading dialog stays open here.
        api.sendReq(request);
    }

    /**
     * 氪币支付宝订单
     */
    private void aliPay(String orderInfo){
        // The Alipay call runs on a new worker thread, so the UI thread is not blocked while
        // Alipay is open.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // Returns Alipay's result map when the payment flow ends. The map is passed on
                // unchanged as the message object.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the result to mHandler so the dialogs and toasts are handled through its
                // looper rather than on the worker thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built the fragment. Only the SDK_PAY_FLAG case does anything.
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
                    LoginUtil.setBuyLessonOrBookOrQuestion("coin");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastsUtils.toastCenter(getActivity(), "支付成功");
                        closeDialog();
                        payDialog.closeDialog();
                        // Success is the only branch that reloads coin data, so the shown balance
                        // is updated only after a confirmed payment.
                        iPresenter.getMyCoin();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // The result-being-confirmed case closes only the loading dialog and
                        // leaves the PayDialog open. The network-error and repeated-request cases
                        // below do the same.
                        ToastsUtils.toastCenter(getActivity(), "支付结果确认中");
                        closeDialog();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // On cancel, both dialogs are closed and no refresh is done, so the
                        // balance stays unchanged.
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
                        // Any other status closes both dialogs without a toast.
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

    /**
     * Any presenter error hides the loading dialog and shows the error text.
     */
    @Override
    public void getError(String error) {
        closeDialog();
        ToastsUtils.toastCenter(getActivity(),error);
    }

    /**
     * Step one of a top-up. On code 0, the payWay and the payId returned here are passed straight
     * to coinPayOrder as step two. Any other code ends the flow with a toast.
     */
    @Override
    public void coinCreateOrder(int code, String message, String payWay,String payId) {
        if (code == 0){
            //成功后发起氪币支付
            iPresenter.coinPayOrder(payWay,payId);
        }else {
            closeDialog();
            ToastsUtils.toastCenter(getActivity(),message);
        }
    }

    /**
     * Step two of a top-up. On code 0, the channel is chosen by payType; on any other code the
     * loading dialog is closed and the message is shown.
     */
    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId,WeChatBean weChatBean,String payType) {
        if (code == 0){
            // payType selects the payment channel here: "1" goes to Alipay and
            // "2" to WeChat. Any other value starts no payment and leaves the loading dialog
            // showing.
            if (payType.equals("1")){
                //支付宝支付
                aliPay(aliOrder);
            }else if (payType.equals("2")){
                //微信支付
                weChatPay(weChatBean);
            }
        }else {
            closeDialog();
            ToastsUtils.toastCenter(getActivity(),message);
        }
    }

    /**
     * Fills the whole screen from one response.
     */
    @Override
    public void getMyCoin(int code, String message, String myCoin,List<MyCoinBean.DataBean.PricesBean> list,List<String> introduce,List<String> purpose,MyCoinBean.DataBean.MethodBean methodBean,List<MyCoinBean.DataBean.QaBean> qaBeanList,double rate) {
        // These fields are overwritten before code is checked, so a failed or logged-out
        // response also replaces them.
        this.introduce = introduce;
        this.purpose = purpose;
        this.qa = qaBeanList;
        this.pre_price = rate;
        // These two codes log the user out and show the message, returning before any view or
        // adapter is touched.
        if(code == 1003 || code == 1001){
            LoginUtil.logoutNoLogin(getActivity(),getActivity());
            ToastsUtils.toastCenter(getActivity(),message);
            return;
        }
        // Only code 0 refreshes the views; any other code just shows the message.
        if (code == 0){
            // A null balance is shown as an empty text rather than passed to setText.
            if (myCoin == null){
                myCoin = "";
            }
            //氪币余额
            tvCoin.setText(myCoin);
            //氪币充值信息
            list.add(new MyCoinBean.DataBean.PricesBean(lastCoin,lastPrice));
            // Before this call, one more price entry is appended to the end of the server list,
            // built from lastCoin and lastPrice. With the defaults, that entry has "" for both
            // coin and price. The rate is passed along with the list.
            buyCoinAdapter.setNewData(list,rate);
            //氪币介绍
            coinIntroduceAdapter1.setNewData(introduce);
            //氪币用途
            coinIntroduceAdapter2.setNewData(purpose);
            //氪币获得方式
            methodBean.getRule().add(0,new MyCoinBean.DataBean.MethodBean.RuleBean("获取方式","氪币数","每日上限"));
            // The header row (method, coins, daily limit) was put at index 0 of the rule list just
            // above, so it is the first row in the way list.
            coinWayAdapter.setNewData(methodBean.getRule());
            //氪币常见问题
            coinQuestionAdapter.setNewData(qaBeanList);
            // The intro and notice texts come from the same MethodBean as the rule rows.
            tvWayIntroduce.setText(methodBean.getIntro());
            tvWayNotice.setText(methodBean.getNotice());
        }else {
            ToastsUtils.toastCenter(getActivity(),message);
        }
    }

    /**
     * Checks for null because error or result callbacks may arrive before initData has built the
     * dialog.
     */
    private void closeDialog() {
        if (loadingDialog != null){
            loadingDialog.cancel();
        }
    }
    /**
     * Unregisters from the EventBus, pairing the registration in initView, so no events reach the
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by BuyCoinAdapter through OnItem. It stores both values, with null mapped to "", so
     * that getMyCoin never builds the extra price entry from nulls.
     */
    @Override
    public void setOnItem(String lastCoin, String lastPrice) {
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
     * From here to the end of the class, each IView callback has an empty body, so presenter
     * results routed to them do nothing in this fragment.
     */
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
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom,String neccsCustomUrl,int isAppCalendarRemind) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean>listBeans, Set<Integer> set) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    /**
     * Lesson-order payment results land here and are ignored; coin payments instead arrive through
     * coinPayOrder.
     */
    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    /**
     * Like payWXOrder, this lesson Alipay callback does nothing here; coin Alipay orders arrive as
     * the aliOrder string in coinPayOrder.
     */
    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    /**
     * The coin record list is not shown in this fragment, so this callback has no body;
     * tv_use_record opens CoinUseRecordActivity instead.
     */
    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    /**
     * Wallet recharge results are not handled here; coin top-ups go through coinCreateOrder and
     * coinPayOrder instead.
     */
    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    /**
     * The wallet balance is not shown in this fragment; only the coin balance from getMyCoin is
     * written to tvCoin.
     */
    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    /**
     * Like the other callbacks from the first empty one onward, this has no body, so a cut-screen
     * count sent to this view is dropped.
     */
    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }
}
