/*
 * Shows a shipment's tracking: the courier name, a tracking number that can be copied, and a list
 * of tracking entries under a header row. The static launcher requests the data first with a
 * loading dialog, using the normal endpoint for type 1 and the reissue endpoint otherwise. It
 * opens the screen only on code 200 and passes the order id, the type and the raw JSON as extras.
 * initView reads those extras and builds the header; initData parses the passed JSON, or asks the
 * presenter if there is none. Both paths end in getLogisticsInfo or getReissueLogisticsInfo, which
 * fill the header, store express_sn for the copy button and attach a new adapter.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.LogisticsInfoAdapter;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.model.IModel;
import com.obmetra.compet.ui.college.mvp.book.model.ModelImpl;
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInformationActivity extends BaseActivity implements View.OnClickListener, IContract.IView {

    @BindView(R.id.iv_turn)
    ImageView ivTurn;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * llLoadingView is hidden as soon as any result or parse failure arrives; llErrorView is shown
     * on a non-200 callback or a parse exception, and tapping tv_error retries.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    private View header;

    //商品状态topView
    private LinearLayout ll_logisticsTop;
    //运单号
    private TextView tv_number;
    //出库时间
    private TextView tv_outbound;
    //资讯详情
    private ImageView iv_logistics_detail;
    //复制
    private ImageView iv_copy;
    /**
     * Obtained in initView and used only by onClick to copy the tracking number.
     */
    private ClipboardManager mClipboardManager;
    //快递公司
    private TextView tv_company;
    // 显示物流信息adapter
    private LogisticsInfoAdapter logisticsInfoAdapter;

    private IContract.IPresenter iPresenter;
    /**
     * Holds the id from the intent_logisticsInfo extra; it is passed to the presenter on the first
     * request and on every retry.
     */
    private String logisticsInfo;
    /**
     * The raw response the launcher already received. When it is non-empty, initData parses it
     * instead of making a second request.
     */
    private String logisticsJsonData;
    /**
     * 1 selects the normal logistics request and any other value selects the reissue request; it
     * defaults to 1 when the extra is absent.
     */
    private int type;
    /**
     * The tracking number from the last successful result. It stays null until then and is what
     * onClick copies.
     */
    private String express_sn;

    /**
     * Returns silently if the context is null or orderId is null or empty. Otherwise it shows the
     * loading dialog as not cancelable, so it stays up until the callback closes it, and requests
     * with the token from LoginUtil.
     */
    public static void startLogisticsInfoActivity(final Context context, final String orderId, final int type) {
        if (context == null)
            return;
        if (orderId == null || orderId.isEmpty())
            return;
        final CommonLoadingDialog loadingDialog = new CommonLoadingDialog(context);
        loadingDialog.builder().setCancelable(false).show();
        IModel iModel = new ModelImpl();
        String saiKrToken = LoginUtil.getSaikrApiToken();
        if (type == 1) {
            iModel.getLogisticsInfo(orderId, saiKrToken, new NetCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    try {
                        //先解析最外层，判断code，再判断data
                        JsonParser jsonParser = new JsonParser();
                        // A malformed body, a non-object root or a missing code field throws here.
                        // The catch below turns that into the generic failure toast.
                        JsonObject rootJson = jsonParser.parse(json).getAsJsonObject();

                        int code = rootJson.get("code").getAsInt();
                        // "msg" takes priority over "message". If neither is present, the message
                        // stays empty and the fallback text is shown on failure.
                        String message = "";
                        if (rootJson.has("msg")) {
                            message = rootJson.get("msg").getAsString();
                        } else if (rootJson.has("message")) {
                            message = rootJson.get("message").getAsString();
                        }
                        // Only code 200 opens the screen. For example, a body with code 200 starts
                        // the activity carrying the whole JSON, while code 500 with msg "x" only
                        // toasts "x".
                        if (code == 200) {
                            Intent intent = new Intent(context, LogisticsInformationActivity.class);
                            intent.putExtra("intent_logisticsInfo", orderId);
                            intent.putExtra("intent_type", type);
                            intent.putExtra("logistics_json_data", json);
                            context.startActivity(intent);
                        } else {
                            if (message == null || message.isEmpty())
                                message = "获取物流信息失败";
                            ToastsUtils.toastCenter(context, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastsUtils.toastCenter(context, "获取物流信息失败");
                    } finally {
                        // The finally block closes the dialog on the success, failure and
                        // exception paths alike.
                        if (loadingDialog != null)
                            loadingDialog.cancel();
                    }
                }

                @Override
                public void onError(String error) {
                    if (loadingDialog != null)
                        loadingDialog.cancel();
                    // A null error string is replaced by a generic network failure text.
                    ToastsUtils.toastCenter(context, error == null ? "网络请求失败" : error);
                }
            });
        } else {
            // Mirrors the type 1 branch against the reissue endpoint, with reissue-specific
            // fallback texts.
            iModel.getReissueLogisticsInfo(orderId, saiKrToken, new NetCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    try {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject rootJson = jsonParser.parse(json).getAsJsonObject();

                        int code = rootJson.get("code").getAsInt();
                        String message = "";
                        if (rootJson.has("msg")) {
                            message = rootJson.get("msg").getAsString();
                        } else if (rootJson.has("message")) {
                            message = rootJson.get("message").getAsString();
                        }

                        if (code == 200) {
                            Intent intent = new Intent(context, LogisticsInformationActivity.class);
                            intent.putExtra("intent_logisticsInfo", orderId);
                            intent.putExtra("intent_type", type);
                            intent.putExtra("logistics_json_data", json);
                            context.startActivity(intent);
                        } else {
                            if (message == null || message.isEmpty())
                                message = "获取补发物流信息失败";
                            ToastsUtils.toastCenter(context, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastsUtils.toastCenter(context, "获取补发物流信息失败");
                    } finally {
                        if (loadingDialog != null)
                            loadingDialog.cancel();
                    }
                }

                @Override
                public void onError(String error) {
                    if (loadingDialog != null)
                        loadingDialog.cancel();
                    ToastsUtils.toastCenter(context, error == null ? "网络请求失败" : error);
                }
            });
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected void initView() {
        // The presenter is created with this activity as its view, so results come back through
        // the IContract.IView methods below.
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent, so it is not attached here and appears only once it is given
        // to the adapter as its header.
        header = LayoutInflater.from(this).inflate(R.layout.layout_logistics_information_head, null);
        //商品状态topView
        ll_logisticsTop = header.findViewById(R.id.ll_logisticsTop);
        //出库时间
        tv_outbound = header.findViewById(R.id.tv_outbound);
        //运单号
        tv_number = header.findViewById(R.id.tv_number);
        //复制
        iv_copy = header.findViewById(R.id.iv_copy);
        //快递公司
        tv_company = header.findViewById(R.id.tv_company);
        //资讯详情
        iv_logistics_detail = header.findViewById(R.id.iv_logistics_detail);

        // These visibilities are fixed for this screen: the top area is shown, and the outbound
        // time and detail icon are hidden.
        ll_logisticsTop.setVisibility(View.VISIBLE);
        tv_outbound.setVisibility(View.GONE);
        iv_logistics_detail.setVisibility(View.GONE);

        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        Intent intent = getIntent();
        logisticsInfo = intent.getStringExtra("intent_logisticsInfo");
        type = intent.getIntExtra("intent_type", 1);
        logisticsJsonData = intent.getStringExtra("logistics_json_data");

        // Only iv_copy uses this class's onClick(View), which is why that method does not check
        // the view id. The back and retry clicks go through @OnClick instead.
        iv_copy.setOnClickListener(this);

        // The layout manager is set up front; the adapter is set only after data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The passed JSON is used when present, so a launch through startLogisticsInfoActivity
        // needs no second network call. Without it, the request chosen by type goes through the
        // presenter.
        if (logisticsJsonData != null && !logisticsJsonData.isEmpty()) {
            //有传入JSON数据，直接解析
            parseLogisticsJsonData(logisticsJsonData);
        } else {
            //没有传入JSON数据，请求网络
            if (type == 1)
                iPresenter.getLogisticsInfo(logisticsInfo, LoginUtil.getSaikrApiToken());
            else
                iPresenter.getReissueLogisticsInfo(logisticsInfo, LoginUtil.getSaikrApiToken());
        }
    }

    /**
     * 解析传入的JSON数据
     */
    private void parseLogisticsJsonData(String json) {
        // Repeats the launcher's check of the outer layer, then pulls express_name, express_sn and
        // list out of data and hands them to the display method for the current type.
        try {
            //先解析最外层，判断code，再判断data
            JsonParser jsonParser = new JsonParser();
            JsonObject rootJson = jsonParser.parse(json).getAsJsonObject();

            int code = rootJson.get("code").getAsInt();
            String message = "";
            if (rootJson.has("msg")) {
                message = rootJson.get("msg").getAsString();
            } else if (rootJson.has("message")) {
                message = rootJson.get("message").getAsString();
            }

            // On a non-200 code, the loading view is hidden and a toast shown; neither display
            // method is called.
            if (code != 200) {
                //失败
                llLoadingView.setVisibility(View.GONE);
                if (message == null || message.isEmpty())
                    message = "获取物流信息失败";
                ToastsUtils.toastCenter(this, message);
            } else {
                //成功，获取数据
                String companyName = null;
                String expressSn = null;
                List<LogisticsInfoBean.DataBean.ListBean> logisticsList = null;

                JsonElement dataElement = rootJson.get("data");
                // If data is not an object, all three values stay null and the display method
                // still runs with code 200.
                if (dataElement != null && dataElement.isJsonObject()) {
                    JsonObject dataJson = dataElement.getAsJsonObject();

                    if (dataJson.has("express_name") && !dataJson.get("express_name").isJsonNull()) {
                        companyName = dataJson.get("express_name").getAsString();
                    }
                    if (dataJson.has("express_sn") && !dataJson.get("express_sn").isJsonNull()) {
                        expressSn = dataJson.get("express_sn").getAsString();
                    }
                    if (dataJson.has("list") && dataJson.get("list").isJsonArray()) {
                        // The TypeToken gives Gson the full generic list type, so the elements are
                        // built as ListBean objects.
                        logisticsList = new Gson().fromJson(
                                dataJson.get("list"),
                                new TypeToken<List<LogisticsInfoBean.DataBean.ListBean>>() {
                                }.getType()
                        );
                    }
                }

                // Type 1 goes to getLogisticsInfo and other values to getReissueLogisticsInfo;
                // both update the screen the same way.
                if (type == 1) {
                    getLogisticsInfo(code, message, logisticsList, companyName, expressSn);
                } else {
                    getReissueLogisticsInfo(code, message, logisticsList, companyName, expressSn);
                }
            }
        } catch (Exception e) {
            // Any parse or type error hides the loading view and shows the error view. From there,
            // tv_error retries through the presenter.
            e.printStackTrace();
            llLoadingView.setVisibility(View.GONE);
            llErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Copies express_sn under the label copyOrderCode, then shows the success toast whatever
        // its value.
        ClipData clip = ClipData.newPlainText("copyOrderCode", express_sn);
        mClipboardManager.setPrimaryClip(clip);
        ToastsUtils.toastCenter(this, "复制成功");
    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {
        llLoadingView.setVisibility(View.GONE);
        if (code == 200) {
            express_sn = logisticsNumber;
            tv_company.setText("快递公司：" + logisticsCompanyName);
            tv_number.setText(Html.fromHtml("运单号：" + "<u><font color='#127ADB'>" + logisticsNumber + "</font></u>"));
            logisticsInfoAdapter = new LogisticsInfoAdapter(this, R.layout.sk_item_logistics_list, list);
            logisticsInfoAdapter.setHeaderView(header);
            rvList.setAdapter(logisticsInfoAdapter);
        } else {
            llErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {
        llLoadingView.setVisibility(View.GONE);
        if (code == 200) {
            express_sn = logisticsNumber;
            tv_company.setText("快递公司：" + logisticsCompanyName);
            tv_number.setText(Html.fromHtml("运单号：" + "<u><font color='#127ADB'>" + logisticsNumber + "</font></u>"));
            logisticsInfoAdapter = new LogisticsInfoAdapter(this, R.layout.sk_item_logistics_list, list);
            logisticsInfoAdapter.setHeaderView(header);
            rvList.setAdapter(logisticsInfoAdapter);
        } else {
            llErrorView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        // The back icon finishes the activity. The retry text swaps the error view for the loading
        // view and requests again by type, always through the presenter and never from the passed
        // JSON.
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.tv_error:
                llErrorView.setVisibility(View.GONE);
                llLoadingView.setVisibility(View.VISIBLE);
                if (type == 1)
                    iPresenter.getLogisticsInfo(logisticsInfo, LoginUtil.getSaikrApiToken());
                else
                    iPresenter.getReissueLogisticsInfo(logisticsInfo, LoginUtil.getSaikrApiToken());
                break;
        }
    }

    /**
     * The remaining IContract.IView callbacks do nothing here; only the two logistics callbacks
     * change this screen.
     */
    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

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
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    /**
     * Errors reported through getError change nothing on screen; the loading and error views are
     * switched only by the logistics callbacks and the parse path.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }
}
