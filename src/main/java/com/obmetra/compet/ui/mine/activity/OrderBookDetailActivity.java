/*
 * Loads one book order by the id passed in the launching intent and runs every action the user can
 * take on it: paying with WeChat or Alipay, asking for a refund, editing the delivery address,
 * copying codes, opening logistics pages and uploading buyer identity photos. All server traffic
 * goes through the presenter, and each request has a callback of the same name that updates the
 * views. Most successful actions request the order detail again, so getBookOrderDetail re-renders
 * the whole page. Identity photos follow a fixed chain: addPicture, the picker result, a private
 * upload token, a background Qiniu upload, then uploadInfo submits the filled form.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.imagepicker.ImagePicker;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.EditPositionActivity;
import com.obmetra.compet.ui.college.activity.LogisticsInformationActivity;
import com.obmetra.compet.ui.college.activity.PayResultActivity;
import com.obmetra.compet.ui.college.adapter.PayWayListAdapter;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.PayWayBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.LinkServiceAndSavePictureDialog;
import com.obmetra.compet.ui.college.view.LookUpInfoDialog;
import com.obmetra.compet.ui.college.view.UpInfoDialog;
import com.obmetra.compet.ui.college.view.WebViewChangeWayDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.enter.view.NetWorkUtil;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.mine.adapter.OrderBookDetailAdapter;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.ui.publish.entity.ErrorInfoBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.payutils.PayResult;
import com.obmetra.compet.view.GlideLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract, so it must supply every IContract.IView callback. It
 * also listens to the goods list adapter, the identity upload dialog, the customer service dialog
 * and the pay-way list. Click handlers read myOrderBookBean, goods_list and addressBean, which are
 * filled by the first successful detail response.
 */
public class OrderBookDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, IContract.IView, UpInfoDialog.UpInfoDialogClickListener, LinkServiceAndSavePictureDialog.OnItem, PayWayListAdapter.onDialogItem {
    /**
     * The "what" value for the message the Alipay worker thread posts to mHandler. The handler
     * acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code 16 for the image picker. onActivityResult uses it to tell a picked photo apart
     * from the address editor, which uses request code 1.
     */
    private static final int REQUEST_CODE_ALBUM = 0x10;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_bookList)
    RecyclerView rvBookList;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_realPayCount)
    TextView tvRealPayCount;
    @BindView(R.id.tv_needPayCount)
    TextView tvNeedPayCount;
    @BindView(R.id.tv_finalPrice)
    TextView tvFinalPrice;
    @BindView(R.id.tv_editPosition)
    TextView tvEditPosition;
    @BindView(R.id.tv_cancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.btn_continuePay)
    TextView btnContinuePay;
    @BindView(R.id.rl_realPay)
    RelativeLayout rlRealPay;
    @BindView(R.id.rl_needPay)
    RelativeLayout rlNeedPay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time_down)
    RelativeLayout rlTimeDown;
    @BindView(R.id.rl_payTime)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_continuePay)
    RelativeLayout rlContinuePay;
    @BindView(R.id.ll_logisticsTop)
    LinearLayout llLogisticsTop;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.iv_logistics_detail)
    ImageView iv_logistics_detail;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_outbound)
    TextView tv_outbound;
    @BindView(R.id.tv_change_way)
    TextView tv_change_way;
    @BindView(R.id.ll_reissue_logistics)
    LinearLayout ll_reissue_logistics;
    @BindView(R.id.tv_reissue_company)
    TextView tv_reissue_company;
    @BindView(R.id.tv_reissue_number)
    TextView tv_reissue_number;
    @BindView(R.id.tv_real_or_need_pay)
    TextView tv_real_or_need_pay;
    @BindView(R.id.ll_change_code)
    LinearLayout ll_change_code;
    @BindView(R.id.tv_change_code)
    TextView tv_change_code;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.rv_pay_way)
    RecyclerView rvPayWay;
    private OrderBookDetailAdapter orderBookDetailAdapter;
    private ClipboardManager mClipboardManager;
    private CommonLoadingDialog loadingDialog;
    private CommonDialog commonDialog;
    /**
     * Countdown for the unpaid order. initTimeDown cancels and replaces it on each reload. It is
     * also cancelled once the order is no longer pending and in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    private IContract.IPresenter iPresenter;
    private String orderId;
    /**
     * The latest order returned by the server, replaced on every successful detail response. It is
     * null until the first one arrives.
     */
    private MyOrderBookDetailBean myOrderBookBean;
    /**
     * The address shown on the page. It starts from the fetched order and is replaced by the
     * address the editor returns, which is also written back into myOrderBookBean.
     */
    private AddressBean addressBean;
    private UpInfoDialog upInfoDialog;
    /**
     * The same list handed to the adapter, so positions from adapter callbacks index directly into
     * it.
     */
    private List<BookOrderDetailBean.DataBean.GoodsListBean> goods_list;
    private String upPath;//上传七牛云本地地址
    /**
     * Set by getQNTokenPrivate, except up_key, which onActivityResult builds before the token is
     * requested because the token is issued for that key.
     */
    private String up_token, up_key, file_domain, show_img;//七牛云上传使用信息
    /**
     * The goods row whose upload button was last tapped. The upload key and the identity
     * submission both use its goods id.
     */
    private BookOrderDetailBean.DataBean.GoodsListBean goodsListBean;
    /**
     * The certificate field the next picked photo belongs to. Its field name goes into the upload
     * key, and it receives the uploaded file address.
     */
    private BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean buyerInfoBean;
    private LinkServiceAndSavePictureDialog linkServiceAndSavePictureDialog;
    private LookUpInfoDialog lookUpInfoDialog;
    /**
     * Pay options in display order: index 0 WeChat, index 1 Alipay. Continue-pay turns the
     * selected index into a pay type by this order.
     */
    List<PayWayBean> mPayWayList;
    private PayWayListAdapter payWayListAdapter;

    /**
     * Delivered on the main thread. Another screen can post a RefreshEvent with exactly this
     * message text to make this page reload its order. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新图书订单详情")) {
            iPresenter.getBookOrderDetail(orderId, LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_order_book_detail;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        tv_top_title.setText("订单详情");
        commonDialog = initDialog();
        loadingDialog = new CommonLoadingDialog(this);
        // One identity dialog is created, kept open until dismissed from inside, and reused for
        // every goods row; setData swaps its content.
        upInfoDialog = new UpInfoDialog(this).builder().setCancelable(false);
        upInfoDialog.setOnItemUpInfoDialogClick(this);
        lookUpInfoDialog = new LookUpInfoDialog(this).builder().setCancelable(true);
        iPresenter = new PresenterImpl(this);
        orderId = getIntent().getStringExtra("intent_orderId");
        initPayWayList();
        //设置RecyclerView的LayoutManager
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBookList.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayWay.setLayoutManager(linearLayoutManager2);
        payWayListAdapter = new PayWayListAdapter(mPayWayList);
        // Preselects index 0, which is WeChat.
        payWayListAdapter.setSelection(0);
        rvPayWay.setAdapter(payWayListAdapter);
        // Pay-way taps come back through setOnDialogItem, which moves the selection.
        payWayListAdapter.setOnItemClick(this);

        upInfoDialog.setOnItemUpInfoDialogClick(this);
    }

    @Override
    protected void initData() {
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        iPresenter.getBookOrderDetail(orderId, LoginUtil.getSaikrApiToken());
    }

    /**
     * Builds the timeout dialog. It is shown when the 40 minute pay window has already run out at
     * load time or when the countdown finishes. It cannot be cancelled, so it stays until Back
     * closes the screen.
     */
    private CommonDialog initDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.builder();
        commonDialog.setTitle("订单已超时，请返回购买页\n重新下单");
        commonDialog.setMessage(null);
        commonDialog.setCancelable(false);
        commonDialog.setNegativeButton("返回", new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonDialog.setPositiveButton(null, new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return commonDialog;
    }

    @OnClick({R.id.btn_continuePay, R.id.iv_copy, R.id.iv_top_turn, R.id.iv_reissue_copy, R.id.tv_cancelOrder, R.id.ll_safe_deal, R.id.iv_logistics_detail, R.id.iv_reissue_logistics_detail, R.id.tv_editPosition, R.id.ll_link_service, R.id.tv_orderCode, R.id.tv_change_way, R.id.tv_change_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continuePay:
                // Drops rapid repeated taps so one press does not send two pay requests.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // A network state of -1 is treated as no connection: show a toast and stop.
                if (NetWorkUtil.getNetWorkState(OrderBookDetailActivity.this) == -1) {
                    ToastsUtils.toastCenter(this, "请检查当前网络设置");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    ToastsUtils.toastCenter(this, "请先阅读并同意支付协议");
                    return;
                }
                // Index 0 is WeChat in initPayWayList and sends "2"; any other index (Alipay)
                // sends "1". The bookPayOrder callback uses the same codes, "1" for aliPay and "2"
                // for weChatPay.
                if (payWayListAdapter.getSelection() == 0) {
                    iPresenter.bookPayOrder(myOrderBookBean.getPayId(), "2", LoginUtil.getSaikrApiToken());
                } else {
                    iPresenter.bookPayOrder(myOrderBookBean.getPayId(), "1", LoginUtil.getSaikrApiToken());
                }
                // Stays up and cannot be cancelled until the bookPayOrder callback calls
                // closeDialog.
                loadingDialog.builder().setCancelable(false).show();
                break;
            case R.id.iv_copy:
                // Copies the waybill number of the main shipment. The icon is visible only when
                // that number is non-empty.
                ClipData clipData = ClipData.newPlainText("copyOrderCode", myOrderBookBean.getLogisticsNumber());
                mClipboardManager.setPrimaryClip(clipData);
                ToastsUtils.toastCenter(this, "复制成功");
                break;
            case R.id.iv_reissue_copy:
                // The same copy for the reissued shipment's waybill number.
                ClipData clipData2 = ClipData.newPlainText("copyOrderCode", myOrderBookBean.getExtra_express_sn());
                mClipboardManager.setPrimaryClip(clipData2);
                ToastsUtils.toastCenter(this, "复制成功");
                break;
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_cancelOrder:
                onCancelOrderClick();
                break;
            case R.id.iv_logistics_detail:
                // The last argument selects the shipment: 1 for the main one, 2 in the next case
                // for the reissued one.
                LogisticsInformationActivity.startLogisticsInfoActivity(this, myOrderBookBean.getOrderId(), 1);
                break;
            case R.id.iv_reissue_logistics_detail:
                LogisticsInformationActivity.startLogisticsInfoActivity(this, myOrderBookBean.getOrderId(), 2);
                break;
            case R.id.ll_safe_deal:
                Intent intent2 = new Intent(this, H5Activity.class);
                intent2.putExtra("intent_protocol_title", "图书支付协议");
                intent2.putExtra("intent_source", "protocol");
                startActivity(intent2);
                break;
            case R.id.tv_editPosition:
                // Opened with request code 1. It returns through onActivityResult with result 2
                // for a new address or 3 for a refund request.
                Intent intent = new Intent(OrderBookDetailActivity.this, EditPositionActivity.class);
                intent.putExtra("intent_address", addressBean);
                intent.putExtra("intent_judgeCode", "1");
                intent.putExtra("intent_source", "图书订单地址");
                // Express-fee data is added only when the order ships, needs an express fee and
                // its address can still be edited: pending, or paid with logistics state 0. This
                // is the same rule that shows tvEditPosition in judgeOrderStatus.
                if (myOrderBookBean != null && myOrderBookBean.needShipments() && myOrderBookBean.getIs_need_express_fee() == 1)  {
                    if (myOrderBookBean.getStatus() == 0 || (myOrderBookBean.getStatus() == 1 && myOrderBookBean.getIsHaveLogistics() == 0)) {
                        intent.putExtra("check_express_fee", true);
                        intent.putExtra("order_status",myOrderBookBean.getStatus());
                        intent.putExtra("can_refund",myOrderBookBean.isCan_refund());
                        intent.putExtra("intent_id", myOrderBookBean.getOrderId());
                        // Copied into a new list, so a null list from the bean still sends an
                        // empty list.
                        ArrayList<String> express_address = new ArrayList<>();
                        if (myOrderBookBean.getExpress_address() != null) {
                            express_address.addAll(myOrderBookBean.getExpress_address());
                        }
                        intent.putStringArrayListExtra("express_address",express_address);
                    }
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_link_service:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // A new dialog is built on each tap and kept in a field, because savePicture later
                // calls saveCardPicture on it.
                linkServiceAndSavePictureDialog = new LinkServiceAndSavePictureDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setService(myOrderBookBean.getCustomer_service(), myOrderBookBean.getOrderId());
                linkServiceAndSavePictureDialog.show();
                // The listener's callback is savePicture.
                linkServiceAndSavePictureDialog.setOnItemClick(this);
                break;
            case R.id.tv_orderCode:
                // Tapping the order number copies the order sn.
                ClipData clipData3 = ClipData.newPlainText("copyOrderCode", myOrderBookBean.getOrderSn());
                mClipboardManager.setPrimaryClip(clipData3);
                ToastsUtils.toastCenter(this, "复制成功");
                break;
            case R.id.tv_change_way: //webview展示兑换方式dialog
                // Shows the redeem instructions of the order in a web view dialog.
                new WebViewChangeWayDialog(this, this).builder().setCancelable(true).setTitle("兑换方式").setContent(myOrderBookBean.getRedeem_detail()).show();
                break;
            case R.id.tv_change_code: //复制兑换码
                // Copies the redeem code. Its row is visible only for paid redeem goods.
                ClipData clip = ClipData.newPlainText("copyChangeCode", myOrderBookBean.getRedeem_code());
                mClipboardManager.setPrimaryClip(clip);
                ToastsUtils.toastCenter(this, "复制成功");
                break;
        }
    }

    /**
     * 购买图书列表item上传信息
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_up_info:
                // Stored because the photo key and the later submission both use this row.
                goodsListBean = goods_list.get(position);
                if (goodsListBean.getHas_finish_idcard() == 0) {
                    upInfoDialog.setData(goodsListBean, myOrderBookBean.getOrderId()).show();
                } else {
                    if (goodsListBean.getIs_info_m() == 0) {
                        lookUpInfoDialog.setData(goodsListBean).show();
                    } else {
                        upInfoDialog.setData(goodsListBean, myOrderBookBean.getOrderId()).show();
                    }
                }

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks the position against goods_list and skips rows that are null or have no goods id
        // before opening the book's detail page.
        if (goods_list != null && position < goods_list.size()) {
            BookOrderDetailBean.DataBean.GoodsListBean bean = goods_list.get(position);
            if (bean == null || bean.getGoods_id() == null) {
                return;
            }
            toBookDetail(bean.getGoods_id());
        }
    }

    private void toBookDetail(String goodsId) {
        Intent intent = new Intent(this, CollegeBookDetailActivity.class);
        intent.putExtra("intent_goodsId", goodsId);
        startActivity(intent);
    }

    private void onCancelOrderClick() {
        // Asks for confirmation first. Only the positive button sends cancelOrder, and its
        // callback reloads the order on success.
        new CommonDialog(this).builder().setTitle("确认申请退款").setMessage("审核通过后7天之内返回付款账号").setCancelable(true).setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).setPositiveButton("确认", new OnClickListener() {
            @Override
            public void onClick(View view) {
                iPresenter.cancelOrder(myOrderBookBean.getOrderId(), LoginUtil.getSaikrApiToken());
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three returns: a new address (1/2), a refund request from the address editor
        // (1/3) and a picked photo (16/RESULT_OK).
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            // Updates both the field and the bean, so the editor opens with the new address next
            // time. The address is joined after removing "|" separators. Example: "A|B|C" plus
            // "Room 1" shows "ABCRoom 1".
            addressBean = (AddressBean) data.getSerializableExtra("intent_address");
            myOrderBookBean.setAddressBean(addressBean);
            tvNameAndTel.setText(StringUtils.cutString(addressBean.getUser_name()) + "  " + addressBean.getTel());
            String address = addressBean.getAddress().replace("|", "") + addressBean.getDetail_address();
            tvPosition.setText(address);
        } else if (requestCode == 1 && resultCode == 3) {//根据返回信息判断是否取消订单
            // Result 3 from the editor opens the same refund confirmation as the cancel button.
            onCancelOrderClick();
        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            // The picker is started in single-select mode, so only the first path under
            // "selectItems" is used.
            List<String> path = data.getStringArrayListExtra("selectItems");
            upPath = path.get(0);
            //上传本地图片
            int random_num = (int) ((Math.random() * 9.0 + 1.0) * 1000.0);
            // The key is goods/<goodsId>/<field>/<time><random>. Example: goods 12, field "front",
            // time 100 and random 5500 give "goods/12/front/1005500". The random suffix makes a
            // clash between uploads in the same time unit less likely.
            up_key = "goods/" + goodsListBean.getGoods_id() + "/" + buyerInfoBean.getField() + "/" + TimeStampUtils.getLongTime() + random_num;
            // The upload waits for getQNTokenPrivate, because the token is requested for this
            // exact key.
            iPresenter.getQNTokenPrivate(LoginUtil.getSaikrApiToken(), up_key);
        }
    }

    /**
     * 点击提交按钮
     */
    @Override
    public void uploadInfo(Map<String, String> map) {
        // Logs each form pair, then submits it with the current order and goods ids. The loading
        // dialog is closed by the uploadBookOrderIdentityInfo callback.
        for (String key : map.keySet()) {
            LogcatUtil.d("上传信息Map", "key:" + key + "  value:" + map.get(key).toString());
        }
        iPresenter.uploadBookOrderIdentityInfo(myOrderBookBean.getOrderId(), goodsListBean.getGoods_id(), map, LoginUtil.getSaikrApiToken());
        loadingDialog.builder().setCancelable(false).show();
    }

    /**
     * 点击上传照片
     */
    @Override
    public void addPicture(BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean buyerInfoBean) {
        // Stored first, so the picker result and the upload callback know which field to fill.
        this.buyerInfoBean = buyerInfoBean;
        int judgeCode = PermissionDialogUtil.requestCameraAndStoragePermission(this);
        // A judge code of 0 stops here without opening the picker; a denial is then handled in
        // onRequestPermissionsResult.
        if (judgeCode == 0) return;
        // The picker opens with the camera, images only, no video and single selection. Its result
        // comes back with REQUEST_CODE_ALBUM.
        ImagePicker.getInstance().setTitle("所有图片").showCamera(true).showImage(true).showVideo(false).setSingleType(true)
                .setImageLoader(new GlideLoader())
                .start(this, false, REQUEST_CODE_ALBUM);
    }

    @Override
    public void getError(String error) {
        ToastsUtils.toastCenter(this, error);
    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {
        // The token fields are stored before the code is checked, but only code 200 starts the
        // upload. builderString shows the dialog in the form whose text the upload progress
        // updates.
        up_token = token;
        file_domain = qnUrl;
        show_img = fileUrl;
        if (code == 200) {
            uploadInfoToQiNiu(upPath);
            loadingDialog.builderString().setCancelable(false).show();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(int code, String message) {
        // On success, reloads the order so judgeOrderStatus renders its new state.
        if (code == 200) {
            iPresenter.getBookOrderDetail(orderId, LoginUtil.getSaikrApiToken());
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 支付图书订单
     */
    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {
        // The loading dialog shown at continue-pay closes on both outcomes. A payType other than
        // "1" or "2" does nothing.
        closeDialog();
        if (code == 200) {
            if (payType.equals("1")) {
                aliPay(alipayData);
            } else if (payType.equals("2")) {
                weChatPay(weChatBean);
            }
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {
        // Central render of the page. On any code other than 200 it shows a toast and closes the
        // screen. On success it replaces the stored order, builds a new adapter each time so a
        // reload shows fresh rows, runs judgeOrderStatus, then fills the address, redeem, text and
        // logistics views.
        isLoadingViewVisible(View.GONE);
        if (code == 200) {
            // Must be assigned before judgeOrderStatus, which reads this field.
            this.myOrderBookBean = bookOrderDetailBean;
            this.goods_list = goodsList;
            orderBookDetailAdapter = new OrderBookDetailAdapter(R.layout.sk_item_book_order_detail_list, this.goods_list, this.myOrderBookBean);
            rvBookList.setAdapter(orderBookDetailAdapter);
            orderBookDetailAdapter.setOnItemChildClickListener(this);
            orderBookDetailAdapter.setOnItemClickListener(this);
            addressBean = bookOrderDetailBean.getAddressBean();
            judgeOrderStatus(extraExpressData);

            // Goods type 2 is redeem goods: the address is always hidden, and the redeem code
            // shows only at status 1.
            if (bookOrderDetailBean.getGoods_type() == 2) { //兑换商品
                if (bookOrderDetailBean.getStatus() == 1) {
                    ll_change_code.setVisibility(View.VISIBLE);
                    tv_change_code.setText(this.myOrderBookBean.getRedeem_code());
                } else {
                    ll_change_code.setVisibility(View.GONE);
                }
                llAddress.setVisibility(View.GONE);
            } else {
                ll_change_code.setVisibility(View.GONE);
                //无需发货 隐藏地址和物流信息
                if (!bookOrderDetailBean.needShipments()) {
                    llAddress.setVisibility(View.GONE);
                    llLogisticsTop.setVisibility(View.GONE);
                    ll_reissue_logistics.setVisibility(View.GONE);
                } else if (bookOrderDetailBean.getIsHaveAddress() == 0) {//没有地址 隐藏地址信息
                    llAddress.setVisibility(View.GONE);
                } else {
                    llAddress.setVisibility(View.VISIBLE);
                    // Name and phone come from addressBean; the position text comes from the
                    // bean's address string.
                    tvNameAndTel.setText(StringUtils.cutString(addressBean.getUser_name()) + "  " + addressBean.getTel());
                    tvPosition.setText(this.myOrderBookBean.getAddress());
                }
            }


            //备注为空 显示无备注
            if (bookOrderDetailBean.getRemark().equals("")) {
                tvRemark.setText("无备注");
            } else {
                tvRemark.setText(bookOrderDetailBean.getRemark());
            }
            tvOrderCode.setText(Html.fromHtml("<b>订单编号：</b>" + this.myOrderBookBean.getOrderSn()));
            tvCreateTime.setText(TimeStampUtils.YearMon(this.myOrderBookBean.getCreateTime()));
            tvPayTime.setText(TimeStampUtils.YearMon(this.myOrderBookBean.getPayTime()));
            // Order amount, amount due and final price all show the pay price; the paid row shows
            // the deal price. judgeOrderStatus decides which of rlRealPay and rlNeedPay is
            // visible.
            tvOrderAmount.setText("¥" + this.myOrderBookBean.getPayPrice());
            tvRealPayCount.setText("¥" + this.myOrderBookBean.getDealPrice());
            tvNeedPayCount.setText("¥" + this.myOrderBookBean.getPayPrice());
            tvFinalPrice.setText("¥" + this.myOrderBookBean.getPayPrice());
            //根据物流信息状态显示物流信息
            if (this.myOrderBookBean.getIsHaveLogistics() == 3 || this.myOrderBookBean.getIsHaveLogistics() == 0) {
                tvCompany.setVisibility(View.GONE);
                tvNumber.setVisibility(View.GONE);
                iv_copy.setVisibility(View.GONE);
                // The child at index 1 is treated as the logistics detail entry. The count check
                // leaves a layout with fewer children untouched.
                if (llLogisticsTop != null && llLogisticsTop.getChildCount() > 1) {
                    View layout = llLogisticsTop.getChildAt(1);
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (llLogisticsTop != null && llLogisticsTop.getChildCount() > 1) {
                    View layout = llLogisticsTop.getChildAt(1);
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                        layout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checks the order again at click time, since the listener
                                // outlives this render.
                                if (OrderBookDetailActivity.this.myOrderBookBean != null && OrderBookDetailActivity.this.myOrderBookBean.getOrderId() != null) {
                                    LogisticsInformationActivity.startLogisticsInfoActivity(OrderBookDetailActivity.this, OrderBookDetailActivity.this.myOrderBookBean.getOrderId(), 1);
                                }
                            }
                        });
                        layout.setClickable(true);
                    }
                }

                tvCompany.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
                // An empty carrier name shows the "- -" placeholder.
                if (this.myOrderBookBean.getLogisticsCompany().equals("")) {
                    tvCompany.setText("快递公司：- -");
                } else {
                    tvCompany.setText("快递公司：" + this.myOrderBookBean.getLogisticsCompany());
                }

                if (this.myOrderBookBean.getLogisticsNumber().equals("")) {
                    tvNumber.setText("运单号：- -");
                    iv_copy.setVisibility(View.GONE);
                } else {
                    // The number is shown underlined in blue through HTML. The copy icon appears
                    // only when there is a number to copy.
                    tvNumber.setText(Html.fromHtml("运单号：<u><font color='#127ADB'>" + this.myOrderBookBean.getLogisticsNumber() + "</font></u>"));
                    iv_copy.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastsUtils.toastCenter(this, message);
            this.finish();
        }

    }

    /**
     * 身份信息上传结果
     */
    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {
        // Closes the loading dialog from uploadInfo, marks the row done locally, then reloads the
        // order so the list shows the server's state.
        closeDialog();
        if (code == 200) {
            goodsListBean.setHas_finish_idcard(1);
            ToastsUtils.toastCenter(this, "上传成功");
            iPresenter.getBookOrderDetail(orderId, LoginUtil.getSaikrApiToken());
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * 保存到本地
     */
    @Override
    public void savePicture() {
        // A judge code of 0 stops here; otherwise the service dialog saves its card picture.
        int judgeCode = PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (judgeCode == 0) return;
        linkServiceAndSavePictureDialog.saveCardPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).setPositiveButton("去设置", new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionDialogUtil.goToAppSetting(OrderBookDetailActivity.this);
                }
            }).show();
        }
    }

    private void weChatPay(WeChatBean weChatBean) {
        // Records "book" as the purchase kind through LoginUtil before leaving the app. PayReq is
        // filled from the server's signed WeChat fields, and the payment result does not come back
        // to this method.
        LoginUtil.setBuyLessonOrBookOrQuestion("book");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, weChatBean.getAppid(), false);
        wxapi.registerApp(weChatBean.getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = weChatBean.getAppid();
        payReq.partnerId = weChatBean.getPartnerid();
        payReq.prepayId = weChatBean.getPrepayid();
        payReq.packageValue = weChatBean.getPackage1();
        payReq.nonceStr = weChatBean.getNoncestr();
        payReq.timeStamp = weChatBean.getTimestamp();
        payReq.sign = weChatBean.getSign();
        wxapi.sendReq(payReq);
    }

    private void aliPay(final String payInfo) {
        // payV2 waits until the user finishes in Alipay, so it runs on a new thread. Its result
        // map is posted to mHandler with SDK_PAY_FLAG to be handled on the main thread; true lets
        // the SDK show its loading view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderBookDetailActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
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
     * A Handler built without a looper binds to the creating thread's looper, here the main
     * thread, so handleMessage may start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status 9000 opens the success result page. 8000, 6001, 6002 and 5000 only
                    // show toasts. Any other status counts as failure and opens the result page
                    // with "isFailed". Example: "6001" shows a payment-cancelled toast and stays
                    // on this page.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        LoginUtil.setBuyLessonOrBookOrQuestion("book");
                        Intent intent = new Intent(OrderBookDetailActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isSuccess");
                        intent.putExtra("intent_source", "book");
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastsUtils.toastCenter(OrderBookDetailActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastsUtils.toastCenter(OrderBookDetailActivity.this, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastsUtils.toastCenter(OrderBookDetailActivity.this, "网络异常");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastsUtils.toastCenter(OrderBookDetailActivity.this, "重复请求");
                    } else {
                        LoginUtil.setBuyLessonOrBookOrQuestion("book");
                        ToastsUtils.toastCenter(OrderBookDetailActivity.this, "支付失败");
                        Intent intent = new Intent(OrderBookDetailActivity.this, PayResultActivity.class);
                        intent.putExtra("intent_result", "isFailed");
                        intent.putExtra("intent_source", "book");
                        startActivity(intent);
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void setOnDialogItem(View v, int position) {
        // Moves the highlight. The selection is read only when continue-pay is tapped.
        payWayListAdapter.setSelection(position);
    }

    /**
     * This and the following empty methods satisfy the view contract. This screen sends none of
     * the matching requests.
     */
    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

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
    public void updateAddress(int code, String message, String addressId) {

    }

    /**
     * 支付订单倒计时40分钟
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Milliseconds become whole seconds for MinuteSecond. Example: 125000 ms becomes 125
            // seconds.
            tvTime.setText(TimeStampUtils.MinuteSecond(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Shows the same dialog initTimeDown shows when the window had already passed at load
            // time.
            commonDialog.show();
        }
    }

    private void initTimeDown() {
        // getCreateTime must be a numeric string, or parseLong throws. It is compared with
        // getLongTime in seconds: the window is 2400 s, 40 minutes. Example: created at 1000 and
        // now 1600 means 600 s used, so the timer runs (2400 - 600) × 1000 = 1,800,000 ms, ticking
        // each second. At 2401 s used, the dialog shows at once.
        long createTime = Long.parseLong(myOrderBookBean.getCreateTime());
        long currentTime = TimeStampUtils.getLongTime();
        long useTime = currentTime - createTime;
        if (useTime <= 2400) {
            // Cancels the running timer before replacing it, so a reload does not leave two timers
            // updating tvTime.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            myCountDownTimer = new MyCountDownTimer((2400 - useTime) * 1000, 1000);
            myCountDownTimer.start();
        } else if (useTime > 2400) {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            commonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    private void isLoadingViewVisible(int visibility) {
        // The null check guards against the view not being bound.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * Sets the status label, buttons and sections by order status. Status 0 is pending; 1 is paid,
     * refined by logistics state (0 preparing, 1 paid, 2 completed, 3 out awaiting pickup); -2
     * closed, -3 refunding, -4 refunded. Other statuses only hide the action rows. Shared rules
     * then decide address editing, cancel and the reissued-shipment section.
     */
    private void judgeOrderStatus(List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> expressList) {
        if (myOrderBookBean.getStatus() == 0) {//待付款
            tv_order_status.setText("待付款");
            tv_order_status.setTextColor(Color.parseColor("#FA1C02"));
            tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_nonpay_status_btn);
            tvCancelOrder.setVisibility(View.GONE);
            rlContinuePay.setVisibility(View.VISIBLE);
            ll_pay_way.setVisibility(View.VISIBLE);
            rlTimeDown.setVisibility(View.VISIBLE);
            // The countdown runs only while the order is pending.
            initTimeDown();
            rlPayTime.setVisibility(View.GONE);
            rlRealPay.setVisibility(View.GONE);
            tv_real_or_need_pay.setText("待付金额：");
            tv_outbound.setVisibility(View.GONE);
        } else if (myOrderBookBean.getStatus() == 1) {//已付款 判断订单状态
            // The refund button appears only when the server reports can_refund, and its label
            // becomes "申请退款".
            if (myOrderBookBean.isCan_refund()) {
                tvCancelOrder.setText("申请退款");
                tvCancelOrder.setVisibility(View.VISIBLE);
            } else {
                tvCancelOrder.setVisibility(View.GONE);
            }

            rlContinuePay.setVisibility(View.GONE);
            ll_pay_way.setVisibility(View.GONE);
            rlTimeDown.setVisibility(View.GONE);
            if (myOrderBookBean.getGoods_type() != 2 && myOrderBookBean.needShipments()) {
                llLogisticsTop.setVisibility(View.VISIBLE);
            } else {
                llLogisticsTop.setVisibility(View.GONE);
            }

            rlNeedPay.setVisibility(View.GONE);
            rlPayTime.setVisibility(View.VISIBLE);
            rlRealPay.setVisibility(View.VISIBLE);
            // Stops a countdown left from an earlier pending render of this order.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (myOrderBookBean.getIsHaveLogistics() == 0) {//未出库 已支付 商品已下单，正在出库中
                tv_order_status.setText("已支付");
                tv_order_status.setTextColor(Color.parseColor("#22BFA7"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_pay_status_btn);
                tv_outbound.setVisibility(View.VISIBLE);
                iv_logistics_detail.setVisibility(View.GONE);
                tv_outbound.setText("商品已下单，正在出库中");
            } else if (myOrderBookBean.getIsHaveLogistics() == 1) {//已支付
                tv_order_status.setText("已支付");
                tv_order_status.setTextColor(Color.parseColor("#22BFA7"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_pay_status_btn);
                tv_outbound.setVisibility(View.GONE);
            } else if (myOrderBookBean.getIsHaveLogistics() == 2) {//已完成
                tv_order_status.setText("已完成");
                tv_order_status.setTextColor(Color.parseColor("#666666"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_final_or_cancel_status_btn);
                tv_outbound.setVisibility(View.GONE);
            } else if (myOrderBookBean.getIsHaveLogistics() == 3) {//已支付 商品已出库，待揽收
                tv_order_status.setText("已支付");
                tv_order_status.setTextColor(Color.parseColor("#22BFA7"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_pay_status_btn);
                tv_outbound.setVisibility(View.VISIBLE);
                tv_outbound.setText("商品已出库，待揽收");
            } else {
                tv_order_status.setText("已支付");
                tv_order_status.setTextColor(Color.parseColor("#22BFA7"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_pay_status_btn);
                tv_outbound.setVisibility(View.GONE);
            }

        } else {
            if (myOrderBookBean.getStatus() == -2) {//已关闭
                tv_order_status.setText("已关闭");
                tv_order_status.setTextColor(Color.parseColor("#666666"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_final_or_cancel_status_btn);
                rlNeedPay.setVisibility(View.VISIBLE);
                rlRealPay.setVisibility(View.GONE);

            } else if (myOrderBookBean.getStatus() == -3) {//退款中
                tv_order_status.setText("退款中");
                tv_order_status.setTextColor(Color.parseColor("#666666"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_final_or_cancel_status_btn);
                rlNeedPay.setVisibility(View.GONE);
                rlRealPay.setVisibility(View.VISIBLE);

            } else if (myOrderBookBean.getStatus() == -4) {//已退款
                tv_order_status.setText("已退款");
                tv_order_status.setTextColor(Color.parseColor("#666666"));
                tv_order_status.setBackgroundResource(R.drawable.sk_bg_book_order_final_or_cancel_status_btn);
                rlNeedPay.setVisibility(View.GONE);
                rlRealPay.setVisibility(View.VISIBLE);
            }
            //其余状态隐藏取消 继续支付 支付方式 倒计时 支付时间 出库等信息
            tvCancelOrder.setVisibility(View.GONE);
            rlContinuePay.setVisibility(View.GONE);
            ll_pay_way.setVisibility(View.GONE);
            rlTimeDown.setVisibility(View.GONE);
            rlPayTime.setVisibility(View.GONE);
            tv_outbound.setVisibility(View.GONE);
        }
        //待付款或已支付未出库时可编辑地址
        if (myOrderBookBean.getStatus() == 0 || (myOrderBookBean.getStatus() == 1 && myOrderBookBean.getIsHaveLogistics() == 0)) {
            tvEditPosition.setVisibility(View.VISIBLE);
        } else {
            tvEditPosition.setVisibility(View.GONE);
        }
        //签收或者出库状态不显示取消订单
        if (myOrderBookBean.getIsHaveLogistics() != 0) {
            tvCancelOrder.setVisibility(View.GONE);
        }
        // The reissue section appears only when the server flags an extra shipment and supplies
        // its waybill number. For redeem or non-shipping goods, both logistics sections are hidden
        // instead.
        if (myOrderBookBean.getIs_show_extra_express() == 1 && !myOrderBookBean.getExtra_express_sn().isEmpty()) {
            if (myOrderBookBean.getGoods_type() != 2 && myOrderBookBean.needShipments()) {
                ll_reissue_logistics.setVisibility(View.VISIBLE);
                // As with the main shipment, child index 1 is the entry that opens reissue
                // logistics, type 2.
                if (ll_reissue_logistics != null && ll_reissue_logistics.getChildCount() > 1) {
                    View layout = ll_reissue_logistics.getChildAt(1);
                    if (layout != null) {
                        layout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myOrderBookBean != null && myOrderBookBean.getOrderId() != null) {
                                    LogisticsInformationActivity.startLogisticsInfoActivity(OrderBookDetailActivity.this, myOrderBookBean.getOrderId(), 2);
                                }
                            }
                        });
                        layout.setClickable(true);
                    }
                }
            } else {
                llLogisticsTop.setVisibility(View.GONE);
                ll_reissue_logistics.setVisibility(View.GONE);
            }
            if (myOrderBookBean.getExtra_express_sn() == null) {
                tv_reissue_number.setText("运单号：- -");
            } else {
                if (myOrderBookBean.getExtra_express_sn().equals("")) {
                    tv_reissue_number.setText("运单号：- -");
                } else {
                    tv_reissue_number.setText(Html.fromHtml("运单号：<u><font color='#127ADB'>" + myOrderBookBean.getExtra_express_sn() + "</font></u>"));
                }
            }
            // The carrier name comes from the first extra express entry. An empty list shows the
            // placeholder.
            if (expressList.size() > 0) {
                BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean bean = expressList.get(0);
                tv_reissue_company.setText("快递公司：" + bean.getExpress_name());
            } else {
                tv_reissue_company.setText("快递公司：- -");
            }
        } else {
            ll_reissue_logistics.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if HideInputUtil judges the touch to fall outside the focused input,
        // the keyboard is hidden. The event is always passed on to super, so normal handling
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 收起软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token, from no focused view, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 上传文件至七牛云
     */
    private void uploadInfoToQiNiu(final String upPath) {
        // Runs the Qiniu upload on a new thread with resumable upload v2 and three parts in
        // parallel, reporting progress into the loading dialog. On completion it closes the
        // dialog. On success it fills the certificate field with domain plus key and the display
        // URL, then refreshes the upload dialog; a failure is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //自定义上传晋度代码
                UpProgressHandler upProgressHandler = new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // 上传进度
                        LogcatUtil.d("上传七牛云进度", "percent:" + percent);
                        // The percent is formatted by StringUtils.doubleToString into the dialog's
                        // progress text.
                        String doublePercent = StringUtils.doubleToString(percent);
                        loadingDialog.setProgress("已上传" + doublePercent + "%");
                    }
                };
                //构造七牛云配置信息
                final UploadOptions opt = new UploadOptions(null, null, false, upProgressHandler, null);
                Configuration config = new Configuration.Builder()
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2) // 指定分片上传版本
                        .useConcurrentResumeUpload(true)
                        .concurrentTaskCount(3)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                //七牛云上传
                uploadManager.put(upPath, up_key, up_token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                LogcatUtil.e("上传七牛云信息", key + ",\r\n " + info + ",\r\n " + res);
                                closeDialog();
                                // Adds a trailing slash when missing, so domain and key always
                                // join as domain/key.
                                if (!file_domain.endsWith("/")) {
                                    file_domain += "/";
                                }
                                if (info.isOK()) {
                                    // data holds the stored file address; data_url holds the
                                    // display address from the token response.
                                    buyerInfoBean.setData(file_domain + key);
                                    buyerInfoBean.setData_url(show_img);
                                    upInfoDialog.notifyData();
                                    LogcatUtil.e("上传七牛云成功", info.statusCode + info.error + "  " + file_domain + key);
                                } else {
                                    ErrorInfoBean errorInfoBean = new ErrorInfoBean(info.statusCode, info.error);
                                    LogcatUtil.e("上传七牛云失败", new Gson().toJson(errorInfoBean));
                                }
                            }
                        }, opt);
            }
        }).start();
    }

    private void closeDialog() {
        // The null check makes this callable from any callback.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void initPayWayList() {
        // The order matters: index 0 WeChat, index 1 Alipay, which continue-pay maps to pay types
        // "2" and "1".
        mPayWayList = new ArrayList<>();
        mPayWayList.add(new PayWayBean(R.mipmap.wechat_icon, "微信"));
        mPayWayList.add(new PayWayBean(R.mipmap.alipay_icon, "支付宝"));
    }
}
