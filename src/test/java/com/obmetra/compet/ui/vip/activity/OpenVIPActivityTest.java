package com.obmetra.compet.ui.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * V1: opening a VIP card needs the pay agreement, creates an order and hands it to WeChat Pay; an
 * order that stays unpaid grants no VIP. V2: a VIP's renewal page refuses an upgrade and lists what
 * was bought.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenVIPActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void unpaidOrderGrantsNoVip() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        OpenVIPActivity vip = open(main, "林一", "限时抢购");
        TestUi.online(vip);
        TestUi.tapText(vip, "立即开通");
        assertEquals("请先阅读并同意支付协议", ShadowToast.getTextOfLatestToast());

        TestUi.tap(vip.findViewById(R.id.cb_agree));
        TestUi.tapText(vip, "立即开通");
        TestBackend.waitUntil("the WeChat Pay step", () -> "vip".equals(LoginUtil.getBuyLessonOrBookOrQuestion()));

        // what WXPayEntryActivity posts when WeChat answers: the page asks the server, which has no payment
        ShadowDialog.reset();
        EventBus.getDefault().post(new RefreshEvent("弹出支付成功弹框"));
        TestBackend.waitUntil("the page to give up", vip::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("0", LoginUtil.getMyVipLevel());
    }

    @Test
    public void renewalRefusesUpgradeAndListsPurchases() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(main, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        OpenVIPActivity vip = open(main, "陈曦", "立即续费");
        TestUi.tapText(vip, "黄金会员");
        assertEquals("暂不支持升级会员", ShadowToast.getTextOfLatestToast());

        TestUi.tapText(vip, "购买记录");
        BuyRecordActivity records = TestUi.next(vip, BuyRecordActivity.class);
        TestBackend.waitUntil("my purchases", () -> TestUi.shown(records).contains("实付金额：¥18.00"));
        assertTrue(TestUi.shown(records).contains("月卡"));
    }

    /** 我的, once it shows the user, and its VIP button ({@code button}: 限时抢购 or 立即续费); the VIP page with its plans loaded. */
    private static OpenVIPActivity open(MainActivity main, String user, String button) {
        TestUi.tapText(main, "我的");
        TestBackend.waitUntil("my profile", () -> TestUi.shown(main).contains(user) && TestUi.shown(main).contains(button));
        TestUi.tapText(main, button);
        OpenVIPActivity vip = TestUi.next(main, OpenVIPActivity.class);
        TextView price = vip.findViewById(R.id.tv_price);
        TestBackend.waitUntil("the plans", () -> price.getText().length() > 0);
        return vip;
    }
}
