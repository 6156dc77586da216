package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A3: from the login gate's 密码登录, an email or phone with its password logs in; a wrong password is refused.
 * A4: there, 微博 asks the Weibo sign-in (here: fails) when Weibo is installed and WeChat is not.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordLoginActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** 我的 › 请登录 › 密码登录 on the launcher, the account and password sent. */
    private static AccountPasswordLoginActivity send(String account, String password) {
        VerifyCodeLoginActivity sms = TestUi.loginGate();
        TestUi.tapText(sms, "密码登录");
        AccountPasswordLoginActivity login = TestUi.next(sms, AccountPasswordLoginActivity.class);
        TestUi.type(login, R.id.et_phone, account);
        TestUi.type(login, R.id.et_password, password);
        TestUi.tap(login.findViewById(R.id.cb_agree));
        TestUi.tapText(login, "登录");
        return login;
    }

    @Test
    public void rightPasswordLogsInAndWrongOneIsRefused() {
        AccountPasswordLoginActivity refused = send("13800000001", "wrong-pass");
        TestBackend.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertFalse(refused.isFinishing());
        assertFalse(LoginUtil.isLogin());

        AccountPasswordLoginActivity login = send("linyi@example.com", "abc12345");
        TestBackend.waitUntil("the login", login::isFinishing);
        assertTrue(LoginUtil.isLogin());
        assertEquals("10001", LoginUtil.getUserId());
        assertEquals("林一", LoginUtil.getUserRealName());
    }

    @Test
    public void weiboLoginAsksWeiboWithoutWechat() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        VerifyCodeLoginActivity sms = TestUi.loginGate();
        TestUi.tapText(sms, "密码登录");
        AccountPasswordLoginActivity login = TestUi.next(sms, AccountPasswordLoginActivity.class);
        TestUi.tap(login.findViewById(R.id.cb_agree));
        TestUi.tap(login.findViewById(R.id.iv_weibo));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
    }
}
