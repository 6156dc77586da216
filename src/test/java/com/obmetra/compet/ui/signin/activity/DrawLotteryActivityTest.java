package com.obmetra.compet.ui.signin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * H5: the day's sign-in gives one draw; the drawn prize shows and lands in the prize record; with no
 * draws left a card doesn't draw; coins buy another draw.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawLotteryActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void signInDrawAndRecord() {
        SignInActivity signIn = SignInActivityTest.fromHome();
        TextView sign = signIn.findViewById(R.id.tv_sign_in);
        TestBackend.waitUntil("the sign-in info", () -> sign.isEnabled() && "签到".contentEquals(sign.getText()));
        TestUi.tapText(signIn, "签到");
        TestBackend.waitUntil("the signed state", () -> "今日已签到".contentEquals(sign.getText()));

        TestUi.tapText(signIn, "抽奖");
        DrawLotteryActivity lottery = TestUi.next(signIn, DrawLotteryActivity.class);
        TestBackend.waitUntil("one draw", () -> TestUi.shown(lottery).contains("今日抽奖剩余：1次"));
        RecyclerView cards = lottery.findViewById(R.id.rv_lottery_list);
        TestUi.tap(cards.getChildAt(0));
        TestBackend.waitUntil("the prize", () -> TestUi.shown(lottery).contains("今日抽奖剩余：0次"));
        Dialog prize = ShadowDialog.getLatestDialog();
        String coins = ((TextView) prize.findViewById(R.id.tv_prize_coin)).getText().toString().substring(1);

        TestUi.tap(cards.getChildAt(1));
        assertEquals("今天抽了挺多的，明天再来吧！", ShadowToast.getTextOfLatestToast());

        TestUi.tapText(lottery, "中奖记录");
        WinPrizeRecordActivity record = TestUi.next(lottery, WinPrizeRecordActivity.class);
        TestBackend.waitUntil("the prize in the record", () -> TestUi.shown(record).contains(coins + "氪币"));

        TestUi.tapText(prize, "氪币购买抽奖次数");
        TestBackend.waitUntil("the bought draw", () -> TestUi.shown(lottery).contains("今日抽奖剩余：1次"));
        assertFalse(prize.isShowing());
    }
}
