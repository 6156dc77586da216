package com.obmetra.compet.ui.signin.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H4: a logged-in user signs in for the day, gets the coins, which the page's total counts, and can't sign twice. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void signInGivesCoinsOncePerDay() {
        SignInActivity signIn = fromHome();
        TextView button = signIn.findViewById(R.id.tv_sign_in);
        TestBackend.waitUntil("the sign-in info", () -> button.isEnabled() && "签到".contentEquals(button.getText()));
        assertTrue(TestUi.shown(signIn).contains("已连续签到0天"));
        assertTrue(TestUi.shown(signIn).contains("累计获得0氪币"));

        TestUi.tap(button);
        TestBackend.waitUntil("the signed state", () -> "今日已签到".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        assertTrue(TestUi.shown(signIn).contains("已连续签到1天"));
        assertTrue(TestUi.shown(signIn).contains("累计获得5氪币"));
        TextView coins = ShadowDialog.getLatestDialog().findViewById(R.id.tv_coin_count);
        assertTrue("+5".contentEquals(coins.getText()));
    }

    /** The launcher's home screen, 林一 logged in through its login gate, then its 签到 picture tapped. */
    static SignInActivity fromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.tap(main.findViewById(R.id.iv_sign_in));
        return TestUi.next(main, SignInActivity.class);
    }
}
