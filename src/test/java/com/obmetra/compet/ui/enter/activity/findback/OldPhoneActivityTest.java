package com.obmetra.compet.ui.enter.activity.findback;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A7: 找回账号 finds the account by its old phone, lists its contests, checks the contestant's name
 * and ID number, and hands over to the face check; on a device the face service can't serve (no
 * face check passes here) the user lands on the failure page; once the face check passes, the account
 * moves to a new phone, which logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPhoneActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void faceCheckMovesTheAccountToANewPhone() {
        // an x86 phone, which the face service does not support
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86_64");
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI2", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.online(host);
        LoginUtil.goActivityLogin(host, host);
        VerifyCodeLoginActivity login = TestUi.next(host, VerifyCodeLoginActivity.class);
        TestUi.tapText(login, "账号找回");

        OldPhoneActivity phone = TestUi.next(login, OldPhoneActivity.class);
        TestUi.type(phone, R.id.et_phone, "13800000002");
        TestUi.tapText(phone, "下一步");
        AccountContestActivity contests = TestUi.next(phone, AccountContestActivity.class);
        ViewGroup list = contests.findViewById(R.id.ll_contest_list);
        TestBackend.waitUntil("the account's contests", () -> list.getChildCount() > 0);
        TestUi.tapText(contests, "全国大学生数学建模竞赛");
        TestUi.tapText(contests, "下一步");

        CheckContestUserActivity check = TestUi.next(contests, CheckContestUserActivity.class);
        TestUi.type(check, R.id.et_name, "陈曦");
        TestUi.type(check, R.id.et_id_card, "110105199001011234");
        TestUi.tapText(check, "确定");
        TestUi.next(check, FaceVerifyFailActivity.class);

        // a second try passes: the face check hands back its passed result, as the SDK reports it
        check.onVerifyResult(true);
        FaceVerifySuccessActivity passed = TestUi.next(check, FaceVerifySuccessActivity.class);
        TestUi.tapText(passed, "前往填写新手机号");
        ChangeNewPhoneActivity change = TestUi.next(passed, ChangeNewPhoneActivity.class);
        TestUi.type(change, R.id.et_phone, "13900000009");
        TestUi.pictureCheck(change.findViewById(R.id.tv_get_code), "13900000009");
        TestUi.type(change, R.id.et_verification_code, BackendServer.lastSmsCode("13900000009"));
        TestUi.tapText(change, "确定");
        TestUi.next(change, ChangePhoneSuccessActivity.class);

        // the account now logs in with the new phone
        VerifyCodeLoginActivity again = TestUi.smsCode(Robolectric.buildActivity(Activity.class).setup().get(), "13900000009");
        TestUi.tapText(again, "登录/注册");
        TestBackend.waitUntil("陈曦's login", () -> LoginUtil.isLogin() && "10002".equals(LoginUtil.getUserId()));
    }
}
