package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;

/** P12: turning 显示学校 off in the privacy settings hides my school from other users' view of my profile. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySetActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void hiddenSchoolIsNotShownToOthers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // the 我的 tab keeps the privacy flags that the settings page starts from
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tap(((ViewGroup) main.mContainCommonTabLayout.getChildAt(0)).getChildAt(3));
        TestBackend.waitUntil("my profile", () -> LoginUtil.getIsAppShowSchool() == 1);
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        SwitchButton school = privacy.findViewById(R.id.sBtn_see_school_switch);
        assertTrue(school.isChecked());
        TestUi.shown(privacy);
        flick(school);
        TestBackend.waitUntil("the setting", () -> LoginUtil.getIsAppShowSchool() == 0);

        LoginUtil.logoutNoLogin(host);
        VerifyCodeLoginActivity other = TestUi.smsCode(host, "13800000002");
        TestUi.tap(other.findViewById(R.id.tv_login));
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserCenterActivity.class)
                .putExtra("user_id", "10001");
        OtherUserCenterActivity profile = Robolectric.buildActivity(OtherUserCenterActivity.class, intent).setup().get();
        TestBackend.waitUntil("林一's profile", () -> TestUi.shown(profile).contains("林一"));
        TextView shownSchool = profile.findViewById(R.id.tv_school);
        assertEquals(View.GONE, shownSchool.getVisibility());
    }

    /** A finger's short tap on the switch (it answers touches, not clicks). */
    private static void flick(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
