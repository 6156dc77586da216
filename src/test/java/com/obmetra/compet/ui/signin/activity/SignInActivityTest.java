package com.obmetra.compet.ui.signin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * H4: a logged-in user signs in for the day, gets the coins, which the page's total counts, and can't sign
 * twice; the week's days and the day's chests share the screen's width, so that today's day and the chest
 * whose window is now (the last of the row) show without a swipe, and the open chest gives its coins once.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void signInAndTheOpenChestGiveCoinsOnce() {
        TestSeed.lastChestOpenNow();
        SignInActivity signIn = fromHome();
        TextView button = signIn.findViewById(R.id.tv_sign_in);
        TestBackend.waitUntil("the sign-in info", () -> button.isEnabled() && "签到".contentEquals(button.getText())
                && TestUi.shown(signIn).contains("已连续签到"));
        assertTrue(TestUi.shown(signIn).contains("已连续签到0天"));
        assertTrue(TestUi.shown(signIn).contains("累计获得0氪币"));

        TestUi.tapText(signIn, "签到");
        TestBackend.waitUntil("the signed state", () -> "今日已签到".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        assertTrue(TestUi.shown(signIn).contains("已连续签到1天"));
        assertTrue(TestUi.shown(signIn).contains("累计获得5氪币"));
        TextView coins = ShadowDialog.getLatestDialog().findViewById(R.id.tv_coin_count);
        assertTrue("+5".contentEquals(coins.getText()));
        TestUi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel));

        String today = new SimpleDateFormat("MM.dd").format(new Date());
        assertTrue("today's day " + today + " shows", TestUi.shown(signIn).contains(today));
        RecyclerView chests = signIn.findViewById(R.id.rv_chest_list);
        assertEquals(3, chests.getChildCount());
        View open = chests.getChildAt(2).findViewById(R.id.tv_open_box);
        Rect onScreen = new Rect();
        assertTrue("the open chest's word shows", open.isShown() && open.getGlobalVisibleRect(onScreen)
                && onScreen.width() == open.getWidth());
        TestUi.tapText(signIn, "开宝箱");
        TestBackend.waitUntil("the chest's coins", () -> {
            TextView got = ShadowDialog.getLatestDialog().findViewById(R.id.tv_coin_count);
            return got != null && "+10".contentEquals(got.getText());
        });
        TestBackend.waitUntil("the opened chest", () -> !TestUi.shown(signIn).contains("开宝箱")
                && TestUi.shown(signIn).contains("累计获得15氪币"));
    }

    /** The launcher's home screen, 林一 logged in through its login gate, then its 签到 picture tapped. */
    static SignInActivity fromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.tap(main.findViewById(R.id.iv_sign_in));
        return TestUi.next(main, SignInActivity.class);
    }
}
