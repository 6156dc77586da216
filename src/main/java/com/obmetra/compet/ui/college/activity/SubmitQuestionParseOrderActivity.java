/*
 * Runs the checkout page for buying a question bank's answer analysis: it loads the bank's title,
 * cover and purchasable durations, takes coupons, and starts a WeChat or Alipay payment. initView
 * builds both lists and the presenter, then initData asks the presenter for the order detail,
 * which comes back through createQuestionBankParseOrderDetail. Submitting serializes the chosen
 * duration, payment way and coupon codes into JSON for payQuestionOrder. Its callback either hands
 * a PayReq to the WeChat SDK, or runs an Alipay PayTask on a worker thread whose result returns to
 * the main thread through mHandler. The isCreatingOrder flag, the loading dialog and the coupon
 * list are state shared between the click handler and the presenter callbacks.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.adapter.UseTimeAdapter;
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
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.payutils.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the IView callbacks, only createQuestionBankParseOrderDetail, payQuestionOrder and the
 * one-argument getError do any work; the other interface methods are empty. The two adapter
 * interfaces report taps on a duration and on a payment way.
 */
public class SubmitQuestionParseOrderActivity extends BaseActivity implements UseTimeAdapter.onItem, PayWayListAdapter.onDialogItem,IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_use_time)
    RecyclerView rvUseTime;
    @BindView(R.id.tv_usable_ticket)
    TextView tvUsableTicket;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.tv_usable_count)
    TextView tvUsableCount;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.tv_buy_explain)
    TextView tvBuyExplain;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built by initPayWayList before the adapter is created. Its order fixes the selection indices
     * that onViewClicked relies on: index 0 is WeChat and index 1 is Alipay.
     */
    List<PayWayBean> mPayWayList;
    private PayWayListAdapter payWayListAdapter;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private CommonLoadingDialog loadingDialog;
    /**
     * Created in initView with this activity as the view. Every network call goes through it, and
     * each answer comes back through one of the IView methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Taken from the "intent_questionId" extra. It is used as the target id for the detail
     * request, for the coupon page and for the order JSON.
     */
    private String courseId;
    /**
     * The selected price minus the coupon value. It is set only when the coupon page returns and
     * only changes the displayed final price; it is not part of the order JSON.
     */
    private Double afterAmount;
    private String afterAmountString;
    /**
     * Coupon codes sent as the order's coupon code. initData starts it empty and onActivityResult
     * replaces it.
     */
    private ArrayList<String> discountList;
    private UseTimeAdapter useTimeAdapter;//使用时长适配器
    private boolean isCreatingOrder;
    private int useDiscountCount = 0;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    //支付宝标记
    private static final int SDK_PAY_FLAG = 1;
    /**
     *返回结果
     */
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the handler, which is the activity's main thread. This
        // lets the Alipay result that aliPay posts from its worker thread update the UI and start
        // activities.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // obj is the Map<String, String> returned by payV2, so the unchecked cast
                    // matches what aliPay puts in the message.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // On "9000" the purchase source is recorded and PayResultActivity opens with
                    // isSuccess. This page then finishes, so pressing back does not return to the
                    // checkout.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoginUtil.setBuyLessonOrBookOrQuestion("questionParse");
                        Intent intentToPay = new Intent(SubmitQuestionParseOrderActivity.this, PayResultActivity.class);
                        intentToPay.putExtra("intent_result", "isSuccess");
                        intentToPay.putExtra("intent_source", "questionParse");
                        startActivity(intentToPay);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // This status and the next three only show a toast and leave the page
                        // open.
                        ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,"支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,"支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,"网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,"重复请求");
                    } else {
                        LoginUtil.setBuyLessonOrBookOrQuestion("questionParse");
                        ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,"支付失败");
                        Intent intentToPay = new Intent(SubmitQuestionParseOrderActivity.this, PayResultActivity.class);
                        intentToPay.putExtra("intent_result", "isFailed");
                        intentToPay.putExtra("intent_source", "questionParse");
                        startActivity(intentToPay);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_submit_question_parse_order;
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber is registered twice.
     * onDestroy unregisters it.
     */
    @Override
    protected void initView() {
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTopTitle.setText("购买解析");
        // Made non-cancelable so the user cannot dismiss it while an order request is in flight.
        // Only isLoadingVisible closes it, from payQuestionOrder or getError.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        //初始化支付方式列表
        initPayWayList();

        // The presenter must exist before initData runs, because initData calls it straight away.
        iPresenter = new PresenterImpl(this);
        Intent intent = getIntent();
        courseId = intent.getStringExtra("intent_questionId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUseTime.setLayoutManager(linearLayoutManager);
        // Vertical scrolling is turned off so the short payment list lays out fully and does not
        // scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayWay.setLayoutManager(layoutManager);
        useTimeAdapter = new UseTimeAdapter(this);
        // The duration selection starts at index 0, so the first duration the server returns is
        // the default price and deadline.
        useTimeAdapter.setSelection(0);
        rvUseTime.setAdapter(useTimeAdapter);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // With index 0 selected, WeChat is the default payment way.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        useTimeAdapter.setOnItemClick(this);
        payWayListAdapter.setOnItemClick(this);

    }

    /**
     * The result comes back through createQuestionBankParseOrderDetail or getError. discountList
     * is created here, so an order that uses no coupon sends an empty list rather than null.
     */
    @Override
    protected void initData() {
        discountList = new ArrayList<>();
        //入参信息：accessToken，课程cours
        iPresenter.createQuestionBankParseOrderDetail(LoginUtil.getEduToken(),courseId);
    }

    /**
     * EventBus接收，收到销毁支付页面事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityFinishEvent activityFinishEvent) {
        // Only this exact event string closes the page; ActivityFinishEvents with any other text
        // are ignored.
        if (activityFinishEvent.getString().equals("销毁支付页面")) {
            finish();
        }
    }

    private void initPayWayList() {
        mPayWayList = new ArrayList<>();
        PayWayBean weChatPayWay = new PayWayBean(R.mipmap.wechat_icon, "微信");
        mPayWayList.add(weChatPayWay);
        PayWayBean aliPayWay = new PayWayBean(R.mipmap.alipay_icon, "支付宝");
        mPayWayList.add(aliPayWay);
    }

    /**
     * Handles retry, the payment agreement, coupon choice, back, and order submission. The submit
     * branch passes a chain of guards in order before it sends anything.
     */
    @OnClick({R.id.tv_error, R.id.tv_deal, R.id.ll_safe_deal, R.id.iv_top_turn, R.id.rl_discount,R.id.btn_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the header loading view again and repeats the detail request. The error view
            // is hidden only when that request comes back with code 0.
            case R.id.tv_error://重新加载
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.createQuestionBankParseOrderDetail(LoginUtil.getEduToken(),courseId);
                break;
            case R.id.tv_deal://支付协议
            case R.id.ll_safe_deal://支付协议点击事件
                Intent intent_deal = new Intent(this,H5Activity.class);
                intent_deal.putExtra("intent_protocol_title","题库支付协议");
                intent_deal.putExtra("intent_source","protocol");
                startActivity(intent_deal);
                break;
            case R.id.rl_discount://优惠券使用详情
                //跳转到"我的"中的"优惠券"
                Intent discountIntent = new Intent(this, DiscountActivity.class);
                //传递所购买的课程cours
                discountIntent.putExtra("intent_defaultCourseId",courseId);
                //进入“使用优惠券”的标识
                discountIntent.putExtra("intent_statusCode", 2);
                // An empty coupon list is not put in the intent, so the coupon page gets no
                // "couponList" extra.
                if (discountList != null && discountList.size() > 0) {
                    discountIntent.putStringArrayListExtra("couponList",discountList);
                }
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(discountIntent, 1);
                break;
            case R.id.iv_top_turn://顶部的返回图标点击
                finish();
                break;
            case R.id.btn_submit_order://提交订单支付
                // The pay source is set before any guard, so taps that are ignored still set it.
                LoginUtil.setPaySource("提交订单支付");
                if (isCreatingOrder){
                    break;
                }
                //判断重复点击
                if (NoFastClickUtils.isFastClick()) {
                    break;
                }
                // Both adapters are created in initView, so this guard only matters if a click
                // arrives before initView has run.
                if (useTimeAdapter == null || payWayListAdapter == null) {
                    break;
                }
                // Per the existing comment, -1 means there is no network. The request is skipped
                // and a toast asks the user to check the connection.
                if (NetWorkUtil.getNetWorkState(SubmitQuestionParseOrderActivity.this) == -1){//-1没有网络
                    ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this, "请检查当前网络设置");
                    break;
                }
                if (!cbAgree.isChecked()){
                    ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,"请先阅读并同意支付协议");
                    // return works the same as break here, because nothing follows the switch.
                    return;
                }
                // Set before the request and cleared when payQuestionOrder gets a non-zero code or
                // the request fails. After a successful order it stays set, so further taps on this
                // page do nothing.
                isCreatingOrder = true;
                //若选择了微信支付
                if (payWayListAdapter.getSelection() == 0) {
                    // Index 0 of the payment list is WeChat, so it sends "wxpay"; any other index
                    // sends "alipay". The deadline of the selected duration goes into the JSON as
                    // analysisPrice, and the same payWay string comes back in payQuestionOrder.
                    iPresenter.payQuestionOrder("wxpay", LoginUtil.getEduToken(), initQuestionOrder(courseId,"question","wxpay",useTimeAdapter.getSelection().getDeadline()));
                } else {
                    //否则使用支付宝支付
                    iPresenter.payQuestionOrder("alipay",LoginUtil.getEduToken(),initQuestionOrder(courseId,"question","alipay",useTimeAdapter.getSelection().getDeadline()));
                }
                // The dialog opens after the request is issued. It is closed at the start of
                // payQuestionOrder or in getError.
                loadingDialog.show();
                break;
        }
    }


    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain, String key) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getError(String msg) {
        //请求失败加载"重新加载"
        LogcatUtil.d("请求失败",msg);
        // The payment dialog closes and submit is free again; the header loading view gives way to
        // the error view, whose retry reloads the page.
        isCreatingOrder = false;
        // Closes the non-cancelable dialog opened on submit, so the page is usable again after a
        // failed request.
        isLoadingVisible();
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * code 502 leads to logout and the login page, and the error view stays visible behind it.
     * code 0 fills the cover, title and durations. Any other code shows the error view and the
     * server message.
     */
    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {
        //加载圈消失
        isLoadingViewVisible(View.GONE);
        //若token过期或未登录，则进入登录页面
        if (code == 502){
            isErrorViewVisible(View.VISIBLE);
            //注销账号
            LoginUtil.logout(this,this);
            //跳转登录页面
            LoginUtil.goActivityLogin(this,this);
            return;
        }
        if (code == 0){
            isErrorViewVisible(View.GONE);
            //加载题库封面图
            Glide.with(this)
                    .load(cover)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(R.mipmap.place_question_image).fallback(R.mipmap.place_question_image).error(R.mipmap.place_question_image))
                    .thumbnail(GlideUtils.getInstance().loadTransform(this, R.mipmap.place_question_image,20))
                    .into(ivCover);
            //题库标题
            tvTitle.setText(title+"（购买解析）");
            //设置adapter中数据
            useTimeAdapter.setNewData(list);
            // The prices are set only when at least one duration is returned. Both views show the
            // selected duration's price until a coupon is applied.
            if (list.size()>0){
                //设置总价格
                tvPrice.setText("¥"+useTimeAdapter.getSelection().getPrice());
                tvFinalPrice.setText("¥"+useTimeAdapter.getSelection().getPrice());
            }
        }else{
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,msg);
        }
    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {
        // The dialog closes whatever the code is. The existing comment at the submit branch covers
        // how the code affects isCreatingOrder.
        isLoadingVisible();
        if (code != 0){
            isCreatingOrder = false;
        }
        //失败和返回502均不能执行下面操作
        if (code == 502){
            LoginUtil.logout(SubmitQuestionParseOrderActivity.this, SubmitQuestionParseOrderActivity.this);
            //跳转最新的登录页面
            LoginUtil.goActivityLogin(SubmitQuestionParseOrderActivity.this, SubmitQuestionParseOrderActivity.this);
        }else{
            if (code == 0){
                // payWay echoes the string passed in onViewClicked. A value other than "alipay"
                // or "wxpay" starts no payment.
                if (payWay.equals("alipay")){
                    aliPay(alipayOrder);
                }else{
                    if (payWay.equals("wxpay")){//payWay==0
                        weChatPay(weChatBean);
                    }
                }
            }else{
                // For any other non-zero code the server message is shown, and because the flag
                // was cleared above, the user can submit again.
                ToastsUtils.toastCenter(SubmitQuestionParseOrderActivity.this,msg);
            }
        }
    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {

    }

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {

    }

    /**
     * Runs when a duration is tapped. Both price views are reset to the tapped duration's plain
     * price, which replaces a coupon-reduced final price shown earlier, while discountList is kept
     * and still goes out with the next order.
     */
    @Override
    public void setOnItem(View view, int position, String price) {
        useTimeAdapter.setSelection(position);
        tvPrice.setText("¥"+price);
        tvFinalPrice.setText("¥"+price);
    }

    @Override
    public void setOnDialogItem(View view, int position) {
        // Stores the index that the submit branch reads: 0 for WeChat, anything else for Alipay.
        payWayListAdapter.setSelection(position);
    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    /**
     * 微信支付
     */
    private void weChatPay(WeChatBean weChatPayBean) {
        // Records the purchase source, then builds a PayReq from the server's WeChat fields and
        // hands it to the WeChat SDK with sendReq. This method reads no payment result, and the
        // page stays open.
        LoginUtil.setBuyLessonOrBookOrQuestion("questionParse");
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(SubmitQuestionParseOrderActivity.this, weChatPayBean.getAppid(),false);
        //将应用注册到AppID
        msgApi.registerApp(weChatPayBean.getAppid());
        final PayReq request = new PayReq(); //初始化一个PayReq
        request.appId = weChatPayBean.getAppid();
        request.partnerId = weChatPayBean.getPartnerid();
        request.prepayId = weChatPayBean.getPrepayid();
        request.packageValue = weChatPayBean.getPackage1();
        request.nonceStr = weChatPayBean.getNoncestr();
        request.timeStamp = weChatPayBean.getTimestamp();
        request.sign = weChatPayBean.getSign();//签名
        msgApi.sendReq(request);// 发起微信支付请求
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String aliPayBean) {
        final String orderInfo = aliPayBean;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SubmitQuestionParseOrderActivity.this);
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on its
                // own thread and not on the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels to mHandler tagged with SDK_PAY_FLAG, and handleMessage
                // acts on it on the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 回调处理：使用优惠券界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1, which the coupon click uses, together with result code 1.
        // Any other result, such as backing out of the coupon page, leaves the prices and coupon
        // list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // A missing "rateValue" counts as 0, which leaves the selected price undiscounted.
            Double rateValue = data.getDoubleExtra("rateValue",  0);
            // The price goes through String.valueOf before parsing, so the subtraction works with
            // whatever type getPrice returns. For example, a price of 99 and a rateValue of 20
            // give 79.0, which StringUtils.stringToDouble then formats for display.
            afterAmount = Double.parseDouble(String.valueOf(useTimeAdapter.getSelection().getPrice())) - rateValue;
            afterAmountString = StringUtils.stringToDouble(String.valueOf(afterAmount));
            // Replaces the previous coupon choice. It is sent with the order, and passed back as
            // couponList the next time the coupon page opens.
            discountList = data.getStringArrayListExtra("codeList");
            //判断是否使用了优惠券
            if (discountList.size() <= 0) {
                tvConversion.setVisibility(View.VISIBLE);
                tvUsableTicket.setVisibility(View.GONE);
            } else {
                tvConversion.setVisibility(View.GONE);
                tvUsableTicket.setVisibility(View.VISIBLE);
                tvUsableTicket.setText("已选" + discountList.size() + "张");
            }
            // A coupon worth more than the price gives a negative amount; for example, 10 minus 15
            // is -5, which is shown as ¥0.00 rather than a negative price.
            if (afterAmount < 0) {
                tvFinalPrice.setText("¥0.00");
            } else {
                tvFinalPrice.setText("¥" + afterAmountString);
            }
        }
    }

    /**
     * 题库解析order实体类
     */
    private String initQuestionOrder(String targetId,String targetType,String payment,String analysisPrice) {
        // Builds the order body that payQuestionOrder sends as JSON. The current discountList goes
        // in as the coupon code, so an order with no coupon serializes an empty list.
        QuestionOrderBean questionOrderBean = new QuestionOrderBean();
        questionOrderBean.setTargetId(targetId);
        questionOrderBean.setTargetType(targetType);
        questionOrderBean.setPayment(payment);
        questionOrderBean.setAnalysisPrice(analysisPrice);
        questionOrderBean.setCouponCode(discountList);
        //实体类转成json字符串
        Gson gson = new Gson();
        String json = gson.toJson(questionOrderBean);
        Log.d("传给服务器实体类",json);
        return json;
    }

    /**
     * 头部加载圈
     */
    private void isLoadingViewVisible(int flag) {
        // Null-checked so that hiding or showing the view does nothing when the view is absent.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(flag);
        }
    }

    /**
     * "重新加载"
     */
    private void isErrorViewVisible(int flag) {
        if (llErrorView != null) {
            llErrorView.setVisibility(flag);
        }
    }
    /**
     * LoadingDialog加载框消失
     */
    private void isLoadingVisible() {
        if (loadingDialog!=null){
            loadingDialog.cancel();
        }
    }

    /**
     * Unregisters from EventBus, matching the registration done in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
