package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.suke.widget.SwitchButton;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * P12: turning 显示学校 off and 隐藏我的竞赛 on in the privacy settings hides my school and my contest
 * list (报名) from other users' view of my profile; P11: a user blocked on their profile (我的 › 我的粉丝) is in my blacklist until unblocked from there.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySetActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void hiddenSchoolAndContestsAreNotShownToOthers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // the 我的 tab keeps the privacy flags that the settings page starts from
        PrivacySetActivity privacy = privacy("林一");
        TestBackend.waitUntil("my profile", () -> LoginUtil.getIsAppShowSchool() == 1);
        SwitchButton school = privacy.findViewById(R.id.sBtn_see_school_switch);
        assertTrue(school.isChecked());
        TestUi.shown(privacy);
        flick(school);
        TestBackend.waitUntil("the setting", () -> LoginUtil.getIsAppShowSchool() == 0);
        SwitchButton contests = privacy.findViewById(R.id.sBtn_see_switch);
        assertFalse(contests.isChecked());
        flick(contests);
        TestBackend.waitUntil("the contest setting", () -> !ShadowLog.getLogsForTag("ContestShowP").isEmpty());
        // kept as the profile serves it and the page starts from it: 0, hidden
        assertEquals(0, LoginUtil.getIsShowContest());

        LoginUtil.logoutNoLogin(host);
        VerifyCodeLoginActivity other = TestUi.smsCode(host, "13800000002");
        TestUi.tapText(other, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        OtherUserCenterActivity profile = profile("陈曦", "我的关注", "林一");
        TextView shownSchool = profile.findViewById(R.id.tv_school);
        assertEquals(View.GONE, shownSchool.getVisibility());
        // the 报名 tab, open first, keeps the contest list to its owner
        TestBackend.waitUntil("the 报名 tab", () -> TestUi.shown(profile).contains("- 仅限本人可见 -"));
    }

    @Test
    public void blockedUserIsListedUntilUnblocked() {
        VerifyCodeLoginActivity login = TestUi.smsCode(Robolectric.buildActivity(Activity.class).setup().get(), "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        OtherUserCenterActivity wang = profile("陈曦", "我的粉丝", "王浩");
        TestUi.tap(wang.findViewById(R.id.iv_more));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "拉入黑名单");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the block", () -> wang.findViewById(R.id.tv_cancel_care).getVisibility() == View.VISIBLE);

        BlackListActivity blacklist = blacklist();
        TestBackend.waitUntil("my blacklist", () -> TestUi.shown(blacklist).contains("王浩"));
        TestUi.tapText(blacklist, "王浩");
        Intent opened = shadowOf(blacklist).getNextStartedActivity();
        OtherUserCenterActivity again = Robolectric.buildActivity(OtherUserCenterActivity.class, opened).setup().get();
        TestBackend.waitUntil("王浩's profile", () -> again.findViewById(R.id.tv_cancel_care).getVisibility() == View.VISIBLE);
        TestUi.tapText(again, "已拉黑");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the unblock", () -> again.findViewById(R.id.fl_add_care).getVisibility() == View.VISIBLE);
        again.onBackPressed();
        shadowOf(blacklist).receiveResult(opened, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals(false, TestUi.shown(blacklist).contains("王浩"));

        BlackListActivity fresh = blacklist();
        TestBackend.waitUntil("my blacklist", () -> fresh.findViewById(R.id.ll_loading_view).getVisibility() == View.GONE);
        assertEquals(false, TestUi.shown(fresh).contains("王浩"));
    }

    /** 我的 › 设置 › 隐私设置 on the launcher, as that user. */
    private static PrivacySetActivity privacy(String me) {
        MainActivity mine = TestUi.mine(me);
        TestUi.tapText(mine, "设置");
        SetActivity settings = TestUi.next(mine, SetActivity.class);
        TestUi.tapText(settings, "隐私设置");
        return TestUi.next(settings, PrivacySetActivity.class);
    }

    /** 隐私设置 › 黑名单管理 of 陈曦. */
    private static BlackListActivity blacklist() {
        PrivacySetActivity privacy = privacy("陈曦");
        TestUi.tapText(privacy, "黑名单管理");
        return TestUi.next(privacy, BlackListActivity.class);
    }

    /** On my 我的 tab: that list (我的关注 or 我的粉丝), and there that user's profile, loaded. */
    private static OtherUserCenterActivity profile(String me, String list, String user) {
        MainActivity mine = TestUi.mine(me);
        TestUi.tapText(mine, list);
        Class<? extends Activity> type = "我的关注".equals(list) ? MyCareActivity.class : FansActivity.class;
        Activity people = TestUi.next(mine, type);
        TestBackend.waitUntil(user + " in " + list, () -> TestUi.shown(people).contains(user));
        TestUi.tapText(people, user);
        OtherUserCenterActivity profile = TestUi.next(people, OtherUserCenterActivity.class);
        TestBackend.waitUntil("the profile", () -> ((TextView) profile.findViewById(R.id.tv_uid)).getText().toString()
                .startsWith("UID："));
        return profile;
    }

    /** A finger's short tap on the switch (it answers touches, not clicks). */
    private static void flick(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestUi.idleFor(Duration.ofSeconds(1));
    }
}
