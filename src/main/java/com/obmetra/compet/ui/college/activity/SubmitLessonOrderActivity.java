/*
 * Shows the order confirmation screen for one course, received as a serialized
 * LessonDetailInfoBean. The user can pick coupons and a mailing address in other screens, then
 * submit either a free purchase or a paid order through the presenter. initView reads the intent
 * extras, creates the presenter and sets up the address area; initData uses that presenter, so it
 * must run afterwards. The presenter answers through the buyLessons, createOrder and
 * discountCouponList callbacks. onActivityResult rewrites the shared state (afterAmount,
 * afterAmountString, discountList, addressBean), and the submit click reads that state to build a
 * JSON request body.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BuyLessonBean;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateOrderBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitLessonOrderActivity extends BaseActivity implements IContract.IView {


    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.iv_coursePic)
    ImageView ivCoursePic;
    @BindView(R.id.tv_priceShow)
    TextView tvPriceShow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Comes from the "intent_lesson_detail_bean" extra. It must be present, because initView
     * dereferences it right away.
     */
    private LessonDetailInfoBean lessonDetailInfoBean;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_addPosition)
    TextView tvAddPosition;
    @BindView(R.id.ll_position)
    LinearLayout ll_position;
    @BindView(R.id.tv_address_describe)
    TextView tvAddressDescribe;
    @BindView(R.id.tv_realPrice)
    TextView tvRealPrice;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_ticketAmount)
    TextView tvTicketAmount;
    @BindView(R.id.tv_usable_ticket)
    TextView tvUsableTicket;
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_editPosition)
    TextView tvEditPosition;
    /**
     * The course price minus the chosen coupon value; it can go below zero. Any value at or below
     * zero sends the submit down the free buyLessons path.
     */
    private Double afterAmount;
    /**
     * afterAmount formatted by StringUtils.stringToDouble and sent as show_amount when creating a
     * paid order.
     */
    private String afterAmountString;
    private CommonLoadingDialog loadingDialog;
    private IContract.IPresenter iPresenter;
    /**
     * Read from the "intent_ces" extra and copied unchanged into every request body.
     */
    private String ces;
    /**
     * Coupon codes chosen in DiscountActivity. Starts empty and is replaced as a whole each time
     * that screen returns result code 1.
     */
    private ArrayList<String> discountList;
    @BindView(R.id.tv_conversion)
    TextView tvConversion;
    @BindView(R.id.tv_discount_way)
    TextView tvDiscountWay;
    @BindView(R.id.tv_usable_count)
    TextView tvUsableCount;
    /**
     * Count of coupons whose status is "unused", recomputed on each coupon-list response.
     */
    private int useDiscountCount = 0;
    //防止连续点击
    private boolean isCreatingOrder;
    /**
     * Stays null until the course bean already carries an address or EditPositionActivity returns
     * one. When the address area is shown, submit refuses to proceed while it is null.
     */
    private AddressBean addressBean = null;

    @Override
    protected void initView() {
        // Not cancelable, so the user cannot dismiss it while a request is pending; only the
        // buyLessons or createOrder callback closes it.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        iPresenter = new PresenterImpl(this);

        discountList = new ArrayList<>();

        Intent intent = getIntent();

        lessonDetailInfoBean = (LessonDetailInfoBean) intent.getSerializableExtra("intent_lesson_detail_bean");
        ces = intent.getStringExtra("intent_ces");

        tvDiscountWay.setVisibility(View.GONE);

        tvAddressDescribe.setText("附赠书籍寄送地址（必填）");


        // Only the string "0" hides the address area; any other value shows it and makes an
        // address mandatory at submit.
        if (lessonDetailInfoBean.getIsShowAddress().equals("0")) {//不显示收货地址

            llAddress.setVisibility(View.GONE);

        } else {

            llAddress.setVisibility(View.VISIBLE);

            if (lessonDetailInfoBean.getIsHaveAddress() == 1) {//已经有地址

                tvAddPosition.setVisibility(View.GONE);
                ll_position.setVisibility(View.VISIBLE);
                tvEditPosition.setVisibility(View.VISIBLE);

                tvNameAndTel.setText(StringUtils.cutString(lessonDetailInfoBean.getAddressBean().getUser_name()) + "  " + lessonDetailInfoBean.getAddressBean().getTel());
                // The stored address keeps province and city separated by "|". The separator is
                // dropped for display, e.g. "A|B" plus detail "C" shows "ABC", while submit splits
                // on it.
                tvPosition.setText(lessonDetailInfoBean.getAddressBean().getAddress().replace("|", "") + lessonDetailInfoBean.getAddressBean().getDetail_address());

                addressBean = lessonDetailInfoBean.getAddressBean();

            } else {//没有地址，需要添加

                tvAddPosition.setVisibility(View.VISIBLE);
                ll_position.setVisibility(View.GONE);
                tvEditPosition.setVisibility(View.GONE);

            }
        }

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_submit_lesson_order;
    }

    @Override
    protected void initData() {

        // The coupon request is asynchronous; its count reaches the screen later in
        // discountCouponList.
        iPresenter.discountCouponList(lessonDetailInfoBean.getCourseId(), LoginUtil.getEduToken());

        tvTitle.setText(lessonDetailInfoBean.getTitle());

        // Throws NumberFormatException if the price string is not numeric. For example, a price of
        // "99.00" gives afterAmount 99.0 before any coupon is applied.
        afterAmount = Double.parseDouble(lessonDetailInfoBean.getPrice());
        afterAmountString = StringUtils.stringToDouble(String.valueOf(afterAmount));

        tvPriceShow.setText("¥" + lessonDetailInfoBean.getPrice());
        tvRealPrice.setText("¥" + lessonDetailInfoBean.getPrice());
        tvOrderAmount.setText("¥" + lessonDetailInfoBean.getPrice());

        // No coupon is applied yet, so the deduction starts at zero.
        tvTicketAmount.setText("-¥0.00");

        GlideLoadUtils.getInstance().glideLoadRadiusImage(this, lessonDetailInfoBean.getCover(), ivCoursePic, R.mipmap.place_lesson_image, 20);
    }

    @OnClick({R.id.iv_turn, R.id.rl_discount, R.id.btn_submitOrder, R.id.tv_addPosition, R.id.tv_editPosition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.rl_discount:
                // Uses request code 1, the same code as the address screens. onActivityResult
                // tells the results apart by result code: 1 for coupons, 2 for an address.
                Intent comIntent = new Intent(this, DiscountActivity.class);
                comIntent.putExtra("intent_defaultCourseId", lessonDetailInfoBean.getCourseId());
                comIntent.putExtra("intent_statusCode", 2);
                // Previously chosen codes are passed only when at least one has been selected.
                if (discountList != null && discountList.size() > 0) {
                    comIntent.putStringArrayListExtra("couponList", discountList);
                }
                startActivityForResult(comIntent, 1);
                break;
            case R.id.btn_submitOrder:
                // Ignores taps while a request is in flight. The flag is cleared only by a failing
                // callback, since success finishes the screen.
                if (isCreatingOrder) {
                    return;
                }

                LoginUtil.setPaySource("提交订单支付");
                //有地址和无地址
                if (lessonDetailInfoBean.getIsShowAddress().equals("0")) {//无地址

                    isCreatingOrder = true;

                    // A coupon at least as large as the price skips payment: price 50 with a
                    // coupon worth 60 gives -10, so the course is bought directly.
                    if (afterAmount <= 0) {//不需要支付
                        iPresenter.buyLessons(initNoAddressBuyLesson(ces, "courses", Integer.parseInt(lessonDetailInfoBean.getCourseId()), discountList), LoginUtil.getEduToken());
                    } else {//需要支付
                        iPresenter.createOrder(initNoAddressCreateOrder(ces, "courses", Integer.parseInt(lessonDetailInfoBean.getCourseId()), "" + afterAmountString, discountList), LoginUtil.getEduToken());
                    }

                    loadingDialog.show();

                } else {

                    if (addressBean != null) {//有地址

                        isCreatingOrder = true;

                        // split takes a regex, so "|" must be escaped. The stored address needs at
                        // least one separator, or reading province[1] throws
                        // ArrayIndexOutOfBoundsException.
                        String[] province = addressBean.getAddress().split("\\|");

                        if (afterAmount <= 0) {//不需要支付
                            iPresenter.buyLessons(initBuyLesson(ces, "courses", Integer.parseInt(lessonDetailInfoBean.getCourseId()), discountList, province[0], province[1], addressBean.getDetail_address(), addressBean.getUser_name(), addressBean.getTel()), LoginUtil.getEduToken());
                        } else {//需要支付
                            iPresenter.createOrder(initCreateOrder(ces, "courses", Integer.parseInt(lessonDetailInfoBean.getCourseId()), "" + afterAmountString, discountList, province[0], province[1], addressBean.getDetail_address(), addressBean.getUser_name(), addressBean.getTel()), LoginUtil.getEduToken());
                        }

                        loadingDialog.show();

                    } else {//无地址
                        //请填写收货地址
                        ToastsUtils.toastCenter(this, "请先添加收货地址");
                    }
                }
                break;
            case R.id.tv_addPosition:
                // judgeCode "2" opens the screen for adding a new address, while "1" below passes
                // the current address in for editing.
                Intent toIntent = new Intent(this, EditPositionActivity.class);
                toIntent.putExtra("intent_judgeCode", "2");
                toIntent.putExtra("intent_source", "课程地址");
                startActivityForResult(toIntent, 1);
                break;
            case R.id.tv_editPosition:
                Intent toIntent1 = new Intent(this, EditPositionActivity.class);
                toIntent1.putExtra("intent_address", addressBean);
                toIntent1.putExtra("intent_judgeCode", "1");
                toIntent1.putExtra("intent_source", "课程地址");
                startActivityForResult(toIntent1, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three launched screens use request code 1, so the result code alone selects the
        // branch.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1://选择优惠券完成
                    // The result holds the total coupon value, defaulting to 0. afterAmount is
                    // recomputed from the original price rather than the previous afterAmount, so
                    // choosing again replaces the earlier discount: price 99 with value 20 gives
                    // 79.
                    Double discountAmount = data.getDoubleExtra("rateValue", 0);
                    afterAmount = Double.parseDouble(lessonDetailInfoBean.getPrice()) - discountAmount;
                    afterAmountString = StringUtils.stringToDouble(String.valueOf(afterAmount));

                    discountList = data.getStringArrayListExtra("codeList");
                    tvTicketAmount.setText("-¥" + StringUtils.stringToDouble(String.valueOf(discountAmount)));

                    // With no coupon chosen, the conversion entry is shown in place of the
                    // selected-count text.
                    if (discountList.size() <= 0) {
                        tvConversion.setVisibility(View.VISIBLE);
                        tvUsableTicket.setVisibility(View.GONE);
                    } else {
                        tvConversion.setVisibility(View.GONE);
                        tvUsableTicket.setVisibility(View.VISIBLE);
                        tvUsableTicket.setText("已选" + discountList.size() + "张");
                    }

                    // A negative amount is displayed as ¥0.00, but afterAmount keeps its negative
                    // value, so submit still takes the free path.
                    if (afterAmount < 0) {
                        tvRealPrice.setText("¥0.00");
                    } else {
                        tvRealPrice.setText("¥" + afterAmountString);
                    }


                    break;
                case 2://添加地址完成，或者第一次为默认地址


                    tvAddPosition.setVisibility(View.GONE);
                    ll_position.setVisibility(View.VISIBLE);
                    tvEditPosition.setVisibility(View.VISIBLE);

                    // Replaces any earlier address, so the next submit uses this one.
                    addressBean = (AddressBean) data.getSerializableExtra("intent_address");
                    tvNameAndTel.setText(StringUtils.cutString(addressBean.getUser_name()) + "  " + addressBean.getTel());
                    tvPosition.setText(addressBean.getAddress().replace("|", "") + addressBean.getDetail_address());
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {

    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void buyLessons(int code, String msg) {

        // Closes the dialog on both success and failure.
        loadingDialog.cancel();//隐藏等待框

        // Re-enables submit only on failure; on success the activity finishes, so the flag no
        // longer matters.
        if (code != 0) {
            isCreatingOrder = false;//重新恢复防止点击
        }

        if (code == 0) {//成功跳转，发送界面刷新的event

            LoginUtil.setBuyLessonOrBookOrQuestion("lesson");

            // Posted on the default EventBus so any registered subscriber can reload course data
            // after the purchase.
            EventBus.getDefault().post(new RefreshEvent("刷新课程详情"));

            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("intent_result", "isSuccess");
            intent.putExtra("intent_source", "lesson");
            startActivity(intent);
            finish();

        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

        loadingDialog.cancel();//隐藏等待框

        if (code != 0) {
            isCreatingOrder = false;//重新恢复防止点击
        }

        // code 0 is the only success value; every other code shows the server message.
        if (code == 0) {//成功跳转

            Intent intent = new Intent(this, PayOrderLessonActivity.class);
            intent.putExtra("intent_lesson_detail_bean", lessonDetailInfoBean);
            intent.putExtra("intent_address_bean", addressBean);
            intent.putExtra("intent_sn", orderSn);
            // Passes the displayed texts, not the numbers, so a negative afterAmount reaches the
            // payment screen as "¥0.00".
            intent.putExtra("intent_discountPrice", tvTicketAmount.getText());
            intent.putExtra("intent_orderCreateTime", createdTime);
            intent.putExtra("intent_realPrice", tvRealPrice.getText());
            intent.putExtra("intent_source", "2");
            startActivity(intent);
            finish();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void updateAddress(int code, String msg, String addressId) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

        // Reset before counting so repeated responses do not accumulate. The response code is not
        // checked: statuses unused, used, unused display "2张可用".
        useDiscountCount = 0;

        for (int i = 0; i < couponCodeBeanList.size(); i++) {
            if (couponCodeBeanList.get(i).getCoupon_status().equals("unused")) {
                useDiscountCount = useDiscountCount + 1;
            }
        }

        tvUsableCount.setText(useDiscountCount + "张可用");
    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getError(String errorMsg) {

    }

    //    购买接口的json
    private String initBuyLesson(String ces, String targetType, int targetId, ArrayList<String> couponCodeList, String province, String city, String address, String username, String phone) {
        // Builds the free-purchase body with address fields, serializes it with Gson, and logs the
        // JSON before returning it to the presenter.
        BuyLessonBean buyLessonBean = new BuyLessonBean();
        buyLessonBean.setCes(ces);
        buyLessonBean.setTargetType(targetType);
        buyLessonBean.setTargetId(targetId);
        buyLessonBean.setCouponCode(couponCodeList);
        buyLessonBean.setProvince(province);
        buyLessonBean.setCity(city);
        buyLessonBean.setAddress(address);
        buyLessonBean.setUser_name(username);
        buyLessonBean.setPhone(phone);

        Gson gson = new Gson();
        String s = gson.toJson(buyLessonBean);
        Log.d("传给服务器的实体类", s);
        return s;
    }


    //  生成订单
    private String initCreateOrder(String ces, String targetType, int targetId, String show_amount, ArrayList<String> couponCode, String province, String city, String address, String username, String phone) {
        // Same as initBuyLesson but for a paid order, adding show_amount taken from
        // afterAmountString.
        CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.setCes(ces);
        createOrderBean.setTargetType(targetType);
        createOrderBean.setTargetId(targetId);
        createOrderBean.setShow_amount(show_amount);
        createOrderBean.setCouponCode(couponCode);
        createOrderBean.setProvince(province);
        createOrderBean.setCity(city);
        createOrderBean.setAddress(address);
        createOrderBean.setUser_name(username);
        createOrderBean.setPhone(phone);


        Gson gson = new Gson();
        String s = gson.toJson(createOrderBean);
        Log.d("传给服务器的实体类", s);
        return s;
    }

    //    没有地址的购买
    private String initNoAddressBuyLesson(String ces, String targetType, int targetId, ArrayList<String> couponCode) {

        // Variant for courses without an address area: only ces, target and coupon codes are set,
        // and the address setters are never called.
        BuyLessonBean buyLessonBean = new BuyLessonBean();
        buyLessonBean.setCes(ces);
        buyLessonBean.setTargetType(targetType);
        buyLessonBean.setTargetId(targetId);
        buyLessonBean.setCouponCode(couponCode);

        Gson gson = new Gson();
        String s = gson.toJson(buyLessonBean);
        Log.d("传给服务器没有地址的实体类", s);
        return s;
    }

    //    没有地址的创建订单
    private String initNoAddressCreateOrder(String ces, String targetType, int targetId, String show_amount, ArrayList<String> couponCode) {
        // Paid-order variant without address fields, used when getIsShowAddress is "0".
        CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.setCes(ces);
        createOrderBean.setTargetType(targetType);
        createOrderBean.setTargetId(targetId);
        createOrderBean.setShow_amount(show_amount);
        createOrderBean.setCouponCode(couponCode);

        Gson gson = new Gson();
        String s = gson.toJson(createOrderBean);
        Log.d("传给服务器没有地址的实体类", s);
        return s;
    }
}
