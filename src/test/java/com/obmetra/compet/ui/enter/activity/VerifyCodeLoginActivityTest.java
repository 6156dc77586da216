package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A2: the login gate's SMS login (我的 › 请登录 on the launcher) logs a registered phone in; an unknown phone goes on to registration. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void smsCodeLogsInOrLeadsToRegistration() {
        VerifyCodeLoginActivity unknown = TestUi.smsCode(TestUi.loginGate(), "13912345678");
        TestUi.tapText(unknown, "登录/注册");
        TestUi.next(unknown, SetPasswordActivity.class);

        VerifyCodeLoginActivity login = TestUi.smsCode(TestUi.loginGate(), "13800000001");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("the login", login::isFinishing);
        assertTrue(LoginUtil.isLogin());
        assertEquals("10001", LoginUtil.getUserId());
    }
}
