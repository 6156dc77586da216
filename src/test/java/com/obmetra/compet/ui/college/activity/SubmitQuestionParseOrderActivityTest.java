package com.obmetra.compet.ui.college.activity;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L18: buying a legacy bank's answer analysis creates the order and reaches the pay step; unpaid, it waits in my bank orders. */
@RunWith(RobolectricTestRunner.class)
public class SubmitQuestionParseOrderActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void analysisOrderStopsAtTheUnpaidPayStep() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // as H5CollegeQuestionActivity opens it from the bank page's order link
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitQuestionParseOrderActivity.class)
                .putExtra("intent_questionId", "2");
        SubmitQuestionParseOrderActivity order = Robolectric.buildActivity(SubmitQuestionParseOrderActivity.class, intent).setup().get();
        TestBackend.waitUntil("the analysis price", () -> TestUi.shown(order).contains("程序设计竞赛题库"));
        TestUi.tap(order.findViewById(R.id.cb_agree));
        TestUi.tapText(order, "提交订单");

        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("intent_source", "questionOrder");
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        TestBackend.waitUntil("my analysis order", () -> TestUi.shown(mine).contains("程序设计竞赛题库（购买解析）"));
    }

    /** A coupon redeemed and picked on the coupon page takes its ¥20 off the analysis price (¥29.00). */
    @Test
    public void aPickedCouponLowersTheAnalysisPrice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitQuestionParseOrderActivity.class)
                .putExtra("intent_questionId", "2");
        SubmitQuestionParseOrderActivity order = Robolectric.buildActivity(SubmitQuestionParseOrderActivity.class, intent).setup().get();
        TestBackend.waitUntil("the analysis price", () -> TestUi.shown(order).contains("程序设计竞赛题库"));
        TestUi.tapText(order, "使用优惠券");
        DiscountActivity coupons = TestUi.next(order, DiscountActivity.class);
        TestUi.type(coupons, R.id.et_code, "NEWSTU2026");
        TestUi.tapText(coupons, "兑换");
        TestBackend.waitUntil("the redeemed coupon", () -> TestUi.shown(coupons).contains("全部课程"));
        TestUi.tapText(coupons, "全部课程");
        TestUi.tapText(coupons, "确定");
        shadowOf(order).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertTrue(TestUi.shown(order).contains("¥9.0"));
    }
}
