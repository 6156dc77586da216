package com.obmetra.compet.ui.exam.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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
 * L15 + L16 + L12: a test paper is taken (the first of two single-choice questions answered B, wrong)
 * and submitted from the exam menu; the result page shows its score, 0 of 10, on the screen, and 查看解析
 * shows each question's key with the answer given; a question of it is collected, and the bank shows
 * among my done banks.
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

    /** Whether the view shows within the phone's 1080×2340 screen, where a user reads it. */
    private static boolean onScreen(Activity screen, int id) {
        TestUi.shown(screen);
        View view = screen.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= 2340;
    }

    @Test
    public void takeSubmitAndSeeTheScore() {
        // 陈曦's bank from the launcher (我的 › 报名 › 数学建模题库), its test paper tapped
        QuestionBankDetailActivity bank = QuestionBankDetailActivityTest.myBankFromTheLauncher();
        TestUi.tapText(bank, "数学建模基础测试");
        ExamActivity exam = TestUi.next(bank, ExamActivity.class);
        TestBackend.waitUntil("the paper", () -> TestUi.shown(exam).contains("数学建模基础测试"));
        TestUi.tapText(exam, "进入考试");
        TestBackend.waitUntil("the first question", () -> TestUi.shown(exam).contains("B."));
        // option B by its letter (its text is HTML in a web view), saved 2 s later
        TestUi.tapText(exam, "B.");
        TestBackend.waitUntil("the answer saved", () -> {
            TestUi.idleFor(Duration.ofMillis(500));
            return !ShadowLog.getLogsForTag("保存答案P").isEmpty();
        });
        // the menu (a picture), 交卷, 确认交卷
        TestUi.tap(exam.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(exam, "交卷");
        TestUi.tapText(exam, "确认交卷");
        TestBackend.waitUntil("the submitted paper", () -> "已交卷".equals(text(exam, R.id.tv_exam_result_status)));

        TestUi.tapText(exam, "查看成绩");
        ExamResultActivity result = TestUi.next(exam, ExamResultActivity.class);
        TestBackend.waitUntil("the score", () -> "0".equals(text(result, R.id.tv_exam_result_get_score)));
        assertTrue(onScreen(result, R.id.tv_exam_result_get_score));
        assertTrue(text(result, R.id.tv_exam_result_total_score).contains("10"));

        // L16: 查看解析 shows the first question's key and my answer
        TestUi.tapText(result, "查看解析");
        assertTrue(TestUi.shown(result).contains("正确答案是 A，您的回答是 B"));

        // L12: the question in view is collected from the menu
        TestUi.tap(result.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(result, "收藏本题");
        TestBackend.waitUntil("the collected question", () -> ShadowToast.showedToast("收藏成功"));

        // L16: the unanswered second question, picked on the answer sheet, shows its key
        TestUi.tapText(result, "答题卡");
        TestUi.tapText(result, "2");
        assertTrue(TestUi.shown(result).contains("正确答案是 A，您的回答是 \n"));

        // L12: the bank is now among my done banks
        QuestionBankDoedActivity done = Robolectric.buildActivity(QuestionBankDoedActivity.class).setup().get();
        TestBackend.waitUntil("my done banks", () -> TestUi.shown(done).contains("数学建模题库"));
    }
}
