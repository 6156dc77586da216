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
}
