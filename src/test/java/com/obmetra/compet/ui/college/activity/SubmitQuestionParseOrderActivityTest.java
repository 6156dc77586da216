package com.obmetra.compet.ui.college.activity;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L18: buying a legacy bank's answer analysis creates the order and reaches the pay step; unpaid, it waits in my bank orders.
 * A picked coupon lowers the order; after a network failure the page offers a retry and sends the order again.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitQuestionParseOrderActivityTest {

    private static int port;

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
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

    /** A coupon redeemed and picked on the coupon page takes its ¥20 off the analysis price (¥29.00), and off the order. */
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
        TestUi.tap(order.findViewById(R.id.cb_agree));
        TestUi.tapText(order, "提交订单");

        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("intent_source", "questionOrder");
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        TestBackend.waitUntil("my analysis order at ¥9.00", () -> TestUi.shown(mine).contains("¥9.00"));
    }

    /** A network failure on opening shows 重新加载, which loads the page; after one on 提交订单, the button sends the order again. */
    @Test
    public void networkFailuresLeaveRetries() throws IOException {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitQuestionParseOrderActivity.class)
                .putExtra("intent_questionId", "2");
        BackendServer.stop();
        SubmitQuestionParseOrderActivity order;
        try {
            order = Robolectric.buildActivity(SubmitQuestionParseOrderActivity.class, intent).setup().get();
            TestBackend.waitUntil("重新加载", () -> TestUi.shown(order).contains("重新加载"));
        } finally {
            BackendServer.start(port);
        }
        TestUi.tapText(order, "重新加载");
        TestBackend.waitUntil("the analysis price", () -> TestUi.shown(order).contains("程序设计竞赛题库"));
        TestUi.tap(order.findViewById(R.id.cb_agree));

        BackendServer.stop();
        try {
            TestUi.tapText(order, "提交订单");
            TestBackend.waitUntil("the failure", () -> TestUi.shown(order).contains("重新加载"));
        } finally {
            BackendServer.start(port);
        }
        TestUi.tapText(order, "重新加载");
        TestBackend.waitUntil("the analysis price again", () -> TestUi.shown(order).contains("程序设计竞赛题库"));
        TestUi.tapText(order, "提交订单");
        // the backend answers it (it came back with a fresh store, without my session)
        TestBackend.waitUntil("the backend's answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
