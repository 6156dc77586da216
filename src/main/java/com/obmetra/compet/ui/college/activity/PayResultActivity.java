package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果：intent_result 为 isSuccess 或 isFailed，intent_source 是所买的东西（lesson、book、moment、
 * questionPay、questionParse、questionContinuePay）。成功时通知题库与图书订单页刷新；可查看对应订单。
 */
public class PayResultActivity extends BaseActivity {

    private boolean success;
    private String source;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        success = "isSuccess".equals(getIntent().getStringExtra("intent_result"));
        source = getIntent().getStringExtra("intent_source");
        if (source == null) {
            source = "";
        }
        ((TextView) findViewById(R.id.tv_top_title)).setText(success ? "支付成功" : "支付失败");
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(success ? R.mipmap.icon_resume_success : R.mipmap.icon_failed);
        ((TextView) findViewById(R.id.tv_title)).setText(success ? "支付成功" : "支付失败");
        ((TextView) findViewById(R.id.tv_content)).setText(success ? "可在我的订单中查看" : "订单已保留，可在我的订单中继续支付");
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(success ? "返回" : "重新支付");
        tvCancel.setOnClickListener(v -> finish());
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("intent_source", orderTab());
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        if (!success) {
            return;
        }
        if (source.startsWith("question")) {
            EventBus.getDefault().post(new RefreshEvent("刷新题库详情"));
            EventBus.getDefault().post(new RefreshEvent("刷新题库h5详情"));
        } else if (source.equals("book")) {
            EventBus.getDefault().post(new RefreshEvent("刷新图书订单详情"));
        }
    }

    /** The MyOrderActivity tab of what was bought; lessons and moments are lesson orders. */
    private String orderTab() {
        if (source.equals("book")) {
            return "bookOrder";
        } else if (source.startsWith("question")) {
            return "questionOrder";
        }
        return "lessonOrder";
    }
}
