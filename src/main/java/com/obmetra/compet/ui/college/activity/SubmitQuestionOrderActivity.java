/*
 * Shows a question-bank order for payment and turns the user's choice into a free, WeChat or
 * Alipay order. initView registers for EventBus, builds the two-entry pay-way list and the
 * presenter, and reads the question id and ces extras. initData then asks the presenter for the
 * order detail, whose callback fills the title, description and price and stores the detail the
 * submit button needs. Submitting asks the presenter to create an order; the create callbacks
 * either open the result screen, hand the reply to the WeChat or Alipay SDK, or reset the
 * in-flight flag. Alipay runs on a worker thread and reports back through mHandler.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.payutils.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the presenter's view and the pay-way adapter's row listener, so presenter replies
 * and row taps all come back to this activity.
 */
public class SubmitQuestionOrderActivity extends BaseActivity implements PayWayListAdapter.onDialogItem, IContract.IView {

    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;

    /**
     * Null until a 200 detail reply arrives; submit returns early while it is null, and its amount
     * decides between the free and paid paths.
     */
    private CreateQuestionBankOrderDetailBean.DataBean createOrderDetailBean;
    /**
     * Index 0 is WeChat and index 1 Alipay; onViewClicked relies on that order when it turns the
     * adapter selection into a pay type.
     */
    private List<PayWayBean> mPayWayList;
    private PayWayListAdapter payWayListAdapter;
    private CommonLoadingDialog loadingDialog;
    private IContract.IPresenter iPresenter;
    /**
     * Read from the launching intent and sent with the detail request and both create-order
     * requests.
     */
    private String questionId;
    /**
     * Sent only with the two create-order requests.
     */
    private String ces;
    /**
     * Set just before an order request goes out and cleared when a create callback returns a
     * code other than 200 or when getError reports a failure. After a 200 it stays set, so later
     * submit taps on this screen return early.
     */
    private boolean isCreatingOrder;         //是否正在创建订单
    /**
     * Marks messages posted by the Alipay worker thread; mHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_submit_question_order;
    }

    @Override
    protected void initView() {
        // The check avoids a second registration if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvTopTitle.setText("支付订单");
        // Not cancelable, so the user can't dismiss it while an order request is pending;
        // closeDialog cancels it.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        // Must run before the adapter is built below, because the adapter takes mPayWayList.
        initPayWayList();
        iPresenter = new PresenterImpl(this);

        Intent intent = getIntent();
        questionId = intent.getStringExtra("intent_questionId");
        ces = intent.getStringExtra("intent_ces");

        // Scrolling is turned off so the short list lays out in place instead of scrolling inside
        // the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };
        rvPayWay.setLayoutManager(linearLayoutManager);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Preselecting position 0 means a user who never taps a row pays with WeChat.
        payWayListAdapter.setSelection(0);                          //默认设置第一项
        rvPayWay.setAdapter(payWayListAdapter);
        // Row taps come back through setOnDialogItem.
        payWayListAdapter.setOnItemClick(this);
    }

    /**
     * Needs iPresenter and questionId, both set in initView; the reply arrives in
     * createQuestionBankOrderDetail or getError.
     */
    @Override
    protected void initData() {
        //创建题库订单详情
        iPresenter.createQuestionBankOrderDetail(LoginUtil.getSaikrApiToken(), questionId);
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityFinishEvent event) {
        // Any other event text is ignored and the screen stays open.
        if (event.getString().equals("销毁支付页面")) {
            finish();
        }
    }

    /**
     * 设置支付方式集合
     */
    private void initPayWayList() {
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }

    /**
     * The two protocol targets open the same H5 page with identical extras.
     */
    @OnClick({R.id.iv_top_turn, R.id.ll_safe_deal, R.id.tv_deal, R.id.tv_error, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.ll_safe_deal:
                //跳转安全协议页
                Intent safeIntent = new Intent(this, H5Activity.class);
                safeIntent.putExtra("intent_protocol_title", "题库支付协议");
                safeIntent.putExtra("intent_source", "protocol");
                startActivity(safeIntent);
                break;
            case R.id.tv_deal:
                //跳转安全协议页
                Intent dealIntent = new Intent(this, H5Activity.class);
                dealIntent.putExtra("intent_protocol_title", "题库支付协议");
                dealIntent.putExtra("intent_source", "protocol");
                startActivity(dealIntent);
                break;
            // Retry from the error view: shows the loading view and repeats the detail request.
            case R.id.tv_error:
                isLoadingViewVisible(View.VISIBLE);
                //创建题库订单详情
                iPresenter.createQuestionBankOrderDetail(LoginUtil.getSaikrApiToken(), questionId);
                break;
            case R.id.tv_submit_order:

                // Recorded before any guard, so it is set even when the tap is then rejected.
                LoginUtil.setPaySource("提交订单支付");

                // The guards run in this order: order in flight or fast tap, then network, then
                // agreement, then loaded order detail. The flag is set only after all of them pass,
                // so a rejected tap leaves it clear.
                if (isCreatingOrder || NoFastClickUtils.isFastClick()) {
                    return;
                }

                if (NetWorkUtil.getNetWorkState(this) == -1) {
                    ToastsUtils.toastCenter(this, "请检查当前网络设置");
                    return;
                }

                if (!cbAgree.isChecked()) {
                    ToastsUtils.toastCenter(this, "请先阅读并同意支付协议");
                    return;
                }

                if (createOrderDetailBean == null) {
                    return;
                }

                isCreatingOrder = true;
                // Only an amount string equal to "0" takes the free-order path; for example "0"
                // creates a free order, while "29.9" goes on to the pay-way check.
                if (createOrderDetailBean.getAmount().equals("0")) {
                    iPresenter.createQuestionBankFreeOrder(questionId, ces, LoginUtil.getSaikrApiToken());
                } else {
                    // Selection 0 sends pay type 2 (WeChat) and any other selection sends 1
                    // (Alipay).
                    if (payWayListAdapter.getSelection() == 0) {
                        //微信支付
                        iPresenter.createQuestionBankOrder(questionId, 2, ces, LoginUtil.getSaikrApiToken());
                    } else {
                        //支付宝支付
                        iPresenter.createQuestionBankOrder(questionId, 1, ces, LoginUtil.getSaikrApiToken());
                    }
                }
                // Shown once the request is issued; each create callback closes it.
                loadingDialog.show();
                break;
        }
    }

    /**
     * Failure path for any presenter request: clears the in-flight flag so submit works again, and
     * replaces the loading view with the error view, whose text retries the detail request.
     */
    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        ToastsUtils.toastCenter(this, msg);
        isCreatingOrder = false;
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        closeDialog();
    }

    @Override
    public void createQuestionBankOrderDetail(int code, String msg, CreateQuestionBankOrderDetailBean.DataBean dataBean) {
        isLoadingViewVisible(View.GONE);
        if (code == 1201) {
            closeDialog();
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            createOrderDetailBean = dataBean;
            tvTitle.setText(dataBean.getTitle());

            // Shows the subtitle if present, else the subjects, and hides the view when both are
            // empty; with subtitle "A" and subjects "B" only "A" is shown.
            if (dataBean.getSubtitle().equals("") && dataBean.getSubjects().equals("")) {
                tvDescribe.setVisibility(View.GONE);
            } else if (!dataBean.getSubtitle().equals("") && !dataBean.getSubjects().equals("")) {
                tvDescribe.setVisibility(View.VISIBLE);
                tvDescribe.setText(dataBean.getSubtitle());
            } else if (!dataBean.getSubtitle().equals("") && dataBean.getSubjects().equals("")) {
                tvDescribe.setVisibility(View.VISIBLE);
                tvDescribe.setText(dataBean.getSubtitle());
            } else if (dataBean.getSubtitle().equals("") && !dataBean.getSubjects().equals("")) {
                tvDescribe.setVisibility(View.VISIBLE);
                tvDescribe.setText(dataBean.getSubjects());
            }

            // The span 0..1 covers only the "¥" character, drawn at 70% size, so amount "99" shows
            // as "¥ 99" with a smaller currency sign.
            SpannableString numSpan = new SpannableString("¥ " + dataBean.getAmount());
            RelativeSizeSpan relativeSizeSpanNum = new RelativeSizeSpan(0.7f);
            numSpan.setSpan(relativeSizeSpanNum, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvFinalPrice.setText(numSpan);

        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void createQuestionBankOrder(int code, String msg, int payType, String body, WeChatBean weChatBean) {
        closeDialog();
        if (code != 200) {
            isCreatingOrder = false;
        }

        if (code == 1201) {
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 200) {
            // A payType of 1 means the reply carries Alipay order info. Any other payType is treated
            // as a WeChat reply.
            if (payType == 1) {
                //支付宝支付
                aliPay(body);
            } else {
                //微信支付
                weChatPay(weChatBean);
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void createQuestionBankFreeOrder(int code, String msg) {
        closeDialog();
        if (code != 200) {
            isCreatingOrder = false;
        }

        if (code == 1201) {
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 200) {
            Intent resultIntent = new Intent(this, PayResultActivity.class);
            resultIntent.putExtra("intent_result", "isSuccess");
            resultIntent.putExtra("intent_source", "questionPay");
            startActivity(resultIntent);
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * This screen issues none of the requests that this and the following empty callbacks answer.
     */
    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void payQuestionOrder(int code, String msg, String payWay, String alipayOrder, WeChatBean weChatBean) {

    }

    /**
     * The adapter calls this on a row tap; the stored selection is read only when submit is
     * tapped.
     */
    @Override
    public void setOnDialogItem(View view, int position) {
        payWayListAdapter.setSelection(position);
    }

    /**
     * 微信支付
     */
    private void weChatPay(WeChatBean weChatBean) {
        // Records the question source before the SDK call; both Alipay result branches that open
        // the result screen set the same value.
        LoginUtil.setBuyLessonOrBookOrQuestion("questionPay");
        // The API is created and registered with the appid from the server reply, and the signed
        // fields are copied into the request field by field.
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatBean.getAppid(), false);
        api.registerApp(weChatBean.getAppid());

        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();                   //应用唯一标识
        request.partnerId = weChatBean.getPartnerid();           // 商户id
        request.prepayId = weChatBean.getPrepayid();              // 预支付订单id
        request.packageValue = weChatBean.getPackage1();          // 扩展字段
        request.nonceStr = weChatBean.getNoncestr();              // 随机字符串
        request.timeStamp = weChatBean.getTimestamp();          // 时间戳
        request.sign = weChatBean.getSign();                   //签名
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String mAliOrderInfo) {
        final String orderInfo = mAliOrderInfo;   // 订单信息
        // payV2 blocks until Alipay returns, so it runs on a new thread and posts its result map
        // to mHandler instead of touching views itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SubmitQuestionOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage queues the map on mHandler's looper, so handleMessage and its UI
                // work run on that thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created with the looper of the thread that constructs the activity; it handles only
     * SDK_PAY_FLAG messages.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // 9000 opens the success screen and finishes; 8000, 6001, 6002 and 5000 only
                    // toast and leave this screen open; any other status opens the failure screen
                    // without finishing this one.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LoginUtil.setBuyLessonOrBookOrQuestion("questionPay");
                        Intent resultIntent = new Intent(SubmitQuestionOrderActivity.this, PayResultActivity.class);
                        resultIntent.putExtra("intent_result", "isSuccess");
                        resultIntent.putExtra("intent_source", "questionPay");
                        startActivity(resultIntent);
                        // Finishing after the success screen starts keeps the user from returning
                        // to a paid order.
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastsUtils.toastCenter(SubmitQuestionOrderActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(SubmitQuestionOrderActivity.this, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(SubmitQuestionOrderActivity.this, "网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(SubmitQuestionOrderActivity.this, "重复请求");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        LoginUtil.setBuyLessonOrBookOrQuestion("questionPay");
                        ToastsUtils.toastCenter(SubmitQuestionOrderActivity.this, "支付失败");
                        Intent resultIntent = new Intent(SubmitQuestionOrderActivity.this, PayResultActivity.class);
                        resultIntent.putExtra("intent_result", "isFailed");
                        resultIntent.putExtra("intent_source", "questionPay");
                        // This screen is not finished, so it stays under the failure screen.
                        startActivity(resultIntent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void questionOrderList(int code, String msg, List<MyOrderQuestionBean.DataBean.OrdersBean> list, int count) {

    }

    @Override
    public void getQuestionBankClass(int code, String msg, List<QuestionBankTabBean> list) {

    }

    @Override
    public void getSectionData(int code, String msg, List<ChooseSubjectBean.DataBean.CategoryCoursesBean> categoryCourses, List<ChooseSubjectBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQuestionBank(int code, String msg, DoingQuestionBean doingQuestion, String doQuestionNum, String collectQuestionNum, int isDoingQuestion, String startTime, String endTime, List<String> monthList, List<CalendarChildBean> date, int isLogin) {

    }

    @Override
    public void getQuestionDoingOrDid(int code, String msg, int totalPage, List<QuestionBankBean> list, QuestionBankListBean.DataBean.CalendarArrBean calendarArr, List<CalendarChildBean> date) {

    }

    @Override
    public void getQuestionBankDetail(int code, String msg, List<QuestionBankDetailBean.DataBean.TaskBean> tasks, QuestionDetailInfoBean questionDetailInfoBean, QuestionBankDetailBean.DataBean.TaskBean curTask) {

    }

    @Override
    public void getChildQuestion(int code, String msg, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getError(String msg, int tag) {

    }

    @Override
    public void questionBankOrderContinuePay(int code, String msg, int payType, String body, WeChatBean weChatBean) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void interpretSubmitResult(int code, String msg, boolean testResult, String nextQuestionId) {

    }

    @Override
    public void interpretExamStatus(int code, String msg, int length, String status, InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData, String id, String audioUrl, String testpaperStartTime, String testpaperEndTime, String testMode, int isShowScore, String contestId) {

    }

    @Override
    public void interpretExamQuestion(int code, String msg, int restTime, String currentQuestionId, List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> list) {

    }

    @Override
    public void saveQuestionLabel(int code, String msg) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg,  QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void createQuestionBankParseOrderDetail(int code, String msg, String title, String cover, List<UseTimeBean> list) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String token, String domain,String key) {

    }

    @Override
    public void getMyLearnQuestion() {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> list) {

    }

    /**
     * Cancels the loading dialog if it was built; getError, both create callbacks and the 1201
     * branch of the detail callback call it.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the finish event no longer reaches a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The null checks skip the change once the bound view fields are cleared, as after unbinding.
     */
    private void isLoadingViewVisible(int type) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(type);
    }

    private void isErrorViewVisible(int type) {
        if (llErrorView != null)
            llErrorView.setVisibility(type);
    }
}
