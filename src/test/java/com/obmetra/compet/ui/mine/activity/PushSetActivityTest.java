package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.suke.widget.SwitchButton;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** P13: the contest calendar reminder turned on in 推送设置 is kept by the server and shown on again. */
@RunWith(RobolectricTestRunner.class)
public class PushSetActivityTest {

    private static final String REPLY_LOG = "是否开启所有已报名竞赛日历提醒";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void calendarReminderStaysOn() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        SwitchButton calendar = pushSettings().findViewById(R.id.btn_off_on_compete_success);
        assertFalse(calendar.isChecked());
        flick(calendar);
        TestBackend.waitUntil("the server's answer", () -> !ShadowLog.getLogsForTag(REPLY_LOG).isEmpty());

        SwitchButton again = pushSettings().findViewById(R.id.btn_off_on_compete_success);
        assertTrue(again.isChecked());
    }

    /** 我的 › 设置 › 推送设置, as a user opens it (the profile hands the reminder flag on). */
    private static PushSetActivity pushSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tap(((ViewGroup) main.mContainCommonTabLayout.getChildAt(0)).getChildAt(3));
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));
        TestUi.tapText(main, "设置");
        SetActivity settings = TestUi.next(main, SetActivity.class);
        TestUi.tap(settings.findViewById(R.id.rl_push_setting));
        PushSetActivity push = TestUi.next(settings, PushSetActivity.class);
        TestUi.shown(push);
        return push;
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
