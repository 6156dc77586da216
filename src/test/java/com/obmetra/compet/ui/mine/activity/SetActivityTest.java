package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A12: 退出当前帐号 in the settings (我的 › 设置), confirmed, logs the user out and goes back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void confirmedLogoutClearsTheLogin() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity mine = TestUi.mine("林一");
        TestUi.tapText(mine, "设置");
        SetActivity settings = TestUi.next(mine, SetActivity.class);
        TestUi.tapText(settings, "退出当前帐号");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        assertFalse(LoginUtil.isLogin());
        assertTrue(settings.isFinishing());
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("loginOut", main.getStringExtra("intent_source"));
    }
}
