package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * S1: the launcher asks for consent; declining leaves, accepting goes through the guide to the home tab;
 * a later start shows the served splash screen, whose detail opens the contest it names.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void decliningTheConsentFinishes() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_look).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void acceptingLeadsToTheHomeTabWithTheServedContests() {
        MainActivity main = launch();
        TestBackend.waitUntil("the served contests", () -> texts(main.getWindow().getDecorView()).contains("全国大学生数学建模竞赛"));
    }

    @Test
    public void laterStartShowsTheSplashThatOpensItsContest() {
        launch();
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TestBackend.waitUntil("the splash", () -> again.findViewById(R.id.aswi_image).getVisibility() == View.VISIBLE);
        TestUi.tapText(again, "详情");
        MainActivity main = TestUi.next(again, MainActivity.class);
        CompeteDetailActivity contest = TestUi.next(main, CompeteDetailActivity.class);
        assertEquals("1", contest.getIntent().getStringExtra("c_id"));
    }

    /** Accepts the consent, pages to the last guide page and taps it, as a user does; returns the main screen. */
    public static MainActivity launch() {
        // the push SDK binds its own services, which don't run on this host
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.declareComponentUnbindable(new ComponentName("com.obmetra.compet", "com.taobao.accs.ChannelService"));
        app.declareComponentUnbindable(new ComponentName("com.obmetra.compet", "com.umeng.message.UmengIntentService"));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // the home tabs follow the start settings (游学 shown or not) that the guide asks for while the consent is read
        TestBackend.waitUntil("the start settings", () -> !ShadowLog.getLogsForTag("获取首页是否弹框P").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        ViewPager pages = find(guide.findViewById(R.id.pfl_guide_page), ViewPager.class);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        TestUi.idle();
        ((ViewGroup) pages.getChildAt(pages.getChildCount() - 1)).performClick();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
