package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        GradeRuleActivity rules = authorsBadge(main);
        TestBackend.waitUntil("the rules", () -> TestUi.shown(rules).contains("（能量值：860）"));
        assertTrue(TestUi.shown(rules).contains("学神"));
        assertTrue(TestUi.shown(rules).contains("（能量值>=500）"));
        assertEquals(View.GONE, rules.findViewById(R.id.ll_vip_top).getVisibility());
    }

    @Test
    public void vipViewerSeesTheCardsPerks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(main, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        GradeRuleActivity rules = authorsBadge(main);
        TestBackend.waitUntil("the perks of her card", () -> TestUi.shown(rules).contains("免广告")
                && TestUi.shown(rules).contains("头像与昵称旁点亮会员标识"));
        assertEquals(View.VISIBLE, rules.findViewById(R.id.ll_vip_top).getVisibility());
    }

    /** 小蓝书 › 发现 › 陈曦's post › her level badge. */
    private static GradeRuleActivity authorsBadge(MainActivity main) {
        TestUi.discover(main, "今天完成了建模论文初稿，冲！");
        TestUi.tapText(main, "今天完成了建模论文初稿，冲！");
        BackgroundDetailActivity post = TestUi.next(main, BackgroundDetailActivity.class);
        TestBackend.waitUntil("her post and badge", () -> TestUi.shown(post).contains("今天完成了建模论文初稿，冲！")
                && post.findViewById(R.id.iv_energy).isShown());
        TestUi.tap(post.findViewById(R.id.iv_energy));
        return TestUi.next(post, GradeRuleActivity.class);
    }
}
