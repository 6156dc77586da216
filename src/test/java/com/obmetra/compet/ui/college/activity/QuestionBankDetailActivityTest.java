package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.exam.activity.ExamActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** L13: a question bank's task waits until the user joins the (free) bank; then it opens the exam. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void joinFreeBankThenStartItsTask() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // as the bank list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailActivity.class)
                .putExtra("intent_questionId", "1");
        QuestionBankDetailActivity bank = Robolectric.buildActivity(QuestionBankDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the bank", () -> TestUi.shown(bank).contains("数学建模基础测试"));
        TestUi.tapText(bank, "数学建模基础测试");
        assertTrue(ShadowToast.showedToast("请先购买题库"));

        TestUi.tap(bank.findViewById(R.id.tv_bottom_pay));
        TestBackend.waitUntil("the bank joined", () -> bank.findViewById(R.id.rl_bottom_buy).isShown());
        TestUi.tapText(bank, "数学建模基础测试");
        ExamActivity exam = TestUi.next(bank, ExamActivity.class);
        TestBackend.waitUntil("the paper", () -> TestUi.shown(exam).contains("数学建模基础测试"));
    }
}
