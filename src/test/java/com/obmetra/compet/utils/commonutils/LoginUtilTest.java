package com.obmetra.compet.utils.commonutils;

import static org.junit.Assert.assertFalse;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.GuideActivityTest;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A1: after the privacy consent, the login gate tries one-click login first; the phone has no SIM
 * number to offer, so it falls back to the SMS login page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void oneClickLoginFallsBackToSmsLogin() {
        MainActivity main = GuideActivityTest.launch();
        TestUi.online(main);
        LoginUtil.goActivityLogin(main, main);
        TestUi.next(main, VerifyCodeLoginActivity.class);
        // the number prefetch was asked and failed, rather than the gate skipping one-click login
        assertFalse(ShadowLog.getLogsForTag("预取号失败").isEmpty());
    }
}
