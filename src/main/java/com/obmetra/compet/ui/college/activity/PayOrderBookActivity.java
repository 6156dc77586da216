/*
 * Shows the checkout screen for a book order and hands payment to Alipay or WeChat. initView reads
 * the order from a BookDetailInfoBean when source is "2" and from a MyOrderBookBean otherwise. It
 * then starts a countdown from the order's creation time and sets up the book list and the pay-way
 * list, while initData fills in the address, order number and price. Tapping pay asks the
 * presenter for payment data with type "1" or "2", taken from the selected row. bookPayOrder then
 * either runs the Alipay task on a worker thread, whose result comes back through mHandler, or
 * sends a WeChat request. The countdown feeds remainTime to the leave dialog and shows the timeout
 * dialog when it expires, and an ActivityFinishEvent can also close the screen.
 */
package com.obmetra.compet.ui.college.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.evententity.ActivityFinishEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.enter.view.NetWorkUtil;
import com.obmetra.compet.ui.mine.adapter.BookSubmitOrPayOrderAdapter;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.payutils.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 结算支付页面
 * */

public class PayOrderBookActivity extends BaseActivity implements IContract.IView, BookSubmitOrPayOrderAdapter.onItem, PayWayListAdapter.onDialogItem {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.rv_bookList)
    RecyclerView rvBookList;
    @BindView(R.id.tv_address_describe)
    TextView tvAddressDescribe;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_realPrice)
    TextView tvRealPrice;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_safe_deal)
    LinearLayout llSafeDeal;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.btn_payOrder)
    TextView btnPayOrder;

    /**
     * Created in initView with this activity as its view. Of the IView callbacks below, only
     * getError and bookPayOrder act on the result.
     */
    private IContract.IPresenter iPresenter;

    /**
     * "2" picks bookDetailInfoBean as the order's data; any other value uses myOrderBookBean. It
     * also decides whether leaving shows a confirmation dialog.
     */
    private String source;
    private BookDetailInfoBean bookDetailInfoBean;
    private String address;
    private AddressBean addressBean;
    private String name, tel;
    private CommonLoadingDialog loadingDialog;
    private PayWayListAdapter payWayListAdapter;
    /**
     * Numeric string that initTimeDown parses with Long.parseLong and subtracts from
     * TimeStampUtils.getLongTime(), so both must share a unit; the 2400 limit treats that unit as
     * seconds.
     */
    private String orderCreateTime;
    /**
     * Row order matters: index 0 is Alipay and index 1 is WeChat, and onViewClicked maps index 0
     * to pay type "1" and anything else to "2".
     */
    List<PayWayBean> mPayWayList;

    /**
     * Written by onTick and read by the leave dialog. It stays null until the first tick and
     * becomes "0" in the last 1.6 seconds.
     */
    private String remainTime;  //订单剩余时间

    /**
     * Message.what tag that links the Alipay worker thread in aliPay to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private MyCountDownTimer myCountDownTimer;
    /**
     * Timeout dialog, built in initView before initTimeDown so that an order that has already
     * expired can show it at once.
     */
    private CommonDialog commonDialog1;
    /**
     * Sent to the presenter when pay is tapped; while it is null, the pay button only shows the
     * agreement toast.
     */
    private String payId;  //支付订单id
    private MyOrderBookBean myOrderBookBean; //从订单详情带过来

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付完成页面的展示，不能作为最终支付结果为准，请以服务端的异步通知为准。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验签的信息

                    String resultStatus = payResult.getResultStatus();

                    // On "9000" the purchase is marked as a book, PayResultActivity opens with
                    // "isSuccess", and this screen closes.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastsUtils.toastCenter(PayOrderBookActivity.this, "支付成功");
                        LoginUtil.setBuyLessonOrBookOrQuestion("book");
                        Intent intent = new Intent(PayOrderBookActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isSuccess");
                        intent.putExtra("intent_source", "book");
                        startActivity(intent);
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // This and the next three codes only show a toast and keep the screen
                        // open, so the user can tap pay again.
                        ToastsUtils.toastCenter(PayOrderBookActivity.this, "支付结果确认中");

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(PayOrderBookActivity.this, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(PayOrderBookActivity.this, "网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(PayOrderBookActivity.this, "重复请求");
                    } else {

                        // Any other status counts as failure and, like success, opens
                        // PayResultActivity and finishes.
                        LoginUtil.setBuyLessonOrBookOrQuestion("book");
                        ToastsUtils.toastCenter(PayOrderBookActivity.this, "支付失败");
                        Intent intent = new Intent(PayOrderBookActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isFailed");
                        intent.putExtra("intent_source", "book");
                        startActivity(intent);
                        finish();

                    }
                    break;
                }


                default:
                    break;
            }
        }

        ;
    };


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_book_cashier_desk;
    }

    @Override
    protected void initView() {

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must be built before initTimeDown, which may show this dialog straight away.
        commonDialog1 = initDialog();

        // Cannot be cancelled by the user; it is shown when pay is tapped and cancelled only in
        // getError or bookPayOrder.
        loadingDialog = new CommonLoadingDialog(this).builder()
                .setCancelable(false);

        //初始化支付列表
        initPayWayList();

        iPresenter = new PresenterImpl(this);

        bookList = new ArrayList<>();

        Intent intent = getIntent();
        source = intent.getStringExtra("intent_source");
        bookDetailInfoBean = (BookDetailInfoBean) intent.getSerializableExtra("intent_book_detail_bean");
        myOrderBookBean = (MyOrderBookBean) intent.getSerializableExtra("intent_orderInfo");

        // Both branches fill the same fields; the address joins the region and detail strings, and
        // initData later strips "|" from the result.
        if (source.equals("2")) {
            orderCreateTime = intent.getStringExtra("intent_orderCreateTime");

            bookList = bookDetailInfoBean.getIntentList();
            addressBean = bookDetailInfoBean.getAddressBean();
            address = addressBean.getAddress() + addressBean.getDetail_address();
            name = addressBean.getUser_name();
            tel = addressBean.getTel();
            payId = bookDetailInfoBean.getPayId();

        } else {//源自于订单详情-付款订单

            orderCreateTime = myOrderBookBean.getCreateTime();

            bookList = myOrderBookBean.getBooksList();
            addressBean = myOrderBookBean.getAddressBean();
            address = addressBean.getAddress() + addressBean.getDetail_address();
            name = addressBean.getUser_name();
            tel = addressBean.getTel();
            payId = myOrderBookBean.getPayId();

        }

        //开启计时器
        initTimeDown();


        // Vertical scrolling is turned off so this list cannot scroll on its own; the pay-way list
        // below does the same.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };

        rvBookList.setLayoutManager(layoutManager);
        orderBookDetailAdapter = new BookSubmitOrPayOrderAdapter(this, bookList);
        rvBookList.setAdapter(orderBookDetailAdapter);
        orderBookDetailAdapter.setOnItemClick(this);


        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };

        rvPayWay.setLayoutManager(layoutManager1);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Preselects row 0, so Alipay is the default until the user picks another row.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        payWayListAdapter.setOnItemClick(this);
    }

    //初始化支付列表
    private void initPayWayList() {

        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
    }

    //收到订单销毁的信号
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onMessageEvent(ActivityFinishEvent event) {
        // Only this exact text closes the screen; an ActivityFinishEvent with any other text is
        // ignored.
        if (event.getString().equals("销毁支付页面")) {

            finish();
        }
    }

    @Override
    protected void initData() {

        // Removes every "|" from the joined address before showing it.
        tvPosition.setText(address.replace("|", ""));
        // Reads the name and phone from addressBean directly, with the name passed through
        // StringUtils.cutString.
        tvNameAndTel.setText(StringUtils.cutString(addressBean.getUser_name()) + "  " + addressBean.getTel());


        // Order amount and real price always show the same value: getTotalPrice for source "2",
        // getPayPrice otherwise.
        if (source.equals("2")) {
            tvOrderCode.setText("订单编号：" + bookDetailInfoBean.getOrderCode());
            tvOrderAmount.setText("¥" + bookDetailInfoBean.getTotalPrice());
            tvRealPrice.setText("¥" + bookDetailInfoBean.getTotalPrice());
        } else {
            tvOrderCode.setText("订单编号：" + myOrderBookBean.getOrderSn());
            tvOrderAmount.setText("¥" + myOrderBookBean.getPayPrice());
            tvRealPrice.setText("¥" + myOrderBookBean.getPayPrice());
        }

    }

    @OnClick({R.id.iv_turn, R.id.ll_safe_deal, R.id.btn_payOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_turn:
                finishActivity();
                break;


            case R.id.ll_safe_deal:
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("intent_protocol_title", "图书支付协议");
                startActivity(intent);
                break;


            case R.id.btn_payOrder:

                // Taps that come within 800 ms of the previous one are dropped, so one pay request
                // is not sent twice.
                if (NoFastClickUtils.isFastClick(800)) {
                    return;
                }
                //判断网络
                int status = NetWorkUtil.getNetWorkState(this);
                // -1 from NetWorkUtil is treated as having no network.
                if (status != -1) {

                    // All three conditions must hold. If any fails, including a null payId, the
                    // user sees the agreement prompt.
                    if (cbAgree.isChecked() && payId != null && payWayListAdapter != null) {
                        loadingDialog.show();
                        // For example, selection 1 (WeChat) sends pay type "2"; the reply comes
                        // back in bookPayOrder.
                        if (payWayListAdapter.getSelection() == 0) {
                            iPresenter.bookPayOrder(payId, "1", LoginUtil.getSaikrApiToken());
                        } else {
                            iPresenter.bookPayOrder(payId, "2", LoginUtil.getSaikrApiToken());
                        }

                    } else {
                        ToastsUtils.toastCenter(this, "请先阅读并同意支付协议");
                    }

                } else {
                    ToastsUtils.toastCenter(this, "请检查当前网络设置");
                }

                break;

        }
    }

    /**
     * 微信支付
     *
     * @param weChatBean
     */
    private void weChatPay(WeChatBean weChatBean) {


        // The purchase is marked as a book before the WeChat app opens, because this activity has
        // no code that receives the WeChat result.
        LoginUtil.setBuyLessonOrBookOrQuestion("book");

        // The API is created and the app registered with the appid from the server's reply on
        // every payment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatBean.getAppid(), false);

        api.registerApp(weChatBean.getAppid());
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();  //注册得到的appid
        request.partnerId = weChatBean.getPartnerid();  //商家id  - PartnerId
        request.prepayId = weChatBean.getPrepayid();    // 预付单id  - PrepayId
        request.packageValue = weChatBean.getPackage1(); //扩展字段  - Package
        request.nonceStr = weChatBean.getNoncestr();    //随机字符串  - NonceStr
        request.timeStamp = weChatBean.getTimestamp();  //获取的时间戳  - Timestamp
        request.sign = weChatBean.getSign();    //获取的签名  - Sign

        // The other request fields are copied as returned by the server, including the sign.
        api.sendReq(request);

    }

    /**
     * 支付宝支付
     *
     * @param orderInfo 后台返回字符串（完整状态）
     */
    private void aliPay(String orderInfo) {

        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new thread; its
        // second argument asks the SDK to show its loading view. The result map is posted to
        // mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderBookActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back icon, including the fast-click guard and
        // the leave dialog.
        finishActivity();
    }

    /**
     * 各种错误
     *
     * @param error
     */
    @Override
    public void getError(String error) {

        // Also cancels the loading dialog so the screen can be used again after a failed request.
        ToastsUtils.toastCenter(this, error);
        loadingDialog.cancel();
    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    /**
     * 图书数量改变
     *
     * @param code
     * @param message
     * @param total
     */
    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    /**
     * 图书数量急速改变后
     *
     * @param code
     * @param message
     */
    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    public void cancelOrder() {

    }

    /**
     * 提交订单
     *
     * @param resultCode
     * @param message
     * @param orderId
     * @param orderCreateTime 订单创建时间
     * @param address
     * @param tempList
     */
    public void bookCreateOrder(int resultCode, String message, String orderId, String orderCreateTime, String address, List<ShoppingCarBean> tempList) {

    }

    /**
     * 支付
     *
     * @param code
     * @param message
     * @param alipayData
     * @param payId
     * @param weChatBean
     * @param payType
     */
    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {
        // The dialog is cancelled before branching, so it closes on both success and error codes.
        loadingDialog.cancel();
        //唤起支付
        if (code == 0) {
            // The Alipay order string is passed on unchanged. A type other than "1" or "2" does
            // nothing.
            if (payType.equals("1")) {   //支付宝
                aliPay(alipayData);
            } else if (payType.equals("2")) {  //微信
                weChatPay(weChatBean);
            }
        } else {
            ToastsUtils.toastCenter(this, message);
        }

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    public void getCollegeBookDetail(int resultCode, BookDetailInfoBean careDetailInfoBean) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    //列表切换图片
    @Override
    public void setOnItem(View v, int position) {

    }

    //支付方式选择
    @Override
    public void setOnDialogItem(View v, int position) {
        // The selection is only stored in the adapter; onViewClicked reads it back when pay is
        // tapped.
        payWayListAdapter.setSelection(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in initView. Cancelling the timer stops onTick from writing to
        // tvTime after the screen is destroyed.
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

    }

    /**
     * 倒计时（40分钟）
     */
    private void initTimeDown() {

        // Example: created at 1000 and now 1600 gives substract = 600, which is at most 2400, so
        // the timer runs (2400 − 600) × 1000 = 1,800,000 ms, ticking every second.
        long orderTime = Long.parseLong(orderCreateTime);
        long currentTime = TimeStampUtils.getLongTime();
        long substract = currentTime - orderTime;
        if (substract <= 24 * 100L) { //若是未超过40分钟，显示剩余时间
            myCountDownTimer = new MyCountDownTimer((24 * 100 - substract) * 1000, 1000);
            myCountDownTimer.start();
        } else if (substract > 24 * 100L) {//若是超过40分钟
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            commonDialog1.show();
        }


    }

    private class MyCountDownTimer extends CountDownTimer {

        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // At 1.6 s or less, tvTime keeps its last text and remainTime becomes "0" for the
            // leave dialog.
            if (millisUntilFinished <= 1600L) {
                remainTime = "0";
                return;
            }

            //剩余时间用于离开提示
            remainTime = TimeStampUtils.Minute(millisUntilFinished / 1000);
            // remainTime keeps minutes only, while the on-screen text shows minutes and seconds,
            // both computed from whole seconds.
            tvTime.setText(TimeStampUtils.MinuteSecond(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the non-cancellable timeout dialog appears; its only action
            // closes the screen.
            commonDialog1.show();
        }
    }

    /**
     * The dialog cannot be dismissed: "返回" finishes the activity, and the positive button has null
     * text and an empty listener.
     */
    private CommonDialog initDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.builder();
        dialog.setTitle("订单已超时，请返回购买页\n重新下单");
        dialog.setMessage(null);
        dialog.setCancelable(false);
        dialog.setNegativeButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        return dialog;
    }

    //返回提示
    private void finishActivity() {


        // Uses NoFastClickUtils' default interval, so repeated back taps open at most one dialog.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }


        // Only source "2" asks before leaving and shows remainTime; orders opened from order
        // details close at once.
        if (source.equals("2")) {

            CommonDialog dialog = new CommonDialog(this);
            dialog.builder();
            dialog.setTitle("支付尚未完成，确认离开？");
            dialog.setMessage("订单将在" + remainTime + "之后取消，请尽快支付");
            dialog.setCancelable(true);
            dialog.setNegativeButton("确认离开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.setPositiveButton("继续支付", new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
            dialog.show();

        } else {
            finish();
        }

    }


    /**
     * Filled in initView from whichever bean supplied the order; the adapter is given this same
     * list.
     */
    public List<ShoppingCarBean> bookList;
    private BookSubmitOrPayOrderAdapter orderBookDetailAdapter;


}
