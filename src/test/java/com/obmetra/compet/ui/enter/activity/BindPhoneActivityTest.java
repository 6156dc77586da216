package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.enter.entity.EncodeCompleteUserInfoBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A4: on the login gate (我的 › 请登录 on the launcher), QQ login needs the agreement and, with no QQ sign-in service here, fails without logging in;
 * 微博 asks the Weibo sign-in (here: fails) when Weibo is installed and WeChat is not;
 * a new third-party account binds a phone: a registered one logs in, an unknown one registers.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void qqLoginFailsWithoutTheService() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        VerifyCodeLoginActivity login = TestUi.loginGate();
        TestUi.tap(login.findViewById(R.id.iv_qq));
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        TestUi.tap(login.findViewById(R.id.cb_agree));
        TestUi.tap(login.findViewById(R.id.iv_qq));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void weiboLoginAsksWeiboWithoutWechat() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        VerifyCodeLoginActivity login = TestUi.loginGate();
        TestUi.tap(login.findViewById(R.id.cb_agree));
        TestUi.tap(login.findViewById(R.id.iv_weibo));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void registeredPhoneLogsIn() {
        BindPhoneActivity bind = bind("13800000003");
        TestUi.tapText(bind, "绑定");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        assertEquals("10003", LoginUtil.getUserId());
        TestUi.next(bind, MainActivity.class);
    }

    @Test
    public void unknownPhoneGoesOnToRegistration() {
        BindPhoneActivity bind = bind("13922223333");
        TestUi.tapText(bind, "绑定");
        SetPasswordActivity password = TestUi.next(bind, SetPasswordActivity.class);
        assertFalse(LoginUtil.isLogin());
        EncodeCompleteUserInfoBean carried = (EncodeCompleteUserInfoBean)
                password.getIntent().getSerializableExtra("intent_complete_user_info_bean");
        assertEquals("13922223333", carried.getPhone());
        assertEquals("qq-openid-1", carried.getOpenid());
    }

    /**
     * The bind page as the SMS login page opens it when the third-party login answers uid 0
     * (VerifyCodeLoginActivity.thirdLogin), with the phone typed and its SMS code. No tap reaches it
     * here: that answer needs a third-party sign-in, which the stand-in SDK refuses.
     */
    private static BindPhoneActivity bind(String phone) {
        // the login gate before it (its key exchange included)
        TestUi.loginGate();
        EncodeCompleteUserInfoBean bean = new EncodeCompleteUserInfoBean();
        bean.setThird_from("1");
        bean.setOpenid("qq-openid-1");
        bean.setAccess_token("qq-token-1");
        bean.setAvatar("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("intent_complete_user_info_bean", bean);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        TestUi.online(bind);
        TestUi.type(bind, R.id.et_phone, phone);
        TestUi.tapText(bind, "获取验证码");
        TestBackend.waitUntil("the SMS code", () -> BackendServer.lastSmsCode(phone) != null);
        TestUi.type(bind, R.id.et_verify_code, BackendServer.lastSmsCode(phone));
        return bind;
    }
}
