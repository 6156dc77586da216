package com.obmetra.compet.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.mine.activity.ChangeRecodeActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * P1: the 我的 tab shows the logged-in user's name, school, energy, phone, follow counts and what VIP offers; P16:
 * its 客服 opens the service's WeChat link for a user without a silver or gold card; V3: a VIP's AI
 * equity gives an exchange code that the exchange records list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCenter_FragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void myTabShowsMyStats() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));
        assertEquals("北京大学 | 能量值：120", text(main, R.id.tv_school_and_energy));
        assertEquals("注册手机号：13800000001", text(main, R.id.tv_tel));
        assertEquals("1", text(main, R.id.tv_fans_num));
        assertEquals("1", text(main, R.id.tv_care_count));
        assertEquals("立享5大超级权益", text(main, R.id.tv_vip_deadline_time));
    }

    @Test
    public void customerServiceOpensTheWeChatLink() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));
        TestUi.tapText(main, "客服");
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("weixin://dl/business/?t=kefu", chat.getDataString());
    }

    @Test
    public void vipExchangesTheAiEquity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "陈曦".contentEquals(name.getText()));
        TestUi.tapText(main, "AI权益");
        TestBackend.waitUntil("the exchange code", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_code) != null);
        TextView code = ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_code);
        assertTrue(code.getText().toString().startsWith("AI"));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "历史记录");
        ChangeRecodeActivity records = TestUi.next(main, ChangeRecodeActivity.class);
        TestBackend.waitUntil("the exchange records", () -> TestUi.shown(records).contains(code.getText()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
