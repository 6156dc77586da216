package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A6: 忘记密码 on the password login resets the password with an SMS code; the new one logs in.
 * A reset the server refuses with 477 fetches a new AES key and is sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @Test
    public void resetPasswordLogsIn() {
        ResetPasswordActivity reset = resetWithSmsCode();
        TestUi.type(reset, R.id.et_password, "new2026pw");
        TestUi.type(reset, R.id.et_reset_password, "new2026px");
        TestUi.tapText(reset, "完成");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        TestUi.type(reset, R.id.et_reset_password, "new2026pw");
        TestUi.tapText(reset, "完成");
        TestBackend.waitUntil("the reset", reset::isFinishing);

        AccountPasswordLoginActivity again = passwordLogin();
        TestUi.type(again, R.id.et_phone, "13800000003");
        TestUi.type(again, R.id.et_password, "new2026pw");
        TestUi.tap(again.findViewById(R.id.cb_agree));
        TestUi.tapText(again, "登录");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        assertEquals("10003", LoginUtil.getUserId());
    }

    @Test
    public void resetRetriesWithANewKeyAfter477() {
        ResetPasswordActivity reset = resetWithSmsCode();
        TestUi.type(reset, R.id.et_password, "new2026pw");
        TestUi.type(reset, R.id.et_reset_password, "new2026pw");
        BackendServer.renewAesKey();
        TestUi.tapText(reset, "完成");
        TestBackend.waitUntil("the reset", reset::isFinishing);
    }

    /** 忘记密码 on the password login, with the SMS code for 13800000003 typed in. */
    private static ResetPasswordActivity resetWithSmsCode() {
        AccountPasswordLoginActivity login = passwordLogin();
        TestUi.tapText(login, "忘记密码");
        ResetPasswordActivity reset = TestUi.next(login, ResetPasswordActivity.class);
        TestUi.type(reset, R.id.et_phone, "13800000003");
        TestUi.tapText(reset, "获取验证码");
        TestBackend.waitUntil("the SMS code", () -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        TestUi.type(reset, R.id.et_verify_code, BackendServer.lastSmsCode("13800000003"));
        return reset;
    }

    /** 我的 › 请登录 › 密码登录 on the launcher. */
    private static AccountPasswordLoginActivity passwordLogin() {
        VerifyCodeLoginActivity sms = TestUi.loginGate();
        TestUi.tapText(sms, "密码登录");
        return TestUi.next(sms, AccountPasswordLoginActivity.class);
    }
}
