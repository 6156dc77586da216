package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P15: a user's level badge opens the energy rules with that user's energy; the VIP part stays
 * hidden for a viewer without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeRuleActivityTest {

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
}
