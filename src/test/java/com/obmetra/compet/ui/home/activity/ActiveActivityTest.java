package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E1: the activity square lists the activities the server holds; its 免费 filter leaves the paid one out. */
@RunWith(RobolectricTestRunner.class)
public class ActiveActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void listsActivities() {
        ActiveActivity screen = TestUi.next(TestUi.tapHomeIcon("活动"), ActiveActivity.class);
        TestBackend.waitUntil("the activities", () -> TestUi.shown(screen).contains("保研经验分享会"));
        assertTrue(TestUi.shown(screen).contains("数学建模暑期训练营"));
    }

    @Test
    public void freeFilterLeavesThePaidActivityOut() {
        ActiveActivity screen = TestUi.next(TestUi.tapHomeIcon("活动"), ActiveActivity.class);
        TestBackend.waitUntil("the activities", () -> TestUi.shown(screen).contains("程序设计校内选拔赛"));
        TestUi.tap(screen.findViewById(R.id.iv_search));
        // the filter sheet is the window shown last
        View sheet = TestUi.lastWindow();
        TestUi.tapText(sheet, "免费");
        TestUi.tapText(sheet, "确定");
        TestBackend.waitUntil("the free activities", () -> !TestUi.shown(screen).contains("程序设计校内选拔赛"));
        assertTrue(TestUi.shown(screen).contains("保研经验分享会"));
    }
}
