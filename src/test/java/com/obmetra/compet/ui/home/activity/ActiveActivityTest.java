package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** E1: the activity square lists the activities the server holds. */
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
}
