package com.obmetra.compet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The answers the jobs rest on: 477 makes the login (A2) fetch the AES key again and retry; an
 * expired session ends in a logout at start-up (S5, 1001), on a contest's detail (C3, 1201) and
 * on a post (M4, 502); the contest's detail (C3) shows a network failure and loads on retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void loginRetriesWithANewKeyAfter477() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000001");
        String oldKey = LoginUtil.getAES_KEY();
        BackendServer.renewAesKey();
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        assertEquals("10001", LoginUtil.getUserId());
        assertFalse(oldKey.equals(LoginUtil.getAES_KEY()));
    }

    @Test
    public void expiredSessionAtStartLogsOutToTheLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        BackendServer.signInElsewhere("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.next(main, VerifyCodeLoginActivity.class);
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void expiredSessionOnAContestLogsOutAndShowsIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        BackendServer.signInElsewhere("10001");
        CompeteDetailActivity detail = contest();
        TestBackend.waitUntil("the contest", () -> TestUi.shown(detail).contains("中国大学生程序设计竞赛"));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void expiredSessionOnADynamicLogsOutToTheLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        BackendServer.signInElsewhere("10001");
        Intent intent = new Intent(host, BackgroundDetailActivity.class).putExtra("intent_square_id", "1");
        BackgroundDetailActivity detail = Robolectric.buildActivity(BackgroundDetailActivity.class, intent).setup().get();
        TestUi.next(detail, VerifyCodeLoginActivity.class);
        assertTrue(detail.isFinishing());
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void contestShowsTheFailureAndLoadsOnRetry() throws IOException {
        BackendServer.stop();
        CompeteDetailActivity detail;
        try {
            detail = contest();
            View error = detail.findViewById(R.id.ll_error_view);
            TestBackend.waitUntil("the error view", () -> error.getVisibility() == View.VISIBLE);
            assertTrue(TestUi.shown(detail).contains("getError："));
        } finally {
            BackendServer.start(port);
        }
        TestUi.tapText(detail, "重新加载");
        TestBackend.waitUntil("the contest", () -> TestUi.shown(detail).contains("中国大学生程序设计竞赛"));
    }

    /** A contest's detail as the lists open it, by id. */
    private static CompeteDetailActivity contest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompeteDetailActivity.class);
        intent.putExtra("c_id", "2");
        return Robolectric.buildActivity(CompeteDetailActivity.class, intent).setup().get();
    }
}
