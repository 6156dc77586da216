package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * H12: the live page lists coming sessions to reserve and past ones to replay; reserving needs a login;
 * a pull down on the list reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static LiveActivity open() {
        MainActivity main = TestUi.tapHomeIcon("直播");
        TestUi.online(main);
        LiveActivity live = TestUi.next(main, LiveActivity.class);
        TestBackend.waitUntil("the sessions", () -> TestUi.shown(live).contains("数学建模赛前直播答疑")
                && TestUi.shown(live).contains("ACM区域赛复盘直播"));
        return live;
    }

    @Test
    public void comingSessionIsReservedAfterLoggingIn() {
        LiveActivity guest = open();
        assertTrue(TestUi.shown(guest).contains("2026-11-20 19:00回放"));
        TestUi.tapText(guest, "预约");
        VerifyCodeLoginActivity login = TestUi.next(guest, VerifyCodeLoginActivity.class);
        TestUi.tapText(TestUi.smsCode(login, "13800000001"), "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);

        LiveActivity live = open();
        TestUi.tapText(live, "预约");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cover));
        ShadowDialog.getLatestDialog().dismiss();

        SmartRefreshLayout refresh = live.findViewById(R.id.srl_refresh);
        TestUi.pullDown(live, refresh);
        assertTrue(refresh.isRefreshing());
        TestBackend.waitUntil("the reloaded sessions", () -> !refresh.isRefreshing()
                && TestUi.shown(live).contains("数学建模赛前直播答疑"));
    }
}
