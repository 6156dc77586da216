package com.obmetra.compet.ui.exam.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivityTest;
import com.obmetra.compet.ui.college.activity.QuestionBankDoedActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * L15 + L16 + L12: a test paper is taken (the first of two single-choice questions answered right)
 * and submitted; the result page scores it 5 of 10, the unanswered one shows its key, a question of it is
 * collected, and the bank shows among my done banks.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void takeSubmitAndSeeTheScore() {
        // 陈曦's bank from the launcher (我的 › 报名 › 数学建模题库), its test paper tapped
        QuestionBankDetailActivity bank = QuestionBankDetailActivityTest.myBankFromTheLauncher();
        TestUi.tapText(bank, "数学建模基础测试");
        ExamActivity exam = TestUi.next(bank, ExamActivity.class);
        TestBackend.waitUntil("the paper", () -> TestUi.shown(exam).contains("数学建模基础测试"));
        TestUi.tap(exam.findViewById(R.id.ll_exam_explain_enter_paper));
        TestBackend.waitUntil("the first question", () -> TestUi.shown(exam).contains("A."));
        // option A (its text is HTML in a web view; the row's cover takes the tap), saved 2 s later
        TestUi.tap(((RecyclerView) exam.findViewById(R.id.rv_choice_list)).getChildAt(0).findViewById(R.id.v_view));
        TestBackend.waitUntil("the answer saved", () -> {
            TestUi.idleFor(Duration.ofMillis(500));
            return !ShadowLog.getLogsForTag("保存答案P").isEmpty();
        });
        TestUi.tap(exam.findViewById(R.id.ll_bottom_answer_sheet));
        TestUi.tap(exam.findViewById(R.id.ll_submit_paper));
        TestBackend.waitUntil("the submitted paper", () -> "已交卷".equals(text(exam, R.id.tv_exam_result_status)));

        TestUi.tap(exam.findViewById(R.id.tv_exam_result_watch));
        ExamResultActivity result = TestUi.next(exam, ExamResultActivity.class);
        TestBackend.waitUntil("the score", () -> "5".equals(text(result, R.id.tv_exam_result_get_score)));
        assertTrue(text(result, R.id.tv_exam_result_total_score).contains("10"));

        // L12: the question in view is collected
        TestUi.tap(result.findViewById(R.id.tv_exam_result_watch));
        TestUi.tap(result.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tap(result.findViewById(R.id.ll_all_collect));
        TestBackend.waitUntil("the collected question", () -> ShadowToast.showedToast("收藏成功"));

        // L16: the unanswered second question, picked on the answer sheet, shows its key
        TestUi.tap(result.findViewById(R.id.ll_bottom_answer_sheet));
        TestUi.tapText(result, "2");
        assertTrue(TestUi.shown(result).contains("正确答案是 A，您的回答是 \n"));

        // L12: the bank is now among my done banks
        QuestionBankDoedActivity done = Robolectric.buildActivity(QuestionBankDoedActivity.class).setup().get();
        TestBackend.waitUntil("my done banks", () -> TestUi.shown(done).contains("数学建模题库"));
    }
}
