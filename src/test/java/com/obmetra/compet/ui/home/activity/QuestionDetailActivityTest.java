package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * R2: a question answered and collected is still collected, with the answer under it, when opened again; a delete of
 * my answer that the server refuses leaves it in place.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void answerAndCollectStay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        // the home tab's 搜索 › "ACM" › 问答
        SearchActivity search = TestUi.search(main, "ACM", "问答");
        QuestionDetailActivity question = open(search);
        TestUi.tap(question.findViewById(R.id.tv_care));
        TestUi.tap(question.findViewById(R.id.tv_discuss));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先学图论和动态规划");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent comment", () -> TestUi.shown(question).contains("先学图论和动态规划"));

        QuestionDetailActivity again = open(search);
        TestBackend.waitUntil("the answer and the collect", () -> TestUi.shown(again).contains("先学图论和动态规划")
                && again.findViewById(R.id.tv_care).isSelected());
    }

    /** An answer deleted by its writer takes its count back off the answers' header. */
    @Test
    public void deletedAnswerLeavesTheCount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        QuestionDetailActivity question = open(TestUi.search(main, "ACM", "问答"));
        String before = count(question);
        TestUi.tap(question.findViewById(R.id.tv_discuss));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("从背包问题学起");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent answer, counted", () -> TestUi.shown(question).contains("从背包问题学起")
                && !before.equals(count(question)));
        TestUi.idleFor(Duration.ofSeconds(1)); // a moment before the next tap
        // the answer's text, with the marks the list adds to it
        TestUi.tapText(question, Arrays.stream(TestUi.shown(question).split("\n"))
                .filter(text -> text.contains("从背包问题学起")).findFirst().get());
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the count before the answer", () -> before.equals(count(question)));
    }

    /** My answer already deleted on another page of the question: the delete fails, and the row stays mine to tap. */
    @Test
    public void failedCommentDeleteKeepsTheRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        SearchActivity search = TestUi.search(main, "ACM", "问答");
        QuestionDetailActivity question = open(search);
        TestUi.tap(question.findViewById(R.id.tv_discuss));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先删这条");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent answer", () -> comment(question) != null);

        QuestionDetailActivity again = open(search);
        TestBackend.waitUntil("the answer", () -> comment(again) != null);
        delete(again);
        TestBackend.waitUntil("the answer gone", () -> comment(again) == null);
        again.onBackPressed();

        delete(question);
        Dialog refused = ShadowDialog.getLatestDialog();
        TestUi.tap(comment(question));
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertEquals("删除评论？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** My answer tapped and its delete confirmed, until the server answered. */
    private static void delete(QuestionDetailActivity question) {
        int answers = ShadowLog.getLogsForTag("删除评论P").size();
        TestUi.tap(comment(question));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the server's answer", () -> ShadowLog.getLogsForTag("删除评论P").size() > answers);
    }

    /** The text of my answer 先删这条, if shown. */
    private static TextView comment(QuestionDetailActivity question) {
        TestUi.shown(question);
        return TestUi.shownText(question.getWindow().getDecorView(), R.id.tv_content, "先删这条");
    }

    /** The answers' count its header shows. */
    private static String count(QuestionDetailActivity question) {
        TestUi.shown(question);
        return ((TextView) question.findViewById(R.id.tv_comment_count)).getText().toString();
    }

    /** The question tapped among the results. */
    private static QuestionDetailActivity open(SearchActivity search) {
        TestBackend.waitUntil("the found question", () -> TestUi.shown(search).contains("ACM需要学哪些算法"));
        TestUi.tapText(search, "ACM需要学哪些算法");
        QuestionDetailActivity question = TestUi.next(search, QuestionDetailActivity.class);
        TestBackend.waitUntil("the question", () -> TestUi.shown(question).contains("ACM需要学哪些算法"));
        return question;
    }
}
