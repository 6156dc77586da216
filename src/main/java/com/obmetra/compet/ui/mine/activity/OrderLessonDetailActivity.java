/*
 * Shows the detail of one course order passed in the launching intent, either as a pending order
 * with a pay button and a one-hour countdown or as a finished order with a learn button. initView
 * must run before initData, because initData reads the status code and order bean that initView
 * takes from the intent, and uses the timeout dialog it builds. Clicks are routed by view id to
 * the payment, learning or customer-service screens, and the course id is stored through LoginUtil
 * before the course screens open. This activity registers as the contact-service dialog's item
 * listener, so its savePicture checks storage permission, and onRequestPermissionsResult offers
 * the app settings when that permission is denied.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.PayOrderLessonActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.LinkServiceAndSavePictureDialog;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.activity.PayOrderMomentActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * 课程订单详情
 */
public class OrderLessonDetailActivity extends BaseActivity implements LinkServiceAndSavePictureDialog.OnItem {
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_nameAndTel)
    TextView tvNameAndTel;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_amountShow)
    TextView tvAmountShow;
    @BindView(R.id.tv_priceShow)
    TextView tvPriceShow;
    @BindView(R.id.iv_coursePic)
    ImageView ivCoursePic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_realPayCount)
    TextView tvRealPayCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_learn)
    Button btnLearn;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_time_down)
    RelativeLayout rlTimeDown;
    @BindView(R.id.rl_realPay)
    RelativeLayout rlRealPay;
    /**
     * Order state from the intent; a missing extra defaults to 1, so the screen then treats the
     * order as pending and starts the countdown.
     */
    private int statusCode;
    /**
     * Serializable order bean read from the intent; every display and click path reads it, and it
     * is forwarded unchanged to the payment screens.
     */
    private MyOrderLessonBean.DataBean.OrdersBean orderBean;
    /**
     * Built once in initView and shown from two places: when the order is already past the hour on
     * opening, and when the countdown finishes.
     */
    private CommonDialog commonDialog;
    private LinkServiceAndSavePictureDialog linkServiceAndSavePictureDialog;//联系客服弹窗

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_order_lesson_detail;
    }

    @Override
    protected void initView() {
        //订单支付超时提示
        commonDialog = initDialog();
        Intent intent = getIntent();
        statusCode = intent.getIntExtra("intent_statusCode", 1);//1 为待支付，其他为已完成
        orderBean = (MyOrderLessonBean.DataBean.OrdersBean) intent.getSerializableExtra("intent_order_bean");
    }

    @Override
    protected void initData() {
        // Status 1 gets the pay button and a visible countdown row; any other value is shown as
        // paid, with the learn button and the paid-amount wording.
        if (statusCode == 1) {
            tvAmountShow.setText("待付金额");
            btnPay.setVisibility(View.VISIBLE);
            btnLearn.setVisibility(View.GONE);
            rlTimeDown.setVisibility(View.VISIBLE);
            //倒计时
            initTimeDown();
        } else {
            tvAmountShow.setText("实付金额");
            btnPay.setVisibility(View.GONE);
            btnLearn.setVisibility(View.VISIBLE);
            rlTimeDown.setVisibility(View.GONE);
        }
        //是否填写地址
        if (orderBean.getIsWriteAddress().equals("1")) {
            //是否展示地址
            if (orderBean.getIs_show_address() == 1) {
                llPosition.setVisibility(View.VISIBLE);
                // Name (passed through StringUtils.cutString) and phone share one line, separated
                // by two spaces; the address joins province, city and street with no separator.
                tvNameAndTel.setText(StringUtils.cutString(orderBean.getUser_name()) + "  " + orderBean.getPhone());
                tvPosition.setText(orderBean.getProvince() + orderBean.getCity() + orderBean.getAddress());
            } else {
                llPosition.setVisibility(View.GONE);
            }
        } else {//不展示地址
            llPosition.setVisibility(View.GONE);
        }
        tvOrderCode.setText("订单编号：" + orderBean.getSn());
        tvTitle.setText(orderBean.getTitle());
        // Both the price label and the order amount show the total price, the due or paid figure
        // comes from getAmount, and the discount always shows with a leading minus, even when it
        // is zero.
        tvPriceShow.setText("¥" + orderBean.getTotalPrice());
        tvCreateTime.setText(TimeStampUtils.YearMon(orderBean.getCreatedTime()));
        tvOrderAmount.setText("¥" + orderBean.getTotalPrice());
        tvDiscount.setText("-¥" + orderBean.getCouponDiscount());
        tvRealPayCount.setText("¥" + orderBean.getAmount());
        //课程封面：videoCourse 使用横幅封面，其他使用普通封面
        if (orderBean.getCourseType().equals("videoCourse")) {
            GlideLoadUtils.getInstance().glideLoadRadiusImage(this, orderBean.getBannerCover(), ivCoursePic, R.mipmap.place_lesson_image, 20);
        } else {
            GlideLoadUtils.getInstance().glideLoadRadiusImage(this, orderBean.getCover(), ivCoursePic, R.mipmap.place_lesson_image, 20);
        }

    }

    /**
     * ButterKnife routes these four views here; only the learn and contact-service branches guard
     * against fast repeat clicks.
     */
    @OnClick({R.id.iv_turn, R.id.btn_learn, R.id.btn_pay, R.id.rl_link_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.btn_pay:
                // Payment source and course id are stored in LoginUtil before the payment screen
                // starts; both branches pass intent_source "1" and the same order bean, and
                // courseType picks the target activity.
                LoginUtil.setPaySource("订单列表支付");
                LoginUtil.setCourseId(orderBean.getTargetId());
                if (orderBean.getCourseType().equals("videoCourse")) {
                    Intent intent = new Intent(OrderLessonDetailActivity.this, PayOrderMomentActivity.class);
                    intent.putExtra("intent_source", "1");
                    intent.putExtra("intent_order_bean", orderBean);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(OrderLessonDetailActivity.this, PayOrderLessonActivity.class);
                    intent.putExtra("intent_source", "1");
                    intent.putExtra("intent_order_bean", orderBean);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.btn_learn:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!orderBean.isIsCourseExits()) {//课程已下架
                    ToastsUtils.toastCenter(OrderLessonDetailActivity.this, "课程已下架");
                    return;
                }
                if (orderBean.getType().equals("question")) {//题库
                    Intent intent = new Intent(OrderLessonDetailActivity.this, QuestionBankDetailActivity.class);
                    intent.putExtra("intent_questionId", orderBean.getTargetId());
                    startActivity(intent);
                } else {
                    // The course screens get no intent extras; the course id stored here in
                    // LoginUtil is the only value set before they start.
                    LoginUtil.setCourseId(orderBean.getTargetId());
                    //课程跳转
                    if (orderBean.getCourseType().equals("videoCourse")) {//视频课
                        startActivity(new Intent(OrderLessonDetailActivity.this, MomentDetailActivity.class));
                    } else {
                        startActivity(new Intent(OrderLessonDetailActivity.this, CollegeLessonDetailActivity.class));
                    }
                }

                // Closes this detail after either jump, so returning from the course or question
                // screen does not land here; the fast-click and removed-course returns above leave
                // it open.
                finish();
                break;
            case R.id.rl_link_service:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // A new dialog is built on each tap with the order's customer-service value and
                // id, and this activity registers as its item listener, which is how the dialog's
                // save action reaches savePicture.
                linkServiceAndSavePictureDialog = new LinkServiceAndSavePictureDialog(this).builder()
                        .setCancelable(true)
                        .setService(orderBean.getCustomer_service(), orderBean.getId());
                linkServiceAndSavePictureDialog.show();
                linkServiceAndSavePictureDialog.setOnItemClick(this);
                break;
        }
    }

    /**
     * 初始化倒计时，订单创建一小时内可支付
     */
    private void initTimeDown() {
        // createdTime is parsed as a long and compared with TimeStampUtils.getLongTime() against a
        // window of 60 * 60, then scaled by 1000 for the timer, so both are treated as seconds;
        // for an order made 600 s ago, timeCha is 600 and the timer runs 1000 * (3600 - 600) =
        // 3,000,000 ms, which is 50 minutes.
        long longTime = Long.parseLong(orderBean.getCreatedTime());
        long timeCha = TimeStampUtils.getLongTime() - longTime;
        if (timeCha <= 60 * 60) {
            myCountDownTimer = new MyCountDownTimer(1000 * (60 * 60 - timeCha), 1000);
            myCountDownTimer.start();
        } else if (timeCha > 60 * 60) {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            commonDialog.show();
        }
    }

    /**
     * Non-null only after initTimeDown has started a countdown for a pending order inside the
     * hour; onDestroy cancels it.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * 订单超时弹窗
     */
    private CommonDialog initDialog() {
        // Not cancelable, so the negative 返回 button, which finishes this activity, is the exit it
        // offers; the positive button gets no text and an empty handler.
        CommonDialog dialog = new CommonDialog(OrderLessonDetailActivity.this);
        dialog.builder();
        dialog.setTitle("订单已超时，请返回购买页\n重新下单");
        dialog.setMessage(null);
        dialog.setCancelable(false);
        dialog.setNegativeButton("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setPositiveButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return dialog;
    }

    /**
     * Ticks at the interval passed from initTimeDown (1000 ms) and writes the remaining time as
     * minutes and seconds; CountDownTimer calls back on the thread that created it, here the main
     * thread, so it may touch views.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks with 1600 ms or less left are skipped, so the label keeps its last value until
            // onFinish; a tick at 1200 ms leaves the text unchanged.
            if (millisUntilFinished <= 1600) {
                return;
            }
            // Remaining milliseconds become whole seconds before formatting; 125,000 ms becomes
            // 125 s.
            tvTime.setText(TimeStampUtils.MinuteSecond(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Reaching zero while the screen is open shows the same non-cancelable timeout dialog
            // as the already-expired path.
            commonDialog.show();
        }
    }

    @Override
    public void savePicture() {
        // Only a return value of 1 from requestStoragePermission lets saving go ahead; any other
        // value returns without saving.
        boolean isRequest = PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1;
        if (!isRequest) {
            return;
        }
        linkServiceAndSavePictureDialog.saveCardPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform delivers when the request is interrupted, is
        // ignored; otherwise only the first entry is checked.
        if (grantResults.length == 0) return;
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // On denial, a non-cancelable dialog shows the message PermissionDialogUtil maps to
            // this request code; cancel runs an empty handler and the settings button opens the
            // app settings page.
            new CommonDialog(OrderLessonDetailActivity.this)
                    .builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(OrderLessonDetailActivity.this);
                        }
                    }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish dialog once the activity is gone; the
        // timer is null when the order was not pending or had already expired.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
