package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.mine.fragment.ApplyFragment;
import com.obmetra.compet.ui.mine.fragment.CollectFragment;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * P10 + P9: following another user from their profile (我的 › 我的粉丝 › 王浩) says 关注成功 and puts them in my follow list, whose row opens them.
 * My own profile (我的 › 我的作品 › my picture) keeps its pages when the system makes it again, and another's (王浩's)
 * still lists their posts, sign-ups and 收藏, not mine.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUserCenterActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void followedUserShowsInMyFollowList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        MainActivity mine = TestUi.mine("陈曦");
        TestUi.tapText(mine, "我的关注");
        MyCareActivity before = TestUi.next(mine, MyCareActivity.class);
        TestBackend.waitUntil("my follow list", () -> TestUi.shown(before).contains("林一"));
        assertFalse(TestUi.shown(before).contains("王浩"));

        TestUi.tapText(mine, "我的粉丝");
        FansActivity fans = TestUi.next(mine, FansActivity.class);
        TestBackend.waitUntil("my fans", () -> TestUi.shown(fans).contains("王浩"));
        TestUi.tapText(fans, "王浩");
        OtherUserCenterActivity profile = TestUi.next(fans, OtherUserCenterActivity.class);
        View follow = profile.findViewById(R.id.fl_add_care);
        TestBackend.waitUntil("王浩's profile", () -> ((TextView) profile.findViewById(R.id.tv_uid)).length() > 0
                && follow.getVisibility() == View.VISIBLE);
        TestUi.tapText(profile, "关注");
        TextView followed = profile.findViewById(R.id.tv_cancel_care);
        TestBackend.waitUntil("the follow", () -> followed.getVisibility() == View.VISIBLE);
        assertTrue("已关注".contentEquals(followed.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        TestUi.tapText(mine, "我的关注");
        MyCareActivity after = TestUi.next(mine, MyCareActivity.class);
        TestBackend.waitUntil("王浩 in my follow list", () -> TestUi.shown(after).contains("王浩"));
        TestUi.tapText(after, "王浩");
        assertEquals("10003", TestUi.next(after, OtherUserCenterActivity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void rebuiltProfileKeepsItsPages() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));
        TestUi.tapText(main, "我的作品");
        MyPublishActivity posts = TestUi.next(main, MyPublishActivity.class);
        TestBackend.waitUntil("my posts", () -> TestUi.shown(posts).contains("刷题第100天打卡"));
        TestUi.tap(posts.findViewById(R.id.fl_head));
        OtherUserCenterActivity profile = TestUi.next(posts, OtherUserCenterActivity.class);
        TestBackend.waitUntil("my own profile", () -> ((TextView) profile.findViewById(R.id.tv_uid)).length() > 0);

        // the screen comes back after its process is ended: the system makes its pages again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(profile, state);
        OtherUserCenterActivity again = Robolectric.buildActivity(OtherUserCenterActivity.class, profile.getIntent()).setup(state).get();
        TestBackend.waitUntil("my own profile again", () -> ((TextView) again.findViewById(R.id.tv_uid)).length() > 0);
        // 报名 and 收藏 still show my own 题库 tab
        assertEquals(4, pages(again, ApplyFragment.class));
        assertEquals(6, pages(again, CollectFragment.class));
    }

    @Test
    public void rebuiltProfileOfAnotherKeepsTheirPosts() {
        TestSeed.collectActive("10003", 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        MainActivity mine = TestUi.mine("陈曦");
        TestUi.tapText(mine, "我的粉丝");
        FansActivity fans = TestUi.next(mine, FansActivity.class);
        TestBackend.waitUntil("my fans", () -> TestUi.shown(fans).contains("王浩"));
        TestUi.tapText(fans, "王浩");
        OtherUserCenterActivity profile = TestUi.next(fans, OtherUserCenterActivity.class);
        TestBackend.waitUntil("王浩's post", () -> TestUi.shown(profile).contains("分享一个好用的设计工具"));

        // the screen comes back after its process is ended: the system makes its pages again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(profile, state);
        OtherUserCenterActivity again = Robolectric.buildActivity(OtherUserCenterActivity.class, profile.getIntent()).setup(state).get();
        TestBackend.waitUntil("the posts again", () -> TestUi.shown(again).contains("分享一个好用的设计工具")
                || TestUi.shown(again).contains("今天完成了建模论文初稿，冲！"));
        assertFalse(TestUi.shown(again).contains("今天完成了建模论文初稿，冲！"));
        // 报名 › 竞赛 and 收藏 › 活动 are still his: the contest he entered and the activity he keeps, not my 保研经验分享会
        TestBackend.waitUntil("报名 and 收藏 again", () -> (TestUi.shown(again).contains("全国大学生电子设计竞赛")
                || TestUi.shown(again).contains("- 仅限本人可见 -")) && (TestUi.shown(again).contains("数学建模暑期训练营")
                || TestUi.shown(again).contains("保研经验分享会")));
        assertTrue(TestUi.shown(again).contains("全国大学生电子设计竞赛"));
        assertFalse(TestUi.shown(again).contains("保研经验分享会"));
    }

    private static int pages(OtherUserCenterActivity profile, Class<? extends Fragment> page) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return ((ViewPager) f.getView().findViewById(R.id.vp_pager)).getAdapter().getCount();
            }
        }
        return -1;
    }
}
