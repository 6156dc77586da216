package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.enter.activity.AccountPasswordLoginActivity;
import com.obmetra.compet.ui.enter.activity.AuthPwdActivity;
import com.obmetra.compet.ui.enter.activity.AuthTelActivity;
import com.obmetra.compet.ui.enter.activity.AuthTelCodeActivity;
import com.obmetra.compet.ui.enter.activity.AuthenticationActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.V5ModifyPwdActivity;
import com.obmetra.compet.ui.enter.activity.V5ModifyTelActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A10: in 帐号安全 (我的 › 设置 › 帐号安全), the phone is changed after an SMS code to the old one, and the password after
 * the current one; A11: cancelling the account starts its countdown, and undoing it ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CountSaftyActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void phoneIsChangedAfterACodeToTheOldOne() {
        // the organiser's account, so that the others' SMS logins keep their phone
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000004");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        CountSaftyActivity safety = open();
        assertEquals("138****0004", text(safety, R.id.tv_tel));
        TestUi.tapText(safety, "138****0004");
        AuthenticationActivity how = TestUi.next(safety, AuthenticationActivity.class);
        TestUi.tapText(how, "使用手机号 138****0004 验证");
        AuthTelActivity tel = TestUi.next(how, AuthTelActivity.class);
        TestUi.tapText(tel, "下一步");
        AuthTelCodeActivity code = TestUi.next(tel, AuthTelCodeActivity.class);
        TestUi.type(code, R.id.et_verify_code, BackendServer.lastSmsCode("13800000004"));
        TestUi.tapText(code, "下一步");
        V5ModifyTelActivity change = TestUi.next(code, V5ModifyTelActivity.class);
        TestUi.type(change, R.id.et_phone, "13700000009");
        TestUi.tapText(change, "获取验证码");
        TestBackend.waitUntil("the new phone's code", () -> BackendServer.lastSmsCode("13700000009") != null);
        TestUi.type(change, R.id.et_verify_code, BackendServer.lastSmsCode("13700000009"));
        TestUi.tapText(change, "下一步");
        TestBackend.waitUntil("the change", change::isFinishing);

        assertEquals("137****0009", text(open(), R.id.tv_tel));
    }

    @Test
    public void passwordIsChangedAfterTheCurrentOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        CountSaftyActivity safety = open();
        TestUi.tapText(safety, "修改密码");
        AuthenticationActivity how = TestUi.next(safety, AuthenticationActivity.class);
        TestUi.tapText(how, "密码验证");
        AuthPwdActivity current = TestUi.next(how, AuthPwdActivity.class);
        TestUi.type(current, R.id.et_password, "abc12345");
        TestUi.tapText(current, "下一步");
        V5ModifyPwdActivity change = TestUi.next(current, V5ModifyPwdActivity.class);
        TestUi.type(change, R.id.et_password, "fresh2027");
        TestUi.type(change, R.id.et_reset_password, "fresh2027");
        TestUi.tapText(change, "下一步");
        TestBackend.waitUntil("the change", change::isFinishing);

        LoginUtil.logoutNoLogin(host);
        VerifyCodeLoginActivity sms = TestUi.loginGate();
        TestUi.tapText(sms, "密码登录");
        AccountPasswordLoginActivity login = TestUi.next(sms, AccountPasswordLoginActivity.class);
        TestUi.type(login, R.id.et_phone, "linyi@example.com");
        TestUi.type(login, R.id.et_password, "fresh2027");
        TestUi.tap(login.findViewById(R.id.cb_agree));
        TestUi.tapText(login, "登录");
        TestBackend.waitUntil("the login with the new password", LoginUtil::isLogin);
    }

    @Test
    public void cancellationCountsDownUntilUndone() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        AccountCancelActivity cancel = cancelScreen();
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_cancel).getVisibility());
        TestUi.tapText(cancel, "确认注销");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确认注销");
        TestBackend.waitUntil("the cancellation", () -> cancel.findViewById(R.id.ll_undo_cancel).getVisibility() == View.VISIBLE);
        assertEquals(true, text(cancel, R.id.tv_explain).startsWith("还剩"));

        AccountCancelActivity pending = cancelScreen();
        assertEquals(View.VISIBLE, pending.findViewById(R.id.ll_undo_cancel).getVisibility());
        TestUi.tapText(pending, "取消注销");
        TestBackend.waitUntil("the undo", () -> pending.findViewById(R.id.ll_cancel).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, cancelScreen().findViewById(R.id.ll_cancel).getVisibility());
    }

    /** 帐号安全: 我的 › 设置 › 帐号安全 on the launcher, loaded. */
    private static CountSaftyActivity open() {
        MainActivity mine = TestUi.mine(LoginUtil.getUserRealName());
        TestUi.tapText(mine, "设置");
        SetActivity settings = TestUi.next(mine, SetActivity.class);
        TestUi.tapText(settings, "帐号安全");
        CountSaftyActivity safety = TestUi.next(settings, CountSaftyActivity.class);
        TestBackend.waitUntil("the account's security", () -> text(safety, R.id.tv_uid).equals(LoginUtil.getUserId()));
        return safety;
    }

    private static AccountCancelActivity cancelScreen() {
        CountSaftyActivity safety = open();
        TestUi.tapText(safety, "注销帐号");
        return TestUi.next(safety, AccountCancelActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
