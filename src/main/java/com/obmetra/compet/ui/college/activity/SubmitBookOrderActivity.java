/*
 * Shows the order-confirmation page for books from an intent list, submits the order, and hands
 * the returned payment data to the WeChat or Alipay SDK. initView reads the book detail bean and
 * the source extras from the launching intent. It builds the order item list, decides whether the
 * shipping-address block is shown, and sets up non-scrolling lists for books and pay methods. An
 * address chosen in EditPositionActivity comes back through onActivityResult, which recomputes the
 * express fee and the total. Submitting validates the form, sets isCreatingOrder and calls the
 * presenter, whose bookCreateOrder reply either starts a payment, shows an out-of-stock dialog or
 * toasts the message. Alipay runs on a worker thread and reports back through mHandler, and an
 * ActivityFinishEvent posted on EventBus can close the page.
 */
package com.obmetra.compet.ui.college.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookCreateOrderBean;
import com.obmetra.compet.ui.college.entity.BookCreateOrderChildBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.NotGoodMuliDialog;
import com.obmetra.compet.ui.college.view.NotGoodSingleDialog;
import com.obmetra.compet.ui.enter.evententity.ActivityFinishEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.enter.view.NetWorkUtil;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.mine.adapter.BookSubmitOrPayOrderAdapter;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.payutils.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:意向列表中的图书支付页面
 */
public class SubmitBookOrderActivity extends BaseActivity implements BookSubmitOrPayOrderAdapter.onItem,
        IContract.IView, PayWayListAdapter.onDialogItem {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.rv_bookList)
    RecyclerView rvBookList;
    @BindView(R.id.tv_addPosition)
    TextView tvAddPosition;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    @BindView(R.id.ll_position)
    LinearLayout ll_position;
    @BindView(R.id.tv_address_describe)
    TextView tvAddressDescribe;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_editPosition)
    TextView tvEditPosition;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_express_fee)
    RelativeLayout llExpressFee;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    /**
     * Presenter created in initView; its network replies arrive through the IView callbacks below,
     * of which only getError and bookCreateOrder do any work here.
     */
    private IContract.IPresenter iPresenter;
    private BookSubmitOrPayOrderAdapter orderBookDetailAdapter;
    /**
     * Read from the intent in initView and used by almost every method, including the fee and
     * address checks, so it must be set before any of them runs.
     */
    private BookDetailInfoBean bookDetailInfoBean;
    private Intent intent;
    /**
     * Source tag from the intent: "1" turns on the required-remark rule and the custom remark
     * hint, and "2" adds apply_id to the order JSON.
     */
    private String from;
    private CommonLoadingDialog loadingDialog;
    /**
     * Message "what" value the Alipay worker thread sends; mHandler only acts on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Opaque value from the intent, copied unchanged into the order JSON by initCreateOrder.
     */
    private String ces;
    private String apply_id = "";
    /**
     * When the intent passes false, the edit link stays hidden even if an address is shown.
     */
    private boolean addressEdit = true;
    /**
     * Pay options in display order; the submit handler treats position 0 as WeChat and any other
     * position as Alipay, so the order in initPayWayList matters.
     */
    List<PayWayBean> mPayWayList;
    private PayWayListAdapter payWayListAdapter;
    /**
     * Currently chosen address; null means none, which makes calcTotalExpressFee return 0 and
     * blocks submit whenever the address block is needed.
     */
    private AddressBean addressBean;
    /**
     * 意向列表的集合
     */
    private List<ShoppingCarBean> intentList;
    /**
     * Request payload items, one goodsId and count per intentList entry in the same order.
     */
    List<BookCreateOrderChildBean> orderList;
    /**
     * Set just before the create-order request so a second tap cannot send another one while it is
     * pending.
     */
    private boolean isCreatingOrder = false;

    //EventBus在接收事件的地方很简单 . 只需要重写onMessageEvent 方法. 然后用Subscribe注解 . 其中可以指定Subscribe方
    //法运行在哪个线程， 如果是POSTING , 则和post投递事件的地方保持在同一个线程, 如果是MAIN则为主线程。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityFinishEvent event) {
        // Only an event carrying exactly this string closes the page; any other
        // ActivityFinishEvent is ignored.
        if (event.getString().equals("销毁支付页面")) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without it EventBus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().register(this);

        iPresenter = new PresenterImpl(this);
        tv_top_title.setText("提交订单");
        // Not cancelable, so the user cannot dismiss it while the order request runs; closeDialog
        // hides it when a reply or error arrives.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        // Must run before payWayListAdapter is built further down, since that adapter is given
        // mPayWayList.
        initPayWayList();//初始化支付方式布局数据
        intent = getIntent();
        bookDetailInfoBean = (BookDetailInfoBean) intent.getSerializableExtra("intent_book_detail_bean");
        from = intent.getStringExtra("intent_source");
        ces = intent.getStringExtra("intent_ces");
        // Depends on bookDetailInfoBean being assigned on the line above; with a null bean
        // shouldHideAddress returns false and the block would show.
        if (shouldHideAddress()) {
            ll_address.setVisibility(View.GONE);//地址的布局
        } else {
            ll_address.setVisibility(View.VISIBLE);//地址的布局
        }
        // apply_id stays "" unless the source is "2", and only then is it put into the order JSON.
        if (from.equals("2")) {
            apply_id = intent.getStringExtra("intent_apply_id");
        }
        addressEdit = intent.getBooleanExtra("addressEdit", true);
        intentList = bookDetailInfoBean.getIntentList();
        orderList = new ArrayList<>();
        // Builds orderList parallel to intentList; e.g. items (goods A, count 2) and (goods B,
        // count 1) give two child beans with those same ids and counts.
        for (int i = 0; i < intentList.size(); i++) {
            orderList.add(new BookCreateOrderChildBean(intentList.get(i).getGoodsId(), intentList.get(i).getCount()));
        }
        tvAddressDescribe.setText("收货人信息（必填）");
        // A server-supplied address is shown and stored in addressBean so the fee calculation can
        // use its province and submit is not blocked.
        if (bookDetailInfoBean.isHaveAddress()) {
            tvAddPosition.setVisibility(View.GONE);
            ll_position.setVisibility(View.VISIBLE);
            tvEditPosition.setVisibility(View.VISIBLE);
            tvNameAndTel.setText(StringUtils.cutString(bookDetailInfoBean.getAddressBean().getUser_name()) + "  " +
                    bookDetailInfoBean.getAddressBean().getTel());
            // The "|" separators are stripped for display, e.g. "A|B|C" is shown as "ABC".
            tvPosition.setText(bookDetailInfoBean.getAddressBean().getAddress().replace("|", ""));
            addressBean = bookDetailInfoBean.getAddressBean();
        } else {
            tvAddPosition.setVisibility(View.VISIBLE);
            ll_position.setVisibility(View.GONE);
            tvEditPosition.setVisibility(View.GONE);
        }
        // Runs after the address branch so it overrides the edit link's visibility set there.
        if (!addressEdit) {
            tvEditPosition.setVisibility(View.GONE);
        }

        // Must follow the addressBean assignment above, otherwise the fee is computed as 0.
        refreshExpressFee();//刷新邮费与订单金额

        // For source "1" the remark hint comes from the server, and a required remark gets a red
        // asterisk via Html; the submit handler enforces the same rule.
        if (from.equals("1")) {
            etRemark.setHint(bookDetailInfoBean.getUser_words_tips());
            if (bookDetailInfoBean.getIs_user_words_require() == 1) {
                tvRemark.setText(Html.fromHtml("订单备注<font color='#FF2424'>*</font>"));
            } else {
                tvRemark.setText("订单备注");
            }
        } else {
            etRemark.setHint("选填，请按商品说明备注，付款后商家可见");
            tvRemark.setText("订单备注");
        }

        // Disables vertical scrolling on the list's layout manager so the book list does not
        // scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBookList.setLayoutManager(layoutManager);
        LogcatUtil.d("提交订单列表", "bookDetailInfoBean.getIntentList().size():" + bookDetailInfoBean.getIntentList().size());
        // The adapter is given the same intentList instance that orderList was built from.
        orderBookDetailAdapter = new BookSubmitOrPayOrderAdapter(this, intentList);
        rvBookList.setAdapter(orderBookDetailAdapter);
        orderBookDetailAdapter.setOnItemClick(this);

        LinearLayoutManager payWayLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayWay.setLayoutManager(payWayLayoutManager);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Preselects position 0, which the submit handler maps to WeChat pay.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        payWayListAdapter.setOnItemClick(this);
    }

    /**
     * Recomputes only the amount line; the express-fee row keeps the visibility set by
     * refreshExpressFee in initView.
     */
    @Override
    protected void initData() {
        // 初次进入页面根据实际页面数据状态再次计算并刷新总价，邮费和最终订单金额
        refreshOrderAmount();
    }

    /**
     * Shows the fee row only for a positive fee, formatted to two decimals, e.g. 12 becomes
     * "¥12.00", then refreshes the order total so both lines agree.
     */
    private void refreshExpressFee() {
        double totalExpressFee = calcTotalExpressFee();
        if (totalExpressFee > 0) {
            llExpressFee.setVisibility(View.VISIBLE);
            tvExpressFee.setText("¥" + String.format(Locale.CHINA, "%.2f", totalExpressFee));
        } else {
            llExpressFee.setVisibility(View.GONE);
        }
        refreshOrderAmount();
    }

    /**
     * Total is the parsed totalPrice plus the express fee; a null, empty or unparsable price
     * counts as 0, so e.g. "35.5" with fee 10 shows "¥45.50" and a bad price with fee 10 shows
     * "¥10.00".
     */
    private void refreshOrderAmount() {
        double total = 0;
        try {
            if (bookDetailInfoBean.getTotalPrice() != null && !bookDetailInfoBean.getTotalPrice().isEmpty()) {
                total = Double.parseDouble(bookDetailInfoBean.getTotalPrice());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        total += calcTotalExpressFee();
        tvOrderAmount.setText("¥" + String.format(Locale.CHINA, "%.2f", total));
    }

    /**
     * Returns 0 when no address is needed or none is chosen; otherwise it sums per-item fees from
     * the intent list, or falls back to the book-level fee when that list is null or empty.
     */
    private double calcTotalExpressFee() {
        if (shouldHideAddress() || addressBean == null) return 0;
        String province = addressBean.getProvince();
        if (province == null || province.isEmpty()) return 0;
        List<ShoppingCarBean> intentList = bookDetailInfoBean.getIntentList();
        if (intentList != null && !intentList.isEmpty()) {
            double sum = 0;
            for (ShoppingCarBean bean : intentList) {
                // Items that are null or not shipped add nothing.
                if (bean == null || !bean.needShipments()) continue;
                int flag = bean.getIs_need_express_fee();
                List<String> expressAddressList = bean.getExpress_address();
                int fee = bean.getExpress_fee();
                // A single-item list whose item has no fee flag and no region list inherits the
                // book-level flag, regions and fee, but only when the book-level flag is 1.
                if (flag == 0 && (expressAddressList == null || expressAddressList.isEmpty())
                        && bookDetailInfoBean.getIs_need_express_fee() == 1 && intentList.size() == 1) {
                    flag = bookDetailInfoBean.getIs_need_express_fee();
                    expressAddressList = bookDetailInfoBean.getExpress_address();
                    fee = bookDetailInfoBean.getExpress_fee();
                }
                // A fee applies only when the flag is 1 and the chosen province matches one of the
                // listed regions.
                if (flag == 1 && isExpressFeeProvince(province, expressAddressList)) {
                    int count = bean.getCount();
                    // A count of 0 or less is charged as 1; e.g. fee 8 and count 3 add 24, and fee
                    // 8 with count 0 adds 8.
                    int buyCount = count > 0 ? count : 1;
                    sum += fee * buyCount;
                }
            }
            return sum;
        }
        // Reached only when the intent list is null or empty; uses the book-level shipping flag,
        // fee flag and region list.
        if (!bookDetailInfoBean.needShipments() || bookDetailInfoBean.getIs_need_express_fee() != 1) return 0;
        if (!isExpressFeeProvince(province, bookDetailInfoBean.getExpress_address())) return 0;
        // Same rule as per item: e.g. fee 6 with buy count 2 returns 12, and a buy count of 0 is
        // treated as 1.
        int buyCount = bookDetailInfoBean.getBuyCount() > 0 ? bookDetailInfoBean.getBuyCount() : 1;
        return bookDetailInfoBean.getExpress_fee() * buyCount;
    }

    /**
     * The address block is hidden for goods type 2 or a book that is not shipped. Otherwise it is
     * shown when the intent list is missing or empty, or when any item in it needs shipping.
     */
    private boolean shouldHideAddress() {
        if (bookDetailInfoBean == null) return false;
        if (bookDetailInfoBean.getGoods_type() == 2 || !bookDetailInfoBean.needShipments()) return true;
        List<ShoppingCarBean> intentList = bookDetailInfoBean.getIntentList();
        if (intentList == null || intentList.isEmpty()) return false;
        for (ShoppingCarBean bean : intentList) {
            if (bean != null && bean.needShipments()) return false;
        }
        return true;
    }

    /**
     * Matches when the province equals an entry or either string contains the other, e.g.
     * "Guangdong Province" matches "Guangdong"; null or empty entries are skipped and a null list
     * never matches.
     */
    private boolean isExpressFeeProvince(String province, List<String> expressAddressList) {
        if (province == null || province.isEmpty() || expressAddressList == null) return false;
        for (String item : expressAddressList) {
            if (item == null || item.isEmpty()) continue;
            if (province.equals(item) || province.contains(item) || item.contains(province)) return true;
        }
        return false;
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_editPosition, R.id.tv_addPosition, R.id.tv_submitOrder, R.id.tv_cancel, R.id
            .ll_safe_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_editPosition:
                // Debounces rapid taps so only one address page opens.
                if (NoFastClickUtils.isFastClick()) return;
                Intent intentEdit = new Intent(SubmitBookOrderActivity.this, EditPositionActivity.class);
                // judgeCode "1" opens the editor with the current address and "2" opens it empty;
                // both use request code 1, which onActivityResult checks.
                intentEdit.putExtra("intent_address", addressBean);
                intentEdit.putExtra("intent_judgeCode", "1");
                intentEdit.putExtra("intent_source", "图书地址");
                startActivityForResult(intentEdit, 1);
                break;
            case R.id.tv_addPosition:
                if (NoFastClickUtils.isFastClick()) return;
                Intent intentAdd = new Intent(SubmitBookOrderActivity.this, EditPositionActivity.class);
                intentAdd.putExtra("intent_judgeCode", "2");
                intentAdd.putExtra("intent_source", "图书地址");
                startActivityForResult(intentAdd, 1);
                break;
            case R.id.tv_submitOrder:
                // isCreatingOrder is cleared by a non-200 reply in bookCreateOrder or by getError. After a
                // 200 reply, this button stays inert for the life of the page.
                if (isCreatingOrder || NoFastClickUtils.isFastClick()) return;
                // A state of -1 from NetWorkUtil is treated as no network.
                if (NetWorkUtil.getNetWorkState(this) == -1) {
                    ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "请检查当前网络设置");
                    return;
                }
                // Checks run in order: network, address, required remark, agreement; the first
                // failure toasts and returns before isCreatingOrder is set.
                if (!shouldHideAddress() && addressBean == null) {
                    ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "请先添加收货地址");
                    return;
                }
                if (from.equals("1") && bookDetailInfoBean.getIs_user_words_require() == 1) {
                    if (etRemark.getText().toString().trim().equals("")) {
                        ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "请先填写订单备注");
                        return;
                    }
                }
                if (!cbAgree.isChecked()) {
                    ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "请先阅读并同意支付协议");
                    return;
                }
                //支付中禁止重复点击
                isCreatingOrder = true;
                // Selection 0 sends pay type "2" both inside the JSON and as the separate
                // argument, otherwise "1"; the reply echoes it back so bookCreateOrder can pick
                // the SDK.
                if (payWayListAdapter.getSelection() == 0) {//微信支付
                    iPresenter.bookCreateOrder(initCreateOrder(ces, orderList, etRemark.getText().toString().trim(), "2"),
                            LoginUtil.getSaikrApiToken(), "2");
                } else {//支付宝支付
                    iPresenter.bookCreateOrder(initCreateOrder(ces, orderList, etRemark.getText().toString().trim(), "1"),
                            LoginUtil.getSaikrApiToken(), "1");
                }
                // Shown after the request is dispatched; closeDialog hides it in both
                // bookCreateOrder and getError.
                loadingDialog.show();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_safe_deal:
                Intent intentSafe = new Intent(SubmitBookOrderActivity.this, H5Activity.class);
                intentSafe.putExtra("intent_protocol_title", "图书支付协议");
                intentSafe.putExtra("intent_source", "protocol");
                startActivity(intentSafe);
                break;
        }
    }


    /**
     * Order of entries sets the selection index the submit handler reads: WeChat at 0 and Alipay
     * at 1.
     */
    private void initPayWayList() {
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }

    /**
     * Taps on book rows are ignored on this page.
     */
    @Override
    public void setOnItem(View view, int position) {

    }

    @Override
    public void setOnDialogItem(View view, int position) {
        // Only records the choice in the adapter; the submit handler reads it back with
        // getSelection.
        payWayListAdapter.setSelection(position);
    }

    @Override
    public void getError(String error) {
        // Request failure: show the error, hide the loading dialog and allow another submit.
        ToastsUtils.toastCenter(SubmitBookOrderActivity.this, error);
        closeDialog();
        isCreatingOrder = false;
    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId,
                                List<ShoppingCarBean> shoppingCarBeans, String payType) {
        // The loading dialog is closed first for every reply code.
        closeDialog();
        if (code != 200) {
            isCreatingOrder = false;
        }
        // An expired login logs the user out and stops; no payment or dialog follows.
        if (code == 1201) {//登陆过期跳转登陆
            LoginUtil.logout(this, this);
            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, message);
            return;
        }
        if (code == 200) {
            // payType is the value the submit handler passed with the request: "1" starts Alipay,
            // "2" WeChat, and any other value does nothing.
            if (payType.equals("1")) {//支付宝支付
                aliPay(alipayData);
            } else if (payType.equals("2")) {//微信支付
                weChatPay(weChatBean);
            }
        } else if (code == 6110) {
            // 商品无货提示弹窗
            if (shoppingCarBeans.size() > 0 && shoppingCarBeans.size() <= 2) {
                new NotGoodSingleDialog(SubmitBookOrderActivity.this, shoppingCarBeans.size())
                        .builder()
                        .setTitle("抱歉，以下商品暂无货")
                        .setMessage(shoppingCarBeans)
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("返回购物车", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the cart without finishing this page, so back returns
                                // here.
                                Intent intent = new Intent(SubmitBookOrderActivity.this, ShoppingCarActivity.class);
                                startActivity(intent);
                            }
                        })
                        .show();
            } else {
                new NotGoodMuliDialog(SubmitBookOrderActivity.this, shoppingCarBeans.size())
                        .builder()
                        .setTitle("抱歉，以下商品暂无货")
                        .setMessage(shoppingCarBeans)
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("返回购物车", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(SubmitBookOrderActivity.this, ShoppingCarActivity.class);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        } else {
            // Any other code just shows the server message; isCreatingOrder was already cleared
            // above.
            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, message);
        }
    }

    /**
     * Left empty: this page only creates orders, and payment data arrives through bookCreateOrder.
     */
    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serializes the order with Gson into the JSON string the presenter sends; apply_id is set
     * only when the source is "2".
     */
    private String initCreateOrder(String ces, List<BookCreateOrderChildBean> childBeans, String user_words,
                                   String payWay) {
        BookCreateOrderBean bookCreateOrderBean = new BookCreateOrderBean();
        bookCreateOrderBean.setCes(ces);
        bookCreateOrderBean.setData(childBeans);
        bookCreateOrderBean.setUser_words(user_words);
        bookCreateOrderBean.setPay_type_id(payWay);
        if (from.equals("2")) {
            bookCreateOrderBean.setApply_id(apply_id);
        }
        return new Gson().toJson(bookCreateOrderBean);
    }

    /**
     * Empty callbacks required by IContract.IView; the presenter used here only needs
     * bookCreateOrder and getError from this page.
     */
    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {
    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {
    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean
            .DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean
            .ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName,
                                 String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String
            logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean
            defaultAddress) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_submit_book_order;
    }

    /*
     * @Description:调用微信支付
     */
    private void weChatPay(WeChatBean weChatBean) {
        // Records "book" as the purchase type before handing off to WeChat.
        LoginUtil.setBuyLessonOrBookOrQuestion("book");//支付入口的记录

        // The app id comes from the server reply and is used both to create and register the API
        // before sending the request.
        IWXAPI api = WXAPIFactory.createWXAPI(SubmitBookOrderActivity.this, weChatBean.getAppid(), false);

        api.registerApp(weChatBean.getAppid());
        // Every PayReq field is copied directly from the server's WeChatBean, including the
        // signature.
        PayReq req = new PayReq();
        req.appId = weChatBean.getAppid();
        req.partnerId = weChatBean.getPartnerid();
        req.prepayId = weChatBean.getPrepayid();
        req.packageValue = weChatBean.getPackage1();
        req.nonceStr = weChatBean.getNoncestr();
        req.timeStamp = weChatBean.getTimestamp();
        req.sign = weChatBean.getSign();
        api.sendReq(req);
    }

    /*
     * @Description:调用支付宝支付
     */
    private void aliPay(String orderInfo) {
        // Captured in a final local so the anonymous Runnable can use it.
        final String orderInfo1 = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay flow, so it runs on a new
                // thread and passes the result map back to mHandler on the main thread.
                PayTask alipay = new PayTask(SubmitBookOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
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

    /*
     * @Description:接收选择地址页面传来的地址信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to request code 1 with result code 2 and reads the address from the returned
        // intent. Here the detail address is appended to the shown address.
        if (requestCode == 1 && resultCode == 2) {
            tvAddPosition.setVisibility(View.GONE);
            ll_position.setVisibility(View.VISIBLE);
            tvEditPosition.setVisibility(View.VISIBLE);
            addressBean = (AddressBean) data.getSerializableExtra("intent_address");
            tvNameAndTel.setText(StringUtils.cutString(addressBean.getUser_name()) + "  " + addressBean.getTel());
            tvPosition.setText(addressBean.getAddress().replace("|", "") + addressBean.getDetail_address());
            // The new address may be in a different province, so the fee row and total are
            // recomputed.
            refreshExpressFee();
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //支付失败直接跳转失败页面
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //同步返回需要验证的信息，不能作为支付凭证，也不能用作支付结果的变更
                    payResult.getResult();
                    // Status strings are handled as the comments below describe: 9000 success,
                    // 8000, 6001, 6002 and 5000 toast only, anything else failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success records the purchase type, opens PayResultActivity with
                        // "isSuccess" and closes this page.
                        LoginUtil.setBuyLessonOrBookOrQuestion("book");//支付入口的记录
                        //支付宝支付完成之后跳转到支付结果页面
                        Intent intent = new Intent(SubmitBookOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isSuccess");
                        intent.putExtra("intent_source", "book");
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知
                        // 为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // These four statuses only show a toast and keep this page open.
                            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "重复请求");
                        } else {
                            // 其他值判断为支付失败
                            LoginUtil.setBuyLessonOrBookOrQuestion("book");//支付入口的记录
                            ToastsUtils.toastCenter(SubmitBookOrderActivity.this, "支付失败");
                            Intent intent = new Intent(SubmitBookOrderActivity.this, PayResultActivity.class);
                            intent.putExtra("intent_result", "isFailed");
                            intent.putExtra("intent_source", "book");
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
     * Null check covers calls before initView has created the dialog.
     */
    private void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
