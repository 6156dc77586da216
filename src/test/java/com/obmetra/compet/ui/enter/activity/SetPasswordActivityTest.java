package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A5: an unknown phone's SMS login (我的 › 请登录 on the launcher) goes on to registration: a password (at least 6 characters), a
 * role, name, sex and school; the new account is logged in, the home page closes the login pages, and its password logs it in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void newPhoneRegistersAndIsLoggedIn() throws Exception {
        VerifyCodeLoginActivity login = TestUi.smsCode(TestUi.loginGate(), "13911112222");
        TestUi.tapText(login, "登录/注册");
        SetPasswordActivity password = TestUi.next(login, SetPasswordActivity.class);
        TestUi.type(password, R.id.et_password, "ab12");
        TestUi.type(password, R.id.et_reset_password, "ab12");
        TestUi.tapText(password, "完成");
        assertEquals("密码长度至少6位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(password).getNextStartedActivity());
        TestUi.type(password, R.id.et_password, "xyz789");
        TestUi.type(password, R.id.et_reset_password, "xyz789");
        TestUi.tapText(password, "完成");

        SelectUserRoleActivity role = TestUi.next(password, SelectUserRoleActivity.class);
        TestUi.tapText(role, "学生");
        TestUi.tapText(role, "下一步");
        CompleteUserInfoActivity info = TestUi.next(role, CompleteUserInfoActivity.class);
        TestUi.type(info, R.id.et_name, "苏晴");
        TestUi.tapText(info, "女");
        TestUi.tap(info.findViewById(R.id.et_school));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(SelectSchoolActivity.class.getName(), pick.getComponent().getClassName());
        // what the school picker hands back (its own job, A8)
        shadowOf(info).receiveResult(pick, 10, new Intent()
                .putExtra("intent_university_id", "3").putExtra("intent_university_name", "浙江大学"));
        TestUi.tapText(info, "完成");
        // the home page, singleTask: it closes the login pages above it
        TestUi.next(info, MainActivity.class);
        assertTrue(info.isFinishing());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.getPackageManager()
                .getActivityInfo(new ComponentName(info, MainActivity.class), 0).launchMode);
        assertTrue(LoginUtil.isLogin());
        assertEquals("苏晴", LoginUtil.getUserRealName());

        LoginUtil.logoutNoLogin(info);
        VerifyCodeLoginActivity sms = TestUi.loginGate();
        TestUi.tapText(sms, "密码登录");
        AccountPasswordLoginActivity again = TestUi.next(sms, AccountPasswordLoginActivity.class);
        TestUi.type(again, R.id.et_phone, "13911112222");
        TestUi.type(again, R.id.et_password, "xyz789");
        TestUi.tap(again.findViewById(R.id.cb_agree));
        TestUi.tapText(again, "登录");
        TestBackend.waitUntil("the password login", LoginUtil::isLogin);
    }
}
