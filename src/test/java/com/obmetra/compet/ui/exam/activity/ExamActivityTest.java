package com.obmetra.compet.ui.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivityTest;
import com.obmetra.compet.ui.college.activity.QuestionBankDoedActivity;
import com.obmetra.compet.ui.college.fragment.QuestionBankFragment;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.exam.adapter.SingleChoiceQuestionAdapter;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.fragment.DoubleChoiceQuestionFragment;
import com.obmetra.compet.ui.exam.fragment.DoubleChoiceQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.JudgeQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.RecordQuestionResultFragment;
import com.obmetra.compet.ui.exam.fragment.SingleChoiceQuestionResultFragment;
import com.obmetra.compet.ui.exam.view.InputEssayDialog;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * L15 + L16 + L12: a test paper is taken (the first of two single-choice questions answered B, wrong;
 * the multiple choice, key A+C, answered C then A, right) and submitted from the exam menu; the result
 * page shows its score, 5 of 20, on the screen, a score row per question type, and 查看解析 shows each
 * question's options to D, its key with the answer given, and the analysis naming the whole key (a
 * true/false key by its word); two
 * questions of it are collected; 学习中心 › 题库 counts my one done sheet and two collected questions and
 * marks the day of the handed-in paper, and the bank shows among my done banks; the row of a bank in
 * progress there hides when a later overview fails; a network failure ends its loading and a pull on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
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

    /**
     * The page of that type the pager shows now (its fragment's view), once a frame is drawn: the pager
     * scrolls to a picked page as frames are drawn, which the test's looper doesn't do by itself.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        TestUi.idleFor(Duration.ofSeconds(1));
        TestUi.shown(screen);
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().getGlobalVisibleRect(new Rect())) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the page shows the text whole on the phone's screen, once its page is scrolled there. */
    private static boolean readable(FragmentActivity screen, View page, String text) {
        TextView view = find(page, text);
        if (view == null || view.getHeight() == 0) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        TestUi.shown(screen);
        Rect seen = new Rect();
        return view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.bottom <= 2340;
    }

    /** Waits until the exam has saved one more answer (2 s after the tap). */
    private static void saved(int before) {
        TestBackend.waitUntil("the answer saved", () -> {
            TestUi.idleFor(Duration.ofMillis(500));
            return ShadowLog.getLogsForTag("保存答案P").size() > before;
        });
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
        saved(0);
        // the multiple choice, third on the answer sheet, answered C then A
        TestUi.tap(exam.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(exam, "答题卡");
        TestUi.tapText(exam, "3");
        View multiple = page(exam, DoubleChoiceQuestionFragment.class);
        int before = ShadowLog.getLogsForTag("保存答案P").size();
        TestUi.tapText(multiple, "C.");
        TestUi.tapText(multiple, "A.");
        saved(before);
        // the answer sheet closed (a picture), the menu (a picture), 交卷, 确认交卷
        TestUi.tap(exam.findViewById(R.id.iv_sheet_close));
        TestUi.tap(exam.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(exam, "交卷");
        TestUi.tapText(exam, "确认交卷");
        TestBackend.waitUntil("the submitted paper", () -> "已交卷".equals(text(exam, R.id.tv_exam_result_status)));

        TestUi.tapText(exam, "查看成绩");
        ExamResultActivity result = TestUi.next(exam, ExamResultActivity.class);
        TestBackend.waitUntil("the score", () -> "5".equals(text(result, R.id.tv_exam_result_get_score)));
        assertTrue(onScreen(result, R.id.tv_exam_result_get_score));
        assertTrue(text(result, R.id.tv_exam_result_total_score).contains("20"));
        // a row per question type: what I got of its score
        assertTrue(TestUi.shown(result).contains("0'\n10'\n单选题\n5'\n5'\n多选题"));

        // L16: 查看解析 shows the first question's options, its key and my answer
        TestUi.tapText(result, "查看解析");
        assertTrue(TestUi.shown(result).contains("正确答案是 A，您的回答是 B"));
        assertTrue(readable(result, page(result, SingleChoiceQuestionResultFragment.class), "D."));

        // L12: the question in view is collected from the menu
        TestUi.tap(result.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(result, "收藏本题");
        TestBackend.waitUntil("the collected question", () -> ShadowToast.showedToast("收藏成功"));

        // L16: the unanswered second question, picked on the answer sheet, shows its key
        TestUi.tapText(result, "答题卡");
        TestUi.tapText(result, "2");
        assertTrue(TestUi.shown(result).contains("正确答案是 A，您的回答是 \n"));
        assertTrue(readable(result, page(result, SingleChoiceQuestionResultFragment.class), "D."));
        // L12: collected too
        int toasts = ShadowToast.shownToastCount();
        TestUi.tap(result.findViewById(R.id.iv_sheet_close));
        TestUi.tap(result.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(result, "收藏本题");
        TestBackend.waitUntil("the second collected question", () -> ShadowToast.shownToastCount() > toasts);

        // L16: the multiple choice, answered C then A, is right; its analysis names the whole key
        TestUi.tapText(result, "答题卡");
        TestUi.tapText(result, "3");
        View third = page(result, DoubleChoiceQuestionResultFragment.class);
        assertTrue(TestUi.shown(result).contains("正确答案是 AC，您的回答是 CA"));
        assertTrue(readable(result, third, "D."));
        WebView analysis = third.findViewById(R.id.wfs_answer_analysis);
        assertTrue(shadowOf(analysis).getLastLoadDataWithBaseURL().data.contains("正确答案：AC"));
        // L16: the true/false question's analysis names its key by its word
        TestUi.tapText(result, "4");
        WebView judged = page(result, JudgeQuestionResultFragment.class).findViewById(R.id.wfs_answer_analysis);
        assertTrue(shadowOf(judged).getLastLoadDataWithBaseURL().data.contains("正确答案：正确"));
        // the page comes back after its process is ended: the system makes the pager's pages again from
        // the saved state, by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(result, state);
        Robolectric.buildActivity(ExamResultActivity.class, result.getIntent()).setup(state);
        TestUi.idle();

        // L12: 学习中心 › 题库 counts my one handed-in sheet and two collected questions, and its calendar
        // marks today, when the paper was handed in; 做过的题 lists the bank
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyActivity study = TestUi.next(TestUi.tapHomeIcon(main, "学习中心"), StudyActivity.class);
        TestUi.tapText(study, "题库");
        TestBackend.waitUntil("my counts", () -> "2".equals(text(study, R.id.tv_collect_count)));
        assertEquals("1", text(study, R.id.tv_done_count));
        assertEquals(1, marked(study, study.findViewById(R.id.rv_calendar_list)));
        TestUi.tapText(study, "做过的题");
        QuestionBankDoedActivity done = TestUi.next(study, QuestionBankDoedActivity.class);
        TestBackend.waitUntil("my done banks", () -> TestUi.shown(done).contains("数学建模题库"));
        assertEquals(1, marked(done, done.findViewById(R.id.rv_lesson_list)));
    }

    /**
     * L12: 学习中心 › 题库 shows the bank of a paper I have started; the bank opened from it and left,
     * an overview that fails hides that row, as its answer names no bank to open.
     */
    @Test
    public void doingRowHidesWhenTheOverviewFails() {
        // 林一 joins the free bank and starts its paper
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        QuestionBankDetailActivity bank = TestUi.next(TestUi.studyRow(main, "题库", "数学建模题库"), QuestionBankDetailActivity.class);
        TestBackend.waitUntil("the bank", () -> TestUi.shown(bank).contains("数学建模基础测试"));
        TestUi.tapText(bank, "加入题库");
        TestBackend.waitUntil("the bank joined", () -> bank.findViewById(R.id.rl_bottom_buy).isShown());
        TestUi.tapText(bank, "数学建模基础测试");
        ExamActivity exam = TestUi.next(bank, ExamActivity.class);
        TestBackend.waitUntil("the paper", () -> TestUi.shown(exam).contains("数学建模基础测试"));
        TestUi.tapText(exam, "进入考试");
        TestBackend.waitUntil("the first question", () -> TestUi.shown(exam).contains("B."));

        Intent center = shadowOf(TestUi.tapHomeIcon(main, "学习中心")).getNextStartedActivity();
        ActivityController<StudyActivity> page = Robolectric.buildActivity(StudyActivity.class, center).setup();
        StudyActivity study = page.get();
        TestUi.tapText(study, "题库");
        View banks = null;
        for (Fragment f : study.getSupportFragmentManager().getFragments()) {
            banks = f instanceof QuestionBankFragment ? f.getView() : banks;
        }
        View doing = banks.findViewById(R.id.rl_doing_data);
        TestBackend.waitUntil("the bank I'm doing", () -> TestUi.shown(study).contains("数学建模题库") && doing.isShown());

        TestUi.tap(doing);
        TestUi.next(study, QuestionBankDetailActivity.class).onBackPressed();
        TestSeed.questionOverviewFails("10001");
        page.pause().stop().restart().resume();
        View error = banks.findViewById(R.id.ll_error_view);
        TestBackend.waitUntil("the failed overview", error::isShown);
        assertFalse(doing.isShown());
    }

    /** L12: on a network failure 学习中心 › 题库 ends its loading, and a pull on it ends too. */
    @Test
    public void networkFailureEndsTheBankPagesLoadingAndPull() throws IOException {
        MainActivity main = TestUi.tapHomeIcon("学习中心");
        BackendServer.stop();
        try {
            StudyActivity study = TestUi.next(main, StudyActivity.class);
            TestUi.tapText(study, "题库");
            View banks = null;
            for (Fragment f : study.getSupportFragmentManager().getFragments()) {
                banks = f instanceof QuestionBankFragment ? f.getView() : banks;
            }
            View error = banks.findViewById(R.id.ll_error_view);
            TestBackend.waitUntil("the failed overview", error::isShown);
            assertEquals(View.GONE, banks.findViewById(R.id.ll_loading_view).getVisibility());
            SmartRefreshLayout refresh = banks.findViewById(R.id.srl_refresh);
            TestUi.pullDown(study, refresh);
            assertTrue(refresh.isRefreshing());
            TestBackend.waitUntil("the ended refresh", () -> !refresh.isRefreshing());
        } finally {
            BackendServer.start(port);
        }
    }

    /** L16: the result page of a paper with a material question, made again by the system, shows its sub-question and key. */
    @Test
    public void rebuiltResultKeepsItsMaterialQuestion() {
        TestSeed.materialPaper();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(TestUi.smsCode(main, "13800000003"), "登录/注册");
        TestBackend.waitUntil("王浩's login", LoginUtil::isLogin);
        QuestionBankDetailActivity bank = TestUi.next(TestUi.studyRow(main, "题库", "数学建模题库"), QuestionBankDetailActivity.class);
        TestBackend.waitUntil("the bank", () -> TestUi.shown(bank).contains("材料分析测试"));
        TestUi.tapText(bank, "加入题库");
        TestBackend.waitUntil("the bank joined", () -> bank.findViewById(R.id.rl_bottom_buy).isShown());
        TestUi.tapText(bank, "材料分析测试");
        ExamActivity exam = TestUi.next(bank, ExamActivity.class);
        TestBackend.waitUntil("the paper", () -> TestUi.shown(exam).contains("材料分析测试"));
        TestUi.tapText(exam, "进入考试");
        TestBackend.waitUntil("the sub-question", () -> TestUi.shown(exam).contains("B."));
        TestUi.tap(exam.findViewById(R.id.iv_bottom_expand_fold));
        TestUi.tapText(exam, "交卷");
        TestUi.tapText(exam, "确认交卷");
        TestBackend.waitUntil("the submitted paper", () -> "已交卷".equals(text(exam, R.id.tv_exam_result_status)));
        TestUi.tapText(exam, "查看成绩");
        ExamResultActivity result = TestUi.next(exam, ExamResultActivity.class);
        TestBackend.waitUntil("the score", () -> "5".equals(text(result, R.id.tv_exam_result_get_score)));

        // the page comes back after its process is ended: the system makes its pages again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(result, state);
        ExamResultActivity again = Robolectric.buildActivity(ExamResultActivity.class, result.getIntent()).setup(state).get();
        TestBackend.waitUntil("the score again", () -> "5".equals(text(again, R.id.tv_exam_result_get_score)));
        TestUi.tapText(again, "查看解析");
        assertTrue(TestUi.shown(again).contains("正确答案是 A，您的回答是"));
    }

    /** L15: on a paper with shuffled options, a tapped single choice is saved as that option, not its row. */
    @Test
    public void shuffledSingleChoiceSavesTheTappedOption() {
        PaperDataBean question = new PaperDataBean();
        question.setChoice(new ArrayList<>(Arrays.asList(new ChoiceBean("0", "x"), new ChoiceBean("1", "y"), new ChoiceBean("2", "z"))));
        // the order the options were first shown in: the third one on top
        question.setResult(new ArrayList<>(Collections.singletonList(
                new ResultBean("1", new ArrayList<>(), "", new ArrayList<>(Arrays.asList("2", "0", "1")), null))));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SingleChoiceQuestionAdapter options = new SingleChoiceQuestionAdapter(screen,
                new Gson().fromJson("{\"answer_shuffle\":1}", PaperInfoBean.class), question);
        SingleChoiceQuestionAdapter.ViewHolder top = options.onCreateViewHolder(new FrameLayout(screen), 0);
        options.onBindViewHolder(top, 0);
        top.itemView.findViewById(R.id.rl_item).performClick();
        assertEquals(Collections.singletonList("2"), question.getResult().get(0).getAnswer());
    }

    /** L16: my recorded answer plays on its result page, also when the question has no video analysis. */
    @Test
    public void recordedAnswerPlaysOnItsResultPage() {
        String recording = System.getProperty(ApiConstants.HOST_PROPERTY) + "files/oral-3.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PaperDataBean question = new Gson().fromJson("{\"type\":\"translate\",\"stem\":\"请口译\",\"videoAnalysisUrl\":\"\","
                + "\"result\":[{\"audioUrl\":\"" + recording + "\",\"answer\":[]}]}", PaperDataBean.class);
        TestPaperResultBean.DataBean.ActivityTestpaperBean paper = new Gson().fromJson("{\"isShowAnalysis\":0,\"isShowVideoAnalysis\":0}",
                TestPaperResultBean.DataBean.ActivityTestpaperBean.class);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RecordQuestionResultFragment(question, null, paper)).commitNow();
        TestUi.tap(screen.findViewById(R.id.iv_continue_play));
        TestBackend.waitUntil("the recording playing", () -> {
            TestUi.idleFor(Duration.ofMillis(500));
            String played = text(screen, R.id.tv_record_length);
            return played.matches("\\d\\d:\\d\\d") && !"00:00".equals(played);
        });
    }

    /** L15: the essay answer dialog opens, at first and again once the keyboard's height is saved, and hands on what was typed. */
    @Test
    public void essayDialogOpensAgainWithTheSavedKeyboardHeight() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        for (String typed : Arrays.asList("第一次", "第二次")) {
            InputEssayDialog dialog = new InputEssayDialog(screen, screen, R.style.commentDialogStyle);
            dialog.setOnItemClick(answers::add);
            dialog.show();
            TestUi.idle();
            ((EditText) dialog.findViewById(R.id.et_answer)).setText(typed);
            dialog.dismiss();
            TestUi.idle();
            LoginUtil.setKeyboardHeight(screen, 800);
        }
        assertEquals(Arrays.asList("第一次", "第二次"), answers);
    }

    /** How many days the calendars under the view mark as practised (their cell's colour). */
    private static int marked(Activity screen, View view) {
        TestUi.shown(screen);
        return marked(view, ((BitmapDrawable) screen.getDrawable(R.drawable.bg_border1_22bfa7_solid)).getBitmap().getPixel(0, 0));
    }

    private static int marked(View view, int practised) {
        if (view.getId() == R.id.iv_date && view.isShown()) {
            return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0) == practised ? 1 : 0;
        }
        int n = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += marked(((ViewGroup) view).getChildAt(i), practised);
        }
        return n;
    }
}
