package com.obmetra.compet.ui.moment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.activity.DiscountActivity;
import com.obmetra.compet.ui.college.activity.EditPositionActivity;
import com.obmetra.compet.ui.college.activity.PayResultActivity;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BuyLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateOrderBean;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
import com.obmetra.compet.ui.moment.mvp.contract.IContract;
import com.obmetra.compet.ui.moment.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频课程提交订单（intent_video_detail_bean）：可选优惠券、填写收货地址，下单后去PayOrderMomentActivity支付；
 * 优惠后不需支付时直接购买。布局与课程的提交订单页相同。
 */
public class SubmitMomentOrderActivity extends BaseActivity implements IContract.IView, View.OnClickListener {

    private VideoDetailInfoBean videoDetailInfoBean;
    private AddressBean addressBean;
    private ArrayList<String> discountList = new ArrayList<>();
    private double afterAmount;
    private boolean isCreatingOrder;
    private IContract.IPresenter iPresenter;
    private CommonLoadingDialog loadingDialog;
    private TextView tvRealPrice, tvTicketAmount, tvUsableCount, tvUsableTicket, tvConversion;
    private TextView tvAddPosition, tvEditPosition, tvNameAndTel, tvPosition;
    private LinearLayout llPosition;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_submit_lesson_order;
    }

    @Override
    protected void initView() {
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        iPresenter = new PresenterImpl(this);
        videoDetailInfoBean = (VideoDetailInfoBean) getIntent().getSerializableExtra("intent_video_detail_bean");
        tvRealPrice = findViewById(R.id.tv_realPrice);
        tvTicketAmount = findViewById(R.id.tv_ticketAmount);
        tvUsableCount = findViewById(R.id.tv_usable_count);
        tvUsableTicket = findViewById(R.id.tv_usable_ticket);
        tvConversion = findViewById(R.id.tv_conversion);
        tvAddPosition = findViewById(R.id.tv_addPosition);
        tvEditPosition = findViewById(R.id.tv_editPosition);
        tvNameAndTel = findViewById(R.id.tv_nameAndTel);
        tvPosition = findViewById(R.id.tv_position);
        llPosition = findViewById(R.id.ll_position);
        findViewById(R.id.tv_discount_way).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_address_describe)).setText("附赠书籍寄送地址（必填）");
        for (int id : new int[]{R.id.iv_turn, R.id.rl_discount, R.id.btn_submitOrder, R.id.tv_addPosition, R.id.tv_editPosition}) {
            findViewById(id).setOnClickListener(this);
        }
        // Only "0" hides the address section.
        if ("0".equals(videoDetailInfoBean.getIsShowAddress())) {
            findViewById(R.id.ll_address).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_address).setVisibility(View.VISIBLE);
            if (videoDetailInfoBean.getIsHaveAddress() == 1) {
                showAddress(videoDetailInfoBean.getAddressBean());
            } else {
                tvAddPosition.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.GONE);
                tvEditPosition.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        iPresenter.discountCouponList(videoDetailInfoBean.getVideoId(), LoginUtil.getEduToken());
        String price = videoDetailInfoBean.getVideoRealPrice();
        ((TextView) findViewById(R.id.tv_title)).setText(videoDetailInfoBean.getVideoTitle());
        ((TextView) findViewById(R.id.tv_priceShow)).setText("¥" + price);
        ((TextView) findViewById(R.id.tv_orderAmount)).setText("¥" + price);
        tvRealPrice.setText("¥" + price);
        tvTicketAmount.setText("-¥0.00");
        afterAmount = Double.parseDouble(price);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(this, videoDetailInfoBean.getVideoCover(), (ImageView) findViewById(R.id.iv_coursePic), R.mipmap.place_lesson_image, 20);
    }

    private void showAddress(AddressBean bean) {
        addressBean = bean;
        tvAddPosition.setVisibility(View.GONE);
        llPosition.setVisibility(View.VISIBLE);
        tvEditPosition.setVisibility(View.VISIBLE);
        tvNameAndTel.setText(StringUtils.cutString(bean.getUser_name()) + "  " + bean.getTel());
        tvPosition.setText(bean.getAddress().replace("|", "") + bean.getDetail_address());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.rl_discount:
                Intent discountIntent = new Intent(this, DiscountActivity.class);
                discountIntent.putExtra("intent_defaultCourseId", videoDetailInfoBean.getVideoId());
                discountIntent.putExtra("intent_statusCode", 2);
                if (!discountList.isEmpty()) {
                    discountIntent.putStringArrayListExtra("couponList", discountList);
                }
                startActivityForResult(discountIntent, 1);
                break;
            case R.id.tv_addPosition:
            case R.id.tv_editPosition:
                Intent positionIntent = new Intent(this, EditPositionActivity.class);
                if (addressBean != null) {
                    positionIntent.putExtra("intent_address", addressBean);
                }
                positionIntent.putExtra("intent_judgeCode", addressBean != null ? "1" : "2");
                positionIntent.putExtra("intent_source", "课程地址");
                startActivityForResult(positionIntent, 1);
                break;
            case R.id.btn_submitOrder:
                if (isCreatingOrder) {
                    return;
                }
                boolean needAddress = !"0".equals(videoDetailInfoBean.getIsShowAddress());
                if (needAddress && addressBean == null) {
                    ToastsUtils.toastCenter(this, "请先添加收货地址");
                    return;
                }
                LoginUtil.setPaySource("提交订单支付");
                isCreatingOrder = true;
                int targetId = Integer.parseInt(videoDetailInfoBean.getVideoId());
                // Stored addresses hold "province|city".
                String[] region = needAddress ? addressBean.getAddress().split("\\|") : null;
                if (afterAmount <= 0) {
                    BuyLessonBean buyLessonBean = new BuyLessonBean();
                    buyLessonBean.setTargetType("courses");
                    buyLessonBean.setTargetId(targetId);
                    buyLessonBean.setCouponCode(discountList);
                    if (needAddress) {
                        buyLessonBean.setProvince(region[0]);
                        buyLessonBean.setCity(region[1]);
                        buyLessonBean.setAddress(addressBean.getDetail_address());
                        buyLessonBean.setUser_name(addressBean.getUser_name());
                        buyLessonBean.setPhone(addressBean.getTel());
                    }
                    iPresenter.buyLessons(new Gson().toJson(buyLessonBean), LoginUtil.getEduToken());
                } else {
                    CreateOrderBean createOrderBean = new CreateOrderBean();
                    createOrderBean.setTargetType("courses");
                    createOrderBean.setTargetId(targetId);
                    createOrderBean.setShow_amount(StringUtils.stringToDouble(String.valueOf(afterAmount)));
                    createOrderBean.setCouponCode(discountList);
                    if (needAddress) {
                        createOrderBean.setProvince(region[0]);
                        createOrderBean.setCity(region[1]);
                        createOrderBean.setAddress(addressBean.getDetail_address());
                        createOrderBean.setUser_name(addressBean.getUser_name());
                        createOrderBean.setPhone(addressBean.getTel());
                    }
                    iPresenter.createOrder(new Gson().toJson(createOrderBean), LoginUtil.getEduToken());
                }
                loadingDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || data == null) {
            return;
        }
        if (resultCode == 1) {
            // Coupons chosen: the discount is taken off the full price again each time.
            double discountAmount = data.getDoubleExtra("rateValue", 0);
            afterAmount = Double.parseDouble(videoDetailInfoBean.getVideoRealPrice()) - discountAmount;
            ArrayList<String> codes = data.getStringArrayListExtra("codeList");
            discountList = codes != null ? codes : new ArrayList<String>();
            tvTicketAmount.setText("-¥" + StringUtils.stringToDouble(String.valueOf(discountAmount)));
            tvConversion.setVisibility(discountList.isEmpty() ? View.VISIBLE : View.GONE);
            tvUsableTicket.setVisibility(discountList.isEmpty() ? View.GONE : View.VISIBLE);
            tvUsableTicket.setText("已选" + discountList.size() + "张");
            tvRealPrice.setText("¥" + StringUtils.stringToDouble(String.valueOf(Math.max(afterAmount, 0))));
        } else if (resultCode == 2) {
            showAddress((AddressBean) data.getSerializableExtra("intent_address"));
        }
    }

    @Override
    public void createOrder(int code, String message, String orderId) {
        loadingDialog.cancel();
        isCreatingOrder = false;
        if (code == 0) {
            Intent intent = new Intent(this, PayOrderMomentActivity.class);
            intent.putExtra("intent_source", "2");
            intent.putExtra("intent_sn", orderId);
            intent.putExtra("intent_realPrice", tvRealPrice.getText().toString());
            intent.putExtra("intent_discountPrice", tvTicketAmount.getText().toString());
            intent.putExtra("intent_orderCreateTime", String.valueOf(TimeStampUtils.getLongTime()));
            intent.putExtra("intent_video_detail_bean", videoDetailInfoBean);
            intent.putExtra("intent_address_bean", addressBean);
            startActivity(intent);
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void buyLessons(int code, String message) {
        loadingDialog.cancel();
        isCreatingOrder = false;
        if (code == 0) {
            LoginUtil.setBuyLessonOrBookOrQuestion("lesson");
            EventBus.getDefault().post(new RefreshEvent("刷新课程详情"));
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("intent_result", "isSuccess");
            intent.putExtra("intent_source", "lesson");
            startActivity(intent);
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void discountCouponList(int code, String message, List<CouponCodeBean> couponCodeBeans) {
        int usable = 0;
        if (couponCodeBeans != null) {
            for (CouponCodeBean bean : couponCodeBeans) {
                if ("unused".equals(bean.getCoupon_status())) {
                    usable++;
                }
            }
        }
        tvUsableCount.setText(usable + "张可用");
    }

    @Override
    public void getError(String message) {
        loadingDialog.cancel();
        isCreatingOrder = false;
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void getMomentData(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getShortVideoDetail(int code, String message, VideoDetailInfoBean videoDetailInfoBean, List<MomentDetailBean.DataBean.TeacherBean> teacher, int lessonsCount, List<LessonListBean> list, List<LessonListBean> unit, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendCourseBeans, String summary, int videoPosition) {

    }

    @Override
    public void goCareUser(int code) {

    }

    @Override
    public void cancelCareUser(int code) {

    }

    @Override
    public void deleteComment(int code) {

    }

    @Override
    public void lessonReplayUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void getLiveUrl(int code, String message, String playUrl, String taskId, String activityId, String playType, int selectPosition, String videoLength, String watchTime) {

    }

    @Override
    public void discountConversion(int code, String message) {

    }

    @Override
    public void updateAddress(int code, String message, String id) {

    }

    @Override
    public void lessonProgress(int code, String message, String learnProgress) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }
}
