package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obmetra.compet.R;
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

/** A12: 退出当前帐号 in the settings, confirmed, logs the user out and goes back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void confirmedLogoutClearsTheLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView logout = settings.findViewById(R.id.tv_logout);
        assertEquals("退出当前帐号", logout.getText().toString());

        TestUi.tap(logout);
        TestUi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertFalse(LoginUtil.isLogin());
        assertTrue(settings.isFinishing());
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("loginOut", main.getStringExtra("intent_source"));
    }
}
