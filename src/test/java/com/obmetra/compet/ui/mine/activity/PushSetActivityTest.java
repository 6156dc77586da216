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
        PushSetActivity push = pushSettings();
        SwitchButton calendar = push.findViewById(R.id.btn_off_on_compete_success);
        assertFalse(calendar.isChecked());
        flick(push, "竞赛日历提醒");
        assertTrue(calendar.isChecked());
        TestBackend.waitUntil("the server's answer", () -> !ShadowLog.getLogsForTag(REPLY_LOG).isEmpty());

        SwitchButton again = pushSettings().findViewById(R.id.btn_off_on_compete_success);
        assertTrue(again.isChecked());
    }

    /** 我的 › 设置 › 推送设置, as a user opens it (the profile hands the reminder flag on). */
    private static PushSetActivity pushSettings() {
        MainActivity main = TestUi.mine("林一");
        TestUi.tapText(main, "设置");
        SetActivity settings = TestUi.next(main, SetActivity.class);
        TestUi.tapText(settings, "推送设置");
        return TestUi.next(settings, PushSetActivity.class);
    }

    /**
     * A finger's short tap on the switch in the row of that word, which the screen shows within the
     * phone's window (the switch answers touches, not clicks).
     */
    private static void flick(Activity screen, String word) {
        TestUi.idle();
        TestUi.shown(screen);
        TextView label = label(screen.getWindow().getDecorView(), word);
        if (label == null) {
            throw new AssertionError("not shown: " + word);
        }
        ViewGroup row = (ViewGroup) label.getParent();
        View toggle = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwitchButton) {
                toggle = row.getChildAt(i);
            }
        }
        int[] at = new int[2];
        toggle.getLocationInWindow(at);
        assertTrue(word + "'s switch shows", toggle.getWidth() > 0 && toggle.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + toggle.getWidth() <= 1080 && at[1] + toggle.getHeight() <= 2340);
        long now = SystemClock.uptimeMillis();
        float x = toggle.getWidth() / 2f;
        float y = toggle.getHeight() / 2f;
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestUi.idleFor(Duration.ofSeconds(1));
    }

    private static TextView label(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = label(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
