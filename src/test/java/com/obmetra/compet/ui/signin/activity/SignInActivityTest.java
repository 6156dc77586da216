package com.obmetra.compet.ui.signin.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H4: a logged-in user signs in for the day, gets the coins and can't sign twice. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void signInGivesCoinsOncePerDay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView button = signIn.findViewById(R.id.tv_sign_in);
        TestBackend.waitUntil("the sign-in info", () -> button.isEnabled() && "签到".contentEquals(button.getText()));
        assertTrue(TestUi.shown(signIn).contains("已连续签到0天"));

        TestUi.tap(button);
        TestBackend.waitUntil("the signed state", () -> "今日已签到".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        assertTrue(TestUi.shown(signIn).contains("已连续签到1天"));
        TextView coins = ShadowDialog.getLatestDialog().findViewById(R.id.tv_coin_count);
        assertTrue("+5".contentEquals(coins.getText()));
    }
}
