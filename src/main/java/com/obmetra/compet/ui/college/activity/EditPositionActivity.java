/*
 * Screen for creating or editing a shipping address. initData reads the launching intent (mode
 * code, source label, order id, express-fee settings) and prefills the four fields, the city
 * picker writes the area, and the save button checks the phone length and sends the edit to the
 * presenter. The presenter callbacks updateAddress and orderUpdateAddress put the edited
 * AddressBean into the launching intent and finish with result 2. For order addresses with fee
 * checking on, a province that moves into or out of the express-fee list opens a dialog instead,
 * which can cancel an unpaid order or finish with RESULT_TRIGGER_REFUND. Back and the top-left
 * icon both use judgeShowDialog, which asks before discarding unsaved changes.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.citypickerview.Interface.OnCityItemClickListener;
import com.obmetra.compet.citypickerview.bean.CityBean;
import com.obmetra.compet.citypickerview.bean.DistrictBean;
import com.obmetra.compet.citypickerview.bean.ProvinceBean;
import com.obmetra.compet.citypickerview.style.cityjd.JDCityConfig;
import com.obmetra.compet.citypickerview.style.cityjd.JDCityPicker;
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
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.college.view.ExpressFeeChangeDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshBookDetailEvent;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 修改地址页面
 */
public class EditPositionActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {
    /**
     * Result code set when the fee-change dialog's primary button is pressed on an order that is
     * not unpaid; the caller receives it with no data intent, unlike result 2 from a successful
     * save.
     */
    public static final int RESULT_TRIGGER_REFUND = 3;

    //输入框正则表达式
    InputFilter inputFilter = new InputFilter() {
        // Negated character class: a match means the text holds at least one character outside the
        // allowed set listed here.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted source is tested, not only the start..end slice, so one
            // disallowed character rejects the entire insertion; a paste of "abc" plus one
            // excluded symbol inserts nothing.
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                // An empty string replaces the insertion with nothing; the null below keeps the
                // source as typed.
                return "";
            }
            return null;
        }
    };

    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detailPosition)
    EditText etDetailPosition;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Needs init(this) and a config, both set in initcityPicker, before showCityPicker is called.
     */
    JDCityPicker cityPicker = new JDCityPicker();
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
    private String mName;
    private String mTel;
    /**
     * Area in the pipe-joined form province|city|district that is saved and sent, while etArea
     * shows the same parts without separators. Stays null for a new address until the picker is
     * used.
     */
    private String mArea;
    private String mDetailPosition;

    //跳转判断
    private Intent intentSubmit;
    /**
     * Mode from the intent: "1" edits the address passed as intent_address; any other value
     * creates a new one.
     */
    private String judgeCode;
    /**
     * Compared with three fixed labels; one of them also routes saving to the order-address
     * request and enables the express-fee check.
     */
    private String judgeSource; //判断地址来源
    /**
     * Taken from the passed address, then replaced by a non-empty intent_id extra; used for
     * order-address updates and for cancelling an unpaid order.
     */
    private String orderId;
    /**
     * When true, saving an order address compares the old and new province against
     * expressAddressList.
     */
    private boolean checkExpressFee;
    private List<String> expressAddressList;
    /**
     * Status 0 counts as unpaid, and the fee dialog then offers order cancellation instead of a
     * refund.
     */
    private int orderStatus;
    private boolean canRefund;
    private IContract.IPresenter iPresenter; //网络请求工具接口
    /**
     * Address as it was when the screen opened, or an all-empty bean for a new address;
     * judgeShowDialog and the province check compare against it.
     */
    private AddressBean positionBean;
    /**
     * Built on save and kept so the presenter callbacks can add ids and return it.
     */
    private AddressBean alertPositionBean;
    /**
     * Watches the four fields and reports through allHasContent whether all of them hold text.
     */
    private CheckEditForButton checkEditForButton;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_position;
    }

    @Override
    protected void initView() {
        // The presenter takes this view, and its results come back through the IContract.IView
        // callbacks below.
        iPresenter = new PresenterImpl(this);
        checkEditForButton = new CheckEditForButton(btnSave);
        checkEditForButton.addEditText(etName, etTel, etArea, etDetailPosition);
        checkEditForButton.setListener(this);
        initcityPicker();
        // Only the city picker sets the area: removing the key listener and input type stops
        // keyboard editing, while clicks still open the picker.
        etArea.setKeyListener(null);
        etArea.setInputType(InputType.TYPE_NULL);
        // Sets the starting button state from the current field contents; after that,
        // allHasContent keeps it in step.
        if (!TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etTel.getText().toString().trim())
                && !TextUtils.isEmpty(etArea.getText().toString().trim())
                && !TextUtils.isEmpty(etDetailPosition.getText().toString().trim())) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
        // The area field gets no filter because only the picker writes to it.
        InputFilter[] filters = new InputFilter[]{inputFilter};
        etName.setFilters(filters);
        etTel.setFilters(filters);
        etDetailPosition.setFilters(filters);
    }

    @Override
    protected void initData() {
        // The same intent is reused as the result intent on save, so the caller gets back its own
        // extras plus the new intent_address.
        intentSubmit = getIntent();
        judgeCode = intentSubmit.getStringExtra("intent_judgeCode");
        judgeSource = intentSubmit.getStringExtra("intent_source");
        checkExpressFee = intentSubmit.getBooleanExtra("check_express_fee", false);
        orderStatus = intentSubmit.getIntExtra("order_status", 0);
        canRefund = intentSubmit.getBooleanExtra("can_refund", false);
        ArrayList<String> provinces = intentSubmit.getStringArrayListExtra("express_address");
        // A missing list becomes an empty one, so isExpressFeeProvince loops over an empty list
        // when no provinces were passed.
        expressAddressList = provinces == null ? new ArrayList<>() : provinces;
        // Each of the three recognised source labels hides the description text; any other label
        // leaves it as laid out.
        if (judgeSource.equals("\u8bfe\u7a0b\u5730\u5740")) {
            tvDescribe.setVisibility(View.GONE);
        } else if (judgeSource.equals("\u56fe\u4e66\u5730\u5740")) {
            tvDescribe.setVisibility(View.GONE);
        } else if (judgeSource.equals("\u56fe\u4e66\u8ba2\u5355\u5730\u5740")) {
            tvDescribe.setVisibility(View.GONE);
        }
        if (judgeCode.equals("1")) {
            positionBean = (AddressBean) intentSubmit.getSerializableExtra("intent_address");
            etName.setText(positionBean.getUser_name());
            etTel.setText(positionBean.getTel());
            String address = positionBean.getAddress();
            // Stored addresses may join province, city and district with '|', and the field shows
            // the parts run together, e.g. A|B|C is shown as ABC.
            if (address != null && address.contains("|")) {
                etArea.setText(address.replace("|", ""));
            } else {
                etArea.setText(address);
            }
            etDetailPosition.setText(positionBean.getDetail_address());
            // Places each cursor at the end of the prefilled text; these length calls expect a
            // non-null name, tel and detail in the passed bean.
            etName.setSelection(positionBean.getUser_name().length());
            etTel.setSelection(positionBean.getTel().length());
            etDetailPosition.setSelection(positionBean.getDetail_address().length());
            // mArea keeps the pipe-joined form. Without separators it keeps the stored text until
            // the picker sets it.
            if (address != null && address.contains("|")) {
                mArea = address;
            } else {
                mArea = address != null ? address : "";
            }
            orderId = positionBean.getOrderId();
        } else {
            // Placeholder bean, so later comparisons in judgeShowDialog and the province check
            // have an object to read.
            positionBean = new AddressBean("", "", "", "", "");
        }
        //orderId覆盖
        String intentOrderId = intentSubmit.getStringExtra("intent_id");
        // A non-empty intent_id takes priority over the order id carried by the address bean.
        if (!TextUtils.isEmpty(intentOrderId)) {
            orderId = intentOrderId;
        }
    }

    @OnClick({R.id.iv_turn, R.id.btn_save, R.id.et_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                // Runs the same unsaved-changes check as the back key.
                judgeShowDialog();
                break;
            case R.id.btn_save:
                mName = etName.getText().toString().trim();
                mTel = etTel.getText().toString().trim();
                mDetailPosition = etDetailPosition.getText().toString().trim();
                // Only the length is checked: any 11 characters pass, and any other length shows a
                // toast and sends nothing.
                if (mTel.length() != 11) {
                    ToastsUtils.toast(EditPositionActivity.this, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
                } else {
                    // In edit mode the bean keeps the existing address id; a new address gets its
                    // id later from the updateAddress callback.
                    if (judgeCode.equals("1")) {
                        alertPositionBean = new AddressBean(positionBean.getAddress_id(), mName, mTel, mArea, mDetailPosition);

                    } else {
                        alertPositionBean = new AddressBean(mName, mTel, mArea, mDetailPosition);
                    }
                    // The province is the first pipe part, e.g. P|C|D gives P; text without pipes
                    // is used whole.
                    if (mArea != null && mArea.contains("|")) {
                        alertPositionBean.setProvince(mArea.split("\\|")[0]);
                    } else {
                        alertPositionBean.setProvince(mArea);
                    }
                    // Only order addresses with fee checking on can stop here: if the province
                    // moves into or out of the fee list, the dialog replaces the save request.
                    if (judgeSource.equals("\u56fe\u4e66\u8ba2\u5355\u5730\u5740") && checkExpressFee) {
                        if (isExpressFeeProvinceChanged()) {
                            showExpressFeeChangeDialog();
                            return;
                        }
                    }
                    // Order addresses go through orderUpdateAddress with the order id; otherwise
                    // edit mode updates by address id and create mode sends "0" as the id.
                    if (judgeSource.equals("\u56fe\u4e66\u8ba2\u5355\u5730\u5740")) {
                        iPresenter.orderUpdateAddress(positionBean.getAddress_id(), mName, mTel, mArea, mDetailPosition, orderId);
                    } else if (judgeCode.equals("1")) {
                        iPresenter.updateAddress(positionBean.getAddress_id(), mName, mTel, mArea, mDetailPosition);
                    } else {
                        iPresenter.updateAddress("0", mName, mTel, mArea, mDetailPosition);
                    }

                    LogcatUtil.d("\u4fee\u6539\u5730\u5740", new Gson().toJson(alertPositionBean));
                }
                break;
            // A click on the read-only area field opens the province-city-district picker.
            case R.id.et_area:
                cityPicker.showCityPicker();
                break;
        }
    }

    @Override
    public void allHasContent(boolean b) {
        // Called by CheckEditForButton; the enabled and clickable states always change together.
        if (b) {
            btnSave.setEnabled(true);
            btnSave.setClickable(true);
        } else {
            btnSave.setEnabled(false);
            btnSave.setClickable(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down the keyboard is hidden when HideInputUtil decides the touch falls
        // outside the focused view; the event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 隐藏软键盘方法
     */
    private void hideSoftInput(IBinder token) {
        // A null token is ignored, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initcityPicker() {
        // Three-level selection, so onSelected receives a province, a city and a district.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Keeps the pipe form for saving and the joined form for display, e.g. P, C and D
                // give mArea P|C|D and field text PCD.
                mArea = province.getName() + "|" + city.getName() + "|" + district.getName();
                etArea.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * This callback and the other empty ones of the shared presenter view are callbacks this
     * screen does not act on.
     */
    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    /**
     * Result of cancelUnpaidOrder from the fee dialog. Code 0 or 200 counts as success: a refresh
     * event is posted and the screen finishes with result 0 and no saved address.
     */
    @Override
    public void cancelOrder(int code, String message) {
        if (code == 0 || code == 200) {
            ToastsUtils.toastCenter(this, TextUtils.isEmpty(message) ? "\u53d6\u6d88\u6210\u529f" : message);
            EventBus.getDefault().post(new RefreshEvent("\u5237\u65b0\u56fe\u4e66\u8ba2\u5355\u8be6\u60c5"));
            setResult(0);
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void getError(String error) {

    }

    /**
     * Only code 0 counts as success. The refresh events carry the bean before the id below is set,
     * and the returned intent carries it after. Edit mode adds the order id, and create mode adds
     * the new address id from the server.
     */
    @Override
    public void updateAddress(int code, String message, String addressId) {
        if (code == 0) {
            ToastsUtils.toastCenter(EditPositionActivity.this, "\u4fdd\u5b58\u6210\u529f");
            EventBus.getDefault().post(new RefreshEvent("\u66f4\u65b0\u5730\u5740", alertPositionBean));
            EventBus.getDefault().post(new RefreshBookDetailEvent("\u66f4\u65b0\u5730\u5740", alertPositionBean));
            if (judgeCode.equals("1")) {
                alertPositionBean.setOrderId(orderId);
            } else {
                alertPositionBean.setAddress_id(addressId);
            }
            intentSubmit.putExtra("intent_address", alertPositionBean);
            setResult(2, intentSubmit);
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * On code 0 the bean gets the order id and is returned with result 2, as in a normal save, but
     * no refresh events are posted.
     */
    @Override
    public void orderUpdateAddress(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(EditPositionActivity.this, "\u4fdd\u5b58\u6210\u529f");
            alertPositionBean.setOrderId(orderId);
            intentSubmit.putExtra("intent_address", alertPositionBean);
            setResult(2, intentSubmit);
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * Back never finishes directly; it always goes through the unsaved-changes check.
     */
    @Override
    public void onBackPressed() {
        judgeShowDialog();
    }

    private void judgeShowDialog() {
        // With no reference address there is nothing to compare, so the screen closes.
        if (positionBean == null) {
            finish();
            return;
        }
        if (judgeCode.equals("1")) {
            // Compares the trimmed field text with the original bean, with pipes removed from the
            // stored area so A|B|C equals the shown ABC; if all four match, the screen closes at
            // once.
            if (positionBean.getUser_name().equals(etName.getText().toString().trim())
                    && positionBean.getTel().equals(etTel.getText().toString().trim())
                    && (positionBean.getAddress() == null ? "" : positionBean.getAddress().replace("|", "")).equals(etArea.getText().toString().trim())
                    && positionBean.getDetail_address().equals(etDetailPosition.getText().toString().trim())) {
                LogcatUtil.d("EditPositionActivity1", "2");
                finish();
            } else {
                LogcatUtil.d("EditPositionActivity1", "1");
                // Any difference asks for confirmation: the negative button only dismisses the
                // dialog, and the positive one finishes without saving.
                new CommonDialog(EditPositionActivity.this).builder()
                        .setTitle("\u4fee\u6539\u4e86\u4fe1\u606f\u8fd8\u672a\u4fdd\u5b58\uff0c\u786e\u8ba4\u73b0\u5728\u8fd4\u56de\u5417\uff1f")
                        .setMessage(null)
                        .setCancelable(true)
                        .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
            }
        } else {
            // In create mode the screen closes at once when all four fields are blank.
            if (TextUtils.isEmpty(etName.getText().toString().trim())
                    && TextUtils.isEmpty(etTel.getText().toString().trim())
                    && TextUtils.isEmpty(etArea.getText().toString().trim())
                    && TextUtils.isEmpty(etDetailPosition.getText().toString().trim())) {
                finish();
            } else if (positionBean.getUser_name().equals(etName.getText().toString().trim())
                    && positionBean.getTel().equals(etTel.getText().toString().trim())
                    && positionBean.getAddress().replace("|", "").equals(etArea.getText().toString().trim())
                    && positionBean.getDetail_address().equals(etDetailPosition.getText().toString().trim())) {
                LogcatUtil.d("EditPositionActivity1", "4");
                finish();
            } else {
                LogcatUtil.d("EditPositionActivity1", "3");
                new CommonDialog(EditPositionActivity.this).builder()
                        .setTitle("\u4fee\u6539\u4e86\u4fe1\u606f\u8fd8\u672a\u4fdd\u5b58\uff0c\u786e\u8ba4\u73b0\u5728\u8fd4\u56de\u5417\uff1f")
                        .setMessage(null)
                        .setCancelable(true)
                        .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * True only when exactly one of the old and new provinces is in the fee list; e.g. a move
     * between two listed provinces returns false.
     */
    private boolean isExpressFeeProvinceChanged() {
        String oldProvince = positionBean != null ? positionBean.getProvince() : "";
        String newProvince = alertPositionBean != null ? alertPositionBean.getProvince() : "";
        return isExpressFeeProvince(oldProvince) != isExpressFeeProvince(newProvince);
    }

    private boolean isExpressFeeProvince(String province) {
        // A null or empty province, or a missing list, counts as not in the list.
        if (province == null || province.isEmpty() || expressAddressList == null) {
            return false;
        }
        for (String item : expressAddressList) {
            // Matches by equality or by containment in either direction, so an entry shorter than
            // the full province name still matches, and the reverse also holds.
            if (item != null && !item.isEmpty()
                    && (province.equals(item) || province.contains(item) || item.contains(province))) {
                return true;
            }
        }
        return false;
    }

    private boolean canShowPrimaryAction() {
        // The primary action is offered for unpaid orders (status 0) or when a refund is allowed.
        return orderStatus == 0 || canRefund;
    }

    private void showExpressFeeChangeDialog() {
        // Captured as finals so the click listener can read them.
        final boolean unpaid = orderStatus == 0;
        final boolean showPrimary = canShowPrimaryAction();
        new ExpressFeeChangeDialog(EditPositionActivity.this)
                .builder()
                .setCancelable(true)
                .setType(showPrimary ? 1 : 0, unpaid)
                .setPrimaryButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a primary action the button does nothing.
                        if (!showPrimary) {
                            return;
                        }
                        if (unpaid) {
                            // Cancelling needs an order id; without one, only a toast is shown.
                            if (TextUtils.isEmpty(orderId)) {
                                ToastsUtils.toastCenter(EditPositionActivity.this, "\u8ba2\u5355\u4fe1\u606f\u5f02\u5e38\uff0c\u8bf7\u8fd4\u56de\u91cd\u8bd5");
                                return;
                            }
                            // The result comes back through cancelOrder, which finishes the screen
                            // on success.
                            iPresenter.cancelUnpaidOrder(orderId, LoginUtil.getSaikrApiToken());
                        } else {
                            // Orders that are not unpaid hand off to the caller with
                            // RESULT_TRIGGER_REFUND, and the address is not saved.
                            setResult(RESULT_TRIGGER_REFUND);
                            finish();
                        }
                    }
                })
                .setSecondaryButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击取消关闭弹窗
                    }
                })
                .show();
    }
}
