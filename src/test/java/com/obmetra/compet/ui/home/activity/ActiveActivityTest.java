package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E1: the activity square lists the activities the server holds; its 免费 filter leaves the paid one out. */
@RunWith(RobolectricTestRunner.class)
public class ActiveActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void listsActivities() {
        ActiveActivity screen = Robolectric.buildActivity(ActiveActivity.class, new Intent()).setup().get();
        TestBackend.waitUntil("the activities", () -> TestUi.shown(screen).contains("保研经验分享会"));
        assertTrue(TestUi.shown(screen).contains("数学建模暑期训练营"));
    }

    @Test
    public void freeFilterLeavesThePaidActivityOut() {
        ActiveActivity screen = Robolectric.buildActivity(ActiveActivity.class, new Intent()).setup().get();
        TestBackend.waitUntil("the activities", () -> TestUi.shown(screen).contains("程序设计校内选拔赛"));
        TestUi.tap(screen.findViewById(R.id.iv_search));
        // the filter sheet is the window shown last
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        View sheet = windows.getRootView(names[names.length - 1]);
        tap(sheet, "free");
        tap(sheet, "ok");
        TestBackend.waitUntil("the free activities", () -> !TestUi.shown(screen).contains("程序设计校内选拔赛"));
        assertTrue(TestUi.shown(screen).contains("保研经验分享会"));
    }

    private static void tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            TestUi.tap(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
