package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.OrderLessonDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * L4 (paid) + L19 (lessons): 报名 on a paid course that ships a book creates the order with my address and
 * a coupon redeemed and picked on the coupon page (¥20 off), and reaches the pay step; unpaid, the course stays locked and the order waits in my lesson orders, where it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitLessonOrderActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void paidCourseStopsAtTheUnpaidPayStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        CollegeLessonDetailActivity detail = TestUi.next(TestUi.studyRow(main, "课程", "算法竞赛训练课"), CollegeLessonDetailActivity.class);
        TestBackend.waitUntil("the course's price", () -> TestUi.shown(detail).contains("¥99.00"));
        TestUi.tapText(detail, "立即购买");
        SubmitLessonOrderActivity order = TestUi.next(detail, SubmitLessonOrderActivity.class);
        // the course ships a book: its order takes my address
        assertTrue(TestUi.shown(order).contains("颐和园路5号"));
        // the coupon row, a code redeemed, the coupon picked, 确定
        TestUi.tapText(order, "优惠券");
        DiscountActivity coupons = TestUi.next(order, DiscountActivity.class);
        TestUi.type(coupons, R.id.et_code, "NEWSTU2026");
        TestUi.tapText(coupons, "兑换");
        TestBackend.waitUntil("the redeemed coupon", () -> TestUi.shown(coupons).contains("全部课程"));
        TestUi.tapText(coupons, "全部课程");
        TestUi.tapText(coupons, "确定");
        shadowOf(order).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertTrue(TestUi.shown(order).contains("-¥20.0"));
        assertTrue(TestUi.shown(order).contains("¥79.0"));
        TestUi.tapText(order, "提交订单");
        PayOrderLessonActivity pay = TestUi.next(order, PayOrderLessonActivity.class);
        assertTrue(TestUi.shown(pay).contains("算法竞赛训练课"));
        TestUi.tap(pay.findViewById(R.id.cb_agree));
        TestUi.tapText(pay, "立即支付");
        assertTrue(pay.findViewById(R.id.btn_pay).isShown());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());

        // my lesson orders (我的 → 订单) hold it, waiting for payment
        MyOrderActivity orders = TestUi.myOrders(main, "课程");
        TestBackend.waitUntil("my lesson order", () -> TestUi.shown(orders).contains("算法竞赛训练课"));
        TestUi.tapText(orders, "算法竞赛训练课");
        OrderLessonDetailActivity unpaid = TestUi.next(orders, OrderLessonDetailActivity.class);
        assertTrue(TestUi.shown(unpaid).contains("颐和园路5号"));
    }
}
