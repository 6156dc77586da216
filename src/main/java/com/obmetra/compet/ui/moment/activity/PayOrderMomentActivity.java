/*
 * Runs the checkout screen for paying a moment video order with WeChat Pay or Alipay. initView
 * reads the order either from separate intent extras plus a video bean (source "2") or from one
 * order bean, starts a one-hour countdown from the order's creation time, and sets up the
 * two-entry pay-way list. initData then fills the views from the fields initView set, so it
 * depends on initView having run first. Pressing pay asks the presenter for a signed payment
 * payload; the presenter answers through payWXOrder or payAliOrder, which hand the payload to the
 * matching SDK. Alipay results return through mHandler on the main thread and lead to the result
 * page or a toast.
 */
package com.obmetra.compet.ui.moment.activity;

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
import com.obmetra.compet.ui.college.activity.PayResultActivity;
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
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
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
 * 时刻视频支付收银台
 */
public class PayOrderMomentActivity extends BaseActivity implements IContract.IView, PayWayListAdapter.onDialogItem {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_coursePic)
    ImageView ivCoursePic;
    @BindView(R.id.tv_finalPrice)
    TextView tvFinalPrice;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_ticketAmount)
    TextView tvTicketAmount;

    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_priceShow)
    TextView tvPriceShow;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_safe_deal)
    LinearLayout llSafeDeal;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;//地址栏
    @BindView(R.id.tv_deal)
    TextView tvDeal;

    /**
     * Index order matters: position 0 is WeChat and 1 is Alipay, which is exactly how the pay
     * button maps the adapter selection to payWXOrder or payAliOrder.
     */
    List<PayWayBean> mPayWayList;
    /**
     * Filled only in initView from the launching intent; orderNumber is the order id sent to the
     * presenter for both pay methods.
     */
    private String orderNumber, realPrice, discountPrice, orderCreateTime;
    private String lessonId, lessonTitle, lessonPrice, lessonCover, source, isWriteAddress;
    private CommonDialog commonDialog;
    /**
     * what-code for the Message that carries the Alipay result map from the worker thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String name, tel, address, realAmount, discountAmount;
    /**
     * Rewritten on every countdown tick and shown in the leave-confirmation dialog; set to "0"
     * during the last 1.6 seconds.
     */
    private String remainTime;
    private MyCountDownTimer myCountDownTimer;
    private AddressBean addressBean;

    private IContract.IPresenter iPresenter;

    private PayWayListAdapter payWayListAdapter;
    /**
     * Non-cancelable, shown while a pay request is in flight and closed in payWXOrder, payAliOrder
     * or getError, whichever answers.
     */
    private CommonLoadingDialog loadingDialog;

    private VideoDetailInfoBean videoDetailInfoBean;
    private MyOrderLessonBean.DataBean.OrdersBean orderBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_moment_cashier_desk;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Built before initTimeDown runs, because an already expired order shows this timeout
        // dialog straight away and the timer's onFinish shows it later.
        commonDialog = initDialog();
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        initPayWayList();
        iPresenter = new PresenterImpl(this);
        Intent intent = getIntent();
        source = intent.getStringExtra("intent_source");
        // Source "2" builds the order from loose extras plus the video and address beans; every
        // other value reads one serialized order bean. The source also decides whether leaving
        // asks for confirmation and whether "|" is stripped from the address.
        if (source.equals("2")) {
            orderNumber = intent.getStringExtra("intent_sn");
            realPrice = intent.getStringExtra("intent_realPrice");
            discountPrice = intent.getStringExtra("intent_discountPrice");
            orderCreateTime = intent.getStringExtra("intent_orderCreateTime");
            videoDetailInfoBean = (VideoDetailInfoBean) intent.getSerializableExtra("intent_video_detail_bean");
            addressBean = (AddressBean) intent.getSerializableExtra("intent_address_bean");
            lessonId = videoDetailInfoBean.getVideoId();
            lessonTitle = videoDetailInfoBean.getVideoTitle();
            lessonPrice = videoDetailInfoBean.getVideoRealPrice();
            isWriteAddress = videoDetailInfoBean.getIsShowAddress();
            // "0" hides the address row, and then name, tel and address stay null; initData fills
            // the row only for "1".
            if (isWriteAddress.equals("0"))
                llPosition.setVisibility(View.GONE);
            else {
                llPosition.setVisibility(View.VISIBLE);
                name = addressBean.getUser_name();
                tel = addressBean.getTel();
                // Joins the region and detail parts with no separator; initData removes any "|"
                // from this string for source "2".
                address = addressBean.getAddress() + addressBean.getDetail_address();
            }
            // Source "2" uses the discount text exactly as passed in, while the order-bean path
            // below builds it as "-¥" plus the coupon discount.
            discountAmount = discountPrice;
            realAmount = realPrice;
            lessonCover = videoDetailInfoBean.getVideoCover();
        } else {
            orderBean = (MyOrderLessonBean.DataBean.OrdersBean) intent.getSerializableExtra("intent_order_bean");
            lessonId = orderBean.getTargetId();
            orderNumber = orderBean.getSn();
            lessonTitle = orderBean.getTitle();
            lessonPrice = orderBean.getTotalPrice();
            isWriteAddress = orderBean.getIsWriteAddress();
            orderCreateTime = orderBean.getCreatedTime();
            if (isWriteAddress.equals("0"))
                llPosition.setVisibility(View.GONE);
            else {
                llPosition.setVisibility(View.VISIBLE);
                name = orderBean.getUser_name();
                tel = orderBean.getPhone();
                address = orderBean.getProvince() + orderBean.getCity() + orderBean.getAddress();
            }
            discountAmount = "-¥" + orderBean.getCouponDiscount();
            realAmount = orderBean.getAmount();
            lessonCover = orderBean.getBannerCover();
        }
        // Needs orderCreateTime, so it must run after both branches above have set it.
        initTimeDown();
        // Vertical scrolling is turned off so the short pay-way list lays out at full height
        // inside the page rather than scrolling on its own.
        LinearLayoutManager layoutManage1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayWay.setLayoutManager(layoutManage1);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // WeChat (index 0) is preselected, so pressing pay without touching the list goes to
        // payWXOrder.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        payWayListAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {

        tvOrderCode.setText("订单编号：" + orderNumber);
        tvTitle.setText(lessonTitle);
        tvPriceShow.setText("¥" + lessonPrice);
        // Only "1" fills the name and address views; initView has already hidden the row for "0".
        if (isWriteAddress.equals("1")) {
            tvNameAndTel.setText(StringUtils.cutString(name) + "  " + tel);
            if (source.equals("2")) {
                tvPosition.setText(address.replace("|", ""));
            } else
                tvPosition.setText(address);
        }
        tvOrderAmount.setText("¥" + lessonPrice);
        tvTicketAmount.setText(discountAmount);
        tvFinalPrice.setText(realAmount);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(this, lessonCover, ivCoursePic, R.mipmap.place_book_image, 20);
    }

    private void initPayWayList() {
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }

    /**
     * Delivered on the main thread; any screen that posts this event with that exact text closes
     * this checkout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityFinishEvent event) {
        if (event.getString().equals("销毁支付页面")) {
            finish();
        }
    }

    @OnClick({R.id.btn_pay, R.id.iv_turn, R.id.ll_safe_deal, R.id.tv_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The body runs only when NoFastClickUtils.isFastClick(800) returns false, which
                // throttles repeated taps so that duplicate pay requests are not sent.
                if (!NoFastClickUtils.isFastClick(800)) {
                    if (NetWorkUtil.getNetWorkState(this) == NetWorkUtil.NETWORK_NONE) {
                        ToastsUtils.toastCenter(this, "请检查当前网络设置");
                        return;
                    }

                    // Every one of these failures shows the same agreement toast, including a
                    // missing order number or adapter.
                    if (!cbAgree.isChecked() || orderNumber == null || payWayListAdapter == null) {
                        ToastsUtils.toastCenter(this, "请先阅读并同意支付协议");
                        return;
                    }
                    // Closed again by whichever presenter callback answers: payWXOrder,
                    // payAliOrder or getError.
                    loadingDialog.show();
                    if (payWayListAdapter.getSelection() == 0) {
                        iPresenter.payWXOrder(orderNumber, LoginUtil.getEduToken());
                    } else {
                        iPresenter.payAliOrder(orderNumber, LoginUtil.getEduToken());
                    }
                }
                break;
            case R.id.iv_turn:
                finishActivity();
                break;
            case R.id.ll_safe_deal:
            case R.id.tv_deal:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_protocol_title", "课程支付协议");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
        }
    }

    private void weChatPay(WeChatBean bean) {

        // Records "moment" through LoginUtil before the app switch, the same value the Alipay
        // branch records once a final result arrives.
        LoginUtil.setBuyLessonOrBookOrQuestion("moment");
        // The app id comes from the server reply; the client is created and registered with that
        // id before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid(), false);

        api.registerApp(bean.getAppid());

        // Each PayReq field is copied unchanged from the server reply; nothing is computed or
        // signed on the device.
        PayReq request = new PayReq();

        request.appId = bean.getAppid();

        request.partnerId = bean.getPartnerid();

        request.prepayId = bean.getPrepayid();

        request.packageValue = bean.getPackage1();

        request.nonceStr = bean.getNoncestr();

        request.timeStamp = bean.getTimestamp();

        request.sign = bean.getSign();

        api.sendReq(request);
    }

    private void aliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread and passes its
        // result map back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderMomentActivity.this);
                // 调用pay接口获取支付结果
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
     * This screen implements the whole lesson contract but uses only the two pay callbacks and
     * getError; the remaining callbacks are left empty on purpose.
     */
    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {

    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void updateAddress(int code, String msg, String addressId) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType,LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {

    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId,String playType,LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void getError(String errorMsg) {
        // Only closes the loading dialog, so a failed request leaves the screen ready for another
        // tap without showing a message.
        loadingDialog.cancel();
    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }

    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {
        loadingDialog.cancel();
        // A code of 0 means the server returned an order string; any other code shows the server's
        // message and starts no SDK.
        if (code == 0) {
            aliPay(alipayInfo);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {
        loadingDialog.cancel();
        // Same rule as payAliOrder: code 0 passes the bean to weChatPay, and anything else just
        // toasts msg.
        if (code == 0) {
            weChatPay(weChatBean);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Back goes through the same path as the back arrow, so a source "2" order still asks for
     * confirmation before closing.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Throttles repeated back presses or taps; calls that land too close together are dropped.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (source.equals("2")) {
            // For source "2" the user must confirm before leaving, and the message shows
            // remainTime as the time left before the order is cancelled. The continue button's
            // listener is empty.
            new CommonDialog(this).builder()
                    .setTitle("支付尚未完成，确认离开？")
                    .setMessage("订单将在" + remainTime + "之后取消，请尽快支付")
                    .setCancelable(true)
                    .setNegativeButton("确认离开", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .setPositiveButton("继续支付", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .show();
        } else {
            // Orders opened from an order bean close without asking.
            finish();
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views and start
     * activities safely after the Alipay worker thread posts its result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the "moment" flag is set, the result page opens with
                        // "isSuccess" and this screen finishes.
                        LoginUtil.setBuyLessonOrBookOrQuestion("moment");
                        ToastsUtils.toastCenter(PayOrderMomentActivity.this, "支付成功");
                        Intent intent = new Intent(PayOrderMomentActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isSuccess");
                        intent.putExtra("intent_source", "moment");
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastsUtils.toastCenter(PayOrderMomentActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(PayOrderMomentActivity.this, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(PayOrderMomentActivity.this, "网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(PayOrderMomentActivity.this, "重复请求");
                    } else {
                        // Every other status, a null one included, is treated as failure: the flag
                        // is set, the result page opens with "isFailed" and the checkout closes.
                        LoginUtil.setBuyLessonOrBookOrQuestion("moment");
                        ToastsUtils.toastCenter(PayOrderMomentActivity.this, "支付失败");
                        Intent intent = new Intent(PayOrderMomentActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isFailed");
                        intent.putExtra("intent_source", "moment");
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setOnDialogItem(View view, int position) {
        // Called by the adapter when a row is tapped; the stored selection is what the pay button
        // reads later.
        payWayListAdapter.setSelection(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here so that ticks stop updating tvTime and onFinish cannot show
        // the dialog after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * Counts down the time left to pay, updating tvTime and remainTime each second and showing the
     * timeout dialog once time runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // In the last 1.6 seconds remainTime becomes "0" and tvTime is not updated, so it
            // keeps the last value it showed. A tick at 1500 ms takes this branch.
            if (millisUntilFinished <= 1600) {
                remainTime = "0";
                return;
            }
            // Integer division drops the milliseconds: 59,800 ms left gives 59 seconds, which is
            // formatted once for remainTime and once for tvTime.
            long seconds = millisUntilFinished / 1000;
            remainTime = TimeStampUtils.Minute(seconds);
            tvTime.setText(TimeStampUtils.MinuteSecond(seconds));

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the non-cancelable timeout dialog forces the user back out
            // of the screen.
            commonDialog.show();
        }
    }

    //获取支付剩余时间
    private void initTimeDown() {
        // orderCreateTime must be a numeric string; anything else makes parseLong throw.
        long l = Long.parseLong(orderCreateTime);
        long long_time = TimeStampUtils.getLongTime();
        // The elapsed value is treated as seconds, because the time left below is multiplied by
        // 1000 to give the timer's milliseconds.
        long time = long_time - l;
        // An order created 600 seconds ago gets (3600 - 600) * 1000 = 3,000,000 ms, or 50 minutes.
        // At exactly 3600 elapsed the timer gets 0 ms and ends at once, so onFinish shows the
        // dialog.
        if (time <= 3600) {
            myCountDownTimer = new MyCountDownTimer((3600 - time) * 1000, 1000);
            myCountDownTimer.start();

        } else if (time > 3600) {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            // The order is already past the one-hour window, so no timer starts and the timeout
            // dialog is shown immediately.
            commonDialog.show();

        }
    }

    /**
     * Builds the single timeout dialog that is shared by initTimeDown and
     * MyCountDownTimer.onFinish.
     */
    private CommonDialog initDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.builder();
        commonDialog.setTitle("订单已超时，请返回购买页\n重新下单");
        commonDialog.setMessage(null);
        // Because the dialog cannot be cancelled, the only way out is the "返回" (back) button,
        // which finishes the activity.
        commonDialog.setCancelable(false);
        commonDialog.setNegativeButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only a listener is set for the positive button, and it does nothing.
        commonDialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return commonDialog;
    }

}
