package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;


import java.time.Duration;
import java.util.List;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.view.InsertCoinDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * M4: a post's page shows its body, and a comment written on it (square/create_comment) shows in its comment list when it is opened again,
 * and a delete of mine that the server refuses leaves the comment in place, while one just sent goes even when the comments fail to load again;
 * M5: coins tipped to a post stay on it and leave my balance; M6: my post's 谁看过 lists who viewed it, and a post
 * whose author shows its views lists them to others too.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static int tests;

    /** The fast-click guards keep the time of an earlier test's last tap, and each test's clock starts again. */
    @Before
    public void laterThanTheLastTap() {
        ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
    }

    @Test
    public void commentShowsUnderThePost() {
        MainActivity main = home();
        BackgroundDetailActivity post = open(main);
        TestUi.tapText(post, "发表一下你的感悟吧~");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("论文加油");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent comment", () -> TestUi.shown(post).contains("论文加油"));

        BackgroundDetailActivity again = open(main);
        TestBackend.waitUntil("the comment", () -> TestUi.shown(again).contains("论文加油"));
    }

    /** A comment of mine already deleted on another page of the post: the delete fails, and the row stays mine to tap. */
    @Test
    public void failedCommentDeleteKeepsTheRow() {
        MainActivity main = home();
        BackgroundDetailActivity post = open(main);
        TestUi.tapText(post, "发表一下你的感悟吧~");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先删这条");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent comment", () -> comment(post) != null);

        BackgroundDetailActivity again = open(main);
        TestBackend.waitUntil("the comment", () -> comment(again) != null);
        delete(again);
        TestBackend.waitUntil("the comment gone", () -> comment(again) == null);
        again.onBackPressed();

        delete(post);
        TestUi.tap(comment(post));
        assertEquals("删除评论？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The comments fail to load again after I comment: my new comment, with no replies loaded, is still mine to delete. */
    @Test
    public void newCommentIsDeletedWhenTheReloadFails() {
        BackgroundDetailActivity post = open(home(), "分享一个好用的设计工具");
        TestSeed.squareCommentsFail("3");
        TestUi.tapText(post, "发表一下你的感悟吧~");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先删这条");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent comment", () -> comment(post) != null);
        delete(post);
        TestBackend.waitUntil("the comment gone", () -> comment(post) == null);
    }

    @Test
    public void tippedCoinsStayOnThePost() {
        MainActivity main = home();
        BackgroundDetailActivity post = open(main);
        int before = balance(post);
        TestUi.tapText(coinDialog(), "3个氪币");
        TestUi.tapText(coinDialog(), "投币");
        TextView coins = post.findViewById(R.id.tv_coin);
        TestBackend.waitUntil("the tip", () -> "3".contentEquals(coins.getText()));

        BackgroundDetailActivity again = open(main);
        TextView coinsAgain = again.findViewById(R.id.tv_coin);
        TestBackend.waitUntil("the tip on the post", () -> "3".contentEquals(coinsAgain.getText()) && coinsAgain.isSelected());
        assertEquals(before - 3, balance(again));
    }

    @Test
    public void myPostListsItsViewers() {
        MainActivity main = home();
        BackgroundDetailActivity post = open(main, "刷题第100天打卡");
        TestUi.tap(post.findViewById(R.id.ll_look_count));
        LookRecordActivity viewers = TestUi.next(post, LookRecordActivity.class);
        TestBackend.waitUntil("王浩 among the viewers", () -> TestUi.shown(viewers).contains("王浩"));
        assertFalse(TestUi.shown(viewers).contains("1970"));

        // 陈曦 shows her post's viewers to all: 林一, who is not the author, sees himself among them, with the time
        BackgroundDetailActivity others = open(main);
        TestUi.tap(others.findViewById(R.id.ll_look_count));
        LookRecordActivity theirViewers = TestUi.next(others, LookRecordActivity.class);
        TestBackend.waitUntil("林一 among the viewers", () -> TestUi.shown(theirViewers).contains("林一"));
        assertFalse(TestUi.shown(theirViewers).contains("1970"));
    }

    /** My comment tapped, and its delete confirmed. */
    private static void delete(BackgroundDetailActivity post) {
        TestUi.tap(comment(post));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
    }

    /** The row text of my comment 先删这条, if shown. */
    private static TextView comment(BackgroundDetailActivity post) {
        TestUi.shown(post);
        return TestUi.shownText(post.getWindow().getDecorView(), R.id.tv_content, "先删这条");
    }

    /** Opens the coin dialog of the post and reads my balance from it. */
    private static int balance(BackgroundDetailActivity post) {
        TestUi.tap(post.findViewById(R.id.tv_coin));
        TextView mine = coinDialog().findViewById(R.id.tv_my_coin);
        TestBackend.waitUntil("my balance", () -> mine.getText().toString().matches("我的氪币\\d+"));
        return Integer.parseInt(mine.getText().toString().substring(4));
    }

    private static Dialog coinDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof InsertCoinDialog) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no coin dialog");
    }

    /** The launcher logged in, on the 小蓝书 › 发现 feed. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.discover(main, "刷题第100天打卡");
        return main;
    }

    private static BackgroundDetailActivity open(MainActivity main) {
        return open(main, "今天完成了建模论文初稿，冲！");
    }

    /** The feed's post with that text tapped. */
    private static BackgroundDetailActivity open(MainActivity main, String content) {
        TestUi.tapText(main, content);
        BackgroundDetailActivity post = TestUi.next(main, BackgroundDetailActivity.class);
        TestBackend.waitUntil("the post", () -> TestUi.shown(post).contains(content));
        return post;
    }
}
