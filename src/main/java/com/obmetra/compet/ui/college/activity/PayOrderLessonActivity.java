/*
 * Checkout screen for one lesson order: it fills its order fields from launch extras in one of two
 * shapes, shows them, counts down a one-hour payment window and starts a WeChat or Alipay payment
 * for the order number. initData reads the fields that initView fills, and the timer started in
 * initView keeps remainTime current for the leave dialog. The pay button asks the presenter for
 * payment data; its payWXOrder or payAliOrder callback hands that data to the matching SDK. The
 * Alipay result comes back from a worker thread through mHandler, which opens the result screen or
 * shows a toast.
 */
package com.obmetra.compet.ui.college.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.evententity.ActivityFinishEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.enter.view.NetWorkUtil;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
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

/**
 * Of the presenter view callbacks, only getError, payAliOrder and payWXOrder do anything here; the
 * others are empty. The onDialogItem interface receives taps on the pay-way rows.
 */
public class PayOrderLessonActivity extends BaseActivity implements IContract.IView, PayWayListAdapter.onDialogItem {

    @BindView(R.id.iv_coursePic)
    ImageView ivCoursePic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_priceShow)
    TextView tvPriceShow;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_ticketAmount)
    TextView tvTicketAmount;
    @BindView(R.id.tv_finalPrice)
    TextView tvFinalPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.ll_safe_deal)
    LinearLayout llSafeDeal;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    private IContract.IPresenter iPresenter;
    /**
     * The position in this list carries the meaning: index 0 is WeChat and index 1 is Alipay, and
     * the pay button compares the adapter selection with 0.
     */
    List<PayWayBean> mPayWayList;
    private PayWayListAdapter payWayListAdapter;
    /**
     * Tag for the Message the Alipay thread posts to mHandler, so handleMessage can tell the
     * payment result apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    private MyOrderLessonBean.DataBean.OrdersBean orderBean;
    /**
     * orderNumber is sent with both payment calls; while it is null the pay button refuses to pay.
     */
    private String orderNumber,realPrice,discountPrice;
    private String lessonId,lessonTitle,lessonPrice,isWriteAddress,name,tel,address,source;
    private String realAmount,discountAmount,lessonCover;
    /**
     * orderCreateTime is a string of epoch seconds parsed in initTimeDown; remainTime is written
     * by the timer's onTick and read by the leave dialog.
     */
    private String orderCreateTime,remainTime;
    /**
     * Timeout dialog, built once and shown either at once by initTimeDown or later by the timer's
     * onFinish.
     */
    private CommonDialog commonDialog;
    private MyCountDownTimer myCountDownTimer;
    private LessonDetailInfoBean lessonDetailInfoBean;
    private AddressBean addressBean;
    /**
     * Not cancellable, so taps are blocked from the pay request until a pay callback or getError
     * cancels it.
     */
    private CommonLoadingDialog loadingDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_lesson_cashier_desk;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Built before initTimeDown, which may show it straight away when the order is already
        // over an hour old.
        commonDialog = initDialog();
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        initPayWayList();
        iPresenter=new PresenterImpl(this);
        Intent intent = getIntent();
        source = intent.getStringExtra("intent_source");
        // Both branches fill the same set of fields, so everything after this block works the same
        // way whichever screen opened the page.
        if (source.equals("2")){
            //下单
            orderNumber = intent.getStringExtra("intent_sn");
            realPrice = intent.getStringExtra("intent_realPrice");
            discountPrice = intent.getStringExtra("intent_discountPrice");
            orderCreateTime = intent.getStringExtra("intent_orderCreateTime");
            lessonDetailInfoBean = (LessonDetailInfoBean) intent.getSerializableExtra("intent_lesson_detail_bean");
            addressBean = (AddressBean) intent.getSerializableExtra("intent_address_bean");
            lessonId = lessonDetailInfoBean.getCourseId();
            lessonTitle = lessonDetailInfoBean.getTitle();
            lessonPrice = lessonDetailInfoBean.getPrice();
            isWriteAddress = lessonDetailInfoBean.getIsShowAddress();//是否需要填写地址

            if (isWriteAddress.equals("0")){
                llPosition.setVisibility(View.GONE);
            }else {
                llPosition.setVisibility(View.VISIBLE);
                name = addressBean.getUser_name();
                tel = addressBean.getTel();
                // The two parts are joined with no separator; initData removes any "|" only for
                // this source.
                address = addressBean.getAddress()+addressBean.getDetail_address();
            }
            // Here the discount text is taken as passed in, while the order-list branch adds the
            // "-¥" prefix itself.
            discountAmount = discountPrice;
            realAmount = realPrice;
            lessonCover = lessonDetailInfoBean.getCover();
        }else {
            //我的订单
            orderBean = (MyOrderLessonBean.DataBean.OrdersBean) intent.getSerializableExtra("intent_order_bean");
            lessonId = orderBean.getTargetId();
            orderNumber = orderBean.getSn();
            lessonTitle = orderBean.getTitle();
            lessonPrice = orderBean.getTotalPrice();
            isWriteAddress = orderBean.getIsWriteAddress();
            orderCreateTime = orderBean.getCreatedTime();
            if (isWriteAddress.equals("0")){
                llPosition.setVisibility(View.GONE);
            }else {
                llPosition.setVisibility(View.VISIBLE);
                name = orderBean.getUser_name();
                tel = orderBean.getPhone();
                address = orderBean.getProvince()+orderBean.getCity()+orderBean.getAddress();
            }
            // For example, a coupon discount of "10" is shown as "-¥10".
            discountAmount = "-\u00a5"+orderBean.getCouponDiscount();
            realAmount = orderBean.getAmount();
            lessonCover = orderBean.getCover();
        }

        //处理订单超时取消
        initTimeDown();

        // Scrolling is turned off so the two pay-way rows sit fixed inside the page layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvPayWay.setLayoutManager(linearLayoutManager);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Row 0, WeChat, starts out selected, so the pay button always has a method to read.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        // Row taps come back to setOnDialogItem, which moves the selection.
        payWayListAdapter.setOnItemClick(this);
    }


    @Override
    protected void initData() {

        // Writes the fields that initView filled into the views; nothing here changes state.
        tvOrderCode.setText("订单编号："+orderNumber);
        tvTitle.setText(lessonTitle);
        tvPriceShow.setText("\u00a5"+lessonPrice);

        // The name, phone and address fields are only filled when the flag is not "0", so this
        // block runs only for the "1" case.
        if (isWriteAddress.equals("1")){
            tvNameAndTel.setText(StringUtils.cutString(name)+"  "+tel);
            if (source.equals("2")){//下单
                tvPosition.setText(address.replace("|",""));
            }else {
                tvPosition.setText(address);
            }
        }
        tvOrderAmount.setText("\u00a5"+lessonPrice);
        tvTicketAmount.setText(discountAmount);
        tvFinalPrice.setText(realAmount);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(this,lessonCover,ivCoursePic,R.mipmap.place_lesson_image,20);

    }


    /**
     * Adding a method means also changing the index test in onViewClicked, which only tells 0 from
     * the rest.
     */
    private void initPayWayList() {
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }

    /**
     * Runs on the main thread; it closes the page only for this exact string and ignores all
     * others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityFinishEvent event) {
        if (event.getString().equals("销毁支付页面")){
            finish();
        }
    }

    @OnClick({R.id.btn_pay, R.id.iv_turn,R.id.ll_safe_deal, R.id.tv_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Taps within 800 ms of the last one are dropped without any message.
                if (!NoFastClickUtils.isFastClick(800)) {
                    // A network state of -1 is taken to mean no connection.
                    if (NetWorkUtil.getNetWorkState(this) != -1) {
                        // One toast covers every failed check here: agreement unchecked, no order
                        // number or no adapter.
                        if (cbAgree.isChecked()&&orderNumber!=null&&payWayListAdapter!=null) {
                            loadingDialog.show();
                            // Selection 0 asks for WeChat payment data and any other index asks
                            // for Alipay data; the answer arrives in payWXOrder or payAliOrder.
                            if (payWayListAdapter.getSelection() == 0) {
                                iPresenter.payWXOrder(orderNumber, LoginUtil.getEduToken());
                            } else {
                                iPresenter.payAliOrder(orderNumber, LoginUtil.getEduToken());
                            }
                        }else {
                            ToastsUtils.toastCenter(this,"请先阅读并同意支付协议");
                        }
                    } else {
                        ToastsUtils.toastCenter(this,"请检查当前网络设置");
                    }
                }
                break;
            // The back icon uses the same path as the system back key, including the confirm
            // dialog.
            case R.id.iv_turn:
                finishActivity();
                break;
            // The row and the text both open the same payment agreement page.
            case R.id.ll_safe_deal:
                Intent intent1 = new Intent(this, H5Activity.class);
                intent1.putExtra("intent_protocol_title","课程支付协议");
                intent1.putExtra("intent_source", "protocol");
                startActivity(intent1);
                break;
            case R.id.tv_deal:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title","课程支付协议");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the SDK request from the fields the server returned, after registering the app id
     * with the API. sendReq only hands the request to WeChat and gives no result to this screen.
     */
    private void weChatPay(WeChatBean data) {
        //标记从课程支付进入微信（微信相关回调）使用
        LoginUtil.setBuyLessonOrBookOrQuestion("lesson");
        IWXAPI api = WXAPIFactory.createWXAPI(this, data.getAppid(), false);
        api.registerApp(data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackage1();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread. The result
     * map is posted to mHandler, which handles it on the main thread where views may be touched.
     */
    private void aliPay(final String  orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderLessonActivity.this);
                // The true argument lets the SDK show its own loading indicator while it works.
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

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType,LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void updateAddress(int code, String msg, String addressId) {

    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {

    }

    /**
     * Only closes the loading dialog, so a failed request leaves the page ready for another try.
     */
    @Override
    public void getError(String errorMsg) {
        loadingDialog.cancel();

    }

    /**
     * Code 0 means success; any other code shows the server message and starts no payment.
     */
    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {
        loadingDialog.cancel();
        if (code == 0) {
            // For code 0, alipayInfo is the order string handed unchanged to the Alipay SDK.
            aliPay(alipayInfo);
        } else {
            ToastsUtils.toastCenter(this,msg);
        }
    }

    /**
     * Same pattern as payAliOrder: code 0 hands the data to the WeChat SDK, otherwise the message
     * is shown.
     */
    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {
        loadingDialog.cancel();
        if (code == 0) {
            weChatPay(weChatBean);
        } else {
            ToastsUtils.toastCenter(this,msg);
        }

    }


    /**
     * Sends the system back key through the same confirm step as the back icon.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Debounced so a double tap does not stack two confirm dialogs.
        if (NoFastClickUtils.isFastClick()){
            return;
        }
        // Only a freshly placed order asks for confirmation, and the dialog shows the time left
        // from remainTime; an order opened from the order list closes at once.
        if (source.equals("2")){
            new CommonDialog(this).builder().setTitle("支付尚未完成，确认离开？")
                    .setMessage("订单将在"+remainTime+"之后取消，请尽快支付").setCancelable(true)
                    .setNegativeButton("确认离开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setPositiveButton("继续支付", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }else {
            finish();
        }

    }

    /**
     * Called by the adapter on a row tap; the pay button reads this selection on its next click.
     */
    @Override
    public void setOnDialogItem(View v, int position) {
        payWayListAdapter.setSelection(position);
    }

    /**
     * Made with no Looper argument, so it binds to the looper of the thread that builds the
     * activity, which is the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2 and exposes its status and result
                    // text.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoginUtil.setBuyLessonOrBookOrQuestion("lesson");
                        Intent intent = new Intent(PayOrderLessonActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isSuccess");
                        intent.putExtra("intent_source", "lesson");
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastsUtils.toastCenter(PayOrderLessonActivity.this,"支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(PayOrderLessonActivity.this,"支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(PayOrderLessonActivity.this,"网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(PayOrderLessonActivity.this,"重复请求");
                    } else {
                        // 其他状态按支付失败处理
                        LoginUtil.setBuyLessonOrBookOrQuestion("lesson");
                        ToastsUtils.toastCenter(PayOrderLessonActivity.this,"支付失败");
                        Intent intent = new Intent(PayOrderLessonActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isFailed");
                        intent.putExtra("intent_source", "lesson");
                        startActivity(intent);
                        finish();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Unregisters from EventBus and stops the timer, so onTick and onFinish no longer touch views
     * after the page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null){
            myCountDownTimer.cancel();
        }
    }


    /**
     * Works in seconds. For example, created at 1000 and now 1600 gives 600 elapsed, so a timer of
     * (3600 - 600) * 1000 = 3,000,000 ms starts, ticking every second. At exactly 3600 elapsed the
     * timer gets 0 ms and onFinish shows the timeout dialog. At 4000 elapsed the dialog shows at
     * once and no timer is made.
     */
    private void initTimeDown() {
        // Long.parseLong throws NumberFormatException when the creation time is null or not a
        // number.
        long longOrderCreateTime = Long.parseLong(orderCreateTime);//秒
        long currentTime = TimeStampUtils.getLongTime();//秒
        long orderTime = currentTime - longOrderCreateTime;//秒
        if (orderTime <= 60*60) {
            long surplusTime = (60 * 60 - orderTime) *1000;//毫秒
            myCountDownTimer = new MyCountDownTimer(surplusTime, 1000);
            myCountDownTimer.start();
        } else if (orderTime > 60*60) {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            //已超过一小时，提示订单超时
            commonDialog.show();
        }
    }

    /**
     * An inner class, so its callbacks can write remainTime and tvTime on the activity directly.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // In the last 1600 ms remainTime becomes "0" and tvTime is no longer updated, so it
            // keeps its last value until onFinish.
            if (millisUntilFinished <= 1600) {
                remainTime = "0";
            }else {
                // Both formatters get whole seconds; remainTime takes the minute form for the
                // dialog and tvTime takes minutes and seconds.
                remainTime = TimeStampUtils.Minute(millisUntilFinished/1000);
                tvTime.setText(TimeStampUtils.MinuteSecond(millisUntilFinished/1000));
            }

        }

        /**
         * The timeout dialog cannot be cancelled, so its "return" button, which closes the page,
         * is the only way out.
         */
        @Override
        public void onFinish() {
            commonDialog.show();
        }
    }

    /**
     * The message is left empty and the dialog is not cancellable; the negative button closes the
     * page.
     */
    private CommonDialog initDialog() {
        CommonDialog mainDialog = new CommonDialog(this);
        mainDialog.builder();
        mainDialog.setTitle("订单已超时，请返回购买页\n重新下单");
        mainDialog.setMessage(null);
        mainDialog.setCancelable(false);
        mainDialog.setNegativeButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainDialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return mainDialog;
    }
}
