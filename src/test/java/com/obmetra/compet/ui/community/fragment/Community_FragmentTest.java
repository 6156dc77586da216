package com.obmetra.compet.ui.community.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.PolyvPlayActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * M2: the 关注 feed of the community tab shows the posts of the people I follow only, and asks a guest to log in;
 * M1: the 发现 feed shows everyone's posts and short videos, and a tapped post opens.
 * M15: a course video tapped in the 发现 feed opens in the player.
 * Each feed is hosted alone, as the community tab's pager hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class Community_FragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void followingFeedShowsFollowedAuthorsOnly() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestUi.logIn(host);
        FragmentActivity feed = host(new DynamicCare_Fragment());
        TestBackend.waitUntil("陈曦's post", () -> TestUi.shown(feed).contains("今天完成了建模论文初稿"));
        assertFalse(TestUi.shown(feed).contains("分享一个好用的设计工具"));
    }

    @Test
    public void followingFeedAsksAGuestToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "小蓝书");
        TestUi.tapText(main, "关注");
        TestBackend.waitUntil("the login button", () -> TestUi.shown(main).contains("登录"));
        TestUi.tapText(main, "登录");
        TestUi.next(main, VerifyCodeLoginActivity.class);
    }

    @Test
    public void discoverFeedOpensATappedPost() {
        FragmentActivity feed = host(new Find_Fragment());
        TestBackend.waitUntil("the posts and the short video", () -> TestUi.shown(feed).contains("刷题第100天打卡")
                && TestUi.shown(feed).contains("分享一个好用的设计工具") && TestUi.shown(feed).contains("建模答辩现场"));
        TestUi.tapText(feed, "分享一个好用的设计工具");
        BackgroundDetailActivity post = TestUi.next(feed, BackgroundDetailActivity.class);
        TestBackend.waitUntil("the post", () -> TestUi.shown(post).contains("王浩"));
    }

    @Test
    public void courseVideoOpensInThePlayer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestUi.logIn(host);
        FragmentActivity feed = host(new Find_Fragment());
        TestBackend.waitUntil("the course video", () -> TestUi.shown(feed).contains("数学建模从入门到精通"));
        TestUi.tapText(feed, "数学建模从入门到精通");
        PolyvPlayActivity player = TestUi.next(feed, PolyvPlayActivity.class);
        TestBackend.waitUntil("the course", () -> TestUi.shown(player).contains("数学建模从入门到精通")
                && TestUi.shown(player).contains("张老师"));
        // the player is handed the video and the cover that the backend stores
        assertTrue(player.getIntent().getStringExtra("intent_url").endsWith("files/course-1.mp4"));
        assertTrue(player.getIntent().getStringExtra("intent_cover").endsWith("files/course-1.png"));
        // the screen stays on while the course plays
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
