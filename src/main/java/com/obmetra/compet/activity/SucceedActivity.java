/*
 * Shows the result of a contest sign-up for the contest id passed as "c_id", and lets the user pay
 * any fee or go back to sign-up. loadData fetches the team and fee details into teamNum on
 * initView and on every onResume, and the pay button's label and clickability follow from those
 * values. The pay button opens a full-screen popup whose WeChat and Alipay items call
 * loadOrderData. The order response's pay_type then picks either aliPay, which runs the Alipay SDK
 * on its own thread and reports back through mHandler, or weChatPay. The other button calls
 * getContest, which opens either an H5 sign-up page or a contest selector, depending on the
 * response.
 */
package com.obmetra.compet.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SelecterAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Order;
import com.obmetra.compet.model.TeamNum;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.payutils.PayResult;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名成功
 */
@SuppressLint("HandlerLeak")
public class SucceedActivity extends BaseActivity implements View.OnClickListener {
    private Button mBtPay;
    private TextView mBtView;
    private TextView mTvMoney;
    private TextView mTvTeamNum;
    private MainNaviTitleBar mainNaviTitleBar;
    private String c_id;
    /**
     * Stays null until the first loadData response arrives. The return button checks it, but the
     * pay paths dereference it directly.
     */
    private TeamNum teamNum;
    private Gson gson;
    private String remark;
    private String order_number;
    private String pay_fee;
    private String notice_url;
    private PopupWindow mSharePopupWindow;

    private LinearLayout mLlWeixinPay, mLlAliPay;
    private ImageView mIvClose;
    private LinearLayout llSucceed;
    /**
     * Reused by getContest: it is cleared and refilled from each "contests" response, then sent as
     * the "select" extra.
     */
    private ArrayList<SelecterAdapter.SelectData> list = new ArrayList<>();
    /**
     * Read from the "gone" extra. When true, the sign-up success block is hidden.
     */
    private boolean gone = false;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_succeed;
    }

    @Override
    protected void initView() {
        c_id = getIntent().getStringExtra("c_id");
        gone = getIntent().getBooleanExtra("gone", false);

        gson = new Gson();
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("竞赛报名");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llSucceed = (LinearLayout) findViewById(R.id.ll_succ);
        if (gone) {
            llSucceed.setVisibility(View.GONE);
        }

        mBtPay = (Button) findViewById(R.id.bt_commit);
        mBtPay.setOnClickListener(this);

        mBtView = (TextView) findViewById(R.id.bt_cancle);
        mBtView.setOnClickListener(this);

        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvTeamNum = (TextView) findViewById(R.id.tv_temNum);
        // onResume also calls loadData, so the fee state is fetched again each time this screen
        // returns to the foreground.
        loadData(c_id);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // One handler serves both the two activity buttons and the popup's close, WeChat and
        // Alipay views, because showShareWindow registers this activity as their click listener.
        switch (view.getId()) {
            case R.id.bt_commit: // 立即缴费
                showShareWindow();
                break;
            case R.id.bt_cancle://返回报名页面
                if (teamNum == null) {
                    ToastsUtils.toast(this, "请刷新后重试");
                    break;
                }
                getContest(teamNum.getContest_id());
                break;

             case R.id.close:
                 if (mSharePopupWindow.isShowing() && mSharePopupWindow != null) {
                     mSharePopupWindow.dismiss();
                 }
                 break;
                 case R.id.weixin_pay://微信支付
                     if (mSharePopupWindow.isShowing() && mSharePopupWindow != null) {
                         mSharePopupWindow.dismiss();
                     }
                     // loadOrderData sends the team id as the order's team, so the WeChat path
                     // requires it to be non-empty.
                     if(!TextUtils.isEmpty(teamNum.getTeam_id())) {
                         loadOrderData("2");
                     } else {
                         ToastsUtils.toast(this, "请刷新后重试");
                     }
                     break;
                 case R.id.al_pay://支付宝
                     // "1" here and "2" for WeChat are the pay_way values sent to the server. The
                     // server's pay_type in the reply uses the same values to pick the SDK.
                     loadOrderData("1");
                     if (mSharePopupWindow.isShowing() && mSharePopupWindow != null) {
                         mSharePopupWindow.dismiss();
                     }
                     break;
         }
    }

    /**
     * The response may carry "apply_url", "contests" or both. If both are present, the H5 page is
     * started first and the selector second.
     */
    private void getContest(final String contest_id) {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("contest_id", contest_id);
        String url = HttpUtil.getRequestURL("myc/", "gau?", params);
        HttpAsyncTask task = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response.has("apply_url")) {
                    Intent intent = new Intent();
                    intent.setClass(SucceedActivity.this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                    intent.putExtra("h5", response.getString("apply_url"));
                    intent.putExtra("c_id", teamNum.getContest_id());
                    startActivity(intent);//报名页
                }
                if (response.has("contests")) {
                    // Like the search list, the value is read as text and parsed again, so either
                    // an array or an encoded string works.
                    JSONArray jsonObject = new JSONArray(response.getString("contests"));
                    list.clear();
                    for (int i = 0; i < jsonObject.length(); i++) {
                        SelecterAdapter.SelectData selectData = new SelecterAdapter.SelectData();
                        JSONObject item = jsonObject.getJSONObject(i);
                        selectData.contest_id = item.getString("contest_id");
                        selectData.contest_name = item.getString("contest_name");
                        list.add(selectData);
                    }
                    Intent intent = new Intent();
                    intent.setClass(SucceedActivity.this, ContestSelectorActivity.class);
                    intent.putExtra("select", list);
                    startActivity(intent);
                }
            }

            @Override
            public void onRequestFailed(int statusCode, String msg) {
            }

            @Override
            public void onRequestException(Exception e) {
            }
        });
        task.execute();
    }

    /**
     * Maps the whole response onto TeamNum with Gson and sets the pay button. Fee "0" hides the
     * button. Otherwise is_fee "1" shows a paid, unclickable label, is_app_pay "1" enables in-app
     * payment, and any other case points the user to the PC site. For example, fee "50", is_fee
     * "0" and is_app_pay "1" gives a clickable "立即缴费". The fee is compared as a string, so "0.00"
     * is not treated as zero.
     */
    private void loadData(String c_id) {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("c_id", c_id);
        String url = HttpUtil.getRequestURL("myc/", "mei?", params);
        Log.d("哈哈哈SuccessActivity", url);
        HttpAsyncTask task = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if(response == null) {
                    return;
                }

                teamNum = gson.fromJson(response.toString(), TeamNum.class);
                mTvTeamNum.setText(teamNum.getTeam_number());
                mTvMoney.setText(teamNum.getFee());
                if ("0".equals(teamNum.getFee())) {

                    mBtPay.setVisibility(View.INVISIBLE);
                } else {
                    mBtPay.setVisibility(View.VISIBLE);
                    if("1".equals(teamNum.getIs_fee())) {
                        mBtPay.setText("已缴费");
                        mBtPay.setClickable(false);
                    } else if("1".equals(teamNum.getIs_app_pay())) {
                        mBtPay.setText("立即缴费");
                        mBtPay.setClickable(true);
                    } else {
                        mBtPay.setText("请登录PC端交费");
                        mBtPay.setClickable(false);
                    }
                }
               // Copies the order details only when the response includes an order. Otherwise the
               // previous values stay.
               Order mOrder= teamNum.getOrder();
                if( mOrder!= null){
                    remark=mOrder.getRemark();
                    order_number=mOrder.getOrder_number();
                    pay_fee=mOrder.getPay_fee();
                    notice_url=mOrder.getNotice_url();
                }
            }

            @Override
            public void onRequestFailed(int statusCode, String msg) {
            }

            @Override
            public void onRequestException(Exception e) {
            }
        });
        task.execute();

    }

    /**
     * Each call inflates a new popup and replaces mSharePopupWindow and the three popup view
     * fields. llSucceed only supplies the window to show over, since the popup fills the whole
     * screen.
     */
    private void showShareWindow() {
        View view = getLayoutInflater().inflate(R.layout.pay_pop_layout, null);
        mIvClose = (ImageView) view.findViewById(R.id.close);
        mIvClose.setOnClickListener(this);
        mLlWeixinPay = (LinearLayout) view.findViewById(R.id.weixin_pay);
        mLlWeixinPay.setOnClickListener(this);
        mLlAliPay = (LinearLayout) view.findViewById(R.id.al_pay);
        mLlAliPay.setOnClickListener(this);

        mSharePopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mSharePopupWindow.showAtLocation(llSucceed, Gravity.CLIP_VERTICAL, 0, 0);//指定位置
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the activity's main thread. This lets results from the payment thread show toasts and call
     * finish.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    //返回的结果信息
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastsUtils.toast(SucceedActivity.this, "支付成功");
                        finish();
                        loadData(c_id);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastsUtils.toast(SucceedActivity.this, "支付结果确认中");
                    } else {
                        ToastsUtils.toast(SucceedActivity.this, "支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastsUtils.toast(SucceedActivity.this, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler as an SDK_PAY_FLAG message.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SucceedActivity.this);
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
    protected void onResume() {
        super.onResume();
        loadData(c_id);
    }

    /**
     * Needs teamNum to be loaded already, because teamNum.getTeam_id() is dereferenced before any
     * request is sent. Network errors show a failure toast.
     */
    private void loadOrderData(String pay_way) {

        RetrofitUtil.getInstance().payCompeteAndActive(com.obmetra.compet.api.ApiConstants.BASE_API_URL, "1", pay_way, teamNum.getTeam_id(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("哈哈哈竞赛活动支付P", s);
                // An empty body, a non-zero code, or a pay_type other than "1" or "2" all end
                // without any message to the user. A JSONException is only printed.
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        if (code == 0) {
                            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                            String pay_id = dataJSONObject.getString("pay_id");
                            String pay_type = dataJSONObject.getString("pay_type");
                            if (pay_type.equals("1")) {
                                String alipay_order = dataJSONObject.getString("alipay_order");
                                aliPay(alipay_order);
                            } else if (pay_type.equals("2")) {
                                JSONObject wxpay_order = dataJSONObject.getJSONObject("wxpay_order");
                                String appid = wxpay_order.getString("appid");
                                String partnerid = wxpay_order.getString("partnerid");
                                String prepayid = wxpay_order.getString("prepayid");
                                String aPackage = wxpay_order.getString("package");
                                String noncestr = wxpay_order.getString("noncestr");
                                String timestamp = wxpay_order.getString("timestamp");
                                String sign = wxpay_order.getString("sign");
                                // The constructor takes the fields in the order appid, partnerid,
                                // prepayid, package, noncestr, timestamp, sign.
                                WeChatBean weChatBean = new WeChatBean(appid, partnerid, prepayid, aPackage, noncestr, timestamp, sign);
                                weChatPay(weChatBean);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastsUtils.toast(SucceedActivity.this, "支付失败");
            }
        });
    }

    /**
     * Records "other" through LoginUtil before launching WeChat. It then registers the app id and
     * copies each bean field into a PayReq. The payment result does not come back to this method;
     * sendReq only hands the request to WeChat.
     */
    private void weChatPay(WeChatBean weChatBean) {
        LoginUtil.setBuyLessonOrBookOrQuestion("other");
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatBean.getAppid(), false);
        api.registerApp(weChatBean.getAppid());
        PayReq req = new PayReq();//构造Req.（支付请求）
        req.appId = weChatBean.getAppid();
        req.partnerId = weChatBean.getPartnerid();
        req.prepayId = weChatBean.getPrepayid();
        req.packageValue = weChatBean.getPackage1();
        req.nonceStr = weChatBean.getNoncestr();
        req.timeStamp = weChatBean.getTimestamp();
        req.sign = weChatBean.getSign();
        //拉起微信支付
        api.sendReq(req);

    }
}
