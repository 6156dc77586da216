package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.mine.activity.MyApplyActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.ui.exam.activity.ExamActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * L13: a question bank's task waits until the user joins the (free) bank; then it opens the exam.
 * L17: a member reaches the bank's oral task from the launcher; the interpretation test starts and takes an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void joinFreeBankThenStartItsTask() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        QuestionBankDetailActivity bank = TestUi.next(TestUi.studyRow(main, "题库", "数学建模题库"), QuestionBankDetailActivity.class);
        TestBackend.waitUntil("the bank", () -> TestUi.shown(bank).contains("数学建模基础测试"));
        TestUi.tapText(bank, "数学建模基础测试");
        assertTrue(ShadowToast.showedToast("请先购买题库"));

        TestUi.tapText(bank, "加入题库");
        TestBackend.waitUntil("the bank joined", () -> bank.findViewById(R.id.rl_bottom_buy).isShown());
        TestUi.tapText(bank, "数学建模基础测试");
        ExamActivity exam = TestUi.next(bank, ExamActivity.class);
        TestBackend.waitUntil("the paper", () -> TestUi.shown(exam).contains("数学建模基础测试"));
    }

    @Test
    public void oralTaskOpensTheInterpretation() {
        QuestionBankDetailActivity bank = myBankFromTheLauncher();
        // the recording's permissions, and do-not-disturb access, granted before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ApiConstants.PERMISSIONS_STORAGE_AND_AUDIO);
        shadowOf(bank.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        TestUi.tapText(bank, "建模英语口译练习");
        InterpretActivity oral = TestUi.next(bank, InterpretActivity.class);
        TestBackend.waitUntil("the oral test", () -> TestUi.shown(oral).contains("建模英语口译练习"));

        // 开始考试: the first time the device guide, skipped; then the paper's first question
        TestBackend.waitUntil("开始考试", () -> TestUi.shown(oral).contains("开始考试"));
        TestUi.tapText(oral, "开始考试");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "跳过");
        TestUi.tapText(oral, "开始考试");
        TestBackend.waitUntil("the first question", () -> TestUi.shown(oral).contains("Linear programming 的中文是？"));
        assertTrue(TestUi.shown(oral).contains("选择题"));
        // an answer picked and taken: the next question, the interpretation
        TestUi.tapText(oral, "线性规划");
        TestUi.tapText(oral, "下一题");
        TestBackend.waitUntil("the second question", () -> TestUi.shown(oral).contains("口译题"));
        assertTrue(TestUi.shown(oral).contains("02"));
    }

    /** 陈曦's bank from the launcher: 我的 › 请登录 as 陈曦, then 我的 › 报名 › its 题库 page › 数学建模题库. */
    public static QuestionBankDetailActivity myBankFromTheLauncher() {
        VerifyCodeLoginActivity login = TestUi.smsCode(TestUi.loginGate(), "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TestBackend.waitUntil("my profile", () -> TestUi.shown(main).contains("陈曦"));
        TestUi.tapText(main, "报名");
        MyApplyActivity apply = TestUi.next(main, MyApplyActivity.class);
        TestBackend.waitUntil("my bank", () -> TestUi.shown(apply).contains("数学建模题库"));
        TestUi.tapText(apply, "数学建模题库");
        QuestionBankDetailActivity bank = TestUi.next(apply, QuestionBankDetailActivity.class);
        TestBackend.waitUntil("the bank's tasks", () -> TestUi.shown(bank).contains("数学建模真题下载"));
        return bank;
    }
}
