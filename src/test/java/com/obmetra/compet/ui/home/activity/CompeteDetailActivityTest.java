package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * C3: a contest of the home feed opens its detail page, with its organiser. C6: its discussion, where a delete (or the
 * organiser's delete-and-ban) that the server refuses leaves the comment in place.
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheContest() {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "全国大学生数学建模竞赛");
        CompeteDetailActivity screen = TestUi.next(main, CompeteDetailActivity.class);
        TestBackend.waitUntil("the contest", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
        String shown = TestUi.shown(screen);
        assertTrue(shown, shown.contains("主办单位：") && shown.contains("赛事组委会") && shown.contains("竞赛详情") && !shown.contains("null"));
    }

    /** C6: comment (empty refused), like and reply to another's comment, delete one's own; a new visit shows the result. */
    @Test
    public void discussesTheContest() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        CompeteDetailActivity detail = discussion(main);
        TestUi.tapText(detail, "发表讨论");
        Dialog input = ShadowDialog.getLatestDialog();
        // 发布 shows once something is typed: blanks alone are refused
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("  ");
        TestUi.tapText(input, "发布");
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("几月出成绩");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("my comment", () -> TestUi.shown(detail).contains("几月出成绩"));

        View other = row(detail, "去年参加过，收获很大");
        TestUi.tapText(other, "抢首赞");
        TestUi.tapText(other, "回复");
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_comment_content)).setText("同问");
        TestUi.tapText(reply, "回复");
        TestBackend.waitUntil("my reply", () -> TestUi.shown(detail).contains("同问"));

        TestUi.tap(own(row(detail, "几月出成绩"), R.id.tv_content));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the deletion", () -> !ShadowLog.getLogsForTag("删除评论P").isEmpty());

        CompeteDetailActivity again = discussion(main);
        String shown = TestUi.shown(again);
        assertTrue(shown, shown.contains("同问"));
        assertFalse(shown, shown.contains("几月出成绩"));
        assertEquals("1", ((TextView) own(row(again, "去年参加过，收获很大"), R.id.tv_like_count)).getText().toString());
    }

    /** C6: my comment already deleted on another page of the contest: the delete fails, and the row stays mine to tap. */
    @Test
    public void failedCommentDeleteKeepsTheRow() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        CompeteDetailActivity detail = discussion(main);
        TestUi.tapText(detail, "发表讨论");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先删这条");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("my comment", () -> TestUi.shown(detail).contains("先删这条"));

        CompeteDetailActivity again = discussion(main);
        confirm(again, R.id.tv_content, "删除评论P");
        TestBackend.waitUntil("the comment gone", () -> !listed(again));
        again.onBackPressed();

        confirm(detail, R.id.tv_content, "删除评论P");
        Dialog refused = ShadowDialog.getLatestDialog();
        TestUi.tap(own(row(detail, "先删这条"), R.id.tv_content));
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertEquals("删除评论？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** C6: the organiser's delete-and-ban of a comment already removed on another page fails, and the row stays to ban. */
    @Test
    public void failedDeleteAndBanKeepsTheRow() {
        TestSeed.contestComment("1", "10003", "先删这条");
        MainActivity main = TestUi.home();
        TestUi.tapText(TestUi.smsCode(main, "13800000004"), "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        CompeteDetailActivity detail = discussion(main);

        CompeteDetailActivity again = discussion(main);
        confirm(again, R.id.tv_delete_banned, "删除并禁言评论P");
        TestBackend.waitUntil("the comment gone", () -> !listed(again));
        again.onBackPressed();

        confirm(detail, R.id.tv_delete_banned, "删除并禁言评论P");
        TestUi.tap(own(row(detail, "先删这条"), R.id.tv_delete_banned));
        assertEquals("确定要删除 王浩 的评论吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The button {@code id} of the comment 先删这条 tapped and 确定, until the server answered. */
    private static void confirm(CompeteDetailActivity detail, int id, String log) {
        int answers = ShadowLog.getLogsForTag(log).size();
        TestUi.tap(own(row(detail, "先删这条"), id));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the answer", () -> ShadowLog.getLogsForTag(log).size() > answers);
    }

    /** Whether the discussion's list (not 精选, which shows the comment too) holds the comment 先删这条. */
    private static boolean listed(CompeteDetailActivity detail) {
        TestUi.shown(detail);
        List<View> rows = new ArrayList<>();
        collect(detail.findViewById(R.id.rv_comment_list), "先删这条", rows);
        return !rows.isEmpty();
    }

    /** Contest 1's page, opened from the home feed, scrolled to its discussion, with the comment 陈曦 left there. */
    private static CompeteDetailActivity discussion(MainActivity main) {
        TestUi.tapText(main, "全国大学生数学建模竞赛");
        CompeteDetailActivity detail = TestUi.next(main, CompeteDetailActivity.class);
        TestBackend.waitUntil("the contest", () -> TestUi.shown(detail).contains("全国大学生数学建模竞赛"));
        RecyclerView sections = detail.findViewById(R.id.rv_list);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        TestBackend.waitUntil("the discussion", () -> TestUi.shown(detail).contains("去年参加过，收获很大"));
        return detail;
    }

    /** The row of the full comment list (it has 回复) whose comment is {@code content}. */
    private static View row(Activity screen, String content) {
        TestUi.shown(screen);
        List<View> rows = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), content, rows);
        for (View row : rows) {
            while (row.findViewById(R.id.tv_like_count) == null) {
                row = (View) row.getParent();
            }
            if (own(row, R.id.tv_replay) != null) {
                return row;
            }
        }
        throw new AssertionError("no comment row: " + content);
    }

    /** The row's own view (the replies nested in it have the same ids). */
    private static View own(View row, int id) {
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i).getId() == id) {
                return ((ViewGroup) row).getChildAt(i);
            }
        }
        return null;
    }

    private static void collect(View view, String text, List<View> out) {
        if (view instanceof TextView && view.getId() == R.id.tv_content
                && text.equals(((TextView) view).getText().toString().trim())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
