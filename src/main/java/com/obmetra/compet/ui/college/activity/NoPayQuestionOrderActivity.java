/*
 * Shows an unpaid question-bank order passed in as a serialized intent extra and lets the user pay
 * it again with WeChat or Alipay. initView reads the order and builds the two-item payment list,
 * and initData fills in the title, price and cover views and starts a one-hour countdown measured
 * from the order's creation time. Submitting sends the order serial number and a payment type to
 * the presenter. Its questionBankOrderContinuePay callback then either sends a WeChat SDK request,
 * or runs the Alipay task on a worker thread and routes the result back through mHandler. When the
 * countdown ends, or the hour has already passed on entry, a non-cancelable dialog offers only a
 * way out, and an EventBus event with a fixed text also closes the page.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionBankListBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.QuestionOrderBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.evententity.ActivityFinishEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.enter.view.NetWorkUtil;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.GlideUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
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
 * description:题库订单详情
 */
public class NoPayQuestionOrderActivity extends BaseActivity implements IContract.IView, PayWayListAdapter.onDialogItem{


    /**
     * Message.what tag that links the Alipay worker thread's result to the matching case in
     * mHandler.handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_question_cover)
    ImageView ivQuestionCover;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_price)
    TextView tvQuestionPrice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_address_describe)
    TextView tvAddressDescribe;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    /**
     * Non-cancelable loading dialog. It is shown once a continue-pay request is sent and hidden
     * through closeDialog when the presenter answers.
     */
    private CommonLoadingDialog loadingDialog;
    private IContract.IPresenter iPresenter;
    private PayWayListAdapter payWayListAdapter;
    /**
     * Payment options in display order: index 0 is WeChat and index 1 is Alipay, and onViewClicked
     * relies on that order when it maps the adapter selection to a payment type.
     */
    List<PayWayBean> mPayWayList;
    /**
     * Read from the intent in initView; every later method reads it directly, so the screen needs
     * the "intent_orderInfo" extra to be present.
     */
    private MyOrderQuestionBean.DataBean.OrdersBean ordersBean;
    /**
     * Timeout dialog, built in initData before initTimeDown because initTimeDown may show it at
     * once.
     */
    private CommonDialog commonDialog;
    /**
     * Remaining-time text written by each countdown tick and quoted in the leave confirmation.
     */
    private String remainTime;
    /**
     * Stays null when the order had already timed out on entry; it is cancelled in onDestroy.
     */
    private NoPayQuestionOrderActivity.MyCountDownTimer myCountDownTimer;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_no_pay_question_order;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTopTitle.setText("订单详情");
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        initPayWayList();
        iPresenter = new PresenterImpl(this);
        // The whole screen works from this serialized order and fetches no order details of its
        // own.
        ordersBean = (MyOrderQuestionBean.DataBean.OrdersBean) getIntent().getSerializableExtra("intent_orderInfo");
        tvAddressDescribe.setVisibility(View.VISIBLE);
        // The address block shows only when all three hold: the order asks for an address ("1"),
        // the server flag is 1, and the target type is not "question". Any other combination hides
        // it.
        if (!ordersBean.getIsWriteAddress().equals("1")) {
            llPosition.setVisibility(View.GONE);
        }else{
            if(ordersBean.getIs_show_address() != 1){
                llPosition.setVisibility(View.GONE);
            }else{
                if (ordersBean.getTargetType().equals("question")){
                    llPosition.setVisibility(View.GONE);
                }else{
                    llPosition.setVisibility(View.VISIBLE);
                    tvNameAndTel.setText(StringUtils.cutString(ordersBean.getUser_name()) + "  " + ordersBean.getPhone());
                    tvPosition.setText(ordersBean.getProvince() + ordersBean.getCity() + ordersBean.getAddress());
                }
            }
        }
        // Vertical scrolling is turned off so the two payment rows lay out in full inside the page
        // rather than scrolling on their own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayWay.setLayoutManager(layoutManager);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Preselects index 0, WeChat, so a payment type is chosen even if the user never taps a
        // row.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        // Row taps come back through setOnDialogItem, which moves the selection.
        payWayListAdapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // Must run before initTimeDown, which shows this dialog right away for an order that has
        // already expired.
        commonDialog = initDialog();
        initTimeDown();
        // An order of type "question" buys an analysis, so the title gets that suffix.
        if(ordersBean.getTargetType().equals("question")){
            tvQuestionTitle.setText(ordersBean.getTitle() + "（购买解析）");
        }else{
            tvQuestionTitle.setText(ordersBean.getTitle());
        }
        tvQuestionPrice.setText("¥" + ordersBean.getTotalPrice());
        tvCreateTime.setText(TimeStampUtils.YearMon(ordersBean.getCreatedTime()));
        // A discount of zero or less hides the discount row. The value is parsed as a double, so a
        // non-numeric string throws NumberFormatException here.
        if(Double.parseDouble(ordersBean.getCouponDiscount()) <= 0){
            rlDiscount.setVisibility(View.GONE);
        }else{
            rlDiscount.setVisibility(View.VISIBLE);
        }
        tvPrice.setText("¥" + ordersBean.getTotalPrice());
        tvDiscountMoney.setText("-¥" + ordersBean.getCouponDiscount());
        // The paid amount is the server's amount field; it is not computed here as total minus
        // discount.
        tvRealPrice.setText("¥" + ordersBean.getAmount());
        // Loads the cover with 20px rounded corners and uses one placeholder image for loading, a
        // null URL and errors. The thumbnail shows a rounded copy of that placeholder until the
        // real image arrives.
        RequestBuilder<Drawable> roundImg = Glide.with(this).load(ordersBean.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))
                        .placeholder(R.mipmap.place_question_image).fallback(R.mipmap.place_question_image).error(R.mipmap.place_question_image));
        roundImg.thumbnail(GlideUtils.getInstance().loadTransform(this, R.mipmap.place_question_image, 20)).into(ivQuestionCover);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityFinishEvent activityFinishEvent) {
        // Only an event carrying exactly this text closes the page; other ActivityFinishEvent
        // strings are ignored.
        if (activityFinishEvent.getString().equals("销毁支付页面")) {
            finish();
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_deal, R.id.ll_safe_deal,R.id.btn_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_order:
                // The pay source is recorded before the fast-click, adapter and network checks, so
                // it is set even when the tap goes no further.
                LoginUtil.setPaySource("订单列表支付");
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (payWayListAdapter == null) {
                    return;
                }
                // A network state of -1 is taken to mean there is no connection.
                if (NetWorkUtil.getNetWorkState(this) == -1) {
                    ToastsUtils.toastCenter(NoPayQuestionOrderActivity.this, "请检查当前网络设置");
                } else {
                    if (!cbAgree.isChecked()) {
                        ToastsUtils.toastCenter(this, "请先阅读并同意支付协议");
                    } else {
                        // Selection 0 (WeChat) sends payment type 2, and any other row (Alipay)
                        // sends 1. The payType in the response then decides which SDK is launched.
                        if (payWayListAdapter.getSelection() == 0) {
                            //微信
                            iPresenter.questionBankOrderContinuePay(LoginUtil.getSaikrApiToken(),ordersBean.getSn(), 2);
                        } else {
                            iPresenter.questionBankOrderContinuePay(LoginUtil.getSaikrApiToken(),ordersBean.getSn(), 1);
                        }
                        // Shown after the request call; both response callbacks hide it through
                        // closeDialog.
                        loadingDialog.show();
                    }
                }
                break;
            case R.id.iv_top_turn:
                // The top-left arrow and the system back key both go through the same leave
                // confirmation.
                finishActivity();
                break;
            case R.id.tv_deal:
            case R.id.ll_safe_deal:
                // The agreement text and the safety row both open the same protocol page.
                Intent intents = new Intent(this, H5Activity.class);
                intents.putExtra("intent_protocol_title", "题库支付协议");
                intents.putExtra("intent_source", "protocol");
                startActivity(intents);
                break;
            default:
                break;
        }
    }

    /**
     * Any request failure is logged, shown as a toast, and hides the loading dialog so the user
     * can tap submit again.
     */
    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        ToastsUtils.toastCenter(this, msg);
        closeDialog();
    }

    /**
     * This tagged variant and the other IView callbacks with empty bodies do nothing here. This
     * screen acts only on getError(String) and questionBankOrderContinuePay.
     */
    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }
    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }
    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }
    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void getMyLearnQuestion() {

    }@Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override

    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }


    /**
     * Hides the loading dialog first in every case. Code 1201 logs the user out and opens login,
     * 200 launches the chosen payment, and any other code only shows the server message.
     */
    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {
        closeDialog();
        if (code == 1201) {
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 200) {
            // A payType of 1 goes to Alipay with the order string. Every other value is handled
            // as WeChat and needs a non-null weChatBean.
            if (payType == 1) {
                //支付宝去支付
                aliPay(body);
            } else {
                //去微信支付
                weChatPay(weChatBean);
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void setOnDialogItem(View view, int pos) {
        // Moves the adapter's selection to the tapped row; onViewClicked reads it back when the
        // user submits.
        payWayListAdapter.setSelection(pos);
    }

    /**
     * Called from initView before the adapter is built, because the adapter receives this list.
     */
    private void initPayWayList() {
        mPayWayList = new ArrayList<>();
        PayWayBean wcPay = new PayWayBean(R.mipmap.wechat_icon, "微信");
        mPayWayList.add(wcPay);
        PayWayBean ali = new PayWayBean(R.mipmap.alipay_icon, "支付宝");
        mPayWayList.add(ali);
    }

    /**
     * Creates the API with the appId from the server response and registers it. It then copies
     * each signed prepay field into a PayReq without changing it and sends the request to the
     * WeChat app.
     */
    private void weChatPay(WeChatBean wcBean) {
        //订单类型储存
        LoginUtil.setBuyLessonOrBookOrQuestion("questionContinuePay");
        //注册微信,把微信需要的appId注册不然支付不成功,并且可以收到支付成功失败的回调
        IWXAPI api = WXAPIFactory.createWXAPI(this, wcBean.getAppid(), false);
        api.registerApp(wcBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wcBean.getAppid();
        req.partnerId = wcBean.getPartnerid();
        req.prepayId = wcBean.getPrepayid();
        req.packageValue = wcBean.getPackage1();
        req.nonceStr = wcBean.getNoncestr();
        req.timeStamp = wcBean.getTimestamp();
        req.sign = wcBean.getSign();
        //发起支付
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(NoPayQuestionOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(info, true);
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


    /**
     * Created while the activity is being constructed, so it is bound to the main looper.
     * handleMessage therefore runs on the UI thread and can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast holds because aliPay is the only code here that sends
                    // SDK_PAY_FLAG messages.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LoginUtil.setBuyLessonOrBookOrQuestion("questionContinuePay");
                        // Success opens the result page marked isSuccess and finishes this page,
                        // so going back does not return to the unpaid order.
                        Intent intent = new Intent(NoPayQuestionOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isSuccess");
                        intent.putExtra("intent_source", "questionContinuePay");
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000” 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Codes 8000, 6001, 6002 and 5000 only show a toast and leave the page
                            // open, so the user can try again while the countdown runs.
                            ToastsUtils.toastCenter(NoPayQuestionOrderActivity.this, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastsUtils.toastCenter(NoPayQuestionOrderActivity.this, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastsUtils.toastCenter(NoPayQuestionOrderActivity.this, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastsUtils.toastCenter(NoPayQuestionOrderActivity.this, "重复请求");
                        } else {
                            // 其他值就可以判断为支付失败，包含系统错误的情况
                            LoginUtil.setBuyLessonOrBookOrQuestion("questionContinuePay");
                            ToastsUtils.toastCenter(NoPayQuestionOrderActivity.this, "支付失败");
                            // Any other code counts as failure: the same result page as success,
                            // but marked isFailed, and this page finishes.
                            Intent intent = new Intent(NoPayQuestionOrderActivity.this, PayResultActivity.class);
                            intent.putExtra("intent_result", "isFailed");
                            intent.putExtra("intent_source", "questionContinuePay");
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * targetId             目标id
     * orderType            订单类型
     * payment              支付方式
     * questionPrice        解析价格
     */
    private String initQuestionOrder(String targetId, String orderType, String payment, String questionPrice) {
        // Fills a QuestionOrderBean with the four arguments and serializes it with Gson. The JSON
        // is logged and returned, and no address fields are set.
        QuestionOrderBean questionOrderBean = new QuestionOrderBean();
        questionOrderBean.setTargetId(targetId);
        questionOrderBean.setTargetType(orderType);
        questionOrderBean.setPayment(payment);
        questionOrderBean.setAnalysisPrice(questionPrice);
        Gson gs = new Gson();
        String payBean = gs.toJson(questionOrderBean);
        Log.d("传给服务器没有地址的实体类", payBean);
        return payBean;
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the leave confirmation instead of closing the page directly.
        finishActivity();
    }

    /**
     * 初始化计时器
     */
    private void initTimeDown() {
        /**
         * 下单成功时间
         */
        long serverTime = Long.parseLong(ordersBean.getCreatedTime());
        /**
         * 手机获取时间
         */
        long mobileTime = TimeStampUtils.getLongTime();
        // Both times are treated as seconds: the difference is compared with 3600, and the time
        // left is multiplied by 1000 for the timer's milliseconds. For example, an order created
        // 600 seconds ago gives (3600 - 600) * 1000 = 3,000,000 ms, a 50-minute countdown that
        // ticks every second. If the phone clock is behind the server, the difference is negative
        // and the countdown runs longer than an hour.
        if(mobileTime - serverTime <= 60*60){
            myCountDownTimer = new NoPayQuestionOrderActivity.MyCountDownTimer((60*60 - (mobileTime - serverTime)) * 1000, 1000);
            myCountDownTimer.start();
        }else if(mobileTime - serverTime > 60*60) {
            //支付超时
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            // An order older than an hour shows the timeout dialog at once, before any countdown
            // has started.
            commonDialog.show();
        }
    }
    /**
     * 初始化对话框
     */
    private CommonDialog initDialog(){
        // Not cancelable, with no message and an empty positive action, so the 返回 button, which
        // finishes the page, is the only way out.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.builder();
        commonDialog.setTitle("订单已超时，请返回购买页\n重新下单");
        commonDialog.setMessage(null);
        commonDialog.setCancelable(false);
        commonDialog.setNegativeButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonDialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return commonDialog;
    }

    /**
     * Drives the on-screen countdown. Its callbacks write remainTime and tvTime and run on the
     * main thread, where initData starts the timer.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Below 1.6 seconds left, remainTime becomes "0" and tvTime keeps its last value. With
            // a 1000 ms interval this covers about the last tick before onFinish.
            if (l <= 1600) {
                //处理订单无法支付得情况
                remainTime = "0";
            } else {
                /**
                 * 剩余时间转换显示
                 */
                remainTime = TimeStampUtils.Minute(l / 1000);
                tvTime.setText(TimeStampUtils.MinuteSecond(l / 1000));
            }

        }

        @Override
        public void onFinish() {
            // The time is up, so this shows the same timeout dialog an already-expired order gets
            // on entry.
            commonDialog.show();

        }
    }

    private void finishActivity() {
        // The fast-click guard keeps rapid back taps from stacking several confirmation dialogs.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // A fresh cancelable dialog is built on each call, separate from the timeout dialog field.
        // Only 残忍离开 finishes the page, while 我再想想 has an empty handler.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.builder()
                .setTitle("支付尚未完成，确认离开？")
                .setMessage("订单将在" + remainTime + "之后取消，请尽快支付")
                .setCancelable(true)
                .setNegativeButton("残忍离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setPositiveButton("我再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
    }

    /**
     * Shared by getError and questionBankOrderContinuePay, so the loading dialog is hidden on both
     * success and failure.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops the timer so neither one calls into the destroyed
        // activity; for example, onFinish could otherwise show the timeout dialog after the page
        // has closed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
