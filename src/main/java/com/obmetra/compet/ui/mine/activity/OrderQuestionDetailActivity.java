/*
 * Shows one question-bank order passed in the launching intent: the order number, prices, an
 * optional discount row, the title, the expiry date and a rounded cover image. initView reads the
 * order bean that initData then renders, so it must run first. Clicks lead back, to the
 * question-bank detail screen when the item is still listed, or to a contact-service dialog whose
 * save action depends on storage permission, with a settings prompt when that permission is
 * denied.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.LinkServiceAndSavePictureDialog;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.utils.commonutils.GlideUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * 题库订单详情
 */
public class OrderQuestionDetailActivity extends BaseActivity implements LinkServiceAndSavePictureDialog.OnItem {

    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_actual_money)
    TextView tvActualMoney;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    /**
     * Serializable order read under the key intent_orderInfo; all display and click paths read it.
     */
    private MyOrderQuestionBean.DataBean.OrdersBean orderBean;
    private LinkServiceAndSavePictureDialog linkServiceAndSavePictureDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_order_question_detail;
    }

    @Override
    protected void initView() {
        orderBean = (MyOrderQuestionBean.DataBean.OrdersBean) getIntent().getSerializableExtra("intent_orderInfo");
    }

    @Override
    protected void initData() {
        tvOrderCode.setText("订单编号：" + orderBean.getSn());
        tvPrice.setText("¥" + orderBean.getTotalPrice());
        tvCreateTime.setText(TimeStampUtils.YearMon(orderBean.getCreatedTime()));
        tvOrderMoney.setText("¥" + orderBean.getTotalPrice());
        // The discount string is parsed as a double and the row is hidden when it is zero or
        // below, so "0.00" hides it and "5" shows it; the discount text is set either way.
        if (Double.parseDouble(orderBean.getCouponDiscount()) <= 0) {
            rlDiscount.setVisibility(View.GONE);
        } else {
            rlDiscount.setVisibility(View.VISIBLE);
        }
        tvDiscountMoney.setText("-¥" + orderBean.getCouponDiscount());
        tvActualMoney.setText("¥" + orderBean.getAmount());
        // A targetType of "question" marks a purchase of the analysis, so the title gets that
        // suffix and the expiry label names the analysis; any other type shows the plain title and
        // the question-bank expiry label.
        if (orderBean.getTargetType().equals("question")) {
            tvTitle.setText(orderBean.getTitle() + "（购买解析）");
            tvDeadline.setText("题库解析到期时间");
        } else {
            tvTitle.setText(orderBean.getTitle());
            tvDeadline.setText("题库到期时间");
        }

        // A deadline equal to the string "0" means no expiry and is shown as permanent; any other
        // value is formatted as a date, and each case has its own text color.
        if (orderBean.getDeadline().equals("0")) {
            tvEndTime.setText("永久有效");
            tvEndTime.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            tvEndTime.setText(TimeStampUtils.YearMon(orderBean.getDeadline()));
            tvEndTime.setTextColor(Color.parseColor("#FC4946"));
        }
        // The cover loads with rounded corners of radius 20; one placeholder image covers loading,
        // a null URL and a failed load, and a thumbnail request built by GlideUtils from that
        // placeholder with the same radius shows first.
        Glide.with(this).load(orderBean.getCover()).apply(new RequestOptions()
                .bitmapTransform(new RoundedCorners(20))
                .placeholder(R.mipmap.place_question_image)
                .fallback(R.mipmap.place_question_image)
                .error(R.mipmap.place_question_image))
                .thumbnail(GlideUtils.getInstance().
                        loadTransform(this, R.mipmap.place_question_image, 20)).into(ivCover);//占位图
    }

    /**
     * Only the learn and contact-service taps are guarded by NoFastClickUtils; the back tap
     * finishes at once.
     */
    @OnClick({R.id.iv_turn, R.id.tv_learn, R.id.rl_link_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                finish();
                break;
            case R.id.tv_learn:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // A removed question bank only shows a toast and keeps this screen open; otherwise
                // the target id goes to the detail screen and this activity finishes.
                if (!orderBean.isIsCourseExits()) {
                    ToastsUtils.toastCenter(OrderQuestionDetailActivity.this, "题库已下架");
                    return;
                }
                Intent intent = new Intent(OrderQuestionDetailActivity.this, QuestionBankDetailActivity.class);
                intent.putExtra("intent_questionId", orderBean.getTargetId());
                startActivity(intent);
                finish();
                break;
            case R.id.rl_link_service:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Each tap builds a new dialog with the order's service value and id; registering
                // this activity as its item listener routes the dialog's save action to
                // savePicture.
                linkServiceAndSavePictureDialog = new LinkServiceAndSavePictureDialog(this).builder()
                        .setCancelable(true)
                        .setService(orderBean.getCustomer_service(), orderBean.getId());
                linkServiceAndSavePictureDialog.show();
                linkServiceAndSavePictureDialog.setOnItemClick(this);
                break;
        }
    }

    @Override
    public void savePicture() {
        // Saving goes ahead only when requestStoragePermission returns 1; any other value returns
        // without calling saveCardPicture.
        boolean isRequest = PermissionDialogUtil.requestStoragePermission(this, "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1;
        if (!isRequest) {
            return;
        }
        linkServiceAndSavePictureDialog.saveCardPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results, which arrive when the request is interrupted, are ignored; only the first
        // result decides whether the denial dialog appears.
        if (grantResults.length == 0) return;
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The denial dialog is not cancelable; its message comes from PermissionDialogUtil for
            // this request code, cancel runs an empty handler, and the second button opens the app
            // settings.
            new CommonDialog(OrderQuestionDetailActivity.this)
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
                            PermissionDialogUtil.goToAppSetting(OrderQuestionDetailActivity.this);
                        }
                    }).show();
        }
    }
}
