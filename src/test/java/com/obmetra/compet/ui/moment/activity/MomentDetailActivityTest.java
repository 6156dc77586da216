package com.obmetra.compet.ui.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * L5: the micro-course that the 小蓝书 › 发现 feed shows opens its page, with its prices; scrolled to its
 * comments (none yet), the page shows the comment bar, through which the user posts the first one; a delete of
 * my comment that the server refuses leaves it in place.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheMicroCourseAndTakesAFirstComment() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "小蓝书");
        TestUi.tapText(main, "发现");
        TestBackend.waitUntil("the micro-course in the feed", () -> TestUi.shown(main).contains("三分钟看懂线性规划"));
        TestUi.tapText(main, "三分钟看懂线性规划");
        MomentDetailActivity course = TestUi.next(main, MomentDetailActivity.class);
        TestBackend.waitUntil("the course and its original price", () -> TestUi.shown(course).contains("线性规划的图解法")
                && TestUi.shown(course).contains("¥19.90"));

        // scrolled down to the comments section, which the page's comment bar goes with
        RecyclerView sections = course.findViewById(R.id.rv_moment_list);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        TestUi.tapText(course, "聊聊我的想法~");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("讲得很清楚");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the first comment", () -> TestUi.shown(course).contains("讲得很清楚"));
    }

    /** My comment already deleted on another page of the course: the delete fails, and the row stays mine to tap. */
    @Test
    public void failedCommentDeleteKeepsTheRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        MomentDetailActivity course = comments(main);
        TestUi.tapText(course, "聊聊我的想法~");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先删这条");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("my comment", () -> comment(course) != null);

        MomentDetailActivity again = comments(main);
        TestBackend.waitUntil("the comment", () -> comment(again) != null);
        delete(again);
        TestBackend.waitUntil("the comment gone", () -> comment(again) == null);
        again.onBackPressed();

        delete(course);
        Dialog refused = ShadowDialog.getLatestDialog();
        TestUi.tap(comment(course));
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertEquals("删除评论？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The micro-course of the 发现 feed, scrolled down to its comments. */
    private static MomentDetailActivity comments(MainActivity main) {
        TestUi.discover(main, "三分钟看懂线性规划");
        TestUi.tapText(main, "三分钟看懂线性规划");
        MomentDetailActivity course = TestUi.next(main, MomentDetailActivity.class);
        TestBackend.waitUntil("the course", () -> TestUi.shown(course).contains("线性规划的图解法"));
        RecyclerView sections = course.findViewById(R.id.rv_moment_list);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        return course;
    }

    /** My comment tapped and its delete confirmed, until the server answered. */
    private static void delete(MomentDetailActivity course) {
        int answers = ShadowLog.getLogsForTag("删除评论P").size();
        TestUi.tap(comment(course));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the answer", () -> ShadowLog.getLogsForTag("删除评论P").size() > answers);
    }

    /** The text of my comment 先删这条 on the course's page, if shown. */
    private static TextView comment(MomentDetailActivity course) {
        TestUi.shown(course);
        return TestUi.shownText(course.findViewById(R.id.rv_moment_list), R.id.tv_content, "先删这条");
    }
}
