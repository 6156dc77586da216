package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * L14 + L19 (banks): buying a paid bank creates the order and reaches the pay step; unpaid, the
 * bank is not joined and the order waits in my bank orders, where it opens to be paid.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitQuestionOrderActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The bank's page that the study page's 题库 list started. */
    private static QuestionBankDetailActivity bank(StudyActivity study) {
        QuestionBankDetailActivity bank = TestUi.next(study, QuestionBankDetailActivity.class);
        TestBackend.waitUntil("the bank", () -> TestUi.shown(bank).contains("程序设计竞赛题库"));
        return bank;
    }

    @Test
    public void paidBankStopsAtTheUnpaidPayStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        StudyActivity study = TestUi.studyRow(main, "题库", "程序设计竞赛题库");
        QuestionBankDetailActivity bank = bank(study);
        TestUi.tapText(bank, "立即购买");
        SubmitQuestionOrderActivity order = TestUi.next(bank, SubmitQuestionOrderActivity.class);
        TestBackend.waitUntil("the order", () -> TestUi.shown(order).contains("29.00"));
        TestUi.tap(order.findViewById(R.id.cb_agree));
        TestUi.tapText(order, "提交订单");

        TestUi.tapText(study, "程序设计竞赛题库");
        assertTrue(bank(study).findViewById(R.id.rl_bottom_no_buy).isShown());
        MyOrderActivity mine = TestUi.myOrders(main, "题库");
        TestBackend.waitUntil("my bank order", () -> TestUi.shown(mine).contains("订单编号：SN"));
        assertTrue(TestUi.shown(mine).contains("程序设计竞赛题库\n"));

        // the unpaid order opened: its page, to pay for it
        TestUi.tapText(mine, "程序设计竞赛题库");
        NoPayQuestionOrderActivity unpaid = TestUi.next(mine, NoPayQuestionOrderActivity.class);
        assertTrue(TestUi.shown(unpaid).contains("订单详情"));
        assertTrue(TestUi.shown(unpaid).contains("¥29.00"));
    }
}
