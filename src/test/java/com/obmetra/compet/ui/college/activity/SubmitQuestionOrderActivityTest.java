package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;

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

/**
 * L14 + L19 (banks): buying a paid bank creates the order and reaches the pay step; unpaid, the
 * bank is not joined and the order waits in my bank orders.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitQuestionOrderActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static QuestionBankDetailActivity openBank() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailActivity.class)
                .putExtra("intent_questionId", "2");
        QuestionBankDetailActivity bank = Robolectric.buildActivity(QuestionBankDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the bank", () -> TestUi.shown(bank).contains("程序设计竞赛题库"));
        return bank;
    }

    @Test
    public void paidBankStopsAtTheUnpaidPayStep() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        QuestionBankDetailActivity bank = openBank();
        TestUi.tap(bank.findViewById(R.id.tv_bottom_pay));
        SubmitQuestionOrderActivity order = TestUi.next(bank, SubmitQuestionOrderActivity.class);
        TestBackend.waitUntil("the order", () -> TestUi.shown(order).contains("29.00"));
        TestUi.tap(order.findViewById(R.id.cb_agree));
        TestUi.tap(order.findViewById(R.id.tv_submit_order));

        assertTrue(openBank().findViewById(R.id.rl_bottom_no_buy).isShown());
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("intent_source", "questionOrder");
        MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        TestBackend.waitUntil("my bank order", () -> TestUi.shown(mine).contains("订单编号：SN"));
        assertTrue(TestUi.shown(mine).contains("程序设计竞赛题库\n"));
    }
}
