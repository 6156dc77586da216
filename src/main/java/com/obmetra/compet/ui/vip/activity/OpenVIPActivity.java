/*
 * Runs the screen for buying or renewing a VIP membership tier and paying for it through the
 * WeChat or Alipay SDK. initView wires the presenter and three lists: payment ways, tier options
 * and a scrolling marquee of buyers. initData asks the presenter for the tier lists;
 * getVIPLevelList stores them and selects the starting tier, which fills the price bar through
 * selectVIPClass and setBottomValue. The pay button creates an order, vipCreateOrder pays it, and
 * vipPayOrder starts the chosen SDK. The Alipay result, or a matching RefreshEvent, leads to
 * getUserVipLevel, which re-queries the server until the purchase shows. The fields pay_id and
 * equityBean carry state between these callbacks.
 */
package com.obmetra.compet.ui.vip.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.NoUnderlineBlueTextSpan;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.enter.view.NetWorkUtil;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.vip.adapter.OpenVIPAdapter;
import com.obmetra.compet.ui.vip.adapter.VIPMarqueAdapter;
import com.obmetra.compet.ui.vip.entity.BuyRecordBean;
import com.obmetra.compet.ui.vip.entity.CreateVipOrderBean;
import com.obmetra.compet.ui.vip.entity.RenewVipBean;
import com.obmetra.compet.ui.vip.entity.VIPLevelBean;
import com.obmetra.compet.ui.vip.mvp.contract.IContract;
import com.obmetra.compet.ui.vip.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.vip.view.VIPSuccessDialog;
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

public class OpenVIPActivity extends BaseActivity implements IContract.IView, PayWayListAdapter.onDialogItem, OpenVIPAdapter.OnItem {

    @BindView(R.id.tv_buy_record)
    TextView tvBuyRecord;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.rv_marque)
    RecyclerView rvMarque;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_hint_one)
    TextView tvHintOne;
    @BindView(R.id.tv_hint_two)
    TextView tvHintTwo;
    @BindView(R.id.tv_hint_three)
    TextView tvHintThree;
    @BindView(R.id.tv_hint_four)
    TextView tvHintFour;
    @BindView(R.id.iv_equity)
    ImageView ivEquity;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_vip_class)
    LinearLayout llVipClass;
    @BindView(R.id.ll_select_gold)
    LinearLayout llSelectGold;
    @BindView(R.id.ll_select_silver)
    LinearLayout llSelectSilver;
    @BindView(R.id.ll_select_bronze)
    LinearLayout llSelectBronze;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    private Intent intent;
    private OpenVIPAdapter openVIPAdapter;
    private VIPMarqueAdapter vipMarqueAdapter;
    private LinearLayoutManager linearLayoutManagerMarque;
    private PayWayListAdapter payWayListAdapter;
    /**
     * Built by initPayWayList before the adapter is created. Index 0 is WeChat and index 1 is
     * Alipay, and the pay click relies on that order.
     */
    List<PayWayBean> mPayWayList;
    /**
     * Set by vipCreateOrder from the server reply and reused by every later getUserVipLevel query,
     * so it always names the most recently created order.
     */
    private String pay_id;
    private String vip_level;//上个界面传递过来的vip等级，作为默认选中的vip等级
    private int count = 0;//订单未完成时轮询会员等级接口的次数，超过5次退出页面
    /**
     * Read from the intent, default 1: 1 means opening a membership and 2 means renewing; other
     * values leave the title from the layout.
     */
    private int source;//区分来源
    private IContract.IPresenter iPresenter;
    /**
     * Kept so vipCreateOrder can read back the pay_way chosen at click time.
     */
    private CreateVipOrderBean createVipOrderBean;
    private CommonLoadingDialog loadingDialog;
    /**
     * The three tier lists from getVIPLevelList; selectVIPClass hands one of them to the option
     * adapter and picks its default entry.
     */
    private List<VIPLevelBean.DataBean.EquityBean> golden = null;
    private List<VIPLevelBean.DataBean.EquityBean> silver = null;
    private List<VIPLevelBean.DataBean.EquityBean> green = null;
    /**
     * The option currently shown in the price bar; its id is sent when an order is created.
     */
    private VIPLevelBean.DataBean.EquityBean equityBean = null;
    /**
     * Tag that mHandler matches to recognise the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;


    //接收刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        // Only this exact message text triggers a membership query; any other RefreshEvent is
        // ignored. ThreadMode.MAIN delivers it on the UI thread, so the presenter call starts
        // there.
        if (refreshEvent.getMessage().equals("弹出支付成功弹框")) {
            iPresenter.getUserVipLevel(pay_id);
        }
    }

    @Override
    protected void initView() {
        // The isRegistered check avoids a duplicate-registration error if initView runs again;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        intent = getIntent();
        vip_level = intent.getStringExtra("intent_vipLevel");
        // Setting source here, before any list is built, matters because setBottomValue and the
        // tier clicks read it later.
        source = intent.getIntExtra("intent_source", 1);
        if (source == 1) {
            tvTopTitle.setText("开通会员");
            tvBuyRecord.setVisibility(View.GONE);
        } else if (source == 2) {
            tvTopTitle.setText("续费会员");
            tvBuyRecord.setVisibility(View.VISIBLE);
        }
        initPayWayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            //禁止recyclerview滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayWay.setLayoutManager(linearLayoutManager);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Preselecting index 0 makes WeChat the default payment way.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        payWayListAdapter.setOnItemClick(this);

        LinearLayoutManager linearLayoutManagerVip = new LinearLayoutManager(this);
        linearLayoutManagerVip.setOrientation(RecyclerView.HORIZONTAL);
        rvVip.setLayoutManager(linearLayoutManagerVip);
        // Tier options scroll horizontally; a tap on one comes back through setOnItem.
        openVIPAdapter = new OpenVIPAdapter(this);
        rvVip.setAdapter(openVIPAdapter);
        openVIPAdapter.setOnItemClick(this);

        // The scrolling runnable depends on this field.
        this.linearLayoutManagerMarque = new LinearLayoutManager(this);
        rvMarque.setLayoutManager(this.linearLayoutManagerMarque);
        vipMarqueAdapter = new VIPMarqueAdapter(this);
        rvMarque.setAdapter(vipMarqueAdapter);

        // The presenter is created last, so no reply can arrive before the views and adapters
        // above exist.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        iPresenter.getVIPLevelList();
        // Adds the strike-through flag without dropping the flags already set, so the original
        // price always shows crossed out.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvHintOne.setText("1.会员权益为特殊商品，套餐开通成功后不可退换，敬请谅解。");
        tvHintThree.setText("3.开发不易，您的支付将保证我们持续运营，努力变得更好。");
        tvHintFour.setText("4.在法律允许范围内，本公司对本产品享有最终解释权。");
        // LinkMovementMethod is what lets the ClickableSpan built by showHint receive taps; the
        // transparent highlight stops the tapped text from being tinted.
        tvHintTwo.setMovementMethod(LinkMovementMethod.getInstance());
        tvHintTwo.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    //提示文字样式，末尾“复制”可点击
    private SpannableStringBuilder showHint(String wechat_code) {
        // Builds hint line two with the contact code in a no-underline span and a clickable, blue
        // two-character copy label at the end. For example, with a three-character code the text
        // is 38 + 3 + 1 + 2 = 44 characters long: the code span covers 38 to 41, and the click
        // span covers 42 to 44. Any exception makes it return null, which leaves the TextView
        // empty.
        try {
            String str = "2.扣款成功后会员权益即刻生效，若未即刻生效，请等待30分钟，或者联系微信：" + wechat_code + " 复制";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(str);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The tap puts only the code on the clipboard, not the whole hint.
                    ToastsUtils.toastCenter(OpenVIPActivity.this, "复制成功");
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴版
                    ClipData mClipData = ClipData.newPlainText("copyCode", wechat_code);
                    cm.setPrimaryClip(mClipData);
                }
            };

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4A90E2"));

            // 38 is the length of the fixed prefix before the code, so this span covers exactly
            // the inserted code.
            spannableStringBuilder.setSpan(new NoUnderlineBlueTextSpan(), 38, 38 + wechat_code.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan, str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Routes all bound clicks. For a renewal (source 2), a tier is only selectable when vip_level
     * is 0 or equals that tier (1 bronze, 2 silver, 3 gold). A higher or lower current tier gets a
     * toast, and any other value does nothing. When opening a membership, every tier is
     * selectable.
     */
    @OnClick({R.id.iv_top_turn, R.id.ll_gold, R.id.ll_silver, R.id.ll_bronze, R.id.tv_pay, R.id.tv_buy_record, R.id.tv_error, R.id.ll_safe_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.ll_gold:
                if (source == 2) {
                    if (Integer.parseInt(vip_level) == 0 || Integer.parseInt(vip_level) == 3) {
                        selectVIPClass("3");
                    } else if (Integer.parseInt(vip_level) == 1 || Integer.parseInt(vip_level) == 2) {
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "暂不支持升级会员");
                    }
                } else {
                    selectVIPClass("3");
                }
                break;
            case R.id.ll_silver:
                if (source == 2) {
                    if (Integer.parseInt(vip_level) == 0 || Integer.parseInt(vip_level) == 2) {
                        selectVIPClass("2");
                    } else if (Integer.parseInt(vip_level) == 1) {
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "暂不支持升级会员");
                    } else if (Integer.parseInt(vip_level) == 3) {
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "你已开通过更高级的卡");
                    }
                } else {
                    selectVIPClass("2");
                }
                break;
            case R.id.ll_bronze:
                if (source == 2) {
                    if (Integer.parseInt(vip_level) == 0 || Integer.parseInt(vip_level) == 1) {
                        selectVIPClass("1");
                    } else if (Integer.parseInt(vip_level) == 2 || Integer.parseInt(vip_level) == 3) {
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "你已开通过更高级的卡");
                    }
                } else {
                    selectVIPClass("1");
                }
                break;
            case R.id.tv_pay:
                // Guards run in order: repeated fast taps, no network, then the unchecked
                // agreement box; each returns before any order is made.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                int netWorkState = NetWorkUtil.getNetWorkState(OpenVIPActivity.this);
                if (netWorkState == -1) {
                    ToastsUtils.toastCenter(OpenVIPActivity.this, "请检查当前网络设置");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    ToastsUtils.toastCenter(OpenVIPActivity.this, "请先阅读并同意支付协议");
                    return;
                }
                // Selection 0 is WeChat and maps to pay_way "2"; any other selection is Alipay and
                // maps to "1". vipPayOrder uses the same codes to choose the SDK.
                if (payWayListAdapter.getSelection() == 0) {
                    createVipOrderBean = new CreateVipOrderBean(equityBean.getId(), "2");
                } else {
                    createVipOrderBean = new CreateVipOrderBean(equityBean.getId(), "1");
                }
                Gson gson = new Gson();
                String toJson = gson.toJson(createVipOrderBean);
                LogcatUtil.d("传给后台的json", toJson);
                iPresenter.vipCreateOrder(toJson);
                // The dialog is not cancelable, so it stays up until vipCreateOrder fails,
                // vipPayOrder runs or getError runs.
                loadingDialog.show();
                break;
            case R.id.tv_buy_record:
                Intent intent1 = new Intent(this, BuyRecordActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_error:
                // Retrying the tier list first requires a login, then shows the loading view until
                // getVIPLevelList or getError hides it.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getVIPLevelList();
                break;
            case R.id.ll_safe_deal:
                Intent safeIntent = new Intent(this, H5Activity.class);
                safeIntent.putExtra("intent_protocol_title", "图书支付协议");
                safeIntent.putExtra("intent_source", "protocol");
                startActivity(safeIntent);
                break;
        }
    }

    /**
     * Confirms a payment by asking the server for the user's current level.
     */
    @Override
    public void getUserVipLevel(int code, String message, String myVipLevel, String myVipEndTimeStr, String myVipEndTime, String payStatus, String saikrApiToken) {
        // A non-zero code is ignored here: no dialog, no retry, no finish.
        if (code == 0) {
            if (myVipEndTime.equals("0")) {
                // myVipEndTime "0" means the server does not yet show the purchase. The query is
                // re-sent at once, up to five extra times. count is never reset, so every payment
                // made on this screen shares those five.
                if (count < 5) {
                    count++;
                    iPresenter.getUserVipLevel(pay_id);
                } else {
                    setResult(1, intent);
                    finish();
                }
            } else {
                // On success, the new level and end-time text are saved through LoginUtil before
                // the dialog shows. Closing the dialog returns result 1 with the launching intent,
                // the same as the retry limit above.
                LoginUtil.setMyVipLevel(myVipLevel);
                LoginUtil.setMyVipEndTime(myVipEndTimeStr);
                new VIPSuccessDialog(OpenVIPActivity.this).builder().setCancelable(false)
                        .setLevel(myVipLevel, source, payStatus).clickBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(1, intent);
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * Every failed request ends here: it clears the blocking dialog and the loading view, then
     * shows the error text.
     */
    @Override
    public void getError(String error) {
        loadingDialog.cancel();
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        ToastsUtils.toastCenter(OpenVIPActivity.this, error);
    }

    /**
     * Handles the tier list reply. On success it stores all three lists before selectVIPClass
     * reads them, fills the copy hint and starts the marquee only when there are buyers to show.
     * On failure it shows the error view with the server message.
     */
    @Override
    public void getVIPLevelList(int code, String message, List<VIPLevelBean.DataBean.EquityBean> golden, List<VIPLevelBean.DataBean.EquityBean> silver, List<VIPLevelBean.DataBean.EquityBean> green, List<VIPLevelBean.DataBean.VipUserListBean> vipUserList, String wechatCode) {
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.golden = golden;
            this.silver = silver;
            this.green = green;
            tvHintTwo.setText(showHint(wechatCode));
            // The tier passed in by the caller picks the initial tab; "0" selects gold, as in
            // selectVIPClass.
            selectVIPClass(vip_level);
            if (vipUserList.size() == 0) {
                rvMarque.setVisibility(View.GONE);
            } else {
                rvMarque.setVisibility(View.VISIBLE);
                vipMarqueAdapter.setNewData(vipUserList);
                mScroller = new LinearSmoothScroller(this) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel. For example, at density 2 this gives 7
                        // ms per pixel, so a 100-pixel row takes about 0.7 s, well inside the 2.5
                        // s step.
                        return 14f / displayMetrics.density;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        // Aligns the target row with the top of the list, so each step shows the
                        // next buyer at the top.
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                handler.postDelayed(runnable, 2500);//每2.5秒执行一次runnable.
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(OpenVIPActivity.this, message);
        }
    }

    /**
     * Part of IContract.IView; nothing on this screen asks for buy records, so the body is left
     * empty.
     */
    @Override
    public void getBuyRecord(int code, String message, List<BuyRecordBean.DataBean.ListBean> list) {

    }

    /**
     * Created in getVIPLevelList before the runnable is first posted; the runnable uses it on
     * every step.
     */
    private LinearSmoothScroller mScroller;
    private Handler handler = new Handler();
    /**
     * Advances the marquee by one row per tick, targeting the row after the first visible one,
     * then re-posts itself every 2.5 s until onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int curPosition = linearLayoutManagerMarque.findFirstVisibleItemPosition();
            mScroller.setTargetPosition(curPosition + 1);
            rvMarque.getLayoutManager().startSmoothScroll(mScroller);
            handler.postDelayed(this, 2500);// 2.5秒后再次执行
        }
    };

    /**
     * Part of IContract.IView; this screen does not ask for renewal rules, so the body is left
     * empty.
     */
    @Override
    public void renewVip(int code, String message, RenewVipBean.DataBean.LevelBean level, List<RenewVipBean.DataBean.RulesBean> rules, String myVipLevel, String myVipEndTimeStr, String myVipEndTime) {

    }

    /**
     * The second step of paying: with the order id saved in pay_id, it asks the presenter for the
     * payment data of the way chosen at click time. On failure it drops the blocking dialog and
     * shows the message.
     */
    @Override
    public void vipCreateOrder(int code, String message, String payId) {
        if (code == 0) {
            this.pay_id = payId;
            String pay_way = createVipOrderBean.getPay_way();
            iPresenter.vipPayOrder(pay_way, payId);
        } else {
            loadingDialog.cancel();
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * The dialog is cancelled first in every branch. payType "1" hands the order string to Alipay,
     * "2" hands the signed fields to WeChat, and any other value does nothing further.
     */
    @Override
    public void vipPayOrder(int code, String message, String alipayOrder, String payId, WeChatBean wxpayOrder, String payType) {
        loadingDialog.cancel();
        if (code == 0) {
            if (code == 0) {
                if (payType.equals("1")) {
                    aliPay(alipayOrder);
                } else if (payType.equals("2")) {
                    weChatPay(wxpayOrder);
                }
            } else {
                ToastsUtils.toastCenter(this, message);
            }
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }


    /**
     * A tap in the payment-way list only moves the selection; the pay click reads it later.
     */
    @Override
    public void setOnDialogItem(View view, int position) {
        payWayListAdapter.setSelection(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the self-reposting marquee runnable from running after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化支付方式列表
     */
    private void initPayWayList() {
        // The order of these two entries fixes the index-to-pay_way mapping used in the pay click.
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }

    /**
     * 微信支付
     *
     * @param weChatBean
     */
    private void weChatPay(WeChatBean weChatBean) {
        // Marks the current purchase kind as "vip" in LoginUtil before leaving for WeChat; the
        // Alipay path sets the same value when its result arrives.
        LoginUtil.setBuyLessonOrBookOrQuestion("vip");
        // Every request field is copied straight from the server's reply, so the signature is
        // checked against exactly the values the server signed.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, weChatBean.getAppid(), false);
        api.registerApp(weChatBean.getAppid());
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackage1();
        request.nonceStr = weChatBean.getNoncestr();
        request.timeStamp = weChatBean.getTimestamp();
        request.sign = weChatBean.getSign();
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the payment UI returns, so it runs on a new thread. The result map is
     * wrapped in a Message and sent to mHandler, which handles it on the main thread, where views
     * and the presenter are used.
     */
    private void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OpenVIPActivity.this);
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

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on that
     * thread. Only SDK_PAY_FLAG messages are handled, and only status "9000" goes on to the server
     * check; every other status just shows a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LoginUtil.setBuyLessonOrBookOrQuestion("vip");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询会员等级确认支付结果
                        iPresenter.getUserVipLevel(pay_id);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // 网络连接出错
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        // 重复请求
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "重复请求");
                    } else {
                        // 支付失败
                        ToastsUtils.toastCenter(OpenVIPActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The null check lets this run even when the loading view is not bound.
     */
    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * Same null guard for the error view.
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_open_vip;
    }

    /**
     * A tap on a tier option in OpenVIPAdapter only refreshes the price bar, which also makes that
     * option the one the pay click orders.
     */
    @Override
    public void setOnItem(VIPLevelBean.DataBean.EquityBean equityBean) {
        setBottomValue(equityBean);
    }

    /**
     * Fills the bottom bar for one option and makes it the current equityBean. Levels "3" and "0"
     * use the gold colours, "2" silver and "1" bronze. A null option returns early, leaving the
     * previous selection and bar unchanged. The price is shown as given, and the original price
     * gets a "¥" prefix.
     */
    private void setBottomValue(VIPLevelBean.DataBean.EquityBean equityBean) {
        if (equityBean == null) {
            return;
        }
        this.equityBean = equityBean;
        if (equityBean.getVip_level().equals("3") || equityBean.getVip_level().equals("0")) {
            //黄金会员
            rlPrice.setBackgroundResource(R.drawable.bg_border22_gold);
            tvPriceText.setTextColor(Color.parseColor("#441D00"));
            tvPrice.setTextColor(Color.parseColor("#441D00"));
            tvOriginPrice.setTextColor(Color.parseColor("#927D6E"));
            tvPay.setTextColor(Color.parseColor("#F5D9AB"));
        } else if (equityBean.getVip_level().equals("2")) {
            //白银会员
            rlPrice.setBackgroundResource(R.drawable.bg_border22_silver);
            tvPriceText.setTextColor(Color.parseColor("#303C53"));
            tvPrice.setTextColor(Color.parseColor("#303C53"));
            tvOriginPrice.setTextColor(Color.parseColor("#7487BF"));
            tvPay.setTextColor(Color.parseColor("#DCE5FF"));
        } else if (equityBean.getVip_level().equals("1")) {
            //青铜会员
            rlPrice.setBackgroundResource(R.drawable.bg_border22_bronze);
            tvPriceText.setTextColor(Color.parseColor("#005D3E"));
            tvPrice.setTextColor(Color.parseColor("#005D3E"));
            tvOriginPrice.setTextColor(Color.parseColor("#3EAC88"));
            tvPay.setTextColor(Color.parseColor("#C7FBF9"));
        }
        if (source == 1) {
            tvPay.setText("立即开通");
        } else if (source == 2) {
            tvPay.setText("立即续费");
        }
        Glide.with(OpenVIPActivity.this).load(equityBean.getRights_url()).into(this.ivEquity);
        tvPrice.setText(equityBean.getPrice());
        tvOriginPrice.setText("¥" + equityBean.getFix_price());
    }

    /**
     * Switches the tier tab. It sets the header colour, shows only the matching selection marker,
     * loads that tier's list into the option adapter and fills the price bar with its default
     * option. An unknown tier string changes nothing in the header or list and passes null, so the
     * bar also stays unchanged.
     */
    private void selectVIPClass(String vip) {
        VIPLevelBean.DataBean.EquityBean selectEquity = null;
        if (vip.equals("3") || vip.equals("0")) {
            //黄金会员
            llVipClass.setBackgroundColor(Color.parseColor("#513413"));
            llSelectGold.setVisibility(View.VISIBLE);
            llSelectSilver.setVisibility(View.GONE);
            llSelectBronze.setVisibility(View.GONE);
            openVIPAdapter.setNewData(golden);
            selectEquity = getSelectEquity(golden);
        } else if (vip.equals("2")) {
            //白银会员
            llVipClass.setBackgroundColor(Color.parseColor("#1B2F55"));
            llSelectGold.setVisibility(View.GONE);
            llSelectSilver.setVisibility(View.VISIBLE);
            llSelectBronze.setVisibility(View.GONE);
            openVIPAdapter.setNewData(silver);
            selectEquity = getSelectEquity(silver);
        } else if (vip.equals("1")) {
            //青铜会员
            llVipClass.setBackgroundColor(Color.parseColor("#0B3D37"));
            llSelectGold.setVisibility(View.GONE);
            llSelectSilver.setVisibility(View.GONE);
            llSelectBronze.setVisibility(View.VISIBLE);
            openVIPAdapter.setNewData(green);
            selectEquity = getSelectEquity(green);
        }
        setBottomValue(selectEquity);
    }

    /**
     * Picks the option to preselect: the first entry whose is_default is 1, otherwise the first
     * entry. It returns null for an empty list. For example, in [a(0), b(1), c(1)] it returns b.
     */
    public VIPLevelBean.DataBean.EquityBean getSelectEquity(List<VIPLevelBean.DataBean.EquityBean> myEquityList) {
        VIPLevelBean.DataBean.EquityBean selectEquityBean = null;
        for (int i = 0; i < myEquityList.size(); i++) {
            if (myEquityList.get(i).getIs_default() == 1) {
                selectEquityBean = myEquityList.get(i);
                return selectEquityBean;
            }
        }
        if (myEquityList.size() > 0) {
            selectEquityBean = myEquityList.get(0);
            return selectEquityBean;
        }
        return selectEquityBean;
    }


}
