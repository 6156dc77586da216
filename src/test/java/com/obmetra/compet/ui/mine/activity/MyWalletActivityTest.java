package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.mine.fragment.CoinFragment;
import com.obmetra.compet.ui.signin.activity.SignInActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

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
 * 我的 › 钱包. V4: buying coins creates an order and reaches WeChat Pay, and unpaid adds no coins;
 * the coins a sign-in gave are in the usage list; a custom amount (自定义) is priced and reaches the pay step. V5: a withdrawal needs a bound Alipay account;
 * once bound, it takes the amount off the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void unpaidCoinsAreNotAddedAndSignInCoinsAreListed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.tap(main.findViewById(R.id.iv_sign_in));
        SignInActivity signIn = TestUi.next(main, SignInActivity.class);
        TextView sign = signIn.findViewById(R.id.tv_sign_in);
        TestBackend.waitUntil("the sign-in page", () -> "签到".contentEquals(sign.getText()));
        TestUi.tapText(signIn, "签到");
        TestBackend.waitUntil("the sign-in", () -> "今日已签到".contentEquals(sign.getText()));

        MyWalletActivity wallet = wallet("林一");
        ViewGroup page = coinPage(wallet);
        String before = coins(page);
        TestUi.tap(page.findViewById(R.id.tv_recharge));
        Dialog pay = ShadowDialog.getLatestDialog();
        TestUi.tapText(pay, "充值");
        TestBackend.waitUntil("the WeChat Pay step", () -> "coin".equals(LoginUtil.getBuyLessonOrBookOrQuestion()));
        assertEquals(before, coins(coinPage(wallet("林一"))));

        TestUi.tapText(page, "使用记录");
        CoinUseRecordActivity record = TestUi.next(wallet, CoinUseRecordActivity.class);
        TestBackend.waitUntil("the usage list", () -> TestUi.shown(record).contains("+5"));
    }

    @Test
    public void customAmountReachesThePayStep() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MyWalletActivity wallet = wallet("林一");
        ViewGroup page = coinPage(wallet);
        TestUi.tapText(wallet, "自定义");
        ((EditText) page.findViewById(R.id.et_coin)).setText("123");
        TestUi.tap(page.findViewById(R.id.tv_recharge));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("123氪币", ((TextView) pay.findViewById(R.id.tv_coin_count)).getText().toString());
        assertEquals("¥12.3", ((TextView) pay.findViewById(R.id.tv_money_count)).getText().toString());
        TestUi.tapText(pay, "充值");
        TestBackend.waitUntil("the WeChat Pay step", () -> "coin".equals(LoginUtil.getBuyLessonOrBookOrQuestion()));
    }

    @Test
    public void withdrawalNeedsAlipayAndTakesTheAmount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);
        MyWalletActivity wallet = openWallet("12.50");
        assertEquals("未绑定", ((TextView) wallet.findViewById(R.id.tv_alipay)).getText().toString());
        TestUi.tapText(wallet, "提现");
        WithdrawalsActivity refused = TestUi.next(wallet, WithdrawalsActivity.class);
        TestUi.type(refused, R.id.et_amount, "10");
        TestUi.tapText(refused, "确认提现");
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());

        TestUi.tapText(wallet, "绑定支付宝");
        BindAliPayActivity bind = TestUi.next(wallet, BindAliPayActivity.class);
        TestUi.type(bind, R.id.et_account, "chenxi@example.com");
        TestUi.type(bind, R.id.et_name, "陈曦");
        TestUi.tapText(bind, "绑定");
        TestBackend.waitUntil("the binding", bind::isFinishing);

        MyWalletActivity bound = openWallet("12.50");
        assertEquals("chenxi@example.com", ((TextView) bound.findViewById(R.id.tv_alipay)).getText().toString());
        TestUi.tapText(bound, "提现");
        WithdrawalsActivity withdraw = TestUi.next(bound, WithdrawalsActivity.class);
        TestUi.type(withdraw, R.id.et_amount, "10");
        Dialog launcherDialog = ShadowDialog.getLatestDialog();
        TestUi.tapText(withdraw, "确认提现");
        TestBackend.waitUntil("the withdrawal", () -> TestUi.shown(withdraw).contains("提现申请已提交")
                || ShadowDialog.getLatestDialog() != launcherDialog && ShadowDialog.getLatestDialog().isShowing());
        TestUi.tapText(ShadowDialog.getLatestDialog(), "知道了");
        assertTrue(withdraw.isFinishing());
        openWallet("2.50");
    }

    /** The wallet's 氪币 page, as a tap on its tab shows it, once it shows the coins. */
    private static ViewGroup coinPage(MyWalletActivity wallet) {
        TestUi.tapText(wallet, "氪币");
        ViewGroup page = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoinFragment) {
                page = (ViewGroup) f.getView();
            }
        }
        ViewGroup root = page;
        TestBackend.waitUntil("my coins", () -> coins(root).matches("\\d+"));
        return page;
    }

    /** The balance the 氪币 page shows (its own text, not a row's of the same id). */
    private static String coins(ViewGroup page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.tv_coin) {
                return ((TextView) page.getChildAt(i)).getText().toString();
            }
        }
        return "";
    }

    /** 钱包 as 我的 opens it, on its 零钱 page, once it shows the balance. */
    private static MyWalletActivity openWallet(String balance) {
        MyWalletActivity wallet = wallet("陈曦");
        TextView money = wallet.findViewById(R.id.tv_money);
        TestBackend.waitUntil("the balance " + balance, () -> balance.contentEquals(money.getText()));
        return wallet;
    }

    /** 我的 › 钱包 on the launcher, as that user. */
    private static MyWalletActivity wallet(String name) {
        MainActivity mine = TestUi.mine(name);
        TestUi.tapText(mine, "钱包");
        MyWalletActivity wallet = TestUi.next(mine, MyWalletActivity.class);
        return wallet;
    }
}
