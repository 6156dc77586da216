package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P15: a user's level badge opens the energy rules with that user's energy; the VIP part stays
 * hidden for a viewer without VIP, and a VIP viewer sees the perks of her card.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeRuleActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void rulesShowTheUsersEnergy() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        // as a post's author badge opens it (BackgroundAdapter passes the author's id)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GradeRuleActivity.class)
                .putExtra("intent_user_id", "10002");
        GradeRuleActivity rules = Robolectric.buildActivity(GradeRuleActivity.class, intent).setup().get();
        TestBackend.waitUntil("the rules", () -> TestUi.shown(rules).contains("（能量值：860）"));
        assertTrue(TestUi.shown(rules).contains("学神"));
        assertTrue(TestUi.shown(rules).contains("（能量值>=500）"));
        assertEquals(View.GONE, rules.findViewById(R.id.ll_vip_top).getVisibility());
    }

    @Test
    public void vipViewerSeesTheCardsPerks() {
        VerifyCodeLoginActivity login = TestUi.smsCode(Robolectric.buildActivity(Activity.class).setup().get(), "13800000002");
        TestUi.tap(login.findViewById(R.id.tv_login));
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GradeRuleActivity.class)
                .putExtra("intent_user_id", "10002");
        GradeRuleActivity rules = Robolectric.buildActivity(GradeRuleActivity.class, intent).setup().get();
        TestBackend.waitUntil("the perks of her card", () -> TestUi.shown(rules).contains("免广告")
                && TestUi.shown(rules).contains("头像与昵称旁点亮会员标识"));
        assertEquals(View.VISIBLE, rules.findViewById(R.id.ll_vip_top).getVisibility());
    }
}
